/*
 * A timesheet's notes text and a flag that the notes are simulated.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrTimesheetNotes {
    boolean getSimulatedNotes();
    String getTsNotes();
}
