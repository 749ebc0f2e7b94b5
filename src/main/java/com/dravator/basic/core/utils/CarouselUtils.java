package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The parallel lists of a carousel's items: their images, titles and links, in the order of the result's list.
 * A null result or list gives empty lists.
 */
public final class CarouselUtils {

    private CarouselUtils() {
    }

    public static List<String> getCarouselPaths(NewsContentResult result) {
        List<String> paths = new ArrayList<>();
        for (NewsItemBean item : itemsOf(result)) {
            paths.add(item.getCarouselImgUrl());
        }
        return paths;
    }

    public static List<String> getCarouselLinks(NewsContentResult result) {
        List<String> links = new ArrayList<>();
        for (NewsItemBean item : itemsOf(result)) {
            links.add(item.getUrl());
        }
        return links;
    }

    public static List<String> extractTitles(NewsContentResult result) {
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : itemsOf(result)) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static List<NewsItemBean> itemsOf(NewsContentResult result) {
        return result == null || result.getList() == null ? new ArrayList<>() : result.getList();
    }
}
