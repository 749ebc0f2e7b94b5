/*
 * Holds the state of one call participant as plain fields with unchecked getters and setters;
 * nothing here reacts to a change, so callers must update the view themselves after setting a
 * field.
 */
package com.ixbero.rtc.view.chat;

import org.webrtc.sdk.SophonSurfaceView;

/** One person in a call: who it is, whether their video and voice are on, and their video view. */
public class ChatUser {

    /**
     * userId, userName and userHead start null and may stay null, since no setter rejects a null.
     */
    private String userId;
    private String userName;
    private String userHead;
    /**
     * Both stream flags start false, so a new participant counts as having video and voice off
     * until the setters say otherwise.
     */
    private boolean openVideoStream;
    private boolean openVoiceStream;
    /**
     * Stays null until setCameraSurface is called, so callers must check it before drawing.
     */
    private SophonSurfaceView cameraSurface;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public boolean isOpenVideoStream() {
        return openVideoStream;
    }

    public void setOpenVideoStream(boolean openVideoStream) {
        this.openVideoStream = openVideoStream;
    }

    public boolean isOpenVoiceStream() {
        return openVoiceStream;
    }

    public void setOpenVoiceStream(boolean openVoiceStream) {
        this.openVoiceStream = openVoiceStream;
    }

    public SophonSurfaceView getCameraSurface() {
        return cameraSurface;
    }

    public void setCameraSurface(SophonSurfaceView cameraSurface) {
        this.cameraSurface = cameraSurface;
    }
}
