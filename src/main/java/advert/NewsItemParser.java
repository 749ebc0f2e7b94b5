/*
 * Turns the content server's JSON replies into NewsContentResult and NewsItemBean objects, using
 * org.json to split and merge objects and one shared Gson to bind them. A body goes through
 * parseNewsContent to parseContent, which binds the list header and hands each element to
 * parseNewsItem. That method flattens the item and its data into one object for the common fields,
 * then chooses a type bean by contentType. The one-line parse methods forward to these, so
 * behaviour lives in the main three.
 */
package advert;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Reads the content server's news lists. A list reply is {status, msg, list: [item...], pageNum,
 * pageSize, pages, total, version}; an item is {contentType, data: {...}} plus list fields such as
 * isTop or sort. The data object fills the item's common fields and, by content type, its bean:
 * 1-5 article (4 video), 6 topic, 7 live, 11/13/15/18 media, 20 style card, 21 service,
 * 22/23 radio or TV, 24/25 radio or TV programme, 30 UAR data, 42 question, 53 new live,
 * 999 recommendation, 40000 advert; any other type is read as an article.
 */
public class NewsItemParser {

    /**
     * Gson instances are thread-safe, so one instance serves all the static calls.
     */
    private static final Gson GSON = new Gson();

    /**
     * Reads the whole body as text. A reply that is not a JSON object surfaces as an IOException
     * with the JSONException as its cause, so callers handle one exception type.
     */
    public static NewsContentResult parseNewsContent(ResponseBody body) throws IOException {
        try {
            return parseContent(new JSONObject(body.string()));
        } catch (JSONException e) {
            throw new IOException("not a news list", e);
        }
    }

    /**
     * This and the next two methods are aliases that forward to parseNewsContent unchanged.
     */
    public static NewsContentResult parseNewsContentResult(ResponseBody body) throws IOException {
        return parseNewsContent(body);
    }

    public static NewsContentResult json2NewsContentObj(ResponseBody body) throws IOException {
        return parseNewsContent(body);
    }

    public static NewsContentResult parse(ResponseBody body) throws IOException {
        return parseNewsContent(body);
    }

    /** A list reply; its items are read one by one, an item that does not read is left out. */
    public static NewsContentResult parseContent(JSONObject json) {
        // A missing or non-array list gives null here and ends as an empty list, never a null one.
        JSONArray array = json.optJSONArray("list");
        JSONObject head = new JSONObject();
        // Every top-level key except list is copied, so Gson binds the status, paging and version
        // fields without touching the raw items.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"list".equals(key)) {
                try {
                    head.put(key, json.get(key));
                } catch (JSONException ignored) {
                    // the key was just read
                }
            }
        }
        // head is always an object, so Gson returns a non-null result even for a reply of {}.
        NewsContentResult result = GSON.fromJson(head.toString(), NewsContentResult.class);
        List<NewsItemBean> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // A null element or one that parseNewsItem rejects is skipped; for a list of five
                // where one item has malformed data, the result holds four.
                NewsItemBean bean = item == null ? null : parseNewsItem(item);
                if (bean != null) {
                    list.add(bean);
                }
            }
        }
        result.setList(list);
        return result;
    }

    /**
     * Alias of parseNewsItem for a single item object.
     */
    public static NewsItemBean parse(JSONObject json) {
        return parseNewsItem(json);
    }

    /** One item; null when it does not read. */
    public static NewsItemBean parseNewsItem(JSONObject item) {
        try {
            JSONObject data = item.optJSONObject("data");
            // data goes in first and the item second, so on a shared key the item's value wins:
            // with item {id:"a", data:{id:"b"}} the merged id is "a". The nested data is then
            // removed before binding.
            JSONObject merged = new JSONObject();
            if (data != null) {
                copy(data, merged);
            }
            copy(item, merged);
            merged.remove("data");
            NewsItemBean bean = GSON.fromJson(merged.toString(), NewsItemBean.class);
            // The item's contentType wins; only when the item lacks one is data's value used, and
            // with neither the type is 0, which falls to the article branch.
            int type = item.optInt("contentType", data == null ? 0 : data.optInt("contentType"));
            bean.setContentType(type);
            // Type beans are bound from data alone, not from the list fields; a missing data gives
            // an empty bean from {}.
            String json = data == null ? "{}" : data.toString();
            switch (type) {
                case 6:
                    bean.setTopic(true);
                    bean.setTopicBean(GSON.fromJson(json, NewsTopicBean.class));
                    break;
                case 7:
                    bean.setLiveBean(GSON.fromJson(json, NewsLiveBean.class));
                    break;
                // Type 14 is handled as media too, and 13, 14 and 18 mark the item as video.
                case 11:
                case 13:
                case 14:
                case 15:
                case 18:
                    bean.setSubscribe(true);
                    bean.setVideo(type == 13 || type == 14 || type == 18);
                    bean.setMediaBean(GSON.fromJson(json, MediaBean.class));
                    break;
                case 20:
                    bean.setStyleCardBean(GSON.fromJson(json, StyleCardBean.class));
                    break;
                case 21:
                    bean.setServiceBean(GSON.fromJson(json, ServiceBean.class));
                    break;
                case 22:
                case 23:
                    bean.setRadioAndTelevision(true);
                    bean.setRadioTelevisionBean(GSON.fromJson(json, RadioTelevisionBean.class));
                    break;
                case 24:
                case 25:
                    bean.setRadioAndTelevisionProgram(true);
                    bean.setTvRadioProgramBean(GSON.fromJson(json, TelevisionRadioProgramBean.class));
                    break;
                case 30:
                    bean.setUarDataBean(GSON.fromJson(json, UarDataBean.class));
                    break;
                case 42:
                    bean.setSubscribeQA(true);
                    bean.setSubscribeQABean(GSON.fromJson(json, SubscribeQABean.class));
                    break;
                case 53:
                    bean.setNewLiveBean(GSON.fromJson(json, LiveNewBean.class));
                    break;
                case 999:
                    bean.setNewsRecommBean(GSON.fromJson(json, NewsRecommBean.class));
                    break;
                case 40000:
                    bean.setAdvertBean(GSON.fromJson(json, AdvertBean.class));
                    break;
                // Any unlisted type, 0 included, is read as an article and is marked video only
                // for type 4. Without data, the article is bound from the merged item so its own
                // fields still fill it.
                default:
                    bean.setArticle(true);
                    bean.setVideo(type == 4);
                    bean.setArticleBean(GSON.fromJson(data == null ? merged.toString() : json, NewsArticleBean.class));
                    break;
            }
            return bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The open-screen advert file: {picList: [...], videoList: [...], supportSkip}. */
    public static SplashADResult parseSplashAd(ResponseBody body) throws IOException {
        // Gson returns null for an empty body, which is replaced by an empty result so callers
        // need no null check.
        SplashADResult result = GSON.fromJson(body.string(), SplashADResult.class);
        return result == null ? new SplashADResult() : result;
    }

    /**
     * Copies every key and overwrites any key the target already holds; the order of the two copy
     * calls in parseNewsItem depends on this.
     */
    private static void copy(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException ignored) {
                // the key was just read
            }
        }
    }
}
