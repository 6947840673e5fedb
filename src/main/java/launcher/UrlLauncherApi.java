package launcher;

import java.util.Map;

/**
 * The URL-launcher calls that PigeonSetup.setUpUrlLauncherApi registers, implemented by the plugin.
 */
public interface UrlLauncherApi {
    /**
     * Declaration order matches UrlLauncherReplyAdapter's indices: 0 for canLaunchUrl up to 4 for
     * closeWebView.
     */
    Boolean canLaunchUrl(String url);

    Boolean launchUrl(String url, Map<String, String> headers);

    Boolean openUrlInApp(String url, Boolean allowCustomTab, Map<String, String> headers);

    Boolean supportsCustomTabs();

    void closeWebView();
}
