package com.dravator.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.certification.activity.AuthPermissionListActivity;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.certification.activity.RegisterCertificationActivity;
import com.dravator.modle_media_certification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/**
 * Jobs I6 and D8 (an application to become a media account is this certification): a person's certification, from the
 * form through the permissions to the state "under review"; a form with an empty field stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    @Test
    public void aPersonsApplicationIsUnderReview() throws Exception {
        AppServer.login();
        MCertificationActivity form = Robolectric.buildActivity(MCertificationActivity.class, new Intent(app, MCertificationActivity.class)
                .putExtra("authenticate_type", 2).putExtra("title", "Personal")).setup().get();
        LinearLayout fields = form.findViewById(R.id.form_container);
        String[] values = {"Town Cats", "Photos of the town's cats", "Anna Lee", "110101199003070011", AppServer.PHONE};
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        form.findViewById(R.id.tv_next).performClick();

        AuthPermissionListActivity permissions = Robolectric.buildActivity(AuthPermissionListActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ((CheckBox) ((LinearLayout) permissions.findViewById(R.id.permission_container)).getChildAt(0)).setChecked(true);
        permissions.findViewById(R.id.tv_submit).performClick();
        assertNotNull("the application was not sent", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return permissions.popup.isShowing() ? permissions.popup : null;
        }));

        RegisterCertificationActivity state = Robolectric.buildActivity(RegisterCertificationActivity.class).setup().get();
        TextView status = state.findViewById(R.id.tv_status);
        String reviewing = app.getString(R.string.mc_state_reviewing);
        assertEquals(reviewing, AppServer.await(() -> reviewing.equals(status.getText().toString()) ? reviewing : null));
    }

    @Test
    public void aFormWithAnEmptyFieldNamesItAndGoesNoFurther() throws Exception {
        MCertificationActivity form = Robolectric.buildActivity(MCertificationActivity.class, new Intent(app, MCertificationActivity.class)
                .putExtra("authenticate_type", 1).putExtra("title", "Company")).setup().get();
        LinearLayout fields = form.findViewById(R.id.form_container);
        ((EditText) fields.getChildAt(0)).setText("Mill Lane Bakery");

        form.findViewById(R.id.tv_next).performClick();

        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(((EditText) fields.getChildAt(1)).getHint().toString(), ShadowToast.getTextOfLatestToast());
    }
}
