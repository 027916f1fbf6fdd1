/*
 * Wraps one transfer info value; toString prints it inside braces with its field name.
 */
package com.gallatra.hjt.event

import ev.engine.SVEngine

data class TransferConfEvent(val evTransferInfo: SVEngine.EVTransferInfo) {

    override fun toString(): String {
        return "TransferConfEvent{" +
                "evTransferInfo=" + evTransferInfo +
                '}'
    }
}
