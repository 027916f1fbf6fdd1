/*
 * Holds one conference's name, number, password and join URLs; the optional fields start as null
 * and the URL fields start as empty strings.
 */
package com.gallatra.hjt.model

data class ConferenceInfo @JvmOverloads constructor(
    @JvmField
    var confName: String? = null,
    var joinLink: String? = null,
    @JvmField
    var confNumber: String? = null,
    var confPassword: String? = null,
    var allowToShareConfInfo: String?=null,
    var confTime: String = "",

    var softEndpointJoinUrl: String = "",

    var softEndpointJoinUrlForPanelist: String = "",

    var hardEndpointJoinUrl: String = "",

    var h323EndpointJoinUrls: String = "",

    var sipEndpointJoinUrls: String = "",

    var webJoinUrls: String = "",

    var confId: String = "",
    var remark: String = "",
) {

    fun getConfName(): String {
        return confName ?: ""
    }

    fun setConfName(name: String) {
        this.confName = name
    }

    /**
     * This getter applies the same null-to-empty rule to confNumber.
     */
    fun getConfNumber(): String {
        return confNumber ?: ""
    }

    fun setConfNumber(number: String) {
        this.confNumber = number
    }
}
