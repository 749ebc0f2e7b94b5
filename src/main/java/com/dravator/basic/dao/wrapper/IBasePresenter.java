package com.dravator.basic.dao.wrapper;

/**
 * A presenter's life: start binds it to its view and the logic service, destroy lets both go;
 * handleError gets each failed request.
 */
public interface IBasePresenter {

    void start();

    void destroy();

    void handleError(boolean tokenError, String tag, int code, String msg);
}
