/*
 * Converts each value an upstream flow emits and passes the result on to the delegate. The case
 * number is fixed when the object is built, and it decides the conversion for every emit call. The
 * conversions are: unwrap a stored preference state, turn a packed float size or size constraints
 * into a Size2 or drop it, map entity lists to model or row lists, or sort grouped categories. Any
 * other number treats the value as a flow and collects it directly into the delegate. Each case
 * casts the value to the type it expects, so a value of another type throws ClassCastException
 * instead of being skipped.
 */
package app.data

import app.collections.ReadOnlyList
import app.debtors.Debtor
import app.entities.DebtorEntity
import app.orders4.ExpenseEntity
import app.orders4.OrderHistoryEntity
import app.entities.ProductEntity
import app.entities.ProductMovementEntity
import app.orders4.SellerEntity
import app.geometry.PackedSize
import app.mapping.DateFormatting
import app.mapping.EntityMappers
import app.mapping.NumberFormatting
import app.movements.ProductMovement
import app.parsing.ParseUtils
import app.quantity.Quantity
import app.rows.ProductMovementRow
import app.screens.DetailGroup
import app.sorting.SortComparator
import ui.size.PxDimension
import ui.size.Size2
import ui.size.UndefinedDimension
import app.unit.SizeConstraints
import app.util.CollectionConverters
import app.util.DateTimeConverter
import app.util.ExpenseMappers
import app.util.OrderHistoryMappers
import app.util.Quantities
import app.util.QuantitySplitter
import categories.Category
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each emitted value according to [caseIndex] and passes the result on to [delegate].
 */
class MappingCollector(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /** Collects the given flow into [delegate]. */
    suspend fun collectFlow(flow: Flow<Any?>) {
        // The inner flow's items go straight to the delegate without any conversion, and this call
        // suspends until that flow completes.
        flow.collect(delegate)
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> { // unwraps a stored state, rethrowing its failure
                val state = value as PreferenceState<*>
                // Both error kinds are thrown out of emit, so the failure ends collection instead
                // of being forwarded as data.
                if (state is PreferenceError) throw state.error
                if (state is PreferenceFailure) throw state.error
                // Only a held value ever reaches the delegate; an empty state is treated as
                // impossible and throws.
                if (state is PreferenceValue) {
                    delegate.emit(state.value)
                } else if (state is PreferenceEmpty) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            1 -> { // float size -> Size2, dropped when smaller than half a pixel
                val bits = (value as PackedSize).packedValue
                // An unspecified size still emits, as UNDEFINED, while a size that is too small
                // emits nothing.
                val size = if (bits == PackedSize.UNSPECIFIED) {
                    Size2.UNDEFINED
                } else if (PackedSize.width(bits) >= 0.5 && PackedSize.height(bits) >= 0.5) {
                    val width = PackedSize.width(bits)
                    // An infinite side passes the 0.5 check but has no pixel count, so that side
                    // becomes UNDEFINED while the other side can still be a pixel value.
                    val widthDimension = if (width.isFinite()) PxDimension(
                        DateTimeConverter.roundToInt(
                            PackedSize.width(bits)
                        )
                    ) else UndefinedDimension.UNDEFINED
                    val height = PackedSize.height(bits)
                    val heightDimension = if (height.isFinite()) PxDimension(
                        DateTimeConverter.roundToInt(
                            PackedSize.height(bits)
                        )
                    ) else UndefinedDimension.UNDEFINED
                    Size2(
                        width = widthDimension,
                        height = heightDimension
                    )
                } else {
                    null
                }
                if (size != null) delegate.emit(size)
            }
            2 -> { // constraints -> Size2, dropped when a side is zero
                val bits = (value as SizeConstraints).packedValue
                // Only the maximum of each side is kept, and a side without a bound becomes
                // UNDEFINED. For example, maxWidth 0 with maxHeight 500 emits nothing.
                val size = if (SizeConstraints.maxWidth(bits) == 0 || SizeConstraints.maxHeight(bits) == 0) null
                else Size2(
                    width = if (SizeConstraints.hasBoundedWidth(bits)) PxDimension(
                        SizeConstraints.maxWidth(bits)
                    ) else UndefinedDimension.UNDEFINED,
                    height = if (SizeConstraints.hasBoundedHeight(bits)) PxDimension(
                        SizeConstraints.maxHeight(bits)
                    ) else UndefinedDimension.UNDEFINED
                )
                if (size != null) delegate.emit(size)
            }
            3 -> { // List<ProductEntity>
                // Each list case maps the list element by element, keeping order and length; an
                // empty input list is still emitted as an empty list.
                val list = (value as List<*>).map {
                    EntityMappers.toModel(it as ProductEntity)
                }
                delegate.emit(list)
            }
            4 -> { // List<DebtorEntity> -> List<Debtor>
                val list = (value as List<*>).map { entity ->
                    entity as DebtorEntity
                    // A missing name becomes an empty string. Only the first phone is kept, and an
                    // empty phone list becomes an empty string through firstOrNull and the elvis.
                    Debtor(
                        customerId = entity.customerId,
                        city = entity.city,
                        name = entity.name ?: "",
                        phone = entity.phones.firstOrNull() as String? ?: "",
                        totalDebt = ParseUtils.parseDouble(entity.totalDebt),
                        debtStatus = h4_2.z(entity.debtStatus),
                        isUsdConversionTriggered = entity.isUsdConversionTriggered
                    )
                }
                delegate.emit(list)
            }
            5 -> { // List<ExpenseEntity>
                val list = (value as List<*>).map {
                    ExpenseMappers.toModel(it as ExpenseEntity)
                }
                delegate.emit(list)
            }
            6 -> { // List<OrderHistoryEntity>
                val list = (value as List<*>).map {
                    OrderHistoryMappers.copyToModel(it as OrderHistoryEntity)
                }
                delegate.emit(list)
            }
            7 -> { // sorts the groups and the child categories of each group
                // Groups are ordered by one comparator and each group's children by another. New
                // DetailGroup objects are built rather than changing the incoming ones.
                val list = (value as List<*>).sortedWith(SortComparator(10)).map { item ->
                    val group = item as DetailGroup
                    val sortedChildren = group.childCategories.sortedWith(SortComparator(11))
                    @Suppress("UNCHECKED_CAST")
                    val childCategories = sortedChildren as? ReadOnlyList<Category>
                        ?: CollectionConverters.toReadOnlyList(sortedChildren)
                    DetailGroup(group.parentCategory, childCategories)
                }
                delegate.emit(list)
            }
            8 -> { // List<ProductMovementEntity> -> List<ProductMovement>
                val list = (value as List<*>).map {
                    // Copies every field one to one, so a field added to either type needs a
                    // matching line here.
                    with(it as ProductMovementEntity) {
                        ProductMovement(
                            movementId = movementId,
                            productId = productId,
                            orderId = orderId,
                            displayNumber = displayNumber,
                            operation = operation,
                            amount = amount,
                            perStack = perStack,
                            oldAmount = oldAmount,
                            oldPurchasePrice = oldPurchasePrice,
                            purchasePrice = purchasePrice,
                            oldSalePrice = oldSalePrice,
                            salePrice = salePrice,
                            note = note,
                            phoneNumber = phoneNumber,
                            date = date
                        )
                    }
                }
                delegate.emit(list)
            }
            9 -> { // List<SellerEntity>
                val list = (value as List<*>).map {
                    EntityMappers.toPreview(it as SellerEntity)
                }
                delegate.emit(list)
            }
            10 -> { // List<ProductMovement> -> List<ProductMovementRow>
                val list = (value as List<*>).map { item ->
                    val movement = item as ProductMovement
                    val amount = movement.amount
                    val perStack = movement.perStack
                    // stacks comes from splitting amount by perStack, and remainder is the amount
                    // left after subtracting that stacks quantity.
                    val stacks = QuantitySplitter.split(amount, perStack)
                    val remainder = Quantities.of(amount).minus(stacks)
                    // The remainder column is filled only when perStack is greater than 1, and the
                    // stacks column only when stacks is non-zero; each is null otherwise. Optional
                    // prices and the old amount stay null when the movement has none.
                    ProductMovementRow(
                        movement.movementId,
                        movement.orderId,
                        movement.displayNumber,
                        movement.operation,
                        NumberFormatting.format(amount, 3),
                        if (perStack > 1L) ParseUtils.formatAmount(ParseUtils.divide(remainder, perStack)) else null,
                        if (stacks != Quantity.ZERO) stacks.toDisplayString() else null,
                        movement.oldAmount?.let { NumberFormatting.format(it, 3) },
                        movement.oldPurchasePrice?.let { NumberFormatting.format(it, 3) },
                        movement.purchasePrice?.let { NumberFormatting.format(it, 3) },
                        movement.oldSalePrice?.let { NumberFormatting.format(it, 3) },
                        movement.salePrice?.let { NumberFormatting.format(it, 3) },
                        movement.note,
                        movement.phoneNumber,
                        DateFormatting.format(movement.date, false, true, 3)
                    )
                }
                delegate.emit(list)
            }
            else -> { // the value is a flow whose items go to the delegate
                // Any case number outside 0 to 10 lands here, and the value must then be a Flow.
                @Suppress("UNCHECKED_CAST")
                collectFlow(value as Flow<Any?>)
            }
        }
    }
}
