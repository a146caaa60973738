/*
 * Mutable holder whose boxed fields are copied into a SettingsSnapshot; fields never set stay
 * null.
 */
package app.media;

public final class SettingsBuilder {

    public Long timeMillis;
    public SettingsMode mode;
    public InputSource source;
    public Integer width;
    public Integer height;
    public Integer bitrate;
    public Integer frameRate;

}
