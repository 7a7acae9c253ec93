/*
 * Holds one saved address as read from the server. The flat int ids and the province, city and
 * town objects describe the same region: the ids are the numeric form, and the Region objects give
 * the names to display. Being Serializable lets it travel between screens in an Intent or Bundle.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

/** A delivery address: receiver, mobile, region (province, city, town with ids and names), detail and status (1 default). */
public class AddressinfoBean implements Serializable {
    private String id;
    private String receiver;
    private String mobile;
    private String address;
    private int status;
    private int provinceId;
    private int cityId;
    private int townId;
    /**
     * Region carries only a name; the matching number is in provinceId, cityId or townId.
     */
    private Region province;
    private Region city;
    private Region town;

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getTownId() {
        return townId;
    }

    public Region getProvince() {
        return province;
    }

    public Region getCity() {
        return city;
    }

    public Region getTown() {
        return town;
    }

    public static class Region implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
