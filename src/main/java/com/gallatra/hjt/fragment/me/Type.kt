/*
 * Selects which editor PersonalInfoEditActivity shows: NAME or PWD.
 */
package com.gallatra.hjt.fragment.me

enum class Type {
    NAME,
    PWD
}
