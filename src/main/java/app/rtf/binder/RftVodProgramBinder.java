/*
 * Holds one static hook that takes a program VOD list view and a VOD program result; its body
 * leaves both arguments untouched.
 */
package app.rtf.binder;

import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

public final class RftVodProgramBinder {

    public static void bindVodProgram(RftProgramVodListWrapper.View view, VodProgramBean res) {
    }
}
