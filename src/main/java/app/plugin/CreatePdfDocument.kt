package app.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

// ActivityResultContract para usar ACTION_CREATE_DOCUMENT (SAF)
class CreatePdfDocument : ActivityResultContract<PdfSaveInput, PdfSaveResult?>() {

    /**
     * Set in createIntent and returned in every result, so the caller still has the bytes to write
     * once a Uri is chosen. A contract made afresh (e.g. after the activity is recreated) returns null.
     */
    lateinit var bytes: ByteArray

    override fun createIntent(context: Context, input: PdfSaveInput): Intent {
        bytes = input.bytes
        return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, input.filename)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PdfSaveResult? {
        if (!::bytes.isInitialized) return null
        // A cancelled result, or one without data, still returns the bytes, with a null Uri.
        if (resultCode != Activity.RESULT_OK) return PdfSaveResult(bytes, null)
        val uri = intent?.data ?: return PdfSaveResult(bytes, null)
        return PdfSaveResult(bytes, uri)
    }
}
