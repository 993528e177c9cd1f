/*
 * Handles a tap in the second-level kind list: puts the tapped item's text into tvKind2, closes
 * the shared popup from UiUtil if it is showing, and has updateCommitState recheck the form.
 */
package cn.belvabex.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.belvabex.util.UiUtil;

import java.util.List;

class EditApplyKind2ItemClickListener implements AdapterView.OnItemClickListener {
  final EditApplyActivity activity;
  final List items;
  EditApplyKind2ItemClickListener(EditApplyActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.tvKind2.setText((CharSequence) items.get(position));
    PopupWindow popupWindow = UiUtil.getPopupWindow();
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    activity.updateCommitState();
  }
}
