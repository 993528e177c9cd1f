/*
 * Forwards a click to the fragment's clickOther handler; Butterknife's DebouncingOnClickListener
 * calls doClick and drops clicks that follow too closely.
 */
package cn.belvabex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherClickListener extends DebouncingOnClickListener {
    final ClassifyFragment$$ViewBinder binder;
    final ClassifyFragment fragment;

    OtherClickListener(ClassifyFragment$$ViewBinder binder, ClassifyFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickOther(view);
    }
}
