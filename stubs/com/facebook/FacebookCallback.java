// Stand-in for the Facebook SDK (not served with its dependencies): a login or share callback.
package com.facebook;

public interface FacebookCallback<T> {
	void onSuccess(T result);

	void onCancel();

	void onError(FacebookException error);
}
