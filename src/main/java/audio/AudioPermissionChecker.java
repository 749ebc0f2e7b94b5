/*
 * Tests for recording permission by actually starting a microphone recording in 44.1 kHz stereo
 * 16-bit PCM with the minimum buffer size. If the recorder never reaches the recording state, it
 * is released and false is returned. In that case an alert also offers a shortcut to the app's
 * system settings page. Otherwise the recording is stopped, the recorder is released and true is
 * returned. The static fields are public and mutable, so changing them alters every later check.
 */
package audio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 录音权限检测，未授予时弹出设置引导对话框
 */
public class AudioPermissionChecker {

    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRate = 44100;//录制频率

    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;//声道配置
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//录制编码格式
    /**
     * Overwritten on each check with the platform minimum for the fields above.
     */
    public static int bufferSize = 0;

    /**
     * 判断是否有录音权限
     */
    public static boolean checkAudioPermission(Context context){
        bufferSize = android.media.AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        AudioRecord audioRecord = new android.media.AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);

        try {
            // A recorder that failed to initialize throws here; the exception is only logged, so
            // the state check below decides the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        //根据开始录音判断是否有录音权限
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Released before the dialog appears, so the microphone is not held while the user
            // reads it.
            audioRecord.release();
            //提示用户录音权限
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI scopes the settings screen to this app's details
                            // page.
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            context.startActivity(intent);
                        }
                    })
                    .show();
            // Returns at once; the result does not wait for the user's choice in the dialog.
            return false;
        } else {
            audioRecord.stop();
            audioRecord.release();
            return true;
        }
    }
}
