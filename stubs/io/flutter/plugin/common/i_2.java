// Stand-in for the Flutter embedding (io.flutter, not served by any registry): the name under which
// the app's flutterext code refers to MethodChannel; only what it calls.
package io.flutter.plugin.common;

public class i_2 extends MethodChannel {

    public i_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    /** invokeMethod(method, arguments, callback). */
    public void d(String method, Object arguments, Result callback) {
        invokeMethod(method, arguments, callback);
    }
}
