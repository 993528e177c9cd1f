/*
 * On each tap of the courier-name field, this creates a new options popup, loads every express
 * record from the app database, and fills the picker with their names. It then shows the popup
 * centred on the screen. The list and popup are stored on the owning dialog so
 * ExpressOptionSelectListener can map a selected index back to a name.
 */
package cn.belvabex.dialog;

import android.view.Gravity;
import android.view.View;

import cn.belvabex.App;
import cn.belvabex.database.Region;

import com.bigkoo.pickerview.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.List;

class ExpressPickClickListener implements View.OnClickListener {

    final ApplyEditExpressDialog owner;

    ExpressPickClickListener(ApplyEditExpressDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {

        owner.picker = new OptionsPopupWindow(owner.getActivity());
        owner.expressNames = new ArrayList<String>();
        List<Region> regions = App.getInstance().getDbManager().loadAllExpresses();
        // Starts at index 1, so the first record is never offered; 5 records give 4 names, and 0
        // or 1 records give an empty list.
        for (int i = 1; i < regions.size(); i++) {
            owner.expressNames.add(regions.get(i).getName());
        }
        //选项1
        owner.picker.setPicker(owner.expressNames);
        owner.picker.setOnoptionsSelectListener(new ExpressOptionSelectListener(this));
        // Anchored to the root view so the popup centres on the whole window rather than on the
        // tapped field.
        owner.picker.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);

    }
}
