/*
 * Robolectric tests that drive the politics screens of the app against the test server run by the
 * ServerTest base, sharing its app field. Each test reaches a screen by tapping from the main Ask
 * tab, navigating by route, or starting MainActivity. It then builds the activity named by the
 * intent the app last launched, found through Screens.next, because a tap only records that
 * intent. Checks poll with AppServer.await: a lambda returns null until the screen reaches the
 * expected state, and asserting non-null turns a timeout into a failure.
 */
package com.dravator.basic.politics;

import static host.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;


import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.basic.me.AccountJobsTest;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.ServicePoliticActivity;
import com.dravator.basic.main.StartJobsTest;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.subscribe.SubscribeJobsTest;
import com.dravator.basic.news.fragment.AskPoliticsFragment;
import com.dravator.module_politics.R;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.activity.PoliticDetailActivity;
import com.dravator.module_politics.activity.PoliticsCommonQuestionsActivity;
import com.dravator.module_politics.activity.PoliticsQuestionSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;

/**
 * Jobs F1 (the politics home's latest questions), F3 (a question's detail with its reply, and the rating of the
 * user's own answered question), F2 (ask a unit a question) and F4 (search the questions), from the main screen's Ask
 * tab and the screens that it opens; F4's service politics tabs; F6 (the ask-government channel page that a news tab
 * builds for its channel).
 */
@RunWith(RobolectricTestRunner.class)
public class PoliticsJobsTest extends ServerTest {

    /**
     * Runs before every test, so the route tables are registered ahead of any tap or ARouter
     * navigation in the test body.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    @Test
    public void theAskTabListsTheLatestQuestionsAndOneOpensWithItsReply() throws Exception {
        // mainTab gives the root view of the main screen's Ask tab, so the question titles can be
        // found and tapped inside it.
        View ask = AccountJobsTest.mainTab(app, "Ask");

        tap(ask, "Potholes on Mill Lane");

        // The tap only left a recorded intent, so the detail screen is built and set up from that
        // intent here.
        PoliticDetailActivity detail = Robolectric.buildActivity(PoliticDetailActivity.class,
                Screens.next(app, PoliticDetailActivity.class)).setup().get();
        View shown = detail.getWindow().getDecorView();
        // The reply arrives from the server after setup, so it is polled for, while the title
        // check below runs only once the reply is there.
        assertNotNull("the reply is not shown", AppServer.await(() -> Screens.shownText(shown, "They will be filled next week.")));
        assertNotNull(Screens.shownText(shown, "Potholes on Mill Lane"));
        // Checks that the back button shows the resolved me_back string, so a button with an empty
        // label fails.
        assertNotNull("the back button shows no word", Screens.shownText(shown, detail.getString(R.string.me_back)));
    }

    @Test
    public void theUsersOwnAnsweredQuestionIsRatedAndShowsItsRatingWhenOpenedAgain() throws Exception {
        // Logging in matters because this question is the user's own answered one, and only then
        // is iv_praise expected to be shown and enabled.
        AppServer.login();
        tap(AccountJobsTest.mainTab(app, "Ask"), "Street light out on Church Road");
        Intent opened = Screens.next(app, PoliticDetailActivity.class);
        View rate = Robolectric.buildActivity(PoliticDetailActivity.class, opened).setup().get().findViewById(R.id.iv_praise);
        // Waits until the praise view is both visible and enabled, meaning the detail has loaded
        // and offers a rating.
        assertNotNull("no rating offered", AppServer.await(() -> rate.isShown() && rate.isEnabled() ? rate : null));

        rate.performClick();

        // The rating is recognised by the resource its background was created from, read through
        // the Robolectric shadow, not by any text.
        int rated = R.mipmap.ic_detail_praised;
        assertNotNull("the rating is not taken", AppServer.await(() ->
                shadowOf(rate.getBackground()).getCreatedFromResId() == rated ? rate : null));
        // A second activity built from the same intent stands in for reopening the question, so
        // its praised state must come back from the server rather than from the first screen.
        View again = Robolectric.buildActivity(PoliticDetailActivity.class, opened).setup().get().findViewById(R.id.iv_praise);
        assertNotNull("the rating is not shown again", AppServer.await(() ->
                again.isShown() && shadowOf(again.getBackground()).getCreatedFromResId() == rated ? again : null));
        // Once rated, the praise view must no longer accept a click.
        assertFalse(again.isEnabled());
    }

    @Test
    public void theOpenQuestionHandedAnotherShowsTheOther() throws Exception {
        AppServer.login();
        View ask = AccountJobsTest.mainTab(app, "Ask");
        tap(ask, "Potholes on Mill Lane");
        ActivityController<PoliticDetailActivity> detail = Robolectric.buildActivity(PoliticDetailActivity.class,
                Screens.next(app, PoliticDetailActivity.class)).setup();
        View shown = detail.get().getWindow().getDecorView();
        assertNotNull(AppServer.await(() -> Screens.shownText(shown, "They will be filled next week.")));

        tap(ask, "Street light out on Church Road");
        // The controller's newIntent hands the second intent to the screen already built, so shown
        // is still the first screen's decor view.
        detail.newIntent(Screens.next(app, PoliticDetailActivity.class)); // the system hands the open screen the new intent

        // Passes only when the new title is present and the old one is gone from that same view,
        // so the screen replaced its content instead of adding to it.
        assertNotNull("the other question is not shown", AppServer.await(() ->
                Screens.shownText(shown, "Street light out on Church Road") != null && Screens.shownText(shown, "Potholes on Mill Lane") == null ? shown : null));
    }

    @Test
    public void theServicePoliticsTabsListTheLatestAndHotQuestionsAndTheUsersOwn() throws Exception {
        AppServer.login();
        // no screen of the app opens the service politics (a server-side menu would): it is opened by its route
        ARouter.getInstance().build("/me/activity/ServicePoliticActivity").navigation();
        ServicePoliticActivity politics = Robolectric.buildActivity(ServicePoliticActivity.class,
                Screens.next(app, ServicePoliticActivity.class)).setup().get();
        // Checks that the close button shows the resolved layout_close string.
        assertNotNull("the close button shows no word", Screens.shownText(politics.getWindow().getDecorView(),
                politics.getString(R.string.layout_close)));

        // 最新 and 热门 list the public questions, another user's too; 我的 the user's own only
        assertEquals("Potholes on Mill Lane", shownOnTab(politics, 0, "Potholes on Mill Lane"));
        assertEquals("Potholes on Mill Lane", shownOnTab(politics, 1, "Potholes on Mill Lane"));
        // The third tab is selected through its indicator title before its page is checked, so its
        // fragment has a view to search.
        tap(politics.magicIndicator, "我的");
        assertEquals("Street light out on Church Road", shownOnTab(politics, 2, "Street light out on Church Road"));
        // The other user's pothole question must not appear anywhere on the user's own tab.
        assertFalse(Screens.texts(politics.fragments.get(2).getView()).contains("Potholes on Mill Lane"));

        tap(politics.fragments.get(2).getView(), "Street light out on Church Road");
        // Tapping a row on the own tab must launch the detail screen, and Screens.next returning
        // an intent is the proof.
        assertNotNull("the question did not open", Screens.next(app, PoliticDetailActivity.class));
    }

    /**
     * Polls the tab's fragment until its view exists and shows the title, then returns the title
     * so the caller can compare it with assertEquals. A fragment with no view yet counts as not
     * shown, not as an error.
     */
    private static String shownOnTab(ServicePoliticActivity politics, int tab, String title) throws InterruptedException {
        return AppServer.await(() -> {
            View page = politics.fragments.get(tab).getView();
            return page != null && Screens.shownText(page, title) != null ? title : null;
        });
    }

    @Test
    public void aQuestionAskedOfAUnitIsKept() throws Exception {
        AppServer.login();
        // tv_politic_ask on the Ask tab opens the form for asking a unit.
        AccountJobsTest.mainTab(app, "Ask").findViewById(R.id.tv_politic_ask).performClick();
        PoliticAddQaActivity ask = Robolectric.buildActivity(PoliticAddQaActivity.class,
                Screens.next(app, PoliticAddQaActivity.class)).setup().get();
        Spinner units = ask.findViewById(R.id.sp_unit);
        // The unit list is loaded from the server, so the test waits until the spinner holds
        // exactly two entries before picking one.
        assertNotNull("no units offered", AppServer.await(() -> units.getCount() == 2 ? units : null));

        // Selects the second of the two units, at index 1.
        units.setSelection(1);
        ((EditText) ask.findViewById(R.id.et_title)).setText("Broken swing in the park");
        ((EditText) ask.findViewById(R.id.et_content)).setText("The left swing has a broken chain.");
        ask.findViewById(R.id.tv_submit).performClick();

        // A successful submit is recognised only by the form finishing itself.
        assertNotNull("the screen stayed open", AppServer.await(() -> ask.isFinishing() ? ask : null));
        // the app's search lists only questions opened to the public, and no screen that the app opens lists the
        // user's own: the server's question list is asked as those screens' presenter asks it
        AppServer.Views views = new AppServer.Views();
        // The keyword swing matches only the title of the question just submitted.
        GetQaListParams search = new GetQaListParams();
        search.setKeyword("swing");
        // views.keep holds the presenter, which is wired to a view built by views.of for the
        // presenter's View interface. getQaList then sends the search.
        views.keep(new PoliticListPresenter(app, views.of(PoliticListWrapper.View.class))).getQaList(search);
        // Waits for the handleGetQaList callback and takes the response passed to it; its first
        // entry must be the new question.
        GetQaListResponse found = views.await("handleGetQaList");
        assertEquals("Broken swing in the park", found.getList().get(0).getTitle());
    }

    @Test
    public void aGuestsQuestionGoesToLogin() throws Exception {
        // There is no login call, so the form is opened as a guest.
        AccountJobsTest.mainTab(app, "Ask").findViewById(R.id.tv_politic_ask).performClick();
        PoliticAddQaActivity ask = Robolectric.buildActivity(PoliticAddQaActivity.class,
                Screens.next(app, PoliticAddQaActivity.class)).setup().get();

        // A guest's form must open the phone login screen and finish itself.
        assertNotNull("login did not open", Screens.next(app, LoginByPhoneActivity.class));
        assertTrue("the form stayed open", ask.isFinishing());
    }

    @Test
    public void theCommonQuestionsRowsShowNoEmptyLines() throws Exception {
        // no screen of the app opens the common questions (a server-side menu would): it is opened by its route
        ARouter.getInstance().build("/politics/PoliticsCommonQuestionsActivity").withInt("contentType", 1).navigation();
        PoliticsCommonQuestionsActivity common = Robolectric.buildActivity(PoliticsCommonQuestionsActivity.class,
                Screens.next(app, PoliticsCommonQuestionsActivity.class)).setup().get();

        View title = AppServer.await(() -> Screens.shownText(common.getWindow().getDecorView(), "Potholes on Mill Lane"));
        assertNotNull("the common questions are not listed", title);
        // The title's parent view is taken as the row, so the unit and status views are looked up
        // in that row only.
        View row = (View) title.getParent();
        // Fails if either tv_unit or tv_status is visible in a common-question row.
        assertFalse(row.findViewById(R.id.tv_unit).isShown() || row.findViewById(R.id.tv_status).isShown());
    }

    @Test
    public void aSearchShowsTheMatchingQuestions() throws Exception {
        AccountJobsTest.mainTab(app, "Ask").findViewById(R.id.tv_politic_search).performClick();
        PoliticsQuestionSearchActivity search = Robolectric.buildActivity(PoliticsQuestionSearchActivity.class,
                Screens.next(app, PoliticsQuestionSearchActivity.class)).setup().get();
        EditText key = search.findViewById(R.id.etSearchKey);
        assertNotNull("the clear button shows no word", Screens.shownText(search.getWindow().getDecorView(),
                search.getString(R.string.search_clear)));

        key.setText("Potholes");
        // Sends the keyboard's search action to the field, just as pressing search on the keyboard
        // would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        List<String> texts = AppServer.await(() -> {
            List<String> seen = Screens.texts(search.findViewById(R.id.rlQuestions));
            return seen.contains("Potholes on Mill Lane") ? seen : null;
        });
        assertNotNull("the search shows no question", texts);
        // An empty string among the texts means a result row has a visible blank line; the message
        // prints all texts so the row can be found.
        assertFalse("a result row shows empty lines: " + texts, texts.contains(""));

        tap(search.findViewById(R.id.rlQuestions), "Potholes on Mill Lane");
        // Tapping a result opens UrlActivity rather than the detail screen, and the URL its web
        // view last loaded is read through the WebView shadow.
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, Screens.next(app, UrlActivity.class)).setup().get();
        assertEquals("https://portal.example/politics/9921.html", AppServer.await(() ->
                shadowOf((android.webkit.WebView) page.getFragment().webView.getView()).getLastLoadedUrl()));
    }

    @Test
    public void aRepeatedSearchIsListedOnceInTheHistoryNewestFirst() throws Exception {
        AccountJobsTest.mainTab(app, "Ask").findViewById(R.id.tv_politic_search).performClick();
        PoliticsQuestionSearchActivity search = Robolectric.buildActivity(PoliticsQuestionSearchActivity.class,
                Screens.next(app, PoliticsQuestionSearchActivity.class)).setup().get();
        EditText key = search.findViewById(R.id.etSearchKey);
        // Searches Potholes, Mill, Potholes in order, and settle lets each search finish before
        // the next text is set.
        for (String word : new String[] {"Potholes", "Mill", "Potholes"}) {
            key.setText(word);
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppServer.settle();
        }

        // After iv_clear is clicked, rlHistory is polled until it lists Mill.
        search.findViewById(R.id.iv_clear).performClick();
        List<String> history = AppServer.await(() -> {
            List<String> seen = Screens.texts(search.findViewById(R.id.rlHistory));
            return seen.contains("Mill") ? seen : null;
        });
        assertNotNull("the history is not shown", history);
        // Three searches with one repeat must give two entries: Potholes appears once, not twice.
        assertEquals(history.toString(), 1, Collections.frequency(history, "Potholes"));
        // The repeated Potholes search is the newest, so it must sit above Mill; the expected
        // order is Potholes, then Mill.
        assertTrue(history.toString(), history.indexOf("Potholes") < history.indexOf("Mill"));
    }

    @Test
    public void theAskGovernmentChannelListsItsNews() throws Exception {
        // MainActivity is built from the start intent that SubscribeJobsTest provides, not from a
        // tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        // pickChannel selects the channel by its title and returns the page it shows.
        View page = StartJobsTest.pickChannel(app, main, "Ask the Council");
        // Finds the MainFragment among the activity's fragments and checks that its current page
        // is the ask-government fragment built for that channel.
        assertTrue(((MainFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment)
                .findFirst().get()).getCurrentFragment() instanceof AskPoliticsFragment);

        // The channel's news comes from the server, so its headline is polled for on the returned
        // page.
        assertNotNull("the channel shows no news", AppServer.await(() ->
                Screens.shownText(page, "Council answers: the bus lane opens in March")));
    }
}
