/*
 * Returns a required builder value, or fails with IllegalStateException naming it.
 */
@file:JvmName("Check")

package com.lorlevik.api.core

fun <T : Any> checkRequired(name: String, value: T?): T =
    checkNotNull(value) { "`$name` is required, but was not set" }
