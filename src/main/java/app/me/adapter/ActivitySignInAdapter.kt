/*
 * Binds one row per day of a sign-in activity calendar, picking a layout from each item's itemType
 * and then filling in sign status and reward text. The host must call setActivityDetail and
 * setRuleInfo before past, today or future rows bind, because those binders read the two lateinit
 * fields and would throw otherwise. convert writes the date label and dispatches on itemType. Past
 * rows look up the current cycle's sign list and the repair rules; today's row shows the per-day
 * reward plus any streak reward that signing today would earn; future rows project the streak
 * reward for that day. The past and today binders also write actionType onto the item, so the item
 * itself records whether it is a sign-in or a repair sign-in.
 */
package app.me.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.dravator.basic.core.holder.XYBaseViewHolder
import advert.DateUtils2
import click.guard.DensityUtils
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.me.R
import org.jetbrains.anko.textColor
import java.util.Calendar
import java.util.Date

/**
 * Layouts are chosen by the base adapter from item.itemType, using the registrations made in init.
 */
class ActivitySignInAdapter : BaseMultiItemQuickAdapter<ActivitySignInBean, XYBaseViewHolder>() {

    companion object {
        const val CONTINUE_SIGN_TYPE_KEEP_ONLINE = 1 // 连续签到
        const val SIGN_STATUS_UNSIGNED = 0           // 未签到
        const val SIGN_STATUS_SIGNED = 1             // 已签到

        const val ITEM_TYPE_NOT_STARTED = 0          // 该活动未开始
        const val ITEM_TYPE_PAST = 1                 // 过去的日期
        const val ITEM_TYPE_TODAY = 2                // 今天的日期
        const val ITEM_TYPE_FUTURE = 3               // 将来的日期
        const val ITEM_TYPE_DATE_ONLY = 4            // 仅显示日期

        /**
         * Coin is value 5 of the same award-type range as 1 to 4 below; both the per-day and the
         * streak award switches test all five values.
         */
        const val AWARD_TYPE_COIN = 5                // 奖励类型：金币

        const val ACTION_SIGN_IN = 1                 // 签到
        const val ACTION_SUPPLEMENTARY_SIGN_IN = 2   // 补签

        /**
         * A per-day or streak award type outside 1 to 5 matches no branch, so the row keeps its
         * default title and an empty award line.
         */
        const val AWARD_TYPE_SCORE = 1               // 奖励类型：积分
        const val AWARD_TYPE_LUCK_DRAW = 2           // 奖励类型：抽奖
        const val AWARD_TYPE_VOUCHER = 3             // 奖励类型：券
        const val AWARD_TYPE_PREFERENTIAL = 4        // 奖励类型：优惠
    }

    /**
     * Both fields are lateinit, so reading either before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityDetail: ActivityDetail
    private lateinit var ruleInfo: ActivitySignInRuleBean.RuleInfoBean

    init {
        addItemType(ITEM_TYPE_NOT_STARTED, R.layout.list_item_sign_in_not_started)
        addItemType(ITEM_TYPE_PAST, R.layout.list_item_sign_in_past)
        addItemType(ITEM_TYPE_TODAY, R.layout.list_item_today_sign_in)
        addItemType(ITEM_TYPE_FUTURE, R.layout.list_item_future_unsigned)
        // Date-only rows reuse the not-started layout and are bound the same way, through
        // bindDate.
        addItemType(ITEM_TYPE_DATE_ONLY, R.layout.list_item_sign_in_not_started)
    }

    /**
     * Storing the detail does not rebind rows already on screen; they keep their old content until
     * they are bound again.
     */
    fun setActivityDetail(activityDetail: ActivityDetail) {
        this.activityDetail = activityDetail
    }

    fun setRuleInfo(ruleInfo: ActivitySignInRuleBean.RuleInfoBean) {
        this.ruleInfo = ruleInfo
    }

    /**
     * Every layout must contain tv_date, because the month.day label is written here first;
     * bindDate and bindTodaySignIn may then overwrite it with the "today" text.
     */
    override fun convert(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        holder.getTextView(R.id.tv_date)
            .text = DateUtils2.formatMonthDayDot(item.date)
        when (item.itemType) {
            ITEM_TYPE_NOT_STARTED -> {
                bindDate(holder, item)
            }
            ITEM_TYPE_PAST -> {
                bindPastSignIn(holder, item)
            }
            ITEM_TYPE_TODAY -> {
                bindTodaySignIn(holder, item)
            }
            ITEM_TYPE_FUTURE -> {
                bindFutureSignIn(holder, item)
            }
            ITEM_TYPE_DATE_ONLY -> {
                bindDate(holder, item)
            }
        }
    }

    /**
     * Looks for an exact match on signDays, not a threshold: with awards at 3 and 7 days, asking
     * for 5 returns null. A null award list also returns null, and if two entries share the same
     * day count, the first one in the list wins.
     */
    fun findAwardBySignDays(signDays: Int): ActivitySignInRuleBean.RuleInfoBean.ContinueSignAwardListBean? {
        val continueSignAwardList = ruleInfo.continueSignAwardList
        continueSignAwardList?.run {
            forEach {
                if (signDays == it.signDays) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Future rows are recycled views, so every property that a branch below may change is first
     * reset to the plain "sign" look; otherwise a holder last used for a coin row would keep its
     * 40dp width and missing background.
     */
    fun bindFutureSignIn(helper: XYBaseViewHolder, item: ActivitySignInBean) {
        val tvSignInTitle = helper.getTextView(R.id.tv_sign_in_title)
        val tvAward = helper.getTextView(R.id.tv_multiple_rewards)

        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
        tvSignInTitle.textColor = ContextCompat.getColor(tvSignInTitle.context, R.color.color_FFFAB285)
        tvSignInTitle.background = ContextCompat.getDrawable(tvSignInTitle.context, R.drawable.shape_oval_fff9f0)
        tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 30f).toInt()
        // Clearing the second line matters because it is only refilled when a streak award matches
        // this exact day.
        tvAward.text = ""

        val activityDetail = this.activityDetail
        val ruleInfo = this.ruleInfo

        // 每日签到奖励
        if (ruleInfo.perSignAward == 1) {
            // The per-day reward replaces the title text. Preferential and coin rewards also drop
            // the oval background and use a wider view; of the two widths set, the later 40dp
            // value is the one that stays.
            when (ruleInfo.perSignAwardType) {
                // 积分
                AWARD_TYPE_SCORE -> {
                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.add_score, ruleInfo.perSignIntegralCount)
                }

                // 抽奖
                AWARD_TYPE_LUCK_DRAW -> {
                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.luck_draw)
                }

                // 券
                AWARD_TYPE_VOUCHER -> {
                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.voucher)
                }

                // 优惠
                AWARD_TYPE_PREFERENTIAL -> {
                    tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                    tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.preferential_purchase)
                    tvSignInTitle.background = null
                }

                // 金币
                AWARD_TYPE_COIN -> {
                    tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                    tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.coin_num_format, ruleInfo.perSignCoinCount)
                    tvSignInTitle.background = null
                }
            }
        }

        // 连续签到或累计签到奖励
        if (ruleInfo.continueSignAward == 1) {

            // 今天到该日期的天数
            var i = DateUtils2.daysBetween(Calendar.getInstance().time, item.date)

            // Both branches use the same formula and differ only in whether the running count is
            // the unbroken streak or the cumulative total.
            val finalAwardBean = if (ruleInfo.continueSignType == CONTINUE_SIGN_TYPE_KEEP_ONLINE) {
                // 获取连续签到天数, 判断未来今天签到后是否达标
                val continuityDays: Int = activityDetail.continuityDays
                // The formula assumes every day until the item's date gets signed. It adds 1 for
                // today only if today is not yet signed: with a streak of 2, i = 3 and today
                // unsigned, it asks for the award at 2 + 3 + 1 = 6 days.
                findAwardBySignDays(continuityDays + i + (if (activityDetail.currentSign == 1) 0 else 1))
            } else {
                // 获取累计签到天数，判断未来今天签到后是否达标
                val cumulativeDays: Int = activityDetail.cumulativeDays
                findAwardBySignDays(cumulativeDays + i + (if (activityDetail.currentSign == 1) 0 else 1))
            }

            if (finalAwardBean != null) {
                // When there is no per-day reward, the streak reward takes over the title circle;
                // otherwise the title keeps the per-day reward and the streak reward goes on the
                // second line.
                val isFree = ruleInfo.perSignAward == 0
                when (finalAwardBean.awardType) {
                    // 积分
                    AWARD_TYPE_SCORE -> {
                        // This branch reads the adapter's context, while the title setup above
                        // reads the view's context; both are used only to look up string
                        // resources.
                        val text = context.getString(R.string.add_score, finalAwardBean.awardIntegralCount)
                        if (isFree) {
                            tvSignInTitle.text = text
                        } else {
                            tvAward.text = text
                        }
                    }
                    // 抽奖
                    AWARD_TYPE_LUCK_DRAW -> {
                        val text = context.getString(R.string.luck_draw)
                        if (isFree) {
                            tvSignInTitle.text = text
                        } else {
                            tvAward.text = text
                        }
                    }
                    // 券
                    AWARD_TYPE_VOUCHER -> {
                        val text = context.getString(R.string.voucher)
                        if (isFree) {
                            tvSignInTitle.text = text
                        } else {
                            tvAward.text = text
                        }
                    }
                    // 优惠
                    AWARD_TYPE_PREFERENTIAL -> {
                        val text = context.getString(R.string.preferential_purchase)
                        if (isFree) {
                            tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                            tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                            tvSignInTitle.text = text
                            tvSignInTitle.background = null
                        } else {
                            tvAward.text = text
                        }
                    }
                    // 金币
                    AWARD_TYPE_COIN -> {
                        if (isFree) {
                            val text = context.getString(R.string.coin_num_format, finalAwardBean.awardCoinCount)
                            tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                            tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                            tvSignInTitle.text = text
                            tvSignInTitle.background = null
                        } else {
                            // The second line uses the coin_num string, while the title uses
                            // coin_num_format; the two templates are laid out for different spots
                            // on the row.
                            tvAward.text = context.getString(R.string.coin_num, finalAwardBean.awardCoinCount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells today apart from other days by comparing the two dates as formatted strings, not as
     * raw timestamps, so two moments on the same formatted day both count as today.
     */
    fun bindDate(helper: XYBaseViewHolder, item: ActivitySignInBean) {
        val tvDate = helper.getTextView(R.id.tv_date)
        val startDate = item.date
        if (TextUtils.equals(DateUtils2.formatDateOnly(startDate), DateUtils2.formatDateOnly(Date(System.currentTimeMillis())))) {
            tvDate.text = helper.context.getString(R.string.today)
        } else {
            tvDate.text = DateUtils2.formatMonthDayDot(startDate)
        }
    }

    /**
     * A past day counts as signed only if its date is listed in the cycle whose start and end
     * strings match the activity's current cycle; sign lists of any other cycle are ignored.
     */
    fun bindPastSignIn(helper: XYBaseViewHolder, item: ActivitySignInBean) {
        val activityDetail = this.activityDetail
        val cycleList = activityDetail.cycleList
        var signed = false
        if (cycleList != null) {
            for (cycleBean in cycleList) {
                // The break below leaves only the inner date loop, so the outer loop still goes on
                // to check the remaining cycles.
                if (TextUtils.equals(activityDetail.currentStartDate, cycleBean.startDate) &&
                    TextUtils.equals(activityDetail.currentEndDate, cycleBean.endDate)
                ) {
                    cycleBean.signDateList?.let {
                        for (date in it) {
                            // The item date is formatted as yyyy-MM-dd before the comparison, so
                            // entries in signDateList must use that same text format to match.
                            if (TextUtils.equals(date, DateUtils2.formatDate(item.date, "yyyy-MM-dd"))) {
                                signed = true
                                break
                            }
                        }
                    }
                }
            }
        }
        // 有签到记录
        if (signed) {
            helper.showImageResource(R.id.iv_img, R.drawable.ic_past_signed_in)
            // 无签到记录
        } else {
            val ruleInfo = this.ruleInfo
            // Both bounds are strict: a date whose millis equal the parsed start or end value is
            // treated as outside the cycle, and so cannot be repaired.
            val isInCycle = item.date.time > DateUtils2.parseTimeMillis(activityDetail.currentStartDate) && (item.date.time < DateUtils2.parseTimeMillis(activityDetail.currentEndDate))
            // 在当前周期内 && 补签开启 && 补签次数上限 - 已补签次数 > 0 && （当前日期 - item.date）<= 补签天数范围
            val canSignIn = isInCycle &&
                    ruleInfo.repairSignOpen == 1 &&
                    ruleInfo.perDayIntegralRepairMaxCount - activityDetail.repairSignNum > 0 &&
                    DateUtils2.daysBetween(item.date, Calendar.getInstance().time) <= ruleInfo.repairSignRangeDays
            // Only this branch writes actionType; the signed and missed branches leave whatever
            // value the item already holds.
            if (canSignIn) {
                // 补签
                item.actionType = ACTION_SUPPLEMENTARY_SIGN_IN
                helper.showImageResource(R.id.iv_img, R.drawable.ic_supplementary_sign_in)
            } else {
                // 没签到
                helper.showImageResource(R.id.iv_img, R.drawable.ic_missing_sign_in)
            }
        }
    }

    /**
     * Today's row resets width and height to 30dp, along with the text, color and background,
     * before any reward branch runs, because the signed-in and reward branches each change some of
     * these.
     */
    fun bindTodaySignIn(helper: XYBaseViewHolder, item: ActivitySignInBean) {
        helper.getTextView(R.id.tv_date).text = context.getString(R.string.today)
        val tvSignInTitle = helper.getTextView(R.id.tv_sign_in_title)
        val tvAward = helper.getTextView(R.id.tv_multiple_rewards)

        tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 30F).toInt()
        tvSignInTitle.layoutParams.height = DensityUtils.dpToPx(tvSignInTitle.context, 30F).toInt()
        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
        tvSignInTitle.textColor = ContextCompat.getColor(tvSignInTitle.context, R.color.color_FFF88E41)
        tvSignInTitle.background = ContextCompat.getDrawable(tvSignInTitle.context, R.drawable.shape_oval_white)
        tvAward.text = ""
        val activityDetail = this.activityDetail
        // A currentSign of 0 means today is not yet signed, so the row offers sign-in; any other
        // value shows the signed-in drawable instead.
        if (activityDetail.currentSign == 0) {
            // markAsSignIn
            item.actionType = ACTION_SIGN_IN
            val ruleInfo = this.ruleInfo
            // 每日签到奖励
            if (ruleInfo.perSignAward == 1) {
                // Matches the future-row switch, except that the preferential and coin branches
                // here also switch the text to white.
                when (ruleInfo.perSignAwardType) {
                    // 积分
                    AWARD_TYPE_SCORE -> {
                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.add_score, ruleInfo.perSignIntegralCount)
                    }
                    // 抽奖
                    AWARD_TYPE_LUCK_DRAW -> {
                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.luck_draw)
                    }
                    // 券
                    AWARD_TYPE_VOUCHER -> {
                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.voucher)
                    }
                    // 优惠
                    AWARD_TYPE_PREFERENTIAL -> {
                        tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                        tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.preferential_purchase)
                        tvSignInTitle.textColor = ContextCompat.getColor(tvSignInTitle.context, R.color.white)
                        tvSignInTitle.background = null
                    }
                    // 金币
                    AWARD_TYPE_COIN -> {
                        tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                        tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.coin_num_format, ruleInfo.perSignCoinCount)
                        tvSignInTitle.textColor = ContextCompat.getColor(tvSignInTitle.context, R.color.white)
                        tvSignInTitle.background = null
                    }
                }
            }
            // 连续签到或累计签到奖励
            if (ruleInfo.continueSignAward == 1) {

                val finalAwardBean = if (ruleInfo.continueSignType == CONTINUE_SIGN_TYPE_KEEP_ONLINE) {
                    // 获取连续签到天数, 判断今天签到后是否达标
                    val continuityDays: Int = activityDetail.continuityDays
                    // Adding 1 counts today's pending sign-in: with a streak of 6, it asks for the
                    // award at exactly 7 days, so today shows that reward only if signing now
                    // reaches it.
                    findAwardBySignDays(continuityDays + 1)
                } else {
                    // 获取累计签到天数，判断今天签到后是否达标
                    val cumulativeDays: Int = activityDetail.cumulativeDays
                    findAwardBySignDays(cumulativeDays + 1)
                }

                if (finalAwardBean != null) {
                    // Same placement rule as on future rows: without a per-day reward the streak
                    // reward takes the title, otherwise it goes on the second line.
                    val isFree = ruleInfo.perSignAward == 0
                    when (finalAwardBean.awardType) {
                        // 积分
                        AWARD_TYPE_SCORE -> {
                            val text = context.getString(R.string.add_score, finalAwardBean.awardIntegralCount)
                            if (isFree) {
                                tvSignInTitle.text = text
                            } else {
                                tvAward.text = text
                            }
                        }
                        // 抽奖
                        AWARD_TYPE_LUCK_DRAW -> {
                            val text = context.getString(R.string.luck_draw)
                            if (isFree) {
                                tvSignInTitle.text = text
                            } else {
                                tvAward.text = text
                            }
                        }
                        // 券
                        AWARD_TYPE_VOUCHER -> {
                            val text = context.getString(R.string.voucher)
                            if (isFree) {
                                tvSignInTitle.text = text
                            } else {
                                tvAward.text = text
                            }
                        }
                        // 优惠
                        AWARD_TYPE_PREFERENTIAL -> {
                            val text = context.getString(R.string.preferential_purchase)
                            if (isFree) {
                                tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                                tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                                tvSignInTitle.text = text
                                tvSignInTitle.textColor = ContextCompat.getColor(tvSignInTitle.context, R.color.white)
                                tvSignInTitle.background = null
                            } else {
                                tvAward.text = text
                            }
                        }
                        // 金币
                        AWARD_TYPE_COIN -> {
                            // The string template is picked once here from isFree, so the title
                            // and the second line each get their own coin text.
                            val text = context.getString(if (isFree) R.string.coin_num_format else R.string.coin_num, finalAwardBean.awardCoinCount)
                            if (isFree) {
                                tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 50F).toInt()
                                tvSignInTitle.layoutParams.width = DensityUtils.dpToPx(tvSignInTitle.context, 40F).toInt()

                                tvSignInTitle.text = text
                                tvSignInTitle.textColor = ContextCompat.getColor(tvSignInTitle.context, R.color.white)
                                tvSignInTitle.background = null
                            } else {
                                tvAward.text = text
                            }
                        }
                    }
                }
            }
        } else {
            // Once today is signed, both texts are cleared so the signed-in drawable shows alone,
            // with no reward label on it.
            tvAward.text = ""
            tvSignInTitle.text = ""
            tvSignInTitle.background = ContextCompat.getDrawable(tvSignInTitle.context, R.drawable.ic_activity_signed_in)
        }
    }

}
