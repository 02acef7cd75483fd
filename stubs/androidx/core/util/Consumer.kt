// Stand-in for androidx.core's Consumer, served here only as an AAR.
package androidx.core.util

fun interface Consumer<T> {
    fun accept(t: T)
}
