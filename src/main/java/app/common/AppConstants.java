/*
 * Collects constants shared across the app: integer codes, string keys and names, fixed web
 * addresses, and a handful of mutable static strings that hold the page last visited. Nearly every
 * value is a literal. The exception is the files directory path, computed from the application
 * context during class initialization, and the ad cache path then built from it. Many integer
 * codes repeat a value under another name, and a few string keys do too, so code that compares by
 * value cannot tell such pairs apart. Callers only read fields; the single method is private and
 * feeds the path field.
 */
package app.common;

import click.guard.AppContext;

import java.io.File;

/**
 * Every member is static, and the class is neither final nor given a constructor, so the implicit
 * public one exists; fields are read as AppConstants.name.
 */
public class AppConstants {
    /**
     * A compile-time constant, so a test such as if (!flagTrue) still compiles, but its body can
     * never run.
     */
    public static final boolean flagTrue = true;

    /**
     * Shares the value 0 with typeNone and the code0 family, so a stored or received 0 cannot show
     * which of these names produced it.
     */
    public static final int emailTag = 0;

    /**
     * Typed as CharSequence rather than String, so it is not a compile-time constant. Unlike the
     * String and int constants here, reading it runs the static initializer, and with it
     * filesPath(), which needs the application context.
     */
    public static final CharSequence nacpcSequence = "nacpc";
    /**
     * Neither final nor a constant. Any code may reassign it and every later reader sees the new
     * text, and reading it also triggers class initialization.
     */
    public static String emptyText = "";
    public final static int typeNone = 0;
    /**
     * A String, while code17 is the int 17, so they match only after conversion. For example,
     * Integer.parseInt(typeSeventeen) == code17 is true, but typeSeventeen.equals(code17) is false
     * because the int is boxed to an Integer.
     */
    public static final String typeSeventeen = "17";
    public final static int code27 = 27;
    public final static int code28 = 28;
    public final static int code41 = 41;
    public final static int code42 = 42;
    public final static int code43 = 43;
    public final static int code44 = 44;
    public final static int code45 = 45;
    public final static int code46 = 46;
    public final static int code47 = 47;
    public final static int code49 = 49;
    public final static int code53 = 53;
    /**
     * code501 and code501b are both 501. Int constants with equal values cannot both be case
     * labels in one switch, since the compiler rejects the duplicate label, and the same holds for
     * every other same-valued pair in this class.
     */
    public final static int code501 = 501;
    public final static int code501b = 501;
    public final static int code502 = 502;
    /**
     * Four names for 0 here, six counting emailTag and typeNone. Any of them can be passed where
     * another is expected with identical effect.
     */
    public final static int code0 = 0;
    public final static int code0b = 0;
    public final static int code0c = 0;
    public final static int code0c2 = 0;
    /**
     * Ten names for 1 run from code1 through code1c2, and nine names for 2 follow. Which name a
     * caller picks changes nothing at run time.
     */
    public final static int code1 = 1;
    public final static int code1b = 1;
    public final static int code1c = 1;
    public final static int code1d = 1;
    public final static int code1e = 1;
    public final static int code1f = 1;
    public final static int code1j = 1;
    public final static int code1k = 1;
    public final static int code1q = 1;
    public final static int code1c2 = 1;
    public final static int code2 = 2;
    public final static int code2b = 2;
    public final static int code2c = 2;
    public final static int code2d = 2;
    public final static int code2j = 2;
    public final static int code2k = 2;
    public final static int code2l = 2;
    public final static int code2r = 2;
    public final static int code2c2 = 2;
    public final static int code2051 = 2051;
    public final static int code2052 = 2052;
    public final static int code3 = 3;
    public final static int code3b = 3;
    public final static int code3c = 3;
    public final static int code3c2 = 3;
    public final static int code3m = 3;
    public final static int code3s = 3;
    public final static int code30000 = 30000;
    public final static int code4 = 4;
    public final static int code4c = 4;
    public final static int code5 = 5;
    public final static int code5c = 5;
    public final static int code40000 = 40000;
    public final static int code40001 = 40001;
    public final static int code40002 = 40002;
    public final static int code59000 = 59000;
    public final static int code6 = 6;
    public final static int code6r = 6;
    public final static int code6n = 6;
    public final static int code7 = 7;
    public final static int code7c = 7;
    public final static int code7o = 7;
    public final static int code8 = 8;
    public final static int code8c = 8;
    public final static int code8p = 8;
    public final static int code9 = 9;
    public final static int code9c = 9;
    public final static int code9q = 9;
    public final static int code10 = 10;
    public final static int code10c = 10;
    public final static int code10r = 10;
    public final static int code11 = 11;
    public final static int code11c = 11;
    public final static int code11s = 11;
    public final static int code12 = 12;
    public final static int code12b = 12;
    public final static int code12t = 12;
    public final static int code13 = 13;
    public final static int code13c = 13;
    public final static int code13u = 13;
    public final static int code14c = 14;
    public final static int code14v = 14;
    public final static int code15c = 15;
    public final static int code15w = 15;
    public final static int code16x = 16;
    /**
     * code17y and code17 are both 17, and code18z and code18 are both 18; the letter suffix does
     * not change the value.
     */
    public final static int code17y = 17;
    public final static int code17 = 17;
    public final static int code18z = 18;
    public final static int code18 = 18;
    public static final int code19 = 19;
    public final static int code20 = 20;
    public final static int code20b = 20;
    public final static int code20c = 20;
    public final static int code20101 = 20101;
    public final static int code20102 = 20102;
    public final static int code20103 = 20103;
    public final static int code20000 = 20000;
    public final static int code20001 = 20001;
    public final static int code20002 = 20002;
    public final static int code20003 = 20003;
    public final static int code20004 = 20004;
    public final static int code20005 = 20005;
    public final static int code20006 = 20006;
    public final static int code20007 = 20007;
    public final static int code20008 = 20008;
    public final static int code20009 = 20009;
    public final static int code20010 = 20010;
    public final static int code20011 = 20011;
    public final static int code20012 = 20012;
    public final static int code20013 = 20013;
    public final static int code20014 = 20014;
    public final static int code20015 = 20015;
    public final static int code20016 = 20016;
    public final static int code20017 = 20017;
    public final static int code20018 = 20018;
    public final static int code20019 = 20019;
    public final static int code20020 = 20020;
    public final static int code21 = 21;
    public final static int code21b = 21;
    public final static int code22 = 22;
    /**
     * The value is 22, not 222. Likewise code232 is 23, code242 is 24 and code252 is 25, so each
     * equals the plain name just below it, e.g. code232 == code23.
     */
    public final static int code222 = 22;
    public final static int code232 = 23;
    public final static int code242 = 24;
    public final static int code252 = 25;
    public final static int code23 = 23;
    public final static int code24 = 24;
    public final static int code25 = 25;
    public final static int code26 = 26;
    public final static int code26b = 26;
    /**
     * Repeat code27 and code28 under a b suffix with the same values.
     */
    public final static int code27b = 27;
    public final static int code28b = 28;

    public final static int code29 = 29;
    public final static int code30 = 30;
    public final static int code30b = 30;
    public final static int code30b2 = 30;
    public final static int code31 = 31;
    public final static int code31b = 31;
    public final static int code32 = 32;
    public final static int code32b = 32;
    public final static int code33 = 33;
    public final static int code34 = 34;
    public final static int code35 = 35;
    public final static int code40 = 40;

    public final static int code100 = 100;
    public final static int code101 = 101;
    public final static int code101b = 101;
    public final static int code102 = 102;
    public final static int code102b = 102;
    public final static int code103 = 103;
    public final static int code110 = 110;
    public final static int code111 = 111;
    public final static int code111b = 111;
    public final static int code112 = 112;
    public final static int code113 = 113;
    public final static int code120 = 120;
    public final static int code201 = 201;
    public final static int code202 = 202;
    public final static int code203 = 203;
    public final static int code204 = 204;
    public final static int code3000 = 3000;
    public final static int code6000 = 6000;
    public final static int code300 = 300;
    public final static int code205 = 205;
    public final static int code206 = 206;
    public final static int code206b = 206;
    public final static int code207 = 207;
    public final static int code207b = 207;
    public final static int code208 = 208;
    public final static int code208b = 208;
    public final static int code209 = 209;
    public final static int code209b = 209;
    public final static int code210 = 210;
    public final static int code210b = 210;
    public final static int code211 = 211;
    public final static int code211b = 211;
    public final static int code212 = 212;
    public final static int code301 = 301;
    public final static int code500 = 500;
    public final static int code1000 = 1000;
    public final static int code1000b = 1000;
    public final static int code1001 = 1001;
    public final static int code1001b = 1001;
    public final static int code1002 = 1002;
    public final static int code1002b = 1002;
    public final static int code1003 = 1003;
    public final static int code1003b = 1003;
    public final static int code1004 = 1004;
    public final static int code1004b = 1004;
    public final static int code1101 = 1101;
    public final static int code1102 = 1102;
    public final static int code1103 = 1103;
    public final static int code1104 = 1104;
    public final static int code1105 = 1105;
    public final static int code1106 = 1106;
    public final static int code1005 = 1005;
    public final static int code1006 = 1006;
    public final static int code1006b = 1006;
    public final static int code1007 = 1007;
    public final static int code1008 = 1008;
    public final static int code1009 = 1009;
    public final static int code1010 = 1010;
    public final static int code10000 = 10000;
    public final static int code10001 = 10001;
    public final static int code10002 = 10002;
    public final static int code10003 = 10003;
    public final static int code999 = 999;
    public final static int code911 = 911;
    public final static int code9999 = 9999;
    /**
     * The only negative codes. A check such as code >= 0 excludes both, while code0 and its peers
     * pass it.
     */
    public final static int code_minus2 = -2;
    public final static int codeMinus1 = -1;
    /**
     * timeout900000 is exactly three times timeout300000. Both are plain ints, and their unit is
     * set by whatever call receives them.
     */
    public final static int timeout300000 = 300000;
    public final static int timeout900000 = 900000;

    /**
     * Ends in :// and is 11 characters long, so url.substring(miniProgramPrefix.length()) yields
     * only what follows the prefix.
     */
    public final static String miniProgramPrefix = "openMini://";
    public static final String channelIdKey = "channelId";
    public static final String channelNameKey = "channelName";
    public static final String channelCodeKey = "channelCode";
    public static final String communityTypeKey = "community_type";
    public static final String codeFlagKey = "code_flag";
    public static final String channelTypeKey = "channel_type";
    public static final String isHomeNewsKey = "is_home_news";
    public static final String titleKey = "title";
    /**
     * Same text as titleKey, so both address one entry in any map or bundle, and a value stored
     * under one overwrites a value stored under the other.
     */
    public static final String titleKeyAlt = "title";
    public static final String urlKey = "url";
    public static final String versionKey = "version";
    public static final String idKey = "id";
    /**
     * Differs from idKey: "KEY_ID" and "id" are separate keys, so a value put under one is not
     * found under the other.
     */
    public static final String idKeyAlt = "KEY_ID";
    public static final String groupIdKey = "group_id";
    public static final String snippetIdKey = "snippetId";
    public static final String isEditorKey = "isEditor";
    public static final String isOwnerKey = "isOwner";
    public static final String webUrlKey = "web_url";
    public static final String newsItemBeanKey = "newsItemBean";
    public static final String mPositionKey = "mPosition";
    public static final String channelKey = "channel";
    public static final String userIdKey = "user_id";
    public static final String wifiSwitchKey = "WIFI_SWITCH";
    public final static String integralMallH5 = "h5-integral-mall";
    public final static String lighthouseName = "lighthouse";
    public final static String ywjfName = "YWJF";
    public final static String paiName = "pai";
    public final static String smrzName = "SMRZ";
    /**
     * "FIRST_INSTALL" is a prefix of the next key's "FIRST_INSTALL_PRIVACY", so a startsWith test
     * on this value matches both, while equals tells them apart.
     */
    public static final String firstInstallKey = "FIRST_INSTALL";
    public static final String firstInstallPrivacyKey = "FIRST_INSTALL_PRIVACY";
    public static final String recruitmentH5 = "recruitment-cloud-mobile-h5";
    public static final String isJxAuthKey = "IS_JX_AUTH";
    public final static String robotName = "智能机器人";
    public static final String activityKey = "activity";
    public static final String pageStyleKey = "PAGE_STYLE";
    public static final String isReplayKey = "isReplay";
    public static final String liveIdKey = "KEY_LIVE_ID";
    /**
     * Separate from liveIdKey above; "KEY_LIVE_ID" and "liveId" name two different entries.
     */
    public static final String liveIdAltKey = "liveId";
    public static final String deviceNoKey = "KEY_DEVICE_NO";
    public static final String termsCheckKey = "terms_check";
    public static final String bindPhoneKey = "BIND_PHONE";
    public static final String serviceNameKey = "service_name";
    public static final String pagesKey = "pages";
    public static final String pageInfoKey = "page_info";
    public static final String pageNumKey = "page_num";
    public static final String auth_group_result_key = "auth_group_result";
    public static final String user_info_key = "user_info";
    public static final String keywordKey = "keyword";
    public static final String newsDetailKey = "xy_news_detail";
    public static final String mediaDetailKey = "xy_media_detail";
    public static final String rftClickKey = "xy_rft_click";
    public static final String newsAudioPlayKey = "xy_newsAudio_play";
    public static final String newsVideoPlayKey = "xy_newsVideo_play";
    public static final String commentArticleName = "comment_article";
    public static final String commentPageInfoName = "comment_pageinfo";
    public static final String domainUrlKey = "domain_url";
    public static final String contentIdKey = "contentId";
    public static final String contentTypeKey = "contentType";
    public static final String contentUrlKey = "contentUrl";
    public final static String communityName = "community";
    public final static String currentChannelKey = "current_channel";
    public final static String platformInternBbsName = "platform_intern_bbs";
    public static final String searchKeyKey = "search_key";
    public static final String notifyMessageKey = "NotifyMessage";
    public static final String pushMessageKey = "PushMessage";
    public static final String logicParamKey = "logic_param_key";
    public static final String searchEventKey = "search_event";
    public static final String searchTypeKey = "search_type";
    public static final String realNameAuthTitle = "实名认证";
    public static final String pushTypeKey = "push_type";
    public static final String messageIdKey = "KEY_MESSAGE_ID";
    public static final String pushItemKey = "KEY_PUSH_ITEM";
    public static final String pushBundleKey = "KEY_PUSH_BUNDLE";
    /**
     * Ends with a question mark, so anything appended directly comes after it with no further
     * separator.
     */
    public static final String liveBroadcastParam = "lb_dravator?";
    public static final String liveH5Name = "xhmm-live-h5";
    /**
     * Begins with mediaConvergenceName, a hyphen and robotType, followed by a query string with
     * two flags. So mediaConvergenceName + "-" + robotType equals this value up to the question
     * mark.
     */
    public static final String robotH5Title = "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0";
    public static final String robotType = "ROBOT";
    /**
     * Built the same way from smrzName, with one flag. ywjfH5Title and liveH5Title follow the
     * pattern with ywjfName and liveType and carry no query string.
     */
    public static final String smrzH5Title = "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0";
    public static final String ywjfH5Title = "MediaConvergenceXinhua-YWJF";
    public static final String liveType = "LIVE";
    /**
     * Its path holds the same text as liveH5Name as one directory segment.
     */
    public static final String liveH5IndexUrl = "https://mobile.portal.example/statics/xhmm-live-h5/index.html";
    public static final String liveH5Title = "MediaConvergenceXinhua-LIVE";
    public static final String replayTypeKey = "replayType";
    public static final String isH5OpenLiveDetailKey = "KEY_IS_H5_OPEN_LIVE_DETAIL";
    public static final String watchKey = "WATCH";
    public static final String bbsCodeKey = "BBS_CODE";
    public static final String bbsNameKey = "BBS_NAME";
    public static final String plateCodeKey = "PLATE_CODE";
    public static final String pidKey = "PID";
    public static final String shortVideoListKey = "short_video_list";
    public static final String pageIdKey = "pageId";
    /**
     * Ends with mediaConvergenceName after a space. A contains(mediaConvergenceName) test
     * therefore matches this value as well as the four titles built from that name.
     */
    public static final String mediaClientTitle = "dravator MediaConvergenceXinhua";
    public static final String webStyleCodeKey = "KEY_WEBSTYLE_CODE";
    public static final String showElderGuildDialogKey = "KEY_SHOW_ELDER_GUILD_DIALOG";
    public static final String showBindingStreetGuildKey = "KEY_SHOW_BINDING_STREET_GUILD_DIALOG";
    public static final String detailedKey = "detailed_key";
    public static final String castInfoKey = "cast_info";
    public static final String numKey = "num";
    public static final String liveMediaBeanKey = "live_media_bean";
    public static final String liveMediaBeanIdKey = "live_media_bean_id";
    public static final String payloadKey = "payload";
    public static final String mediaConvergenceName = "MediaConvergenceXinhua";
    /**
     * Starts with outDoorOutLinePrefix followed by =xh, so a contains or startsWith test on the
     * prefix alone also matches this full pair.
     */
    public static final String outLinkParamValue = "_xhOutLink=xh";
    public static final String rftDataKey = "RFTDATA";
    public static final String xcLiveName = "XCLIVE";
    /**
     * rftName is "rft", while typeRtfPage near the end is "rtf" and rtfTypeKey uses "RTF". Equals
     * tests are sensitive to case and letter order, so these are not interchangeable.
     */
    public static final String rftName = "rft";
    public static final String nrrName = "nrr";
    public static final String picTxtName = "picTxt";
    public static final String paipaiName = "PAIPAI";
    public static final String mediaName = "media";
    public static final String prospectusName = "prospectus";
    public static final String firstNavigationPositionKey = "first_navigation_position";
    public static final String secondNavigationKey = "second_navigation";
    public static final String questionFromKey = "questionFrom";
    public static final String programIdKey = "programId";
    public static final String programNameKey = "programName";
    public static final String maxNumKey = "maxNum";
    public static final String programCoverKey = "programCover";
    /**
     * Includes the trailing colon, so substring(innerModulePrefix.length()) strips 12 characters.
     */
    public final static String innerModulePrefix = "innerModule:";
    public final static String endDateKey = "endDate";
    public final static String chatRoomTypeKey = "chatRoomType";
    public final static String chatTypeKey = "chatType";
    public final static String roomIdKey = "roomId";
    public final static String questionKey = "QUESTION";
    public final static String questionPriceKey = "questionPrice";
    public static final String popUpsNewsKey = "Pop-ups_news";
    public static final String newsLabelKey = "KEY_NEWS_LABEL";
    public final static String startDateKey = "startDate";
    public static final String cIdKey = "cId";
    public static final String dateTypeKey = "dateType";
    public final static String marketKey = "market";
    public static final String doctorDetailKey = "doctor_detail";
    /**
     * Versions are held as strings. Compared as text, "15" would sort before "9", but these four
     * are all two digits long, so compareTo orders them as their numbers would.
     */
    public static final String version11 = "11";
    public static final String version13 = "13";
    public static final String version14 = "14";
    public static final String version15 = "15";
    public static final String replyContentKey = "reply_content";
    public static final String dataKey = "KEY_DATA";
    /**
     * Each holds a whole name=value pair, so contains(openNewWindowOn) looks for the parameter
     * with that exact value. The two differ only in their last character.
     */
    public static final String openNewWindowOn = "xhOpenNewWindow=1";
    public static final String openNewWindowOff = "xhOpenNewWindow=0";
    public static final String outDoorOutLinePrefix = "_xhOutLink";

    public static final String typeKey = "type";
    public static final String positionKey = "position";
    public static final String programBeanKey = "programBean";
    public static final String taskIdKey = "KEY_TASK_ID";
    public final static String pushDetailKey = "PUSH_DETAIL";
    public static final String isShowFilterKey = "isShowFilter";
    public static final String installFlagKey = "install_flag";
    public static final String audioConnectTypeKey = "audio_connect_type";
    public static final String photoIndexKey = "photo_index";
    public static final String photoDetailImgSrcKey = "photo_detail_imgsrc";
    public static final String rtfTypeKey = "RTFType";
    public static final String rtfFromKey = "RTFFrom";
    public static final String rtfLiveBeanKey = "RTFLiveBean";
    public static final String rftBeanKey = "rftBean";
    public static final String styleCardBeanKey = "styleCardBean";
    public static final String mediaBeanKey = "media_bean";
    public static final String mediaIdKey = "mediaId";
    public static final String mediaPositionKey = "media_position";
    /**
     * Same text as liveType, so the two are equal under equals.
     */
    public static final String liveKey = "LIVE";
    public static final String originalTitle = "原创";
    public static final String notesTitle = "书记稿";
    public static final String chiefEditorTitle = "市长稿";
    public static final String verticalVideoKey = "verticalVideo";
    /**
     * aspectRatio16x9Alt repeats this value. Each ratio is width and height around a colon, so
     * splitting on ":" gives e.g. 16 and 9, and 9:16 is the same pair swapped.
     */
    public static final String aspectRatio16x9 = "16:9";
    public static final String aspectRatio16x9Alt = "16:9";
    public static final String aspectRatio3x2 = "3:2";
    public static final String aspectRatio4x1 = "4:1";
    public static final String aspectRatio9x16 = "9:16";
    public static final String aspectRatio2x1 = "2:1";
    public static final String videoPathKey = "videoPath";
    public static final String coverPathKey = "coverPath";
    public static final String socketHostKey = "SOCKET_HOST";
    public static final String socketPortKey = "SOCKET_PORT";
    public static final String installationKey = "installation";
    public static final String uploadSuccessKey = "UPLOAD_SUCCESS";
    /**
     * Differ from startTimeKey and endTimeKey below ("startTime", "endTime"). Key lookups are
     * case-sensitive, so these are four separate entries.
     */
    public static final String startTimeBoundKey = "START_TIME";
    public static final String endTimeBoundKey = "END_TIME";
    public static final String messageKey = "MESSAGE";
    public static final String cancellationKey = "cancellation";
    public static final String siteRequestCacheKey = "site_request_cache";
    public static final String firstBasicFunctionKey = "FIRST_BASIC_FUNCTION";
    public static final String pasterSelectPositionKey = "paster_select_position";
    public static final String topicTitleKey = "TOPIC_TITLE";
    public static final String liveBeanKey = "live_bean";
    public static final String startTimeKey = "startTime";
    public static final String endTimeKey = "endTime";
    public static final String agingVersionKey = "KEY_AGING_VERSION";
    public static final String showLeftBackKey = "SHOW_LEFT_BACK";
    public static final String uploadAppInfoKey = "upload_app_info";
    public static final String channelAliasKey = "channel_alias";
    public static final String neighborPlateListKey = "neighborPlateList";
    public static final String bbsPlateListKey = "BBS_PLATE_LIST";
    public static final String plateIdKey = "plateId";
    public static final String childPlateIdKey = "childPlateId";
    public static final String o2oUrlKey = "KEY_O2O_URL";
    public static final String o2oTypeKey = "KEY_O2O_TYPE";
    public static final String o2oApplicationName = "application-o2o";
    public static final String isPollingKey = "IS_POLLING";
    public static final String shareUrlKey = "share_url";
    public static final String shopUrlKey = "shopUrl";
    public static final String webBeanKey = "web_bean";
    public static final String sourceRootIdKey = "source_root_id";
    public final static String rootKey = "root";
    public static final String editChannelSortKey = "KEY_EDIT_CHANNEL_SORT";
    public static final String recommendSwitchKey = "RECOMMEND_SWITCH";
    public static final String pushSwitchKey = "PUSH_SWITCH";
    public static final String smallVideoSwitchKey = "SMALL_VIDEO_SWITCH";
    public static final String wordSizeKey = "WORD_SIZE";
    public static final String broadcastVoiceSpeedGradeKey = "BROADCAST_VOICE_SPEED_GRADE";
    public static final String aliLivePushSettingKey = "ALI_LIVE_PUSH_SETTING";
    public static final String cloudEditPermissionKey = "KEY_CLOUD_EDIT_PERMISSION";
    public static final String cloudEditLesseeIdKey = "KEY_CLOUD_EDIT_LESSEE_ID";
    public static final String searchWordListKey = "search_word_list_key";
    public static final String politicsHistorySearchKey = "POLITICS_HISTORY_SEARCH";
    public static final String categoryIdKey = "categoryId";
    public static final String jsonPathKey = "json_path";
    public static final String oneLoginKey = "ONE_LOGIN";
    /**
     * Ends with an underscore, so appending an id, e.g. collectionPrefix + 42, gives
     * "Collection_42".
     */
    public static final String collectionPrefix = "Collection_";
    public static final String articleIdKey = "article_id";
    public static final String articleDetailResultKey = "article_detail_result";
    public static final String activityNameKey = "ACTIVITY_NAME";
    public static final String activityIdKey = "ACTIVITY_ID";
    public static final String fromPaiKey = "FROM_PAI";
    public static final String otherSiteKey = "otherSite";

    /**
     * Evaluated in the static initializer on first use of this class, so AppContext.getContext() must
     * already be ready by then. Reading only compile-time constants such as the String keys does
     * not run it, since their values are copied into the caller.
     */
    public static final String externalFilesPath = filesPath();

    /**
     * Asks for the app-specific external directory named "file". When that returns null, as it
     * does while shared storage is unavailable, it falls back to a "file" subdirectory of internal
     * storage. Only the path is returned, and nothing here creates the fallback directory.
     */
    private static String filesPath() {
        // If AppContext.getContext() returns null, this call throws NullPointerException. Thrown
        // during static initialization, it surfaces as ExceptionInInitializerError, and later uses
        // of the class then fail with NoClassDefFoundError.
        File dir = AppContext.getContext().getExternalFilesDir("file");
        if (dir == null) {
            dir = new File(AppContext.getContext().getFilesDir(), "file");
        }
        // Both base directories are absolute on Android, so the returned path is absolute in
        // either branch.
        return dir.getPath();
    }

    /**
     * Declared after externalFilesPath, so that field is already set when this concatenation runs.
     * A path of /data/x/file gives /data/x/file/AD, File.separator being / on Android.
     */
    public static final String adCachePath = externalFilesPath + File.separator + "AD";

    public static final String privacyStatementUrl="https://www.portal.example/html/privacyStatement.html?siteId=SITE_ID";
    public static final String userAgreementUrl="https://www.portal.example/html/agreement.html?siteId=SITE_ID";

    public static final String agreementUrlMobile="https://mobile.portal.example/html/agreement.html";
    public static final String privacyStatementUrlMobile="https://mobile.portal.example/html/privacyStatement.html";
    public static final String privacyUrlPartner="http://partner.example/html/privacy.html";

    /** The page last opened, kept for the statistics of the screens that set them. */
    public static String currentChannelTag = "";
    /**
     * Like currentChannelTag, these are non-final statics with no synchronization. Any thread may
     * overwrite them, each starts as the empty string, and values last only for the life of the
     * process.
     */
    public static String clickedContentId = "";
    public static String currentNewsId = "";
    public static String currentArticleId = "";
    public static String currentTopicId = "";
    public static String topicId = "";
    public static String pageValue = "";

    /** Page types and source of the page-view statistics. */
    public static final String pageTypeNews = "news";
    public static final String typeRtfPage = "rtf";
    public static final String entryPageType = "entry";
    public static final String PAGE_SOURCE_APP = "app";
    /** Page code of the on-demand programme detail. */
    public static final String VOD_DETAIL_PAGE_CODE = "vodDetail";
    /** Page type of a question's detail. */
    public static final String PAGE_QUESTION_DETAIL = "questionDetail";
    /** Page types of a topic's and a video's detail, and of a comment list. */
    public static final String PAGE_TYPE_TOPIC_DETAIL = "topicDetail";
    public static final String PAGE_TYPE_VIDEO_DETAIL = "videoDetail";
    public static final String COMMENT_PAGE = "comment";
}
