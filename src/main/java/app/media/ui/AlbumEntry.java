/*
 * Plain data holder for one dropdown album; it has no logic, and adapters fill and read its public
 * fields directly.
 */
package app.media.ui;

/**
 * One album of the dropdown: a folder (bucket) of videos, or "All" with bucketId -1.
 */
public final class AlbumEntry {
    public int bucketId;
    public String name;
    public int count;
    /** A ready cover image file, or null to load the cover by coverId. */
    public String coverPath;
    public int coverId;
    public int mediaType;
}
