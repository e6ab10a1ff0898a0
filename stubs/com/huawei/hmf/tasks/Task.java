// Stand-in for Huawei HMS's Task: one that is complete when made, with its result or its failure.
package com.huawei.hmf.tasks;

public class Task<T> {
	private final T result;
	private final Exception failure;

	public Task(T result, Exception failure) {
		this.result = result;
		this.failure = failure;
	}

	public Task<T> e(e_2<T> listener) {
		if (failure == null) {
			listener.onSuccess(result);
		}
		return this;
	}

	public Task<T> c(d_2 listener) {
		if (failure != null) {
			listener.onFailure(failure);
		}
		return this;
	}
}
