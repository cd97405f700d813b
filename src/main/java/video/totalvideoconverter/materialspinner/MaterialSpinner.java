/*
 * A TextView that acts as a dropdown. setItems stores the items and shows the first one. A tap
 * builds a fresh modal ListPopupWindow anchored below the view, and a tapped row updates the text
 * and selectedIndex before onItemSelectedListener is called.
 */
package video.totalvideoconverter.materialspinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Dropdown that shows the selected item. A tap opens the items below it; picking one shows it and
 * calls the listener with its position and the item.
 */
public class MaterialSpinner extends TextView {

    public List<Object> items;
    public int selectedIndex;
    public OnItemSelectedListener onItemSelectedListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showItems();
            }
        });
    }

    @SafeVarargs
    public final <T> void setItems(T... items) {
        // Arrays.asList gives a fixed-size list over the array. setSelectedIndex(0) then needs at
        // least one item, or get(0) throws.
        this.items = Arrays.asList((Object[]) items);
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // String.valueOf shows each item's toString, and "null" for a null item; this setter does
        // not call the listener.
        setText(String.valueOf(items.get(position)));
    }

    public void setArrowColor(int color) {
        // mutate keeps the tint from spreading to other users of the shared platform drawable; the
        // arrow is placed on the end side.
        Drawable arrow = getContext().getDrawable(android.R.drawable.arrow_down_float).mutate();
        arrow.setTint(color);
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showItems() {
        // A new popup is built on every tap, so it always lists the current items.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed first, and the text and index change before the listener
                // runs, so the listener can read selectedIndex.
                popup.dismiss();
                setSelectedIndex(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position, items.get(position));
                }
            }
        });
        popup.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, Object item);
    }
}
