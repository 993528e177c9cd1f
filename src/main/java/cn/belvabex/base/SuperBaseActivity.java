/*
 * Keeps at most one alert dialog and one progress dialog, each held in a field while it is shown.
 * Each show method first dismisses the dialog it tracks and then adds a new fragment with
 * commitAllowingStateLoss. A call made after state is saved therefore does not throw, but the
 * dialog may be lost if the activity is recreated. Both show methods do nothing while the activity
 * is finishing, and the dismiss methods clear their field so the next show starts fresh.
 */
package cn.belvabex.base;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.belvabex.R;
import cn.belvabex.dialog.BaseDialog;
import cn.belvabex.dialog.ProgressDialog;

public class SuperBaseActivity extends ActionBarActivity {
    private BaseDialog baseDialog;
    private ProgressDialog progressDialog;

    public void showAlertDialog(String title, String detail, String positiveText, View.OnClickListener positiveClickListener, String negativeText, View.OnClickListener negativeClickListener, int negativeBackground) {
        if (!this.isFinishing()) {
            // Any open alert is dropped first, so two alerts never stack.
            this.dismissAlertDialog();
            this.baseDialog = new BaseDialog();
            this.baseDialog.setTitle(title);
            // A null or empty detail leaves the dialog's message unset.
            if (!TextUtils.isEmpty(detail)) {
                this.baseDialog.setMessage(detail);
            }

            this.baseDialog.setPositiveButton(positiveText, positiveClickListener);
            this.baseDialog.setNegativeButton(negativeText, negativeClickListener);
            this.baseDialog.setSecondDividerWidth(R.dimen.big_margin);
            // Zero or a negative value keeps the dialog's default negative background.
            if (negativeBackground > 0) {
                this.baseDialog.setNegativeBackground(negativeBackground);
            }

            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(this.baseDialog, null);
            transaction.commitAllowingStateLoss();
        }
    }


    public void showProgressDialog(String detail) {
        if (!this.isFinishing()) {
            this.dismissProgressDialog();
            this.progressDialog = new ProgressDialog();
            this.progressDialog.setDetail(detail);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(this.progressDialog, null);
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Changes the text in place when a progress dialog is tracked; otherwise adds a new one,
     * without the isFinishing check that showProgressDialog makes.
     */
    public void updateProgressDialog(String detail) {
        if (this.progressDialog != null) {
            this.progressDialog.setDetail(detail);
        } else {
            this.progressDialog = new ProgressDialog();
            this.progressDialog.setDetail(detail);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(this.progressDialog, null);
            transaction.commitAllowingStateLoss();
        }

    }

    public void dismissProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismissAllowingStateLoss();
            // Nulled so a later updateProgressDialog adds a new dialog instead of editing one that
            // was dismissed.
            this.progressDialog = null;
        }

    }

    public void dismissAlertDialog() {
        if (this.baseDialog != null) {
            this.baseDialog.dismissAllowingStateLoss();
            this.baseDialog = null;
        }

    }
}
