/*
 * Shows the user's available points behind a label. initWidget shows "0" as a placeholder, and
 * initData creates IntegralPresenter and requests the personal points. The answer arrives in
 * handlePersonalIntegral, and onDestroy destroys the presenter.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.user.IntegralPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;
import com.dravator.basic.me.R;

/**
 * The points page (route /me/activity/IntegralFragment): the user's available points, asked of
 * the server each time the page is built.
 */
@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseFragment implements IntegralWrapper.View {

    public IntegralWrapper.Presenter presenter;
    public TextView tvPoints;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tvPoints = findViewById(R.id.tv_points);
        // Placeholder until the presenter answers, or for good if the request fails.
        showPoints("0");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new IntegralPresenter(getActivity(), this);
        presenter.requestPersonalIntegral();
    }

    public void showPoints(String points) {
        // The label, a space and the value, for example label plus " 120".
        tvPoints.setText(getString(R.string.me_score2) + " " + points);
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
        // A null result or a null available value both show "0".
        showPoints(result == null || result.getAvailableIntegral() == null ? "0" : result.getAvailableIntegral());
    }

    @Override
    public void setPresenter(IntegralWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
