/*
 * A two-button dialog whose content text, content top margin and centring, and each button's
 * visibility, text, background and click listener are stored by chainable setters, then copied
 * onto the inflated views when the dialog is built. applyViews runs only from onCreateDialog, so
 * the setters must be called before the dialog is created. Changes made afterwards do not reach
 * the views already on screen. The unchanged defaults keep whatever the layout file defines.
 */
package cn.belvabex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.util.UiUtil;

/**
 * Fragment-hosted dialog built from the dialog_applyac layout; the view fields below are filled in
 * onCreateDialog and are null before it runs.
 */
public class ApplyAcDialog extends DialogFragment {

    LinearLayout contentLayout;
    TextView contentView;

    TextView leftButton;
    TextView rightButton;
    private Dialog dialog;

    // 一切的配置

    // 内容顶部边距
    private int topMargin = -1;
    // 是否居中
    private boolean centered;
    // 内容文本
    private String content;
    // 右键可见
    private int rightVisibility = View.VISIBLE;
    // 左键可见
    private int leftVisibility = View.VISIBLE;
    // 右键文本
    private String rightText = null;
    // 左键文本
    private String leftText = null;
    // 右键背景
    private int rightBackground = 0;
    // 左键背景
    private int leftBackground = 0;
    // 右键监听
    private View.OnClickListener rightClickListener = null;
    // 左键监听
    private View.OnClickListener leftClickListener = null;

    /**
     * Pushes the stored configuration onto the views; it dereferences every view field, so it is
     * only valid after onCreateDialog has looked them up.
     */
    private void applyViews() {

        // The cast requires the content text's parent to be a LinearLayout; the same params object
        // is edited for both margin and gravity and re-set after each edit so the change is
        // applied.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // -1 is the "not configured" marker: the layout's own margin is kept. Any other value is
        // taken as dp and converted to pixels before being used as the top margin.
        if (topMargin != -1) {
            params.setMargins(0, UiUtil.dpToPx(getResources(), topMargin), 0, 0);
            contentView.setLayoutParams(params);
        }

        if (centered) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            contentView.setLayoutParams(params);
        }

        if (content != null) {
            contentView.setText(content);
        }

        // Visibility is always applied, even with no setter call, because the default is VISIBLE.
        rightButton.setVisibility(rightVisibility);

        if (rightText != null) rightButton.setText(rightText);
        // A background of 0 means "keep the layout background", since 0 is never a valid resource
        // id.
        if (rightBackground != 0) rightButton.setBackgroundResource(rightBackground);
        if (rightClickListener != null) {
            rightButton.setOnClickListener(rightClickListener);
        }

        leftButton.setVisibility(leftVisibility);

        if (leftText != null) leftButton.setText(leftText);
        if (leftBackground != 0) leftButton.setBackgroundResource(leftBackground);
        if (leftClickListener != null) {
            leftButton.setOnClickListener(leftClickListener);
        }


        // When exactly one button is visible, its layout params are replaced by fresh
        // RelativeLayout params centred horizontally, which drops any rules it had in the layout.
        // For example, left VISIBLE and right GONE centres the left button. Both visible or both
        // hidden leaves the layout untouched.
        if (leftVisibility == View.VISIBLE && rightVisibility != View.VISIBLE) {
            RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            centeredParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            leftButton.setLayoutParams(centeredParams);
        } else if (leftVisibility != View.VISIBLE && rightVisibility == View.VISIBLE) {
            RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            centeredParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rightButton.setLayoutParams(centeredParams);
        }
    }

    /**
     * Value is in dp; -1 restores the "use layout margin" behaviour.
     */
    public ApplyAcDialog setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    /**
     * visibility takes a View visibility constant; a null text, 0 background or null listener
     * leaves that attribute as the layout defines it.
     */
    public ApplyAcDialog setLeftButton(int visibility, String text, int background, View.OnClickListener listener) {
        this.leftVisibility = visibility;
        this.leftText = text;
        this.leftBackground = background;
        this.leftClickListener = listener;

        return this;
    }

    public ApplyAcDialog setContent(String content) {
        this.content = content;

        return this;
    }

    public ApplyAcDialog setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    public ApplyAcDialog setRightButton(int visibility, String text, int background, View.OnClickListener listener) {
        this.rightVisibility = visibility;
        this.rightText = text;
        this.rightBackground = background;
        this.rightClickListener = listener;
        return this;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The title feature must be removed before setContentView is called, as the window rejects
        // feature requests after content is set.
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog window has none yet; the wrap-content
        // params are passed to setContentView instead.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_applyac, null);

        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        contentView = (TextView) view.findViewById(R.id.tv_content);

        leftButton = (TextView) view.findViewById(R.id.tv_btnLeft);
        rightButton = (TextView) view.findViewById(R.id.tv_btnRight);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        // Runs only after every view lookup above, since applyViews uses all of them.
        applyViews();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
