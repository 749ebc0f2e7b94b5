/*
 * A form for sending a question. After a login check it loads the unit and question-type lists and
 * fills the two spinners from them. submit then sends the chosen unit, the optional type, the
 * title and the text through the presenter. units and codes mirror the spinner entries index for
 * index, so a spinner position picks the matching bean. On success it closes the dialog, posts
 * AddPoliticEvent(true) and finishes.
 */
package com.dravator.module_politics.activity;

import android.text.TextUtils;

import com.dravator.basic.core.utils.AppNavigator;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.model.response.politics.UnitBean;
import com.dravator.basic.dao.presenter.politics.PoliticAddPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.event.AddPoliticEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import auth.UserSession;
import click.guard.ToastUtils2;
import dialog.LoadingDialog;

/**
 * 我要问政: a question to a unit. The units and the kinds of question come from the server; the
 * question needs a unit, a title and its text. A sent question is announced with AddPoliticEvent.
 */
@Route(path = "/politics/PoliticAddQaActivity")
public class PoliticAddQaActivity extends BaseActivity<PoliticAddPresenter> implements PoliticAddWrapper.View {

    /**
     * Both lists keep the same order as their spinner's names, so a selected position indexes
     * straight into them. They stay empty until the server answers.
     */
    private final List<UnitBean> units = new ArrayList<>();
    private final List<CodeListBean> codes = new ArrayList<>();
    private Spinner unitSpinner;
    private Spinner typeSpinner;
    private EditText titleEt;
    private EditText contentEt;

    @Override
    public int getContentView() {
        return R.layout.politic_activity_add_qa;
    }

    @Override
    public void initData() {
        // requireLogin returns false for a guest. The screen then finishes before any view is
        // bound or any request is sent.
        if (!AppNavigator.requireLogin(this)) {
            // a guest asks once logged in, as the app's other forms send a guest to login
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.politic_ask_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        unitSpinner = findViewById(R.id.sp_unit);
        typeSpinner = findViewById(R.id.sp_type);
        titleEt = findViewById(R.id.et_title);
        contentEt = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Each answer fills only its own list and spinner, so the two handlers do not depend on
        // each other.
        presenter.getUnitList(new GetUnitListParams());
        presenter.getCodeList(new GetCodeListParams());
    }

    private void submit() {
        // A spinner with no items reports INVALID_POSITION (-1). An empty or unloaded unit list
        // therefore fails this range check, and the user is asked to choose a unit.
        int unit = unitSpinner.getSelectedItemPosition();
        if (unit < 0 || unit >= units.size()) {
            ToastUtils2.show(R.string.politic_choose_unit);
            return;
        }
        // The text is trimmed, so input of only spaces counts as empty. The field's hint is used
        // as the error message.
        String title = titleEt.getText().toString().trim();
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.show(titleEt.getHint());
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(contentEt.getHint());
            return;
        }
        AddQaParams params = new AddQaParams();
        params.setUnitId(units.get(unit).getId());
        // The type is optional. With no types loaded the position is -1, and typeId stays unset.
        int type = typeSpinner.getSelectedItemPosition();
        if (type >= 0 && type < codes.size()) {
            params.setTypeId(codes.get(type).getId());
        }
        params.setTitle(title);
        params.setContent(content);
        params.setUserId(UserSession.getInstance().getUserId());
        // The dialog is shown only after every check has passed, so a rejected form does not open
        // it.
        LoadingDialog.show(this);
        presenter.addQa(params);
    }

    /**
     * Rebuilds units and the names from scratch on each answer. A null list gives an empty
     * spinner, which submit then rejects. A new adapter is set each time, so the selection goes
     * back to the first unit.
     */
    @Override
    public void handleGetUnitList(GetUnitListResponse data) {
        units.clear();
        List<String> names = new ArrayList<>();
        if (data.getList() != null) {
            for (UnitBean unit : data.getList()) {
                units.add(unit);
                names.add(unit.getName());
            }
        }
        unitSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    /**
     * Same pattern for the question types. An empty list only means that no typeId is sent.
     */
    @Override
    public void handleGetCodeList(GetCodeListResponse data) {
        codes.clear();
        List<String> names = new ArrayList<>();
        if (data.getList() != null) {
            for (CodeListBean code : data.getList()) {
                codes.add(code);
                names.add(code.getName());
            }
        }
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    @Override
    public void handleAddQa(CommonResponse data) {
        LoadingDialog.dismiss();
        ToastUtils2.show(R.string.politic_ask_done);
        // Tells EventBus subscribers about the new question before this screen closes.
        EventBus.getDefault().post(new AddPoliticEvent(true));
        finish();
    }

    @Override
    public void setPresenter(PoliticAddWrapper.Presenter presenter) {
        this.presenter = (PoliticAddPresenter) presenter;
    }

    /**
     * The form keeps its input after an error, so submit can be pressed again.
     */
    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        LoadingDialog.dismiss();
        ToastUtils2.show(msg);
    }
}
