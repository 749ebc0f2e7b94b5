package net.dravator.gyqmp;

import static host.Screens.next;
import static host.Screens.shownText;
import static host.Screens.shownWithSize;
import static host.Screens.tap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.main.activity.NewsActivity;

import com.dravator.politics.gy.R;

import net.dravator.gyqmp.ui.activity.GyQmpMyPoliticsActivity;
import net.dravator.gyqmp.ui.activity.GyQmpQuestionSubmitActivity;
import net.dravator.gyqmp.ui.activity.GyQmpSelectValueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/**
 * Job F5: a citizen's question to the mayor, sent from the politics page's report icon (the page that a link channel
 * opens), its unit, kinds and place picked on the form, then among "my politics" (a screen that no app code opens).
 */
@RunWith(RobolectricTestRunner.class)
public class GyQmpJobsTest extends ServerTest {

    /** Opens a field's list of values and picks one, as the value screen hands it back. */
    private static void pick(GyQmpQuestionSubmitActivity form, int field, String value) throws InterruptedException {
        form.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = AppServer.await(() -> shadowOf(form).getNextStartedActivityForResult());
        assertNotNull("no values offered", request);
        GyQmpSelectValueActivity values = Robolectric.buildActivity(GyQmpSelectValueActivity.class, request.intent).setup().get();
        tap(values.getWindow().getDecorView(), value);
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(values).getResultIntent());
    }

    @Test
    public void aSubmittedQuestionIsAmongMyPolitics() throws Exception {
        AppServer.login();
        RouteTables.register();
        ParseUrl.Companion.parseInnerModule(app, "innerModule:19"); // a link channel to the mayor's politics
        NewsActivity page = Robolectric.buildActivity(NewsActivity.class, next(app, NewsActivity.class)).setup().get();
        // the report icon shows its word
        View icon = AppServer.await(() -> shownText(page.getWindow().getDecorView(), page.getString(R.string.share_report)));
        assertNotNull("no report icon", icon);
        assertTrue(shownWithSize(page.getWindow().getDecorView(), page.getString(R.string.share_report)));
        // the title bar's buttons say what they do (its back is hidden on the channel's page, its word too)
        View bar = page.findViewById(R.id.rlTitleBar);
        assertTrue(shownWithSize(bar, page.getString(R.string.mine)) && shownWithSize(bar, page.getString(R.string.service_search)));
        assertFalse(shownWithSize(bar, page.getString(R.string.core_back)));
        icon.performClick();
        GyQmpQuestionSubmitActivity form = Robolectric.buildActivity(GyQmpQuestionSubmitActivity.class,
                next(app, GyQmpQuestionSubmitActivity.class)).setup().get();
        AppServer.settle(); // the form has loaded its lists
        assertTrue("the address clear shows no word", shownWithSize(form.getWindow().getDecorView(), form.getString(R.string.me_clear)));

        form.findViewById(R.id.tvAcceptUnit).performClick();
        tap(form.findViewById(R.id.pickerView), "Town Hall");
        tap(form.findViewById(R.id.pickerView), "Roads Office");
        pick(form, R.id.tvMessageType, "Complaint");
        pick(form, R.id.tvMessageField, "Roads");
        pick(form, R.id.tvDistrictCounty, "Old Town");
        pick(form, R.id.tvUserType, "Resident");
        ((EditText) form.findViewById(R.id.etTitle)).setText("Broken bench in Elm Park");
        ((EditText) form.findViewById(R.id.etContent)).setText("The bench by the pond has lost two boards.");
        ((EditText) form.findViewById(R.id.etAddress)).setText("Elm Park");
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        ((EditText) form.findViewById(R.id.etIdentityNumber)).setText("110101199003070011");
        form.findViewById(R.id.btnSubmit).performClick();

        assertNotNull("the form stayed open", AppServer.await(() -> form.isFinishing() ? form : null));
        GyQmpMyPoliticsActivity mine = Robolectric.buildActivity(GyQmpMyPoliticsActivity.class).setup().get();
        assertNotNull("the question is not among mine", AppServer.await(() -> shownText(mine.getWindow().getDecorView(), "Broken bench in Elm Park")));
        // the title bar's icon-only back (TitleBar) says what it does and goes back
        assertTrue(shownWithSize(mine.getWindow().getDecorView(), mine.getString(R.string.core_back)));
        tap(mine.getWindow().getDecorView(), mine.getString(R.string.core_back));
        assertTrue(mine.isFinishing());
    }
}
