/*
 * Maps a decoded video player message to the one VideoPlayerApi call picked by the constructor's
 * index, using the numbering this switch fixes rather than the interface's order. Only create and
 * position return a value; every other case falls through to the final null, so its reply is a
 * list holding null.
 */
package videoplayer;

import java.util.List;

import urllauncher.ReplyAdapter;

/**
 * Forwards a video player message to the api method that the index selects; the indices are not in
 * channel order (see PigeonSetup).
 */
public final class VideoPlayerReplyAdapter extends ReplyAdapter<VideoPlayerApi> {
    public VideoPlayerReplyAdapter(VideoPlayerApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        switch (index) {
            case 0 -> api.initialize();
            case 1 -> api.pause((Long) args.get(0));
            case 2 -> api.setMixWithOthers((Boolean) args.get(0));
            case 3 -> {
                return api.create((String) args.get(0));
            }
            case 4 -> api.dispose((Long) args.get(0));
            case 5 -> api.setLooping((Long) args.get(0), (Boolean) args.get(1));
            case 6 -> api.setVolume((Long) args.get(0), (Double) args.get(1));
            case 7 -> api.setPlaybackSpeed((Long) args.get(0), (Double) args.get(1));
            case 8 -> api.play((Long) args.get(0));
            case 9 -> {
                return api.position((Long) args.get(0));
            }
            // Indexes above 9 and negative ones reach seekTo, which needs a Long id and a Long
            // position.
            default -> api.seekTo((Long) args.get(0), (Long) args.get(1));
        }
        return null;
    }
}
