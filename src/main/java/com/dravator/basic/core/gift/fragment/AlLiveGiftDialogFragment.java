/*
 * A dialog fragment that shows the coin balance and the last gift sent as text in one TextView
 * built in code. updateCoinBalance and addGift store their value and call render, and render
 * writes the text only once the view exists. Updates made before onCreateView are therefore kept
 * and shown when the view is created. On dismiss, an optional listener is told before the
 * framework's own handling.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;

/** The viewer's gift panel: the coin balance, and the gift just sent with its count. */
public class AlLiveGiftDialogFragment extends DialogFragment {

    private int coinBalance;
    /**
     * Only the latest gift is kept; each addGift call replaces it rather than adding to a list.
     */
    private GiftListResponse.GiftBean lastGift;
    private TextView contentView;
    private DialogInterface.OnDismissListener onDismissListener;

    public void updateCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
        render();
    }

    public void addGift(GiftListResponse.GiftBean gift) {
        this.lastGift = gift;
        render();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new TextView(inflater.getContext());
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(48, 48, 48, 48);
        // Draws any balance or gift that was set before the view existed.
        render();
        return contentView;
    }

    private void render() {
        // contentView is null before onCreateView; the state stays in the fields and is drawn
        // later.
        if (contentView == null) {
            return;
        }
        // For example, a balance of 120 and a gift with group count 3 give two lines: the balance
        // line, then the gift's name followed by " x3".
        String text = "金币 " + coinBalance;
        if (lastGift != null) {
            text += "\n送出 " + lastGift.getPresentName() + " x" + lastGift.getGroupCount();
        }
        contentView.setText(text);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is called first, then super finishes the fragment's own dismissal.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }
}
