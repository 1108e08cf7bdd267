/*
 * Abstract comparator base whose compare contract requires both arguments to be non-null.
 */
package com.solmero.cyapp.baselib.utils.explorer.collator;

import androidx.annotation.NonNull;

import java.util.Comparator;

public abstract class Ordering<T> implements Comparator<T> {
    @Override
    public abstract int compare(@NonNull T first, @NonNull T second);
}
