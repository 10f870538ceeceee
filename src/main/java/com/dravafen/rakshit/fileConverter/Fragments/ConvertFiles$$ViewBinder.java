/*
 * Generated ButterKnife binder for ConvertFiles that stores the recycler view found under
 * my_recycler_view in mRecycleView, and clears it again on unbind.
 */
package com.dravafen.rakshit.fileConverter.Fragments;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravafen.rakshit.fileconverter.R;

public class ConvertFiles$$ViewBinder<T extends ConvertFiles> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConvertFiles> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The lookup requires the view, so the fragment layout must contain my_recycler_view.
            target.mRecycleView = finder.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
        }

        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mRecycleView = null;
            this.target = null;
        }
    }
}
