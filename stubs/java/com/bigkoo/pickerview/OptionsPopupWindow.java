/*
 * The content view is a vertical LinearLayout with the button bar as child 0 and the wheels as
 * child 1, the layout ApplyFragmentTest walks to reach the NumberPicker; TimePopupWindow reuses
 * setUp.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.lib.WheelOptions;

import java.util.ArrayList;

/**
 * Stand-in for Android-PickerView's OptionsPopupWindow: a popup with an option wheel under a
 * Cancel / Submit bar (buttons tagged "cancel" and "submit"). Submit reports the selected indexes,
 * then both buttons close the popup.
 */
public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {

    private final WheelOptions wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheelOptions = new WheelOptions(wheels);
        setUp(this, wheels, this);
    }

    /** Gives a picker popup its content: the Cancel / Submit bar over the wheels. */
    static void setUp(PopupWindow window, View wheels, View.OnClickListener listener) {
        Context context = wheels.getContext();
        LinearLayout bar = new LinearLayout(context);
        for (String tag : new String[] {"cancel", "submit"}) {
            Button button = new Button(context);
            button.setText(tag.equals("submit") ? "确定" : "取消");
            button.setTag(tag);
            button.setOnClickListener(listener);
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(wheels);
        window.setContentView(content);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setFocusable(true);
        window.setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    public void setPicker(ArrayList<String> options1) {
        wheelOptions.setPicker(options1, null, null, false);
    }

    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            optionsSelectListener.onOptionsSelect(items[0], items[1], items[2]);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
