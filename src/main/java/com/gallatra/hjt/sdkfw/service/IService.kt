/*
 * Declares an empty class with no fields or methods.
 */
package com.gallatra.hjt.sdkfw.service

class IService {


}
