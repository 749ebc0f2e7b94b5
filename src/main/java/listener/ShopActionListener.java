package listener;

import com.dravator.basic.dao.model.response.allive.ShopBean;

/** The taps on a goods row of the live shop: its explanation, its replay, and buying it. */
public interface ShopActionListener {

    void onExplainClick(ShopBean shopBean, int position);

    void onShowBackClick(ShopBean shopBean);

    void onBuyClick(String url);
}
