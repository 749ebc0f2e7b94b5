/*
 * Filters a flat list of tree nodes into the rows of a plain text list. Each node's depth comes
 * from walking parent ids through nodeMap. A node shows when its depth matches the chosen level
 * and its name contains the keyword. Every setter goes through notifyDataSetChanged, which
 * rebuilds the shown list before the list redraws.
 */
package treeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravator.basic.me.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of the street / cottage list: the nodes of one tree level (0 = top, found through the
 * parents in nodeMap) whose names hold the search text; the selected row is highlighted.
 */
public class TreeNodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<TreeNode> nodes;
    private final Map<Long, TreeNode> nodeMap;
    private final List<TreeNode> shown = new ArrayList<>();
    private String keyword = "";
    private int level = -1;
    /**
     * This is a position in shown, not in nodes. After the filter or level changes, it points at
     * whichever node now sits at that position.
     */
    private int selectedIndex = -1;

    public TreeNodeAdapter(Context context, List<TreeNode> nodes, Map<Long, TreeNode> nodeMap) {
        this.context = context;
        this.nodes = nodes;
        this.nodeMap = nodeMap;
        // With level -1 and an empty keyword, the first build keeps every node.
        rebuild();
    }

    /** Only nodes of this depth show; -1 shows every level. */
    public void setLevel(int level) {
        this.level = level;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void filter(String text) {
        // The keyword is trimmed and later matched case-sensitively with contains. A null text
        // clears the filter.
        keyword = text == null ? "" : text.trim();
        notifyDataSetChanged();
    }

    private int depthOf(TreeNode node) {
        int depth = 0;
        TreeNode parent = nodeMap.get(node.getParentId());
        // Climbs until it reaches a parent id of 0 or an id absent from nodeMap. Capping depth at
        // the map size stops a loop of parents. Example: C has parent B, B has parent A, and A has
        // parent 0, so C's depth is 2.
        while (node.getParentId() != 0 && parent != null && depth < nodeMap.size()) {
            depth++;
            node = parent;
            parent = nodeMap.get(node.getParentId());
        }
        return depth;
    }

    private void rebuild() {
        shown.clear();
        for (TreeNode node : nodes) {
            boolean levelMatches = level < 0 || depthOf(node) == level;
            boolean nameMatches = TextUtils.isEmpty(keyword) || (node.getName() != null && node.getName().contains(keyword));
            if (levelMatches && nameMatches) {
                shown.add(node);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilding here keeps shown in step with every setter before the count and rows are read
        // again.
        rebuild();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shown.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(shown.get(position).getName());
        // The row at selectedIndex gets the highlight colour; every other row gets the plain text
        // colour.
        view.setTextColor(position == selectedIndex ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
        return view;
    }
}
