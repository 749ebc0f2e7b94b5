/*
 * Area-picker header for a news list. It shows the current area name and a switch button, and both
 * open a SelectAreaDialog placed at the divider's on-screen Y position. Picking an area marks it
 * selected, shows its name, and takes adCode from the last part of its alias. The pick is then
 * passed on to the external listener. When EditionChecks.isEditionHOrG() holds, a horizontal list
 * shows two tags, and clicking one opens a web page that carries adCode. setAreaData must supply a
 * non-empty list before the dialog will open.
 */
package com.dravator.basic.news.widget.header;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import o2o.O2ONavigator;

import java.util.ArrayList;
import java.util.List;

import advert.EditionChecks;

import channel.ChannelTagAdapter;
import channel.ChannelTag;

public class EerduosiHeader extends FrameLayout {
    private RecyclerView dateList;
    private TextView selectButton;
    private TextView currentChannelText;
    private ChannelTagAdapter dateAdapter;
    private SelectAreaDialog.OnAreaSelectedListener listener;
    private List<ChannelBean> areaList = new ArrayList<>();
    private View divider;
    /**
     * Filled by the runnable posted in initViews; only index 1, the divider's Y on screen, is
     * used, as the dialog's vertical offset. Until that runnable runs, both entries keep their
     * initial zeros.
     */
    private int[] screenLocation = new int[2];
    private ChannelBean currentArea;

    private Context context;

    /**
     * Stays null until setCurrentAreaData finds an alias with a non-empty suffix; onDateItemClick
     * then leaves the adCode parameter off the URL.
     */
    private String adCode = null;

    public EerduosiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating first is required because initViews looks up the inflated children with
        // findViewById.
        inflate(context, R.layout.layout_header_eerduosi, this);
        this.context = context;
        initViews();

    }

    private void initViews() {
        currentChannelText = findViewById(R.id.tv_current_sub_channel);
        selectButton = findViewById(R.id.tv_select);
        dateList = findViewById(R.id.rv_date);
        divider = findViewById(R.id.view_divider);

        // The name text and the switch button run the same action, so tapping either opens the
        // area dialog.
        currentChannelText.setOnClickListener(this::onSubChannelClick);
        selectButton.setOnClickListener(this::onSelectClick);

        dateAdapter = new ChannelTagAdapter();
        dateList.setAdapter(dateAdapter);

        // In other editions the list stays empty and the RecyclerView is hidden, but the adapter
        // is still given the empty list.
        List<ChannelTag> channels = new ArrayList<>();
        if(EditionChecks.isEditionHOrG()){
            channels.add(new ChannelTag(R.drawable.ic_cloud_recruitment,"云招聘"));
            channels.add(new ChannelTag(R.drawable.ic_cloud_venue,"云场馆"));
            dateList.setVisibility(View.VISIBLE);
        }else {
            dateList.setVisibility(View.GONE);
        }
        dateAdapter.setList(channels);
        dateAdapter.setOnItemClickListener(this::onDateItemClick);

        // Posted so the position is read after the divider has been laid out; reading it directly
        // here would run before layout.
        divider.post(new Runnable() {
            @Override
            public void run() {
                divider.getLocationOnScreen(screenLocation);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    private void onSubChannelClick(View view) {
        showAreaDialog();
    }

    private void onSelectClick(View view) {
        showAreaDialog();
    }

    private void onDateItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions must match the order of the tags added in initViews: 0 is the first tag and 1
        // the second. adCode comes from the current area and is appended only when present.
        if(position == 0){
            //招聘
            String url = "https://activity.newsapp.example/statics/recruitment-cloud-mobile-h5/index.html#/?lesseeCode=demo&lesseeId=YOUR_LESSEE_ID" + (adCode != null ? "&adCode=" +adCode : "");
            O2ONavigator.handleClientUrl(context,url);
        }else if(position == 1){
            //场馆
            String url = "https://activity.newsapp.example/statics/cloud-venues-h5/index.html#/?lesseeCode=demo" + (adCode != null ? "&adCode=" +adCode : "");
            O2ONavigator.handleClientUrl(context,url);
        }
    }


    /**
     * Does nothing when no areas have been supplied, so the dialog never opens with an empty list.
     */
    private void showAreaDialog() {
        if(areaList == null || areaList.size() == 0){
            return;
        }
        // Shows the close icon while the dialog is open; the dialog listener's onDismiss below
        // restores the switch icon.
        resetArrow(true);
        Dialog dialog = new SelectAreaDialog(context,screenLocation[1],areaList)
                .setOnAreaSelectedListener(new SelectAreaDialog.OnAreaSelectedListener() {
                    @Override
                    public void onSelected(ChannelBean channelBean) {
                        // Updates this header's state first, so the external listener receives the
                        // new currentArea with adCode already derived.
                        setCurrentAreaData(channelBean);
                        if(listener != null){
                            listener.onSelected(currentArea);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        resetArrow(false);
                    }
                });
        // These platform show and dismiss listeners are separate from the SelectAreaDialog
        // callbacks and only swap the button's text.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                selectButton.setText("收起");
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectButton.setText("切换");
            }
        });
        dialog.show();
    }

    /**
     * Clears the selected flag on every area in areaList, then sets it on the given bean, which
     * need not be in the list.
     */
    private void setSelectMark(ChannelBean channelBean) {
        if(areaList != null && areaList.size() > 0){
            for (ChannelBean bean : areaList) {
                bean.setSelected(false);
            }
        }
        channelBean.setSelected(true);
    }

    /**
     * isExpanded picks the close icon or the switch icon; the text colour is the same in both
     * branches.
     */
    private void resetArrow(boolean isExpanded) {
        if(selectButton == null)return;
        Drawable drawable;
        if(isExpanded){
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_close);
            selectButton.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        }else {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_change_area);
            selectButton.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        }
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds are set
        // here to its minimum size; without them the icon would have no size.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectButton.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * Stores the caller's list by reference, so later changes to it are seen the next time the
     * dialog opens.
     */
    public void setAreaData(List<ChannelBean> areaList){
        this.areaList = areaList;
    }

    /**
     * Clears the flag on the previous area, marks the new one, and recomputes adCode. The name
     * text is set only if the views exist.
     */
    public void setCurrentAreaData(ChannelBean currentArea) {
        if(this.currentArea != null){
            this.currentArea.setSelected(false);
        }
        this.currentArea = currentArea;
        this.currentArea.setSelected(true);
        adCode = extractAliasSuffix(this.currentArea);
        if (currentChannelText != null) {
            if(this.currentArea != null){
                currentChannelText.setText(this.currentArea.getName());
            }
        }
    }

    public List<ChannelBean> getAreaData(){
        return areaList;
    }

    public ChannelBean getCurrentAreaData(){
        return currentArea;
    }

    public SelectAreaDialog.OnAreaSelectedListener getListener() {
        return listener;
    }

    public void setListener(SelectAreaDialog.OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    // 提取 alias 最后一个下划线之后的部分
    public String extractAliasSuffix(ChannelBean linkListBean) {
        // For example, alias "a_b_12" splits at the last underscore and gives "12".
        String alias = linkListBean.getAlias();
        if (alias == null || alias.length() == 0) {
            return null;
        }

        int lastUnderscore = alias.lastIndexOf("_");
        // No underscore, as in "abc", or a trailing one, as in "abc_", gives null; this also keeps
        // the substring from being empty.
        if (lastUnderscore == -1 || lastUnderscore == alias.length() - 1) {
            return null;
        }

        try {
            return alias.substring(lastUnderscore + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
