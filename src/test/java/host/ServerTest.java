package host;

import android.app.Application;

import org.junit.After;
import org.junit.Before;

/** A job test against the content server: AppServer started before each test and stopped after it. */
public abstract class ServerTest {

    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = AppServer.start();
    }

    @After
    public void stopServer() throws Exception {
        AppServer.stop();
    }
}
