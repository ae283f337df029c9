/*
 * Immutable value holding a delay step, an upper delay bound and a set of flags;
 * SchedulerConfig.computeDelay reads the first two as its base delay and cap.
 */
package app.scheduler;

import java.util.Set;

public final class ConfigValue {
  public final long delta;
  
  public final long maxAllowedDelay;
  
  public final Set flags;
  
  public ConfigValue(long paramLong1, long paramLong2, Set paramSet) {
    this.delta = paramLong1;
    this.maxAllowedDelay = paramLong2;
    this.flags = paramSet;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject == this)
      return true; 
    if (paramObject instanceof ConfigValue) {
      ConfigValue configValue = (ConfigValue)paramObject;
      // Two values are equal only when both longs match and the flag sets are equal by Set.equals,
      // so flag order does not matter.
      if (this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay) {
        Set set = configValue.flags;
        if (this.flags.equals(set))
          return true; 
      } 
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    long l1 = this.delta;
    long l2 = this.maxAllowedDelay;
    // Each long is folded to 32 bits by xoring its high half into its low half, then the three
    // parts are mixed with the multiplier 1000003, starting from 1000003 itself.
    return ((int)(1000003L ^ l1 ^ l1 >>> 32L) * 1000003 ^ (int)(l2 ^ l2 >>> 32L)) * 1000003 ^ this.flags.hashCode();
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ConfigValue{");
    stringBuilder.append("delta=");
    stringBuilder.append(this.delta);
    stringBuilder.append(", ");
    stringBuilder.append("maxAllowedDelay=");
    stringBuilder.append(this.maxAllowedDelay);
    stringBuilder.append(", ");
    stringBuilder.append("flags=");
    stringBuilder.append(this.flags);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
