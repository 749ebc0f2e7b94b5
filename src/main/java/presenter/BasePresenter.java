/*
 * Runs logic requests, each named by a logic class inside a Bundle, either over AIDL through
 * ALogicService or directly by reflection, and turns the replies into calls on subclass hooks. The
 * constructor and onStart bind the service, and until onServiceConnected registers the reply
 * callback, requestData queues bundles in requestCache and sends them once bound. Each request is
 * also tracked in requestingList, which the reply path prunes by logic class name and destroy
 * cancels. Replies reach the main thread through ReplyCallback and are split by reply type. Shared
 * side effects run for user info, follow, collect and praise logics, then results go to
 * handleSuccessReply or handleError.
 */
package presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.local.InteractionCache;

import click.guard.LogUtil2;
import click.guard.ServiceUtils;

import statistics.StatisticsManager;

import ipc.SendRequestAidlInterface;

import advert.EditionChecks;

import app.dialog.ResponseData;

import auth.UserSession;

import org.greenrobot.eventbus.EventBus;

import app.callback.ResultCallback;

import logic.BaseLogic;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ipc.OnReplayAidlInterface;

/**
 * V is the view this presenter drives; mView is set in the constructor, attached in start and
 * cleared in destroy.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Identity hash code as a string; it is registered with the reply callback and stamped on
     * every outgoing bundle under "presenter" to tie requests to this instance.
     */
    private final String className = String.valueOf(System.identityHashCode(this));
    /**
     * True only after onServiceConnected has registered the callback; disconnect, destroy and a
     * stopped service reset it so the next request rebinds.
     */
    private boolean serviceBinded = false;
    public Context context;
    /**
     * Last bundle passed to requestWithoutIPC; both progress listeners and LogicCallback write
     * into it, so they report against the most recent in-process request.
     */
    private Bundle bundle;
    /**
     * 服务未绑定时暂存的请求，服务连接后依次发送
     */
    private List<Bundle> requestCache;
    private SendRequestAidlInterface sendRequestAidl;
    /**
     * Requests sent but not yet answered, created lazily; replies are dropped while it is null or
     * empty, and destroy sends a cancel for each entry.
     */
    public List<Bundle> requestingList;
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isDown;
    public int total = 0;

    public V mView;

    /**
     * Writes its first two arguments under the download size keys and the flag under
     * download_result in the shared bundle, then dispatches reply type 134 on the calling thread,
     * with no hop to the main thread.
     */
    public RetrofitManager.ProgressListener downloadProcessCallback = (progress, currentSize, totalSize) -> {
        bundle.putLong("download_currentSize", progress);
        bundle.putLong("download_totalSize", currentSize);
        bundle.putBoolean("download_result", totalSize);
        handleReply(134, bundle);
    };

    /**
     * Same as the download listener but under the upload keys and reply type 135, again handled
     * synchronously on whichever thread reports progress.
     */
    public RetrofitManager.UploadProgressListener uploadProcessCallback = (currentSize, totalSize, result) -> {
        bundle.putLong("upload_currentSize", currentSize);
        bundle.putLong("upload_totalSize", totalSize);
        bundle.putBoolean("upload_result", result);
        handleReply(135, bundle);
    };

    /**
     * Both the binder callback and the connection hold the presenter only weakly, so the service
     * side cannot keep a finished presenter alive.
     */
    private final OnReplayAidlInterface onReplayAidlInterface = new ReplyCallback(this);
    private final ServiceConnection connection = new BasePresenter.PresenterServiceConnection(this);

    /**
     * Binder stub the service calls with (type, bundle) replies; it forwards them to the presenter
     * on the main thread.
     */
    public static class ReplyCallback extends OnReplayAidlInterface.Stub {
        public final WeakReference<BasePresenter<?>> presenterRef;

        public ReplyCallback(BasePresenter<?> presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void notifyReplay(final int type, final Bundle bundle) {
            if (bundle == null) {
                return;
            }
            // 切换到主线程处理回复
            Observable.create((ObservableOnSubscribe<Bundle>) emitter -> {
                dispatchBundle(bundle, emitter);
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bundle>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Bundle t) {
                            BasePresenter<?> presenter = presenterRef.get();
                            // Presenter already collected, so the reply has no receiver and is
                            // dropped.
                            if (presenter == null) {
                                return;
                            }
                            presenter.handleReply(type, t);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        /**
         * Emits the bundle once without calling onComplete; the subscriber only acts in onNext.
         */
        public static void dispatchBundle(final Bundle bundle, ObservableEmitter<Bundle> emitter) throws Exception {
            emitter.onNext(bundle);
        }
    }

    /**
     * Binds the AIDL interface, registers for replies and sends queued requests once the service
     * is up.
     */
    public static class PresenterServiceConnection implements ServiceConnection {

        public final WeakReference<BasePresenter<?>> presenterRef;

        public PresenterServiceConnection(BasePresenter<?> presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BasePresenter<?> presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            try {
                // A second connect while already bound is ignored, so the cache is not sent twice.
                if (presenter.serviceBinded) {
                    return;
                }
                LogUtil2.error("onServiceConnected");
                presenter.sendRequestAidl = SendRequestAidlInterface.Stub.asInterface(service);
                // The callback is registered before serviceBinded is set and before the queued
                // requests go out, so their replies already have a destination.
                presenter.sendRequestAidl.requestWithCallback(presenter.onReplayAidlInterface, presenter.className);
                presenter.serviceBinded = true;
                // Sends every queued bundle in insertion order as a normal request; if
                // registration above threw, the catch skips this and serviceBinded stays false.
                for (Bundle bundle : presenter.requestCache) {
                    presenter.sendRequest(bundle, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BasePresenter<?> presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            try {
                LogUtil2.error("onServiceDisconnected");
                // Clearing the flag makes the next requestData queue its bundle and call onStart
                // to bind again.
                presenter.serviceBinded = false;
                // Unregistering through a dead binder can raise RemoteException, which is only
                // printed.
                presenter.sendRequestAidl.unregisterCallback(presenter.onReplayAidlInterface);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires sendRequestAidl to be set; it stamps the presenter id and the cancel flag onto the
     * same bundle object before sending, and a remote failure is only logged, leaving the request
     * in requestingList.
     */
    private void sendRequest(Bundle bundle, boolean isCancelRequest) {
        try {
            bundle.putString("presenter", className);
            bundle.putBoolean("is_cancel_request", isCancelRequest);//false执行请求，true取消请求
            sendRequestAidl.sendBundle(bundle);
        } catch (RemoteException e) {
            LogUtil2.error(TAG + " send msg to remote process exception");
        }
    }

   /**
    * requestCache is created before onStart runs because onServiceConnected iterates it; onStart
    * binds right away if a context was given.
    */
   public BasePresenter(Context context, V view) {
        this.context = context;
        this.requestCache = new ArrayList<>();
        this.mView = view;
        onStart();
    }


    /**
     * Attaches this presenter to the view, then calls onStart, which binds only when not yet
     * bound.
     */
    @Override
    public void start() {
        if (mView != null)
            mView.setPresenter(this);
        onStart();
    }

    /**
     * Unregisters the reply callback first so no replies arrive mid-teardown, then resends each
     * in-flight bundle with the cancel flag true. The bundle still carries its request_logic, so
     * the service can match it. All steps share one try block, so an exception from any step skips
     * the ones after it.
     */
    @Override
    public void destroy() {
        try {
            if (sendRequestAidl != null)
                sendRequestAidl.unregisterCallback(onReplayAidlInterface);
            if (requestingList != null && !requestingList.isEmpty()) {
                for (Bundle bundle : requestingList) {
                    if (sendRequestAidl != null)
                        sendRequest(bundle, true);
                }
                requestingList.clear();
            }
            context.unbindService(connection);
            serviceBinded = false;
            requestCache.clear();
            // With context null, later replies return early in handleReply and onStart no longer
            // binds.
            context = null;
            mView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares a reply tag with a class's fully qualified name, case-sensitively; a null requestId
     * never matches a class name.
     */
    public boolean equalClass(String requestId, Class clazz) {
        String clazz1 = clazz.getName();
        return TextUtils.equals(requestId, clazz1);
    }

    public int getTotal() {
        return total;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * Binds only when not bound and a context exists, so calls after destroy do nothing.
     */
    public void onStart() {
        // 绑定服务
        if (!serviceBinded && context != null) {
            // bind service
            Intent intent = new Intent();
            intent.setClass(context, ALogicService.class);
            LogUtil2.error("process id " + Process.myPid());
            // The current process id becomes an intent category, e.g. pid 4321 adds category
            // "4321".
            intent.addCategory(String.valueOf(Process.myPid()));
            // BIND_AUTO_CREATE starts the service if needed; onServiceConnected arrives later on
            // the main thread, not inside this call.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Sends a request carrying only the logic class name and no parameters.
     */
    public void request(Class request) {
        request(null, null, request);
    }

    /**
     * Parameters go under "logic_param_key", the key the reply path reads them back from.
     */
    public <P extends Parcelable> void request(P params, Class request) {
        request(params, "logic_param_key", request);
    }

    /**
     * Null params or an empty key leave the parameter out; the fully qualified class name under
     * "request_logic" is what replies are matched by.
     */
    private <P extends Parcelable> void request(P params, String paramKey, Class request) {
        Bundle bundle = new Bundle();
        if (params != null && !TextUtils.isEmpty(paramKey))
            bundle.putParcelable(paramKey, params);
        bundle.putString("request_logic", request.getName());
        requestData(bundle);
    }

    /**
     * The bundle is always recorded as in flight first. If the service is unbound or not running,
     * it is queued and a rebind is started. For example, after the service process dies,
     * isServiceRunning fails, the bundle goes to requestCache, and onServiceConnected sends it.
     * Resetting serviceBinded lets that callback's guard pass.
     */
    public void requestData(Bundle bundle) {
        if (requestingList == null) {
            requestingList = new ArrayList<>();
        }
        requestingList.add(bundle);

        if (!serviceBinded || !ServiceUtils.isServiceRunning(context, ALogicService.class.getName())) {
            requestCache.add(bundle);
            serviceBinded = false;
            onStart();
        } else {
            sendRequest(bundle, false);
        }
    }

    /**
     * Runs the logic in this process instead of over IPC, keeping the bundle for the progress
     * listeners and LogicCallback.
     */
    public void requestWithoutIPC(Bundle bundle) {
        try {
            this.bundle = bundle;
            // Parcelable parameters inside the bundle need this class loader to be read back.
            bundle.setClassLoader(getClass().getClassLoader());
            // The named class must have a (Context, RemoteCallbackList, Bundle) constructor and
            // extend BaseLogic; otherwise the catch reports a 500 error tagged with this
            // presenter's class name.
            Class clazz = Class.forName(bundle.getString("request_logic"));
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);
            constructor.setAccessible(true);
            // The logic replies through this presenter's own reply callback, as over IPC.
            RemoteCallbackList<OnReplayAidlInterface> callbacks = new RemoteCallbackList<>();
            // The cookie is className, the same identity used over IPC.
            callbacks.register(onReplayAidlInterface, className);
            BaseLogic logic = (BaseLogic) constructor.newInstance(context, callbacks, bundle);
            logic.setDownloadProcessCallback(downloadProcessCallback);
            logic.setUploadProcessCallback(uploadProcessCallback);
            // A bundle flagged as a cancel builds a fresh logic instance and calls cancelTask on
            // it instead of running it.
            boolean cancelTask = bundle.getBoolean("is_cancel_request");
            if (cancelTask) { // 取消任务
                logic.cancelTask();
            } else { // 执行
                // handleReply drops a reply whose request is not in flight.
                if (requestingList == null) {
                    requestingList = new ArrayList<>();
                }
                // Recorded before invokeLogic so a reply delivered synchronously still finds its
                // request in flight.
                requestingList.add(bundle);
                logic.invokeLogic();
            }
        } catch (Exception e) {
            LogUtil2.error(TAG + " run logic without IPC exception");
            handleError(false, getClass().getName(), 500, e.getMessage());
        }
    }

    /**
     * Inner callback that feeds a result into the shared bundle. onSuccess casts the result to
     * Parcelable, stores it as "ret", re-adds the bundle as in flight and replays it as reply type
     * 130. It depends on requestWithoutIPC having set the bundle first.
     */
    public class LogicCallback<T> implements ResultCallback<T> {

        @Override
        public void onStart2() {
        }

        @Override
        public void onSuccess(T t) {
            bundle.putParcelable("ret", (Parcelable) t);
            if (requestingList == null) {
                requestingList = new ArrayList<>();
            }
            requestingList.add(bundle);
            handleReply(130, bundle);
        }

        @Override
        public void onError2(Throwable e) {
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Reply types are read as follows: 130 is a final result, 131 is upload progress under
     * currentSize/totalSize, 133 is success and 132 is failure, and 134/135 are download and
     * upload progress from the listeners. The tag is the request's logic class name.
     */
    private void handleReply(int what, Bundle bundle) {
        // After destroy the context is null, so late replies are ignored here.
        if (context == null) return;
        bundle.setClassLoader(context.getClassLoader());
        String tag = bundle.getString("request_logic");
        switch (what) {
            case 130:
                handleReply(bundle);
                // Bundle keeps Object equality, so this removes a cached request only when the
                // reply is the same bundle object, as on the in-process path.
                requestCache.remove(bundle);
                break;
            case 131:
                long currentUpload = bundle.getLong("currentSize");
                long totalUpload = bundle.getLong("totalSize");
                handleOssProcess(tag, currentUpload, totalUpload);
                break;
            case 133:
                handleOssSuccess(tag);
                break;
            case 132:
                handleOssFailed(tag);
                break;
            case 134:
                long download_currentSize = bundle.getLong("download_currentSize");
                long download_totalSize = bundle.getLong("download_totalSize");
                boolean download_result = bundle.getBoolean("download_result");
                handleDownloadProcess(tag, download_currentSize, download_totalSize, download_result);
                break;
            case 135:
                long upload_currentSize = bundle.getLong("upload_currentSize");
                long upload_totalSize = bundle.getLong("upload_totalSize");
                boolean upload_result = bundle.getBoolean("upload_result");
                handleUploadProcess(tag, upload_currentSize, upload_totalSize, upload_result);
                break;
            default:
                LogUtil2.info(TAG + " handleMessage type default, nothing to do.");
                break;
        }
    }

    /**
     * Handles a final result: it checks that a request is pending, drops matching in-flight
     * entries, runs shared side effects by logic class, then routes to handleError or the typed
     * handleReply.
     */
    private void handleReply(Bundle bundle) {
        bundle.setClassLoader(context.getClassLoader());
        // Nothing in flight means the reply is stale, e.g. arriving after destroy cleared the
        // list, so it is dropped.
        if (requestingList == null || requestingList.isEmpty()) {
            return;
        }
        String tag = bundle.getString("request_logic");
        String error = bundle.getString("error");
        Parcelable params = bundle.getParcelable("logic_param_key");
        ResponseData result = bundle.getParcelable("ret");

        // Removes every in-flight entry for this logic name, ignoring case. With two concurrent
        // requests of the same logic, the first reply clears both, and the second reply is then
        // handled only while some other request keeps the list non-empty.
        for (Iterator<Bundle> iterator = requestingList.iterator(); iterator.hasNext(); ) {
            String requestId = iterator.next().getString("request_logic");
            if (requestId != null && requestId.equalsIgnoreCase(tag)) {
                iterator.remove();
            }
        }

        try {
            //更新用户信息
            if (TextUtils.equals(UserInfoLogic.class.getName(), tag)) {
                if (result != null && result._success) {
                    if (result instanceof UserInfoBean) {
                        if (((UserInfoBean) result).isSuccess()) {
                            String uid = EditionChecks.isEditionWOrX() ? ((UserInfoBean) result).getM2oId() : ((UserInfoBean) result).getId();
                            StatisticsManager.getInstance().setUserInfo(uid, ((UserInfoBean) result).getSexStr());
                        } else {
                            UserSession.getInstance().updateUserInfo(null);
                            EventBus.getDefault().post(new LoginSuccessEvent(null));
                        }
                    }
                } else {
                    UserSession.getInstance().updateUserInfo(null);
                    EventBus.getDefault().post(new LoginSuccessEvent(null));
                }
            }
            // The follow event is posted before the result is checked: 1 for follow, 0 for
            // unfollow. Params must be FollowMediaParams, since null params throw and land in the
            // catch below.
            if (TextUtils.equals(tag, FollowMediaLogic.class.getName())) {
                FollowMediaParams followMediaParams = ((FollowMediaParams) params);
                EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 1));
                if (result != null && result._success) {
                    AppDataBase.getInstance(context).mediaFollowDao().insert(new MediaFollowData(followMediaParams.getMediaId()));
                    // Only a successful follow records the media locally and posts the integral
                    // event with these fixed arguments.
                    EventBus.getDefault().post(new AddIntegralEvent(((FollowMediaParams) params).mediaId, 0, 100));
                }
            } else if (TextUtils.equals(tag, DelFollowMediaLogic.class.getName())) {
                FollowMediaParams followMediaParams = ((FollowMediaParams) params);
                EventBus.getDefault().post(new MediaFollowEvent(followMediaParams.getMediaId(), 0));
                if (result != null && result._success) {
                    AppDataBase.getInstance(context).mediaFollowDao().deleteByMediaId(followMediaParams.getMediaId());
                }
            }
            // 自媒体收藏变化，缓存稿件id
            if (TextUtils.equals(tag, MediaAddCollectLogic.class.getName())) {
                if (params instanceof MediaAddCollectParams)
                    InteractionCache.getInstance().add(InteractionCache.COLLECTED_SUB_NEWS, ((MediaAddCollectParams) params).getContentId());
            } else if (TextUtils.equals(tag, MediaDelCollectLogic.class.getName())) {
                if (params instanceof MediaAddCollectParams)
                    InteractionCache.getInstance().remove(InteractionCache.COLLECTED_SUB_NEWS, ((MediaAddCollectParams) params).getContentId());
            } else if (TextUtils.equals(tag, AddCollectLogic.class.getName())) {
                if (params instanceof AddCollectParams)
                    InteractionCache.getInstance().add(InteractionCache.COLLECTED_NEWS, ((AddCollectParams) params).getContentId());
            } else if (TextUtils.equals(tag, CancelCollectLogic.class.getName())) {
                if (params instanceof CancelCollectParams) {
                    // Ids arrive comma-separated, e.g. "12,34" splits to ["12","34"] and both are
                    // removed together.
                    String ids = ((CancelCollectParams) params).getContentIds();
                    String[] idArray = TextUtils.split(ids, ",");
                    InteractionCache.getInstance().removeAll(InteractionCache.COLLECTED_NEWS, Arrays.asList(idArray));
                }
            }
            // 自媒体增加点赞，缓存稿件id
            if (TextUtils.equals(tag, MediaAddPraiseLogic.class.getName())) {
                if (params instanceof AddPraiseParams)
                    InteractionCache.getInstance().add(InteractionCache.PRAISED_SUB_NEWS, ((AddPraiseParams) params).getContentId());
            } else if (TextUtils.equals(tag, MediaDelPraiseLogic.class.getName())) {
                if (params instanceof AddPraiseParams)
                    InteractionCache.getInstance().remove(InteractionCache.PRAISED_SUB_NEWS, ((AddPraiseParams) params).getContentId());
            } else if (TextUtils.equals(tag, NewsAddPraiseLogic.class.getName())) {
                if (params instanceof NewsAddPraiseParams)
                    InteractionCache.getInstance().add(InteractionCache.PRAISED_NEWS, ((NewsAddPraiseParams) params).getId());
            } else if (TextUtils.equals(tag, NewsCancelPraiseLogic.class.getName())) {
                if (params instanceof NewsAddPraiseParams)
                    InteractionCache.getInstance().remove(InteractionCache.PRAISED_NEWS, ((NewsAddPraiseParams) params).getId());
            }
            // A missing result is reported as code 500 with the server's error text, or the
            // default network error string when that is empty.
            if (result == null) {
                // 接口异常
                handleError(false, tag, 500, TextUtils.isEmpty(error) ? context.getString(R.string.network_request_error) : error);
            } else {
                handleReply(tag, result, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleError(false, getClass().getName(), 500, e.getMessage());
        }
    }

    /**
     * Progress and OSS hooks default to doing nothing; subclasses override the ones they need.
     */
    public void handleUploadProcess(String tag, long upload_currentSize, long upload_totalSize, boolean upload_result) {
    }

    public void handleDownloadProcess(String tag, long download_currentSize, long download_totalSize, boolean download_result) {
    }

    public void handleOssFailed(String tag) {
    }

    public void handleOssProcess(String tag, long currentUpload, long totalUpload) {
    }

    public void handleOssSuccess(String tag) {
    }

    /**
     * BaseResponse with _success false is a transport failure, except for the two add-praise
     * logics. Those still reach the success hook with the bean's id taken from params, e.g. a news
     * praise for id 7 gets id 7. Otherwise status 200 or 10404 counts as success, and other
     * statuses go to handleError with true. BaseResponse2 succeeds only on code 200. Any other
     * ResponseData type matches neither branch and is ignored.
     */
    public <T extends ResponseData, P extends Parcelable> void handleReply(String tag, T result, P params) {
        if (result instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) result;
            if (!baseResponse._success) {
                if (TextUtils.equals(tag, NewsAddPraiseLogic.class.getName())) {
                    NewsPraiseBean bean = (NewsPraiseBean) baseResponse;
                    bean.setId(((NewsAddPraiseParams) params).getId());
                    handleSuccessReply(tag, baseResponse, params);
                } else if (TextUtils.equals(tag, MediaAddPraiseLogic.class.getName())) {
                    NewsPraiseBean bean = (NewsPraiseBean) baseResponse;
                    bean.setId(((AddPraiseParams) params).getContentId());
                    handleSuccessReply(tag, baseResponse, params);
                } else {
                    // 服务器异常
                    handleError(false, tag, baseResponse._responseCode, baseResponse._response);
                }
                return;
            }
            // 请求成功
            if (baseResponse.status == 200 || baseResponse.status == 10404) {
                handleSuccessReply(tag, baseResponse, params);
            } else {
                handleError(true, tag, baseResponse.status, baseResponse.msg);
            }
        } else if (result instanceof BaseResponse2) {
            BaseResponse2 baseResponse = (BaseResponse2) result;
            if (!baseResponse._success) {
                // 服务器异常
                handleError(false, tag, baseResponse._responseCode, baseResponse._response);
                return;
            }
            // 请求成功
            if (baseResponse.code == 200) {
                handleSuccessReply(tag, baseResponse, params);
            } else {
                handleError(true, tag, baseResponse.code, baseResponse.message);
            }
        }
    }

    /**
     * Overload chosen by the static type of the result, so BaseResponse results come here and
     * BaseResponse2 results go to the next one; both default to doing nothing.
     */
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
    }

    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
