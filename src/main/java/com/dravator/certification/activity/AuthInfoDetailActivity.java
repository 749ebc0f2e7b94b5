/*
 * Shows one application, read from the "authenticate_response" extra, as a column of "label:
 * value" text rows. The kind and state codes become words through AuthGroupActivity.typeName and
 * RegisterCertificationActivity.statusText. The change button passes the same detail to
 * AuthGroupActivity.openForm so the form of that kind can prefill it.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.modle_media_certification.R;

/**
 * One media application ("authenticate_response"): what was sent and its state. One that is not
 * under review can be changed through the form of its kind.
 */
@Route(path = "/mc/activity/AuthInfoDetailActivity")
public class AuthInfoDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.mc_activity_auth_info_detail;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_records);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        MediaDetailBean detail = getIntent().getParcelableExtra("authenticate_response");
        View change = findViewById(R.id.tv_change);
        // Without the extra no rows are added and the change button is hidden, leaving only the
        // title bar.
        if (detail == null) {
            change.setVisibility(View.GONE);
            return;
        }
        LinearLayout container = findViewById(R.id.info_container);
        addRow(container, R.string.mc_hint_name, detail.getName());
        addRow(container, R.string.mc_group_title, getString(AuthGroupActivity.typeName(detail.getAuthenticateType())));
        addRow(container, R.string.mc_hint_description, detail.getDescription());
        addRow(container, R.string.mc_hint_contact_name, detail.getContactName());
        addRow(container, R.string.mc_hint_contact_phone, detail.getContactPhone());
        addRow(container, R.string.mc_state, getString(RegisterCertificationActivity.statusText(detail.getState())));
        addRow(container, R.string.mc_apply_time, detail.getCreateTime());
        // State 0 means under review, as statusText reads it, so change is hidden then. States 1
        // and 2, or any other value, show it.
        change.setVisibility(detail.getState() == 0 ? View.GONE : View.VISIBLE);
        change.setOnClickListener(v -> AuthGroupActivity.openForm(this, detail.getAuthenticateType(), detail));
    }

    private void addRow(LinearLayout container, int label, String value) {
        TextView row = new TextView(this);
        row.setPadding(0, 12, 0, 12);
        // A null value prints as nothing after the label, e.g. "Name: " rather than "Name: null".
        // The padding of 12 is in pixels, above and below each row.
        row.setText(getString(label) + ": " + (value == null ? "" : value));
        container.addView(row);
    }
}
