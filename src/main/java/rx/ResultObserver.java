package rx;

import io.reactivex.Observer;

/**
 * The observer of a request's result: an RxJava Observer under the name the screens use.
 */
public interface ResultObserver<T> extends Observer<T> {
}
