package com.dravator.basic.subscribe;

import static com.dravator.basic.news.VideoAndLiveJobsTest.find;
import static com.dravator.basic.news.VideoAndLiveJobsTest.opened;
import static com.dravator.basic.news.VideoAndLiveJobsTest.show;
import static com.dravator.basic.news.VideoAndLiveJobsTest.shows;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.dravator.basic.subscribe.activity.InputQuestionActivity;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;
import com.dravator.certification.activity.AuthPermissionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import auth.UserSession;

import host.AppServer;
import host.ServerTest;

/**
 * Jobs D1, D3, D4, D5, D8 and D9 (the media tab, an account's page, more accounts, an account's article, the
 * application to become an account, the Pai tab): the screens opened as their callers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        VideoAndLiveJobsTest.routeIn();
    }

    @Test
    public void theMediaTabShowsTheHotNewsAndTheRecommendedAccounts() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment").withInt("type", 0).navigation());

        shows(tab.getView(), "Bridge on the river reopens after repairs");
        shows(tab.getView(), "Town Desk");
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the account's header stands above its tabs
    public void aMediaAccountsPageShowsItsNews() throws Exception {
        AppNavigator.openMediaById("6001");
        MediaDetailActivity page = opened(MediaDetailActivity.class);

        shows(page.getWindow().getDecorView(), "Town Desk");
        shows(page.getWindow().getDecorView(), "Bridge on the river reopens after repairs");
    }

    @Test
    public void moreAccountsListsTheGroupsAndTheirAccounts() throws Exception {
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
        SubscribeMoreActivity more = opened(SubscribeMoreActivity.class);

        shows(more.getWindow().getDecorView(), "Government");
        shows(more.getWindow().getDecorView(), "Town Desk");
    }

    @Test
    public void aQuestionAskedOfAnAccountIsSent() throws Exception {
        AppServer.login();
        Bundle question = new Bundle();
        question.putString("mediaId", "6001");
        question.putInt("questionFrom", 111);
        ARouter.getInstance().build("/subscribe/InputQuestionActivity").with(question).navigation();
        InputQuestionActivity ask = opened(InputQuestionActivity.class);

        ask.qaContent.setText("Is the library open on Sunday?");
        ask.findViewById(R.id.tv_confirm).performClick();

        assertNotNull("the question was not sent", AppServer.await(() -> ask.isFinishing() ? true : null));
    }

    @Test
    public void thePaiTabShowsTheShortVideos() throws Exception {
        Bundle pai = new Bundle();
        pai.putInt("type", 210);
        Fragment tab = show((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", pai).navigation());

        shows(tab.getView(), "Short: snow on the hills");
    }

    @Test
    public void anAccountsArticleTakesAPraise() throws Exception {
        NewsItemBean article = new NewsItemBean();
        article.setId("1001");
        article.setContentType(11);
        ARouter.getInstance().build("/subscribe/contentDetailActivity").withParcelable("newsItemBean", article).navigation();

        View page = opened(MediaNewsDetailActivity.class).getWindow().getDecorView();
        shows(page, "3");
        find(page, "3").performClick();

        shows(page, "4");
    }

    @Test
    public void anApplicationToBecomeAnAccountIsSent() throws Exception {
        AppServer.login();
        ApplyMediaParams form = new ApplyMediaParams();
        form.setName("River Club");
        form.setContactName("Anna");
        form.setUserId(UserSession.getInstance().getUserId());
        AuthPermissionListActivity screen = Robolectric.buildActivity(AuthPermissionListActivity.class,
                new Intent(app, AuthPermissionListActivity.class).putExtra(AuthPermissionListActivity.EXTRA_APPLY_MEDIA_PARAMS, form))
                .setup().get();

        ((CheckBox) find(screen.getWindow().getDecorView(), app.getResources().getStringArray(R.array.mc_permission_names)[0])).setChecked(true);
        screen.findViewById(R.id.tv_submit).performClick();

        assertNotNull("the application was not sent", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.popup.isShowing() ? true : null;
        }));
    }
}
