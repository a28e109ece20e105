/*
 * Four money amounts: money, income, income_yesterday and balance_withdraw, each a string to parse
 * before arithmetic.
 */
package com.example.juxianapp.network.bean;

public class WalletData {
    private String money;
    private String income;
    private String income_yesterday;
    private String balance_withdraw;

    public String getMoney() { return money; }
    public String getIncome() { return income; }
    public String getIncome_yesterday() { return income_yesterday; }
    public String getBalance_withdraw() { return balance_withdraw; }
}
