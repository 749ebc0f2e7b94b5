/*
 * Provides extension functions on Context, Fragment and the project's base activity and lazy
 * fragment that check or request runtime permissions. The check functions call
 * ContextCompat.checkSelfPermission for each listed permission, collect the missing ones, and
 * either return a Boolean or call the callback right away with a one-entry map whose value is true
 * only when nothing is missing. The request functions first store the caller's lambda in the
 * shared pmsCallBack field and then launch pmsLauncher with a permission array, so the answer
 * arrives later through that field. Because the field holds only one lambda, a new request
 * replaces any lambda that has not been answered yet. A few helpers choose permission arrays by
 * SDK level, read the location providers, open the location settings screen, or query app-ops
 * through reflection.
 */
package com.dravator.basic.core.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.reflect.Method

//检查拍照和麦克风权限
fun Context.checkCameraAndRecordAudio(granted: (Map<String, Boolean>) -> Unit) {
    // Only whether this list is empty is used; the collected names are never passed to the
    // callback.
    val permissionArr = arrayListOf<String>()  //申请权限的数组

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.CAMERA)
    }

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //没有授权
        permissionArr.add(Manifest.permission.RECORD_AUDIO)
    }
    // For example, with camera granted and audio denied the list holds one name, so the callback
    // gets false. The callback runs before this function returns.
    if (permissionArr.isEmpty()) {
        //所有需要申请的权限已经授权过了 不需要再次申请
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}

//检查拍照和麦克风权限
fun Fragment.checkCameraAndRecordAudioFragment(granted: (Map<String, Boolean>) -> Unit) {
    val permissionArr = arrayListOf<String>()  //申请权限的数组

    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.CAMERA)
    }

    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //没有授权
        permissionArr.add(Manifest.permission.RECORD_AUDIO)
    }
    if (permissionArr.isEmpty()) {
        //所有需要申请的权限已经授权过了 不需要再次申请
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}

/**
 * 检查通讯录权限
 */
fun BaseActivityKt.checkContactsGranted(granted: (Map<String, Boolean>) -> Unit) {
    // Same check-then-report pattern with a single permission: true when READ_CONTACTS is granted,
    // false otherwise.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_CONTACTS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.READ_CONTACTS)
    }
    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }

}

//检查定位服务是否开启
fun Context.isLocationEnabled(): Boolean {
    // The cast assumes the location service exists on the device.
    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled =
        manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled =
        manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // True if either the GPS or the network provider is on, false only when both are off. Location
    // permissions are not checked here.
    return gpsEnabled || networkEnabled;
}

//检查所有权限
fun BaseActivityKt.requestAllPermissions(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    // Collects only the permissions not yet granted. For example, if both location permissions are
    // already granted, at most four names remain.
    val permissionArr = arrayListOf<String>()

    (0..5).forEach {
        // The range 0..5 matches the six array entries. Adding a permission to the array also
        // requires widening this range.
        permissions[it].let { p ->
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, p))
                permissionArr.add(p)
        }
    }

    // No shortcut is taken when nothing is missing. The launcher is called with whatever remains,
    // which can be an empty array.
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(permissionArr.toTypedArray()) //弹出申请权限框
}

// 请求摄像机和麦克风权限
fun BaseLazyFragment.requestCameraAndRecordFragment(granted: (Map<String, Boolean>) -> Unit) {
    val permissionArr = arrayListOf<String>()  //申请权限的数组

    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //没有授权
        permissionArr.add(Manifest.permission.RECORD_AUDIO) //申请录音权限
    }
    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.CAMERA) //申请摄像机权限
    }


    // When both permissions are already granted, true is reported synchronously, no dialog is
    // shown and pmsCallBack is left unchanged.
    if (permissionArr.isEmpty()) {
        //所有需要申请的权限已经授权过了 不需要再次申请
        return granted(mapOf(Pair("", true)))
    } else {
        // The lambda is stored before launching, so it is in place when the result is delivered.
        pmsCallBack = { granted(it) }
        pmsLauncher.launch(permissionArr.toTypedArray()) //弹出申请权限框
    }
}

//申请摄像机权限
fun BaseActivityKt.requestCamera(granted: (Map<String, Boolean>) -> Unit) {
    // The permission is requested whether or not it is already granted. The same holds for every
    // request function below that has no check first.
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
        )
    ) //弹出申请权限框
}

//申请摄像机权限
fun BaseLazyFragment.requestCameraFragment(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
        )
    ) //弹出申请权限框
}

/**
 * 请求麦克风权限
 */
fun BaseActivityKt.requestAudio(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
        )
    ) //弹出申请权限框
}

/**
 * 请求麦克风和蓝牙权限
 */
fun BaseActivityKt.requestAudioAndBluetooth(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    // On API 31 (S) and above BLUETOOTH_CONNECT is requested together with RECORD_AUDIO. Below
    // that, only RECORD_AUDIO is requested.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // 适合 Android 12 及以上
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        // 适用于不支持 BLUETOOTH_CONNECT 的版本
        arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    }
    pmsLauncher.launch(
        permissions
    ) //弹出申请权限框
}

//请求通讯录权限
fun BaseActivityKt.requestContacts(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.READ_CONTACTS,
        )
    ) //弹出申请权限框
}

//请求通讯录权限

fun BaseLazyFragment.requestContactsFragment(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.READ_CONTACTS,
        )
    ) //弹出申请权限框
}


/**
 * Fine and coarse location are requested together in one dialog.
 */
fun BaseActivityKt.requestLocation(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    ) //弹出申请权限框
}


fun BaseLazyFragment.requestLocationFragment(
    granted: (Map<String, Boolean>) -> Unit
) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    ) //弹出申请权限框
}

// 反射方式获取AppOpsManager#checkOp权限情况
fun Context.checkAppOpPermission(op: Int, permission: String?): Int {
    // Looks up checkOp(int, int, String) by reflection. getDeclaredMethod finds only methods
    // declared on the runtime class itself, not inherited ones.
    val manager = getSystemService(Context.APP_OPS_SERVICE)
    val managerClass: Class<*> = manager.javaClass
    return try {
        val method: Method = managerClass.getDeclaredMethod(
            "checkOp", Int::class.java, Int::class.java, String::class.java
        )
        // On success the reflective result is cast to Int and returned as the app-op mode.
        method.invoke(manager, op, Binder.getCallingUid(), packageName) as Int
    } catch (ex: Exception) {
        // Any exception from the lookup, access or invocation leads to the fallback below.
        ex.printStackTrace()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // permission must be non-null on this path or the !! throws. On API 23 (M) and above
            // the compat call is used with this app's own uid; older versions get -1.
            AppOpsManagerCompat.noteOp(this, permission!!, applicationInfo.uid, packageName)
        } else {
            -1
        }
    }
}

//申请sd卡权限
fun BaseActivityKt.requestSdCard(granted: (Map<String, Boolean>) -> Unit) {

    // Shares the SDK-dependent permission list with requestSdCardFragment through
    // sdCardPermissions.
    pmsCallBack = { granted(it) }
    // Like requestSdCardFragment, the READ_MEDIA_* set on API 33 and up.
    pmsLauncher.launch(sdCardPermissions()) //弹出申请权限框

}


//申请sd卡权限
fun BaseLazyFragment.requestSdCardFragment(
    granted: (Map<String, Boolean>) -> Unit
) {
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(sdCardPermissions()) //弹出申请权限框

}

/**
 * On API 33 (TIRAMISU) and above three READ_MEDIA permissions are requested; older versions get
 * the write and read external storage pair.
 */
private fun sdCardPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

/**
 * 检查定位权限是否赋予
 */
fun BaseActivityKt.checkLocationGranted(granted: (Map<String, Boolean>) -> Unit) {
    // True only when both location permissions are granted. If only coarse is granted, the list
    // has one entry and the callback gets false.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}

/**
 * 检查定位权限是否赋予
 */
fun BaseActivityKt.isLocationGranted(): Boolean {
    // Same test as checkLocationGranted, but it returns the result directly instead of calling
    // back. checkStorageAndLocation relies on it.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    if (permissionArr.isEmpty()) {
        return true
    } else {
        return false
    }
}

//检查手机状态权限
fun BaseActivityKt.checkPhoneStateGranted(granted: (Map<String, Boolean>) -> Unit) {
    // Single-permission check: true only when READ_PHONE_STATE is granted.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_PHONE_STATE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.READ_PHONE_STATE)
    }
    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}


//打开系统定位设置界面
fun BaseLazyFragment.openGpsSettings(granted: (ActivityResult) -> Unit) {
    val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    // startActivityBack is overwritten before launching, so only the latest caller receives the
    // ActivityResult from the settings screen.
    startActivityBack = {
        granted(it)
    }
    startActivityLauncher.launch(
        locationIntent
    )
}

/**
 * 检查读写权限是否赋予
 */
fun Context.checkStorageGranted(granted: (Map<String, Boolean>) -> Unit) {
    // Needs both legacy storage permissions. It is the same test as checkStorageGrantedActivity,
    // but works from any Context.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}

//检查读写权限
fun BaseActivityKt.checkStorageGrantedActivity(granted: (Map<String, Boolean>) -> Unit) {
    // True only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}

//检查读写权限
fun BaseActivityKt.checkStorageAndLocation(granted: (Map<String, Boolean>) -> Unit) {
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissionArr.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // isLocationGranted needs both location permissions, so missing either one adds an entry here.
    // Only emptiness is tested below, so duplicate names in the list do not change the result.
    if (!isLocationGranted()) {
        permissionArr.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}

//检查有没有摄像头权限和sd卡读权限
fun Fragment.isCameraAndStorageGranted(): Boolean {
    // Returns directly instead of calling back, and uses requireContext, so the fragment must be
    // attached.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.CAMERA)
    }

    if (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // True only when both CAMERA and READ_EXTERNAL_STORAGE are granted; if either is missing the
    // result is false.
    return permissionArr.isEmpty()
}

//申请摄像机和麦克风权限
fun BaseActivityKt.requestCameraAndVideoPermissions(
    granted: (Map<String, Boolean>) -> Unit
) {
    // Both permissions are always requested, with no check first.
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )
    ) //弹出申请权限框
}

//请求摄像机和sd卡权限
fun BaseLazyFragment.requestCameraAndStorageFragment(
    granted: (Map<String, Boolean>) -> Unit
) {
    // The storage pair here is fixed and does not switch to READ_MEDIA on newer SDKs the way
    // sdCardPermissions does.
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) //弹出申请权限框
}

//申请摄像机和SD卡权限
fun BaseActivityKt.requestCameraAndStorage(
    granted: (Map<String, Boolean>) -> Unit
) {
    // Activity counterpart of requestCameraAndStorageFragment, with the same three fixed
    // permissions.
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) //弹出申请权限框
}

//获取摄像机权限，录音需要蓝牙权限
fun BaseActivityKt.requestVideoPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted(it) }
    // On API 31 and above three permissions are requested, including BLUETOOTH_CONNECT. Older
    // versions request only CAMERA and RECORD_AUDIO.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // 适合 Android 12 及以上
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        // 适用于不支持 BLUETOOTH_CONNECT 的版本
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
    pmsLauncher.launch(permissions) //弹出申请权限框
}

//获取摄像机权限，录音需要蓝牙权限
fun BaseLazyFragment.requestVideoPermissionsFragment(
    granted: (Map<String, Boolean>) -> Unit
) {
    pmsCallBack = { granted(it) }
    // Fragment counterpart of requestVideoPermissions. It picks the same arrays by SDK level and
    // stores the lambda in the fragment's own pmsCallBack.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // 适合 Android 12 及以上
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        // 适用于不支持 BLUETOOTH_CONNECT 的版本
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
    pmsLauncher.launch(permissions) //弹出申请权限框
}

//检查录制音频
fun Context.checkRecordAudio(granted: (Map<String, Boolean>) -> Unit) {
    // Check-only variant: it never shows a dialog, and reports true only when RECORD_AUDIO is
    // already granted.
    val permissionArr = arrayListOf<String>()  //申请权限的数组
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        //权限没有授权
        permissionArr.add(Manifest.permission.RECORD_AUDIO)
    }
    if (permissionArr.isEmpty()) {
        return granted(mapOf(Pair("", true)))
    } else {
        return granted(mapOf(Pair("", false)))
    }
}
