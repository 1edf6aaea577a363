package com.vr9.cv62.tvl.bean;

/**
 * Holds one banner page's image resource id, read and set through src.
 */
public class TwentyOneBanner {
    public int src;

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
