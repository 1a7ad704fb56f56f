/*
 * Holds a results list of place entries. Each entry has a name, a LocationBean of lat and lng
 * doubles, an address, and province, city and area Strings.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class BaiduAddress {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String name;
        /**
         * getLocation returns null when location was never set, so a caller must check it before
         * reading coordinates.
         */
        private LocationBean location;
        private String address;
        private String province;
        private String city;
        private String area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * lat and lng are primitives that default to 0.0, so an unset location reads as 0.0, 0.0
         * rather than null. This LocationBean is a separate type from
         * BaiduPoi.ResultBean.LocationBean, even though both hold the same two fields.
         */
        public static class LocationBean {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
