/*
 * Maps a decoded URL-launcher message to the one UrlLauncherApi call picked by the constructor's
 * index, casting each list element to its parameter type. Indexes 0 to 3 return the api's Boolean,
 * and closeWebView returns null.
 */
package urllauncher;

import java.util.List;
import java.util.Map;

import launcher.UrlLauncherApi;

/**
 * Forwards a URL-launcher message to the api method that the index selects, in channel order.
 */
public final class UrlLauncherReplyAdapter extends ReplyAdapter<UrlLauncherApi> {
    public UrlLauncherReplyAdapter(UrlLauncherApi api, int index) {
        super(api, index);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object call(List<Object> args) {
        switch (index) {
            case 0:
                return api.canLaunchUrl((String) args.get(0));
            case 1:
                return api.launchUrl((String) args.get(0), (Map<String, String>) args.get(1));
            case 2:
                return api.openUrlInApp((String) args.get(0), (Boolean) args.get(1), (Map<String, String>) args.get(2));
            case 3:
                return api.supportsCustomTabs();
            // Any index above 3, or below 0, closes the web view, and its reply is a list holding
            // null.
            default:
                api.closeWebView();
                return null;
        }
    }
}
