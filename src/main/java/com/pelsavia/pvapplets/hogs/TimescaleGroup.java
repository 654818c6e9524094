/*
 * Immutable group title plus the offset, in time units, where that group ends.
 */
package com.pelsavia.pvapplets.hogs;

public class TimescaleGroup
{
   public final String m_title;
   
   /**
    * Fractions are allowed; multiplied by the time unit width, it gives the pixel x of the group's
    * tick.
    */
   public final float m_offset;
   
   public TimescaleGroup(String title, float offset)
   {
      m_title = title;
      m_offset = offset;
   }
}
