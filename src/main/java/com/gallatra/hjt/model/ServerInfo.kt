package com.gallatra.hjt.model

/**
 * One server of a location server's list (network detection): host address and port.
 */
data class ServerInfo(var address: String? = null, var port: Int = 0)
