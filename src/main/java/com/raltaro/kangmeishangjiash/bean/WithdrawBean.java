/*
 * Read-only pair of withdrawable and non-withdrawable amounts. Both are doubles, so they are
 * binary floating-point values.
 */
package com.raltaro.kangmeishangjiash.bean;

/**
 * valid 可提现，invalid 不可提现
 */
public class WithdrawBean {
    private double valid;
    private double invalid;

    public double getValid() {
        return valid;
    }

    public double getInvalid() {
        return invalid;
    }
}
