package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Keeps the reward-video listener of the web page until the page is answered.
 */
public final class o0OOoOO {
    public static final o0OOoOO oooOoOO = new o0OOoOO();

    private Function0<Unit> listener;

    /** keeps the listener that adVideo hands on */
    public void oooOoo0O(Function0<Unit> listener) {
        this.listener = listener;
    }

    /** drops the listener once the page is answered */
    public void oooOoOO() {
        listener = null;
    }
}
