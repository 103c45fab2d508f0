package config;

import paths.ConfigEntry;
import paths.ConfigSet;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder {
    /**
     * The fallback set holds exactly one entry, whose list is empty.
     */
    public static final ConfigSet DEFAULT_CONFIG = new ConfigSet(Object.class, Object.class, Object.class, Collections.singletonList(new ConfigEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new handlers.EmptyHandler(0), null)), null);
    public final cache.ResultCache store = new cache.ResultCache();
    /**
     * Holds null until something is stored.
     */
    public final AtomicReference pending = new AtomicReference();
}
