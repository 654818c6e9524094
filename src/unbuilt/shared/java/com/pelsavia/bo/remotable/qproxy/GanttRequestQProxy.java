/*
 * Client-side stubs for the class named com.pelsavia.bo.remotable.GanttRequest. Each static method
 * builds a fresh QProxyObject, adds its arguments with their declared types and invokes a static
 * method by name synchronously. Afterwards it checks the proxy for an exception before returning
 * any result. Instances own one proxy that runs the remote constructor and, on finalization, the
 * remote finalizer.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.session.GanttData;
import com.pelsavia.bo.session.GanttDataRequest;
import com.pelsavia.bo.session.GanttDataStore;
import com.pelsavia.bo.session.GanttException;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.queue.MinimalTORemoteMarker;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.QProxyObjectFactory;

import java.lang.reflect.UndeclaredThrowableException;

public class GanttRequestQProxy
  implements MinimalTORemoteMarker
{
  private QProxyObject proxy = factory.createQProxyObject();
  private static QProxyObjectFactory factory = SysServicesFactory.getSysServices().getQProxyObjectFactory();

  public static GanttData loadGanttData(GanttDataRequest req)
    throws GanttException
  {
    QProxyObject qp = factory.createQProxyObject();
    qp.addParm(req, GanttDataRequest.class);
    // The remote method is called loadData, not loadGanttData. storeData and updateData follow the
    // same renaming.
    qp.executeStaticMethod("com.pelsavia.bo.remotable.GanttRequest", "loadData");
    // Exceptions come back from the proxy rather than being thrown by it, so they must be
    // inspected after the call.
    Exception e = qp.getException();
    if (e != null)
    {
      // GanttException and unchecked exceptions are rethrown unchanged. Any other checked
      // exception is wrapped in UndeclaredThrowableException, because the throws clause declares
      // only GanttException.
      if ((e instanceof GanttException))
      {
        throw ((GanttException)e);
      }if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }throw new UndeclaredThrowableException(e);
    }
    // Reached only when no exception was reported, and the result is cast to GanttData.
    return (GanttData)qp.getResult();
  }

  public static void storeGanttData(GanttData ganttData, GanttDataStore ganttDataStore)
    throws GanttException
  {
    QProxyObject qp = factory.createQProxyObject();
    qp.addParm(ganttData, GanttData.class);
    qp.addParm(ganttDataStore, GanttDataStore.class);
    qp.executeStaticMethod("com.pelsavia.bo.remotable.GanttRequest", "storeData");
    Exception e = qp.getException();
    if (e != null)
    {
      if ((e instanceof GanttException))
      {
        throw ((GanttException)e);
      }if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }throw new UndeclaredThrowableException(e);
    }
  }

  public static GanttData updateGanttData(GanttData ganttData, GanttDataStore ganttDataStore)
    throws GanttException
  {
    QProxyObject qp = factory.createQProxyObject();
    qp.addParm(ganttData, GanttData.class);
    qp.addParm(ganttDataStore, GanttDataStore.class);
    qp.executeStaticMethod("com.pelsavia.bo.remotable.GanttRequest", "updateData");
    Exception e = qp.getException();
    // The same unwrapping as loadGanttData applies, so callers see the remote GanttException
    // itself.
    if (e != null)
    {
      if ((e instanceof GanttException))
      {
        throw ((GanttException)e);
      }if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }throw new UndeclaredThrowableException(e);
    }
    return (GanttData)qp.getResult();
  }

  public static void sendMail(String fromAddress, String toList, String ccList, String bccList, String subject, String message)
    throws PhoenixException
  {
    QProxyObject qp = factory.createQProxyObject();
    qp.addParm(fromAddress, String.class);
    qp.addParm(toList, String.class);
    qp.addParm(ccList, String.class);
    qp.addParm(bccList, String.class);
    qp.addParm(subject, String.class);
    qp.addParm(message, String.class);
    // The address validation and parsing happen on the remote side, so this stub forwards the raw
    // strings unchanged.
    qp.executeStaticMethod("com.pelsavia.bo.remotable.GanttRequest", "sendMail");
    Exception e = qp.getException();
    if (e != null)
    {
      // The remote checks report PhoenixException, which is rethrown as is. Other checked
      // exceptions are wrapped, as in the Gantt methods.
      if ((e instanceof PhoenixException))
      {
        throw ((PhoenixException)e);
      }if ((e instanceof RuntimeException))
      {
        throw ((RuntimeException)e);
      }throw new UndeclaredThrowableException(e);
    }
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    // The remote finalizer runs before the superclass finalizer.
    this.proxy.executeFinalizer();
    super.finalize();
  }

  /**
   * Every instance immediately creates its remote GanttRequest counterpart through its own proxy.
   */
  public GanttRequestQProxy()
  {
    this.proxy.executeConstructor("com.pelsavia.bo.remotable.GanttRequest");
  }
}
