/*
 * ARouter provider contract exposing one method that greets a given name.
 */
package com.gallatra.module_router

import com.alibaba.android.arouter.facade.template.IProvider

interface HelloService :IProvider{
    fun sayHello(name:String)
}
