/*
 * Pending regular and overtime hours for one work date, as nullable Doubles.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrRsrcHourDetail {
    java.util.Date getWorkDate();
    Double getPendingHours();
    Double getPendingOvertimeHours();
}
