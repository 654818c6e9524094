package com.pelsavia.infr.srvcs;

import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.queue.QProxyObject;

import java.util.HashMap;
import java.util.Map;

/** 
  * Coalesce service. A request to the service is placed into a named pen
  * and handed to the pen's current batch.
  */

public class  CoalesceService 
{   
  /**
   * One service per client name, shared across callers; entries are never removed.
   */
  private static Map<String, CoalesceService> registry =
      new HashMap<String, CoalesceService>();

  private PenCoalescer coalescer;
  
  private CoalesceService(String name)
  {
    coalescer = new PenCoalescer(this); 
  }

  /**
    *  Get an instance of a coalesce service for the specified client. 
    */
  public static CoalesceService getInstance(String name)
  {
    CoalesceService result = null;
    
    // The whole lookup and insert holds the registry lock, so two callers with the same new name
    // get the same instance.
    synchronized (registry)
    {
      result = registry.get(name);
      if (result == null)
      {
        result = new CoalesceService(name);
        registry.put(name, result);
      }
    }
    
    return result;
  }

  /**
    *  Register pen. Called by clients that want pens to be created.
    */  
  public void register(String name, RequestCoalescer coalescer)
  {
    synchronized (this.coalescer)
    {
      this.coalescer.addPen(name, coalescer);
    }
  }

  /**
    * Unregister pen. Called by clients once coalesing is no longer
    * needed.
    */
  public void unregister(String name)
  {
    synchronized (coalescer)
    {
      coalescer.removePen(name);
    }    
  }

  /**
    * Check if the coalesce pen is registered.
    */
  public boolean hasPen(String name)
  {
    boolean hasPen = false;
    
    synchronized (coalescer)
    {
      hasPen = coalescer.getPen(name) != null;
    }
    
    return hasPen;
  }
  
  /**
    * Add the specified request to the coalescer.
    * 
    * @param penName    pen identifier 
    * @param request    request object
    */
  public void coalesce(String penName, Object request)
  {
    QProxyObject job = SysServicesFactory.getSysServices().getCurrentThreadJob();

    ServiceEntry service = null;
    synchronized(coalescer)
    {
      service = coalescer.getPen(penName);
    }

    // Requests for an unregistered pen, or when getBatch returns null, are dropped; the job then
    // stays synchronous, so it is answered with a null result when this method returns.
    if (service != null)
    {
      // The pen lookup is locked, but getBatch and add run outside the coalescer lock.
      PendingBatch batch = service.getBatch(request);
      if (batch != null)
      {
        // Only a job handed to a batch waits for the batch's flush to answer it.
        job.setAsynchronous(true);
        batch.add(request, job);
      }
    }
  }
}
