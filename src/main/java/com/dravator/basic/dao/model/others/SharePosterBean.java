package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One poster in the poster share list: type 1 the big poster (share poster image), type 2 the small one (cover). */
public class SharePosterBean implements MultiItemEntity {

    private ShareInfo shareInfo;
    private boolean big;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public boolean getBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    @Override
    public int getItemType() {
        return big ? 1 : 2;
    }
}
