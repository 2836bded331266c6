/*
 * Technician profile that implements Parcelable and is parceled either alone or inside
 * ShopDetailsBean's mechanic list. It carries the introduction, an album of image paths, the area
 * name and two certificates. Each certificate is a path string plus an int status using the codes
 * in the class comment.
 */
package com.raltaro.kangmeishangjiash.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 技师；证件状态 0 未认证，1 审核中，2 已认证，3 未通过
 */
public class TechnicianBean implements Parcelable {
    private String id;
    private String nickname;
    private String introduction;
    private ArrayList<String> albumList;
    private String areaName;
    private String healthCard;
    /**
     * Expected to be one of the four codes in the class comment. Nothing in this class checks the
     * range, and workingCardStatus follows the same rule.
     */
    private int healthCardStatus;
    private String workingCard;
    private int workingCardStatus;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ArrayList<String> getAlbumList() {
        return albumList;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public int getHealthCardStatus() {
        return healthCardStatus;
    }

    public String getWorkingCard() {
        return workingCard;
    }

    public int getWorkingCardStatus() {
        return workingCardStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, nickname, introduction, album, area, healthCard, its status,
        // workingCard and its status. createFromParcel reads in exactly this sequence, so the two
        // methods must change together.
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(introduction);
        dest.writeStringList(albumList);
        dest.writeString(areaName);
        dest.writeString(healthCard);
        dest.writeInt(healthCardStatus);
        dest.writeString(workingCard);
        dest.writeInt(workingCardStatus);
    }

    public static final Creator<TechnicianBean> CREATOR = new Creator<TechnicianBean>() {
        @Override
        public TechnicianBean createFromParcel(Parcel in) {
            TechnicianBean bean = new TechnicianBean();
            bean.id = in.readString();
            bean.nickname = in.readString();
            bean.introduction = in.readString();
            // A null album written by writeStringList comes back as null rather than as an empty
            // list.
            bean.albumList = in.createStringArrayList();
            bean.areaName = in.readString();
            bean.healthCard = in.readString();
            bean.healthCardStatus = in.readInt();
            bean.workingCard = in.readString();
            bean.workingCardStatus = in.readInt();
            return bean;
        }

        @Override
        public TechnicianBean[] newArray(int size) {
            return new TechnicianBean[size];
        }
    };
}
