// Stand-in for the Flutter embedding (io.flutter, not served by any registry): only what the app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** The message pipe between the Android side and Dart, one handler per channel name. */
public interface BinaryMessenger {

    interface BinaryReply {
        /** @param reply null when no handler on the other side answered. */
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
