/*
 * Event object carrying saved business hours: start and end time strings, the selected weekday
 * labels as one string, and a success flag. Each field has a setter and starts as null or false
 * until it is set.
 */
package com.raltaro.kangmeishangjiash.bean.eventbus;

/**
 * 营业时间保存后发出；weekStr 是选中日的 label
 */
public class SetHoursSucessEventBus {
    private String startTime;
    private String endTime;
    private String weekStr;
    private boolean sucess;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
