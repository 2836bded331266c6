/*
 * Dictionary entry that implements Parcelable, so lists of entries can be passed between screens
 * together with their selection state.
 */
package com.raltaro.kangmeishangjiash.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字典项；selectFlag 只在界面上用来标记选中
 */
public class DictListByTypeBean implements Parcelable {
    private String label;
    private String value;
    /**
     * Not part of the dictionary data itself. setSelectFlag changes it, and the grid adapter
     * styles the cell from it.
     */
    private boolean selectFlag;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        // The flag travels as an int, 1 for true and 0 for false, and is read back by comparing it
        // with 1.
        dest.writeInt(selectFlag ? 1 : 0);
    }

    public static final Creator<DictListByTypeBean> CREATOR = new Creator<DictListByTypeBean>() {
        @Override
        public DictListByTypeBean createFromParcel(Parcel in) {
            // Fields are read in exactly the order writeToParcel writes them: label, value, flag.
            // Changing one side alone would shift the values.
            DictListByTypeBean bean = new DictListByTypeBean();
            bean.label = in.readString();
            bean.value = in.readString();
            bean.selectFlag = in.readInt() == 1;
            return bean;
        }

        @Override
        public DictListByTypeBean[] newArray(int size) {
            return new DictListByTypeBean[size];
        }
    };
}
