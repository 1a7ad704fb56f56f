package com.quaviren.dldp.entity;

import java.util.List;

/**
 * Carries one page of account history: two record lists, summary amounts and a next_page flag.
 * Each amount is text, so nothing is summed or checked here.
 */
public class DrawlCashList {

    /**
     * pending_entry, expend_money and unbalance are text values set directly. This class does not
     * derive any of them from another or from the record lists.
     */
    private String pending_entry;
    private String expend_money;
    /**
     * A primitive boolean, so it reads false until set, and an instance that was never filled in
     * reports no next page.
     */
    private boolean next_page;
    /**
     * Both lists are null until their setters run and are stored by reference, so null and an
     * empty list are distinct states here.
     */
    private List<FinancialRecordListBean> financial_record_list;
    private List<StoreWithdrawalListBean> store_withdrawal_list;
    private String unbalance;

    public String getPending_entry() {
        return pending_entry;
    }

    public void setPending_entry(String pending_entry) {
        this.pending_entry = pending_entry;
    }

    public String getExpend_money() {
        return expend_money;
    }

    public void setExpend_money(String expend_money) {
        this.expend_money = expend_money;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<FinancialRecordListBean> getFinancial_record_list() {
        return financial_record_list;
    }

    public void setFinancial_record_list(List<FinancialRecordListBean> financial_record_list) {
        this.financial_record_list = financial_record_list;
    }

    public List<StoreWithdrawalListBean> getStore_withdrawal_list() {
        return store_withdrawal_list;
    }

    public void setStore_withdrawal_list(List<StoreWithdrawalListBean> store_withdrawal_list) {
        this.store_withdrawal_list = store_withdrawal_list;
    }

    public String getUnbalance() {
        return unbalance;
    }

    public void setUnbalance(String unbalance) {
        this.unbalance = unbalance;
    }

    /**
     * Static nested record line with avatar, title, order_no, add_time and profit, all text.
     * profit is not parsed, so its sign and format are exactly as received.
     */
    public static class FinancialRecordListBean {

        private String avatar;
        private String title;
        private String order_no;
        private String add_time;
        private String profit;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }

    /**
     * Static nested withdrawal line with time, amount, status_txt, avatar and trade_no, all text.
     * status_txt is a plain String, and nothing in this class branches on its value.
     */
    public static class StoreWithdrawalListBean {

        private String time;
        /**
         * Stays text, so adding withdrawals such as "50.00" and "20.00" to get 70.00 needs each
         * one parsed first, and a null entry fails at that point.
         */
        private String amount;
        private String status_txt;
        private String avatar;
        private String trade_no;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}
