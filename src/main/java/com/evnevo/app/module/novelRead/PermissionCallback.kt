/*
 * On a grant it stores 1 under the phone and bluetooth state dialog preference key. A denial
 * writes nothing.
 */
package com.evnevo.app.module.novelRead

import app.helpers.MemberPrefs
import permission.PermissionCallback as PermissionResultListener

class PermissionCallback : PermissionResultListener {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // Runs even when only some permissions were granted, because the all flag is not checked.
        MemberPrefs.putInt("sp_show_read_phone_and_bluetooth_state_dialog", 1)
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {

    }
}
