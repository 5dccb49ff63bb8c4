/*
 * Request holder for phone-code calls: ChangePhonePresenter fills id, old phone, new phone and
 * code to change a number, or phone, sign name and template code to request a code. Any field left
 * unset stays null.
 */
package com.melbemex.ikit.start.model;

public class GetCodeBean {
    private String id;
    private String oldPhone;
    private String phone;
    private String verificationCode;
    private String signName;
    private String templateCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
