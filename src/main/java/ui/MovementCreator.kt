package ui

import app.ui9.UiHelpers2
import kotlinx.datetime.LocalDateTime
import app.enums.Operation
import app.enums.ProductMovementDto
import parsing.parseOrZero
import app.util.DateTimeConverter
import java.util.UUID

class MovementCreator(private val viewModel: ProductMovementViewModel, private val productId: UUID) {
    suspend fun execute() {
        val s = viewModel.state.value

        // Each call makes a new id, so repeated calls submit separate movements.
        val id = UUID.randomUUID()

        val phone = viewModel.productRepository.fetchPhoneNumber()

        // Total pieces: amount "3", perStack 12, remainder "5" gives 3*12+5 = 41; unparsable
        // fields count as 0.
        val amount = (parseOrZero(s.amount) * s.perStack) + parseOrZero(s.remainder)

        // the selected date combined with the current time of day
        val date = LocalDateTime(s.date, UiHelpers2.currentDateTime().time)

        val time = DateTimeConverter.toTimestamp(date, UiHelpers2.systemZone())

        // A non-numeric purchase price is sent as null.
        val dto = ProductMovementDto(
            id = id,
            productId = productId,
            null,
            operation = Operation.ARRIVAL,
            amount = amount,
            perStack = s.perStack,
            null,
            null,
            null,
            null,
            purchasePrice = s.purchasePrice?.toDoubleOrNull(),
            note = s.note,
            phone = phone,
            date = time
        )

        // On a failed submit nothing else runs: no quote, no Close, and the dialog stays open.
        if (viewModel.productMovementRepository.submit(dto).isFailure) return
        viewModel.productMovementRepository.quote(dto.amount, productId)
        viewModel.events.send(NavEvent.Close)
        viewModel.toggleArrivalDialog()
    }
}
