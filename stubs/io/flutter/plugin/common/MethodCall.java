// Stand-in for the Flutter embedding (io.flutter, not served by any registry): only what the app calls.
package io.flutter.plugin.common;

import java.util.Map;

/** One method call over a MethodChannel: its name and arguments (a Map for named arguments). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when the arguments are absent or not a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
