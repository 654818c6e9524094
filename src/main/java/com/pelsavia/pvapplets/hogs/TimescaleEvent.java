package com.pelsavia.pvapplets.hogs;

import java.util.EventObject;

import javax.swing.JPanel;

/**
 * Represents an event occurrence on the timescale
 * 
 *
 */
public class TimescaleEvent extends EventObject
{
   private static final long serialVersionUID = 2004509976028303184L;
   
   /** The event value **/
   protected int m_iValue;
   
   //----------------------------------------------------------------------------
   // TimescaleEvent
   //----------------------------------------------------------------------------
   /**
    * Standard Constructor
    * 
    * @param source The source generating the event
    * @param iValue The associated value to store
    */
   public TimescaleEvent(JPanel source, int iValue)
   {
      super(source);
      // The value is a time unit width in pixels for resize events and a horizontal pixel distance
      // for drag events.
      m_iValue = iValue;
   }
   
   /**
    * Finds the event value stored
    * 
    * 
    * @return int The value stored with the event
    */
   public int getValue() {return m_iValue;}
}
