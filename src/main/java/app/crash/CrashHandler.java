/*
 * Process-wide uncaught-exception handler kept as a singleton. init stores a context, saves the
 * previous default handler and installs itself. On a crash, handleException shows a long toast
 * from a new thread that runs its own Looper. When that reports the crash as handled, the crashing
 * thread waits three seconds so the toast can appear, then kills the process.
 */
package app.crash;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dravator.xinhuasdk.R;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    public static CrashHandler INSTANCE = new CrashHandler();
    public Context mContext;

    // 系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {

        return INSTANCE;
    }

    /**
     * Must run before any crash for mContext to be set. Calling it twice would save this handler
     * as its own fallback.
     */
    public void init(Context context) {
        mContext = context;

        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // handleException returns false only for a null throwable, so the saved handler is used
        // only then. With no saved handler, even that case ends the process.
        if (!handleException(e) && mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(t, e);
        } else {
            try {
                // The pause gives the toast thread time to show its message before the process is
                // killed.
                Thread.sleep(3000L);
            } catch (InterruptedException e1) {
                Log.e(TAG, "error : ", e1);
            }
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }


    /**
     * 自定义错误处理
     *
     * @param ex ex Exception
     * @return true:如果处理了该异常信息;否则返回false.
     */
    public final boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // A Toast needs a Looper on the calling thread, so the helper thread prepares one. loop()
        // then keeps that thread alive so the toast can be displayed.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(mContext, R.string.make_mistakes, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
        return true;
    }
}
