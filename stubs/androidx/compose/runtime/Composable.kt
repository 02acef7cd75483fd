// Stand-in for Jetpack Compose's runtime, served here only as AARs and needing its compiler
// plugin: with no composition, a composable is a plain call and remember computes its value.
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class Composable

/**
 * Runs calculation on every call, while Compose keeps the first result until key1 changes.
 */
fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()
