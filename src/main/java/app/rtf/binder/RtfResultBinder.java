/*
 * Groups five static hooks, each taking the list view and one result type: EPG, live program, VOD
 * base, VOD list and VOD classification. Each body leaves both the view and the result untouched,
 * so calling any of them changes nothing on screen.
 */
package app.rtf.binder;

import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

public final class RtfResultBinder {

    public static void bindEpg(RtfListWrapper.View view, EPGResult res) {
    }

    public static void bindLiveProgram(RtfListWrapper.View view, NewsLiveProgramResponse res) {
    }

    public static void bindVodBase(RtfListWrapper.View view, VodProgramBaseResult res) {
    }

    public static void bindVodList(RtfListWrapper.View view, VodProgramListResult res) {
    }

    public static void bindVodClassification(RtfListWrapper.View view, VodIsClassificationResult res) {
    }

}
