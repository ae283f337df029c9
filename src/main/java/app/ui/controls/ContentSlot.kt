/*
 * Captures the arguments of one of two composables so the runtime can call them again later as a
 * (Composer, Int) -> Unit. Each secondary constructor fixes the kind and fills only the fields
 * that kind reads, leaving the rest null. invoke then branches on kind and replays the stored
 * values with the stored flags. Visibility errors are suppressed for the whole file, which covers
 * its calls to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.controls

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.data.Entry
import app.data.EntryConfig
import app.data.EntryGroup
import app.data.EntryOptions
import app.data.EntrySource
import app.model.FormSettings
import app.model.FormState
import app.model.ItemCollection
import app.ui9.SectionTitle
import app.util.EntryContent

// Recomposes SectionTitle (kind 0) or EntryContent (kind 1) with the captured arguments.
private class ContentSlot private constructor(private val kind: Int) : (Composer, Int) -> Unit {

    /**
     * Shared by both kinds: each secondary constructor sets it, and it is passed to whichever
     * composable is replayed.
     */
    private var enabled: Boolean = false

    /**
     * Kind 0 fields are set only by the constructor taking the form callbacks and stay null for
     * kind 1.
     */
    private var formState: FormState? = null
    private var items: ItemCollection? = null
    private var settings: FormSettings? = null
    private var onValueChange: ((String) -> Unit)? = null
    private var onValueChangeAction: (() -> Unit)? = null
    private var onQueryChange: ((String) -> Unit)? = null
    private var onFocusChangeAction: (() -> Unit)? = null
    private var onSubmitAction: (() -> Unit)? = null
    private var onClearAction: (() -> Unit)? = null
    private var onItemSelected: ((String) -> Unit)? = null
    private var onItemRemoved: ((String) -> Unit)? = null
    private var onConfirmAction: (() -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null
    private var onOptionChange: ((String) -> Unit)? = null

    /**
     * Kind 1 fields are set only by the constructor taking the entry data and stay null for kind
     * 0.
     */
    private var entry: Entry? = null
    private var group: EntryGroup? = null
    private var options: EntryOptions? = null
    private var secondaryGroup: EntryGroup? = null
    private var source: EntrySource? = null
    private var config: EntryConfig? = null

    /**
     * Before reuse, changedFlags gets its lowest bit set and goes through updateChangedFlags, so
     * 0b0110 becomes 0b0111 first. defaultFlags goes through updateChangedFlags without that bit.
     * extraFlags is passed unchanged.
     */
    private var changedFlags: Int = 0
    private var defaultFlags: Int = 0
    private var extraFlags: Int = 0

    /**
     * Builds a kind 1 slot for EntryContent. Every parameter is non-null and stored, so the
     * unwraps in the else branch of invoke succeed.
     */
    constructor(
        entry: Entry,
        group: EntryGroup,
        options: EntryOptions,
        enabled: Boolean,
        secondaryGroup: EntryGroup,
        source: EntrySource,
        config: EntryConfig,
        changedFlags: Int,
        defaultFlags: Int,
        extraFlags: Int
    ) : this(1) {
        this.entry = entry
        this.group = group
        this.options = options
        this.enabled = enabled
        this.secondaryGroup = secondaryGroup
        this.source = source
        this.config = config
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
        this.extraFlags = extraFlags
    }

    /**
     * Builds a kind 0 slot for SectionTitle from the form data and its fifteen callbacks. Each is
     * stored as given and replayed in invoke.
     */
    constructor(
        enabled: Boolean,
        formState: FormState,
        items: ItemCollection,
        settings: FormSettings,
        onValueChange: (String) -> Unit,
        onValueChangeAction: () -> Unit,
        onQueryChange: (String) -> Unit,
        onFocusChangeAction: () -> Unit,
        onSubmitAction: () -> Unit,
        onClearAction: () -> Unit,
        onItemSelected: (String) -> Unit,
        onItemRemoved: (String) -> Unit,
        onConfirmAction: () -> Unit,
        onCancelAction: () -> Unit,
        onOptionChange: (String) -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
        extraFlags: Int
    ) : this(0) {
        this.enabled = enabled
        this.formState = formState
        this.items = items
        this.settings = settings
        this.onValueChange = onValueChange
        this.onValueChangeAction = onValueChangeAction
        this.onQueryChange = onQueryChange
        this.onFocusChangeAction = onFocusChangeAction
        this.onSubmitAction = onSubmitAction
        this.onClearAction = onClearAction
        this.onItemSelected = onItemSelected
        this.onItemRemoved = onItemRemoved
        this.onConfirmAction = onConfirmAction
        this.onCancelAction = onCancelAction
        this.onOptionChange = onOptionChange
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
        this.extraFlags = extraFlags
    }

    /**
     * Ignores its own flags argument and replays the captured flags instead. Each call therefore
     * redraws with the arguments captured at construction.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Any kind other than 0 takes the EntryContent branch. The two secondary constructors set
        // kind only to 0 or 1.
        when (kind) {
            0 -> {
                // The unwraps hold because the kind 0 constructor assigns every field read here.
                SectionTitle(
                    enabled,
                    formState!!,
                    items!!,
                    settings!!,
                    onValueChange!!,
                    onValueChangeAction!!,
                    onQueryChange!!,
                    onFocusChangeAction!!,
                    onSubmitAction!!,
                    onClearAction!!,
                    onItemSelected!!,
                    onItemRemoved!!,
                    onConfirmAction!!,
                    onCancelAction!!,
                    onOptionChange!!,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    updateChangedFlags(defaultFlags), extraFlags
                )
            }
            else -> {
                // The unwraps hold because the kind 1 constructor assigns every entry field read
                // here.
                EntryContent(
                    entry!!,
                    group!!,
                    options!!,
                    enabled,
                    secondaryGroup!!,
                    source!!,
                    config!!,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    updateChangedFlags(defaultFlags), extraFlags
                )
            }
        }
    }
}
