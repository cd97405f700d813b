// Stand-in for com.dueeeke.videoplayer.player.VideoView (dueeeke DKVideoPlayer): a plain view that
// holds its overlay controller, the url and whether it plays; it decodes and renders nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import controller.VideoController;

public class VideoView extends FrameLayout {
    public VideoController controller;
    public String url;
    /** Started and not released since. */
    public boolean started;
    public boolean playing;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(VideoController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        started = true;
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    /** Stops and drops the player. */
    public void release() {
        started = false;
        playing = false;
    }

    /** Plays again if it was started and not released. */
    public void resume() {
        playing = started;
    }
}
