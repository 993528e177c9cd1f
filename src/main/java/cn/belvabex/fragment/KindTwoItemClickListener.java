/*
 * Shows the second-level kind picked at the clicked position and closes the popup window obtained
 * from UiUtil.
 */
package cn.belvabex.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.belvabex.util.UiUtil;

import java.util.List;

class KindTwoItemClickListener implements AdapterView.OnItemClickListener{
    final ApplyFragment fragment;
    final List kind2Names;

    KindTwoItemClickListener(ApplyFragment fragment, List kind2Names){
        this.fragment = fragment;
        this.kind2Names = kind2Names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the first-level handler, this does not call updateCommitState or change
        // fragment.kind2List.
        fragment.tvKind2.setText((CharSequence) kind2Names.get(position));
        UiUtil.getPopupWindow().dismiss();

    }
}
