/*
 * A Gson-backed serialization service registered with ARouter at its json path. Every method
 * creates a new Gson per call, and init does nothing.
 */
package com.gallatra.module_router

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@com.alibaba.android.arouter.facade.annotation.Route(path = "/arouter_service/json")
class JsonServiceImpl : SerializationService {
    override fun init(context: Context) {
    }

    @Deprecated("Deprecated in Java")
    override fun <T : Any?> json2Object(input: String, clazz: Class<T>): T {
        return Gson().fromJson(input, clazz)
    }

    override fun object2Json(instance: Any): String {
        return Gson().toJson(instance)
    }

    /**
     * Takes a java.lang.reflect.Type so that parameterised targets can be deserialised; a null
     * input makes Gson return null.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T? {
        return Gson().fromJson(input, clazz)
    }

}
