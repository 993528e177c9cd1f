/*
 * A loading dialog that shows a detail line of text. It is sized to 80% of the screen width and
 * cannot be cancelled by the user. The detail must be set with setDetail before the dialog is
 * created, because it is copied into the view only once.
 */
package cn.belvabex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.belvabex.R;
import cn.belvabex.util.UiUtil;

public class ProgressDialog extends DialogFragment {

    TextView detailView;
    String detail;
    private Dialog dialog;

    public ProgressDialog setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_progress, null);
        detailView = (TextView) view.findViewById(R.id.tv_loading_detail);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (UiUtil.getScreenWidth(getActivity()) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        // Back presses and touches outside do not dismiss it; the calling code must dismiss it
        // itself.
        dialog.setCancelable(false);

        // A null detail leaves the text view empty.
        detailView.setText(detail);

        return dialog;
    }

}
