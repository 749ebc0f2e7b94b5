package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.dao.model.response.allive.ShopBean;

public class LiveBusinessData {
    private String name;
    private String pic;
    private String prize;
    private String prizeFake;
    private ShopBean shop;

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

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }
}
