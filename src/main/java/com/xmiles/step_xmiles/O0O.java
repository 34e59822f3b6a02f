package com.xmiles.step_xmiles;

/**
 * The app's hidden-string accessor. The hidden texts are not part of this project: it decodes
 * nothing and returns its argument unchanged.
 */
public final class O0O {
    public static String oooOoOO(String hidden) {
        return hidden;
    }
}
