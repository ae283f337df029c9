package app.currency

/** The symbol of the currency with [code], looked up in the currency repository; null if unknown. */
class CodeLookup(private val repository: SearchRepository, private val code: String) {
    suspend operator fun invoke(): String? = repository.symbolOf(code)
}
