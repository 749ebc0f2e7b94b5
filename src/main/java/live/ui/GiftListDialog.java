/*
 * Shows a bottom sheet with a tabbed pager of gifts for one live room, plus a link that opens the
 * gift record dialog for the same room. The room id travels through the fragment arguments:
 * newInstance stores it and onCreateView reads it back. The gift list must be handed in with
 * setGiftList before the view is created, because onViewCreated builds the pager adapter from
 * whatever list is held then. Showing is skipped once the fragment manager has saved its state.
 */
package live.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.GiftPagerAdapter;

/*
    直播间礼物
 */
public class GiftListDialog extends BottomSheetDialogFragment {
    public static final String LIVE_ID_KEY = "liveId";
    /**
     * Starts empty so the pager can still be built when no list was supplied.
     */
    public List<GiftListResponse.GiftBean> giftList = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView giftListTv;
    /**
     * A single title, so the pager is built with one page of gifts.
     */
    public final List<String> tabTitles = Collections.singletonList("免费礼物");
    public String liveId;

    public static GiftListDialog newInstance(String liveId) {
        GiftListDialog fragment = new GiftListDialog();
        Bundle args = new Bundle();
        args.putString(LIVE_ID_KEY, liveId);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isShowing() {
        // False before the dialog is created and after it is released, because getDialog() is null
        // then.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Runs from onViewCreated, after the view fields are bound. Only the current page's fragment
     * is resumed, and the pages live in the child fragment manager, so they go away with this
     * dialog.
     */
    public final void setupTabs() {
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab());
        }

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new GiftPagerAdapter(tabTitles, giftList, getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        giftListTv.setOnClickListener(view -> {
            // The record dialog is a child of this one and gets the same live id, which is null
            // when no arguments were given.
            DialogFragment fragment = GiftRecordDialog.newInstance(liveId);
            fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
        });
    }

    public void setGiftList(List<GiftListResponse.GiftBean> data) {
        // The reference is stored, not copied; a call after the pager is built does not reach the
        // existing adapter.
        giftList = data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (null != window) {
            // The window type is changed here, before the dialog window is added, so it takes
            // effect when the dialog is shown.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_gift_pager, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        giftListTv = view.findViewById(R.id.liveGiftListTv);

        Bundle arguments = getArguments();
        if (arguments != null) {
            liveId = arguments.getString(LIVE_ID_KEY);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Committing a show after the state is saved would throw IllegalStateException, so the
        // call is dropped without showing anything.
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }
}
