/*
 * Renders one comment per row: avatar, name, formatted time, child count, region, content, a
 * praise counter and up to two inline replies. The full convert binds everything through the three
 * bind helpers. The payload convert redraws only the praise counter, so a like can be shown
 * without reloading the avatar or rebuilding the replies. In flat mode the row shows whom it
 * answers and no nested replies. In normal mode it previews the first two children and a total
 * line. Clicks on the praise and reply views go to the caller's child-click listener.
 */
package adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import advert.DateUtils2

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData

import net.dravator.topics.R

class PostCommentAdapter(
    @JvmField val flat: Boolean = false /* true for a reply list: shows the reply target, no nested replies */,
    @JvmField val commentName: String = "" /* Comment Author name */) : BaseQuickAdapter<PostCommentData, BaseViewHolderKt>(R.layout.sc_item_post_comment) {

    companion object {
        /**
         * Int payload for notifyItemChanged that asks the payload convert to redraw only the
         * praise counter.
         */
        const val PRAISE_PAYLOAD = 666
    }

    init {
        // Registers these views so their taps reach the adapter's child-click listener; the reply
        // views can only be tapped when bindReplies shows them.
        addChildClickViewIds(R.id.sc_tv_praise, R.id.sc_tv_reply_first, R.id.sc_tv_reply_second, R.id.sc_tv_reply_more)
    }

    override fun convert(holder: BaseViewHolderKt, item: PostCommentData) {
        Glide.with(context).load(item.headImage).placeholder(R.drawable.ic_user_default).into(holder.getView<ImageView>(R.id.sc_iv_head))
        holder.setText(R.id.sc_tv_name, item.userName)
        holder.setText(R.id.sc_tv_time, DateUtils2.formatTime(item.createtime))
        // A count of zero or below leaves the label empty instead of showing "0".
        holder.setText(R.id.sc_tv_child_num, if (item.commentCount > 0) item.commentCount.toString() else "")

        val region = item.region
        // The region label is hidden for a null or empty region, so stale text from a recycled row
        // is never shown.
        if (region.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_comment_ip, false)
        } else {
            holder.setVisible(R.id.tv_comment_ip, true)
            holder.setText(R.id.tv_comment_ip, region)
        }

        bindContent(holder, item)
        bindPraise(holder, item)
        bindReplies(holder, item)

    }

    /**
     * Each payload is cast to Int, so callers must pass only Int payloads here. Only
     * PRAISE_PAYLOAD triggers work, and the loop stops at the first one, so a batch with repeated
     * praise payloads redraws once.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostCommentData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            when (payload as Int) {
                PRAISE_PAYLOAD -> {
                    bindPraise(holder, item)
                    break
                }
            }
        }
    }

    private fun bindContent(kt: BaseViewHolderKt, data: PostCommentData) {
        val replyName = data.replyName
        // The "reply to" prefix is added only in flat mode, when a target exists and it differs
        // from commentName; a reply aimed at that author shows plain content.
        if (flat && !TextUtils.isEmpty(replyName) && !TextUtils.equals(replyName, commentName)) {
            val builder = SpannableStringBuilder()
            builder.append(context.getString(R.string.string_reply)).append(replyName).append("：").append(data.content)
            // Colours from index 2 up to, but not including, replyName.length + 3, so it matches
            // the name and the full-width colon only when the reply string is two characters long.
            // For example, a 4-character name sits at indices 2–5 and the colon at 6, and the span
            // [2, 7) covers both.
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)), 2, replyName.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            kt.setText(R.id.sc_tv_content, builder)
        } else {
            kt.setText(R.id.sc_tv_content, data.content)
        }
    }

    private fun bindPraise(kt: BaseViewHolderKt, data: PostCommentData) {
        val view = kt.getView<TextView>(R.id.sc_tv_praise)
        view.text = data.praiseCount.toString()
        // A stored praise record for key 4 and this comment's id selects the filled icon; with no
        // record the outline icon is used.
        if (AppDataBase.getInstance(view.context).praiseDao().query(4, data.id) != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.context, R.drawable.sc_ic_post_comment_praise_selected), null, null, null)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.context, R.drawable.sc_ic_post_comment_praise_normal), null, null, null)
        }
    }

    private fun bindReplies(kt: BaseViewHolderKt, data: PostCommentData) {
        val listReply = data.childrenComment
        // Flat rows and comments without children hide the whole reply block and return early.
        if (flat || listReply.isNullOrEmpty()) {
            kt.setGone(R.id.sc_ll_reply, true)
            return
        }
        kt.setGone(R.id.sc_ll_reply, false)
        val first = listReply[0]
        kt.setText(R.id.sc_tv_reply_first, buildReplyText(first))
        val tvSecond = kt.getView<TextView>(R.id.sc_tv_reply_second)
        val tvMore = kt.getView<TextView>(R.id.sc_tv_reply_more)
        // With one child, the second reply line and the "more" line are hidden. With two or more,
        // the second child is shown. The "more" line appears only when commentCount exceeds 2,
        // e.g. 5 fills the total-count string with 5.
        if (listReply.size == 1) {
            tvSecond.visibility = View.GONE
            tvMore.visibility = View.GONE
        } else {
            tvSecond.visibility = View.VISIBLE
            val second = listReply[1]
            tvSecond.text = buildReplyText(second)
            if (data.commentCount > 2) {
                tvMore.visibility = View.VISIBLE
                tvMore.text = String.format(context.getString(R.string.string_child_total), data.commentCount)
            } else {
                tvMore.visibility = View.GONE
            }
        }
    }

    /**
     * Builds "user reply-word target：content" and substitutes empty text for null parts. Only the
     * leading user name is coloured, and the span is [0, 0) when userName is null.
     */
    private fun buildReplyText(data: PostCommentData): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(data.userName ?: "").append(" ").append(context.getString(R.string.sc_string_post_comment_reply)).append(" ")
                .append(data.replyName ?: "").append("：")
                .append(data.content ?: "")
        sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)), 0, data.userName?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }
}
