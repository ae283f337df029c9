package schema;

/**
 * The schema object of the app's database (version 6). Its create and upgrade steps are written
 * out in DatabaseCallback, which holds this object.
 */
public final class DefaultValueSpec {
    public static final DefaultValueSpec INSTANCE = new DefaultValueSpec();

    private DefaultValueSpec() {
    }
}
