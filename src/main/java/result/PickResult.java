/*
 * Static holder of the picked items; the final list is one shared object whose contents both the
 * picker and the caller use.
 */
package result;

import java.util.ArrayList;
import java.util.List;

import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * What the picker returned with RESULT_OK.
 */
public final class PickResult {
    public static final List<MediaInfo> photos = new ArrayList<>();

    private PickResult() {
    }
}
