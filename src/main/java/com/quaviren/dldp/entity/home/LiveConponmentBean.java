/*
 * Wraps a single ContentBean that holds display settings and a list of ArrChannelBean entries, all
 * as Strings. Flags such as showGoods, showLike, showWatch and isShowColose are text rather than
 * booleans, so callers compare their string values, and a null flag differs from an empty one.
 * Nothing here parses, defaults or validates any value.
 */
package com.quaviren.dldp.entity.home;

import java.util.List;

public class LiveConponmentBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String rowType;
        /**
         * Because showGoods is a String, Boolean.parseBoolean("1") returns false while
         * Boolean.parseBoolean("true") returns true, so any test must match the exact text the
         * value is set to.
         */
        private String showGoods;
        private String showLike;
        private String showWatch;
        private String isShowColose;
        /**
         * arrChannel keeps the list reference as passed, so its order is whatever the setter
         * received, and no sorting by sort_type happens here.
         */
        private List<ArrChannelBean> arrChannel;

        public String getRowType() {
            return rowType;
        }

        public void setRowType(String rowType) {
            this.rowType = rowType;
        }

        public String getShowGoods() {
            return showGoods;
        }

        public void setShowGoods(String showGoods) {
            this.showGoods = showGoods;
        }

        public String getShowLike() {
            return showLike;
        }

        public void setShowLike(String showLike) {
            this.showLike = showLike;
        }

        public String getShowWatch() {
            return showWatch;
        }

        public void setShowWatch(String showWatch) {
            this.showWatch = showWatch;
        }

        public String getIsShowColose() {
            return isShowColose;
        }

        public void setIsShowColose(String isShowColose) {
            this.isShowColose = isShowColose;
        }

        public List<ArrChannelBean> getArrChannel() {
            return arrChannel;
        }

        public void setArrChannel(List<ArrChannelBean> arrChannel) {
            this.arrChannel = arrChannel;
        }

        public static class ArrChannelBean {

            private String channel;
            private String channel_name;
            private String tagid;
            /**
             * is_checked is a separate String on each channel, and nothing here limits how many
             * entries hold a checked value, so several or none may.
             */
            private String is_checked;
            private String sort_type;

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getTagid() {
                return tagid;
            }

            public void setTagid(String tagid) {
                this.tagid = tagid;
            }

            public String getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(String is_checked) {
                this.is_checked = is_checked;
            }

            public String getSort_type() {
                return sort_type;
            }

            public void setSort_type(String sort_type) {
                this.sort_type = sort_type;
            }
        }
    }
}
