/*
 * Client-side stub for the class named com.pelsavia.bo.remotable.AsyncJobSvcHdlr, reached through
 * QProxyObject instances from the system-wide factory. The static call builds a fresh proxy each
 * time, while each instance owns one proxy that runs the remote constructor and, later, the
 * finalizer.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.QProxyObjectFactory;
import com.pelsavia.infr.threadpool.AsyncExecutable;

import java.io.Serializable;

public class AsyncJobSvcHdlrQProxy
{
  /**
   * This works even though factory is declared below it, because static fields are set at class
   * load, before any instance initializer runs.
   */
  private QProxyObject proxy = factory.createQProxyObject();
  private static QProxyObjectFactory factory = SysServicesFactory.getSysServices().getQProxyObjectFactory();
  private static boolean directMode = factory.getQProxyName().equals("DirectQProxyObject");

  /**
   * Marks the call asynchronous and registers the job, the oid as a primitive int and the queue
   * before invoking the static method by name. The proxy's result is then cast to Boolean.
   */
  public static Boolean processTransaction(AsyncExecutable executable, int oid, AsyncQ queue)
  {
    QProxyObject qp = factory.createQProxyObject();
    qp.setAsynchronous(true);
    qp.addParm((Serializable)executable, AsyncExecutable.class);
    qp.addParm(oid, Integer.TYPE);
    qp.addParm(queue, AsyncQ.class);
    qp.executeStaticMethod("com.pelsavia.bo.remotable.AsyncJobSvcHdlr", "processTransaction");

    return (Boolean)qp.getResult();
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    this.proxy.executeFinalizer();
    super.finalize();
  }

  public AsyncJobSvcHdlrQProxy()
  {
    this.proxy.executeConstructor("com.pelsavia.bo.remotable.AsyncJobSvcHdlr");
  }
}
