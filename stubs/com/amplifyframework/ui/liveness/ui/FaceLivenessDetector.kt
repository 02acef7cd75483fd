// Stand-in for the Amplify liveness UI, which no registry here serves and which stands for a
// camera and a remote service. It has neither: a session id that is a UUID completes, and any
// other id ends in an error that names the session.
package com.amplifyframework.ui.liveness.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import com.amplifyframework.ui.liveness.model.FaceLivenessDetectionException
import java.util.UUID

@Composable
fun FaceLivenessDetector(
    sessionId: String,
    region: String,
    onComplete: Action,
    onError: Consumer<FaceLivenessDetectionException>
) {
    try {
        UUID.fromString(sessionId)
    } catch (e: IllegalArgumentException) {
        onError.accept(FaceLivenessDetectionException("No liveness session $sessionId in $region"))
        return
    }
    onComplete.call()
}

object LivenessColorScheme {
    fun default() = ColorScheme()
}
