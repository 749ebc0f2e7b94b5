package net.dravator.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.subscribe.SubscribeMorePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

import net.dravator.topics.base.PostDetailResponse;
import net.dravator.topics.base.Resource;
import net.dravator.topics.viewmodel.PostViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import auth.UserSession;
import host.AppServer;
import host.ServerTest;

/** Jobs D2 (follow a media account) and D13 (read a post), through the screens' presenter and view model. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends ServerTest {

    @Test
    public void followsAMediaAccount() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId("6001");
        params.setUserId(UserSession.getInstance().getUserId());

        new SubscribeMorePresenter(app, views.of(SubscribeMoreWrapper.View.class)).requestAddSubscribe(params);

        views.await("handleAddSubscribe");
        assertEquals("6001", ((FollowMediaParams) views.args("handleAddSubscribe")[1]).getMediaId());
        assertNotNull(AppDataBase.getInstance(app).mediaFollowDao().findByMediaId("6001"));
    }

    @Test
    public void showsAPost() throws Exception {
        Resource<PostDetailResponse> post = AppServer.await(new PostViewModel().getPostDetail("7801"),
                r -> r instanceof Resource.Success || r instanceof Resource.Error);

        assertEquals("The market opens on Friday", ((Resource.Success<PostDetailResponse>) post).getData().getObj().getTitle());
    }
}
