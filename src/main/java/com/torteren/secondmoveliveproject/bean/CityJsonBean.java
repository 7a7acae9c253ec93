/*
 * Nests the region answer three levels deep: provinces hold cities, and cities hold areas. code
 * and msg report the outcome. A picker walks data.list, then getCitiesList, then getAreaList. Any
 * of these lists is null when the JSON leaves it out, so check each level before reading it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The province, city and area lists of the region answer (Gson names are the field names). */
public class CityJsonBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Public with no getter, unlike the other ids, which are private and read through
             * getters.
             */
            public String provinceid;
            private String province;
            private List<CitiesListBean> citiesList;

            public String getProvince() {
                return province;
            }

            public List<CitiesListBean> getCitiesList() {
                return citiesList;
            }

            public static class CitiesListBean {
                /**
                 * City and area ids are strings, so equal ids must be compared with equals rather
                 * than ==.
                 */
                private String cityid;
                private String city;
                private List<AreaListBean> areaList;

                public String getCityid() {
                    return cityid;
                }

                public String getCity() {
                    return city;
                }

                public List<AreaListBean> getAreaList() {
                    return areaList;
                }

                public static class AreaListBean {
                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
