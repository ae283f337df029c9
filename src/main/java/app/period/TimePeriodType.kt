package app.period

/**
 * The kinds of [DatePeriod], in the order of their ids (TODAY is id 1): the name is what a screen
 * saves for its chosen period, and the ordinal what the period loader reads back.
 */
enum class TimePeriodType { TODAY, WEEK, MONTH, THREE_MONTH, YEAR, ALL_PERIOD, CUSTOM_PERIOD }
