/*
 * Wraps iFlytek speech: a text-to-speech synthesizer shared across the process, plus helpers for a
 * speech-recognition dialog and for parsing its JSON results. The synthesizer, the singleton
 * instance and the playback state are static, so every TtsManager and every SpeechListener reads
 * and writes the same values. The constructor creates and configures the synthesizer only when
 * none exists. getSynthesizerWithSpeed applies the saved speed, speakText starts playback with a
 * listener that updates speakState, and release destroys the synthesizer and clears the instance
 * so the next getInstance builds both again.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.dravator.basic.common.R;

import advert.EditionChecks;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import click.guard.AppConfig;
import click.guard.AppContext;
import click.guard.LogUtil2;
import click.guard.SpUtils;

public class TtsManager {

    /**
     * These are the values stored in speakState. Before any callback or release, the field holds
     * 0, which matches none of them.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    /**
     * Shared by all instances; it is null until the constructor succeeds and becomes null again
     * after release.
     */
    public static SpeechSynthesizer synthesizer;
    public static TtsManager instance;
    public static InitListener initListener = code -> onInitResult(code);

    public static void onInitResult(int code) {
        LogUtil2.error("InitListener init() code = " + code);
        // Only a non-zero code is logged as a failure; the listener changes no state.
        if (code != 0) {
            LogUtil2.error("初始化失败,错误码：" + code);
        }
    }

    /**
     * Creates the singleton on first use, with a second null check inside the lock so concurrent
     * first calls build one instance. After release clears it, the next call runs the constructor
     * again, which also creates a new synthesizer.
     */
    public static final TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor uses entry 0, or entry 1 when the edition check passes, and
     * buildTtsResourcePaths uses entry 0; no other entry is read in this class.
     */
    public static String[] voiceNames = new String[]{
            "xiaoyan",
            "xiaoyu",
            "catherine",
            "henry",
            "vimary",
            "vixy",
            "xiaoqi",
            "vixf",
            "xiaomei",
            "xiaolin",
            "xiaorong",
            "xiaoqian",
            "xiaokun",
            "xiaoqiang",
            "vixying",
            "xiaoxin",
            "nannan",
            "vils"
    };

    public static int speakState;

    /**
     * Instance-level alias of setSpeakState; both write the same static field.
     */
    public void applySpeakState(int speakState) {
        TtsManager.speakState = speakState;
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static int setSpeakState(int speakState) {
        TtsManager.speakState = speakState;
        return speakState;
    }

    /**
     * speakText creates a new listener for each call, and every listener writes the one static
     * speakState, so the most recent callback decides the state.
     */
    public static class SpeechListener implements SynthesizerListener {

        @Override
        public void onSpeakBegin() {
            setSpeakState(STATE_PLAYING);
            LogUtil2.info("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            setSpeakState(STATE_PAUSED);
            LogUtil2.info("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            setSpeakState(STATE_PLAYING);
            LogUtil2.info("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            LogUtil2.info("onBufferProgress:", percent, beginPos, endPos);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            LogUtil2.info("onSpeakProgress:", percent, beginPos, endPos);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Playback counts as stopped whether it ended normally or with an error.
            setSpeakState(STATE_STOPPED);
            if (error == null) {
                LogUtil2.info("播放完成");
            } else {
                LogUtil2.info(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle b) {
            // 20001：会话 id 事件
            if (20001 == eventType) {
                String sid = b.getString("session_id");
                LogUtil2.error("session id =" + sid);
            }
            // 21001：合成音频缓冲事件
            if (21001 == eventType) {
                byte[] buf = b.getByteArray("buffer");
                LogUtil2.error("MscSpeechLog", "buf is =" + buf);
            }
        }
    }

    /**
     * Reads the app id from AppConfig for SpeechUtility, and tries to create the synthesizer at
     * most twice.
     */
    public TtsManager() {

        Context context = AppContext.getContext();
        // Setup is skipped entirely when a synthesizer already exists, so a second construction
        // keeps the earlier configuration.
        if (synthesizer == null) {
            {
                SpeechUtility.createUtility(context,
                        "appid=" + AppConfig.getValue("SPEECH_APPID"));
                synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
                // 首次创建失败时重新初始化后再创建一次
                if (synthesizer == null) {
                    SpeechUtility.createUtility(context,
                            "appid=" + AppConfig.getValue("SPEECH_APPID"));
                    synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
                }
                // If both attempts return null, no parameters are set and synthesizer stays null,
                // which getSynthesizerWithSpeed reports by returning null.
                if (synthesizer != null) {
                    // 清空参数
                    synthesizer.setParameter("params", null);
                    // 使用云端合成引擎
                    synthesizer.setParameter("engine_type", "cloud");
                    synthesizer.setParameter("tts_data_notify", "1");
                    // 设置发音人
                    synthesizer.setParameter("voice_name", EditionChecks.isEditionXOrT() ? voiceNames[1] : voiceNames[0]);
                    //设置合成语速
                    synthesizer.setParameter("speed", "50");
                    //设置合成音调
                    synthesizer.setParameter("pitch", "50");
                    //设置合成音量
                    synthesizer.setParameter("volume", "50");
                    //设置播放器音频流类型
                    synthesizer.setParameter("stream_type", "3");
                    // 设置播放合成音频时请求音频焦点
                    synthesizer.setParameter("request_audio_focus", "true");
                    // 设置合成音频格式
                    synthesizer.setParameter("audio_format", "pcm");
                    // 设置合成音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
                    synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
                }
            }
        }
    }

    /**
     * 按保存的播报语速档位设置合成语速，并返回合成对象
     */
    public SpeechSynthesizer getSynthesizerWithSpeed() {
        Context context = AppContext.getContext();
        // The saved level, default 1, indexes broadcast_voice_list, and that entry is passed as
        // the speed string. A level outside the array throws. Returns null when no synthesizer
        // exists.
        if (synthesizer == null) {
            return null;
        }
        int speedLevel = SpUtils.getInt(context, "BROADCAST_VOICE_SPEED_GRADE", 1);
        String speedEnglish = context.getResources().getStringArray(R.array.broadcast_voice_list)[speedLevel];
        synthesizer.setParameter("speed", speedEnglish);

        return synthesizer;
    }

    /**
     * Acts only when a synthesizer exists; otherwise the instance is left as it is.
     */
    public void release() {
        if (synthesizer != null) {
            // The state is set directly here rather than through the listener. Speaking is stopped
            // before destroy releases the engine.
            speakState = STATE_STOPPED;
            //停止合成播放
            synthesizer.stopSpeaking();
            //退出时释放连接
            synthesizer.destroy();
            // Clearing both statics makes the next getInstance run the constructor again.
            instance = null;
            synthesizer = null;
        }
    }

    /**
     * Reads the static field, so every instance reports the same state.
     */
    public int getSpeakState() {
        return speakState;
    }

    /**
     * Delegates through extractResultText to parseJsonResult; recognizerResult must not be null.
     */
    public static String parseRecognizerResult(RecognizerResult recognizerResult) {
        return extractResultText(recognizerResult);
    }

    public static String extractResultText(RecognizerResult recognizerResult) {
        String resultString = recognizerResult.getResultString();
        return parseJsonResult(resultString);
    }

    /**
     * Each call attaches a fresh SpeechListener. synthesizer must be non-null;
     * getSynthesizerWithSpeed supplies it, or null when none exists.
     */
    public static void speakText(SpeechSynthesizer synthesizer, String text) {
        synthesizer.startSpeaking(text, new SpeechListener());
    }

    /**
     * Joins the first candidate word of each entry in the "ws" array. Example:
     * {"ws":[{"cw":[{"w":"he"}]},{"cw":[{"w":"llo"}]}]} gives "hello". A parse error is printed
     * and the text appended before it is returned, so malformed input yields a partial or empty
     * string.
     */
    public static String parseJsonResult(String jsonResult) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(jsonResult);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray currentWords = words.getJSONObject(i).getJSONArray("cw");
                JSONObject firstCandidate = currentWords.getJSONObject(0);
                ret.append(firstCandidate.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public static void showVoiceInputDialog(Context context, EditText editText) {
        RecognizerDialog recognizerDialog = new RecognizerDialog(context, null);
        Log.e("DEVUSER", "DIALOG" + recognizerDialog);
        recognizerDialog.setParameter("language", "zh_cn");
        recognizerDialog.setParameter("accent", "mandarin");
        recognizerDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Every result callback appends its text, so successive results add up in the
                // field; the last-result flag is not checked.
                String result = parseRecognizerResult(recognizerResult);
                editText.append(result);
            }

            @Override
            public void onError(SpeechError e) {
                // Each listed error code has its own toast message; any other code shows a generic
                // one.
                switch (e.getErrorCode()) {
                    case 10118:
                        Toast.makeText(context, "您好像没有说话", Toast.LENGTH_SHORT).show();
                        break;
                    case 20001:
                        Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();

                        break;
                    case 20016:
                        Toast.makeText(context, "请允许程序获取录音权限", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context, "异常", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        recognizerDialog.show();
    }

    /**
     * Joins the path of the common asset and the path of the voice asset for entry 0 with a
     * semicolon, giving "<common path>;<voice path>".
     */
    public static String buildTtsResourcePaths(Context context) {
        StringBuffer param = new StringBuffer();
        String commonResource = ResourceUtil.generateResourcePath(context,
                ResourceUtil.RESOURCE_TYPE.assets,
                "tts/common.jet");
        String anotherResource = ResourceUtil.generateResourcePath(context,
                ResourceUtil.RESOURCE_TYPE.assets,
                "tts/" + voiceNames[0] + ".jet");
        param.append(commonResource);
        param.append(";");
        param.append(anotherResource);
        return param.toString();
    }
}
