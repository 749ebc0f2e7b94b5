/*
 * Shows a live chat-room message stream of at most 100 rows. addData appends each incoming message
 * and drops the oldest once 100 are held. It accepts nothing more after a type-14 message, which
 * bindMessage shows as the live show ending. convertItem resets the row's text and colour, then
 * sets type -1, mute and unmute notices directly and hands every other type to bindMessage.
 * bindMessage builds spanned text with bindNameText or bindGiftText, colouring the sender name
 * from a six-colour cycle over the row position. Touch events on each row are forwarded to the
 * ChatMessageListener as an auto-scroll on/off state.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import click.guard.AppContext;
import span.UrlImageSpan;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ChatRoomMsgBean;
import com.dravator.basic.dao.model.others.XYMsgBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageAdapter extends BaseListAdapter<ChatRoomMsgBean, ChatMessageAdapter.ChatViewHolder> {
    /**
     * Set when a type-14 message is added; from then on addData ignores every message, and nothing
     * in this adapter sets it back to false.
     */
    public boolean liveEnded = false;

    public ChatMessageAdapter(Context context, List<ChatRoomMsgBean> data) {
        super(context, data);
    }

    /**
     * Receives touch state from handleTouch. It is set through setListener and may be null, which
     * handleTouch checks before each call.
     */
    public ChatMessageListener listener2;

    @Override
    public int getLayoutId() {
        return R.layout.al_msg_item;
    }

    @Override
    public int getItemCount() {
        // Matches the limit addData keeps; if the list ever holds more than 100 entries, only the
        // first 100 are shown.
        return items == null ? 0 : Math.min(items.size(), 100);
    }


    @Override
    public void addData(ChatRoomMsgBean data) {
        if (liveEnded) {
            return;
        }

        // Evicts the oldest message first: with 100 held, adding one removes the head, so the size
        // stays at 100.
        if (items.size() >= 100) {
            items.remove(items.get(0));
        }

        items.add(data);
        // A full refresh is used because a removal at the top and an append at the end can happen
        // in the same call.
        notifyDataSetChanged();

        // The end message itself is still stored and shown; the flag only blocks the messages that
        // follow it.
        if (data.getMsgType() == 14) {
            liveEnded = true; // 直播结束
        }
    }

    @Override
    public void convertItem(@NonNull ChatViewHolder holder, ChatRoomMsgBean item, int position) {
        // Views are recycled, so the color and text are reset before each type applies its own.
        ChatViewHolder.getContentView(holder).setTextColor(context.getResources().getColor(R.color.white));
        ChatViewHolder.getContentView(holder).setText("");
        // Type -1 shows the raw msg text with no sender name.
        if (item.getMsgType() == -1) {
            ChatViewHolder.getContentView(holder).setText(item.getMsg());
            ChatViewHolder.getContentView(holder).setTextColor(Color.parseColor("#FFC467"));
        } else if (item.getMsgType() == 12) {
            // With no extend data the row keeps the empty text set above, so it shows blank.
            if (item.getDetail().getExtend() != null) {
                ChatViewHolder.getContentView(holder)
                        .setText(item.getDetail().getExtend().getUserName() + " 被主播禁言");
                ChatViewHolder.getContentView(holder).setTextColor(Color.parseColor("#E05151"));
            }
        } else if (item.getMsgType() == 19) {
            if (item.getDetail().getExtend() != null) {
                ChatViewHolder.getContentView(holder)
                        .setText(item.getDetail().getExtend().getUserName() + " 被主播解除禁言");
                ChatViewHolder.getContentView(holder).setTextColor(Color.parseColor("#309B7E"));
            }
        } else {// 其他消息
            ChatViewHolder.getContentView(holder).setTextColor(Color.parseColor("#FFFFFF"));
            // White is the base colour here; bindGiftText later overrides it for gift rows.
            bindMessage(holder, item, position);
        }

        // 触摸事件
        holder.itemView.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    // 统一处理触摸事件
    private boolean handleTouch(View v, MotionEvent event) {
        //输出当前的event的状态
        Log.d("TAG", event.getAction() + "---------");
        // DOWN and MOVE report false and UP reports true; other actions, such as CANCEL, report
        // nothing, so the listener keeps the last state it received.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (listener2 != null) {
                listener2.onTouchState(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener2 != null) {
                listener2.onTouchState(true);
            }
        }
        // Returning false leaves the event unconsumed, so the item view's own touch handling still
        // runs.
        return false;
    }

    public final int getSenderColor(int position) {
        int color; // 遍历颜色
        // Cycles through six colours by position, so position 7 gives 7 % 6 = 1, which is
        // colorSendName1. A negative position gives a negative remainder, for example -1, and
        // falls to the default colour.
        switch (position % 6) {
            case 0:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName);
                break;
            case 1:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName1);
                break;
            case 2:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName2);
                break;
            case 3:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName3);
                break;
            case 4:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName4);
                break;
            case 5:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName5);
                break;
            default:
                color = AppContext.getApp().getResources().getColor(R.color.colorSendName);
                break;
        }
        return color;
    }

    @Override
    public ChatViewHolder createHolder(View v) {
        return new ChatViewHolder(v);
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        public static TextView getContentView(ChatViewHolder holder) {
            return holder.contentView;
        }

        public TextView contentView;


        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * A name longer than 10 characters keeps its first and last 5 characters around "...", so
     * "abcdefghijkl" becomes "abcde...hijkl". A name of exactly 10 characters is returned
     * unchanged.
     */
    public final String shortenName(String name) {
        if (name.length() > 10) {
            return name.substring(0, 5) + "..." + name.substring(name.length() - 5, name.length());
        }
        return name;
    }

    /**
     * 绑定消息如：关注主播等提示
     */
    public final void bindNameText(@NonNull ChatViewHolder holder,
                              @NonNull String name, @NonNull String msg,
                              int position) {
        // Callers pass the name with its trailing separator already attached, so the coloured span
        // covers the name and that separator, and the message follows two spaces later.
        SpannableString spannableString = new SpannableString(name + "  " + msg);
        spannableString.setSpan(new ForegroundColorSpan(getSenderColor(position)),
                0, name.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ChatViewHolder.getContentView(holder).setText(spannableString);
    }

    public final void bindGiftText(@NonNull ChatViewHolder holder,
                              @NonNull String name, @NonNull String msg,
                              @NonNull String imgUrl,
                              int position) {
        // Sets the colour of the message text for gift rows; the name range keeps its own span
        // colour on top of it.
        ChatViewHolder.getContentView(holder).setTextColor(Color.parseColor("#F8CC37"));

        // 拼接昵称和消息
        String displayText = name + "  " + msg;

        // 创建 SpannableString
        SpannableString spannableString = new SpannableString(displayText);

        // 为昵称部分设置颜色
        spannableString.setSpan(
                new ForegroundColorSpan(getSenderColor(position)),
                0, // 起始位置
                name.length(), // 结束位置
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE // 不包含起始、包含结束索引的 span
        );

        // 匹配并替换 ★ 为图片
        Pattern pattern = Pattern.compile("★");
        // Every "★" in the joined text becomes an image span loading imgUrl into this TextView,
        // including any star that appears in the sender name.
        Matcher matcher = pattern.matcher(displayText);

        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            UrlImageSpan imageSpan =
                    new UrlImageSpan(imgUrl, ChatViewHolder.getContentView(holder));
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置到 TextView
        ChatViewHolder.getContentView(holder).setText(spannableString);
    }

    /**
     * Stores the listener in listener2, the field that handleTouch reads.
     */
    public void setListener(ChatMessageListener listener) {
        listener2 = listener;
    }

    public interface ChatMessageListener {
        void onTouchState(boolean isAutoScroll);
    }

    public final void bindMessage(@NonNull ChatViewHolder holder, ChatRoomMsgBean item, int position) {


        // Types not listed below leave the row with the empty text from convertItem's reset. Types
        // 6, 7, 14, 17 and 18 use fixed text and need no extend data.
        switch (item.getMsgType()) {
            case 0:
                if (item.getDetail().getExtend() != null) {
                    bindNameText(holder,
                            item.getDetail().getExtend().getUserName() + "：",
                            item.getMsg(),
                            position);
                }
                break;
            case 10:
                if (item.getDetail().getExtend() != null) {
                    bindNameText(holder,
                            item.getDetail().getExtend().getUserName() + " ",
                            item.getMsg(),
                            position);
                }
                break;
            case 11:
                if (item.getDetail().getExtend() != null) {
                    bindNameText(holder,
                            item.getDetail().getExtend().getUserName() + " ",
                            "关注了主播",
                            position);
                }
                break;
            case 15:
                XYMsgBean.DetailBean.ExtendBean extendBean = item.getDetail().getExtend();
                if (extendBean != null) {
                    // A count of zero or below is shown as 1, so count 0 gives "x1" and count 3
                    // gives "x3". The star marks the spot that bindGiftText replaces with the gift
                    // icon.
                    int num = extendBean.getPresentNum() > 0 ? extendBean.getPresentNum() : 1;
                    String gitMsg = "送出" + extendBean.getPresentName() + " ★ x" + num;
                    bindGiftText(holder,
                            extendBean.getUserName() + ":",
                            gitMsg,
                            extendBean.getIconUrl(),
                            position);
                }
                break;
            case 6:
                bindNameText(holder,
                        "管理员：", "直播间已开启全体禁言",
                        position);
                break;
            case 7:
                bindNameText(holder,
                        "管理员：", "直播间全体禁言已被解除",
                        position);
                break;
            case 17: // 主播离开一下，马上回来
                bindNameText(holder,
                        "主播离开一下，马上回来", "",
                        position);
                break;
            case 18: // 主播回来啦，视频马上恢复
                bindNameText(holder,
                        "主播回来啦，视频马上恢复", "",
                        position);
                break;
            case 14:
                bindNameText(holder,
                        "直播结束", "",
                        position);
                break;
        }
    }
}
