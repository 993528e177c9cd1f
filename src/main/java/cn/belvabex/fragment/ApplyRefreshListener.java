/*
 * Rechecks whether the apply form can be committed each time a picture is deleted from it.
 */
package cn.belvabex.fragment;

import cn.belvabex.listener.ApplyPicsListener;

class ApplyRefreshListener implements ApplyPicsListener {

    final ApplyFragment fragment;

    ApplyRefreshListener(ApplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDelete() {
        fragment.updateCommitState();

    }
}
