/*
 * Pairs a balance String with a list of BalanceDetail entries. Both are held by reference and stay
 * null until set, and nothing checks the balance against the entries.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class BalanceDetailResponse implements Serializable {
    private String balance;
    private List<BalanceDetail> logs;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<BalanceDetail> getLogs() {
        return logs;
    }

    public void setLogs(List<BalanceDetail> logs) {
        this.logs = logs;
    }
}
