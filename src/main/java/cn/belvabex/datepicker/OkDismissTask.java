/*
 * Passes the chosen date to the dialog's okListener as year, month and day joined by hyphens, with
 * no zero padding.
 */
package cn.belvabex.datepicker;

class OkDismissTask implements Runnable {
    final OkClickListener okClick;

    OkDismissTask(OkClickListener listener) {
        okClick = listener;
    }

    @Override
    public void run() {
        okClick.picker.okListener.onDateSelected(okClick.picker.selectedYear + "-"
                + okClick.picker.selectedMonth + "-" + okClick.picker.selectedDay);
    }
}
