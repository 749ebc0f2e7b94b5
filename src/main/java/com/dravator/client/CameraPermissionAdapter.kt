/*
 * Wraps the photo-permission callback as a plain permission-result function and forwards each map
 * to it unchanged.
 */
package com.dravator.client

class CameraPermissionAdapter(private val callback:TakePhotoPermissionCallback) :
    (Map<String, Boolean>) -> Unit {
    override fun invoke(map: Map<String, Boolean>) {
        callback.invoke(map)
    }
}
