package com.dravafen.rakshit.fileConverter.Adapters;

import butterknife.Unbinder;
import butterknife.a.c;
import butterknife.a.g;

/**
 * Each bind creates one InnerUnbinder, which fills the holder's fields.
 */
public class CustomAdapter$ViewHolder$$ViewBinder<T extends CustomAdapter$ViewHolder> implements g<T> {
    @Override
    public Unbinder bind(c finder, T target, Object source) {
        return new CustomAdapter$ViewHolder$$ViewBinder$InnerUnbinder<>(target, finder, source);
    }
}
