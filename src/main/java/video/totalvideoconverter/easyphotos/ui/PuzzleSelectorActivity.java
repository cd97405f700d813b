/*
 * Shows the device's videos in a list and hands one back to the caller. onCreate fills the list
 * from the shared PuzzleState, scanning on a background thread with ScanTask when the state is
 * empty or flagged as scanning. show then filters that scan by PickConfig's limits into videos,
 * which VideoAdapter reads with an optional camera row in front. A tap either starts the camera
 * app or calls pick; a recording comes back through onActivityResult, which looks up the new Uri
 * with ScanTask.query and also ends in pick. PickResult.photos and PuzzleState.instance are
 * static, so both outlive this screen.
 */
package video.totalvideoconverter.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pick.PickConfig;
import result.PickResult;
import scan.PuzzleState;
import scan.ScanTask;
import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * Lists the device's videos (PuzzleState's scan) within PickConfig's limits, with a camera entry
 * first when PickConfig.showCamera; one tap picks (TotalHome asks for count 1): the video goes
 * into PickResult.photos and the screen finishes with RESULT_OK.
 */
public class PuzzleSelectorActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Request code that onActivityResult matches to tell the camera's answer from any other
     * result.
     */
    private static final int REQUEST_CAMERA = 0x11;

    /**
     * The filtered videos in list order; VideoAdapter indexes into this list, offset by the camera
     * row.
     */
    private final List<MediaInfo> videos = new ArrayList<>();
    private final VideoAdapter adapter = new VideoAdapter();
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_selector);
        status = (TextView) findViewById(R.id.picker_status);
        ListView list = (ListView) findViewById(R.id.picker_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        // PuzzleState.instance is shared and created here on first use, so a later open reuses the
        // scan it holds.
        if (PuzzleState.instance == null) {
            PuzzleState.instance = new PuzzleState();
        }
        final PuzzleState state = PuzzleState.instance;
        // A state that has videos and is not scanning is reused at once; otherwise the scan runs
        // off the main thread and show is posted back with runOnUiThread, because show touches
        // views.
        if (state.scanning || state.videos.isEmpty()) {
            state.scanning = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new ScanTask(state, getApplicationContext()).run();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(state.videos);
                        }
                    });
                }
            }).start();
        } else {
            show(state.videos);
        }
    }

    /** Keeps the videos PickConfig's size and length limits allow. */
    private void show(List<MediaInfo> scanned) {
        // The list is rebuilt from scratch, so a second call to show replaces the rows rather than
        // appending to them.
        videos.clear();
        for (MediaInfo info : scanned) {
            // Every bound is inclusive: with maxDuration 60000, a 60 000 ms video stays and a 60
            // 001 ms one is dropped.
            if (info.size >= PickConfig.minSize && info.width >= PickConfig.minWidth
                    && info.height >= PickConfig.minHeight && info.duration <= PickConfig.maxDuration) {
                videos.add(info);
            }
        }
        // Example: two videos that pass the limits show "2 videos".
        status.setText(videos.isEmpty() ? "No videos found" : videos.size() + " videos");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the camera row, position 0 is the camera, and getItem would return null for it, so
        // it is handled before pick can be reached.
        if (PickConfig.showCamera && position == 0) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAMERA);
            } catch (Exception e) {
                // No camera app: the entry does nothing.
            }
            return;
        }
        pick((MediaInfo) adapter.getItem(position));
    }

    /**
     * Appends to the shared static PickResult.photos; the caller reads that list after RESULT_OK.
     */
    private void pick(MediaInfo info) {
        PickResult.photos.add(info);
        setResult(RESULT_OK);
        finish();
    }

    /** The camera answers with the new video's media-store Uri, which becomes the pick. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, or an answer without a Uri, leaves the list open for another
        // choice.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getData() != null) {
            List<MediaInfo> taken = ScanTask.query(getContentResolver(), data.getData());
            // Only the first row of the query is taken; an empty result picks nothing.
            if (!taken.isEmpty()) {
                pick(taken.get(0));
            }
        }
    }

    private final class VideoAdapter extends BaseAdapter {
        /**
         * 1 when the camera row leads the list, else 0; every position is shifted by this amount.
         */
        private int cameraRows() {
            return PickConfig.showCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return videos.size() + cameraRows();
        }

        @Override
        public Object getItem(int position) {
            // Example with the camera row: position 0 gives null, and position 3 gives
            // videos.get(2).
            return position < cameraRows() ? null : videos.get(position - cameraRows());
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; rows have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 8 dp in pixels: at density 2 this is 16 px, so the thumbnail is 128 px square.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(PuzzleSelectorActivity.this);
            row.setPadding(pad, pad, pad, pad);
            ImageView thumb = new ImageView(PuzzleSelectorActivity.this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(pad * 8, pad * 8));
            TextView text = new TextView(PuzzleSelectorActivity.this);
            text.setPadding(pad, 0, 0, 0);
            row.addView(text);
            MediaInfo info = (MediaInfo) getItem(position);
            if (info == null) {
                thumb.setImageResource(android.R.drawable.ic_menu_camera);
                text.setText("Record a video");
            } else {
                PickConfig.imageEngine.loadPhoto(PuzzleSelectorActivity.this, info.path, thumb);
                // Integer division drops the milliseconds: 125 600 ms is 125 s, shown as "2:05".
                int seconds = info.duration / 1000;
                text.setText(String.format(Locale.US, "%s\n%d:%02d", info.name, seconds / 60, seconds % 60));
            }
            return row;
        }
    }
}
