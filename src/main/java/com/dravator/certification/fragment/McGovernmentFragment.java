/*
 * Supplies the government form's five fields in order: name, description, the body's name under
 * ORG_NAME, contact name and contact phone. It asks for no credit code. The LinkedHashMap keeps
 * the order in which McFormFragment lays out and checks them.
 */
package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.modle_media_certification.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 政府: a government body's account, after its official letter (missive_id); the body's name and a contact.
 */
@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends McFormFragment {

    @Override
    protected Map<String, Integer> fields() {
        Map<String, Integer> fields = new LinkedHashMap<>();
        fields.put(NAME, R.string.mc_hint_name);
        fields.put(DESCRIPTION, R.string.mc_hint_description);
        fields.put(ORG_NAME, R.string.mc_hint_government_name);
        fields.put(CONTACT_NAME, R.string.mc_hint_contact_name);
        fields.put(CONTACT_PHONE, R.string.mc_hint_contact_phone);
        return fields;
    }
}
