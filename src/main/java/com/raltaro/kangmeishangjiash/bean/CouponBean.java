/*
 * Read-only holder for one coupon. Amounts and counts are kept as strings and are not parsed. Only
 * name, total, discount, nums and date have getters.
 */
package com.raltaro.kangmeishangjiash.bean;

/**
 * One coupon of coupon/list.
 */
public class CouponBean {
    private String id;
    private String name;
    private String total;
    private String discount;
    private String nums;
    private String firstOrder;
    private String online;
    private String date;

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getDiscount() {
        return discount;
    }

    public String getNums() {
        return nums;
    }

    public String getDate() {
        return date;
    }
}
