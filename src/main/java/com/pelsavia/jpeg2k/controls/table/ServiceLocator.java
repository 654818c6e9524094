/*
 * Builds one client proxy from the server URL on first request and caches it in a static field.
 * That proxy is wrapped in a JDK dynamic proxy which unwraps reflective call failures. setService
 * replaces the cached instance directly.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.JPegMainApp;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.ProgressReporterService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.caucho.BurlapProxyFactoryBean;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/**
 * The server's progress reporter service, reached over HTTP (Hessian, or Burlap when asked for). A failed
 * call reaches the caller as the DataSourceException that the service's methods declare.
 */
public final class ServiceLocator {
  private static ProgressReporterService service;

  private ServiceLocator() {
  }

  public static synchronized ProgressReporterService getService() {
    // Without a URL no proxy is built, and the cached value is returned: null unless setService
    // stored one. The lock keeps two first callers from building two proxies.
    if (service == null && Messages.serverUrl != null && Messages.serverUrl.length() > 0) {
      // The literal is the receiver, so a null setting simply selects Hessian.
      if ("true".equalsIgnoreCase(JPegMainApp.m_useburlap)) {
        BurlapProxyFactoryBean f = new BurlapProxyFactoryBean();
        f.setServiceInterface(ProgressReporterService.class);
        f.setServiceUrl(Messages.serverUrl);
        // The factory creates its client in afterPropertiesSet, so that call must come before
        // getObject.
        f.afterPropertiesSet();
        service = (ProgressReporterService) f.getObject();
      } else {
        HessianProxyFactoryBean f = new HessianProxyFactoryBean();
        f.setServiceInterface(ProgressReporterService.class);
        f.setServiceUrl(Messages.serverUrl);
        f.afterPropertiesSet();
        service = (ProgressReporterService) f.getObject();
      }
      final ProgressReporterService remote = service;
      service = (ProgressReporterService) Proxy.newProxyInstance(ProgressReporterService.class.getClassLoader(),
          new Class[] {ProgressReporterService.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
              try {
                return method.invoke(remote, args);
              } catch (InvocationTargetException e) {
                // Method.invoke wraps whatever the remote call threw; the cause is rethrown so
                // that callers see the real exception and not the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause instanceof RemoteAccessException
                    && Arrays.asList(method.getExceptionTypes()).contains(DataSourceException.class)) {
                  DataSourceException failure = new DataSourceException(cause.getMessage());
                  failure.initCause(cause);
                  throw failure;
                }
                throw cause;
              }
            }
          });
    }
    return service;
  }

  public static synchronized void setService(ProgressReporterService s) { service = s; }
}
