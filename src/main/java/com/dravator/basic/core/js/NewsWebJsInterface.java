/*
 * Bridges a web page shown in an X5WebView to the native app: the page calls the
 * @JavascriptInterface methods, and results go back through evaluateJavascript calls to named page
 * functions. The host sets per-page state through setters (the news item, site, timestamp, pay
 * flag, media source) before the page uses it, and that state shapes signing, read-aloud and
 * navigation. Read-aloud requests run on the UI thread and either feed the shared list player held
 * by AudioPlayerManager or speak straight through the TTS synthesizer. Recording, playback, login,
 * sharing and navigation requests are turned into router calls, EventBus events or page callbacks.
 */
package com.dravator.basic.core.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;

import auth.UserSession;

import advert.DeviceId;
import advert.EditionChecks;
import advert.NewsItemParser;
import advert.RsaUtils;

import router.RouterHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;

import click.guard.BitmapUtils;
import click.guard.DensityUtil2;
import click.guard.DigestUtil;
import click.guard.ToastUtils2;

import crypto.AesUtil;

import playback.AppStateUtils;

import org.greenrobot.eventbus.EventBus;

import json.JsonUtils;

import audioplayer.AudioPlayerManager;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.tools.FloatVideoManager;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.TtsManager;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.others.JSActivityBean;
import com.dravator.basic.dao.model.others.NewsContentBean;
import com.dravator.basic.dao.model.others.NewsPhotoDetailBean;
import com.dravator.basic.dao.model.others.ShareElectorBean;
import com.dravator.basic.dao.model.others.ShareImgean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.VideoSingleBean;
import com.dravator.basic.dao.model.others.X5MediaContentBean;
import com.dravator.basic.dao.model.others.X5MediaFollowBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.client.bridge.ClientCallback;
import com.dravator.client.bridge.ClientJsInterface;

import rx.ResultObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.dravator.jssdk.JsDefaultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance belongs to one page and one web view. Bridge methods that touch views, players or
 * the Activity post their work with runOnUiThread, and those that only post events or read the
 * session run directly on the caller's thread.
 */
public class NewsWebJsInterface extends ClientJsInterface {

    /**
     * The hosting screen. Many methods cast it to Activity, BaseActivity or FragmentActivity, so
     * it must be one; detachContext sets it to null, after which the null-checked paths do
     * nothing.
     */
    private Context context;

    private X5WebView webView;

    /**
     * Both paths are built once, when the class loads, in the shared public music folder. The
     * recorder writes the PCM file, and the page is told the WAV path.
     */
    private static final String pcmFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/record_audio.pcm";
    private static final String wavFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/record_audio.wav";

    public NewsWebJsInterface(Context context, X5WebView webView) {
        // Passes no ClientCallback to the base bridge; the other constructor supplies one.
        super(null);
        this.context = context;
        this.webView = webView;
    }

    public NewsWebJsInterface(ClientCallback callback, Context context, X5WebView webView) {
        super(callback);
        this.context = context;
        this.webView = webView;
    }

    private static void showToast(String str) {
        ToastUtils2.show(str);
    }

    /**
     * With a news item, this pauses only when the shared player's current item has the same id and
     * TTS reports STATE_PLAYING. In every other case it restarts read-aloud of this one item, so a
     * pause request on a stopped or different item starts playback. Without a news item it only
     * pauses the synthesizer.
     */
    private void pauseReadNews() {
        if (newsItem != null) {
            List<NewsItemBean> list = new ArrayList<>();
            list.add(newsItem);
            // The first time any read-aloud starts, a new ListAudioPlayer is created and
            // registered as the app-wide current player, and the floating player window is shown;
            // later calls reuse that player.
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
                ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                // 当前正在播放同一条新闻（状态 1）时暂停，否则重新播放
                if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition() && TextUtils.equals(listAudioPlayer.getCurrentPositionId(), newsItem.getId())
                        && TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
                    SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                    if (synthesizer != null) {
                        synthesizer.pauseSpeaking();
                    }
                } else {
                    listAudioPlayer.playVoice(list, 0);
                    listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                }
            } else {
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(context);
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                AudioPlayerManager.getInstance().setCurrentPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
            if (synthesizer != null) {
                synthesizer.pauseSpeaking();
            }
        }
    }

    /**
     * 阅读新闻
     *
     * @param newsContent
     */
    private void readNews(String newsContent) {
        // Unlike pause and resume, this always restarts from the start. The page's text replaces
        // the item's txt, so the player reads what the page sent, not the stored body.
        if (newsItem != null) {
            List<NewsItemBean> list = new ArrayList<>();
            newsItem.setTxt(newsContent);
            list.add(newsItem);
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
                ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
            } else {
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(context);
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                AudioPlayerManager.getInstance().setCurrentPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            // Without a news item the list player is closed first, so it and the direct
            // synthesizer do not speak at once. Finishing then calls finishReadNews() in the page.
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
            if (listAudioPlayer != null) {
                listAudioPlayer.closePlayer();
            }
            SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
            // No synthesizer means no speech and no finishReadNews callback.
            if (synthesizer == null) {
                return;
            }
            synthesizer.startSpeaking(newsContent, new TtsManager.SpeechListener() {

                @Override
                public void onCompleted(SpeechError speechError) {
                    super.onCompleted(speechError);
                    if (webView != null) {
                        webView.loadUrl("javascript:finishReadNews()");
                    }
                }
            });
        }
    }

    /**
     * Only stored and returned by getSourceId; nothing in this class reads it.
     */
    private String sourceId;

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The item that read-aloud plays. While it is null, the read methods fall back to speaking
     * page text directly through the synthesizer.
     */
    private NewsItemBean newsItem;

    public void setNewsItem(NewsItemBean newsItem) {
        this.newsItem = newsItem;
    }

    /** The site of the article shown (an article of another site signs its requests with that site). */
    private String siteId;

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    private String mediaSourceId;

    public void setMediaSourceId(String mediaSourceId) {
        this.mediaSourceId = mediaSourceId;
    }

    private String entryUserId;

    /**
     * 续播内容
     **/
    private void resumeReadNews() {
        // Mirrors pauseReadNews: it resumes only when the shared player is on this item and TTS
        // reports STATE_PAUSED, and otherwise it restarts this item from the beginning.
        if (newsItem != null) {
            List<NewsItemBean> list = new ArrayList<>();
            list.add(newsItem);
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
                ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                // 同一条新闻处于暂停（状态 2）时继续播放，否则重新播放
                if (listAudioPlayer.getPlayList() != null
                        && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()
                        && TextUtils.equals(listAudioPlayer.getCurrentPositionId(), newsItem.getId())
                        && TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PAUSED) {
                    SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
                    if (synthesizer != null) {
                        synthesizer.resumeSpeaking();
                    }
                } else {
                    listAudioPlayer.playVoice(list, 0);
                    listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                }
            } else {
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(context);
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                AudioPlayerManager.getInstance().setCurrentPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
            if (synthesizer != null) {
                synthesizer.resumeSpeaking();
            }
        }
    }


    /**
     * When set, broadcastVoice stops at the toast and plays nothing.
     */
    private boolean payRequired = false;

    public void setPayRequired(boolean payRequired) {
        this.payRequired = payRequired;
    }

    /**
     * Sent as-is in the signed parameters of getApiSign, so the host must set it before the page
     * asks for a signature; it is not read from the clock.
     */
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Name of the page function that gets user info. Set by getUserInfo(String) or
     * getUserPhone(String), and kept between calls, so the no-argument getUserInfo reuses the last
     * name given.
     */
    private String callBackName;

    /**
     * Remembers the last text passed to startSpeaking, so a paused synthesizer resumes only if the
     * page asks for the same text again.
     */
    private String lastSpokenText;

    /**
     * 语音播报
     */
    private void broadcastVoice(String json) {
        // The JSON carries title and content. If it is empty or does not parse, both stay null and
        // are still passed on.
        if (payRequired) {
            ToastUtils2.show("付费后可使用语音播报");
            return;
        }
        String title = null, content = null;
        if (!TextUtils.isEmpty(json)) {
            NewsContentBean newsContentBean = JsonUtils.fromJson(json, NewsContentBean.class);
            if (newsContentBean != null) {
                title = newsContentBean.getTitle();
                content = newsContentBean.getContent();
            }
        }
        if (newsItem != null) {
            List<NewsItemBean> list = new ArrayList<>();
            newsItem.setTitle(title);
            newsItem.setTxt(content);
            list.add(newsItem);
            // Same item already in the player: the player's start button is clicked, so the
            // player's own button logic decides whether it plays or pauses. A different item, or a
            // position outside the list, replaces the list with this item.
            if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
                ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
                if (listAudioPlayer.getPlayList() != null
                        && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
                    NewsItemBean newsItemBean = listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
                    if (newsItemBean != null && TextUtils.equals(newsItemBean.getId(), newsItem.getId())) {
                        listAudioPlayer.getStartButton().performClick();
                    } else {
                        listAudioPlayer.playVoice(list, 0);
                        listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                    }
                } else {
                    listAudioPlayer.playVoice(list, 0);
                    listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                }
            } else {
                ListAudioPlayer listAudioPlayer = new ListAudioPlayer(context);
                listAudioPlayer.playVoice(list, 0);
                listAudioPlayer.setMediaType(MediaType.voice, newsItem.getId());
                AudioPlayerManager.getInstance().setCurrentPlayer(listAudioPlayer);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            // Without a news item, repeated calls form a toggle: playing → pause; paused with the
            // same text → resume; paused with new text → start the new text; otherwise start. E.g.
            // the same article tapped twice pauses, and tapped a third time resumes.
            ListAudioPlayer listAudioPlayer = AudioPlayerManager.getInstance().getCurrentPlayer();
            if (listAudioPlayer != null) {
                listAudioPlayer.closePlayer();
            }
            // Both completion and pause report to the page through notifyNewspaperStatusChange.
            TtsManager.SpeechListener speechListener = new TtsManager.SpeechListener() {

                @Override
                public void onCompleted(SpeechError speechError) {
                    super.onCompleted(speechError);
                    notifyNewspaperStatusChange();
                }

                @Override
                public void onSpeakPaused() {
                    super.onSpeakPaused();
                    notifyNewspaperStatusChange();
                }
            };
            // Title and content are joined with two spaces, and this exact string is compared with
            // lastSpokenText.
            String text =  title + "  " + content;
            SpeechSynthesizer synthesizer = TtsManager.getInstance().getSynthesizerWithSpeed();
            if (synthesizer == null) {
                return;
            }
            if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PLAYING) {
                synthesizer.pauseSpeaking();
            } else if (TtsManager.getInstance().getSpeakState() == TtsManager.STATE_PAUSED) {
                if (TextUtils.equals(text, lastSpokenText)) {
                    synthesizer.resumeSpeaking();
                } else {
                    synthesizer.startSpeaking(text, speechListener);
                    lastSpokenText = text;
                }
            }else {
                synthesizer.startSpeaking(text, speechListener);
                lastSpokenText = text;
            }
        }
    }


    /**
     * Sends userId, userName and userPhone as one JSON argument to the stored page callback, e.g.
     * cb({"userId":…,"userName":…,"userPhone":…}). It does nothing until a callback name has been
     * stored.
     */
    private void sendUserInfoToJs() {
        Log.e(TAG, "runOnUiThread: " );

        if (!TextUtils.isEmpty(callBackName) && webView != null) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserSession.getInstance().getUserId());
            map.put("userName", UserSession.getInstance().getUserInfo().getUsernameAudited());
            map.put("userPhone", UserSession.getInstance().getUserInfo().getPhone());
            JSONObject json = new JSONObject(map);
            String jsCallBack = "javascript:" + callBackName + "(" + json.toString() + ")";

            // The value the page function returns goes to onJsValueReceived, which ignores it.
            webView.evaluateJavascript(jsCallBack, value -> {
                // js调用后回调执行
                onJsValueReceived(value);
            });
            webView.invalidate();

        }

    }
    private static void onJsValueReceived(String value) {
        // 回调结果不做处理
    }
    /**
     * Builds the call through JsDefaultCallback with actionName onNewspaperStatusChange and
     * broadcastStatus 1. It sends the same status on pause and on completion, so the page cannot
     * tell the two apart from this value.
     */
    private void notifyNewspaperStatusChange() {
        if (webView != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("actionName", "onNewspaperStatusChange");
                JsDefaultCallback callback = new JsDefaultCallback(jsonObject);
                JSONObject result = new JSONObject();
                result.put("broadcastStatus", 1);
                String jsAction = callback.getCallbackJsAction(result);
                webView.evaluateJavascript(jsAction, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Guards jsPlayRecord so a second play request is ignored while one is in progress; reset on
     * completion, on error and by jsStopPlayRecord.
     */
    private boolean playing = false;
    private AudioRecord audioRecord;
    /**
     * The capture loop runs while this is true. It is written on the bridge thread and read on the
     * recording thread.
     */
    private boolean recording = false;

    /**
     * Records 16 kHz mono 16-bit PCM from the microphone on a new thread. Any existing PCM file is
     * deleted first, so each recording replaces the last. The caller must already hold the record
     * permission (jsStartRecord checks it).
     */
    private void startRecording() {
        final int sampleRate = 16000;
        final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // The read buffer is the platform minimum buffer size, so each read returns at most that
        // many bytes.
        final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, minBufferSize);
        final byte[] buffer = new byte[minBufferSize];
        // The thread keeps its own reference because stopRecording nulls the field. The thread
        // alone stops and releases the recorder, after its loop ends.
        final AudioRecord record = audioRecord;
        final File pcmFile = new File(pcmFilePath);
        if (pcmFile.exists()) {
            pcmFile.delete(); // 如果文件已存在，则删除旧文件
        }
        audioRecord.startRecording();
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(pcmFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If the output file cannot be opened, the recorder is released at once and the
                // page gets no callback.
                if (fos == null) {
                    record.release();
                    return;
                }
                // Spins until stopRecording clears the flag. Reads that return zero or an error
                // code write nothing, and a failed write is printed and the loop goes on.
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        try {
                            fos.write(buffer, 0, read);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Stop and release come only after the loop exits, so the recorder is never read
                // from after release.
                record.stop();
                record.release();
                try {
                    fos.close();
                    // Called after the stream is closed, so the file is complete by then.
                    onRecordSaved();
                    // The path is placed inside single quotes in the JavaScript call, so the page
                    // receives it as a string literal.
                    if (context != null && webView != null) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.evaluateJavascript("jsSaveLocationRecord('" + wavFilePath + "')", null);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Only clears the flag and drops the field. The recording thread sees the flag, leaves its
     * loop, releases the recorder and notifies the page.
     */
    private void stopRecording() {
        recording = false;
        if (audioRecord != null) {
            audioRecord = null;
        }
    }

    private void onRecordSaved() {
    }

    /**
     * Passes the URL to jsSaveServerRecord inside single quotes, on the UI thread, and only while
     * both context and web view are set.
     */
    private void notifyServerRecordSaved(String url) {
        // 通知JS保存在服务器的录音文件路径
        if (context != null && webView != null) {
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("jsSaveServerRecord('" + url + "')", null);
                }
            });
        }
    }

    private static final String TAG = NewsWebJsInterface.class.getSimpleName();

    /**
     * Always returns true, so the page can detect that it runs inside the app.
     */
    @JavascriptInterface
    public boolean isInStation() {
        return true;
    }

    /**
     * Builds signed request parameters. The page's JSON is merged with the user name, apiSign,
     * siteId (the page's own site, else the app theme's), the stored timestamp, the device id and,
     * for users with phone and id, a tkw token. Each value is collected, with any password
     * replaced by its AES or digest form, and the RSA sign of the map is added as "un". All values
     * are sorted, concatenated and digested into "signature". Returns null when the JSON parses to
     * null.
     */
    @JavascriptInterface
    public String getApiSign(String json) {
        // Parse.
        Gson gson = new Gson();
        HashMap<String, String> originHashMap = gson.fromJson(json, HashMap.class);
        if (originHashMap != null) {
            List<String> values = new ArrayList<>();
            // These put calls overwrite any same-named keys the page sent, so the page cannot
            // choose these values.
            originHashMap.put("userName", UserSession.getInstance().getUserInfo().getUsernameAudited());
            originHashMap.put("apiSign", AppThemeInstance.getInstance().getAppTheme().getApiSign());
            originHashMap.put("siteId", TextUtils.isEmpty(siteId) ? AppThemeInstance.getInstance().getAppTheme().getSiteId() : siteId);
            originHashMap.put("timestamp", String.valueOf(timestamp));
            originHashMap.put("appId", DeviceId.getDeviceUuid());
            if (UserSession.getInstance().hasUserId() && UserSession.getInstance().hasPhoneAndId()) {
                originHashMap.put("tkw", generateTkw(UserSession.getInstance().getUserInfo().getPhone()));
            }
            // Always true here, because the puts above add entries before this check.
            if (!originHashMap.isEmpty()) {
                for (Map.Entry<String, String> entry : originHashMap.entrySet()) {
                    // A password's value is trimmed, then converted. Which conversion is used
                    // depends on the edition check, and the converted value both enters the
                    // signature list and replaces the plain value in the output.
                    if (TextUtils.equals("password", entry.getKey())) {
                        String md5Value;
                        if (EditionChecks.isEditionWOrX()) {
                            md5Value = AesUtil.encrypt(entry.getValue().trim(), "AES_KEY_16_BYTES");
                        } else {
                            md5Value = DigestUtil.digest(entry.getValue().trim());
                        }
                        values.add(md5Value);
                        originHashMap.put("password", md5Value);
                    } else {
                        values.add(entry.getValue());
                    }
                }
            }
            // The copy taken for RSA signing is made before "un" is added, so the RSA sign never
            // covers itself.
            HashMap<String, String> utp = new HashMap<>();
            utp.putAll(originHashMap);
            originHashMap.put("un", RsaUtils.buildSign(utp));
            values.add(RsaUtils.buildSign(utp));

            // Sort and join.
            if (!values.isEmpty()) {
                // Sorting orders the values as strings, not by key, e.g. values "b","a","c" are
                // joined as "abc" before the digest.
                Collections.sort(values);
            }
            StringBuffer buffer = new StringBuffer();
            for (String str : values) {
                buffer.append(str);
            }
            String result = DigestUtil.digest(buffer.toString());
            if (!TextUtils.isEmpty(result)) {
                originHashMap.put("signature", result);
            }
            // apiSign takes part in the digest but is removed from the returned JSON.
            originHashMap.remove("apiSign");
            JSONObject resultJson = new JSONObject(originHashMap);
            return resultJson.toString();
        }
        return null;
    }

    /**
     * Builds a token from the phone by replacing each digit with a letter (or '-' for 6), wrapped
     * in random UUID pieces. E.g. phone "13800000000" becomes "keoiiiiiiii", and the result is the
     * first 10 characters of a new UUID, then that, then UUID characters 21 to 31, so it differs
     * on every call.
     */
    private String generateTkw(String phone) {
        String phone2 = phone.replace("1", "k");
        phone2 = phone2.replace("2", "w");
        phone2 = phone2.replace("3", "e");
        phone2 = phone2.replace("4", "m");
        phone2 = phone2.replace("5", "g");
        phone2 = phone2.replace("6", "-");
        phone2 = phone2.replace("7", "s");
        phone2 = phone2.replace("8", "o");
        phone2 = phone2.replace("9", "t");
        phone2 = phone2.replace("0", "i");
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.substring(0, 10) + phone2 + uuid.substring(21, 32);
        return uuid;
    }

    /**
     * Stores the id the page passes, for getEntryUserId. A logged-out user is sent to login and no
     * event is posted; a logged-in user causes an EntryUserIdEvent with both ids.
     */
    @JavascriptInterface
    public void getLoginUserId(String entryUserId) {
        this.entryUserId = entryUserId;
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            AppNavigator.openLogin(context);
        } else {
            EventBus.getDefault().post(new EntryUserIdEvent(entryUserId, UserSession.getInstance().getUserId()));

        }

    }

    /**
     * Returns the empty string, never null, when no user is logged in.
     */
    @JavascriptInterface
    public String getLoginUserId() {
        return !TextUtils.isEmpty(UserSession.getInstance().getUserId()) ? UserSession.getInstance().getUserId() : "";
    }

    /**
     * Reads the field at call time, so code in inner classes sees null after detachContext.
     */
    private static Context getContext(NewsWebJsInterface newsWebJsInterface) {
        return newsWebJsInterface.context;
    }

    /**
     * Reads "callBack" from the JSON, measures the default display in pixels, converts the width
     * and height with DensityUtil2.pxToDp and calls the callback with screenHeight and
     * screenWidth. Parse errors and a missing callback name are caught and printed.
     */
    @JavascriptInterface
    public void getScreenHeight(final String json) {
        if (!TextUtils.isEmpty(json) && context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String jsCallBack = jsonObject.optString("callBack");
                        JSONObject json = new JSONObject();
                        DisplayMetrics dm = new DisplayMetrics();
                        ((Activity) getContext(NewsWebJsInterface.this)).getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        int height = dm.heightPixels;
                        json.put("screenHeight", DensityUtil2.pxToDp(height));
                        json.put("screenWidth", DensityUtil2.pxToDp(width));
                        if (getWebView(NewsWebJsInterface.this) != null) {
                            getWebView(NewsWebJsInterface.this).evaluateJavascript("javascript:" + jsCallBack + "(" + json.toString() + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Forwards the raw JSON as a LoadUrlEvent, and skips empty input.
     */
    @JavascriptInterface
    public void getShopUserInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            EventBus.getDefault().post(new LoadUrlEvent(json));
        }
    }

    /**
     * Stores the callback name if the JSON has one, then, if the user is logged in, sends user
     * info, or opens login otherwise. After login the page must call again, because nothing here
     * resends the info.
     */
    @JavascriptInterface
    public void getUserInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("callBack")){
                    callBackName = jsonObject.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (UserSession.getInstance().hasUserId()) {
            if (!TextUtils.isEmpty(callBackName)) {
                callBackUserInfo();
            }
        } else {
            AppNavigator.openLogin(context);
        }

    }

    @JavascriptInterface
    public void getUserInfo() {
        if (UserSession.getInstance().hasUserId()) {
            if (!TextUtils.isEmpty(callBackName)) {
                callBackUserInfo();
            }
        } else {
            AppNavigator.openLogin(context);
        }

    }

    /**
     * Three outcomes: logged in with a bound phone → user info goes to the stored callback; logged
     * in without a phone → the bind-phone screen; logged out → login opened with bindPhone=true.
     */
    @JavascriptInterface
    public void getUserPhone(String json) {
        if (!TextUtils.isEmpty(json)) {

            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("callBack")){
                    callBackName = jsonObject.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                if (!TextUtils.isEmpty(callBackName)) {
                    callBackUserInfo();
                }
            } else {
                RouterHelper.getInstance().build("/me/bindPhone")
                        .navigation();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bindPhone", true);
            AppNavigator.openLoginWithBundle(context, bundle);
        }
    }
    private MediaPlayer mediaPlayer;

    /**
     * Plays a recording from a URL or path. Other app audio is stopped first, and the request is
     * ignored while one is playing or while recording. prepare() is synchronous, so this call
     * blocks until the source is ready or fails; the page then gets jsPlayRecordFinish or
     * jsPlayRecordError.
     */
    @JavascriptInterface
    public void jsPlayRecord(String url) {

        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        if (playing) {
            return;
        }
        if (recording) {
            return;
        }
        playing = true;
        // A player left by an earlier finished play is released before the new one is created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playing = false;
                if (context != null && webView != null) {
                    ((BaseActivity) getContext(NewsWebJsInterface.this)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWebView(NewsWebJsInterface.this).evaluateJavascript("jsPlayRecordFinish()", null);

                        }
                    });

                }


            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            playing = false;
            if (context != null && webView != null) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWebView(NewsWebJsInterface.this).evaluateJavascript("jsPlayRecordError()", null);
                    }
                });
            }

        }
    }

    private static X5WebView getWebView(NewsWebJsInterface newsWebJsInterface) {
        return newsWebJsInterface.webView;
    }

    /**
     * Permission sets differ: API 33 and above ask for RECORD_AUDIO and READ_MEDIA_AUDIO, older
     * versions ask for RECORD_AUDIO plus external storage read and write. RxPermissions' request
     * emits true only if every permission is granted. Denial reports
     * jsRecordPermissionGranted(false), and a grant starts recording with no page callback until
     * the recording is saved.
     */
    @JavascriptInterface
    public void jsStartRecord() {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        if (recording) {
            return;
        }
        String[] permissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO}
                : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new RxPermissions((androidx.fragment.app.FragmentActivity) context).request(permissions).subscribe(new ResultObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    startRecording();
                } else {
                    if (getContext(NewsWebJsInterface.this) != null && getWebView(NewsWebJsInterface.this) != null) {
                        ((BaseActivity) getContext(NewsWebJsInterface.this)).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getWebView(NewsWebJsInterface.this).evaluateJavascript("jsRecordPermissionGranted(false)", null);
                            }
                        });
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {


            }
        });

    }

    /**
     * Resets the playing flag even if nothing played. The player is stopped, released and nulled,
     * so the next jsPlayRecord builds a new one and no completion callback reaches the page.
     */
    @JavascriptInterface
    public void jsStopPlayRecord() {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        playing = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Ends recording through the flag; the page hears about the result from the recording thread's
     * jsSaveLocationRecord call.
     */
    @JavascriptInterface
    public void jsStopRecord() {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        stopRecording();
    }

    @JavascriptInterface
    public void jsUploadRecord(String param) {
    }

    /**
     * vote 投票
     * entry 报名
     * Survey 调查
     *
     * @param type
     */
    @JavascriptInterface
    public void nativeAddCredits(final String type) {
        // Maps the case-sensitive activity type to an integral code: "vote" → 4, "entry" → 5,
        // "survey" → 6. Any other type posts code 0, with an empty id and 0 as the second value.
        int code = 0;
        if (type.equals("vote")) {
            code = 4;
        } else if (type.equals("entry")) {
            code = 5;
        } else if (type.equals("survey")) {
            code = 6;
        }
        EventBus.getDefault().post(new AddIntegralEvent("", 0, code));


    }

    /**
     * The toast appears only when the context is an Activity; otherwise the message is dropped.
     */
    @JavascriptInterface
    public void nativeAddScorePrompt(final String msg) {

        if (context != null) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> {
                    showToast(msg);
                });
            }

        }

    }

    /**
     * Clears the web view's back history on the UI thread, so the back button cannot return to
     * earlier pages.
     */
    @JavascriptInterface
    public void nativeClearHistory() {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getWebView(NewsWebJsInterface.this) != null) {
                        getWebView(NewsWebJsInterface.this).clearHistory();
                    }
                }
            });
        }
    }

    /**
     * Uses only the id from the JSON and opens it like nativeOpenMediaPage.
     */
    @JavascriptInterface
    public void nativeGetMediaId(String json) {
        X5MediaContentBean x5MediaContentBean = JsonUtils.fromJson(json, X5MediaContentBean.class);
        if (x5MediaContentBean != null) {
            nativeOpenMediaPage(x5MediaContentBean.getId());
        }
    }

    /**
     * Runs only for a logged-in user. isSubscribe == 1 stores a follow row and posts an integral
     * event with code 100; any other value deletes the row. Either way a MediaFollowEvent with the
     * same value follows, so listeners update in both cases.
     */
    @JavascriptInterface
    public void nativeIsSubscribe(String json) {
        X5MediaFollowBean x5MediaContentBean = JsonUtils.fromJson(json, X5MediaFollowBean.class);
        if (x5MediaContentBean != null && UserSession.getInstance().hasUserId()) {
            if (x5MediaContentBean.getIsSubscribe() == 1) {
                AppDataBase.getInstance(context).mediaFollowDao().insert(new MediaFollowData(x5MediaContentBean.getMediaId()));
                EventBus.getDefault().post(new AddIntegralEvent(x5MediaContentBean.getMediaId(), 0, 100));//关注
            } else {
                AppDataBase.getInstance(context).mediaFollowDao().deleteByMediaId(x5MediaContentBean.getMediaId());

            }
            EventBus.getDefault().post(new MediaFollowEvent(x5MediaContentBean.getMediaId(), x5MediaContentBean.getIsSubscribe()));
        }
    }


    /**
     * Ignores the argument and only posts a CancellationEvent.
     */
    @JavascriptInterface
    public void nativeLogOff(String json) {
        EventBus.getDefault().post(new CancellationEvent());
    }

    /**
     * Case-insensitive mapping: "vote" → 8, "signUp" → 9, "questionnaire" → 10. An unknown type
     * still opens the vote detail screen, with type 0.
     */
    @JavascriptInterface
    public void nativeOpenActivityPage(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSActivityBean jsActivityBean = JsonUtils.fromJson(json, JSActivityBean.class);
            if (jsActivityBean != null) {
                int type = 0;
                if ("vote".equalsIgnoreCase(jsActivityBean.getType())) {
                    type = 8;
                } else if ("signUp".equalsIgnoreCase(jsActivityBean.getType())) {
                    type = 9;
                } else if ("questionnaire".equalsIgnoreCase(jsActivityBean.getType())) {
                    type = 10;
                }
                RouterHelper.getInstance().build("/news/voteDetail")
                        .withString("contentId", jsActivityBean.getId())
                        .withInt("contentType", type)
                        .navigation();

            }
        }

    }

    /**
     * The page-given value is passed through along with this page's mediaSourceId.
     */
    @JavascriptInterface
    public void nativeOpenMediaPage(String json) {
        AppNavigator.openMediaDetail(json, null, mediaSourceId);

    }

    /**
     * Opens the parsed item with an audio bean of fromType 2 and the item's channel. Malformed
     * JSON or an unparsable item does nothing and reports nothing.
     */
    @JavascriptInterface
    public void nativeOpenNewsDetail(String param) {
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(param);
            NewsItemBean newsItemBean = NewsItemParser.parse(json);
            if (newsItemBean == null) {
                return;
            }
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(2);
            audioBean.setChannelId(newsItemBean.getChannelId());
            AppNavigator.openNewsItemWithAudio(context, newsItemBean, audioBean);
        } catch (JSONException e) {
        }
    }

    /**
     * opt* getters turn missing fields into "" or 0, so a partial JSON still builds a ServiceBean
     * and the click handler gets defaults.
     */
    @JavascriptInterface
    public void nativeOpenServicePage(String json) {
        Log.e("nativeOpenServicePage", "server=>" + json);
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String servicename = jsonObject.optString("servicename");
                String nativeCode = jsonObject.optString("nativeCode");
                String id = jsonObject.optString("id");
                int loginState = jsonObject.optInt("loginState");
                int type = jsonObject.optInt("type");
                String url = jsonObject.optString("url");
                String builtinCode = jsonObject.optString("builtinCode");
                String miniProgramId = jsonObject.optString("miniProgramId");
                String miniProgramHomePage = jsonObject.optString("miniProgramHomePage");
                ServiceBean serviceBean = new ServiceBean();
                serviceBean.setServicename(servicename);
                serviceBean.setNativeCode(nativeCode);
                serviceBean.setId(id);
                serviceBean.setLoginState(loginState);
                serviceBean.setType(type);
                serviceBean.setUrl(url);
                serviceBean.setBuiltinCode(builtinCode);
                serviceBean.setMiniProgramId(miniProgramId);
                serviceBean.setMiniProgramHomePage(miniProgramHomePage);
                AppNavigator.handleServiceClick(context, serviceBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Other app audio is stopped first, then pauseReadNews runs on the UI thread.
     */
    @JavascriptInterface
    public void nativePausedReadNews() {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        ((Activity) context).runOnUiThread(this::pauseReadNews);
    }

    /**
     * A width and height both non-zero show an inline floating player at the page's position;
     * otherwise the full-screen single video screen opens with showSmall=true.
     */
    @JavascriptInterface
    public void nativePlayVideo(String json) {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }

        VideoSingleBean videoSingleBean = JsonUtils.fromJson(json, VideoSingleBean.class);
        if (videoSingleBean == null) {
            return;
        }
        if (videoSingleBean.getW() != 0 && videoSingleBean.getH() != 0) {
            // Positions round down and sizes round up after dpToPx, e.g. at density 2.75, x=10 →
            // 28 and w=100 → 276, so the player covers the whole page slot.
            FloatVideoManager.getInstance().show(webView, videoSingleBean.getUrl(), (int) Math.floor(dpToPx((float) videoSingleBean.getX())),
                    (int) Math.floor(dpToPx((float) videoSingleBean.getY())), (int) Math.ceil(dpToPx((float) videoSingleBean.getW())),
                    (int) Math.ceil(dpToPx((float) videoSingleBean.getH())));

        } else {
            RouterHelper.getInstance().build("/news/videoSingleDetail")
                    .withString("videoUrl", videoSingleBean.getUrl())
                    .withBoolean("showSmall", true)
                    .navigation();
        }

    }

    /**
     * Joins all image URLs with commas and drops the trailing one, e.g. ["a","b"] → "a,b"; an
     * empty or missing list sends "". The page's index chooses the first photo shown.
     */
    @JavascriptInterface
    public void nativePreviewImage(String json) {
        NewsPhotoDetailBean newsPhotoDetailBean = JsonUtils.fromJson(json, NewsPhotoDetailBean.class);
        if (newsPhotoDetailBean == null) {
            return;
        }
        String pic = "";
        if (newsPhotoDetailBean.getImgList() != null && newsPhotoDetailBean.getImgList().size() > 0) {
            for (int i = 0; i < newsPhotoDetailBean.getImgList().size(); i++) {
                pic += newsPhotoDetailBean.getImgList().get(i).getUrl() + ",";
            }

        }
        RouterHelper.getInstance().build("/news/photoDetail")
                .withString("picString", pic.isEmpty() ? pic : pic.substring(0, pic.length() - 1))
                .withInt("photo_index", newsPhotoDetailBean.getIndex())
                .navigation();
    }

    /**
     * The page text goes to readNews as the content to speak.
     */
    @JavascriptInterface
    public void nativeReadNews(String newContent) {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        ((Activity) context).runOnUiThread(() -> readNews(newContent));
    }

    @JavascriptInterface
    public void nativeResumeReadNews() {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        ((Activity) context).runOnUiThread(this::resumeReadNews);
    }

    /**
     * An empty JSON only shows a toast and carries on to parse. A missing or empty shareType list
     * opens the full share dialog; a non-empty list limits the sheet to those types.
     */
    @JavascriptInterface
    public void nativeShareElector(final String json) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(json)) {
                    ToastUtils2.show("无候选人信息");
                }
                ShareElectorBean shareElectorBean = JsonUtils.fromJson(json, ShareElectorBean.class);
                if (shareElectorBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(shareElectorBean.getShareUrl());
                    shareInfo.setShareTitle(shareElectorBean.getTitle());
                    shareInfo.setShareSummary(shareElectorBean.getContent());
                    shareInfo.setSharePic(shareElectorBean.getShareIconUrl());
                    if (shareElectorBean.getShareType() == null || shareElectorBean.getShareType().size() == 0) {
                        ShareUtils.getInstance().showShareDialogWithSize((Activity) getContext(NewsWebJsInterface.this), shareInfo, false);
                    } else {
                        ShareUtils.getInstance().showShareSheetWithTypes((Activity) getContext(NewsWebJsInterface.this), shareInfo, shareElectorBean.getShareType());

                    }
                }
            }
        });
    }

    /**
     * way 1 shares the loaded bitmap to chat, 2 to moments, 3 saves it with the given suffix; any
     * other value loads the image and does nothing with it.
     */
    @JavascriptInterface
    public void nativeSharePoster(final String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareImgean shareImgean = JsonUtils.fromJson(json, ShareImgean.class);
                if (shareImgean == null) {
                    return;
                }
                Bitmap bitmap = BitmapUtils.loadBitmap(shareImgean.getPic());
                if (shareImgean.getWay() == 1) {//分享微信
                    ShareUtils.getInstance().shareBitmap((Activity) getContext(NewsWebJsInterface.this), bitmap, SHARE_MEDIA.WEIXIN);
                } else if (shareImgean.getWay() == 2) {
                    ShareUtils.getInstance().shareBitmap((Activity) getContext(NewsWebJsInterface.this), bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (shareImgean.getWay() == 3) {
                    BitmapUtils.saveBitmap(getContext(NewsWebJsInterface.this), bitmap, shareImgean.getSuffix());
                }

            }
        });

    }

    /**
     * Like the other read-aloud entries: app audio is stopped, then broadcastVoice runs on the UI
     * thread.
     */
    @JavascriptInterface
    public void nativeVoiceBroadcast(String json) {
        if (AppStateUtils.isAudioPlaying()) {
            AppStateUtils.stopAudioPlayback();
        }
        ((Activity) context).runOnUiThread(() -> broadcastVoice(json));
    }

    @JavascriptInterface
    public void nativeWebHeight(int height) {

    }


    /**
     * The check is for Activity but the cast is to BaseActivity, so the context must be a
     * BaseActivity. The user info is then built and sent on the UI thread.
     */
    public void callBackUserInfo() {
        if (context != null && context instanceof Activity) {
            Log.e(TAG, "callBackUserInfo: "+callBackName );
            ((BaseActivity) context).runOnUiThread(() -> sendUserInfoToJs());
        }
    }


    /**
     * Adds 0.5 after scaling, e.g. 10 dp at density 2.75 → 28.0, so the floor and ceil in
     * nativePlayVideo round to the nearest pixel. It uses the system display density, not the
     * Activity's resources.
     */
    public float dpToPx(float dp) {
        return (dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f;
    }


    /**
     * Finishes the hosting Activity on the UI thread, closing the page.
     */
    @JavascriptInterface
    public void returnTheParentPage() {
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Activity) getContext(NewsWebJsInterface.this)).finish();
                }
            });
        }
    }

    /**
     * Holds the id from the last getLoginUserId(String) call, or null before any.
     */
    public String getEntryUserId() {
        return entryUserId;
    }

    public String getMediaSourceId() {
        return mediaSourceId;
    }

    public String getSourceId() {
        return sourceId;
    }


    /**
     * Only the context is dropped; the web view reference and any running recorder or player stay
     * until release.
     */
    public void detachContext() {
        context = null;
    }


    /**
     * Ends any recording loop and stops and frees the playback player. The read-aloud player is
     * shared through AudioPlayerManager and is left running.
     */
    public void release() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
