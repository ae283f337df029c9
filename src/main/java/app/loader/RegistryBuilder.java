/*
 * Builds editable lists from a Registry's five lists so new fetchers and decoders can be appended;
 * interceptors, mappers and transformations get lists but no add methods here.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Collection;

import basics.ValuePair;

import collections.CollectionOps;

public final class RegistryBuilder {
    public final ArrayList interceptors;
    public final ArrayList fetchers;
    public final ArrayList decoders;
    public final ArrayList mappers;
    public final ArrayList transformations;

    public RegistryBuilder(Registry registry) {
        interceptors = CollectionOps.toMutableList((Collection) registry.interceptors);
        decoders = CollectionOps.toMutableList((Collection) registry.decoders);
        mappers = CollectionOps.toMutableList((Collection) registry.mappers);
        fetchers = CollectionOps.toMutableList((Collection) registry.fetchers);
        transformations = CollectionOps.toMutableList((Collection) registry.transformations);
    }

    public final void addFetcher(fetch.FetcherFactory fetcher, Class clazz) {
        // Each call appends a pair of factory and class, so registration order is kept and a
        // repeated pair is stored twice.
        fetchers.add(new ValuePair(fetcher, clazz));
    }

    public final void addDecoder(decode.DecoderFactory decoder, Class clazz) {
        decoders.add(new ValuePair(decoder, clazz));
    }
}
