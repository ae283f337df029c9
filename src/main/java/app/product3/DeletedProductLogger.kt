/*
 * Deletes a fixed set of product ids through the view model's repository and logs one info line
 * about it. This happens only when the view model's state allows deletion; otherwise an error
 * message command is sent and nothing is removed.
 */
package app.product3

import app.flow3.ShowMessage
import timber.log.Timber
import app.ui9.StringResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class DeletedProductLogger(

    private val viewModel: ProductViewModel,
    private val ids: Set<UUID>

) {

    suspend fun log(){

        // Only a confirmed permission goes on to the deletion; a null one (not read yet) stops here.
        if (viewModel.state.value.canDeleteProducts != true) {

            val message = ShowMessage(StringResources.productsCannotDeleteProductsError)

            viewModel.commands.send(message)

            return
        }

        viewModel.resourceProvider.removeAll(ids)

        // All ids go into one string in the set's standard form, such as "[a, b]", not one line
        // per product.
        val productId = ids.toString()
        val reason = "User deleted product"
        // The timestamp uses the device's default locale and time zone.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

        val message = "Product Deleted: [ID: $productId, Name: ], Reason: $reason, Date: $timestamp"

        Timber.i(message)



    }
}
