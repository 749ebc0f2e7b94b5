/*
 * Shows a full-screen, undimmed dialog that lists channels as areas and reports the one tapped to
 * an OnAreaSelectedListener. The constructor stores the height and list, then setupViews inflates
 * the layout, configures the window through setupWindow and binds the adapter. After layout, the
 * top spacer view is sized to dialogHeight, reduced by the navigation bar height in some cases,
 * and taps on that spacer or on the bottom area close the dialog. Every dismiss, including the one
 * after a pick, calls the listener's onDismiss first.
 */
package com.dravator.basic.news.widget.header;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import area.AreaListAdapter;

public class SelectAreaDialog extends AppCompatDialog {

    public List<ChannelBean> channels = new ArrayList<>();
    public OnAreaSelectedListener listener;
    public Context context;
    public RecyclerView recyclerView;
    public AreaListAdapter adapter;
    /**
     * Height in pixels given to the top spacer; the posted runnable in setupWindow reduces it in
     * place before use.
     */
    public int dialogHeight;
    public LinearLayout rootLayout;
    public LinearLayout bottomLayout;
    public View topView;

    public SelectAreaDialog(Context context, int dialogHeight, List<ChannelBean> list) {
        super(context, R.style.dialogPrivateProtocol);
        this.context = context;
        this.dialogHeight = dialogHeight;
        // A null list becomes an empty one, so the adapter always receives a list.
        this.channels = list == null ? new ArrayList<>() : list;
        setupViews();
    }

    public final void setupViews() {

        Window window = getWindow();
        window.setContentView(R.layout.layout_location_dialog);
        setCanceledOnTouchOutside(true);

        recyclerView = window.findViewById(R.id.rv_area);
        rootLayout = window.findViewById(R.id.layout_root);
        bottomLayout = window.findViewById(R.id.layout_bottom);
        topView = window.findViewById(R.id.layout_top);
        // Must run after rootLayout and topView are found, because its posted runnable reads both.
        setupWindow();
        adapter = new AreaListAdapter();
        adapter.setList(channels);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(ListDividers.createThinCardDivider(context));
        recyclerView.setAdapter(adapter);


        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onAreaItemClick(baseQuickAdapter, view, i));
    }

    /**
     * Without a listener, tapping an area neither reports a pick nor closes the dialog; with one,
     * onSelected runs before dismiss, which then calls onDismiss.
     */
    private void onAreaItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            ChannelBean channelBean = ChannelBean.class.cast(adapter.getItem(position));
            listener.onSelected(channelBean);
            dismiss();
        }
    }

    /**
     * Dialog.cancel, used for outside touches, ends in dismiss, so onDismiss fires before the
     * window closes on every close path here.
     */
    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // The window fills the screen and does not take key focus; dimAmount 0 leaves the content
        // behind fully visible.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
        // Posting waits until rootLayout has been laid out, so getHeight returns its measured
        // height instead of 0.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int rootHeight = rootLayout.getHeight();
                int screenHeight = ScreenUtils.getAppScreenHeight();
                Log.e("SelectAreaDialog", "rootHeight:" + rootHeight + "appScreenHeight:" + screenHeight);
                // If the root height differs from the app screen height, the nav bar height is
                // taken off; otherwise it is taken off only when the nav bar is visible on a
                // non-Samsung device, e.g. 600 with a 48-pixel bar becomes 552.
                if (rootHeight != screenHeight) {
                    dialogHeight -= BarUtils.getNavBarHeight();
                } else if (BarUtils.isNavBarVisible((Activity) context) && !RomUtils.isSamsung()) {
                    dialogHeight -= BarUtils.getNavBarHeight();
                }
                LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
                topParams.height = dialogHeight;
                topView.setLayoutParams(topParams);
            }
        });
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SelectAreaDialog setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onSelected gets the tapped channel; onDismiss runs on every close, with or without a
     * selection.
     */
    public interface OnAreaSelectedListener {
        void onSelected(ChannelBean channelBean);

        void onDismiss();
    }
}
