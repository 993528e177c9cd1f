package cn.belvabex.fragment;

import cn.belvabex.listener.ApplyListener;

class ApplyListLoadListener implements ApplyListener {

    final ApplyListFragment fragment;

    ApplyListLoadListener(ApplyListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onServerError() {

    }

    @Override
    public void onError() {

    }

    /**
     * A data change always reloads from page 0, while errors do nothing here.
     */
    @Override
    public void onDataChanged() {
        fragment.requestList(0, 0);
    }
}
