/*
 * Publishes remote session objects through an RMI registry under five transport modes (standard,
 * compression, SSL, HTTP, HTTPS), each named by one bit flag. The constructor checks the bootstrap
 * home property, then loadSettings starts the application if needed and reads the enable switch,
 * ports and per-mode flags. start resolves the host, creates or finds the registry and binds the
 * enabled modes. bind, rebind and unbind take a bit mask and record their results in boundServices
 * and remoteObjects, while a static port set shared by all instances backs isRegisteredPort.
 */
package com.pelsavia.integration.server;

import com.pelsavia.bre.Application;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.q.ServiceFactoryImpl;
import com.pelsavia.integration.common.rmi.RMIBaseClientSocketFactory;
import com.pelsavia.integration.common.rmi.RMICompressionClientSocketFactory;
import com.pelsavia.integration.common.rmi.RMICompressionConstants;
import com.pelsavia.integration.common.rmi.RMISSLClientSocketFactory;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.network.rmiserver.RMIBaseServerSocketFactory;
import com.pelsavia.integration.network.rmiserver.RMICompressionServerSocketFactory;
import com.pelsavia.integration.network.rmiserver.RMISSLServerSocketFactory;
import com.pelsavia.integration.network.rmiserver.RemoteSessionImpl;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class RMIServiceManager implements RMICompressionConstants
{
	public static final String MSG_PREFIX = "RMIServiceManager: ";

	/**
	 * The constructor refuses to build a manager when this system property is absent, and the SSL
	 * mode uses it as the base for a default keystore path.
	 */
	public static final String PRIMAVERA_HOME = "primavera.bootstrap.home";
    /**
     * Keys naming custom socket factory classes for the standard mode; rebind reads them from
     * system properties first and, if both are unset, from the properties resource at
     * RMI_PROPERTY_FILE.
     */
    public static final String RMI_SERVER_FACTORY = "primavera.api.RMIServerSocketFactory";
    public static final String RMI_CLIENT_FACTORY = "primavera.api.RMIClientSocketFactory";
    public static final String RMI_PROPERTY_FILE = "/META-INF/primavera/api.properties";

	/**
	 * Thrown by loadSettings when the RMI enable setting turns out to be missing from the
	 * configuration.
	 */
	public final static String ERR_MSG =
		"The setting for integration APIs does not exist!  Your configuration is out-of-date.";

	/**
	 * All bits set, so passing it to bind, rebind or unbind selects every mode at once.
	 */
	static public final int ALL_RMI_SERVICE = -1;
	/**
	 * Each mode is a distinct bit, so modes combine with | and are tested with &; for example
	 * STANDARD_RMI_SERVICE | SSL_RMI_SERVICE is 0x05.
	 */
	static public final int STANDARD_RMI_SERVICE    = 0x00000001;
	static public final int COMPRESSION_RMI_SERVICE = 0x00000002;
	static public final int SSL_RMI_SERVICE         = 0x00000004;
	static public final int HTTP_RMI_SERVICE        = 0x00000008;
    static public final int HTTPS_RMI_SERVICE       = 0x00000010;

	/**
	 * Static, so every manager in the class loader shares it; it holds the registry port after
	 * start and the real HTTP and HTTPS ports while those modes are bound.
	 */
	private static Set < Integer > activePorts = new HashSet < Integer > ();

	private static RMIServiceManager instance = null;

	/**
	 * createServiceObjects appends the service name to these prefixes, and unbind removes every
	 * stored name that starts with the prefix it is given.
	 */
	public String m_sPrefixForStandardService = "rmi/";
	public String m_sPrefixForCompressionService = "rmi/Compression/";
	public String m_sPrefixForSSLService = "rmi/SSL/";
	public String m_sPrefixForHTTPService = "rmi/Http/";
	public String m_sPrefixForHTTPsService = "rmi/Https/";

	/**
	 * Each Port field is the configured export port, where 0 lets RMI choose one; each RealPort
	 * field is the port the server socket factory reported after export, used in log lines and in
	 * activePorts.
	 */
	public int m_iStandardServicePort  = 0;
	public int m_iStandardServiceRealPort = 0;

	public int m_iCompressionServicePort  = 0;
	public int m_iCompressionServiceRealPort = 0;

	public int m_iSSLServicePort  = 0;
	public int m_iSSLServiceRealPort = 0;

	public int m_iHTTPServicePort  = 0;
	public int m_iHTTPServiceRealPort = 0;

	public int m_iHTTPsServicePort  = 0;
	public int m_iHTTPsServiceRealPort = 0;

	/**
	 * Default registry port, replaced by the IntegrationServer.RMI.RegistryPort setting in
	 * loadSettings.
	 */
	protected int     registryPort    = 9099;
	protected int     enabledServices = 0;    // What is allowed to be enabled.
	protected int     boundServices   = 0;    // What was enabled.
	/**
	 * Registry name to exported object for each successfully bound mode; start replaces it with an
	 * empty map and unbindObjects removes entries by prefix.
	 */
	protected Map < String, Remote   > remoteObjects = new HashMap < String, Remote > (0);
	protected Registry registry        = null;
	protected boolean enabled          = false; // Are the RMI services enabled.
	protected String  hostName         = "localhost";

	public transient String m_sRMIServerHost = "localhost:9099";

	/**
	 * The property check comes first so the manager fails before loadSettings starts the
	 * application.
	 */
	public RMIServiceManager ( ) throws NetworkException
	{
		try
		{
			String sPrimaveraHome = System.getProperty(PRIMAVERA_HOME);
			if( sPrimaveraHome == null )
			{
				throw new NetworkException(PRIMAVERA_HOME + " is not set!");
			}
		}
		catch( SecurityException ex )
		{
			// A security manager can refuse to read the property, and that refusal is also
			// reported as a NetworkException.
			throw new NetworkException(PRIMAVERA_HOME + " cannot be read!");
		}

		// Load all RMI Settings
		loadSettings();
	}

	/**
	 *	@return the created or instance of the manager.
	 **/
	static synchronized RMIServiceManager getInstance ( ) throws NetworkException
	{
		// The method is synchronized, so concurrent callers share one manager; if the constructor
		// throws, instance stays null and the next call tries again.
		if ( instance == null )
		{
			instance = new RMIServiceManager();
		}
		return instance;
	}

	/**
	 * Determines whether the passed port is registered
	 **/
	static boolean isRegisteredPort (int iPort)
	{
		// True for the registry port after start, and for the HTTP or HTTPS real port while that
		// mode is bound.
		return activePorts.contains( new Integer( iPort ) );
	}

	/**
	 * Load the settings for the RMI Services. This also is the place to add a new service mode.
	 **/
	protected void loadSettings ( ) throws NetworkException
	{
		// Reset so a repeated call rebuilds the mask from the settings instead of adding to old
		// bits.
		enabledServices = 0;

		//Make sure the server is started.
		try
		{
			// The application and the queue proxy context are started only once, and the proxy
			// context receives its service factory before initialize runs.
			if ( !com.pelsavia.bre.Application.isStarted() )
			{
				com.pelsavia.bre.Application.init("/com/pelsavia/bre/integration/intgconf.xml");
				com.pelsavia.bre.Application.getInstance().start();
				QProxyContext.setServiceFactory(new ServiceFactoryImpl());
				QProxyContext.getInstance().initialize();
			}
		}
		catch( Throwable e )
		{
			// Any failure, including errors, becomes a NetworkException that does not carry the
			// original cause.
			throw new NetworkException("Failed to start the API server.");
		}

		// Determine if access to local settings are allowed to determine of the RMI services are
		// disabled altogether. If this cannot be checked, then throw a NetworkException and fail
		// here to start the service.
		enabled = SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.Enable", false);
		// The key is read again with the opposite default: if the second read returns true where
		// the first returned false, the result followed the default, and that case is reported as
		// a missing setting through ERR_MSG.
		if (!enabled)
		{
			enabled = SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.Enable", true);
			if (enabled)
			{
				throw new NetworkException( ERR_MSG );
			}
		}

		// Collect data here.

		registryPort = SystemFacadeFactory.getSystemFacade().getIntSetting("IntegrationServer.RMI.RegistryPort", registryPort);
		// Each port setting falls back to the field's current value, so an absent setting keeps
		// the earlier value (0 at first).
		m_iStandardServicePort = SystemFacadeFactory.getSystemFacade().getIntSetting("IntegrationServer.RMI.StandardServicePort", m_iStandardServicePort);
		m_iCompressionServicePort = SystemFacadeFactory.getSystemFacade().getIntSetting("IntegrationServer.RMI.CompressionServicePort", m_iCompressionServicePort);
		m_iSSLServicePort = SystemFacadeFactory.getSystemFacade().getIntSetting("IntegrationServer.RMI.SSLServicePort", m_iSSLServicePort);
		m_iHTTPServicePort = SystemFacadeFactory.getSystemFacade().getIntSetting("IntegrationServer.RMI.HTTPServicePort", m_iHTTPServicePort);
		m_iHTTPsServicePort = SystemFacadeFactory.getSystemFacade().getIntSetting("IntegrationServer.RMI.HTTPsServicePort", m_iHTTPsServicePort);

		// A mode stays enabled unless its setting says false; with all five on, enabledServices is
		// 0x1F.
		if ( SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.StandardServiceEnable", true) )
		{
			enabledServices |= STANDARD_RMI_SERVICE;
		}

		if ( SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.CompressionServiceEnable", true) )
		{
			enabledServices |= COMPRESSION_RMI_SERVICE;
		}

		if ( SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.SSLServiceEnable", true) )
		{
			enabledServices |= SSL_RMI_SERVICE;
		}

		if ( SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.HTTPServiceEnable", true) )
		{
			enabledServices |= HTTP_RMI_SERVICE;
		}

		if ( SystemFacadeFactory.getSystemFacade().getBooleanSetting("IntegrationServer.RMI.HTTPsServiceEnable", true) )
		{
			enabledServices |= HTTPS_RMI_SERVICE;
		}

	}

	/**
	 *	@throws com.pelsavia.integration.network.NetworkException if the manager is not enabled.
	 **/
	protected void checkEnabled ( ) throws NetworkException
	{
		if (! enabled )
		{
			throw new NetworkException("The RMI services are disabled" );
		}
	}

	public boolean isEnabled ( )
	{
		return enabled;
	}

	/*
	*  Start the registry and bind all services enabled.
	*/
	public void start ( ) throws NetworkException
	{
		// Find out what IP address we are on.
		try
		{
			// A non-localhost hostName is pushed into java.rmi.server.hostname, which RMI writes
			// into stubs. Otherwise a non-localhost value already in that property is adopted, and
			// failing that the local host's canonical name is used.
			if (hostName != null  && !"localhost".equalsIgnoreCase(hostName))
			{
				System.setProperty("java.rmi.server.hostname", hostName);
			}
			else
			{
				String hostFromProperty = null;
				try
				{
					hostFromProperty = System.getProperty("java.rmi.server.hostname");
				}
				catch (Exception ex)
				{
				}
				if (hostFromProperty != null  && !"localhost".equalsIgnoreCase(hostFromProperty))
				{
					hostName = hostFromProperty;
				}
				else
				{
					try
					{
						// A failure to set the property is ignored, and the canonical name lookup
						// below still runs.
						System.setProperty("java.rmi.server.useLocalHostname", "true");
					}
					catch (Exception ex)
					{
					}

					hostName = InetAddress.getLocalHost().getCanonicalHostName();
				}
			}
			m_sRMIServerHost = InetAddress.getByName(hostName).getHostAddress() + ":" + registryPort;
		}
		catch (Exception ex)
		{
			LogMgrRegistry.getLogger2(RMIServiceManager.class).error(ex.getMessage(), ex);
		}

		// A second start reuses the existing registry instead of creating one again on the same
		// port.
		if ( registry == null )
		{
			registry = getRMIRegistry(registryPort);

			try
			{
				LogMgrRegistry.getLogger2(RMIServiceManager.class).info(MSG_PREFIX + "The RMIRegistry is running at " + InetAddress.getByName(hostName) + ":" + registryPort);
			}
			catch (Exception ex)
			{
			}
		}

 		// Set here so checkEnabled in bind passes whatever the settings said. The registry port is
 		// then recorded as active, and remoteObjects starts empty before enabledServices are
 		// bound.
 		enabled = true;
		activePorts.add( new Integer( registryPort ) );
		remoteObjects = new HashMap < String, Remote > (0);
		bind ( enabledServices );
	}

	public void stop ( ) throws NetworkException
	{
		// Unbinds only the modes that boundServices records as bound.
		checkEnabled();
		unbind( boundServices );
	}

	/**
	 * Initially bind Services to the Registry ... careful already bound services will not be
	 * bound twice.
	 **/
	public void bind ( int iMode ) throws NetworkException
	{
		checkEnabled();
		// Need to compare flag(s) to those already bound and only rebind new services
		int mode = ( boundServices ^ iMode ) & iMode;
		if ( mode != 0 )
		{
			rebind ( mode );
		}
	}

	/**
	* Rebind and export the specified services.
	**/
	public void rebind ( int iMode ) throws NetworkException
	{
		// Unlike bind, this does not skip modes already bound: it creates fresh objects and
		// rebinds them under the same registry names, replacing the earlier entries.
		checkEnabled();
		Map < String, Remote > serviceObjects = null;

		if ( ( iMode & STANDARD_RMI_SERVICE ) != 0 )
		{
			RMIServerSocketFactory serverSocketFactory = null;
			RMIClientSocketFactory clientSocketFactory = null;
			String serverClassName = System.getProperty(RMI_SERVER_FACTORY);
			String clientClassName = System.getProperty(RMI_CLIENT_FACTORY);
			// If neither system property is set, the properties resource is read; a missing or
			// unreadable resource leaves both class names null.
			if (serverClassName == null && clientClassName == null) {
				try {
					Properties prop = new Properties();
					prop.load(RMIServiceManager.this.getClass()
							.getResourceAsStream(RMI_PROPERTY_FILE));
					serverClassName = prop.getProperty(RMI_SERVER_FACTORY);
					clientClassName = prop.getProperty(RMI_CLIENT_FACTORY);
				} catch (Exception ignore) {
				}
			}
			if (serverClassName != null) {
				try {
					// A class that fails to load, instantiate or cast is skipped silently, and the
					// base factory below is used instead.
					Class<?> sClass = getClass().getClassLoader()
							.loadClass(serverClassName);
					serverSocketFactory = (RMIServerSocketFactory) sClass
							.newInstance();
					System.out.println("Using RMIServerSocketFactory Class: "
							+ serverClassName);
				} catch (Exception ignore) {
				}
			}
			if (clientClassName != null) {
				try {
					Class<?> sClass = getClass().getClassLoader()
							.loadClass(clientClassName);
					clientSocketFactory = (RMIClientSocketFactory) sClass
							.newInstance();
					System.out.println("Using RMIClientSocketFactory Class: "
							+ clientClassName);
				} catch (Exception ignore) {
				}
			}
			if (serverSocketFactory == null)
			{
				serverSocketFactory = new RMIBaseServerSocketFactory();
			}
			if (clientSocketFactory == null)
			{
				clientSocketFactory = new RMIBaseClientSocketFactory();
			}

			serviceObjects = createServiceObjects( m_sPrefixForStandardService );

			// On failure the mode's bit stays clear and its objects are not added to
			// remoteObjects.
			if ( exportObjects ( registry, serviceObjects, m_iStandardServicePort, clientSocketFactory, serverSocketFactory ) )
			{
				boundServices |= STANDARD_RMI_SERVICE;

				// udpate service port
				if (serverSocketFactory instanceof RMIBaseServerSocketFactory)
				{
					m_iStandardServiceRealPort = ((RMIBaseServerSocketFactory)serverSocketFactory).getLocalPort();
				}

				logServiceUrls("rmi://" + m_sRMIServerHost, serviceObjects, m_iStandardServiceRealPort);
				remoteObjects.putAll( serviceObjects );
			}
		}

		if ( ( iMode & COMPRESSION_RMI_SERVICE ) != 0 )
		{
			// The server factory is paired with a matching client factory, so the stubs sent to
			// clients open the same kind of socket.
			RMICompressionServerSocketFactory serverSocketFactory = new RMICompressionServerSocketFactory();
			RMIClientSocketFactory clientSocketFactory = new RMICompressionClientSocketFactory();

			serviceObjects = createServiceObjects( m_sPrefixForCompressionService );
			// pass service port
			if ( exportObjects ( registry, serviceObjects, m_iCompressionServicePort, clientSocketFactory, serverSocketFactory ) )
			{
				boundServices |= COMPRESSION_RMI_SERVICE;

				// udpate service port
				m_iCompressionServiceRealPort = serverSocketFactory.getLocalPort();

				logServiceUrls("rmi://" + m_sRMIServerHost, serviceObjects, m_iCompressionServiceRealPort);
				remoteObjects.putAll( serviceObjects );
			}
		}

		// Bind the overloaded RMI Services that use the SSL sockets for transport.
		if ( ( iMode & SSL_RMI_SERVICE ) != 0 )
		{
			RMISSLServerSocketFactory serverSocketFactory = new RMISSLServerSocketFactory();
			RMIClientSocketFactory clientSocketFactory = new RMISSLClientSocketFactory();
			String sKeyStore;
			// The keystore path is chosen in this order: the prefixed property, then the standard
			// javax.net.ssl.keyStore property, then "keystore" under the bootstrap home, then
			// "keystore" in the working directory.
			sKeyStore = System.getProperty("primavera.javax.net.ssl.keyStore");
			if ( sKeyStore == null )
			{
				sKeyStore = System.getProperty("javax.net.ssl.keyStore");
			}

			// At this point we have not found a valid keyStore path
			if ( sKeyStore == null )
			{
				String sPrimaveraHome = System.getProperty(PRIMAVERA_HOME);
				if ( sPrimaveraHome != null )
				{
					sKeyStore = sPrimaveraHome + "/keystore";
				}
				else
				{
					sKeyStore = "./keystore";
				}
			}

			String sKeyStorePassword;
			sKeyStorePassword = System.getProperty("primavera.javax.net.ssl.keyStorePassword");
			if ( sKeyStorePassword == null )
			{
				sKeyStorePassword = System.getProperty("javax.net.ssl.keyStorePassword");
			}

			if ( sKeyStorePassword == null )
			{
				sKeyStorePassword = "password";
			}
			// The factory is initialized with the keystore before exportObjects uses it.
			serverSocketFactory.init ( sKeyStore, sKeyStorePassword );

			serviceObjects = createServiceObjects( m_sPrefixForSSLService );

			if ( exportObjects ( registry, serviceObjects, m_iSSLServicePort, clientSocketFactory, serverSocketFactory ) )
			{
				boundServices |= SSL_RMI_SERVICE;

				// udpate service port
				m_iSSLServiceRealPort = serverSocketFactory.getLocalPort();

				logServiceUrls("rmi://" + m_sRMIServerHost, serviceObjects, m_iSSLServiceRealPort);

				remoteObjects.putAll( serviceObjects );
			}
		}

		if ( ( iMode & HTTP_RMI_SERVICE ) != 0 )
		{
			RMIBaseServerSocketFactory serverSocketFactory = new RMIBaseServerSocketFactory();

			serviceObjects = createServiceObjects( m_sPrefixForHTTPService );

			// A null client factory makes the stubs for this mode use RMI's default client
			// sockets.
			if ( exportObjects ( registry, serviceObjects, m_iHTTPServicePort, null, serverSocketFactory ) )
			{
				boundServices |= HTTP_RMI_SERVICE;

				// udpate service port
				m_iHTTPServiceRealPort = serverSocketFactory.getLocalPort();

				logServiceUrls("rmi://" + m_sRMIServerHost, serviceObjects, m_iHTTPServiceRealPort);

				remoteObjects.putAll( serviceObjects );

				// Recorded so isRegisteredPort recognizes the port; unbind removes it again.
				activePorts.add( new Integer( m_iHTTPServiceRealPort ) );
			}
		}

		if ( ( iMode & HTTPS_RMI_SERVICE ) != 0 )
		{
			RMIBaseServerSocketFactory serverSocketFactory = new RMIBaseServerSocketFactory();

			serviceObjects = createServiceObjects( m_sPrefixForHTTPsService );

			if ( exportObjects ( registry, serviceObjects, m_iHTTPsServicePort, null, serverSocketFactory ) )
			{
				boundServices |= HTTPS_RMI_SERVICE;

				// udpate service port
				m_iHTTPsServiceRealPort = serverSocketFactory.getLocalPort();

				logServiceUrls("rmi://" + m_sRMIServerHost, serviceObjects, m_iHTTPsServiceRealPort);

				remoteObjects.putAll( serviceObjects );

				activePorts.add( new Integer( m_iHTTPsServiceRealPort ) );
			}
		}
	}

	private void logServiceUrls(String baseUrl, Map<String, Remote> serviceObjects, int localPort) {
		for (String serviceName : serviceObjects.keySet()) {
			String message = MSG_PREFIX + "Service '" + serviceName
					+ "' is available at '" + baseUrl + "/" + serviceName
					+ "'.";
			if (localPort > 0) {
				message += " It uses the local port " + localPort + ".";
			}
			System.out.println(message);
			LogMgrRegistry.getLogger2(RMIServiceManager.class).info(message);
		}
	}

	/**
	 * Unbind specified services.
	 **/
	public void unbind ( int iMode ) throws NetworkException
	{
		// Each selected mode removes its names by prefix from the registry and from remoteObjects;
		// the HTTP and HTTPS modes also drop their real ports from activePorts.
		checkEnabled();
		if ( ( iMode & STANDARD_RMI_SERVICE ) != 0 )
		{
			unbindObjects ( registry, m_sPrefixForStandardService, remoteObjects );
		}

		if ( ( iMode & COMPRESSION_RMI_SERVICE ) != 0 )
		{
			unbindObjects ( registry, m_sPrefixForCompressionService, remoteObjects);
		}

		// Unbind the overloaded RMI Services that use the SSL sockets for transport.
		if ( ( iMode & SSL_RMI_SERVICE ) != 0 )
		{
			unbindObjects ( registry, m_sPrefixForSSLService, remoteObjects);
		}

		if ( ( iMode & HTTP_RMI_SERVICE ) != 0 )
		{
			unbindObjects ( registry, m_sPrefixForHTTPService, remoteObjects);
			activePorts.remove( new Integer( m_iHTTPServiceRealPort ) );
		}

		if ( ( iMode & HTTPS_RMI_SERVICE ) != 0 )
		{
			unbindObjects ( registry, m_sPrefixForHTTPsService, remoteObjects);
			activePorts.remove( new Integer( m_iHTTPsServiceRealPort ) );
		}

		// Clears exactly the requested bits; unbind(ALL_RMI_SERVICE) sets boundServices to 0.
		boundServices &= ~iMode;
	}

	/**
	 * Take a map of objects as would be made with createServiceObjects() and
     * expose them on the specified port and bind them.
	 **/
	protected static boolean exportObjects(
		Registry                rmiReg,
        Map < String, Remote >  objects,
        int                     port,
		RMIClientSocketFactory  clientSocketFactory,
		RMIServerSocketFactory  _serverSocketFactory)
		throws NetworkException
	{
		try  
		{
			// Each object is force-unexported, exported again on the given port with the
			// factories, then rebound under its name, replacing any earlier binding. The first
			// exception stops the loop, is logged, and yields false; entries handled before it
			// stay exported and bound.
			Iterator i = objects.entrySet().iterator();
			while( i.hasNext() )
			{
				Map.Entry entry = (Map.Entry) i.next();
				String sRealServiceName = (String) entry.getKey();
				Remote object = (Remote) entry.getValue();
				UnicastRemoteObject.unexportObject( object, true /* force */ );
				UnicastRemoteObject.exportObject(object, port, clientSocketFactory, _serverSocketFactory);
				rmiReg.rebind(sRealServiceName, object );
			}
			return true;
		}
		catch ( Exception ex )
		{
			LogMgrRegistry.getLogger2(RMIServiceManager.class).error(MSG_PREFIX + "RegisterRMIServices was failed", ex);
			return false;
		}
	}

	/**
	 * Unbind each object in the map.
	 **/
	protected static void unbindObjects ( Registry rmiReg, String sServiceNamePrefix, Map < String, Remote > objects ) throws NetworkException
	{
		try
		{
			// Names are collected and removed after the loop, because removing from the map while
			// iterating its key set would break the iteration.
			List < String > unBoundObjNames = new ArrayList();
			Iterator i = objects.keySet().iterator();
			while( i.hasNext() )
			{
				String sRealServiceName = (String) i.next();
				if ( sRealServiceName.startsWith( sServiceNamePrefix ) )
				{
					rmiReg.unbind(sRealServiceName);
					UnicastRemoteObject.unexportObject( objects.get( sRealServiceName ), true /* force */ );
					unBoundObjNames.add( sRealServiceName );
				}
			}

			i = unBoundObjNames.iterator();
			while( i.hasNext() )
			{
				String sServiceName = (String) i.next();
				objects.remove ( sServiceName );
			}
		}
		catch ( Exception ex )
		{
			// Any registry or unexport failure becomes a NetworkException without the original
			// cause.
			throw new NetworkException("unRegisterRMIServices Failed");
		}
	}

	/*
	*  Create a registry on the port, or use the one already running there
	*  if it cannot be created.
	*/
	public static synchronized Registry getRMIRegistry(int port) throws NetworkException
	{
        Registry registry = null;
        try 
        {
            // createRegistry fails when something already holds the port, and the code then falls
            // back to a stub for a registry on that port of the local host. getRegistry builds the
            // stub without contacting the registry, so a port with nothing listening only fails on
            // later calls.
            registry =  LocateRegistry.createRegistry(port);
        } 
        catch (Exception e) 
        {
            try
            {
            	registry = LocateRegistry.getRegistry(port); 
            } 
            catch (RemoteException e1) 
            { 
            	LogMgrRegistry.getLogger2(RMIServiceManager.class).error(MSG_PREFIX + "getRMIRegistry was failed.", e1);
            	throw new NetworkException ( "getRMIRegistry: Failed.");
            }
        }
        
		return registry;
	}

	/**
	 * Create an instance for each service requested and return them.
	 **/
	protected static Map < String, Remote > createServiceObjects ( String sPrefix ) throws NetworkException
	{
		try
		{
			Map < String, Remote > objects = new HashMap();

			// Each mode's map holds one entry; for example, prefix "rmi/Compression/" gives the
			// name "rmi/Compression/RemoteSession".
			objects.put ( sPrefix + "RemoteSession", new RemoteSessionImpl() );

			return objects;
		}
		catch ( Exception ex )
		{
			throw new NetworkException("New Remote Objects: Failed.");
		}
	}
}
