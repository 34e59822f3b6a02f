/*
 * Adapts a DsBridge CompletionHandler to a Kotlin one-argument function: a service passes its
 * result string to invoke, which answers the page through DouYinWebInterface.completeWithResult.
 */
package com.quavafen.stepaward.business.web;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import wendu.dsbridge.CompletionHandler;

/**
 * Callback that answers the page with a result.
 */
public class ResultCallback implements Function1<String, Unit> {
    private final CompletionHandler<String> handler;

    public ResultCallback(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(String result) {
        return DouYinWebInterface.completeWithResult(handler, result);
    }
}
