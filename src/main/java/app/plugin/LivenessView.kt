/*
 * Shows the Amplify face liveness detector inside a Flutter platform view and reports the outcome
 * to Dart. The constructor reads the session id from the creation arguments and sets Compose
 * content that wraps the detector in the liveness color scheme. Completion sends "done" with true
 * over "AWSLivenessChannel"; an error is logged and sends "done" with false.
 */
package app.plugin

import android.content.Context
import android.util.Log
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import com.amplifyframework.ui.liveness.model.FaceLivenessDetectionException
import com.amplifyframework.ui.liveness.ui.FaceLivenessDetector
import com.amplifyframework.ui.liveness.ui.LivenessColorScheme
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class LivenessView(
    context: Context,
    messenger: BinaryMessenger,
    args: Map<*, *>?
) : PlatformView {

    private val channel = MethodChannel(messenger, "AWSLivenessChannel")
    private val composeView = ComposeView(context)

    init {
        // args must be non-null and hold a String under "sessionId"; otherwise construction
        // throws.
        val sessionId = args!!["sessionId"] as String

        composeView.setViewCompositionStrategy(
            o1.n1_2.c_2.b
        )
        composeView.setContent {
            livenessScreenContent(sessionId, this)
        }
    }

    override fun getView() = composeView
    /**
     * Nothing is released here; the channel and Compose view are left as they are.
     */
    override fun dispose() = Unit

    @Composable
    private fun livenessScreenContent(sessionId: String, platformView: LivenessView) {
        MaterialTheme(colorScheme = LivenessColorScheme.default()) {
            livenessDetectorContent(sessionId, platformView)
        }
    }

    @Composable
    private fun livenessDetectorContent(
        sessionId: String,
        platformView: LivenessView
    ) {
        FaceLivenessDetector(
            sessionId,
            "eu-west-1",
            onComplete = remember(platformView) { Action { notifySuccess(platformView) } },
            onError = remember(platformView) {
                Consumer<FaceLivenessDetectionException> { error ->
                    onLivenessError(platformView, error)
                }
            }
        )
    }

    private fun notifySuccess(platformView: LivenessView) {
        platformView.sendDone(true)
    }

    private fun onLivenessError(
        platformView: LivenessView,
        error: FaceLivenessDetectionException
    ) {
        Log.e("AWS Liveness", "Error during Face Liveness flow -> $error")
        platformView.sendDone(false)
    }

    /**
     * Dart tells the two outcomes apart only by this boolean: true from onComplete, false from
     * onError.
     */
    private fun sendDone(value: Boolean) {
        channel.invokeMethod("done", value)
    }
}
