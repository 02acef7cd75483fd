/*
 * Answers Dart's savePdf call by opening the system document picker, then writes the PDF to the
 * chosen URI once the picker returns. The Dart reply waits in pendingSave across that round trip
 * and is answered at most once in onActivityResult. The answer is true when the file was written,
 * false when nothing was chosen, or a save_failed error that ErrorReporter also logs.
 */
package app

import android.content.Intent
import app.plugin.CreatePdfDocument
import app.plugin.ErrorReporter
import app.plugin.LivenessViewFactory
import app.plugin.PdfSaveInput
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {

    /**
     * createIntent and parseResult share this one instance, so the bytes handed out with the
     * picker intent come back with its result. A fresh instance gives null, as MainActivityTest
     * shows.
     */
    private val createPdfDocument = CreatePdfDocument()

    /** The Dart call waiting for the document picker's result. */
    private var pendingSave: MethodChannel.Result? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        ErrorReporter.setUpChannel(flutterEngine)
        flutterEngine.platformViewsController.registry
            .registerViewFactory(LIVENESS_VIEW_TYPE, LivenessViewFactory(messenger))
        MethodChannel(messenger, PDF_CHANNEL).setMethodCallHandler { call, result ->
            if (call.method == "savePdf") {
                pendingSave = result
                val input = PdfSaveInput(call.argument("bytes")!!, call.argument("filename")!!)
                startActivityForResult(createPdfDocument.createIntent(this, input), SAVE_PDF_REQUEST)
            } else {
                result.notImplemented()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SAVE_PDF_REQUEST) return
        val reply = pendingSave ?: return
        // pendingSave is cleared before replying, so a repeated result cannot answer the same call
        // twice.
        pendingSave = null
        val saved = createPdfDocument.parseResult(resultCode, data)
        val uri = saved?.uri ?: return reply.success(false)
        try {
            // use closes the stream even if write throws. A null stream fails at !! and takes the
            // same error path.
            contentResolver.openOutputStream(uri)!!.use { it.write(saved.bytes) }
            reply.success(true)
        } catch (e: Exception) {
            ErrorReporter.logError(e)
            reply.error("save_failed", e.message, null)
        }
    }

    companion object {
        const val LIVENESS_VIEW_TYPE = "liveness_view"
        const val PDF_CHANNEL = "pdf_channel"
        private const val SAVE_PDF_REQUEST = 1
    }
}
