/*
 * Declares an empty public class with no fields or methods.
 */
package com.solmero.cyapp.baselib.utils.damp;

public class SpringEffect {
}
