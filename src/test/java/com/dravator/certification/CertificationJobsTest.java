/*
 * Drives the certification screens under Robolectric against the test server, reaching each one
 * the way a user would: log in, parse the media certification's inner-module link, build the state
 * screen, tap "apply", then tap the kind's row. Each later screen is built from the intent its
 * predecessor started, taken with Screens.next, so the tests follow the app's own navigation and
 * not hand-made intents. The government kind must copy a template link and upload a letter before
 * its form opens. A fully filled personal form passes the permissions screen and comes back as
 * under review. A company form with an empty second field shows that field's hint and starts
 * nothing.
 */
package com.dravator.certification;

import static host.Screens.next;
import static host.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.certification.activity.AuthGroupActivity;
import com.dravator.certification.activity.AuthPermissionListActivity;
import com.dravator.certification.activity.LetterOfResidenceActivity;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.certification.activity.RegisterCertificationActivity;
import com.dravator.modle_media_certification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import java.time.Duration;

import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;

/**
 * Jobs I6 and D8 (an application to become a media account is this certification): a person's certification, from the
 * state screen's "apply" and the kind's row through the form and the permissions, whose popup leads back to the state
 * screen, now "under review"; a form with an empty field stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest extends ServerTest {

    /**
     * Runs before each test, ahead of the link parsing and screen lookups that the tests do.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /**
     * The form of the picked kind, reached as a user reaches it: the media certification's link (a link channel's
     * inner module 16), its state screen's "apply", the kind's row.
     */
    private MCertificationActivity form(String kind) throws Exception {
        // The kind's row tap starts the form, so its intent is the next one for
        // MCertificationActivity.
        kind(kind);
        return Robolectric.buildActivity(MCertificationActivity.class, next(app, MCertificationActivity.class)).setup().get();
    }

    /** The kind's row tapped on the kinds screen, reached from the media certification's link and "apply". */
    private void kind(String kind) throws Exception {
        // Logging in comes before the link is parsed, so the state screen is reached as a
        // signed-in user.
        AppServer.login();
        ParseUrl.Companion.parseInnerModule(app, "innerModule:16");
        // Parsing the link is expected to have started the state screen; its intent is turned into
        // a live activity here.
        RegisterCertificationActivity state = Robolectric.buildActivity(RegisterCertificationActivity.class,
                next(app, RegisterCertificationActivity.class)).setup().get();
        assertTrue("the title bar's back (work_title_bar) shows no word", showsBack(state));
        // The "apply" button is found by its shown text inside the whole window.
        tap(state.getWindow().getDecorView(), app.getString(R.string.mc_apply));
        // Tapping the kind's row here leaves the next screen to the caller, since the government
        // kind goes to the letter screen and the others go to the form.
        AuthGroupActivity kinds = Robolectric.buildActivity(AuthGroupActivity.class, next(app, AuthGroupActivity.class)).setup().get();
        tap(kinds.getWindow().getDecorView(), kind);
    }

    @Test
    public void aGovernmentsLetterTemplateLinkIsCopiedAndItsLetterUploadedBeforeTheForm() throws Exception {
        // Uses kind, not form, because this kind's row opens the letter screen first.
        kind(app.getString(R.string.mc_type_government));
        LetterOfResidenceActivity letter = Robolectric.buildActivity(LetterOfResidenceActivity.class,
                next(app, LetterOfResidenceActivity.class)).setup().get();
        AppServer.settle(); // the template's link has come

        // The link's colour and its click are checked only after the settle above, once the
        // template's link has come.
        TextView link = letter.findViewById(R.id.tv_copy_download_link);
        assertEquals("the link is greyed", ContextCompat.getColor(app, R.color.color_F54D42), link.getCurrentTextColor());
        link.performClick();
        assertEquals(app.getString(R.string.mc_copy_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is checked only by its ending, the template's file name.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("missive-template.jpg"));

        // Drains every intent started for a result so far, so the next one read is the camera's.
        while (shadowOf(letter).getNextStartedActivityForResult() != null) {
            // the screens opened on the way here
        }
        shadowOf(Looper.getMainLooper()).idle(); // the screen takes the next tap (its clicks are debounced)
        letter.findViewById(R.id.tv_official_photo).performClick();
        // The photo's click starts its picker for a result; that request is read back here so the
        // answer can be sent to it.
        ShadowActivity.IntentForResult camera = AppServer.await(() -> shadowOf(letter).getNextStartedActivityForResult());
        // A small file in the cache gives the picked picture a real path to upload.
        File picture = new File(app.getCacheDir(), "letter.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia taken = new LocalMedia();
        taken.setPath(picture.getPath());
        taken.setMimeType("image/png");
        // the camera's answer (no camera here)
        shadowOf(letter).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(taken))));
        // missiveId turns non-null once the upload is done; if it stays null, the failure message
        // carries the latest toast.
        assertNotNull("the letter was not uploaded: " + ShadowToast.getTextOfLatestToast(), AppServer.await(() -> letter.missiveId));

        shadowOf(Looper.getMainLooper()).idle();
        // The delete word shows only once a photo is in place.
        assertTrue("the letter photo's delete shows no word", Screens.shownWithSize(letter.getWindow().getDecorView(), app.getString(R.string.me_delete)));
        letter.findViewById(R.id.tv_btn).performClick();
        // The letter screen's button hands the uploaded letter's id to the form under
        // "missive_id".
        assertEquals(letter.missiveId, next(app, MCertificationActivity.class).getStringExtra("missive_id"));
    }

    @Test
    public void aPersonsApplicationIsUnderReview() throws Exception {
        MCertificationActivity form = form(app.getString(R.string.mc_type_personal));
        LinearLayout fields = form.findViewById(R.id.form_container);
        // The values fill the form's fields in the order of the container's children; the last one
        // is the test server's phone.
        String[] values = {"Town Cats", "Photos of the town's cats", "Anna Lee", "110101199003070011", AppServer.PHONE};
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        form.findViewById(R.id.tv_next).performClick();

        AuthPermissionListActivity permissions = Robolectric.buildActivity(AuthPermissionListActivity.class,
                next(app, AuthPermissionListActivity.class)).setup().get();
        ((CheckBox) ((LinearLayout) permissions.findViewById(R.id.permission_container)).getChildAt(0)).setChecked(true);
        permissions.findViewById(R.id.tv_submit).performClick();
        // Each try idles the main looper for 100 ms so the send can finish and its popup can show;
        // the popup is returned once it shows.
        assertNotNull("the application was not sent", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return permissions.popup.isShowing() ? permissions.popup : null;
        }));
        // The popup's positive button leads back to the state screen.
        permissions.popup.findViewById(R.id.tv_positive).performClick();

        RegisterCertificationActivity state = Robolectric.buildActivity(RegisterCertificationActivity.class,
                next(app, RegisterCertificationActivity.class)).setup().get();
        TextView status = state.findViewById(R.id.tv_status);
        String reviewing = app.getString(R.string.mc_state_reviewing);
        // The status loads after the screen is built, so the test waits until the text reads
        // "under review".
        assertEquals(reviewing, AppServer.await(() -> reviewing.equals(status.getText().toString()) ? reviewing : null));
    }

    @Test
    public void aFormWithAnEmptyFieldNamesItAndGoesNoFurther() throws Exception {
        MCertificationActivity form = form(app.getString(R.string.mc_type_company));
        LinearLayout fields = form.findViewById(R.id.form_container);
        ((EditText) fields.getChildAt(0)).setText("Mill Lane Bakery");

        form.findViewById(R.id.tv_next).performClick();

        // No screen was started, so the form stayed.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The form names the empty field by toasting that field's hint.
        assertEquals(((EditText) fields.getChildAt(1)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        // the form's back says so and leaves the form
        assertTrue(showsBack(form));
        form.findViewById(R.id.left_btn).performClick();
        assertTrue(form.isFinishing());
    }

    /** Whether the screen's back shows its word, with a size, over the button. */
    private static boolean showsBack(Activity screen) throws InterruptedException {
        // Checked inside await, so the check is repeated until layout has given the views their
        // widths.
        View back = screen.findViewById(R.id.left_btn);
        return AppServer.await(() -> {
            TextView word = Screens.shownText(screen.getWindow().getDecorView(), screen.getString(R.string.core_back));
            // True only when the back word is laid out with a non-zero width equal to the button's
            // width and the button is shown.
            return word != null && word.getWidth() > 0 && word.getWidth() == back.getWidth() && back.isShown() ? word : null;
        }) != null;
    }
}
