/*
 * Shows the picked kind name and stores its id as the tag, found by looking the name up again
 * through the database manager, so kind names must be unique for the id to match.
 */
package cn.belvabex.view.customview;

import cn.belvabex.App;

class KindSelectListener implements  OptionsPicker.OnOptionsSelectListener {
    final FilterPopupWindow filter;

    KindSelectListener(FilterPopupWindow filter)

    {
        this.filter = filter;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        filter.kindInput.setText(filter.options.get(options1));
        filter.kindInput.setTag(App.getInstance().getDbManager().findKind(filter.options.get(options1).toString()).getId().intValue());
    }
}
