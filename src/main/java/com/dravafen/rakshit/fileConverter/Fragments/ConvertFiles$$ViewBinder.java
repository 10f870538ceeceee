package com.dravafen.rakshit.fileConverter.Fragments;

import butterknife.Unbinder;
import butterknife.a.c;
import butterknife.a.g;

/**
 * Creates the InnerUnbinder that fills the fragment's RecyclerView field.
 */
public class ConvertFiles$$ViewBinder<T extends ConvertFiles> implements g<T> {
    @Override
    public Unbinder bind(c finder, T files, Object source) {
        return new ConvertFiles$$ViewBinder$InnerUnbinder<>(files, finder, source);
    }
}
