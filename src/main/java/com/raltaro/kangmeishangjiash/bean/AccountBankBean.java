/*
 * Read-only holder for one withdrawal account. The fields are private and have neither setters nor
 * a constructor, so they can only be filled reflectively, for example by a JSON parser.
 */
package com.raltaro.kangmeishangjiash.bean;

/**
 * 提现账户，type 1 支付宝，2 银行卡
 */
public class AccountBankBean {
    private String id;
    private int type;
    private String name;
    private String account;
    private String province;
    private String city;
    private String bank;
    private String branchBank;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBank() {
        return bank;
    }

    public String getBranchBank() {
        return branchBank;
    }
}
