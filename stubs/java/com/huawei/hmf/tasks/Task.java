// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central:
// the result of a call to the Huawei services: here each one has already failed, as the services are not available.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    /** A task that has failed with e. */
    public static <T> Task<T> failed(final Exception e) {
        return new Task<T>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public T getResult() {
                throw new IllegalStateException(e);
            }

            @Override
            public Exception getException() {
                return e;
            }

            @Override
            public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
                return this;
            }

            @Override
            public Task<T> addOnFailureListener(OnFailureListener listener) {
                listener.onFailure(e);
                return this;
            }
        };
    }
}
