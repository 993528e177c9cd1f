/*
 * Applies a first-level kind picked from the popup list: it shows the name, loads that kind's
 * second-level kinds from the database, shows or hides the dependent rows, then rechecks commit
 * state and closes the popup.
 */
package cn.belvabex.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.belvabex.util.UiUtil;

import java.util.List;

class KindOneItemClickListener implements AdapterView.OnItemClickListener {

    final ApplyFragment fragment;
    final List kind1Names;

    KindOneItemClickListener(ApplyFragment fragment, List kind1Names){
        this.fragment = fragment;
        this.kind1Names = kind1Names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes both kind1Names and fragment.kind1List, so the two lists must be in
        // the same order.
        fragment.tvKind1.setText((CharSequence) kind1Names.get(position));
        PopupWindow popupWindow = UiUtil.getPopupWindow();
        // The catalogue string is parsed as an int to look up the children; a non-numeric value
        // throws NumberFormatException.
        fragment.kind2List = fragment.getDbManager().listKinds(Integer.parseInt(fragment.kind1List.get(position).getCatalogue()));
        if (fragment.kind1List.get(position).getId() != 4L){
            // Preselects the first second-level kind, so for these kinds kind2List must not be
            // empty.
            fragment.tvKind2.setText(fragment.kind2List.get(0).getName());
            fragment.tvKind2.setVisibility(View.VISIBLE);
            fragment.rlSize.setVisibility(View.VISIBLE);
            fragment.rlHeight.setVisibility(View.VISIBLE);
            fragment.rlWeight.setVisibility(View.VISIBLE);
        } else {
            // For the kind with id 4, the second-level, size, height and weight rows are hidden
            // and the height and weight values are cleared.
            fragment.tvKind2.setVisibility(View.GONE);
            fragment.rlSize.setVisibility(View.GONE);
            fragment.rlHeight.setVisibility(View.GONE);
            fragment.rlWeight.setVisibility(View.GONE);
            fragment.tvHeight.setText("");
            fragment.tvWeight.setText("");
        }
        // Size is cleared in both branches, so a new size must be picked after any kind change.
        fragment.tvSize.setText("");
        fragment.updateCommitState();
        popupWindow.dismiss();

    }
}
