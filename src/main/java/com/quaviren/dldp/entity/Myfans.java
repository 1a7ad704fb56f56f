/*
 * Holds one page of fans: three counters as strings (today_num, month_num, count), a next_page
 * flag and a list of FansListBean entries. Each entry has avatar, user_type, nickname and add_time
 * strings and an int fans_num.
 */
package com.quaviren.dldp.entity;

import java.util.List;

public class Myfans {

    /**
     * These counters are Strings, so they need parsing before arithmetic, and parsing may fail on
     * non-numeric text.
     */
    private String today_num;
    private String month_num;
    private String count;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean next_page;
    private List<FansListBean> fans_list;

    public String getToday_num() {
        return today_num;
    }

    public void setToday_num(String today_num) {
        this.today_num = today_num;
    }

    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<FansListBean> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<FansListBean> fans_list) {
        this.fans_list = fans_list;
    }

    /**
     * Within an entry fans_num is an int that defaults to 0, while the outer counters are strings,
     * so the two kinds can't be added or compared without converting.
     */
    public static class FansListBean {

        private String avatar;
        private String user_type;
        private String nickname;
        /**
         * add_time is kept as raw text; no date parsing happens here.
         */
        private String add_time;
        private int fans_num;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }
    }
}
