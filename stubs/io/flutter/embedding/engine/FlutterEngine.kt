// Stand-in for the Flutter engine, which no registry here serves. It runs no Dart: DartExecutor
// plays the Dart side, keeping each call that native code sends and making calls as Dart would,
// and PlatformViewsController creates registered platform views and adds them to the activity.
package io.flutter.embedding.engine

import android.app.Activity
import android.content.Context
import android.view.ViewGroup.LayoutParams
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val platformViewsController = PlatformViewsController(context)
}

class DartExecutor : BinaryMessenger {
    val binaryMessenger: BinaryMessenger get() = this

    /** Each call that native code sent, as (channel, call), in order. */
    val received = mutableListOf<Pair<String, MethodCall>>()
    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /**
     * Flutter's BinaryMessenger.send takes an encoded ByteBuffer and delivers it to Dart; this one
     * takes the decoded MethodCall and only keeps it.
     */
    override fun send(channel: String, call: MethodCall) {
        received += channel to call
    }

    /**
     * Flutter registers a BinaryMessageHandler for raw bytes here; this one takes a
     * MethodCallHandler directly.
     */
    override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Calls [method] on [channel] as Dart would; the reply may come later. */
    fun call(channel: String, method: String, arguments: Any?): Reply {
        val reply = Reply()
        val handler = handlers[channel] ?: return reply.also { it.notImplemented() }
        handler.onMethodCall(MethodCall(method, arguments), reply)
        return reply
    }

    /** What Dart receives in answer to its call. */
    class Reply : MethodChannel.Result {
        var replies = 0
            private set
        var value: Any? = null
            private set
        var errorCode: String? = null
            private set

        override fun success(result: Any?) {
            replies++
            value = result
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            replies++
            this.errorCode = errorCode
            value = errorMessage
        }

        override fun notImplemented() = error("notImplemented", null, null)
    }
}

class PlatformViewsController(private val context: Context) {
    val registry = PlatformViewRegistry()
    private var nextId = 0

    /** Creates a view of a registered type as Dart asks, and shows it in the activity. */
    fun createView(viewType: String, creationArguments: Any?): PlatformView {
        val factory = registry.factories.getValue(viewType)
        val view = factory.create(context, nextId++, creationArguments)
        val fill = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        (context as Activity).addContentView(view.getView(), fill)
        return view
    }
}

class PlatformViewRegistry {
    internal val factories = HashMap<String, PlatformViewFactory>()

    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean =
        factories.putIfAbsent(viewTypeId, factory) == null
}
