/*
 * Carries a user's profile fields as mutable strings, plus an optional title kept in a private
 * backing field.
 */
package com.gallatra.hjt.event

data class UserInfoEvent(var username: String, var displayName: String, var org: String, var email: String, var cellphone: String, var telephone: String, var dept: String) {
    /**
     * This sits outside the primary constructor, so equals, hashCode and copy ignore the title.
     */
    private var mTitle: String =""

    constructor(username: String, displayName: String, org: String, email: String, cellphone: String, telephone: String, dept: String,title: String?):this(username,displayName,org ,email ,cellphone ,telephone ,dept){
        // A null title leaves the default empty string in place.
        this.title = title
    }

    var title: String?
        get() = mTitle
        set(title) {
            // Null is dropped, so the getter never returns null despite the nullable type.
            if (title!=null){
                mTitle = title
            }
        }

    /**
     * Lists every field, including the title, which the generated toString would omit.
     */
    override fun toString(): String {
        return "UserInfoEvent{" +
                "username='" + username + '\''.toString() +
                ", displayName='" + displayName + '\''.toString() +
                ", org='" + org + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", cellphone='" + cellphone + '\''.toString() +
                ", telephone='" + telephone + '\''.toString() +
                ", dept='" + dept + '\''.toString() +
                ", mTitle='" + mTitle + '\''.toString() +
                '}'.toString()
    }
}
