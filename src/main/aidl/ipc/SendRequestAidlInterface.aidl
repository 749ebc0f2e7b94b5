// Request route from a presenter to ALogicService.
package ipc;

import android.os.Bundle;
import ipc.OnReplayAidlInterface;

interface SendRequestAidlInterface {
    void requestWithCallback(OnReplayAidlInterface callback, String taskclass);
    void unregisterCallback(OnReplayAidlInterface callback);
    void sendBundle(in Bundle bundle);
}
