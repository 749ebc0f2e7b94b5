/*
 * Lays out one EditText per entry of the subclass's fields() in form_container and keeps each
 * input by its key. When an application is being changed, the inputs are prefilled from it.
 * Pressing tv_next walks the inputs in order and stops at the first empty one. Otherwise each
 * value is copied to the ApplyMediaParams setter for its key. The kind and ids are added from the
 * arguments, and the params go to AuthPermissionListActivity as an extra.
 */
package com.dravator.certification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.certification.activity.AuthPermissionListActivity;
import com.dravator.modle_media_certification.R;

import java.util.LinkedHashMap;
import java.util.Map;

import click.guard.ToastUtils2;

/**
 * The certification form that McPersonalFragment, McCompanyFragment and McGovernmentFragment
 * share: each names its fields; "next" checks that all are filled and goes on to the permission
 * list with them in an ApplyMediaParams. The arguments are MCertificationActivity's extras:
 * authenticate_type, missive_id (the official letter), media_id and authenticate_response when an
 * application is changed.
 */
public abstract class McFormFragment extends BaseFragment {

    /**
     * These keys tie fields(), valueOf and next together: a key used by a subclass reaches the
     * params only if next has a case for it.
     */
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String CONTACT_NAME = "contactName";
    public static final String CONTACT_PHONE = "contactPhone";
    public static final String ID_CARD = "idCard";
    public static final String ORG_NAME = "orgName";
    public static final String CREDIT_CODE = "creditCode";

    /**
     * Insertion order follows fields(), which is also the order next checks, so the toast is about
     * the topmost empty input.
     */
    private final Map<String, EditText> inputs = new LinkedHashMap<>();

    /** The form's fields in order: key to the hint's string resource. */
    protected abstract Map<String, Integer> fields();

    @Override
    public int getLayoutId() {
        return R.layout.mc_fragment_form;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        LinearLayout container = findViewById(R.id.form_container);
        // Missing arguments become an empty bundle, so next then sends type 0 and null ids instead
        // of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        MediaDetailBean edited = args.getParcelable("authenticate_response");
        for (Map.Entry<String, Integer> field : fields().entrySet()) {
            EditText input = new EditText(getContext());
            input.setHint(field.getValue());
            // Only the description input may wrap onto several lines.
            input.setSingleLine(!DESCRIPTION.equals(field.getKey()));
            if (edited != null) {
                // For ID_CARD, ORG_NAME and CREDIT_CODE this sets "", so those inputs must be
                // typed again before next lets the form through.
                input.setText(valueOf(edited, field.getKey()));
            }
            container.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            inputs.put(field.getKey(), input);
        }
        // The same bundle reaches next, which reads the kind and ids from it on each press.
        findViewById(R.id.tv_next).setOnClickListener(v -> next(args));
    }

    /** What a changed application held in a field; the detail carries only the shared ones. */
    private static String valueOf(MediaDetailBean edited, String key) {
        switch (key) {
            case NAME:
                return edited.getName();
            case DESCRIPTION:
                return edited.getDescription();
            case CONTACT_NAME:
                return edited.getContactName();
            case CONTACT_PHONE:
                return edited.getContactPhone();
            default:
                return "";
        }
    }

    private void next(Bundle args) {
        ApplyMediaParams params = new ApplyMediaParams();
        for (Map.Entry<String, EditText> input : inputs.entrySet()) {
            // Trimmed first, so an input of only spaces counts as empty: "  " becomes "" and stops
            // the form.
            String value = input.getValue().getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                // The hint doubles as the message; an empty contact phone shows the contact-phone
                // hint.
                ToastUtils2.show(input.getValue().getHint());
                return;
            }
            switch (input.getKey()) {
                case NAME:
                    params.setName(value);
                    break;
                case DESCRIPTION:
                    params.setDescription(value);
                    break;
                case CONTACT_NAME:
                    params.setContactName(value);
                    break;
                case CONTACT_PHONE:
                    params.setContactPhone(value);
                    break;
                case ID_CARD:
                    params.setIdCard(value);
                    break;
                case ORG_NAME:
                    params.setOrgName(value);
                    break;
                case CREDIT_CODE:
                    params.setCreditCode(value);
                    break;
                default:
                    // A key with no case here is still checked for emptiness but is not sent.
                    break;
            }
        }
        // getInt gives 0 and getString gives null when a key is absent, so a new application
        // without missive_id or media_id sends nulls.
        params.setAuthenticateType(args.getInt("authenticate_type"));
        params.setMissiveId(args.getString("missive_id"));
        params.setMediaId(args.getString("media_id"));
        Intent intent = new Intent(getContext(), AuthPermissionListActivity.class);
        intent.putExtra(AuthPermissionListActivity.EXTRA_APPLY_MEDIA_PARAMS, params);
        startActivity(intent);
    }
}
