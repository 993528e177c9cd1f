/*
 * Base activity that wraps each screen's layout in a shared frame holding a custom ActionBar view,
 * and passes title, text, image and listener settings on to it. actionBar is assigned only in
 * setContentView, so every setter here throws NullPointerException if called before that. onCreate
 * sets context to the activity itself, and setContentView uses it to inflate, so onCreate must run
 * first.
 */
package cn.belvabex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.belvabex.R;
import cn.belvabex.view.ActionBar;

public class ActionBarActivity extends AppCompatActivity {
    /**
     * Null until setContentView finds it in the shared frame.
     */
    public ActionBar actionBar;
    public Context context;
    private LinearLayout layoutContainer;

    /**
     * The listener is attached with setLeftClickListener, not setLeftTextClickListener, so it goes
     * to the left action as a whole.
     */
    public void setLeftAction(String title, int img, View.OnClickListener clickListener) {
        setLeftText(title);
        setLeftImage(img);
        setLeftClickListener(clickListener);
    }

    public void setRightAction(String title, int img, View.OnClickListener clickListener) {
        setRightText(title);
        setRightImage(img);
        setRightClickListener(clickListener);
    }

    public void setRightTextColor(int color) {
        actionBar.setRightTextColor(color);
    }

    public void setLeftText(CharSequence text) {
        this.actionBar.setLeftText(text);
    }

    public void setLeftImage(int img) {
        this.actionBar.setLeftImg(img);
    }

    public void setRightText(CharSequence text) {
        this.actionBar.setRightText(text);
    }

    public void setRightImage(int img) {
        this.actionBar.setRightImg(img);
    }

    /**
     * The right item has its own image and listener setters, separate from the right text and
     * right image.
     */
    public void setRightItemImage(int img) {
        this.actionBar.setRightItemImg(img);
    }

    /**
     * Returns every slot to blank text, -1 image and no listener so one screen's bar settings do
     * not carry over to the next.
     */
    public void resetActionBar() {
        setTitle("");
        setLeftImage(-1);
        setLeftClickListener(null);
        setLeftText("");
        setLeftTextClickListener(null);
        setRightText("");
        setRightTextClickListener(null);
        setRightImage(-1);
        setRightClickListener(null);
        setRightItemImage(-1);
        setRightItemClickListener(null);
    }

    public void hideActionBar() {
        this.actionBar.setVisibility(View.GONE);
    }

    public void showActionBar() {
        this.actionBar.setVisibility(View.VISIBLE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }

    // Places the given layout below the shared action bar
    public void setContentView(int layoutId) {
        // This replaces any earlier content, so a second call drops the first layout and rebinds
        // actionBar to the new frame.
        super.setContentView(R.layout.activity_actionbar);
        this.layoutContainer = (LinearLayout) findViewById(R.id.main_layout_ll);
        this.actionBar = (ActionBar) findViewById(R.id.actionbar);
        // Inflating with a null parent leaves the root without layout params, so they are set
        // explicitly below.
        View fragmentView = LayoutInflater.from(this.context).inflate(layoutId, null);
        // Weight 1.0 lets the screen's layout take the space left in the container along its
        // orientation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        fragmentView.setLayoutParams(params);
        this.layoutContainer.addView(fragmentView);
    }

    /**
     * Shadows the activity's own setTitle, so titles are written to the custom bar instead.
     */
    public void setTitle(CharSequence title) {
        this.actionBar.setTitle(title);
    }

    public void setTitle(int stringResId) {
        this.actionBar.setTitle(stringResId);
    }

    public void setLeftClickListener(View.OnClickListener clickListener) {
        this.actionBar.setLeftClickListener(clickListener);
    }

    public void setLeftTextClickListener(View.OnClickListener clickListener) {
        this.actionBar.setLeftTextClickListener(clickListener);
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        this.actionBar.setRightClickListener(clickListener);
    }

    public void setRightItemClickListener(View.OnClickListener clickListener) {
        this.actionBar.setRightItemClickListener(clickListener);
    }

    public void setRightTextClickListener(View.OnClickListener clickListener) {
        this.actionBar.setRightTextClickListener(clickListener);
    }
}
