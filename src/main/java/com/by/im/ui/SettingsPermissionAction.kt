/*
 * After a permission denial, opens the app's permission settings page, but only when one of the
 * denied permissions is marked as always denied.
 */
package com.by.im.ui

import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class SettingsPermissionAction(private val chatFragment: ChatFragment) : Action<List<String>> {
    override fun onAction(data: List<String>) {
        if (AndPermission.hasAlwaysDeniedPermission(
                chatFragment.requireActivity(),
                data
            )
        ) {
            AndPermission.permissionSetting(
                chatFragment.requireActivity()
            ).execute()
        }
    }
}
