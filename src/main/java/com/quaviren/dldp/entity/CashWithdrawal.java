/*
 * Wraps a store record that carries a balance, a withdrawal presentation text, min and max
 * checkout limits, a get_profit_type switch and an open_yiyun_withdrawal flag, all as Strings.
 */
package com.quaviren.dldp.entity;

public class CashWithdrawal {

    private StoreBean store;

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public static class StoreBean {

        /**
         * balance is text, so checking a requested amount against it, or against the limits below,
         * needs each value parsed first.
         */
        private String balance;
        private String withdrawal_presentation;
        /**
         * max and min are set independently, and nothing here checks that min does not exceed max.
         */
        private String drp_profit_checkout_max;
        private String drp_profit_checkout_min;
        // which withdrawal buttons show: "1" normal, "2" self-service, "3" both
        private String get_profit_type;
        private String open_yiyun_withdrawal;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWithdrawal_presentation() {
            return withdrawal_presentation;
        }

        public void setWithdrawal_presentation(String withdrawal_presentation) {
            this.withdrawal_presentation = withdrawal_presentation;
        }

        public String getDrp_profit_checkout_max() {
            return drp_profit_checkout_max;
        }

        public void setDrp_profit_checkout_max(String drp_profit_checkout_max) {
            this.drp_profit_checkout_max = drp_profit_checkout_max;
        }

        public String getDrp_profit_checkout_min() {
            return drp_profit_checkout_min;
        }

        public void setDrp_profit_checkout_min(String drp_profit_checkout_min) {
            this.drp_profit_checkout_min = drp_profit_checkout_min;
        }

        public String getGet_profit_type() {
            return get_profit_type;
        }

        public void setGet_profit_type(String get_profit_type) {
            this.get_profit_type = get_profit_type;
        }

        public String getOpen_yiyun_withdrawal() {
            return open_yiyun_withdrawal;
        }

        public void setOpen_yiyun_withdrawal(String open_yiyun_withdrawal) {
            this.open_yiyun_withdrawal = open_yiyun_withdrawal;
        }
    }
}
