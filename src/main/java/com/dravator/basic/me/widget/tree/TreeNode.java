package com.dravator.basic.me.widget.tree;

/**
 * One entry of the street / cottage tree: its id, name and parent (0 for a top entry), whether it
 * is checked, expanded or a leaf, and its index in the list the server sent.
 */
public class TreeNode {

    private final long id;
    private boolean checked;
    private final String name;
    private final long parentId;
    private boolean expanded;
    private final boolean leaf;
    private final int index;

    public TreeNode(long id, boolean checked, String name, long parentId, boolean expanded, boolean leaf, int index) {
        this.id = id;
        this.checked = checked;
        this.name = name;
        this.parentId = parentId;
        this.expanded = expanded;
        this.leaf = leaf;
        this.index = index;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public int getIndex() {
        return index;
    }
}
