/*
 * Holds one static default Glide LoadPath typed entirely on Object, whose single DecodePath has no
 * decoders and a unit transcoder. Each instance also has its own ArrayMap and an AtomicReference,
 * and both start empty.
 */
package config;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder {
    public static final LoadPath DEFAULT_CONFIG = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap store = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();
}
