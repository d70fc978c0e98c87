package com.didi.sdk.business.api;

/** The business the app runs for: the signed-in account, whose type picks the texts (1 KF, others HH). */
public class BusinessContext {

    private static final BusinessContext INSTANCE = new BusinessContext();

    private volatile Account account;

    public static BusinessContext getInstance() {
        return INSTANCE;
    }

    public Account getAccount() {
        return account;
    }

    /** Set at sign-in; null once signed out. */
    public void setAccount(Account account) {
        this.account = account;
    }

    /** A signed-in account and its type. */
    public static class Account {
        private final int type;

        public Account(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
