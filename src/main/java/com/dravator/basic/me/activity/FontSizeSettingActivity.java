/*
 * Lets the user pick the article text size from four radio buttons and stores it as an int in
 * shared preferences under WORD_SIZE. The stored value is the button's position plus one, so small
 * to huge map to 1 to 4, and each change posts a ChangeTextSizeEvent for other screens.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.EventBus;

import click.guard.SpUtils;

/**
 * Text size of the articles (route /me/FontSizeSettingActivity): the choice is stored as
 * WORD_SIZE 1 to 4 (2 is standard), and ChangeTextSizeEvent makes open articles re-apply it.
 */
@Route(path = "/me/FontSizeSettingActivity")
public class FontSizeSettingActivity extends BaseActivity {

    public static final String WORD_SIZE = "WORD_SIZE";
    /**
     * Order matters: the index in this array plus one is the stored size, so reordering the
     * buttons here changes the meaning of saved values.
     */
    private static final int[] OPTION_IDS = {R.id.rb_font_small, R.id.rb_font_standard, R.id.rb_font_large, R.id.rb_font_huge};

    @Override
    public int getContentView() {
        return R.layout.activity_font_size_setting;
    }

    @Override
    public void initData() {
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        RadioGroup group = findViewById(R.id.rg_font_size);
        int size = SpUtils.getInt(this, WORD_SIZE, 2);
        // With nothing stored, the default 2 checks the standard button; a stored value outside 1
        // to 4 leaves every button unchecked.
        if (size >= 1 && size <= OPTION_IDS.length) {
            ((RadioButton) findViewById(OPTION_IDS[size - 1])).setChecked(true);
        }
        // The initial button is checked before this listener is set, so opening the screen neither
        // rewrites the preference nor posts an event. For example, picking large (index 2) stores
        // 3.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            for (int i = 0; i < OPTION_IDS.length; i++) {
                if (OPTION_IDS[i] == checkedId) {
                    SpUtils.putInt(this, WORD_SIZE, i + 1);
                    EventBus.getDefault().post(new ChangeTextSizeEvent());
                }
            }
        });
    }
}
