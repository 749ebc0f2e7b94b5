package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravator.xinhuasdk.base.fragment.BaseFragmentContract;

/** The root of the app's fragments: it keeps its context and activity while attached. */
public class BaseFragment2 extends Fragment implements BaseFragmentContract {

    public Context mContext;
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
