/*
 * Shows a dialog that lists recharge presets in a three-column grid, lets the user pick one, and
 * passes the pick on to a pay dialog. onCreateView binds the views, styles the window, builds the
 * grid and asks a presenter for presets. The presenter's answer arrives in handleRechargePreset
 * and replaces the shared list mList. Tapping a grid item marks one preset as selected. The
 * recharge button then forwards that preset to the host activity or the parent fragment and
 * dismisses the dialog.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.R2;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.allive.ALGiftRechargePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

import callback.PayListener;

import click.guard.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import recharge.RechargePresetAdapter;

public class AlLiveRechargeDialogFragment extends DialogFragment implements ALGiftRechargeWrapper.View {
    /**
     * The generated binding fills the view fields below when onCreateView binds the root view, and
     * sets them back to null when onDestroyView unbinds.
     */
    @BindView(R2.id.tv_gift)
    public TextView tvGift;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_coin_count)
    public TextView tvCoinCount;
    @BindView(R2.id.btn_recharge)
    public Button btnRecharge;
    @BindView(R2.id.rl_gift_bottom)
    public RelativeLayout rlGiftBottom;

    /**
     * Set only by the two-argument constructor and read once in onCreate to pick the dialog style,
     * so changing it later has no effect; the no-argument constructor leaves it false.
     */
    public boolean bottomStyle;
    public Activity activity;
    public RechargePresetAdapter adapter;
    public Unbinder unbinder;
    /**
     * The preset the user last tapped; it stays null until a grid item is tapped, and the recharge
     * button will not proceed while it is null.
     */
    public RechargePresetBean currentRechargePresetBean;
    /**
     * Backing list shared with the adapter. It is replaced as a whole when presets arrive, and the
     * index passed to selectPreset refers to its positions.
     */
    public List<RechargePresetBean> mList = new ArrayList<>();
    public DialogInterface.OnDismissListener onDismissListener;
    public ALGiftRechargeWrapper.Presenter mPresenter;
    /**
     * Chooses where the recharge button sends the selected preset: true means the hosting
     * activity, false means the parent fragment.
     */
    public boolean hostIsActivity;
    public PayListener payListener;
    public int coinCount;
    public RechargeCallback rechargeCallback;

    public interface RechargeCallback {
        void onRecharge(RechargePresetBean bean);
    }

    public AlLiveRechargeDialogFragment() {
    }

    public AlLiveRechargeDialogFragment(boolean bottomStyle, int coinCount) {
        this.bottomStyle = bottomStyle;
        this.coinCount = coinCount;
    }

    public void setRechargeCallback(RechargeCallback rechargeCallback) {
        this.rechargeCallback = rechargeCallback;
    }

    public void setHostIsActivity(boolean hostIsActivity) {
        this.hostIsActivity = hostIsActivity;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; the stored reference supplies the display
        // and is passed to the presenter.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, bottomStyle ? R.style.BottomDialog : R.style.DialogGiftFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_recharge, container, false);
        // Binding must happen first, because applyWindowSettings, setupRecyclerView and the coin
        // text all use bound views.
        unbinder = ButterKnife.bind(this, rootView);
        applyWindowSettings();
        setupRecyclerView();
        tvCoinCount.setText(String.valueOf(coinCount));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null, and setCoinCount checks for that null to tell that
        // the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before the framework's own dismiss handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @OnClick({R2.id.btn_recharge})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recharge) {
            // Without a selection, the button only shows a toast and the dialog stays open.
            if (currentRechargePresetBean == null) {
                ToastUtils2.show("请选择充值选项");
                return;
            }
            // getLiveActivity casts the host to LivePresentActivity, so in this branch the host
            // must be one; in the other branch, a missing parent fragment silently skips the pay
            // dialog.
            if (hostIsActivity) {
                getLiveActivity().showPayDialog(currentRechargePresetBean);
            } else {
                if (getPresentFragment() != null) {
                    getPresentFragment().showPayDialog(currentRechargePresetBean);
                }
            }
            // The callback runs after the pay dialog is requested and before this dialog closes.
            if (rechargeCallback != null) {
                rechargeCallback.onRecharge(currentRechargePresetBean);
            }
            dismiss();
        }
    }

    public void setCoinCount(int coinCount) {
        // Before the view exists, or after it is destroyed, the whole call is ignored, so the new
        // count is not kept for later display.
        if (tvCoinCount == null) {
            return;
        }
        this.coinCount = coinCount;
        tvCoinCount.setText(String.valueOf(coinCount));
    }

    public final LivePresentActivity getLiveActivity() {
        return (LivePresentActivity) getActivity();
    }

    public final PresentFragment getPresentFragment() {
        return (PresentFragment) getParentFragment();
    }

    public void applyWindowSettings() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background lets the layout draw its own shape, and ADJUST_NOTHING
            // keeps the soft keyboard from resizing or panning the dialog.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;

            window.setSoftInputMode(softInputMode);

            WindowManager.LayoutParams params = createWindowParams(window);
            window.setAttributes(params);
        }
    }

    public WindowManager.LayoutParams createWindowParams(Window window) {
        // Edits the window's own attribute object and clears the decor padding, so MATCH_PARENT
        // spans the full screen width, with the dialog anchored at the bottom at its content's
        // height.
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.windowAnimations = R.style.DialogGiftFragmentStyle;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }


    @Override
    public void setPresenter(ALGiftRechargeWrapper.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void handleError(boolean isResponseBean, String errorType, int code, String description) {

    }

    @Override
    public void handleRechargePreset(RechargePresetResponse response) {
        // The old list object is dropped, so a preset chosen earlier stays in
        // currentRechargePresetBean even though it is no longer part of mList.
        mList = response.getList();
        adapter.setData(mList);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public final void setupRecyclerView() {
        // Three columns, so six presets fill two rows. The adapter starts from the current mList,
        // and loading begins only after the adapter exists, so handleRechargePreset always has an
        // adapter to fill.
        int spancount = 3;
        GridLayoutManager lm = new GridLayoutManager(getContext(), spancount);
        lm.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        adapter = new RechargePresetAdapter(getContext(), mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((i, bean) -> {
            selectPreset(i, bean);
        });
        loadRechargePreset();
    }

    public final void loadRechargePreset() {
        // The presenter is created once, with this fragment as its view, and reused for later
        // loads.
        if (mPresenter == null) {
            mPresenter = new ALGiftRechargePresenter(activity, this);
        }
        mPresenter.getRechargePreset();
    }

    private void selectPreset(int index, RechargePresetBean bean) {

        // Single selection: every flag is cleared before the tapped one is set. For example,
        // tapping index 2 of six presets leaves only item 2 selected, and a full data-set refresh
        // then redraws every cell.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        mList.get(index).setSelect(true);
        currentRechargePresetBean = mList.get(index);
        adapter.notifyDataSetChanged();
    }

}
