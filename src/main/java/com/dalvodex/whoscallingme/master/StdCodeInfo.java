/*
 * Carries one STD code record's code, city, state and country strings through plain getters and
 * setters; StdCodeSearchListener reads getCityName from the records a lookup returns. It also
 * holds two static lists shared by the whole process.
 */
package com.dalvodex.whoscallingme.master;

import java.util.ArrayList;

public class StdCodeInfo {
       /**
        * These lists are static, so every caller sees the same list. The setters swap in the
        * passed reference rather than copying its contents.
        */
       public static ArrayList promotedApps = new ArrayList();
       public static ArrayList listTwo = new ArrayList();

    public static ArrayList getPromotedApps() {
        return promotedApps;
    }

    public static void setPromotedApps(ArrayList promotedApps) {
        StdCodeInfo.promotedApps = promotedApps;
    }

    public static ArrayList getListTwo() {
        return listTwo;
    }

    public static void setListTwo(ArrayList listTwo) {
        StdCodeInfo.listTwo = listTwo;
    }

    String stdCode="";
       String cityName = "",countryName ="" ,stateName = "" ;


    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStdCode() {
        return stdCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

}
