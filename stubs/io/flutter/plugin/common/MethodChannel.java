// Stand-in for the Flutter embedding (io.flutter, not served by any registry): only what the app calls.
package io.flutter.plugin.common;

/**
 * A named channel for method calls between Android and Dart. Calls travel as MethodCall objects
 * through the stand-in's messenger (no codec): a call that no handler on the other side takes is
 * answered with notImplemented(), as Flutter does.
 */
public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (messenger instanceof CallMessenger) {
            ((CallMessenger) messenger).call(name, new MethodCall(method, arguments), callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Handles the calls that the other side sends on this channel; null removes the handler. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        if (messenger instanceof CallMessenger) {
            ((CallMessenger) messenger).setCallHandler(name, handler);
        }
    }

    /** What the stand-in's messenger offers besides the raw byte pipe. */
    public interface CallMessenger extends BinaryMessenger {
        void call(String channel, MethodCall call, Result callback);

        void setCallHandler(String channel, MethodCallHandler handler);
    }
}
