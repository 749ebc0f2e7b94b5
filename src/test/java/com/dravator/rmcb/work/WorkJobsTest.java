/*
 * Drives the reporter workbench's screens end to end under Robolectric against the server that
 * ServerTest and AppServer provide. Each test logs in, then opens screens by route or from the
 * intent the previous screen started, which next reads back and open turns into a live activity.
 * It clicks views and awaits what the server and the main looper produce; the lambdas given to
 * AppServer.await return null to mean "not yet". The helpers chain: hub opens the hub, newArticle
 * and edited walk the create menu to the info screen, and form opens a create form. pictureChosen
 * and channelPicked answer started-for-result screens by hand, savedDetail saves a form and
 * reopens its detail, and served reads back what the server keeps at a path.
 */
package com.dravator.rmcb.work;

import static host.Screens.next;
import static host.Screens.shownText;
import static host.Screens.tap;
import static host.Screens.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.AppNavigator;
import constant.AppConstants;
import com.dravator.rmcb.R;
import com.dravator.rmcb.work.activity.AudioRecordActivity;
import com.dravator.rmcb.work.activity.CentralManuscriptLibraryActivity;
import com.dravator.rmcb.work.activity.ChannelSelectActivity;
import com.dravator.rmcb.work.activity.DepartmentSelectActivity;
import com.dravator.rmcb.work.activity.ManuscriptInfoActivity;
import com.dravator.rmcb.work.activity.ManuscriptReviewActivity;
import com.dravator.rmcb.work.activity.CreateManuscriptActivity;
import com.dravator.rmcb.work.activity.CreateAtlasActivity;
import com.dravator.rmcb.work.activity.CreateAudioActivity;
import com.dravator.rmcb.work.activity.CreateVideoActivity;
import com.dravator.rmcb.work.activity.DraftsActivity;
import com.dravator.rmcb.work.activity.FastChannelSelectActivity;
import com.dravator.rmcb.work.activity.FastManuscriptDetailActivity;
import com.dravator.rmcb.work.activity.FastManuscriptInfoActivity;
import com.dravator.rmcb.work.activity.FastPassOnActivity;
import com.dravator.rmcb.work.activity.FilePickActivity;
import com.dravator.rmcb.work.activity.MyManuscriptActivity;
import com.dravator.rmcb.work.activity.PicturesDetailsActivity;
import com.dravator.rmcb.work.activity.UploadFileActivity;
import com.dravator.rmcb.work.widget.AudioPlayerView;
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity;
import com.dravator.rmcb.dao.model.response.work.ImageModel;
import router.RouterHelper;
import si.FileSelectManager;
import net.dravator.live_train.LiveTrainJobsTest;
import com.dravator.basic.news.DetailJobsTest;
import com.dravator.rmcb.work.activity.operation.TransferReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppServer;
import host.Screens;
import host.RouteTables;
import host.ServerTest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Jobs G1 to G6 of the reporter workbench: the review hub and its lists, a new manuscript and its drafts, the
 * transfer review with its channel screen, the fast manuscripts and the preview of their media, the department
 * screen of a library manuscript.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest extends ServerTest {

    /**
     * Runs before each test because hub, transfer and the viewer test open their screens through
     * routes rather than through intents they build.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /** The screen's shown texts once one of them is the given text (null if it never shows). */
    private static List<String> shows(Activity screen, String text) throws InterruptedException {
        // Each poll advances the main looper by 100 ms of virtual time so posted and delayed loads
        // run, then collects every text under the decor view. Returning null keeps polling, so
        // callers get the whole list only once the wanted text is in it. That lets them also check
        // what is absent, as the drafts test does with the old title.
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> seen = texts(screen.getWindow().getDecorView());
            return seen.contains(text) ? seen : null;
        });
    }

    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        // Robolectric does not launch a started activity itself, so a started intent is turned
        // into a real instance here. setup runs it through create, start and resume; the
        // controller is dropped, so the screen is never destroyed by the test.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The workbench's hub: no screen, menu or template of the app opens it, so it is opened by its route. */
    private ManuscriptReviewActivity hub() throws InterruptedException {
        // The navigator only starts an intent; next then reads that intent back so that open can
        // build the hub from it.
        AppNavigator.openPath("/work/activity/ManuscriptReviewActivity");
        return open(ManuscriptReviewActivity.class, next(app, ManuscriptReviewActivity.class));
    }

    /** The fast manuscript's info screen of a new article written from the hub's create menu. */
    private FastManuscriptInfoActivity newArticle(ManuscriptReviewActivity hub, String title) throws InterruptedException {
        hub.findViewById(R.id.createTv).performClick();
        // The create button shows a dialog; idling lets it appear before ShadowDialog reads the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_create_article).performClick();
        // The article entry starts the editor, which edited fills in and moves on from.
        return edited(open(CreateManuscriptActivity.class, next(app)), title);
    }

    /** The article's editor with the title and text typed in, and its next step. */
    private FastManuscriptInfoActivity edited(CreateManuscriptActivity article, String title) throws InterruptedException {
        ((EditText) article.findViewById(R.id.titleEdt)).setText(title);
        ((EditText) article.findViewById(R.id.contentEdt)).setText("Stalls line the square.");
        // The editor's right-hand title button moves on to the info screen, whose intent is read
        // back next.
        article.findViewById(R.id.title_right_btn).performClick();
        return open(FastManuscriptInfoActivity.class, next(app));
    }

    /** Saves the info screen's manuscript as a draft. */
    private void saveDraft(FastManuscriptInfoActivity info) throws InterruptedException {
        // On the info screen the same title button saves a draft; success is judged only by the
        // screen finishing, since a refused save leaves it open.
        info.findViewById(R.id.title_right_btn).performClick();
        assertNotNull("the draft was not kept", AppServer.await(() -> info.isFinishing() ? true : null));
    }

    @Test
    public void aNewArticleSavedForLaterIsAmongTheDraftsWhereItIsEditedAndDeleted() throws Exception {
        // Login comes first: the hub's lists and the saves all go through the server as the
        // logged-in user.
        AppServer.login();
        ManuscriptReviewActivity hub = hub();
        saveDraft(newArticle(hub, "Winter fair opens"));

        // Opens the drafts list from the hub; the draft saved just above must be listed by its
        // title.
        hub.findViewById(R.id.draftsLayout).performClick();
        DraftsActivity drafts = open(DraftsActivity.class, next(app));
        assertNotNull("the draft is not listed", shows(drafts, "Winter fair opens"));
        // Tapping the draft reopens it in the editor, so the edit and second save go through the
        // same helpers as a new article.
        tap(drafts.getWindow().getDecorView(), "Winter fair opens");
        saveDraft(edited(open(CreateManuscriptActivity.class, next(app)), "Winter fair opens at noon"));
        // The edit must replace the draft rather than add one: the new title is listed and the old
        // one is not.
        List<String> listed = shows(drafts, "Winter fair opens at noon");
        assertNotNull("the edited draft is not listed", listed);
        assertTrue("the draft is listed twice: " + listed, !listed.contains("Winter fair opens"));

        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        // Deletes the only row, then confirms in the popup; the adapter is polled until it holds
        // zero items.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        choose("确定");
        assertNotNull("the deleted draft is still listed", AppServer.await(() -> list.getAdapter().getItemCount() == 0 ? true : null));
    }

    @Test
    public void theAtlasVideoAndAudioFormsSayWhatTheirFieldsTake() throws Exception {
        AppServer.login();
        ManuscriptReviewActivity hub = hub();
        // items and forms are parallel: menu entry items[i] opens the screen forms.get(i), so both
        // must keep the same order and length.
        int[] items = {R.id.tv_create_atlas, R.id.tv_create_video, R.id.tv_create_audio};
        List<Class<? extends Activity>> forms = Arrays.asList(CreateAtlasActivity.class, CreateVideoActivity.class, CreateAudioActivity.class);
        for (int i = 0; i < items.length; i++) {
            hub.findViewById(R.id.createTv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The create dialog closes after each pick, so it is reopened on every pass.
            ShadowDialog.getLatestDialog().findViewById(items[i]).performClick();
            Activity form = open(forms.get(i), next(app, forms.get(i)));

            for (int field : new int[]{R.id.titleEdt, R.id.descEdt}) {
                EditText shown = form.findViewById(field);
                // Each form's title and description fields start visible and empty, and their
                // hints name what they take.
                assertTrue(shown.isShown() && shown.getText().length() == 0);
                assertEquals(field == R.id.titleEdt ? "请输入标题" : "请输入描述", String.valueOf(shown.getHint()));
            }
        }
    }

    /** A chosen picture's or video's bytes (as pictureChosen writes them), as the file's address serves them back. */
    private static final String CHOSEN = new String(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, StandardCharsets.UTF_8);

    /** The gallery that the screen opened answers with a picture (its screen needs an image engine that the app doesn't give it). */
    private void pictureChosen(Activity screen, String name) throws Exception {
        // The screen started the gallery for a result; await waits until Robolectric has recorded
        // that start, so its intent can be answered.
        ShadowActivity.IntentForResult gallery = AppServer.await(() -> shadowOf(screen).getNextStartedActivityForResult());
        File picture = new File(app.getCacheDir(), name);
        // The file holds the same four bytes CHOSEN is built from, so served() of the uploaded
        // copy can be compared with CHOSEN.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(picture.getPath());
        chosen.setMimeType("image/png");
        // putIntentResult packs the list as the picture library's own selector would.
        // receiveResult hands it to the screen's onActivityResult under the original request, as
        // the system would after the gallery closes.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(chosen))));
    }

    @Test
    public void aFastArticleWithItsChannelAndListPictureIsSubmittedAndPublishedFromItsDetail() throws Exception {
        AppServer.login();
        ManuscriptReviewActivity hub = hub();
        FastManuscriptInfoActivity info = newArticle(hub, "Night market returns");
        // A channel is picked first because submitting without one is refused with a toast, as the
        // no-channel test shows.
        channelPicked(info, "Local");
        RecyclerView slots = info.findViewById(R.id.recyclerView);
        // The first slot of the list-picture grid is what starts the gallery.
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        pictureChosen(info, "market.png");
        AppServer.settle(); // the picture is uploaded into its slot

        // A submitted manuscript closes its info screen; the latest toast is put in the failure
        // message to show why it did not.
        info.findViewById(R.id.submitBtn).performClick();

        assertNotNull("the fast manuscript was not submitted: " + ShadowToast.getTextOfLatestToast(),
                AppServer.await(() -> info.isFinishing() ? true : null));
        // The submitted manuscript is reopened from my manuscripts. Its detail draws its page as a
        // fragment in frameLayout, so await waits until that fragment exists.
        hub.findViewById(R.id.myManuscriptLayout).performClick();
        MyManuscriptActivity mine = open(MyManuscriptActivity.class, next(app, MyManuscriptActivity.class));
        tap(mine.getWindow().getDecorView(), "Night market returns");
        FastManuscriptDetailActivity detail = open(FastManuscriptDetailActivity.class, next(app, FastManuscriptDetailActivity.class));
        assertNotNull("its detail is blank", AppServer.await(() -> detail.getSupportFragmentManager().findFragmentById(R.id.frameLayout)));
        // operate opens the detail's menu and picks the row with the given text.
        operate(detail, "终审");
        // the publish time (empty until picked): a date, then a time
        shownText(shadowOf(app).getLatestPopupWindow().getContentView(), "").performClick();
        for (int picker = 0; picker < 2; picker++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Confirms the publish; the detail finishing means the server took it.
        choose("确定");
        assertNotNull("the publish was not taken", AppServer.await(() -> detail.isFinishing() ? true : null));
        // The reopened detail's flow record must list a publish step.
        tap(mine.getWindow().getDecorView(), "Night market returns");
        operate(open(FastManuscriptDetailActivity.class, next(app, FastManuscriptDetailActivity.class)), "流转记录");
        assertNotNull("the flow record lacks the publish", shows(open(FastPassOnActivity.class, next(app, FastPassOnActivity.class)), "publish"));
    }

    @Test
    public void anAtlasOfAnUploadedPictureTakesItsCaptionOnThePicturesRow() throws Exception {
        AppServer.login();
        // form opens the atlas form with a title already typed and the gallery's 800 ms wait
        // served.
        CreateAtlasActivity atlas = form(hub(), R.id.tv_create_atlas, CreateAtlasActivity.class);
        ((EditText) atlas.findViewById(R.id.descEdt)).setText("The old town by night.");
        // The add control's label string must be on screen, not only its icon.
        assertTrue("the add shows no word", Screens.shownWithSize(atlas.getWindow().getDecorView(), atlas.getString(R.string.work_add)));
        atlas.findViewById(R.id.addBtn).performClick();
        pictureChosen(atlas, "lanterns.png");

        // The list binds the uploaded picture only after the main looper runs, so each poll idles
        // before asking for the row at position 0.
        EditText caption = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View row = ((RecyclerView) atlas.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
            return row == null ? null : row.findViewById(R.id.et_photo_title);
        });
        assertNotNull("the uploaded picture has no caption field", caption);
        assertTrue("the picture's delete shows no word", Screens.shownWithSize(atlas.getWindow().getDecorView(), atlas.getString(R.string.me_delete)));
        caption.setText("Lanterns on the bridge");
        // Moving on passes the manuscript to the info screen as the manuscriptInfo extra. Its
        // first picture's title is the caption typed on the row.
        atlas.findViewById(R.id.title_right_btn).performClick();

        ManuscriptDraftEntity made = next(app, FastManuscriptInfoActivity.class).getParcelableExtra("manuscriptInfo");
        assertEquals("Lanterns on the bridge", made.getPicList().get(0).getTitle());
    }

    @Test
    public void aPictureDeletedFromTheAtlasLeavesItsList() throws Exception {
        AppServer.login();
        CreateAtlasActivity atlas = form(hub(), R.id.tv_create_atlas, CreateAtlasActivity.class);
        atlas.findViewById(R.id.addBtn).performClick();
        pictureChosen(atlas, "lanterns.png");
        RecyclerView rows = atlas.findViewById(R.id.recyclerView);
        // Polls until the picture's row is laid out and its delete control can be clicked.
        View delete = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.getLayoutManager().findViewByPosition(0);
            return row == null ? null : row.findViewById(R.id.iv_delete);
        });

        delete.performClick();
        // Idling lets the adapter apply the removal before its count is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the deleted picture is still listed", 0, rows.getAdapter().getItemCount());
    }

    /** The first row of the screen's list once its picture is drawn (null while its placeholder stays). */
    private static View pictureShown(Activity screen, int picture) throws InterruptedException {
        // A row counts only once its ImageView holds a BitmapDrawable, i.e. the loaded picture has
        // replaced the placeholder drawable.
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View row = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
            ImageView shown = row == null ? null : row.findViewById(picture);
            return shown != null && shown.getDrawable() instanceof BitmapDrawable ? row : null;
        });
    }

    /** The create menu's form of the item, with its title typed in (800 ms later: the gallery opens at most once in 800 ms, by the wall clock). */
    private <A extends Activity> A form(ManuscriptReviewActivity hub, int item, Class<A> screen) throws InterruptedException {
        // Same steps as newArticle's menu pick, but the form of the given item is opened by class.
        hub.findViewById(R.id.createTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // Every form opened here gets the same title; savedDetail types its own title over it.
        A form = open(screen, next(app, screen));
        ((EditText) form.findViewById(R.id.titleEdt)).setText("Lantern walk");
        Thread.sleep(800);
        return form;
    }

    /** The video form's upload, from the album (从相册选择), answered with a video file. */
    private void videoChosen(CreateVideoActivity video) throws Exception {
        // The upload control shows an AppCompat list dialog, so await waits until the latest
        // dialog is of that type. Row 0 is then clicked, and the gallery it starts is answered
        // like a picture pick.
        video.findViewById(R.id.uploadVideoTv).performClick();
        AppServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                ? (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog() : null).getListView().performItemClick(null, 0, 0);
        pictureChosen(video, "walk.mp4");
    }

    @Test
    public void workbenchPicturesAndAVideoAreSentAsFilesThatTheirAddressesServe() throws Exception {
        AppServer.login();
        ManuscriptReviewActivity hub = hub();
        FastManuscriptInfoActivity info = newArticle(hub, "Night market returns");
        ((RecyclerView) info.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        pictureChosen(info, "market.png");
        // The slot must show the loaded picture, not its placeholder.
        assertNotNull("the list picture's slot shows its placeholder", pictureShown(info, R.id.iv_image));

        CreateAtlasActivity atlas = form(hub, R.id.tv_create_atlas, CreateAtlasActivity.class);
        atlas.findViewById(R.id.addBtn).performClick();
        pictureChosen(atlas, "lanterns.png");
        // The atlas row likewise must show its loaded picture before its caption is typed.
        View row = pictureShown(atlas, R.id.iv_photo);
        assertNotNull("the atlas row shows its placeholder", row);
        ((EditText) row.findViewById(R.id.et_photo_title)).setText("Lanterns on the bridge");
        atlas.findViewById(R.id.title_right_btn).performClick();
        ManuscriptDraftEntity made = next(app, FastManuscriptInfoActivity.class).getParcelableExtra("manuscriptInfo");
        // The picture's path as the server returned it is resolved against the base URL and read
        // back; it must serve the same bytes that were chosen.
        assertEquals(CHOSEN, served(made.getPicList().get(0).getPath()));

        CreateVideoActivity video = form(hub, R.id.tv_create_video, CreateVideoActivity.class);
        videoChosen(video);
        video.findViewById(R.id.title_right_btn).performClick();
        made = next(app, FastManuscriptInfoActivity.class).getParcelableExtra("manuscriptInfo");
        // The video's file path is checked the same way, through the manuscript handed to the next
        // screen.
        assertEquals(CHOSEN, served(made.getFilePath()));
    }

    /** The info screen's manuscript in the channel tapped on the channel screen. */
    private void channelPicked(FastManuscriptInfoActivity info, String channel) throws InterruptedException {
        // The channel row starts the channel screen for a result. The test builds that screen from
        // the same intent, taps the channel, then gives its result code and intent back to the
        // info screen, since Robolectric does not route results between activities.
        info.findViewById(R.id.channelLayout).performClick();
        ShadowActivity.IntentForResult toPick = AppServer.await(() -> shadowOf(info).getNextStartedActivityForResult());
        FastChannelSelectActivity channels = open(FastChannelSelectActivity.class, toPick.intent);
        tap(channels.getWindow().getDecorView(), channel);
        shadowOf(info).receiveResult(toPick.intent, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
    }

    /** The form's manuscript under the title, saved with a channel and a cover, and its detail opened from my manuscripts: the detail's page. */
    private View savedDetail(ManuscriptReviewActivity hub, Activity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.titleEdt)).setText(title);
        // The title button hands the manuscript on to the info screen, where the channel and cover
        // are set before saving.
        form.findViewById(R.id.title_right_btn).performClick();
        FastManuscriptInfoActivity info = open(FastManuscriptInfoActivity.class, next(app, FastManuscriptInfoActivity.class));
        channelPicked(info, "Local");
        Thread.sleep(800); // the gallery opens at most once in 800 ms
        info.findViewById(R.id.coverIv).performClick();
        pictureChosen(info, "cover.png");
        // The cover must be uploaded before saving, or the save would carry no cover.
        AppServer.settle(); // the cover is uploaded
        // This saves rather than submits; finishing the info screen shows the server took it.
        info.findViewById(R.id.saveBtn).performClick();
        assertNotNull("not saved: " + ShadowToast.getTextOfLatestToast(), AppServer.await(() -> info.isFinishing() ? true : null));
        hub.findViewById(R.id.myManuscriptLayout).performClick();
        // Opens my manuscripts and taps the saved title to reach its detail.
        tap(open(MyManuscriptActivity.class, next(app, MyManuscriptActivity.class)).getWindow().getDecorView(), title);
        FastManuscriptDetailActivity detail = open(FastManuscriptDetailActivity.class, next(app, FastManuscriptDetailActivity.class));
        // The page is the root view of the detail's fragment. Callers read it as the atlas page,
        // cast it to the video player, or search it for the audio player.
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = detail.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            return page == null ? null : page.getView();
        });
    }

    @Test
    public void theDetailOfANewFastAtlasVideoAndAudioShowsItsPicturesAndPlaysItsFile() throws Exception {
        AppServer.login();
        ManuscriptReviewActivity hub = hub();
        CreateAtlasActivity atlas = form(hub, R.id.tv_create_atlas, CreateAtlasActivity.class);
        // Two pictures are added, each captioned on its own row.
        for (int i = 0; i < 2; i++) {
            // Sleeps 0 ms before the first pick, since form already waited, and 800 ms before the
            // second.
            Thread.sleep(i * 800); // the gallery opens at most once in 800 ms
            atlas.findViewById(R.id.addBtn).performClick();
            pictureChosen(atlas, "lantern" + i + ".png");
            int at = i;
            RecyclerView rows = atlas.findViewById(R.id.recyclerView);
            EditText caption = AppServer.await(() -> {
                rows.scrollToPosition(at); // a finger scrolls to the new picture
                shadowOf(Looper.getMainLooper()).idle();
                View row = rows.getLayoutManager().findViewByPosition(at);
                return row == null ? null : row.findViewById(R.id.et_photo_title);
            });
            // Captions become "Lantern 1" and "Lantern 2", which the detail shows below.
            caption.setText("Lantern " + (i + 1));
        }
        View pictures = savedDetail(hub, atlas, "Lanterns in pictures");
        // The short title reads the index, the count and the caption: page 0 of 2 gives "1/2
        // Lantern 1", and after setCurrentItem(1) it gives "2/2   Lantern 2".
        assertEquals("1/2   Lantern 1", ((TextView) pictures.findViewById(R.id.tvShortTitle)).getText().toString());
        ViewPager pager = pictures.findViewById(R.id.imagePager);
        // The pager's first child must hold a loaded bitmap, not its placeholder.
        assertNotNull("the first picture is not shown", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable ? true : null;
        }));
        pager.setCurrentItem(1);
        assertEquals("2/2   Lantern 2", ((TextView) pictures.findViewById(R.id.tvShortTitle)).getText().toString());

        CreateVideoActivity video = form(hub, R.id.tv_create_video, CreateVideoActivity.class);
        videoChosen(video);
        GSYVideoView player = (GSYVideoView) savedDetail(hub, video, "Lantern walk on video");
        // The player's play URL must serve the bytes that were chosen.
        assertEquals(CHOSEN, served(player.getPlayUrl()));

        CreateAudioActivity audio = form(hub, R.id.tv_create_audio, CreateAudioActivity.class);
        // The audio form's upload leads to the record screen, whose upload icon opens the file
        // screen. That screen starts the system picker for a result, answered here with a file
        // URI.
        audio.findViewById(R.id.uploadVideoTv).performClick();
        open(AudioRecordActivity.class, next(app, AudioRecordActivity.class)).findViewById(R.id.uploadIv).performClick();
        UploadFileActivity files = open(UploadFileActivity.class, next(app, UploadFileActivity.class));
        File song = new File(app.getCacheDir(), "evening.mp3");
        Files.write(song.toPath(), "ID3".getBytes(StandardCharsets.UTF_8));
        // The file holds the three bytes "ID3", so served() of the audio URL must return exactly
        // that.
        shadowOf(files).receiveResult(AppServer.await(() -> shadowOf(files).getNextStartedActivityForResult()).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(song)));
        // The app starts the audio form again rather than finishing back to it, so the new intent
        // is delivered to the existing form instance.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(audio, next(app, CreateAudioActivity.class)); // brought back to the top
        View air = savedDetail(hub, audio, "Lantern walk on air");
        AudioPlayerView sound = air.findViewById(R.id.audioPlayer);
        // The audio player's title is the picked file's name, and its URL serves the file's bytes.
        assertEquals("evening.mp3", sound.getTitleTextView().getText().toString());
        assertEquals("ID3", served(sound.getPlayUrl()));
        String line = ((TextView) air.findViewById(R.id.channelTv)).getText().toString();
        assertTrue(line, line.endsWith("Anna") && !line.contains("null")); // the server keeps no tally
        // Keeps the resource id of the idle play icon so the icon can be compared once playing.
        int idle = shadowOf(sound.ivStart.getDrawable()).getCreatedFromResId();
        // the system's part: Robolectric's player knows no address of itself
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        assertNotNull("the play control shows no word", DetailJobsTest.wordOn(sound.ivStart, app.getString(R.string.media_play)));
        // Touches the play control the way a finger would; its spoken word must then change to the
        // pause word.
        LiveTrainJobsTest.touch((Activity) sound.getContext(), sound.ivStart); // through the word on it
        assertNotNull("the play control does not say that it plays", DetailJobsTest.wordOn(sound.ivStart, app.getString(R.string.news_audio_pause)));
        assertTrue("the play control looks the same while playing", idle != shadowOf(sound.ivStart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFastManuscriptWithoutAChannelIsNotSubmitted() throws Exception {
        AppServer.login();
        FastManuscriptInfoActivity info = newArticle(hub(), "Winter fair opens");

        // No channel was picked, so submit must be refused at once; idling runs the click's
        // handling.
        info.findViewById(R.id.submitBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toast names the missing field, and the info screen stays open.
        assertEquals("请选择频道", ShadowToast.getTextOfLatestToast());
        assertEquals(false, info.isFinishing());
    }

    /** What the content server answers to the path: what it kept, as the next screen would read it. */
    public static String served(String path) throws IOException {
        // HttpUrl.resolve takes either a relative path or a full URL, so server paths and play
        // URLs both work here. The plain OkHttpClient has none of the app's interceptors.
        Request call = new Request.Builder().url(RetrofitManager.getInstance().getRetrofit().baseUrl().resolve(path)).build();
        // try-with-resources closes the response after its body is read as a string.
        try (Response reply = new OkHttpClient().newCall(call).execute()) {
            return reply.body().string();
        }
    }

    /** The transfer-review screen of manuscript 9951 with the reviewer Ben tapped (no screen of the app opens it: its route). */
    private ActivityController<TransferReviewActivity> transfer() throws InterruptedException {
        // The route carries the manuscript id as a string extra; the controller is returned, not
        // the activity, so a later test can hand it a new intent.
        RouterHelper.getInstance().build(AppConstants.transferReviewPath).withString("manuscriptId", "9951").navigation();
        ActivityController<TransferReviewActivity> screen = Robolectric.buildActivity(TransferReviewActivity.class,
                next(app, TransferReviewActivity.class)).setup();
        tap(screen.get().getWindow().getDecorView(), "Ben");
        return screen;
    }

    @Test
    public void aTransferToAReviewerKeepsTheChannelsPickedOnTheChannelScreenAndTheOpinion() throws Exception {
        AppServer.login();
        ActivityController<TransferReviewActivity> screen = transfer();
        TransferReviewActivity transfer = screen.get();

        // The channel row's click listener is attached only after the screen has loaded, so
        // clicking earlier would do nothing.
        AppServer.await(() -> transfer.findViewById(R.id.channelLayout).hasOnClickListeners() ? true : null);
        transfer.findViewById(R.id.channelLayout).performClick();
        ChannelSelectActivity channels = open(ChannelSelectActivity.class, next(app, ChannelSelectActivity.class));
        tap(channels.getWindow().getDecorView(), "Local");
        assertNotNull("the picked channel's remove shows no word", AppServer.await(() ->
                Screens.shownWithSize(channels.getWindow().getDecorView(), channels.getString(R.string.me_delete)) ? true : null));
        // Confirming on the channel screen starts the transfer screen again instead of returning a
        // result.
        channels.findViewById(R.id.confirmTv).performClick();
        // the channel screen starts the single-task transfer screen again: the system hands it the new intent
        screen.newIntent(next(app, TransferReviewActivity.class));
        // The channel row shows the picked channel once the new intent is handled.
        assertEquals("Local", ((TextView) transfer.findViewById(R.id.channelTv)).getText().toString());

        ((EditText) transfer.findViewById(R.id.opinionEdt)).setText("Check the figures");
        // The title button sends the transfer; finishing the screen shows the server took it.
        transfer.findViewById(R.id.title_right_btn).performClick();
        assertNotNull("the transfer was not taken", AppServer.await(() -> transfer.isFinishing() ? true : null));

        // The stored detail must carry the picked channel's id and the typed opinion, and the
        // pass-on record must hold the transfer step.
        String kept = served("draftlibapi/manuscript/getManuscriptDetail?manuscriptId=9951");
        assertTrue(kept, kept.contains("\"channelIds\":\"11\"") && kept.contains("Check the figures"));
        assertTrue("the pass-on record lacks the step", served("draftlibapi/manuscript/getPassOnRecord?manuscriptId=9951").contains("转审"));
    }

    @Test
    public void aTransferThatTheServerRefusesShowsItsMessageAndStays() throws Exception {
        // No login precedes this test, so the server refuses the transfer.
        TransferReviewActivity transfer = transfer().get();

        transfer.findViewById(R.id.title_right_btn).performClick();

        // The toast must show the refusal's text exactly, and the screen stays open.
        assertNotNull("the refusal is not shown", AppServer.await(() -> "415".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals(false, transfer.isFinishing());
    }

    /** Clicks the row of the latest popup (a menu or a confirm) whose text is the given one. */
    private void choose(String row) throws InterruptedException {
        // Idles on each poll so a popup shown by the last click appears. It waits until the latest
        // popup is showing and holds a row with exactly this text.
        TextView item = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup == null || !popup.isShowing() ? null : shownText(popup.getContentView(), row);
        });
        assertNotNull(row + " is not offered", item);
        item.performClick();
    }

    /** The detail of the first draft, opened from my manuscripts. */
    private FastManuscriptDetailActivity firstDraft(MyManuscriptActivity mine) throws InterruptedException {
        // Finds the draft by its listed title rather than by position.
        tap(mine.getWindow().getDecorView(), "Draft: winter fair");
        return open(FastManuscriptDetailActivity.class, next(app, FastManuscriptDetailActivity.class));
    }

    /** Picks the operation from the detail's menu once the detail has loaded. */
    private void operate(FastManuscriptDetailActivity detail, String operation) throws InterruptedException {
        // The menu button is clicked again on every poll because the menu does not show until the
        // detail has loaded.
        assertNotNull("the detail did not load", AppServer.await(() -> {
            detail.findViewById(R.id.title_right_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow menu = shadowOf(app).getLatestPopupWindow();
            return menu != null && menu.isShowing() ? menu : null;
        }));
        TextView row = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shownText(shadowOf(app).getLatestPopupWindow().getContentView(), operation);
        });
        // The row must have width and lie within the screen's width. For example, a row at x 900
        // with width 300 on a 1080-pixel screen ends at 1200 and fails.
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        int screen = app.getResources().getDisplayMetrics().widthPixels;
        assertTrue(operation + " lies out of reach at " + at[0] + " with width " + row.getWidth(),
                row.getWidth() > 0 && at[0] >= 0 && at[0] + row.getWidth() <= screen);
        choose(operation);
    }

    @Test
    public void aFirstDraftAmongMyManuscriptsIsSubmittedFromItsDetailAndEntersItsFlowRecord() throws Exception {
        AppServer.login();
        // Opens my manuscripts from the hub and waits for a known title; the draft and its row's
        // time and channel line must be listed with it.
        hub().findViewById(R.id.myManuscriptLayout).performClick();
        MyManuscriptActivity mine = open(MyManuscriptActivity.class, next(app, MyManuscriptActivity.class));
        List<String> listed = shows(mine, "Council approves budget");
        assertNotNull("my manuscripts are not listed", listed);
        assertTrue("the first draft is not among all my manuscripts", listed.contains("Draft: winter fair"));
        assertTrue("the draft's row shows no time: " + listed, listed.contains("2026-12-12 15:00:00  |  频道：Home"));

        FastManuscriptDetailActivity detail = firstDraft(mine);
        // The detail's back and more controls must show their labels, not only icons.
        assertNotNull(shownText(detail.getWindow().getDecorView(), detail.getString(R.string.core_back)));
        assertNotNull(shownText(detail.getWindow().getDecorView(), detail.getString(R.string.string_more)));
        // Submitting needs the confirm popup too; the detail finishing means the server took it.
        operate(detail, "提交");
        choose("确定");
        assertNotNull("the submit was not taken", AppServer.await(() -> detail.isFinishing() ? true : null));

        // The reopened draft's flow record must list the submit step.
        operate(firstDraft(mine), "流转记录");
        assertNotNull("the flow record lacks the submit", shows(open(FastPassOnActivity.class,
                next(app, FastPassOnActivity.class)), "submit"));
    }

    /** Only the library manuscript's info screen, which no caller of the app opens, opens the viewer: its route. */
    @Test
    public void anAttachedPictureOpensInThePictureViewer() throws Exception {
        // The viewer reads its pictures from a bundle stored under item_data, holding one picture
        // whose URL is resolved against the server's base URL.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item_data", new ArrayList<>(Arrays.asList(new ImageModel(
                RetrofitManager.getInstance().getRetrofit().baseUrl().resolve("a.jpg").toString()))));
        RouterHelper.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();

        PicturesDetailsActivity viewer = open(PicturesDetailsActivity.class, next(app));

        // One picture gives one page; the info layout stays hidden, and the right-hand photo
        // button is not shown.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.mPager)).getAdapter().getCount());
        assertEquals(View.GONE, viewer.findViewById(R.id.mInfoLayout).getVisibility());
        assertNotNull("the viewer's back shows no word", shownText(viewer.getWindow().getDecorView(), viewer.getString(R.string.core_back)));
        assertTrue("a dead box shows beside the back", !viewer.findViewById(R.id.right_photo_btn).isShown());
    }

    /** No caller of the app opens the library manuscript's info screen (every create sends the fast bizType). */
    @Test
    public void aManuscriptIsSignedWithTheEditorsDepartmentOrTheOnePickedOnTheDepartmentScreen() throws Exception {
        AppServer.login();
        // The info screen is opened directly with an unsaved draft and mediaType 1.
        ManuscriptDraftEntity draft = new ManuscriptDraftEntity();
        draft.setTitle("Winter fair opens");
        ManuscriptInfoActivity info = open(ManuscriptInfoActivity.class, new Intent(app, ManuscriptInfoActivity.class)
                .putExtra("manuscriptInfo", draft).putExtra("mediaType", 1));
        // The editor's department is loaded and shown before any pick.
        assertNotNull("the editor's department is not shown", shows(info, "Town Desk"));

        // The department row becomes clickable only after loading. The department screen's result
        // is handed back by hand, as channelPicked does.
        AppServer.await(() -> info.findViewById(R.id.depNameTv).hasOnClickListeners() ? true : null);
        info.findViewById(R.id.depNameTv).performClick();
        ShadowActivity.IntentForResult toPick = AppServer.await(() -> shadowOf(info).getNextStartedActivityForResult());
        DepartmentSelectActivity departments = open(DepartmentSelectActivity.class, toPick.intent);
        tap(departments.getWindow().getDecorView(), "Parks Office");
        shadowOf(info).receiveResult(toPick.intent, shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());

        // The picked department replaces the editor's own.
        assertEquals("Parks Office", ((TextView) info.findViewById(R.id.depNameTv)).getText().toString());

        // saved as a draft: the server's success is shown and the screen leaves (another tap would keep another copy)
        ((TextView) info.findViewById(R.id.authorNameTv)).setText("Anna Lee");
        ((TextView) info.findViewById(R.id.editorNameTv)).setText("Ben");
        // Author and editor are filled before saving, since the save sends them along.
        info.findViewById(R.id.saveBtn).performClick();
        assertNotNull("the saved draft's success is shown as an error: " + ShadowToast.getTextOfLatestToast(),
                AppServer.await(() -> info.isFinishing() ? true : null));
        // The success toast is the server's message. The library then opened must list the saved
        // title.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertNotNull("the library that opens lists no manuscript", shows(open(CentralManuscriptLibraryActivity.class,
                next(app, CentralManuscriptLibraryActivity.class)), "Winter fair opens"));
    }

    @Test
    public void aSpecialUseManuscriptIsSavedForTheLesseePicked() throws Exception {
        AppServer.login();
        ManuscriptDraftEntity draft = new ManuscriptDraftEntity();
        draft.setTitle("Winter fair opens");
        ManuscriptInfoActivity info = open(ManuscriptInfoActivity.class, new Intent(app, ManuscriptInfoActivity.class)
                .putExtra("manuscriptInfo", draft).putExtra("mediaType", 1));
        assertNotNull("the editor's department is not shown", shows(info, "Town Desk"));
        ((TextView) info.findViewById(R.id.authorNameTv)).setText("Anna Lee");
        ((TextView) info.findViewById(R.id.editorNameTv)).setText("Ben");

        // Choosing special use offers lessees to pick; the save must go through once one is
        // tapped.
        info.findViewById(R.id.specialUseRb).performClick();
        assertNotNull("no lessee is offered to supply", shows(info, "Local News"));
        tap(info.getWindow().getDecorView(), "Local News");
        info.findViewById(R.id.saveBtn).performClick();

        assertNotNull("the special-use manuscript was not saved: " + ShadowToast.getTextOfLatestToast(),
                AppServer.await(() -> info.isFinishing() ? true : null));
    }

    /** The manuscript's file pick screen, turned with the device while the system's picker is open, keeps the file picked there. */
    @Test
    public void aFilePickedWhileThePickScreenWasTurnedIsKeptForTheScreenThatOpenedIt() throws Exception {
        // FileSelectManager is a singleton whose selection would carry over from other tests, so
        // it is cleared and capped at one file.
        FileSelectManager.getInstance().getSelectedFiles().clear();
        FileSelectManager.getInstance().setMaxCount(1);
        ActivityController<FilePickActivity> pick = Robolectric.buildActivity(FilePickActivity.class, new Intent(app, FilePickActivity.class)).setup();
        // The request code the first instance used for the system picker.
        int asked = AppServer.await(() -> shadowOf(pick.get()).getNextStartedActivityForResult()).requestCode;
        File brief = new File(app.getCacheDir(), "brief.txt");
        Files.write(brief.toPath(), "Stalls line the square.".getBytes(StandardCharsets.UTF_8));

        // recreate destroys and rebuilds the pick screen as a rotation does. The result is then
        // dispatched to the new instance's registry under the old code, which the registry
        // restores from saved state.
        pick.recreate();
        pick.get().getActivityResultRegistry().dispatchResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(brief)));
        shadowOf(Looper.getMainLooper()).idle();

        // The new instance must finish with RESULT_OK and leave exactly the picked file in the
        // shared selection.
        assertTrue("the pick screen stays open", pick.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick.get()).getResultCode());
        assertEquals(Collections.singletonList(brief), FileSelectManager.getInstance().getSelectedFiles());
    }

    /** The system's part: a recorder stopped before it took any sound throws, as MediaRecorder's stop says (Robolectric's never does). */
    @Implements(MediaRecorder.class)
    public static class SoundlessRecorder extends ShadowMediaRecorder {
        /**
         * Shadows MediaRecorder.stop for the test that names this class in its Config, so that
         * stopping always fails.
         */
        @Implementation
        @Override
        protected void stop() {
            // Every stop call throws, standing for a recording that took no sound.
            throw new RuntimeException("stop failed.");
        }
    }

    @Test
    @Config(shadows = SoundlessRecorder.class)
    public void aRecordingStoppedBeforeItTookAnySoundIsNotHandedOnAsAnAudio() throws Exception {
        ShadowChoreographer.setPaused(true); // the bars' endless animation draws only as the clock moves
        // Granted up front so the record screen can start recording without asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecordActivity record = open(AudioRecordActivity.class, new Intent(app, AudioRecordActivity.class));
        // The first click starts recording and the second stops it; the second stop throws through
        // SoundlessRecorder.
        record.findViewById(R.id.startRecordIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500); // the count's first steps of 200 ms

        record.findViewById(R.id.startRecordIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A started activity may exist, but it must not carry the recording's FILE_PATH.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("the empty recording was handed on", null, next == null ? null : next.getStringExtra("FILE_PATH"));
    }
}
