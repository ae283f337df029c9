/*
 * Holds a clock and per-SDK ConfigValue entries and computes a backoff delay from them; the
 * constructor rejects a null clock or a null map.
 */
package app.scheduler;

import clock.Clock2;

import clock.SwitchableClock;

import java.util.Map;

import transport.meta.SdkMetadata;

public final class SchedulerConfig {
  public final Clock2 clock;
  
  public final Map<SdkMetadata, ConfigValue> values;
  
  public SchedulerConfig(Clock2 paramClock2, Map<SdkMetadata, ConfigValue> paramMap) {
    if (paramClock2 != null) {
      this.clock = paramClock2;
      if (paramMap != null) {
        this.values = paramMap;
        return;
      } 
      throw new NullPointerException("Null values");
    } 
    throw new NullPointerException("Null clock");
  }
  
  /**
   * paramLong is an absolute time and paramInt the attempt number, and the metadata must have an
   * entry in values. The result is the larger of a growing backoff and the time left until
   * paramLong, capped at maxAllowedDelay. The backoff is delta * 3^(attempt-1), scaled up by
   * log(10000)/log(base*(attempt-1)) when that ratio is above 1. With delta 30000 and attempt 2
   * this gives 90000, since the ratio is about 0.89. At attempt 1, log of 0 is negative infinity,
   * so the backoff is just delta.
   */
  public final long computeDelay(SdkMetadata paramSdkMetadata, long paramLong, int paramInt) {
    paramLong -= ((SwitchableClock)this.clock).currentTime();
    ConfigValue configValue = this.values.get(paramSdkMetadata);
    long l = configValue.delta;
    int i = paramInt - 1;
    long base = (l > 1L) ? l : 2L;
    double d2 = Math.pow(3.0D, i) * l;
    double d3 = Math.log(10000.0D);
    double d4 = Math.log((base * i));
    d2 *= Math.max(1.0D, d3 / d4);
    l = Math.max((long)d2, paramLong);
    return Math.min(l, configValue.maxAllowedDelay);
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject == this)
      return true; 
    if (paramObject instanceof SchedulerConfig) {
      SchedulerConfig schedulerConfig = (SchedulerConfig)paramObject;
      Clock2 clock2 = schedulerConfig.clock;
      if (this.clock.equals(clock2) && this.values
        .equals(schedulerConfig.values))
        return true; 
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // 0xF4243 is 1000003, the same multiplier applied next.
    return (this.clock.hashCode() ^ 0xF4243) * 1000003 ^ this.values.hashCode();
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("SchedulerConfig{");
    stringBuilder.append("clock=");
    stringBuilder.append(this.clock);
    stringBuilder.append(", ");
    stringBuilder.append("values=");
    stringBuilder.append(this.values);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
