package com.dravator.basic.politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter;
import com.dravator.basic.dao.presenter.politics.PoliticDetailPresenter;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.basic.news.fragment.AskPoliticsFragment;
import com.dravator.module_politics.R;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;

/**
 * Jobs F1 (the politics home's latest questions), F2 (ask a unit a question), F3 (a question's detail with its reply)
 * and F4 (search the questions), through the screens that the politics home opens, or their presenters; F6 (the
 * ask-government channel page that a news tab builds for its channel).
 */
@RunWith(RobolectricTestRunner.class)
public class PoliticsJobsTest extends ServerTest {

    @Test
    public void showsTheLatestQuestions() throws Exception {
        AppServer.Views views = new AppServer.Views();

        new NewPoliticPresenter(app, views.of(NewPoliticWrapper.View.class)).getQaIndexList(new GetQaIndexListParams());

        GetQaIndexListResponse list = views.await("handleQaIndexList");
        assertEquals("Potholes on Mill Lane", list.getList().get(0).getTitle());
    }

    @Test
    public void showsAQuestionWithItsReply() throws Exception {
        AppServer.Views views = new AppServer.Views();
        GetQaDetailParams params = new GetQaDetailParams();
        params.setQaId("9921");

        new PoliticDetailPresenter(app, views.of(PoliticDetailWrapper.View.class)).getQaDetail(params);

        GetQaDetailResponse detail = views.await("handleGetQaDetail");
        assertEquals("Potholes on Mill Lane", detail.getList().get(0).getTitle());
        assertEquals(2, detail.getList().size());
    }

    @Test
    public void anUnknownQuestionReachesTheScreenAsAnError() throws Exception {
        AppServer.Views views = new AppServer.Views();
        GetQaDetailParams params = new GetQaDetailParams();
        params.setQaId("404");

        new PoliticDetailPresenter(app, views.of(PoliticDetailWrapper.View.class)).getQaDetail(params);

        assertNotNull(views.await("handleError"));
        assertNull(views.args("handleGetQaDetail"));
    }

    @Test
    public void aQuestionAskedOfAUnitIsKept() throws Exception {
        AppServer.login();
        PoliticAddQaActivity ask = Robolectric.buildActivity(PoliticAddQaActivity.class,
                new Intent(app, PoliticAddQaActivity.class)).setup().get();
        Spinner units = ask.findViewById(R.id.sp_unit);
        assertNotNull("no units offered", AppServer.await(() -> units.getCount() == 2 ? units : null));

        units.setSelection(1);
        ((EditText) ask.findViewById(R.id.et_title)).setText("Broken swing in the park");
        ((EditText) ask.findViewById(R.id.et_content)).setText("The left swing has a broken chain.");
        ask.findViewById(R.id.tv_submit).performClick();

        assertNotNull("the screen stayed open", AppServer.await(() -> ask.isFinishing() ? ask : null));
        AppServer.Views views = new AppServer.Views();
        GetQaListParams search = new GetQaListParams();
        search.setKeyword("swing");
        new PoliticListPresenter(app, views.of(PoliticListWrapper.View.class)).getQaList(search);
        GetQaListResponse found = views.await("handleGetQaList");
        assertEquals("Broken swing in the park", found.getList().get(0).getTitle());
    }

    @Test
    public void aSearchShowsTheMatchingQuestions() throws Exception {
        PoliticsQuestionSearchActivity search = Robolectric.buildActivity(PoliticsQuestionSearchActivity.class,
                new Intent(app, PoliticsQuestionSearchActivity.class)).setup().get();
        EditText key = search.findViewById(R.id.etSearchKey);

        key.setText("Potholes");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        List<String> texts = AppServer.await(() -> {
            List<String> seen = Screens.texts(search.findViewById(R.id.rlQuestions));
            return seen.contains("Potholes on Mill Lane") ? seen : null;
        });
        assertNotNull("the search shows no question", texts);
    }

    @Test
    public void theAskGovernmentChannelListsItsNews() throws Exception {
        RouteTables.register();
        ChannelBean channel = new ChannelBean();
        channel.setId("20");
        channel.setName("Ask the council");
        channel.setAlias("zzgy_askgovernment");
        channel.setSourceType("inner");
        Fragment page = ChannelFragmentFactory.createChannelFragment(app, channel);
        assertTrue(page instanceof AskPoliticsFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertNotNull("the channel shows no news", AppServer.await(() ->
                Screens.shownText(host.getWindow().getDecorView(), "Council meets on Tuesday")));
    }
}
