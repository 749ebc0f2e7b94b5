package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.TtsManager;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter2;
import audioplayer.AudioPlayerManager;
import auth.UserSession;
import comment.CommentPresenter;
import config.PageConstants;
import com.dravator.basic.dao.db.FollowDao;
import advert.IntegralHelper;
import payment.PayManager;
import statistics.StatisticsManager;
import click.guard.DensityUtil2;
import click.guard.DensityUtils;
import click.guard.FileUtils;
import click.guard.ImageLoader;
import click.guard.ThemeManager;
import click.guard.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements MediaContentDetailWrapper.View, CommentPresenter.CommentView, CommentPresenter.CommentReplyCallback, OnRefreshLoadMoreListener, CommentPresenter.CommentDetailView {

    /**
     * Its measured height is subtracted from the container height in getReadProgress to get the
     * visible body height.
     */
    @BindView(R2.id.appbar_layout)
    public AppBarLayout appbar_layout;
    /**
     * Hosts the body fragment when linkType is 0; its height plus 120dp marks where the comment
     * area starts for scroll tracking.
     */
    @BindView(R2.id.frame_layout)
    public FrameLayout frameLayout;
    @BindView(R2.id.rl_news_container)
    public RelativeLayout rl_news_container;
    /**
     * Made visible and played in doPraise each time a new praise is sent.
     */
    @BindView(R2.id.lottie_animation_view)
    public LottieAnimationView lottieAnimationView;
    /**
     * Hosts the body fragment when linkType is anything other than 0, and is hidden otherwise by
     * showContentFragment.
     */
    @BindView(R2.id.link_frame_layout)
    public FrameLayout linkFrameLayout;
    /**
     * Receives the supporters' avatar urls from refreshRewardView.
     */
    @BindView(R2.id.appreciates_layout)
    public AppreciatesLayout appreciates_layout;
    @BindView(R2.id.appreciates_tv)
    public TextView appreciates_tv;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    /**
     * Share button in the title bar; it is hidden whenever the detail request fails and shown
     * again when detail arrives.
     */
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    /**
     * Switches between the static headset drawable and an animated playing drawable, depending on
     * whether the shared player is on this article.
     */
    @BindView(R2.id.ic_audio)
    public ImageButton icAudio;
    @BindView(R2.id.bottom_bar)
    public BottomBar mBottomBar;
    /**
     * Made visible by refreshRewardView only when the article has at least one supporter.
     */
    @BindView(R2.id.base_appreciates_layout)
    public LinearLayout base_appreciates_layout;
    @BindView(R2.id.tv_reward)
    public TextView tv_reward;
    /**
     * Shown only when the article accepts rewards and the app's pay ability is non-zero, and
     * decided only after the web page has finished loading.
     */
    @BindView(R2.id.rl_reward)
    public RelativeLayout rl_reward;

    /**
     * 正文区
     */
    @BindView(R2.id.scroll_view)
    public CustomerScrollView scrollView;

    /**
     * Placeholder for an empty comment list; the code keeps it and recyclerViewComment mutually
     * exclusive.
     */
    @BindView(R2.id.tv_no_comment)
    public TextView tvNoComment;
    @BindView(R2.id.recycler_view_comment)
    public LRecyclerView recyclerViewComment;

    /**
     * 评论区
     */
    @BindView(R2.id.rl_comment_layout)
    public LinearLayout rlCommentLayout;

    /***
     * 文章详情文本加载
     */
    @BindView(R2.id.empty_layout)
    public EmptyLayout emptyLayout;
    /**
     * Drives comment paging; initData disables both refresh and load-more, and handleMComments
     * turns load-more on only after a non-empty page.
     */
    @BindView(R2.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Wraps commentAdapter, so adapter-level indexes must be translated through getAdapterPosition
     * before notifying it, as updateCommentPraise does.
     */
    public LRecyclerViewAdapter wrapperAdapter;

    /**
     * 评论开关
     */
    public int commentEnabled;

    /**
     * Largest scrollY seen in the body scroll view; getReadProgress divides it by the web view
     * height.
     */
    public double maxScrollY;

    /**
     * Null until the first detail response; initRewardPresenter replaces it on every response,
     * which is why the reward tap checks it for null.
     */
    public PayManager rewardPresenter;

    /**
     * Attached to the shared player from several places; it only changes icAudio, and on start or
     * begin it animates the icon only when the playing item's id equals this article's id.
     */
    public ListAudioPlayer.AudioStateListener audioListener = new ListAudioPlayer.AudioStateListener() {
        @Override
        public void onStart() {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
            // The play position must lie inside the play list before get is called; for example,
            // size 3 with position 3 skips the lookup.
            if (listAudioPlayer.getPlayList() != null && ((listAudioPlayer.getPlayList().size()) > listAudioPlayer
                    .getPlayPosition())) {
                NewsItemBean newsItemBean = listAudioPlayer.getPlayList()
                        .get(listAudioPlayer.getPlayPosition());
                if (newsItemBean != null && TextUtils.equals(newsItemBean.getId(), mediaBean.getId())) {
                    updateAudioIcon();
                }
            }
        }

        @Override
        public void onPause() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onFinish() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onClose() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onBegin() {
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
                ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                if (listAudioPlayer.getPlayList() != null && ((listAudioPlayer.getPlayList().size()) > listAudioPlayer
                        .getPlayPosition())) {
                    NewsItemBean newsItemBean = listAudioPlayer.getPlayList()
                            .get(listAudioPlayer.getPlayPosition());
                    if (newsItemBean != null && TextUtils.equals(newsItemBean.getId(), mediaBean.getId())) {
                        updateAudioIcon();
                    }
                }
            }
        }
    };

    /**
     * Picks the dark or light animated drawable according to night mode; the leading argument is
     * handed to ImageLoader unchanged.
     */
    public final void updateAudioIcon() {
        if (ThemeManager.getInstance().isNightMode()) {
            ImageLoader.loadImage(8, activity, icAudio, R.drawable.gif_voice_playing_dark);
        } else {
            ImageLoader.loadImage(8, activity, icAudio, R.drawable.gif_voice_playing);
        }
    }

    /**
     * True once the body fragment has been shown from Intent data; cleared on a web error or a
     * link-type change so that handleContentDetail shows the body again, and while false a detail
     * failure shows the error layout.
     */
    public boolean contentLoaded;

    /**
     * Parsed from the "newsItemBean" extra; its id and contentId feed the detail, audio-text and
     * fragment requests, and requestContentDetail does nothing while it is null.
     */
    public NewsItemBean newsItemBean;

    /**
     * Starts as the Intent item's media bean and is replaced by the server copy in
     * handleContentDetail; most actions return early while it is null.
     */
    public MediaBean mediaBean;

    public MediaContentDetailWrapper.Presenter presenter;

    /**
     * 0 places the body inside the scroll view's frameLayout; any other value hides the scroll
     * view and uses linkFrameLayout.
     */
    public int linkType;

    /**
     * 评论总数量
     */
    public int commentCount;

    public CommentPresenter commentPresenter;
    public CommentAdapter2 commentAdapter;

    /**
     * Created lazily by showContentFragment and set back to null when the link type changes, so
     * that a new fragment is added to the other container.
     */
    public MediaNewsDetailFragment detailFragment;

    /**
     * Shows the network error page; the error layout's tap handler re-requests detail, and the
     * cleared flag lets the next response show the body again.
     */
    public void onWebViewPageError() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        contentLoaded = false;
    }

    /**
     * Latch so that only the first page-finish decides reward visibility; handleContentDetail
     * reads it to decide whether it must make that choice itself.
     */
    public boolean webPageFinished = false;

    public void onWebViewPageFinished() {
        if (!webPageFinished) {
            webPageFinished = true;
            if (mediaBean != null) {
                // Hides the reward row if either the article disallows rewards or paying is
                // unavailable; if mediaBean has not arrived yet, handleContentDetail makes this
                // choice later.
                if (mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
                    rl_reward.setVisibility(View.GONE);
                } else {
                    rl_reward.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Records the deepest scroll and sets the bottom bar's comment state to 1 once the viewport
     * bottom reaches the comment area. Example with linkType 0: screen 2000px, frameLayout 3000px,
     * and 120dp at density 3 is 360px, so the threshold is 3360; scrollY 1400 gives 3400, which
     * sets state 1, while scrollY 1300 sets state 0.
     */
    private void onContentScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        maxScrollY = Math.max(maxScrollY, scrollY);
        if ((scrollY + DensityUtils.getScreenHeight(this)) >= (linkType == 0 ?
                (frameLayout.getHeight() + DensityUtil2.dp2px(120F)) : linkFrameLayout.getHeight())) {
            mBottomBar.setCommentState(1, commentCount);
        } else {
            mBottomBar.setCommentState(0, commentCount);
        }
    }

    /**
     * Run through post from handleMComments so that it happens after the list update; the block is
     * hidden only when comments are off and the article is shielded, and every other combination
     * shows it.
     */
    private void updateCommentVisibility() {
        if (rlCommentLayout == null || mediaBean == null) {
            return;
        }
        rlCommentLayout.setVisibility((commentEnabled == 0 && mediaBean.getIsShield() == 1) ? View.GONE : View.VISIBLE);
    }

    private void onEmptyLayoutClick(View view) {
        requestContentDetail();
    }

    /**
     * pos indexes commentAdapter's own data list. The reply icon opens the input dialog with the
     * comment as both reply target and first-level parent, a tap on the child list opens the
     * comment detail screen, and the praise view toggles praise.
     */
    private void onCommentChildClick(BaseNewsAdapter adapter, View view, int pos) {
        MNewsCommentResponse comment = (MNewsCommentResponse) commentAdapter.getDataList().get(pos);
        if (R.id.iv_comment_action == view.getId()) {
            if (mediaBean == null) {
                return;
            }
            showCommentView(comment.getUserName(), comment.getId(), comment.getId(), mediaBean.getId(), true);
        } else if (R.id.rlv_child_comment == view.getId()) {
            CommentActionBean commentActionBean = new CommentActionBean();
            commentActionBean.setPosition(pos);
            commentActionBean.setMediaBean(mediaBean);
            commentActionBean.setCommentTotal(commentCount);
            commentActionBean.setMNewsCommentResponse(comment);
            AppNavigator.openCommentsDetail(commentActionBean, activity, buildPageInfo());
        } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams param = new MCommentPraiseParams();
            param.setId(comment.getId());
            param.setLevel(comment.getLevel());
            // The first argument is true when the comment is not yet praised, which adds a praise;
            // the result returns through praiseSuccess or delPraiseSuccess.
            commentPresenter.praiseComment(comment.getIsPraise() == 0, param);
        }
    }

    /**
     * Bridges the dialog's send callback to submitComment, moving the content into its second
     * parameter.
     */
    private void onCommentReplySubmit(String commentId, String parentId, String contentId, boolean isReply, View view, String content) {
        submitComment(commentId, content, parentId, contentId, isReply);
    }

    /**
     * 阅读完成事件
     */
    public final void postReadEvents() {
        // Records the switch from the list item's page info to this page, even when mediaBean is
        // missing; the count and integral events below need the article id.
        PageInfoUtils.trackPageSwitch(buildPageInfo(), newsItemBean == null ? null : newsItemBean.getPageInfoBean());
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(),
                mediaBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
    }

    /**
     * Delivered on the main thread. A subscribe value of 1 inserts a follow row and posts an
     * integral event; any other value deletes the row for that media id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (context != null) {
            AppDataBase database = AppDataBase.getInstance(context);
            FollowDao followDao = database.followDao();
            if (event.getIsSubscribe() == 1) {
                followDao.insert(new MediaFollowData(event.getMediaId()));
                EventBus.getDefault().post(new AddIntegralEvent(event.getMediaId(), 0, 100));
            } else {
                followDao.delete(event.getMediaId());
            }
        }
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * One decimal place in the default locale; for example, 12345 / 10000d gives "1.2".
     */
    public String format(double value) {
        return String.format("%.1f", value);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_news_detail;
    }

    /**
     * Runs at creation and again from onNewIntent, so every step must be safe to repeat: it
     * replaces the bottom bar listener and reloads the item from the current Intent.
     */
    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn = (ImageButton) findViewById(R.id.right_btn);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        icAudio.setImageResource(R.drawable.vc_headset);
        // Comment paging stays inert until comments arrive, because the body and the comments
        // share this layout.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Most callbacks return early while mediaBean is null, because every request needs its
        // ids.
        mBottomBar.setBottomClickListener(new BottomBar.BottomBarListener() {
            @Override
            public void commentIconListener() {
                if (mediaBean == null) {
                    return;
                }
                gotoCommentDetail();
            }

            @Override
            public void addCommentListener(String commentContent) {
                if (mediaBean == null) {
                    return;
                }
                // Empty comment and parent ids with isReply false make submitComment send a
                // first-level comment.
                submitComment("", commentContent, "", mediaBean.getId(), false);
            }

            @Override
            public void praiseClickListener(int isPraise) {
                doPraise(isPraise);
            }

            // isCollect is the current state: 1 means already collected, so the tap removes it;
            // any other value adds it. The bottom bar updates only when handleAddCollect or
            // handleDelCollect confirms.
            @Override
            public void collectClickListener(int isCollect) {
                if (mediaBean == null) {
                    return;
                }
                MediaAddCollectParams param = new MediaAddCollectParams();
                param.setUserId(UserSession.getInstance().getUserId());
                param.setContentId(mediaBean.getId());
                param.setMediaId(mediaBean.getMediaId());
                if (isCollect != 1) {
                    presenter.mediaAddCollect(param);
                    // Page info is reported only when adding a collection, not when removing one.
                    PageInfoUtils.onPageInfoReady(buildPageInfo());
                } else {
                    presenter.mediaDelCollect(param);
                }
                if (mediaBean != null) {
                    StatisticsManager.getInstance().onCollect(isCollect != 1, mediaBean.getId(), mediaBean.getTitle(),
                            mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
                }
            }

            @Override
            public void share() {
                handleShare(true);
            }

            @Override
            public void skipToCommentList() {
                if (mediaBean == null) {
                    return;
                }
                gotoCommentDetail();
            }
        });
        // When an item exists, this sends a detail request on both of its paths, and it may also
        // show the body right away.
        loadNewsItem();
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);
        // Provisional value from the Intent's media bean, or 0 when there is none;
        // handleContentDetail overwrites it with the server value.
        commentEnabled = mediaBean != null ? mediaBean.getIsComment() : 0;

        if (newsItemBean != null) {
            // Credits reading on each initData run for this item id, so a new Intent credits
            // again.
            IntegralHelper.addReadIntegral(this, newsItemBean.getId());
        }
    }

    /**
     * Passes the current total so the comments screen opens with the same count; changes made
     * there come back through onActivityResult.
     */
    public final void gotoCommentDetail() {
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setMediaBean(mediaBean);
        commentActionBean.setCommentTotal(commentCount);
        AppNavigator.openCommentsActivity(commentActionBean, activity, buildPageInfo());
    }

    /**
     * 在正文顶部和评论区之间切换
     */
    public final void toggleCommentPosition() {
        // The bottom bar's comment state records which end the view is at: from 1 it scrolls back
        // to the top, and otherwise it jumps to the height of the body container, which is where
        // the comments begin.
        if (mBottomBar.getCommentState() == 1) {
            mBottomBar.setCommentState(0, commentCount);
            scrollView.scrollTo(0, 0);
        } else {
            mBottomBar.setCommentState(1, commentCount);
            scrollView.scrollTo(0, (linkType == 0 ? frameLayout : linkFrameLayout).getHeight());
        }
    }

    /**
     * isPraise is the current state: 1 removes the praise; any other value adds it, plays the
     * animation and posts integral and statistics events. The displayed count changes only when
     * handleAddPraise or handleDelPraise confirms.
     */
    public final void doPraise(int isPraise) {
        if (mediaBean == null) {
            return;
        }
        AddPraiseParams param = new AddPraiseParams();
        param.setContentId(mediaBean.getId());
        param.setUserId(UserSession.getInstance().getUserId());
        if (isPraise == 1) {
            presenter.mediaDelPraise(param);
        } else {
            presenter.mediaAddPraise(param);

            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));

            if (mediaBean != null) {
                StatisticsManager.getInstance().onPraise(mediaBean.getId(), mediaBean.getTitle(),
                        mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }
        // The flag is true for an added praise and false for a removed one.
        PageInfoUtils.trackPageViewWithFlag(isPraise == 1 ? false : true, buildPageInfo());
    }

    /**
     * The gates run in this order: not logged in opens login, no bound phone opens the bind-phone
     * route, and empty text shows a toast; each one stops the send. A reply sends commentId as the
     * reply target and parentId as the first-level comment; otherwise a first-level comment is
     * posted on contentId.
     */
    public final void submitComment(String commentId, String commentContent, String parentId, String contentId, boolean isReply) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(activity);
            return;
        }

        if (!UserSession.getInstance().hasPhoneAndId()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }

        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt));
            return;
        }

        if (isReply) {
            MAddChildCommentParams param = new MAddChildCommentParams();
            param.setContent(commentContent);
            param.setContentId(contentId);
            param.setReplyId(commentId);
            param.setFirstCommentId(parentId);
            commentPresenter.addChildComment(param);
        } else {
            MAddFirstCommentParams param = new MAddFirstCommentParams();
            param.setContent(commentContent);
            param.setContentId(contentId);
            commentPresenter.addFirstComment(param);
        }
        // Tracking happens as soon as the request is sent, before the server answers.
        PageInfoUtils.trackPageView(buildPageInfo());
        if (mediaBean != null) {
            StatisticsManager.getInstance().onComment(mediaBean.getId(), mediaBean.getChannelId(), mediaBean.getChannelName(),
                    mediaBean.getTitle(), mediaBean.getUrl(), commentId);
        }
    }

    /**
     * Main response handler for the detail request; a null bean means failure and shows the
     * network error page without the share button.
     */
    @Override
    public void handleContentDetail(MediaBean mediaBean) {
        if (mediaBean != null) {
            commentEnabled = mediaBean.getIsComment();
            if (commentAdapter != null) {
                commentAdapter.setPraiseEnabled(commentEnabled);
                commentAdapter.notifyDataSetChanged();
            }
            // Fills the Intent item only if it had no media bean; newsItemBean cannot be null
            // here, because requestContentDetail sends nothing without it.
            if (newsItemBean.getMediaBean() == null) {
                newsItemBean.setMediaBean(mediaBean);
                newsItemBean.setContentType(mediaBean.getContentType());
                newsItemBean.setId(mediaBean.getId());
            }
            emptyLayout.hide();
            rightBtn.setVisibility(View.VISIBLE);
            // Replaces the Intent copy before anything below reads this.mediaBean.
            this.mediaBean = mediaBean;
            // A changed link type needs the other container, so the old fragment is dropped and
            // the body is reshown. Example: the Intent item had 0 and was shown in frameLayout,
            // the server says 1, so a new fragment is added to linkFrameLayout.
            if (linkType != this.mediaBean.getLinkType()) {
                linkType = this.mediaBean.getLinkType();
                detailFragment = null;
                contentLoaded = false;
            }
            // The audio button appears only for in-app bodies of content type 1 or 11, the same
            // two types startVoice accepts.
            icAudio.setVisibility(
                    (linkType == 0 && (this.mediaBean.getContentType() == 1
                            || this.mediaBean.getContentType() == 11)) ? View.VISIBLE : View.GONE);
            scrollView.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
            commentCount = this.mediaBean.getCommentCount();
            mBottomBar.setPraiseInfo(this.mediaBean.getPraiseCount(), this.mediaBean.getIsPraise(), this.mediaBean.getOpenPraise());
            mBottomBar.setIsCollect(this.mediaBean.getIsCollect());
            // The bar is hidden only when all four hold together: link type 1, shielded, comments
            // off and praise off; any one difference shows it.
            if (linkType != 1 || this.mediaBean.getIsShield() != 1 || this.mediaBean.getIsComment() != 0 || this.mediaBean.getOpenPraise() != 0) {
                mBottomBar.setVisibility(View.VISIBLE);
                mBottomBar.initCommentBar(commentCount, linkType == 1, this.mediaBean.getIsShield(), this.mediaBean.getIsComment());
            } else {
                mBottomBar.setVisibility(View.GONE);
            }
            // Reinstalled on every detail response, replacing the previous listener.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                    -> onContentScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
            // If the body was already shown from Intent data it is left alone; otherwise
            // showContentFragment shows it and also builds the comment list that loadComments
            // needs.
            if (!contentLoaded) {
                showContentFragment();
            }
            loadComments();
            // If the page has not finished yet, onWebViewPageFinished makes this choice instead.
            if (webPageFinished) {
                if (this.mediaBean.getIsReward() != 0 && AppThemeInstance.getInstance().getPayAbility() != 0) {
                    rl_reward.setVisibility(View.VISIBLE);
                } else {
                    rl_reward.setVisibility(View.GONE);
                }
            }
            // These steps need the server bean: the pay manager is rebuilt for this article, the
            // read events are posted, and the headset icon is synced with the shared player.
            initRewardPresenter();
            postReadEvents();
            setVoiceState();
            if (this.mediaBean != null && linkType == 1) {
                // Only link type 1 marks the item as read here.
                NewsPropertiesUtils.onItemRead(new NewsItemBean(this.mediaBean.getId(), this.mediaBean.getContentType()));
            }
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
        // A null or unsuccessful response does nothing, so a tap on the audio button is silently
        // dropped.
        if (response == null || !response.isSuccess())
            return;
        List<ArticlesTxtInfoBean> list = response.getList();
        if (list != null && !list.isEmpty()) {
            newsItemBean.setTitle(list.get(0).getTitle());
            // Only the first entry is used; the title is placed before the body, separated by two
            // spaces, so it is read first.
            newsItemBean.setTxt(list.get(0).getTitle() + "  " + list.get(0).getTxt());
            startVoice();
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleAddCollect(NewsCollectBean bean) {
        mBottomBar.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new AddCollectionEvent(mediaBean.getId()));

        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
    }

    @Override
    public void addMCommentSuccess(String message) {
        ToastUtils2.show(message);
    }

    @Override
    public void addMCommentFailure(int code, String message) {
        ToastUtils2.show(message);
    }

    /**
     * For shielded articles, or before the comment list exists, only the toast is shown. Otherwise
     * the new comment is inserted at the top, after the empty placeholder is swapped for the list.
     */
    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse response) {
        ToastUtils2.show(message);
        if (mediaBean.getIsShield() == 1
                || commentAdapter == null) {
            return;
        }
        if (commentAdapter.getDataList().isEmpty()) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
        commentAdapter.addItem(0, response);
        commentAdapter.notifyDataSetChanged();
        commentCount++;
        mBottomBar.setCommentNum(commentCount);
    }

    /**
     * The total count rises even if no parent matches. The matching parent's inline list keeps at
     * most two children with the newest first: for example, [B, A] with a child count of 5 drops
     * A, prepends C to give [C, B], and sets the count to 6.
     */
    @Override
    public void addMChildCommentSuccess(String message, String firstCommentId, MNewsCommentResponse childComment) {
        ToastUtils2.show(message);
        commentCount++;
        mBottomBar.setCommentNum(commentCount);
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse parent = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(parent.getId(), firstCommentId)) {
                List<MNewsCommentResponse> subComment = parent.getList();
                int childNum = parent.getChildNum();
                if (childNum >= 2) {
                    subComment.remove(1);
                }
                childNum++;
                subComment.add(0, childComment);
                parent.setList(subComment);
                parent.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleDelCollect(NewsCollectBean bean) {
        mBottomBar.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        if (mediaBean == null) {
            return;
        }
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));
    }

    @Override
    public void handleDelMedia(CommonResponse commonResponse) {

    }

    @Override
    public void handleDelPraise(NewsPraiseBean bean) {
        updatePraiseState(0, false);
    }

    /**
     * Only failures of the detail request are handled, identified by the logic class name; the
     * error page appears only when no body is showing, while the share button is hidden in either
     * case.
     */
    @Override
    public void handleError(boolean isPullRefresh, String classIdentityName, int errCode, String errMsg) {
        if (TextUtils.equals(classIdentityName, RequestMediaContentDetailLogic.class.getName())) {
            if (!contentLoaded) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                emptyLayout.show();
            }
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleErrorMsg(int err, String errMsg) {
        ToastUtils2.show(errMsg);
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse) {
    }

    @Override
    public void handleRelatedContent(NewsContentResult listResponse) {
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse result, String firstCommentId) {
    }

    /**
     * Page 1 replaces the list and later pages append. A non-empty page enables load-more, while
     * an empty page disables it and shows the placeholder only when nothing is loaded. pageNum
     * advances after every response, including empty ones: for example, 10 items leave it at 2,
     * and a following empty page leaves it at 3.
     */
    @Override
    public void handleMComments(MNewsCommentListResponse result) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (result != null && result.getList().size() > 0) {
            mRefreshLayout.setEnableLoadMore(true);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
            commentAdapter.resetAndAddAll(pageNum == 1, result.getList());
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            if (commentAdapter.getDataList().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }
        }

        pageNum++;
        rlCommentLayout.post(this::updateCommentVisibility);
    }

    /**
     * Restores the placeholder-or-list state after a failed comment request without touching the
     * paging state.
     */
    @Override
    public void handleRequestError(String errMsg, int requestCode) {
        ToastUtils2.show(errMsg);
        if (commentAdapter.getDataList().isEmpty()) {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound by ButterKnife. The audio branch needs the Intent item: if the shared player is
     * already on this article, startVoice toggles it; otherwise the text is fetched first, and
     * handleArticlesTxtInfo starts playback.
     */
    @OnClick({R2.id.left_btn, R2.id.right_btn, R2.id.ic_audio, R2.id.tv_reward})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (R.id.left_btn == viewId) {
            onBackPressed();
        } else if (R.id.right_btn == viewId) {
            handleShare(false);
        } else if (viewId == R.id.ic_audio && newsItemBean != null) {
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null && AudioPlayerManager.getInstance().getCurrentPlayer()
                    .getCurrentPositionId().equals(newsItemBean.getId())) {
                startVoice();
            } else {
                GetArticlesTxtInfoParams param = new GetArticlesTxtInfoParams();
                // The ids are formatted as id, underscore, content type; for example, id "abc"
                // with type 11 becomes "abc_11".
                param.setIds(String.format("%s_%d", newsItemBean.getId(), newsItemBean.getContentType()));
                presenter.requestArticlesTxtInfo(param);
            }
        } else if (viewId == R.id.tv_reward) {
            if (null != rewardPresenter) {
                rewardPresenter.show();
            }
        }
    }

    /**
     * Both paths need mediaBean; the bottom bar passes false as the dialog's last argument, while
     * the title bar passes true only for link type 0.
     */
    public void handleShare(boolean bottomBar) {
        if (bottomBar) {
            if (mediaBean == null) {
                return;
            }
            ShareInfo info = ShareInfo.getShareInfo(mediaBean);
            ShareUtils.getInstance().showShareDialogWithSize(this, info, false);
        } else {
            if (mediaBean == null) {
                return;
            }
            ShareInfo info = ShareInfo.getShareInfo(mediaBean);
            ShareUtils.getInstance().showShareDialogWithSize(this, info, mediaBean.getLinkType() == 0);
        }
    }

    /**
     * Acts only for this article's id and posts a new item that carries only the id, the content
     * type and the new visit count.
     */
    public void jsBridgeUpdateVisitCount(String id, int visitCount) {
        if (newsItemBean != null && TextUtils.equals(id, newsItemBean.getId())) {
            NewsItemBean item = new NewsItemBean(newsItemBean.getId(), newsItemBean.getContentType());
            item.setVisitCount(visitCount);
            EventBus.getDefault().post(new ReadCountEvent(item));
        }
    }

    /**
     * The body is shown at once only when the Intent item has a media bean with a non-empty url, a
     * price not above 0 and link type 0; otherwise the screen waits for handleContentDetail. Both
     * paths request detail, and with no Intent item nothing is requested at all.
     */
    public final void loadNewsItem() {
        newsItemBean = getIntent().getParcelableExtra("newsItemBean");
        if (newsItemBean != null) {
            mediaBean = newsItemBean.getMediaBean();
        }
        if (newsItemBean == null ||
                mediaBean == null ||
                TextUtils.isEmpty(mediaBean.getUrl())
                || mediaBean.getPrice() > 0
                || mediaBean.getLinkType() != 0) {
            requestContentDetail();
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                linkType = mediaBean.getLinkType();
                showContentFragment();
                contentLoaded = true;
            }
            requestContentDetail();
        }
        // Reattaches the icon listener to a player left running by another screen.
        if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
            AudioPlayerManager.getInstance().getCurrentPlayer().setListener(audioListener);
        }
    }

    @Override
    public void praiseSuccess(int praiseNum, int position, String contentId) {
        updateCommentPraise(praiseNum, contentId, 1);
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int position, String contentId) {
        updateCommentPraise(praiseNum, contentId, 0);
    }

    /**
     * Matches only top-level comments by id, updates praise count and state, and notifies the
     * wrapper with a translated position and a payload so that only part of the row is rebound.
     */
    public final void updateCommentPraise(int praiseNum, String contentId, int isPraise) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse comment = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(comment.getId(), contentId)) {
                comment.setPraiseNum(praiseNum);
                comment.setIsPraise(isPraise);
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * With no mediaBean this returns a bean with no fields set, not even the page type.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean bean = new PageInfoBean();
        if (mediaBean != null) {
            bean.setContentId(mediaBean.getId());
            bean.setContentType(mediaBean.getContentType());
            bean.setTitle(mediaBean.getTitle());
            bean.setUrl(mediaBean.getUrl());
            bean.setPublishTime(mediaBean.getPublishTime());
            bean.setMediaId(mediaBean.getMediaId());
            bean.setPageType(PageConstants.TYPE_MEDIA_NEWS);
        }
        return bean;
    }

    /**
     * Defaults to 1 when there is no fragment, or when a linkType 0 web view fits in the visible
     * area. Example: container 2400, bottom bar 150 and app bar 250 leave 2000 visible; a web view
     * of 5000 with maxScrollY 1500 gives 0.3, capped at 1. For other link types the fragment's own
     * scroll proportion is used.
     */
    public final double getReadProgress() {
        double progress = 1;
        if (detailFragment != null) {
            int show = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
            if (linkType == 0) {
                if (detailFragment != null && detailFragment.getWebViewHeight() > show) {
                    progress = Math.min(1, maxScrollY / detailFragment.getWebViewHeight());
                }
            } else if (detailFragment != null) {
                progress = detailFragment.getScrollProp();
            }
        }
        return progress;
    }

    /**
     * Reattaches the icon listener before the base class shows the floating player window.
     */
    @Override
    public void showFloatWindowDelay() {
        if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
            AudioPlayerManager.getInstance().getCurrentPlayer().setListener(audioListener);
        }
        super.showFloatWindowDelay();
    }

    /**
     * Plays only free in-app bodies: type 1 through its article bean with no pay amount, or type
     * 11 through its media bean with price 0. If the shared player is already on this item, its
     * start button is clicked to toggle playback; if it is on another item, its list is replaced
     * by this one item; with no player, a new one is created, registered globally and shown in the
     * floating window.
     */
    public void startVoice() {
        List<NewsItemBean> list = new ArrayList<>();
        if ((newsItemBean.getContentType() == 1
                && newsItemBean.getArticleBean() != null
                && newsItemBean.getArticleBean().getLinkType() == 0
                && newsItemBean.getArticleBean().getPayAmount() == 0)
                || (newsItemBean.getContentType() == 11 && newsItemBean.getMediaBean() != null && newsItemBean.getMediaBean().getLinkType() == 0 && newsItemBean.getMediaBean().getPrice() == 0)) {
            list.add(newsItemBean);
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
                ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                if (listAudioPlayer.getPlayList() != null && ((listAudioPlayer.getPlayList().size()) > listAudioPlayer
                        .getPlayPosition())) {
                    NewsItemBean item = listAudioPlayer.getPlayList()
                            .get(listAudioPlayer.getPlayPosition());
                    if (item != null && TextUtils.equals(item.getId(), newsItemBean.getId())) {
                        AudioPlayerManager.getInstance().getCurrentPlayer().setListener(audioListener);
                        listAudioPlayer.getStartButton().performClick();
                        return;
                    }
                }
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItemBean.getId());
            } else {
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(context);
                listAudioPlayer.setListener(audioListener);
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItemBean.getId());

                AudioPlayerManager.getInstance().setPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        }
    }

    /**
     * 更新点赞状态
     *
     * @param isPraise
     */
    public final void updatePraiseState(int isPraise, boolean action) {
        // addPraise adjusts the stored count according to action; the StateEvent carries the new
        // count and state so that other screens showing this article can update.
        mediaBean.addPraise(action);
        mediaBean.setIsPraise(isPraise);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), isPraise, mediaBean.getOpenPraise());
        StateEvent event = new StateEvent();
        event.setPraiseCount(mediaBean.getPraiseCount());
        event.setId(mediaBean.getId());
        event.setPraiseState(isPraise);
        EventBus.getDefault().post(event);
    }

    /**
     * Needs a non-null mediaBean for its content type and id, which holds because only
     * handleContentDetail calls it.
     */
    public final void initRewardPresenter() {
        rewardPresenter = new PayManager(this, new PayManager.ResultCallback() {
            @Override
            public void onError(String message, boolean isZhifubaoUnInstall) {
                ToastUtils2.show(message);
            }

            @Override
            public void onSuccess(CommonResponse result, boolean isZhifubaoUnInstall) {
                ToastUtils2.show(getResources().getString(R.string.string_appreciate_success));

                // After a successful payment the supporter list is rebuilt locally without a new
                // request: the current user's existing entries are removed, lists longer than six
                // are cut to their first five, and the user is put first with the reward count
                // raised by one.
                if (mediaBean != null) {

                    List<RwdUserBean> rwdUser = new ArrayList<>();
                    if (mediaBean.getRwdUserList() != null) {
                        rwdUser.addAll(mediaBean.getRwdUserList());
                    }

                    if (rwdUser.size() > 0) {
                        for (int i = 0; i < rwdUser.size(); i++) {
                            if (TextUtils.equals(UserSession.getInstance().getUserId(), rwdUser.get(i).getUserId())) {
                                rwdUser.remove(i);
                            }
                        }

                        if (rwdUser.size() > 6) {
                            rwdUser = rwdUser.subList(0, 5);
                        }
                    }

                    RwdUserBean rwdUserBean = new RwdUserBean();
                    rwdUserBean.setHeadImg(UserSession.getInstance().getUserInfo().getHeadimg());
                    rwdUserBean.setUserId(UserSession.getInstance().getUserId());
                    rwdUser.add(0, rwdUserBean);
                    mediaBean.setRwdUserList(rwdUser);
                    mediaBean.setRewardCount(mediaBean.getRewardCount() + 1);
                    refreshRewardView();
                }
            }
        }, mediaBean.getContentType(), mediaBean.getId(), false);

        // Shows the supporters the server already returned, before any payment.
        refreshRewardView();
    }

    /**
     * Does nothing when there are no supporters, leaving the row as it was.
     */
    public final void refreshRewardView() {
        if (mediaBean != null && mediaBean.getRwdUserList() != null && mediaBean.getRwdUserList().size() > 0) {
            base_appreciates_layout.setVisibility(View.VISIBLE);
            List<String> strings = new ArrayList<>();
            for (RwdUserBean bean : mediaBean.getRwdUserList()) {
                strings.add(bean.getHeadImg());
            }
            appreciates_layout.setUrls(strings);
            int count = mediaBean.getRewardCount();
            String textStr;

            // Counts above 10000 are shown in units of ten thousand with one decimal and the 万
            // suffix: 15300 becomes "1.5万人已支持", while exactly 10000 stays "10000人已支持".
            if (count > 10000) {
                textStr = format(count / 10000d) + "万人已支持";
            } else {
                textStr = count + "人已支持";
            }
            appreciates_tv.setText(textStr);
        }
    }

    /**
     * The first call builds the fragment through ARouter with the content id, cId and media bean,
     * then adds it to the container chosen by linkType; later calls only reload the url. Every
     * call also builds a fresh comment adapter and presenter through initCommentList.
     */
    public final void showContentFragment() {
        BaseWebViewFragment fragment = detailFragment;
        if (fragment == null) {
            detailFragment = (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
                    .withString("contentId", newsItemBean.getId()).withString("cId", newsItemBean.getContentId())
                    .withParcelable("media_bean", mediaBean).navigation();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost of that change not being kept in the saved state.
            getSupportFragmentManager().beginTransaction()
                    .add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, detailFragment).commitAllowingStateLoss();
        } else {
            fragment.loadUrl(mediaBean.getUrl());
        }
        mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
        linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
        mBottomBar.setIsCollect(mediaBean.getIsCollect());
        initCommentList();
    }

    /**
     * The response reaches handleContentDetail on success or handleError on failure.
     */
    public final void requestContentDetail() {
        if (newsItemBean == null) {
            return;
        }
        MediaContentDetailParams param = new MediaContentDetailParams();
        param.setContentId(newsItemBean.getId());
        param.setCId(newsItemBean.getContentId());
        presenter.requestContentDetail(param);
    }

    public final void initCommentList() {
        commentAdapter = new CommentAdapter2(context);
        commentAdapter.setCommentMode(CommentAdapter2.TYPE_M_NEWS_COMMENT);
        commentAdapter.setPraiseEnabled(commentEnabled);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        // The divider above the first row is hidden, so the list starts without a line.
        recyclerViewComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        return position == 0;
                    }
                }).drawable(R.drawable.shape_divider).marginResId(R.dimen.dimen12).build());
        wrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(wrapperAdapter);
        // The wrapper's own pull and load features are off because paging is driven by
        // mRefreshLayout.
        recyclerViewComment.setPullRefreshEnabled(false);
        recyclerViewComment.setLoadMoreEnabled(false);
        commentAdapter.setItemViewClickListener((adapter, view, pos) -> onCommentChildClick(adapter, view, pos));

        // This one activity serves as the list, reply and detail view, so every comment result
        // arrives in the callbacks above.
        commentPresenter = new CommentPresenter(activity);
        commentPresenter.setCommentView(this);
        commentPresenter.setReplyCallback(this);
        commentPresenter.setDetailView(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with this result code and non-null data is handled.
        if (10001 == requestCode && 10002 == resultCode && null != data) {
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (null == commentActionBean) {
                return;
            }
            // The total from the comments screen is applied even when no single comment comes
            // back.
            commentCount = commentActionBean.getCommentTotal();
            if (null != mediaBean) {
                mediaBean.setCommentCount(commentCount);
            }
            if (null != mBottomBar) {
                mBottomBar.setCommentNum(commentCount);
            }
            MNewsCommentResponse comment = commentActionBean.getMNewsCommentResponse();
            if (comment == null) {
                return;
            }

            // Copies children, child count and praise state into the matching top-level comment so
            // the list reflects replies made on the other screen.
            if (commentAdapter != null && commentAdapter.getDataList().size() > 0) {
                for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                    MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
                    if (TextUtils.equals(mNewsCommentResponse.getId(), comment.getId())) {
                        mNewsCommentResponse.setList(comment.getList());
                        mNewsCommentResponse.setChildNum(comment.getChildNum());
                        mNewsCommentResponse.setIsPraise(comment.getIsPraise());
                        mNewsCommentResponse.setPraiseNum(comment.getPraiseNum());
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public final void loadComments() {
        // No request is made without an article, when the article is shielded (any non-zero
        // value), or before the list is built; load-more is disabled and finished so the footer
        // stops spinning.
        if (mediaBean == null || mediaBean.getIsShield() != 0 || commentPresenter == null) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishLoadMore();
            return;
        }
        MQueryCommentsParams param = new MQueryCommentsParams();
        param.setId(mediaBean.getId());
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        commentPresenter.queryComments(param);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleMComments replace the list instead of appending.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments();
    }

    @Override
    public void onDestroy() {
        // Reports the visit duration with the final read progress; the false flag below ends the
        // stay that onResume started with true.
        PageInfoUtils.trackPageDuration(buildPageInfo(), getReadProgress(), enterTime);
        if (mediaBean != null) {
            StatisticsManager.getInstance().trackPageStay(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(),
                    mediaBean.getChannelId(), mediaBean.getChannelName(), getReadProgress());
        }
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
            // Deletes whatever file sits at the path given by the url string, when there is one.
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, so follow events can still arrive until then.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detaches audioListener from the shared player, so a player that keeps running stops calling
     * back into this screen after it closes.
     */
    @Override
    public void onBackPressed() {
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        }
        if (null != commentPresenter) {
            commentPresenter.destroy();
        }
        audioListener = null;
        if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
            AudioPlayerManager.getInstance().getCurrentPlayer().setListener(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because loadNewsItem reads the extras through getIntent().
        setIntent(intent);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaBean != null) {
            StatisticsManager.getInstance().trackPageStay(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(),
                    mediaBean.getChannelId(), mediaBean.getChannelName(), getReadProgress());
        }
    }

    public void setVoiceState() {
        // The animated icon is shown only when speech reports playing and the shared player's
        // current item is this article; every other case falls through to the static headset. It
        // needs mediaBean to be set.
        if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING &&
                AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
            AudioPlayerManager.getInstance().getCurrentPlayer().setListener(audioListener);
            if (listAudioPlayer.getPlayList() != null && ((listAudioPlayer.getPlayList().size())
                    > listAudioPlayer.getPlayPosition())) {
                NewsItemBean item = listAudioPlayer.getPlayList()
                        .get(listAudioPlayer.getPlayPosition());
                if (item != null && TextUtils.equals(item.getId(), mediaBean.getId())) {
                    updateAudioIcon();
                    return;
                }
            }
        }
        icAudio.setImageResource(R.drawable.vc_headset);
    }

    public void showCommentView(String userName, String commentId, String firstCommentId,
                                String baseBeanId, boolean isReply) {
        // The dialog is created with the user name it replies to; its send callback captures the
        // ids and routes the text through onCommentReplySubmit to submitComment.
        CommentDialog dialog = new CommentDialog(context, userName);
        dialog.setOnSendListener((view, content) ->
                onCommentReplySubmit(commentId, firstCommentId,
                        baseBeanId, isReply, view, content));
        dialog.show();
    }
}
