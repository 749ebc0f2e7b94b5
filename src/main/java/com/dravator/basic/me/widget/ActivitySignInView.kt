/*
 * Shows a sign-in activity card and opens the matching web page when parts of it are tapped. Each
 * constructor inflates the layout and wires the clicks through initView. setActivityDetail must
 * then supply the activity: it styles the sign button and fetches the activity's rule JSON, whose
 * reply sets the summary text and fills the adapter with the current week's dates. Every click
 * goes through openUrl, which reads the stored activity for every type. So a tap before
 * setActivityDetail runs reaches an uninitialized lateinit field.
 */
package com.dravator.basic.me.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dravator.basic.common.http.RetrofitManager
import advert.DateUtils2
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.LayoutActivitySignInBinding

import io.reactivex.Observer as ResultObserver

import o2o.O2ONavigator

import io.reactivex.schedulers.Schedulers

import click.guard.ClickGuard
import click.guard.DensityUtils

import app.me.adapter.ActivitySignInAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import java.util.Calendar

import decoration.SpaceItemDecoration

import app.api.UserApi

import advert.EditionChecks
import advert.RxLifecycleUtils

class ActivitySignInView : FrameLayout {

    lateinit var binding: LayoutActivitySignInBinding
    private lateinit var activitySignInAdapter: ActivitySignInAdapter
    /**
     * Set only by setActivityDetail; openUrl reads its id to build the base URL even for type 3.
     */
    private lateinit var activityDetail: ActivityDetail

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        binding = LayoutActivitySignInBinding.inflate(LayoutInflater.from(context), this, true).apply {
            tvSignIn.setOnClickListener {
                // When the user has already signed in (currentSign is 1), the type is null and the
                // plain activity page opens; otherwise type 1 is appended.
                openUrl(if (activityDetail.currentSign == 1) null else 1)
            }
            flMoreSignInActivity.setOnClickListener {
                openUrl(3)
            }
            activitySignInAdapter = ActivitySignInAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val bean = getItem(position)
                    // The formatted date only reaches the URL when actionType is 2, where it
                    // becomes repairDate.
                    openUrl(bean.actionType, DateUtils2.formatDate(bean.date, "yyyy-MM-dd"))
                }
            }
            rvActivitySignIn.run {
                adapter = this@ActivitySignInView.activitySignInAdapter
                // The 5dp spacing is added only when the list has no decoration yet, so the
                // spacing does not build up.
                val mItemDecorationCount = itemDecorationCount
                if (mItemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(context, 5F).toInt()))
                }
            }
        }
    }

    /**
     * A fast repeat tap is dropped before any URL is built. Type 1 appends type=1, type 2 also
     * appends repairDate, and type 3 replaces the URL with one that has no activityId. Null or any
     * other value keeps the base URL. For example, id 7 with type 1 gives a query of activityId=7,
     * cid, then type=1.
     */
    fun openUrl(type: Int?, date: String = "") {
        if (ClickGuard.isFastClick()) return
        var url = "https://activity.newsportal.example/statics/cloud-signIn-h5/index.html#/?activityId=${activityDetail.id}&cid=YOUR_CID"
        when (type) {
            1 -> {
                url = "$url&type=$type"
            }
            2 -> {
                url = "$url&type=$type&repairDate=$date"
            }
            3 -> {
                url = "https://activity.newsportal.example/statics/cloud-signIn-h5/index.html#/?cid=YOUR_CID&type=$type"
            }
        }
        // showOutlinkMenu=0 is appended for every type, including the replaced type 3 URL.
        O2ONavigator.openO2OUrl(context, "$url&showOutlinkMenu=0")
    }

    /**
     * Stores the activity before doing anything else, so the clicks that use it see the new value.
     */
    fun setActivityDetail(activityDetail: ActivityDetail) {
        this.activityDetail = activityDetail
        binding.run {
            tvSignIn.apply {
                if (activityDetail.currentSign == 1) {
                    text = context.getString(R.string.signed_in)
                    background = ContextCompat.getDrawable(context, R.drawable.shape_signed_in_btn_bg)
                } else {
                    text = context.getString(R.string.sign_in)
                    background = ContextCompat.getDrawable(context, R.drawable.shape_sign_in_btn_bg)
                }
            }
            // Tapping the container opens the base activity page with no type parameter.
            rlContainer.setOnClickListener {
                openUrl(null)
            }
            // Test editions read the preview rules, others the published ones
            val ruleUrl = if (!EditionChecks.isEditionG() && !EditionChecks.isEditionD()) {
                "https://pub-oss.newsportal.example/sign/activity/YOUR_CID/${activityDetail.id}/publish/index.json"
            } else {
                "https://pub-test-oss.newsportal.example/sign/activity/YOUR_CID/${activityDetail.id}/preview/index.json"
            }
            // The call is bound to the context lifecycle, and the last observeOn delivers the
            // result on the main thread, where the views are updated. The empty error handler
            // leaves the text and the list as they were.
            RetrofitManager.getInstance()
                .create(UserApi::class.java)
                .getActivitySignInRule(ruleUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<ActivitySignInRuleBean> {
                    override fun onNext(ruleBean: ActivitySignInRuleBean) {
                        ruleBean.ruleInfo?.run {
                            // A value of 2 for continueSignType picks cumulative days, counted per
                            // week (cycle 1), per month (cycle 2), or overall. Other type values
                            // with a nonzero award leave the text unchanged.
                            if (continueSignAward == 0 || continueSignType == 1) { // 几天奖励
                                tvSignInSituation.text = Html.fromHtml("连续签到<b><font color='#FFFF690F'>${activityDetail.continuityDays}</font></b>天")
                            } else if (continueSignType == 2) { //累计几天奖励
                                tvSignInSituation.text = when (signCycleType) {
                                    1 -> {
                                        Html.fromHtml("本周累计签到<b><font color='#FFFF690F'>${activityDetail.cumulativeDays}</font></b>天")
                                    }
                                    2 -> {
                                        Html.fromHtml("本月累计签到<b><font color='#FFFF690F'>${activityDetail.cumulativeDays}</font></b>天")
                                    }
                                    else -> {
                                        Html.fromHtml("累计签到<b><font color='#FFFF690F'>${activityDetail.cumulativeDays}</font></b>天")
                                    }
                                }
                            }
                            // Takes today with the hour, minute and second set to zero as the
                            // reference day for the week's dates.
                            val calendar = Calendar.getInstance().apply {
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                            }
                            val dates = DateUtils2.getWeekDates(calendar.time)
                            val list = ArrayList<ActivitySignInBean>()
                            // When getWeekDates returns null, the list stays empty and the adapter
                            // is cleared. Otherwise each date gets the rule's start and end time.
                            dates?.forEach { list.add(ActivitySignInBean(it, ruleBean.startTime, ruleBean.endTime)) }
                            activitySignInAdapter.run {
                                // The detail and the rule info are handed to the adapter before
                                // setList supplies the items.
                                setActivityDetail(activityDetail)
                                setRuleInfo(ruleBean.ruleInfo)
                                setList(list)
                            }
                        }
                    }

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}

                    override fun onSubscribe(d: Disposable) {}
                })
        }
    }
}
