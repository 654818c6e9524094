/*
 * Declares access to a data date and a show-details action; setDataDate reports success as a
 * boolean.
 */
package com.pelsavia.pvapplets.gantt;

import java.util.Date;

public interface GanttDomain
{
    public Date getDataDate();
    public boolean setDataDate(Date date);
    void showDetails();
}
