package com.gallatra.hjt

/**
 * App-wide constants.
 */
object AppConstants {

    /** Error shown when a display name for joining contains forbidden characters. */
    const val joinNameCheck: String = "The name must not contain < > & \" ' \\ / %"

    /** Message (string resource) for a display name with forbidden characters. */
    @JvmField
    val invalidCharactersId: Int = R.string.displayname_invalid_characters
}
