// Stand-in for androidx.recyclerview.widget.RecyclerView (androidx is not served as a jar here), in the
// app's obfuscated form: adapter e_2 (g create, f bind, a count, c type, d all changed, e one changed)
// and holder z_2 (a item view, c() adapter position). A plain stack of every row, no recycling or scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private e_2 adapter;
    private boolean dirty;
    private final List<z_2> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    /** Like the real one, the rows are made on the next layout (or at once by d()). */
    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.recyclerView = this;
        dirty = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dirty) {
            rebuild();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        dirty = false;
        for (z_2 old : holders) {
            old.position = -1;
        }
        holders.clear();
        removeAllViews();
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            z_2 holder = adapter.g(this, adapter.c(i));
            holder.position = i;
            adapter.f(holder, i);
            holders.add(holder);
            addView(holder.a);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (dirty) {
            rebuild();
        } else if (position >= 0 && position < holders.size()) {
            adapter.f(holders.get(position), position);
        }
    }

    public abstract static class e_2<VH extends z_2> {
        RecyclerView recyclerView;

        public abstract VH g(RecyclerView parent, int viewType);

        public abstract void f(VH holder, int position);

        public abstract int a();

        public int c(int position) {
            return 0;
        }

        /** All items changed: the rows are made again. */
        public final void d() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        /** One item changed: its row is bound again. */
        public final void e(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }
    }

    public abstract static class z_2 {
        public final View a;
        int position = -1;

        public z_2(View itemView) {
            this.a = itemView;
        }

        /** The adapter position, -1 once the row is no longer shown. */
        public final int c() {
            return position;
        }
    }
}
