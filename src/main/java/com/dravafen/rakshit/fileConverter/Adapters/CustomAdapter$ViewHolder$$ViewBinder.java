/*
 * Generated ButterKnife binder for CustomAdapter.ViewHolder: bind looks up the card's name, image
 * and description views in the given source and stores them in the holder, and unbind later sets
 * those fields to null.
 */
package com.dravafen.rakshit.fileConverter.Adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravafen.rakshit.fileconverter.R;

public class CustomAdapter$ViewHolder$$ViewBinder<T extends CustomAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CustomAdapter.ViewHolder> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {

            this.target = target;

            target.card_name = finder.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
            // The image view's id is card_image while the holder field is card_picture; the string
            // only names the field when reporting a missing view.
            target.card_picture = finder.findRequiredViewAsType(source, R.id.card_image, "field 'card_picture'", ImageView.class);
            target.card_desc = finder.findRequiredViewAsType(source, R.id.card_desc, "field 'card_desc'", TextView.class);
        }

        public void unbind() {

            T target = this.target;
            // A second unbind finds target already null and throws, so each unbinder can be
            // cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.card_name = null;
            target.card_picture = null;
            target.card_desc = null;

            this.target = null;
        }
    }
}
