/*
 * Nothing is declared over BaseParam except CREATOR, which the inherited creator helper builds for
 * this class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class PersonalIntegralParams extends BaseParam {


    public PersonalIntegralParams() {
    }

    public static final Creator<PersonalIntegralParams> CREATOR = creator(PersonalIntegralParams.class);
}
