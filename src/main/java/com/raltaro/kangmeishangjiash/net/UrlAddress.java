/*
 * Holds every server address the app uses as a string constant. The version check and the h5 pages
 * are complete addresses built from URL. The POST paths carry no host and are passed as they are
 * to HttpUtils.post, as BlockPuzzleDialog does with CAPTCHA_GET and CAPTCHA_CHECK.
 */
package com.raltaro.kangmeishangjiash.net;

/**
 * Addresses of the merchant server. POST paths are relative to URL.
 */
public class UrlAddress {

    /**
     * Ends with a slash, so each page constant below adds its path with no leading slash. Changing
     * this value moves all five of those complete addresses at once.
     */
    public static final String URL = "http://localhost:8686/";

    public static final String VERSIONLATEST = URL + "version/latest";
    public static final String SHANGHUXIEYI = URL + "h5/merchant.html";
    public static final String BAOZHANGTIZI = URL + "h5/guarantee.html";
    public static final String FUWUXIEYI = URL + "h5/service.html";
    public static final String YINSIZHENGCE = URL + "h5/privacy.html";

    /**
     * These carry no leading slash and no host. Renaming one also changes the request the screens
     * and the tests in IncomeTest and LoginTest send.
     */
    public static final String MERCHANT_LOGIN = "merchant/login";
    public static final String MERCHANT_DETAILS = "merchant/details";
    public static final String MERCHANT_SAVE = "merchant/save";
    public static final String MERCHANT_OPENTIME = "merchant/openTime";
    public static final String ORDER_STATIS = "order/statis";
    public static final String ORDER_LIST = "order/list";
    public static final String DICT_LIST = "dict/list";
    public static final String FILE_UPLOAD = "file/upload";
    public static final String PROJECT_LIST = "project/list";
    public static final String PROJECT_SAVE = "project/save";
    public static final String TECHNICIAN_LIST = "technician/list";
    public static final String TECHNICIAN_DETAIL = "technician/detail";
    public static final String TECHNICIAN_UPDATE = "technician/update";
    public static final String AREA_TREE = "area/tree";
    public static final String PAY_INFO = "pay/info";
    public static final String PAY_WITHDRAW = "pay/withdraw";
    public static final String ACCOUNT_LIST = "account/list";
    public static final String CAPTCHA_GET = "captcha/get";
    public static final String CAPTCHA_CHECK = "captcha/check";
    public static final String SMS_SEND = "sms/send";
    public static final String ACCOUNT_SAVE = "account/save";
    public static final String COUPON_LIST = "coupon/list";
    public static final String COUPON_SAVE = "coupon/save";
}
