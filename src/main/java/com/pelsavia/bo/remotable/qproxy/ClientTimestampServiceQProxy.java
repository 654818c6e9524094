/*
 * Client-side stub for the ClientTimestampService class. Depending on whether the configured proxy
 * is the direct one, it either calls that class in-process or routes the call through a
 * QProxyObject. Static calls use a new proxy per call, while each instance keeps one proxy for
 * remote construction and finalization.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.bo.remotable.ClientTimestampService;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.QProxyObjectFactory;

import java.util.List;

public class ClientTimestampServiceQProxy
{
  private QProxyObject proxy = factory.createQProxyObject();
  private static QProxyObjectFactory factory = SysServicesFactory.getSysServices().getQProxyObjectFactory();
  /**
   * Computed once at class load from the factory's proxy name. Only initClientTimestampService
   * consults it.
   */
  private static boolean directMode = factory.getQProxyName().equals("DirectQProxyObject");

  /**
   * The token is added to the instance proxy before executeConstructor, so the constructor call
   * carries it.
   */
  private ClientTimestampServiceQProxy(String token)
  {
    this.proxy.addParm(token, String.class);

    this.proxy.executeConstructor("com.pelsavia.bo.remotable.ClientTimestampService");
  }

  public static void initClientTimestampService(String token, String[] events)
  {
    // In direct mode the service is called in the same process and no proxy is created.
    if (directMode)
    {
      ClientTimestampService.initClientTimestampService(token, events);
      return;
    }

    QProxyObject qp = factory.createQProxyObject();
    qp.addParm(token, String.class);
    qp.addParm(events, String[].class);
    qp.executeStaticMethod("com.pelsavia.bo.remotable.ClientTimestampService", "initClientTimestampService");
  }

  /**
   * Always goes through a proxy, even in direct mode, and runs asynchronously with the caller's
   * queue. The result is cast to a raw List.
   */
  public static List getTimestampEvents(String token, AsyncQ queue)
  {
    QProxyObject qp = factory.createQProxyObject();
    qp.setAsynchronous(true);
    qp.addParm(token, String.class);
    qp.addParm(queue, AsyncQ.class);
    qp.executeStaticMethod("com.pelsavia.bo.remotable.ClientTimestampService", "getTimestampEvents");

    return (List)qp.getResult();
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    this.proxy.executeFinalizer();
    super.finalize();
  }

  public ClientTimestampServiceQProxy()
  {
    this.proxy.executeConstructor("com.pelsavia.bo.remotable.ClientTimestampService");
  }
}
