/*
 * Defines the ARouter provider contract that a location module implements. Callers check
 * permissions, start or stop updates, and register callbacks that receive LocationInfo values. The
 * last fix can also be read directly. Uploading positions is optional and is switched on
 * separately.
 */
package com.gallatra.module_router

import com.alibaba.android.arouter.facade.template.IProvider

interface ILocationService : IProvider {

    /**
     * 检查位置获取权限
     * @return true 权限通过
     */
    fun checkLocationPermission(): Boolean

    /**
     * 检查后台位置权限
     * @return true 权限通过
     */
    fun checkBgLocationPermission(): Boolean

    /**
     * 开始位置更新
     *
     * 调用前请确保已处理好位置权限，否则无法更新位置。
     */
    fun startLocationUpdate()

    /**
     * 停止位置更新
     */
    fun stopLocationUpdate()

    /**
     * 持续监听位置改变
     *
     * @param callBack 位置回调。
     */
    fun addLocationInfoListener(callBack: (ServiceProviderModel.LocationInfo) -> Unit)

    /**
     * 获取上次获取的位置
     */
    fun getLatestLocation(): ServiceProviderModel.LocationInfo?

    /**
     * 移除所有位置改变监听器
     */
    fun removeAllLocationInfoListener()

    /**
     *  上传位置配置
     *  定位服务可根据需求将获取的位置上传到服务器，调用定位服务开启上传功能，并提供对应的上传接口参数。
     */
    fun setUploadConfig(uploadConfig: UploadConfig)
    /**
     * Switches uploading on. Per the setUploadConfig note, supply an UploadConfig before enabling
     * it.
     */
    fun enableUploadLocation()
    fun disableUploadLocation()

    class UploadConfig {
        val url = ""
    }
}
