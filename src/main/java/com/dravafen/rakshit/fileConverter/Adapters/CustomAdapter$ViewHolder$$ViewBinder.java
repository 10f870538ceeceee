package com.dravafen.rakshit.fileConverter.Adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Each bind creates one InnerUnbinder, which fills the holder's fields.
 */
public class CustomAdapter$ViewHolder$$ViewBinder<T extends CustomAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CustomAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(target, finder, source);
    }
}
