package app.rates

import kotlinx.coroutines.flow.Flow

/**
 * The flow of list rows that a screen state hands to its list (the debtors of the notebook, the
 * payments of a debt, the movements of a product): the states hold it as one value, and whoever
 * shows the rows collects it.
 */
class RateProvider<T>(private val rows: Flow<T>) : Flow<T> by rows
