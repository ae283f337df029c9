package app.session.data

import app.orderhistory.model.OrderHistoryItem
import java.util.UUID

/** The orders' edit histories kept on this device. */
interface ProfileApi {
    /** Whether the order [uuid] has any history. */
    suspend fun isDeviceRegistered(uuid: UUID): Result<Boolean>

    /** The histories still to send to the server. */
    suspend fun fetchProfile(): Result<List<OrderHistoryItem>>

    /** Saves the histories, each replacing a stored one of its id. */
    suspend fun syncItems(items: List<*>): Result<Unit>
}
