package com.vivo.ad.model;

/** Stand-in for vivo's ad SDK (not the SDK): the error of a native ad load. */
public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", msg=" + msg + "}";
    }
}
