/*
 * Declares a final class with no fields or methods, so instances carry no state.
 */
package app.media;

public final class EmptyMarker0 {
}
