/*
 * Wraps Huawei Health Kit calls for one app: it builds the authorization intent, reads the outcome
 * back, revokes or inspects consents, and reads one day's summed step, heart rate and blood
 * pressure data. Authorization goes through the shared static settingController.
 * requestAuthorization creates it on first use, and handleAuthResult needs it to parse the
 * returned Intent, so handleAuthResult must not run before a controller exists. Data reads start
 * in fetchHealthData, which maps string keys to data types and runs one queryDailySummation per
 * type. The answers go into a shared map that buildResultJson turns into a JSON string once every
 * query has answered. Date and number helpers convert the date text and field values along the
 * way.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.common.LogUtil;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.HealthDataTypes;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.ScopeLangItem;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.JsonResultCallback;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import click.guard.LogUtil2;

/**
 * All members are static; the class holds no instance state apart from settingController.
 */
public class HealthKitHelper {
    public static final String HW_APPID_FILE_PATH = "thirdparty/CompPushGetui/hw_appid";
    public static final int REQUEST_CODE_AUTH = 1002;
    public static final String LOG_TAG = "CompHealthKit";
    /**
     * Keys accepted by fetchHealthData; each selects one data type to query, and any other string
     * is ignored.
     */
    public static final String KEY_READ_STEP = "health_kit_read_step";
    public static final String KEY_READ_HEART_RATE = "health_kit_read_heart_rate";
    public static final String KEY_READ_BLOOD_PRESSURE = "health_kit_read_blood_pressure";
    /**
     * Used both as the failing errorCode in buildResultJson and as the per-type value
     * fetchHealthData stores when a read returns nothing or an empty set.
     */
    public static final String ERROR_VALUE = "-1";
    /**
     * Pattern of the date string queryDailySummation expects.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // Set by initSettingController; null until then.
    public static SettingController settingController;

    /**
     * A trailing 日 is removed first, together with every other 日, then a trailing 月, and the
     * remaining 年, 月 and 日 become dashes. Example: "a年b月c日" loses 日 to give "a年b月c", then becomes
     * "a-b-c"; "a年b月" loses 月 and becomes "a-b". Value must not be null.
     */
    public static String normalizeDate(String value) {
        if (value.endsWith("日")) {
            value = value.replace("日", "");
        }
        if (value.endsWith("月")) {
            value = value.replace("月", "");
        }
        return value.replace("年", "-").replace("月", "-").replace("日", "-");
    }

    /**
     * Input is expected in DATE_TIME_FORMAT; see reformatDate for empty and unparsable input.
     */
    public static String formatDateTime(String value, String pattern) {
        return reformatDate(value, DATE_TIME_FORMAT, pattern);
    }

    /**
     * The parsed value is formatted with outputPattern and then passed through normalizeDate, so
     * output patterns holding 年, 月 or 日 come back dash-separated. Null or empty value is returned
     * unchanged; text that does not parse is returned normalized rather than reformatted.
     */
    public static String reformatDate(String value, String inputPattern, String outputPattern) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            String formatted = outputFormat.format(inputFormat.parse(value));
            return normalizeDate(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
            return normalizeDate(value);
        }
    }

    /**
     * Withdraws this app's Health Kit authorization, also clearing user data when clearUserData is
     * true; the outcome is only logged and nothing is reported to the caller.
     */
    public static void cancelAuthorization2(Activity activity, boolean clearUserData) {
        HuaweiHiHealth.getConsentsController(activity).cancelAuthorization(clearUserData).addOnSuccessListener(new OnSuccessListener<Void>() {
            public void onSuccess(Void aVoid) {
                LogUtil2.error(LOG_TAG, "cancelAuthorization success");
                if (clearUserData) {
                    LogUtil2.error(LOG_TAG, "clearUserData success");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                LogUtil2.error(LOG_TAG, "cancelAuthorization exception");
            }
        });
    }

    /**
     * Fetches the scope descriptions for appId in the "zh-cn" language and hands the ScopeLangItem
     * to callback; on failure only a log line is written and callback is not called.
     */
    public static void getAppScopes(Activity activity, String appId, final ResultCallback callback) {
        HuaweiHiHealth.getConsentsController(activity).get("zh-cn", appId).addOnSuccessListener(new OnSuccessListener<ScopeLangItem>() {
            public void onSuccess(ScopeLangItem item) {
                Log.i(LOG_TAG, "getAppScopes success");
                callback.onResult(item);
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                LogUtil2.error(LOG_TAG, "getAppScopes exception");
            }
        });
    }

    /**
     * Asks whether the Health app authorization is granted and only logs the answer.
     */
    public static void checkHealthAppAuthorization(Activity activity) {
        HuaweiHiHealth.getSettingController(activity).getHealthAppAuthorization().addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                LogUtil2.error(LOG_TAG, "getHealthAppAuthorization failed");
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            public void onSuccess(Boolean result) {
                LogUtil2.error(LOG_TAG, "getHealthAppAuthorization is " + (result ? "success" : "failed"));
            }
        });
    }

    /**
     * Handles results for REQUEST_CODE_AUTH, the code requestAuthorization and
     * requestAuthorizationForScopes start their Intent with; other request codes return without
     * calling callback. A null parse result and a non-success result both call onFailure2.
     */
    public static void handleAuthResult(int requestCode, Intent data, AuthCallback2 callback) {
        if (requestCode == REQUEST_CODE_AUTH) {
            HealthKitAuthResult result = settingController.parseHealthKitAuthResultFromIntent(data);
            if (result == null) {
                callback.onFailure2();
                LogUtil2.error(LOG_TAG, "authorization fail");
            } else if (result.isSuccess()) {
                callback.onSuccess();
                LogUtil2.error(LOG_TAG, "authorization success");
            } else {
                callback.onFailure2();
                LogUtil2.error(LOG_TAG, "authorization fail, errorCode:" + result.getErrorCode());
            }
        }
    }

    /**
     * errorMessage is always empty. stepData is added only for a non-empty step, and healthData is
     * added when either heart or bloodPressure is non-empty, carrying both. Example: (true,
     * "1200", "", "") gives {"errorCode":"0","errorMessage":"","stepData":{"steps":"1200"}}.
     */
    public static String buildResultJson(boolean success, String step, String heart, String bloodPressure) {
        String errorCode = success ? "0" : ERROR_VALUE;
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", errorCode);
            json.put("errorMessage", "");
            if (!TextUtils.isEmpty(step)) {
                JSONObject stepData = new JSONObject();
                stepData.put("steps", step);
                json.put("stepData", stepData);
            }
            if (!TextUtils.isEmpty(heart) || !TextUtils.isEmpty(bloodPressure)) {
                JSONObject healthData = new JSONObject();
                healthData.put("heart", heart);
                healthData.put("bloodPressure", bloodPressure);
                json.put("healthData", healthData);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the daily summation of dataType for the one day given by date (yyyy-MM-dd) and reports
     * the SampleSet, or null when the read fails or yields none. With a null dataType, an empty
     * date or a null callback it returns without calling callback at all.
     */
    public static void queryDailySummation(Activity activity, String date, DataType dataType, final ResultCallback callback) {
        if (dataType == null || TextUtils.isEmpty(date) || callback == null) {
            return;
        }
        // A date with year Y, month M and day D becomes the integer Y*10000+M*100+D. A date that
        // does not parse stays in its original text, fails parseInt and gives 0.
        int day = parseInt(reformatDate(date, DATE_FORMAT, "yyyyMMdd"));
        // Passing the same day as start and end limits the read to that one day.
        Task<SampleSet> readTask = HuaweiHiHealth.getDataController(activity).readDailySummation(dataType, day, day);
        readTask.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            public void onSuccess(SampleSet sampleSet) {
                if (sampleSet != null) {
                    HealthKitHelper.logSampleSet(sampleSet);
                    callback.onResult(sampleSet);
                } else {
                    callback.onResult(null);
                }
            }
        });
        readTask.addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Collects one day's values for the requested keys and delivers a single JSON string. A
     * duplicated key queries its type twice, and both answers count toward completion. If no key
     * is known, no query runs and callback is never called. The same holds when
     * queryDailySummation returns early, for example on an empty date, because no answer then
     * arrives.
     */
    public static void fetchHealthData(Activity activity, String date, final ArrayList<String> keys, final JsonResultCallback callback) {
        final ArrayList<DataType> dataTypes = new ArrayList<>();
        for (String key : keys) {
            switch (key) {
                case KEY_READ_STEP:
                    dataTypes.add(DataType.DT_CONTINUOUS_STEPS_DELTA);
                    break;
                case KEY_READ_HEART_RATE:
                    dataTypes.add(DataType.DT_INSTANTANEOUS_HEART_RATE);
                    break;
                case KEY_READ_BLOOD_PRESSURE:
                    dataTypes.add(HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE);
                    break;
            }
        }
        // One entry per queried type; the JSON is delivered once every query has answered.
        final HashMap<String, String> resultMap = new HashMap<>();
        // Single-element array so the anonymous callbacks can increment a counter owned by the
        // enclosing method.
        final int[] answered = new int[1];
        for (final DataType dataType : dataTypes) {
            queryDailySummation(activity, date, dataType, new ResultCallback() {
                public void onResult(Object result) {
                    // Filled only on the call that completes the set; earlier calls leave them
                    // unused.
                    String step = "";
                    String heart = "";
                    String bloodPressure = "";
                    // A null result from a failed read and an empty set are both stored under the
                    // queried type's name as ERROR_VALUE.
                    if (result instanceof SampleSet) {
                        SampleSet sampleSet = (SampleSet) result;
                        if (sampleSet.isEmpty()) {
                            resultMap.put(dataType.getName(), HealthKitHelper.ERROR_VALUE);
                        } else {
                            // Entries from a non-empty set are keyed by each point's type name
                            // rather than the queried type; points of any other type add nothing
                            // to the map.
                            for (SamplePoint point : sampleSet.getSamplePoints()) {
                                if (TextUtils.equals(point.getDataType().getName(), DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName())) {
                                    String avg = "";
                                    for (Field field : point.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "avg")) {
                                            // The average is truncated to int, e.g. 72.8 becomes
                                            // "72"; a value that does not parse becomes 0, and a
                                            // point with no avg field stores "0".
                                            float avgVal = parseFloat(point.getFieldValue(field) + "");
                                            avg = (int) avgVal + "";
                                        }
                                    }
                                    resultMap.put(DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName(), TextUtils.isEmpty(avg) ? "0" : avg);
                                } else if (TextUtils.equals(point.getDataType().getName(), HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName())) {
                                    String systolicPressureAvg = "";
                                    String diastolicPressureAvg = "";
                                    for (Field field : point.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "systolic_pressure_avg")) {
                                            float systolic = parseFloat(point.getFieldValue(field) + "");
                                            systolicPressureAvg = (int) systolic + "";
                                        } else if (TextUtils.equals(field.getName(), "diastolic_pressure_avg")) {
                                            float diastolic = parseFloat(point.getFieldValue(field) + "");
                                            diastolicPressureAvg = (int) diastolic + "";
                                        }
                                    }
                                    // Both averages must be present to store "systolic/diastolic",
                                    // e.g. 118.6 and 79.2 give "118/79"; otherwise "0/0" is
                                    // stored.
                                    if (!TextUtils.isEmpty(systolicPressureAvg) && !TextUtils.isEmpty(diastolicPressureAvg)) {
                                        resultMap.put(HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName(), systolicPressureAvg + "/" + diastolicPressureAvg);
                                    } else {
                                        resultMap.put(HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName(), "0/0");
                                    }
                                } else if (TextUtils.equals(point.getDataType().getName(), DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                                    String steps = "";
                                    for (Field field : point.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "steps")) {
                                            // Steps are parsed as int, so text that is not a plain
                                            // int becomes 0; a point with no steps field stores
                                            // "0".
                                            int stepVal = parseInt(point.getFieldValue(field) + "");
                                            steps = stepVal + "";
                                        }
                                    }
                                    resultMap.put(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName(), TextUtils.isEmpty(steps) ? "0" : steps);
                                }
                            }
                        }
                    } else {
                        resultMap.put(dataType.getName(), HealthKitHelper.ERROR_VALUE);
                    }
                    // Completion is counted by answered queries, so callback is invoked once the
                    // last query has answered, whatever keys ended up in the map.
                    answered[0]++;
                    if (answered[0] == dataTypes.size()) {
                        // Each category accepts either the summary type name or the queried type
                        // name, which holds ERROR_VALUE after a failed or empty read. A category
                        // with no key stays empty, and buildResultJson leaves out a section only
                        // when all of its values are empty.
                        for (String k : resultMap.keySet()) {
                            String v = resultMap.get(k);
                            if (TextUtils.equals(k, DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName()) || TextUtils.equals(k, DataType.DT_INSTANTANEOUS_HEART_RATE.getName())) {
                                heart = v;
                            } else if (TextUtils.equals(k, DataType.DT_CONTINUOUS_STEPS_TOTAL.getName()) || TextUtils.equals(k, DataType.DT_CONTINUOUS_STEPS_DELTA.getName())) {
                                step = v;
                            } else if (TextUtils.equals(k, HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName()) || TextUtils.equals(k, HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE.getName())) {
                                bloodPressure = v;
                            }
                        }
                        // success is always true here; per-type failures show up as ERROR_VALUE
                        // values rather than in errorCode.
                        callback.onResult(HealthKitHelper.buildResultJson(true, step, heart, bloodPressure));
                    }
                }
            });
        }
    }

    public static void initSettingController(Activity activity) {
        // Must run before handleAuthResult; the request methods call it themselves while the field
        // is still null.
        settingController = HuaweiHiHealth.getSettingController(activity);
    }

    /**
     * Opens the Health Kit consent screen for reading steps, blood pressure and heart rate. The
     * outcome arrives in the activity's onActivityResult under REQUEST_CODE_AUTH, ready to be
     * passed to handleAuthResult.
     */
    public static void requestAuthorization(Activity activity) {
        if (settingController == null) {
            initSettingController(activity);
        }
        String[] scopes = new String[]{"https://www.huawei.com/healthkit/step.read", "https://www.huawei.com/healthkit/bloodpressure.read", "https://www.huawei.com/healthkit/heartrate.read"};
        Intent intent = settingController.requestAuthorizationIntent(scopes, true);
        activity.startActivityForResult(intent, REQUEST_CODE_AUTH);
    }

    /**
     * Same flow as requestAuthorization, with scope strings chosen by the caller.
     */
    public static void requestAuthorizationForScopes(Activity activity, String[] scopes) {
        if (settingController == null) {
            initSettingController(activity);
        }
        Intent intent = settingController.requestAuthorizationIntent(scopes, true);
        activity.startActivityForResult(intent, REQUEST_CODE_AUTH);
    }

    /**
     * Revokes the given scopes for packageName and reports the outcome through callback. Below
     * Android N the call is not made and onFailure2 fires at once.
     */
    public static void revokeScopes(Activity activity, String packageName, List<String> scopes, final AuthCallback2 callback) {
        Task<Void> task = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            task = HuaweiHiHealth.getConsentsController(activity).cancelAuthorization(packageName, scopes);
        }
        if (task == null) {
            callback.onFailure2();
            return;
        }
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            public void onSuccess(Void aVoid) {
                callback.onSuccess();
                LogUtil2.error(LOG_TAG, "revokeScopes success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception e) {
                callback.onFailure2();
                LogUtil2.error(LOG_TAG, "revokeApp exception");
            }
        });
    }

    public interface VoidCallback {
        void run();
    }

    /**
     * Outcome callback shared by handleAuthResult and revokeScopes.
     */
    public interface AuthCallback2 {
        void onSuccess();

        void onFailure2();
    }

    /**
     * Callers in this class use it raw and pass a ScopeLangItem, a SampleSet or null as the
     * result.
     */
    public interface ResultCallback<T> {
        void onResult(T obj);
    }

    /**
     * For each point, logs its type name, its start and end times in DATE_TIME_FORMAT and every
     * field value through LogUtil2.error.
     */
    public static void logSampleSet(SampleSet sampleSet) {
        DateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        for (SamplePoint point : sampleSet.getSamplePoints()) {
            LogUtil2.error(LOG_TAG, "Sample point type: " + point.getDataType().getName());
            LogUtil2.error(LOG_TAG, "Start: " + dateFormat.format(new Date(point.getStartTime(TimeUnit.MILLISECONDS))));
            LogUtil2.error(LOG_TAG, "End: " + dateFormat.format(new Date(point.getEndTime(TimeUnit.MILLISECONDS))));
            for (Field field : point.getDataType().getFields()) {
                LogUtil2.error(LOG_TAG, "Field: " + field.getName() + " Value: " + point.getFieldValue(field));
            }
        }
    }

    /**
     * The number parsers share one rule: null or empty text, and text the standard parser rejects
     * (including out-of-range integers), give the default, which is 0 for the single-argument
     * forms. Example: parseInt("3.5") and parseInt("") are 0, and parseIntOrDefault("x", 5) is 5.
     */
    public static double parseDouble(String value) {
        return parseDoubleOrDefault(value, 0d);
    }

    public static double parseDoubleOrDefault(String value, double defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value) {
        return parseFloatOrDefault(value, 0f);
    }

    /**
     * Unlike the other parsers, it also logs a rejected value before returning the default.
     */
    public static float parseFloatOrDefault(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            LogUtil.d("app_factory", "e = " + e);
            return defaultValue;
        }
    }

    public static int parseInt(String value) {
        return parseIntOrDefault(value, 0);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value) {
        return parseLongOrDefault(value, 0);
    }

    public static long parseLongOrDefault(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
