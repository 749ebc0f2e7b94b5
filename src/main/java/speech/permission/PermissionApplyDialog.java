/*
 * Shows a dialog pinned to the top of the window with a caller-supplied title and explanation,
 * styled by the dialog theme. The texts are stored in the constructor and applied in onCreate once
 * the layout is inflated.
 */
package speech.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.dravator.intelligentspeech.R;

public class PermissionApplyDialog extends Dialog {

    public String title;
    public String content;

    public PermissionApplyDialog(Context context, String title, String content) {
        super(context, R.style.permission_apply_dialog);
        this.title = title;
        this.content = content;

        // Neither the back button nor a touch outside closes it, so the caller must dismiss it
        // explicitly.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speech_layout_permission_apply_inform);

        TextView tvInformTitle = findViewById(R.id.tv_inform_title);
        TextView tvInformContent = findViewById(R.id.tv_inform_content);

        tvInformTitle.setText(title);
        tvInformContent.setText(content);
    }
}
