// Stand-in for Huawei HMS's OnSuccessListener, under the name the code imports.
package com.huawei.hmf.tasks;

public interface e_2<T> {
	void onSuccess(T result);
}
