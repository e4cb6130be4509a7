package permission

/**
 * Outcome of a runtime permission request made through PermissionUtils.
 */
interface PermissionCallback {
    /** Called with the permissions that were granted; allGranted is true when none was refused. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** Called with the refused permissions; doNotAskAgain is true when the system will not ask again. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
}
