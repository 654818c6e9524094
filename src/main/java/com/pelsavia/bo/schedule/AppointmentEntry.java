package com.pelsavia.bo.schedule;

/**
 * One parsed row: data is the line with HTML escaped, subject also turns spaces into &nbsp;.
 */
class AppointmentEntry
{
  public String data;

  public String subject;

  public SlotSchedule schedule = new SlotSchedule();
}
