/*
 * Picks and builds the Fragment that shows one channel, reaching each page by route path through
 * the RouterHelper singleton. createChannelFragment first asks createAliasFragment, which matches
 * the channel's alias or long code. Only when that returns null does it switch on the source type,
 * passing a Bundle that carries the channel under "channel". Link channels go through
 * createLinkFragment, news channels through getNewsPostcard, and one radio case through
 * createRftFragment. These read edition checks or theme settings at call time, and a case that
 * yields no fragment ends in a TestFragment labelled with the type.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.js.tools.UrlParams;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.client.ClientUtils;

import router.RouterHelper;

import advert.EditionChecks;

import advert.FeatureUtil;

import click.guard.StringUtils2;

import web.O2OWebFragment;

import java.util.Map;

public class ChannelFragmentFactory {
    /**
     * Aliases take priority over the source type, so a channel whose alias matches is routed by
     * alias even when its source type would pick another page.
     */
    public static Fragment createChannelFragment(Context context, ChannelBean channelBean) {
        Fragment fragment = createAliasFragment(context,channelBean);
        if (fragment!=null){
            return fragment;
        }
        // Every route below receives this bundle with the channel under "channel", and some cases
        // add their own keys before navigating.
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        String type = channelBean.getSourceType();
        // A null source type becomes the empty string so the switch cannot throw on it; it then
        // falls to the default case.
        if (type == null) {
            type = "";
        }
        switch (type) {
            case "rft":
                // Radio channels split on rft type: 3 sends type 1 and an edition-specific path, 4
                // sends type 2 and a path chosen by the theme's radio style, and any other value
                // opens the broadcast page.
                if (channelBean.getRftType() == 3) {
                    bundle.putInt("type", 1);
                    // Edition J or AA is tested first, so it wins over H/G or Z when more than one
                    // check is true; with none of them true the generic rft page is used.
                    String path = EditionChecks.isEditionJ() || EditionChecks.isEditionAA() ? "/rft/rftAYWFragment"
                            : EditionChecks.isEditionHOrG() || EditionChecks.isEditionZ() ? "/rft/rftEEDSFragment" : "/rft/rftFragment";
                    fragment = (Fragment) RouterHelper.getInstance().build(path).with(bundle).navigation();
                } else if (channelBean.getRftType() == 4) {
                    bundle.putInt("type", 2);
                    fragment = createRftFragment(bundle);
                } else {
                    //广播
                    fragment = (Fragment) RouterHelper.getInstance().build("/rft/RtfBroadcastFragment").with(bundle).navigation();
                }
                break;
            case "live":
                // Edition J gets the same newer live page that the newlive case always opens.
                if (EditionChecks.isEditionJ()) {
                    fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/liveNewFragment").with(bundle).navigation();
                } else {
                    fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/liveFragment").with(bundle).navigation();
                }
                break;
            // Nothing is assigned here, so showlive ends in the "unsupport showlive" TestFragment
            // below.
            case "showlive":
                break;
            case "community": {
                bundle.putBoolean("community_type", true);
                fragment = (Fragment) RouterHelper.getInstance().build("/community/fragment/community").with(bundle).navigation();
                break;
            }
            case "link": {
                //链接栏目
                fragment = createLinkFragment(channelBean, bundle);
                break;
            }
            // The cast below requires the routed page to be a BaseFragment2; any other fragment
            // type makes it throw ClassCastException.
            case "mp":
                //公众号栏目
                fragment = (BaseFragment2) RouterHelper.getInstance().build("/subscribe/mediaFragment").with(bundle).navigation();
                break;
            case "lighthouse":
                //灯塔号栏目
                fragment = (Fragment) RouterHelper.getInstance().build("/me/videoListFragment").with(bundle).navigation();
                break;
            // Both source types share one page and the same type value of 210.
            case "mppp":
            case "paipai":
                bundle.putInt("type", 210);
                fragment =(Fragment) RouterHelper.getInstance().build("/subscribe/PaiFragment").with(bundle).navigation();
                break;
            case "party":
                fragment = (Fragment) RouterHelper.getInstance().build("/new/PartyFragment").with(bundle).navigation();
                break;
            // Checks run in order and the first match wins: recommendation, then channel type 3,
            // then the no-subchannel branch, then subchannel style 1 or 3, else the news postcard.
            // For example, an "other" channel with channel type 2 and isShowSub 1 still reaches
            // NewsFragment, because the "other" source type alone opens the no-subchannel branch.
            case "inner":
            case "other":
            case "topic": {
                // 推荐频道
                if (channelBean.isOpenRecommend()) {
                    fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/RecommendNewsFragment").with(bundle).navigation();
                } else if (channelBean.getChannelType() == 3) {
                    //视频
                    fragment = (Fragment) RouterHelper.getInstance().build("/main/VerticalShortVideoFragment").with(bundle).navigation();
                } else if (channelBean.getIsShowSub() == 0 || TextUtils.equals(channelBean.getSourceType(), "other")) {
                    // In this branch channel types 2 and 4 both open NewsFragment, with 4 adding
                    // channel_type 106. Type 5 is handled as a link channel, and other types go
                    // through getNewsPostcard by index.
                    if (channelBean.getChannelType() == 2) {
                        fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                    } else if (channelBean.getChannelType() == 4) {
                        bundle.putInt("channel_type", 106);
                        fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                    } else if (channelBean.getChannelType() == 5) {
                        fragment = createLinkFragment(channelBean, bundle);
                    } else {
                        fragment = (Fragment) getNewsPostcard(channelBean).with(bundle).navigation();
                    }
                } else if (channelBean.getSubChannelShowStyle() == 1 || channelBean.getSubChannelShowStyle() == 3) {
                    fragment = (Fragment) RouterHelper.getInstance().build("/main/fragment/ChildChannelFragment").with(bundle).navigation();
                } else {
                    fragment = (Fragment) getNewsPostcard(channelBean).with(bundle).navigation();
                }
                break;
            }
            case "newlive":
                //新直播
                fragment = (Fragment) RouterHelper.getInstance().build("/news/fragment/liveNewFragment").with(bundle).navigation();
                break;
            // Both bbs source types set community_type to false, the opposite of the community
            // case, and choose between two topic layouts by the theme's interaction topic style.
            case "bbs":
            case "channel_bbs":
                //bbs类型
                bundle.putBoolean("community_type", false);
                if (AppThemeInstance.getInstance().getInteractionTopicStyle() == 0){
                     fragment = (Fragment) RouterHelper.getInstance().build("/topics/InteractionTopicFragment").with(bundle).navigation();
                }else{
                      fragment = (Fragment) RouterHelper.getInstance().build("/topics/InteractionTopicStyle2Fragment").with(bundle).navigation();

                }
                break;

            // Unknown source types, including the empty string from a null type, get a
            // TestFragment that shows the raw type.
            default:
                fragment = TestFragment.newInstance(type, null);
                break;
        }
        // Reached when a case assigns nothing or when router navigation returns null.
        if (fragment == null) {
            fragment = TestFragment.newInstance(String.format("%s %s", "unsupport", type), null);
        }
        return fragment;
    }

    /**
     * Builds its own bundle and tests the alias, and in one place the long code, against a fixed
     * order of matches. The first match decides the page, and null means no alias route applies,
     * which lets createChannelFragment fall back to the source type. A null alias fails every
     * equals test, and the contains and startsWith tests are guarded by isEmpty.
     */
    public static Fragment createAliasFragment(Context context, ChannelBean channelBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        String alias = channelBean.getAlias();
        String longCode = channelBean.getLongCode();

        // The lb alias matches only on edition H or G, and elsewhere it continues down the chain;
        // it opens a fixed program given by constant channel and program ids.
        if (TextUtils.equals("lb", alias) && EditionChecks.isEditionHOrG()) {
            bundle.putString("channelId", "569a7992cab44aa0a7350f130d05e988");
            bundle.putString("programId", "38cd433fa20640d79b3e633ac2d33545");
            bundle.putInt("RTFType", 1);
            return (Fragment) RouterHelper.getInstance().build("/rft/RftVodDetailHaveCommentFragment").with(bundle).navigation();
        } else if (TextUtils.equals("topic_image", alias)) {
            // 只有图片的专题
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsTopicOnlyImageFragment").with(bundle).navigation();
        } else if (FeatureUtil.isSpecialChannelType(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/main/fragment/ChildChannelFragment").with(bundle).navigation();
        }else if (TextUtils.equals("flycard", alias)){
            return (Fragment) RouterHelper.getInstance().build("/main/EmptyChannelFragment").with(bundle).navigation();
        } else if ("touzi".equals(alias)) {   // 投资号
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
        } else if ("rencai".equals(alias)) {   // 人才号
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
        } else if ("shequ".equals(alias)) {   // 社区号
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
        } else if ("policy".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/GAffairsNewsFragment").with(bundle).navigation();
        } else if("xinhua_gyqmp".equals(alias)){
            return (Fragment) RouterHelper.getInstance().build("/gyqmp/fragment/GyQmpPoliticsMainFragment").with(bundle).navigation();
        } else if (TextUtils.equals(alias,"quanmeifenzhan")){
            // The substation page receives the channel thumbnail, and the alias itself as
            // channelCode.
            bundle.putString("photo_detail_imgsrc", channelBean.getThumb());
            bundle.putString("channelCode", alias);
            return (Fragment) RouterHelper.getInstance().build("/main/SubstationFragment").with(bundle).navigation();
        } else if (!TextUtils.isEmpty(longCode) && longCode.contains("CHANNEL_CODE_USER_BOUND_STREET")) {
            return (Fragment) RouterHelper.getInstance().build("/main/SubstationDetailFragment").with(bundle).navigation();
        } else if("xinhua_24_1_temp".equals(alias)){//24小时
            return (Fragment)RouterHelper.getInstance().build("/news/fragment/TwentyFourHoursFragment").with(bundle).navigation();
        }else if("xinhua_hutu_1_temp".equals(alias)){
            return (Fragment)RouterHelper.getInstance().build("/news/fragment/HuTuNewsFragment").with(bundle).navigation();
        }else if("zzgy_askgovernment".equals(alias)){
            return (Fragment)RouterHelper.getInstance().build("/news/fragment/ZZGYAskPoliticsFragment").with(bundle).navigation();
        }else if ("mmpoliticalleader".equals(alias)) {
            if ((AppThemeInstance.getInstance().getLeaderListStyle() == 4)){
                return (Fragment) RouterHelper.getInstance().build("/main/LeaderListNthhFragment").with(bundle).navigation();
            }
            return (Fragment) RouterHelper.getInstance().build("/main/LeaderParentFragment").with(bundle).navigation();
        }else if ("cloudapplicationsmartcommunity".equals(alias)) {//开启小区列表
            return (Fragment) RouterHelper.getInstance().build("/main/SmartCommunityFragment").with(bundle).navigation();
        }else if ("cloudapplicationjob".equals(alias)) {//开启求职招聘
            return (Fragment) RouterHelper.getInstance().build("/main/JobFragment").with(bundle).navigation();
        }else if ("cankaodygz".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/FirstFocusFragment").with(bundle).navigation();
        }else if ("local_eerduosi".equals(alias) || "local".equals(alias)) {
            return (Fragment) RouterHelper.getInstance().build("/news/fragment/LocalFragment").with(bundle).navigation();
        } else if (!TextUtils.isEmpty(alias) && alias.contains("smallvideo_fullscreen")) {
            // The exact alias passes 0 to shouldHideForType, and any longer alias containing it,
            // such as smallvideo_fullscreen_2, passes 1; the result becomes showChannelHomeBtn.
            bundle.putBoolean("showChannelHomeBtn", FeatureUtil.shouldHideForType(TextUtils.equals(alias, "smallvideo_fullscreen") ? 0 : 1));
            return (Fragment) RouterHelper.getInstance().build("/main/ShortVideoFullscreenFragment").with(bundle).navigation();
        } else if (!TextUtils.isEmpty(alias) && alias.startsWith("dzbl")) {
            // Expects an alias shaped like dzbl_W_H, so dzbl_16_9 splits into three parts and
            // yields custom_ratio "16:9". Fewer than three parts, non-numeric sizes or a zero size
            // skip this route, and the method returns null.
            String[] list = alias.split("_");
            if (list.length > 2) {
                String w = list[1];
                String h = list[2];
                if (StringUtils2.isNumeric(w) && StringUtils2.isNumeric(h)) {
                    long _w = Long.parseLong(w);
                    long _h = Long.parseLong(h);
                    if (_w > 0 && _h > 0) {
                        bundle.putString("custom_ratio", w + ":" + h);
                        return (Fragment) RouterHelper.getInstance().build("/news/fragment/CustomRatioNewsFragment").with(bundle).navigation();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Routes a link channel by its URL and writes extra keys into the caller's bundle, which it
     * changes in place. A URL starting with lb_dravator? opens the program detail page, and one
     * containing xhOpenNewWindow=1 opens an empty channel page. Any other URL becomes an
     * O2OWebFragment, built directly without the bundle, when ClientUtils recognises it as a
     * client URL; otherwise it goes to the link channel page inside a WebBean.
     */
    public static Fragment createLinkFragment(ChannelBean channelBean, Bundle bundle) {
        String linkUrl = channelBean.getLinkUrl();
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("lb_dravator?")) {
            if (linkUrl.contains("?")) {
                // Only the text after the first '?' is parsed, so
                // "lb_dravator?channelId=a&programId=b" gives both ids. A URL ending in '?' splits
                // into one part, which means no ids or RTFType are added, but the detail page
                // still opens.
                String[] arrs = linkUrl.split("\\?");
                Map<String, String> map = arrs.length > 1 ? UrlParams.parseQuery(arrs[1]) : null;
                if (map != null) {
                    bundle.putString("channelId", map.get("channelId"));
                    bundle.putString("programId", map.get("programId"));
                    bundle.putInt("RTFType", 1);
                }
            }
            return (Fragment) RouterHelper.getInstance().build("/rft/RftVodDetailHaveCommentFragment").with(bundle).navigation();
        } else if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("xhOpenNewWindow=1")) {
            return (Fragment) RouterHelper.getInstance().build("/main/EmptyChannelFragment").with(bundle).navigation();
        }  else {
            if(ClientUtils.isClientUrl(linkUrl)) {
                return O2OWebFragment.newInstance(linkUrl, true);
            } else {
                // The WebBean carries the value 3, the channel name and the URL, and
                // SHOW_LEFT_BACK is always set to true for this page.
                bundle.putParcelable("web_bean", new WebBean(3, channelBean.getName(), linkUrl));
                bundle.putBoolean("SHOW_LEFT_BACK",true);
              return (Fragment)RouterHelper.getInstance().build("/main/LinkChannelFragment").with(bundle).navigation();
            }
        }
    }

    /**
     * Index 0 selects FirstNewsFragment and any other index selects NewsFragment. The postcard has
     * no bundle yet, so callers attach one with with() before navigating.
     */
    public static Postcard getNewsPostcard(ChannelBean channelBean) {
        String path = channelBean.getIndex() == 0 ? "/news/fragment/FirstNewsFragment" : "/news/fragment/NewsFragment";
        return RouterHelper.getInstance().build(path);
    }

    /**
     * Maps the theme's radio style to a page: 1, 2 and 3 each have their own path, and any other
     * value uses the generic rft page.
     */
    public static Fragment createRftFragment(Bundle bundle) {
        String path;
        int radios = AppThemeInstance.getInstance().getRadioStyle();
        switch (radios) {
            case 1:
                path = "/rft/rftListenerRadioFragment";
                break;
            case 2:
                path = "/rft/rftEEDSFragment";
                break;
            case 3:
                path = "/rft/RtfBroadcastFragment";
                break;
            default:
                path = "/rft/rftFragment";
        }
        return (Fragment) RouterHelper.getInstance().build(path).with(bundle).navigation();
    }
}
