/*
 * Builds a LivenessView for each platform view Flutter creates, sharing one messenger;
 * codec-decoded args must be a map or null, else the cast throws.
 */
package app.plugin

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class LivenessViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return LivenessView(context, messenger, args as Map<*, *>?)
    }
}
