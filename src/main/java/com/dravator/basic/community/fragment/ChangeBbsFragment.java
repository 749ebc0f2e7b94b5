/*
 * Shows a vertical list of community plates and remembers which one the user picked, coloring the
 * picked row red and every other row black. The starting code, name and page style come from the
 * fragment arguments, and a tap on a row overwrites all three. So the getters return the
 * arguments' values until the first tap, and the last tapped plate after it. Plates come from the
 * arguments' parcelable list when present; otherwise they come from SideViewModel's channel list
 * for the root code, observed for the view's lifetime.
 */
package com.dravator.basic.community.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.community.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import net.dravator.topics.base.CommunityChannelListResponse;
import net.dravator.topics.base.Resource;
import net.dravator.topics.viewmodel.SideViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the communities (BBS plates) to choose from; the current one comes in BBS_CODE. The list
 * is BBS_PLATE_LIST when given, otherwise it is loaded under the root code. The host reads the
 * choice back through getBbsCode, getBbsName and getPageStyle.
 */
@Route(path = "/community/fragment/ChangeBbs")
public class ChangeBbsFragment extends Fragment {
    /**
     * The root code passed to getCommunityChannelList; CommunityFragment also uses it for its
     * tabs.
     */
    public static final String ROOT_CODE = "root";

    /**
     * The current choice. convert reads it to decide the highlight, and the getters return it.
     */
    public String bbsCode;
    public String bbsName;
    public int pageStyle;
    public BaseQuickAdapter<CommunityChannelBean, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_fragment_change_bbs, container, false);
        // Without arguments an empty Bundle is used, so bbsCode and bbsName start as null and
        // pageStyle as 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        bbsCode = args.getString("BBS_CODE");
        bbsName = args.getString("BBS_NAME");
        pageStyle = args.getInt("PAGE_STYLE", 0);
        adapter = new BaseQuickAdapter<CommunityChannelBean, BaseViewHolder>(R.layout.community_item_change_bbs) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommunityChannelBean item) {
                // TextUtils.equals treats two nulls as equal, so with no starting code a plate
                // whose code is null shows as selected.
                boolean selected = TextUtils.equals(item.getCode(), bbsCode);
                holder.setText(R.id.tv_bbs_name, item.getName());
                holder.setTextColor(R.id.tv_bbs_name, ContextCompat.getColor(getContext(),
                        selected ? R.color.color_theme_red : R.color.black));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> select(adapter.getItem(position)));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A passed-in list takes priority and no network load is made; a present but empty list
        // leaves the page empty.
        ArrayList<CommunityChannelBean> plates = args.getParcelableArrayList("BBS_PLATE_LIST");
        if (plates != null) {
            adapter.setList(plates);
        } else {
            SideViewModel viewModel = new ViewModelProvider(this).get(SideViewModel.class);
            viewModel.getCommunityChannelList(ROOT_CODE).observe(getViewLifecycleOwner(), this::showPlates);
        }
        return view;
    }

    private void showPlates(Resource<CommunityChannelListResponse> resource) {
        // Loading and error states are ignored, so the list keeps whatever it showed before.
        if (resource instanceof Resource.Success) {
            CommunityChannelListResponse data = ((Resource.Success<CommunityChannelListResponse>) resource).getData();
            // A success without data clears the list.
            List<CommunityChannelBean> list = data == null ? new ArrayList<>() : data.getList();
            adapter.setList(list);
        }
    }

    private void select(CommunityChannelBean bean) {
        bbsCode = bean.getCode();
        bbsName = bean.getName();
        pageStyle = bean.getPageStyle();
        // Rebinds every row so the old selection turns black and the new one turns red.
        adapter.notifyDataSetChanged();
    }

    public String getBbsCode() {
        return bbsCode;
    }

    public String getBbsName() {
        return bbsName;
    }

    public int getPageStyle() {
        return pageStyle;
    }
}
