package app.barcode

import android.Manifest
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.barcode2.BarcodeAnalyzer
import app.barcode2.QrCodeAnalyzer
import app.checkout.BarcodeDetected
import app.checkout.BarcodeScannerViewModel
import app.database.migration.QueryDatabase
import app.coroutines2.SettingsGateway
import app.debt.LocalApi
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.product4.ProductAction
import app.route.ProductRoute
import barcode.scan.ScanEvents
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import app.ui9.AppNavHost
import app.ui9.getDecodedBundleString
import app.ui9.withArguments
import com.dalsadex.android.StartApp
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import products.form.Product

/**
 * The barcode scanner as the order form opens it in the started app (its Koin, its database): a
 * detection of a product's barcode shows the product with its amount, and OK hands it back to the
 * order's lines and closes the scanner; a barcode of no product shows "Barcode not found", whose
 * button opens the product form for that barcode; the found product's photo opens in full size;
 * opened for the product form, it hands the barcode back and closes. The camera gives no frames
 * here, so the detections go in through the scanner's view model, where its analyzer hands them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class BarcodeDetectionScreenTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), "4780001112228", false)
        runBlocking {
            koin.get<Gateway>().queueList(listOf(tea)).getOrThrow()
            // Barcodes on in the settings: the order form offers the scanner and takes its products.
            koin.get<SettingsGateway>().setNotifications(true).getOrThrow()
        }
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        settle { ::navController.isInitialized }
        StartApp.tap(activity, "Log in")
    }

    /** Opens a new order's form and, through its scan action, the scanner for that order. */
    private fun openTheScannerFromTheOrderForm() {
        navController.navigate(withArguments("order_form_screen", UUID.randomUUID()))
        settle { "Send" in texts() }
        click("Barcode")
        settle { route().startsWith("barcode_detection_screen") }
    }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        api.close()
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun route() = navController.currentDestination?.route.orEmpty()

    private fun SemanticsNode.texts() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts() = StartApp.semanticsNodes(activity).flatMap { it.texts() }

    private fun settle(done: () -> Boolean = { false }) = StartApp.waitUntil(3000, done = done)

    private fun click(label: String) {
        StartApp.semanticsNodes(activity).first { SemanticsActions.OnClick in it.config && label in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** The open scanner's view model. */
    private fun scanner(): BarcodeScannerViewModel {
        val entry = navController.currentBackStackEntry!!
        return entry.viewModelStore.keys().map { entry.viewModelStore[it] }.filterIsInstance<BarcodeScannerViewModel>().single()
    }

    /** Hands [barcode] to the open scanner's view model as its analyzer does. */
    private fun detect(barcode: String) = BarcodeEventAdapter(scanner())(BarcodeDetected(barcode))

    /**
     * A YUV_420_888 frame as a portrait phone's back camera gives it: the [upright] picture ([width] wide)
     * lies turned a quarter to the left in the Y plane (rows padded to a longer stride), with a rotation of 90;
     * [image] is the camera's image under it.
     */
    private class Frame(upright: ByteArray, width: Int, private val image: Image? = null) : ImageProxy {
        private val w = upright.size / width
        private val h = width
        private val stride = w + 16
        private val y = ByteBuffer.wrap(ByteArray(stride * h) { i -> if (i % stride < w) upright[(i % stride) * width + width - 1 - i / stride] else 0 })
        var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, w, h)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer() = y
        })
        override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 90, Matrix(), 0)
        override fun getImage() = image
    }

    /** A camera's YUV_420_888 image of [size] x [size] white pixels. */
    private class CameraImage(private val size: Int) : Image() {
        var closed = false
        private val planes = arrayOf(size, size / 2, size / 2).map { side ->
            object : Plane() {
                private val bytes = ByteBuffer.wrap(ByteArray(side * side) { -1 })
                override fun getRowStride() = side
                override fun getPixelStride() = 1
                override fun getBuffer() = bytes
            }
        }.toTypedArray<Plane>()
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size
        override fun getHeight() = size
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() { closed = true }
    }

    /** [code] drawn by ZXing as an EAN-13 barcode, black on white, 240 x 80. */
    private fun eanPicture(code: String): ByteArray {
        val bits = EAN13Writer().encode(code, BarcodeFormat.EAN_13, 240, 80)
        return ByteArray(240 * 80) { i -> if (bits[i % 240, i / 240]) 0 else -1 }
    }

    @Test
    fun aCameraFrameTooSmallForMlKitReportsNothingAndIsClosedWithItsImage() {
        // ML Kit started as the scanner screen starts it, its registrars from the app's manifest.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val reads = mutableListOf<Any?>()
        val image = CameraImage(16)
        val frame = Frame(ByteArray(16 * 16) { -1 }, 16, image)
        BarcodeAnalyzer { reads += it }.analyze(frame)
        settle { frame.closed }
        assertTrue(frame.closed && image.closed)
        assertEquals(emptyList<Any?>(), reads)
    }

    @Test
    fun aCameraFrameWithoutAnImageIsClosedForMlKitSoThatTheNextComes() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val frame = Frame(ByteArray(16 * 16) { -1 }, 16)
        BarcodeAnalyzer { }.analyze(frame)
        settle { frame.closed }
        assertTrue(frame.closed)
    }

    @Test
    fun aCameraFrameWithNoBarcodeReportsNothingAndIsClosed() {
        val reads = mutableListOf<Any?>()
        val frame = Frame(ByteArray(240 * 80) { -1 }, 240)
        QrCodeAnalyzer { reads += it }.analyze(frame)
        assertEquals(emptyList<Any?>(), reads)
        assertTrue(frame.closed)
    }

    @Test
    fun aCameraFrameOfAProductsBarcodeIsReadIntoTheScannerAndItsProductGoesToTheOrdersLines() {
        openTheScannerFromTheOrderForm()
        assertTrue(route(), route().startsWith("barcode_detection_screen"))
        val onEvent = BarcodeEventAdapter(scanner())
        val frame = Frame(eanPicture("4780001112228"), 240)
        // The screen's analyzer, its reads handed to the view model as the screen hands them.
        QrCodeAnalyzer { onEvent(BarcodeDetected(it as String)) }.analyze(frame)
        settle { "Green tea" in texts() }
        assertTrue(texts().toString(), "Green tea" in texts() && "1" in texts())
        assertTrue(frame.closed)
        // The dialog's + and - step its amount.
        val amount = { StartApp.semanticsNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.last() }
        click("+")
        assertEquals("2", amount())
        click("-")
        assertEquals("1", amount())

        click("OK")
        settle { route().startsWith("order_form_screen") && "12.5" in texts() }
        assertTrue(route(), route().startsWith("order_form_screen"))
        // The line took the scanned product's price (its price row, the currency's symbol after it, the lines' sum and the
        // total) and the amount; a new empty line follows.
        assertTrue(texts().toString(), "12.5" in texts() && "1" in texts() && "Total" in texts() && texts().count { it.trim() == "12.5" } == 3)
    }

    @Test
    fun nextAddsTheFoundProductAndScansOnAndTheTopBarTurnsTheFlashlightAndOpensTheSettings() {
        openTheScannerFromTheOrderForm()
        click("Flashlight")
        assertEquals(true, scanner().uiState.value)
        // Next hands the product to the order's lines and leaves the scanner open for the next barcode.
        detect("4780001112228")
        settle { "Green tea" in texts() }
        click("Next")
        settle { "Green tea" !in texts() }
        assertTrue(texts().toString(), "Green tea" !in texts() && route().startsWith("barcode_detection_screen"))
        click("Barcodes")
        settle { route() == "barcode_settings_screen" }
        assertEquals("barcode_settings_screen", route())
        navController.popBackStack()
        settle { "Flashlight" in texts() }
        click("Back")
        settle { route().startsWith("order_form_screen") && "12.5" in texts() }
        assertTrue(texts().toString(), "12.5" in texts())
    }

    @Test
    fun theFoundProductsPhotoOpensInFullSize() {
        val photo = File(File(RuntimeEnvironment.getApplication().filesDir, "product_photos").apply { mkdirs() }, "black_tea.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val blackTea = Product(UUID.randomUUID(), "Black tea", 5.0, 1L, 9.0, 4.0, photo.name, MeasureUnit.values().first(), "4780001112235", false)
        runBlocking { koin.get<Gateway>().queueList(listOf(blackTea)).getOrThrow() }
        openTheScannerFromTheOrderForm()
        detect("4780001112235")
        settle { "Black tea" in texts() }
        // Cancel closes the dialog on the scanner; the product read again shows in it anew.
        click("Cancel")
        assertTrue(texts().toString(), "Black tea" !in texts() && route().startsWith("barcode_detection_screen"))
        StartApp.waitUntil(5_000) { !scanner().stateFlow.value.isDetecting }
        detect("4780001112235")
        settle { "Black tea" in texts() }

        // The dialog's photo: its one clickable node that shows no text, description or field and has no role.
        StartApp.semanticsNodes(activity).single { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Text !in node.config &&
                SemanticsProperties.ContentDescription !in node.config && SemanticsProperties.Role !in node.config &&
                SemanticsProperties.EditableText !in node.config
        }.config[SemanticsActions.OnClick].action!!()
        val fullSize = { StartApp.semanticsNodes(activity, false).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(photo.path) } }
        settle(fullSize)
        assertTrue(texts().toString(), fullSize())
        assertTrue(route(), route().startsWith("full_size_image_screen"))
    }

    @Test
    fun theScannerOpenedWithoutTheCameraAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        openTheScannerFromTheOrderForm()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun aBarcodeOfNoProductIsNotFoundAndOpensTheProductFormWithIt() {
        openTheScannerFromTheOrderForm()
        // The back arrow returns to the order form, whose Barcode opens the scanner again.
        click("Back")
        settle { route().startsWith("order_form_screen") }
        assertTrue(route(), route().startsWith("order_form_screen"))
        click("Barcode")
        settle { route().startsWith("barcode_detection_screen") }
        detect("0000000000017")
        settle { "Barcode not found" in texts() }
        assertTrue(texts().toString(), "Barcode not found" in texts() && "0000000000017" in texts())
        assertTrue(route().startsWith("barcode_detection_screen"))

        click("Create product")
        settle { route().startsWith("product_management_screen") }
        assertEquals("product_management_screen", route().substringBefore('?'))
        assertEquals("0000000000017", navController.currentBackStackEntry?.getDecodedBundleString("barcode_arg_key", true))
    }

    @Test
    fun scanningForTheProductFormHandsTheBarcodeBackAndCloses() {
        val scans = GlobalScope.async(Dispatchers.Unconfined) { koin.get<ScanEvents>().rateProvider().first() }
        navController.navigate(ProductRoute.createRoute(ProductAction.UPSERT_PRODUCT, null))
        settle { route().startsWith("barcode_detection_screen") }
        detect("4780001112228")
        settle { scans.isCompleted && !route().startsWith("barcode_detection_screen") }

        val scan = runBlocking { scans.await() }
        assertEquals("4780001112228", scan.barcode)
        assertEquals(ProductAction.UPSERT_PRODUCT, scan.detectionReason)
        // No product line is built for the form, and the scanner has closed onto the screen it was opened over.
        assertEquals(null, scan.result)
        assertEquals("login_screen", route())
    }
}
