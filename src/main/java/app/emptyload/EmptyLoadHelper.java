/*
 * The state lives in two five-slot arrays indexed by the STATE_ constants: the page objects chosen
 * at construction, and their views. A page's view is inflated and added to the load layout only
 * the first time that page is needed. Each show call makes one child visible, either the content
 * or one page, and hides the rest. The default pages are static and shared, so the target-less
 * build must run before any screen builds a helper. Otherwise the missing pages stay null, and
 * those states fall back to showing the content.
 */
package app.emptyload;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * Puts a loading, empty, error or no-network page over a screen or a view in place of its content.
 * The Application builds the default pages once (builder().set...Callback(..).build() without a
 * target); a screen then builds a helper for its target, which is wrapped in a FrameLayout (the
 * load layout) that shows either the content or one page. A click on a page calls the reload
 * listener.
 */
public class EmptyLoadHelper {

    /** The content itself: the Application's default state (4), which screens that never hide a page rely on. */
    public static final int STATE_SUCCESS = 4;
    /**
     * These values index pages and pageViews, so they must stay distinct and within 0..4.
     */
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_NETWORK = 3;
    public static final int STATE_LOADING = 0;

    /**
     * Only a target-less build sets these. A helper copies them when it is built, so later changes
     * to the defaults leave existing helpers alone.
     */
    private static Callback defaultLoading;
    private static Callback defaultEmpty;
    private static Callback defaultError;
    private static Callback defaultNoNetwork;
    /**
     * Every new helper's constructor shows this state first; a default of STATE_EMPTY, for
     * example, would open each screen on its empty page.
     */
    private static int defaultState = STATE_SUCCESS;

    private final FrameLayout loadLayout;
    private final View content;
    /**
     * Slot 4 (STATE_SUCCESS) is never filled, because show maps success to the content and never
     * looks that slot up.
     */
    private final Callback[] pages = new Callback[5];
    private final View[] pageViews = new View[5];
    /**
     * Passed to each page's init when its view is first made, so every page of this helper calls
     * the same listener.
     */
    private final Callback.OnReloadListener listener;

    private EmptyLoadHelper(Object target, Callback empty, Callback.OnReloadListener listener) {
        this.listener = listener;
        pages[STATE_LOADING] = copy(defaultLoading);
        // A target's own empty page is used as given; only the default pages are copied.
        pages[STATE_EMPTY] = empty != null ? empty : copy(defaultEmpty);
        pages[STATE_ERROR] = copy(defaultError);
        pages[STATE_NO_NETWORK] = copy(defaultNoNetwork);

        ViewGroup parent;
        Context context;
        if (target instanceof Activity) {
            // The content is the first child of android.R.id.content, the view given to
            // setContentView, so the helper must be built after setContentView.
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
            context = (Activity) target;
        } else if (target instanceof View) {
            content = (View) target;
            // A detached View has no parent. The load layout is then made but never attached, and
            // the caller places it through getLoadLayout.
            parent = (ViewGroup) content.getParent();
            context = content.getContext();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View.");
        }
        loadLayout = new FrameLayout(context);
        // The load layout takes the content's index and layout params, so the parent lays it out
        // where the content was. The content is then re-added inside it at full size.
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With STATE_SUCCESS as the first state, no page view is inflated until a page is asked
        // for.
        show(defaultState);
    }

    /** A fresh page of the same kind, so that each screen has its own views. */
    private static Callback copy(Callback callback) {
        // A default that was never registered stays null, and that state then shows the content.
        if (callback == null) {
            return null;
        }
        try {
            // newInstance needs a public no-argument constructor. A page without one, or whose
            // constructor throws, is shared as is by all helpers.
            return callback.getClass().newInstance();
        } catch (Exception e) {
            return callback;
        }
    }

    /** The wrapper that holds the content (child 0) and the pages. */
    public ViewGroup getLoadLayout() {
        return loadLayout;
    }

    /**
     * Calls init with the reload listener and adds the page's root view above the content at full
     * size; later calls reuse the cached view.
     */
    private View pageView(int state) {
        Callback page = pages[state];
        if (page == null) {
            return null;
        }
        if (pageViews[state] == null) {
            page.init(null, loadLayout.getContext(), listener);
            View view = page.getRootView();
            pageViews[state] = view;
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return pageViews[state];
    }

    private void show(int state) {
        // Example: showError with an error page makes the content GONE and only the error view
        // VISIBLE. If no error page exists, pageView gives null, so the content stays VISIBLE and
        // every page view is hidden.
        View shown = state == STATE_SUCCESS ? content : pageView(state);
        content.setVisibility(shown == content || shown == null ? View.VISIBLE : View.GONE);
        for (View view : pageViews) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** The page's first image and first text get the given picture and message. */
    private void fill(int state, int imageRes, CharSequence message) {
        // pageView inflates the page if needed, so a message can be set before the page has ever
        // been shown.
        View view = pageView(state);
        if (view == null) {
            return;
        }
        ImageView image = first(view, ImageView.class);
        // An imageRes of 0 keeps the current image, and a null message keeps the current text. The
        // text set here persists, so a later plain showEmpty shows the last message.
        if (image != null && imageRes != 0) {
            image.setImageResource(imageRes);
        }
        TextView text = first(view, TextView.class);
        if (text != null && message != null) {
            text.setText(message);
        }
    }

    /**
     * Searches depth-first, the view itself before its children in index order; any TextView
     * subclass, such as a Button, counts as a text.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showEmpty(CharSequence message) {
        fill(STATE_EMPTY, 0, message);
        show(STATE_EMPTY);
    }

    public void showEmpty(int imageRes, CharSequence message) {
        fill(STATE_EMPTY, imageRes, message);
        show(STATE_EMPTY);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    public void showError(int imageRes, CharSequence message) {
        fill(STATE_ERROR, imageRes, message);
        show(STATE_ERROR);
    }

    public void showNoNetwork() {
        show(STATE_NO_NETWORK);
    }

    /**
     * showSuccess, showContent and hide do the same thing: show the content and hide every page.
     */
    public void showSuccess() {
        show(STATE_SUCCESS);
    }

    public void showContent() {
        show(STATE_SUCCESS);
    }

    public void hide() {
        show(STATE_SUCCESS);
    }

    /**
     * All three start an empty Builder. Each builder serves one build, either for the app defaults
     * or for one target.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    /** Gathers a target and a reload listener, or, without a target, the app-wide default pages. */
    public static class Builder {
        /**
         * loading, error, noNetwork and state are read only by a target-less build; with a target,
         * only empty and listener reach the helper.
         */
        private Object target;
        private Callback empty;
        private Callback loading;
        private Callback error;
        private Callback noNetwork;
        private Integer state;
        private Callback.OnReloadListener listener;

        public Builder setLoadingCallback(Callback callback) { loading = callback; return this; }

        public Builder setEmptyCallback(Callback callback) { empty = callback; return this; }

        public Builder setErrorCallback(Callback callback) { error = callback; return this; }

        public Builder setNoNetworkCallback(Callback callback) { noNetwork = callback; return this; }

        public Builder setDefaultState(int state) { this.state = state; return this; }

        /** This target's own empty page. */
        public Builder addCallback(Callback callback) { empty = callback; return this; }

        /**
         * A later call to any target or listener setter overwrites the earlier one; the aliases
         * below differ only in name or parameter type.
         */
        public Builder setTarget(Object target) { this.target = target; return this; }

        public Builder target(Object target) { return setTarget(target); }

        public Builder setTargetView(View view) { return setTarget(view); }

        public Builder targetView(View view) { return setTarget(view); }

        public Builder bindView(View view) { return setTarget(view); }

        public Builder bindTarget(View view) { return setTarget(view); }

        public Builder attach(View view) { return setTarget(view); }

        public Builder setContentView(View view) { return setTarget(view); }

        public Builder setActivity(Activity activity) { return setTarget(activity); }

        public Builder setOnReloadListener(Callback.OnReloadListener l) { listener = l; return this; }

        public Builder onReloadListener(Callback.OnReloadListener l) { return setOnReloadListener(l); }

        public Builder setRetryListener(Callback.OnReloadListener l) { return setOnReloadListener(l); }

        public Builder retryListener(Callback.OnReloadListener l) { return setOnReloadListener(l); }

        public Builder setOnRetryClickListener(Callback.OnReloadListener l) { return setOnReloadListener(l); }

        public Builder setOnEmptyClickListener(Callback.OnReloadListener l) { return setOnReloadListener(l); }

        public Builder setOnClick(Callback.OnReloadListener l) { return setOnReloadListener(l); }

        /**
         * With a target: the helper for it. Without one: stores the given pages and state as the
         * app's defaults and returns null.
         */
        public EmptyLoadHelper build() {
            // Only non-null pages and a given state replace the defaults, so the defaults can be
            // set across several calls; a listener is ignored here.
            if (target == null) {
                if (loading != null) defaultLoading = loading;
                if (empty != null) defaultEmpty = empty;
                if (error != null) defaultError = error;
                if (noNetwork != null) defaultNoNetwork = noNetwork;
                if (state != null) defaultState = state;
                return null;
            }
            // The helper rewires the view tree at once, so this must run on the main thread.
            return new EmptyLoadHelper(target, empty, listener);
        }
    }
}
