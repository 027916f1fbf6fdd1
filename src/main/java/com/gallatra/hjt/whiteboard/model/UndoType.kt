/*
 * Undo timing choices, each pairing an index from 0 to 3 with a string label.
 */
package com.gallatra.hjt.whiteboard.model

sealed class UndoType(val index: Int,val stringValue:String) {
    class TypeNoAction : UndoType(0,"TYPE_NOACTON")
    class Type3Sec : UndoType(1,"TYPE_3SEC")
    class Type5Sec : UndoType(2,"TYPE_5SEC")
    class Type10Sec : UndoType(3,"TYPE_10SEC")
}
