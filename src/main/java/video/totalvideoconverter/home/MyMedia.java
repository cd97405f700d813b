/*
 * Lists the media store's videos and lets the user narrow them to one folder. loadVideos must run
 * first: it fills videos and session.albums. onCreate then copies videos into the adapter and
 * takes albums.get(0) as the shown album. The DropdownPopup shares session with this screen:
 * choosing an album sets session.currentAlbum, and the popup's dismiss listener posts
 * onAlbumChosen, which filters videos into adapter.items again. dropdown.expanded and the title's
 * activated state track whether the popup is open.
 */
package video.totalvideoconverter.home;

import android.app.Activity;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media.ui.AlbumEntry;
import app.media.ui.DropdownPopup;
import app.media.ui.EditorSession;
import app.media.ui.ImageLoader;
import app.media.ui.MediaListAdapter;
import app.media.ui.VideoItemClickHandler;
import launcher.PlayerLauncher;
import scan.ScanTask;

import com.alibaba.sdk.android.oss_android_sdk.R;
import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * My media: the device's videos, with an album dropdown on the title. A tap on a video plays it.
 */
public class MyMedia extends Activity {

    public EditorSession session = new EditorSession();
    /** Every video of the device, newest first. */
    public List<MediaInfo> videos;
    public ImageLoader loader;
    public MediaListAdapter adapter;
    public DropdownPopup dropdown;
    public TextView titleView;
    /** The album whose videos the list shows. */
    public AlbumEntry shownAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_media);
        titleView = findViewById(R.id.album_title);
        RecyclerView list = findViewById(R.id.media_list);
        loader = new ImageLoader(this);
        loadVideos();

        adapter = new MediaListAdapter(loader);
        // A copy, because onAlbumChosen clears and refills adapter.items while videos stays the
        // full list.
        adapter.items = new ArrayList<>(videos);
        adapter.clickListener = new VideoItemClickHandler(this);
        session.mediaClickListener = new PlayerLauncher(this);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);

        // Entry 0 is the "All" album that loadVideos adds first; with shownAlbum set to it, a
        // dismiss without a new choice changes nothing.
        shownAlbum = session.albums.get(0);
        session.currentAlbum = shownAlbum;
        titleView.setText(shownAlbum.name);
        dropdown = new DropdownPopup(this, titleView, loader, session);
        // The popup's first row shows this count instead of its entry's.
        dropdown.adapter.count = videos.size();
        // Redraws only the first row, so it picks up the count set above.
        dropdown.adapter.notifyItemChanged(0);
        // A row tap dismisses the popup before it sets session.currentAlbum, so the list is
        // refreshed from a post that runs after the tap.
        dropdown.popup.setOnDismissListener(() -> titleView.post(this::onAlbumChosen));
        titleView.setOnClickListener(v -> {
            // expanded is flipped after the show or dismiss call, so it reflects the popup's new
            // state.
            if (dropdown.expanded) {
                dropdown.popup.dismiss();
            } else {
                dropdown.popup.showAsDropDown(titleView);
            }
            dropdown.expanded = !dropdown.expanded;
            titleView.setActivated(dropdown.expanded);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loader's executor together with the activity, so its work does not outlive the
        // screen.
        loader.executor.shutdownNow();
    }

    /**
     * Reads the videos of the media store and builds the albums: "All" (bucketId -1) first, then
     * one per folder in the order its newest video comes.
     */
    void loadVideos() {
        AlbumEntry all = new AlbumEntry();
        all.bucketId = -1;
        all.name = getString(R.string.gallery_all_media);
        all.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        session.albums.add(all);
        // Keyed by bucketId, so each folder gets one entry however many videos it holds.
        Map<Integer, AlbumEntry> folders = new HashMap<>();
        videos = ScanTask.query(getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        for (MediaInfo info : videos) {
            AlbumEntry folder = folders.get(info.bucketId);
            if (folder == null) {
                // The folder's newest video is its cover; a bucket is named as its folder.
                folder = new AlbumEntry();
                folder.bucketId = info.bucketId;
                // Example: a video at /storage/emulated/0/DCIM/Camera/a.mp4 makes an album named
                // "Camera".
                folder.name = new File(info.path).getParentFile().getName();
                folder.coverId = info.mediaId;
                folder.mediaType = info.mediaType;
                folders.put(info.bucketId, folder);
                session.albums.add(folder);
            }
            // Counted for every video, including the one that created the entry: three videos in
            // bucket 7 give count 3.
            folder.count++;
        }
        all.count = videos.size();
        // With no videos, All keeps count 0 and gets no cover.
        if (!videos.isEmpty()) {
            all.coverId = videos.get(0).mediaId;
        }
    }

    /** Shows the videos of the album chosen in the dropdown, if it changed. */
    void onAlbumChosen() {
        // A tap outside dismisses the popup without the toggle: the closed popup is not expanded.
        if (!dropdown.popup.isShowing()) {
            dropdown.expanded = false;
            titleView.setActivated(false);
        }
        AlbumEntry album = session.currentAlbum;
        // Compared by reference; the entries come from session.albums, so picking the album
        // already shown returns early.
        if (album == shownAlbum) {
            return;
        }
        shownAlbum = album;
        adapter.items.clear();
        for (MediaInfo info : videos) {
            // -1 is the All album's bucketId and matches every video.
            if (album.bucketId == -1 || info.bucketId == album.bucketId) {
                adapter.items.add(info);
            }
        }
        titleView.setText(album.name);
        adapter.notifyDataSetChanged();
    }
}
