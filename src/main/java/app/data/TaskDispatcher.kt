/*
 * Routes a zero-argument call to one of many unrelated actions chosen by kind, and each branch
 * casts payload to the type it expects. invoke returns a value for the value-producing kinds. It
 * hands the side-effect kinds to perform, which returns Unit, and kinds 13 and 27 go through
 * checkCondition. A payload of the wrong type for its kind fails at the cast. The largest branch,
 * kind 5, reads one buffered image source in two passes: first bounds and EXIF, then pixels with
 * computed sampling and density scaling, and finally it redraws the result for flip and rotation.
 */
package app.data

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.compose.ui.platform.i2_2
import androidx.compose.ui.platform.u0_2
import androidx.lifecycle.c1_2
import app.base.Base
import app.base.ThemedResources
import app.checks.RuntimeChecks
import app.content.ContentRenderer
import app.currency2.CurrencyDefaults
import app.decode.DecoderSource
import app.decode.DensitySize
import app.decode.ExifMimeTypes
import app.decode.ExifPolicy
import app.decode.ExifStream
import image.target.ImageRequest
import app.decode.ImageResult
import app.decode.Orientation
import app.decode.PaintHolder
import app.di.DatabaseHelper
import app.di.SessionsModules
import app.exif.ExifReader
import app.form.FormField
import app.functions.Action
import app.graphics.ColorValue
import app.holder.ValueHolder
import app.imageloader.ImageHolder
import app.inject.InstanceProvider
import app.insets.InsetsAppearance
import app.calendar.CalendarSelection
import app.io.PeekSource
import app.refresh.RefreshJob
import app.keys.Key
import app.lambdas.IndexedLambda
import app.measure.ProductFormState
import app.navigation.GraphInflater
import app.navigation.NavigationHost
import app.owner.ActionOwner
import app.provider.LazyValue
import app.refresh.AccountConflictStateProvider
import app.refresh.ConflictRefreshTask
import app.report.Source
import app.sync6.SearchControlEvent
import app.sync6.SearchViewModel
import app.size.ScaleMode
import app.sizing.Sizes
import app.state.ValueStates
import app.storage.Holder2
import app.storage.StorageComponent
import app.sync.SyncTarget
import app.systembars.SystemBars
import app.systembars.SystemBarsController
import app.time.Stamp
import ui.ProductMovementViewModel
import ui.SimpleEvent
import app.ui.form.RegistrationViewModel
import app.util.AppUtils2
import app.util.CoroutineBuilders
import app.util.FieldChecks
import app.flow3.FormViewModel
import app.util.IoUtils
import app.util.MathUtils
import app.util.OwnerSupport
import app.util.UiHelpers
import app.web.Holder
import app.web.NavigationHelper
import app.web.WebViewNavigationHelper
import app.wrapper.Wrapper2
import com.yandex.mobile.ads.impl.fd2
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * Универсальный роутер лямбд: [kind] выбирает действие, выполняемое над [payload].
 */
public class TaskDispatcher(
    @JvmField public val kind: Int,
    @JvmField public val payload: Any?,
) : Lambda<Any?>(0), Action {

    /**
     * Kind 13 counts a registration as ready when its current currency differs from the empty
     * default. Every other kind, including 27, delegates to FieldChecks on a FormField payload.
     */
    public fun checkCondition(): Boolean = when (kind) {
        13 -> {
            val model = payload as RegistrationViewModel
            model.stateFlow.value.currency != CurrencyDefaults.EMPTY
        }
        else -> FieldChecks.isValid(payload as FormField)
    }

    /**
     * Any kind not listed here, including negatives and values from 29 upward, falls to the final
     * database-open branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Для одного файла допускается только один активный DataStore.
            val store = payload as PreferencesRepository
            val f = store.producer.invoke()
            val absPath = f.absolutePath
            // The check and the insert run under one lock, so two concurrent opens of the same
            // path cannot both pass the check. This branch never removes a path, so a second
            // invoke for the same file throws IllegalStateException.
            synchronized(PreferencesRepository.lock) {
                check(!(absPath in PreferencesRepository.activePaths)) {
                    "There are multiple DataStores active for the same file: $f. " +
                        "You should either maintain your DataStore as a singleton or confirm that " +
                        "there is no two DataStore's active on the same file (by confirming that " +
                        "the scope is cancelled)."
                }
                PreferencesRepository.activePaths.add(absPath)
            }
            f
        }
        1 -> OwnerSupport.resolve(payload as c1_2)
        2 -> {
            val host = payload as NavigationHost
            GraphInflater(host.context, host.registry)
        }
        3 -> {
            val o = payload as SessionsModules
            // The database file goes under noBackupFilesDir only when a name is present and
            // enabled is set. Otherwise the bare name, which may be null, is passed to the helper
            // unchanged.
            val helper = if (o.name != null && o.enabled) {
                DatabaseHelper(o.context, File(o.context.noBackupFilesDir, o.name).absolutePath, ValueHolder(null), o.factory, o.flag)
            } else {
                DatabaseHelper(o.context, o.name, ValueHolder(null), o.factory, o.flag)
            }
            // The WAL setting is applied to the helper before it is returned. This branch opens no
            // database itself.
            helper.setWriteAheadLoggingEnabled(o.wal)
            helper
        }
        4 -> (payload as ImageHolder).target.value
        5 -> {
            // Декодирование с сэмплированием и учётом ориентации.
            val c = payload as ImageRequest
                // One Options object serves both decode passes. The bounds pass fills outMimeType,
                // outWidth, outHeight and outConfig, and those values drive every decision for the
                // pixel pass.
                val boundsOptions = BitmapFactory.Options()
                val source = DecoderSource(c.source.openSource())
                // The bounds and EXIF reads go through PeekSource wrappers around buffered. The
                // final decode reads buffered itself.
                val buffered = IoUtils.buffer(source)
                boundsOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(IoUtils.buffer(PeekSource(buffered)).inputStream(), null, boundsOptions)
                // DecoderSource records a read error instead of failing the decode call. The error
                // is rethrown here and again after the later passes.
                source.error?.let { throw it }
                boundsOptions.inJustDecodeBounds = false
                val mimeType = boundsOptions.outMimeType
                // Under SUPPORTED_ONLY, a null mime type from the bounds pass means no EXIF read.
                val exifCheck = when (c.exifPolicy) {
                    ExifPolicy.IGNORE -> false
                    ExifPolicy.SUPPORTED_ONLY -> mimeType != null && mimeType in ExifMimeTypes.supported
                    ExifPolicy.ALWAYS -> true
                }
                val exif = if (exifCheck) {
                    val stream = IoUtils.buffer(PeekSource(buffered)).inputStream()
                    val exifReader = ExifStream(stream)
                    val exifParser = ExifReader(exifReader)
                    val orientation = exifParser.readInt(1, "Orientation")
                    // Flip is set for orientations 2, 4, 5 and 7. Rotation is 180 for 3 and 4, 90
                    // for 6 and 7, and 270 for 5 and 8. For example, 7 gives flip with 90 and 5
                    // gives flip with 270, while 1 or an unknown value gives neither.
                    val flip =
                        orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation =
                        when (exifParser.readInt(1, "Orientation")) {
                            3, 4 -> 180
                            6, 7 -> 90
                            5, 8 -> 270
                            else -> 0
                        }
                    Orientation(flip, rotation)
                } else {
                    Orientation.DEFAULT
                }
                source.error?.let { throw it }
                boundsOptions.inMutable = false
                if (Build.VERSION.SDK_INT >= 26) {
                    c.spec.colorSpace?.let { fd2.w(boundsOptions, it) }
                }
                boundsOptions.inPremultiplied = c.spec.premultiplied
                var config = c.spec.config
                val rotation = exif.rotation
                // A flip or rotation is redrawn through a Canvas later, so a null config, or one
                // that UiHelpers.isHardwareConfig accepts, is replaced by ARGB_8888.
                if ((exif.flip || rotation > 0) &&
                    (config == null || UiHelpers.isHardwareConfig(config))
                ) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only when it is allowed, the config is currently ARGB_8888 and
                // the bounds pass reported JPEG. A PNG, for example, stays ARGB_8888.
                if (c.spec.allowRgb565 &&
                    config == Bitmap.Config.ARGB_8888 &&
                    boundsOptions.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and above, a source that the bounds pass reported as RGBA_F16 keeps
                // that config, unless HARDWARE was chosen.
                boundsOptions.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 &&
                    boundsOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = c.source.metadata()
                // When the source reports a density and no explicit dimens were requested,
                // sampling is off. The decoder then scales from the source density to the screen
                // densityDpi.
                if (metadata is DensitySize && AppUtils2.isDefaultValue(c.spec.dimens)) {
                    boundsOptions.inSampleSize = 1
                    boundsOptions.inScaled = true
                    boundsOptions.inDensity = metadata.density
                    boundsOptions.inTargetDensity = c.spec.context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = boundsOptions.outWidth
                    val srcHeight = boundsOptions.outHeight
                    // If the bounds pass reported no usable size, the image is decoded without
                    // sampling or scaling.
                    if (srcWidth <= 0 || srcHeight <= 0) {
                        boundsOptions.inSampleSize = 1
                        boundsOptions.inScaled = false
                    } else {
                        // Width and height are swapped for 90 and 270 degree rotations, so the
                        // target is compared against the image as it will be displayed.
                        val orientedWidth =
                            if (exif.rotation == 90 || exif.rotation == 270) srcHeight else srcWidth
                        val orientedHeight =
                            if (exif.rotation == 90 || exif.rotation == 270) srcWidth else srcHeight
                        val dstWidth = if (AppUtils2.isDefaultValue(c.spec.dimens)) {
                            orientedWidth
                        } else {
                            Sizes.resolve(c.spec.dimens.width, c.spec.scale)
                        }
                        val dstHeight = if (AppUtils2.isDefaultValue(c.spec.dimens)) {
                            orientedHeight
                        } else {
                            Sizes.resolve(c.spec.dimens.height, c.spec.scale)
                        }
                        // This is integer division. For example, an oriented 4000x3000 image with
                        // a 1000x1000 target gives 4 and 3, and highestOneBit turns these into 4
                        // and 2. FILL takes 2 and FIT takes 4. A target larger than the source
                        // gives 0, which is coerced to 1.
                        val widthPercent = orientedWidth / dstWidth
                        val heightPercent = orientedHeight / dstHeight
                        var sampleSize =
                            when (c.spec.scale) {
                                ScaleMode.FILL -> minOf(
                                    Integer.highestOneBit(widthPercent),
                                    Integer.highestOneBit(heightPercent)
                                )

                                ScaleMode.FIT -> maxOf(
                                    Integer.highestOneBit(widthPercent),
                                    Integer.highestOneBit(heightPercent)
                                )
                            }.coerceAtLeast(1)
                        boundsOptions.inSampleSize = sampleSize
                        // Continuing the example, FILL with sample 2 leaves 2000x1500, so the
                        // ideal factors are 0.5 and 0.667 and FILL takes 0.667. FIT with sample 4
                        // leaves 1000x750, so the factors are 1.0 and 1.333 and FIT takes 1.0,
                        // which means no scaling.
                        val scaledWidth = orientedWidth / sampleSize.toDouble()
                        val scaledHeight = orientedHeight / sampleSize.toDouble()
                        var idealWidth = dstWidth / scaledWidth
                        var idealHeight = dstHeight / scaledHeight
                        var scale = when (c.spec.scale) {
                            ScaleMode.FILL -> maxOf(idealWidth, idealHeight)
                            ScaleMode.FIT -> minOf(idealWidth, idealHeight)
                        }
                        // With inexact sizes allowed, the scale is capped at 1.0, so the decode
                        // never enlarges the image.
                        if (c.spec.allowInexactSize) {
                            scale = scale.coerceAtMost(1.0)
                        }
                        boundsOptions.inScaled = scale != 1.0
                        // The scale is expressed as inTargetDensity divided by inDensity, with
                        // Int.MAX_VALUE on one side for precision. For example, a scale of 0.667
                        // gives inDensity = Int.MAX_VALUE and inTargetDensity of about 0.667 times
                        // Int.MAX_VALUE.
                        if (boundsOptions.inScaled) {
                            if (scale > 1.0) {
                                boundsOptions.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / scale)
                                boundsOptions.inTargetDensity = Int.MAX_VALUE
                            } else {
                                boundsOptions.inDensity = Int.MAX_VALUE
                                boundsOptions.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * scale)
                            }
                        }
                    }
                }
                // use closes buffered after the pixel pass, and also when the decode throws.
                val tmp = buffered.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, boundsOptions)
                }
                source.error?.let { throw it }
                // A null result from decodeStream becomes an IllegalStateException carrying this
                // message.
                tmp ?: error(
                    """
                        BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.
                    """.trimIndent()
                )
                // The bitmap is stamped with the screen density, the same density as the resources
                // given to the BitmapDrawable below.
                tmp.density = c.spec.context.resources.displayMetrics.densityDpi
                var output = tmp
                if (exif.flip || exif.rotation > 0) {
                    // The matrix flips, then rotates about the centre, then shifts the mapped
                    // bounds back to the origin. For example, a 100x50 image rotated 90 degrees
                    // maps to x 25..75 and y -25..75, so it is translated by (-25, 25) into a
                    // 50x100 bitmap.
                    val matrix = Matrix()
                    val pivotX = tmp.width / 2f
                    val pivotY = tmp.height / 2f
                    if (exif.flip) {
                        matrix.postScale(-1f, 1f, pivotX, pivotY)
                    }
                    if (exif.rotation > 0) {
                        matrix.postRotate(exif.rotation.toFloat(), pivotX, pivotY)
                    }
                    val rect = RectF(0f, 0f, tmp.width.toFloat(), tmp.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0f || rect.top != 0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    val transformed = if (exif.rotation == 90 || exif.rotation == 270) {
                        Bitmap.createBitmap(
                            tmp.height,
                            tmp.width,
                            tmp.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            tmp.width,
                            tmp.height,
                            tmp.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(transformed).drawBitmap(tmp, matrix, PaintHolder.paint)
                    // The decoded bitmap is recycled once it has been drawn, so only the
                    // transformed copy is returned.
                    tmp.recycle()
                    output = transformed
                }
                    // The flag is true when sampling or density scaling changed the size of the
                    // decode.
                    ImageResult(BitmapDrawable(c.spec.context.resources, output), boundsOptions.inSampleSize > 1 || boundsOptions.inScaled)
        }
        6 -> perform()
        7 -> perform()
        8 -> perform()
        9 -> perform()
        10 -> {
            val form = payload as ProductFormState
            // Editing is allowed only when canEditProduct is exactly true, so null counts as
            // false, and the form is not already in editing mode.
            ValueStates.create(form.canEditProduct == true && !form.isEditingMode)
        }
        11 -> perform()
        12 -> perform()
        13 -> checkCondition()
        14 -> IndexedLambda(2, payload as ActionOwner)
        15 -> perform()
        16 -> perform()
        17 -> perform()
        18 -> (payload as Holder).state.value
        19 -> (payload as Source).resolve()
        20 -> (payload as LazyValue).value
        21 -> {
            val tmp = payload
            RuntimeChecks.verify(tmp)
            RuntimeChecks.verify(tmp)
            // Эта ветка всегда завершается исключением.
            throw NullPointerException()
        }
        22 -> ((payload as InstanceProvider).get() as StorageComponent).instance
        23 -> {
            val resources = Base.superResources(payload as Base)
            ThemedResources(resources)
        }
        24 -> perform()
        25 -> {
            val key = payload as Key

            "${key.first}#${key.second}#${key.third}"
        }
        26 -> (payload as Wrapper2).content
        27 -> checkCondition()
        28 -> {
            // Each call returns a new Calendar set to the stamp's instant in Stamp.TIME_ZONE.
            val instance = Calendar.getInstance(Stamp.TIME_ZONE)
            instance.timeInMillis = (payload as Stamp).millis
            instance
        }
        else -> {
            val access = (payload as Holder2).access
            // Shared access opens the writable database under the pool's lock. On each such open
            // it increments openCount and records the calling thread. Non-shared access opens
            // under access.lock instead.
            if (access.shared) {
                val pool = access.pool
                val db = synchronized(pool) {
                    pool.database = (pool.helper as SQLiteOpenHelper).writableDatabase
                    pool.openCount++
                    @Suppress("UNCHECKED_CAST")
                    (pool.threads as MutableSet<Thread>).add(Thread.currentThread())
                    pool.database as SQLiteDatabase
                }
                access.wrap(db)
            } else {
                synchronized(access.lock) {
                    val writable = access.helper.writableDatabase
                    access.wrap(writable)
                }
            }
        }
    }

    /**
     * Kinds with no case here fall to the final branch and must carry a RefreshJob. This includes
     * kind 24, which invoke sends here.
     */
    public fun perform() {
        when (kind) {
            6 -> {
                val provider = payload as AccountConflictStateProvider
                val target = SyncTarget.CURRENT
                if (target == target) {
                    CoroutineBuilders.launch(provider.scope, null, 0, ConflictRefreshTask(provider, null), 3)
                }
            }
            7 -> (payload as SearchViewModel).onEvent(SearchControlEvent.CLICKED)
            8 -> {
                // The status bar gets SYSTEM_BAR with dark icons. Light navigation icons are
                // requested before the navigation colour is chosen, so the transformed colour is
                // used only when there is no insets controller or it does not report light
                // navigation bars.
                val controller = payload as SystemBarsController
                val color = ColorValue.SYSTEM_BAR
                val transform = SystemBars.lightContentTransform
                val insets = controller.insetsController
                if (insets != null) {
                    (insets.value as InsetsAppearance).setLightStatusBars(false)
                }
                val window = controller.window
                if (window != null) {
                    window.statusBarColor = androidx.compose.ui.graphics.a_2.q(color)
                }
                if (insets != null) {
                    (insets.value as InsetsAppearance).setLightNavigationBars(true)
                }
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    window.isNavigationBarContrastEnforced = true
                }
                if (window != null) {
                    val lightNavigation =
                        insets != null && (insets.value as InsetsAppearance).isLightNavigationBars()
                    window.navigationBarColor = androidx.compose.ui.graphics.a_2.q(
                        if (!lightNavigation) (transform.invoke(ColorValue(color)) as ColorValue).value else color
                    )
                }
            }
            9 -> (payload as ContentRenderer).render(null)
            11 -> (payload as ProductMovementViewModel).onEvent(SimpleEvent.CLICKED)
            12 -> {
                val handler = payload as i2_2 as u0_2
                // Starts an ACTION_VIEW intent for a fixed link.
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://links.example/profile"))
                handler.a.startActivity(intent)
            }
            // A null callback makes this a no-op.
            15 -> (payload as FormViewModel).callback()?.invoke()
            16 -> (payload as CalendarSelection).callback()?.invoke()
            17 -> {
                // A null payload does nothing, and any non-null payload must be a
                // WebViewNavigationHelper.
                val helper = payload as NavigationHelper?
                if (helper != null) {
                    (helper as WebViewNavigationHelper).webView.goBack()
                }
            }
            else -> (payload as RefreshJob).start()
        }
    }
}
