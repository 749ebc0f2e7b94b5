/*
 * Shows one question, its first reply and any follow-ups, and handles liking, sharing, image
 * viewing and voice playback. initData reads the question id, media id and list position from the
 * intent extras and sets up the follow-up adapter. Every resume, pull-to-refresh or retry calls
 * queryDetail, which asks the presenter for the detail. The presenter answers through
 * handleQueryQuestionDetail or handleError. handleQueryQuestionDetail fills the question, picture
 * and reply sections and sets the shared flags isPriced, isPaid, hasReplied, isReplay and
 * replayType. onClick later reads those flags to choose which page the right-hand button opens.
 * Likes go through presenter.addPraise or delPraise, and handleAddPraise and handleDelPraise
 * update praiseState and praiseNum and post a QuestionPraiseEvent.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.logic.subscribe.QueryQuestionDetailLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionDetailPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import router.RouterHelper;

import app.common.AppConstants;

import app.news.adapter.BaseNewsAdapter;

import app.subscribe.QuestionDetailAdapter;

import advert.DateUtils2;

import auth.UserSession;

import click.guard.ImageLoader;
import click.guard.ToastUtils2;
import click.guard.AppContext;

import dialog.LoadingDialog;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import playback.AppStateUtils;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Routed screen that acts as the presenter's view and as the pull-to-refresh listener; the
 * presenter comes in through setPresenter and results come back through the handle methods.
 */
@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity<QueryQuestionDetailPresenter> implements QueryQuestionDetailWrapper.View, OnRefreshListener {

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.left_btn)
    public ImageView leftBtn;
    @BindView(R2.id.right_btn)
    public ImageView rightImg;
    @BindView(R2.id.right_tv)
    public TextView rightContent;
    @BindView(R2.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.mLottieAnimationView)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R2.id.iv_quest_img)
    public ImageView ivQuestImg;
    @BindView(R2.id.iv_reply_img)
    public ImageView ivReplyImg;
    @BindView(R2.id.tv_quest_name)
    public TextView tvQuestName;
    @BindView(R2.id.tv_quest_sign)
    public TextView tvQuestSign;
    @BindView(R2.id.tv_reply_name)
    public TextView tvReplyName;
    @BindView(R2.id.tv_reply_department)
    public TextView tvReplyDepartment;
    @BindView(R2.id.detail_answer)
    public TextView detailAnswer;
    @BindView(R2.id.question_content)
    public TextView questionContent;
    @BindView(R2.id.tv_quest_time)
    public TextView tvQuestTime;
    @BindView(R2.id.tv_reply_time)
    public TextView tvReplyTime;
    @BindView(R2.id.rpv_question)
    public XYRecordPlayer rpv_question;
    @BindView(R2.id.rpv_anwser)
    public XYRecordPlayer rpv_anwser;
    @BindView(R2.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout mEmptyLayout;
    @BindView(R2.id.ll_edit_container)
    public LinearLayout llEditContainer;
    @BindView(R2.id.iv_praise)
    public ImageView ivPraise;
    @BindView(R2.id.tv_praise_count)
    public TextView praiseCount;
    @BindView(R2.id.tv_praise_tip)
    public TextView tvPraiseTip;
    @BindView(R2.id.tv_service_detail_edit)
    public TextView tvServiceDetailEdit;
    @BindView(R2.id.pic_layout)
    public LinearLayout pic_layout;
    @BindView(R2.id.pic_one_layout)
    public FrameLayout pic_one_layout;
    @BindView(R2.id.qa_list_pic)
    public ImageView listPic1;
    @BindView(R2.id.qa_list_pic_2)
    public ImageView listPic2;
    @BindView(R2.id.qa_list_pic_3)
    public ImageView listPic3;
    @BindView(R2.id.qa_list_pic_4)
    public ImageView listPic4;
    @BindView(R2.id.qa_list_pic_5)
    public ImageView listPic5;
    @BindView(R2.id.qa_list_pic_6)
    public ImageView listPic6;
    @BindView(R2.id.pic_two)
    public ConstraintLayout picTwo;
    @BindView(R2.id.pic_three)
    public ConstraintLayout picThree;
    @BindView(R2.id.pic_one)
    public ConstraintLayout picOne;
    // 外层父布局
    @BindView(R2.id.include_personal_big)
    public ConstraintLayout includePersonalBig;

    @BindView(R2.id.replay_parent)
    public LinearLayout replayParent;
    @BindView(R2.id.tv_fee_status)
    public TextView tvPayPrompt;

    /**
     * Holds only the follow-ups, which is the response list without its first entry; stays null
     * when initData returns early.
     */
    public QuestionDetailAdapter adapter;
    public String questionId;//问政提问id
    public String questionFileUrl;//问政提问语音文件
    public String replyFileUrl;//问政回复语音文件
    /**
     * Starts as the intent extra and is replaced by the media id of each response; queryDetail
     * sends it only when the session already holds it.
     */
    public String mediaId;
    /**
     * Id of the user who asked, taken from the response; it is compared with the session user to
     * decide isSelf and is passed to the reply page.
     */
    public String userId;
    /**
     * Sent in every QuestionPraiseEvent; initData replaces the -1 with getInt, which yields 0 when
     * the extra is missing.
     */
    public int mediaPosition = -1;//媒资列表的position
    public int currentIndex;
    /**
     * Chooses the right-hand button's target: true opens ReplyQuestionActivity, false opens
     * InputQuestionActivity.
     */
    public boolean isReplay;//是否可进行回复操作
    public int replayType = 1;//1--媒体回复 2--用户追问
    public String price;//价格
    /**
     * Set true only when price is non-empty and not "0"; together with isPaid it decides whether
     * the pay prompt hides the reply.
     */
    public boolean isPriced = false;//是否定价
    public boolean isPaid = false;//是否付费
    public boolean hasReplied = false;//是否回复过
    /**
     * 0 means not liked and 1 means liked; onClick reads it to choose between adding and removing
     * the like.
     */
    public int praiseState;  //点赞状态
    public int praiseNum; //点赞数量
    public boolean isBound;

    public QueryQuestionDetailResponse replyResponse;//当前的发布问题的回复
    public QueryQuestionDetailResponse questionResponse;//当前的发布问题的

    /**
     * Built from the first response only and reused for leave and duration tracking.
     */
    public PageInfoBean pageInfo;
    /**
     * Cleared and refilled on each detail response; the photo viewer receives these URLs joined
     * with commas.
     */
    public List<String> picUrls = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_aq_detail;
    }

    /**
     * Sets up the title bar and voice players, then reads the extras; without extras it shows the
     * network error and returns before the refresh listener and adapter are set.
     */
    @Override
    public void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.string_detail));
        title.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightImg.setVisibility(View.VISIBLE);
        rightContent.setTextSize(16);
        tvServiceDetailEdit.setVisibility(View.GONE);

        // The players take their URL on each click, because questionFileUrl and replyFileUrl are
        // only known after a detail response arrives.
        rpv_question.setOnClickListener(this::playQuestionRecord);
        rpv_anwser.setOnClickListener(this::playAnswerRecord);
        if (getIntent() == null || getIntent().getExtras() == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        refreshLayout.setOnRefreshListener(this);
        Bundle bundle = getIntent().getExtras();
        questionId = bundle.getString("id");
        mediaId = getIntent().getStringExtra("mediaId");
        // getInt yields 0 when this key is absent, so a missing extra turns into position 0, not
        // -1.
        mediaPosition = bundle.getInt("media_position");

        // The loading state stays until handleQueryQuestionDetail hides it or handleError switches
        // it to the error state.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        adapter = new QuestionDetailAdapter(this);
        adapter.setType(111);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Clicks on child views inside follow-up rows are sent to onReplyChildClick with the row
        // position.
        adapter.setItemViewClickListener(this::onReplyChildClick);
        mEmptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
    }

    private void playQuestionRecord(View v) {
        rpv_question.setUp(questionFileUrl, false, "");
        rpv_question.startPlayLogic();
    }

    private void playAnswerRecord(View v) {
        rpv_anwser.setUp(replyFileUrl, false, "");
        rpv_anwser.startPlayLogic();
    }

    /**
     * The position indexes the adapter's data, which is the follow-ups only. The edit button opens
     * the reply page for that follow-up. The row's voice player first stops any audio already
     * playing, then plays that follow-up's file.
     */
    private void onReplyChildClick(BaseNewsAdapter baseNewsAdapter, View view, int position) {
        QueryQuestionDetailResponse response = (QueryQuestionDetailResponse) adapter.getDataList().get(position);
        if (view.getId() == R.id.tv_service_edit) {//追问的点击
            openReplyPage(response);
        } else if (view.getId() == R.id.rpv_question) {
            if (AppStateUtils.isAudioPlaying()) {
                AppStateUtils.stopAudioPlayback();
            }
            XYRecordPlayer recordPlayer = (XYRecordPlayer) view;
            recordPlayer.setUp(response.getFileUrl(), false, "");
            recordPlayer.startPlayLogic();
        }
    }

    /**
     * Retry from the empty layout shows loading again and repeats the detail request.
     */
    private void onEmptyRetry(View v) {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        queryDetail();
    }

    @Override
    public void setPresenter(QueryQuestionDetailWrapper.Presenter presenter) {
        // Cast to the concrete presenter type, so a presenter of any other type would throw
        // ClassCastException here.
        this.presenter = (QueryQuestionDetailPresenter) presenter;
    }

    @OnClick({R2.id.right_tv, R2.id.left_btn, R2.id.empty_view, R2.id.iv_praise,
            R2.id.tv_fee_status, R2.id.tv_service_detail_edit,
            R2.id.qa_list_pic, R2.id.qa_list_pic_2, R2.id.qa_list_pic_4, R2.id.qa_list_pic_3, R2.id.qa_list_pic_5, R2.id.qa_list_pic_6, R2.id.right_btn})
    public void onClick(View v) {
        // isReplay and replayType come from handleQueryQuestionDetail. With a reply allowed
        // (replayType 1), it opens the reply page for this question. For the asker (isReplay
        // false, replayType 2), it opens the input page with price "0" and this question as
        // source_root_id, so a follow-up is asked.
        if (v.getId() == R.id.right_tv) {
            if (isReplay) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReplay", isReplay);
                bundle.putInt("replayType", replayType);
                bundle.putString("id", questionId);
                bundle.putString("user_id", userId);
                AppNavigator.openPathWithActivityAndBundle("/subscribe/ReplyQuestionActivity", activity, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("questionPrice", "0");
                bundle.putString("mediaId", mediaId);
                bundle.putString("source_root_id", questionId);
                bundle.putInt("replayType", replayType);
                AppNavigator.openPathWithActivityAndBundle("/subscribe/InputQuestionActivity", activity, bundle);
            }
        } else if (R.id.left_btn == v.getId()) {
            finish();
        } else if (R.id.empty_view == v.getId()) {
            queryDetail();
        } else if (R.id.iv_praise == v.getId()) {
            // Liking needs a logged-in user; anyone else is sent to the login page.
            if (UserSession.getInstance().hasUserId()) {
                if (!TextUtils.isEmpty(questionId)) {
                    QuestionPraiseParams params = new QuestionPraiseParams();
                    params.setId(questionId);
                    params.setUserId(UserSession.getInstance().getUserId());
                    // The animation plays as soon as the request is sent, but the count and icon
                    // change only when handleAddPraise or handleDelPraise runs.
                    if (praiseState == 0) {
                        // 添加点赞
                        presenter.addPraise(params);
                        // 播放点赞动画
                        mLottieAnimationView.setVisibility(View.VISIBLE);
                        mLottieAnimationView.playAnimation();
                    } else {
                        // 删除点赞
                        presenter.delPraise(params);
                    }
                }
                //积分
                if (UserSession.getInstance().hasUserId()) {
                    // These count and integral events go out on every logged-in tap, whether the
                    // like was added or removed and even when questionId is empty.
                    EventBus.getDefault().post(new AddCountEvent(questionId, 0, 2));
                    EventBus.getDefault().post(new AddIntegralEvent(questionId, 0, 2));
                }
            } else {
                AppNavigator.openLogin(activity);
            }
        } else if (R.id.tv_fee_status == v.getId()) {
            // The fee prompt needs a login, and the parameters come from the session user, this
            // question and its price.
            if (UserSession.getInstance().hasUserId()) {
                QuestionWatchPayParams params = new QuestionWatchPayParams();
                params.setUsername(UserSession.getInstance().getUserInfo().getUsername());
                params.setUserId(UserSession.getInstance().getUserId());
                params.setQuestionId(questionId);
                params.setPrice(price);
            } else {
                AppNavigator.openLogin(activity);
            }
        } else if (R.id.tv_service_detail_edit == v.getId()) {
            // The detail edit button always refers to the first reply, which is stored in
            // replyResponse.
            openReplyPage(replyResponse);
        } else if (v.getId() == R.id.qa_list_pic || v.getId() == R.id.qa_list_pic_2 || v.getId() == R.id.qa_list_pic_4) {
            if (!picUrls.isEmpty()) {
                RouterHelper.getInstance().build("/news/photoDetail").withString("picString", list2str(picUrls)).withInt("photo_index", 0).navigation();
            }
        } else if (v.getId() == R.id.qa_list_pic_3 || v.getId() == R.id.qa_list_pic_5) {
            if (!picUrls.isEmpty()) {
                RouterHelper.getInstance().build("/news/photoDetail").withString("picString", list2str(picUrls)).withInt("photo_index", 1).navigation();
            }
        } else if (v.getId() == R.id.qa_list_pic_6) {
            if (!picUrls.isEmpty()) {
                RouterHelper.getInstance().build("/news/photoDetail").withString("picString", list2str(picUrls)).withInt("photo_index", 2).navigation();
            }
        } else if (v.getId() == R.id.right_btn) {
            // Sharing waits for the first detail response. An empty question text makes the title
            // fall back to the app name and the summary fall back to the question_detail string.
            if (questionResponse != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(questionResponse.getShareUrl());
                shareInfo.setShareTitle(TextUtils.isEmpty(questionResponse.getContent()) ? AppContext.getAppName(activity) : questionResponse.getContent());
                shareInfo.setShareSummary(TextUtils.isEmpty(questionResponse.getContent()) ? getResources().getString(R.string.question_detail) : questionResponse.getContent());
                shareInfo.setMediaId(questionResponse.getMediaId());
                shareInfo.type = 42;
                shareInfo.id = questionResponse.getId();
                ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);
            }
        }
    }

    /**
     * Opens the photo viewer at the given index with all URLs joined by list2str; the view
     * argument is not read.
     */
    public static void openPhotoViewer(List<String> picUrls, int index, View v) {
        RouterHelper.getInstance().build("/news/photoDetail").withString("picString", list2str(picUrls)).withInt("photo_index", index).navigation();
    }

    /**
     * Joins with commas and cuts the trailing comma, so ["a","b"] builds "a,b," and returns "a,b".
     * An empty list makes substring(0, -1) throw StringIndexOutOfBoundsException, which is why
     * callers check for an empty list first.
     */
    public static String list2str(List<String> list) {
        String before = "";
        for (String s : list) {
            before = before + s + ",";
        }
        before = before.substring(0, before.length() - 1);
        return before;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        queryDetail();
    }

    @Override
    public void handleQueryQuestionDetail(QueryQuestionDetailResponse response) {
        refreshLayout.finishRefresh();
        mEmptyLayout.hide();
        userId = response.getUserId();
        mediaId = response.getMediaId();
        questionResponse = response;

        // Only the first call builds pageInfo, because getPageInfo returns the existing object on
        // later calls.
        getPageInfo(response);
        PageInfoUtils.trackPageLeave(pageInfo);
        // 阅读数
        EventBus.getDefault().post(new AddCountEvent(questionResponse.getId(), 42, 0));
        // 阅读积分
        EventBus.getDefault().post(new AddIntegralEvent(questionResponse.getId(), 42, 0));
        // 本地记录
        NewsPropertiesUtils.onItemRead(new NewsItemBean(questionId, 42));

        // The session decides hasReplied by whether it holds this media id; a match also stores it
        // as the snap media id.
        hasReplied = UserSession.getInstance().containsMediaId(mediaId);
        if (hasReplied) {//查询到有问题的回复，保存信息
            UserSession.getInstance().saveSnapMediaId(mediaId);
        }
        price = response.getPrice();   //价格
        // Example: a price of "9.9" sets isPriced, while "" or "0" leaves it as it was.
        if (!TextUtils.isEmpty(price) && !TextUtils.equals(price, "0")) {
            isPriced = true;
        }

        loadPortrait(response.getUserPortrait(), ivQuestImg);
        //提问部分
        if (TextUtils.isEmpty(response.getFileUrl())) {
            rpv_question.setVisibility(View.GONE);
            questionContent.setText(response.getContent());
            questionContent.setVisibility(View.VISIBLE);
        } else {
            rpv_question.setData(response.getDuration());
            rpv_question.setVisibility(View.VISIBLE);
            questionFileUrl = response.getFileUrl();
            questionContent.setVisibility(View.GONE);
        }
        tvQuestName.setText(response.getUserName());
        tvQuestSign.setText(response.getUserSign());
        tvQuestTime.setText(DateUtils2.formatTime(response.getCreateTime(), false));
        // The server marks payment with the int 1, and any other value counts as unpaid.
        isPaid = response.getIsPaid() == 1;
        praiseState = response.getIsPraise();
        praiseNum = response.getPraiseCount();
        refreshPraiseView();

        // Clearing first keeps a refresh from adding the same URLs twice.
        picUrls.clear();
        if (response.getFiles() != null && response.getFiles().size() > 0) {
            picUrls.addAll(response.getFiles());
            // Two files use the two-picture layout and three files use the three-picture layout.
            // Any other count, meaning one or four and more, uses the single layout and shows only
            // the first file.
            switch (response.getFiles().size()) {
                case 2:
                    //判断宽高，放图布局
                    picTwo.setVisibility(View.VISIBLE);
                    // Before layout pic_layout has width 0, so sizing waits for the pre-draw pass.
                    // The listener removes itself so it runs once. Each picture becomes a square
                    // half the layout width, so 720 px gives 360 by 360. Returning false skips
                    // this frame, letting the new sizes apply first.
                    pic_layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            pic_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                            ViewGroup.LayoutParams layoutParams = listPic2.getLayoutParams();
                            layoutParams.width = pic_layout.getWidth() / 2;
                            layoutParams.height = pic_layout.getWidth() / 2;
                            listPic2.setLayoutParams(layoutParams);
                            ViewGroup.LayoutParams layoutParams1 = listPic3.getLayoutParams();
                            layoutParams1.width = pic_layout.getWidth() / 2;
                            layoutParams1.height = pic_layout.getWidth() / 2;
                            listPic3.setLayoutParams(layoutParams1);
                            loadImg(response.getFiles(), response.getFiles().get(0), listPic2, 0);
                            loadImg(response.getFiles(), response.getFiles().get(1), listPic3, 1);
                            return false;
                        }
                    });
                    break;
                case 3:
                    picThree.setVisibility(View.VISIBLE);
                    loadImg(response.getFiles(), response.getFiles().get(0), listPic4, 0);
                    loadImg(response.getFiles(), response.getFiles().get(1), listPic5, 1);
                    loadImg(response.getFiles(), response.getFiles().get(2), listPic6, 2);
                    break;
                default:
                    pic_one_layout.setVisibility(View.VISIBLE);
                    picOne.setVisibility(View.VISIBLE);
                    // Same wait-for-layout step as the two-picture case, because the size limits
                    // below read pic_one_layout's width.
                    pic_one_layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            pic_one_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The first file is loaded as a Bitmap so its pixel size can be read
                            // before it is shown.
                            ImageLoader.loadImageAs(Bitmap.class, 1, context, response.getFiles().get(0), new CustomViewTarget<ImageView, Bitmap>(listPic1) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int bWidth = resource.getWidth();
                                    int bHeight = resource.getHeight();
                                    float wwWidth = bWidth;
                                    float wwHeight = bHeight;
                                    float scale = wwWidth / wwHeight;

                                    int width;
                                    int height;
                                    // Only images taller than wide are resized; others keep the
                                    // layout's size. Example: a 300 by 600 bitmap gives scale 0.5,
                                    // height 300 and width 150. In a 900 px layout the height
                                    // stays 300 and the width rises to the one-third minimum of
                                    // 300.
                                    if (bHeight > bWidth) {
                                        height = (int) (wwHeight * scale);
                                        width = (int) (wwWidth * scale);

                                        // 设置外层尺寸
                                        if (height > pic_one_layout.getWidth()) {
                                            height = pic_one_layout.getWidth();
                                        }
                                        if (width < (pic_one_layout.getWidth() / 3)) {
                                            width = pic_one_layout.getWidth() / 3;
                                        }
                                        if (width > pic_one_layout.getWidth()) {
                                            width = pic_one_layout.getWidth();
                                        }
                                        ViewGroup.LayoutParams layoutParams = listPic1.getLayoutParams();
                                        layoutParams.width = width;
                                        layoutParams.height = height;
                                        listPic1.setLayoutParams(layoutParams);
                                    }
                                    listPic1.setImageBitmap(resource);
                                }

                                @Override
                                public void onResourceCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                }
                            });
                            return false;
                        }
                    });
                    break;
            }
        }

        // isSelf is true when the logged-in user is the one who asked; TextUtils.equals also
        // treats two nulls as equal.
        boolean isSelf = TextUtils.equals(userId, UserSession.getInstance().getUserId());
        List<QueryQuestionDetailResponse> list = new ArrayList<>();
        // The first list entry is shown as the reply, and the rest become the follow-up list.
        if (response.getList() != null && response.getList().size() > 0) {
            replayParent.setVisibility(View.VISIBLE);
            list.addAll(response.getList());
            //取第一个回复,设置回复部分
            replyResponse = list.get(0);
            loadPortrait(replyResponse.getMediaPortrait(), ivReplyImg);
            tvReplyName.setText(replyResponse.getMediaName());
            tvReplyDepartment.setText(replyResponse.getMediaRank());
            tvReplyTime.setText(DateUtils2.formatTime(replyResponse.getCreateTime(), false));
            tvReplyTime.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(replyResponse.getFileUrl())) {
                detailAnswer.setText(replyResponse.getContent());
                rpv_anwser.setVisibility(View.GONE);
                detailAnswer.setVisibility(View.VISIBLE);
            } else {
                rpv_anwser.setVisibility(View.VISIBLE);
                detailAnswer.setVisibility(View.GONE);
                rpv_anwser.setData(replyResponse.getDuration());
                replyFileUrl = replyResponse.getFileUrl();
            }
            list.remove(0);//当前问题的回复取出后，剩下的追问列表重置数据
            adapter.resetAndAddAll(true, list);

            //先判断是否定价 和回复过，再判断是否付过费，最后判断是不是登录了他的id
            if (!isPaid && !hasReplied && isPriced && !isSelf) {
                //没付费没回复过
                showPayPrompt(R.string.string_pay_onlookers);
            } else {//不是定价问题了/付过费了/登录了他的id,显示回复内容
                tvPayPrompt.setVisibility(View.GONE);
                ivPraise.setVisibility(View.VISIBLE);
                praiseCount.setVisibility(View.VISIBLE);
                tvPraiseTip.setVisibility(View.VISIBLE);
                // A media that has replied gets the reply button. The detail edit button is added
                // only when the question has text and the first reply's category is 1.
                if (hasReplied && !isSelf) {
                    //回复过，显示可以进行编辑的回复
                    showReplyButton(R.string.string_reply);
                    if (!TextUtils.isEmpty(questionContent.getText()) && replyResponse.getCategory() == 1) {
                        tvServiceDetailEdit.setVisibility(View.VISIBLE);
                    } else {
                        tvServiceDetailEdit.setVisibility(View.GONE);
                    }
                } else if (isSelf) { //是本人
                    rightContent.setText(getString(R.string.string_make_question));
                    isReplay = false;
                    replayType = 2;
                    rightContent.setVisibility(View.VISIBLE);
                }
                setReplyViewsVisible(View.VISIBLE);
            }
        } else { //还没有收到对应问题的回复
            // With no reply yet, a media that the session already knows can still reply.
            if (hasReplied && !isSelf) {//回复过，显示可以对其进行回复的
                showReplyButton(R.string.string_reply);
            }
        }
    }

    /**
     * Switches the right-hand button to reply mode, which onClick uses to open
     * ReplyQuestionActivity with replayType 1.
     */
    public final void showReplyButton(@StringRes final int replyId) {
        rightContent.setText(getString(replyId));
        isReplay = true;
        rightContent.setVisibility(View.VISIBLE);
        replayType = 1;
    }

    /**
     * An empty portrait URL sets the circle placeholder directly; otherwise the same placeholder
     * is used while loading and on failure.
     */
    public final void loadPortrait(String portraitUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(portraitUrl)) {
            ImageLoader.loadImageWithPlaceholders(3, QuestionDetailActivity.this, imageView, portraitUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    /**
     * Loads a picture and gives the view its own click listener, which replaces any listener set
     * before. Clicking opens the viewer at index i of the full list.
     */
    public void loadImg(List<String> picUrls, String url, ImageView view, int i) {
        ImageLoader.loadImageWithPlaceholders(0, QuestionDetailActivity.this, view, url, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        view.setOnClickListener(v -> {
            openPhotoViewer(picUrls, i, v);
        });
    }

    /**
     * Built from the first response only; mediaId is read from the field, which
     * handleQueryQuestionDetail has already set from that response.
     */
    public final PageInfoBean getPageInfo(QueryQuestionDetailResponse response) {
        if (pageInfo == null) {
            pageInfo = new PageInfoBean();
            pageInfo.setMediaId(mediaId);
            pageInfo.setPublishTime(response.getCreateTime());
            pageInfo.setContentId(response.getId());
            pageInfo.setContentType(42);
            pageInfo.setMediaName(response.getMediaName());
            pageInfo.setPageType(AppConstants.PAGE_QUESTION_DETAIL);
        }
        return pageInfo;
    }

    /**
     * The first test holds whenever the question is unpriced or paid, and then the reply shows.
     * Otherwise a priced, unpaid question shows the price before the given text, such as "9.9"
     * plus the onlooker string, and hides the reply.
     */
    public final void showPayPrompt(@StringRes final int pay_onlookers) {
        if ((!isPriced || isPaid) || (isPriced && isPaid)) {
            tvPayPrompt.setVisibility(View.GONE);
            setReplyViewsVisible(View.VISIBLE);
        } else if (isPriced) {
            tvPayPrompt.setVisibility(View.VISIBLE);
            tvPayPrompt.setText(price + getString(pay_onlookers));
            setReplyViewsVisible(View.GONE);
        }
    }

    /**
     * The follow-up list is shown only when the adapter has items. The like views become visible
     * whatever visibility is passed.
     */
    public final void setReplyViewsVisible(int visibility) {
        detailAnswer.setVisibility(visibility);
        if (adapter.getDataList().size() > 0) {
            mRecyclerView.setVisibility(visibility);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        ivPraise.setVisibility(View.VISIBLE);
        praiseCount.setVisibility(View.VISIBLE);
        tvPraiseTip.setVisibility(View.VISIBLE);

    }

    /**
     * Does nothing until a presenter is set. The media id is added only when the session holds it,
     * so a different viewer's request carries no media id.
     */
    public final void queryDetail() {
        if (presenter != null) {
            QueryQuestionDetailParams params = new QueryQuestionDetailParams();
            params.userId = UserSession.getInstance().getUserId();
            if (UserSession.getInstance().containsMediaId(mediaId)) {
                params.mediaId = mediaId;
            }
            params.id = questionId;
            presenter.queryQuestionDetail(params);
        }
    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse response) {

    }

    @Override
    public void handleError(boolean rawData, String logicName, int code, String msg) {
        LoadingDialog.dismiss();
        if (TextUtils.equals(QuestionAddPraiseLogic.class.getName(), logicName)) {//点赞失败
            ToastUtils2.show(getString(R.string.praise_failure));
        } else if (TextUtils.equals(QuestionDelPraiseLogic.class.getName(), logicName)) {//取消点赞失败
            ToastUtils2.show(getString(R.string.cancel_failure));
        } else if (TextUtils.equals(QueryQuestionDetailLogic.class.getName(), logicName)) {//获取数据失败
            refreshLayout.finishRefresh();
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void handleAddPraise(QuestionPraiseResponse response) {
        praiseState = 1;
        praiseNum++;
        refreshPraiseView();
        postPraiseEvent(1);
    }

    @Override
    public void handleDelPraise(CommonResponse response) {
        praiseState = 0;
        if (praiseNum > 0) {
            praiseNum--;
        }
        refreshPraiseView();
        postPraiseEvent(0);
    }

    /**
     * The count text always shows praiseNum; red text and the filled icon mean praiseState is 1,
     * and any other value gets grey text and the outline icon.
     */
    public final void refreshPraiseView() {
        praiseCount.setText(String.valueOf(praiseNum));
        if (praiseState == 1) {
            praiseCount.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
            ivPraise.setImageResource(R.mipmap.ic_detail_praised);
        } else {
            praiseCount.setTextColor(ContextCompat.getColor(this, R.color.color_99));
            ivPraise.setImageResource(R.mipmap.ic_detail_praise);
        }
    }

    /**
     * The event carries the new count, the list position from the intent and the state, so a list
     * screen can update the matching row.
     */
    public final void postPraiseEvent(int state) {
        EventBus.getDefault().post(new QuestionPraiseEvent(praiseNum, mediaPosition, state, questionId));
    }

    /**
     * The user id always comes from the first reply, while the content and id come from the given
     * entry, which is either that reply or a follow-up.
     */
    public final void openReplyPage(QueryQuestionDetailResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", replyResponse.getUserId());
        bundle.putString("reply_content", response.getContent());
        bundle.putString("id", response.getId());
        AppNavigator.openPathWithActivityAndBundle("/subscribe/ReplyQuestionActivity", activity, bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Storing the new intent makes later getIntent calls return it.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onResume() {
        // Reloading on every resume shows replies or follow-ups added on the pages this screen
        // opens.
        super.onResume();
        queryDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses shared audio whenever the screen leaves the foreground.
        AudioPlayerManager.pause();
    }

    @Override
    public void onDestroy() {
        // Duration is tracked only if a detail response ever arrived, because pageInfo is built
        // then; both voice players are released after the base class cleanup.
        if (pageInfo != null)
            PageInfoUtils.trackPageDuration(pageInfo, 1.0d, enterTime);
        super.onDestroy();
        AudioPlayerManager.release();
        if (rpv_anwser != null) {
            rpv_anwser.release();
        }
        if (rpv_question != null) {
            rpv_question.release();
        }
    }

}
