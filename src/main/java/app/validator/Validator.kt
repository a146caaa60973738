/*
 * Contract for a suspend step that checks one scanned result.
 */
package app.validator

interface Validator<in T> {

  suspend fun validate(data: T)
}
