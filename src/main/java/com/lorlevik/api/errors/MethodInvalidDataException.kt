/*
 * Unchecked error for response bodies that fail parsing or envelope checks.
 */
package com.lorlevik.api.errors

class MethodInvalidDataException
@JvmOverloads
constructor(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
