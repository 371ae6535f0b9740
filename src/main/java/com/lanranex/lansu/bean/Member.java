/*
 * Carries the member profile as parsed; area is the only field that can be replaced afterwards.
 */
package com.lanranex.lansu.bean;

/**
 * Member profile of getUpdateMemberInfo.jhtml. username is the name shown as nickname; birthDay
 * is "yyyy-MM-dd".
 */
public class Member {

    private String mobile;
    private String username;
    private Area area;
    private String company;
    /**
     * age is an Integer, so it is null when not set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer age;
    private String gender;
    /**
     * Example value: "1990-05-01"; parse it with the "yyyy-MM-dd" pattern.
     */
    private String birthDay;
    private String profession;
    private String signature;

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getCompany() {
        return company;
    }

    public Integer getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getProfession() {
        return profession;
    }

    public String getSignature() {
        return signature;
    }
}
