/*
 * Holds unrelated static helpers: readers for a size-prefixed Parcel field format, Jetpack Compose
 * functions for several screens and widgets, bit-packing helpers, and cached system-feature
 * checks. The Parcel readers take a field header int. readFieldSize pulls the field size out of
 * that header, and most variable-size readers then read the value and seek to the field end.
 * readHeader returns an object's end position, which assertFullyRead later compares with the
 * parcel position. The composables share one shape: fold changed and defaults into a dirty mask,
 * run the body unless the skip test and impl.I() allow skipping, fill in defaults, emit nodes,
 * then attach a restart object to the scope from impl.z(). Several call each other, for example
 * SubscriptionDetails calls ActionButton, the legacy text functions call BasicText and
 * BasicAnnotatedText, and SnackbarHostCompat calls FadeInFadeOut.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import com.dalsadex.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.df_2
import com.google.android.gms.internal.ads.xq_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import dev.icerock.moko.resources.StringResource
import kotlin.jvm.internal.i_2
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

object AppUtils2 {
    /**
     * Created on the first getInstance call while holding the AppUtils2 class lock, then reused by
     * later calls; getInstance gets each ServiceFactory from it through c(options).
     */
    @JvmField
    var instanceCache: rl.v_2? = null

    /**
     * Null until isWearDevice first runs; after that it holds the android.hardware.type.watch
     * lookup, so later calls skip the package-manager query.
     */
    @JvmField
    var hasWatchFeature: Boolean? = null

    /**
     * Cache behind hasCnFeature: null means the cn.google feature has not been looked up yet; once
     * set, the stored value is returned as is.
     */
    @JvmField
    var hasCnFeature: Boolean? = null

    /**
     * Cache behind hasServicesUpdater; true only when both the services_updater and
     * cn.google.services features were reported on the first lookup.
     */
    @JvmField
    var hasUpdaterFeature: Boolean? = null

    @JvmField
    var cachedFlagE: Boolean? = null

    @JvmField
    var cachedFlagF: Boolean? = null

    @JvmField
    var cachedFlagG: Boolean? = null

    /**
     * Reads a BigDecimal stored as an unscaled two's-complement big-endian byte array followed by
     * an int scale, then seeks to the field end. A zero size returns null without reading
     * anything. Example: bytes 0x04 0xD2 give BigInteger 1234, and scale 2 turns that into 12.34.
     * The !! throws if the parcel holds a null array where a value is expected.
     */
    @JvmStatic
    fun readBigDecimal(parcel: Parcel, header: Int): BigDecimal? {
        // readFieldSize may consume one extra int for large fields, so start is captured after it
        // and marks the first byte of the value itself.
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val bytes = parcel.createByteArray()!!
        val scale = parcel.readInt()
        // Seeking to start + size instead of trusting how much was read keeps the parcel lined up
        // with the next field, even when the stored value is shorter than its declared size.
        parcel.setDataPosition(start + size)
        return BigDecimal(BigInteger(bytes), scale)
    }

    /**
     * Same size, null and seek steps as readBigDecimal, applied to Parcel.readBundle; a zero size
     * leaves the position just after the header and any extended size int.
     */
    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.readBundle()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Null for a zero-size field; otherwise reads the array and seeks to the declared end, so
     * trailing bytes inside the field are stepped over rather than read as the next field.
     */
    @JvmStatic
    fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.createByteArray()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Int-array version of the same pattern: size 0 gives null, otherwise createIntArray reads and
     * the seek lands on start + size.
     */
    @JvmStatic
    fun readIntArray(parcel: Parcel, header: Int): IntArray? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.createIntArray()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * The creator reads from the current position; the seek afterwards means a creator that reads
     * fewer bytes than the field size does not shift the fields that follow.
     */
    @JvmStatic
    fun <T : Parcelable> readParcelable(
        parcel: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>
    ): T? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = creator.createFromParcel(parcel)
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * String version of the null-or-seek pattern; a zero-size field returns null even though an
     * empty string is a different value.
     */
    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.readString()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Reads a String array with createStringArray, bounded by the same seek to the field end.
     */
    @JvmStatic
    fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.createStringArray()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Like readStringArray but returns an ArrayList from createStringArrayList.
     */
    @JvmStatic
    fun readStringArrayList(parcel: Parcel, header: Int): ArrayList<String>? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.createStringArrayList()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Reads an array of T through createTypedArray with the given creator, then seeks to the field
     * end; size 0 gives null.
     */
    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.createTypedArray(creator)
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * ArrayList form of readTypedArray; the same creator builds each element.
     */
    @JvmStatic
    fun <T> readTypedArrayList(
        parcel: Parcel,
        header: Int,
        creator: Parcelable.Creator<T>
    ): ArrayList<T>? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Sums amounts per unit and renders one string per unit whose total is positive, joined with
     * ", " and with the first character uppercased. A LinkedHashMap keeps units in the order they
     * first appear. Example: amounts 2.0 and 3.0 in the ordinal-0 unit and 1.5 in the ordinal-1
     * unit give totals 5.0 and 1.5, two parts, ordinal 0 first. An empty list, or one whose totals
     * are all zero or below, returns an empty string.
     */
    @JvmStatic
    fun buildUnitsSummary(context: Context, products: List<ProductListItem>): String {
        val map = LinkedHashMap<MeasureUnit, Double>()
        for (d in products) {
            val h1 = d.unit
            // getOrDefault starts a unit's running total at 0.0 the first time that unit is seen.
            map[h1] = map.getOrDefault(h1, 0.0) + d.amount
        }
        val list = ArrayList<String>()
        for ((key, value) in map) {
            val doubleValue = value
            // Units whose amounts cancel out or total below zero are left out of the summary
            // instead of being shown as zero.
            if (doubleValue > 0.0) {
                // Each of the four unit ordinals has its own string resource. Any other ordinal
                // throws w3.n_2, so adding a unit constant needs a new branch here.
                val j8: StringResource = when (key.ordinal) {
                    0 -> tl.c8_2.g8
                    1 -> tl.c8_2.h8
                    2 -> tl.c8_2.i8
                    3 -> tl.c8_2.j8
                    else -> throw w3.n_2()
                }
                // The total goes through tl.a6_2.formatNumber with 3 and into the chosen resource
                // via xa_2.l; a(context) produces the text for this context.
                val formattedQty = xa_2.l(j8, tl.a6_2.formatNumber(doubleValue, 3)).a(context)
                list.add(formattedQty)
            }
        }
        // replaceFirstChar only touches index 0, so an empty joined string stays empty.
        return list.joinToString(", ").replaceFirstChar { it.uppercase() }
    }

    /**
     * Compares the current position with the end from readHeader. Any difference, whether the
     * reads stopped short or went past, throws cl.a_2 with end in the message.
     */
    @JvmStatic
    fun assertFullyRead(parcel: Parcel, end: Int) {
        val dataPosition = parcel.dataPosition()
        if (dataPosition != end) {
            throw cl.a_2(
                a0.h_2.l("Overread allowed size end=", end),
                parcel
            )
        }
    }

    /**
     * Month name in the app locale, lowercased; the short form when [short] is true.
     */
    @JvmStatic
    fun getMonthName(month: Month, short: Boolean): String {
        // Lowercasing uses Locale.ROOT rules rather than the display locale, so the result does
        // not depend on the device's default-locale case rules.
        return month.getDisplayName(
            if (short) TextStyle.SHORT else TextStyle.FULL,
            yv.c_2.b.a()
        ).lowercase(Locale.ROOT)
    }

    /**
     * Returns 0, 1 or 2: j3.k_2.b extracts a type from value, j3.l_2.a compares it with the first
     * constant and then the second, and anything matching neither gives 2.
     */
    @JvmStatic
    fun textUnitTypeIndex(value: Long): Int {
        val type = j3.k_2.b(value)
        return if (j3.l_2.a(type, 4294967296L)) 0 else if (j3.l_2.a(type, 8589934592L)) 1 else 2
    }

    /**
     * Caches whether both system features are present on the first call. The && stops at the first
     * missing feature, so the second is queried only when the first exists.
     */
    @JvmStatic
    fun hasServicesUpdater(context: Context): Boolean {
        if (hasUpdaterFeature == null) {
            val packageManager = context.packageManager
            hasUpdaterFeature =
                packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature(
                    "cn.google.services"
                )
        }
        return hasUpdaterFeature!!
    }

    /**
     * True only when value equals the constant u6.h_2.c.
     */
    @JvmStatic
    fun isDefaultValue(value: u6.h_2): Boolean = value == u6.h_2.c

    /**
     * Fills the hasWatchFeature cache on first use. The returned value comes from
     * hasCnFeature(context) and tl.b6_2: false whenever hasCnFeature is false, otherwise true
     * unless tl.b6_2.B() is true and tl.b6_2.C() is false.
     */
    @JvmStatic
    fun isWearDevice(context: Context): Boolean {
        val packageManager = context.packageManager
        if (hasWatchFeature == null) {
            hasWatchFeature =
                packageManager.hasSystemFeature("android.hardware.type.watch")
        }
        hasWatchFeature!!
        return hasCnFeature(context) && (!tl.b6_2.B() || tl.b6_2.C())
    }

    /**
     * Builds an i4.a_2 from name, handler, the shared factory w2.u_2.D and a scope made from the
     * dispatcher x00.k0_2.c and sm.g_2.a(). The job and scope are requested again on each call;
     * factory and dispatcher are static values.
     */
    @JvmStatic
    fun createSession(name: String, handler: h4.a_2?): i4.a_2 {
        val factory = w2.u_2.D
        val dispatcher = x00.k0_2.c
        val job = sm.g_2.a()
        val scope = x8_2.a(y1_2.z(dispatcher, job))
        return i4.a_2(name, handler, factory, scope)
    }

    /**
     * A boolean takes a 4-byte int field. checkFieldSize throws unless the size is exactly 4, and
     * any non-zero int reads as true.
     */
    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        checkFieldSize(parcel, header, 4)
        return parcel.readInt() != 0
    }

    /**
     * Requires an 8-byte field before reading. Unlike the object readers there is no null case, so
     * a zero-size field throws.
     */
    @JvmStatic
    fun readDouble(parcel: Parcel, header: Int): Double {
        checkFieldSize(parcel, header, 8)
        return parcel.readDouble()
    }

    /**
     * Requires a 4-byte field, then reads the float in place; there is no seek because exactly 4
     * bytes are consumed.
     */
    @JvmStatic
    fun readFloat(parcel: Parcel, header: Int): Float {
        checkFieldSize(parcel, header, 4)
        return parcel.readFloat()
    }

    /**
     * Size 0 means no binder was written and returns null; otherwise reads the binder and seeks to
     * the field end like the other object readers.
     */
    @JvmStatic
    fun readStrongBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readFieldSize(parcel, header)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val t = parcel.readStrongBinder()
        parcel.setDataPosition(start + size)
        return t
    }

    /**
     * Fixed 4-byte field; a different declared size throws cl.a_2 before anything is read.
     */
    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        checkFieldSize(parcel, header, 4)
        return parcel.readInt()
    }

    /**
     * Fixed 8-byte field; checked the same way as readInt.
     */
    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        checkFieldSize(parcel, header, 8)
        return parcel.readLong()
    }

    /**
     * Nullable long: size 0 gives null, and any size other than 0 or 8 throws in assertSize. No
     * seek follows because readLong consumes exactly the 8 checked bytes.
     */
    @JvmStatic
    fun readLongObject(parcel: Parcel, header: Int): Long? {
        val size = readFieldSize(parcel, header)
        if (size == 0) return null
        assertSize(parcel, size, 8)
        return parcel.readLong()
    }

    // The size sits in the header's upper 16 bits, or in the following int when those are 0xffff.
    @JvmStatic
    fun readFieldSize(parcel: Parcel, header: Int): Int =
        if ((header and -0x10000) != -0x10000) (header shr 16).toChar().code
        else {
            // Example: header 0x00100003 has upper half 0x0010, so the size is 16 and nothing more
            // is read. Header 0xFFFF0003 makes the size the next int, which advances the parcel by
            // 4 bytes before callers record their start position.
            parcel.readInt()
        }

    /**
     * Button with a clickable modifier from tl.b6_2.v and onClick, colours from two theme colours,
     * and content built by k8.u1_2 from text and iconRes. defaults bits 1, 2, 4 and 8 mark omitted
     * modifier, iconRes, text and onClick; only the modifier gets a replacement value, w1.k_2.c.
     */
    @JvmStatic
    fun ActionButton(
        modifier: w1.n_2?,
        iconRes: Int,
        text: String,
        onClick: ay.a_2,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-397770691)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        // Each parameter owns three bits of changed and dirty starting at bit 1: modifier 0xe,
        // iconRes 0x70, text 0x380, onClick 0x1c00. If the caller left a slot at 0, it becomes 4
        // when impl.g, e or i returns true for the value and 2 when not. An omitted parameter gets
        // 6.
        var dirty = if (modifierDefault != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed
        else changed
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.e(iconRes)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(text)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onClick)) 2048 else 1024)
        }
        // Mask 0x16db keeps bit 0 and the low and high bit of each of the four slots; 1170 needs
        // every low bit set and every high bit and bit 0 clear. Example: all slots at 2 give 2 +
        // 16 + 128 + 1024 = 1170, so the skip can happen. A slot at 4 has its low bit clear and
        // forces the body to run.
        if ((dirty and 0x16db) == 1170 && impl.I()) {
            impl.e0()
        } else {
            if (modifierDefault != 0) {
                currentModifier = w1.k_2.c
            }
            val clickable = tl.b6_2.v(currentModifier, onClick)
            val colors = cq.j_2.q(xv.a_2.q(tl.b8_2.d, impl), xv.a_2.q(tl.b8_2.b, impl), impl, 0, 12)
            a0.i_2.a(
                clickable, c1.f_2.a, colors, null, null,
                i_2.l(impl, -560578257, k8.u1_2(text, iconRes, dirty, 1)), impl, 196608, 24
            )
        }
        // Sets, on the scope returned by impl.z(), an object holding the resolved modifier, the
        // other arguments, and the original changed and defaults, not the computed dirty. The
        // other composables in this object end the same way.
        val scope = impl.z()
        if (scope != null) {
            scope.d = oa.a_2(currentModifier, iconRes, text, onClick, changed, defaults)
        }
    }

    /**
     * Returns a launcher kept in a slot across calls at this position. The registration behind it
     * follows the current registry, key and contract. The owner comes from impl.m(c.k_2.a) first
     * and then from the Context chain; if neither yields one, IllegalStateException is thrown.
     */
    @JvmStatic
    fun rememberActivityResultLauncher(contract: e.a_2, onResult: ay.l_2, composer: l1.k_2?): c.m_2 {
        val impl = composer as l1.x_2
        impl.k0(-1408504823)
        // The wrapper returned for contract is discarded; only the onResult wrapper is kept and
        // handed to the effect below.
        x00.c0_2.C(contract, impl)
        val currentOnResult = x00.c0_2.C(onResult, impl)
        val key = c9_2.a(arrayOf<Any?>(), null, c.e_2.f, impl, 6) as String
        impl.k0(1418020823)
        var owner = impl.m(c.k_2.a) as androidx.activity.result.g_2?
        if (owner == null) {
            var found: Context? = null
            // Walks outward through ContextWrapper.baseContext until it finds a Context
            // implementing androidx.activity.result.g_2. The walk ends at the first Context that
            // is not a ContextWrapper, leaving owner null.
            var current = impl.m(androidx.compose.ui.platform.n0_2.b) as Context?
            while (current is ContextWrapper) {
                if (current is androidx.activity.result.g_2) {
                    found = current
                    break
                }
                current = current.baseContext
            }
            owner = found as androidx.activity.result.g_2?
        }
        impl.v(false)
        if (owner == null) {
            throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        }
        val registry = owner.activityResultRegistry
        impl.k0(-3687241)
        var holderSlot = impl.L()
        val empty = a7.c_2.s
        // The holder is created only while the slot still holds the sentinel a7.c_2.s, so one
        // holder backs this launcher for as long as the slot keeps it.
        if (holderSlot === empty) {
            holderSlot = c.a_2()
            impl.y0(holderSlot)
        }
        impl.v(false)
        val holder = holderSlot as c.a_2
        impl.k0(-3687241)
        var launcherSlot = impl.L()
        if (launcherSlot === empty) {
            // The launcher is built from the holder only, which lets the same launcher object be
            // returned while the registration behind the holder changes.
            launcherSlot = c.m_2(holder)
            impl.y0(launcherSlot)
        }
        impl.v(false)
        val launcher = launcherSlot as c.m_2
        // A new effect object is built on each call, but it is stored only when registry, key or
        // contract compares as changed or the slot is empty.
        val effect = c.d_2(holder, registry, key, contract, currentOnResult, 0)
        impl.k0(-1239538271)
        impl.k0(1618982084)
        val registryChanged = impl.g(registry)
        // The infix or evaluates both sides, so impl.g runs for registry, key and contract on
        // every call. With || an earlier true would skip the later comparisons and change how many
        // impl.g calls happen from one call to the next.
        val keyChanged = impl.g(key) or registryChanged
        val contractChanged = impl.g(contract) or keyChanged
        val effectSlot = impl.L()
        if (contractChanged || effectSlot === empty) {
            impl.y0(l1.o0_2(effect))
        }
        o7.t_2.r(impl, false, false, false)
        return launcher
    }

    /**
     * Full-width column on a rounded surface: a title, a banner, one card built from subscription,
     * a second card from subscription and details, then a row holding cancel and change-plan
     * ActionButtons. Both cards use containerColor and the shape read from the shapes local.
     */
    @JvmStatic
    fun SubscriptionDetails(
        subscription: ra.a_2,
        details: i10.s_2?,
        onCancelSubscriptionClicked: ay.a_2,
        onChangePlanClicked: ay.a_2,
        composer: l1.k_2?,
        changed: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(632096652)
        val companion = w1.k_2.c
        val fillWidth = androidx.compose.foundation.layout.d_2.e(companion)
        val shapes = androidx.compose.material3.k5.a
        val background = androidx.compose.foundation.a_2.e(
            androidx.compose.ui.draw.a_2.b(fillWidth, (impl.m(shapes) as androidx.compose.material3.j5_2).c),
            xv.a_2.q(tl.b8_2.c, impl)
        )
        val paddingLarge = m8.a_2.f
        val columnModifier = androidx.compose.foundation.layout.a_2.u(background, 0.0f, paddingLarge, 1)
        val alignment = q7.b_2.s
        impl.k0(-483455358)
        val columnPolicy = w0.z_2.a(w0.l_2.c, alignment, impl)
        impl.k0(-1323940314)
        val columnHash = impl.N
        val columnLocals = impl.p()
        val factory = q2.i_2.b
        val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
        // The applier check is done once and its result reused for the row further down; a
        // mismatch ends in x00.c0_2.r() or the NullPointerException after it.
        val applierValid = impl.a is l1.e_2
        if (!applierValid) {
            x00.c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        // impl.M chooses between impl.o(factory) and impl.A0() for the column node; the setters
        // after this run in both cases.
        if (impl.M) {
            impl.o(factory)
        } else {
            impl.A0()
        }
        val setPolicy = q2.i_2.f
        jl.a_2.D(impl, columnPolicy, setPolicy)
        val setLocals = q2.i_2.e
        jl.a_2.D(impl, columnLocals, setLocals)
        val setHash = q2.i_2.i
        // The hash setter runs when impl.M is true or when the value from impl.L() differs from
        // columnHash.
        if (impl.M || impl.L() != columnHash) {
            g_2.m(columnHash, impl, columnHash, setHash)
        }
        g_2.n(0, columnContent, l1.l2_2(impl), impl, 2058660585)
        val title = rb_2.B(tl.c8_2.m3, impl)
        val titleStyle = (impl.m(androidx.compose.material3.v9_2.a) as androidx.compose.material3.u9_2).o
        androidx.compose.material3.s9_2.b(
            title, null, 0L, i_2.x(20), null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, titleStyle, impl, 3072, 0, 65526
        )
        val paddingMedium = m8.a_2.d
        val bannerModifier = androidx.compose.foundation.layout.a_2.u(companion, 0.0f, paddingMedium, 1)
        val bannerColors = cq.j_2.q(xv.a_2.q(tl.b8_2.s, impl), xv.a_2.q(tl.b8_2.r, impl), impl, 0, 12)
        a0.i_2.a(bannerModifier, c1.f_2.a, bannerColors, null, null, oa.b_2.a, impl, 196614, 24)
        val cardModifier = androidx.compose.foundation.layout.a_2.u(
            androidx.compose.foundation.layout.d_2.e(companion), paddingMedium, 0.0f, 2
        )
        val cardShape = (impl.m(shapes) as androidx.compose.material3.j5_2).c
        val containerColor = b2.q_2.c
        a0.i_2.a(
            cardModifier, cardShape, cq.j_2.q(containerColor, 0L, impl, 6, 14), null, null,
            i_2.l(impl, 1816991053, n0.h_2(11, subscription)), impl, 196614, 24
        )
        a0.i_2.a(
            androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.d_2.e(companion), paddingMedium, 0.0f, 2
                ), 0.0f, paddingMedium, 0.0f, 0.0f, 13
            ),
            (impl.m(shapes) as androidx.compose.material3.j5_2).c,
            cq.j_2.q(containerColor, 0L, impl, 6, 14), null, null,
            i_2.l(impl, 1383027372, s0.o1_2(subscription, 7, details)), impl, 196614, 24
        )
        val rowModifier = androidx.compose.foundation.layout.a_2.v(companion, 0.0f, paddingLarge, 0.0f, 0.0f, 13)
        val verticalAlignment = q7.b_2.p
        impl.k0(693286680)
        val rowPolicy = w0.l1_2.a(w0.l_2.a, verticalAlignment, impl)
        impl.k0(-1323940314)
        val rowHash = impl.N
        val rowLocals = impl.p()
        val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
        if (!applierValid) {
            x00.c0_2.r()
            throw NullPointerException()
        }
        impl.n0()
        if (impl.M) {
            impl.o(factory)
        } else {
            impl.A0()
        }
        jl.a_2.D(impl, rowPolicy, setPolicy)
        jl.a_2.D(impl, rowLocals, setLocals)
        if (impl.M || impl.L() != rowHash) {
            g_2.m(rowHash, impl, rowHash, setHash)
        }
        g_2.n(0, rowContent, l1.l2_2(impl), impl, 2058660585)
        // changed shl 3 moves onCancelSubscriptionClicked from slot 2 (0x380) to ActionButton's
        // onClick slot (0x1c00); defaults 1 lets ActionButton supply its own modifier. Example: a
        // parent slot value of 0x100 becomes 0x800.
        ActionButton(
            null, R.drawable.ic_block, rb_2.B(tl.c8_2.t3, impl), onCancelSubscriptionClicked, impl,
            (changed shl 3) and 0x1c00, 1
        )
        // onChangePlanClicked already sits in slot 0x1c00, matching ActionButton's onClick slot,
        // so it is masked without shifting; or 6 fills the modifier slot.
        ActionButton(
            androidx.compose.foundation.layout.a_2.v(companion, m8.a_2.c, 0.0f, 0.0f, 0.0f, 14), R.drawable.ic_shuffle,
            rb_2.B(tl.c8_2.u3, impl), onChangePlanClicked, impl, (changed and 0x1c00) or 6, 0
        )
        l5.o_2.x(impl, false, true, false, false)
        impl.v(false)
        impl.v(true)
        impl.v(false)
        impl.v(false)
        val scope = impl.z()
        if (scope != null) {
            scope.d = androidx.compose.material3.n_2(
                changed, 20, subscription, details, onCancelSubscriptionClicked,
                onChangePlanClicked
            )
        }
    }

    /**
     * Moves past a field of any type without decoding it. For extended sizes readFieldSize has
     * already consumed the size int, so the jump starts right after it.
     */
    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) {
        val size = readFieldSize(parcel, header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    /**
     * Fills in defaults for the eight text parameters and forwards to BasicText with color null.
     * Defaults: modifier w1.k_2.c, style w2.c0_2.d, no onTextLayout, overflow 1, softWrap true,
     * maxLines Int.MAX_VALUE, minLines 1. The forwarded changed keeps slots 0 to 7 of dirty, and
     * defaults 256 tells BasicText that color was omitted.
     */
    @JvmStatic
    fun BasicTextLegacy(
        text: String,
        modifier: w1.n_2?,
        style: w2.c0_2?,
        onTextLayout: ay.l_2?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(1542716361)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(text)) 4 else 2) or changed
        else changed
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        val styleDefault = defaults and 4
        if (styleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(style)) 256 else 128)
        }
        val onTextLayoutDefault = defaults and 8
        if (onTextLayoutDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onTextLayout)) 2048 else 1024)
        }
        val overflowDefault = defaults and 0x10
        if (overflowDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (impl.e(overflow)) 16384 else 8192)
        }
        val softWrapDefault = defaults and 0x20
        if (softWrapDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (impl.h(softWrap)) 131072 else 65536)
        }
        val maxLinesDefault = defaults and 0x40
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (impl.e(maxLines)) 1048576 else 524288)
        }
        val minLinesDefault = defaults and 0x80
        if (minLinesDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (impl.e(minLines)) 8388608 else 4194304)
        }
        val currentModifier: w1.n_2?
        val currentStyle: w2.c0_2?
        val currentOnTextLayout: ay.l_2?
        var currentOverflow = overflow
        var currentSoftWrap = softWrap
        var currentMaxLines = maxLines
        var currentMinLines = minLines
        // Eight-slot form of the skip test: 0x16db6db with target 4793490 (0x492492) needs each
        // slot's low bit set, its high bit clear, and bit 0 clear.
        if ((dirty and 0x16db6db) == 4793490 && impl.I()) {
            impl.e0()
            // On the skip path the incoming arguments are recorded as they came, with defaults not
            // filled in, because no body runs that would use them.
            currentModifier = modifier
            currentStyle = style
            currentOnTextLayout = onTextLayout
        } else {
            currentModifier = if (modifierDefault != 0) w1.k_2.c else modifier
            currentStyle = if (styleDefault != 0) w2.c0_2.d else style
            currentOnTextLayout = if (onTextLayoutDefault != 0) null else onTextLayout
            if (overflowDefault != 0) {
                currentOverflow = 1
            }
            if (softWrapDefault != 0) {
                currentSoftWrap = true
            }
            if (maxLinesDefault != 0) {
                currentMaxLines = Int.MAX_VALUE
            }
            if (minLinesDefault != 0) {
                currentMinLines = 1
            }
            BasicText(
                text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                currentMaxLines, currentMinLines, null, impl,
                (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
                    (0x70000 and dirty) or (dirty and 0x380000) or (dirty and 0x1c00000), 256
            )
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = d1.l_2(
                text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                currentMaxLines, currentMinLines, changed, defaults
            )
        }
    }

    /**
     * Chains w1.k_2.c onto modifier, then a TextAnnotatedStringElement carrying all the text
     * settings. BasicAnnotatedText uses it for both of its layouts, and BasicText uses it when an
     * onTextLayout callback is given; placeholders and onPlaceholderLayout are non-null only in
     * the inline-content path.
     */
    @JvmStatic
    fun applyAnnotatedText(
        modifier: w1.n_2,
        text: w2.e_2,
        style: w2.c0_2?,
        onTextLayout: ay.l_2?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        fontResolver: b3.e_2,
        placeholders: List<*>?,
        onPlaceholderLayout: ay.l_2?,
        color: com.google.android.gms.internal.ads.i0_2?,
    ): w1.n_2 {
        return modifier.n(w1.k_2.c).n(
            TextAnnotatedStringElement(
                text,
                style,
                fontResolver,
                onTextLayout,
                overflow,
                softWrap,
                maxLines,
                minLines,
                placeholders,
                onPlaceholderLayout,
                color
            )
        )
    }

    /**
     * Chooses one of two layouts depending on whether the text has inline-content annotations.
     * With none, it emits one node whose modifier comes from applyAnnotatedText. With some, it
     * pairs each annotation with the inlineContent entry of the same key, puts placeholders and a
     * layout callback into the text modifier, and then composes the inline composables through
     * d1.e_2.a. Slots 8 and 9, inlineContent and color, get bits only when omitted.
     */
    @JvmStatic
    fun BasicAnnotatedText(
        text: w2.e_2,
        modifier: w1.n_2?,
        style: w2.c0_2?,
        onTextLayout: ay.l_2?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Map<*, *>?,
        color: com.google.android.gms.internal.ads.i0_2?,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-1064305212)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(text)) 4 else 2) or changed
        else changed
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        val styleDefault = defaults and 4
        if (styleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(style)) 256 else 128)
        }
        val onTextLayoutDefault = defaults and 8
        if (onTextLayoutDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onTextLayout)) 2048 else 1024)
        }
        val overflowDefault = defaults and 0x10
        if (overflowDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (impl.e(overflow)) 16384 else 8192)
        }
        val softWrapDefault = defaults and 0x20
        if (softWrapDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (impl.h(softWrap)) 131072 else 65536)
        }
        val maxLinesDefault = defaults and 0x40
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (impl.e(maxLines)) 1048576 else 524288)
        }
        val minLinesDefault = defaults and 0x80
        if (minLinesDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (impl.e(minLines)) 8388608 else 4194304)
        }
        val inlineContentDefault = defaults and 0x100
        if (inlineContentDefault != 0) {
            dirty = dirty or 0x2000000
        }
        val colorDefault = defaults and 0x200
        // Omitting color sets 0x10000000, the low bit of slot 9, just as omitting inlineContent
        // set 0x2000000, the low bit of slot 8.
        val fullDirty = if (colorDefault != 0) dirty or 0x10000000 else dirty
        val currentModifier: w1.n_2?
        val currentStyle: w2.c0_2?
        val currentOnTextLayout: ay.l_2?
        val currentInlineContent: Map<*, *>?
        val currentColor: com.google.android.gms.internal.ads.i0_2?
        var currentOverflow = overflow
        var currentSoftWrap = softWrap
        var currentMaxLines = maxLines
        var currentMinLines = minLines
        // Skipping needs both inlineContent and color omitted ((defaults and 0x300) == 768) and
        // all ten slots passing the low-bit-set, high-bit-clear test against 0x5b6db6db.
        if ((defaults and 0x300) == 768 && (fullDirty and 0x5b6db6db) == 306783378 && impl.I()) {
            impl.e0()
            currentModifier = modifier
            currentStyle = style
            currentOnTextLayout = onTextLayout
            currentInlineContent = inlineContent
            currentColor = color
        } else {
            currentModifier = if (modifierDefault != 0) w1.k_2.c else modifier
            currentStyle = if (styleDefault != 0) w2.c0_2.d else style
            currentOnTextLayout = if (onTextLayoutDefault != 0) null else onTextLayout
            if (overflowDefault != 0) {
                currentOverflow = 1
            }
            if (softWrapDefault != 0) {
                currentSoftWrap = true
            }
            if (maxLinesDefault != 0) {
                currentMaxLines = Int.MAX_VALUE
            }
            if (minLinesDefault != 0) {
                currentMinLines = 1
            }
            // An omitted inlineContent becomes an empty map, which later selects the preset
            // d1.e_2.a split with no placeholders.
            currentInlineContent = if (inlineContentDefault != 0) emptyMap<Any?, Any?>() else inlineContent
            currentColor = if (colorDefault != 0) null else color
            i_2.I(currentMinLines, currentMaxLines)
            a0.h_2.D(impl.m(f1.q_2.a))
            impl.k0(959242448)
            impl.v(false)
            val plainText = text.b
            val length = plainText.length
            val annotations = text.e as List<*>?
            var hasInlineContent = false
            // Only String-valued ranges tagged with the inlineContent name that w2.f_2.c accepts
            // for 0 to length count; the first match ends the scan.
            if (annotations != null) {
                val size = annotations.size
                for (index in 0 until size) {
                    val range = annotations[index] as w2.d_2
                    if (range.a is String && "androidx.compose.foundation.text.inlineContent" == range.d &&
                        w2.f_2.c(0, length, range.b, range.c)
                    ) {
                        hasInlineContent = true
                        break
                    }
                }
            }
            val applier = impl.a
            // No inline content: a single node carrying the text element. This branch does not
            // read currentInlineContent.
            if (!hasInlineContent) {
                impl.k0(959242835)
                val textModifier = applyAnnotatedText(
                    androidx.compose.ui.graphics.a_2.l(currentModifier, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131071),
                    text, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap, currentMaxLines,
                    currentMinLines, impl.m(androidx.compose.ui.platform.f1_2.h) as b3.e_2, null, null,
                    currentColor
                )
                val measurePolicy = d1.o0_2.a
                impl.k0(544976794)
                val hash = impl.N
                val materialized = ga_2.d(impl, textModifier)
                val localMap = impl.p()
                val factory = q2.i_2.b
                impl.k0(1405779621)
                if (applier !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    // The factory is wrapped in d1.m_2 with 0 here, while BasicText wraps it with
                    // 1.
                    impl.o(d1.m_2(0, factory))
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                jl.a_2.D(impl, localMap, q2.i_2.e)
                jl.a_2.D(impl, materialized, q2.i_2.c)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != hash) {
                    g_2.m(hash, impl, hash, setHash)
                }
                l5.o_2.x(impl, true, false, false, false)
            } else {
                impl.k0(959243694)
                val split: nx.i_2
                // A null or empty map takes the preset d1.e_2.a instead of scanning the annotation
                // ranges.
                if (currentInlineContent == null || currentInlineContent.isEmpty()) {
                    split = d1.e_2.a
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val contentByKey = currentInlineContent as Map<Any?, Any?>
                    val ranges = text.a(0, plainText.length, "androidx.compose.foundation.text.inlineContent") as List<*>
                    val placeholders = ArrayList<Any?>()
                    val inlineComposables = ArrayList<Any?>()
                    val size = ranges.size
                    for (index in 0 until size) {
                        val range = ranges[index] as w2.d_2
                        // Ranges whose key has no entry in the map are dropped, getting neither a
                        // placeholder nor a composable; a matched range produces one of each with
                        // the same start and end.
                        val content = contentByKey[range.a] as d1.u0_2?
                        if (content != null) {
                            placeholders.add(w2.d_2(content.a, range.b, range.c))
                            inlineComposables.add(w2.d_2(content.b, range.b, range.c))
                        }
                    }
                    split = nx.i_2(placeholders, inlineComposables)
                }
                val placeholders = split.b as List<*>?
                val inlineComposables = split.c as List<*>?
                impl.k0(-492369756)
                var layoutSlot = impl.L()
                val empty = a7.c_2.s
                // The layout holder is created once from x00.c0_2.z(null). The callback and the
                // measure-policy provider below are rebuilt only when impl.g reports this holder
                // as changed or their slots are empty, so all of them refer to the same holder.
                if (layoutSlot === empty) {
                    layoutSlot = x00.c0_2.z(null)
                    impl.y0(layoutSlot)
                }
                impl.v(false)
                val layoutResult = layoutSlot as l1.g1_2
                val graphicsModifier =
                    androidx.compose.ui.graphics.a_2.l(currentModifier, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131071)
                val fontResolver = impl.m(androidx.compose.ui.platform.f1_2.h) as b3.e_2
                impl.k0(1157296644)
                val resultChanged = impl.g(layoutResult)
                var onLayoutSlot = impl.L()
                if (resultChanged || onLayoutSlot === empty) {
                    onLayoutSlot = s0.v1_2(layoutResult, 1)
                    impl.y0(onLayoutSlot)
                }
                impl.v(false)
                val textModifier = applyAnnotatedText(
                    graphicsModifier, text, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                    currentMaxLines, currentMinLines, fontResolver, placeholders, onLayoutSlot as ay.l_2, currentColor
                )
                impl.k0(1157296644)
                val resultChangedAgain = impl.g(layoutResult)
                var providerSlot = impl.L()
                if (resultChangedAgain || providerSlot === empty) {
                    providerSlot = d1.j_2(layoutResult, 0)
                    impl.y0(providerSlot)
                }
                impl.v(false)
                val layoutProvider = providerSlot as ay.a_2
                // The measure policy gets the provider lambda rather than the holder itself.
                val measurePolicy = d1.i2_2(layoutProvider)
                impl.k0(-1323940314)
                val hash = impl.N
                val localMap = impl.p()
                val factory = q2.i_2.b
                val content = androidx.compose.ui.layout.a_2.n(textModifier)
                if (applier !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(factory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, measurePolicy, q2.i_2.f)
                jl.a_2.D(impl, localMap, q2.i_2.e)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != hash) {
                    g_2.m(hash, impl, hash, setHash)
                }
                g_2.n(0, content, l1.l2_2(impl), impl, 2058660585)
                // Inline composables are composed inside the text node after it is set up;
                // fullDirty and 0xe carries the text slot, with 0x40 added.
                d1.e_2.a(text, inlineComposables, impl, (fullDirty and 0xe) or 0x40)
                impl.v(false)
                impl.v(true)
                impl.v(false)
                impl.v(false)
            }
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = d1.k_2(
                text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                currentMaxLines, currentMinLines, currentInlineContent, currentColor, changed, defaults
            )
        }
    }

    /**
     * Copies the seven fields a to g of source into a new yf.c_2 in the same order, with no
     * conversion or checks.
     */
    @JvmStatic
    fun toDataModel(source: rv.j_2): yf.c_2 = yf.c_2(
        source.a,
        source.b,
        source.c,
        source.d,
        source.e,
        source.f,
        source.g,
    )

    /**
     * Plain String text in one layout node. With an onTextLayout callback, the string is wrapped
     * in w2.e_2 and goes through applyAnnotatedText; without one, TextStringSimpleElement is used,
     * which takes no callback. color is slot 8 and has no changed-check.
     */
    @JvmStatic
    fun BasicText(
        text: String,
        modifier: w1.n_2?,
        style: w2.c0_2?,
        onTextLayout: ay.l_2?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        color: com.google.android.gms.internal.ads.i0_2?,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-1186827822)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(text)) 4 else 2) or changed
        else changed
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        val styleDefault = defaults and 4
        if (styleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(style)) 256 else 128)
        }
        val onTextLayoutDefault = defaults and 8
        if (onTextLayoutDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onTextLayout)) 2048 else 1024)
        }
        val overflowDefault = defaults and 0x10
        if (overflowDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (impl.e(overflow)) 16384 else 8192)
        }
        val softWrapDefault = defaults and 0x20
        if (softWrapDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (impl.h(softWrap)) 131072 else 65536)
        }
        val maxLinesDefault = defaults and 0x40
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (impl.e(maxLines)) 1048576 else 524288)
        }
        val minLinesDefault = defaults and 0x80
        if (minLinesDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (impl.e(minLines)) 8388608 else 4194304)
        }
        val colorDefault = defaults and 0x100
        val currentModifier: w1.n_2?
        val currentStyle: w2.c0_2?
        val currentOnTextLayout: ay.l_2?
        val currentColor: com.google.android.gms.internal.ads.i0_2?
        var currentOverflow = overflow
        var currentSoftWrap = softWrap
        var currentMaxLines = maxLines
        var currentMinLines = minLines
        // Skipping needs color omitted (colorDefault 256). OR-ing 0x2000000 then sets slot 8's low
        // bit, so the nine-slot mask 0xb6db6db can match 38347922 (0x2492492).
        if (colorDefault == 256 && ((if (colorDefault != 0) dirty or 0x2000000 else dirty) and 0xb6db6db) == 38347922 && impl.I()) {
            impl.e0()
            currentModifier = modifier
            currentStyle = style
            currentOnTextLayout = onTextLayout
            currentColor = color
        } else {
            currentModifier = if (modifierDefault != 0) w1.k_2.c else modifier
            currentStyle = if (styleDefault != 0) w2.c0_2.d else style
            currentOnTextLayout = if (onTextLayoutDefault != 0) null else onTextLayout
            if (overflowDefault != 0) {
                currentOverflow = 1
            }
            if (softWrapDefault != 0) {
                currentSoftWrap = true
            }
            if (maxLinesDefault != 0) {
                currentMaxLines = Int.MAX_VALUE
            }
            if (minLinesDefault != 0) {
                currentMinLines = 1
            }
            currentColor = if (colorDefault != 0) null else color
            i_2.I(currentMinLines, currentMaxLines)
            a0.h_2.D(impl.m(f1.q_2.a))
            impl.k0(959238473)
            impl.v(false)
            val textModifier: w1.n_2
            // A layout callback requires the annotated-string element; the simpler string element
            // is used only when no callback was given.
            if (currentOnTextLayout != null) {
                impl.k0(959238907)
                textModifier = applyAnnotatedText(
                    androidx.compose.ui.graphics.a_2.l(currentModifier, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131071),
                    w2.e_2(text, null, 6), currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                    currentMaxLines, currentMinLines,
                    impl.m(androidx.compose.ui.platform.f1_2.h) as b3.e_2, null, null, currentColor
                )
            } else {
                impl.k0(959239577)
                textModifier =
                    androidx.compose.ui.graphics.a_2.l(currentModifier, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131071)
                        .n(
                            TextStringSimpleElement(
                                text, currentStyle, impl.m(androidx.compose.ui.platform.f1_2.h) as b3.e_2,
                                currentOverflow, currentSoftWrap, currentMaxLines, currentMinLines, currentColor
                            )
                        )
            }
            impl.v(false)
            val measurePolicy = d1.o0_2.a
            impl.k0(544976794)
            val hash = impl.N
            val materialized = ga_2.d(impl, textModifier)
            val localMap = impl.p()
            val factory = q2.i_2.b
            impl.k0(1405779621)
            if (impl.a !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(d1.m_2(1, factory))
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, measurePolicy, q2.i_2.f)
            jl.a_2.D(impl, localMap, q2.i_2.e)
            jl.a_2.D(impl, materialized, q2.i_2.c)
            val setHash = q2.i_2.i
            if (impl.M || impl.L() != hash) {
                g_2.m(hash, impl, hash, setHash)
            }
            o7.t_2.r(impl, true, false, false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = d1.i_2(
                text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                currentMaxLines, currentMinLines, currentColor, changed, defaults, 0
            )
        }
    }

    /**
     * Copies the characters of text from startIndex up to but not including endIndex into
     * destination, starting at destinationOffset. Out-of-range indices throw from the standard
     * library.
     */
    @JvmStatic
    fun copyCharsTo(text: String, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        text.toCharArray(destination, destinationOffset, startIndex, endIndex)
    }

    /**
     * Fills the same eight defaults as BasicTextLegacy plus an empty map for an omitted
     * inlineContent. It then forwards to BasicAnnotatedText with color null and defaults 512,
     * marking only color as omitted.
     */
    @JvmStatic
    fun BasicAnnotatedTextLegacy(
        text: w2.e_2,
        modifier: w1.n_2?,
        style: w2.c0_2?,
        onTextLayout: ay.l_2?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Map<*, *>?,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(851408699)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(text)) 4 else 2) or changed
        else changed
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        val styleDefault = defaults and 4
        if (styleDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(style)) 256 else 128)
        }
        val onTextLayoutDefault = defaults and 8
        if (onTextLayoutDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onTextLayout)) 2048 else 1024)
        }
        val overflowDefault = defaults and 0x10
        if (overflowDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (impl.e(overflow)) 16384 else 8192)
        }
        val softWrapDefault = defaults and 0x20
        if (softWrapDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (impl.h(softWrap)) 131072 else 65536)
        }
        val maxLinesDefault = defaults and 0x40
        if (maxLinesDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (impl.e(maxLines)) 1048576 else 524288)
        }
        val minLinesDefault = defaults and 0x80
        if (minLinesDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (impl.e(minLines)) 8388608 else 4194304)
        }
        val inlineContentDefault = defaults and 0x100
        if (inlineContentDefault != 0) {
            dirty = dirty or 0x2000000
        }
        val currentModifier: w1.n_2?
        val currentStyle: w2.c0_2?
        val currentOnTextLayout: ay.l_2?
        val currentInlineContent: Map<*, *>?
        var currentOverflow = overflow
        var currentSoftWrap = softWrap
        var currentMaxLines = maxLines
        var currentMinLines = minLines
        // The caller's skip requires inlineContent to have been omitted, besides the nine-slot
        // low-bit test against 38347922.
        if (inlineContentDefault == 256 && (0xb6db6db and dirty) == 38347922 && impl.I()) {
            impl.e0()
            currentModifier = modifier
            currentStyle = style
            currentOnTextLayout = onTextLayout
            currentInlineContent = inlineContent
        } else {
            currentModifier = if (modifierDefault != 0) w1.k_2.c else modifier
            currentStyle = if (styleDefault != 0) w2.c0_2.d else style
            currentOnTextLayout = if (onTextLayoutDefault != 0) null else onTextLayout
            if (overflowDefault != 0) {
                currentOverflow = 1
            }
            if (softWrapDefault != 0) {
                currentSoftWrap = true
            }
            if (maxLinesDefault != 0) {
                currentMaxLines = Int.MAX_VALUE
            }
            if (minLinesDefault != 0) {
                currentMinLines = 1
            }
            currentInlineContent = if (inlineContentDefault != 0) emptyMap<Any?, Any?>() else inlineContent
            // The forwarded changed adds 0x8000000, the high bit of slot 8, and defaults leaves
            // 0x100 clear. So BasicAnnotatedText's own skip test cannot pass for calls made from
            // here.
            BasicAnnotatedText(
                text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                currentMaxLines, currentMinLines, currentInlineContent, null, impl,
                0x8000000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0xe000 and dirty) or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000), 512
            )
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = d1.i_2(
                text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
                currentMaxLines, currentMinLines, currentInlineContent, changed, defaults, 1
            )
        }
    }

    /**
     * Builds a si.c_2: report.a and report.b go through tl.a6_2.r with 3, report.c and report.d
     * with 2, and each element of report.e is converted by tl.o_2.K with currency. The converted
     * list keeps the iteration order of e and passes through n2_2.G before being stored.
     */
    @JvmStatic
    suspend fun buildSummaryReport(report: eg.b_2, currency: eb.c_2): si.c_2 {
        val countText = tl.a6_2.r(report.a, 3) as String
        val quantityText = tl.a6_2.r(report.b, 3) as String
        val firstAmountText = tl.a6_2.r(report.c, 2) as String
        val secondAmountText = tl.a6_2.r(report.d, 2) as String
        val entries = report.e as Iterable<*>
        val items = ArrayList<si.b_2>(ox.o_2.A(entries, 10))
        for (entry in entries) {
            items.add(tl.o_2.K(entry as eg.a_2, currency) as si.b_2)
        }
        val immutableItems = n2_2.G(items)
        return si.c_2(countText, quantityText, firstAmountText, secondAmountText, immutableItems)
    }

    /**
     * Obtains a view model of type oi.j_2 from the owner returned by h4_2.h, throwing
     * IllegalStateException when there is none. It reads the view model's j and m through
     * jl.a_2.l, connects its f and h fields through tl.p8_2, and passes state, selection and two
     * t9.b_2 handlers to CategoriesScreen.
     */
    @JvmStatic
    fun CategoriesRoute(navController: u4.b0_2, composer: l1.k_2?, changed: Int) {
        val impl = composer as l1.x_2
        val owner = h4_2.h(impl, -742428972, 667488325, impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fc_2.k(owner, impl)
        val scope = impl.m(l20.a_2.a) as x20.b_2
        impl.k0(-1614864554)
        val viewModel = h4_2.g(owner, oi.j_2::class, extras, scope, null, impl, false, false) as oi.j_2
        val state = jl.a_2.l(viewModel.j, impl)
        val selection = jl.a_2.l(viewModel.m, impl)
        val navigationHandler = t9.a_2(navController, null)
        tl.p8_2.j(viewModel.f, navigationHandler, impl, 72)
        tl.p8_2.i(viewModel.h, navController, null, impl, 72, 2)
        CategoriesScreen(
            state.value as oi.d_2, selection.value as rb.f_2, t9.b_2(0, viewModel), t9.b_2(1, viewModel), impl, 8
        )
        val restartScope = impl.z()
        if (restartScope != null) {
            restartScope.d = y7.e_2(navController, changed, 5)
        }
    }

    /**
     * Casts source to d6.h_2 and calls d(listener, false); any other d6.g_2 implementation fails
     * with ClassCastException.
     */
    @JvmStatic
    fun bindChangeListener(source: d6.g_2, listener: ay.l_2) {
        val target = source as d6.h_2
        target.d(listener, false)
    }

    /**
     * Builds item, state and selection handlers from onEvent, a title, and navigation and action
     * content. It passes them with selectionState to tl.b6_2.r, whose body is d1.q1_2 over state
     * and the two item handlers.
     */
    @JvmStatic
    fun CategoriesScreen(
        state: oi.d_2,
        selectionState: rb.f_2,
        onEvent: ay.l_2,
        onCommonEvent: ay.l_2,
        composer: l1.k_2?,
        changed: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(1309749103)
        impl.k0(-492369756)
        val itemSlot = impl.L()
        val empty = a7.c_2.s
        // The item and state handlers come from h4_2.p with codes 19 and 20 and are created only
        // while their slot holds the sentinel. The selection handler below is also rebuilt when
        // impl.g(onEvent) is true.
        val itemHandlerSlot = if (itemSlot === empty) h4_2.p(onEvent, 19, impl) else itemSlot
        impl.v(false)
        val itemEventHandler = itemHandlerSlot as ay.l_2
        impl.k0(-492369756)
        val stateSlot = impl.L()
        val stateHandlerSlot = if (stateSlot === empty) h4_2.p(onEvent, 20, impl) else stateSlot
        impl.v(false)
        val itemStateHandler = stateHandlerSlot as ay.l_2
        val title = rb_2.B(tl.c8_2.z3, impl)
        val navigationIcon = i_2.l(impl, -1774531802, z7.h_2(changed, 10, onCommonEvent))
        val actions = i_2.l(impl, 248967749, z7.h_2(changed, 11, onEvent))
        impl.k0(1157296644)
        val onEventChanged = impl.g(onEvent)
        val selectionSlot = impl.L()
        val selectionHandler = if (onEventChanged || selectionSlot === empty) h4_2.p(onEvent, 18, impl) else selectionSlot
        impl.v(false)
        // (changed shl 6) and 0x1c00 moves selectionState from slot 1 (0x70) to slot 3, matching
        // its place as fourth argument of tl.b6_2.r.
        tl.b6_2.r(
            navigationIcon, actions, null, selectionState, selectionHandler as ay.l_2, title, null,
            i_2.l(impl, -576281188, d1.q1_2(state, selectionState, itemEventHandler, itemStateHandler, 8)), impl,
            ((changed shl 6) and 0x1c00) or 0xc00036, 68
        )
        val scope = impl.z()
        if (scope != null) {
            scope.d = androidx.compose.material3.n_2(changed, 12, state, selectionState, onEvent, onCommonEvent)
        }
    }

    /**
     * Completes source from a Status: c of zero or below calls d(result), anything above calls c
     * with the value lb_2.s builds from status. Example: c = 0 takes the d branch; c = 8 takes the
     * c branch and result is not used.
     */
    @JvmStatic
    fun resolveResult(status: Status, result: Any?, source: zl.i_2) {
        if (status.c <= 0) {
            source.d(result)
            return
        }
        source.c(lb_2.s(status))
    }

    /**
     * Row for one category: a selection indicator, an element built from category.b, then the
     * title. The clickable modifier takes both the long-click and the click handler. Nested rows
     * get extra start inset and different padding, and isNested defaults to false.
     */
    @JvmStatic
    fun CategoryItem(
        isNested: Boolean,
        category: yf.c_2,
        selectionStatus: rb.g_2,
        onItemClicked: ay.a_2,
        onLongClicked: ay.a_2,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-2030222978)
        val nestedDefault = defaults and 1
        var nested = isNested
        var dirty = if (nestedDefault != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.h(isNested)) 4 else 2) or changed
        else changed
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(category)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(selectionStatus)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onItemClicked)) 2048 else 1024)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (impl.i(onLongClicked)) 16384 else 8192)
        }
        // Five-slot skip test: 0xb6db with target 9362 (0x2492) needs each slot's low bit set and
        // high bit clear.
        if ((0xb6db and dirty) == 9362 && impl.I()) {
            impl.e0()
        } else {
            if (nestedDefault != 0) {
                nested = false
            }
            val companion = w1.k_2.c
            val clickable = androidx.compose.foundation.a_2.l(
                androidx.compose.foundation.layout.d_2.e(companion), onLongClicked, onItemClicked
            )
            val paddingMedium = m8.a_2.d
            val rowModifier = clickable.n(
                if (nested)
                    androidx.compose.foundation.layout.a_2.v(
                        androidx.compose.foundation.layout.a_2.t(companion, paddingMedium, m8.a_2.c),
                        m8.a_2.e, 0.0f, 0.0f, 0.0f, 14
                    )
                else androidx.compose.foundation.layout.a_2.s(companion, paddingMedium)
            )
            val verticalAlignment = q7.b_2.p
            impl.k0(693286680)
            val rowPolicy = w0.l1_2.a(w0.l_2.a, verticalAlignment, impl)
            impl.k0(-1323940314)
            val hash = impl.N
            val localMap = impl.p()
            val factory = q2.i_2.b
            val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
            if (impl.a !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, rowPolicy, q2.i_2.f)
            jl.a_2.D(impl, localMap, q2.i_2.e)
            val setHash = q2.i_2.i
            if (impl.M || impl.L() != hash) {
                g_2.m(hash, impl, hash, setHash)
            }
            g_2.n(0, rowContent, l1.l2_2(impl), impl, 2058660585)
            // (dirty shr 3) and 0x70 moves selectionStatus from slot 2 (0x380) to slot 1 of
            // tl.o_2.e, its second argument.
            tl.o_2.e(null, selectionStatus, impl, (dirty shr 3) and 0x70, 1)
            tl.b6_2.d(category.b, false, impl, 0, 2)
            val titleModifier = androidx.compose.foundation.layout.a_2.v(companion, m8.a_2.d, 0.0f, 0.0f, 0.0f, 14)
            val title = category.b
            val titleStyle = (impl.m(androidx.compose.material3.v9_2.a) as androidx.compose.material3.u9_2).j
            androidx.compose.material3.s9_2.b(
                title, titleModifier, xv.a_2.q(tl.b8_2.k, impl), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 65528
            )
            l5.o_2.x(impl, false, true, false, false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = g1.u0_2(nested, category, selectionStatus, onItemClicked, onLongClicked, changed, defaults)
        }
    }

    /**
     * Works on the three-bit slots of a changed mask that start at bit 1. In each slot the low bit
     * becomes low OR middle and the middle bit becomes low AND middle; high bits, bit 0 and bit 31
     * pass through. So a slot at 4 becomes 2, and slots at 0, 2 or 6 stay. Example: mixBits(0x24)
     * = 0x12, since slot 0 goes from 4 to 2 and slot 1 from 0x20 to 0x10.
     */
    @JvmStatic
    fun mixBits(bits: Int): Int {
        val low = 0x12492492 and bits
        val high = 0x24924924 and bits
        return (bits and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
    }

    /**
     * Row drawn by tl.l7_2.r on a full-width padded surface. The label is built by y.i1.d from
     * title, a space and suffix (empty when null), and the content is value, with null shown as an
     * empty string. An omitted suffix becomes null and an omitted highlighted becomes true.
     */
    @JvmStatic
    fun InfoRow(
        title: String,
        suffix: String?,
        value: String?,
        highlighted: Boolean,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-2023561971)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(title)) 4 else 2) or changed
        else changed
        val suffixDefault = defaults and 2
        var currentSuffix = suffix
        if (suffixDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(suffix)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(value)) 256 else 128)
        }
        val highlightedDefault = defaults and 8
        var currentHighlighted = highlighted
        if (highlightedDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.h(highlighted)) 2048 else 1024)
        }
        // Four-slot skip test, the same 0x16db and 1170 pair as ActionButton.
        if ((dirty and 0x16db) == 1170 && impl.I()) {
            impl.e0()
        } else {
            if (suffixDefault != 0) {
                currentSuffix = null
            }
            if (highlightedDefault != 0) {
                currentHighlighted = true
            }
            val fillWidth = androidx.compose.foundation.layout.d_2.e(w1.k_2.c)
            val paddingMedium = m8.a_2.d
            // (dirty shr 3) and 0x380 moves highlighted from slot 3 (0x1c00) to slot 2 of
            // tl.l7_2.r, its third argument.
            tl.l7_2.r(
                androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.a_2.v(fillWidth, 0.0f, paddingMedium, 0.0f, 0.0f, 13),
                        xv.a_2.q(tl.b8_2.c, impl)
                    ), paddingMedium, m8.a_2.c
                ),
                w2.e_2(y.i1.d(title, " ", currentSuffix ?: ""), null, 6), currentHighlighted, 0,
                w2.e_2(value ?: "", null, 6), 0L,
                (impl.m(androidx.compose.material3.v9_2.a) as androidx.compose.material3.u9_2).k, impl,
                (dirty shr 3) and 0x380, 40
            )
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = w0.v_2(title, currentSuffix, value, currentHighlighted, changed, defaults, 3)
        }
    }

    /**
     * Reads an object header and returns the position where the object's fields end, for
     * assertFullyRead. The low 16 bits must equal 20293 or cl.a_2 is thrown. The end may not fall
     * below the start, as a negative size or int overflow would make it, nor pass dataSize().
     * Example: start 8 and size 100 in a 60-byte parcel give end 108 and throw.
     */
    @JvmStatic
    fun readHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        val fieldSize = readFieldSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        // toChar().code keeps only the low 16 bits of header as an unsigned value; the size half
        // is checked separately.
        if (header.toChar().code != 20293) {
            throw cl.a_2(
                "Expected object header. Got 0x".plus(Integer.toHexString(header)),
                parcel
            )
        }
        val end = fieldSize + dataPosition
        if (end < dataPosition || end > parcel.dataSize()) {
            throw cl.a_2(
                o7.t_2.g(
                    "Size read is invalid start=",
                    dataPosition,
                    " end=",
                    end
                ), parcel
            )
        }
        return end
    }

    /**
     * Gets a hh.g_2 view model from the view-model owner, wires its f field to navigation, hands
     * tl.ta_2.a a q0.l_2 built from the view model and state, and calls DetailsScreen with the
     * state value and a c8.b_2 event handler.
     */
    @JvmStatic
    fun DetailsRoute(navController: u4.b0_2, composer: l1.k_2?, changed: Int) {
        val impl = composer as l1.x_2
        val owner = h4_2.h(impl, -335489095, 667488325, impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fc_2.k(owner, impl)
        val scope = impl.m(l20.a_2.a) as x20.b_2
        impl.k0(-1614864554)
        val viewModel = h4_2.g(owner, hh.g_2::class, extras, scope, null, impl, false, false) as hh.g_2
        val state = jl.a_2.l(viewModel.j, impl)
        val navigationHandler = c8.a_2(navController, null)
        tl.p8_2.j(viewModel.f, navigationHandler, impl, 72)
        tl.ta_2.a(6, 0, impl, q0.l_2(viewModel, 26, state), true)
        DetailsScreen(state.value as hh.c_2, c8.b_2(viewModel), impl, 0)
        val restartScope = impl.z()
        if (restartScope != null) {
            restartScope.d = y7.e_2(navController, changed, 2)
        }
    }

    /**
     * Runs only when df_2.a.j() is true. It reads the development_settings_enabled global setting
     * with default 0, and a read failure is logged and ends the call. When the setting is non-zero
     * and xq_2.c, read while holding xq_2.b, is false, it creates a task from mk.e_2(context).b()
     * and passes it to l9_2.B with a label; otherwise nothing happens.
     */
    @JvmStatic
    fun updateAdDebugLogging(context: Context) {
        if (df_2.a.j() as Boolean) {
            val devSettingsValue: Int
            try {
                devSettingsValue = Settings.Global.getInt(
                    context.contentResolver, "development_settings_enabled", 0
                )
            } catch (error: Exception) {
                nk.e0_2.k("Fail to determine debug setting.", error)
                return
            }
            if (devSettingsValue != 0) {
                val alreadyEnabled: Boolean = synchronized(xq_2.b) {
                    xq_2.c
                }
                if (!alreadyEnabled) {
                    val task = mk.e_2(context).b()
                    nk.e0_2.i("Updating ad debug logging enablement.")
                    l9_2.B(task, "AdDebugLogUpdater.updateEnablement")
                    return
                }
            }
        }
    }

    /**
     * Passes three lambdas built from state, onEvent and dirty to e5_2.a for its top, second and
     * content slots. Skip test: 0x5b keeps bit 0 and the outer bits of slots 0 and 1, and 18
     * requires both low bits set.
     */
    @JvmStatic
    fun DetailsScreen(state: hh.c_2, onEvent: ay.l_2, composer: l1.k_2?, changed: Int) {
        val impl = composer as l1.x_2
        impl.l0(92195938)
        var dirty = if ((changed and 0xe) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.i(onEvent)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && impl.I()) {
            impl.e0()
        } else {
            androidx.compose.material3.e5_2.a(
                null, i_2.l(impl, -1171174626, c8.d_2(onEvent, dirty, state)),
                i_2.l(impl, 1185253373, z7.h_2(dirty, 1, onEvent)), null, null, 0, 0L, 0L, null,
                i_2.l(impl, 638159859, c8.c_2(state, onEvent, dirty)), impl, 805306800, 505
            )
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = c8.d_2(state, onEvent, changed)
        }
    }

    /**
     * Throws cl.a_2 naming the expected and actual sizes, the actual one also in hex, when they
     * differ; equal sizes return with no effect.
     */
    @JvmStatic
    fun assertSize(parcel: Parcel, actual: Int, expected: Int) {
        if (actual != expected) {
            throw cl.a_2(
                a0.h_2.q(
                    a0.h_2.s("Expected size ", expected, " got ", actual, " (0x"),
                    Integer.toHexString(actual),
                    ")",
                ),
                parcel
            )
        }
    }

    /**
     * Column with a d1.l1_2 element above a row holding the delete button, then an action button
     * or a count text, then the cancel button. The action button appears only when both actionText
     * and onActionClicked are non-null. Otherwise the text is the tl.c8_2.o string, a space and
     * selectedCount, so a count of 3 ends in " 3".
     */
    @JvmStatic
    fun DeletionBar(
        selectedCount: Int,
        onDeleteItemsClicked: ay.a_2,
        onCancelDeletionClicked: ay.a_2,
        actionText: String?,
        onActionClicked: ay.a_2?,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-625633362)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.e(selectedCount)) 4 else 2) or changed
        else changed
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.i(onDeleteItemsClicked)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.i(onCancelDeletionClicked)) 256 else 128)
        }
        val actionTextDefault = defaults and 8
        var currentActionText = actionText
        if (actionTextDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.g(actionText)) 2048 else 1024)
        }
        val onActionDefault = defaults and 0x10
        var currentOnAction = onActionClicked
        if (onActionDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (impl.i(onActionClicked)) 16384 else 8192)
        }
        if ((0xb6db and dirty) == 9362 && impl.I()) {
            impl.e0()
        } else {
            currentActionText = if (actionTextDefault != 0) null else currentActionText
            if (onActionDefault != 0) {
                currentOnAction = null
            }
            val companion = w1.k_2.c
            val columnModifier = androidx.compose.foundation.layout.a_2.o(companion)
            impl.k0(-483455358)
            val columnPolicy = w0.z_2.a(w0.l_2.c, q7.b_2.r, impl)
            impl.k0(-1323940314)
            val columnHash = impl.N
            val columnLocals = impl.p()
            val factory = q2.i_2.b
            val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
            val applierValid = impl.a is l1.e_2
            if (!applierValid) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            val setPolicy = q2.i_2.f
            jl.a_2.D(impl, columnPolicy, setPolicy)
            val setLocals = q2.i_2.e
            jl.a_2.D(impl, columnLocals, setLocals)
            val setHash = q2.i_2.i
            if (impl.M || impl.L() != columnHash) {
                g_2.m(columnHash, impl, columnHash, setHash)
            }
            g_2.n(0, columnContent, l1.l2_2(impl), impl, 2058660585)
            d1.l1_2.c(null, 0.0f, 0L, impl, 0, 7)
            val rowModifier = androidx.compose.foundation.layout.a_2.u(
                androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.d_2.e(companion),
                    0.0f, m8.a_2.b, 0.0f, 0.0f, 13
                ), m8.a_2.d, 0.0f, 2
            )
            val verticalAlignment = q7.b_2.p
            val arrangement = w0.l_2.f
            impl.k0(693286680)
            val rowPolicy = w0.l1_2.a(arrangement, verticalAlignment, impl)
            impl.k0(-1323940314)
            val rowHash = impl.N
            val rowLocals = impl.p()
            val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
            if (!applierValid) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, rowPolicy, setPolicy)
            jl.a_2.D(impl, rowLocals, setLocals)
            if (impl.M || impl.L() != rowHash) {
                g_2.m(rowHash, impl, rowHash, setHash)
            }
            g_2.n(0, rowContent, l1.l2_2(impl), impl, 2058660585)
            // (dirty shr 3) and 0xe moves onDeleteItemsClicked from slot 1 to slot 0 of z.p_2.e.
            // The action and cancel buttons below do the same from slot 4 (shr 12) and slot 2 (shr
            // 6).
            z.p_2.e(
                onDeleteItemsClicked, null, false, null, null, null, null, null, null, k8.k_2.a, impl,
                ((dirty shr 3) and 0xe) or 0x30000000, 510
            )
            // Both values must be present; an action text without a callback, or the reverse,
            // falls back to the count text.
            if (currentActionText != null && currentOnAction != null) {
                impl.k0(1605474262)
                z.p_2.e(
                    currentOnAction, null, false, null, null, null, null, null, null,
                    i_2.l(impl, -1971289248, k8.f_2(currentActionText, dirty, 1)), impl,
                    ((dirty shr 12) and 0xe) or 0x30000000, 510
                )
            } else {
                impl.k0(1605474421)
                androidx.compose.material3.s9_2.b(
                    rb_2.B(tl.c8_2.o, impl) + " " + selectedCount, null, xv.a_2.q(tl.b8_2.b, impl), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.m(androidx.compose.material3.v9_2.a) as androidx.compose.material3.u9_2).i, impl, 0, 0, 65530
                )
            }
            impl.v(false)
            z.p_2.e(
                onCancelDeletionClicked, null, false, null, null, null, null, null, null, k8.k_2.b, impl,
                ((dirty shr 6) and 0xe) or 0x30000000, 510
            )
            l5.o_2.x(impl, false, true, false, false)
            l5.o_2.x(impl, false, true, false, false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = k8.o0_2(
                selectedCount, onDeleteItemsClicked, onCancelDeletionClicked, currentActionText, currentOnAction,
                changed, defaults
            )
        }
    }

    /**
     * Looks up the cn.google feature once and keeps it in the hasCnFeature field; later calls
     * return the stored value without using context.
     */
    @JvmStatic
    fun hasCnFeature(context: Context): Boolean {
        if (hasCnFeature == null) {
            hasCnFeature = context.packageManager.hasSystemFeature("cn.google")
        }
        return hasCnFeature!!
    }

    /**
     * Puts first's IEEE bits in the upper 32 bits and second's in the lower 32. The mask is needed
     * because toLong sign-extends: for second = -1.0f the bits 0xBF800000 would otherwise fill the
     * upper half with ones and overwrite first. Example: (1.0f, 2.0f) gives 0x3F80000040000000.
     */
    @JvmStatic
    fun packFloatPair(first: Float, second: Float): Long {
        val firstBits = java.lang.Float.floatToIntBits(first).toLong()
        val secondBits = java.lang.Float.floatToIntBits(second).toLong()
        return (firstBits shl 32) or (secondBits and 0xFFFFFFFFL)
    }

    @JvmStatic
    @Synchronized
    fun getInstance(name: String): ServiceFactory {
        val setFlags = (0 or 1 or 2).toByte()
        if (setFlags.toInt() == 3) {
            val options = LoggingOptions(
                name, true, 1
            )
            synchronized(AppUtils2::class.java) {
                if (instanceCache == null) {
                    instanceCache = rl.v_2(1)
                }
                return instanceCache!!.c(options) as ServiceFactory
            }
        }
        val missing = StringBuilder()
        if ((setFlags.toInt() and 1) == 0) {
            missing.append(" enableFirelog")
        }
        if ((setFlags.toInt() and 2) == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }

    /**
     * Same layout as packFloatPair: width's float bits high and height's low, with the mask
     * stopping a negative height from sign-extending into width. Example: (10.0f, 0.0f) gives
     * 0x4120000000000000.
     */
    @JvmStatic
    fun packSize(width: Float, height: Float): Long {
        val wb = java.lang.Float.floatToIntBits(width).toLong()
        val hb = java.lang.Float.floatToIntBits(height).toLong()
        return (wb shl 32) or (hb and 0xFFFFFFFFL)
    }

    /**
     * Used by the fixed-size readers. It reads the field size from header, possibly consuming an
     * extra int, and throws cl.a_2 with both sizes when they differ, as for a boolean field
     * declared as 8 bytes.
     */
    @JvmStatic
    fun checkFieldSize(parcel: Parcel, header: Int, expectedSize: Int) {
        val size = readFieldSize(parcel, header)
        if (size != expectedSize) {
            val hex: String = Integer.toHexString(size)
            throw cl.a_2(
                a0.h_2.q(a0.h_2.s("Expected size ", expectedSize, " got ", size, " (0x"), hex, ")"),
                parcel
            )
        }
    }

    /**
     * Keeps each snackbar value it has seen in a remembered state object and composes one entry
     * per key inside a box. The list is rebuilt only when current differs from state.a: existing
     * keys are gathered, current is appended if absent, and each key gets a new entry whose
     * content comes from androidx.compose.material3.o6_2 with the key, current and the key list.
     * Each entry is composed under impl.i0 with its key.
     */
    @JvmStatic
    fun FadeInFadeOut(
        current: androidx.compose.material3.s6_2?,
        modifier: w1.n_2?,
        content: ay.p_2?,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-1316639904)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(current)) 4 else 2) or changed
        else changed
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.i(content)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && impl.I()) {
            impl.e0()
        } else {
            if (modifierDefault != 0) {
                currentModifier = w1.k_2.c
            }
            impl.k0(-492369756)
            var stateSlot = impl.L()
            if (stateSlot === a7.c_2.s) {
                stateSlot = androidx.compose.material3.u1_2()
                impl.y0(stateSlot)
            }
            impl.v(false)
            val state = stateSlot as androidx.compose.material3.u1_2
            // Compared with equals; an equal current leaves the entry list and its lambdas
            // untouched.
            val sameCurrent = current == state.a
            @Suppress("UNCHECKED_CAST")
            val items = state.b as ArrayList<Any?>
            if (!sameCurrent) {
                state.a = current
                val keys = ArrayList<Any?>(ox.o_2.A(items, 10))
                for (item in items) {
                    keys.add((item as androidx.compose.material3.t1_2).a as androidx.compose.material3.s6_2?)
                }
                @Suppress("UNCHECKED_CAST")
                val mutableKeys = ox.r_2.A1(keys) as ArrayList<Any?>
                // contains keeps current from being listed twice when it is already one of the
                // tracked keys.
                if (!mutableKeys.contains(current)) {
                    mutableKeys.add(current)
                }
                items.clear()
                for (key in ox.r_2.V0(mutableKeys) as Iterable<*>) {
                    val snackbar = key as androidx.compose.material3.s6_2
                    items.add(
                        androidx.compose.material3.t1_2(
                            snackbar,
                            i_2.l(impl, 1365430839, androidx.compose.material3.o6_2(snackbar, current, mutableKeys, state))
                        )
                    )
                }
            }
            val alignmentDirty = (dirty shr 3) and 0xe
            impl.k0(733328855)
            val boxPolicy = w0.t_2.c(q7.b_2.f, false, impl)
            impl.k0(-1323940314)
            val density = impl.m(androidx.compose.ui.platform.f1_2.e) as j3.b_2
            val layoutDirection = impl.m(androidx.compose.ui.platform.f1_2.k) as j3.j_2
            val viewConfiguration = impl.m(androidx.compose.ui.platform.f1_2.p) as androidx.compose.ui.platform.k2_2
            val factory = q2.i_2.b
            val boxContent = androidx.compose.ui.layout.a_2.m(currentModifier)
            // For any dirty, shifting left by 3 and then 9 moves the bits to positions 13 to 15,
            // which the 0x1c00 mask removes. So contentDirty is 6 and boxContent receives 0.
            val contentDirty = ((((alignmentDirty shl 3) and 0x70) shl 9) and 0x1c00) or 6
            if (impl.a !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            impl.x = false
            jl.a_2.D(impl, boxPolicy, q2.i_2.f)
            jl.a_2.D(impl, density, q2.i_2.d)
            jl.a_2.D(impl, layoutDirection, q2.i_2.g)
            jl.a_2.D(impl, viewConfiguration, q2.i_2.h)
            impl.u()
            boxContent.invoke(l1.l2_2(impl), impl, (contentDirty shr 3) and 0x70)
            impl.k0(2058660585)
            state.c = x00.c0_2.n(impl)
            impl.k0(-733277355)
            // Entries are composed in list order, each with content from s0.y_2 over content, its
            // key and dirty.
            for (item in items) {
                val entry = item as androidx.compose.material3.t1_2
                val key = entry.a as androidx.compose.material3.s6_2
                impl.i0(870027328, key)
                val keyedContent = i_2.l(impl, -1462081411, s0.y_2(content, key, dirty, 13))
                entry.b.invoke(keyedContent, impl, 6)
                impl.v(false)
            }
            l5.o_2.x(impl, false, false, true, false)
            impl.v(false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = q0.d_2(current, currentModifier, content, changed, defaults, 5)
        }
    }

    /**
     * Clickable padded row showing the language's c value and then, after a start padding, its b
     * value uppercased, both at size 20. Only the modifier has a default, w1.k_2.c.
     */
    @JvmStatic
    fun LanguageRow(
        modifier: w1.n_2?,
        selectedLanguage: ej.a_2,
        onChangeLanguageClicked: ay.a_2,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-97357834)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        var dirty = if (modifierDefault != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed
        else changed
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(selectedLanguage)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.i(onChangeLanguageClicked)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && impl.I()) {
            impl.e0()
        } else {
            val companion = w1.k_2.c
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            val rowModifier = androidx.compose.foundation.a_2.k(
                androidx.compose.foundation.layout.a_2.s(currentModifier, m8.a_2.d),
                false, onChangeLanguageClicked, 7
            )
            val verticalAlignment = q7.b_2.p
            impl.k0(693286680)
            val rowPolicy = w0.l1_2.a(w0.l_2.a, verticalAlignment, impl)
            impl.k0(-1323940314)
            val hash = impl.N
            val localMap = impl.p()
            val factory = q2.i_2.b
            val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
            if (impl.a !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, rowPolicy, q2.i_2.f)
            jl.a_2.D(impl, localMap, q2.i_2.e)
            val setHash = q2.i_2.i
            if (impl.M || impl.L() != hash) {
                g_2.m(hash, impl, hash, setHash)
            }
            g_2.n(0, rowContent, l1.l2_2(impl), impl, 2058660585)
            androidx.compose.material3.s9_2.b(
                selectedLanguage.c, null, 0L, i_2.x(20), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131062
            )
            // Kotlin's uppercase() without arguments uses Locale.ROOT rules, so the code looks the
            // same under any device locale.
            val code = selectedLanguage.b.uppercase()
            androidx.compose.material3.s9_2.b(
                code,
                androidx.compose.foundation.layout.a_2.v(companion, m8.a_2.c, 0.0f, 0.0f, 0.0f, 14), 0L,
                i_2.x(20), null, b3.m_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                impl, 199728, 0, 131028
            )
            l5.o_2.x(impl, false, true, false, false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = q0.d_2(currentModifier, selectedLanguage, onChangeLanguageClicked, changed, defaults, 10)
        }
    }

    /**
     * Gets a ci.s_2 view model with parameters from t8.f_2(itemId, 3), wires its f and h fields
     * plus an i9.b_2 effect, and passes its state to EditorScreen. The parameters lambda is
     * rebuilt when impl.g(itemId) is true, so a new itemId reaches the view-model lookup.
     */
    @JvmStatic
    fun EditorRoute(changed: Int, composer: l1.k_2?, navController: u4.b0_2, itemId: String?) {
        val impl = composer as l1.x_2
        impl.l0(185188112)
        impl.k0(1157296644)
        val idChanged = impl.g(itemId)
        var parametersSlot = impl.L()
        if (idChanged || parametersSlot === a7.c_2.s) {
            parametersSlot = t8.f_2(itemId, 3)
            impl.y0(parametersSlot)
        }
        impl.v(false)
        val parameters = parametersSlot as ay.a_2
        impl.k0(667488325)
        val owner = s4.a_2.a(impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fc_2.k(owner, impl)
        val scope = impl.m(l20.a_2.a) as x20.b_2
        impl.k0(-1614864554)
        val viewModel = h4_2.g(owner, ci.s_2::class, extras, scope, parameters, impl, false, false) as ci.s_2
        val state = jl.a_2.l(viewModel.j, impl)
        val context = impl.m(androidx.compose.ui.platform.n0_2.b) as Context
        tl.g8_2.c(true, i9.b_2(viewModel, null), impl)
        val navigationHandler = i9.d_2(navController, context, null)
        tl.p8_2.j(viewModel.f, navigationHandler, impl, 72)
        tl.p8_2.i(viewModel.h, navController, null, impl, 72, 2)
        EditorScreen(state.value as ci.e_2, i9.e_2(0, viewModel), i9.e_2(1, viewModel), impl, 8)
        val restartScope = impl.z()
        if (restartScope != null) {
            restartScope.d = t8.e_2(navController, itemId, changed, 3)
        }
    }

    /**
     * While state.g is true, shows a dialog whose confirm, dismiss and dismiss-request callbacks
     * wrap onCommonEvent with codes 21, 22 and 23. Each callback is rebuilt when
     * impl.g(onCommonEvent) is true. It then lays out e5_2.a with a top bar, a floating button
     * from state, and a body from state, the item's g value and state.d.b.
     */
    @JvmStatic
    fun EditorScreen(state: ci.e_2, onEvent: ay.l_2, onCommonEvent: ay.l_2, composer: l1.k_2?, changed: Int) {
        val impl = composer as l1.x_2
        impl.l0(-1456611465)
        val item = state.a
        // itemName is null when state.a is null.
        val itemName = if (item != null) item.g else null
        val title = state.d.b
        impl.k0(-1543945781)
        if (state.g) {
            val dialogTitle: StringResource = tl.c8_2.B
            val message = rb_2.B(tl.c8_2.c6, impl)
            val confirmText: StringResource = tl.c8_2.b
            val dismissText: StringResource = tl.c8_2.c
            impl.k0(1157296644)
            val confirmChanged = impl.g(onCommonEvent)
            val confirmSlot = impl.L()
            val empty = a7.c_2.s
            val onConfirm = if (confirmChanged || confirmSlot === empty) l5.o_2.h(onCommonEvent, 21, impl) else confirmSlot
            impl.v(false)
            impl.k0(1157296644)
            val dismissChanged = impl.g(onCommonEvent)
            val dismissSlot = impl.L()
            val onDismiss = if (dismissChanged || dismissSlot === empty) l5.o_2.h(onCommonEvent, 22, impl) else dismissSlot
            impl.v(false)
            impl.k0(1157296644)
            val requestChanged = impl.g(onCommonEvent)
            val requestSlot = impl.L()
            val onDismissRequest =
                if (requestChanged || requestSlot === empty) l5.o_2.h(onCommonEvent, 23, impl) else requestSlot
            impl.v(false)
            lb_2.g(
                dialogTitle, message, confirmText, dismissText, onConfirm as ay.a_2, onDismiss as ay.a_2,
                onDismissRequest as ay.a_2, impl, 4616, 0
            )
        }
        impl.v(false)
        val topBar = i_2.l(impl, -1890704589, i9.f_2(state, onCommonEvent, changed, onEvent))
        val floatingButton = i_2.l(impl, 1742673234, t0.y_2(14, state))
        val body = i_2.l(impl, 471801288, d1.q1_2(state, itemName, title, onCommonEvent, 5))
        androidx.compose.material3.e5_2.a(null, topBar, floatingButton, null, null, 0, 0L, 0L, null, body, impl, 805306800, 505)
        val scope = impl.z()
        if (scope != null) {
            scope.d = i9.f_2(state, onEvent, onCommonEvent, changed)
        }
    }

    /**
     * Column for one product movement: a header row with an icon box and a details column, an
     * optional comment, and a full-width badge. movementType.ordinal picks the icon, badge colour,
     * badge label and badge text colour from four when blocks, each throwing w3.n_2 for other
     * ordinals, so a new movement type needs all four updated. Earlier values, when present, are
     * appended with a line-through style.
     */
    @JvmStatic
    fun ProductMovementItem(
        productMovement: vi.a_2,
        unit: String,
        showDetails: Boolean,
        onClicked: ay.a_2,
        composer: l1.k_2?,
        changed: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-856121142)
        var dirty = if ((changed and 0xe) == 0) (if (impl.g(productMovement)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(unit)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.h(showDetails)) 256 else 128)
        }
        // Slot 3 is computed inside the skip test itself; 0x16db with 1170 is the four-slot form.
        if (((if ((changed and 0x1c00) == 0) dirty or (if (impl.i(onClicked)) 2048 else 1024) else dirty) and 0x16db) == 1170 &&
            impl.I()
        ) {
            impl.e0()
        } else {
            val companion: w1.n_2 = w1.k_2.c
            impl.k0(1157296644)
            val clickChanged = impl.g(onClicked)
            var clickSlot = impl.L()
            // The click wrapper from d1.m_2 is rebuilt when impl.g(onClicked) is true or the slot
            // is empty.
            if (clickChanged || clickSlot === a7.c_2.s) {
                clickSlot = d1.m_2(11, onClicked)
                impl.y0(clickSlot)
            }
            impl.v(false)
            val clickable = androidx.compose.foundation.a_2.k(companion, false, clickSlot as ay.a_2, 7)
            val paddingMedium = m8.a_2.d
            val columnModifier = androidx.compose.foundation.layout.a_2.s(clickable, paddingMedium)
            impl.k0(-483455358)
            val verticalArrangement = w0.l_2.c
            val startAlignment = q7.b_2.r
            val columnPolicy = w0.z_2.a(verticalArrangement, startAlignment, impl)
            impl.k0(-1323940314)
            val columnHash = impl.N
            val columnLocals = impl.p()
            val factory = q2.i_2.b
            val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
            val applier = impl.a
            if (applier !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            val setPolicy = q2.i_2.f
            jl.a_2.D(impl, columnPolicy, setPolicy)
            val setLocals = q2.i_2.e
            jl.a_2.D(impl, columnLocals, setLocals)
            val setHash = q2.i_2.i
            if (impl.M || impl.L() != columnHash) {
                g_2.m(columnHash, impl, columnHash, setHash)
            }
            g_2.n(0, columnContent, l1.l2_2(impl), impl, 2058660585)
            val centerVertically = q7.b_2.p
            impl.k0(693286680)
            val startArrangement = w0.l_2.a
            val headerPolicy = w0.l1_2.a(startArrangement, centerVertically, impl)
            impl.k0(-1323940314)
            val headerHash = impl.N
            val headerLocals = impl.p()
            val headerContent = androidx.compose.ui.layout.a_2.n(companion)
            if (applier !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, headerPolicy, setPolicy)
            jl.a_2.D(impl, headerLocals, setLocals)
            if (impl.M || impl.L() != headerHash) {
                g_2.m(headerHash, impl, headerHash, setHash)
            }
            g_2.n(0, headerContent, l1.l2_2(impl), impl, 2058660585)
            val iconSize = androidx.compose.foundation.layout.d_2.l(companion, 56)
            val shape = c1.f_2.a
            val iconBoxModifier = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.a_2.g(
                    androidx.compose.ui.draw.a_2.b(iconSize, shape), 1, xv.a_2.q(tl.b8_2.d, impl), shape
                ), b2.q_2.c
            )
            val center = q7.b_2.j
            val iconBoxPolicy = l5.o_2.r(impl, 733328855, center, false, impl, -1323940314)
            val iconBoxHash = impl.N
            val iconBoxLocals = impl.p()
            val iconBoxContent = androidx.compose.ui.layout.a_2.n(iconBoxModifier)
            if (applier !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, iconBoxPolicy, setPolicy)
            jl.a_2.D(impl, iconBoxLocals, setLocals)
            if (impl.M || impl.L() != iconBoxHash) {
                g_2.m(iconBoxHash, impl, iconBoxHash, setHash)
            }
            g_2.n(0, iconBoxContent, l1.l2_2(impl), impl, 2058660585)
            val movementType = productMovement.d
            val iconRes = when (movementType.ordinal) {
                0 -> R.drawable.ic_directbox_receive
                1 -> R.drawable.ic_directbox_send
                2 -> R.drawable.ic_edit
                3 -> R.drawable.ic_timer
                else -> throw w3.n_2()
            }
            androidx.compose.foundation.a_2.b(jl.a_2.C(iconRes, impl), null, null, null, null, 0.0f, null, impl, 56, 124)
            l5.o_2.x(impl, false, true, false, false)
            val detailsModifier = androidx.compose.foundation.layout.a_2.s(companion, paddingMedium)
            val spacing = w0.l_2.g(4)
            impl.k0(-483455358)
            val detailsPolicy = w0.z_2.a(spacing, startAlignment, impl)
            impl.k0(-1323940314)
            val detailsHash = impl.N
            val detailsLocals = impl.p()
            val detailsContent = androidx.compose.ui.layout.a_2.n(detailsModifier)
            if (applier !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, detailsPolicy, setPolicy)
            jl.a_2.D(impl, detailsLocals, setLocals)
            if (impl.M || impl.L() != detailsHash) {
                g_2.m(detailsHash, impl, detailsHash, setHash)
            }
            detailsContent.invoke(l1.l2_2(impl), impl, 0)
            impl.k0(2058660585)
            val titleRowModifier = androidx.compose.foundation.layout.d_2.e(companion)
            impl.k0(693286680)
            val titleRowPolicy = w0.l1_2.a(startArrangement, centerVertically, impl)
            impl.k0(-1323940314)
            val titleRowHash = impl.N
            val titleRowLocals = impl.p()
            val titleRowContent = androidx.compose.ui.layout.a_2.n(titleRowModifier)
            if (applier !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, titleRowPolicy, setPolicy)
            jl.a_2.D(impl, titleRowLocals, setLocals)
            if (impl.M || impl.L() != titleRowHash) {
                g_2.m(titleRowHash, impl, titleRowHash, setHash)
            }
            g_2.n(0, titleRowContent, l1.l2_2(impl), impl, 2058660585)
            if (!(1.0f > 0.0)) {
                val message = a0.h_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val weight = LayoutWeightElement(1.0f, true)
            companion.n(weight)
            impl.k0(-1342665959)
            val name = productMovement.n
            // A null name falls back to the tl.c8_2.Z5 string.
            val displayName = name ?: rb_2.B(tl.c8_2.Z5, impl)
            impl.v(false)
            androidx.compose.material3.s9_2.b(
                displayName, weight, xv.a_2.q(tl.b8_2.b, impl), 0L, null, null, null, 0L, null,
                null, 0L, 2, false, 1, 0, null, null, impl, 0, 3120, 120824
            )
            val dateModifier = androidx.compose.foundation.layout.a_2.v(companion, m8.a_2.b, 0.0f, 0.0f, 0.0f, 14)
            impl.k0(-1342665450)
            val date = productMovement.o
            val author = productMovement.c
            // When author c is set, the line is the tl.c8_2.O string formatted with author and
            // date; otherwise it is just the date o.
            val formatted: String? = if (author == null) {
                null
            } else {
                rb_2.C(tl.c8_2.O, arrayOf<Any?>(author, date), impl)
            }
            impl.v(false)
            val dateText = formatted ?: date
            val secondaryColor = tl.b8_2.g
            androidx.compose.material3.s9_2.b(
                dateText, dateModifier, xv.a_2.q(secondaryColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, jl.a_2.w(impl).l, impl, 48, 0, 65528
            )
            l5.o_2.x(impl, false, true, false, false)
            impl.k0(-763695090)
            val amountLabel = w2.c_2()
            amountLabel.b(rb_2.B(tl.c8_2.s2, impl))
            amountLabel.b(" ")
            val lineThrough = h3.m_2.d
            val previousAmount = productMovement.h
            // The previous amount h is appended inside a line-through style. finally calls e with
            // the index returned by f even if b throws.
            if (previousAmount != null) {
                val styleIndex = amountLabel.f(
                    w2.x_2(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lineThrough, null, null,
                        61439
                    )
                )
                try {
                    amountLabel.b(previousAmount + " " + unit)
                } finally {
                    amountLabel.e(styleIndex)
                }
            }
            val amountTitle = amountLabel.g()
            impl.v(false)
            impl.k0(-763694611)
            val amountValue = w2.c_2()
            // Example: e = 5, unit "kg", f = 2, g = 1 builds "5 kg (2 ", the tl.c8_2.y1 string,
            // then " + 1 kg) ". Without f only "5 kg " remains, and g is not shown at all.
            amountValue.b("${productMovement.e} " + unit)
            amountValue.b(" ")
            val change = productMovement.f
            if (change != null) {
                amountValue.b("(" + change)
                amountValue.b(" ")
                amountValue.b(rb_2.B(tl.c8_2.y1, impl))
                val extraAmount = productMovement.g
                if (extraAmount != null) {
                    amountValue.b(" + " + extraAmount + " " + unit)
                }
                amountValue.b(")")
                amountValue.b(" ")
            }
            val amountText = amountValue.g()
            impl.v(false)
            val hasPreviousAmount = previousAmount != null
            // The third argument is true only when h is non-null, matching whether the label
            // carries a struck-through part.
            tl.l7_2.r(null, amountTitle, hasPreviousAmount, 0, amountText, xv.a_2.q(secondaryColor, impl), jl.a_2.w(impl).l, impl, 0, 9)
            impl.k0(-763693706)
            // The i/l line appears only when showDetails is true, while the j line below depends
            // only on j being non-null.
            if (showDetails) {
                impl.k0(-763693604)
                val detailLabel = w2.c_2()
                detailLabel.b(rb_2.B(tl.c8_2.N, impl))
                detailLabel.b(" ")
                val previousDetail = productMovement.i
                if (previousDetail != null) {
                    // Same push, append, pop-in-finally sequence as the amount label, for the
                    // previous detail i.
                    val styleIndex = detailLabel.f(
                        w2.x_2(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lineThrough, null,
                            null, 61439
                        )
                    )
                    try {
                        detailLabel.b(previousDetail)
                    } finally {
                        detailLabel.e(styleIndex)
                    }
                }
                val detailTitle = detailLabel.g()
                impl.v(false)
                val detailValue = w2.c_2()
                detailValue.b(productMovement.l.toString())
                detailValue.b(" ")
                tl.l7_2.r(
                    null, detailTitle, previousDetail != null, 0, detailValue.g(), xv.a_2.q(secondaryColor, impl),
                    jl.a_2.w(impl).l, impl, 0, 9
                )
            }
            impl.v(false)
            impl.k0(-1378324227)
            val extraDetail = productMovement.j
            // Shown whenever j is non-null; k, when present, is struck through before it.
            if (extraDetail != null) {
                impl.k0(-763692526)
                val extraLabel = w2.c_2()
                extraLabel.b(rb_2.B(tl.c8_2.M, impl))
                extraLabel.b(" ")
                val previousExtraDetail = productMovement.k
                if (previousExtraDetail != null) {
                    val styleIndex = extraLabel.f(
                        w2.x_2(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lineThrough, null,
                            null, 61439
                        )
                    )
                    try {
                        extraLabel.b(previousExtraDetail)
                    } finally {
                        extraLabel.e(styleIndex)
                    }
                }
                val extraTitle = extraLabel.g()
                impl.v(false)
                val extraValue = w2.c_2()
                extraValue.b(extraDetail.toString())
                extraValue.b(" ")
                tl.l7_2.r(
                    null, extraTitle, previousExtraDetail != null, 0, extraValue.g(), xv.a_2.q(secondaryColor, impl),
                    jl.a_2.w(impl).l, impl, 0, 9
                )
            }
            l5.o_2.x(impl, false, false, true, false)
            l5.o_2.x(impl, false, false, true, false)
            impl.v(false)
            impl.k0(354337571)
            val comment = productMovement.m
            if (comment != null) {
                androidx.compose.material3.s9_2.b(
                    comment,
                    androidx.compose.foundation.layout.a_2.v(companion, 0.0f, 0.0f, 0.0f, 12, 7), xv.a_2.q(secondaryColor, impl), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, jl.a_2.w(impl).l, impl, 48, 0, 65528
                )
            }
            impl.v(false)
            val badgeShape = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.layout.d_2.e(companion),
                (impl.m(androidx.compose.material3.k5.a) as androidx.compose.material3.j5_2).d
            )
            val badgeColor = when (movementType.ordinal) {
                0 -> tl.b8_2.s
                1 -> tl.b8_2.o
                2 -> tl.b8_2.q
                3 -> tl.b8_2.c
                else -> throw w3.n_2()
            }
            val badgeModifier = androidx.compose.foundation.a_2.e(badgeShape, xv.a_2.q(badgeColor, impl))
            impl.k0(733328855)
            val badgePolicy = w0.t_2.c(center, false, impl)
            impl.k0(-1323940314)
            val badgeHash = impl.N
            val badgeLocals = impl.p()
            val badgeContent = androidx.compose.ui.layout.a_2.n(badgeModifier)
            if (applier !is l1.e_2) {
                x00.c0_2.r()
                throw NullPointerException()
            }
            impl.n0()
            if (impl.M) {
                impl.o(factory)
            } else {
                impl.A0()
            }
            jl.a_2.D(impl, badgePolicy, setPolicy)
            jl.a_2.D(impl, badgeLocals, setLocals)
            if (impl.M || impl.L() != badgeHash) {
                g_2.m(badgeHash, impl, badgeHash, setHash)
            }
            g_2.n(0, badgeContent, l1.l2_2(impl), impl, 2058660585)
            val badgeTextModifier = androidx.compose.foundation.layout.a_2.u(companion, 0.0f, m8.a_2.c, 1)
            // Badge label, like the icon and colours, is chosen per ordinal; the four when blocks
            // must stay in step.
            val badgeLabel: StringResource = when (movementType.ordinal) {
                0 -> tl.c8_2.o2
                1 -> tl.c8_2.r2
                2 -> tl.c8_2.I1
                3 -> tl.c8_2.n
                else -> throw w3.n_2()
            }
            val badgeText = rb_2.B(badgeLabel, impl)
            val badgeStyle = jl.a_2.w(impl).l
            val badgeTextColor = when (movementType.ordinal) {
                0 -> tl.b8_2.r
                1 -> tl.b8_2.n
                2 -> tl.b8_2.p
                3 -> tl.b8_2.k
                else -> throw w3.n_2()
            }
            androidx.compose.material3.s9_2.b(
                badgeText, badgeTextModifier, xv.a_2.q(badgeTextColor, impl), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, badgeStyle, impl, 48, 0, 65528
            )
            l5.o_2.x(impl, false, true, false, false)
            l5.o_2.x(impl, false, true, false, false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = androidx.compose.material3.q0_2(productMovement, unit, showDetails, onClicked, changed, 2)
        }
    }

    /**
     * With a URL, shows a 60-size image clipped to c1.f_2.a. Its click wrapper from k8.l1_2 over
     * photoUrl and onPhotoClicked is rebuilt when either compares as changed. Without a URL, it
     * draws a bordered 60-size box holding a 14-size info icon.
     */
    @JvmStatic
    fun PhotoThumbnail(photoUrl: String?, onPhotoClicked: ay.l_2, composer: l1.k_2?, changed: Int) {
        val impl = composer as l1.x_2
        impl.l0(383910496)
        var dirty = if ((changed and 0xe) == 0) (if (impl.g(photoUrl)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.i(onPhotoClicked)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && impl.I()) {
            impl.e0()
        } else {
            val companion = w1.k_2.c
            if (photoUrl != null) {
                impl.k0(-298306757)
                val size = androidx.compose.foundation.layout.d_2.l(companion, 60)
                impl.k0(511388516)
                // Both impl.g calls run because of the infix or, keeping the call count fixed.
                val inputsChanged = impl.g(onPhotoClicked) or impl.g(photoUrl)
                var clickSlot = impl.L()
                if (inputsChanged || clickSlot === a7.c_2.s) {
                    clickSlot = k8.l1_2(1, photoUrl, onPhotoClicked)
                    impl.y0(clickSlot)
                }
                impl.v(false)
                tl.o_2.a(
                    photoUrl,
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.a_2.k(size, false, clickSlot as ay.a_2, 7),
                        c1.f_2.a
                    ), e30.a_2.A, impl, (dirty and 0xe) or 0x180030, 952
                )
            } else {
                impl.k0(-298306447)
                val size = androidx.compose.foundation.layout.d_2.l(companion, 60)
                val shape = c1.f_2.a
                val boxModifier = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.a_2.g(
                        androidx.compose.ui.draw.a_2.b(size, shape), 1, xv.a_2.q(tl.b8_2.d, impl), shape
                    ), b2.q_2.c
                )
                val boxPolicy = l5.o_2.r(impl, 733328855, q7.b_2.j, false, impl, -1323940314)
                val hash = impl.N
                val localMap = impl.p()
                val factory = q2.i_2.b
                val boxContent = androidx.compose.ui.layout.a_2.n(boxModifier)
                if (impl.a !is l1.e_2) {
                    x00.c0_2.r()
                    throw NullPointerException()
                }
                impl.n0()
                if (impl.M) {
                    impl.o(factory)
                } else {
                    impl.A0()
                }
                jl.a_2.D(impl, boxPolicy, q2.i_2.f)
                jl.a_2.D(impl, localMap, q2.i_2.e)
                val setHash = q2.i_2.i
                if (impl.M || impl.L() != hash) {
                    g_2.m(hash, impl, hash, setHash)
                }
                g_2.n(0, boxContent, l1.l2_2(impl), impl, 2058660585)
                // The icon vector is built on first use and stored in the static tl.h7_2.a, so
                // later calls reuse the built icon.
                var icon = tl.h7_2.a
                if (icon == null) {
                    val builder = f2.e_2("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = b2.l0_2(b2.q_2.b)
                    val path = i.a_2(5)
                    path.t(11.0f, 7.0f)
                    path.q(2.0f)
                    path.x(2.0f)
                    path.q(-2.0f)
                    path.j()
                    path.t(11.0f, 11.0f)
                    path.q(2.0f)
                    path.x(6.0f)
                    path.q(-2.0f)
                    path.j()
                    path.t(12.0f, 2.0f)
                    path.k(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.v(4.48f, 10.0f, 10.0f, 10.0f)
                    path.v(10.0f, -4.48f, 10.0f, -10.0f)
                    path.u(17.52f, 2.0f, 12.0f, 2.0f)
                    path.j()
                    path.t(12.0f, 20.0f)
                    path.l(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.v(3.59f, -8.0f, 8.0f, -8.0f)
                    path.v(8.0f, 3.59f, 8.0f, 8.0f)
                    path.v(-3.59f, 8.0f, -8.0f, 8.0f)
                    path.j()
                    f2.e_2.c(builder, path.c as List<*>, fill)
                    icon = builder.d()
                    tl.h7_2.a = icon
                }
                androidx.compose.material3.e2_2.b(
                    icon, null, androidx.compose.foundation.layout.d_2.l(companion, 14), 0L, impl,
                    432, 8
                )
                l5.o_2.x(impl, false, true, false, false)
            }
            impl.v(false)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = k8.p1_2(photoUrl, onPhotoClicked, changed, 0)
        }
    }

    /**
     * Report screen: a load effect wrapping onEvent, a sheet state passed to mb_2.h, a time-period
     * sheet while timePeriodState.b is true, and a full-size list through jl.a_2.f whose content
     * lambda depends on report, the time-period state and handler, and currency.
     */
    @JvmStatic
    fun ReportContent(
        report: lg.e_2,
        timePeriodState: yb.e_2,
        listState: x0.b0_2,
        currency: eb.c_2,
        onEvent: ay.l_2,
        onTimePeriodEvent: ay.l_2,
        composer: l1.k_2?,
        changed: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(-2023721145)
        var dirty = if ((changed and 0xe) == 0) (if (impl.g(report)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(timePeriodState)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.g(listState)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.g(currency)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (impl.i(onEvent)) 16384 else 8192)
        }
        val fullDirty = if ((0x70000 and changed) == 0) dirty or (if (impl.i(onTimePeriodEvent)) 131072 else 65536) else dirty
        // Six-slot skip test: 0x5b6db with target 74898 (0x12492) needs each slot's low bit set
        // and high bit clear.
        if ((0x5b6db and fullDirty) == 74898 && impl.I()) {
            impl.e0()
        } else {
            impl.k0(1157296644)
            val onEventChanged = impl.g(onEvent)
            var loadSlot = impl.L()
            val empty = a7.c_2.s
            // The load lambda from ea.k_2 wraps onEvent and is rebuilt when impl.g(onEvent) is
            // true.
            if (onEventChanged || loadSlot === empty) {
                loadSlot = ea.k_2(onEvent, null)
                impl.y0(loadSlot)
            }
            impl.v(false)
            tl.g8_2.c(true, loadSlot as ay.o_2, impl)
            val sheetState = e2_2.y(false, impl, 31)
            impl.k0(511388516)
            val handlersChanged = impl.g(onTimePeriodEvent) or impl.g(onEvent)
            var sheetHandlerSlot = impl.L()
            if (handlersChanged || sheetHandlerSlot === empty) {
                sheetHandlerSlot = u1.a_2(onTimePeriodEvent, onEvent, 6)
                impl.y0(sheetHandlerSlot)
            }
            impl.v(false)
            mb_2.h(sheetState, sheetHandlerSlot as ay.l_2, impl, 8)
            impl.k0(-1345506505)
            // The sheet content is composed only while timePeriodState.b is true. Its dismiss,
            // select and apply callbacks are each rebuilt when their own handler compares as
            // changed.
            if (timePeriodState.b) {
                impl.k0(1157296644)
                val dismissChanged = impl.g(onTimePeriodEvent)
                val dismissSlot = impl.L()
                val onDismiss = if (dismissChanged || dismissSlot === empty) a0.h_2.j(onTimePeriodEvent, 0, impl) else dismissSlot
                impl.v(false)
                val hideSheet = ea.c_2(2, sheetState)
                impl.k0(1157296644)
                val selectChanged = impl.g(onTimePeriodEvent)
                val selectSlot = impl.L()
                val onPeriodSelected = if (selectChanged || selectSlot === empty) l5.o_2.f(onTimePeriodEvent, 13, impl) else selectSlot
                impl.v(false)
                val period = timePeriodState.a
                impl.k0(1157296644)
                val applyChanged = impl.g(onEvent)
                val applySlot = impl.L()
                val onApply = if (applyChanged || applySlot === empty) a0.h_2.j(onEvent, 1, impl) else applySlot
                impl.v(false)
                lb_2.p(onDismiss as ay.a_2, hideSheet, onPeriodSelected as ay.l_2, period, onApply as ay.a_2, impl, 0)
            }
            impl.v(false)
            val fillSize = androidx.compose.foundation.layout.d_2.d(w1.k_2.c)
            val keys = arrayOf<Any?>(timePeriodState, onTimePeriodEvent, report, currency)
            impl.k0(-568225417)
            var keysChanged = false
            // Loops over all four keys with or instead of stopping at the first change, so impl.g
            // runs four times on each pass; the list content lambda is rebuilt when any key
            // differs.
            for (index in 0 until 4) {
                keysChanged = keysChanged or impl.g(keys[index])
            }
            var listContentSlot = impl.L()
            if (keysChanged || listContentSlot === empty) {
                listContentSlot = androidx.compose.material3.l1_2(fullDirty, 1, report, timePeriodState, onTimePeriodEvent, currency)
                impl.y0(listContentSlot)
            }
            impl.v(false)
            // (fullDirty shr 3) and 0x70 moves listState from slot 2 to slot 1, its position in
            // jl.a_2.f; or 6 fills slot 0 for fillSize.
            jl.a_2.f(
                fillSize, listState, null, false, null, null, null, false, listContentSlot as ay.l_2, impl,
                ((fullDirty shr 3) and 0x70) or 6, 252
            )
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = n0.l_2(report, timePeriodState, listState, currency, onEvent, onTimePeriodEvent, changed)
        }
    }

    /**
     * Shows a date dialog through w.d_2.b, focuses it with a focus-requester effect, and sets up a
     * launcher from rememberActivityResultLauncher with contract e.b_2(2). The launcher's callback
     * s0.v1_2 receives the permission state holder, and an effect built by a9.m_2 receives the
     * launcher.
     */
    @JvmStatic
    fun ReminderDialog(
        remindDate: String,
        dateState: zb.x_2?,
        onRemindDateChanged: ay.l_2,
        onDismissRequest: ay.a_2,
        onConfirmButtonClicked: ay.a_2,
        composer: l1.k_2?,
        changed: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(1521267381)
        var dirty = if ((changed and 0xe) == 0) (if (impl.g(remindDate)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(dateState)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.i(onRemindDateChanged)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.i(onDismissRequest)) 2048 else 1024)
        }
        val fullDirty = if ((0xe000 and changed) == 0) dirty or (if (impl.i(onConfirmButtonClicked)) 16384 else 8192) else dirty
        if ((0xb6db and fullDirty) == 9362 && impl.I()) {
            impl.e0()
        } else {
            impl.k0(-492369756)
            var focusSlot = impl.L()
            val empty = a7.c_2.s
            if (focusSlot === empty) {
                focusSlot = z1.j_2()
                impl.y0(focusSlot)
            }
            impl.v(false)
            val focusRequester = focusSlot as z1.j_2
            val context = impl.m(androidx.compose.ui.platform.n0_2.b) as Context
            impl.k0(-492369756)
            var permissionSlot = impl.L()
            if (permissionSlot === empty) {
                // The permission flag is computed once, when the slot is empty. On API 33 and
                // above it is true when p3.i_2.a returns 0 for POST_NOTIFICATIONS. Below 33 it is
                // true without a check, since that permission only exists from API 33.
                permissionSlot = x00.c0_2.z(
                    if (Build.VERSION.SDK_INT >= 33)
                        p3.i_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0
                    else true
                )
                impl.y0(permissionSlot)
            }
            impl.v(false)
            val permissionGranted = permissionSlot as l1.g1_2
            val contract = e.b_2(2)
            impl.k0(1157296644)
            val grantedChanged = impl.g(permissionGranted)
            var resultSlot = impl.L()
            // The result callback is rebuilt when impl.g(permissionGranted) is true, so it writes
            // to the holder stored in the slot above.
            if (grantedChanged || resultSlot === empty) {
                resultSlot = s0.v1_2(permissionGranted, 5)
                impl.y0(resultSlot)
            }
            impl.v(false)
            val launcher = rememberActivityResultLauncher(contract, resultSlot as ay.l_2, impl)
            tl.g8_2.c(true, a9.m_2(launcher, null), impl)
            // (fullDirty shr 9) and 0xe moves onDismissRequest from slot 3 (0x1c00) to slot 0, the
            // first argument of w.d_2.b; or 0x180 fills slot 2 for the content lambda.
            w.d_2.b(
                onDismissRequest, null,
                i_2.l(
                    impl, -1733583682,
                    n0.l_2(focusRequester, remindDate, onRemindDateChanged, dateState, fullDirty, onDismissRequest, onConfirmButtonClicked)
                ), impl,
                ((fullDirty shr 9) and 0xe) or 0x180, 2
            )
            val unitKey = nx.x_2.a
            impl.k0(1157296644)
            val focusChanged = impl.g(focusRequester)
            var focusEffectSlot = impl.L()
            if (focusChanged || focusEffectSlot === empty) {
                focusEffectSlot = a9.n_2(focusRequester, null)
                impl.y0(focusEffectSlot)
            }
            impl.v(false)
            tl.g8_2.c(unitKey, focusEffectSlot as ay.o_2, impl)
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = k8.g1_2(remindDate, dateState, onRemindDateChanged, onDismissRequest, onConfirmButtonClicked, changed, 6)
        }
    }

    /**
     * Reads the current snackbar value from hostState.b, runs an effect keyed on that value with
     * p6_2 and the accessibility local, and hands the value to FadeInFadeOut. An omitted modifier
     * becomes w1.k_2.c and an omitted snackbar becomes z0_2.a.
     */
    @JvmStatic
    fun SnackbarHostCompat(
        hostState: androidx.compose.material3.v6_2,
        modifier: w1.n_2?,
        snackbar: ay.p_2?,
        composer: l1.k_2?,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as l1.x_2
        impl.l0(464178177)
        var dirty = if ((defaults and 1) != 0) changed or 6
        else if ((changed and 0xe) == 0) (if (impl.g(hostState)) 4 else 2) or changed
        else changed
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        val snackbarDefault = defaults and 4
        var currentSnackbar = snackbar
        if (snackbarDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.i(snackbar)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && impl.I()) {
            impl.e0()
        } else {
            if (modifierDefault != 0) {
                currentModifier = w1.k_2.c
            }
            if (snackbarDefault != 0) {
                currentSnackbar = androidx.compose.material3.z0_2.a
            }
            val currentData = hostState.b
            val value = currentData.value as androidx.compose.material3.s6_2?
            val accessibility = impl.m(androidx.compose.ui.platform.f1_2.a) as androidx.compose.ui.platform.i_2
            tl.g8_2.c(value, androidx.compose.material3.p6_2(value, accessibility, null), impl)
            // Slots 1 and 2 line up with FadeInFadeOut's modifier and content and pass through
            // unchanged. Slot 0 stays 0 because hostState and the current value are different
            // arguments.
            FadeInFadeOut(
                currentData.value as androidx.compose.material3.s6_2?, currentModifier, currentSnackbar, impl,
                (dirty and 0x70) or (dirty and 0x380), 0
            )
        }
        val scope = impl.z()
        if (scope != null) {
            scope.d = q0.d_2(hostState, currentModifier, currentSnackbar, changed, defaults, 6)
        }
    }

    /**
     * Packs start into the upper 32 bits and end into the lower 32. Both must be non-negative or
     * require throws IllegalArgumentException with the message; their order is not checked.
     * Example: (2, 5) gives 0x0000000200000005.
     */
    @JvmStatic
    fun packTextRange(start: Int, end: Int): Long {
        require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
        require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
        return end.toLong() and 0xFFFFFFFFL or (start.toLong() shl 32)
    }

    /**
     * Reads start from the upper 32 bits and end through w2.b0_2.c, and passes each through
     * tl.e7_2.c with 0 and length. range itself is returned when neither value changes. Otherwise
     * the result is repacked through packTextRange, which also applies its non-negative checks.
     */
    @JvmStatic
    fun coerceTextRange(length: Int, range: Long): Long {
        val start = (range shr 32).toInt()
        val coercedStart: Int = tl.e7_2.c(start, 0, length)
        val coercedEnd: Int = tl.e7_2.c(w2.b0_2.c(range), 0, length)
        return if (coercedStart == start && coercedEnd == w2.b0_2.c(range)) range
        else packTextRange(coercedStart, coercedEnd)
    }
}
