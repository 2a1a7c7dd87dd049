package com.welsalia.base.net.convert

/**
 * Marks an API method whose answer is not wrapped in the server's envelope (ResultBase).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RawResponse
