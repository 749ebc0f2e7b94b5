/*
 * Lists leaders with two row styles that share one holder class: the item at index 0 uses the
 * item_max_leader layout and every other item uses item_other_leader.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

import app.news.adapter.MultiItemAdapter;

/**
 * 第一位领导使用大图样式，其余使用普通样式。
 */
public class LeaderAdapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {

  public static final int TYPE_MAX_LEADER = 0;
  public static final int TYPE_OTHER_LEADER = 1;

  public LeaderAdapter(Context context) {
    super(context);
    registerHolder(TYPE_MAX_LEADER, R.layout.item_max_leader, LeaderItemHolder.class);
    registerHolder(TYPE_OTHER_LEADER, R.layout.item_other_leader, LeaderItemHolder.class);
  }

  @Override
  public String getItemKey(LeaderBean leaderBean) {
    // No per-item key is supplied.
    return null;
  }

  @Override
  public int resolveItemType(LeaderBean leaderBean) {
    // The type comes from the item's first index in the data: index 0 gives TYPE_MAX_LEADER and
    // any other index gives TYPE_OTHER_LEADER.
    return getData().indexOf(leaderBean) == 0 ? TYPE_MAX_LEADER : TYPE_OTHER_LEADER;
  }

}
