package com.lornetec.tesseract

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.app.Dialog
import app.files.ZipBackedFile
import com.lornetec.pocketquest.R
import util.AppUtils
import kotlin.jvm.internal.Ref
import progress.CompletionTask
import progress.ProgressSetup
import progress.ProgressUpdater
import app.report.ErrorReporter
import streams.StreamUtils
import java.util.zip.ZipInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class TesseractFile(context: Context, locale: String) : ZipBackedFile(context, locale) {
    init {
        val zipFile = zipFile
        // Once the extracted file exists, a leftover zip copy is no longer needed and is removed.
        if (exists()) {
            if (zipFile.exists()) {
                zipFile.delete()
            }
        } else if (!zipFile.exists()) {
            val resId = when {
                AppUtils.isSupportedLanguage(Locale.getDefault()) -> R.raw.tessdataz
                else -> R.raw.tessdataz_origin
            }
            context.resources.openRawResource(resId).use { inStream ->
                StreamUtils.copy(inStream, FileOutputStream(zipFile))
            }

            // Entries are written to this temporary file first, so the target only appears after
            // an entry is fully written.
            val tmpFile = File(parentFile, "$name.tmp")
            if (tmpFile.exists()) {
                tmpFile.delete()
            }

            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = 100
            val margin = bar.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2
            bar.setPaddingRelative(margin, margin, margin, 0)

            val token = Ref.ObjectRef<Dialog?>()
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(ProgressSetup(context, token, bar))
            try {
                ZipInputStream(zipFile.inputStream()).use { zipInputStream ->
                    // skip until the first entry is returned
                    var zipEntry = zipInputStream.nextEntry
                    while (zipEntry == null) {
                        zipEntry = zipInputStream.nextEntry
                    }
                    while (zipEntry != null) {
                        var uncompressedSize = zipEntry.size
                        // The token stays null until the posted ProgressSetup runs on the main
                        // thread.
                        while (token.element == null) {
                            // wait for the progress setup is completed
                        }
                        tmpFile.outputStream().use { outputStream ->
                            val buffer = ByteArray(4096)
                            // Percent per byte, e.g. size 200 gives 0.5; after 100 bytes read, 100
                            // remain and progress is 100 - 50 = 50.
                            val diff = 100f / uncompressedSize
                            var read = zipInputStream.read(buffer)
                            while (read > -1 && token.element != null) {
                                uncompressedSize -= read
                                val progress = minOf(100 - (uncompressedSize * diff).toInt(), 100)
                                // Posting only on change keeps the main thread from getting one
                                // message per buffer.
                                if (bar.progress != progress) {
                                    mainHandler.post(ProgressUpdater(token, bar, progress))
                                }
                                outputStream.write(buffer, 0, read)
                                read = zipInputStream.read(buffer)
                            }
                        }
                        tmpFile.renameTo(this)
                        zipEntry = zipInputStream.nextEntry
                    }
                }
                // A cleared token means the loop stopped early, so the failure path reports it and
                // removes the partial file.
                if (token.element == null) {
                    tmpFile.delete()
                    throw IllegalStateException()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(e)
                tmpFile.delete()
            } finally {
                mainHandler.post { CompletionTask.finish(token) }
            }
            // The zip is removed even after a failure, so the next construction copies it again
            // from resources.
            zipFile.delete()
        }
    }
}
