/*
 * Writes the picked height label into both the text and the tag of the filter's height row;
 * confirm later rewrites the open-ended labels.
 */
package cn.belvabex.view.customview;

class HeightSelectListener implements  OptionsPicker.OnOptionsSelectListener {
    final FilterPopupWindow filter;

    HeightSelectListener(FilterPopupWindow filter)
    {
        this.filter = filter;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        filter.heightInput.setText(filter.options.get(options1));
        filter.heightInput.setTag(filter.options.get(options1));
    }
}
