/*
 * Immutable holder that copies five settings from a ConfigBuilder: detector options, listener,
 * input and output converters, and result mapper. It casts each one to its concrete type, so a
 * builder holding a wrong type fails with ClassCastException during construction.
 */
package app.util;

import app.config.ConfigBuilder;

public final class DetectorConfig {
    public final DetectorOptions detectorOptions;
    public final DetectorListener listener;
    public final ItemList inputConverter;
    public final ItemList outputConverter;
    public final ResultMapper resultMapper;

    public DetectorConfig(ConfigBuilder builder) {
        this.detectorOptions = (DetectorOptions) builder.detectorOptions;
        this.listener = (DetectorListener) builder.listener;
        this.inputConverter = (ItemList) builder.inputConverter;
        this.outputConverter = (ItemList) builder.outputConverter;
        this.resultMapper = (ResultMapper) builder.resultMapper;
    }
}
