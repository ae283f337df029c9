/*
 * Stores every argument of one of two composable calls and makes that call again each time it is
 * invoked with a composer and a flag value. The first constructor (kind 0) targets
 * Dropdowns.DropdownField and the second (kind 1) targets EditorForms.EditorForm; their parameters
 * come in different orders but fill the same fields. invoke casts its arguments and calls render,
 * which passes the stored values on.
 */
package app.ui2

import common.Dropdowns
import common.EditorForms
import details.ItemDetails
import kotlin.jvm.internal.Lambda
import options.ItemOptions

// Restart lambda for two composables; kind selects which one is called again.
@Suppress("UNCHECKED_CAST")
class SettingsLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 selects DropdownField and 1 selects EditorForm; it is fixed at construction.
     */
    val kind: Int
    val modifier: w1.n_2
    val text: String
    val label: zb.x_2
    val source: Any?
    val enabled: Boolean
    val onTextChange: (Any?) -> Unit
    val onItemChange: (Any?) -> Unit
    /**
     * payload, source and callback are loosely typed because their types depend on kind: a
     * no-argument lambda, an r00.b_2 and a no-argument lambda for kind 0, versus ItemOptions,
     * ItemDetails and a one-argument lambda for kind 1.
     */
    val payload: Any?
    val callback: Function<*>
    val onConfirm: (Any?) -> Unit
    val secondaryText: String
    val changed: Int
    val changedHigh: Int
    val defaults: Int

    constructor(
        modifier: w1.n_2, text: String, label: zb.x_2, source: r00.b_2, enabled: Boolean, onTextChange: (Any?) -> Unit,
        onItemChange: (Any?) -> Unit, payload: () -> Unit, callback: () -> Unit, onConfirm: (Any?) -> Unit,
        secondaryText: String, changed: Int, changedHigh: Int, defaults: Int
    ) : super(2) {
        this.kind = 0
        this.modifier = modifier
        this.text = text
        this.label = label
        this.source = source
        this.enabled = enabled
        this.onTextChange = onTextChange
        this.onItemChange = onItemChange
        this.payload = payload
        this.callback = callback
        this.onConfirm = onConfirm
        this.secondaryText = secondaryText
        this.changed = changed
        this.changedHigh = changedHigh
        this.defaults = defaults
    }

    constructor(
        modifier: w1.n_2, source: ItemDetails, payload: ItemOptions, onTextChange: (Any?) -> Unit, onItemChange: (Any?) -> Unit,
        text: String, onConfirm: (Any?) -> Unit, label: zb.x_2, callback: (Any?) -> Unit, secondaryText: String,
        enabled: Boolean, changed: Int, changedHigh: Int, defaults: Int
    ) : super(2) {
        this.kind = 1
        this.modifier = modifier
        this.source = source
        this.payload = payload
        this.onTextChange = onTextChange
        this.onItemChange = onItemChange
        this.text = text
        this.onConfirm = onConfirm
        this.label = label
        this.callback = callback
        this.secondaryText = secondaryText
        this.enabled = enabled
        this.changed = changed
        this.changedHigh = changedHigh
        this.defaults = defaults
    }

    /**
     * changed is ORed with 1 before sl.je_2.i0, so bit 0 is always set (for example 0x10 becomes
     * 0x11). changedHigh goes through i0 without the OR, and defaults is passed as is.
     */
    fun render(composer: l1.k_2, flags: Int) {
        when (this.kind) {
            0 -> Dropdowns.DropdownField(
                modifier, this.text, label, source as r00.b_2, enabled, onTextChange, onItemChange, payload as () -> Unit,
                callback as () -> Unit, onConfirm, secondaryText, composer, sl.je_2.i0(changed or 1), sl.je_2.i0(changedHigh), defaults
            )

            else -> EditorForms.EditorForm(
                modifier, source as ItemDetails, payload as ItemOptions, onTextChange, onItemChange, this.text, onConfirm, label,
                callback as (Any?) -> Unit, secondaryText, enabled, composer, sl.je_2.i0(changed or 1), sl.je_2.i0(changedHigh), defaults
            )
        }
    }

    /**
     * p1 must be an l1.k_2 and p2 a Number, or the casts throw ClassCastException. Both kinds take
     * the same path into render.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> render(p1 as l1.k_2, (p2 as Number).toInt())
            else -> render(p1 as l1.k_2, (p2 as Number).toInt())
        }
        return Unit
    }
}
