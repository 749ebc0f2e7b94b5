package app.media;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The build's manifest and resource table load, and a class of the app shows its toast through them. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void showsTheTextAsALongToast() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("net.dravator.xy001", context.getPackageName());
        assertEquals("xy001", context.getString(context.getApplicationInfo().labelRes));

        ToastUtil.showToast(context, "saved");

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
