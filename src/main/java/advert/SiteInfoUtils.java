/*
 * Applies a fetched site-info result to the app-wide AppThemeInstance and its AppTheme, and can
 * store the result for later starts. applySiteInfo first flags a theme update when the incoming
 * version is higher than the current theme's. It then copies URLs, switches and layout settings.
 * The micro-app list, the Hpb fields and a theme reapply are taken only while hasSiteInfo is
 * unset, and this method then sets it.
 */
package advert;

import android.content.Context;
import android.text.TextUtils;

import app.local.LocalDataManager;
import click.guard.AppContext;
import click.guard.ThemeManager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

public class SiteInfoUtils {


    /**
     * siteInfoBean must not be null. hasUpdate stays untouched when there is no current theme,
     * either version is empty, or both are equal. Otherwise it becomes true only when the new
     * version is higher, so a lower version clears it.
     */
    public static void checkThemeUpdate(RequestSiteInfoResult siteInfoBean) {
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        if (appTheme == null)
            return;
        String oldVersion = appTheme.getVersion();
        String newVersion = siteInfoBean.getVersion();

        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(newVersion))
            return;

        if (TextUtils.equals(oldVersion, newVersion)) {
            return;
        }
        // 比较版本信息，新版本比之前高时才标记为有更新
        int gap = compareVersion(newVersion, oldVersion);
        appTheme.hasUpdate = gap > 0;

    }

    /**
     * Compares dot-separated parts left to right, counting a missing part as 0. Parts are compared
     * as numbers when both parse as longs, and as text otherwise. For 1.10 against 1.9 the second
     * parts give 10 > 9, so the result is positive; 1.0 equals 1. The caller uses only the sign.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // Text order compares character by character, so "10a" sorts before "9a".
                c = x.compareTo(y);
            }
            if (c != 0)
                return c;
        }
        return 0;
    }


    /** Keeps the site info for a start without network (AppSplashUtil reads it back on error). */
    public static void saveSiteInfo(RequestSiteInfoResult siteInfoBean) {
        // A null result is not stored, so any copy saved earlier stays.
        if (siteInfoBean != null)
            new LocalDataManager(AppContext.getContext()).saveSiteInfo(siteInfoBean);
    }

    /**
     * Does nothing for null. checkThemeUpdate runs before any setter, so it compares against the
     * theme as it was before this result.
     */
    public static void applySiteInfo(Context context, RequestSiteInfoResult siteInfoBean) {
        if (siteInfoBean == null)
            return;
        checkThemeUpdate(siteInfoBean);
        AppThemeInstance.getInstance().setLogo(siteInfoBean.getLogo());
        AppThemeInstance.getInstance().setAdJsonPath(siteInfoBean.getAdJsonPath());
        AppThemeInstance.getInstance().setVersionJsonPath(siteInfoBean.getVersionJsonPath());
        AppThemeInstance.getInstance().setEjectJsonPath(siteInfoBean.getEjectJsonPath());
        AppThemeInstance.getInstance().setFloatJsonPath(siteInfoBean.getFloatJsonPath());

        AppThemeInstance.getInstance().setPrivacyStatementUrl(siteInfoBean.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setAgreementUrl(siteInfoBean.getAgreementUrl());
        AppThemeInstance.getInstance().setSiteStaticVersion(siteInfoBean.getSiteStaticVersion());
        AppThemeInstance.getInstance().setReporterCardStyle(siteInfoBean.getReporterCardStyle());
        AppThemeInstance.getInstance().setLesseeId(siteInfoBean.getLesseeId());
        AppThemeInstance.getInstance().setIsOpenPaiPai(siteInfoBean.getIsOpenPaiPai());
        AppThemeInstance.getInstance().setAndroidStoreCheck(siteInfoBean.getIsAndriodStoreCheck());
        AppThemeInstance.getInstance().setOpenMarket(siteInfoBean.getOpenMarket());
        AppThemeInstance.getInstance().setSiteVersion(siteInfoBean.getSiteVersion());
        AppThemeInstance.getInstance().setSiteInfoId(siteInfoBean.getId());
        AppThemeInstance.getInstance().setSiteInfoName(siteInfoBean.getName());
        AppThemeInstance.getInstance().setDescription(siteInfoBean.getDescription());
        AppThemeInstance.getInstance().setChannelsJson(siteInfoBean.getChannelsJson());
        AppThemeInstance.getInstance().setPayAbility(siteInfoBean.getPayAbility());
        AppThemeInstance.getInstance().setCarouselThemeColor(siteInfoBean.getThemeColor());
        AppThemeInstance.getInstance().updateModeInfo(siteInfoBean.getExpandInfo());
        AppThemeInstance.getInstance().setTopNewsInfo(siteInfoBean.getTopNewsInfo());
        AppThemeInstance.getInstance().setAppStyle(siteInfoBean.getAppStyle());
        // Unlike checkThemeUpdate, this code does not null-check the theme, so a theme must
        // already exist here.
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        appTheme.setPlayBtPosition(siteInfoBean.getPlayBtPosition());
        appTheme.setListStyle(siteInfoBean.getListStyle());
        appTheme.setListviewRatio(siteInfoBean.getListviewRatio());
        appTheme.setListviewType(siteInfoBean.getListviewType());
        appTheme.setSplitLine(siteInfoBean.getSplitLine());
        appTheme.setCarouselType(siteInfoBean.getCarouselType());
        appTheme.setImageRadian(siteInfoBean.getImageRadian());
        // The first call sets hasSiteInfo. Later calls take the else branch, which sets only the
        // play button position.
        if (!AppThemeInstance.getInstance().isHasSiteInfo()) {
            AppThemeInstance.getInstance().setHasSiteInfo(true);
            AppThemeInstance.getInstance().setMicroAppList(siteInfoBean.getMicroAppList());
            // Reapplies the theme through ThemeManager only in blue or festive mode.
            if(AppThemeInstance.getInstance().isBlueOrFestiveMode()) {
                ThemeManager.getInstance().apply(false);
            }
            appTheme.setIsOpenHpb(siteInfoBean.getIsOpenHpb());
            appTheme.setHpbUrl(siteInfoBean.getHpbUrl());
        } else {
            appTheme.setPlayBtPosition(siteInfoBean.getPlayBtPosition());
        }
    }


}
