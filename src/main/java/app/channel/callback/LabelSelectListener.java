/*
 * Reports the label selection item that the user picked.
 */
package app.channel.callback;

import com.dravator.basic.dao.model.others.LabelSelectionItem;

public interface LabelSelectListener {
    
    void onLabelSelected(LabelSelectionItem item);
}
