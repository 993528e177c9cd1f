/*
 * A dialog for entering a shipping courier name and a tracking id. The name field opens a picker
 * through ExpressPickClickListener. The right button uses ConfirmClickListener to copy both values
 * into expressName and expressId, then fires the OnConfirmCallback. The left button runs whatever
 * confirmListener was set. The fields are package-visible so those helper listener classes can
 * read and write them.
 */
package cn.belvabex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.belvabex.R;

import com.bigkoo.pickerview.OptionsPopupWindow;

import java.util.ArrayList;

public class ApplyEditExpressDialog extends DialogFragment {

    TextView expressNameView;

    EditText expressIdEdit;

    private TextView leftButton;
    private TextView rightButton;
    private Dialog dialog;

    /**
     * Attached to the left button, not the right one; if null the left button keeps no listener
     * from this class.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener expressNameListener;
    OnConfirmCallback callback;

    /**
     * Both are recreated on every tap of the name field, so they always reflect the latest
     * database contents.
     */
    OptionsPopupWindow picker;
    ArrayList<String> expressNames;

    /**
     * Snapshots taken when the right button is clicked, unlike the getters below, which read the
     * views live.
     */
    String expressId;
    String expressName;

    private void bindButtons() {

        bindExpressNameClick();

        if (confirmListener != null) {
            leftButton.setOnClickListener(confirmListener);
        }

        rightButton.setOnClickListener(new ConfirmClickListener(this));
    }

    private void bindExpressNameClick() {
        expressNameListener = new ExpressPickClickListener(this);
        expressNameView.setOnClickListener(expressNameListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ApplyEditExpressDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ApplyEditExpressDialog setCallback(OnConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reads the view directly, so it throws if called before onCreateDialog has found the views.
     */
    public String getExpressId() {
        return expressIdEdit.getText().toString();
    }

    public String getExpressName() {
        return expressNameView.getText().toString();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_apply_edit_express, null);

        leftButton = (TextView) view.findViewById(R.id.tv_btnLeft);
        rightButton = (TextView) view.findViewById(R.id.tv_btnRight);

        expressNameView = (TextView) view.findViewById(R.id.tv_expressName);
        expressIdEdit = (EditText) view.findViewById(R.id.et_expressId);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(view, params);
        // Listeners are bound only after the views exist; bindButtons dereferences all three
        // views.
        bindButtons();
        return dialog;
    }

    /**
     * Invoked after the snapshot fields have been updated, so an implementation can read
     * expressName and expressId.
     */
    public interface OnConfirmCallback {
        void onConfirm();
    }

}
