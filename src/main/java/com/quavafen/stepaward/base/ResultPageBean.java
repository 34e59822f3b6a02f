package com.quavafen.stepaward.base;

/**
 * Page the web page asks to open: its ARouter path.
 */
public class ResultPageBean {
    private String path;

    public String getPath() {
        return path;
    }
}
