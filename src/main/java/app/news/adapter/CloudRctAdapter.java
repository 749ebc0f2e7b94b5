/*
 * Renders recruitment cards. Each card shows a wage range, position, company name, logo, recommend
 * and famous-business badges, and a nested row of industry tags. The wage bounds go through
 * formatWage and the salary type picks the period word, and all three fill the wage_format string.
 * The tags come from splitIndustryTags and get a new RequireAdapter on every bind. Tapping a tag
 * is passed on as a click on the whole card.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import app.imageloader.ImageLoaderFacade;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudRctAdapter extends BaseQuickAdapter<CloudRctBean, XYBaseViewHolder> {

    public CloudRctAdapter() {
        super(R.layout.item_cloud_rct);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, CloudRctBean item) {
        String minimumWage = formatWage(item.getMinimumWage());
        String maximumWage = formatWage(item.getMaximumWage());
        String dateType;
        // Salary type 1 means per month and 2 per day. Type 3 and any other value, unknown ones
        // included, fall back to hourly.
        switch (item.getSalaryType()) {
            case 1:
                dateType = "月";
                break;
            case 2:
                dateType = "天";
                break;
            case 3:
            default:
                dateType = "小时";
                break;
        }
        String text = getContext().getString(R.string.wage_format,minimumWage,maximumWage,dateType);
        RecyclerView rvTags = holder.getView(R.id.rv_tags);
        List<String> strings = splitIndustryTags(item.getIndustryInfo());
        // A new tag adapter is created on every bind, so tags from a recycled card never carry
        // over.
        RequireAdapter adapter = new RequireAdapter();
        rvTags.setAdapter(adapter);
        adapter.setList(strings);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dispatchItemClick(holder,item, adapter1, view, position);
        });
        holder.setTextOrHide(R.id.tv_treatment, text);
        holder.setTextOrHide(R.id.tv_position, item.getPostName());
        holder.setTextOrHide(R.id.tv_enterprise_name, item.getBusinessName());
        ImageView ivAvatar = holder.getImageView(R.id.iv_enterprise_logo);
        ImageLoaderFacade.newBuilder(getContext())
                .placeholder(R.drawable.ic_circle_replace)
                .load(item.getLogo())
                .into(ivAvatar);
        holder.setViewVisible(R.id.iv_recommend, item.getRecommend()==1);
        holder.setViewVisible(R.id.iv_famous_business, item.getFamousBusiness()==1);
    }

    /**
     * The tag adapter's own adapter, view and position are ignored. The outer listener receives
     * this adapter, the card's root view and the item's position in this list, so tapping a tag
     * acts like tapping the card.
     */
    private void dispatchItemClick(XYBaseViewHolder holder,CloudRctBean item, BaseQuickAdapter adapter, View view, int position) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, holder.rootView, getItemPosition(item));
        }
    }


    /**
     * A null or empty input gives an empty list. "a,b" gives ["a", "b"]. String.split drops
     * trailing empty strings, so "," yields an empty array and then an empty list. The list from
     * Arrays.asList has a fixed size.
     */
    public final List<String> splitIndustryTags(String strIndustryInfo) {
        if (TextUtils.isEmpty(strIndustryInfo)) {
            return new ArrayList<>();
        }

        String[] strings = strIndustryInfo.split(",");
        if (strings == null || strings.length == 0) {
            return new ArrayList<>();
        }

        return Arrays.asList(strings);

    }


    /**
     * Wages above 1000 are divided by 1000 and shown with one decimal through the pattern "#.0".
     * For example 4500 gives "4.5k" and 12000 gives "12.0k". A wage of exactly 1000 or less stays
     * as plain digits, so 1000 gives "1000". The decimal separator follows the default locale.
     */
    public final String formatWage(int wage) {
        String formatWage;
        if (wage > 1000) {
            float thousands = (float) wage / 1000.0f;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            formatWage = decimalFormat.format(thousands) + "k";
        } else {
            formatWage = String.valueOf(wage);
        }
        return formatWage;
    }

}
