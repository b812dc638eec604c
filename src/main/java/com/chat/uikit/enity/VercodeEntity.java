/*
 * Plain holder for an invite status number and an invite code string.
 */
package com.chat.uikit.enity;

public class VercodeEntity {

    public int invite_status;
    public String invite_code;

}
