/*
 * Defines a holder of public string constants, each a slash-separated path: the first segment
 * groups it by feature area such as main, me, news, rft or subscribe, any middle segments
 * sub-group it, and the last segment mostly reads as an Activity, Fragment or Service class name.
 * The class has no methods and no mutable state, and code reads the fields directly. Every field
 * is a static final String set to a literal, so each is a compile-time constant that Java copies
 * into any class reading it, and a changed value only reaches classes that are recompiled. Field
 * names mostly mirror their values, but not always, so the string is what counts.
 */
package app.common;

/**
 * 路由路径常量
 */
public class RouteConstants {

    /**
     * The shortest form a value here takes: a leading slash and two segments, the group and the
     * target. MAIN_URL_FRAGMENT further down holds "/main/UrlFragment", which is a different
     * string. String.equals compares whole strings and is case-sensitive, so "/main/url" matches
     * neither that value nor "/main/Url".
     */
    public static final String MAIN_URL = "/main/url";
    /**
     * Shows the naming scheme most fields follow. Split "/main/LeaderParentFragment" at each slash
     * and at each capital in the last segment, upper-case the parts and join them with
     * underscores: MAIN + LEADER_PARENT_FRAGMENT. Nothing in the class enforces this, and several
     * later fields depart from it. When tracing a field, search for its string rather than
     * trusting its name.
     */
    public static final String MAIN_LEADER_PARENT_FRAGMENT = "/main/LeaderParentFragment";
    public static final String MAIN_LEADER_HOME_NTHH_FRAGMENT = "/main/LeaderHomeNthhFragment";
    /**
     * A three-segment example of the same scheme: "/mc/activity/AuthInfoActivity" gives MC,
     * ACTIVITY and AUTH_INFO_ACTIVITY. The middle segment is part of the value, so a string
     * without it, such as "/mc/AuthInfoActivity", is not equal to this one.
     */
    public static final String MC_ACTIVITY_AUTH_INFO_ACTIVITY = "/mc/activity/AuthInfoActivity";
    /**
     * The value ends in Fragment but sits under the "activity" segment. Segment names here are
     * plain text inside the string and place no limit on what the last segment names. The same mix
     * appears in the MC_ACTIVITY_*_FRAGMENT fields near the end of the class.
     */
    public static final String MC_ACTIVITY_AUTH_PERMISSION_LIST_FRAGMENT = "/mc/activity/AuthPermissionListFragment";
    /**
     * The netty group repeats targets from the rft group with Netty inserted in the last segment.
     * For example, "/netty/RftNettyLiveDetailActivity" here pairs with
     * "/rft/RftLiveDetailActivity" in RFT_RFT_LIVE_DETAIL_ACTIVITY. The two differ in both
     * segments, so code has to pick one constant explicitly.
     */
    public static final String NETTY_RFT_NETTY_LIVE_DETAIL_ACTIVITY = "/netty/RftNettyLiveDetailActivity";
    /**
     * Its trailing comment is the same as the one on RFT_RFT_WITH_OUT_LIVE_ACTIVITY. Yet the
     * values differ in group ("/netty/" against "/rft/") and in last segment, so the shared
     * comment does not make the two fields interchangeable.
     */
    public static final String NETTY_RFT_NETTY_WITH_OUT_LIVE_ACTIVITY = "/netty/RftNettyWithOutLiveActivity";//广播WithoutLive页面
    /**
     * Shares the last segment "RftChatFragment" with RFT_RFT_CHAT_FRAGMENT and differs only in the
     * first segment. Which of the two a caller passes decides which string it gets, even though
     * the class names read the same.
     */
    public static final String NETTY_RFT_CHAT_FRAGMENT = "/netty/RftChatFragment";
    public static final String ME_ACTIVITY_SERVICE_POLITIC_ACTIVITY = "/me/activity/ServicePoliticActivity";//政务服务
    public static final String ME_ACTIVITY_EXAMINATION_ACTIVITY = "/me/activity/ExaminationActivity";//我的考试
    public static final String ME_ACTIVITY_EXAMINATION_LIST_FRAGMENT = "/me/activity/ExaminationListFragment";
    /**
     * Values under "/me/activity/account/" form a four-segment subgroup; this name comes from ME,
     * ACTIVITY, ACCOUNT and MY_ACCOUNT_ACTIVITY. Later account fields use the prefix
     * ME_AND_ACCOUNT_ instead, yet their values begin with the same "/me/activity/account/" text.
     * The prefix of a name is therefore no reliable guide to the start of its value.
     */
    public static final String ME_ACTIVITY_ACCOUNT_MY_ACCOUNT_ACTIVITY = "/me/activity/account/MyAccountActivity";//账户
    public static final String ME_ACTIVITY_ACCOUNT_CASH_EXPEND_LIST_ACTIVITY = "/me/activity/account/CashExpendListActivity";
    public static final String ME_ACTIVITY_ACCOUNT_ZFB_SETTING_ACTIVITY = "/me/activity/account/ZfbSettingActivity";//设置 体现账户 支付宝
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_SUCCESS_ACTIVITY = "/me/activity/account/DrawSuccessActivity";//申请提现页面
    public static final String ME_ACTIVITY_ACCOUNT_PREPARE_IN_ACCOUNT_LIST_ACTIVITY = "/me/activity/account/PrepareInAccountListActivity";//待入账金额
    /**
     * Shares its group and the "ExaminationList" stem with ME_ACTIVITY_EXAMINATION_LIST_FRAGMENT,
     * and only the final Activity or Fragment suffix tells the two strings apart.
     */
    public static final String ME_ACTIVITY_EXAMINATION_LIST_ACTIVITY = "/me/activity/ExaminationListActivity";//我的考试列表
    public static final String WORK_ACTIVITY_CHOOSE_SIGN_CHANNEL_ACTIVITY = "/work/activity/ChooseSignChannelActivity";
    public static final String SXPOLITICS_ACTIVITY_ALL_QUESTION_LIST_ACTIVITY = "/sxpolitics/activity/AllQuestionListActivity";//问政所有留言
    /**
     * Ends in the same segment as ME_AND_LEAVE_MESSAGE_FRAGMENT ("LeaveMessageFragment"). This
     * value sits under "/sxpolitics/fragment/" and that one under "/me/activity/", so they are
     * separate strings despite the matching class-style name.
     */
    public static final String SXPOLITICS_FRAGMENT_LEAVE_MESSAGE_FRAGMENT = "/sxpolitics/fragment/LeaveMessageFragment";
    /**
     * Shares the "帖子详情" comment idea with TOPICS_POST_DETAIL_ACTIVITY. The strings differ in both
     * group ("/forum/" against "/topics/") and segment ("LJPostDetailActivity" against
     * "PostDetailActivity"), so the two constants cannot stand in for each other.
     */
    public static final String FORUM_LJ_POST_DETAIL_ACTIVITY = "/forum/LJPostDetailActivity";//论坛帖子详情
    public static final String FORUM_LJ_RELEASE_ACTIVITY = "/forum/LJReleaseActivity";//论坛发帖
    public static final String FORUM_LJ_TOPIC_SECOND_ACTIVITY = "/forum/LJTopicSecondActivity";//论坛帖子更多
    public static final String CORE_ACTIVITY_O2O_CLIENT_ACTIVITY = "/core/activity/O2OClientActivity";
    public static final String NEWS_ACTIVITY_LIVE_ON_LIST_ACTIVITY = "/news/activity/LiveOnListActivity";//直播列表
    public static final String NEWS_ACTIVITY_LIVE_PREVIEW_ACTIVITY = "/news/activity/LivePreviewActivity";
    /**
     * Each New variant here (LiveNewOnListActivity, LiveNewPreviewActivity) is its own string
     * beside the plain one just above it. Adding or dropping "New" in a value yields a different
     * string, never an alias.
     */
    public static final String NEWS_ACTIVITY_LIVE_NEW_ON_LIST_ACTIVITY = "/news/activity/LiveNewOnListActivity";
    public static final String NEWS_ACTIVITY_LIVE_NEW_PREVIEW_ACTIVITY = "/news/activity/LiveNewPreviewActivity";
    /**
     * The last segment starts with a lower-case letter ("rftFragment"), while RFT_EPG_FRAGMENT and
     * most later rft values start with a capital. Because comparison is case-sensitive,
     * "/rft/RftFragment" would not equal this value.
     */
    public static final String RFT_RFT_FRAGMENT = "/rft/rftFragment";
    public static final String RFT_EPG_FRAGMENT ="/rft/EPGFragment";

    /**
     * Follows the same lower-case "rft" start as RFT_RFT_FRAGMENT, with the extra letters placed
     * between "rft" and "Fragment". The value must be written with that exact casing wherever it
     * is compared.
     */
    public static final String RFT_RFT_EEDS_FRAGMENT = "/rft/rftEEDSFragment";

    public static final String NEWS_FRAGMENT_NEWS_FRAGMENT = "/news/fragment/NewsFragment";//图文列表
    public static final String NEWS_FRAGMENT_FIRST_NEWS_FRAGMENT = "/news/fragment/FirstNewsFragment";
    public static final String NEWS_FRAGMENT_CUSTOM_RATIO_NEWS_FRAGMENT = "/news/fragment/CustomRatioNewsFragment";
    public static final String NEWS_FRAGMENT_CQLJ_POLICY_FRAGMENT = "/news/fragment/CqljPolicyFragment";//政策法规
    /**
     * Like "/news/videoDetail", "/news/voteDetail", "/news/photoDetail", "/news/liveDetail" and
     * "/news/webDetail", this last segment carries no Activity or Fragment suffix. The string
     * alone does not say which kind of class it names.
     */
    public static final String NEWS_AUDIO_DETAIL = "/news/AudioDetail";//音频详情
    public static final String NEWS_AD_DETAIL_ACTIVITY = "/news/AdDetailActivity";//广告详情页面
    public static final String NEWS_NEWS_COMMENTS_ACTIVITY = "/news/NewsCommentsActivity";//新闻评论页面
    public static final String NEWS_NEWS_FLASH_MORE_ACTIVITY = "/news/NewsFlashMoreActivity";//通知图文--查看更多通知
    public static final String NEWS_NEWS_FLASH_ACTIVITY = "/news/NewsFlashActivity";//通知图文--查看通知详情
    public static final String NEWS_COMMENT_DETAIL = "/news/CommentDetail";//评论详情
    /**
     * Pairs with NEWS_VIDEO_DETAIL_FRAGMENT, whose value is "/news/videoFragment" and not
     * "/news/videoDetailFragment". The word Detail in that field's name has no counterpart in its
     * string.
     */
    public static final String NEWS_VIDEO_DETAIL = "/news/videoDetail";//视频详情页面
    public static final String NEWS_ACTIVITY_CQLJ_POLICY_ACTIVITY = "/news/activity/CqljPolicyActivity";//政策法规详情
    public static final String NEWS_NEWS_COMMENT_DETAIL_ACTIVITY = "/news/NewsCommentDetailActivity";//新闻评论二级界面
    /**
     * One of several values ending in "Service" that share the same path form as the screen
     * routes. Apart from that suffix text, nothing in the string separates a service target from
     * an activity or fragment target.
     */
    public static final String NEWS_NEWS_SERVICE = "/news/newsService";
    /**
     * Shares its 投票详情 comment with NEWS_VOTE_DETAIL_FRAGMENT ("/news/VoteDetailFragment"). The
     * strings differ in the case of the first letter and in the suffix, so they are two distinct
     * values.
     */
    public static final String NEWS_VOTE_DETAIL = "/news/voteDetail";//投票详情
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_ACTIVITY = "/community/activity/CommunityActivity";//街道社区首页
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_PHOTO_PREVIEW_ACTIVITY = "/community/activity/CommunityPhotoPreviewActivity";//街道社区图片浏览页面
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_CHANGE_BBS_ACTIVITY = "/community/activity/CommunityChangeBbsActivity";//街道社区编辑页面
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_SEARCH_ACTIVITY = "/community/activity/CommunitySearchActivity";//街道社区搜索界面
    public static final String COMMUNITY_ACTIVITY_STREET_SELECTION_ACTIVITY = "/community/activity/StreetSelectionActivity";//街道社区筛选页面
    public static final String COMMUNITY_ACTIVITY_NEIGHBOR_DETAILED_ACTIVITY = "/community/activity/NeighborDetailedActivity";//街道社区详情页面
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_PUBLIC_ACTIVITY = "/community/activity/CommunityPublicActivity";//街道社区发布帖子页面
    /**
     * The last segment is the lower-case word "community", with no type suffix and unlike its
     * capitalised neighbours. Any comparison has to use exactly this casing.
     */
    public static final String COMMUNITY_FRAGMENT_COMMUNITY="/community/fragment/community";//街道社区Fragment
    public static final String COMMUNITY_FRAGMENT_STREETS_FRAGMENT="/community/fragment/StreetsFragment";//街道社区列表界面
    public static final String COMMUNITY_FRAGMENT_COMMUNITY_ITEM_FRAGMENT="/community/fragment/CommunityItemFragment";//街道社区列表item界面
    public static final String COMMUNITY_FRAGMENT_STREET_SELECTION_FRAGMENT="/community/fragment/StreetSelectionFragment";//街道社区筛选界面
    /**
     * The name skips the FRAGMENT_ part that its neighbours carry, but the value still contains
     * the "/fragment/" segment. This is why the value, not the name, should be copied when
     * building a matching string.
     */
    public static final String COMMUNITY_SEARCH_FRAGMENT="/community/fragment/CommunitySearchFragment";//街道社区搜索界面
    public static final String COMMUNITY_FRAGMENT_CHANGE_BBS="/community/fragment/ChangeBbs";//街道社区编辑界面


    /**
     * Built from "/reporter_connect/service/ReporterConnectService". The underscore inside the
     * first segment looks the same in the name as the underscores the scheme adds between
     * segments. Both "/reporter_connect/" and "/reporter/connect/" would give names starting
     * REPORTER_CONNECT_. The next two fields use the separate "/reporter/" group.
     */
    public static final String REPORTER_CONNECT_SERVICE_REPORTER_CONNECT_SERVICE = "/reporter_connect/service/ReporterConnectService";
    public static final String REPORTER_REPORTER_CONNECTION_ACTIVITY= "/reporter/ReporterConnectionActivity";
    public static final String REPORTER_LIVE_PUSH_ACTIVITY= "/reporter/LivePushActivity";
    public static final String TOPICS_TOPIC_DETAIL_ACTIVITY = "/topics/TopicDetailActivity";//社区话题(分类)详情
    public static final String TOPICS_POST_DETAIL_ACTIVITY = "/topics/PostDetailActivity";//帖子详情
    public static final String TOPICS_USER_POST_LIST_FRAGMENT = "/topics/UserPostListFragment";//个人中心帖子列表fragment
    public static final String TOPICS_USER_PAGE_ACTIVITY = "/topics/UserPageActivity";//个人主页
    public static final String TOPICS_RELEASE_ACTIVITY = "/topics/ReleaseActivity";//发帖
    public static final String TOPICS_POST_COMMENT_ACTIVITY = "/topics/PostCommentActivity";//帖子评论
    public static final String TOPICS_INTERACTION_TOPIC_FRAGMENT = "/topics/InteractionTopicFragment";//互动专题
    public static final String TOPICS_INTERACTION_TOPIC_STYLE2_FRAGMENT = "/topics/InteractionTopicStyle2Fragment";//互动专题样式2
    /**
     * Shares its 更多话题 comment with TOPICS_MORE_TOPIC_ACTIVITY, but the values differ
     * ("TopicSecondActivity" against "MoreTopicActivity"). The matching comments do not make the
     * two constants equal.
     */
    public static final String TOPICS_TOPIC_SECOND_ACTIVITY = "/topics/TopicSecondActivity";//更多话题
    public static final String TOPICS_MORE_TOPIC_ACTIVITY = "/topics/MoreTopicActivity";//更多话题
    public static final String TOPICS_USER_QUESTION_FRAGMENT = "/topics/UserQuestionFragment";
    public static final String TOPICS_SIDE_FRAGMENT = "/topics/SideFragment";//侧边栏fragment
    public static final String TOPICS_MY_ATTENTION_ACTIVITY = "/topics/MyAttentionActivity";//我的关注
    public static final String TOPICS_MY_RELEASE_ACTIVITY = "/topics/MyReleaseActivity";//我的发布
    public static final String TOPICS_CREATE_DYNAMICS_ACTIVITY = "/topics/CreateDynamicsActivity";//创建动态
    public static final String TOPICS_PLATE_DETAIL_ACTIVITY = "/topics/PlateDetailActivity";//板块详情
    /**
     * Sits beside TOPICS_POST_DETAIL_ACTIVITY and differs only by the "Sc" prefix in the last
     * segment. Confusing the two gives a valid-looking but different string.
     */
    public static final String TOPICS_SC_POST_DETAIL_ACTIVITY = "/topics/ScPostDetailActivity";
    public static final String TOPICS_MEDIA_PREVIEW_ACTIVITY = "/topics/MediaPreviewActivity";//媒体预览
    public static final String TOPICS_QUESTION_ASK_FRAGMENT = "/topics/QuestionAskFragment";//互动专题-提问
    /**
     * Compare ME_AND_BURST_DETAIL_FRAGMENT, whose value is "/me/activity/BurstDetailFragment".
     * Both concern BurstDetail, but this one has no "activity" segment and ends in Activity.
     */
    public static final String ME_BURST_DETAIL_ACTIVITY = "/me/BurstDetailActivity";//爆款详情页面
    public static final String AL_BASIC_SDK_SERVICE = "/al/BasicSdkService";
    public static final String AL_RECORD_AUDIO_ACTIVITY = "/al/RecordAudioActivity";
    public static final String AL_SVIDEO_RECORD_ACTIVITY = "/al/SVideoRecordActivity";
    public static final String AL_VIDEO_CROP_ACTIVITY = "/al/VideoCropActivity";
    public static final String AL_VIDEO_EDIT_ACTIVITY = "/al/VideoEditActivity";
    public static final String AL_COVER_EDIT_ACTIVITY = "/al/CoverEditActivity";
    /**
     * The first segment "al_live_push" is its own group, distinct from the "/al/" group above. A
     * prefix test on "/al/" would not include this value.
     */
    public static final String AL_LIVE_PUSH_ACTIVITY_ALI_LIVE_PUSH_ACTIVITY = "/al_live_push/activity/AliLivePushActivity";
    public static final String NEWS_VR_VIDEO_ACTIVITY = "/news/VRVideoActivity";//VR视频
    public static final String NEWS_ENTRY_DETAIL_FRAGMENT = "/news/EntryDetailFragment";//词条详情
    public static final String NEWS_LIVE_DETAIL = "/news/liveDetail";//直播详情
    public static final String NEWS_LJ_LIVE_DETAIL = "/news/ljLiveDetail";
    public static final String NEWS_LIVE_NOTICE = "/news/liveNotice";
    public static final String NEWS_CHANGE_CHANNEL = "/news/changeChannel";//修改频道排序或编辑界面
    public static final String NEWS_NEWS_DETAIL_FRAGMENT = "/news/NewsDetailFragment";//图文详情
    public static final String NEWS_SURVEY_DETAIL_FRAGMENT = "/news/SurveyDetailFragment";//问卷详情
    public static final String NEWS_VOTE_DETAIL_FRAGMENT = "/news/VoteDetailFragment";//投票详情
    public static final String NEWS_PHOTO_DETAIL_FRAGMENT = "/news/PhotoDetailFragment";//图集详情
    public static final String NEWS_PHOTO_DETAIL = "/news/photoDetail";//图集详情
    /**
     * The value is "/news/videoFragment", shorter than the name suggests. Searching the code for
     * "VideoDetailFragment" will not find this string.
     */
    public static final String NEWS_VIDEO_DETAIL_FRAGMENT = "/news/videoFragment";//视频详情
    public static final String NEWS_VIDEO_SINGLE_DETAIL = "/news/videoSingleDetail";//视频单列表详情
    public static final String MAIN_SHORT_VIDEO_DETAIL_ACTIVITY = "/main/ShortVideoDetailActivity";//短视频详情
    public static final String MAIN_ALREADY_PRAISE_VIDEO_ACTIVITY = "/main/AlreadyPraiseVideoActivity";//已点赞视频
    /**
     * Starts its last segment in lower case ("shortVideoFragment"), while
     * MAIN_SHORT_VIDEO_FULLSCREEN_FRAGMENT starts with a capital ("ShortVideoFullscreenFragment").
     * The short-video values in this group do not share one casing rule.
     */
    public static final String MAIN_SHORT_VIDEO_FRAGMENT = "/main/shortVideoFragment";//短视频
    public static final String MAIN_SHORT_VIDEO_SINGLE_DETAIL = "/main/shortVideoSingleDetail";//短视频单列表详情
    public static final String MAIN_SHORT_VIDEO_FULLSCREEN_FRAGMENT = "/main/ShortVideoFullscreenFragment";//main 短视频全屏代码页
    public static final String MAIN_SHORT_VIDEO_CHANNEL_HOME_ACTIVITY = "/main/ShortVideoChannelHomeActivity";//短视频频道首页
    public static final String RFT_RFT_LIVE_DETAIL_ACTIVITY = "/rft/RftLiveDetailActivity";//广播直播播放tab页面
    public static final String RFT_RFT_WITH_OUT_LIVE_ACTIVITY = "/rft/RftWithOutLiveActivity";//广播WithoutLive页面
    public static final String MAIN_FRAGMENT_CHILD_CHANNEL_FRAGMENT = "/main/fragment/ChildChannelFragment";//子频道
    /**
     * The name has no underscore between NEWS and CHANNEL, although the value is
     * "/news/NewsChannelActivity". Searching names for NEWS_CHANNEL will miss this field;
     * searching for the value finds it.
     */
    public static final String NEWS_NEWSCHANNELACTIVITY = "/news/NewsChannelActivity";//通道列表页面

    public static final String ME_FONT_SIZE_SETTING_ACTIVITY = "/me/FontSizeSettingActivity";//设置字体大小页面
    public static final String ME_ABOUT_US_ACTIVITY = "/me/AboutUsActivity";//关于我们页面

    /**
     * Fields with the ME_AND_ prefix hold values under "/me/", and the AND part of the name has no
     * counterpart in the string. For example, this field is "/me/RegisterByPhoneActivity", not
     * "/me/and/…".
     */
    public static final String ME_AND_REGISTER_BY_PHONE_ACTIVITY = "/me/RegisterByPhoneActivity";//手机号注册页面
    /**
     * The name ends in PWDTIVITY while the value ends in "FindPwdActivity". Any reference has to
     * spell the field name exactly as it stands here, whatever the value reads.
     */
    public static final String ME_AND_FIND_PWDTIVITY = "/me/FindPwdActivity";//设置新密码页面
    public static final String ME_AND_BIND_PHONE = "/me/bindPhone";//绑定手机号
    public static final String ME_AND_SETPASS_ACTIVITY = "/me/SetPassActivity";//注册时的密码设置页面
    public static final String ME_AND_MODIFY_PWD_ACTIVITY = "/me/ModifyPwdActivity";//修改密码页面
    public static final String ME_AND_LEAVE_MESSAGE_ACTIVITY = "/me/LeaveMessageActivity";//我的留言
    public static final String ME_AND_MODIFY_INFO_ACTIVITY = "/me/ModifyInfoActivity";//修改个人信息页面
    public static final String ME_AND_MY_MSG_ACTIVITY = "/me/MyMsgActivity";//我的消息列表页面

    public static final String ME_AND_MY_COLLECT_ACTIVITY = "/me/MyCollectActivity";//我的收藏

    public static final String ME_AND_MY_COMMENT_ACTIVITY = "/me/MyCommentActivity";//我的评论
    /**
     * The name includes MY_, but the value "/me/ReceivedCommentActivity" has no "My".
     * ME_AND_MY_PROMOTION_ACTIVITY below works the same way.
     */
    public static final String ME_AND_MY_RECEIVED_COMMENT_ACTIVITY = "/me/ReceivedCommentActivity";//收到的评论

    public static final String ME_AND_MY_PROMOTION_ACTIVITY = "/me/PromotionActivity";//推广

    public static final String ME_AND_REPORTER_LIVE_DETAIL_ACTIVITY = "/me/ReporterLiveDetailActivity";//访谈直播详情
    public static final String ME_AND_BROADCAST_SETTING_ACTIVITY = "/me/BroadcastSettingActivity";//播报设置
    public static final String ME_AND_VIDEO_LIST_FRAGMENT = "/me/videoListFragment";//视频背景列表
    public static final String ME_AND_SHOT_DETAIL_ACTIVITY = "/me/ShotDetailActivity";//轨迹详情界面

    public static final String ME_AND_PUSH_DETAIL_ACTIVITY = "/me/PushDetailActivity";//推送详情

    public static final String ME_AND_FEED_BACK_ACTIVITY="/me/FeedBackActivity";//意见反馈页面
    /**
     * The name has a double underscore and says ITEM, while the value ends in
     * "FeedBackListActivity". The next field, FEED_BACK__ITEM_DETAIL, maps to
     * "FeedBackDetailActivity". Neither value contains "Item".
     */
    public static final String ME_AND_FEED_BACK__ITEM_ACTIVITY="/me/FeedBackListActivity";//意见反馈列表页面

    public static final String ME_AND_FEED_BACK__ITEM_DETAIL_ACTIVITY="/me/FeedBackDetailActivity";//意见反馈title对应列表

    public static final String ME_AND_HISTORY_ACTIVITY = "/me/HistoryActivity";//浏览历史
    public static final String ME_AND_ANSWER_ACTIVITY = "/me/AnswerActivity";

    public static final String ME_AND_LEAVE_MESSAGE_FRAGMENT = "/me/activity/LeaveMessageFragment";//留言
    public static final String ME_AND_BURST_DETAIL_FRAGMENT = "/me/activity/BurstDetailFragment";//爆款


    /**
     * The name ends in ACTIVITY but the value ends in "NewsCommentFragment", and the same holds
     * for the media-comment and strait-circle fields just below. The suffix in the value, not the
     * name, tells what kind of class the string points at.
     */
    public static final String ME_AND_NEWS_COMMENT_ACTIVITY = "/me/activity/NewsCommentFragment";//随手拍&问吧 新闻评论
    public static final String ME_AND_MEDIA_COMMENT_ACTIVITY = "/me/activity/MediaCommentFragment";//随手拍&问吧 自媒体评论
    public static final String ME_LOGIN_BY_PHONE = "/me/loginByPhone";//手机号登录
    public static final String ME_AND_STRAIT_CIRCLE_ACTIVITY = "/me/activity/StraitCircleCommentFragment";//海峡圈评论
    public static final String ME_AND_ANSWER_FRAGMENT_ACTIVITY = "/me/activity/AnswerFragment";

    public static final String ME_AND_LIVE_APPOINTMENT_FRAGMENT = "/me/fragment/LiveAppointmentFragment";

    /**
     * The fragment and activity appointment routes come in plain and New pairs: "/me/fragment/…"
     * for the fragments and "/me/activity/…" for the activities. Both activity fields carry the
     * same 报名记录 comment yet hold different strings.
     */
    public static final String ME_AND_LIVE_NEW_APPOINTMENT_FRAGMENT = "/me/fragment/LiveNewAppointmentFragment";


    public static final String ME_AND_LIVE_APPOINTMENT_ACTIVITY = "/me/activity/LiveAppointmentActivity";//报名记录
    public static final String ME_AND_LIVE_NEW_APPOINTMENT_ACTIVITY = "/me/activity/LiveNewAppointmentActivity";//报名记录
    public static final String ME_AND_COLLECTION_FRAGMENT = "/me/activity/CollectionFragment";//收藏
    public static final String ME_AND_COLLECTION_MEDIA_FRAGMENT = "/me/activity/CollectionMediaFragment";//收藏
    public static final String ME_INTEGRAL_DAYS_TASK_FRAGMENT = "/me/IntegralDaysTaskFragment";//每日积分任务
    public static final String ME_AND_MY_PRIZE_ACTIVITY = "/me/activity/MyPrizeActivity";//我的奖品

    public static final String ME_AND_ACCOUNT_SETTING_ACTIVITY = "/me/activity/account/AccountSettingActivity";//账户设置

    public static final String ME_AND_ACCOUNT_GOLD_DETAIL_LIST_ACTIVITY = "/me/activity/account/GoldDetailListActivity";//鹅毛总额

    public static final String ME_AND_ACCOUNT_DRAW_LIST_ACTIVITY = "/me/activity/account/DrawListActivity";//提现列表

    public static final String ME_AND_ACCOUNT_DRAW_DETAIL_ACTIVITY = "/me/activity/account/DrawDetailActivity";//提现详情

    public static final String ME_AND_ACCOUNT_REWARD_GOLD_LIST_ACTIVITY = "/me/activity/account/RewardGoldListActivity";//打赏鹅毛

    public static final String ME_AND_ACCOUNT_REWARD_CASH_LIST_ACTIVITY = "/me/activity/account/RewardCashListActivity";//打赏现金

    public static final String ME_AND_ACCOUNT_PRESENT_LIST_ACTIVITY = "/me/activity/account/PresentListActivity";//我的赠送

    public static final String ME_AND_ACCOUNT_CONSUMPTION_DETAIL_ACTIVITY = "/me/activity/account/ConsumptionDetailActivity";//消费明细

    public static final String ME_AND_ACCOUNT_DRAW_TYPE_ACTIVITY = "/me/activity/account/DrawTypeActivity";//提现方式

    public static final String ME_AND_ACCOUNT_PAY_SETTING_PASSWORD_ACTIVITY = "/me/activity/account/PaySettingPasswordActivity";//设置密码

    /**
     * Compare ME_AND_MODIFY_PWD_ACTIVITY ("/me/ModifyPwdActivity"), which carries the same 修改密码
     * comment. This value sits under "/me/activity/account/" with a "Pay" prefix, so the two are
     * unrelated strings.
     */
    public static final String ME_AND_ACCOUNT_PAY_MODIFY_PASSWORD_ACTIVITY = "/me/activity/account/PayModifyPasswordActivity";//修改密码

    public static final String ME_AND_ACCOUNT_PAY_FORGET_PASSWORD_ACTIVITY = "/me/activity/account/PayForgetPasswordActivity";//忘记密码


    /**
     * Name and value share no words after the group: TASK_DETAIL maps to
     * "/me/activity/BeansDetailActivity". Finding this field by its target class means searching
     * for the value.
     */
    public static final String ME_AND_TASK_DETAIL = "/me/activity/BeansDetailActivity";


    public static final String ME_AND_MY_ENTRY_ACTIVITY = "/me/MyEntryActivity";//我的词条

    public static final String ME_MEFRAGMENT = "/me/meFragment";//我的fragment
    public static final String ME_ME_STYLE2_FRAGMENT = "/me/meStyle2Fragment";//图标样式Me栏目化me
    public static final String ME_BURST_FRAGMENT = "/me/burstFragment";//爆款
    /**
     * "/me/burstFragment" and "/me/burstActivity" start in lower case, while
     * ME_BURST_SUBMIT_ACTIVITY below uses "/me/BurstSubmitActivity". Case-sensitive comparison
     * keeps all of these strings distinct.
     */
    public static final String ME_BURST_ACTIVITY = "/me/burstActivity";//爆款Activity
    public static final String ME_BURST_SUBMIT_ACTIVITY = "/me/BurstSubmitActivity";//爆款来稿
    public static final String ME_AND_FRAGMENT_INTEGRAL = "/me/activity/IntegralFragment";//积分


    /**
     * The name contains FRAGMENT, but the value ends in "IntegralDetailActivity" under
     * "/me/activity/". The rule-detail field two lines down follows the same pattern.
     */
    public static final String ME_AND_FRAGMENT_INTEGRAL_DETAIL_ACTIVITY = "/me/activity/IntegralDetailActivity";//积分详情


    public static final String ME_AND_FRAGMENT_INTEGRAL_RULE_ACTIVITY = "/me/activity/IntegralRuleActivity";//积分规则详情

    public static final String ME_AND_ACTIVITY_SETTING_ACTIVITY = "/me/activity/SettingActivity";//设置页面
    public static final String ME_AND_ACTIVITY_SETTING_USER_INFO_ACTIVITY = "/me/activity/SettingUserInfoActivity";//设置用户信息页面

    public static final String ME_AND_ME_ACTIVITY = "/me/meActivity";

    public static final String ME_AND_BINDING_COTTAGE_ACTIVITY = "/me/activity/BindingCottageActivity";//粉丝模块小屋页面
    public static final String ME_AND_BINDING_STREET_ACTIVITY = "/me/activity/BindingStreetActivity";//粉丝模块街道页面
    public static final String ME_AND_INVITE_CODE_ACTIVITY = "/me/activity/InviteCodeActivity";//邀请码页面

    public static final String ME_PUNCH_THE_CLOCK_ACTIVITY = "/me/activity/PunchTheClockActivity";//打卡

    /**
     * The name contains PUNCH_THE, but the value is "/me/activity/LightHouseActivity". It shares
     * only the "/me/activity/" prefix with ME_PUNCH_THE_CLOCK_ACTIVITY above.
     */
    public static final String ME_PUNCH_THE_LIGHT_HOUSE_ACTIVITY = "/me/activity/LightHouseActivity";


    public static final String SXPOLITICS_ACTIVITY_PROTOCOL_ACTIVITY = "/sxpolitics/activity/ProtocolActivity";//问政协议
    public static final String SXPOLITICS_ACTIVITY_CREATE_QUESTION_ACTIVITY = "/sxpolitics/activity/CreateQuestionActivity";//新建问政
    public static final String SXPOLITICS_ACTIVITY_SEARCH_LEAVE_ACTIVITY = "/sxpolitics/activity/SearchLeaveActivity";//问政搜索
    public static final String SXPOLITICS_ACTIVITY_CHANGE_DEPARTMENT_ACTIVITY = "/sxpolitics/activity/ChangeDepartmentActivity";//切换部门
    public static final String SXPOLITICS_ACTIVITY_LEAVE_DETAIL_ACTIVITY = "/sxpolitics/activity/LeaveDetailActivity";//问政留言详情
    public static final String SXPOLITICS_ACTIVITY_LEAVE_MSG_COMMIT_ACTIVITY = "/sxpolitics/activity/LeaveMsgCommitActivity";//问政留言评论
    public static final String SXPOLITICS_ACTIVITY_MY_QUESTION_ACTIVITY = "/sxpolitics/activity/MyQuestionActivity";//我提交的






    public static final String LIVE_TRAIN_FRAGMENT_LIVE_LIST_FRAGMENT = "/live_train/fragment/LiveListFragment";//直播界面
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_MINE_QUESTION_ACTIVITY = "/live_train/activity/LiveTrainMineQuestionActivity";//提问进度
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_MINE_SIGN_IN_RECORD_ACTIVITY = "/live_train/activity/LiveTrainMineSignInRecordActivity";//签到记录
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_MINE_WATCH_RECORD_ACTIVITY = "/live_train/activity/LiveTrainMineWatchRecordActivity";//观看记录
    /**
     * A Fragment value placed under the "/live_train/activity/" segment, paired with the
     * LiveTaskActivity value on the next line. The two differ only in the final suffix.
     */
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TASK_FRAGMENT = "/live_train/activity/LiveTaskFragment";//直播界面日常任务
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TASK_ACTIVITY = "/live_train/activity/LiveTaskActivity";//直播界面日常任务
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_DETAIL_ACTIVITY = "/live_train/activity/LiveTrainDetailActivity";//直播界面详情

    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_CENTER_ACTIVITY = "/live_train/activity/LiveTrainCenterActivity";//直播界面我的

    public static final String LIVE_TRAIN_ACTIVITY_LAUNCHER_LIVE_ACTIVITY = "/live_train/activity/LauncherLiveActivity";//发起直播
    /**
     * The first segment here is the word "activity", so the value has no feature group of its own.
     * A prefix test on "/activity/" matches this string, not the many values that contain
     * "/activity/" as a middle segment.
     */
    public static final String ACTIVITY_TX_LIVE_LIST_ACTIVITY = "/activity/TxLiveListActivity";//直播列表


    public static final String MAIN_SELECT_LOCATION_ACTIVITY = "/main/selectLocationActivity";//选择地区页面
    public static final String MAIN_SEARCH_ACTIVITY = "/main/searchActivity";//搜索页面
    public static final String MAIN_LJ_SEARCH_ACTIVITY = "/main/ljSearchActivity";//搜索页面
    public static final String MAIN_EER_DUO_SI_SEARCH_ACTIVITY = "/main/EerDuoSiSearchActivity";//搜索页面
    public static final String MAIN_EPAPER_ACTIVITY = "/main/epaperActivity";//电子报详情
    public static final String MAIN_STYLE_CARD_MORE_ACTIVITY = "/main/styleCardMoreActivity";//栏目详情更多
    /**
     * The name starts with SERVICE, but the value's group is "/main/". Grouping fields by the
     * first word of their names would put this one in the wrong place.
     */
    public static final String SERVICE_CONTENT_FRAGMENT = "/main/ServiceContentFragment";//服务内容


    /**
     * The MAIN_TOPIC_* fields from here on hold values under "/news/", not "/main/". Their names
     * and their first segments do not agree.
     */
    public static final String MAIN_TOPIC_DETAIL_B_WITH_NO_CHANNEL_FRAGMENT= "/news/TopicBWithoutChannelFragment";//新闻主题详情(新框架)内嵌图文列表 没有频道的情况
    public static final String MAIN_TOPIC_DETAIL_WITH_NO_CHANNEL_FRAGMENT= "/news/TopicDetailWithoutChannelFragment";// 栏目的话题详情 独立的布局样式布局样式
    public static final String MAIN_TOPIC_DETAIL_B_CHANNEL_FRAGMENT = "/news/TopicBChannelFragment"; //新闻主题详情(新框架)内嵌图文列表 有频道的情况
    public static final String MAIN_TOPIC_DETAIL_WITH_CHANNEL_FRAGMENT = "/news/TopicDetailWithChannelFragment";//栏目的话题详情 独立的频道样式布局
    public static final String MAIN_TOPIC_DETAIL_WITH_CHANNEL2_FRAGMENT = "/news/TopicDetailWithChannel2Fragment";//栏目的话题详情 独立的频道样式布局
    public static final String MAIN_TOPIC_DETAIL_B_ACTIVITY = "/news/TopicDetailBActivity";//栏目的话题详情 独立的频道样式布局


    public static final String MAIN_SELECT_CHANNEL_ACTIVITY = "/main/selectChannelActivity";//频道切换页面
    public static final String MAIN_TOPIC_NEWS_FRAGMENT = "/news/topicFragment";//tab话题
    /**
     * "/news/topicDetail" is distinct from NEWS_TOPIC_DETAIL_ACTIVITY
     * ("/news/TopicDetailActivity") and from TOPICS_TOPIC_DETAIL_ACTIVITY
     * ("/topics/TopicDetailActivity"). Three topic-detail strings exist, and none equals another.
     */
    public static final String MAIN_TOPIC_DETAIL_ACTIVITY = "/news/topicDetail";//话题详情
    public static final String MAIN_TOPIC_CHANNEL_LIST_ACTIVITY = "/news/topicChannelList";//话题频道列表
    public static final String MAIN_TOPIC_CHANNEL_LIST_FRAGMENT = "/news/topicChannelListFragment";//话题频道列表
    public static final String MAIN_JOB_FRAGMENT = "/main/JobFragment";//求职界面
    public static final String MAIN_GOVERNMENT_SERVICE_FRAGMENT = "/main/GovernmentServiceFragment";//服务大厅--政务fragment
    public static final String MAIN_SERVICE_LIST_FRAGMENT = "/main/serviceListFragment";//服务大厅--生活fragment
    public static final String MAIN_LJ_SERVICE_LIST_FRAGMENT = "/main/LJServiceListFragment";//服务大厅--生活fragment
    public static final String MAIN_SJ_SERVICE_FRAGMENT = "/main/SjServiceFragment";//服务大厅--事件详情

    public static final String MAIN_STYLE_MR_SMALLWISH_FRAGMENT = "/main/SmallWishFragment";//fragment--小心愿详情
    public static final String MAIN_MAIN =   "/main/main";//主界面
    public static final String MAIN_MAIN_FRAGMENT =   "/main/MainFragment";//主界面fragment
    public static final String MAIN_MAIN_JXNM_FRAGMENT = "/main/MainJXNMFragment";
    public static final String MAIN_MAIN_EER_DUO_SI_FRAGMENT = "/main/MainEerDuoSiFragment";
    public static final String MAIN_MAIN_YI_WU_FRAGMENT = "/main/MainYiWuFragment";
    public static final String MAIN_MAIN_CAN_KAO_FRAGMENT = "/main/MainCanKaoFragment";//主界面参考fragment
    public static final String MAIN_MAIN_CQLJ_FRAGMENT = "/main/MainCQLJFragment";
    public static final String MAIN_MAIN_JYQH_FRAGMENT = "/main/MainJYQHFragment";
    public static final String MAIN_MAIN_JIA_XIU_FRAGMENT = "/main/MainJiaXiuFragment";
    public static final String MAIN_MAIN_SHSJ_FRAGMENT = "/main/MainSHSJFragment";
    public static final String MAIN_MAIN_NTH_FRAGMENT = "/main/MainNTHFragment";//主界面fragment
    public static final String MAIN_LEADER_LIST_ACTIVITY = "/main/LeaderListActivity";//人物介绍列表页面
    public static final String MAIN_LEADER_LIST_NTHH_FRAGMENT = "/main/LeaderListNthhFragment";//人物介绍列表页面
    public static final String MAIN_LEADER_DETAIL_ACTIVITY = "/main/LeaderDetailActivity";//人物介绍详情
    public static final String MAIN_FLY_CARD_ACTIVITY = "/main/FlyCardActivity";//名片
    /**
     * Holds "/news/liveFragment", while NEWS_FRAGMENT_LIVE_FRAGMENT holds
     * "/news/fragment/liveFragment". The only difference is the middle segment, so each caller
     * must use the one it means.
     */
    public static final String MAIN_FRAGMENT_LIVE_FRAGMENT = "/news/liveFragment";//直播
    public static final String MAIN_FRAGMENT_LIVE_NEW_FRAGMENT = "/news/fragment/liveNewFragment";//列表添加筛选功能
    public static final String MAIN_FRAGMENT_LABEL_NEWS_FRAGMENT = "/news/fragment/LabelNewsFragment";//二级标题底部新闻列表
    public static final String MAIN_NEWS_ACTIVITY = "/main/NewsActivity";//互图更多新闻列表展示
    public static final String MAIN_LABEL_NEWS_ACTIVITY = "/main/LabelNewsActivity";//二级标签详情更多新闻列表展示
    public static final String MAIN_HOT_SEARCH_ACTIVITY = "/main/HotSearchActivity";
    public static final String MAIN_SHORT_VIDEO_LIST_FRAGMENT="/main/ShortVideoListFragment";//全部短视频频道
    /**
     * The last segment ends in lower-case "url" ("TbsReaderurl"). It is compared exactly as
     * written, so "/main/TbsReaderUrl" would be another string.
     */
    public static final String MAIN_TBS_READER_URL = "/main/TbsReaderurl";//腾讯阅读
    public static final String MAIN_SMART_COMMUNITY_FRAGMENT = "/main/SmartCommunityFragment";//智能件社区
    public static final String MAIN_SMART_ROBOT_ACTIVITY = "/main/SmartRobotActivity";//智能客服
    public static final String MAIN_SUBSTATION_FRAGMENT = "/main/SubstationFragment";//第二所fragment
    public static final String MAIN_SUBSTATION_DETAIL_FRAGMENT = "/main/SubstationDetailFragment";//第二所详情fragment
    public static final String MAIN_SUBSTATION_ACTIVITY = "/main/SubstationActivity";//第二所activity
    public static final String MAIN_SUBSTATION_DETAIL_ACTIVITY = "/main/SubstationDetailActivity";//第二所详情activity
    public static final String MAIN_NEWS_SHORT_VIDEO_FRAGMENT = "/main/NewsShortVideoFragment";
    public static final String MAIN_PAPER_FRAGMENT = "/main/paperFragment";//主界面大报Fragment
    public static final String MAIN_BASIC_FUNCTIONS_ACTIVITY = "/main/BasicFunctionsActivity";//基本功能列表
    public static final String MAIN_ACTIVITY_SERVICE_ACTIVITY = "/main/activity/ServiceActivity";//服务
    public static final String MAIN_SERVICE_THEME_FRAGMENT= "/main/ServiceThemeFragment";//服务-主题首页
    public static final String MAIN_SERVICE_RECOMMEND_FRAGMENT= "/main/ServiceRecommendFragment";//服务-推荐
    public static final String MAIN_ACTIVITY_SERVICE_THEME_MORE_ACTIVITY = "/main/activity/ServiceThemeMoreActivity";//服务-主题精选
    public static final String MAIN_ACTIVITY_SERVICE_OTHER_LINK_FRAGMENT = "/main/activity/ServiceOtherLinkFragment";//服务-其他链接
    public static final String MAIN_GOVERNMENT_SERVICE_SEARCH_ACTIVITY = "/main/GovernmentServiceSearchActivity";//政务服务搜索
    public static final String MAIN_URL_FRAGMENT = "/main/UrlFragment";//h5链接fragment
    public static final String MAIN_VERTICAL_SHORT_VIDEO_FRAGMENT = "/main/VerticalShortVideoFragment";
    public static final String MAIN_LIVELIHOOD_TRAIN_FRAGMENT = "/main/LivelihoodTrainFragment";
    public static final String MAIN_LINK_CHANNEL_FRAGMENT = "/main/LinkChannelFragment";
    public static final String MAIN_EMPTY_CHANNEL_FRAGMENT = "/main/EmptyChannelFragment";
    public static final String MAIN_ELDER_EDITION_MAIN_ACTIVITY = "/main/ElderEditionMainActivity";   //适老化界面
    public static final String MAIN_JYQH_ELDER_EDITION_MAIN_ACTIVITY = "/main/JYQHElderEditionMainActivity";   //适老化界面
    public static final String MAIN_SPLASH_ACTIVITY = "/main/SplashActivity";
    public static final String MAIN_GUIDE_ACTIVITY = "/main/GuideActivity";


    /**
     * The group segment is "new", not "news". A check for the "/news/" prefix does not match this
     * value.
     */
    public static final String NEW_PARTY_FRAGMENT = "/new/PartyFragment";//党建fragment
    public static final String CIVILIZATION_TREE_LIST_ACTIVITY = "/civilization/treeListActivity";//树表界面
    public static final String CIVILIZATION_SUBSCRIBE_LIST_ACTIVITY = "/civilization/subscribeListActivity";//树表点击展开界面
    public static final String CIVILIZATION_ACTION_LIST_ACTIVITY = "/civilization/actionListActivity";
    public static final String CIVILIZATION_ACTION_DETAIL_ACTIVITY = "/civilization/actionDetailActivity";//文明详情界面
    public static final String CIVILIZATION_STATION_LIST_ACTIVITY = "/civilization/stationListActivity";//日历所属活动所有文明岗列表


    public static final String CIVILIZATION_CALENDAR_ACTIVITY = "/civilization/calendarActivity";//日历界面
    public static final String CIVILIZATION_BASE_SUBS_DETAILS_ACTIVITY = "/civilization/baseSubsDetailsActivity";//基层实践界面
    public static final String CIVILIZATION_BASE_SUBS_DETAILS_FRAGMENT = "/civilization/BaseSubsDetailsFragment";//基层实践帖子详情界面
    public static final String CIVILIZATION_SEARCH_BASE_SUBS_ACTIVITY = "/civilization/SearchBaseSubsActivity";//基层实践搜索
    /**
     * Carries the same 树表界面 comment as CIVILIZATION_TREE_LIST_ACTIVITY, but the value is
     * "/civilization/SubscribeListFragment". It is the fragment counterpart of
     * CIVILIZATION_SUBSCRIBE_LIST_ACTIVITY, not of the tree list.
     */
    public static final String CIVILIZATION_SUBSCRIBE_LIST_FRAGMENT = "/civilization/SubscribeListFragment";//树表界面
    public static final String CIVILIZATION_ACTION_SHOW_DETAIL_ACTIVITY = "/civilization/actionShowDetailActivity";//作品
    public static final String CIVILIZATION_PRACTICE_DETAILS_ACTIVITY = "/civilization/practiceDetailsActivity";//识文明开展基层实践活动
    public static final String CIVILIZATION_ACTION_DETAIL_FRAGMENT = "/civilization/ActionDetailFragment";//文明详情界面
    public static final String CIVILIZATION_PRACTICE_ACTION_FRAGMENT = "/civilization/PracticeActionFragment";//参与详情
    public static final String CIVILIZATION_TREE_RIGHT_FRAGMENT = "/civilization/TreeRightFragment";//实践详情
    public static final String CIVILIZATION_SEARCH_STATION_ACTIVITY = "/civilization/SearchStationActivity";
    public static final String CIVILIZATION_TREE_LIST_FRAGMENT = "/civilization/TreeListFragment";
    /**
     * The last segment is written in upper case with an underscore ("ACTION_SHOW_FRAGMENT"),
     * unlike the class-style segments around it. Lookups have to use exactly this text, so
     * "/civilization/ActionShowFragment" would not match.
     */
    public static final String CIVILIZATION_ACTION_SHOW_FRAGMENT = "/civilization/ACTION_SHOW_FRAGMENT";//ShowFragment
    public static final String CIVILIZATION_ACTION_SHOW_DETAILS_FRAGMENT = "/civilization/ActionShowDetailsFragment";//作品详情


    public static final String MAIN_LIVE_REPORT_ACTIVITY = "/main/LiveReportActivity";


    public static final String SUBSCRIBE_SUBSCRIBE_FRAGMENT = "/subscribe/subscribeFragment";//订阅
    public static final String SUBSCRIBE_SUBSCRIBE_SEARCH_FRAGMENT = "/subscribe/subscribeSearchFragment";//订阅搜索

    public static final String SUBSCRIBE_SUBSCRIBE_MORE_ACTIVITY = "/subscribe/subscribeMoreActivity";//订阅更多
    public static final String SUBSCRIBE_MEDIA_SERVICE = "/subscribe/mediaService";
    public static final String SUBSCRIBE_MEDIA_DETAIL_ACTIVITY = "/subscribe/MediaDetailActivity";//媒体详情
    public static final String SUBSCRIBE_SUBS_SEARCH_ACTIVITY = "/subscribe/SubsSearchActivity";//订阅搜索
    public static final String SUBSCRIBE_MEDIA_FOLLOW_ACTIVITY = "/subscribe/mediaFollowActivity";//媒体关注
    public static final String SUBSCRIBE_REPLY_QUESTION_ACTIVITY = "/subscribe/ReplyQuestionActivity";//回复提问
    /**
     * Compare MAIN_SHORT_VIDEO_DETAIL_ACTIVITY ("/main/ShortVideoDetailActivity"). Both are
     * short-video detail screens by their comments, but the group, the casing and the segment text
     * all differ.
     */
    public static final String SUBSCRIBE_SHORT_VIDEO_ACTIVITY = "/subscribe/shortVideoActivity";//短视频详情页
    public static final String SUBSCRIBE_INPUT_QUESTION_ACTIVITY = "/subscribe/InputQuestionActivity";//输入问题
    public static final String SUBSCRIBE_SEND_AND_REPLY_MSG_ACTIVITY = "/subscribe/SendAndReplyMsgActivity";//发送留言
    public static final String SUBSCRIBE_PRIVATE_LETTERS_DETAIL_ACTIVITY = "/subscribe/PrivateLettersDetailActivity";//私信详情
    public static final String SUBSCRIBE_VIDEO_DETAIL_ACTIVITY = "/subscribe/videoDetailActivity";//视频详情页
    public static final String SUBSCRIBE_CONTENT_DETAIL_ACTIVITY = "/subscribe/contentDetailActivity";//文本详情页
    public static final String SUBSCRIBE_MEDIA_COMMENT_DETAIL_ACTIVITY = "/subscribe/MediaCommentDetailActivity";
    public static final String SUBSCRIBE_M_COMMENTS_ACTIVITY = "/subscribe/MCommentsActivity";
    public static final String SUBSCRIBE_MCOMMENTS_DETAIL_ACTIVITY = "/subscribe/MCommentsDetailActivity";
    public static final String SUBSCRIBE_QUESTION_DETAIL_ACTIVITY = "/subscribe/QuestionDetailActivity";//订阅问政详情活动
    public static final String SUBSCRIBE_MEDIA_FRAGMENT = "/subscribe/mediaFragment";
    public static final String SUBSCRIBE_MEDIA_SHORT_VIDEO_LIST_ACTIVITY = "/subscribe/MediaShortVideoListActivity";
    public static final String SUBSCRIBE_FRAGMENT_SUBSCRIBE_NEWS_FRAGMENT = "/subscribe/fragment/SubscribeNewsFragment";
    public static final String SUBSCRIBE_FRAGMENT_MEDIA_NEWS_LIST_FRAGMENT = "/subscribe/fragment/MediaNewsListFragment";
    public static final String SUBSCRIBE_MEDIA_LIVE_NEWS_LIST_FRAGMENT = "/subscribe/MediaLiveNewsListFragment";
    public static final String SUBSCRIBE_FRAGMENT_MEDIA_NEWS_DETAIL_FRAGMENT = "/subscribe/fragment/MediaNewsDetailFragment";
    public static final String SUBSCRIBE_FRAGMENT_SERVICE_PRIVATE_LETTERS_FRAGMENT = "/subscribe/fragment/ServicePrivateLettersFragment";
    public static final String SUBSCRIBE_FRAGMENT_SUBSCRIBE_LIST_FRAGMENT = "/subscribe/fragment/SubscribeListFragment";
    public static final String SUBSCRIBE_FRAGMENT_SUBCRIBE_MEIDA_FRAGMENT = "/subscribe/fragment/SubcribeMeidaFragment";
    public static final String SUBSCRIBE_FRAGMENT_QUERY_QUESTION_BY_MEDIA_FRAGMENT = "/subscribe/fragment/QueryQuestionByMediaFragment";
    public static final String SUBSCRIBE_FRAGMENT_SPECIAL_LIST_FRAGMENT = "/subscribe/fragment/SpecialListFragment";
    public static final String SUBSCRIBE_FRAGMENT_RECOMMEND_LIST_FRAGMENT = "/subscribe/fragment/RecommendListFragment";
    public static final String SUBSCRIBE_FRAGMENT_JIA_XIU_MEDIA_NEWS_FRAGMENT = "/subscribe/fragment/JiaXiuMediaNewsFragment";
    public static final String SUBSCRIBE_FRAGMENT_GUI_YANG_PLUS_FRAGMENT = "/subscribe/fragment/GuiYangPlusFragment";
    public static final String  MAIN_ACTIVITY_INSTITUTIONS_ACTIVITY = "/main/activity/InstitutionsActivity";// 机构列表
    public static final String NEWS_FRAGMENT_TWENTY_FOUR_HOURS_FRAGMENT="/news/fragment/TwentyFourHoursFragment";
    /**
     * The name says NEWS_FRAGMENT_, but the value "/news/NonPublicFragment" has no "/fragment/"
     * segment, unlike the other NEWS_FRAGMENT_ values around it.
     */
    public static final String NEWS_FRAGMENT_NON_PUBLIC_FRAGMENT="/news/NonPublicFragment";
    public static final String NEWS_FRAGMENT_LIVE_ON_LIST_FRAGMENT="/news/fragment/LiveOnListFragment";
    public static final String NEWS_FRAGMENT_LIVE_NEW_ON_LIST_FRAGMENT="/news/fragment/LiveNewOnListFragment";
    public static final String NEWS_FRAGMENT_FIRST_FOCUS_FRAGMENT="/news/fragment/FirstFocusFragment";
    public static final String NEWS_FRAGMENT_HU_TU_NEWS_FRAGMENT="/news/fragment/HuTuNewsFragment";
    public static final String NEWS_FRAGMENT_NEWS_TOPIC_ONLY_IMAGE_FRAGMENT="/news/fragment/NewsTopicOnlyImageFragment";
    public static final String NEWS_FRAGMENT_GAFFAIRS_NEWS_FRAGMENT="/news/fragment/GAffairsNewsFragment";
    public static final String NEWS_FRAGMENT_ZZGY_ASK_POLITICS_FRAGMENT="/news/fragment/ZZGYAskPoliticsFragment";

    public static final String MATERIAL_MATERIAL_ACTIVITY = "/material/MaterialActivity";

    /**
     * The last segment begins with "Activity" as a word ("ActivityChooseActivity"), which is why
     * the name reads MATERIAL_ACTIVITY_CHOOSE_ACTIVITY without an "activity" path segment.
     */
    public static final String MATERIAL_ACTIVITY_CHOOSE_ACTIVITY = "/material/ActivityChooseActivity";//选题列表


    public static final String XIAOYU_XIAO_YU_SELECT_HOST_LIST_ACTIVITY = "/xiaoyu/XiaoYuSelectHostListActivity";

    public static final String ME_ME_STYLE_HZ_FRAGMENT = "/me/meStyleHZFragment";
    public static final String ME_AND_ACCOUNT_WX_SETTING_ACTIVITY = "/me/activity/account/WxSettingActivity";

    public static final String MAIN_LEADER_NEWS_CONTENT_FRAGMENT = "/main/LeaderNewsContentFragment";
    public static final String MAIN_LEADER_FRAGMENT = "/main/LeaderFragment";
    public static final String MAIN_SERVICE_MANAGE_ACTIVITY = "/main/ServiceManageActivity";

    public static final String RFT_RFT_AYW_FRAGMENT = "/rft/rftAYWFragment";
    public static final String RFT_RFT_LISTENER_RADIO_FRAGMENT = "/rft/rftListenerRadioFragment";
    /**
     * The name says SEARCH while the value's last segment is spelled "rftSerachFragment".
     * Searching the code for "Search" finds the field but not the string itself.
     */
    public static final String RFT_RFT_SEARCH_FRAGMENT = "/rft/rftSerachFragment";
    public static final String RFT_RFT_VOD_DETAIL_ACTIVITY = "/rft/RftVodDetailActivity";
    public static final String RFT_RFT_VOD_DETAIL_HAVE_COMMENT_ACTIVITY = "/rft/RftVodDetailHaveCommentActivity";
    public static final String RFT_RFT_VOD_DETAIL_HAVE_COMMENT_FRAGMENT = "/rft/RftVodDetailHaveCommentFragment";
    public static final String RFT_RFT_RADIO_VOD_DETAIL_ACTIVITY = "/rft/RftRadioVodDetailActivity";
    public static final String RFT_RFT_VOD_MORE_ACTIVITY = "/rft/RftVodMoreActivity";
    public static final String RFT_RFT_PROGRAM_MORE_ACTIVITY = "/rft/RftProgramMoreActivity";
    public static final String RFT_RFT_CHAT_FRAGMENT = "/rft/RftChatFragment";
    public static final String RFT_RFT_PROGRAM_VOD_LIST_FRAGMENT = "/rft/RftProgramVodListFragment";
    public static final String RFT_RFT_PROGRAM_VOD_LIST_HOR_FRAGMENT = "/rft/RftProgramVodListHorFragment";
    public static final String RFT_RFT_PROGRAM_COMMENT_FRAGMENT = "/rft/RftProgramCommentFragment";
    public static final String RFT_RFT_PROGRAM_RECOMMEND_LIST_FRAGMENT = "/rft/RftProgramRecommendListFragment";
    public static final String RFT_RFT_VOD_LIST_FRAGMENT = "/rft/RftVodListFragment";
    /**
     * The name and the value both use "Rtf" (RFT_RTF_…, "/rft/RtfBroadcastFragment"), so the field
     * stays self-consistent even though the letters differ from its group.
     */
    public static final String RFT_RTF_BROADCAST_FRAGMENT = "/rft/RtfBroadcastFragment";

    public static final String NETTY_RFT_NETTY_VOD_DETAIL_ACTIVITY = "/netty/RftNettyVodDetailActivity";
    public static final String NETTY_RFT_NETTY_VOD_MORE_ACTIVITY = "/netty/RftNettyVodMoreActivity";

    public static final String NEWS_LIVE_REPORT_PICTURE_ACTIVITY = "/news/LiveReportPictureActivity";
    public static final String NEWS_LIVE_CHAT_FRAGMENT = "/news/LiveChatFragment";
    public static final String NEWS_VIDEO_LIST_DARK = "/news/VideoListDark";
    public static final String NEWS_FRAGMENT_LOCAL_FRAGMENT = "/news/fragment/LocalFragment";
    public static final String NEWS_FRAGMENT_RECOMMEND_NEWS_FRAGMENT = "/news/fragment/RecommendNewsFragment";
    public static final String NEWS_FRAGMENT_LIVE_FRAGMENT = "/news/fragment/liveFragment";
    public static final String NEWS_LABEL_EER_DUO_SI_FRAGMENT = "/news/LabelEerDuoSiFragment";
    public static final String NEWS_SHIELD_FRAGMENT = "/news/ShieldFragment";
    public static final String NEWS_WEB_LIVE_DETAIL_FRAGMENT = "/news/WebLiveDetailFragment";
    /**
     * The value's last segment is spelled "OherSitePayActivity". A search for "OtherSitePay" finds
     * this field by name but does not match the string.
     */
    public static final String NEWS_OTHER_SITE_PAY_ACTIVITY = "/news/OherSitePayActivity";
    public static final String NEWS_TOPIC_DETAIL_ACTIVITY = "/news/TopicDetailActivity";
    public static final String NEWS_LIVE_NEW_SEARCH_FRAGMENT = "/news/LiveNewSearchFragment";
    public static final String NEWS_WEB_DETAIL = "/news/webDetail";
    public static final String NEWS_JIA_XIU_GUI_YANG_HOT_DETAIL_ACTIVITY = "/news/JiaXiuGuiYangHotDetailActivity";

    public static final String POLITICS_POLITIC_SEARCH_FRAGMENT = "/politics/politicSearchFragment";
    public static final String POLITICS_POLITICS_RANK_LIST_ACTIVITY = "/politics/PoliticsRankListActivity";
    public static final String POLITICS_POLITICS_COMMON_QUESTIONS_ACTIVITY = "/politics/PoliticsCommonQuestionsActivity";
    public static final String POLITICS_MY_POLITICS_ACTIVITY = "/politics/MyPoliticsActivity";
    public static final String POLITICS_POLITICS_QUESTION_SEARCH_ACTIVITY = "/politics/PoliticsQuestionSearchActivity";
    /**
     * Casing varies inside the politics group: "newPoliticFragment" and "politicFragment" start in
     * lower case, while "NewPoliticListFragment" and "PoliticMoreFragment" start with capitals.
     * Case-sensitive matching treats each exactly as written.
     */
    public static final String POLITICS_NEW_POLITIC_FRAGMENT = "/politics/newPoliticFragment";
    public static final String POLITICS_NEW_POLITIC_LIST_FRAGMENT = "/politics/NewPoliticListFragment";
    public static final String POLITICS_NEW_POLITIC_ACTIVITY = "/politics/NewPoliticActivity";
    public static final String POLITICS_POLITIC_ADD_QA_ACTIVITY = "/politics/PoliticAddQaActivity";
    public static final String POLITICS_POLITIC_MORE_ACTIVITY = "/politics/PoliticMoreActivity";
    public static final String POLITICS_MY_POLITICS_FRAGMENT = "/politics/MyPoliticsFragment";
    public static final String POLITICS_POLITIC_MORE_FRAGMENT = "/politics/PoliticMoreFragment";
    public static final String POLITICS_POLITIC_FRAGMENT = "/politics/politicFragment";
    public static final String POLITICS_POLITIC_DETAIL_ACTIVITY = "/politics/politicDetailActivity";

    public static final String SUBSCRIBE_FRAGMENT_PAI_SEARCH_FRAGMENT = "/subscribe/fragment/PaiSearchFragment";
    public static final String SUBSCRIBE_WEB_DETAIL_RECOMMEND_LIST = "/subscribe/webDetailRecommendList";
    public static final String SUBSCRIBE_MEDIA_VERTICAL_VIDEO_ACTIVITY = "/subscribe/MediaVerticalVideoActivity";
    public static final String SUBSCRIBE_PAI_PREVIEW_ACTIVITY = "/subscribe/PaiPreviewActivity";
    public static final String SUBSCRIBE_MY_PAI_LIST_ACTIVITY = "/subscribe/MyPaiListActivity";
    public static final String SUBSCRIBE_PAI_FRAGMENT = "/subscribe/PaiFragment";
    public static final String SUBSCRIBE_XC_LIVE_FRAGMENT = "/subscribe/XCLiveFragment";
    public static final String SUBSCRIBE_JIA_XIU_MEDIA_FRAGMENT = "/subscribe/JiaXiuMediaFragment";
    public static final String SUBSCRIBE_STYLE_CARD_MEDIA_ACTIVITY = "/subscribe/StyleCardMediaActivity";
    public static final String SUBSCRIBE_PAI_PUBLISH_ACTIVITY = "/subscribe/PaiPublishActivity";
    public static final String SUBSCRIBE_PAI_SEARCH_SEARCH_ACTIVITY = "/subscribe/PaiSearchSearchActivity";
    public static final String SUBSCRIBE_MEDIA_CHOOSE_ACTIVITY = "/subscribe/MediaChooseActivity";

    public static final String CIVILIZATION_ACTION_PRACTICE_FRAGMENT = "/civilization/ActionPracticeFragment";

    public static final String MATERIAL_MATERIAL_DETAIL_ACTIVITY = "/material/MaterialDetailActivity";
    public static final String MATERIAL_MATERIAL_UPLOAD_ACTIVITY = "/material/MaterialUploadActivity";
    public static final String MATERIAL_PHOTO_PREVIEW_ACTIVITY = "/material/PhotoPreviewActivity";

    public static final String MC_ACTIVITY_AUTH_GROUP_ACTIVITY = "/mc/activity/AuthGroupActivity";
    public static final String MC_ACTIVITY_M_CERTIFICATION_ACTIVITY = "/mc/activity/MCertificationActivity";
    public static final String MC_ACTIVITY_REGISTER_CERTIFICATION_ACTIVITY = "/mc/activity/RegisterCertificationActivity";
    public static final String MC_ACTIVITY_AUTH_PERMISSION_LIST_ACTIVITY = "/mc/activity/AuthPermissionListActivity";
    public static final String MC_ACTIVITY_AUTH_INFO_DETAIL_ACTIVITY = "/mc/activity/AuthInfoDetailActivity";
    public static final String MC_ACTIVITY_LETTER_OF_RESIDENCE_ACTIVITY = "/mc/activity/LetterOfResidenceActivity";
    /**
     * Another Fragment value under "/mc/activity/", like the company, government and personal
     * fragments below it. Their names also keep the MC_ACTIVITY_ prefix that matches the path.
     */
    public static final String MC_ACTIVITY_AUTH_INFO_FRAGMENT = "/mc/activity/AuthInfoFragment";
    public static final String MC_ACTIVITY_MC_COMPANY_FRAGMENT = "/mc/activity/McCompanyFragment";
    public static final String MC_ACTIVITY_MC_GOVERNMENT_FRAGMENT = "/mc/activity/McGovernmentFragment";
    public static final String MC_ACTIVITY_MC_PERSONAL_FRAGMENT = "/mc/activity/McPersonalFragment";

    public static final String WORK_ACTIVITY_CENTRAL_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/CentralManuscriptLibraryActivity";
    public static final String WORK_ACTIVITY_CLOUD_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/CloudManuscriptLibraryActivity";
    public static final String WORK_ACTIVITY_PENDING_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/PendingManuscriptLibraryActivity";
    public static final String WORK_ACTIVITY_CREATE_MANUS_ACTIVITY = "/work/activity/CreateManusActivity";
    public static final String WORK_ACTIVITY_MANUSCRIPT_REVIEW_ACTIVITY = "/work/activity/ManuscriptReviewActivity";
    public static final String WORK_ACTIVITY_CLOUD_EDITOR_ACTIVITY = "/work/activity/CloudEditorActivity";
    public static final String WORK_ACTIVITY_CANCEL_DRAFT_ACTIVITY = "/work/activity/CancelDraftActivity";

    public static final String FORUM_LJ_MORE_TOPIC_ACTIVITY = "/forum/LJMoreTopicActivity";
    public static final String TOPICS_FOLLOW_FRAGMENT = "/topics/FollowFragment";

    public static final String COLLABORATIVE_COLLABORATIVE_SERVICE = "/collaborative/CollaborativeService";
    public static final String COLLABORATIVE_CHAT_GROUP_ACTIVITY = "/collaborative/ChatGroupActivity";
    public static final String COLLABORATIVE_CHAT_SINGLE_ACTIVITY = "/collaborative/ChatSingleActivity";
    public static final String COLLABORATIVE_FILE_READER_ACTIVITY = "/collaborative/FileReaderActivity";
    public static final String COLLABORATIVE_COLLABORATIVE_LINKAGE_ACTIVITY = "/collaborative/CollaborativeLinkageActivity";
    public static final String COLLABORATIVE_CHAT_GROUP_MESSAGE_ACTIVITY = "/collaborative/ChatGroupMessageActivity";

    public static final String XIAOYU_XIAO_YU_SERVICE = "/xiaoyu/XiaoYuService";
    public static final String XIAOYU_XIAO_YU_VIDEO_CONFERENCE_LIST_FRAGMENT = "/xiaoyu/XiaoYuVideoConferenceListFragment";
    public static final String XIAOYU_XIAO_YU_VIDEO_CONFERENCE_DETAIL_ACTIVITY = "/xiaoyu/XiaoYuVideoConferenceDetailActivity";
    public static final String XIAOYU_XY_CALL_ACTIVITY = "/xiaoyu/XyCallActivity";

    public static final String GYQMP_FRAGMENT_GY_QMP_POLITICS_MAIN_FRAGMENT = "/gyqmp/fragment/GyQmpPoliticsMainFragment";
    public static final String GYQMP_ACTIVITY_GY_QMP_QUESTION_SUBMIT_ACTIVITY = "/gyqmp/activity/GyQmpQuestionSubmitActivity";
    public static final String GYQMP_ACTIVITY_GY_QMP_MY_POLITICS_ACTIVITY = "/gyqmp/activity/GyQmpMyPoliticsActivity";

    /**
     * The service routes at the end use different layouts: "/rtc_ali/service/…" and
     * "/onelogin/service/…" have a "service" middle segment, while "/qiyukf/…" and "/sm/…" have
     * none. A caller has to use the full constant, because no single path pattern covers them all.
     */
    public static final String RTC_ALI_SERVICE_ALI_RTC_SERVICE = "/rtc_ali/service/AliRtcService";
    public static final String ONELOGIN_SERVICE_ONE_LOGIN_SERVICE = "/onelogin/service/OneLoginService";
    public static final String QIYUKF_KF_SERVICE = "/qiyukf/KFService";
    public static final String QIYUKF_TRAFFIC_SERVICE = "/qiyukf/TrafficService";
    public static final String SM_FUNNY_LIFE_SERVICE = "/sm/FunnyLifeService";
}
