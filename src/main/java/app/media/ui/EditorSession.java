/*
 * Holds the mutable state that My media, its adapters and its popup read and write in common.
 * Nothing here is synchronized or copied, so every holder sees the same list and fields, and a
 * change by one is seen by all.
 */
package app.media.ui;

import java.util.ArrayList;
import java.util.List;

import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * State My media shares with its adapters and popup: the albums, the chosen album, the first
 * chosen video and the two listeners.
 */
public final class EditorSession {
    /**
     * Starts empty rather than null, so readers can iterate before any album is loaded.
     */
    public List<AlbumEntry> albums = new ArrayList<>();
    public AlbumEntry currentAlbum;
    public MediaInfo selectedMedia;
    public SessionChangeListener albumChangeListener;
    public MediaClickListener mediaClickListener;

    /** 相册变化，实现类为 DropdownPopup.PopupOwner */
    public interface SessionChangeListener {
    }

    /** 点击媒体，实现类为 launcher.PlayerLauncher */
    public interface MediaClickListener {
    }
}
