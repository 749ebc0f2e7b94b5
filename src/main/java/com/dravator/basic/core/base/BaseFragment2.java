package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.xinhuasdk.base.fragment.BaseFragmentContract;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * The root of the app's fragments: it keeps its context, the application context and activity
 * while attached, and the page that a paged list asks next (pageNum from 1, pageSize rows).
 */
public class BaseFragment2 extends RxFragment implements BaseFragmentContract {

    public Context mContext;
    public Activity mActivity;
    public Context appContext;
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        appContext = context.getApplicationContext();
    }

    /** False until the first resume of the view has run the lazy load. */
    private boolean resumeLoaded;
    /** Whether refresh events sent over EventBus may act on this fragment. */
    public boolean isEventBusRegisterEnable = true;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public boolean isResumeLoaded() {
        return resumeLoaded;
    }

    public void setResumeLoaded(boolean resumeLoaded) {
        this.resumeLoaded = resumeLoaded;
    }

    /** The first resume of each view: the data loads here, once the page is shown. */
    public void onLazyLoadResume() {
    }

    /** Each later resume. */
    public void onResumeLoaded() {
    }

    public void onPauseLoaded() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumeLoaded) {
            onLazyLoadResume();
            resumeLoaded = true;
        } else {
            onResumeLoaded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseLoaded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset with the view so a recreated view gets onLazyLoadResume again on its next resume.
        resumeLoaded = false;
    }
}
