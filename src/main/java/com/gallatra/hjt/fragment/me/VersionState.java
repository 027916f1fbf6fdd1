/*
 * Tells whether the new-version indicator image is shown or hidden.
 */
package com.gallatra.hjt.fragment.me;

public enum  VersionState {
    VISIBLE_VERSIONIMG, // 有新版本
    INVISIBLE_VERSIONIMG // 没有新版本
}
