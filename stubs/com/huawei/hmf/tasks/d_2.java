// Stand-in for Huawei HMS's OnFailureListener, under the name the code imports.
package com.huawei.hmf.tasks;

public interface d_2 {
	void onFailure(Exception exception);
}
