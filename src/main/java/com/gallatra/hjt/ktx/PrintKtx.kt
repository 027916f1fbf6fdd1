/*
 * Turns data class instances and collections into multi-line strings for logging, masking
 * properties whose names look like passwords.
 */
package com.gallatra.hjt.ktx

import java.util.Locale
import kotlin.reflect.KProperty

fun Any.ofMap(): Map<String, Any?>? {
    val clazz = this::class
    // Classes that are not data classes give null rather than a map.
    if (!clazz.isData) {
        return null
    }

    val filterIsInstance: List<KProperty<Any?>> =
        clazz.members.filterIsInstance<KProperty<Any?>>()
    // LinkedHashMap keeps the properties in reflection order.
    val hashMap = LinkedHashMap<String, Any?>()
    filterIsInstance.forEach {
        // Any property whose name contains "password" in any case, such as userPassword, is
        // masked.
        hashMap[it.name] =
            if (it.name.uppercase(Locale.ROOT).contains("PASSWORD")) {
                "*****"
            } else {
                it.call(this)
            }
    }
    return hashMap
}

fun <K, V> Map<K, V>.print(mapper: (V) -> (String)): String {
    // For mapOf("a" to 1) with toString as mapper the result is "\n{\n\t [a] = 1\n}"; an empty map
    // gives "\n{\n}".
    return StringBuilder("\n{").apply {
        this@print.onEach {
            this.append("\n\t [${it.key}] = ${mapper(it.value)}")
        }
        this.append("\n}")
    }.toString()
}

fun <T> Collection<T>.print(mapper: (T) -> String): String {
    return StringBuilder("\n{").apply {
        this@print.forEach {
            this.append("\n\t ${mapper(it)}")
        }
        append("\n}")
    }.toString()
}
