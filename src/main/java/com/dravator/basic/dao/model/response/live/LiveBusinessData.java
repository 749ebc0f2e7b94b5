/*
 * Plain mutable holder of five strings for a business item: name, pic, prize, prizeFake and shop.
 * prize and prizeFake stay as text, so any conversion or formatting happens in the caller; the
 * class is neither Serializable nor Parcelable.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveBusinessData {
    private String name;
    private String pic;
    private String prize;
    private String prizeFake;
    private String shop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPrizeFake() {
        return prizeFake;
    }

    public void setPrizeFake(String prizeFake) {
        this.prizeFake = prizeFake;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }
}
