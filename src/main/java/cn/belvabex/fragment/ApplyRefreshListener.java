package cn.belvabex.fragment;

import cn.belvabex.listener.PicsListener;

class ApplyRefreshListener implements PicsListener {

    final ApplyFragment fragment;

    ApplyRefreshListener(ApplyFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Any change to the picture list rechecks whether the form can be committed.
     */
    @Override
    public void onPicsChanged() {
        fragment.updateCommitState();

    }
}
