/*
 * Gets the device's latitude and longitude through LocationHelper and reports them through the
 * callback. If LocationHelper reports missing permission, it shows an explanatory dialog and asks
 * for coarse and fine location through RxPermissions. It then either restarts the whole lookup or
 * gives up.
 */
package com.dravator.basic.core.js.tools

import android.Manifest
import android.app.Activity
import android.location.Address
import com.dravator.basic.common.location.LocationHelper
import dialog.LocationPermissionDialog
import click.guard.ToastUtils2
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers

class GetLocation {
    companion object {
        fun get(activity: Activity, callback: (latitude: Double, longitude: Double) -> Unit) {
            LocationHelper.getInstance().startLocation(activity, object : LocationHelper.LocationCallback {
                override fun onLocationResult(address: Address?) {
                    // A null address is reported as (0.0, 0.0), so callers cannot tell it apart
                    // from a real fix at those coordinates.
                    if (address != null) {
                        callback.invoke(address.latitude, address.longitude)
                    } else {
                        callback.invoke(0.0, 0.0)
                    }
                }

                override fun onNoPermission() {
                    var dialog = LocationPermissionDialog(activity, "应用获取您的位置权限用于获取定位信息")
                    dialog.show()
                    // activity must be a FragmentActivity; otherwise this cast throws.
                    RxPermissions(activity as androidx.fragment.app.FragmentActivity).request(
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                        dialog.dismiss()
                        // RxPermissions emits true only if both permissions were granted; in that
                        // case get runs again from the start with the same callback.
                        if (it) {
                            get(activity, callback)
                        } else {
                            callback.invoke(0.0, 0.0)
                            ToastUtils2.show("暂无定位权限")
                            LocationHelper.getInstance().stopLocation(activity)
                        }
                    }
                }
            })
        }
    }
}
