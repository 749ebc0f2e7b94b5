/*
 * Adapter for comment lists in which every row gets the same view type: the current commentMode,
 * which callers set through setCommentMode before binding. The constructor registers each type
 * constant with a layout and a holder class. The five 1x types go with the CommentBean praise
 * payload and the five 2x types with the MNewsCommentResponse one. A payload bind only updates the
 * praise count, icon and text color in place, and any other bind is passed to the full
 * two-argument bind. Listeners, praiseEnabled, showReplyCount and isComment are held here and
 * exposed through getters.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MNewsCommentChildHolder;
import com.dravator.basic.core.holder.MNewsCommentDetailHolder;
import com.dravator.basic.core.holder.MNewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import click.guard.StringUtils2;

import java.util.List;

/**
 * 评论列表适配器，条目类型由 commentMode 决定
 */
public class CommentAdapter2<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    /**
     * Plain comment types, registered in the constructor. resolveItemType returns commentMode, so
     * commentMode is expected to equal one of these or one of the 2x values below.
     */
    public static final int TYPE_NEWS_COMMENT = 11;
    public static final int TYPE_NEWS_CHILD_COMMENT = 12;
    public static final int TYPE_NEWS_COMMENT_DETAIL = 13;
    public static final int TYPE_NEWS_POP_COMMENT = 14;
    public static final int TYPE_NEWS_POP_CHILD_COMMENT = 15;

    /**
     * Equals the value that setPraiseEnabled compares with, although that method uses the literal
     * 1.
     */
    public static final int PRAISE_ENABLED = 1;

    /**
     * Counterparts of the 1x types, registered with the M holder classes. The payload bind treats
     * their rows as MNewsCommentResponse.
     */
    public static final int TYPE_M_NEWS_COMMENT = 21;
    public static final int TYPE_M_NEWS_CHILD_COMMENT = 22;
    public static final int TYPE_M_NEWS_COMMENT_DETAIL = 23;
    public static final int TYPE_M_NEWS_POP_COMMENT = 24;
    public static final int TYPE_M_NEWS_POP_CHILD_COMMENT = 25;

    /**
     * Used as the view type and, as text, as the item key for every row. Its default of 0 is not a
     * registered type, so a mode must be set before rows are created.
     */
    public int commentMode;

    /**
     * 是否允许点赞操作, 默认否
     */
    public boolean praiseEnabled;

    /**
     * Payload codes read by onBindViewHolder. PAYLOAD_PRAISE casts the row item to CommentBean and
     * PAYLOAD_PRAISE_M casts it to MNewsCommentResponse, so the code must match the list's item
     * type or the cast throws.
     */
    public static final int PAYLOAD_PRAISE = 1;
    public static final int PAYLOAD_PRAISE_M = 2;

    /**
     * Row callbacks that receive the adapter position and the CommentBean. Only the long-click has
     * an empty default, so implementers must supply the other two.
     */
    public interface CommentListener {
        void onReplyClick(int position, CommentBean comment);
        void onPraiseClick(int position, CommentBean comment);
        default void onItemLongClick(int position, CommentBean comment) {}
    }

    /**
     * Every method has an empty default, so a caller overrides only the events it needs.
     */
    public interface MCommentListener {
        default void onReplyClick(int position, MNewsCommentResponse comment) {}
        default void onPraiseClick(int position, MNewsCommentResponse comment) {}
        default void onContentClick(int position, MNewsCommentResponse comment) {}
        default void onExpand(int position, MNewsCommentResponse comment) {}
    }


    public CommentListener commentListener;
    public MCommentListener mCommentListener;

    /**
     * Not matched by the switch in onBindViewHolder, so there it falls to the default branch and
     * changes nothing.
     */
    public static final int PAYLOAD_REFRESH = 3;

    public CommentAdapter2(Context context) {
        super(context);
        // Each call pairs a type with a layout and a holder class. The detail types reuse
        // item_news_comment with a different holder. Inline child rows use
        // item_news_child_comment_coll, while pop child rows use item_news_child_comment.
        registerHolder(TYPE_NEWS_COMMENT, R.layout.item_news_comment, NewsCommentHolder.class);
        registerHolder(TYPE_NEWS_CHILD_COMMENT, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
        registerHolder(TYPE_NEWS_COMMENT_DETAIL, R.layout.item_news_comment, NewsCommentDetailHolder.class);
        registerHolder(TYPE_NEWS_POP_COMMENT, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
        registerHolder(TYPE_NEWS_POP_CHILD_COMMENT, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);
        registerHolder(TYPE_M_NEWS_COMMENT, R.layout.item_news_comment, MNewsCommentHolder.class);
        registerHolder(TYPE_M_NEWS_CHILD_COMMENT, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
        registerHolder(TYPE_M_NEWS_COMMENT_DETAIL, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
        registerHolder(TYPE_M_NEWS_POP_COMMENT, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
        registerHolder(TYPE_M_NEWS_POP_CHILD_COMMENT, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the full bind runs through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, so if several notifications are merged into one
            // bind, the later codes are ignored. The cast to int unboxes, and a payload that is
            // not an Integer throws ClassCastException.
            Object o = payloads.get(0);
            // 局部刷新：点赞数变化
            int payload = (int) o;
            // Read once and used both as the tint of the selected icon and as the text color.
            int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
            switch (payload) {
                case PAYLOAD_PRAISE:
                    TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
                    CommentBean comment = (CommentBean) getItem(position);
                    tvPraise.setText(StringUtils2.formatCount(comment.getPraiseNum()));
                    Drawable drawable;
                    // Only 0 means not praised. Any other value, such as 1 or 2, takes the
                    // selected icon and theme color.
                    if (comment.getIsPraise() == 0){
                        //未点赞
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
                        tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
                    }else {
                        //已点赞
                        drawable=ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
                        // ContextCompat.getDrawable is nullable, so the tint is applied only when
                        // a drawable exists. SRC_ATOP recolors the icon's opaque pixels with the
                        // theme color.
                        if (drawable != null) {
                            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                        }
                        tvPraise.setTextColor(themeColor);

                    }
                    // Puts the icon at the start with its intrinsic size. A null drawable leaves
                    // no icon.
                    tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                    break;
                // Same steps as PAYLOAD_PRAISE, with the item read as MNewsCommentResponse.
                case PAYLOAD_PRAISE_M:
                    TextView tvPraiseM = (TextView) holder.findView(R.id.tv_comment_praise);
                    MNewsCommentResponse commentM = (MNewsCommentResponse) getItem(position);
                    tvPraiseM.setText(StringUtils2.formatCount(commentM.getPraiseNum()));
                    Drawable drawableM;
                    if (commentM.getIsPraise() == 0){
                        //未点赞
                        drawableM = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
                        tvPraiseM.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
                    }else {
                        //已点赞
                        drawableM=ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
                        if (drawableM != null) {
                            drawableM.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                        }
                        tvPraiseM.setTextColor(themeColor);

                    }
                    tvPraiseM.setCompoundDrawablesWithIntrinsicBounds(drawableM,null,null,null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getItemKey(T data) {
        // The data is ignored, so every row has the same key, such as "14" in mode 14. This is why
        // getPopHolder can pass null.
        return String.valueOf(commentMode);
    }

    @Override
    public int resolveItemType(T data) {
        return commentMode;
    }

    /** Whether comment detail rows show their reply count; on unless a caller turns it off. */
    public boolean showReplyCount = true;

    public boolean isShowReplyCount() {
        return showReplyCount;
    }

    public boolean isPraiseEnabled() {
        return praiseEnabled;
    }

    /**
     * Looks up the holder for the pop comment type under the current key and casts it. With
     * another mode active, the key differs from the one under type 14.
     */
    public NewsCommentPopHolder getPopHolder(){
        return (NewsCommentPopHolder) findHolder(TYPE_NEWS_POP_COMMENT, getItemKey(null));
    }

    public NewsMCommentPopHolder getMPopHolder(){
        return (NewsMCommentPopHolder) findHolder(TYPE_M_NEWS_POP_COMMENT, getItemKey(null));
    }

    public CommentListener getCommentListener() {
        return commentListener;
    }

    public MCommentListener getMCommentListener() {
        return mCommentListener;
    }

    public int getCommentMode() {
        return commentMode;
    }

    /**
     * Maps 1 to true and any other value, such as 0, 2 or -1, to false.
     */
    public void setPraiseEnabled(int praise) {
        this.praiseEnabled = praise == 1;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setMCommentListener(MCommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public void setCommentMode(int commentMode) {
        this.commentMode = commentMode;
    }

    /** 1 while the piece takes comments (replies); 0 closes them. */
    public int isComment = 1;

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }
}
