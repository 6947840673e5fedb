/*
 * Static helpers for a plugin: three setup methods bind message channels for URL launching, path
 * lookup and video playback, and the rest are small mapping, formatting, validation and
 * map-filling routines. Each setup method builds one BasicMessageChannel per remote method name.
 * It installs a reply adapter holding the api and a selector number, or a null handler when the
 * api is null, so passing null unregisters every channel it names. Path channels each take a task
 * queue from the binding, while the other two setups pass none. degreesToRotation inverts
 * rotationToDegrees by asking it about each listed rotation code.
 */
package app.pigeon;

import callbacks.DeferredCallback;
import urllauncher.StandardMessageCodec;
import urllauncher.UrlLauncherReplyAdapter;

import videoplayer.VideoPlayerApi;
import videoplayer.VideoPlayerCodec;
import videoplayer.VideoPlayerReplyAdapter;

import launcher.UrlLauncherApi;

import channel.BasicMessageChannel;

import messaging.BinaryMessenger;
import messaging.BinaryReply;
import messaging.DirectExecutor;

import util.Logger;
import util.Preconditions;

import deferred.Deferred;
import deferred.DeferredFactory;

import android.graphics.Color;

import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.jB;

import java.util.HashMap;

import plugin.PluginBinding;

import tasks.TaskQueue;

import constants.RotationConstants;

import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;
import pathprovider.PathProviderReplyAdapter;

/**
 * Declared abstract with only static members, so it is used without instances.
 */
public abstract class PigeonSetup {
    
    /**
     * Registers five channels with the standard codec and no task queue. Adapter selectors 0 to 4
     * follow the channel order canLaunchUrl, launchUrl, openUrlInApp, supportsCustomTabs,
     * closeWebView, and the same api backs all five.
     */
    public static void setUpUrlLauncherApi(PluginBinding pluginBinding, UrlLauncherApi api) {
        final BasicMessageChannel channel1 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", StandardMessageCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel1.setMessageHandler(new UrlLauncherReplyAdapter(api, 0));
        } else {
            channel1.setMessageHandler(null);
        }

        final BasicMessageChannel channel2 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", StandardMessageCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel2.setMessageHandler(new UrlLauncherReplyAdapter(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }

        final BasicMessageChannel channel3 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", StandardMessageCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel3.setMessageHandler(new UrlLauncherReplyAdapter(api, 2));
        } else {
            channel3.setMessageHandler(null);
        }

        final BasicMessageChannel channel4 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", StandardMessageCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel4.setMessageHandler(new UrlLauncherReplyAdapter(api, 3));
        } else {
            channel4.setMessageHandler(null);
        }

        final BasicMessageChannel channel5 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", StandardMessageCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel5.setMessageHandler(new UrlLauncherReplyAdapter(api, 4));
        } else {
            channel5.setMessageHandler(null);
        }

    }

    /**
     * Maps codes 1 to 6 to constant names, e.g. 3 gives UNMETERED. Zero, negatives and anything
     * above 6 give the four-letter text null rather than a null reference.
     */
    public static String networkTypeName(int type) {
        final String name;
        switch (type) {
            case 1 -> name = "NOT_REQUIRED";
            case 2 -> name = "CONNECTED";
            case 3 -> name = "UNMETERED";
            case 4 -> name = "NOT_ROAMING";
            case 5 -> name = "METERED";
            case 6 -> name = "TEMPORARILY_UNMETERED";
            default -> name = "null";
        }
        return name;
    }

    /**
     * Codes 1 to 6 map to work states in order, e.g. 4 gives FAILED. Any other code yields the
     * string null, never a null reference.
     */
    public static String workStateName(int state) {
        final String name;
        switch (state) {
            case 1 -> name = "ENQUEUED";
            case 2 -> name = "RUNNING";
            case 3 -> name = "SUCCEEDED";
            case 4 -> name = "FAILED";
            case 5 -> name = "BLOCKED";
            case 6 -> name = "CANCELLED";
            default -> name = "null";
        }
        return name;
    }

    /**
     * A fresh deferred is handed to the DeferredCallback passed to send, and the value from
     * deferred.await() is what the returned BinaryReply wraps.
     */
    public static BinaryReply awaitRequest(BinaryMessenger messenger, byte[] message, int replyValue) {
        final Deferred deferred = DeferredFactory.create();
        messenger.send(message, 0, replyValue, DirectExecutor.INSTANCE, new DeferredCallback(deferred, 10));
        return new BinaryReply(deferred.await());
    }

    /**
     * Tries each code from RotationConstants.getRotations(4) in order and returns the first whose
     * degree value matches, e.g. 180 gives code 3 if 3 is listed. Degrees no listed code maps to,
     * such as 45, raise IllegalArgumentException.
     */
    public static int degreesToRotation(int degrees) {
        for (int i : RotationConstants.getRotations(4)) {
            if (rotationToDegrees(i) == degrees) {
                return i;
            }
        }
        throw new IllegalArgumentException(Vd.h("Invalid rotation degrees specified: ", degrees));
    }

    /**
     * Registers seven path channels, all using PathProviderCodec, with selectors 0 to 6 in channel
     * order. Each channel receives the result of its own getTaskQueue call, unlike the URL and
     * video setups, which pass no queue.
     */
    public static void setUpPathProviderApi(PluginBinding pluginBinding, PathProviderApi api) {
        TaskQueue taskQueue = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel1 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", PathProviderCodec.INSTANCE, taskQueue, 22, false);
        if (api != null) {
            channel1.setMessageHandler(new PathProviderReplyAdapter(api, 0));
        } else {
            channel1.setMessageHandler(null);
        }
        TaskQueue taskQueue2 = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel2 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", PathProviderCodec.INSTANCE, taskQueue2, 22, false);
        if (api != null) {
            channel2.setMessageHandler(new PathProviderReplyAdapter(api, 1));
        } else {
            channel2.setMessageHandler(null);
        }
        TaskQueue taskQueue3 = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel3 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", PathProviderCodec.INSTANCE, taskQueue3, 22, false);
        if (api != null) {
            channel3.setMessageHandler(new PathProviderReplyAdapter(api, 2));
        } else {
            channel3.setMessageHandler(null);
        }
        TaskQueue taskQueue4 = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel4 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", PathProviderCodec.INSTANCE, taskQueue4, 22, false);
        if (api != null) {
            channel4.setMessageHandler(new PathProviderReplyAdapter(api, 3));
        } else {
            channel4.setMessageHandler(null);
        }
        TaskQueue taskQueue5 = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel5 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", PathProviderCodec.INSTANCE, taskQueue5, 22, false);
        if (api != null) {
            channel5.setMessageHandler(new PathProviderReplyAdapter(api, 4));
        } else {
            channel5.setMessageHandler(null);
        }
        TaskQueue taskQueue6 = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel6 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", PathProviderCodec.INSTANCE, taskQueue6, 22, false);
        if (api != null) {
            channel6.setMessageHandler(new PathProviderReplyAdapter(api, 5));
        } else {
            channel6.setMessageHandler(null);
        }
        TaskQueue taskQueue7 = pluginBinding.getTaskQueue();
        final BasicMessageChannel channel7 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", PathProviderCodec.INSTANCE, taskQueue7, 22, false);
        if (api != null) {
            channel7.setMessageHandler(new PathProviderReplyAdapter(api, 6));
        } else {
            channel7.setMessageHandler(null);
        }

    }

    /**
     * True only for formats 3, 4 and 6; e.g. 5 gives false.
     */
    public static final boolean isSpecialFormat(int format) {
        return format == 3 || format == 4 || format == 6;
    }

    /**
     * Codes 1 to 4 step by quarter turns: 1 is 0, 2 is 90, 3 is 180 and 4 is 270 degrees. No other
     * code returns a value.
     */
    public static int rotationToDegrees(int rotation) {
        int degrees;
        switch (rotation) {
            case 1:
                degrees = 0;
                break;
            case 2:
                degrees = 90;
                break;
            case 3:
                degrees = 180;
                break;
            case 4:
                degrees = 270;
                break;
            default:
                throw null;
        }
        return degrees;
    }

    /**
     * Registers eleven video channels with VideoPlayerCodec and no task queue. Selectors do not
     * follow channel order: initialize is 0, pause 1 and setMixWithOthers 2, while create through
     * seekTo take 3 to 10. A new channel therefore needs the selector its adapter expects, not its
     * position in this list.
     */
    public static void setUpVideoPlayerApi(PluginBinding pluginBinding, VideoPlayerApi api) {
        final BasicMessageChannel channel1 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel1.setMessageHandler(new VideoPlayerReplyAdapter(api, 0));
        } else {
            channel1.setMessageHandler(null);
        }

        final BasicMessageChannel channel2 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel2.setMessageHandler(new VideoPlayerReplyAdapter(api, 3));
        } else {
            channel2.setMessageHandler(null);
        }

        final BasicMessageChannel channel3 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel3.setMessageHandler(new VideoPlayerReplyAdapter(api, 4));
        } else {
            channel3.setMessageHandler(null);
        }

        final BasicMessageChannel channel4 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setLooping", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel4.setMessageHandler(new VideoPlayerReplyAdapter(api, 5));
        } else {
            channel4.setMessageHandler(null);
        }

        final BasicMessageChannel channel5 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setVolume", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel5.setMessageHandler(new VideoPlayerReplyAdapter(api, 6));
        } else {
            channel5.setMessageHandler(null);
        }

        final BasicMessageChannel channel6 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setPlaybackSpeed", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel6.setMessageHandler(new VideoPlayerReplyAdapter(api, 7));
        } else {
            channel6.setMessageHandler(null);
        }

        final BasicMessageChannel channel7 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.play", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel7.setMessageHandler(new VideoPlayerReplyAdapter(api, 8));
        } else {
            channel7.setMessageHandler(null);
        }

        final BasicMessageChannel channel8 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.position", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel8.setMessageHandler(new VideoPlayerReplyAdapter(api, 9));
        } else {
            channel8.setMessageHandler(null);
        }

        final BasicMessageChannel channel9 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.seekTo", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel9.setMessageHandler(new VideoPlayerReplyAdapter(api, 10));
        } else {
            channel9.setMessageHandler(null);
        }

        // Registered near the end but bound to selector 1.
        final BasicMessageChannel channel10 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.pause", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel10.setMessageHandler(new VideoPlayerReplyAdapter(api, 1));
        } else {
            channel10.setMessageHandler(null);
        }

        final BasicMessageChannel channel11 = new BasicMessageChannel(pluginBinding, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers", VideoPlayerCodec.INSTANCE, null, 22, false);

        if (api != null) {
            channel11.setMessageHandler(new VideoPlayerReplyAdapter(api, 2));
        } else {
            channel11.setMessageHandler(null);
        }

    }

    /**
     * Keeps only bit 6, so the result is 64 or 0; e.g. 0x41 gives 64.
     */
    public static int extractBit0x40(int flag) {
        return flag & 0x40;
    }

    /**
     * Unit 1 gives 0, 2 gives 1 and 3 gives 1000; no other unit returns a value.
     */
    public static int unitToScale(int unit) {
        int scale;
        switch (unit) {
            case 1:
                scale = 0;
                break;
            case 2:
                scale = 1;
                break;
            case 3:
                scale = 1000;
                break;
            default:
                throw null;
        }
        return scale;
    }

    /**
     * Only the low three bits count. Value 4 always matches, and value 3 matches only when
     * checkOnly3 is true; e.g. 0x0B has low bits 3, so it gives true only with checkOnly3.
     */
    public static boolean hasFlagOrMode(int flag, boolean checkOnly3) {
        return (flag & 7) == 4 || (checkOnly3 && (flag & 7) == 3);
    }

    /**
     * Adds h to the string's hash and multiplies by b, with int overflow wrapping. For example, h
     * 1, b 31 and "a" (hash 97) give 98 * 31 = 3038. A null string throws NullPointerException.
     */
    public static int hashCombine(int h, int b, String string) {
        return (string.hashCode() + h) * b;
    }

    /**
     * The int sits between the two strings: 7 with "[" and "]" gives "[7]".
     */
    public static String joinWithIntSeparator(int value, String sepPrefix, String sepSuffix) {
        return new StringBuilder(sepPrefix).append(value).append(sepSuffix).toString();
    }

    /**
     * ORs the inputs together with 0x80, so bit 7 is always set; e.g. four zeros give 128.
     */
    public static int combineFlags(int c, int d, int e, int f) {
        return c | d | e | 0x80 | f;
    }

    /**
     * Concatenates in argument order, e.g. "(", 3, ",", 4, ")" gives "(3,4)".
     */
    public static String buildKeyValueString(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    /**
     * Keeps bits 7 and 8 only, so results are 0, 128, 256 or 384; e.g. 0x1FF gives 384.
     */
    public static int extractHighBits(int flag) {
        return flag & 0x180;
    }

    /**
     * A null string is appended as the text null by StringBuilder.append, while a null prefix
     * fails in the constructor.
     */
    public static String concatStrings(String prefix, String string) {
        return new StringBuilder(prefix).append(string).toString();
    }

    /**
     * Same layout as buildKeyValueString but returns the builder, so callers can keep appending
     * before toString.
     */
    public static StringBuilder buildStringBuilder(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Returns the open builder; checkParameterNotNull appends the parameter name to it before
     * converting.
     */
    public static StringBuilder concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Checks run in order a to e, so if one check throws, the later values are not checked.
     */
    public static void validateAll(int a, int b, int c, int d, int e) {
        Preconditions.checkValue(a);
        Preconditions.checkValue(b);
        Preconditions.checkValue(c);
        Preconditions.checkValue(d);
        Preconditions.checkValue(e);
    }

    /**
     * The key maps to the packed color int.
     */
    public static void putColorRgb(int r, int g, int b, HashMap colorMap, String colorKey) {
        // Color.rgb packs the three channels with full alpha, and any earlier mapping for colorKey
        // is replaced.
        colorMap.put(colorKey, Color.rgb(r, g, b));
    }

    /**
     * The text sent to Logger.log under tag is message followed by the number, e.g. "count=" and 5
     * give "count=5".
     */
    public static void logNumber(int number, String message, String tag) {
        Logger.log(tag, new StringBuilder(message).append(number).toString());
    }

    /**
     * Both ints are boxed; if the two keys are equal, the second value is the one kept.
     */
    public static void putTwoInts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /**
     * Returns normally only for null; any non-null value raises ClassCastException.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * A nullMarker of 0 marks the null case; any other value returns at once.
     */
    public static void checkParameterNotNull(String paramName, int nullMarker) {
        if (nullMarker != 0) {
            return;
        }
        // The stack is captured here so the message can name the method that called into
        // Intrinsics.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String intrinsicsName = runtime.Intrinsics.class.getName();
        // Skip to the Intrinsics frames, then past them, to reach the calling method.
        int index = 0;
        while (!stackTrace[index].getClassName().equals(intrinsicsName)) {
            index++;
        }
        while (stackTrace[index].getClassName().equals(intrinsicsName)) {
            index++;
        }
        StackTraceElement caller = stackTrace[index];
        // For example, caller Foo.bar with paramName "x" yields "Parameter specified as non-null
        // is null: method Foo.bar, parameter x".
        String message = concatFiveStrings("Parameter specified as non-null is null: method ", caller.getClassName(), ".", caller.getMethodName(), ", parameter ").append(paramName).toString();
        NullPointerException exception = new NullPointerException(message);
        runtime.Intrinsics.sanitizeStackTrace(exception, runtime.Intrinsics.class.getName());
        throw exception;
    }

    /**
     * The message is prefix followed by value; a null prefix fails in concat before anything is
     * passed on.
     */
    public static void reportConcatError(String value, String prefix, String tag) {
        // A null value is written out as the text "null" by String.valueOf.
        jB.l(tag, prefix.concat(String.valueOf(value)));
    }

    /**
     * firstValue is stored as given, null included, while secondValue is boxed; with equal keys
     * the second value remains.
     */
    public static void putIntegerAndInt(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /**
     * The message passed with tag is string followed by the decimal number, e.g. "n=" and 2 give
     * "n=2".
     */
    public static void reportFormatted(int number, String string, String tag) {
        jB.l(tag, new StringBuilder(string).append(number).toString());
    }

}
