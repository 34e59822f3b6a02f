package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Keeps the reward-video listener of the web page until the page is answered.
 */
public final class RewardVideo {
    public static final RewardVideo INSTANCE = new RewardVideo();

    private Function0<Unit> listener;

    /** keeps the listener that adVideo hands on */
    public void setListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    /** drops the listener once the page is answered */
    public void clearListener() {
        listener = null;
    }
}
