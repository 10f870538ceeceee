package com.dravafen.rakshit.fileConverter.Fragments;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravafen.rakshit.fileconverter.R;

/**
 * Binds mRecycleView from R.id.my_recycler_view. unbind clears the field and throws if called a
 * second time.
 */
public class ConvertFiles$$ViewBinder$InnerUnbinder<T extends ConvertFiles> implements Unbinder {

    protected T target;

    protected ConvertFiles$$ViewBinder$InnerUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mRecycleView = finder.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecycleView = null;
        this.target = null;
    }
}
