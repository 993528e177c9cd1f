/*
 * Handles a tap in the first-level kind list: shows the tapped label, reloads the second-level
 * kinds from the database and shows or hides the rows that depend on them. position indexes both
 * items and activity.kind1Options, so the two lists must be in the same order.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.belvabex.util.UiUtil;

import java.util.List;

class EditApplyKind1ItemClickListener implements AdapterView.OnItemClickListener {
  final EditApplyActivity activity;
  final List items;
  EditApplyKind1ItemClickListener(EditApplyActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.tvKind1.setText((CharSequence) items.get(position));
    PopupWindow popupWindow = UiUtil.getPopupWindow();
    // Second-level kinds are looked up by the chosen entry's catalogue, parsed as an int.
    activity.kind2Options = activity.getDbManager().listKinds(Integer.parseInt(activity.kind1Options.get(position).getCatalogue()));
    // Id 4 hides the second-level, size, height and weight rows; any other id preselects the first
    // second-level kind, so that list must not be empty.
    if (activity.kind1Options.get(position).getId().longValue() != 4L) {

      activity.tvKind2.setText(activity.kind2Options.get(0).getName());
      activity.tvKind2.setVisibility(View.VISIBLE);
      activity.rlSize.setVisibility(View.VISIBLE);
      activity.rlHeight.setVisibility(View.VISIBLE);
      activity.rlWeight.setVisibility(View.VISIBLE);
    } else {
      activity.tvKind2.setVisibility(View.GONE);
      activity.rlSize.setVisibility(View.GONE);
      activity.rlHeight.setVisibility(View.GONE);
      activity.rlWeight.setVisibility(View.GONE);
    }
    activity.tvSize.setText("");
    activity.updateCommitState();
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }
}
