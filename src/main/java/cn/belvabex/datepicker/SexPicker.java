/*
 * Shows a one-column LoopView wheel in a PopupWindow at the bottom of the screen, with Cancel and
 * OK buttons. The constructor inflates the layout and wires the wheel and both buttons to listener
 * objects that receive this picker and work on its package-visible fields. setOptions must run
 * before show, because it fills the wheel and sets the first selection.
 */
package cn.belvabex.datepicker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.belvabex.R;
import cn.belvabex.view.pickerview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column popup picker (used for the sex), built like DatePickerDialog: the wheel's item is
 * kept in selected and handed to okListener after OK dismisses the popup.
 */
public class SexPicker {

    PopupWindow popupWindow;
    private View contentView;
    private LoopView loopView;
    /**
     * Starts empty; setOptions replaces it with the caller's list, which then also backs the
     * wheel.
     */
    List<String> items = new ArrayList<>();
    String selected;
    OnSexSetListener okListener;

    public SexPicker(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.picker_sex, null);
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        setupViews();
    }

    private void setupViews() {
        Button btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
        Button btnOK = (Button) contentView.findViewById(R.id.btnOK);
        loopView = (LoopView) contentView.findViewById(R.id.loopView);
        // Turns off wrap-around, so the wheel stops at the first and last item.
        loopView.setNotLoop();
        loopView.setListener(new SinglePickerItemListener(this));
        btnCancel.setOnClickListener(new SinglePickerCancelListener(this));
        btnOK.setOnClickListener(new SinglePickerOkListener(this));
    }

    /**
     * options must be non-empty: get(0) throws on an empty list. Each call moves the wheel back to
     * item 0 and makes that item the selection.
     */
    public void setOptions(ArrayList<String> options) {
        items = options;
        loopView.setList(options);
        loopView.setCurrentItem(0);
        selected = options.get(0);
    }

    public void setOnClickOkListener(OnSexSetListener listener) {
        okListener = listener;
    }

    public void show(View anchor) {
        // Anchored to the bottom edge and raised by 100 pixels; anchor only supplies the window to
        // show in.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 100);
    }

    public interface OnSexSetListener {
        void onSexSelected(String sex);
    }
}
