/*
 * Authenticates users against one or more LDAP servers whose settings are read from the database's
 * admin_config table. The setters must run before init, which reads the configuration only when
 * the database's authentication mode is "LDAP" or "WebSSO" and turns each CONNECTIONPARAMS element
 * into an LDAPDetails entry. authenticate tries the entries in list order: it searches for the
 * user's entry under the base DN, then binds as the found DN with the supplied password. The first
 * successful bind returns either the value of the configured PRM user attribute or the given user
 * name, and null means no server accepted the user.
 */
package com.pelsavia.infr.ldap;

import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

/*
* Bean for 'LDAP' authentication. This keeps information of all configured LDAP servers and required admin information for communication. Several LDAP servers may be configured.
*/
public class LDAPServiceImpl implements LDAPService, DatabaseService
{
	static class LDAPDetails implements Cloneable
	{
		public static final boolean USE_PERSISTANT_LDAP_CONNECTION = false;
	
		public String m_URL;
		public String m_Security;
		public String m_AuthMode;
		public String m_Context;
		public String m_AdminDN;
		public String m_AdminPass;
		public String m_UserKey;
		public String m_PrmUserKey;
		public String m_chaseReferrals;
		/**
		 * When non-null, getSearchContext returns this held context and closeSearchContext leaves
		 * it open.
		 */
		public javax.naming.directory.DirContext m_SearchContext = null;
		
		public LDAPDetails(String url, String security, String authMode, String context, String adminDN, String adminPass, String userKey, String prmUserKey, String chaseReferrals) throws NamingException
		{
			m_URL = url;
			m_Security = security;
			m_AuthMode = authMode;
			m_Context = context;
			m_AdminDN = adminDN;
			m_AdminPass = adminPass;
			m_UserKey = userKey;
			m_PrmUserKey = prmUserKey;
			m_chaseReferrals = chaseReferrals;
		}
		
		/**
		 * Returns a clone of the LDAPDetails that can be used to search LDAP
		 */
		public Object clone()
		{
			try
			{
				// Shallow copy: the strings are shared, but the held context is cleared, so the
				// copy opens its own search contexts and closes any context passed to its
				// closeSearchContext.
				LDAPDetails clone = (LDAPDetails)super.clone();
				clone.m_SearchContext = null;
				return clone;
			}
			catch (CloneNotSupportedException cnse)
			{
				// should never happen
				return null;
			}
		}
		
		/**
		* getSearchContext -- returns the DirContext instance to be used to search LDAP
      * returns the held context if there is one, otherwise a new one
      * the instance to be used should be closed using closeSearchContext(DirContext) instance
		*/
		public javax.naming.directory.DirContext getSearchContext() throws NamingException
		{
			// if we already hold a context then use it
			if(m_SearchContext != null)
				return m_SearchContext;
			
			// get a new context
			java.util.Hashtable<String, Object> env = new java.util.Hashtable<String, Object>();
			env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			env.put(javax.naming.Context.PROVIDER_URL, m_URL);
			// Null or empty optional values are left out of the environment so the JNDI defaults
			// apply.
			if (m_Security!=null && m_Security.length()>0)
				env.put(javax.naming.Context.SECURITY_PROTOCOL, m_Security);
			if (m_AuthMode!=null && m_AuthMode.length()>0)
				env.put(javax.naming.Context.SECURITY_AUTHENTICATION, m_AuthMode);
			// Without an admin DN no principal or credentials are set, so the search runs without
			// the admin bind.
			if (m_AdminDN!=null && m_AdminDN.length()>0)
			{
				env.put(javax.naming.Context.SECURITY_PRINCIPAL, m_AdminDN);
				env.put(javax.naming.Context.SECURITY_CREDENTIALS, m_AdminPass);
			}
			// After trimming, only "1" means follow; any other non-empty value means ignore, e.g.
			// " 1 " follows and "true" ignores.
			if (m_chaseReferrals!=null && m_chaseReferrals.length()>0)
	            env.put(javax.naming.Context.REFERRAL, m_chaseReferrals.trim().equals("1")?"follow":"ignore");
	            
			// Each call opens a new connection, which the caller must pass to closeSearchContext.
			javax.naming.directory.DirContext context = new javax.naming.directory.InitialDirContext(env);
			
			return context;
		}
		
	   /**
	    * Closes the DirContext instance if it isn't an active "persistant LDAP" connection
	    * @param dirContext -- context to close
	    */
	   public void closeSearchContext(javax.naming.directory.DirContext dirContext)
	   {
	      try
	      {
	         // The held context is kept open for reuse; any other context is closed and a close
	         // failure is dropped.
	         if(dirContext != null && dirContext != m_SearchContext)
	         {
	            dirContext.close();
	         }
	      }
	      catch (javax.naming.NamingException ignore)
	      {
	      }
	   }
	}
	
	/**
	 * Filled only by parseConfig during init, in document order; authenticate tries the entries in
	 * this order.
	 */
	private final List<LDAPDetails> ldapDetails = new ArrayList<LDAPDetails>(); 

   /**
    * Decides whether readConfigData reads the configuration as a BLOB or a CLOB.
    */
   private int dbType;
   private String databaseId;
   private com.pelsavia.infr.db.SQLConnectionPoolMgr connectionPool;
   private com.pelsavia.infr.admin.SettingsManager settingsManager;
	
   public void setDatabaseId(final String dbId)
   {
       this.databaseId = dbId;
   }

   public void setSqlConnectionPoolManager(final com.pelsavia.infr.db.SQLConnectionPoolMgr sqlConnectionPoolMgr)
   {
       this.connectionPool = sqlConnectionPoolMgr;
   }

   public void setSettingsManager(final com.pelsavia.infr.admin.SettingsManager settingsManager)
   {
       this.settingsManager = settingsManager;
   }

   public void init() throws Exception
	{
       dbType = connectionPool.getDBType(databaseId);
       String authenticationMode = connectionPool.getAuthenticationMode(databaseId);
       // With any other mode ldapDetails stays empty and authenticate returns null for every user.
       if ("LDAP".equals(authenticationMode)
           || "WebSSO".equals(authenticationMode))
       {
          String configData = readConfigData(databaseId);
          // Taken over a second pooled connection, and used to turn the configuration text back
          // into bytes for the XML parser.
          String encoding = getCharsetEncoding(databaseId);
          parseConfig(configData, encoding);
       }
	   LogMgrRegistry.getLogger2(LDAPServiceImpl.class).info("LDAP Service initialized successfully for database " + databaseId  );
	}

   public void destroy()
   {
       LogMgrRegistry.getLogger2(LDAPServiceImpl.class).info("LDAP Service destroyed successfully for database " + databaseId  );
   }

   private String readConfigData(final String dbID) throws Exception 
	{
       java.sql.Connection connection = null;
       java.sql.Statement statement = null;
       java.sql.ResultSet resultSet = null;
       java.io.Reader reader = null;
		try
		{
          javax.sql.DataSource dataSource = connectionPool.getDataSource(dbID);
          connection = dataSource.getConnection();
          statement = connection.createStatement();
		   // Only the first row is used; with no row an exception is thrown and propagates out of
		   // init.
		   resultSet = statement.executeQuery("select config_data from admin_config where " +
		                                                 "config_type = 'LDAP'");

			if (resultSet.next())
			{
			    // Oracle keeps the configuration in a BLOB, the others in a CLOB
			    if ( dbType == com.pelsavia.infr.db.SQLConnectionPoolMgr.DBTYPE_ORACLE )
			    {
               final java.sql.Blob blob = resultSet.getBlob(1);
               // The BLOB bytes are decoded with the connection's charset, which requires the
               // pooled connection to be a CharSetConnection, otherwise the cast throws
               // ClassCastException.
               reader = new java.io.BufferedReader(new java.io.InputStreamReader(blob.getBinaryStream(),
                                                            ((com.pelsavia.infr.db.CharSetConnection)connection).
                                                            getCharSetEncoding()));
               return com.pelsavia.common.StrUtil.characterStreamToString(reader);
			    }else
			    {
			        final java.sql.Clob clob  = resultSet.getClob(1);
               int len = (int) clob.length();
               char[] string = new char[len];
               // read may return fewer characters than requested, so it is repeated until the
               // stream ends or the buffer is full, and only the characters read are used.
               reader = clob.getCharacterStream();
               int off = 0, n;
               while (off < len && (n = reader.read(string, off, len - off)) > 0)
                  off += n;
               return new String(string,0,off);
			    }
			        
			}
			else
             throw new com.pelsavia.PhoenixException(" Invalid LDAP configuration data") ;
		
		} 
		
		finally
		{
          // Resources are released in reverse order of acquisition, reader first and connection
          // last.
          com.pelsavia.common.util.IOCloserUtils.close(reader);
		    com.pelsavia.infr.db.DbCloser.closeResultSet(resultSet);
		    com.pelsavia.infr.db.DbCloser.closeStatement(statement);
		    com.pelsavia.infr.db.DbCloser.closeConnection(connection);    
		}
	}
	
   /**
    * Returns the connection's charset, or "UTF-8" when getting the data source, the connection or
    * the charset throws, including a failed cast.
    */
   private String getCharsetEncoding(final String dbID)
	{
       java.sql.Connection connection = null;
		try
		{
          javax.sql.DataSource dataSource = connectionPool.getDataSource(dbID);
          connection = dataSource.getConnection();
          return ((com.pelsavia.infr.db.CharSetConnection)connection).getCharSetEncoding();
		}
		catch (final Exception ex)
      {
			return "UTF-8";
		}
		finally
		{
		   com.pelsavia.infr.db.DbCloser.closeConnection(connection);
		}
	}

	/**
	 * Parse the LDAP config information read from the admin_config table, used for the LDAP and WebSSO authentication modes.
	 * Each CONNECTIONPARAMS element describes one LDAP server.
	 * 
	 * @param authXMLData  configuration XML
	 * @param charset  Encoding Scheme
	 */
	private void parseConfig(final String authXMLData, final String charset)
	{
		try
		{
			// An unknown charset name throws here and is caught by the outer catch, leaving
			// ldapDetails unchanged.
			java.io.ByteArrayInputStream isStream = new java.io.ByteArrayInputStream(authXMLData.getBytes(charset));
	    	
			javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			org.w3c.dom.Document docParser = builder.parse(isStream);
	    	
			// Matches CONNECTIONPARAMS elements at any depth, in document order.
			org.w3c.dom.NodeList connectionParams = docParser.getElementsByTagName("CONNECTIONPARAMS");
	    	
  			for(int i=0; i < connectionParams.getLength(); i++)
			{

			        // Per-element handling: a failing element is logged and skipped while later
			        // elements are still added.
			        try
			        {
				org.w3c.dom.Element elementConnectionParams = (org.w3c.dom.Element)connectionParams.item(i);

				// DOM getAttribute returns an empty string for a missing attribute, so these
				// values are empty rather than null.
				String hostName = elementConnectionParams.getAttribute("LDAP_SERVER");
	
				String port = elementConnectionParams.getAttribute("LDAP_PORT");
				String protocol = elementConnectionParams.getAttribute("LDAP_SECURITY");
				String authMode = elementConnectionParams.getAttribute("LDAP_AUTHMODE");
				String base = elementConnectionParams.getAttribute("LDAP_BASEDN");
				String username = elementConnectionParams.getAttribute("LDAP_USERNAME");
				String password = elementConnectionParams.getAttribute("LDAP_PASSWORD");
				String chaseReferrals = elementConnectionParams.getAttribute("LDAP_CHASE_REFERRALS");
 
				// --- stored password is encrypted
				if (password != null && password.length() > 0)
					password = com.pelsavia.common.PasswordCipher.decrypt(password);

				// If several FIELDMAPS share a DB_FIELD, the last one read wins.
				String userKey=null, prmUserKey =null ; // assume there will be only one each 
	    	
				// Connection Params can have 1 or more FIELDMAPS
				final org.w3c.dom.NodeList fieldMaps = elementConnectionParams.getElementsByTagName("FIELDMAPS");
				for (int j=0; j < fieldMaps.getLength(); j++)
				{
					final org.w3c.dom.Element elementFieldMap = (org.w3c.dom.Element)fieldMaps.item(j);        

					final String dbField = elementFieldMap.getAttribute("DB_FIELD");
               final String ldapAttribute = elementFieldMap.getAttribute("LDAP_ATTRIBUTE");

					// FIELDMAPS with any other DB_FIELD are ignored; without a USER_NAME map
					// userKey stays null and the search filter becomes "null={0}".
					if ( dbField.equals("USER_NAME") )
						userKey = ldapAttribute;
					else if ( dbField.equals("PRM_USER_NAME") )
						prmUserKey = ldapAttribute;
				}

				if (port==null || port.length()==0) port = "389";
              
				ldapDetails.add(new LDAPDetails(("ssl".equalsIgnoreCase(protocol) ? "ldaps://" : "ldap://") + hostName + ":" + port, protocol, authMode, base, username, password, userKey, prmUserKey, chaseReferrals));
			        }catch(Exception ex)
	                        {
				   LogMgrRegistry.getLogger2( LDAPServiceImpl.class).error("Failure reading the LDAP configuration information",ex);
				}
			}
	    	
    	} catch(final Exception ex)
    	{       
        	// A failure to parse the whole document is logged and leaves ldapDetails as it was,
        	// empty on the first call.
        	LogMgrRegistry.getLogger2(LDAPServiceImpl.class).error("Failure reading the LDAP configuration information",ex);
    	}	
	}
	
	/**
	 * An empty password is rejected before any LDAP call, since an LDAP simple bind with a DN and
	 * an empty password can succeed as an unauthenticated bind.
	 */
	public String authenticate(final String username, String password)
	{
		// ldapDetails updated at service initialization, no dependency on database handle once we have parsed data
		if (password==null || password.length()==0)
			return null;

		// The trust store settings are set as JVM-wide system properties on every call; a null or
		// blank store setting leaves the current property as it is.
		final String sslCertificateStore = settingsManager.getStringSetting("Authentication.LDAP.SSLCertificateStore");	
		if (sslCertificateStore!=null)
		{
			String sslCertificateStore2 = sslCertificateStore.trim();
			if (sslCertificateStore2.length()>0)
				System.setProperty("javax.net.ssl.trustStore", sslCertificateStore2);
		}
		final String sslCertificateStorePassword = settingsManager.getStringSetting("Authentication.LDAP.SSLStorePassword");
		if (sslCertificateStorePassword!=null)
		{
			try
			{
				// If decryption throws or yields an empty string, the trust store password
				// property is left unchanged.
				String sslCertificateStorePassword2 = com.pelsavia.common.PasswordCipher.decrypt(sslCertificateStorePassword);
				if (sslCertificateStorePassword2.length()>0)
					System.setProperty("javax.net.ssl.trustStorePassword", sslCertificateStorePassword2);
			}
			catch (final Exception ex)
			{
			}
		}
   
    	// Servers are tried in order and the first successful bind ends the loop; every failure
    	// moves on to the next server.
    	for(LDAPDetails ldapDetail : ldapDetails)
    	{
    		javax.naming.directory.DirContext ldapSearchContext = null;
    		javax.naming.directory.DirContext ldapContext = null;
    		try
    		{
    			// Binds as the configured admin DN, if any, to perform the user search.
    			ldapSearchContext = ldapDetail.getSearchContext();
    			
    			//  Search the whole subtree below the base context
    			final javax.naming.directory.SearchControls ctrls  = new javax.naming.directory.SearchControls();
    			// The limit is in milliseconds.
    			ctrls.setTimeLimit(60000);  // 60 second time limit
    			ctrls.setSearchScope(javax.naming.directory.SearchControls.SUBTREE_SCOPE);
    				
          // the user name is passed as a filter argument so that it is escaped; it is only used
          //    to search. The search turns up the dn and we use that to bind.
          final String userFilter = ldapDetail.m_UserKey + "={0}";
    			// Example: m_UserKey "uid" and user name "a*" give the filter uid=a\2a, so the
    			// asterisk is matched literally rather than as a wildcard.
    			final javax.naming.NamingEnumeration ldapSearchResults = ldapSearchContext.search(ldapDetail.m_Context, userFilter, new Object[] { username }, ctrls);
    				
    			
    			if (ldapSearchResults==null)
    				continue;

    			// Each search hit is tried in turn; a failed bind moves to the next hit, and after
    			// the last hit to the next server.
    			while (ldapSearchResults.hasMoreElements())
    			{
    				String distinguishedName = null;

    				final javax.naming.directory.SearchResult sr = (javax.naming.directory.SearchResult)ldapSearchResults.nextElement();
    					
    				// Relative names are relative to the base DN, e.g. "cn=Ann" under "dc=ex"
    				// becomes "cn=Ann,dc=ex".
    				if(sr.isRelative())
    					distinguishedName = sr.getName() + "," + ldapDetail.m_Context;
    				else 
    					distinguishedName = sr.getName();
    						
    				// With a backslash present, \" becomes "; otherwise all double quotes are
    				// removed, e.g. "cn=Ann" becomes cn=Ann.
    				if(distinguishedName.indexOf('\\') != -1)
    				{
    					distinguishedName = distinguishedName.replaceAll("\\\\\"" , "\\\""); // replace escape quote to quote-only )
    				}
    				else
    					distinguishedName = distinguishedName.replaceAll("\"" , "" ); 
    				
                    // if the search resulted in a referral or reference then
                    //   follow it manually
    				if(distinguishedName.startsWith("ldap://"))
    				{
    				    com.pelsavia.infr.log.LogMgrRegistry.getLogger2(LDAPServiceImpl.class).debug("LDAP REFERRAL: " + distinguishedName);
                        // The copy carries the referral URL, so the list entry keeps its own URL;
                        // the rest of this pass and the finally block use the copy.
                        ldapDetail = (LDAPDetails) ldapDetail.clone();
                        int pos = distinguishedName.indexOf('/',"ldap://".length() +1);
                        ldapDetail.m_URL = distinguishedName.substring(0,pos);
                        distinguishedName = distinguishedName.substring(pos+1);
    				}
    				else if(distinguishedName.startsWith("ldaps://"))
                    {
                        com.pelsavia.infr.log.LogMgrRegistry.getLogger2(LDAPServiceImpl.class).debug("LDAPS REFERRAL: " + distinguishedName);
                        ldapDetail = (LDAPDetails) ldapDetail.clone();
                        int pos = distinguishedName.indexOf('/',"ldaps://".length() +1);
                        ldapDetail.m_URL = distinguishedName.substring(0,pos);
                        distinguishedName = distinguishedName.substring(pos+1);
                    }
    					
    				// The user bind reuses the entry's protocol, authentication mode and referral
    				// settings, but binds with the found DN and the caller's password.
    				java.util.Hashtable<String, String> userEnv = new java.util.Hashtable<String, String>();
    				userEnv.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    				userEnv.put(javax.naming.Context.PROVIDER_URL, ldapDetail.m_URL);
    				if (ldapDetail.m_Security!=null && ldapDetail.m_Security.length()>0)  // "simple", "ssl" etc
    					userEnv.put(javax.naming.Context.SECURITY_PROTOCOL, ldapDetail.m_Security);
    				if (ldapDetail.m_AuthMode!=null && ldapDetail.m_AuthMode.length()>0)
    				{
    					userEnv.put(javax.naming.Context.SECURITY_AUTHENTICATION, ldapDetail.m_AuthMode);  // "simple" , "none" etc
    				}
    				userEnv.put(javax.naming.Context.SECURITY_PRINCIPAL, distinguishedName);
    				userEnv.put(javax.naming.Context.SECURITY_CREDENTIALS, password);// get the password from client
    		        if (ldapDetail.m_chaseReferrals!=null && ldapDetail.m_chaseReferrals.length()>0)
    		            userEnv.put(javax.naming.Context.REFERRAL, ldapDetail.m_chaseReferrals.trim().equals("1")?"follow":"ignore");
    					
    				try 
    				{ 
    					// Creating the context performs the bind, so wrong credentials surface as
    					// a NamingException here.
    					ldapContext = new javax.naming.directory.InitialDirContext(userEnv);
    					if(ldapDetail.m_PrmUserKey != null && ldapDetail.m_PrmUserKey.length() > 0) 
    					{									
    						// Wrapping the DN as a single CompositeName component keeps JNDI from
    						// splitting it at '/' characters.
    						final javax.naming.directory.Attributes attrs = ldapContext.getAttributes(new javax.naming.CompositeName().add(distinguishedName));
    						final javax.naming.directory.Attribute prm_attr = attrs.get(ldapDetail.m_PrmUserKey);

    						// if the config attribute name is wrong, then defaulting to use the Input username!
    						if(prm_attr != null)
    						{
    							// Only the attribute's first value is used, and it must be a
    							// String for the cast to succeed.
    							final String prmUserName = (String) (prm_attr.get());
    							// The finally block still closes the user context and the search
    							// context before the value is returned.
    							return prmUserName;		          
    						} 
    						else 
    							return username;
    					}
    					else
    					{
    						return username;																										
    					}		
    				} 
    				catch (javax.naming.NamingException e)
    				{
    					// A failed bind is logged at info level and the next search hit is tried.
    					com.pelsavia.infr.log.LogMgrRegistry.getLogger2(LDAPServiceImpl.class).info("Failure getting Initial Directory context", e);								
    					continue;	
    				}	
    			}// end while
    			// Reached only when every hit failed to bind; setting the variable to null stops
    			// the finally block from closing the context a second time.
    			ldapSearchContext.close();
    			ldapSearchContext = null;
        				
    		}catch(final Exception ex)
    		{
    			// Search errors and referral parsing failures land here and are logged; the loop
    			// then moves on to the next server.
    			com.pelsavia.infr.log.LogMgrRegistry.getLogger2(LDAPServiceImpl.class).error("Failure attempting to authenticate user " + username, ex);
    		}
          finally
          {
             try
             {
                if (ldapContext!=null)
                {
                   ldapContext.close();
                }
                if (ldapSearchContext!=null)
                {
                   // Goes through closeSearchContext so that a held search context is kept open.
                   ldapDetail.closeSearchContext(ldapSearchContext);
                }
             }
             catch (javax.naming.NamingException ignore)
             {
             }
          }
    	}
		// Reached when no server accepted the user; null is the failure result defined by
		// LDAPService.
		com.pelsavia.infr.log.LogMgrRegistry.getLogger2(LDAPServiceImpl.class).debug("Failure attempting to authenticate user " + username);
       return null;
	}
}
