/*
 * Plain public-field holder for a uid, three money amounts, pay_pwd and a version number.
 */
package com.chat.uikit.enity;

public class WalletInfo {

    public String uid;
    public double remain_money;
    public double deduct_money;
    public double sum_money;
    public String pay_pwd;
    public int version;
}
