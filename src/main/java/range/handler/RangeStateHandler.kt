/*
 * Provides one Function1 whose work is chosen by kind, which is fixed at construction. Kind 0
 * turns an Invalidation into a new RangeSubscription with a fresh id taken from a shared counter.
 * Kinds 4 to 7 take a Range of LocalDate and send a custom period to onRange, then a picker event
 * to onState. Every other kind forwards the value unchanged to onRange and then to onState.
 */
package range.handler

import android.util.Range
import app.dashboard.PeriodPickedEvent
import app.period.CustomPeriod
import app.period2.OnTimePeriodSelected
import kotlinx.datetime.LocalDate

// The kind selects which of the combined handlers this instance performs.
class RangeStateHandler(
    private val onRange: Function1<Any, Unit>?,
    private val onState: Function1<Any, Unit>,
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * Only kind 0 returns a meaningful object, the subscription; every other kind returns Unit.
     */
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val invalidation = value as Invalidation

                // Locking on IdCounter.lock keeps concurrent callers from sharing an id. The
                // postfix increment returns the old value, so when next is 5 the id is 5 and next
                // becomes 6.
                val id: Int =
                    synchronized(IdCounter.lock) {
                        IdCounter.next++
                    }

                RangeSubscription(
                    id,
                    invalidation,
                    onRange,
                    onState
                )
            }
            1 -> {
                handleState(value)
            }
            2 -> {
                handleState(value)
            }
            3 -> {
                handleState(value)
            }
            4 -> {
                // The cast throws ClassCastException when the value is not a Range.
                handleRange(value as Range<*>)
            }
            5 -> {
                handleRange(value as Range<*>)
            }
            6 -> {
                handleRange(value as Range<*>)
            }
            7 -> {
                handleRange(value as Range<*>)
            }
            else -> {
                // Any kind above 7 or below 0 lands here.
                handleState(value)
            }
        }
    }

    /**
     * Kinds map to pickers in order: 4 is FIRST, 5 is SECOND, 6 is THIRD, and 7, through else, is
     * FOURTH.
     */
    private fun handleRange(value: Range<*>) {
        when (kind) {
            4 -> {
                val r = value

                // Both bounds must be LocalDate. onRange is required here, and a null one throws
                // NullPointerException. The period is sent before the picker event.
                onRange!!.invoke(
                    OnTimePeriodSelected(
                        CustomPeriod(r.lower as LocalDate, r.upper as LocalDate)
                    )
                )

                onState.invoke(PeriodPickedEvent.FIRST_PICKER)
            }

            5 -> {
                val r = value

                onRange!!.invoke(
                    OnTimePeriodSelected(
                        CustomPeriod(r.lower as LocalDate, r.upper as LocalDate)
                    )
                )

                onState.invoke(PeriodPickedEvent.SECOND_PICKER)
            }

            6 -> {
                val r = value

                onRange!!.invoke(
                    OnTimePeriodSelected(
                        CustomPeriod(r.lower as LocalDate, r.upper as LocalDate)
                    )
                )

                onState.invoke(PeriodPickedEvent.THIRD_PICKER)
            }

            else -> {
                val r = value

                onRange!!.invoke(
                    OnTimePeriodSelected(
                        CustomPeriod(r.lower as LocalDate, r.upper as LocalDate)
                    )
                )

                onState.invoke(PeriodPickedEvent.FOURTH_PICKER)
            }
        }
    }

    /**
     * This is reached only from invoke, for kind 1 to 3 or for a kind outside 0 to 7.
     */
    private fun handleState(value: Any) {
        when (kind) {
            1 -> {
                val state = value
                // Kinds 1 to 3 require onRange, and a null one throws. onRange always sees the
                // value before onState.
                onRange!!.invoke(state)
                onState.invoke(state)
            }

            2 -> {
                val state = value
                onRange!!.invoke(state)
                onState.invoke(state)
            }

            3 -> {
                val state = value
                onRange!!.invoke(state)
                onState.invoke(state)
            }

            else -> {
                val state = value
                // For kinds outside 0 to 7, a null onRange is skipped, so only onState receives
                // the value.
                onRange?.invoke(state)
                onState.invoke(state)
            }
        }
    }
}
