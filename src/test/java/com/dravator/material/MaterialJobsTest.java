/*
 * Checks the material flow: a Pai connected to an activity and a picture uploaded with a note both
 * end up in that activity's material list. Both tests reach the material list through
 * winterMaterial, which builds the activity chooser with no intent, picks "Photos of winter" and
 * opens the material screen it starts. rowShowing waits for a list to show a text and then returns
 * its first row. The Pai test borrows the Pai form from other job tests, sends the choice back to
 * it as an activity result, then follows the material row to its detail and to the video player,
 * whose address is fetched over HTTP. The picture test answers the gallery by calling
 * onActivityResult directly.
 */
package com.dravator.material;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.dravator.basic.subscribe.SubscribeJobsTest;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;
import com.dravator.material.activity.ActivityChooseActivity;
import com.dravator.material.activity.MaterialActivity;
import com.dravator.material.activity.MaterialDetailActivity;
import com.dravator.material.activity.MaterialUploadActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.rmcb.work.WorkJobsTest;
import com.dravator.rmcb.work.activity.VideoSingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import host.AppServer;
import host.Screens;
import host.ServerTest;

/**
 * Job I7: the Pai form connects its Pai to an activity chosen from the activity list, and the published Pai is sent as
 * that activity's material; a picture with a note sent on the material screens is among the activity's material.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest extends ServerTest {

    /** The list's first row once it shows the text. */
    private static View rowShowing(Activity screen, String text) throws InterruptedException {
        // Every screen used here keeps its list under the id recycler_view.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Returns the first row and not the row holding the text, so callers rely on the wanted
        // item being listed first.
        return AppServer.await(() -> Screens.texts(list).contains(text) ? list.getChildAt(0) : null);
    }

    /** The material screens have no caller in the app: the activity list is opened by its route's class, bare. */
    private MaterialActivity winterMaterial() throws InterruptedException {
        // Built without an intent, as the material screens have no caller.
        ActivityChooseActivity choose = Robolectric.buildActivity(ActivityChooseActivity.class).setup().get();
        View activity = rowShowing(choose, "Photos of winter");
        assertNotNull("no activity offered", activity);
        activity.performClick();
        // Picking a row here starts the material screen, which is built from that started intent.
        return Robolectric.buildActivity(MaterialActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPaiConnectedToAnActivityIsSentAsItsMaterial() throws Exception {
        // Helpers from the other job tests set up the routes and open the Pai form.
        VideoAndLiveJobsTest.routeIn();
        ShortVideoCommitActivity form = SubscribeJobsTest.paiForm(app);

        View connect = form.findViewById(R.id.ll_connect_activity);
        assertTrue("the Pai form offers no activity", connect.isShown());
        connect.performClick();
        ShadowActivity.IntentForResult toChoose = AppServer.await(() -> shadowOf(form).getNextStartedActivityForResult());
        // The chooser is built from the intent the form sent, so it answers that request with a
        // result.
        ActivityChooseActivity choose = Robolectric.buildActivity(ActivityChooseActivity.class, toChoose.intent).setup().get();
        rowShowing(choose, "Photos of winter").performClick();
        // The chooser's own result code and intent are handed back to the form, as the system
        // would do when it finishes.
        shadowOf(form).receiveResult(toChoose.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("Photos of winter", ((TextView) form.findViewById(R.id.tv_connect_activity)).getText().toString());

        form.edFileName.setText("Snow on the roofs");
        form.tvSubmit.performClick();
        // The form closing is taken as the send being done.
        assertNotNull("the Pai was not sent", AppServer.await(() -> form.isFinishing() ? true : null));
        // the Pai is a video among the activity's material; sent without a cover, its detail shows the video cover and plays it
        MaterialActivity material = winterMaterial();
        // The new Pai's name must be at the top of the list.
        View row = rowShowing(material, "Snow on the roofs");
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains(app.getString(R.string.material_type_video)));
        row.performClick();
        // The row's tap starts the detail screen.
        MaterialDetailActivity detail = Robolectric.buildActivity(MaterialDetailActivity.class, shadowOf(material).getNextStartedActivity()).setup().get();
        ImageView shown = detail.findViewById(R.id.iv_picture);
        assertNotNull("the video shows an empty box", shown.getDrawable());
        assertTrue("no play mark on the video", Screens.shownWithSize(detail.getWindow().getDecorView(), app.getString(R.string.media_play)));
        shown.performClick();
        // The player's intent must carry a videoUrl; the request below reads the same extra.
        Intent player = Screens.next(app, VideoSingleActivity.class);
        assertNotNull("the video does not play", player == null ? null : player.getStringExtra("videoUrl"));
        // The address is fetched with a plain OkHttp call, and the body must match the expected
        // bytes exactly.
        try (okhttp3.Response video = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(player.getStringExtra("videoUrl")).build()).execute()) {
            assertArrayEquals("the video's address does not serve its bytes", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, video.body().bytes());
        }
    }

    @Test
    public void aPictureSentToAnActivityIsAmongItsMaterial() throws Exception {
        // Logs in here, since winterMaterial does not.
        AppServer.login();
        MaterialActivity material = winterMaterial();

        // The title bar's right button starts the upload screen for a result.
        material.findViewById(R.id.right_tv).performClick();
        ShadowActivity.IntentForResult toUpload = shadowOf(material).getNextStartedActivityForResult();
        MaterialUploadActivity upload = Robolectric.buildActivity(MaterialUploadActivity.class, toUpload.intent).setup().get();
        File picture = new File(app.getCacheDir(), "snow.png");
        // A small file in the cache gives the chosen picture a real path.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        assertTrue("the picture box shows no word", Screens.shownWithSize(upload.getWindow().getDecorView(), app.getString(R.string.material_add_picture)));
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(picture.getPath());
        chosen.setMimeType("image/png");
        // the gallery's answer (its screen needs an image engine that the app doesn't give it)
        upload.onActivityResult(2002, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(chosen))));
        ((EditText) upload.findViewById(R.id.et_info)).setText("Snow on the bridge");
        upload.findViewById(R.id.tv_submit).performClick();

        // The upload screen closing is taken as the upload being done.
        assertNotNull("the upload screen stayed open", AppServer.await(() -> upload.isFinishing() ? upload : null));
        // The material screen is handed the result it asked for, as it would get when the upload
        // screen closes.
        shadowOf(material).receiveResult(toUpload.intent, Activity.RESULT_OK, new Intent());
        View row = rowShowing(material, "Snow on the bridge");
        assertNotNull("the material is not listed", row);
        row.performClick();
        ImageView shown = Robolectric.buildActivity(MaterialDetailActivity.class, shadowOf(material).getNextStartedActivity())
                .setup().get().findViewById(R.id.iv_picture);
        // Each try idles the main looper so the image loader's posted work runs, until the picture
        // is drawn as a bitmap.
        assertNotNull("the material's picture never came", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shown.getDrawable() instanceof BitmapDrawable ? true : null;
        }));
    }
}
