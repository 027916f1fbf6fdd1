/*
 * Holds the Bluetooth permission result recorded before the Conversation pauses.
 */
package com.gallatra.hjt.call

class ConversationBluetoothReconnectHelper {


    data class BluetoothPermissionState(val pass: Boolean = false)

    var bluetoothPermissionState: BluetoothPermissionState? = null
}
