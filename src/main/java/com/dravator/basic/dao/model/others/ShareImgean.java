/*
 * A pic string, an int way and a suffix string, each exposed only through a getter.
 */
package com.dravator.basic.dao.model.others;

public class ShareImgean {

    private String pic;
    private int way;
    private String suffix;

    public String getPic() {
        return pic;
    }

    public int getWay() {
        return way;
    }

    public String getSuffix() {
        return suffix;
    }
}
