/*
 * Declares an empty Tabs class with no members or behavior.
 */
package com.gallatra.hjt.widget

class Tabs {
}
