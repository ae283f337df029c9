package pipeline

import k7.AnalyticsEvent
import l7.OrderStatus

internal suspend fun runInterceptedPipeline(sdk: SdkMetadata, event: AnalyticsEvent) {
  // A null result from `identify` drops the event without sending anything.
  val out = sdk.identifyInterceptor.identify(event) ?: return
  sdk.pipeline.channel.trySend(OrderStatus(1, out))
}
