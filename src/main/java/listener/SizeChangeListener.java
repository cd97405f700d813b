package listener;

/** Size change listener of SquareFrameLayout (which does not call it). */
public interface SizeChangeListener {
}
