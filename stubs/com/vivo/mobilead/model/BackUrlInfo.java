package com.vivo.mobilead.model;

/** Stand-in for vivo's ad SDK (not the SDK): where an ad's landing page sends the user back to. */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
