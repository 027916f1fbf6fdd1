/*
 * Inflates the generated contacts binding with the Robolectric application context and compares
 * each bound view's id with its resource id. A field wired to the wrong view fails here.
 */
package com.gallatra.hjt.databinding

import android.view.LayoutInflater
import com.gallatra.hjt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contacts layout's binding: each field holds the view of its own id. */
@RunWith(RobolectricTestRunner::class)
class ContactsBindingTest {

    @Test
    fun fieldsHoldTheirOwnViews() {
        val binding = ContactsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(R.id.title_text, binding.titleText.id)
        assertEquals(R.id.avatar_image, binding.avatarImage.id)
        assertEquals(R.id.icon_image, binding.iconImage.id)
    }
}
