package ui

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.enums.Operation
import app.enums.ProductMovementDto
import app.flow6.parseDouble
import app.flow6.parseOrZero
import java.util.UUID

class MovementCreator(private val viewModel: ProductMovementViewModel, private val productId: UUID) {
    suspend fun execute() {
        val s = viewModel.state.value

        // Each call makes a new id, so repeated calls submit separate movements.
        val id = UUID.randomUUID()

        val phone = viewModel.productRepository.fetchEditorPhone()

        // Total pieces: amount "3", perStack 12, remainder "5" gives 3*12+5 = 41; unparsable
        // fields count as 0.
        val amount = (parseOrZero(s.amount) * s.perStack) + parseOrZero(s.remainder)

        // the selected date combined with the current time of day
        val date = LocalDateTime(s.date, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time)

        val time = date.toInstant(TimeZone.currentSystemDefault())

        // A non-numeric purchase price is sent as null.
        val dto = ProductMovementDto(
            id,
            productId,
            null,
            Operation.ARRIVAL,
            amount,
            s.perStack,
            null,
            null,
            null,
            null,
            s.purchasePrice?.let(::parseDouble),
            s.note,
            phone,
            time
        )

        // On a failed submit nothing else runs: no quote, no back, and the dialog stays open.
        if (viewModel.productMovementRepository.submit(dto).isFailure) return
        viewModel.productMovementRepository.quote(dto.amount, productId)
        // The product read again: the purchase price that the next arrival starts from is the one this arrival stored.
        PieceCountUpdater(viewModel).execute()
        viewModel.events.send(NavEvent.back)
        viewModel.toggleArrivalDialog()
    }
}
