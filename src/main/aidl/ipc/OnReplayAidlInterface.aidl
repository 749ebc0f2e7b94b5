// Reply route from ALogicService back to a presenter: type 130 carries a logic's result bundle.
package ipc;

import android.os.Bundle;

interface OnReplayAidlInterface {
    void notifyReplay(int type, in Bundle bundle);
}
