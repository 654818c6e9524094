/*
 * Serializable record that pairs a timesheet notes string with a boolean marking the notes as
 * simulated.
 */
package com.pelsavia.pr.common.datarec;

public class DrTimesheetNotes implements com.pelsavia.pr.common.dataif.IDrTimesheetNotes, java.io.Serializable {
    private boolean simulatedNotes;
    private String tsNotes;
    public boolean getSimulatedNotes() { return simulatedNotes; }
    public String getTsNotes() { return tsNotes; }
}
