// Stand-in for Google Play services' Task, under the name the code imports: one that is complete
// when made, with its result or its failure.
package com.google.android.gms.tasks;

import android.app.Activity;

public class h<T> {
	private final T result;
	private final Exception failure;

	public h(T result, Exception failure) {
		this.result = result;
		this.failure = failure;
	}

	// Calls back at once: the task is complete.
	public h<T> b(Activity activity, c_2<T> listener) {
		listener.onComplete(this);
		return this;
	}

	// The result, or the failure thrown as the given type.
	public <X extends Throwable> T m(Class<X> type) throws X {
		if (type.isInstance(failure)) {
			throw type.cast(failure);
		}
		if (failure != null) {
			// Other failures come out here as IllegalStateException, while Play services' Task
			// throws RuntimeExecutionException for them.
			throw new IllegalStateException(failure);
		}
		return result;
	}
}
