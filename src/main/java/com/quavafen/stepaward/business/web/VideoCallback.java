package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import wendu.dsbridge.CompletionHandler;

/**
 * Reward-video callback: answers the page once the video is done.
 */
public class VideoCallback implements Function0<Unit> {
    private final CompletionHandler<String> handler;

    public VideoCallback(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        return DouYinWebInterface.completeVideo(handler);
    }
}
