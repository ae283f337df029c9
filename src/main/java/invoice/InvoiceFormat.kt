package invoice

/**
 * The form an order's invoice is shared in, as the order success screen's state keeps it and the
 * order store saves it by name (`invoice_format`, PDF when none is saved). Its
 * constants are the ones the success screen's effect handler (`app/state4/OrderFormEffectHandler`)
 * branches on.
 */
enum class InvoiceFormat { PDF, PRINT, HTML }
