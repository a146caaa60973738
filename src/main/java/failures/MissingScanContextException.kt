package failures

import chain.ChainException

/**
 * Thrown at the end of a recognizer chain that has no scan context (no scan logger or scanner
 * settings) to report the failed scan with, so the caller can fall back to another chain.
 */
class MissingScanContextException : ChainException()
