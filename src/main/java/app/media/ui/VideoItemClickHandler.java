/*
 * Plain holder of one MyMedia page, passed to the media list adapter as its item click listener.
 */
package app.media.ui;

import video.totalvideoconverter.home.MyMedia;

/** The media list's click listener: gives the adapter the page whose session it uses. */
public final class VideoItemClickHandler implements MediaListAdapter.ItemClickListener {
    public final MyMedia page;

    public VideoItemClickHandler(MyMedia page) {
        this.page = page;
    }
}
