package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import wendu.dsbridge.CompletionHandler;

/**
 * Reward-video callback: answers the page once the video is done.
 */
public class o0Oo0Oo0 implements Function0<Unit> {
    private final CompletionHandler<String> handler;

    public o0Oo0Oo0(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        return DouYinWebInterface.completeVideo(handler);
    }
}
