/*
 * Builds seven date tabs ending today, asks AudioBarPresenter for the selected day's guide, and
 * refills the programme list when handleEPGResult answers. Each tap on a date tab marks the tab
 * and sends a new request. The fragment keeps two lists: dates is filled once per view, and
 * programs is cleared and refilled on every answer. An error is treated as an empty answer. The
 * presenter is created in onCreateView and destroyed in onDestroyView, so requests are only sent
 * while the view exists.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.news.AudioBarPresenter;
import com.dravator.basic.dao.wrapper.news.AudioBarWrapper;
import com.dravator.basic.rft.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.rtf.adapter.DateAdapter;
import app.rtf.adapter.EpgAdapter;

/**
 * A channel's programme guide: the last seven days as date tabs and the chosen day's programmes.
 * A tap on a programme posts a ChangeProgramEvent for the channel (live while it runs, else a
 * replay), which the channel's player follows.
 */
@Route(path = "/rft/EPGFragment")
public class EPGFragment extends Fragment implements AudioBarWrapper.View {
    /**
     * Sets the number of tabs and the index of today's tab: with 7, today is at index 6.
     */
    private static final int DAYS = 7;

    /** One date tab: the date asked of the server ("yyyy-MM-dd") and the label shown, if any. */
    public static class DateBean {
        public final String date;
        public String label;

        public DateBean(String date, String label) {
            this.date = date;
            this.label = label;
        }

        public String getDate() {
            return date;
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(DateBean date);
    }

    public interface OnProgramClickListener {
        void onProgramClick(EPGBean bean, int position);
    }

    /**
     * These list objects are passed to the adapters at creation and are later changed in place
     * rather than replaced.
     */
    private final List<DateBean> dates = new ArrayList<>();
    private final List<EPGBean> programs = new ArrayList<>();
    private AudioBarWrapper.Presenter presenter;
    private DateAdapter dateAdapter;
    private EpgAdapter epgAdapter;
    /**
     * Taken from the arguments and used both in every EPG request and in each posted
     * ChangeProgramEvent.
     */
    private String channelId;

    /**
     * Of these arguments, onCreateView reads openRecord (handed to EpgAdapter) and channelId.
     */
    public static EPGFragment newInstance(boolean openRecord, String channelId, int isBroadcastImg) {
        Bundle args = new Bundle();
        args.putBoolean("openRecord", openRecord);
        args.putString("channelId", channelId);
        args.putInt("isBroadcastImg", isBroadcastImg);
        EPGFragment fragment = new EPGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_epg, container, false);
        // Missing arguments give an empty bundle, so channelId becomes null and openRecord false
        // instead of a NullPointerException.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        channelId = args.getString("channelId");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        // Moves back DAYS - 1 days, so the loop covers six days ago through today: if today is the
        // 10th, the tabs run from the 4th to the 10th.
        day.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
        // The view can be created again while this instance and its list survive, and without the
        // clear the list would grow to 14 tabs.
        dates.clear();
        for (int i = 0; i < DAYS; i++) {
            // Only the last tab (i == 6) gets a label, and the other labels stay null.
            dates.add(new DateBean(format.format(day.getTime()), i == DAYS - 1 ? "今天" : null));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        RecyclerView dateList = view.findViewById(R.id.rv_date);
        dateList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The lambda reads dateAdapter only when a tab is clicked, after this assignment has
        // finished. indexOf matches by identity because DateBean does not override equals.
        dateAdapter = new DateAdapter(dates, date -> {
            dateAdapter.setSelectedIndex(dates.indexOf(date));
            requestEpg(date);
        });
        dateList.setAdapter(dateAdapter);
        RecyclerView programList = view.findViewById(R.id.rv_program);
        programList.setLayoutManager(new LinearLayoutManager(getContext()));
        epgAdapter = new EpgAdapter(args.getBoolean("openRecord"), programs, (bean, position) -> {
            long now = System.currentTimeMillis();
            // The programme is live when start <= now < end, with both compared to epoch
            // milliseconds. For example, with start 1000, end 2000 and now 2000 the end bound
            // excludes it, so the event asks for a replay.
            boolean live = bean.getStartTime() <= now && bean.getEndTime() > now;
            EventBus.getDefault().post(new ChangeProgramEvent(bean, live, channelId));
        });
        programList.setAdapter(epgAdapter);
        // Created after both adapters exist, so requestEpg below has a presenter to call.
        presenter = new AudioBarPresenter(requireContext(), this);
        // Selects and scrolls to today's tab, then loads today's guide as the first request.
        dateAdapter.setSelectedIndex(DAYS - 1);
        dateList.scrollToPosition(DAYS - 1);
        requestEpg(dates.get(DAYS - 1));
        return view;
    }

    /**
     * Needs presenter to be set, so it may only run from onCreateView onward.
     */
    private void requestEpg(DateBean date) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(date.getDate());
        presenter.requestEPG(params);
    }

    @Override
    public void handleEPGResult(String channelId, EPGResult result) {
        // Cleared first so that an empty or failed answer shows no programmes rather than the
        // previous day's. The channelId parameter is not consulted.
        programs.clear();
        if (result != null && result.getList() != null) programs.addAll(result.getList());
        if (epgAdapter != null) epgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed with the view; the next onCreateView builds a fresh presenter.
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void setPresenter(AudioBarWrapper.Presenter presenter) {
        // Lets the presenter install itself, replacing the one built in onCreateView.
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Any error is handled as a null result, so the programme list is emptied.
        handleEPGResult(channelId, null);
    }
}
