package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.JPegMainApp;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.ProgressReporterService;

import org.springframework.remoting.caucho.BurlapProxyFactoryBean;
import org.springframework.remoting.caucho.HessianProxyFactoryBean;

/** The server's progress reporter service, reached over HTTP (Hessian, or Burlap when asked for). */
public final class ServiceLocator {
  private static ProgressReporterService service;

  private ServiceLocator() {
  }

  public static synchronized ProgressReporterService getService() {
    if (service == null && Messages.serverUrl != null && Messages.serverUrl.length() > 0) {
      if ("true".equalsIgnoreCase(JPegMainApp.m_useburlap)) {
        BurlapProxyFactoryBean f = new BurlapProxyFactoryBean();
        f.setServiceInterface(ProgressReporterService.class);
        f.setServiceUrl(Messages.serverUrl);
        f.afterPropertiesSet();
        service = (ProgressReporterService) f.getObject();
      } else {
        HessianProxyFactoryBean f = new HessianProxyFactoryBean();
        f.setServiceInterface(ProgressReporterService.class);
        f.setServiceUrl(Messages.serverUrl);
        f.afterPropertiesSet();
        service = (ProgressReporterService) f.getObject();
      }
    }
    return service;
  }

  public static synchronized void setService(ProgressReporterService s) { service = s; }
}
