package cn.belvabex.fragment;

import cn.belvabex.listener.ApplyListener;

class ApplyListLoadListener implements ApplyListener {

    final ApplyListFragment fragment;

    ApplyListLoadListener(ApplyListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Refresh always restarts from page 0, while failure and load-more do nothing here.
     */
    @Override
    public void onRefresh() {
        fragment.requestList(0, 0);
    }
}
