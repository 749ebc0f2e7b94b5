/*
 * Builds one check box per code in mc_permission_codes, labelled from mc_permission_names at the
 * same index. The observer must be set before the view is created. onViewCreated then reports
 * loadDataError for an empty code list, or loadSuccess followed by the current selection. After
 * that, every check change reports the selection again. boxes and codes share indexes, which
 * notifySelection relies on.
 */
package com.dravator.certification.fragment;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 授权列表: the service permissions an account may ask for (mc_permission_codes with their names).
 * The selection goes to the observer as the chosen codes, each followed by a comma, in list order
 * ("" when none); the argument "serviceAuthority" pre-selects the codes it holds.
 */
@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends BaseFragment {

    public interface DataObserver {
        void serviceItemSelect(String serviceAuthority);

        void loadSuccess();

        void loadDataError();
    }

    private DataObserver dataObserver;
    private final List<CheckBox> boxes = new ArrayList<>();
    /**
     * Filled in initWidget; onViewCreated reads its length, so initWidget must run first.
     */
    private String[] codes;

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mc_fragment_permission_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        codes = getResources().getStringArray(R.array.mc_permission_codes);
        String[] names = getResources().getStringArray(R.array.mc_permission_names);
        String selected = getArguments() == null ? null : getArguments().getString("serviceAuthority");
        // Split on commas, so the trailing comma that notifySelection writes adds no code: "A,B,"
        // gives ["A", "B"], because String.split drops trailing empty strings.
        List<String> preselected = selected == null ? new ArrayList<>() : Arrays.asList(selected.split(","));
        LinearLayout container = findViewById(R.id.permission_container);
        for (int i = 0; i < codes.length; i++) {
            CheckBox box = new CheckBox(getContext());
            // names must have at least as many entries as codes, or names[i] throws.
            box.setText(names[i]);
            box.setChecked(preselected.contains(codes[i]));
            // The listener is set after setChecked, so pre-selecting boxes does not report a
            // selection before loadSuccess.
            box.setOnCheckedChangeListener((b, checked) -> notifySelection());
            container.addView(box);
            boxes.add(box);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dataObserver == null) {
            // With no observer nothing is reported, here or later, since notifySelection also
            // returns early.
            return;
        }
        if (codes.length == 0) {
            dataObserver.loadDataError();
        } else {
            dataObserver.loadSuccess();
            notifySelection();
        }
    }

    private void notifySelection() {
        if (dataObserver == null) {
            return;
        }
        StringBuilder authority = new StringBuilder();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                // Example: codes {A, B, C} with the first and third checked give "A,C,"; none
                // checked give "".
                authority.append(codes[i]).append(',');
            }
        }
        dataObserver.serviceItemSelect(authority.toString());
    }
}
