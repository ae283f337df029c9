package size;

/**
 * The size that a {@link sizing.SizeAware} is asked about. No caller reads a member of it.
 */
public final class Size {
}
