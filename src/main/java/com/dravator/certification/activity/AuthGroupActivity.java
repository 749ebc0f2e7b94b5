/*
 * Lists the three account kinds on a plain list screen. A tap opens the form for the chosen kind
 * and closes this screen. openForm and typeName are static and need only a Context, so they can
 * also be called from outside this activity.
 */
package com.dravator.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.modle_media_certification.R;

import java.util.Arrays;

/**
 * 认证类型: the kind of account to apply for, as MCertificationActivity's authenticate_type:
 * 1 company, 2 personal, 3 government. A government first sends its official letter.
 */
@Route(path = "/mc/activity/AuthGroupActivity")
public class AuthGroupActivity extends BaseActivity {

    /**
     * The list keeps this order, and the click handler maps a row position back to its type
     * through this array.
     */
    private static final Integer[] TYPES = {1, 2, 3};

    @Override
    public int getContentView() {
        return R.layout.work_activity_list;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_group_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // Arrays.asList wraps TYPES, so the rows and TYPES share one order.
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.work_item_text, Arrays.asList(TYPES)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Integer type) {
                holder.setText(R.id.tv_title, typeName(type));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            openForm(this, TYPES[position], null);
            // Finishing after starting the form means going back from the form skips this list.
            finish();
        });
    }

    /**
     * Any value other than 1 or 2 gets the government name.
     */
    public static int typeName(int type) {
        switch (type) {
            case 1:
                return R.string.mc_type_company;
            case 2:
                return R.string.mc_type_personal;
            default:
                return R.string.mc_type_government;
        }
    }

    /** Opens the form of a kind; edited is the application being changed, or null for a new one. */
    public static void openForm(Context context, int type, MediaDetailBean edited) {
        // The title is the kind's own name, read from typeName.
        Bundle extras = new Bundle();
        extras.putInt("authenticate_type", type);
        extras.putString("title", context.getString(typeName(type)));
        // An edited application adds its id and the whole object, so the form can start from the
        // existing values.
        if (edited != null) {
            extras.putString("media_id", edited.getId());
            extras.putParcelable("authenticate_response", edited);
        }
        // Type 3 opens LetterOfResidenceActivity first; types 1 and 2 open MCertificationActivity
        // directly.
        Intent intent = new Intent(context, type == 3 ? LetterOfResidenceActivity.class : MCertificationActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
