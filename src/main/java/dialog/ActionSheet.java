package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices that slides up from the bottom of the screen; a tap on a choice reports its
 * position and closes the sheet.
 */
public class ActionSheet {

    /** One choice, shown as its text. */
    public static class Item {
        public final String text;

        public Item(String text) {
            this.text = text;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<Item> items = new ArrayList<>();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnItemClickListener itemClickListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder addItem(Item item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            RecyclerView list = new RecyclerView(activity);
            list.setBackgroundColor(Color.WHITE);
            list.setLayoutManager(new LinearLayoutManager(activity));
            ItemAdapter adapter = new ItemAdapter(items);
            adapter.setOnItemClickListener((a, view, position) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(a, view, position);
                }
                dialog.dismiss();
            });
            list.setAdapter(adapter);
            dialog.setContentView(list);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnDismissListener(dismissListener);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }

    private static class ItemAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
        ItemAdapter(List<Item> items) {
            super(0, items);
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(16);
            view.setTextColor(Color.DKGRAY);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(view);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Item item) {
            ((TextView) holder.itemView).setText(item.text);
        }
    }
}
