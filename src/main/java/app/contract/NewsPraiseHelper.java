/*
 * Static hook that takes a news list view, praise data and an id string; calling it has no effect.
 */
package app.contract;

import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

public final class NewsPraiseHelper {
    public static void bindNewsPraise(BaseNewsListFragmentWrapper.View view, NewsNRRPraiseData data, String id) {
    }
}
