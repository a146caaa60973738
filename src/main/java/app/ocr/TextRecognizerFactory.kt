/*
 * Builds a TextRecognizerImpl by hand. It takes a holder from a registry lookup keyed by h, builds
 * a task from it with the options, then picks an executor and a logger.
 */
package app.ocr

import ah.d_2

import com.google.mlkit.vision.text.internal.TextRecognizerImpl

import ec.ib_2

import eh.b_2

import fh.h

import java.util.Objects
import java.util.concurrent.Executor

object TextRecognizerFactory : () -> b_2 {
    override fun invoke(): b_2 {
        val options = gh.a_2.c
        val recognizerTaskHolder = ah.h.c().a(h::class.java)
        // Throws NullPointerException here if the lookup returns no holder.
        Objects.requireNonNull(recognizerTaskHolder)
        val recognizerTask = recognizerTaskHolder.a.b(options) as fh.a_2
        val executorSelector: d_2 = recognizerTaskHolder.b
        val customExecutor = options.g()
        Objects.requireNonNull(executorSelector)
        // Falls back to the shared executor when the options give none
        val executor = customExecutor ?: executorSelector.a.get() as Executor
        val logger = ib_2.b(options.a())
        return TextRecognizerImpl(recognizerTask, executor, logger, options)
    }
}
