// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: only carries the orientation
// (0 horizontal, 1 vertical) to the RecyclerView stand-in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;

    /**
     * androidx has no constructor like this one, since every androidx constructor takes a Context.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
