package pathprovider;

import urllauncher.StandardMessageCodec;

/**
 * The path channels' codec: the standard codec under its own name.
 */
public final class PathProviderCodec extends StandardMessageCodec {
    /**
     * Encodes exactly like StandardMessageCodec; only the instance is separate.
     */
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
