/*
 * Hosts NewPoliticFragment in fl_politic_container. The fragment is added only on a fresh start.
 * After recreation the fragment manager restores the earlier one, which keeps its state instead of
 * being replaced by a new instance.
 */
package com.dravator.module_politics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.module_politics.R
import com.dravator.module_politics.fragment.NewPoliticFragment

/**
 * The politics home as a screen of its own: it shows NewPoliticFragment.
 */
@Route(path = "/politics/NewPoliticActivity")
class NewPoliticActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_politic)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_politic_container, NewPoliticFragment())
                .commit()
        }
    }
}
