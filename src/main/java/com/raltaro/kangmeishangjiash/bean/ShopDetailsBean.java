/*
 * Shop details that implement Parcelable, so they can pass between screens together with the
 * shop's technicians as a typed list. Opening and closing times are strings, while inAdvance and
 * the two order amounts are ints. weekdayList holds weekday labels rather than dictionary values.
 */
package com.raltaro.kangmeishangjiash.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 店铺详情；weekdayList 是营业日的 label
 */
public class ShopDetailsBean implements Parcelable {
    private String id;
    private String name;
    private String desc;
    private String logo;
    private String phone;
    private String startTime;
    private String endTime;
    private int inAdvance;
    private List<String> weekdayList;
    private int orderAllAmount;
    private int orderSuccessAmount;
    /**
     * Typed list, so that each technician is written and rebuilt through TechnicianBean's own
     * Parcelable methods.
     */
    private List<TechnicianBean> mechanicList;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getInAdvance() {
        return inAdvance;
    }

    public List<String> getWeekdayList() {
        return weekdayList;
    }

    public int getOrderAllAmount() {
        return orderAllAmount;
    }

    public int getOrderSuccessAmount() {
        return orderSuccessAmount;
    }

    public List<TechnicianBean> getMechanicList() {
        return mechanicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve fields are written in a fixed order that createFromParcel repeats: the seven
        // strings first, then inAdvance, the weekday labels, both order amounts and the
        // technicians. Adding a field means inserting it at the same position on both sides.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(logo);
        dest.writeString(phone);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(inAdvance);
        dest.writeStringList(weekdayList);
        dest.writeInt(orderAllAmount);
        dest.writeInt(orderSuccessAmount);
        // writeTypedList calls each TechnicianBean's writeToParcel, so the nested technicians
        // travel with all their fields as copies, not references.
        dest.writeTypedList(mechanicList);
    }

    public static final Creator<ShopDetailsBean> CREATOR = new Creator<ShopDetailsBean>() {
        @Override
        public ShopDetailsBean createFromParcel(Parcel in) {
            ShopDetailsBean bean = new ShopDetailsBean();
            bean.id = in.readString();
            bean.name = in.readString();
            bean.desc = in.readString();
            bean.logo = in.readString();
            bean.phone = in.readString();
            bean.startTime = in.readString();
            bean.endTime = in.readString();
            bean.inAdvance = in.readInt();
            bean.weekdayList = in.createStringArrayList();
            bean.orderAllAmount = in.readInt();
            bean.orderSuccessAmount = in.readInt();
            // TechnicianBean.CREATOR rebuilds each technician. A null list written earlier comes
            // back as null, not as an empty list.
            bean.mechanicList = in.createTypedArrayList(TechnicianBean.CREATOR);
            return bean;
        }

        @Override
        public ShopDetailsBean[] newArray(int size) {
            return new ShopDetailsBean[size];
        }
    };
}
