/*
 * Makes read-only list copies, sharing the JDK empty list for empties.
 */
@file:JvmName("Utils")

package com.lorlevik.api.core

import java.util.Collections

internal fun <T> List<T>.toImmutable(): List<T> =
    if (isEmpty()) Collections.emptyList() else Collections.unmodifiableList(toList())
