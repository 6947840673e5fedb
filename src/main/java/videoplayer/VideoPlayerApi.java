package videoplayer;

/**
 * The video player calls that PigeonSetup.setUpVideoPlayerApi registers, implemented by the plugin.
 */
public interface VideoPlayerApi {
    /**
     * The video adapter's indices do not follow this order: pause is 1 and create is 3.
     */
    void initialize();

    Long create(String uri);

    void dispose(Long id);

    void setLooping(Long id, Boolean looping);

    void setVolume(Long id, Double volume);

    void setPlaybackSpeed(Long id, Double speed);

    void play(Long id);

    Long position(Long id);

    void seekTo(Long id, Long position);

    void pause(Long id);

    void setMixWithOthers(Boolean mixWithOthers);
}
