/*
 * Supplies the personal form's five fields in order. The real name is kept under CONTACT_NAME, so
 * a changed application prefills it from the contact name. The identity card goes under ID_CARD,
 * and no ORG_NAME is asked for.
 */
package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.modle_media_certification.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 个人: a person's account; the person's name and identity card number.
 */
@Route(path = "/mc/activity/McPersonalFragment")
public class McPersonalFragment extends McFormFragment {

    @Override
    protected Map<String, Integer> fields() {
        Map<String, Integer> fields = new LinkedHashMap<>();
        fields.put(NAME, R.string.mc_hint_name);
        fields.put(DESCRIPTION, R.string.mc_hint_description);
        fields.put(CONTACT_NAME, R.string.mc_hint_real_name);
        fields.put(ID_CARD, R.string.mc_hint_id_card);
        fields.put(CONTACT_PHONE, R.string.mc_hint_contact_phone);
        return fields;
    }
}
