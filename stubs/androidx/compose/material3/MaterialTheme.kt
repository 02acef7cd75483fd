// Stand-in for Compose Material 3's theme, served here only as an AAR: it runs its content.
package androidx.compose.material3

import androidx.compose.runtime.Composable

class ColorScheme

/**
 * colorScheme is ignored here, while Material 3 provides it to the content.
 */
@Composable
fun MaterialTheme(colorScheme: ColorScheme, content: @Composable () -> Unit) = content()
