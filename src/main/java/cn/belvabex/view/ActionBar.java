/*
 * Builds the whole bar in code during construction, with no layout file: a white bar at least 48dp
 * high whose children are placed by RelativeLayout rules. The right slot is anchored to the left
 * of the outer right image, and every image starts hidden until setImage gives it a resource. Each
 * setter changes one child only, so they can be called in any order; click listeners go on a whole
 * slot or on its text alone.
 */
package cn.belvabex.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belvabex.R;

/**
 * The title bar every ActionBarActivity shows: a left slot (image and text), a centred title and
 * a right slot (text tv_right and image) plus one more right image. An image of -1 hides it.
 */
public class ActionBar extends RelativeLayout {
    private final TextView tvTitle, tvLeft, tvRight;
    private final ImageView ivLeft, ivRight, ivRightItem;
    private final LinearLayout leftSlot, rightSlot;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // On a density of 2.0 this minimum height is 96 px.
        setMinimumHeight(dp(48));
        ivLeft = newImage();
        tvLeft = newText(15);
        leftSlot = newSlot(ivLeft, tvLeft);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftSlot, lp);

        tvTitle = newText(18);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not between the slots, so long side texts can
        // overlap it.
        lp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lp);

        ivRightItem = newImage();
        // LEFT_OF below needs a real id to anchor the right slot to this image.
        ivRightItem.setId(View.generateViewId());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(ivRightItem, lp);

        tvRight = newText(15);
        // A fixed id, so other code can find the right text with findViewById.
        tvRight.setId(R.id.tv_right);
        ivRight = newImage();
        rightSlot = newSlot(tvRight, ivRight);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(LEFT_OF, ivRightItem.getId());
        // When ivRightItem is GONE, its default, the slot anchors to the bar's right edge instead.
        lp.alignWithParent = true;
        addView(rightSlot, lp);
    }

    private int dp(int value) {
        // The cast truncates: dp(8) at density 1.33 is 10.64, giving 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newText(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setPadding(dp(8), 0, dp(8), 0);
        return tv;
    }

    private ImageView newImage() {
        ImageView iv = new ImageView(getContext());
        iv.setPadding(dp(12), 0, dp(12), 0);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setVisibility(GONE);
        return iv;
    }

    private LinearLayout newSlot(View first, View second) {
        LinearLayout slot = new LinearLayout(getContext());
        slot.setGravity(Gravity.CENTER_VERTICAL);
        slot.setPadding(dp(4), 0, dp(4), 0);
        slot.addView(first, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        slot.addView(second, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return slot;
    }

    private static void setImage(ImageView iv, int resId) {
        // The drawable is cleared as well, so making the view visible later from outside cannot
        // show an old picture.
        if (resId == -1) {
            iv.setImageDrawable(null);
            iv.setVisibility(GONE);
        } else {
            iv.setImageResource(resId);
            iv.setVisibility(VISIBLE);
        }
    }

    private static void setClick(View v, View.OnClickListener listener) {
        v.setOnClickListener(listener);
        // A non-null listener already makes the view clickable; null leaves that flag set, so it
        // is cleared here to stop the view consuming taps.
        v.setClickable(listener != null);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setLeftText(CharSequence text) {
        tvLeft.setText(text);
    }

    public void setLeftImg(int resId) {
        setImage(ivLeft, resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        setClick(leftSlot, listener);
    }

    public void setLeftTextClickListener(View.OnClickListener listener) {
        // Once clickable, the text takes taps on itself before its slot's listener sees them.
        setClick(tvLeft, listener);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public void setRightImg(int resId) {
        setImage(ivRight, resId);
    }

    /**
     * Takes a color resource id, as its caller passes.
     */
    public void setRightTextColor(int colorRes) {
        // Resolved through ContextCompat, which reads the color for the current theme on every API
        // level.
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightClickListener(View.OnClickListener listener) {
        setClick(rightSlot, listener);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        setClick(tvRight, listener);
    }

    public void setRightItemImg(int resId) {
        setImage(ivRightItem, resId);
    }

    public void setRightItemClickListener(View.OnClickListener listener) {
        setClick(ivRightItem, listener);
    }
}
