package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function0;
import kotlin.o0O000o;
import wendu.dsbridge.CompletionHandler;

/**
 * Callback that answers the page with the failure flag.
 */
public class oOooo0oO implements Function0<o0O000o> {
    private final CompletionHandler<String> handler;

    public oOooo0oO(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public o0O000o invoke() {
        return DouYinWebInterface.completeWithFalse(handler);
    }
}
