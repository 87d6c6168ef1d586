package com.jalrivio.shared.domain

import java.lang.reflect.Proxy

/**
 * A stand-in for a repository contract: each call is recorded by method name (without the suffix
 * Kotlin adds for inline-class signatures) and answered by
 * [answer] (a suspend call gets the answer at once).
 */
class Fake<T : Any>(type: Class<T>, answer: (method: String, args: List<Any?>) -> Any?) {
    val calls = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    val instance: T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name.substringBefore('-')
        answer(method.name, args?.toList().orEmpty())
    } as T
}

inline fun <reified T : Any> fake(noinline answer: (method: String, args: List<Any?>) -> Any? = { _, _ -> null }) =
    Fake(T::class.java, answer)
