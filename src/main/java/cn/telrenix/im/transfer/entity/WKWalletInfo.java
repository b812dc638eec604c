/*
 * Plain holder of one user's wallet figures and pay password field; money amounts are doubles.
 */
package cn.telrenix.im.transfer.entity;

public class WKWalletInfo {
    public String uid;
    //    抵扣金额
    public double deduct_money;
    public int version;
    //    支付密码
    public String pay_pwd;
    //    总金额
    public double sum_money;
    //    剩余金额
    public double remain_money;
}
