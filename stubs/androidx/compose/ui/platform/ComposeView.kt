// Stand-in for Compose UI's ComposeView, served here only as an AAR: a View that runs its content
// once it is attached to a window, as Compose composes then.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class ComposeView(context: Context) : FrameLayout(context) {
    private var content: (@Composable () -> Unit)? = null

    /** Nothing here disposes a composition, so the strategy is taken and not kept. */
    fun setViewCompositionStrategy(strategy: o1.n1_2) = Unit

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow) content()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        content?.invoke()
    }
}
