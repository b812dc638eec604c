/*
 * Plain data holder for one transfer's details with snake_case public fields, matching keys such
 * as transfer_status and transfer_name that WKTransferContent.decodeMsg reads; the amount is a
 * double.
 */
package cn.telrenix.im.transfer.entity;

public class WKTransferDetail {
    //        转账金额
    public double send_money;
    //        生成时间
    public String created_at;
    //        更新时间
    public String updated_at;
    //        转账显示名称
    public String transfer_show_name;
    //        转账备注
    public String describe;
    //        收款人uid
    public String receive_uid;
    //        转账标题
    public String transfer_title;
    //        转账状态
    public int transfer_status;
    //        转账消息类型
    public String transfer_message_type;
    //        转账状态展示名称
    public String transfer_status_name;
    //        转账名称
    public String transfer_name;
}
