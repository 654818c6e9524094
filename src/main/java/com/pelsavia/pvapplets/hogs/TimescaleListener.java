package com.pelsavia.pvapplets.hogs;

import java.util.EventListener;

/**
 * Implementers are notified when an object perfoms an event
 * on the timescale.
 *
 */
public interface TimescaleListener extends EventListener
{
   /**
    * Sent repeatedly during a resize with the proposed width; changeComplete follows when it ends.
    */
   public void timescaleChanged(TimescaleEvent te);
  
   public void changeComplete(TimescaleEvent te);
  
   /**
    * Sent during a scroll drag with the pixel distance moved; dragComplete follows on release.
    */
   public void timescaleDragged(TimescaleEvent te);
   
   public void dragComplete(TimescaleEvent te);
}
