package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravator.xinhuasdk.base.fragment.BaseFragmentContract;

/**
 * The root of the app's fragments: it keeps its context, the application context and activity
 * while attached, and the page that a paged list asks next (pageNum from 1, pageSize rows).
 */
public class BaseFragment2 extends Fragment implements BaseFragmentContract {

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

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
