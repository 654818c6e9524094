/*
 * Keeps one process-wide Application that wraps an Initializer built from a configuration string,
 * and can expose it over JMX. init must run before getInstance, which otherwise throws
 * InitializationException, and each init call replaces the current instance. When the system
 * property primavera.jmx.para is non-empty, the constructor creates a new MBean server and
 * registers the initializer on it. In rmi mode it also starts an RMI registry and a JMX connector
 * on the chosen port. start and stop delegate to the initializer.
 */
package com.pelsavia.bre;

import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.registry.LocateRegistry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.OperationsException;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

public final class Application {

  /**
   * Matches only "mode:local" or "mode:rmi", optionally followed by ":port:" and a number with no
   * leading zero; for example "mode:rmi:port:9999" gives group 1 = rmi and group 3 = 9999.
   */
  private static final Pattern JMX_MODE_PATTERN = Pattern
      .compile("mode:(local|rmi)(:port:([1-9][0-9]*))?");

  public static final String PRIMAVERA_JMX_PARA = "primavera.jmx.para";

  private static Application instance = null;

  private final InitializerMBean initializer;

  private Application(final String config) {
    try {
      this.initializer = new Initializer(config);
      final String jmxOptions = System.getProperty(PRIMAVERA_JMX_PARA);
      if (jmxOptions != null && jmxOptions.length() > 0) {
        // The MBean server is created and the initializer registered before the options are
        // parsed, so even a value the pattern rejects still registers the bean.
        applyJmxOptions(jmxOptions, registerMBeanServer());
      }
    } catch (OperationsException ex) {
      throw new InitializationException(ex.getMessage(), ex);
    } catch (MBeanRegistrationException ex) {
      throw new InitializationException(ex.getMessage(), ex);
    }
  }

  private void applyJmxOptions(final String jmxOptions,
      final MBeanServer server) {
    final Matcher matcher = JMX_MODE_PATTERN.matcher(jmxOptions);
    if (matcher.matches()) {
      int port = 8082;
      final String mode = matcher.group(1);
      // groupCount is always 3 for this pattern; group 3 is null when the port part is absent, as
      // in "mode:rmi", which keeps port 8082.
      if (matcher.groupCount() == 3 && matcher.group(3) != null) { 
        port = Integer.parseInt(matcher.group(3));
      }

      // Local mode needs nothing beyond the MBean server; connector failures are only logged, so
      // construction still succeeds.
      try {
        if ("rmi".equals(mode)) {
            startRmiConnector(server, port);
        }
      } catch (Exception e) {
        LogMgrRegistry.getLogger2(Application.class).error("Failed to initialize Business rule management bean"+e);
      }
    }
  }

  private void startRmiConnector(final MBeanServer server, final int port)
      throws IOException {
    LocateRegistry.createRegistry(port);
    String sHostIPAddress=InetAddress.getLocalHost().getCanonicalHostName();
    final JMXServiceURL url = new JMXServiceURL(
        "service:jmx:rmi:///jndi/rmi://"+sHostIPAddress+":" + port + "/server");//no I18N
    JMXConnectorServer rmiConnector = JMXConnectorServerFactory
        .newJMXConnectorServer(url, null, server);
    rmiConnector.start();
  }

  private MBeanServer registerMBeanServer()
      throws InstanceAlreadyExistsException, MBeanRegistrationException,
      NotCompliantMBeanException, MalformedObjectNameException {
    final MBeanServer server = MBeanServerFactory
        .createMBeanServer("com.pelsavia.admin"); //no I18N
    server.registerMBean(initializer, new ObjectName("com.pelsavia.admin:type=bre")); //no I18N
    return server;
  }

  public synchronized void start() {
    initializer.start();
  }

  public synchronized void stop() {
    initializer.stop();
  }

  public static synchronized Application getInstance() {
    if (instance == null) {
      throw new InitializationException("Application not inited");
    }
    return instance;
  }

  public static synchronized void init(final String config) {
    instance = new Application(config);
  }

  public static synchronized boolean isInited() {
    return instance != null;
  }

  public static synchronized boolean isStarted() {
    return instance != null && instance.initializer != null
        && State.STARTED == instance.initializer.state();
  }
}
