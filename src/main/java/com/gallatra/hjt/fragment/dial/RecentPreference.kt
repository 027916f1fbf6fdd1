/*
 * Keeps up to five recent conferences in memory, loaded once from shared preferences as JSON when
 * the lazy singleton is built and rewritten in full after each change. updateRecentData renames an
 * entry whose id matches up to the first '*', or else puts the new entry at the front and drops
 * the oldest. getRecentListData returns display copies with localized unknown names and trimmed
 * ids.
 */
package com.gallatra.hjt.fragment.dial

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gallatra.hjt.R
import com.gallatra.hjt.ktx.ofMap
import com.gallatra.hjt.ktx.print
import com.gallatra.hjt.model.RecentConfData
import com.gallatra.hjt.utils.ToastUtils
import java.util.LinkedList
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import v3.Logger2

class RecentPreference private constructor() : KoinComponent {
    private var sharedPreferences: SharedPreferences? = null
    private val recentConfData = LinkedList<RecentConfData>()
    private var ctx: Context = get()
    private val unKnow: String = "UNKNOWN"

    /**
     * Returns the index of the first matching entry, or -1; for example "123*4" and "123" count as
     * the same conference.
     */
    private fun checkSameConfId(list: List<RecentConfData>, data: RecentConfData): Int {
        list.forEach {
            // Compare only the part of the id before the first '*'
            val t1 = if (data.confId.contains("*"))
                data.confId.split("*")[0]
            else data.confId
            val t2 = if (it.confId.contains("*"))
                it.confId.split("*")[0]
            else it.confId
            Logger2.info( " compare confId $t2 - $t1")
            if (t2 == t1) return list.indexOf(it)
        }
        return -1
    }

    private fun init() {
        sharedPreferences = ctx.getSharedPreferences(LOGIN_SETTINGS, Context.MODE_PRIVATE)
        val confStr = sharedPreferences?.getString(PREFERENCE_KEY_RECENT_DAO, "") ?: ""

        if (confStr.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<LinkedList<RecentConfData>>() {}.type
            val list = gson.fromJson<LinkedList<RecentConfData>>(confStr, type)
            recentConfData.addAll(list)
        }
    }

    private fun writeToCache() {
        Gson().toJson(recentConfData).apply {
            sharedPreferences?.edit()?.putString(PREFERENCE_KEY_RECENT_DAO, this)?.apply()
        }
    }

    fun cleanDataList() {
        recentConfData.clear()
        writeToCache()
    }

    fun getRecentListData(): List<RecentConfData> {
        return recentConfData.mapTo(ArrayList(recentConfData.size)) {
            // A name stored in the other language's default form is also swapped: under a Chinese
            // locale a stored "Unknown" becomes the resource string, just like the "UNKNOWN"
            // marker.
            val zh = Locale.getDefault().language == "zh"
            var str = it.confName
            if (it.confName == unKnow) {
                str = ctx.getString(R.string.recent_unknown_meeting)
            } else if (it.confName == "未知会议" && !zh || it.confName == "Unknown" && zh) {
                str = ctx.getString(R.string.recent_unknown_meeting)
            }
            var strId = ToastUtils.formatConfId(it.confId)!!
            if (strId.contains("*")) {
                strId = strId.split("*")[0] //取第一个
            }
            RecentConfData(strId, str)
        }
    }

    fun updateRecentData(data: RecentConfData) {
        Logger2.info("insert recent conf ${data.ofMap()?.print { " $it" }} , addIfNotExist ?")
        if (data.confId.isEmpty()) {
            return
        }
        // Empty names are stored as the "UNKNOWN" marker, which getRecentListData later replaces
        // with the localized text.
        if (data.confName.isEmpty()) {
            data.confName = unKnow
        }
        val sameId = checkSameConfId(recentConfData, data)
        Logger2.debug("SameId $sameId")
        if (sameId >= 0) {
            // Only the name changes on a match; the stored id and position stay, so updating with
            // "123*9" keeps an existing "123*4" where it was.
            recentConfData[sameId].run {
                val old = confName
                confName = data.confName
                Logger2.debug("Update confName $old -> ${data.confName}")
            }
        } else {
            // With five entries, a sixth goes first and removeLast drops the oldest, so the size
            // stays at five.
            recentConfData.addFirst(data)
            if (recentConfData.size > 5) {
                recentConfData.removeLast()
            }
            Logger2.debug("Insert newConfData $data")
        }
        writeToCache()
    }

    companion object {
        private const val LOGIN_SETTINGS = "recent_settings"
        private const val PREFERENCE_KEY_RECENT_DAO = "recent_store_data"

        @JvmStatic
        val instance: RecentPreference by lazy { RecentPreference() }
    }

    /**
     * Runs after the property initializers above, so ctx and recentConfData already exist when the
     * stored list is loaded.
     */
    init {
        this.init()
    }
}
