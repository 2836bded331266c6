/*
 * Event object that carries a success flag plus a tag for the changed item and its new content.
 * tag and content have setters only.
 */
package com.raltaro.kangmeishangjiash.bean.eventbus;

/**
 * 技师资料修改后发出；tag 标明改了哪一项，content 是新值
 */
public class UpdateInfoSuccessEventBus {
    private boolean sucess;
    /**
     * A free-form string; this class defines no set of allowed tags.
     */
    private String tag;
    private String content;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
