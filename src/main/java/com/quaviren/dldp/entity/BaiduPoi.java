/*
 * Holds one result made of a center location as lng and lat, an address split into province, city
 * and district, a sematic_description String, and a list of pois. Each poi has a name, an addr and
 * a PointBean whose x and y carry its coordinates. The nested types are plain holders, and nothing
 * here converts between the two coordinate shapes.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class BaiduPoi {

    /**
     * result is null until set, so getResult().getLocation() throws NullPointerException on an
     * object whose result was never filled.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * This location uses named lng and lat fields, while each poi uses x and y. To compare a
         * poi with this center, pair point.x with lng and point.y with lat.
         */
        private LocationBean location;
        private AddressComponentBean addressComponent;
        private String sematic_description;
        /**
         * pois is null until set. A caller taking the first poi must check for null and for size()
         * == 0 before calling get(0).
         */
        private List<PoisBean> pois;

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }

        public String getSematic_description() {
            return sematic_description;
        }

        public void setSematic_description(String sematic_description) {
            this.sematic_description = sematic_description;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public void setPois(List<PoisBean> pois) {
            this.pois = pois;
        }

        /**
         * Both doubles default to 0.0, so an unset location cannot be told apart from a real point
         * at 0.0, 0.0.
         */
        public static class LocationBean {

            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }

        /**
         * The three parts are independent Strings. Joining them for display, as in province + city
         * + district, is left to the caller, and a null part prints as "null".
         */
        public static class AddressComponentBean {

            private String province;
            private String city;
            private String district;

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

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }
        }

        public static class PoisBean {

            private String name;
            private String addr;
            private PointBean point;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public PointBean getPoint() {
                return point;
            }

            public void setPoint(PointBean point) {
                this.point = point;
            }

            /**
             * x and y default to 0.0 like the other coordinate holders. Reading a poi's longitude
             * means calling getPoint().getX() after checking that getPoint() is not null.
             */
            public static class PointBean {

                // longitude
                private double x;
                // latitude
                private double y;

                public double getX() {
                    return x;
                }

                public void setX(double x) {
                    this.x = x;
                }

                public double getY() {
                    return y;
                }

                public void setY(double y) {
                    this.y = y;
                }
            }
        }
    }
}
