/*
 * Reads all order rows and converts each into an OrderDto.
 */
package app.export

import app.util.createOrderModel
import order.model.OrderDto

suspend fun ProductRepository.LoadOrdersLambda(): List<OrderDto> {
    return database.orderQueries.getOrders().executeAsList().map { it.createOrderModel() }
}
