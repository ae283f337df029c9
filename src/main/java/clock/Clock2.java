package clock;

/**
 * A time source for the scheduler (SchedulerConfig.clock); SwitchableClock is the one the app uses.
 */
public interface Clock2 {
}
