package videoplayer;

import urllauncher.StandardMessageCodec;

/**
 * The video player channels' codec: the standard codec under its own name.
 */
public final class VideoPlayerCodec extends StandardMessageCodec {
    /**
     * Encodes exactly like StandardMessageCodec; only the instance is separate.
     */
    public static final VideoPlayerCodec INSTANCE = new VideoPlayerCodec();
}
