/*
 * A single shared exception instance with no message or cause.
 */
package com.jalrivio.shared.domain.errors

object DefinitionNotInitializedException: Exception()
