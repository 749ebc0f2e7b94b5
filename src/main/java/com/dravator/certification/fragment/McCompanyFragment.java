/*
 * Supplies the company form's six fields in order: name, description, company name, credit code,
 * contact name and contact phone. Each is keyed by a McFormFragment constant and paired with its
 * hint. The LinkedHashMap keeps this order for laying out and checking the inputs.
 */
package com.dravator.certification.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.modle_media_certification.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 企业: a company's account; the company's name and social credit code, and a contact.
 */
@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends McFormFragment {

    @Override
    protected Map<String, Integer> fields() {
        Map<String, Integer> fields = new LinkedHashMap<>();
        fields.put(NAME, R.string.mc_hint_name);
        fields.put(DESCRIPTION, R.string.mc_hint_description);
        fields.put(ORG_NAME, R.string.mc_hint_company_name);
        fields.put(CREDIT_CODE, R.string.mc_hint_credit_code);
        fields.put(CONTACT_NAME, R.string.mc_hint_contact_name);
        fields.put(CONTACT_PHONE, R.string.mc_hint_contact_phone);
        return fields;
    }
}
