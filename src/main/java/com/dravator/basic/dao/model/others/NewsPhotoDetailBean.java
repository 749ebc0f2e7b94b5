package com.dravator.basic.dao.model.others;

import java.util.List;

/** A web page's request to preview its pictures, or an atlas content's detail: the pictures and the one to show first. */
public class NewsPhotoDetailBean {

    private List<ImgBean> imgList;
    private int index;

    public List<ImgBean> getImgList() {
        return imgList;
    }

    public int getIndex() {
        return index;
    }

    public static class ImgBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
