package model;

/**
 * One audio file as MediaStore lists it.
 */
public class Song {
    /**
     * Absolute file path (MediaStore DATA).
     */
    public final String path;
    public final String title;
    public final String artist;
    /**
     * In milliseconds.
     */
    public final int duration;

    public Song(String path, String title, String artist, int duration) {
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }
}
