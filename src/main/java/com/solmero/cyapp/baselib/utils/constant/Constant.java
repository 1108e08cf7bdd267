package com.solmero.cyapp.baselib.utils.constant;

/**
 * Shared constants of the base library; SPreference implements it. No constant is in use.
 */
public interface Constant {
}
