/*
 * Declares a URL request, an upload request and a camera launch, plus two View callbacks that pass
 * back plain Strings rather than response objects. openCamera takes an Activity and an int
 * requestCode chosen by the caller.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;
import android.os.Parcelable;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the residence letter screen of a media application and MissivePresenter.
 */
public interface MissiveUrlWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleMissiveUrl(String missiveUrl) {
        }

        default void handleUpLoadMissive(String missiveId) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestMissiveUrl(Parcelable params);

        void uploadMissive(Parcelable params);

        void openCamera(Activity activity, int requestCode);
    }
}
