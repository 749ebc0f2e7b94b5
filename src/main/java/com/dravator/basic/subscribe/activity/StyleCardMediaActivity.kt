/*
 * Hosts one SubscribeListFragment in fl_content for keyword searches tied to a style card.
 * initData injects the routed styleCardId and binds the views before initSearch runs, so the
 * fragment is created with that id. initSearch builds the fragment from the field's current text,
 * shows it, and registers the text and editor listeners. Each later IME search shows that same
 * instance again and passes the typed keyword to its search method. The clear button empties the
 * field, hides its own icon and shows the fragment again without a new search.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.basic.subscribe.fragment.SubscribeListFragment
import presenter.BasePresenter

/**
 * Search page for the media list of a style card.
 */
@Route(path = "/subscribe/StyleCardMediaActivity")
class StyleCardMediaActivity : BaseActivity<BasePresenter<*>>() {
    @JvmField
    @BindView(R2.id.searchkey)
    var etSearch: EditText? = null

    @JvmField
    @BindView(R2.id.fl_content)
    var flContent: FrameLayout? = null
    /**
     * Created once and reused for every later search and clear, so the arguments it was built with
     * never change afterwards.
     */
    var listFragment: SubscribeListFragment? = null

    @JvmField
    @BindView(R2.id.iv_clear)
    var delete_key: ImageView? = null
    override fun getStatusBarColor(): String? {
        return null
    }
    override fun getContentView(): Int {
        return R.layout.activity_subsribe_search
    }

    @JvmField
    @Autowired
    var styleCardId: String? = null

    override fun initData() {
        // Must come before initSearch, because newInstance reads styleCardId and injection is what
        // fills it from the intent.
        ARouter.getInstance().inject(this)
        ButterKnife.bind(this)
         inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        initSearch();
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @OnClick(R2.id.iv_clear, R2.id.iv_back)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.iv_clear) {
            etSearch!!.setText(null)
            delete_key!!.visibility = View.GONE
            // Shows the existing fragment again; search is not called here, so the fragment is
            // given no empty keyword.
            switchFragment(R.id.fl_content, listFragment)
        } else if (id == R.id.iv_back) {
            finish()
        }
    }

    lateinit var inputMethodManager: InputMethodManager
    private fun initSearch() {
        etSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Only ever shows the clear icon; deleting the text by hand leaves it visible, and
                // only onViewClicked hides it.
                if (!TextUtils.isEmpty(etSearch!!.text.toString().trim())) {
                    delete_key!!.visibility = View.VISIBLE
                }
            }
        })
        etSearch!!.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (listFragment == null) {
                    listFragment = SubscribeListFragment.newInstance(
                        1,
                        etSearch!!.text.toString(),
                        styleCardId
                    )
                }
                switchFragment(R.id.fl_content, listFragment)
                if (!TextUtils.isEmpty(etSearch!!.text.toString())) {
                    // search is skipped while the fragment is not yet added, so the keyword
                    // reaches it only once it is attached.
                    if (listFragment!!.isAdded) {
                        listFragment!!.search(etSearch!!.text.toString())
                    }
                    inputMethodManager.hideSoftInputFromWindow(
                        etSearch!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
                // Returning false for the search action lets default editor handling continue; any
                // other action returns true and counts as consumed.
                return@OnEditorActionListener false
            }
            true
        })
        if (listFragment == null) {
            // The fragment receives the field's text at creation time, with first argument 2 and
            // the injected styleCardId.
            listFragment = SubscribeListFragment.newInstance(2, etSearch!!.text.toString(), styleCardId)
        }
        flContent!!.visibility = View.VISIBLE
        switchFragment(R.id.fl_content, listFragment)
    }
}
