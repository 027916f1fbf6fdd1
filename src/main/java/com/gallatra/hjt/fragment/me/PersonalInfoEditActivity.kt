/*
 * Hosts one personal-info editor chosen by a Type extra: startPersonalEdit puts the Type into the
 * launch intent, and onCreate calls initView, which reads it back and places the user-name or
 * password fragment. Callers should launch through startPersonalEdit so the extra is present.
 */
package com.gallatra.hjt.fragment.me

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.gallatra.hjt.base.BaseVBActivity
import com.gallatra.hjt.databinding.ActivityPersonalInfoEditBinding
import java.io.Serializable

/**
 * Intent extra key, written by startPersonalEdit and read by initView; both sides must use this
 * same key.
 */
private const val TYPE_KEY = "Type"

class PersonalInfoEditActivity : BaseVBActivity<ActivityPersonalInfoEditBinding>() {
    companion object {
        @JvmStatic
        fun startPersonalEdit(ctx: Context, type: Type) {
            val intent = Intent(ctx, PersonalInfoEditActivity::class.java)
            intent.putExtra(TYPE_KEY, type)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val type = intent.getSerializableExtraKt<Type>(TYPE_KEY)
        // A null or unrecognised Type falls to the else branch, and no fragment is added.
        when (type) {
            Type.NAME -> {
                // Replacing android.R.id.content puts the fragment in the window's root content
                // container; commitAllowingStateLoss lets the commit proceed even after state has
                // been saved.
                supportFragmentManager.beginTransaction()
                    .replace(
                        android.R.id.content, UpdateUserNameFragment.newInstance()
                    ).commitAllowingStateLoss()
            }
            Type.PWD -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        android.R.id.content,
                        UpdatePwdFragment.newInstance()
                    ).commitAllowingStateLoss()
            }
            else -> {}
        }
    }

    // Reads from the activity's own intent; API 33 added the type-safe overload
    inline fun <reified  T : Serializable> Intent.getSerializableExtraKt(key: String): T? {
        // On API 33 (TIRAMISU) and later, the class-checked overload is used; earlier versions use
        // the untyped call and a cast to T.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getSerializableExtra(key, T::class.java)
        }else{
            intent.getSerializableExtra(key) as T
        }
    }
}
