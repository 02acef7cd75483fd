// Stand-in for Compose UI's ComposeView, served here only as an AAR: a View that runs its content
// once it is attached to a window, as Compose composes then.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class ComposeView(context: Context) : FrameLayout(context) {
    private var content: (@Composable () -> Unit)? = null
    private var strategy: o1.n1_2? = null

    fun setViewCompositionStrategy(strategy: o1.n1_2) {
        this.strategy = strategy
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow) content()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        content?.invoke()
    }
}
