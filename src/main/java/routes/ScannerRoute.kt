package routes

import app.ui9.withArguments

/**
 * The barcode scanner opened with no reason and no id: the screen then scans for its own default reason
 * (`app/ui9/AppNavGraph`'s `barcode_detection_screen`).
 */
object ScannerRoute {
    val route = withArguments("barcode_detection_screen", null, null)
}
