package app.plugin

// Input simple: bytes del PDF + nombre propuesto
class PdfSaveInput(val bytes: ByteArray, val filename: String)
