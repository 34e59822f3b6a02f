package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.o0O000o;

/**
 * Keeps the reward-video listener of the web page until the page is answered.
 */
public final class o0OOoOO {
    public static final o0OOoOO oooOoOO = new o0OOoOO();

    private Function0<o0O000o> listener;

    /** keeps the listener that adVideo hands on */
    public void oooOoo0O(Function0<o0O000o> listener) {
        this.listener = listener;
    }

    /** drops the listener once the page is answered */
    public void oooOoOO() {
        listener = null;
    }
}
