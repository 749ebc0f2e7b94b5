package com.dravator.basic.dao.wrapper;

/**
 * A screen that a presenter serves: it gets its presenter and the errors of its requests.
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void handleError(boolean tokenError, String tag, int code, String msg);
}
