package app.debtors

/**
 * A debtor's balance: owing (the debtors' query's OPENED), settled (CLOSED) or paid beyond the debt
 * (OVERPAYMENT). `app.payment2.Debtor` keeps it as its number, the ordinal plus one.
 */
enum class DebtStatus { HAS_DEBT, NO_DEBT, OVERPAID }
