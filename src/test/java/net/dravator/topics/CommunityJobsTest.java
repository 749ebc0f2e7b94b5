package net.dravator.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.strait.PostListResponse;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.subscribe.SubscribeMorePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

import net.dravator.topics.activity.ReleaseActivity;
import net.dravator.topics.base.PostDetailResponse;
import net.dravator.topics.base.Resource;
import net.dravator.topics.viewmodel.PostViewModel;
import net.dravator.topics.viewmodel.SideViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import auth.UserSession;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;

/**
 * Jobs D2 (follow a media account), D12 (the interaction board), D13 (read a post), D14 (publish a post) and D15
 * (the street community), through the screens as their callers open them, or their presenter and view model.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    private AppCompatActivity host;

    /** The channel page of the given source type, as a news tab's pager makes it, once it shows the text. */
    private List<String> openChannel(String sourceType, String text) throws InterruptedException {
        ChannelBean channel = new ChannelBean();
        channel.setName("Town");
        channel.setSourceType(sourceType);
        Fragment page = ChannelFragmentFactory.createChannelFragment(app, channel);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return AppServer.await(() -> {
            List<String> seen = Screens.texts(host.getWindow().getDecorView());
            return seen.contains(text) ? seen : null;
        });
    }

    @Test
    public void theBoardShowsItsFirstPlateWithTopicsAndPosts() throws Exception {
        List<String> texts = openChannel("bbs", "The market opens on Friday");

        assertNotNull("the board shows no post", texts);
        assertTrue(texts.contains("Nearby"));
        assertTrue(texts.contains("#Winter market#"));
    }

    @Test
    public void publishingOnTheBoardWithoutALoginOpensTheLogin() throws Exception {
        assertNotNull(openChannel("bbs", "The market opens on Friday"));

        host.findViewById(R.id.iv_publish).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPublishedPostIsKeptOnItsPlate() throws Exception {
        AppServer.login();
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, new Intent(app, ReleaseActivity.class)
                .putExtra("PLATE_CODE", "shenbian").putExtra("TOPIC_BBS_NAME", "Nearby")).setup().get();

        ((EditText) release.findViewById(R.id.et_content)).setText("Lost cat near the mill");
        release.findViewById(com.dravator.xinhuasdk.R.id.title_right_btn).performClick();

        assertNotNull("the screen stayed open", AppServer.await(() -> release.isFinishing() ? release : null));
        Resource<PostListResponse> posts = AppServer.await(new SideViewModel().getPostListByCode(1, "shenbian"),
                r -> r instanceof Resource.Success);
        assertTrue(((Resource.Success<PostListResponse>) posts).getData().getList().stream()
                .anyMatch(p -> "Lost cat near the mill".equals(p.getTitle())));
    }

    @Test
    public void theStreetCommunityShowsItsPlatesAndTheirPosts() throws Exception {
        List<String> texts = openChannel("community", "The market opens on Friday");

        assertNotNull("the community shows no post", texts);
        assertTrue(texts.contains("Ask the town"));
    }

    @Test
    public void followsAMediaAccount() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId("6001");
        params.setUserId(UserSession.getInstance().getUserId());

        new SubscribeMorePresenter(app, views.of(SubscribeMoreWrapper.View.class)).requestAddSubscribe(params);

        views.await("handleAddSubscribe");
        assertNotNull(AppDataBase.getInstance(app).mediaFollowDao().findByMediaId("6001"));
    }

    @Test
    public void showsAPost() throws Exception {
        Resource<PostDetailResponse> post = AppServer.await(new PostViewModel().getPostDetail("7801"),
                r -> r instanceof Resource.Success || r instanceof Resource.Error);

        assertEquals("The market opens on Friday", ((Resource.Success<PostDetailResponse>) post).getData().getObj().getTitle());
    }
}
