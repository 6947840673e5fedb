package pathprovider;

import java.util.List;

/**
 * The path calls that PigeonSetup.setUpPathProviderApi registers, implemented by the plugin.
 */
public interface PathProviderApi {
    /**
     * Declaration order matches PathProviderReplyAdapter's indices 0 to 5; every other index goes
     * to getExternalStoragePaths.
     */
    String getTemporaryPath();

    String getApplicationSupportPath();

    String getApplicationDocumentsPath();

    String getApplicationCachePath();

    String getExternalStoragePath();

    List<String> getExternalCachePaths();

    List<String> getExternalStoragePaths(Long directory);
}
