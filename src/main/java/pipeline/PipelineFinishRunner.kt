/*
 * Calls `finish` on the identify interceptor before queuing `OrderStatus(2, null)` on the pipeline
 * channel.
 */
package pipeline

import l7.OrderStatus

internal suspend fun runPipelineFinish(sdk: SdkMetadata) {
  sdk.identifyInterceptor.finish()
  sdk.pipeline.channel.trySend(OrderStatus(2, null))
}
