/*
 * Receives the scheduling dialog's requests: run a schedule with the chosen settings, or open
 * options.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import java.util.Date;
import java.util.EventListener;

public interface ScheduleListener extends EventListener
{
    public void schedule(Date dataDate, boolean showLog, boolean forceReschedule);
    public void showOptions();
}
