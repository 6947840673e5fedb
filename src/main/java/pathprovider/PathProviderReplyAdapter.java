/*
 * Maps a decoded path message to the one PathProviderApi call chosen by the index given at
 * construction. ReplyAdapter wraps the returned value in the reply, or turns a thrown exception
 * into an error reply.
 */
package pathprovider;

import java.util.List;

import urllauncher.ReplyAdapter;

/**
 * Forwards a path message to the api method that the index selects, in channel order.
 */
public final class PathProviderReplyAdapter extends ReplyAdapter<PathProviderApi> {
    public PathProviderReplyAdapter(PathProviderApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (index) {
            case 0 -> api.getTemporaryPath();
            case 1 -> api.getApplicationSupportPath();
            case 2 -> api.getApplicationDocumentsPath();
            case 3 -> api.getApplicationCachePath();
            case 4 -> api.getExternalStoragePath();
            case 5 -> api.getExternalCachePaths();
            // Any index outside 0 to 5 lands here; a first argument that is not a Long throws
            // ClassCastException.
            default -> api.getExternalStoragePaths((Long) args.get(0));
        };
    }
}
