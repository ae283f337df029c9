package checkout


/** Collects the scanner's results into the order grid. */
internal suspend fun CheckoutViewModel.startPaymentFlow() {
  productRepository.rateProvider().collect(PaymentCollector(this))
}
