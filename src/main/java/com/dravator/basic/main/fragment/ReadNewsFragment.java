/*
 * Keeps one period list, filled by the latest-period reply, and shows one period at a time through
 * showPeriod, called both by that first reply and by onResume after a pick from the past-issues
 * screen. Requests run in a chain: the presenter is created in onCreateView, the latest-period
 * request goes out when it is handed in, each shown period requests its pages, and each page row
 * requests its article.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.presenter.main.ReadNewsPaperPresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;

import java.util.ArrayList;

/**
 * The e-paper page (/main/paperFragment, and the body of /main/epaperActivity): it asks for the
 * latest period (ReadNewsPaperPresenter) and shows the chosen period's front page; "past issues"
 * opens SelectedNewsPaperActivity, which hands the picked period back through isSelected and
 * lastPeriodBean. Under the front page it lists the period's pages (RequestPaperPeriodLogic); a tap on one shows
 * its article (RequestPaperArticleLogic). With "SHOW_LEFT_BACK" the back button closes the hosting screen.
 */
@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends Fragment implements ReadNewsPaperWrapper.View {

    /**
     * Static, so the picker can set them without a reference to this fragment; they are shared by
     * every instance and outlive it.
     */
    public static boolean isSelected;
    public static LastPeriodBean lastPeriodBean;

    private ReadNewsPaperWrapper.Presenter presenter;
    private ImageView pageView;
    private TextView titleView;
    private ViewGroup pagesView;
    /**
     * Starts empty so the past-issues button works before the first reply; it is replaced
     * wholesale on each latest-period reply.
     */
    private ArrayList<LastPeriodBean> periods = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_news, container, false);
        pageView = view.findViewById(R.id.iv_paper_page);
        titleView = view.findViewById(R.id.tv_paper_title);
        pagesView = view.findViewById(R.id.ll_paper_pages);
        View back = view.findViewById(R.id.iv_paper_back);
        // Without arguments, or without the flag, the back button and its label are hidden.
        boolean showBack = getArguments() != null && getArguments().getBoolean("SHOW_LEFT_BACK", false);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_paper_back_word).setVisibility(back.getVisibility());
        back.setOnClickListener(v -> requireActivity().finish());
        view.findViewById(R.id.tv_paper_history).setOnClickListener(v ->
                SelectedNewsPaperActivity.startPaperActivity(requireActivity(), periods));
        new ReadNewsPaperPresenter(requireContext(), this).start();
        return view;
    }

    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
        presenter.requestPaperLastPeriod();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before showing, so a pick is shown once and later resumes keep
        // whatever period is on screen.
        if (isSelected) {
            isSelected = false;
            showPeriod(lastPeriodBean);
        }
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult data) {
        // A new list, so the one handed to the picker belongs to this fragment; an empty reply
        // leaves the page as it was.
        periods = new ArrayList<>(data.getList());
        if (!periods.isEmpty()) {
            showPeriod(periods.get(0));
        }
    }

    private void showPeriod(LastPeriodBean period) {
        // A detached fragment has no context for Glide or resources, so a late reply or pick does
        // nothing.
        if (period == null || getContext() == null) {
            return;
        }
        titleView.setText(period.getName());
        if (!TextUtils.isEmpty(period.getPeriodImg())) {
            Glide.with(this).load(period.getPeriodImg()).into(pageView);
        }
        // The old period's page rows go at once, so they never sit under the new title while its
        // pages load.
        pagesView.removeAllViews();
        if (presenter != null && !TextUtils.isEmpty(period.getId())) {
            presenter.requestPaperPeriod(period.getId());
        }
    }

    @Override
    public void handlePaperPeriod(PaperPeriodResult data) {
        if (getContext() == null || data.list == null) {
            return;
        }
        pagesView.removeAllViews();
        // 12dp in pixels; at density 2.0 that is 24 px of side padding and a 96 px minimum row
        // height.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (PaperArticleResult page : data.list) {
            TextView row = new TextView(getContext());
            row.setText(page.pageName + ": " + page.title);
            row.setTextColor(0xFF222222);
            row.setTextSize(15);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setMinHeight(padding * 4);
            row.setPadding(padding, 0, padding, 0);
            row.setOnClickListener(v -> presenter.requestPaperArticle(page.id));
            pagesView.addView(row);
        }
    }

    @Override
    public void handlePaperArticle(PaperArticleResult data) {
        if (getContext() == null) {
            return;
        }
        // The article HTML is reduced to plain text and trimmed before it goes in the dialog; the
        // close button only dismisses it.
        new AlertDialog.Builder(requireContext()).setTitle(data.title)
                .setMessage(Html.fromHtml(String.valueOf(data.content)).toString().trim())
                .setPositiveButton(R.string.layout_close, null).show();
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
    }

    /** The main screen asks first on back; the paper keeps no inner back stack, so it never consumes it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released with the view, since its replies write into views that are
        // about to go.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }
}
