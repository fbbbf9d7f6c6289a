/*
 * Reports this package's manifest implementation version, or "unknown" when none is set.
 */
package com.lorlevik.api.core

object Properties {

    @JvmStatic
    fun getPackageVersion(): String = Properties::class.java.`package`.implementationVersion ?: "unknown"
}
