package com.welsalia.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil

/**
 * Runs onGranted at once when the permissions are held, else asks for them through grantor; on a
 * refusal grantor shows the reason and the denied tip (with a way to the settings) and onDenied runs.
 */
object PermissionHelper {

    @JvmStatic
    fun request(
        fragment: Fragment,
        permissions: List<String>,
        reason: String,
        deniedTip: String,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) {
        val context = fragment.requireContext()
        // Storage permissions the platform no longer grants (write from Android 11, read from 13)
        // are not asked for: the app's own folders and MediaStore need neither there.
        val wanted = permissions.filterNot {
            it == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= 30 ||
                it == Manifest.permission.READ_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= 33
        }.toTypedArray()
        if (wanted.isEmpty() || PermissionsUtil.hasPermission(context, *wanted)) {
            onGranted()
            return
        }
        PermissionsUtil.requestPermission(context, object : PermissionListener {
            override fun permissionGranted(permission: Array<String>) = onGranted()

            override fun permissionDenied(permission: Array<String>) = onDenied()
        }, wanted, true, PermissionsUtil.TipInfo(reason, deniedTip, "取消", "去设置"))
    }
}
