// Stand-in for the Flutter embedding's BinaryMessenger, which no registry here serves. Calls pass
// as objects, with no codec between native code and the Dart side.
package io.flutter.plugin.common

interface BinaryMessenger {
    fun send(channel: String, call: MethodCall)

    fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?)
}
