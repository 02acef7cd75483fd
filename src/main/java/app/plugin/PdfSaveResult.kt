package app.plugin

import android.net.Uri

// Resultado: bytes del PDF + Uri del documento creado
class PdfSaveResult(
    val bytes: ByteArray,
    val uri: Uri? // si = null, usuario cancelo
)
