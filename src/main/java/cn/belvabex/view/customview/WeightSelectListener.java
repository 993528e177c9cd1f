/*
 * Writes the picked weight label into both the text and the tag of the filter's weight row;
 * confirm later rewrites the open-ended bands.
 */
package cn.belvabex.view.customview;

class WeightSelectListener implements  OptionsPicker.OnOptionsSelectListener {
    final FilterPopupWindow filter;

    WeightSelectListener(FilterPopupWindow filter)
    {
        this.filter = filter;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        filter.weightInput.setText(filter.options.get(options1));
        filter.weightInput.setTag(filter.options.get(options1));
    }
}
