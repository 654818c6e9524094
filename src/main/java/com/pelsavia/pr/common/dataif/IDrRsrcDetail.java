/*
 * Read-only resource record; every getter returns a wrapper type, so each value may be null when
 * unset.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrRsrcDetail {
    Integer getRsrcId();
    Integer getRoleId();
    Integer getXferCompleteDayCnt();
    Integer getXferNotstartDayCnt();
    String getEmailAddr();
    String getOfficePhone();
    String getRsrcName();
    String getRsrcShortName();
    Boolean getOtFlag();
    Boolean getTimesheetFlag();
}
