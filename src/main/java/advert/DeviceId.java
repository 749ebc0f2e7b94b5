/*
 * Returns a lasting device identifier: a saved app id when present, otherwise a name-based UUID
 * from the Android ID, else from the telephony device id when phone-state permission is granted,
 * else a random UUID, and the new value is saved. Hyphens are removed on return, so a UUID gives
 * 32 hex characters, and any exception yields an empty string.
 */
package advert;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;

import app.local.LocalDataManager;
import click.guard.AppContext;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceId {

	public static String get() {
		return getDeviceUuid();
	}

	/**
	 * 获取UUID
	 */
	public static String getDeviceUuid() {
		try {
			LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
			String appId = localDataManager.getAppId();
			if (TextUtils.isEmpty(appId)){
				String androidId = Settings.Secure.getString(BaseApplication.instance().getContentResolver(),
						Settings.Secure.ANDROID_ID);
				if (! TextUtils.isEmpty(androidId)){
					// nameUUIDFromBytes gives the same UUID for the same input text.
					appId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
				}else {
					if (ContextCompat.checkSelfPermission(AppContext.getContext(),Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED){
						TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
						String deviceId = tm.getDeviceId();
						if (! TextUtils.isEmpty(deviceId)){
							appId = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)).toString();
						}
					}
				}
				if (TextUtils.isEmpty(appId)) {
					appId = UUID.randomUUID().toString();
				}
				localDataManager.saveAppId(appId);
			}
			// Dashes are stripped only on return; the saved value keeps them.
			return appId.replace("-","");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
