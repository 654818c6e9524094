/*
 * Serializable implementation of IDrTaskRange holding a start and an end Date by reference, with
 * no ordering between them enforced.
 */
package com.pelsavia.pr.common.datarec;

import java.util.Date;

public class DrTaskRange implements com.pelsavia.pr.common.dataif.IDrTaskRange, java.io.Serializable {
    private Date start;
    private Date end;
    public Date getStart() { return start; }
    public void setStart(Date v) { start = v; }
    public Date getEnd() { return end; }
    public void setEnd(Date v) { end = v; }
}
