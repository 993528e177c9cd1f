/*
 * Shows the picked price label and stores the range as the tag: the last character is dropped, so
 * "100-200元" becomes "100-200", and the open top band becomes "400-".
 */
package cn.belvabex.view.customview;

class PriceSelectListener implements  OptionsPicker.OnOptionsSelectListener {
    final FilterPopupWindow filter;

    PriceSelectListener(FilterPopupWindow filter)
    {
        this.filter = filter;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        filter.priceInput.setText(filter.options.get(options1));
        if (filter.options.get(options1).equals("400以上")) {
            filter.priceInput.setTag("400-");
        } else {
            filter.priceInput.setTag(filter.options.get(options1).substring(0,filter.options.get(options1).length() - 1));
        }
    }
}
