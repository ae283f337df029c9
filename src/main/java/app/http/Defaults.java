/*
 * Exposes one shared ShapeRenderer constant to every implementing class.
 */
package app.http;

public interface Defaults {
    public static final ShapeRenderer DIF = new ShapeRenderer();
}
