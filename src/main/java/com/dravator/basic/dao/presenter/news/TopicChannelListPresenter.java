/*
 * Requests a topic channel's article list and shows it in the view. The inherited
 * handleFollowSubscribe takes follow and subscribe replies before this class looks at the tag.
 * This class does not override handleError, so errors go through the inherited handling.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.topic.RequestTopicChildrenArticleListLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

/**
 * Loads a topic channel's contents for TopicChannelListFragment.
 */
public class TopicChannelListPresenter extends FollowSubscribePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        request(params, RequestTopicChildrenArticleListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // handleFollowSubscribe receives the tag, result and params. When it returns true the
        // reply is finished and is not matched below.
        if (mView == null || handleFollowSubscribe(tag, result, params)) {
            return;
        }
        if (equalClass(tag, RequestTopicChildrenArticleListLogic.class)) {
            mView.handleTopicChannelList((NewsContentResult) result);
        }
    }
}
