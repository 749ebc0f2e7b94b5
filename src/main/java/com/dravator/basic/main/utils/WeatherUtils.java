/*
 * Turns weather data into small title-bar bitmaps and maps weather descriptions to drawable
 * resources. Three loaders fetch weather through RetrofitManager on the io scheduler and handle
 * the result on the main thread. Each builds a bitmap by inflating a layout, filling in text and
 * icon and rendering it with TagBitmapUtils.viewToBitmap. The target ImageView is then sized to
 * 36dp high, with its width scaled to the bitmap's aspect ratio, and every loader hides the view
 * in onError. Icons come either from a drawable looked up by a name built from a provider icon
 * code, or from the two text lookups, one by exact match and one by substring.
 */
package com.dravator.basic.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.HFWeatherParam;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.main.R;

import app.api.MainApi;

import advert.EditionChecks;
import advert.TagBitmapUtils;

import click.guard.AppContext;
import click.guard.ColorUtils2;
import click.guard.DigestUtil;

import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherUtils {

    /**
     * Separates the successive phases of one weather description.
     */
    public static final String SPLIT_TOKEN = "转";

    /**
     * Builds the name "icon_" plus the code, with every "-" turned into "_", and resolves it
     * through ColorUtils2. Example: "100-n" becomes "icon_100_n". An empty or null code returns
     * null, and callers here null-check the result.
     */
    public static Drawable getWeatherIconDrawable(Context context, String iconName) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(iconName)) {
            iconName = "icon_" + iconName;
            if (iconName.contains("-")) {
                iconName = iconName.replace("-", "_");
            }
            drawable = ColorUtils2.getDrawableByName(context, iconName);
        }
        return drawable;
    }

    /**
     * Renders current conditions: the temperature goes through the temp_format string, and the
     * icon, found by provider code, is tinted with the theme color. SRC_ATOP keeps the icon's
     * alpha shape but fills it with that color. If no drawable resolves, the image is left unset.
     */
    public static Bitmap buildHfWeatherBitmap(View view, WeatherHFData.NowBean now) {
        int resColor = AppThemeInstance.getInstance().getThemeColorRes();
        // The inflater comes from the activity hosting view. The layout is inflated with no parent
        // because it is only rendered to a bitmap and never attached.
        LayoutInflater layoutInflater = AppContext.getActivity(view).getLayoutInflater();
        View layoutView = layoutInflater.inflate(R.layout.layout_title_bar_whether, null);
        TextView tvTemperature = layoutView.findViewById(R.id.tv_temperature);
        ImageView ivWeather = layoutView.findViewById(R.id.iv_weather);
        tvTemperature.setText(view.getContext().getString(R.string.temp_format, now.getTemp()));
        tvTemperature.setTextColor(resColor);
        Drawable drawable = getWeatherIconDrawable(view.getContext(), now.getIcon());
        if (drawable != null) {
            drawable.setColorFilter(resColor, PorterDuff.Mode.SRC_ATOP);
            ivWeather.setImageDrawable(drawable);
        }
        return TagBitmapUtils.viewToBitmap(layoutView);
    }

    /**
     * Unlike buildHfWeatherBitmap, this uses another layout, shows the caller's temperature string
     * as given, picks the icon by substring match on the weather text and applies no theme tint.
     */
    public static Bitmap buildXcWeatherBitmap(View view, String type, String tempStr) {
        LayoutInflater layoutInflater = AppContext.getActivity(view).getLayoutInflater();
        View layoutView = layoutInflater.inflate(R.layout.layout_title_bar_whether_xc, null);
        TextView tvTemperature = layoutView.findViewById(R.id.tv_whether_temp);
        ImageView ivWeather = layoutView.findViewById(R.id.iv_whether_icon);
        tvTemperature.setText(tempStr);
        ivWeather.setImageResource(getWeatherIconResByText(type));
        return TagBitmapUtils.viewToBitmap(layoutView);
    }

    /**
     * Exact-match lookup from a weather description to a drawable; empty input or an unmatched
     * string yields w44. The switch is case- and whitespace-sensitive, so any extra character
     * falls to the default.
     */
    @DrawableRes
    public static int getWeatherIconResId(String code) {
        if (TextUtils.isEmpty(code)) {
            return R.drawable.w44;
        }
        // for "A转B" only the weather after the last "转" counts
        if (code.contains(SPLIT_TOKEN)) {
            // Example: "A转B转C" keeps only "C".
            String[] codeArray = code.split(SPLIT_TOKEN);
            code = codeArray[codeArray.length - 1];
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Day runs from 06:00 up to but not including 20:00 on the device clock, and several
        // conditions pick a separate icon outside it. Example: "晴" at 19:59 gives w0, at 20:00
        // gives w30.
        boolean byDay = hour >= 6 && hour < 20;
        switch (code) {
            case "雷阵雨伴有冰雹":
            case "冰粒":
            case "冰针":
            case "冰雹":
                return R.drawable.w5;

            case "晴":
            case "大部分晴":
            case "大部晴朗":
                return byDay ? R.drawable.w0 : R.drawable.w30;

            case "阴":
                return R.drawable.w2;

            case "雨":
            case "中雨":
                return R.drawable.w8;

            case "雪":
            case "中雪":
            case "小到中雪":
                return R.drawable.w15;

            case "雾":
            case "冻雾":
                return byDay ? R.drawable.w18 : R.drawable.w32;

            case "霾":
                return byDay ? R.drawable.w45 : R.drawable.w46;

            case "冻雨":
                return R.drawable.w19;

            case "多云":
            case "少云":
                return byDay ? R.drawable.w1 : R.drawable.w31;

            case "大雨":
            case "中到大雨":
                return R.drawable.w9;

            case "大雪":
                return R.drawable.w16;

            case "小雨":
            case "小到中雨":
                return R.drawable.w7;

            case "小雪":
                return R.drawable.w14;

            case "扬沙":
            case "浮尘":
            case "尘卷风":
                return byDay ? R.drawable.w29 : R.drawable.w35;

            case "暴雨":
            case "大暴雨":
            case "大到暴雨":
            case "特大暴雨":
                return R.drawable.w10;

            case "暴雪":
                return R.drawable.w17;

            case "雷暴":
            case "雷电":
            case "雷阵雨":
                return R.drawable.w4;

            case "阵雨":
            case "小阵雨":
            case "强阵雨":
            case "局部阵雨":
                return byDay ? R.drawable.w3 : R.drawable.w33;

            case "阵雪":
            case "小阵雪":
                return byDay ? R.drawable.w13 : R.drawable.w34;

            case "沙尘暴":
            case "强沙尘暴":
                return byDay ? R.drawable.w20 : R.drawable.w36;

            case "雨夹雪":
                return R.drawable.w6;

            default:
                return R.drawable.w44;
        }
    }

    /**
     * Substring lookup for free text, with no night variants. The order of the checks decides the
     * result when several words appear. Example: "中到大雨" contains "大雨" and gives w9.
     */
    @DrawableRes
    public static int getWeatherIconResByText(String infoStr) {
        if (TextUtils.isEmpty(infoStr)) {
            return R.drawable.w44;
        }
        // Snow is checked before rain because "雨夹雪" contains both characters; this keeps sleet in
        // the snow branch.
        if (infoStr.contains("雪")) {
            if (infoStr.contains("雨夹雪")) {
                return R.drawable.w6;
            }
            // "暴雪" is tested before "大雪", and "小到中雪" matches "中雪" to give w15. Any other snow text
            // also gives w15.
            if (infoStr.contains("暴雪")) {
                return R.drawable.w17;
            } else if (infoStr.contains("大雪")) {
                return R.drawable.w16;
            } else if (infoStr.contains("中雪")) {
                return R.drawable.w15;
            } else if (infoStr.contains("小雪")) {
                return R.drawable.w14;
            } else if (infoStr.contains("阵雪")) {
                return R.drawable.w13;
            } else {
                return R.drawable.w15;
            }
        } else if (infoStr.contains("雨")) {
            // Thunder comes first because "雷阵雨" also contains "阵雨", which would otherwise give w3.
            if (infoStr.contains("雷阵雨") || infoStr.contains("雷雨")) {
                return R.drawable.w4;
            } else if (infoStr.contains("暴雨")) {
                return R.drawable.w10;
            } else if (infoStr.contains("大雨")) {
                return R.drawable.w9;
            } else if (infoStr.contains("中雨")) {
                return R.drawable.w8;
            } else if (infoStr.contains("小雨")) {
                return R.drawable.w7;
            } else if (infoStr.contains("阵雨")) {
                return R.drawable.w3;
            } else if (infoStr.contains("冻雨")) {
                return R.drawable.w19;
            } else {
                return R.drawable.w8;
            }
        } else if (infoStr.contains("雾")) {
            return R.drawable.w18;
        } else if (infoStr.contains("沙尘暴")) {
            return R.drawable.w20;
        } else if (infoStr.contains("浮尘") || infoStr.contains("尘卷风")) {
            return R.drawable.w29;
        } else if (infoStr.contains("阴")) {
            return R.drawable.w2;
        } else if (infoStr.contains("多云")) {
            return R.drawable.w1;
        } else if (infoStr.contains("晴")) {
            return R.drawable.w0;
        } else {
            return R.drawable.w44;
        }
    }

    /**
     * Adds a title whose string depends on the edition check: J, Z, or H or G each set their own
     * resource, and in any other edition the title is not set here. The title and temperature take
     * the theme color, and the icon is tinted as in buildHfWeatherBitmap.
     */
    public static Bitmap buildYwWeatherBitmap(View view, WeatherHFData.NowBean now) {
        int resColor = AppThemeInstance.getInstance().getThemeColorRes();
        LayoutInflater layoutInflater = AppContext.getActivity(view).getLayoutInflater();
        View layoutView = layoutInflater.inflate(R.layout.layout_title_bar_whether_yw, null);
        TextView tvTitle = layoutView.findViewById(R.id.tv_title);
        TextView tvTemperature = layoutView.findViewById(R.id.tv_temperature);
        ImageView ivWeather = layoutView.findViewById(R.id.iv_weather);
        if (EditionChecks.isEditionJ()) {
            tvTitle.setText(view.getContext().getString(R.string.yi_wu));
        } else if (EditionChecks.isEditionZ()) {
            tvTitle.setText(view.getContext().getString(R.string.song_jiang));
        } else if (EditionChecks.isEditionHOrG()) {
            tvTitle.setText(view.getContext().getString(R.string.eerduosi));
        }
        tvTitle.setTextColor(resColor);
        tvTemperature.setText(view.getContext().getString(R.string.temp_format, now.getTemp()));
        tvTemperature.setTextColor(resColor);
        Drawable drawable = getWeatherIconDrawable(view.getContext(), now.getIcon());
        if (drawable != null) {
            drawable.setColorFilter(resColor, PorterDuff.Mode.SRC_ATOP);
            ivWeather.setImageDrawable(drawable);
        }
        return TagBitmapUtils.viewToBitmap(layoutView);
    }

    /**
     * Fetches the forecast for the fixed city key and shows the first forecast day as a bitmap. On
     * the main thread, a status of 1000 with a non-empty forecast list and a non-null first entry
     * builds the bitmap and resizes the view. Every other result, errors included, hides the view.
     */
    public static void loadEtouchWeatherIcon(ImageView imageView) {
        if (TextUtils.isEmpty("101210101")) {
            return;
        }

        RetrofitManager.getInstance().create(MainApi.class).fetchWeatherData(String.format("http://wthrcdn.etouch.cn/weather_mini?citykey=%s", "101210101")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<WeatherData>() {
                    @Override
                    public void onNext(WeatherData weatherData) {
                        if (weatherData.getStatus() == 1000) {
                            WeatherData.DataDTO data = weatherData.getData();
                            if (data != null && !data.getForecast().isEmpty()) {
                                WeatherData.DataDTO.ForecastDTO forecastDTO = data.getForecast().get(0);
                                if (forecastDTO != null && imageView != null) {
                                    Bitmap bitmap = buildForecastBitmap(imageView, forecastDTO);
                                    int height = SizeUtils.dp2px(36.0F);
                                    // Height is fixed at 36dp and width keeps the aspect ratio
                                    // through integer math. Example: on a 3x screen 36dp is 108px,
                                    // and a 200x60 bitmap gives a width of 200*108/60 = 360.
                                    int width = bitmap.getWidth() * height / bitmap.getHeight();
                                    // The layout params are changed in place and then set again so
                                    // that the view lays itself out with the new size.
                                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                    layoutParams.width = width;
                                    layoutParams.height = height;
                                    imageView.setLayoutParams(layoutParams);
                                    imageView.setImageBitmap(bitmap);
                                    return;
                                }
                            }
                        }
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Low and high values keep only the second space-separated token when they contain a space,
     * otherwise the whole string. In the low value "℃" becomes "/", and high is appended directly
     * to it. Example: low "a 10℃" and high "b 18℃" give "10/18℃"; an empty value contributes "".
     */
    public static Bitmap buildForecastBitmap(View view, WeatherData.DataDTO.ForecastDTO forecastDTO) {
        String lowTemp = "";
        if (!TextUtils.isEmpty(forecastDTO.getLow())) {
            lowTemp = forecastDTO.getLow().contains(" ") ? forecastDTO.getLow().split(" ")[1] : forecastDTO.getLow();
        }
        String highTemp = forecastDTO.getHigh();
        if (TextUtils.isEmpty(highTemp)) {
            highTemp = "";
        }
        highTemp = highTemp.contains(" ") ? highTemp.split(" ")[1] : highTemp;
        return buildXcWeatherBitmap(view, forecastDTO.getType(), String.format("%s%s", lowTemp.replace("℃", "/"), highTemp));
    }

    /**
     * Fetches current conditions through HFWeatherParam and makes the view visible on any non-null
     * response. It then writes the response's fxLink into the navBean passed in, overwriting its
     * name. When now is present, editions J and Z render the titled layout and all others the
     * plain one. Null data or a missing now leaves the view as it was, and errors hide it.
     */
    public static void loadHfWeatherIcon(ImageView imageView, NavListBean navBean) {
        if (TextUtils.isEmpty("101210101")) {
            return;
        }
        HFWeatherParam param = new HFWeatherParam("101210101");
        RetrofitManager.getInstance().create(MainApi.class)
                .getNowWeather(param.getMapNotNull())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<WeatherHFData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeatherHFData data) {
                        if (data != null) {
                            imageView.setVisibility(View.VISIBLE);
                            navBean.setName(data.getFxLink());
                            WeatherHFData.NowBean now = data.getNow();
                            if (now != null) {
                                Bitmap bitmap;
                                if (EditionChecks.isEditionJ() || EditionChecks.isEditionZ()){
                                    bitmap = buildYwWeatherBitmap(imageView, now);
                                }else {
                                    bitmap = buildHfWeatherBitmap(imageView, now);
                                }

                                int height = SizeUtils.dp2px(36.0F);
                                // Same 36dp-high, aspect-preserving sizing as in
                                // loadEtouchWeatherIcon.
                                int width = bitmap.getWidth() * height / bitmap.getHeight();
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a signed request and renders the first data entry whose fcst_type is 2. The parameters
     * are appkey, areacode, datatype and a timestamp to the second.
     */
    public static void loadTcWeatherIcon(ImageView imageView) {
        if (TextUtils.isEmpty("101210101")) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap();
        paramsMap.put("appkey", "YOUR_TC_WEATHER_APP_KEY");
        paramsMap.put("areacode", "58555");
        paramsMap.put("datatype", "fcst");
        // The timestamp uses the device time zone and is part of the signed string, so it must be
        // set before signing.
        paramsMap.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));
        // signature: digest of the sorted "key=value" pairs joined by "&", followed by the secret
        List<String> keys = new ArrayList<>(paramsMap.keySet());
        // Sorting the keys makes the signature independent of HashMap iteration order.
        Collections.sort(keys);
        StringBuilder assemblyString = new StringBuilder();
        for (String s : keys) {
            assemblyString.append(s).append("=").append(paramsMap.get(s)).append("&");
        }
        // Drops the trailing "&". The secret is then appended with no separator. Example:
        // "appkey=K&areacode=58555&datatype=fcst&timestamp=T" followed by the secret.
        assemblyString = new StringBuilder(assemblyString.substring(0, assemblyString.length() - 1));
        assemblyString.append("YOUR_TC_WEATHER_SECRET");
        String md5 = DigestUtil.digest(assemblyString.toString());
        // The signature is added after the digest, so it is not part of what it signs.
        paramsMap.put("signature", md5);

        RetrofitManager.getInstance().create(MainApi.class).getWeatherTcData(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<WeatherTCData>() {
                    @Override
                    public void onNext(WeatherTCData weatherTCData) {
                        // Only code 0 is processed; any other code falls through and hides the
                        // view.
                        if (weatherTCData.getCode() == 0) {
                            for (WeatherTCData.DataDTO dataDTO : weatherTCData.getData()) {
                                // Stops at the first type-2 entry. It either renders and returns,
                                // or, on empty text or a parse exception, breaks out and hides the
                                // view.
                                if (dataDTO.getFcst_type() == 2) {
                                    String fcst_text = dataDTO.getFcst_text();
                                    if (!TextUtils.isEmpty(fcst_text)) {
                                        try {
                                            // Keeps the text before the first full-width "；" and
                                            // splits it at the last full-width "，". Example:
                                            // "X，Y，10～18℃；Z" gives type "X，Y" and temperatures
                                            // "10/18℃". Text with no "，" makes substring(0, -1)
                                            // throw; the exception is caught and the view is
                                            // hidden.
                                            fcst_text = fcst_text.split("；")[0];
                                            int indexTag = fcst_text.lastIndexOf("，");
                                            String highAndLow = fcst_text.substring(indexTag + 1).replace("～", "/");
                                            String type = fcst_text.substring(0, indexTag);
                                            Bitmap bitmap = buildXcWeatherBitmap(imageView, type, highAndLow);
                                            int height = SizeUtils.dp2px(36.0F);
                                            int width = bitmap.getWidth() * height / bitmap.getHeight();
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            layoutParams.width = width;
                                            layoutParams.height = height;
                                            imageView.setLayoutParams(layoutParams);
                                            imageView.setImageBitmap(bitmap);
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // Reached when the code is not 0, when no type-2 entry exists, or when
                        // that entry couldn't be rendered.
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
