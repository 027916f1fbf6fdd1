/*
 * Models download stages as singleton objects that carry mutable progress and filePath fields.
 * Each stage is one shared instance, so writing its fields changes what every holder of it sees.
 */
package com.gallatra.hjt.viewmodel

sealed class DownloadStatus {

    var progress: Int = 0
    var filePath: String = ""

    data object Init : DownloadStatus(){

        override fun toString(): String {
            return "[HINT]"
        }
    }

    data object Downloading : DownloadStatus(){

        override fun toString(): String {
            return "[Downloading] ,progress : $progress , filePath : $filePath"
        }
    }

    data object DownloadFinish : DownloadStatus(){

        override fun toString(): String {
            return "[DownloadFinish] ,progress : $progress , filePath : $filePath"
        }
    }

}
