/*
 * Three stateless rule instances, distinguished only by reference since equals is inherited.
 */
package app.validation;

public final class PresetRule implements ValidationRule {
    public static final PresetRule first = new PresetRule();
    public static final PresetRule second = new PresetRule();
    public static final PresetRule third = new PresetRule();
}
