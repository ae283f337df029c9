/*
 * Handles support-screen events for a ProfileRepository as a one-argument function reference: kind
 * 0 handles TechnicalSupportEvent itself, and other kinds forward to onCommonEvent. Field edits
 * and toggles rewrite repository.state with compareAndSet loops, each copying the current
 * TechnicalSupportState with one field replaced. Submit first validates the message and phone
 * fields through validateFields and launches a SubmitTask in the repository's scope only if that
 * returns true.
 */
package app.support.presentation

import app.flow3.CommonEvent
import app.flow3.ValidatedField
import app.flow6.InputError
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import support.TechnicalSupportState
import technicalsupport.ContactChanged
import technicalsupport.MessageChanged
import technicalsupport.ProfileRepository
import technicalsupport.Submit
import technicalsupport.SubmitTask
import technicalsupport.SupportAction
import technicalsupport.TechnicalSupportEvent
import technicalsupport.TopicChanged
import app.validation.PresetRule

// Bound reference to ProfileRepository.onEvent (kind 0) or ProfileRepository.onCommonEvent (any other kind).
class TechnicalSupportEventHandler(
    @JvmField val kind: Int,
    receiver: ProfileRepository,
) : FunctionReferenceImpl(
    1,
    receiver,
    ProfileRepository::class.java,
    if (kind != 1) "onEvent" else "onCommonEvent",
    if (kind != 1) {
        "onEvent(Lcom/dalsadex/presentation/technical_support/TechnicalSupportEvent;)V"
    } else {
        "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V"
    },
    0,
), (Any?) -> Any? {

    // The argument is cast according to kind, so passing a value of the other event type fails
    // with a ClassCastException.
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val event = o as TechnicalSupportEvent
                val repository = this.receiver as ProfileRepository
                if (event is Submit) {
                    val uiState = repository.state
                    val rule = PresetRule.second
                    // Both fields are checked with the same PresetRule.second, and each lambda
                    // writes its error back into state. Mask 1019 clears only bit 2, so the
                    // message error fills the third field, and 895 clears bit 7 for the phone
                    // field's error.
                    if (repository.validateFields(
                            ValidatedField(uiState.value.message, listOf(rule), { s: Any?, e: Any? -> TechnicalSupportState.`copy$default`(s as TechnicalSupportState, false, null, e as InputError?, null, false, null, null, null, null, 1019) }, 2),
                            ValidatedField(
                                uiState.value.phoneNumberField,
                                uiState.value.phoneNumber == null,
                                listOf(rule),
                                { s: Any?, e: Any? -> TechnicalSupportState.`copy$default`(s as TechnicalSupportState, false, null, null, null, false, null, null, e as InputError?, null, 895) }
                            ),
                        )
                    ) {
                        // The task runs asynchronously in repository.scope, so invoke returns
                        // before the submission finishes.
                        val task = SubmitTask(repository, event.value)
                        repository.scope.launch { task() }
                    }
                } else {
                    // Events are tested in this order: toggle, topic, notice, dialog, message,
                    // contact.
                    val isToggle = event == SupportAction.TOGGLE_CHECKED
                    val state = repository.state
                    // The last argument of copyDefault is the bit mask of the fields kept from the current state.
                    if (!isToggle) {
                        if (event !is TopicChanged) {
                            if (event == SupportAction.HIDE_NOTICE) {
                                // This rereads state and retries until compareAndSet succeeds, so
                                // an update made concurrently between the read and the write is
                                // not overwritten with stale data. Mask 767 clears only bit 8,
                                // which resets the ninth field to null.
                                do {
                                    val value = state.value
                                } while (!state.compareAndSet(
                                        value,
                                        TechnicalSupportState.`copy$default`(
                                            value, false, null, null, null, false, null, null, null, null, 767
                                        )
                                    )
                                )
                                return Unit
                            }
                            if (event == SupportAction.HIDE_DIALOG) {
                                do {
                                    val value = state.value
                                } while (!state.compareAndSet(
                                        value,
                                        TechnicalSupportState.`copy$default`(
                                            value, false, null, null, null, false, null, null, null, null, 511
                                        )
                                    )
                                )
                                return Unit
                            }
                            // Mask 1021 is 1023 minus 2, so only the second field takes
                            // event.value and all others keep their current values.
                            if (event is MessageChanged) {
                                do {
                                    val value = state.value
                                } while (!state.compareAndSet(
                                        value,
                                        TechnicalSupportState.`copy$default`(
                                            value, false, event.value, null, null, false, null, null, null, null, 1021
                                        )
                                    )
                                )
                                return Unit
                            }
                            // Mask 959 clears bit 6 (value 64), which places event.value in the
                            // seventh field.
                            if (event is ContactChanged) {
                                do {
                                    val value = state.value
                                } while (!state.compareAndSet(
                                        value,
                                        TechnicalSupportState.`copy$default`(
                                            value, false, null, null, null, false, null, event.value, null, null, 959
                                        )
                                    )
                                )
                            }
                            // ContactChanged also returns here after its update, and any other
                            // event reaching this point returns without touching state.
                            return Unit
                        }
                        // Only TopicChanged reaches this point. Mask 1015 clears bit 3, so the
                        // fourth field takes the new topic.
                        do {
                            val value = state.value
                        } while (!state.compareAndSet(
                                value,
                                TechnicalSupportState.`copy$default`(
                                    value, false, null, null, event.value, false, null, null, null, null, 1015
                                )
                            )
                        )
                        return Unit
                    }
                    // The toggle flips showContactReasonDropDown from the same snapshot it
                    // compares against, so each retry recomputes the flip. Mask 1007 clears bit 4
                    // for that field.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            TechnicalSupportState.`copy$default`(
                                current, false, null, null, null, !current.showContactReasonDropDown, null, null, null, null, 1007
                            )
                        )
                    )
                }
            }
            else -> {
                // Any kind other than 0 forwards the event unchanged to onCommonEvent.
                val event = o as CommonEvent
                (this.receiver as ProfileRepository).onCommonEvent(event)
            }
        }
        return Unit
    }
}
