/*
 * Shows one feedback entry received as the "feedback" Parcelable. It shows a reply-status label
 * and colour, the reply text or a no-reply placeholder, the title and time, and a three-column
 * grid of attachments. Tapping an attachment opens a media preview. initBundle must fill
 * feedbackData before initData reads it. With no entry, the text views receive null.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import adapter.FeedbackAttachAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityFeedbackDetailBinding
import com.blankj.utilcode.util.StringUtils
import decoration.SpaceItemDecoration
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/me/FeedBackDetailActivity")
class FeedBackDetailActivity : BaseTitleActivity<ActivityFeedbackDetailBinding>() {

    var feedbackData: FeedbackBean? = null

    override fun initBundle(bundle: Bundle?): Boolean {
        // A null bundle or a missing key leaves feedbackData null.
        feedbackData = bundle?.getParcelable("feedback")
        return super.initBundle(bundle)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.apply {
            val replyStatus = feedbackData?.replyStatus
            // Status 1 and 0 each get their own text and colour. Null or any other value leaves
            // tvStatus as the layout defines it.
            if (replyStatus != null && replyStatus == 1) {
                // 已回复
                tvStatus.text = tvStatus.context.getString(R.string.me_reply)
                tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_003CA0))
            } else if (replyStatus != null && replyStatus == 0) {
                // 未回复
                tvStatus.text = tvStatus.context.getString(R.string.me_not_reply)
                tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_FF5600))
            }
            // A null or empty reply shows both placeholder views. The else branch only sets text,
            // so the placeholders stay as the layout defines them.
            if (StringUtils.isEmpty(feedbackData?.replyContent)) {
                // 暂无回复内容
                tvNoReply.visibility = View.VISIBLE
                ivNoReply.visibility = View.VISIBLE
            } else {
                tvReplyContain.text = feedbackData?.replyContent
            }
            tvTitle.text = feedbackData?.content
            tvTime.text = feedbackData?.createtime

            val attachList = feedbackData?.attachList

            // Without attachments, the recycler view gets no layout manager or adapter and stays
            // empty.
            if (!attachList.isNullOrEmpty()) {
                // 有附件
                val attachmentAdapter = FeedbackAttachAdapter().apply {
                    setList(attachList)
                    setOnItemClickListener { adapter, view, position ->
                        val listPath = ArrayList<String>()
                        for (feedbackAttachBean in attachList) {
                            feedbackAttachBean.path?.let {
                                listPath.add(it)
                            }
                        }
                        ARouter.getInstance().build("/topics/MediaPreviewActivity")
                            .withStringArrayList("MEDIA_LIST", listPath)
                            .withInt("SELECT_INDEX", position)
                            .navigation()
                    }
                }
                recyclerViewImage.apply {
                    // Three columns with a 4 dp spacing decoration.
                    layoutManager = GridLayoutManager(context, 3)
                    addItemDecoration(
                        SpaceItemDecoration(
                            SizeUtils.dp2px(4f)
                        )
                    )
                    adapter = attachmentAdapter
                }
            }

        }

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle(R.string.m_string_feedback)
        // The left button, given 0 and the back icon, closes this screen.
        titleBar.setLeftButton(0, R.drawable.ic_back_black) {
            finish()
        }
        // New FrameLayout params replace the divider's own, setting full width and a height of 2
        // raw pixels, not dp.
        titleDivider.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            2
        )
    }
}
