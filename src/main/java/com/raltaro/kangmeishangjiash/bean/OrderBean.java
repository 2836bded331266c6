/*
 * Read-only order record holding an id and the three text fields that the order row shows. Status
 * is a string, not a numeric code.
 */
package com.raltaro.kangmeishangjiash.bean;

/**
 * order/list 的一条订单
 */
public class OrderBean {
    private String id;
    private String projectName;
    private String customer;
    private String status;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCustomer() {
        return customer;
    }

    public String getStatus() {
        return status;
    }
}
