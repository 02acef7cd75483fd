/*
 * Sends exception messages to Dart as "logError" calls on "error_channel"; setUpChannel must run
 * first, or logError throws on the uninitialized lateinit channel.
 */
package app.plugin

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

object ErrorReporter {
    private lateinit var methodChannel: MethodChannel

    fun setUpChannel(flutterEngine: FlutterEngine) {
        methodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "error_channel"
        )
    }

    fun logError(e: Exception) {
        methodChannel.invokeMethod("logError", e.message)
    }
}
