/*
 * Shows a full-width popup with three wheels for year, month and day, and reports the chosen date
 * as one string. The constructor inflates the layout, configures the popup, loads the lists and
 * binds them to the wheels, in that order, because setupViews reads the lists filled by loadData.
 * The wheel listeners in this package write selectedYear, selectedMonth and selectedDay back into
 * this object, and the month and year listeners may replace days. OkClickListener later reads
 * those three fields to build the string passed to okListener.
 */
package cn.belvabex.datepicker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.belvabex.R;
import cn.belvabex.view.pickerview.LoopView;

import java.util.Calendar;
import java.util.List;

public class DatePickerDialog {

	private Context context;
	/**
	 * These fields are package-private so that the listener classes can read and replace them
	 * directly.
	 */
	PopupWindow popupWindow;
	private View contentView;
	List<String> years;
	List<String> months;
	List<String> days;
	String selectedYear, selectedMonth, selectedDay;
	OnDateSelectedListener okListener;

	public DatePickerDialog(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.picker_birth, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setupPopup();
		loadData();
		setupViews();
	}

	private void setupPopup() {
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	private void loadData() {
		years = DateUtils.getYears();
		months = DateUtils.getMonths();
		// The day wheel starts with 31 entries because the month wheel starts on month "1", which
		// has 31 days.
		days = DateUtils.getDaysIn31DayMonth();
	}

	private void setupViews() {
		Button btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
		Button btnOK = (Button) contentView.findViewById(R.id.btnOK);
		LoopView loopView1 = (LoopView) contentView.findViewById(R.id.loopView1);
		LoopView loopView2 = (LoopView) contentView.findViewById(R.id.loopView2);
		final LoopView loopView3 = (LoopView) contentView.findViewById(R.id.loopView3);

		// Index 0 of the ascending years list holds the current year minus 99, so 1990 sits at
		// 1990 - (current - 99), which is the 99 - (current - 1990) used below.
		loopView1.setList(years);
		loopView1.setNotLoop();
		// preselect the year 1990
		loopView1.setCurrentItem(99 - (Calendar.getInstance().get(Calendar.YEAR) - 1990));

		loopView2.setList(months);
		loopView2.setNotLoop();
		loopView2.setCurrentItem(0);

		loopView3.setList(days);
		loopView3.setNotLoop();
		loopView3.setCurrentItem(0);

		// The year and month listeners get the day wheel so they can swap its list when the month
		// length changes.
		loopView1.setListener(new YearChangeListener(this, loopView3));

		loopView2.setListener(new MonthChangeListener(this, loopView3));

		loopView3.setListener(new DayChangeListener(this));

		btnCancel.setOnClickListener(new CancelClickListener(this));

		btnOK.setOnClickListener(new OkClickListener(this));
	}

	public void show(View anchor) {
		// The popup is placed at the bottom of the anchor's window, raised 100 pixels from the
		// edge.
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 100);
	}

	/**
	 * This must be set before OK is pressed, because the delayed task calls it without a null
	 * check.
	 */
	public void setOnClickOkListener(OnDateSelectedListener listener) {
		okListener = listener;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	public interface OnDateSelectedListener {
		public void onDateSelected(String sDate);
	}
}
