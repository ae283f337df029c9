package checkout

import hardware.HardwareScanner

/** Collects the scanner's results into the order grid. */
internal suspend fun CheckoutViewModel.startPaymentFlow() {
  (scanner as HardwareScanner).scanResults().collect(PaymentCollector(this))
}
