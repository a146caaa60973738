/*
 * Immutable copy of the seven fields of a SettingsBuilder, taken once at construction.
 */
package app.media;

public final class SettingsSnapshot {

    public final Long timeMillis;
    public final SettingsMode mode;
    public final InputSource source;
    public final Integer width;
    public final Integer height;
    public final Integer bitrate;
    public final Integer frameRate;

    /**
     * Reads the builder's fields directly, so later builder changes do not reach this snapshot;
     * null fields stay null, and a null builder throws NullPointerException.
     */
    public SettingsSnapshot(SettingsBuilder builder) {
        this.timeMillis = builder.timeMillis;
        this.mode       = builder.mode;
        this.source     = builder.source;
        this.width      = builder.width;
        this.height     = builder.height;
        this.bitrate    = builder.bitrate;
        this.frameRate  = builder.frameRate;
    }

}
