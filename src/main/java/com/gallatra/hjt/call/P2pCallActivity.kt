package com.gallatra.hjt.call

/**
 * Calling another user (P2P): opened once the SDK reached the peer (CallState.PEERCONNECTED),
 * shows the peer's avatar and name with "calling" and a hang-up button until the peer answers
 * (the call screen opens) or the call ends.
 */
class P2pCallActivity : ConnectActivity()
