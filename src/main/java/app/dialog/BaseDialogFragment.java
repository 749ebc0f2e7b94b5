/*
 * Minimal dialog fragment base: onCreateView inflates the layout from getLayoutId, then calls
 * initViews so subclasses can look up views through findViewById on that root.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View rootView;

    public abstract void initViews();


    /**
     * 查找RootView中的控件
     *
     * @param viewId View的Id
     * @return View
     */
    public View findViewById(int viewId) {
        return rootView.findViewById(viewId);
    }


    public void showWithClassTag(FragmentManager manager) {
        // The tag is this base class's name, so every subclass shown this way shares one tag.
        show(manager, BaseDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId returns 0 unless overridden, and 0 is not a valid layout id, so subclasses
        // must override it.
        rootView = inflater.inflate(getLayoutId(), container);
        initViews();
        return rootView;
    }

    /**
     * @return 布局id
     */
    public int getLayoutId() {
        return 0;
    }

}
