package com.ixbero.rtc.view.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixbero.rtc.R;
import com.ixbero.rtc.net.socket.message.RtcUser;
import com.ixbero.rtc.util.LogoUtil;

import java.util.List;

import org.webrtc.sdk.SophonSurfaceView;

/**
 * The people of a call in the strip under the main screen, one item each: their video when it is
 * on (never in a voice call, callType 1), else their head picture or the first character of their
 * name, their name and whether their mic is off. The item on the main screen is marked.
 */
public class ChartUserAdapter extends BaseQuickAdapter<ChatUser, BaseViewHolder> {

    private final int callType;
    private int selectPreviewPosition = -1;

    public ChartUserAdapter(int callType) {
        super(R.layout.rtc_item_chat_user);
        this.callType = callType;
    }

    public int getSelectPreviewPosition() {
        return selectPreviewPosition;
    }

    public void setSelectPreviewPosition(int position) {
        this.selectPreviewPosition = position;
    }

    public ChatUser getUserData(int position) {
        return position >= 0 && position < getData().size() ? getData().get(position) : null;
    }

    /** The list's item of this user, or a new one (not yet in the list) when there is none. */
    public ChatUser createDataIfNull(String userId) {
        int index = indexOf(userId);
        if (index >= 0) {
            return getData().get(index);
        }
        ChatUser user = new ChatUser();
        user.setUserId(userId);
        return user;
    }

    /** Puts the user in place of the item with the same id, or adds it at the end. */
    public void updateData(ChatUser user, boolean notify) {
        int index = indexOf(user.getUserId());
        if (index >= 0) {
            getData().set(index, user);
        } else {
            getData().add(user);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void removeData(String userId, boolean notify) {
        int index = indexOf(userId);
        if (index < 0) {
            return;
        }
        getData().remove(index);
        if (selectPreviewPosition == index) {
            selectPreviewPosition = -1;
        } else if (selectPreviewPosition > index) {
            selectPreviewPosition--;
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void updateDataAudioMute(String userId, boolean isMute) {
        int index = indexOf(userId);
        if (index >= 0) {
            getData().get(index).setOpenVoiceStream(!isMute);
            notifyDataSetChanged();
        }
    }

    public void updateDataVideoMute(String userId, boolean isMute) {
        int index = indexOf(userId);
        if (index >= 0) {
            ChatUser user = getData().get(index);
            user.setOpenVideoStream(!isMute);
            notifyDataSetChanged();
        }
    }

    /** The names and head pictures that the room socket reports for its members. */
    public void updateUserInfo(List<RtcUser> users) {
        for (RtcUser rtcUser : users) {
            int index = indexOf(rtcUser.getUserId());
            if (index >= 0) {
                ChatUser user = getData().get(index);
                user.setUserName(rtcUser.getName());
                user.setUserHead(rtcUser.getIcon());
            }
        }
        notifyDataSetChanged();
    }

    public int indexOf(String userId) {
        List<ChatUser> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getUserId(), userId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatUser user) {
        FrameLayout videoContainer = holder.getView(R.id.rtc_fl_chat_user_video);
        ImageView ivHead = holder.getView(R.id.rtc_iv_chat_user_head);
        TextView tvHead = holder.getView(R.id.rtc_tv_chat_user_head);
        holder.setText(R.id.rtc_tv_chat_user_name, user.getUserName());
        holder.setGone(R.id.rtc_iv_chat_user_mute, user.isOpenVoiceStream());
        holder.itemView.setBackgroundResource(holder.getLayoutPosition() == selectPreviewPosition
                ? R.drawable.rtc_bg_chat_user_selected : 0);

        videoContainer.removeAllViews();
        SophonSurfaceView surface = user.getCameraSurface();
        // A video view shows in one place: one that the main screen holds stays there.
        if (callType != 1 && user.isOpenVideoStream() && surface != null && surface.getParent() == null) {
            videoContainer.addView(surface, new FrameLayout.LayoutParams(-1, -1));
            surface.setZOrderMediaOverlay(true);
            ivHead.setVisibility(View.GONE);
            tvHead.setVisibility(View.GONE);
        } else {
            LogoUtil.setLogo(getContext(), user.getUserHead(), user.getUserName(), tvHead, ivHead);
        }
    }
}
