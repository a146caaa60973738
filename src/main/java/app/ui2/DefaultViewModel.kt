/*
 * Concrete BaseViewModel with no members of its own.
 */
package app.ui2

class DefaultViewModel : BaseViewModel()
