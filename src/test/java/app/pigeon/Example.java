/*
 * Exercises the registration by hand with no host. The binding stands in for the messenger, and
 * the one codec instance both encodes the argument list and decodes the reply bytes.
 */
package app.pigeon;

import java.util.List;
import java.util.Map;

import launcher.UrlLauncherApi;
import plugin.PluginBinding;
import urllauncher.StandardMessageCodec;

/**
 * Does what the plugin host would: registers a small URL launcher, sends it one canLaunchUrl
 * message and prints the decoded reply, then prints rotationToDegrees(2).
 */
public final class Example {
    public static void main(String[] args) {
        PluginBinding binding = new PluginBinding();
        PigeonSetup.setUpUrlLauncherApi(binding, new UrlLauncherApi() {
            public Boolean canLaunchUrl(String url) {
                // Only URLs starting with https: count as launchable, so the URL sent below yields
                // true and the printed reply is the one-item list [true].
                return url.startsWith("https:");
            }

            public Boolean launchUrl(String url, Map<String, String> headers) {
                return false;
            }

            public Boolean openUrlInApp(String url, Boolean allowCustomTab, Map<String, String> headers) {
                return false;
            }

            public Boolean supportsCustomTabs() {
                return false;
            }

            public void closeWebView() {
            }
        });
        StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        // The channel name must match the registered one exactly; any other name gets null back
        // from the binding, and decode turns that into null.
        byte[] reply = binding.send("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                codec.encode(List.of("https://example.com")));
        System.out.println("canLaunchUrl reply: " + codec.decode(reply));
        System.out.println("rotationToDegrees(2): " + PigeonSetup.rotationToDegrees(2));
    }
}
