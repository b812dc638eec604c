/*
 * Plain holder linking a transfer id and message id to a status code and label.
 */
package cn.telrenix.im.transfer.entity;

public class WKTransferExtra {
    public int status;
    public String transferId;
    public String messageId;
    public String transferStatusName;
}
