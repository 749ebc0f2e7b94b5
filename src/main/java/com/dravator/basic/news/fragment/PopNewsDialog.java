/*
 * Shows a pop-up ad as a centred, cancelable dialog. newInstance puts the PopDataBean into the
 * arguments under "data", and onViewCreated reads it back to fill the title and image. Tapping the
 * image opens the ad through AppNavigator and dismisses the dialog, and the close icon only
 * dismisses it.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;

import click.guard.DensityUtil2;
import click.guard.ImageLoader;
import click.guard.StatusBarManager;

public class PopNewsDialog extends DialogFragment {

    public PopDataBean popData;

    public ImageView imageView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the window is set to WRAP_CONTENT in onViewCreated so the
        // card's own width decides the size.
        return inflater.inflate(R.layout.item_pop_news, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            StatusBarManager.getInstance().setStatusBarTransparent(getDialog().getWindow());
            StatusBarManager.getInstance().setStatusBarLightMode(getDialog().getWindow());
        }
        // Without arguments the method returns here, leaving the dialog unconfigured and the views
        // empty.
        if (getArguments() == null) {
            return;
        }
        popData = getArguments().getParcelable("data");
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View card = view.findViewById(R.id.card_pop);
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        // The card is the screen width minus 120dp. For example, a 1080px screen at density 3
        // gives 1080 − 360 = 720px.
        layoutParams.width = DensityUtil2.getScreenWidth(view.getContext()) - DensityUtil2.dpToPx(120);
        card.setLayoutParams(layoutParams);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        TextView groupTvTitle = view.findViewById(R.id.group_tv_title);
        groupTvTitle.setText(popData.getTitle());
        // The grid_view block is hidden when the title is empty or showType is 1.
        if (TextUtils.isEmpty(popData.getTitle()) || popData.getShowType() == 1) {
            view.findViewById(R.id.grid_view).setVisibility(View.GONE);
        }
        imageView = view.findViewById(R.id.iv_pic);
        // The same loading drawable serves as both placeholder arguments.
        ImageLoader.loadImageWithPlaceholders(1, view.getContext(), imageView, popData.getEjectUrl(), R.drawable.vc_image_loading_pop, R.drawable.vc_image_loading_pop);
        imageView.setOnClickListener(this::onEjectClick);
    }

    public static PopNewsDialog newInstance(PopDataBean popData) {
        PopNewsDialog newsDialog = new PopNewsDialog();
        Bundle bundle = new Bundle();
        // The "data" key must match the getParcelable call in onViewCreated.
        bundle.putParcelable("data", popData);
        newsDialog.setArguments(bundle);
        return newsDialog;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onEjectClick(View view) {
        // The ad is opened first, then the dialog is dismissed.
        AppNavigator.openPopData(getContext(), popData);
        dismiss();
    }
}
