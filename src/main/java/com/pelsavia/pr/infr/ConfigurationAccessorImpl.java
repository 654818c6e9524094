/*
 * Loads the application settings once through a ConfigurationSource, sets JVM-wide state from them
 * (the default time zone and the SSL trust store properties), and caches them for the getters.
 * init is the only path that fills the cache. It reads the properties, opens one connection with
 * the public credentials to detect the database platform and character encoding, then asks
 * PrivUserResolver for the privileged credentials. inited becomes true only when every step
 * finishes; a SQLException or IOException is logged and leaves it false, with whatever fields were
 * already set. Both collaborators must be injected before init runs.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.common.utils.Closer;

import java.io.File;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;
import java.util.TimeZone;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.eclipse.persistence.platform.database.OraclePlatform;
import org.eclipse.persistence.platform.database.SQLServerPlatform;
import org.eclipse.persistence.platform.database.oracle.Oracle10Platform;
import org.eclipse.persistence.platform.database.oracle.Oracle11Platform;
import org.eclipse.persistence.platform.database.oracle.Oracle9Platform;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Wraps the access to the important application property values (e.g. db login credentials).
 * The values are cached and are calculated from the application property file.
 */
public class ConfigurationAccessorImpl implements ConfigurationAccessor, ConfigurationListener
{
	/**
	 * Standard JSSE system property names; applyTrustStoreProperties writes the configured store
	 * and password into them for the whole JVM.
	 */
	private static final String TRUST_STORE_PASSWORD_PROPERTY = "javax.net.ssl.trustStorePassword";
	
	private static final String TRUST_STORE_PROPERTY = "javax.net.ssl.trustStore";

    /**
     * Fallback used when db_to_iana_charset returns null or cannot be called.
     */
    private static final String DEFAULT_CHARSET = "UTF-8";
	
	// properties
	private ConfigurationSource configurationSource;
	
	private PrivUserResolver privUserResolver;
	
	// internal state
	private boolean inited;
	
	/**
	 * Set by configurationChanged; nothing in this class clears it or reruns init, so the cached
	 * values stay as first loaded.
	 */
	private boolean dirty;
	
	// cached values
	private String url;
	
	private String pubUserName;
	
	private String pubUserPass;
	
	private String privUserName;
	
	private String privUserPass;
	
	private String groupId;
	
	private String dbPlatform;
	
	private String driverName;
	
	private String usingBurlap;
	
	private String ignoreDaylightSavingsTime;
	
	private String certificateStore;
	
	private String certificatePassword;
	
    private String charsetEncoding;
    
    private String dbProductName;
	
	// public API

	public void init()
	{
		try
		{
			Properties props = configurationSource.read();
			
			this.url = props.getProperty("jdbc.url");
			this.pubUserName = props.getProperty("jdbc.username");
			this.pubUserPass = props.getProperty("jdbc.password");
			this.groupId = props.getProperty("jdbc.publicgroupid");
			this.usingBurlap = props.getProperty("usingBurlap");
			// Missing store settings default to an empty string, which the trust store checks
			// treat the same as not configured.
			this.certificateStore = props.getProperty("certificate.store", "");
			this.certificatePassword = props.getProperty("certificate.password", "");
			
			if(usingBurlap == null)
				usingBurlap = "false";
			
			this.ignoreDaylightSavingsTime = props.getProperty("ignoreDaylightSavingsTime");
			
			// parseBoolean ignores case, so "TRUE" takes this branch and is kept as typed; any
			// other value, such as "yes", is replaced by "false".
			if(ignoreDaylightSavingsTime != null && Boolean.parseBoolean(ignoreDaylightSavingsTime))
			{
				TimeZone tZone = new TimeZoneResolver().resolveTimeZone(true);
				TimeZone.setDefault(tZone);
			}
			else
			{
				ignoreDaylightSavingsTime = "false";
				TimeZone tZone = new TimeZoneResolver().resolveTimeZone(false);
				TimeZone.setDefault(tZone);
			}
			
			// Runs before any connection is attempted; an IOException from it jumps to the catch
			// below and leaves inited false.
			validateTrustStore();
			
			DriverManagerDataSource ds = new DriverManagerDataSource();
	        
			// An unsupported URL makes DatabaseURLParser throw IllegalArgumentException, which
			// neither catch block here handles, so it leaves init.
			this.driverName = new DatabaseURLParser(this.url).getDriverName();
			ds.setDriverClassName(this.driverName);
			ds.setUrl(url);
			ds.setUsername(pubUserName);
			ds.setPassword(pubUserPass);
			
			// Set before loadDbPlatform opens the first connection, so that connection already
			// sees the trust store properties.
			applyTrustStoreProperties();
			loadDbPlatform(ds);
			
			// Resolved last, from the public credentials and group id; privUserName and
			// privUserPass stay null if any earlier step fails.
			PrivUserResolver.ResolvedUser privUser = privUserResolver.resolve(this.url, pubUserName, pubUserPass, groupId);
			this.privUserName = privUser.getUserName();
			this.privUserPass = privUser.getPassword();
			
			inited = true;
		}
		catch (SQLException e)
		{
			LoggerFactory.getLogger(ConfigurationAccessor.class).warn("Unable to determine database platform", e);
		}
		catch(IOException e)
		{
			LoggerFactory.getLogger(ConfigurationAccessor.class).error("Invalid configuration, use admin section to provide the configuration options",	e);
		}
	}
	
	private void validateTrustStore() throws IOException
	{
		// An empty or missing store path skips validation entirely.
		if(certificateStore != null && certificateStore.length() > 0)
		{
			File certificateFile = new File(certificateStore);
			
			if(! certificateFile.exists() && !certificateFile.isFile() && !certificateFile.canRead())
			{
				throw new IOException("Invalid trust store specified. Cannot determine if file " + certificateStore + " exists and can be read.");
			}
		}
	}
	
	private void applyTrustStoreProperties()
	{
		if(certificateStore != null && certificateStore.length() > 0)
		{
			System.setProperty(TRUST_STORE_PROPERTY, certificateStore);
			
			// The password property is only set together with a store path, never on its own.
			if(certificatePassword != null && certificatePassword.length() > 0)
			{
				System.setProperty(TRUST_STORE_PASSWORD_PROPERTY, certificatePassword);
			}
		}
	}
	
	@Resource
	public void setConfigurationSource(ConfigurationSource configurationSource)
	{
		this.configurationSource = configurationSource;
	}
	
	@Resource
	public void setPrivUserResolver(PrivUserResolver privUserResolver)
	{
		this.privUserResolver = privUserResolver;
	}
	
	/**
	 * Opens one connection from the public-user data source and stores the platform class name
	 * from it, null with a warning when unrecognized. It then reads the charset over that same
	 * connection.
	 */
	private void loadDbPlatform(DataSource ds) throws SQLException
	{
		String dbPlatformClass = null;
		Connection con = null;
		
		try
		{
			con = ds.getConnection();
			DatabaseMetaData dbMetaData = con.getMetaData();
			dbPlatformClass = resolvePlatformClassName(dbMetaData);
			
			if(dbPlatformClass == null)
			{
				LoggerFactory.getLogger(ConfigurationAccessor.class).warn("Unable to determine database platform");
			}
			
			this.dbPlatform = dbPlatformClass;
			
			loadCharsetEncoding(con);
		}
		finally
		{
			// Releases the connection even when metadata access throws; the SQLException still
			// propagates to init.
			Closer.close(con);
		}
	}
	
	/**
	 * Calls the stored procedure db_to_iana_charset with one CHAR out parameter and caches its
	 * result upper-cased, e.g. "utf-8" becomes "UTF-8". Any exception, including a missing
	 * procedure, is caught with a warning, so no exception from the charset lookup reaches init.
	 */
	private String loadCharsetEncoding(Connection connection) throws SQLException
	{
	    CallableStatement callable = null;
	    
	    try
        {
	        callable = connection.prepareCall("{call db_to_iana_charset( ? )}");
            callable.registerOutParameter(1, Types.CHAR);
            callable.execute();
    
            String encoding = callable.getString(1);
            
            if(encoding == null)
            {
                this.charsetEncoding = DEFAULT_CHARSET;
            }
            else
            {
                this.charsetEncoding = encoding.toUpperCase();
            }
        }
        catch (Exception e)
        {
            this.charsetEncoding = DEFAULT_CHARSET;
            
            LoggerFactory.getLogger(ConfigurationAccessor.class).warn(
                    "Unable to determine character encoding from stored procedure db_to_iana_charset setting it to " + DEFAULT_CHARSET);
        }
	    
	    return charsetEncoding;
	}
	
	
	/**
	 * Maps product name and major version to an EclipseLink platform class name. dbProductName is
	 * recorded even when no mapping applies, in which case null is returned.
	 */
	private String resolvePlatformClassName(DatabaseMetaData dbMetaData) throws SQLException
	{
		String platformClassName = null;
		this.dbProductName = dbMetaData.getDatabaseProductName();

		// SQL Server is matched by substring, Oracle only by exact product name, so e.g. "Oracle
		// Database" falls through to null.
		if(dbProductName.contains("Microsoft SQL Server"))
		{
			platformClassName = SQLServerPlatform.class.getCanonicalName();
		}
		else if(dbProductName.equals("Oracle"))
		{
			switch (dbMetaData.getDatabaseMajorVersion())
			{
				case 10:
					platformClassName = Oracle10Platform.class.getCanonicalName();
					
					break;
				
				case 9:
					platformClassName = Oracle9Platform.class.getCanonicalName();
					
					break;
					
				case 11:
					platformClassName = Oracle11Platform.class.getCanonicalName();
					
					break;

				// Versions other than 9, 10 and 11, e.g. 12, map to the generic OraclePlatform.
				default:
					platformClassName = OraclePlatform.class.getCanonicalName();
					
					break;
			}
		}
		
		return platformClassName;
	}

	// configuration events
	
	@Override
	public void configurationChanged()
	{
		// Only flags the cache as stale; values are not reloaded here.
		this.dirty = true;
	}

	@Override
	public boolean isInited()
	{
		return this.inited;
	}
	
	@Override
	public boolean isDirty()
	{
		return dirty;
	}

	@Override
	public String getUrl()
	{
		return url;
	}
	
	@Override
	public String getPubUserName()
	{
		return pubUserName;
	}
	
	@Override
	public String getPubUserPass()
	{
		return pubUserPass;
	}
	
	@Override
	public String getPrivUserName()
	{
		return privUserName;
	}
	
	@Override
	public String getPrivUserPass()
	{
		return privUserPass;
	}
	
	@Override
	public String getGroupId()
	{
		return groupId;
	}
	
	@Override
	public String getDbPlatform()
	{
		return dbPlatform;
	}

	@Override
	public String getDbProductName()
	{
		return dbProductName;
	}

	@Override
	public String getDriverName()
	{
		return driverName;
	}
	
	@Override
	public String getUsingBurlap()
	{
		// Returns "false" for null, which occurs only before init or after setUsingBurlap(null).
		if(usingBurlap == null)
			return "false";
		
		return usingBurlap;
	}
	
	public void setUsingBurlap(String isUsingBurlap)
	{
		this.usingBurlap = isUsingBurlap;
	}
	
	@Override
	public boolean isUsingBurlap()
	{
		if(usingBurlap != null)
		{
			// Trims and ignores case, so " True " counts as true, while any other text is false.
			return usingBurlap.trim().toLowerCase().equals("true");
		}

		return false;
	}

	public String getIgnoreDaylightSavingsTime()
	{
		if(ignoreDaylightSavingsTime == null)
			return "false";
		
		return ignoreDaylightSavingsTime;
	}
	
	public void setIgnoreDaylightSavingsTime(String ignoreDaylightSavingsTime)
	{
		this.ignoreDaylightSavingsTime = ignoreDaylightSavingsTime;
	}
	
	@Override
	public boolean isIgnoreDaylightSavingsTime()
	{
		if(this.ignoreDaylightSavingsTime != null)
		{
			return ignoreDaylightSavingsTime.trim().toLowerCase().equals("true");
		}

		return false;
	}
	
	@Override
	public String getCertificatePassword()
	{
		return certificatePassword;
	}
	
	@Override
	public String getCertificateStore()
	{
		return certificateStore;
	}

    @Override
    public String getCharsetEncoding()
    {
        return charsetEncoding;
    }
    
}
