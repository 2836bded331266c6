/*
 * Read-only statistics pair whose two rates are kept as strings rather than numbers.
 */
package com.raltaro.kangmeishangjiash.bean;

public class OrderStatisBean {
    private String starRate;
    private String repurchaseRate;

    public String getStarRate() {
        return starRate;
    }

    public String getRepurchaseRate() {
        return repurchaseRate;
    }
}
