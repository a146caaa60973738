package di

import app.di5.Qualifiers

/**
 * The event the overlay service's binder listens to (the activities' LifecycleFlyingBinder), the
 * same definition the other screens read as Qualifiers.allInList.
 */
val serviceBinderQualifier = Qualifiers.allInList
