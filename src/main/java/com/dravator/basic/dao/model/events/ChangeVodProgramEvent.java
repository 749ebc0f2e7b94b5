/*
 * Carries a VodProgramBean with two flags. updateData is fixed at construction, while
 * moreListClickSameProgram is the only field a setter can change afterwards.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

/** An on-demand program was chosen (null clears it); updateData asks the receiver to reload. */
public class ChangeVodProgramEvent {

    private VodProgramBean vodProgramBean;
    private boolean updateData;
    /**
     * Starts false in both constructors, and only setMoreListClickSameProgram changes it.
     */
    private boolean moreListClickSameProgram;

    /**
     * This constructor leaves updateData false, so receivers are not asked to reload.
     */
    public ChangeVodProgramEvent(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public ChangeVodProgramEvent(VodProgramBean vodProgramBean, boolean updateData) {
        this.vodProgramBean = vodProgramBean;
        this.updateData = updateData;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public boolean isUpdateData() {
        return updateData;
    }

    public boolean isMoreListClickSameProgram() {
        return moreListClickSameProgram;
    }

    public void setMoreListClickSameProgram(boolean moreListClickSameProgram) {
        this.moreListClickSameProgram = moreListClickSameProgram;
    }
}
