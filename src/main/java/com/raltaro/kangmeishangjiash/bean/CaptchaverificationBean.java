package com.raltaro.kangmeishangjiash.bean;

public class CaptchaverificationBean {
    private String captchaVerification;

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }
}
