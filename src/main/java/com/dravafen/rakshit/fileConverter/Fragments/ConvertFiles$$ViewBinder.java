package com.dravafen.rakshit.fileConverter.Fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the InnerUnbinder that fills the fragment's RecyclerView field.
 */
public class ConvertFiles$$ViewBinder<T extends ConvertFiles> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T files, Object source) {
        return new ConvertFiles$$ViewBinder$InnerUnbinder<>(files, finder, source);
    }
}
