// Stand-in for Amplify's callback types, which the liveness UI brings and no registry here serves.
package com.amplifyframework.core

fun interface Action {
    fun call()
}

fun interface Consumer<T> {
    fun accept(value: T)
}
