/*
 * ARouter provider contract to set up a service from the Application and bind an account.
 */
package com.gallatra.module_router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface IAliYunService : IProvider {
    fun initService(application: Application)
    fun bindAccount(account: String)
}
