/*
 * Builds and shows a small menu dialog for a long-pressed page item. The caller sets the fields,
 * then showDialog lays out one tappable row for each enabled action. Open sends the item's extra
 * string to the url handler, and share passes it to a system chooser as plain text. Save goes to
 * the item listener.
 */
package webconfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

/**
 * The long-press menu of a page picture: open the picture's address (through the url handler),
 * save it (item 1, done by the item listener) and share its address.
 */
public class LongPressDialog extends Dialog {

    public static final int ITEM_OPEN = 0;
    public static final int ITEM_SAVE = 1;
    public static final int ITEM_SHARE = 2;

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int which);
    }

    private WebView webView;
    /**
     * Holds the address the long press returned; open and share both pass it on unchanged.
     */
    private String extra;
    private boolean showShare;
    private boolean showSave;
    private WebViewConfig.UrlHandler urlHandler;
    private OnItemClickListener onItemClickListener;

    public LongPressDialog(Context context) {
        super(context);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public void setShowSave(boolean showSave) {
        this.showSave = showSave;
    }

    public void setUrlHandler(WebViewConfig.UrlHandler urlHandler) {
        this.urlHandler = urlHandler;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void showDialog() {
        // The layout is rebuilt on every call, so the setters used before showDialog decide which
        // rows appear.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The open row exists only when a url handler is set, which is why onItem calls the
        // handler without a null check.
        if (urlHandler != null) {
            list.addView(item("打开", ITEM_OPEN));
        }
        if (showSave) {
            list.addView(item("保存图片", ITEM_SAVE));
        }
        if (showShare) {
            list.addView(item("分享", ITEM_SHARE));
        }
        setContentView(list);
        show();
    }

    private TextView item(String text, int which) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // Converts 14 dp to pixels for this screen; the left and right sides get twice that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics());
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setOnClickListener(v -> onItem(which));
        return view;
    }

    /**
     * Open and share close the dialog and act here. Only other items reach the item listener, and
     * of the rows built that is save.
     */
    private void onItem(int which) {
        if (which == ITEM_OPEN) {
            dismiss();
            urlHandler.handle(extra);
        } else if (which == ITEM_SHARE) {
            dismiss();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, extra);
            getContext().startActivity(Intent.createChooser(send, null));
        }
        // With a listener set, save goes to it while the dialog is still open. Without one,
        // tapping save just closes the dialog.
        if (onItemClickListener != null && which != ITEM_OPEN && which != ITEM_SHARE) {
            onItemClickListener.onItemClick(this, which);
        } else if (which == ITEM_SAVE) {
            dismiss();
        }
    }
}
