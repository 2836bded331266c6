/*
 * Holds the token, merchant id and mobile from a login response. The fields are read-only and
 * filled reflectively.
 */
package com.raltaro.kangmeishangjiash.bean;

/**
 * merchant/login 的返回
 */
public class LoginBean {
    private String token;
    private String merchantId;
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMobile() {
        return mobile;
    }
}
