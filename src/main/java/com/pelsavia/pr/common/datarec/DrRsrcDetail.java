/*
 * Serializable implementation of IDrRsrcDetail holding a resource's ids, two transfer day counts,
 * contact strings, names and two flags. It can be built empty and filled through setters, or built
 * from any IDrRsrcDetail, which copies every field in one step.
 */
package com.pelsavia.pr.common.datarec;

public class DrRsrcDetail implements com.pelsavia.pr.common.dataif.IDrRsrcDetail, java.io.Serializable {
    private Integer rsrcId;
    private Integer roleId;
    /**
     * The two day counts are Integer, so null stays distinct from 0.
     */
    private Integer xferCompleteDayCnt;
    private Integer xferNotstartDayCnt;
    private String emailAddr;
    private String officePhone;
    private String rsrcName;
    private String rsrcShortName;
    private Boolean otFlag;
    private Boolean timesheetFlag;
    public DrRsrcDetail() {}
    /**
     * Reads each of the ten getters of d once and stores the result in the matching field; a null
     * d throws NullPointerException on the first call, and the String, Integer and Boolean objects
     * are shared with the source rather than cloned, which is harmless because those types are
     * immutable.
     */
    public DrRsrcDetail(com.pelsavia.pr.common.dataif.IDrRsrcDetail d) {
        rsrcId = d.getRsrcId(); roleId = d.getRoleId(); xferCompleteDayCnt = d.getXferCompleteDayCnt();
        xferNotstartDayCnt = d.getXferNotstartDayCnt(); emailAddr = d.getEmailAddr(); officePhone = d.getOfficePhone();
        rsrcName = d.getRsrcName(); rsrcShortName = d.getRsrcShortName(); otFlag = d.getOtFlag(); timesheetFlag = d.getTimesheetFlag();
    }
    public Integer getRsrcId() { return rsrcId; }
    public void setRsrcId(Integer v) { rsrcId = v; }
    public Integer getRoleId() { return roleId; }
    public void setRoleId(Integer v) { roleId = v; }
    public Integer getXferCompleteDayCnt() { return xferCompleteDayCnt; }
    public void setXferCompleteDayCnt(Integer v) { xferCompleteDayCnt = v; }
    public Integer getXferNotstartDayCnt() { return xferNotstartDayCnt; }
    public void setXferNotstartDayCnt(Integer v) { xferNotstartDayCnt = v; }
    public String getEmailAddr() { return emailAddr; }
    public void setEmailAddr(String v) { emailAddr = v; }
    public String getOfficePhone() { return officePhone; }
    public void setOfficePhone(String v) { officePhone = v; }
    public String getRsrcName() { return rsrcName; }
    public void setRsrcName(String v) { rsrcName = v; }
    public String getRsrcShortName() { return rsrcShortName; }
    public void setRsrcShortName(String v) { rsrcShortName = v; }
    public Boolean getOtFlag() { return otFlag; }
    public void setOtFlag(Boolean v) { otFlag = v; }
    public Boolean getTimesheetFlag() { return timesheetFlag; }
    public void setTimesheetFlag(Boolean v) { timesheetFlag = v; }
}
