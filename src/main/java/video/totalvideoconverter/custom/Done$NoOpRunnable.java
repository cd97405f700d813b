package video.totalvideoconverter.custom;

/**
 * Posted from onCancelComplete; its run does nothing.
 */
public final class Done$NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
