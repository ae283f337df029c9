package app.render

/**
 * Asks the system for one runtime permission by its name (`android.permission.CAMERA`). The scanner's
 * start (`app/barcode/CameraPermissionJob`) runs it; the screen hands in its permission launcher.
 */
fun interface PermissionRequester {
    fun request(permission: String)
}
