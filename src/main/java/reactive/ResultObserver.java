package reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer of one request's result: subclasses get the result in onNext and may leave out the
 * other callbacks.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
