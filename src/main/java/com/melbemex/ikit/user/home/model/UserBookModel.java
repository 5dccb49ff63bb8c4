/*
 * Mutable, Serializable record describing one certificate entry: three certificate path strings,
 * its time and type, plus company, device, inspection unit and a start number. Every field is a
 * String and every accessor simply stores or returns it, so no parsing, formatting or null
 * handling happens here; unset fields read as null.
 */
package com.melbemex.ikit.user.home.model;

import java.io.Serializable;

public class UserBookModel implements Serializable {

    /**
     * certificateDownloadPath :
     * certificatePath :
     * certificatePreviewPath :
     * certificateTime :
     * certificateType :
     * companyName :
     * deviceName :
     * inspectionUnit :
     * startNumber
     */

    private String certificateDownloadPath;
    /**
     * The three path fields are independent; setting one does not fill the others, so callers
     * needing a download, stored or preview path must read the matching field.
     */
    private String certificatePath;
    private String certificatePreviewPath;
    /**
     * Kept as raw text; any date parsing or formatting is left to the caller.
     */
    private String certificateTime;
    private String certificateType;
    private String companyName;
    private String deviceName;
    private String inspectionUnit;
    /**
     * Text rather than a number, so leading zeros or non-digit characters are kept exactly as
     * received.
     */
    private String startNumber;

    public String getCertificateDownloadPath() {
        return certificateDownloadPath;
    }

    public String getCertificatePath() {
        return certificatePath;
    }

    public String getCertificatePreviewPath() {
        return certificatePreviewPath;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getInspectionUnit() {
        return inspectionUnit;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public void setCertificateDownloadPath(String certificateDownloadPath) {
        this.certificateDownloadPath = certificateDownloadPath;
    }

    public void setCertificatePath(String certificatePath) {
        this.certificatePath = certificatePath;
    }

    public void setCertificatePreviewPath(String certificatePreviewPath) {
        this.certificatePreviewPath = certificatePreviewPath;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setInspectionUnit(String inspectionUnit) {
        this.inspectionUnit = inspectionUnit;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }
}
