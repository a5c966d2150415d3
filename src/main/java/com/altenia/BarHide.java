/*
 * Four-constant enum with no fields or methods; values differ only by identity and ordinal.
 */
package com.altenia;

/**
 * hide enum
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
