/*
 * Pages a fixed array of image resources for a ViewPager guide, inflating one item view per page.
 * instantiateItem builds and attaches each page and returns the view itself as its key, which
 * isViewFromObject compares by identity and destroyItem removes again. Only the final page gets a
 * touch handler. Lifting a finger on it routes to "/main/main" with fade animations, using the
 * stored activity.
 */
package app.adapter2;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dravator.basic.main.R;

import callback.ActivityNavigationCallback;
import router.RouterHelper;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Used both as the inflation context and as the source activity for navigation.
     */
    public Activity activity;

    public Integer[] guideImages;

    /**
     * 构造函数
     */
    public GuidePagerAdapter(Activity activity, Integer[] guideImages) {
        this.activity = activity;
        this.guideImages = guideImages;
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(activity, R.layout.item_guide_adapter, null);

        ImageView imageView = view.findViewById(R.id.image);

        imageView.setImageResource(guideImages[position]);

        // 最后一页点击进入主页
        if (position == guideImages.length - 1) {
            imageView.setOnTouchListener(this::onGuideTouch);
        }

        container.addView(view);

        return view;
    }

    /**
     * Returns true for every event, so the image keeps receiving the gesture after ACTION_DOWN.
     * Otherwise the ACTION_UP that triggers navigation would never arrive.
     */
    private boolean onGuideTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            RouterHelper.getInstance().build("/main/main")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(activity, new ActivityNavigationCallback(activity));
        }
        return true;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
