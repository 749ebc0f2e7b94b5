package app.picker;

import com.dravator.basic.dao.model.response.politics.UnitBean;

/**
 * 单位选择回调
 */
public interface OnUnitSelectedListener {

    /**
     * 返回选择好的值
     *
     * @param topOptionIndex 一级选项的索引
     */
    void onUnitSelected(int topOptionIndex, UnitBean item, boolean isSave);
}
