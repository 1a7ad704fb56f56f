/*
 * A plain data holder for one personal-center payload: the outer class keeps top-level switches
 * and texts, and seven static nested classes (one with its own nested class) group related values
 * such as account figures, inviter details, fan counts, credit settings, card type, store settings
 * and a block of int switches. No method does more than read or write its one field, so nothing is
 * checked, converted or derived here and no call order is required. Callers fill an instance
 * through the setters and read it back through the getters, and each nested object stays null
 * until a setter supplies one.
 */
package com.quaviren.dldp.entity;

/**
 * Fields without an initializer start at the Java defaults: 0 for ints, false for the boolean, and
 * null for strings and nested beans. Only seven int flags set a starting value, and only show_gift
 * (2) and show_store_tips (1) differ from what Java would give anyway.
 */
public class PersonalCenterMsg {
    /**
     * These eight fields hold references to nested holders; the getters return the same objects,
     * so changing a returned bean also changes this message.
     */
    private MyAccountBean my_account;
    private InviteModuleBean invite_module;
    private FansModuleBean fans_module;
    private UserBean user;
    private CreditSettingBean credit_setting;
    private WxCardBean wx_card;
    private StoreConfigBean store_config;
    private WxappMemberContentBean wxapp_member_content;
    private String fx_name;
    private int fx_manage;
    private String app_share_url;
    /**
     * Uses the 1/2 convention, unlike show_team and the other 1/0 flags further down; an instance
     * never given a value holds 0, which is neither of the two codes.
     */
    private int is_need_auth;    // 是否需要需求授权？ 1.是 2.否
    private int is_confirm_pwd;
    private int point_store_id;
    private int open_card;
    /**
     * This is the only boolean switch in the outer class, so its getter follows the isX form
     * (isShow_entry) instead of getX.
     */
    private boolean show_entry;
    private int use_reservation;
    /**
     * open_type and display_distribution are strings although most neighbouring switches are ints,
     * so any check against them has to compare text.
     */
    private String open_type;
    private String display_distribution;
    /**
     * An explicit 0, which matches the Java default; together with the next field it only makes
     * the starting state visible.
     */
    private int hide_myaccount = 0;
    private int show_member_benfites = 0;
    private int is_gift;
    /**
     * One of the two initializers that differ from the Java default, so a freshly built instance
     * reports 2 here rather than 0.
     */
    private int show_gift = 2;  // 是否显示当前页面礼品功能？1是，2否，默认2
    private String invite_code;
    private int fx_store;
    private int use_tuan;
    private int is_platform_cash_open;
    /**
     * Uses the 1/0 convention, so the 1/2 checks used for is_need_auth or open_reward cannot be
     * reused for this flag.
     */
    private int show_functional_open = 0;  //是否显示会员：您已开通的功能？1是，0否，默认0
    /**
     * Follows the 1/2 convention, but has no initializer, so an unset instance holds 0.
     */
    private int open_reward; //是否显示广告？ 1.是 2.否
    private int show_team = 0;    //是否显示我的拼团管理？1.是 0.否  默认为0
    private int show_store_module = 0;    //是否显示店铺清单模块（团购，积分商城，预约到店）？ 1.是 0.否  默认为0
    /**
     * Starts at 1, so the tips setting reads as on until a setter writes 0.
     */
    private int show_store_tips = 1;  //  是否显示店铺清单模块下的温馨提示？ 1.是 0.否  默认为1

    private int open_community_group;   //是否开启社区团购模块？1是，2否
    /**
     * Holds a position code rather than an on/off value; nothing here ties it to
     * open_community_group, so callers must read both.
     */
    private int show_community_group;    //社区团购的显示位置？ 1:内容展示位置，2:金刚区位置

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getDisplay_distribution() {
        return display_distribution;
    }

    public void setDisplay_distribution(String display_distribution) {
        this.display_distribution = display_distribution;
    }

    public int getShow_store_tips() {
        return show_store_tips;
    }

    /**
     * Stores any int as given, with no range check, so values outside 1 and 0 pass through
     * unchanged.
     */
    public void setShow_store_tips(int show_store_tips) {
        this.show_store_tips = show_store_tips;
    }

    public int getShow_team() {
        return show_team;
    }

    public void setShow_team(int show_team) {
        this.show_team = show_team;
    }

    public int getShow_store_module() {
        return show_store_module;
    }

    public void setShow_store_module(int show_store_module) {
        this.show_store_module = show_store_module;
    }

    public int getShow_functional_open() {
        return show_functional_open;
    }

    public void setShow_functional_open(int show_functional_open) {
        this.show_functional_open = show_functional_open;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public void setOpen_reward(int open_reward) {
        this.open_reward = open_reward;
    }

    public int getIs_need_auth() {
        return is_need_auth;
    }

    /**
     * Accepts any int; nothing limits the stored value to the documented 1 or 2.
     */
    public void setIs_need_auth(int is_need_auth) {
        this.is_need_auth = is_need_auth;
    }

    public int getHide_myaccount() {
        return hide_myaccount;
    }

    public void setHide_myaccount(int hide_myaccount) {
        this.hide_myaccount = hide_myaccount;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getFx_manage() {
        return fx_manage;
    }

    public void setFx_manage(int fx_manage) {
        this.fx_manage = fx_manage;
    }

    /**
     * Returns null until setCredit_setting has been called with an object.
     */
    public CreditSettingBean getCredit_setting() {
        return credit_setting;
    }

    public void setCredit_setting(CreditSettingBean credit_setting) {
        this.credit_setting = credit_setting;
    }

    public int getFx_store() {
        return fx_store;
    }

    public void setFx_store(int fx_store) {
        this.fx_store = fx_store;
    }

    public int getUse_reservation() {
        return use_reservation;
    }

    public void setUse_reservation(int use_reservation) {
        this.use_reservation = use_reservation;
    }

    public int getUse_tuan() {
        return use_tuan;
    }

    public void setUse_tuan(int use_tuan) {
        this.use_tuan = use_tuan;
    }

    public int getOpen_card() {
        return open_card;
    }

    public void setOpen_card(int open_card) {
        this.open_card = open_card;
    }

    public WxappMemberContentBean getWxapp_member_content() {
        return wxapp_member_content;
    }

    /**
     * Keeps the passed reference itself, so later changes to that object show through this getter.
     */
    public void setWxapp_member_content(WxappMemberContentBean wxapp_member_content) {
        this.wxapp_member_content = wxapp_member_content;
    }

    public String getFx_name() {
        return fx_name;
    }

    public void setFx_name(String fx_name) {
        this.fx_name = fx_name;
    }

    public int getIs_gift() {
        return is_gift;
    }

    public void setIs_gift(int is_gift) {
        this.is_gift = is_gift;
    }

    public int getShow_gift() {
        return show_gift;
    }

    /**
     * Overwrites the starting value of 2; passing 0 does not restore that default.
     */
    public void setShow_gift(int show_gift) {
        this.show_gift = show_gift;
    }

    /**
     * Returns false until set, because the field has no initializer.
     */
    public boolean isShow_entry() {
        return show_entry;
    }

    public void setShow_entry(boolean show_entry) {
        this.show_entry = show_entry;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the given reference; passing null clears the field.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getPoint_store_id() {
        return point_store_id;
    }

    public void setPoint_store_id(int point_store_id) {
        this.point_store_id = point_store_id;
    }

    public int getIs_platform_cash_open() {
        return is_platform_cash_open;
    }

    public void setIs_platform_cash_open(int is_platform_cash_open) {
        this.is_platform_cash_open = is_platform_cash_open;
    }

    public int getIs_confirm_pwd() {
        return is_confirm_pwd;
    }

    public void setIs_confirm_pwd(int is_confirm_pwd) {
        this.is_confirm_pwd = is_confirm_pwd;
    }

    public WxCardBean getWx_card() {
        return wx_card;
    }

    public void setWx_card(WxCardBean wx_card) {
        this.wx_card = wx_card;
    }

    public StoreConfigBean getStore_config() {
        return store_config;
    }

    public void setStore_config(StoreConfigBean store_config) {
        this.store_config = store_config;
    }

    /**
     * Returns the stored MyAccountBean or null; callers must check before reading its members.
     */
    public MyAccountBean getMy_account() {
        return my_account;
    }

    public void setMy_account(MyAccountBean my_account) {
        this.my_account = my_account;
    }

    public FansModuleBean getFans_module() {
        return fans_module;
    }

    public void setFans_module(FansModuleBean fans_module) {
        this.fans_module = fans_module;
    }

    public InviteModuleBean getInvite_module() {
        return invite_module;
    }

    public void setInvite_module(InviteModuleBean invite_module) {
        this.invite_module = invite_module;
    }

    public int getShow_member_benfites() {
        return show_member_benfites;
    }

    public void setShow_member_benfites(int show_member_benfites) {
        this.show_member_benfites = show_member_benfites;
    }

    public String getApp_share_url() {
        return app_share_url;
    }

    public void setApp_share_url(String app_share_url) {
        this.app_share_url = app_share_url;
    }

    public int getOpen_community_group() {
        return open_community_group;
    }

    public void setOpen_community_group(int open_community_group) {
        this.open_community_group = open_community_group;
    }

    public int getShow_community_group() {
        return show_community_group;
    }

    /**
     * Any int is kept, not just the two position codes listed on the field.
     */
    public void setShow_community_group(int show_community_group) {
        this.show_community_group = show_community_group;
    }

    /**
     * balance, unbalance and store_income are held as strings, so any arithmetic on them needs
     * parsing first; is_show is an int switch whose codes this class does not fix.
     */
    public static class MyAccountBean {
        private String balance;
        private String unbalance;
        private String store_income;
        private int is_show;
        /**
         * A free text value kept alongside the figures; it is null until set.
         */
        private String msg;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getUnbalance() {
            return unbalance;
        }

        public void setUnbalance(String unbalance) {
            this.unbalance = unbalance;
        }

        public String getStore_income() {
            return store_income;
        }

        public void setStore_income(String store_income) {
            this.store_income = store_income;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Pairs an inviter record with an int show switch; the two are independent, so inviter can be
     * null while show_inviter is set, or the reverse.
     */
    public static class InviteModuleBean {
        private InviterBean inviter;
        private int show_inviter;

        public int getShow_inviter() {
            return show_inviter;
        }

        public void setShow_inviter(int show_inviter) {
            this.show_inviter = show_inviter;
        }

        public InviterBean getInviter() {
            return inviter;
        }

        public void setInviter(InviterBean inviter) {
            this.inviter = inviter;
        }

        /**
         * All three values are strings; reg_time is kept as text with no format enforced here.
         */
        public static class InviterBean {
            private String nickname;
            private String avatar;
            private String reg_time;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }
        }
    }

    /**
     * The three counts are strings rather than numbers, so comparing or summing them requires
     * conversion by the caller.
     */
    public static class FansModuleBean {
        private String fans_num;
        private String today_fans_num;
        private String yesterday_fans_num;

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getToday_fans_num() {
            return today_fans_num;
        }

        public void setToday_fans_num(String today_fans_num) {
            this.today_fans_num = today_fans_num;
        }

        public String getYesterday_fans_num() {
            return yesterday_fans_num;
        }

        public void setYesterday_fans_num(String yesterday_fans_num) {
            this.yesterday_fans_num = yesterday_fans_num;
        }
    }

    /**
     * platform_credit_open is an int switch, while the name and car_support are plain strings.
     */
    public static class CreditSettingBean {
        private int platform_credit_open;
        private String platform_credit_name;
        private String car_support;

        public int getPlatform_credit_open() {
            return platform_credit_open;
        }

        public void setPlatform_credit_open(int platform_credit_open) {
            this.platform_credit_open = platform_credit_open;
        }

        public String getPlatform_credit_name() {
            return platform_credit_name;
        }

        public void setPlatform_credit_name(String platform_credit_name) {
            this.platform_credit_name = platform_credit_name;
        }

        public String getCar_support() {
            return car_support;
        }

        public void setCar_support(String car_support) {
            this.car_support = car_support;
        }
    }

    /**
     * Holds a single int that stays 0 until set; this class gives no meaning to its values.
     */
    public static class WxCardBean {
        private int card_type;

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }
    }

    /**
     * The three live_code fields are texts; open_ucenter_show is an int, while open_drp_pulverize
     * and applet_fx_button are strings, so each must be compared in its own type.
     */
    public static class StoreConfigBean {
        private String live_code_logo;
        private String live_code_title;
        private String live_code_description;
        private int open_ucenter_show;
        private String open_drp_pulverize;
        private String applet_fx_button;

        public String getLive_code_logo() {
            return live_code_logo;
        }

        public void setLive_code_logo(String live_code_logo) {
            this.live_code_logo = live_code_logo;
        }

        public String getLive_code_title() {
            return live_code_title;
        }

        public void setLive_code_title(String live_code_title) {
            this.live_code_title = live_code_title;
        }

        public String getLive_code_description() {
            return live_code_description;
        }

        public void setLive_code_description(String live_code_description) {
            this.live_code_description = live_code_description;
        }

        public int getOpen_ucenter_show() {
            return open_ucenter_show;
        }

        public void setOpen_ucenter_show(int open_ucenter_show) {
            this.open_ucenter_show = open_ucenter_show;
        }

        public String getOpen_drp_pulverize() {
            return open_drp_pulverize;
        }

        public void setOpen_drp_pulverize(String open_drp_pulverize) {
            this.open_drp_pulverize = open_drp_pulverize;
        }

        public String getApplet_fx_button() {
            return applet_fx_button;
        }

        public void setApplet_fx_button(String applet_fx_button) {
            this.applet_fx_button = applet_fx_button;
        }
    }

    /**
     * Eleven int fields with no initializers, so each reads 0 until its setter runs; this class
     * assigns no meaning to any value.
     */
    public static class WxappMemberContentBean {
        private int gouwuche;
        private int liquan;
        private int wodeshoucang;
        private int wodeshouhou;
        private int huiyuanka;
        private int lianxikefu;
        private int shouhuodizhi;
        private int wodeyuyue;
        private int tuiguangbendian;
        private int wodepintuan;
        private int daiyanguanli;

        public int getGouwuche() {
            return gouwuche;
        }

        public void setGouwuche(int gouwuche) {
            this.gouwuche = gouwuche;
        }

        public int getLiquan() {
            return liquan;
        }

        public void setLiquan(int liquan) {
            this.liquan = liquan;
        }

        public int getWodeshoucang() {
            return wodeshoucang;
        }

        public void setWodeshoucang(int wodeshoucang) {
            this.wodeshoucang = wodeshoucang;
        }

        public int getWodeshouhou() {
            return wodeshouhou;
        }

        public void setWodeshouhou(int wodeshouhou) {
            this.wodeshouhou = wodeshouhou;
        }

        public int getHuiyuanka() {
            return huiyuanka;
        }

        public void setHuiyuanka(int huiyuanka) {
            this.huiyuanka = huiyuanka;
        }

        public int getLianxikefu() {
            return lianxikefu;
        }

        public void setLianxikefu(int lianxikefu) {
            this.lianxikefu = lianxikefu;
        }

        public int getShouhuodizhi() {
            return shouhuodizhi;
        }

        public void setShouhuodizhi(int shouhuodizhi) {
            this.shouhuodizhi = shouhuodizhi;
        }

        public int getWodeyuyue() {
            return wodeyuyue;
        }

        public void setWodeyuyue(int wodeyuyue) {
            this.wodeyuyue = wodeyuyue;
        }

        public int getTuiguangbendian() {
            return tuiguangbendian;
        }

        public void setTuiguangbendian(int tuiguangbendian) {
            this.tuiguangbendian = tuiguangbendian;
        }

        public int getWodepintuan() {
            return wodepintuan;
        }

        public void setWodepintuan(int wodepintuan) {
            this.wodepintuan = wodepintuan;
        }

        public int getDaiyanguanli() {
            return daiyanguanli;
        }

        public void setDaiyanguanli(int daiyanguanli) {
            this.daiyanguanli = daiyanguanli;
        }
    }
}
