/*
 * Drives the three setup methods end to end through a PluginBinding. Each test registers a
 * recording proxy api, sends an encoded argument list on a channel name, and compares the decoded
 * reply and the recorded calls. The tests cover argument passing, the thread the path channels run
 * on, the video index mapping, removal with a null api, error replies and the blocking wait of
 * awaitRequest.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import launcher.UrlLauncherApi;
import messaging.BinaryMessenger;
import org.junit.Test;
import pathprovider.PathProviderApi;
import plugin.PluginBinding;
import urllauncher.StandardMessageCodec;
import videoplayer.VideoPlayerApi;

public class MessageChannelsTest {
    private static final String URL = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
    private static final String PATH = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    private static final String VIDEO = "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.";

    private final PluginBinding binding = new PluginBinding();
    private final List<Object> calls = new ArrayList<>();
    private Thread apiThread;

    // An api that records each call's name and arguments, and answers (or throws) by method name.
    private <T> T api(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Keeps the thread of the latest call, so a test can tell where the handler ran.
            apiThread = Thread.currentThread();
            calls.add(method.getName());
            // A proxy gets null args for a no-argument method, so only the name is recorded.
            calls.addAll(Arrays.asList(args == null ? new Object[0] : args));
            Object answer = answers.get(method.getName());
            // A RuntimeException answer is thrown instead of returned, and the adapter turns it
            // into an error reply. A method missing from answers returns null.
            if (answer instanceof RuntimeException e) {
                throw e;
            }
            return answer;
        }));
    }

    private Object send(String channel, Object... args) {
        StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
        // Sends the varargs as one list, the shape the adapters index into, and decodes the reply
        // bytes.
        return codec.decode(binding.send(channel, codec.encode(Arrays.asList(args))));
    }

    @Test
    public void launchUrlReachesApiWithHeaders() {
        PigeonSetup.setUpUrlLauncherApi(binding, api(UrlLauncherApi.class, Map.of("launchUrl", true)));
        Map<String, String> headers = Map.of("Accept", "text/html");
        assertEquals(List.of(true), send(URL + "launchUrl", "https://a.test", headers));
        assertEquals(List.of("launchUrl", "https://a.test", headers), calls);
    }

    @Test
    public void pathMessageRunsOnTaskQueue() {
        PigeonSetup.setUpPathProviderApi(binding, api(PathProviderApi.class, Map.of("getExternalStoragePaths", List.of("/sd"))));
        assertEquals(List.of(List.of("/sd")), send(PATH + "getExternalStoragePaths", 3L));
        assertEquals(List.of("getExternalStoragePaths", 3L), calls);
        // The path handlers are expected to run off the sending thread, on a thread named
        // TaskQueue.
        assertNotSame(Thread.currentThread(), apiThread);
        assertEquals("TaskQueue", apiThread.getName());
    }

    @Test
    public void videoIndicesOutOfChannelOrder() {
        PigeonSetup.setUpVideoPlayerApi(binding, api(VideoPlayerApi.class, Map.of("position", 42L)));
        // pause returns nothing, so the reply is a list holding one null; List.of rejects null
        // elements, hence Arrays.asList.
        assertEquals(Arrays.asList((Object) null), send(VIDEO + "pause", 7L));
        send(VIDEO + "setMixWithOthers", true);
        assertEquals(List.of(42L), send(VIDEO + "position", 7L));
        // Each channel name reached the method it names, although the adapter's indexes differ
        // from interface order.
        assertEquals(List.of("pause", 7L, "setMixWithOthers", true, "position", 7L), calls);
    }

    @Test
    public void nullApiTakesHandlersAway() {
        PigeonSetup.setUpUrlLauncherApi(binding, api(UrlLauncherApi.class, Map.of()));
        PigeonSetup.setUpPathProviderApi(binding, api(PathProviderApi.class, Map.of()));
        PigeonSetup.setUpVideoPlayerApi(binding, api(VideoPlayerApi.class, Map.of()));
        PigeonSetup.setUpUrlLauncherApi(binding, null);
        PigeonSetup.setUpPathProviderApi(binding, null);
        PigeonSetup.setUpVideoPlayerApi(binding, null);
        for (String channel : List.of(URL + "closeWebView", PATH + "getTemporaryPath", VIDEO + "seekTo")) {
            // Once removed, each channel answers null and no api method is called.
            assertNull(binding.send(channel, StandardMessageCodec.INSTANCE.encode(List.of())));
        }
        assertEquals(List.of(), calls);
    }

    @Test
    public void throwingApiGivesErrorReply() {
        PigeonSetup.setUpUrlLauncherApi(binding, api(UrlLauncherApi.class, Map.of("canLaunchUrl", new IllegalStateException("boom"))));
        assertEquals(List.of("java.lang.IllegalStateException", "boom"), send(URL + "canLaunchUrl", "x:"));
    }

    @Test
    public void awaitRequestBlocksForLaterReply() {
        // The fake messenger replies from another thread after 50 ms, passing message.length
        // through the executor it was given. awaitRequest is expected to block until then and
        // return that reply, 5 for five bytes.
        BinaryMessenger messenger = (message, offset, replyValue, executor, callback) -> new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            executor.execute(() -> callback.accept(message.length));
        }).start();
        assertEquals(5, PigeonSetup.awaitRequest(messenger, new byte[5], 1).value());
    }
}
