/*
 * Collects the program's shared constants in one class: an asset URL for an HTML editor, a
 * password regular expression, a default six-digit code, a block of int codes, and a long run of
 * String fields that are either plain keys or slash-separated paths. Nothing here runs any logic.
 * Each field is public static final and is read directly through the class name. Most values are
 * literals, so any comparison made elsewhere with String.equals, or with == on ints, depends only
 * on the exact text or number written here. Several fields share a value with another field, as
 * the comments below point out.
 */
package constant;


/**
 * The class declares no constructor, so Java gives it a public no-argument one, and an instance
 * would carry nothing because every field is static. Literal fields are inlined where they are
 * used, so a changed value only reaches classes that are compiled again against this one. Names
 * mostly state the role: fields ending in Key hold bare strings, and fields ending in Path hold
 * strings that start with a slash.
 */
public class AppConstants {
    public static final String editorHtmlUrl = "file:///android_asset/www/html/editor.html";
    /**
     * 密码规则：8-14位字母或数字，须同时包含大写和小写字母
     */
    public static final String passwordPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)(?![a-z0-9]+$)(?![A-Z0-9]+$)[0-9A-Za-z]{8,14}$";
    /**
     * 默认认证码
     */
    public static final String defaultCodeValue = "111111";

    /**
     * Each int code's name spells its value, so codeOne is 1 and codeTwentyOne is 21, except where
     * noted below. They are constant variables, so a switch may use them as case labels. Java
     * rejects two labels with equal values in one switch, so writing case codeOne: and case
     * codeOnePrime: together fails to compile, because both are 1.
     */
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;
    public static final int codeSeven = 7;
    public static final int codeEight = 8;
    public static final int codeNine = 9;
    public static final int codeTen = 10;
    public static final int codeEleven = 11;
    public static final int codeTwelve = 12;
    public static final int codeThirteen = 13;
    public static final int codeTwenty = 20;
    public static final int codeTwentyOne = 21;
    /**
     * 666 here and 888 on the next line stand apart from the consecutive small codes; like the
     * rest, each name spells its value.
     */
    public static final int codeSixSixSix = 666;
    public static final int codeEightEightEight = 888;
    /**
     * The only code held as a String rather than an int. Test it with equals against text such as
     * "400", because == between a String and an int does not compile, and == between two Strings
     * compares identity. 400 is the HTTP status number for Bad Request.
     */
    public static final String badRequestCode = "400";
    public static final int codeTwentyTwo = 22;
    public static final int codeTwentyThree = 23;
    /**
     * Holds 2301, a four-digit code placed among the twenties.
     */
    public static final int codeTwoThreeZeroOne = 2301;
    public static final int codeTwentyFour = 24;
    public static final int codeTwentyFive = 25;
    public static final int codeTwentySix = 26;
    public static final int codeTwentySeven = 27;
    public static final int codeTwentyEight = 28;
    public static final int codeTwentyNine = 29;
    public static final int codeThirty = 30;
    public static final int codeThirtyOne = 31;
    /**
     * Holds 39, the same value as codeThirtyNineOther further down.
     */
    public static final int codeThirtyNine = 39;
    public static final int codeForty = 40;
    public static final int codeFortyOne = 41;
    public static final int codeFortyTwo = 42;
    public static final int codeFortyThree = 43;
    public static final int codeFortyFour = 44;
    public static final int codeFortyFive = 45;
    public static final int codeFortySix = 46;
    public static final int codeSixty = 60;
    public static final int codeThirtyTwo = 32;
    /**
     * Holds 321; when matching it elsewhere, take the number from this literal rather than reading
     * it off the name.
     */
    public static final int codeThirtyThreeOne = 321;
    public static final int codeThirtyThree = 33;
    /**
     * Holds 301, to be read from the literal in the same way as codeThirtyThreeOne.
     */
    public static final int codeThirtyThreeZeroOne = 301;
    public static final int codeThirtyFour = 34;
    public static final int codeThirtyFive = 35;
    public static final int codeThirtyEight = 38;
    /**
     * Holds 39, the same as codeThirtyNine, so the two are interchangeable in any comparison and
     * cannot both label cases of one switch.
     */
    public static final int codeThirtyNineOther = 39;
    /**
     * 10001 here and 10002 on the next line are five-digit codes outside the small runs.
     */
    public static final int codeTenThousandOne = 10001;
    public static final int codeTenThousandTwo = 10002;
    public static final int codeThirtySix = 36;
    public static final int codeThirtySeven = 37;
    /**
     * 6001 pairs with codeSixThousandTwo, 6002, which sits further down after codeOneZeroOne, 101.
     */
    public static final int codeSixThousandOne = 6001;
    public static final int codeOneZeroOne = 101;

    public static final int codeSixThousandTwo = 6002;
    /**
     * codeOnePrime, codeTwoPrime and codeThreePrime repeat the values 1, 2 and 3 of codeOne,
     * codeTwo and codeThree. For any int x, x == codeTwoPrime is true exactly when x == codeTwo,
     * because the names carry no different number.
     */
    public static final int codeOnePrime = 1;
    public static final int codeTwoPrime = 2;
    public static final int codeThreePrime = 3;

    /**
     * String keys begin here and mix styles: camelCase (taskManus), PascalCase (MaterialBean),
     * snake_case (site_info) and, further on, upper-case text. String.equals and String-keyed hash
     * maps compare every character, case included, so each value must stay exactly as written to
     * match text produced or stored under it.
     */
    public static final String taskManusKey = "taskManus";
    public static final String manusSelectIdsKey = "manusSelectIds";
    public static final String materialIdKey = "materialId";
    public static final String materialBeanKey = "MaterialBean";
    public static final String siteInfoKey = "site_info";
    public static final String clueIdKey = "clue_id";
    public static final String contactIdKey = "contact_id";
    public static final String userIdKey = "user_id";
    public static final String extraServerKey = "extra_server";
    public static final String workDeptKey = "work_dept";
    public static final String topicListKey = "topic_list";
    public static final String siteListKey = "site_list";
    public static final String channelListKey = "channel_list";
    public static final String shareListKey = "share_list";
    public static final String circulationListKey = "circulation_list";
    public static final String contactsKey = "contacts";
    public static final String extraGroupIdKey = "extra_group_id";
    public static final String extraGroupNameKey = "extra_group_name";
    public static final String extraCallTypeKey = "extra_call_type";
    public static final String extraImMessageKey = "extra_im_message";
    public static final String editorKey = "editor";
    public static final String manuscriptKey = "manuscript";
    public static final String cmsKey = "cms";
    public static final String cmsCheckListKey = "cms_check_list";
    public static final String cmsCommonCheckListKey = "cms_common_check_list";
    public static final String cmsReviewKey = "cms_review";
    public static final String cmsRefuseCheckKey = "cms_refuse_check";
    /**
     * A path set among the keys: like every field named with Path, its value starts with a slash,
     * here /work/CmsTransferActivity, while the surrounding keys are bare words.
     */
    public static final String cmsTransferPath = "/work/CmsTransferActivity";
    public static final String cmsCirculationKey = "cms_circulation";
    public static final String taskDetailKey = "task_detail";
    public static final String deleteTaskKey = "delete_task";
    public static final String delTaskMainKey = "del_task_main";
    public static final String addTaskKey = "add_task";
    public static final String extraTypeKey = "extra_type";
    public static final String extraTaskIdKey = "extra_task_id";
    public static final String extraSelectedKey = "extra_selected";
    public static final String topicSelectIdsKey = "topicSelectIds";
    public static final String topicTaskIdsKey = "topicTaskIds";
    public static final String topicInfoKey = "topic_info";
    public static final String checkListKey = "check_list";
    public static final String teamTaskListKey = "team_task_list";
    /**
     * The value starts with a capital D, Diff_channels; equals is case-sensitive, so diff_channels
     * would not match it.
     */
    public static final String diffChannelsKey = "Diff_channels";
    public static final String submitNewsParamsKey = "submit_news_params";
    public static final String webUrlKey = "web_url";
    public static final String manuscriptFromKey = "manuscript_from";
    public static final String manusFromKey = "manus_from";
    public static final String fromInterviewKey = "fromInterview";
    /**
     * Path values take the form /group/Name, or /group/activity/Name as in draftsPath on the next
     * line. Across this class the first segment is one of work, im, user, video, main or qukan.
     * Paths are compared as whole strings, so /work/X and /work/activity/X are different values.
     */
    public static final String manuscriptPath = "/work/ManuscriptActivity";
    public static final String draftsPath = "/work/activity/DraftsActivity";
    public static final String fastManuscriptDetailPath = "/work/activity/FastManuscriptDetailActivity";
    public static final String issueRecordPath = "/work/IssueRecordActivity";
    public static final String taskPath = "/work/TaskActivity";
    public static final String taskDetailPath = "/work/TaskDetailActivity";
    public static final String selectTopicPath = "/work/SelectTopicActivity";
    public static final String contentManusPath = "/work/ContentManusActivity";
    public static final String topicPath = "/work/TopicActivity";
    public static final String topicDetailPath = "/work/TopicDetailActivity";
    public static final String clueDetailPath = "/work/ClueDetailActivity";
    public static final String cluePath = "/work/ClueActivity";
    public static final String clueEditPath = "/work/ClueEditActivity";
    public static final String contactInfoPath = "/im/ContactInfoActivity";
    public static final String contactSearchPath = "/im/ContactSearchActivity";
    public static final String liveDetailPath = "/work/LiveDetailActivity";
    public static final String uarPath = "/user/uarActivity";
    public static final String personDepartListPath = "/work/PersonDepartListActivity";
    public static final String passOnListKey = "pass_on_list";
    public static final String manusListKey = "manus_list";
    /**
     * /work/activity/PassOnActivity is not equal to passOnPath's /work/PassOnActivity further
     * down; the extra activity segment makes them two separate strings.
     */
    public static final String activityPassOnPath = "/work/activity/PassOnActivity";
    public static final String selectSeatPath = "/work/SelectSeatActivity";

    public static final String myManusListKey = "my_manus_list";
    //待审
    public static final String checkManusKey = "check_manus";
    //作废
    public static final String revokeManusKey = "revoke_manus";
    //转发
    public static final String manusTransmitKey = "manus_transmit";
    /**
     * manus_check has its words in the reverse order of checkManusKey's check_manus, so the two
     * keys are different strings and never stand for each other.
     */
    public static final String manusCheckKey = "manus_check";
    //撤审
    public static final String manusCancelCheckKey = "manus_cancle_check";
    //发布
    public static final String issueManusKey = "issue_manus";
    public static final String manusDetailKey = "manus_detail";
    public static final String contentDetailKey = "content_detail";
    public static final String contentIssueRecordKey = "content_issue_record";
    public static final String contentIssueChannelKey = "content_issue_channel";
    public static final String contentExtendedInfoKey = "content_extended_info";
    public static final String clueListKey = "clue_list";
    public static final String appVersionKey = "app_version";

    public static final String clueDetailKey = "clue_detail";
    public static final String clueTitleKey = "clue_title";
    public static final String clueInfoKey = "clue_info";
    /**
     * SOURCE_TYPE is upper-case, as are FIRST_INSTALL, CHANGE_PASSWORK, PID and a few others; a
     * lower-case spelling would be a different key.
     */
    public static final String sourceTypeKey = "SOURCE_TYPE";
    /**
     * manus_dept_list differs from manusDeptListCamelKey's manusDeptList, so a value filed under
     * one of them is not found under the other.
     */
    public static final String manusDeptListKey = "manus_dept_list";
    public static final String contentTextKey = "content_text";
    public static final String checkMediaDetailsKey = "check_media_details";
    public static final String publishNewsKey = "publish_news";
    public static final String topicInterviewListKey = "topic_interview_list";
    public static final String interviewDetailKey = "interview_detail";
    public static final String taskTimeKey = "task_time";
    public static final String deleteFilesKey = "delete_files";
    public static final String topicDetailParamsKey = "topic_detail_params";
    public static final String clueDetailParamsKey = "clue_detail_params";
    public static final String clueTypesParamsKey = "clue_types_params";
    public static final String clueDeleteParamsKey = "clue_delete_params";
    public static final String manusTimeKey = "manus_time";
    public static final String selectCluesKey = "selectClues";
    public static final String selectReporterKey = "select_reporter";
    public static final String followSelectReporterKey = "follow_select_reporter";
    public static final String logicParamKey = "logic_param_key";
    public static final String topicDeleteParamsKey = "topic_delete_params";
    public static final String topicCheckParamsKey = "topic_check_params";
    /**
     * Unlike its neighbours, the value is PascalCase text, GetPersonalInformationParams; equals
     * treats getPersonalInformationParams as a different string.
     */
    public static final String personalInformationParamsKey = "GetPersonalInformationParams";
    public static final String selectOneKey = "selectOne";
    public static final String selectTopicKey = "select_topic";
    public static final String commitShareKey = "commit_share";
    public static final String firstInstallKey = "FIRST_INSTALL";
    /**
     * Resolved once, while the class initializes, from the app object that AppContext.getApp()
     * returns, so that object must already be set up before anything first touches this class at
     * run time. Java treats the literal String and int fields here as constant variables and
     * copies them into the code that uses them, so reading those alone does not start
     * initialization; reading this field does. On Android, getExternalFilesDir returns null when
     * shared storage is not available; the app's internal files area is used then (the same path as
     * app.common.AppConstants's). The directory sits in the app's own external files area and is
     * removed when the app is uninstalled.
     */
    public static final String externalFilesPath = app.common.AppConstants.externalFilesPath;
    public static final String reporterListKey = "reporter_list";
    public static final String interviewSaveKey = "interview_save";
    public static final String interviewDeleteKey = "interview_delete";
    public static final String interviewFinishKey = "interview_finish";
    public static final String recordAudioPath = "/video/RecordAudioActivity";
    public static final String photoMaterialPath = "/video/PhotoMaterialActivity";
    public static final String recordVideoPath = "/video/RecordVideoActivity";
    public static final String userMaterialPath = "/work/UserMaterialActivity";
    public static final String taskSelectPath = "/work/TaskSelectActivity";
    public static final String myInterviewPath = "/work/MyInterview";
    public static final String editorPath = "/work/EditorActivity";
    /**
     * The second segment starts in lower case, contentFragment, as do teamworkFragment,
     * meFragment, uarActivity and interviewActivity elsewhere. Because equals is case-sensitive,
     * ContentFragment would not match.
     */
    public static final String contentFragmentPath = "/work/contentFragment";
    public static final String workFragmentPath = "/work/WorkFragment";
    public static final String contactListFragmentPath = "/work/ContactListFragment";
    /**
     * Differs from contactListFragmentPath only by the 2 after ContactList, so the two are
     * distinct strings.
     */
    public static final String contactList2FragmentPath = "/work/ContactList2Fragment";
    public static final String teamworkFragmentPath = "/im/teamworkFragment";
    public static final String paperFragmentPath = "/work/PaperFragment";
    public static final String portraitVideoFragmentPath = "/work/PortraitVideoFragment";
    public static final String meFragmentPath = "/user/meFragment";

    public static final String topicEditPath = "/work/TopicEditActivity";
    public static final String fastManuscriptInfoPath = "/work/activity/FastManuscriptInfoActivity";
    public static final String fastReviewerSelectPath = "/work/activity/FastReviewerSelectActivity";
    public static final String fastChannelSelectPath = "/work/activity/FastChannelSelectActivity";

    public static final String myManuscriptPath = "/work/activity/MyManuscriptActivity";

    public static final String editorSaveKey = "editor_save";
    public static final String manusDetailPath = "/work/ManusDetailActivity";
    public static final String uploadPhotoMaterialKey = "upload_photo_material";

    public static final String expressPath = "/work/ExpressActivity";
    public static final String uploadFilesKey = "upload_files";
    public static final String taskSelectIdsKey = "taskSelectIds";
    public static final String addGroupMemberKey = "add_group_member";

    //修改头像
    public static final String updateHeadImgLogicKey = "UpdateHeadImgLogic";
    public static final String mediaDetailsKey = "media_details";
    public static final String modifyPasswordKey = "modify_password";
    public static final String startModifyPasswordKey = "start_modify_password";
    public static final String preModifyPasswordKey = "pre_modify_password";

    public static final String uploadTypeKey = "upload_type";
    public static final String commandCenterKey = "command_center";
    /**
     * The value is current_loction exactly as written; readers must use this constant or that
     * exact text, since current_location is a different string.
     */
    public static final String currentLocationKey = "current_loction";
    public static final String topicSaveKey = "topic_save";
    public static final String interviewPath = "/work/interviewActivity";
    public static final String myInterviewStateKey = "my_interview_state";
    public static final String checkerListKey = "checker_list";
    /**
     * The value is CHANGE_PASSWORK, upper-case and spelled as shown; only that exact text compares
     * equal.
     */
    public static final String changePasswordKey = "CHANGE_PASSWORK";
    public static final String userLoginKey = "user_login";
    public static final String userLogoutKey = "user_logout";
    public static final String sendVerifyCodeKey = "send_verify_code";
    public static final String checkVerifyCodeKey = "check_verify_code";
    public static final String uploadFilePath = "/video/UploadFileActivity";
    public static final String userMaterialKey = "user_material";
    public static final String myInterviewKey = "my_interview";
    public static final String myInterviewReceiveKey = "my_interview_receive";

    public static final String commandPath = "/im/commandActivity";
    public static final String dayTypeKey = "day_type";
    public static final String residueTimeKey = "residue_time";
    public static final String checkFirstLoginKey = "check_first_login";
    public static final String interviewAddManusPath = "/work/InterviewAddManusActivity";
    public static final String uploadAppInfoKey = "upload_app_info";
    public static final String clueDeleteAttachesKey = "clue_delete_attaches";
    public static final String uploadTeamMaterialKey = "upload_team_material";
    public static final String clueUploadAttachesKey = "clue_upload_attaches";
    public static final String selectReporterListKey = "select_reporter_list";
    public static final String createTeamTaskKey = "create_team_task";
    public static final String agreeUserTermsKey = "agree_user_terms";
    /**
     * FIRST_INSTALL_PRIVACY starts with the text of firstInstallKey, FIRST_INSTALL, but is a
     * separate key. equals tells them apart, while a startsWith("FIRST_INSTALL") test would accept
     * both.
     */
    public static final String firstInstallPrivacyKey = "FIRST_INSTALL_PRIVACY";


    public static final String pictureManusEditKey = "picture_manus_edit";
    /**
     * The value contains the segment PictureManusEidtActivity; pictureManusEditPath2 below holds
     * the identical string.
     */
    public static final String pictureManusEditPath = "/work/PictureManusEidtActivity";
    public static final String deptManusListKey = "dept_manus_list";
    public static final String publicManusListKey = "public_manus_list";
    /**
     * Holds the same text as pictureManusEditPath. Both are compile-time String constants, which
     * Java interns, so even == between the two fields is true, and either can stand for the other
     * wherever the path is compared.
     */
    public static final String pictureManusEditPath2 = "/work/PictureManusEidtActivity";
    public static final String uploadPublicManusPhotoKey = "upload_public_manus_photo";
    public static final String manuscriptDetailPath = "/work/activity/ManuscriptDetailActivity";

    public static final String contentIdKey = "content_id";

    public static final String auditFlowListKey = "auditFlowList";

    public static final String createManusPath = "/work/activity/CreateManusActivity";
    public static final String createTeamManusKey = "create_team_manus";
    public static final String notifySortListKey = "notify_sort_list";
    public static final String moreNotifyListKey = "more_notify_list";
    public static final String notifyReadAllKey = "notify_read_all";
    public static final String notifyClearAllKey = "notify_clear_all";
    public static final String notifyClearOnlyKey = "notify_clear_only";
    public static final String remindManusListKey = "remind_manus_list";

    public static final String publishFilesKey = "publish_files";
    public static final String sharePath = "/work/ShareActivity";
    public static final String channelSelectPath = "/work/activity/ChannelSelectActivity";

    //使用小车
    public static final String useCarKey = "use_car";
    public static final String departIdsKey = "depart_ids";
    public static final String lesseeSelectPath = "/work/activity/LesseeSelectActivity";
    public static final String newsMediaNumKey = "news_media_num";
    public static final String photoIndexKey = "photo_index";
    public static final String resourceKey = "resource";
    public static final String userSetLocationTimeKey = "user_set_location_time";
    public static final String photoDetailImgsrcKey = "photo_detail_imgsrc";
    public static final String newsMediaNumListKey = "news_media_num_list";

    public static final String personListPath = "/work/PersonListActivity";// 人员列表
    public static final String userOperateLocationKey = "user_operate_location";
    public static final String newsFlashListKey = "news_flash_list";

    public static final String topicManuscriptListKey = "topic_manuscript_list";
    public static final String createTeamMaterialKey = "create_team_material";
    public static final String groupChatDetailPath = "/im/GroupChatDetailActivity";

    /**
     * The only path in the qukan group; every other path here begins with work, im, user, video or
     * main.
     */
    public static final String pushUrlPath = "/qukan/PushUrlActivity";

    public static final String revokePath = "/work/RevokeActivity";

    public static final String newMediaNumberPath = "/work/NewMediaNumberActivity";

    public static final String queryPublicMediaKey = "query_public_media";
    public static final String queryMyMediaKey = "query_my_media";
    public static final String queryAtMeMediaKey = "query_at_me_media";
    public static final String queryMyTagKey = "query_my_tag";
    public static final String queryPubTagKey = "query_pub_tag";

    public static final String mainNotifyListKey = "main_notify_list";
    /**
     * Holds main_notify_list, the same text as mainNotifyListKey on the line above. The two fields
     * are therefore equal and interned to one String, and a map entry put under either is read
     * back under the other.
     */
    public static final String mainNotifyListAltKey = "main_notify_list";
    public static final String userStartLoginKey = "user_start_login";
    public static final String userPreLoginKey = "user_pre_login";

    public static final String phoneNumKey = "phone_num";

    public static final String newMediaExpressPath = "/work/NewMediaExpressActivity";
    public static final String mediaNumberPath = "/main/MediaNumberActivity";
    public static final String mainActivityPath = "/main/MainActivity";
    /**
     * PUSH_SWITCH here, and WIFI_SWITCH and WORD_SIZE on the next lines, are upper-case keys, so a
     * lower-case spelling would not match them.
     */
    public static final String pushSwitchKey = "PUSH_SWITCH";
    /**
     * Its last segment, url, names no activity or fragment, unlike the other paths, and is in
     * lower case.
     */
    public static final String mainUrlPath = "/main/url";
    public static final String wifiSwitchKey = "WIFI_SWITCH";
    public static final String wordSizeKey = "WORD_SIZE";
    public static final String pagerReturnKey = "pager_return";
    public static final String createAtlasPath = "/work/activity/CreateAtlasActivity";
    public static final String clueSaveKey = "clue_save";
    public static final String liveSaveKey = "live_save";
    public static final String liveUploadKey = "live_upload";
    public static final String liveCutOffKey = "live_cut_off";
    public static final String liveCheckKey = "live_check";
    public static final String spTagListKey = "sp_tag_list";
    public static final String manuscriptInfoPath = "/work/activity/ManuscriptInfoActivity";
    public static final String pushMsgKey = "push_msg";

    /**
     * The only key here joined by a hyphen, manu-recall; manu_recall with an underscore would be a
     * different string.
     */
    public static final String manuRecallKey = "manu-recall";
    /**
     * Holds the bare word type, distinct from extraTypeKey's extra_type and pushTypeKey's
     * push_type, so the three never collide as map keys.
     */
    public static final String typeKey = "type";

    /**
     * A two-segment /work/PassOnActivity; activityPassOnPath and fastPassOnPath hold the other
     * pass-on path strings, and neither is equal to this one.
     */
    public static final String passOnPath = "/work/PassOnActivity";
    public static final String trafficPath = "/work/TrafficActivity";
    public static final String transferPath = "/work/TransferActivity";
    public static final String givebackManusKey = "giveback_manus";
    public static final String giveBackPath = "/work/GiveBackActivity";
    public static final String cancelFinalPath = "/work/CancelFinalActivity";
    public static final String reporterAddrKey = "reporter_addr";
    public static final String fileDownloadPath="/work/FileDownloadActivity";
    public static final String allPersonKey = "all_person";
    /**
     * 直播相关路径
     */
    public static final String livePath = "/work/LiveActivity";
    public static final String circulationPath = "/work/CirculationActivity";
    public static final String videoSingleDetailPath = "/work/videoSingleDetail";
    public static final String workWebDetailPath = "/work/workWebDetail";
    public static final String photoDetailPath = "/work/photoDetail";
    public static final String circulationDetailPath = "/work/circulationDetail";
    public static final String giveBackPersonPath ="/work/GiveBackPersonActivity";
    public static final String transferManuscriptPath = "/work/TransferManuscriptActivity";
    public static final String manusDeptListCamelKey = "manusDeptList";
    /**
     * cancelFinal is a bare camelCase key, and as text it shares nothing with cancelFinalPath
     * above, which is /work/CancelFinalActivity.
     */
    public static final String cancelFinalKey = "cancelFinal";

    public static final String searchPath = "/work/SearchActivity";
    public static final String topicRelativeCluePath = "/work/TopicRelativeClueActivity";
    public static final String topicRelativeClueFragmentPath = "/work/TopicRelativeClueFragment";
    public static final String pendingTrialListKey = "pending_trial_list";
    public static final String clueContentListFragmentPath = "/work/ClueContentListFragment";
    public static final String searchCluePath = "/work/SearchClueActivity";
    public static final String searchClueFragmentPath = "/work/SearchClueFragment";
    public static final String  workManusDetailPath  = "/work/workManusDetail";
    public static final String  clueLocationPath = "/work/ClueLocationActivity";
    public static final String pendingReviewPath = "/work/activity/PendingReviewActivity";
    public static final String finalReviewPath = "/work/activity/FinalReviewActivity";
    public static final String reviewerSelectPath = "/work/activity/ReviewerSelectActivity";
    public static final String transferReviewPath = "/work/activity/TransferReviewActivity";
    public static final String checkerSelectPath = "/work/activity/CheckerSelectActivity";
    /**
     * A third pass-on path, /work/activity/FastPassOnActivity, distinct from both passOnPath and
     * activityPassOnPath.
     */
    public static final String fastPassOnPath = "/work/activity/FastPassOnActivity";

    public static final String quickPhotoKey = "quick_photo";
    public static final String taskSelectTaskKey = "taskSelectTask";
    public static final String textDetailsFragmentPath = "/work/TextDetailsFragment";
    public static final String departmentSelectPath = "/work/activity/DepartmentSelectActivity";
    public static final String liveDetailKey = "live_detail";
    public static final String picturesDetailsPath = "/work/PicturesDetailsActivity";
    public static final String createVideoPath = "/work/activity/CreateVideoActivity";
    /**
     * The suffix 2 comes after Activity, as in /work/PicturesDetailsActivity2, so this string
     * differs from picturesDetailsPath only by its final character.
     */
    public static final String picturesDetails2Path = "/work/PicturesDetailsActivity2";
    public static final String createAudioPath = "/work/activity/CreateAudioActivity";
    public static final String nameKey = "name";
    public static final String picturesDetailsFragmentPath = "/work/PicturesDetailsFragment";
    public static final String audioRecordPath = "/work/activity/AudioRecordActivity";
    public static final String addTaskPath = "/work/AddTaskActivity";
    public static final String teamTopListKey = "team_top_list";
    public static final String departmentListFragmentPath = "/work/DepartmentListFragment";
    public static final String topicSelectPath = "/work/TopicSelectActivity";
    public static final String filePickPath = "/work/FilePickActivity";
    public static final String contentMyManusKey = "content_my_manus";
    public static final String uploadQuickPhotoKey = "upload_quick_photo";
    public static final String materialAddTopicPath = "/work/MaterialAddTopicActivity";
    public static final String musicListKey = "music_list";
    public static final String sendManuscriptPath = "/work/SendManuscriptActivity";
    public static final String reporterPlanKey = "reporter_plan";
    public static final String checkPath = "/work/CheckActivity";
    public static final String musicSearchKey = "music_search";
    public static final String taskListKey = "task_list";
    public static final String journalistMapPath = "/work/JournalistMapActivity";
    public static final String updateReportLocationKey = "update_report_location";
    public static final String loginPath = "/user/LoginActivity";
    public static final String modifyPassPath = "/user/ModifyPassActivity";
    public static final String appUpdateKey = "app_update";
    public static final String successCenterPath = "/user/SuccessCenterActivity";
    public static final String accountChoosePath = "/user/AccountChooseActivity";
    public static final String pushTypeKey = "push_type";
    public static final String issuePath = "/work/IssueActivity";
    public static final String issueChannelPath = "/work/IssueChannelActivity";
    /**
     * Upper-case PID; equals treats pid as a different string.
     */
    public static final String pidKey = "PID";
    public static final String avChatMessageKey = "av_chat_message";
    public static final String addTopContactKey = "add_top_contact";
    public static final String delTopContactKey = "del_top_contact";
    public static final String msgIdKey = "msgId";
    public static final String quickAudioPath = "/video/QuickAudioActivity";
    public static final String getTopContactKey = "get_top_contact";
    /**
     * Shares its last segment, LivePushActivity, with livePushPath, but this one is in the video
     * group and that one in work, so the two strings differ.
     */
    public static final String videoLivePushPath = "/video/LivePushActivity";
    public static final String fromPageKey = "fromPage";
    public static final String topicDetailMorePath = "/work/TopicDetailMoreActivity";
    public static final String liveCreatePath = "/work/LiveCreateActivity";
    public static final String livePushPath = "/work/LivePushActivity";
    /**
     * The value reads issue_cloumn; it must be used as written, since issue_column is a different
     * string.
     */
    public static final String issueColumnKey = "issue_cloumn";
    public static final String issueManusCmsKey = "issue_manus_cms";
    public static final String createManuscriptPath = "/work/activity/CreateManuscriptActivity";
    public static final String submitContentListKey = "submit_content_list";
    public static final String audioPlayPath = "/work/AudioPlayActivity";
    /**
     * The last field in the class. Check any new constant against the values above, since several
     * fields already share one text.
     */
    public static final String liveListKey = "live_list";
}
