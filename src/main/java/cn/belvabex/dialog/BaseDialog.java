/*
 * A general dialog that can show an image, title, message, remark field, up to three buttons with
 * adjustable divider widths, and an extra link line. Every optional part stays hidden unless its
 * stored value is set. The values are collected by chainable setters and applied once in
 * applyViews when onCreateDialog builds the view. Anything set after that has no effect on the
 * shown dialog. The content is sized to 80% of the screen width.
 */
package cn.belvabex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belvabex.R;
import cn.belvabex.util.UiUtil;

public class BaseDialog extends DialogFragment {

    private Dialog dialog;

    private ImageView imageView;
    private TextView titleView;
    private View titleLine;
    private TextView messageView;
    private EditText remarkEdit;

    private LinearLayout messageLayout;

    private TextView neutralButton;
    private TextView negativeButton;
    private TextView positiveButton;

    private View firstDivider;
    private View secondDivider;

    private LinearLayout buttonLayout;

    private LinearLayout extraLayout;
    private TextView extraTextView;

    // 一切的配置

    private String imagePath;
    /**
     * CharSequence rather than String so styled text passes through to the views unchanged.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence remarkHint;
    private boolean showRemark;

    private CharSequence positiveText;
    private View.OnClickListener positiveListener;
    /**
     * -1 means "keep the layout background"; otherwise a drawable resource id.
     */
    private int positiveBackground = -1;

    private CharSequence negativeText;
    private View.OnClickListener negativeListener;
    private int negativeBackground = -1;

    private CharSequence neutralText;
    private View.OnClickListener neutralListener;
    private int neutralBackground = -1;

    /**
     * These hold dimension resource ids, not pixels; -1 leaves the layout width in place.
     */
    private int firstDividerWidth = -1;
    private int secondDividerWidth = -1;

    private CharSequence extraText;
    private boolean showExtra;
    private View.OnClickListener extraListener;

    private void applyViews() {
        // The image view is made visible whenever a path is set, even if decodeFile cannot read
        // the file and returns null, which leaves it without a bitmap.
        if (!TextUtils.isEmpty(imagePath)) {
            imageView.setVisibility(View.VISIBLE);
            // 根据地址获取bitmap
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }

        // isEmpty is true for both null and zero-length text, so an empty title keeps the layout's
        // text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The title separator line appears only when there is no message block below the title.
        if (!TextUtils.isEmpty(message)) {
            messageLayout.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            titleLine.setVisibility(View.VISIBLE);
        }

        if (showRemark) {
            remarkEdit.setVisibility(View.VISIBLE);
            remarkEdit.setHint(remarkHint);
        }

        // The button bar is shown if at least one of the three button texts is non-empty; with
        // none set it stays hidden.
        if (!TextUtils.isEmpty(positiveText) || !TextUtils.isEmpty(negativeText) || !TextUtils.isEmpty(neutralText)) {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // A button is shown and given its listener only when it has text; its background override
        // is applied independently of that.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(positiveListener);
        }
        if (positiveBackground != -1) {
            positiveButton.setBackgroundResource(positiveBackground);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(negativeListener);
        }
        if (negativeBackground != -1) {
            negativeButton.setBackgroundResource(negativeBackground);
        }

        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
            neutralButton.setOnClickListener(neutralListener);
        }
        if (neutralBackground != -1) {
            neutralButton.setBackgroundResource(neutralBackground);
        }

        // getDimension returns pixels for the current density and the cast truncates, e.g. a 0.5dp
        // dimension at density 3 gives 1.5 and becomes 1 pixel.
        if (firstDividerWidth != -1) {
            ViewGroup.LayoutParams params = firstDivider.getLayoutParams();
            params.width = (int) getResources().getDimension(firstDividerWidth);
            firstDivider.setLayoutParams(params);
        }
        if (secondDividerWidth != -1) {
            ViewGroup.LayoutParams params = secondDivider.getLayoutParams();
            params.width = (int) getResources().getDimension(secondDividerWidth);
            secondDivider.setLayoutParams(params);
        }
        if (showExtra) {
            extraLayout.setVisibility(View.VISIBLE);
            extraTextView.setText(extraText);
            extraTextView.setOnClickListener(extraListener);
        }
    }

    public BaseDialog setNegativeBackground(int negativeBackground) {
        this.negativeBackground = negativeBackground;

        return this;
    }

    public BaseDialog setTitle(CharSequence title) {
        this.title = title;

        return this;
    }

    public BaseDialog setPositiveButton(CharSequence positiveText, View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;

        return this;
    }

    public BaseDialog setSecondDividerWidth(int secondDividerWidth) {
        this.secondDividerWidth = secondDividerWidth;

        return this;
    }

    public BaseDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public BaseDialog setNegativeButton(CharSequence negativeText, View.OnClickListener negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_base, null);

        imageView = (ImageView) view.findViewById(R.id.iv_base_dialog_picture);
        titleView = (TextView) view.findViewById(R.id.tv_base_dialog_title);
        titleLine = view.findViewById(R.id.titleLine);
        messageView = (TextView) view.findViewById(R.id.tv_base_dialog_message);
        remarkEdit = (EditText) view.findViewById(R.id.et_base_dialog_remark);

        messageLayout = (LinearLayout) view.findViewById(R.id.ll_base_dialog_message);
        neutralButton = (TextView) view.findViewById(R.id.btn_base_dialog_neutral);
        negativeButton = (TextView) view.findViewById(R.id.btn_base_dialog_negative);
        positiveButton = (TextView) view.findViewById(R.id.btn_base_dialog_positive);

        firstDivider = view.findViewById(R.id.buttonView1);
        secondDivider = view.findViewById(R.id.buttonView2);

        buttonLayout = (LinearLayout) view.findViewById(R.id.ll_base_dialog_button);

        // Width is 80% of the screen width, e.g. 1080 px becomes 864 px; height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (UiUtil.getScreenWidth(getActivity()) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(view, params);
        // Applied after all view lookups, since applyViews touches each of them.
        applyViews();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
