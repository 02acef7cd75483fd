/*
 * Drives MainActivity end to end once and prints what Dart would see: a liveness view for one
 * session, a savePdf call, the picker intent, and the result fed back with the chosen file. With
 * no properties the session is a random UUID and completes. The bytes go to target/saved.pdf, and
 * on success that file holds the 15 bytes below.
 */
package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.util.UUID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The README's start: runs MainActivity in Robolectric and does Dart's part once for each entry.
 * Input comes from -Dsession, -Dfile and -Dname; it is left out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun run() {
        // Sends Robolectric's log, including any liveness error line, to standard output.
        ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine!!
        val session = System.getProperty("session") ?: UUID.randomUUID().toString()
        // Resolved against the working directory; this absolute path goes into the picker result
        // and into the final printout.
        val file = File(System.getProperty("file") ?: "target/saved.pdf").absoluteFile
        val name = System.getProperty("name") ?: "report.pdf"

        // A session that is not a UUID makes the detector fail, and the log line names it.
        engine.platformViewsController.createView(MainActivity.LIVENESS_VIEW_TYPE, mapOf("sessionId" to session))
        val bytes = "%PDF-1.4\n%%EOF\n".toByteArray()
        val reply = engine.dartExecutor.call(MainActivity.PDF_CHANNEL, "savePdf", mapOf("bytes" to bytes, "filename" to name))
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        println("Picker: ${picker.action} ${picker.type} titled ${picker.getStringExtra(Intent.EXTRA_TITLE)}")
        // RESULT_OK with the file's URI makes MainActivity write the bytes before the reply is
        // read below.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // Lists the liveness done call and, if the write failed, the error_channel message.
        for ((channel, call) in engine.dartExecutor.received) {
            println("Dart received on $channel: ${call.method}(${call.arguments})")
        }
        // reply.value is true when the file was written, or the error message when the write
        // failed.
        println("Dart's savePdf reply: ${reply.value}; $file holds ${file.length()} bytes")
    }
}
