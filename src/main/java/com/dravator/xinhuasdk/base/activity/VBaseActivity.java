/*
 * Base activity that builds its content from the ViewBinding named in its generic type and runs a
 * fixed start-up sequence in onCreate. It first checks the app signature against a hash read
 * through DeviceUtils.getMetaData, optionally greys the window, sets up the swipe-back helper and
 * registers with the event bus. Then, if shouldInit allows, it inflates the binding, sets it as
 * content, binds ButterKnife, creates the empty/loading helper and calls initWidget and initData.
 * Any exception in that second part finishes the activity. Back presses go to fragments first,
 * then the fragment back stack, then scrollToFinishActivity.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.fragment.FragmentBackHandler;
import com.dravator.xinhuasdk.base.swipeback.SwipeBackLayout;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.SignatureHasher;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import nj.BaseActivityView;

import app.emptyload.EmptyLoadHelper;

import org.greenrobot.eventbus.ThreadMode;

import oj.SwipeBackable;
import oj.SwipeBackHelper;

import sj.SwipeBackConfig;

import ts.ToastUtils;

import vq.EventBus;
import vq.Subscribe;

public abstract class VBaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements BaseActivityView, SwipeBackable {

    public SwipeBackHelper loadingHelper;

    public VB binding;
    public Fragment currentFragment;
    public EmptyLoadHelper loadService;

    /**
     * Returns true when no PACKAGE_SIGNATURES meta-data value is set. Otherwise it hashes the
     * first signer's encoded certificate with SignatureHasher and compares it with that value. On
     * API levels above P the signer comes from signingInfo; on older levels it comes from the
     * signatures field. A failed package lookup counts as invalid.
     */
    private boolean isSignatureValid() {
        boolean valid = true;
        String signatureSha = DeviceUtils.getMetaData(this,
                "PACKAGE_SIGNATURES");
        if (!TextUtils.isEmpty(signatureSha)) {
            try {
                PackageManager localPackageManager = getPackageManager();
                PackageInfo packageInfo;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    packageInfo = localPackageManager.getPackageInfo(getPackageName(),PackageManager.GET_SIGNING_CERTIFICATES);
                    Signature[] signatureArr = packageInfo.signingInfo.getApkContentsSigners();
                    String sha = SignatureHasher.hash(signatureArr[0].toCharsString());
                    if (sha.equals(signatureSha)) {
                        return valid;
                    }
                    valid = false;
                } else {
                    packageInfo = localPackageManager.getPackageInfo(getPackageName(),PackageManager.GET_SIGNATURES);
                    Signature[] signatureArr = packageInfo.signatures;
                    String sha = SignatureHasher.hash(signatureArr[0].toCharsString());
                    if (sha.equals(signatureSha)) {
                        return valid;
                    }
                    valid = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                valid = false;

            }
        }

        return valid;
    }

    public final void checkSignature(){
        // finish() does not end onCreate, so the steps after checkSignature still run for an
        // activity that is already closing.
        if (!isSignatureValid()) {
            ToastUtils.show(getString(R.string.package_sign_error));
            HToast.show(getString(R.string.package_sign_error,getString(R.string.app_name)));
            finish();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkSignature();
        applyGrayscaleIfNeeded();
        initSwipeBackHelper();
        // Registration happens before inflation so events arrive from the start; onDestroy
        // unregisters under the same useEventBus test.
        registerEventBus();

        // Exceptions from inflation or the init hooks are printed, and the activity is finished.
        try {
            // When shouldInit returns false, the activity finishes without inflating anything and
            // the init hooks are skipped.
            if(shouldInit(getIntent().getExtras())){
                onPreInflate();
                // If no Binding type argument is found, this is null and setBindingContent throws
                // into the catch below, finishing the activity unless a subclass overrides it.
                binding = inflateBinding();
                setBindingContent();
                ButterKnife.bind(this);
                // 初始化 loadService
                loadService = createLoadService();

                initWidget(savedInstanceState);
                initData(savedInstanceState);
            }else{
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
        }
    }

    public final void applyGrayscaleIfNeeded() {
        // Grey is applied only when SwipeBackConfig reports enabled and shouldApplyGrayscale,
        // which returns true by default, agrees.
        if (SwipeBackConfig.getInstance().isEnabled()) {
            if (shouldApplyGrayscale()) {
                applyGrayscale();
            }
        }
    }

    public final void initSwipeBackHelper() {
        // Must exist before onPostCreate, getBackLayout and setBackEnable, which all dereference
        // loadingHelper.
        loadingHelper = new SwipeBackHelper(this);
        loadingHelper.onActivityCreate();
    }

    public final void registerEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 让整个Activity变灰
     */
    public void applyGrayscale() {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every colour to grey; set as the paint of a hardware layer on the
        // decor view, the filter covers the whole window.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    /**
     * 是否启用灰色效果
     */
    public boolean shouldApplyGrayscale() {
        return true;
    }

    /**
     * 是否可以进行初始化
     */
    public boolean shouldInit(Bundle extras) {
        return true;
    }


    /**
     * 所有相关操作在onPreInflate，  例如 拿到windows 做操作
     */
    public void onPreInflate() {

    }



    public EmptyLoadHelper createLoadService() {
        return EmptyLoadHelper.newBuilder()
                .target(this)
                .onReloadListener(new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // 重新加载的操作
                        VBaseActivity.this.onReload();
                    }
                })
                .build();
    }

    @SuppressWarnings("unchecked")
    public VB inflateBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Example: for a class declared as extends VBaseBizActivity<ActivityMainBinding,
        // MainPresenter>, the search returns ActivityMainBinding, whose static
        // inflate(LayoutInflater) is then invoked.
        Class<?> cls = findBindingClass(getClass());
        if (cls == null) {
            return null;
        }
        Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) method.invoke(null, getLayoutInflater());
    }


    /**
     * Walks up the superclass chain and, at each level, returns the first type argument that is a
     * concrete class whose name ends in Binding. Type variables are skipped, and reaching the top
     * of the chain yields null.
     */
    private Class<?> findBindingClass(Class<?> cls){
        if (cls == null) {
            return null;
        }
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type actualTypeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (actualTypeArgument instanceof Class && ((Class<?>)actualTypeArgument).getName().endsWith("Binding")) {
                    return (Class<?>) actualTypeArgument;
                }
            }
            return findBindingClass(cls.getSuperclass());
        }
        return findBindingClass(cls.getSuperclass());
    }



    public void onReload() {
        // hook
    }

    public void initWidget(Bundle savedInstanceState) {

    }

    public void initData(Bundle savedInstanceState) {

    }

    public void setBindingContent(){
        setContentView(binding.getRoot());
    }


    public boolean isBackPressed(){
        return true;
    }



    @Override
    public void onBackPressed() {
        // A fragment that consumes the press stops it here; when none does and isBackPressed
        // returns false, the press is ignored entirely.
        if (!FragmentBackHandler.handleBackPress(this)) {
            if(isBackPressed()){
                // 不存在要处理的Fragment，处理自己的逻辑，相当于super.onBackPressed();
                // 接着判断fragment管理器里是否还有fragment
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    // Activity 关闭 （注意：这里是管理fragment里的关闭）
                    scrollToFinishActivity();
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 是否可以使用Fragment
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadingHelper.onPostCreate();
    }

    /**
     * 获取SwipeBackLayout
     */
    @Override
    public SwipeBackLayout getBackLayout() {
        return loadingHelper.getSwipeBackLayout();
    }

    /**
     * 滚动退出Activity的界面，最后调用{@link #finish()}
     */
    @Override
    public void scrollToFinishActivity() {
        // Finishes at once with no scroll, including when it runs as the last step of back
        // handling.
        finish();

    }

    /**
     * 是否可以滑动返回
     */
    @Override
    public void setBackEnable(boolean enable) {
        getBackLayout().setEnableGesture(enable);
    }


    /**
     * 添加fragment
     */
    public void addFragment(int containerViewId, Fragment fragment, String tag) {
        // Skipped when the fragment is null or the activity is finishing; commitAllowingStateLoss
        // lets the commit go through after state is saved, but then the change may not be
        // restored.
        if (fragment != null && !isFinishing()) {
            // Records the fragment most recently passed to addFragment or replaceFragment.
            currentFragment = fragment;
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerViewId, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 替换fragment
     */
    public void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        if (fragment != null && !isFinishing()) {
            currentFragment = fragment;
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerViewId, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @SuppressWarnings("unused")
    public Fragment findFragmentByTag2(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // loadingHelper is null until initSwipeBackHelper runs in onCreate, so lookups before that
        // search only the window's own views.
        if (view == null && loadingHelper != null) {
            return loadingHelper.findViewById(id);
        }
        return view;
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }
}
