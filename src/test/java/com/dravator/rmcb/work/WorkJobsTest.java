package com.dravator.rmcb.work;

import static host.Screens.next;
import static host.Screens.shownText;
import static host.Screens.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.rmcb.R;
import com.dravator.rmcb.work.activity.ManuscriptReviewActivity;
import com.dravator.rmcb.work.activity.CreateManuscriptActivity;
import com.dravator.rmcb.work.activity.DraftsActivity;
import com.dravator.rmcb.work.activity.FastManuscriptDetailActivity;
import com.dravator.rmcb.work.activity.FastManuscriptInfoActivity;
import com.dravator.rmcb.work.activity.FastPassOnActivity;
import com.dravator.rmcb.work.activity.MyManuscriptActivity;
import com.dravator.rmcb.work.activity.PicturesDetailsActivity;
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity;
import com.dravator.rmcb.dao.model.response.work.ImageModel;
import router.RouterHelper;
import com.dravator.rmcb.work.activity.operation.PassOnActivity;
import com.dravator.rmcb.work.activity.operation.TransferReviewActivity;
import com.dravator.rmcb.work.network.Result;
import com.dravator.rmcb.work.network.response.ChannelListResult;
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/**
 * Jobs G1 to G6 of the reporter workbench: the review hub and its lists, a new manuscript, the review steps, the
 * fast manuscripts and the preview of their media; G3's channels and department through the workbench view model.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /** The screen's shown texts once one of them is the given text (null if it never shows). */
    private static List<String> shows(Activity screen, String text) throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> seen = texts(screen.getWindow().getDecorView());
            return seen.contains(text) ? seen : null;
        });
    }

    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theWorkbenchsMenuEntryListsMyManuscripts() throws Exception {
        AppServer.login();
        AppNavigator.openPath("/work/activity/ManuscriptReviewActivity");
        Intent hub = next(app);
        assertEquals(ManuscriptReviewActivity.class.getName(), hub.getComponent().getClassName());

        open(ManuscriptReviewActivity.class, hub).findViewById(R.id.myManuscriptLayout).performClick();
        Intent mine = next(app);
        assertEquals(MyManuscriptActivity.class.getName(), mine.getComponent().getClassName());

        List<String> listed = shows(open(MyManuscriptActivity.class, mine), "Council approves budget");
        assertNotNull("my manuscripts are not listed", listed);
        assertTrue("the first draft is not among all my manuscripts", listed.contains("Draft: winter fair"));
    }

    @Test
    public void aNewArticleSavedForLaterIsAmongTheDrafts() throws Exception {
        AppServer.login();
        ManuscriptReviewActivity hub = open(ManuscriptReviewActivity.class, new Intent(app, ManuscriptReviewActivity.class));
        hub.findViewById(R.id.createTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_article).performClick();
        CreateManuscriptActivity article = open(CreateManuscriptActivity.class, next(app));
        ((EditText) article.findViewById(R.id.titleEdt)).setText("Winter fair opens");
        ((EditText) article.findViewById(R.id.contentEdt)).setText("Stalls line the square.");
        article.findViewById(R.id.title_right_btn).performClick();

        FastManuscriptInfoActivity info = open(FastManuscriptInfoActivity.class, next(app));
        info.findViewById(R.id.title_right_btn).performClick();
        assertNotNull("the draft was not kept", AppServer.await(() -> info.isFinishing() ? true : null));

        assertNotNull("the draft is not listed", shows(open(DraftsActivity.class, new Intent(app, DraftsActivity.class)),
                "Winter fair opens"));
    }

    @Test
    public void aFastManuscriptWithoutAChannelIsNotSubmitted() throws Exception {
        AppServer.login();
        ManuscriptDraftEntity draft = new ManuscriptDraftEntity();
        draft.setTitle("Winter fair opens");
        draft.setContent("Stalls line the square.");
        FastManuscriptInfoActivity info = open(FastManuscriptInfoActivity.class, new Intent(app, FastManuscriptInfoActivity.class)
                .putExtra("manuscriptInfo", draft).putExtra("mediaType", 1));

        info.findViewById(R.id.submitBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择频道", ShadowToast.getTextOfLatestToast());
        assertEquals(false, info.isFinishing());
    }

    @Test
    public void aTransferToAReviewerWithAnOpinionShowsInThePassOnRecord() throws Exception {
        AppServer.login();
        TransferReviewActivity transfer = open(TransferReviewActivity.class,
                new Intent(app, TransferReviewActivity.class).putExtra("manuscriptId", "9951"));
        assertNotNull("no reviewers offered", shows(transfer, "Ben"));

        shownText(transfer.getWindow().getDecorView(), "Ben").performClick();
        ((EditText) transfer.findViewById(R.id.opinionEdt)).setText("Check the figures");
        transfer.findViewById(R.id.title_right_btn).performClick();
        assertNotNull("the transfer was not taken", AppServer.await(() -> transfer.isFinishing() ? true : null));

        PassOnActivity record = open(PassOnActivity.class, new Intent(app, PassOnActivity.class).putExtra("id", "9951"));
        assertNotNull("the pass-on record lacks the step", shows(record, "意见：Check the figures"));
    }

    /** Clicks the row of the latest popup (a menu or a confirm) whose text is the given one. */
    private void choose(String row) throws InterruptedException {
        TextView item = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup == null || !popup.isShowing() ? null : shownText(popup.getContentView(), row);
        });
        assertNotNull(row + " is not offered", item);
        item.performClick();
    }

    @Test
    public void aFirstDraftSubmittedFromItsDetailEntersItsFlowRecord() throws Exception {
        AppServer.login();
        FastManuscriptDetailActivity detail = open(FastManuscriptDetailActivity.class,
                new Intent(app, FastManuscriptDetailActivity.class).putExtra("id", "9952"));
        assertNotNull("the detail did not load", AppServer.await(() -> {
            detail.findViewById(R.id.title_right_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(app).getLatestPopupWindow();
        }));

        choose("提交");
        choose("确定");
        assertNotNull("the submit was not taken", AppServer.await(() -> detail.isFinishing() ? true : null));

        assertNotNull("the flow record lacks the submit", shows(open(FastPassOnActivity.class,
                new Intent(app, FastPassOnActivity.class).putExtra("contentId", "9952")), "submit"));
    }

    @Test
    public void anAttachedPictureOpensInThePictureViewer() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item_data", new ArrayList<>(Arrays.asList(new ImageModel(
                RetrofitManager.getInstance().getRetrofit().baseUrl().resolve("a.jpg").toString()))));
        RouterHelper.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();

        PicturesDetailsActivity viewer = open(PicturesDetailsActivity.class, next(app));

        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.mPager)).getAdapter().getCount());
        assertEquals(View.GONE, viewer.findViewById(R.id.mInfoLayout).getVisibility());
    }

    @Test
    public void offersTheSitesChannelsForAManuscript() throws Exception {
        Result<ChannelListResult> channels = AppServer.await(new CentralViewModel().getChannelList(), r -> true);

        assertEquals("Home", ((Result.Success<ChannelListResult>) channels).getData().getList().get(0).getName());
    }

    @Test
    public void signsTheManuscriptWithTheSignedInEditorsDepartment() throws Exception {
        AppServer.login();

        Result<UserDeptResult> user = AppServer.await(new CentralViewModel().getDraftLibUser(), r -> true);

        assertEquals("Town Desk", ((Result.Success<UserDeptResult>) user).getData().getDeptName());
    }

    @Test
    public void turnsARefusedCallIntoAnErrorWithTheServersCode() throws Exception {
        Result<UserDeptResult> user = AppServer.await(new CentralViewModel().getDraftLibUser(), r -> true);

        assertEquals(new Result.Error("415", 500), user);
    }
}
