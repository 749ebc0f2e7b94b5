package re;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.fragment.ChannelNewsFragment;

import java.util.List;

/**
 * Puts a channel's leader card into its news list: one row of content type 6000 (LeaderCardHolder),
 * at the position the server gives, or at the end when that position lies beyond the list. A new
 * answer updates the row in place or moves it; an empty or missing answer removes it.
 */
public final class LeaderCardBinder {

    private LeaderCardBinder() {
    }

    public static void bind(ChannelNewsFragment fragment, LeaderHomeCardBean data) {
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        List<Object> items = adapter.getData();
        int current = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof NewsItemBean && ((NewsItemBean) item).getContentType() == 6000) {
                current = i;
                break;
            }
        }
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            if (current > -1) {
                adapter.removeAt(current);
            }
            return;
        }
        NewsItemBean card;
        if (current > -1) {
            card = (NewsItemBean) items.get(current);
        } else {
            card = new NewsItemBean("2", 6000);
        }
        card.setLeaderCardBeans(data.getList());
        int size = current > -1 ? items.size() - 1 : items.size();
        int index = Math.min(Math.max(0, data.getPosition()), size);
        if (current == index) {
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
            return;
        }
        if (current > -1) {
            adapter.removeAt(current);
        }
        adapter.addData(index, card);
    }
}
