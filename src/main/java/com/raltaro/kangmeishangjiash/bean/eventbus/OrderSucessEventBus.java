/*
 * Event object that carries only a success flag, set through its setter.
 */
package com.raltaro.kangmeishangjiash.bean.eventbus;

public class OrderSucessEventBus {
    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
