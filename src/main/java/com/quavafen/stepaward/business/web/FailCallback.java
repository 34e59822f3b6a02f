/*
 * Adapts a DsBridge CompletionHandler to a Kotlin no-argument function: when a service invokes it
 * on failure, it answers the page through DouYinWebInterface.completeWithFalse.
 */
package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import wendu.dsbridge.CompletionHandler;

/**
 * Callback that answers the page with the failure flag.
 */
public class FailCallback implements Function0<Unit> {
    private final CompletionHandler<String> handler;

    public FailCallback(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        return DouYinWebInterface.completeWithFalse(handler);
    }
}
