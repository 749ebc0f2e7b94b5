/*
 * Answers edition questions for the rest of the app by matching fixed codes against EDITION, and
 * fetches the site info record. Each edition check and feature switch reduces to is(...) or its
 * negation. The site info path runs requestSiteInfo, which builds the raw request and decodes the
 * reply, then fetchSiteInfo, which subscribes on the io scheduler and delivers the result on the
 * main thread.
 */
package advert;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.google.gson.Gson;

import java.util.HashMap;

import app.api.MainApi;
import app.common.RouteConstants;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import com.dravator.basic.common.http.RetrofitManager;

/**
 * Which client edition this build is, and what that edition turns on. The build is the plain
 * edition (EDITION is empty): every edition-specific branch is off, the shared defaults are on.
 * Also requests the site info that the start and the "me" page read.
 */
public class EditionChecks {

    /** The edition code of this build; "" is the plain edition. */
    public static final String EDITION = "";

    /**
     * True when any given code equals EDITION exactly, case included. Every code passed in this
     * class is non-empty and EDITION is "", so each call here returns false; a call with no codes
     * is false as well.
     */
    private static boolean is(String... codes) {
        for (String code : codes) {
            if (code.equals(EDITION)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-code checks: isEditionA() calls is("A"), which compares "A" with "" and returns
     * false.
     */
    public static boolean isEditionA() { return is("A"); }
    public static boolean isEditionAA() { return is("AA"); }
    public static boolean isEditionB() { return is("B"); }
    public static boolean isEditionC() { return is("C"); }
    public static boolean isEditionD() { return is("D"); }
    public static boolean isEditionF() { return is("F"); }
    public static boolean isEditionG() { return is("G"); }
    public static boolean isEditionJ() { return is("J"); }
    public static boolean isEditionK() { return is("K"); }
    public static boolean isEditionS() { return is("S"); }
    public static boolean isEditionU() { return is("U"); }
    public static boolean isEditionW() { return is("W"); }
    public static boolean isEditionZ() { return is("Z"); }
    /**
     * Two-code checks are true for either code. isEditionWOrX() is the check that most of the
     * feature switches below rely on.
     */
    public static boolean isEditionWOrX() { return is("W", "X"); }
    public static boolean isEditionHOrG() { return is("H", "G"); }
    public static boolean isEditionNOrO() { return is("N", "O"); }
    public static boolean isEditionXOrT() { return is("X", "T"); }
    public static boolean isEditionBOrZ() { return is("B", "Z"); }
    public static boolean isEditionTOrU() { return is("T", "U"); }
    public static boolean isEditionLOrM() { return is("L", "M"); }
    public static boolean isEditionDOrCb() { return is("D", "Cb"); }

    /**
     * Named site editions are matched by their upper-case code, so a lower-case EDITION such as
     * "yiwu" would not match "YIWU".
     */
    public static boolean isYiWu() { return is("YIWU"); }
    public static boolean isShsj() { return is("SHSJ"); }
    public static boolean isNth() { return is("NTH"); }
    public static boolean isJyqh() { return is("JYQH"); }
    public static boolean isJxnm() { return is("JXNM"); }
    public static boolean isJiaXiu() { return is("JIAXIU"); }
    public static boolean isEerDuoSi() { return is("EERDUOSI"); }
    public static boolean isCqlj() { return is("CQLJ"); }
    public static boolean isCanKao() { return is("CANKAO"); }
    public static boolean isM2oEdition() { return is("M2O"); }

    /**
     * Group B covers four codes, so it is true exactly when isEditionTOrU() or isEditionWOrX()
     * would be.
     */
    public static boolean isAnyEditionGroupA() { return is("GY"); }
    public static boolean isAnyEditionGroupB() { return is("T", "U", "W", "X"); }
    /**
     * Feature switches derive from the edition checks, so changing EDITION moves them together.
     * isShowLiveTime and isLogoutEnabled are negations and come out true in this build, and
     * isFeatureDisabled is fixed at false whatever the edition.
     */
    public static boolean isStreetGuideEdition() { return isYiWu(); }
    public static boolean isCenterAcrEdition() { return isEditionC(); }
    public static boolean isChannelResetEdition() { return isEditionWOrX(); }
    public static boolean isSecondaryEdition() { return isJiaXiu(); }
    public static boolean isRemoteEdition() { return isEditionWOrX(); }
    public static boolean isExtendedEdition() { return isEditionWOrX(); }
    public static boolean isPaiPaiEdition() { return isEditionNOrO(); }
    public static boolean hasLogoNav() { return isYiWu(); }
    public static boolean hasWeatherNav() { return isYiWu(); }
    public static boolean isCustomStyle() { return isEditionJ(); }
    public static boolean useBlankShareSummary() { return isEditionWOrX(); }
    public static boolean usePosterLayout() { return isEditionWOrX(); }
    public static boolean isIntegralOnShareSuccess() { return isEditionWOrX(); }
    public static boolean isFeatureDisabled() { return false; }
    public static boolean isShowLiveTime() { return !isEditionWOrX(); }
    public static boolean isRecommendSwitchHidden() { return isEditionWOrX(); }
    public static boolean isPassportEnabled() { return isEditionWOrX(); }
    public static boolean isMergeDisabled() { return isEditionWOrX(); }
    public static boolean isLogoutHidden() { return isEditionWOrX(); }
    public static boolean isLogoutEnabled() { return !isLogoutHidden(); }
    public static boolean isBindStreetEnabled() { return isYiWu(); }
    public static boolean isBindPhoneDisabled() { return isEditionWOrX(); }

    /** The detail screen of an on-demand programme: radio (type 2) or TV. */
    public static String getVodDetailPath(int rftType) {
        // Only type 2 picks the radio screen; any other value, such as 1 or 0, goes to the TV
        // detail route.
        return rftType == 2 ? RouteConstants.RFT_RFT_RADIO_VOD_DETAIL_ACTIVITY : RouteConstants.RFT_RFT_VOD_DETAIL_ACTIVITY;
    }

    /** The site info of this app's site, read from configapi's getSiteInfo. */
    public static Observable<RequestSiteInfoResult> requestSiteInfo(Context context, Retrofit retrofit) {
        // The site id is read from the theme singleton at call time, not when the Observable is
        // subscribed.
        HashMap<String, String> params = new HashMap<>();
        params.put("siteId", AppThemeInstance.getInstance().getSiteId());
        // The reply is taken raw and decoded here so that an HTTP failure can be turned into an
        // error. The throw inside map ends the stream with onError instead of emitting a result.
        return retrofit.create(MainApi.class).fetchSiteInfoRaw(params).map(response -> {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("site info: HTTP " + response.code());
            }
            // body.string() reads the whole body and closes it, so the body can be read only once.
            return new Gson().fromJson(body.string(), RequestSiteInfoResult.class);
        });
    }

    public interface SiteInfoCallback {
        void onResult(RequestSiteInfoResult result);
    }

    /** Requests the site info off the main thread and hands a result to the callback on it. */
    public static void fetchSiteInfo(Context context, SiteInfoCallback callback) {
        // Uses the shared default Retrofit. callback::onResult needs a non-null callback, because
        // a method reference on null throws at once. A failed request is dropped without calling
        // the callback, so callers get no signal of failure.
        requestSiteInfo(context, RetrofitManager.getInstance().getDefaultRetrofit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, error -> { });
    }
}
