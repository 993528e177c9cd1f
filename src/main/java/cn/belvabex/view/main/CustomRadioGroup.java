/*
 * Builds a horizontal bar of equal-width items, each an icon above a title, and keeps one checked
 * index for the whole bar. addItem stores the item's icon pair at the same index its child view
 * gets, so icons, children and click indices line up as long as children come only from addItem.
 * setCheckedIndex repaints every item from its pair and the checked flag, then calls the callback.
 * The index starts at -1, so nothing is checked until it is set or an item is clicked.
 */
package cn.belvabex.view.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one item per addItem, exactly one checked. A click on an unchecked item
 * checks it and tells the callback.
 */
public class CustomRadioGroup extends LinearLayout {
    private static final int COLOR_NORMAL = Color.GRAY;
    /**
     * Opaque ARGB colour for the checked title; unchecked titles use gray.
     */
    private static final int COLOR_CHECKED = 0xFFE53935;

    /**
     * Per item, element 0 is the normal icon and element 1 the selected icon, indexed like the
     * child views.
     */
    private final List<int[]> icons = new ArrayList<>();
    private int checkedIndex = -1;
    private CheckedChangeCallback callback;

    public interface CheckedChangeCallback {
        void onCheckedChanged();
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(int normalIcon, int selectedIcon, String title) {
        final int index = icons.size();
        icons.add(new int[]{normalIcon, selectedIcon});
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        // Height 0 with weight 1 gives the icon whatever height the title leaves.
        item.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(11);
        item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the item that is already checked does nothing, because
                // setCheckedIndex returns early on an equal index.
                setCheckedIndex(index);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        // Paints the new item at once, normally unchecked; if checkedIndex was already set to this
        // index, it appears checked.
        paint(index);
    }

    private void paint(int index) {
        // Expects the child at index to be the LinearLayout built by addItem, with the icon at 0
        // and the title at 1.
        LinearLayout item = (LinearLayout) getChildAt(index);
        boolean checked = index == checkedIndex;
        ((ImageView) item.getChildAt(0)).setImageResource(icons.get(index)[checked ? 1 : 0]);
        ((TextView) item.getChildAt(1)).setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }

    public void setCheckedIndex(int index) {
        // An equal index means no repaint and no callback, so the callback fires only on a real
        // change.
        if (index == checkedIndex) {
            return;
        }
        checkedIndex = index;
        // Every item is repainted, not only the old and new ones; an index outside the items
        // leaves all of them unchecked but is still stored and reported.
        for (int i = 0; i < icons.size(); i++) {
            paint(i);
        }
        if (callback != null) {
            // The callback gets no index; the receiver reads getCheckedIndex.
            callback.onCheckedChanged();
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setOnItemChangedListener(CheckedChangeCallback callback) {
        this.callback = callback;
    }
}
