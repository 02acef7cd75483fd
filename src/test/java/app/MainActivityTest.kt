/*
 * Robolectric tests of MainActivity in which the engine's DartExecutor plays Dart's side: it calls
 * savePdf and records each message native code sends. No picker is ever shown. shadowOf captures
 * the started intent, and receiveResult feeds a chosen result back into onActivityResult. Each
 * test gets its own activity, so channels, pending replies and the received list never carry over
 * between tests.
 */
package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.plugin.CreatePdfDocument
import app.plugin.ErrorReporter
import io.flutter.embedding.engine.DartExecutor
import java.io.IOException
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Built as a field, so JUnit makes a new activity for each test method. setup runs onCreate,
     * which configures the engine.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart: DartExecutor = activity.flutterEngine!!.dartExecutor
    /**
     * Any bytes serve here; the tests only compare them byte for byte with the written file.
     */
    private val bytes = "%PDF-1.4 test".toByteArray()

    /**
     * Calls savePdf as Dart would and takes the picker intent the activity started; the reply
     * stays unanswered until receiveResult.
     */
    private fun savePdf(name: String): Pair<DartExecutor.Reply, Intent> {
        val reply = dart.call(MainActivity.PDF_CHANNEL, "savePdf", mapOf("bytes" to bytes, "filename" to name))
        return reply to shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun startsWithViewTypeAndChannelsRegistered() {
        val views = activity.flutterEngine!!.platformViewsController.registry.factories
        assertEquals(setOf(MainActivity.LIVENESS_VIEW_TYPE), views.keys)
        // Proves ErrorReporter.setUpChannel ran: logError sends the exception's message to Dart on
        // error_channel.
        ErrorReporter.logError(IOException("disk full"))
        val (channel, call) = dart.received.single()
        assertEquals("error_channel" to "disk full", channel to call.arguments)
    }

    @Test
    fun savesPickedFileAndRepliesOnce() {
        val file = folder.newFile("out.pdf")
        val (reply, intent) = savePdf("report.pdf")
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, intent.action)
        assertEquals("application/pdf", intent.type)
        assertEquals("report.pdf", intent.getStringExtra(Intent.EXTRA_TITLE))
        // No answer comes before the picker returns; the Dart call is still pending.
        assertEquals(0, reply.replies)

        // A file URI lets the ContentResolver write into the temporary file, so the bytes can be
        // read back.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertArrayEquals(bytes, file.readBytes())
        // replies counts every answer, so 1 shows the call was answered exactly once.
        assertEquals(1, reply.replies)
        assertEquals(true, reply.value)
    }

    @Test
    fun cancelledPickWritesNothing() {
        val file = folder.newFile("out.pdf")
        val (reply, intent) = savePdf("report.pdf")
        // Even with a URI attached, RESULT_CANCELED makes onActivityResult reply false without
        // opening the file.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, Intent().setData(Uri.fromFile(file)))
        assertEquals(0L, file.length())
        assertEquals(false, reply.value)
        // A contract made afresh, as after the activity is recreated, has no bytes to return.
        assertNull(CreatePdfDocument().parseResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))))
    }

    @Test
    fun failedWriteIsReportedOnErrorChannel() {
        val (reply, intent) = savePdf("report.pdf")
        // No provider serves this content URI, so the stream cannot be opened and the catch in
        // onActivityResult runs.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://nobody/doc")))
        val (channel, call) = dart.received.single()
        assertEquals("error_channel", channel)
        assertEquals("logError", call.method)
        // Reply.error keeps the message in value, so this shows that Dart's error and the logged
        // message carry the same text.
        assertEquals(reply.value, call.arguments)
        assertTrue((call.arguments as String).isNotEmpty())
        assertEquals(1, reply.replies)
    }

    @Test
    fun livenessViewSendsDoneForEachOutcome() {
        val views = activity.flutterEngine!!.platformViewsController
        // A random UUID is taken as a valid session and completes; "not-a-session" is no UUID and
        // ends in an error. Both views are composed as soon as they are added to the started
        // activity.
        views.createView(MainActivity.LIVENESS_VIEW_TYPE, mapOf("sessionId" to UUID.randomUUID().toString()))
        views.createView(MainActivity.LIVENESS_VIEW_TYPE, mapOf("sessionId" to "not-a-session"))
        // Completion sends done with true, and the error sends done with false, in the order the
        // views were created.
        assertEquals(
            listOf("AWSLivenessChannel" to true, "AWSLivenessChannel" to false),
            dart.received.map { (channel, call) -> channel to call.arguments }
        )
        assertTrue(dart.received.all { it.second.method == "done" })
        // The error is also logged under the tag AWS Liveness, and its message names the session
        // id.
        assertTrue(ShadowLog.getLogsForTag("AWS Liveness").single().msg.contains("not-a-session"))
    }
}
