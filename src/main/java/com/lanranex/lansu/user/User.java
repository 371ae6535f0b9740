/*
 * Holds the current user's profile and carries it between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two sequences must always change together. Unparcelling
 * through CREATOR builds a PersonUser from the Parcel. clone relies on Object.clone, which copies
 * each field as it is.
 */
package com.lanranex.lansu.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前用户. 字段的声明顺序就是 TransiformUtils.buildListPersonalMessage 反射读取的顺序
 * (显示时倒过来); 未设置的资料为 null 或 "-1".
 */
public class User implements Parcelable, Cloneable {

    /**
     * This class has no getters or setters for id and level; they are only moved through the
     * Parcel.
     */
    private long id;
    private int level;
    private String mobile;
    private boolean isSignIn;
    private String signature;
    private String address;
    private String company;
    private String profession;
    private String birth;
    /**
     * A boxed Integer, so an unset age can stay null; for the same reason it goes through
     * writeValue/readValue rather than writeInt/readInt.
     */
    private Integer age;
    private String gender;
    private String nickName;

    public User() {
    }

    /**
     * Every read must match the type and position of the write in writeToParcel; one mismatch
     * shifts every later field.
     */
    protected User(Parcel in) {
        id = in.readLong();
        level = in.readInt();
        mobile = in.readString();
        // The boolean travels as one byte: the 1 or 0 written for isSignIn, so any nonzero byte
        // means signed in.
        isSignIn = in.readByte() != 0;
        signature = in.readString();
        address = in.readString();
        company = in.readString();
        profession = in.readString();
        birth = in.readString();
        // readValue restores either null or the boxed number written by writeValue, so the unset
        // state of age survives the round trip.
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        gender = in.readString();
        nickName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(level);
        dest.writeString(mobile);
        dest.writeByte((byte) (isSignIn ? 1 : 0));
        dest.writeString(signature);
        dest.writeString(address);
        dest.writeString(company);
        dest.writeString(profession);
        dest.writeString(birth);
        dest.writeValue(age);
        dest.writeString(gender);
        dest.writeString(nickName);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // 应用里的用户都是 PersonUser, TransiformUtils 读取的是它父类(User)的字段
            return new PersonUser(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Because User implements Cloneable, super.clone does not throw here.
        return super.clone();
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
