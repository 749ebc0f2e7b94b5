/*
 * Wraps the camera-and-audio callback as a plain permission-result function and forwards each map
 * to it unchanged.
 */
package com.dravator.client

class AudioCameraPermissionAdapter(private val callback:AudioCameraPermissionCallback) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(map: Map<String, Boolean>) {
        callback.invoke(map)
    }
}
