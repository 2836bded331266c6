/*
 * Service project that implements Parcelable, so a whole project can be handed to another screen
 * in an Intent or Bundle. Price and length are whole numbers, and the project list appends the
 * units 元 and 分钟 to them.
 */
package com.raltaro.kangmeishangjiash.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务项目；partList 是部位的 label
 */
public class ProjectBean implements Parcelable {
    private String id;
    private String name;
    private String photo;
    private String category;
    private String desc;
    private int price;
    private int length;
    /**
     * Carried through the parcel as the int 1 or 0 and restored by comparing with 1.
     */
    private boolean show;
    private List<String> partList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public int getPrice() {
        return price;
    }

    public int getLength() {
        return length;
    }

    public boolean isShow() {
        return show;
    }

    public List<String> getPartList() {
        return partList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, photo, category, desc, price, length, show, partList) must
        // match the read order in createFromParcel. Change both sides together.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(category);
        dest.writeString(desc);
        dest.writeInt(price);
        dest.writeInt(length);
        dest.writeInt(show ? 1 : 0);
        // writeStringList accepts null, and createStringArrayList then returns null, so a missing
        // partList is still null after the round trip.
        dest.writeStringList(partList);
    }

    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            ProjectBean bean = new ProjectBean();
            bean.id = in.readString();
            bean.name = in.readString();
            bean.photo = in.readString();
            bean.category = in.readString();
            bean.desc = in.readString();
            bean.price = in.readInt();
            bean.length = in.readInt();
            bean.show = in.readInt() == 1;
            // createStringArrayList builds a new ArrayList whatever list type was written.
            bean.partList = in.createStringArrayList();
            return bean;
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}
