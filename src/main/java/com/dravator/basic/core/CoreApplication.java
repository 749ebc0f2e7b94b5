/*
 * Application object that keeps a static handle to itself and holds shared playback and
 * page-selection state in public fields with plain getters and setters. That state is the content
 * id, playback position, current live id, selected tab positions, and the current live, radio/TV
 * and on-demand program beans. onCreate publishes the instance, registers an activity lifecycle
 * tracker, and adds a token interceptor to the shared Retrofit manager only when
 * EditionChecks.isEditionWOrX() is true. onTerminate unregisters the tracker, and removeMsg resets
 * part of the playback state.
 */
package com.dravator.basic.core;

import app.common.TokenInterceptor;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import app.lifecycle.ActivityLifecycleTracker;

import advert.FeatureUtil;
import advert.EditionChecks;

public class CoreApplication extends BaseApplication {
    /**
     * Stays null until onCreate runs; instance() and getGsInstance() both return this same field,
     * and setGsInstance can overwrite it.
     */
    public static CoreApplication gsInstance;
    public String contentId;
    public long currentPosition;//视频播放的位置
    public int mainPageSelectPos;
    public RadioTelevisionBean radioTelevisionBean;
    public RTFLiveBean rtfLiveBean;
    public VodProgramBean vodProgramBean;
    public int rftOutLiveSelectPos;
    public String currentLiveId;//当前直播状态的id
    public ActivityLifecycleTracker lifecycleCallbacks;


    @Override
    public void onCreate() {
        super.onCreate();
        gsInstance = this;
        // The null check means a second onCreate call on the same object would not register the
        // tracker twice.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityLifecycleTracker();
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (EditionChecks.isEditionWOrX()) {
            RetrofitManager.getInstance().addInterceptor(new TokenInterceptor());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if(lifecycleCallbacks != null) {
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public void initX5() {
        // super.initX5 runs only when FeatureUtil.resetQbSdkIfNeeded returns true; otherwise the
        // base initialisation is skipped.
        if(FeatureUtil.resetQbSdkIfNeeded(this)) {
            super.initX5();
        }
    }

    public static CoreApplication instance() {
        return gsInstance;
    }

    public static CoreApplication getGsInstance() {
        return gsInstance;
    }

    public static void setGsInstance(CoreApplication mInstance) {
        CoreApplication.gsInstance = mInstance;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCurrentLiveId() {
        return currentLiveId;
    }
    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getMainPageSelectPos() {
        return mainPageSelectPos;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }
    public int getRftOutLiveSelectPos() {
        return rftOutLiveSelectPos;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }


    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    /**
     * Sets the content id to an empty string and the position to zero, and replaces the three
     * beans with new instances rather than null, so the getters still return objects.
     * mainPageSelectPos and currentLiveId are left untouched.
     */
    public void removeMsg() {
        contentId = "";
        currentPosition = 0;
        rtfLiveBean = new RTFLiveBean();
        radioTelevisionBean = new RadioTelevisionBean();
        vodProgramBean = new VodProgramBean();
        rftOutLiveSelectPos = 0;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentLiveId(String currentLiveId) {
        this.currentLiveId = currentLiveId;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMainPageSelectPos(int mainPageSelectPos) {
        this.mainPageSelectPos = mainPageSelectPos;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public void setRftOutLiveSelectPos(int rftOutLiveSelectPos) {
        this.rftOutLiveSelectPos = rftOutLiveSelectPos;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

}
