// Stand-in for Google Play services' OnCompleteListener, under the name the code imports.
package com.google.android.gms.tasks;

public interface c_2<T> {
	void onComplete(h<T> task);
}
