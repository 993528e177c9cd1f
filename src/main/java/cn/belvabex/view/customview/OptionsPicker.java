/*
 * Wraps a single-wheel WheelOptions picker in a full-width dialog anchored to the bottom of the
 * screen. The constructor inflates the layout and builds the wheel once, and setPickerOptions
 * fills it. show creates a fresh Dialog on each call but reuses the same content view. Submit
 * reports the wheel's selected indices to the registered listener, and both buttons dismiss the
 * dialog.
 */
package cn.belvabex.view.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.belvabex.R;

import com.bigkoo.pickerview.lib.ScreenInfo;
import com.bigkoo.pickerview.lib.WheelOptions;

import java.util.ArrayList;

public class OptionsPicker implements  View.OnClickListener {

    WheelOptions wheelOptions;

    private Context context;
    private int themeResId;
    //内容
    private View contentView;
    //对话框
    private Dialog dialog;

    private View cancelButton;
    private View submitButton;

    //弹出和收缩动画
    private int animStyle;

    //监听器
    private OnOptionsSelectListener optionsListener;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * layoutId 0 selects the built-in pw_options layout; a custom layout must contain the
     * optionspicker, btnSubmit and btnCancel views used below.
     */
    public OptionsPicker(Context context , int resId, int layoutId) {
        this.context = context;

        if (layoutId == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            contentView = layoutInflater.inflate(R.layout.pw_options, null);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            contentView = layoutInflater.inflate(layoutId, null);
        }
        themeResId = resId;

        View optionspicker = contentView.findViewById(R.id.optionspicker);

        // The context must be an Activity, since it is cast for ScreenInfo; the screen height is
        // handed to the wheel.
        ScreenInfo screenInfo = new ScreenInfo((Activity) this.context);
        wheelOptions = new WheelOptions(optionspicker);
        wheelOptions.screenheight = screenInfo.getHeight();
    }

    public void setAnimStyle(int  animStyle) {
        this.animStyle = animStyle;
    }

    //设置选择器中内容
    public void setPickerOptions(ArrayList<String> option1) {
        //选项
        wheelOptions.setPicker(option1 , null , null, false);
    }

    /**
     * cancel decides whether a touch outside the dialog closes it; theme id 0 falls back to the
     * default dialog theme.
     */
    public void show(boolean cancel) {
        if (themeResId == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, themeResId);
        }
        dialog.setCanceledOnTouchOutside(cancel);
        // requestFeature must run before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The content view is reused, so it leaves the previous dialog first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);


        // The tags let onClick tell the two buttons apart without comparing ids.
        submitButton = contentView.findViewById(R.id.btnSubmit);
        submitButton.setTag("submit");
        cancelButton = contentView.findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Window window = dialog.getWindow();
        window.getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width at the bottom of the screen; the animation is applied only when setAnimStyle
        // gave a non-zero style.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        window.setAttributes(lp);
        dialog.show();
    }



    @Override
    public void onClick(View v) {
        // Any tag other than "cancel" counts as submit.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (optionsListener != null) {
                // Only the first index matters for the single-level lists set here; the listener
                // uses it to index its own options list.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                optionsListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            dismiss();
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    //监听器方法
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        // Without a listener, submit only closes the dialog.
        optionsListener = optionsSelectListener;
    }
}
