package debt

/**
 * Which debtors the debt notebook lists, in the order of the sorting type's number (ALL is 1); the
 * name is what the debtors query filters on.
 */
enum class DebtSortingType { ALL, OPENED, CLOSED }
