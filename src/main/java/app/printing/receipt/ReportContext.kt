package app.printing.receipt

import android.content.Context
import app.pdf.ReportBuilder

/**
 * The reports' PDF builder: [SummarySection] (the products report), [DetailsSection]
 * (the sales report) and [OrderSummaryBuilder] (a customer's report) write their document through it
 * into the files dir and share it, as [ReceiptBuilder] does for the invoice. The reports screen makes
 * one for each report that its view model hands it.
 */
class ReportContext(context: Context) : ReportBuilder(context)
