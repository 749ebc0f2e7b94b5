/*
 * Hosts an image editor: the launching intent supplies an image Uri string and flags that choose
 * which tool buttons appear, and the image is compressed, shown in an ImageView and stored as step
 * 0 of an undo history made of bitmaps plus the index currentStep. Each tool button opens a
 * fragment in frameLayout, hands it the current bitmap written out as a Uri, and hides the
 * toolbars. The fragment reports back through bitmapEditFinish or bitmapEditCancel. A finished
 * edit drops any redo entries, appends the new bitmap and advances currentStep, while the back and
 * forward buttons only move the index. Save writes the current bitmap as a PNG and returns its
 * path; on destroy the history bitmaps are recycled and every recorded Uri is passed to
 * BitmapUtil.deleteUri.
 */
package com.lantavel.picture_edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import fragment.CropFragment;
import fragment.DoodleFragment;
import fragment.FilterFragment;
import fragment.MosaicFragment;
import fragment.TextFragment;
import fragment.UiState;
import fragment.WatermarkFragment;
import listener.BitmapEditListener;
import util.BitmapUtil;

public class PictureEditActivity extends FragmentActivity implements View.OnClickListener, BitmapEditListener {
    public static final String EXTRA_IMAGE_URI = "EXTRA_PIC_EDIT_IMAGE_URI";  //传入的照片的Uri
    public static final int PICTURE_EDIT_REQUEST = 388;  //启动图片编辑的请求码
    public static final int PICTURE_EDIT_RESULT = 388;  //图片编辑返回的请求码
    public static final String TAG = "PictureEditActivity";  //log标志
    public static final String PICTURE_EDIT_PATH = "XY_PICTURE_EDIT_RESULT";  //图片编辑返回的intent中装有图片文件路径的Extra的标志
    public static final String PICTURE_EDIT_ADJUST = "PICTURE_EDIT_ADJUST";  //intent中配置显示“调整”功能的标志
    public static final String PICTURE_EDIT_WATERMARK = "PICTURE_EDIT_WATERMARK";  //intent中配置显示“水印”功能的标志
    public static final String PICTURE_EDIT_CROP = "PICTURE_EDIT_CROP";  //intent中配置显示“裁剪”功能的标志
    public static final String PICTURE_EDIT_FILTER = "PICTURE_EDIT_FILTER";  //intent中配置显示“滤镜”功能的标志
    public static final String PICTURE_EDIT_ADDTEXT = "PICTURE_EDIT_ADDTEXT";  //intent中配置显示“加字”功能的标志
    public static final String PICTURE_EDIT_MOSAIC = "PICTURE_EDIT_MOSAIC";  //intent中配置显示“马赛克”功能的标志
    public static final String PICTURE_EDIT_DOODLE = "PICTURE_EDIT_DOODLE";  //intent中配置显示“涂鸦”功能的标志
    /**
     * Index into bitmaps of the bitmap on screen; -1 means nothing is loaded yet, so the first
     * loadImageFile call makes it 0.
     */
    public int currentStep = -1;   //保存的步数
    public View bgStatusBar;  //最顶部的背景view
    public RelativeLayout topContainer;  //上方父容器
    public ImageView imageView;  //照片显示控件
    public ImageButton cancelButton;  //取消按钮
    public ImageButton saveButton;  //保存按钮

    public ImageButton backButton;  //后退按钮
    public ImageButton forwardButton;  //前进按钮
    public LinearLayout bottomContainer;  //下方父容器
    public ImageButton adjustButton;  //调整按钮
    public ImageButton watermarkButton;  //水印按钮
    public ImageButton mosaicButton;  //马赛克按钮
    public ImageButton textButton;  //文字按钮
    public ImageButton cropButton;  //裁剪按钮
    public ImageButton filterButton;  //滤镜按钮
    /**
     * Undo history: entries after currentStep are redo states until the next finished edit
     * discards them.
     */
    public List<Bitmap> bitmaps;  //保存经过编辑后的图片
    public ImageButton doodleButton;  //涂鸦按钮
    /**
     * Always the same object as bitmaps.get(currentStep) once an image is loaded; the fragments
     * start from it.
     */
    public Bitmap currentBitmap;
    public FrameLayout frameLayout;
    public FragmentManager fragmentManager;
    public UiState adjustFragment;  //图片调整界面的引用
    public WatermarkFragment watermarkFragment;
    public MosaicFragment mosaicFragment;
    /**
     * The panel that a back press hides; null means no panel is open, so back falls through to the
     * default behaviour.
     */
    public Fragment currentFragment;
    public TextFragment textFragment;
    public CropFragment cropFragment;
    public FilterFragment filterFragment;
    public DoodleFragment doodleFragment;
    /**
     * Every Uri recorded here is passed to BitmapUtil.deleteUri in onDestroy, so these are treated
     * as temporary files owned by this screen.
     */
    public List<Uri> imageUris;
    public Context context;

    /**
     * Read from the intent in onCreate and forwarded unchanged to each new CropFragment.
     */
    public boolean freeStyleCrop = true;
    /**
     * Crop ratio from the intent extra "USE_RATION"; 0 is used when the extra is absent.
     */
    public float ratio = 0;

    /**
     * Static entry point that lets the anonymous compression callback reach loadImageFile.
     */
    public static void applyImageFile(PictureEditActivity activity, File file) {

        activity.loadImageFile(file);

    }

    public static RelativeLayout getTopContainer(PictureEditActivity activity) {
        return activity.topContainer;
    }

    public static LinearLayout getBottomContainer(PictureEditActivity activity) {
        return activity.bottomContainer;
    }

    /**
     * The adjust panel is created once and afterwards only shown again, so a later open pushes the
     * newest bitmap into it through updateBitmap instead of a fresh Uri.
     */
    public final void showAdjustFragment() {

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (adjustFragment == null) {
            adjustFragment = new UiState();
            adjustFragment.setBitmapEditListener(this);
            //传入图片uri
            Bundle bundle = new Bundle();
            // insertBitmapUri writes the bitmap out and records the Uri for deletion in onDestroy;
            // a null currentBitmap gives a null argument.
            bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
            adjustFragment.setArguments(bundle);
            transaction.add(R.id.frameLayout, adjustFragment);
        } else {
            adjustFragment.updateBitmap(currentBitmap);  //更新bitmap
            transaction.show(adjustFragment);
        }
        currentFragment = adjustFragment;
        transaction.commit();
        // The toolbars stay hidden until the fragment calls bitmapEditFinish or bitmapEditCancel,
        // or the panel is hidden by a back press.
        setToolsVisible(false);
    }

    public final void showCropFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Crop, doodle, mosaic, text and watermark fragments are rebuilt on every open, so each
        // one starts from the current bitmap. Each open replaces the previous one in frameLayout.
        if (cropFragment != null && cropFragment.isAdded()) {
            // The old instance is removed in the same transaction that adds the new one, so only
            // one crop panel sits in frameLayout.
            transaction.remove(cropFragment);
        }
        cropFragment = new CropFragment();
        cropFragment.setBitmapEditListener(this);
        //传入图片uri
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
        // These keys match the extras read in onCreate, so the caller's crop settings reach the
        // fragment unchanged.
        bundle.putBoolean("freeStyleCropEnabled", freeStyleCrop);
        bundle.putFloat("USE_RATION", ratio);
        cropFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, cropFragment);

        currentFragment = cropFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    public final void showDoodleFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (doodleFragment != null && doodleFragment.isAdded()) {
            transaction.remove(doodleFragment);
        }
        doodleFragment = new DoodleFragment();
        doodleFragment.setBitmapEditListener(this);

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
        doodleFragment.setArguments(bundle);

        transaction.add(R.id.frameLayout, doodleFragment);
        currentFragment = doodleFragment;
        transaction.commit();

        setToolsVisible(false);
    }

    public final void showFilterFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Like the adjust panel, the filter panel is reused after its first creation and only
        // refreshed with the current bitmap.
        if (filterFragment == null) {

            filterFragment = new FilterFragment();
            filterFragment.setBitmapEditListener(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
            filterFragment.setArguments(bundle);

            transaction.add(R.id.frameLayout, filterFragment);
        } else {

            filterFragment.updateBitmap(currentBitmap);
            transaction.show(filterFragment);
        }
        currentFragment = filterFragment;
        transaction.commit();

        setToolsVisible(false);
    }

    /**
     * Generic show or add for any fragment; it leaves currentFragment as it is, so a later back
     * press hides whatever panel was last opened through the specific show methods.
     */
    public final void showFragment(Fragment fragment) {
        setToolsVisible(false);
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (!fragment.isAdded()) {
            transaction.add(R.id.frameLayout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    public final void showMosaicFragment() {

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (mosaicFragment != null && mosaicFragment.isAdded()) {
            transaction.remove(mosaicFragment);
        }

        mosaicFragment = new MosaicFragment();
        mosaicFragment.setBitmapEditListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
        mosaicFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, mosaicFragment);

        currentFragment = mosaicFragment;
        transaction.commit();

        setToolsVisible(false);
    }

    /**
     * 设置工具条的显示和隐藏
     */
    public final void setToolsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the panel in frameLayout can use the space the toolbars
        // occupied.
        if (visible) {
            topContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
        } else {
            topContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bitmapEditCancel() {

        setToolsVisible(true);
    }

    @Override
    public void bitmapEditFinish(Bitmap bitmap) {
        setToolsVisible(true);
        // The toolbars are restored first, so an empty result or an unchanged bitmap still returns
        // the screen to its normal state.
        if (bitmap == null) return;

        if (bitmap == currentBitmap) return;

        // Branching after an undo discards the redo entries. Example: size 4 at step 1, truncation
        // keeps indices 0 and 1, the add makes size 3, and currentStep becomes 2.
        bitmaps = truncateListAfter(bitmaps, currentStep);
        currentBitmap = bitmap;
        imageView.setImageBitmap(bitmap);

        currentStep++;
        bitmaps.add(bitmap);

        // The new bitmap is also written out as a Uri so it is recorded for deletion in onDestroy.
        Uri uri = insertBitmapUri(bitmap);
        imageUris.add(uri);

        updateStepButtons();
        Log.d("yyq", "mCurrentStep : " + currentStep + "           mBitmapListsize : " + bitmaps.size());
    }

    public int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's own status bar height dimension by name in the "android"
        // package.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public final void initWidget() {
        //控件初始化
        bgStatusBar = findViewById(R.id.bg_status_bar);
        topContainer = findViewById(R.id.top_container);
        bottomContainer = findViewById(R.id.bottom_container);
        frameLayout = findViewById(R.id.frameLayout);
        imageView = findViewById(R.id.iv_picture_edit);
        cancelButton = findViewById(R.id.ib_picture_edit_cancel);
        saveButton = findViewById(R.id.ib_picture_edit_save);
        backButton = findViewById(R.id.ib_picture_edit_back);
        forwardButton = findViewById(R.id.ib_picture_edit_forward);
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);
        adjustButton = findViewById(R.id.ib_picture_edit_adjust);
        watermarkButton = findViewById(R.id.ib_picture_edit_watermark);
        mosaicButton = findViewById(R.id.ib_picture_edit_mosaic);
        textButton = findViewById(R.id.ib_picture_edit_text);
        cropButton = findViewById(R.id.ib_picture_edit_crop);
        filterButton = findViewById(R.id.ib_picture_edit_filter);
        doodleButton = findViewById(R.id.ib_picture_edit_doodle);
        //添加监听器
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        adjustButton.setOnClickListener(this);
        watermarkButton.setOnClickListener(this);
        mosaicButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        doodleButton.setOnClickListener(this);

        // The translucent status bar set in onCreate lets content draw under it, so this view is
        // sized to cover that strip.
        bgStatusBar.getLayoutParams().height = getStatusBarHeight();
    }

    /**
     * 更新前进和后退的可用性
     */
    public final void updateStepButtons() {

        if (bitmaps == null && bitmaps.size() == 1) {
            return;
        }
        // At the newest entry there is nothing to redo. Example: size 3 and step 2 disable forward
        // and enable back; step 0 of 3 does the reverse.
        if (bitmaps.size() - 1 == currentStep) {
            forwardButton.setEnabled(false);
            backButton.setEnabled(true);
        } else if (currentStep == 0) {
            forwardButton.setEnabled(true);
            backButton.setEnabled(false);
        } else {
            forwardButton.setEnabled(true);
            backButton.setEnabled(true);
        }
        Log.d("yyq", "mCurrentStep : " + currentStep + "           mBitmapListsize : " + bitmaps.size());
    }

    /**
     * 展示图片
     */
    public final void loadImageFile(File file) {

        // Called once per launch from the compression callback; it seeds the history, so bitmaps
        // and imageUris must already exist.
        Bitmap bitmap = BitmapUtil.decodeFile(file);
        currentBitmap = bitmap;
        currentStep++;
        bitmaps.add(bitmap);
        imageView.setImageBitmap(currentBitmap);
        //把file转成uri
        Uri uri = Uri.fromFile(file);
        // The compressed file's Uri joins imageUris, so the compressed copy is also passed to
        // BitmapUtil.deleteUri when the screen is destroyed.
        imageUris.add(uri);
        Log.d("yyq", "mCurrentStep : " + currentStep + "           mBitmapListsize : " + bitmaps.size());
    }

    public final void deleteImageUris(List<Uri> imageUris, Context context) {
        if (imageUris != null || imageUris.size() > 0) {
            for (Uri uri : imageUris) {
                BitmapUtil.deleteUri(uri, context);
            }
        }
    }

    /**
     * Only hides the fragment; it stays added, so the reused adjust and filter panels keep their
     * state, and a later open of the other tools removes the old instance.
     */
    public final void hideFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();

        setToolsVisible(true);
    }

    @Override
    public void onBackPressed() {

        if (currentFragment != null) {
            //说明当前fragment有显示
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The first back press closes the open panel and clears currentFragment; only a second
            // press leaves the activity.
            hideFragment(currentFragment);
            currentFragment = null;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_picture_edit_cancel) {

            // Cancel current operations.
            finish();
        } else if (id == R.id.ib_picture_edit_save) {  //导出图片 做成成文件路径传递回去

            // Nothing is saved before the image has loaded; a failed write also returns early,
            // leaving the activity open with no result set.
            if (currentBitmap == null) return;
            File file = saveImage(currentBitmap);
            if (file == null) return;
            Intent intent = new Intent();
            // The caller reads the saved file's absolute path from the PICTURE_EDIT_PATH extra.
            intent.putExtra(PICTURE_EDIT_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, intent);
            Log.d("picture_edit", "file path : " + file.getAbsolutePath());
            finish();

        } else if (id == R.id.ib_picture_edit_back) {  //后退一步,还原修改

            // Pre-decrement moves to the previous entry before reading it; this stays at 0 or
            // above only because updateStepButtons disables back at step 0.
            currentBitmap = bitmaps.get(--currentStep);
            imageView.setImageBitmap(currentBitmap);
            updateStepButtons();
        } else if (id == R.id.ib_picture_edit_forward) {  //前进一步

            // Pre-increment reads the next entry; forward is disabled at the newest entry so the
            // index stays within bitmaps.
            currentBitmap = bitmaps.get(++currentStep);
            imageView.setImageBitmap(currentBitmap);
            updateStepButtons();

        } else if (id == R.id.ib_picture_edit_adjust) {  //显示调整面板
            showAdjustFragment();
        } else if (id == R.id.ib_picture_edit_watermark) {  //显示水印界面
            showWatermarkFragment();
        } else if (id == R.id.ib_picture_edit_mosaic) {  //显示马赛克界面
            showMosaicFragment();
        } else if (id == R.id.ib_picture_edit_doodle) {
            showDoodleFragment();
        } else if (id == R.id.ib_picture_edit_text) {
            showTextFragment();
        } else if (id == R.id.ib_picture_edit_crop) {
            showCropFragment();
        } else if (id == R.id.ib_picture_edit_filter) {
            showFilterFragment();
        }
    }

    public final void showWatermarkFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (watermarkFragment != null && watermarkFragment.isAdded()) {
            transaction.remove(watermarkFragment);
        }
        watermarkFragment = new WatermarkFragment();
        watermarkFragment.setBitmapEditListener(this);
        //传入图片uri
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
        watermarkFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, watermarkFragment);
        currentFragment = watermarkFragment;
        transaction.commit();
        setToolsVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //沉浸式状态栏
        Window window = getWindow();
        // The translucent status flag is added before super.onCreate and setContentView, so the
        // window draws under the status bar from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_edit);
        freeStyleCrop = getIntent().getBooleanExtra("freeStyleCropEnabled", true);
        ratio = getIntent().getFloatExtra("USE_RATION", 0);
        this.imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        //初始化保存图片uri的集合
        bitmaps = new ArrayList<>();
        imageUris = new ArrayList<>();

        fragmentManager = getSupportFragmentManager();
        context = this;
        // initWidget must run before compressAndLoadImage and updateToolVisibility, which both use
        // the views it looks up.
        initWidget();
        compressAndLoadImage();
        updateToolVisibility();
    }

    @Override
    public void onDestroy() {
        //回收资源
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        if (imageUris != null && !imageUris.isEmpty()) {
            // The application context is passed, so deletion does not depend on this activity's
            // context while it is being destroyed.
            deleteImageUris(imageUris, getApplicationContext());
        }
        super.onDestroy();
    }

    /**
     * Returns null for a null bitmap or when BitmapUtil.bitmapToUri yields none; only a non-null
     * Uri is recorded.
     */
    public final Uri insertBitmapUri(Bitmap bitmap) {
        if (bitmap == null) return null;
        if (imageUris == null) imageUris = new ArrayList<>();
        Uri uri = BitmapUtil.bitmapToUri(context, bitmap);
        if (uri != null) {
            imageUris.add(uri);
        }
        return uri;
    }

    /**
     * 将图片保存至外部存储空间
     */
    @SuppressLint("WrongThread")
    public File saveImage(Bitmap bitmap) {
        //临时文件名
        String fileName = "picture_" + new Date().getTime() + ".png";
        // The app-specific external Pictures directory is used; getExternalFilesDir needs no
        // storage permission.
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        //判断文件是否存在
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            //	把位图的压缩信息写入到字节流
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            //	刷新一下管道
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On FileNotFoundException no file was opened, so null is returned without a delete;
            // on IOException the partial file is removed.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        //产生一个新的文件, 并且把图片的信息写入到文件中 png 不会失去透明度
        return file;
    }

    public final Uri addUriFromString(String uriStr) {
        // A null or empty string yields null and records nothing; otherwise the parsed Uri is
        // appended to imageUris.
        if (uriStr == null || uriStr.length() == 0) {
            return null;
        }
        if (imageUris == null) imageUris = new ArrayList<>();
        Uri uri = Uri.parse(uriStr);
        if (uri != null) {
            imageUris.add(uri);
        }
        return uri;
    }

    public String imageUri;
    public final void compressAndLoadImage() {

        // Without an EXTRA_IMAGE_URI string nothing loads; currentStep stays -1 and bitmaps stays
        // empty.
        if (imageUri == null) return;
        KLuBanUtil.INSTANCE.compressImage(this, imageUri, new ItemDivider() {
            @Override
            public void onCompressed(@NonNull File file) {
                // The callback loads the compressed file into the history and then shows both
                // toolbars.
                applyImageFile(PictureEditActivity.this, file);
                if (PictureEditActivity.getTopContainer(PictureEditActivity.this) != null) {
                    PictureEditActivity.getTopContainer(PictureEditActivity.this).setVisibility(View.VISIBLE);
                }
                if (PictureEditActivity.getBottomContainer(PictureEditActivity.this) != null) {
                    PictureEditActivity.getBottomContainer(PictureEditActivity.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompletion() {
            }
        });
    }

    /**
     * 保留list中索引为index及以内的元素
     * eg. list 索引为0 1 2 3 4
     * 当index为2时，保留 012
     */
    public final <T> List<T> truncateListAfter(List<T> list, int index) {

        // A negative index or one at or past the list size returns the list untouched. Example:
        // size 3 with index 2 passes this check, but the loop starts at 2 and removes nothing.
        if (list == null || index < 0 || list.size() <= index) {
            return list;
        }
        // Removing from the end backwards keeps the remaining indices stable while the loop runs.
        for (int i = list.size() - 1; i > index; i--) {
            list.remove(i);
        }

        return list;
    }
    /**
     * Every tool defaults to false, so a caller that sets none of the PICTURE_EDIT_* extras gets
     * no tool buttons.
     */
    public final void updateToolVisibility() {
        adjustButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_ADJUST, false) ? View.VISIBLE : View.GONE);
        watermarkButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_WATERMARK, false) ? View.VISIBLE : View.GONE);
        mosaicButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_MOSAIC, false) ? View.VISIBLE : View.GONE);
        textButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_ADDTEXT, false) ? View.VISIBLE : View.GONE);
        cropButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_CROP, false) ? View.VISIBLE : View.GONE);
        filterButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_FILTER, false) ? View.VISIBLE : View.GONE);
        doodleButton.setVisibility(getIntent().getBooleanExtra(PICTURE_EDIT_DOODLE, false) ? View.VISIBLE : View.GONE);
    }

    public final void showTextFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Rebuilt on each open like the crop, doodle, mosaic and watermark panels, so the text
        // panel always starts from the current bitmap.
        if (textFragment != null && textFragment.isAdded()) {
            transaction.remove(textFragment);
        }

        textFragment = new TextFragment();
        textFragment.setBitmapEditListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_IMAGE_URI, insertBitmapUri(currentBitmap));
        textFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, textFragment);

        currentFragment = textFragment;
        transaction.commit();

        setToolsVisible(false);
    }

}
