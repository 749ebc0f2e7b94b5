package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/**
 * The start command (README): starts the content server's replacement, lets Robolectric create BasicApplication,
 * launches SplashActivity as the launcher does, accepts the privacy popup as a user would and follows the app from
 * screen to screen, printing each screen's visible texts and writing its screenshot to target/screens/. A second
 * launch, with the consent stored, follows the start again. Not a test of its own: run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = AppServer.start();
        try {
            RouteTables.register();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, SplashActivity.class);

            System.out.println("== first start");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            settle();
            show("1-splash", splash);
            if (splash.privacyPopup != null) {
                List<String> texts = new ArrayList<>();
                collectTexts(splash.privacyPopup.getContentView(), texts);
                System.out.println("-- privacy popup: " + texts);
                splash.privacyPopup.findViewById(R.id.btn_ok).performClick();
            }
            follow(app, "1");

            System.out.println("== second start, consent stored");
            SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            settle();
            show("2-splash", again);
            follow(app, "2");
        } finally {
            AppServer.stop();
        }
    }

    /** Starts each screen that the one before asked for, as the system would, until none is asked for. */
    private void follow(Application app, String run) throws Exception {
        for (int i = 1; i <= 6; i++) {
            Intent next = null;
            for (int wait = 0; wait < 3 && (next == null || next.getComponent() == null); wait++) {
                settle();
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            show(run + "-" + i + "-" + type.getSimpleName(), activity);
        }
    }

    /** Lets the main looper, its timers (4 s of the app's clock) and the background requests finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("-- " + name + " (" + activity.getClass().getName() + "): " + texts);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
