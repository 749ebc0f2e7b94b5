/*
 * Dialog that lets the user shield a news item, pick labels, or both. onCreate reads the item from
 * the arguments. onCreateView binds the views, asks ShieldPresenter for a page of labels and sets
 * up a two-column grid. The presenter calls back into handleLabelListResult, which fills labels
 * and the adapter. Every selection change updates the confirm button. Confirm notifies the
 * callback and tracks the choices, then dismisses.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.uar.ShieldPresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import router.RouterHelper;

import app.news.adapter.BaseNewsAdapter;

import click.guard.DensityUtils;

import news.adapter.LabelListAdapter;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends DialogFragment implements ShieldWrapper.View, BaseNewsAdapter.ItemClickListener {

	public static final String NEWS_ITEM_KEY = "newsitembean";
	@BindView(R2.id.recyclerview)
	public LRecyclerView recyclerView;
	@BindView(R2.id.tv_shield)
	public TextView tvShield;
	@BindView(R2.id.tv_confirm)
	public TextView tvConfirm;
	public Unbinder unbinder;
	public ShieldCallback listener;
	/**
	 * Page requested next. It starts at 1 and goes up after every label result, so each refresh
	 * asks for the following page.
	 */
	public int pageNumber = 1;
	/**
	 * Holds the labels shown by the adapter; updateConfirmState and the confirm click read the
	 * same list.
	 */
	public List<LabelBean> labels = new ArrayList<>();
	public LabelListAdapter adapter;
	public ShieldPresenter presenter;
	public NewsItemBean newsItemBean;


	public final void loadLabels() {
		requestLabelList();
	}

	/**
	 * 加载标签列表请求结果处理
	 *
	 * @param loadMoreResponse
	 */
	@Override
	public void handleLabelListResult(GetLabelListResponse loadMoreResponse) {
		// A null response leaves the labels as they are, but still advances the page. An empty
		// list clears the labels and the adapter. Each label is copied with only its text, and it
		// starts checked when isSub is 1.
		if (loadMoreResponse != null) {
			labels.clear();
			if (loadMoreResponse.getList() != null && !loadMoreResponse.getList().isEmpty()) {
				List<LabelBean> tmpLabels = loadMoreResponse.getList();
				for (LabelBean labelBean : tmpLabels) {
					// 只保留label，清除id和platformId数据
					LabelBean label = new LabelBean();
					label.setLabel(labelBean.getLabel());
					label.setChecked(labelBean.getIsSub() == 1);
					labels.add(label);
				}
			}
			adapter.resetAndAddAll(true, labels);
			updateConfirmState();
		}
		pageNumber++;
	}

	@Override
	public void handleError(boolean isLoadMore, String message, int errorType, String url) {

	}

	public final void initRecyclerView() {
		RouterHelper.getInstance().inject(this);
		tvShield.setSelected(false);
		// Two-column grid; the label adapter is wrapped in an LRecyclerViewAdapter before being
		// set on the list.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		if (adapter == null) {
			adapter = new LabelListAdapter(getContext());
		}
		adapter.setItemClickListener(this);
		LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
		recyclerView.setAdapter(recyclerViewAdapter);
	}

	@Override
	public void itemClick(int pos, Object e, View v) {
		// Toggles the checked flag on the bound LabelBean itself, so the labels list sees the
		// change.
		LabelBean labelBean = (LabelBean) e;
		labelBean.setChecked(!labelBean.isChecked());
		adapter.notifyItemChanged(pos);
		updateConfirmState();
	}

	@Override
	public void setPresenter(ShieldWrapper.Presenter presenter) {
		// Any presenter that is not a ShieldPresenter fails this cast.
		this.presenter = (ShieldPresenter) presenter;
	}

	/**
	 * Creates the presenter on first use. It asks for 4 labels of the current page, with an empty
	 * platform id and this device's id.
	 */
	public final void requestLabelList() {
		if (presenter == null) {
			presenter = new ShieldPresenter(getContext(), this);
		}
		GetLabelListParams labelListParams = new GetLabelListParams();
		labelListParams.setPlatformId("");
		labelListParams.setDevId(DensityUtils.getDeviceId(getContext()));
		labelListParams.setItemNumber(4);
		labelListParams.setPageNumber(pageNumber);
		presenter.requestLableList(labelListParams);
	}

	public void setShieldListener(ShieldCallback listener) {
		this.listener = listener;
	}

	/**
	 * Confirm is enabled when the shield toggle is selected or any label is checked; white text
	 * marks enabled and color_33 marks disabled.
	 */
	public final void updateConfirmState() {
		boolean enable = tvShield.isSelected();
		for (LabelBean label : labels) {
			if (label.isChecked()) {
				enable = true;
			}
		}
		tvConfirm.setEnabled(enable);
		tvConfirm.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_33));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments newsItemBean stays null; the confirm path reads its id when
			// shielding is selected.
			newsItemBean = getArguments().getParcelable(NEWS_ITEM_KEY);
		}
		RouterHelper.getInstance().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shield, container, false);
		unbinder = ButterKnife.bind(this, view);
		loadLabels();
		initRecyclerView();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R2.id.iv_close, R2.id.tv_shield, R2.id.tv_refresh, R2.id.tv_confirm})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.iv_close) {
			dismiss();
		} else if (id == R.id.tv_shield) {
			tvShield.setSelected(!tvShield.isSelected());
			tvShield.setTextColor(tvShield.isSelected() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_33));
			updateConfirmState();
		} else if (id == R.id.tv_refresh) {
			requestLabelList();
		} else if (id == R.id.tv_confirm) {
			// When shielding is selected, the callback (if set) gets the item and the item id is
			// tracked.
			if (tvShield.isSelected()) {
				if (listener != null) {
					listener.onItemShielded(newsItemBean);
				}
				PageInfoUtils.trackEvent(newsItemBean.getId());
			}

			// Checked labels are joined with commas, for example "sports,tech". The event is
			// tracked only when at least one label is checked, and the dialog closes in every
			// confirm case.
			StringBuilder labelStr = new StringBuilder();
			for (LabelBean labelBean : labels) {
				if (labelBean != null && labelBean.isChecked()) {
					labelStr.append(TextUtils.isEmpty(labelStr) ? "" : ",").append(labelBean.getLabel());
				}
			}
			if (!TextUtils.isEmpty(labelStr)) {
				PageInfoUtils.trackCustomEvent(true, 3, labelStr.toString());
			}
			dismiss();
		}
	}

	/**
	 * Told which news item the user chose to shield.
	 */
	public interface ShieldCallback {
		void onItemShielded(NewsItemBean newsItemBean);
	}
}
