// Stand-in for the Flutter embedding (io.flutter, not served by any registry): the name under which
// the app's flutterext code refers to Flutter's DartExecutor; only what the app calls.
package y4;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An engine's Dart side and its messenger. No Dart VM runs in the stand-in: the entrypoint is only
 * recorded, and messages sent to Dart find no handler there, so they are answered as unhandled
 * (null reply / notImplemented), as Flutter answers a channel nobody listens on. The method calls
 * sent to Dart are kept, in order, in {@link #sentToDart} ("channel/method" and the arguments).
 */
public class a_2 implements MethodChannel.CallMessenger {

    /** DartEntrypoint: the app bundle path and the Dart function to run. */
    public static class b_2 {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public b_2(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }

    private final Map<String, BinaryMessageHandler> messageHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> callHandlers = new HashMap<>();
    private b_2 entrypoint;
    public final List<Map.Entry<String, Object>> sentToDart = new CopyOnWriteArrayList<>();

    public void executeDartEntrypoint(b_2 entrypoint) {
        if (this.entrypoint == null) {
            this.entrypoint = entrypoint;
        }
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    /** getBinaryMessenger(). */
    public BinaryMessenger f() {
        return this;
    }

    public BinaryMessenger getBinaryMessenger() {
        return f();
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            messageHandlers.remove(channel);
        } else {
            messageHandlers.put(channel, handler);
        }
    }

    @Override
    public void call(String channel, MethodCall call, MethodChannel.Result callback) {
        sentToDart.add(new AbstractMap.SimpleEntry<>(channel + "/" + call.method, call.arguments));
        if (callback != null) {
            callback.notImplemented();
        }
    }

    @Override
    public synchronized void setCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            callHandlers.remove(channel);
        } else {
            callHandlers.put(channel, handler);
        }
    }

    /** Hands a call from the Dart side to the handler set for its channel, if any. */
    public void dispatchFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = callHandlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
