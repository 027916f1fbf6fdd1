/*
 * Keeps virtual background images as .jpg files in two folders under the app's files directory and
 * reads them back as BgObject lists. Bundled raw resources are copied into the default folder and
 * user-picked images into the modify folder. The init block creates both folders if they are
 * missing, before any copy writes into them. collectImg reads the default folder first, then the
 * modify folder, and deleteBackground removes a card's file by its path.
 */
package com.gallatra.hjt.virtualbackground.manager

import android.content.Context
import androidx.annotation.RawRes
import com.gallatra.hjt.R
import com.gallatra.hjt.sdkfw.GlobalCache
import com.gallatra.hjt.virtualbackground.dao.BgCardItem
import com.gallatra.hjt.virtualbackground.dao.BgObject
import com.gallatra.hjt.virtualbackground.dao.BgType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import org.koin.core.component.KoinComponent
import v3.Logger

class VirtualBackgroundManager: KoinComponent {
    private val defaultDirName              = "/_background"
    private val modifyDirName               = "/_modify_background"
    /**
     * Holds the copies of bundled images; collectImg tags files found here as BgType.USER_IMG.
     */
    private val maskFilePath                = GlobalCache.getContext().filesDir.absolutePath + defaultDirName          // default mask
    /**
     * Holds images added through addNewBackground; collectImg tags files found here as
     * BgType.ADDED_IMG.
     */
    private val modifyFilePath              = GlobalCache.getContext().filesDir.absolutePath + modifyDirName

    /**
     * mkdir creates only the last path segment, and its result is only logged.
     */
    init {
        File(maskFilePath).also {
            if (!it.exists()) {
                Logger.d("maskFilePath mkdir res${it.mkdir()}")
            }
        }
        File(modifyFilePath).also {
            if (!it.exists()) {
                Logger.d("modifyFilePath mkdir res${it.mkdir()}")
            }
        }
    }

    /**
     * Gives a cold flow, so the folder is checked and listed only when the flow is collected;
     * flowOn moves that listing and emission onto Dispatchers.IO.
     */
    private fun collect(path: String, type: BgType): Flow<BgObject> {
        val defaultDir = File(path)
        return flow {
            if (defaultDir.exists() && defaultDir.isDirectory) {
                // The filter is case-sensitive, so a name ending in ".JPG" is skipped. A null
                // result from listFiles makes the flow finish without emitting.
                defaultDir.listFiles { _, name -> name.endsWith(".jpg")
                }?.sortedBy { it.lastModified() }?.forEach {
                    Logger.e(" collection img ${it.absolutePath}" + " , Thread: ${Thread.currentThread().name}")
                    emit(BgObject(it.absolutePath, type = type, lastModifyTime = it.lastModified()))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns target after a full copy and null if reading or writing fails partway. A failure
     * while opening the output file or the resource happens outside runCatching and is thrown to
     * the caller.
     */
    private fun copyFromPackageOrNull(ctx: Context, @RawRes resourceId: Int, target: String): String? {
        FileOutputStream(File(target)).use { write ->
            ctx.resources.openRawResource(resourceId).use { read ->
                runCatching {
                    val buffer = ByteArray(8048)
                    var count = 0
                    while (read.read(buffer).also { count = it } != -1) {
                        write.write(buffer, 0, count)
                    }
                    write.flush()
                }.exceptionOrNull()?.let {
                    Logger.e(" Error in copyFromPackage ,res :[$resourceId] ,target: [$target],   reason ${it.message} ")
                    // This non-local return still closes both streams, because use closes them on
                    // any exit.
                    return null
                }
                return target
            }
        }
    }

    /**
     * Catching Throwable means that any failure, including a missing source file, gives null
     * instead of an exception.
     */
    private fun copyFromPathOrNull(from: String, target: String): String? {
        try {
            File(target).let {
                val mt = System.currentTimeMillis()
                Logger.d("setFile $target modify time $mt -> ${it.setLastModified(mt)}")
            }
            FileOutputStream(File(target)).use { write ->
                FileInputStream(File(from)).use { read ->
                    val buffer = ByteArray(8048)
                    var count = 0
                    while (read.read(buffer).also { count = it } != -1) {
                        write.write(buffer, 0, count)
                    }
                    write.flush()
                }
            }
        } catch (e: Throwable) {
            Logger.e(" Error in copyFromPackage ,from :[$from] ,target: [$target],   reason ${e.message} ")
            return null
        }
        return target
    }

    /**
     * Always copies, so an existing target is truncated and written again.
     */
    private fun copyNoMatterIfExist(ctx: Context, @RawRes resourceId: Int, target: String): String? {
        return copyFromPackageOrNull(ctx, resourceId, target)
    }

    fun addNewBackground(from: String): String? {
        // The name comes from the current millisecond, so two adds within the same millisecond
        // write the same file.
        return copyFromPathOrNull(from, "$modifyFilePath/custom${System.currentTimeMillis()}.jpg")
    }

    /**
     * Collects both flows in order and suspends until each folder has been listed.
     */
    suspend fun collectImg(): List<BgObject> {
        val list = mutableListOf<BgObject>()
        list.addAll(collect(maskFilePath, BgType.USER_IMG).toList())
        list.addAll(collect(modifyFilePath, BgType.ADDED_IMG).toList())
        Logger.e(" collection img $list")
        return list
    }

    fun deleteBackground(target: BgCardItem) {
        // A null resPath or a missing file makes this do nothing; the result of delete is not
        // checked.
        target.item.resPath?.let { file -> File(file) }?.also {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    /**
     * Does blocking file I/O on the caller's thread. A failed copy still adds an entry, with a
     * null path, so the list always has eight items.
     */
    fun initDefaultBackground(ctx: Context): List<BgObject> {
        val list = mutableListOf<BgObject>()
        val now = System.currentTimeMillis()
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg0 , "$maskFilePath/0_bg0.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg1 , "$maskFilePath/0_bg1.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg2 , "$maskFilePath/_bg2.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg3 , "$maskFilePath/_bg3.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg4 , "$maskFilePath/_bg4.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg5 , "$maskFilePath/_bg5.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg6 , "$maskFilePath/_bg6.jpg") , type =  BgType.USER_IMG))
        list.add(BgObject(copyNoMatterIfExist(ctx, R.raw.bg7 , "$maskFilePath/_bg7.jpg") , type =  BgType.USER_IMG))
        val after = System.currentTimeMillis()
        Logger.d("Init bg takes time ${after - now} ms")
        return list
    }
}
