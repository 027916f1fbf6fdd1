/*
 * Lists stream kinds, each with a fixed integer code from 0 to 7.
 */
package com.gallatra.hjt.model

enum class StreamType(val value: Int = 0) {
    Audio(0),
    Video(1),
    Content(2),
    WhiteBoard(3),
    Fecc(4),
    Bfcp(5),
    VideoPreviewFaceRecogniazer(6),
    ContentAudio(7),
}
