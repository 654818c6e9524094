/*
 * Bundles what the timesheet client needs at start: the app preferences, the current resource's
 * detail, the user's hour conversion and a list of document status codes. Setters fill these
 * values and getters read them back.
 */
package com.pelsavia.pr.common.to;

import com.pelsavia.pr.common.datarec.DrAppPrefer;
import com.pelsavia.pr.common.datarec.DrRsrcDetail;
import com.pelsavia.pr.common.datarec.DrUserHourConversion;
import java.util.List;

/** Values the timesheet client needs at start. */
public class InitParameters implements java.io.Serializable {
    private DrAppPrefer appPrefer;
    private DrRsrcDetail currentRsrcDetail;
    private DrUserHourConversion userHourConversion;
    /**
     * A raw List, so its element type is not checked at compile time and readers must cast each
     * element.
     */
    private List documentStatusCodes;
    public DrAppPrefer getAppPrefer() { return appPrefer; }
    public void setAppPrefer(DrAppPrefer v) { appPrefer = v; }
    public DrRsrcDetail getCurrentRsrcDetail() { return currentRsrcDetail; }
    public void setCurrentRsrcDetail(DrRsrcDetail v) { currentRsrcDetail = v; }
    public DrUserHourConversion getUserHourConversion() { return userHourConversion; }
    public void setUserHourConversion(DrUserHourConversion v) { userHourConversion = v; }
    public List getDocumentStatusCodes() { return documentStatusCodes; }
    public void setDocumentStatusCodes(List v) { documentStatusCodes = v; }
}
