/*
 * Builds its screen in code: a 48dp title bar with back, page title and share, above a container
 * that holds one client page. Subclasses supply the page through addClientFragment, and showing it
 * with add also sets the fragment field. shareCurrentPage and onBackPressed both work through that
 * field, and each does something page-specific only when the field holds an AbsClientFragment.
 * Titles reach onReceiveWebTitle only when the subclass also implements OnReceiveWebTitleListener,
 * since the fragment checks for that interface before it calls.
 */
package com.dravator.client.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.R;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.ui.fragment.AbsClientFragment;

/**
 * The screen of a local-services (O2O) client page: a title bar (back, the page title, share)
 * over the client fragment that addClientFragment adds. Back goes back in the page's history
 * first; share shares the page that is showing.
 */
public abstract class AbsClientActivity extends AppCompatActivity {

    /**
     * The container's id, used by add's replace and by the lookup in onCreate after a restore.
     */
    private static final int CONTAINER_ID = View.generateViewId();

    protected ImageView ivBack;
    protected ImageView ivShare;
    protected TextView tvTitle;
    /**
     * The page that is showing; add sets it, or onCreate finds it again in the container after a
     * restore.
     */
    protected Fragment fragment;

    public abstract String getUrl();

    public abstract void addClientFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48dp in pixels, used as the bar's height and as the square size of the back and share
        // buttons; at density 3.0 it comes to 144 px.
        int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout titleBar = new FrameLayout(this);
        titleBar.setBackgroundColor(Color.WHITE);
        ivBack = new ImageView(this);
        ivBack.setImageResource(R.drawable.ic_left_back_black);
        titleBar.addView(ivBack, new FrameLayout.LayoutParams(bar, bar, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView backWord = new TextView(this); // the back's word over its picture; it takes no taps
        backWord.setText(R.string.core_back);
        backWord.setTextColor(Color.WHITE);
        backWord.setGravity(Gravity.CENTER);
        titleBar.addView(backWord, new FrameLayout.LayoutParams(bar, bar, Gravity.START | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(this);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins one button wide keep a long title off the back and share buttons; setSingleLine
        // keeps it to one line instead of wrapping.
        titleParams.leftMargin = bar;
        titleParams.rightMargin = bar;
        titleBar.addView(tvTitle, titleParams);
        ivShare = new ImageView(this);
        ivShare.setImageResource(R.drawable.ic_share_black);
        // Hidden from the start and nothing here shows it, so sharing is offered only when a
        // subclass makes ivShare visible.
        ivShare.setVisibility(View.GONE);
        titleBar.addView(ivShare, new FrameLayout.LayoutParams(bar, bar, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bar));
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        // Height 0 with weight 1 lets the container take all the height left under the bar.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Runs after the views are built, because it sets listeners on ivBack and ivShare.
        setTitleBar();
        // On a restore the fragment manager puts the saved page back itself, so no new page is
        // made and only the field is looked up again.
        if (savedInstanceState == null) {
            addClientFragment();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        }
    }

    /** Wires the title bar: back closes (after the page's history), share shares the page. */
    public void setTitleBar() {
        ivBack.setOnClickListener(v -> onBackPressed());
        ivShare.setOnClickListener(v -> shareCurrentPage());
    }

    /**
     * Shares the shown title and the page's current address, falling back to the fragment's start
     * URL when its web view is gone after onDestroyView. No poster-image callback is passed, and
     * nothing happens unless the page is an AbsClientFragment.
     */
    private void shareCurrentPage() {
        if (fragment instanceof AbsClientFragment) {
            AbsClientFragment client = (AbsClientFragment) fragment;
            ShareData data = new ShareData();
            data.setTitle(tvTitle.getText().toString());
            data.setLink(client.getWebView() == null ? client.getUrl() : client.getWebView().getUrl());
            client.share(data, null);
        }
    }

    /** Shows fragment as the screen's page. */
    public void add(Fragment fragment) {
        this.fragment = fragment;
        // commitAllowingStateLoss does not throw when it is called after the state was saved, but
        // such a change can be lost on a restore.
        getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment).commitAllowingStateLoss();
    }

    /**
     * Null or empty titles are ignored, so the last title stays; tvTitle is still null before
     * onCreate.
     */
    public void onReceiveWebTitle(String title) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * The page goes back in its web history first, and the default back closes the screen only
     * when that history is used up.
     */
    @Override
    public void onBackPressed() {
        if (fragment instanceof AbsClientFragment && ((AbsClientFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
