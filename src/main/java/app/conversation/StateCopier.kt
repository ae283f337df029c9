/*
 * Turns one class into many two-argument functions: the index fixed at construction decides, on
 * every invoke, which branch runs. Indexes 0 to 15 cast the first argument to a screen or form
 * state and return a data-class copy with one error field replaced by the second argument. Where
 * several indexes share a state type, a helper method reads the same index again to pick the
 * field. Indexes 16 and 17 build snapshots from the second argument alone, 18 to 21 rebuild an
 * ArgbColor, and 22 upward hand a context and a JSONObject to outside parsers.
 */
package app.conversation

import app.calendarpicker.CalendarPickerSnapshot
import app.calendarpicker.CalendarPickerState
import app.changepassword.ChangePasswordState
import app.colorpicker.ArgbColor
import app.flow6.InputError
import app.graphics.ColorInts
import app.measure.ProductFormState
import app.product3.ProductListState
import app.profile.SellerFormState
import app.ui6.ToggleState
import app.ui6.UseCaseStateData
import app.ui9.CollectionArrays
import app.util.ColorMath
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import promo.PromoCodesState
import support.TechnicalSupportState
import ui.ProductMovementState

/**
 * Two-argument lambdas sharing one class; [index] selects the body.
 *
 * Covers form-state error copies, state savers, colour channel
 * setters and JSON value parsers.
 */
class StateCopier(
    val index: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Every branch casts its arguments without checking, so a wrong-typed argument for this index
     * throws ClassCastException, and a null state throws on the non-null casts.
     */
    override fun invoke(
        state: Any?,
        value: Any?
    ): Any? = when (index) {

        // The value cast targets a nullable type, so passing null clears the error instead of
        // failing.
        0 ->
            (state as CategoryFormState).copy(
                categoryNameError =
                    value as InputError?
            )

        // ProductFormState is shared by five indexes, so copyPageState switches on index a second
        // time. For example, index 3 sets billingPeriodError.
        1, 2, 3, 4, 5 ->
            copyPageState(state as ProductFormState, value as InputError?)

        6 ->
            (state as ProductListState).copy(
                markupError =
                    value as InputError?
            )

        7 ->
            (state as ProductMovementState).copy(
                amountError =
                    value as InputError?
            )

        8 ->
            (state as PromoCodesState).copy(
                promoCodeError =
                    value as InputError?
            )

        // Same two-step dispatch as above: index 10 reaches copyDialogState and sets passwordError
        // on the seller form.
        9, 10, 11 ->
            copyDialogState(state as SellerFormState, value as InputError?)

        12, 13 ->
            copyEditorState(state as ChangePasswordState, value as InputError?)

        14, 15 ->
            copyFilterState(state as TechnicalSupportState, value as InputError?)

        // The first argument is ignored here. Both holder values must be Boolean, or the cast
        // throws.
        16 -> {
            val toggle = value as ToggleState
            UseCaseStateData(
                isLoading =
                    toggle.isLoading.value as Boolean,
                error =
                    toggle.error.value as Boolean
            )
        }

        17 -> {
            val calendar = value as CalendarPickerState
            // The holiday and allowed-range collections become arrays through CollectionArrays,
            // with an empty LocalDate array as the template. selectedDate may be null, but loading
            // may not.
            CalendarPickerSnapshot(
                mode = calendar.mode,
                currentMonth = calendar.currentMonth,
                selectedDate =
                    calendar.selectedDate.value as LocalDate?,
                holidays =
                    CollectionArrays.toArray(
                        calendar.holidays,
                        emptyArray<LocalDate>()
                    ) as Array<LocalDate>,
                allowedDateRanges =
                    CollectionArrays.toArray(
                        calendar.allowedDateRanges,
                        emptyArray<LocalDate>()
                    ) as Array<LocalDate>,
                loading =
                    calendar.loading.value as Boolean
            )
        }

        // Any Number type is accepted and widened to Double before conversion. The result is a new
        // ArgbColor built from the repacked int.
        18, 19, 20, 21 -> ArgbColor(
            withColorChannel(
                color = (state as ArgbColor).argb,
                value = (value as Number).toDouble()
            )
        )

        // Index 22 calls a() on the context first, then reads the "value" entry of the JSON object
        // as a JSONArray and passes that array on. A non-array result fails the cast.
        22 -> {

            val context = state as dv.c_2
            val json = value as JSONObject

            context.a()

            val array = pu.c_2.b(
                json,
                "value",
                pu.c_2.c,
                pu.c_2.a
            ) as JSONArray

            nv.a_2(array)
        }

        // Indexes 23 to 28 each route to a different parser. Every index above 28, and any
        // negative one, falls to the else branch.
        23 -> nv.b_2(state as dv.c_2, null, false, value as JSONObject)

        24 -> ou.j_2.c(state as dv.c_2, value as JSONObject)

        25 -> mu.a_2.a(state as dv.c_2, value as JSONObject)

        26 -> nv.e_2(state as dv.c_2, null, false, value as JSONObject)

        27 -> ou.c_2.c(state as dv.c_2, value as JSONObject)

        28 -> ou.e_2.a(state as dv.c_2, value as JSONObject)

        else -> nv.h_2(state as dv.c_2, null, false, value as JSONObject)
    }

    /**
     * Replaces one 8-bit channel of [color]: 18 alpha, 19 blue, 20 green,
     * anything else red.
     */
    fun withColorChannel(
        color: Int,
        value: Double
    ): Int {

        // The other channels are read from the packed int: alpha by an unsigned shift of 24, red
        // by shifting 16, green by shifting 8, and blue as the low byte. Index 21, and any index
        // not listed, takes the else branch and replaces red.
        return when (index) {

            // Example: color 0x80FF0000 with index 18 keeps red 255, green 0 and blue 0, and swaps
            // alpha 0x80 for ColorMath.toChannel(value).
            18 ->
                ColorInts.argb(
                    ColorMath.toChannel(value),
                    (color shr 16) and 0xff,
                    (color shr 8) and 0xff,
                    color and 0xff
                )

            // ushr keeps alpha within 0..255 when the top bit is set. For 0xFF112233, shr 24 would
            // give -1 instead of 255.
            19 ->
                ColorInts.argb(
                    (color ushr 24),
                    (color shr 16) and 0xff,
                    (color shr 8) and 0xff,
                    ColorMath.toChannel(value)
                )

            20 ->
                ColorInts.argb(
                    (color ushr 24),
                    (color shr 16) and 0xff,
                    ColorMath.toChannel(value),
                    color and 0xff
                )

            else ->
                ColorInts.argb(
                    (color ushr 24),
                    ColorMath.toChannel(value),
                    (color shr 8) and 0xff,
                    color and 0xff
                )
        }
    }

    /**
     * invoke calls this only for indexes 9, 10 and 11. Any other index lands on
     * passwordConfirmationError through the else branch.
     */
    fun copyDialogState(
        state: SellerFormState,
        value: InputError?
    ): SellerFormState =
        when (index) {

            9 ->
                state.copy(
                    phoneError = value
                )

            10 ->
                state.copy(
                    passwordError = value
                )

            else ->
                state.copy(
                    passwordConfirmationError =
                        value
                )
        }

    /**
     * Index 12 sets passwordError. Index 13, and any other index, sets passwordConfirmationError.
     */
    fun copyEditorState(
        state: ChangePasswordState,
        value: InputError?
    ): ChangePasswordState =
        when (index) {

            12 ->
                state.copy(
                    passwordError = value
                )

            else ->
                state.copy(
                    passwordConfirmationError =
                        value
                )
        }

    /**
     * Index 14 sets phoneNumberError. Index 15, and any other index, sets messageError.
     */
    fun copyFilterState(
        state: TechnicalSupportState,
        value: InputError?
    ): TechnicalSupportState =
        when (index) {

            14 ->

                state.copy(
                    phoneNumberError = value
                )

            else ->
                state.copy(
                    messageError =
                        value
                )
        }

    /**
     * Index 5, and any index not listed, sets calendarError.
     */
    fun copyPageState(
        state: ProductFormState,
        value: InputError?
    ): ProductFormState =
        when (index) {

            1 ->
                state.copy(
                    expirationDateError = value
                )

            2 ->
                state.copy(
                    shelfLifeError = value
                )

            3 ->
                state.copy(
                    billingPeriodError = value
                )

            4 ->
                state.copy(
                    daysBeforeReminderError = value
                )

            else ->
                state.copy(
                    calendarError = value
                )
        }

    /**
     * Holds one shared instance for each index from 0 to 21. The JSON-parsing indexes from 22
     * upward have no named instance here.
     */
    companion object {

        @JvmField
        val categoryNameErrorCopier = StateCopier(0)
        @JvmField
        val expirationDateErrorCopier = StateCopier(1)
        @JvmField
        val shelfLifeErrorCopier = StateCopier(2)
        @JvmField
        val billingPeriodErrorCopier = StateCopier(3)
        @JvmField
        val daysBeforeReminderErrorCopier = StateCopier(4)
        @JvmField
        val calendarErrorCopier = StateCopier(5)
        @JvmField
        val markupErrorCopier = StateCopier(6)
        @JvmField
        val amountErrorCopier = StateCopier(7)
        @JvmField
        val promoCodeErrorCopier = StateCopier(8)
        @JvmField
        val sellerPhoneErrorCopier = StateCopier(9)
        @JvmField
        val sellerPasswordErrorCopier = StateCopier(10)
        @JvmField
        val sellerPasswordConfirmationErrorCopier = StateCopier(11)
        @JvmField
        val passwordErrorCopier = StateCopier(12)
        @JvmField
        val passwordConfirmationErrorCopier = StateCopier(13)
        @JvmField
        val supportPhoneNumberErrorCopier = StateCopier(14)
        @JvmField
        val supportMessageErrorCopier = StateCopier(15)
        @JvmField
        val toggleStateSaver = StateCopier(16)
        @JvmField
        val calendarPickerStateSaver = StateCopier(17)
        @JvmField
        val alphaChannelSetter = StateCopier(18)
        @JvmField
        val blueChannelSetter = StateCopier(19)
        @JvmField
        val greenChannelSetter = StateCopier(20)
        @JvmField
        val redChannelSetter = StateCopier(21)
    }
}
