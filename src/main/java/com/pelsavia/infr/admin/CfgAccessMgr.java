/*
 * Stores, reads and deletes XML configuration documents as blobs in the ADMIN_CONFIG table, using
 * one JDBC connection that the constructor opens and release closes. Each row name is CONFIG_ROOT
 * plus the lowercased configuration type, a dot and the caller's name, and each query also filters
 * on config_type, so an instance sees only rows of its own type. Writes go through saveConfig,
 * which deletes and inserts in one transaction. Reads go through readConfig and readAll, with a
 * separate text-stream path when the metadata reports a SQL Server driver.
 */
package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.admin.common.AdminNodeParser;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrivUserResolver;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class CfgAccessMgr {
	
	public static final String CONFIG_ROOT = "myprimavera.";
	public static final String BRE = "BRE";
	public static final String FACTORY_DEFAULT_CONFIG_NAME = "factoryDefaults";
	public static final String LOCAL_DEFAULT_CONFIG_NAME = "Primavera Configuration";
	public static final String CONFIGURATIONTYPE_PROPERTY = "admin.type";
	
    /**
     * Supplies the JDBC driver, URL, credentials, the SQL Server flag and the current local
     * configuration name.
     */
    private final  MetaCfg 		metaConfig;
    /**
     * Opened once in the constructor and shared by every query. saveConfig turns auto-commit off
     * on it for the length of a write.
     */
    Connection 			connection = null; // JDBC connection
    /**
     * Filled as a side effect of openConnection, either from the database function or as UTF-8. It
     * is used to encode and decode all configuration data.
     */
    String              charset = null; // charset name for blob data
    /**
     * Taken from the admin.type system property, or BRE when that is unset. It is the config_type
     * column value and, lowercased, the middle part of every stored name.
     */
    private String      configType = null;

    /**
     * The driver class is loaded before the connection is opened, and openConnection also sets
     * charset. A null driver name skips loading, and a missing class is rethrown as
     * PhoenixException. The resolved type is also passed to AdminSchema.
     */
    public CfgAccessMgr(MetaCfg metaCfg)
        throws SQLException, PhoenixException
    {
    	metaConfig = metaCfg;
        String driver = metaConfig.getMetaJDBCDriver();
        if( driver != null )
        	try {
        		Class.forName(driver);
        	} catch( ClassNotFoundException ex ) {
        		throw new PhoenixException( ex.getMessage(), ex );
        	}
        connection = openConnection();
        configType = System.getProperty(CONFIGURATIONTYPE_PROPERTY);
        if (configType == null ) {
        	configType = BRE;
        }
        AdminSchema.setConfigurationType(configType);	     
    }


    /**
     * Close the connection
     */
    public void release() {
        DbCloser.closeConnection( connection );
    }

    private Connection openConnection() throws SQLException, PhoenixException
    {
    	// The connection logs in with the privileged user and password that PrivUserResolver
    	// derives from the metadata URL, user, password and group id, not with the metadata user
    	// directly.
    	PrivUserResolver resolver = new PrivUserResolver( metaConfig.getMetaJDBCURL(),
    													  metaConfig.getMetaJDBCUser(),
    													  metaConfig.getMetaJDBCPasswd(),
    													  metaConfig.getMetaJDBCGroupId());

    	Properties properties = new Properties();
    	properties.setProperty( "user", resolver.getPriviledgedUser() );
    	properties.setProperty( "password", resolver.getPriviledgedPassword() );

        Connection drvConn = DriverManager.getConnection(metaConfig.getMetaJDBCURL(), properties);

        // If we have a working db-to-iana charset translation function
    	// in the database, use it to get charset name.
        // As a fallback we default to UTF-8.
        CallableStatement cs = null;
        // Any failure, such as a database without db_to_iana_charset, is swallowed and charset
        // becomes UTF-8. The statement is closed either way, while the connection stays open and
        // is returned.
        try
        {
        	cs = drvConn.prepareCall("{call db_to_iana_charset( ? )}");
        	cs.registerOutParameter(1, Types.CHAR);
        	cs.execute();
        	charset = cs.getString(1);
        }
        catch (Exception e) { charset = "UTF-8"; }
        finally { DbCloser.closeStatement( cs ); }

        return drvConn;
    }

    public boolean doesConfigExist(String name) throws SQLException {
    	return configExists( connection, name );
    }
    /**
     * Reports true when at least one row matches. For example, type BRE and name Test look up
     * myprimavera.bre.Test with config_type BRE.
     */
    private boolean configExists( Connection c, String name ) throws SQLException {
    	PreparedStatement st = null;
    	ResultSet rs = null;
    	boolean bExists = false;
    	try {
    		st = c.prepareStatement("select config_name from ADMIN_CONFIG where config_name = ? and config_type = ?");
    		st.setString( 1, CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH)+ "." + name );
    		st.setString( 2, configType );
    		rs = st.executeQuery();
    		bExists = rs.next();
    	}finally {
    		DbCloser.closeResultSet( rs );
    		DbCloser.closeStatement( st );
    	}
    	return bExists;
    }
    
    

    public void writeFactoryDefaultConfig(String xmlBlob, String version)
        throws SQLException, IOException {
    	writeConfig(FACTORY_DEFAULT_CONFIG_NAME, xmlBlob, version);
    }

    /**
     * Store an XML configuration blob in the local store. Existing name will be overwritten.
     */
    public void writeConfig(String name, String xmlBlob, String version)
        throws SQLException, IOException {
    	 // Goes through saveConfig's delete-and-insert, so both the stored data and the
    	 // factory_version become the given values.
    	 saveConfig(name, xmlBlob, version);
    }

    /**
     * Delete XML configuration blob from the local store.
     */
    public void deleteLocalConfig(String name)
        throws SQLException {
    	deleteConfig(name);
    }

    
    
   
    /**
     * Returns the configuration version number for the Factory Default configuration.
     * If no factory defaults are found in the database, version "0.0" is returned.
     *
     */
    public String getFactoryConfigVersion()
    {
    	PreparedStatement st = null;
    	ResultSet rs = null;
    	String configName;
    	
    	try
    	{
    		// Any exception, not only a missing row, yields 0.0, so a failed query looks the same
    		// as an absent factory row.
    		st = connection.prepareStatement("select factory_version from ADMIN_CONFIG WHERE config_type=? and config_name=?");
    		st.setString( 1, configType);
    		
    		configName = CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + "." + FACTORY_DEFAULT_CONFIG_NAME;           
    		st.setString( 2, configName );
   
    		rs = st.executeQuery();
    		if ( rs.next() ) 
    			return rs.getString(1);
    		else 
    			return "0.0";
    	}
    	catch( Exception e ) {
    		return "0.0";
    	} finally {
            DbCloser.closeResultSet( rs );
            DbCloser.closeStatement(st);
		}
    	  
    	
    }
    
    /**
     * Returns the names of the available configs. Factory defaults
     * are not listed.
     */
    public Map<String,String> getAvailableLocalConfigs() throws SQLException {
        // Just the names, please.
        // parse off the root text to get the name
        Map <String,String>configs = new TreeMap<String,String>(); // will sort alphabetically
        PreparedStatement st = null;
    	ResultSet rs = null;
    	
        try
        {
		  st = connection.prepareStatement("select config_name,factory_version from ADMIN_CONFIG WHERE config_type=?");
		  st.setString( 1, configType);
          rs = st.executeQuery();
          // Names are trimmed before the prefix test. A name under the root, such as
          // myprimavera.bre.Test, is kept as Test. A name outside the root is skipped for BRE but
          // kept whole for any other type.
          while( rs.next() ) {
        	String strName = rs.getString( 1 ).trim();
        	
        	// Only look for configs under the root for this Config Type
        	String root = CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + ".";
        	
        	// for BRE we need to handle old naming scheme
        	if ( !strName.startsWith(root) ) {
        		if ( configType.equals(BRE) ) 
        			// Ignore.  This is a config for another admin module but 
        			// also will mistakenly seem to match when getting config for
        			// BRE since this was used as a prefix prior to ADMIN table
        			// refactoring.  This could be further tested for but just
        			// ignore since BRE configs should be migrated before
        			// any AdminArea configs are loaded and there should be no
        			// return from this method if only BRE config exists
        			continue;
        	} else
        	    strName = strName.substring( root.length() ); // remove the root prefix
        	// An empty remainder, such as a row named exactly myprimavera.bre., is left out, and
        	// so is the factory default row. If two rows reduce to the same name, the later row's
        	// version replaces the earlier one in the map.
        	if( ( strName.trim().length() > 0 )
                && ( strName.compareTo(FACTORY_DEFAULT_CONFIG_NAME) != 0)
               ) {
        		String strVersion = rs.getString( 2 );
        		configs.put(strName, strVersion);
        	}
          }
        } finally {
            DbCloser.closeResultSet( rs );
            DbCloser.closeStatement(st);
        }
        return configs;
          
    }



    /**
     * Returns factory default configuration.
     */
    private String readFactoryConfig()
    	throws SQLException, IOException {
    	return readConfig(FACTORY_DEFAULT_CONFIG_NAME);
    }
    
    /**
     * Returns the current local configuration.
     */
    public String readConfig()
        throws SQLException, IOException, PhoenixException {
    	// The name is fetched from the metadata on each call, so a change there takes effect on
    	// the next read.
    	return readConfig(metaConfig.getCurrentLocalCfgName());
    }
    
    public String readConfig(String cfgName)
    	throws SQLException, IOException {
    	
    	PreparedStatement st = null;
    	ResultSet rs = null;
    	BufferedReader br = null;
    	try
    	{
    		// Throws SQLException when no row matches. On the SQL Server path the stream is closed
    		// inside readAll; on the blob path the reader is closed in finally.
    		st = connection.prepareStatement("SELECT config_data FROM ADMIN_CONFIG WHERE config_name=? and config_type = ?");
    		st.setString( 1, CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + "." + cfgName );
    		st.setString( 2, configType );
    		rs = st.executeQuery();
    		
    		if (!rs.next()) 
    			throw new SQLException( "Cannot find configuration: " + cfgName );
    		
            // SQL Server treats blob like text
    		if( metaConfig.isSQLServerDriver() ) 
    			return readAll( new InputStreamReader(rs.getAsciiStream(1), charset) );

    		
    		Blob blob = rs.getBlob(1);
    		if (blob == null) //this shouldn't happen if select worked.  This is a sanity check
    			throw new SQLException( "Blob was null for configuration: " + cfgName );

    		// The bytes are decoded with the charset found when the connection was opened, the
    		// same one saveConfig and writeBlobData encode with.
    		br = new BufferedReader(new InputStreamReader(blob.getBinaryStream(), charset));
    		return readAll( br );
    	}
    	finally 
    	{
            IOCloserUtils.close(br);
            DbCloser.closeResultSet( rs );
            DbCloser.closeStatement(st);
    	}
    }

    /**
     * Write xmlContent to Configuration table
     */
    private void writeBlobData(Connection c, String cfgName, String xmlContent) 
    	throws SQLException, IOException
    {
    	InputStream is = null;
    	PreparedStatement st = null;
    	ResultSet rs = null;
    	OutputStream os = null;
    	try
    	{
    		// Locks and fetches the row that saveConfig has just inserted, so its empty_blob()
    		// value can be written through. It must run inside that same transaction, before
    		// commit.
    		st = c.prepareStatement("SELECT config_data FROM ADMIN_CONFIG WHERE config_name=? and config_type = ? FOR UPDATE",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
    		st.setString( 1, CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + "." + cfgName);
    		st.setString( 2, configType);
    		rs = st.executeQuery();
    		rs.next();
    		
            // SQL Server treats blobs as text
    		if( metaConfig.isSQLServerDriver() )  {
    			byte[] data = xmlContent.getBytes( charset );
    			is = new ByteArrayInputStream(data);
    			rs.updateBinaryStream(1, is, data.length);
    			return;
    		}
    		        	
    		Blob blob = rs.getBlob(1);
    		int chunkSize = 8192;
    		// Streaming starts at position 1 of the empty_blob() created by the insert.
    		os = new BufferedOutputStream(blob.setBinaryStream(1L));

    		byte[] data = xmlContent.getBytes( charset );
    		// Writes at most 8192 bytes per call. For example, 20000 bytes go out as 8192, 8192
    		// and 3616 at offsets 0, 8192 and 16384. An empty string writes nothing.
    		for ( int offset = 0; offset < data.length; offset += chunkSize )
    		{
    			chunkSize = data.length - offset;
    			if ( chunkSize > 8192 ) 
    				chunkSize = 8192;
    			os.write(data, offset, chunkSize);
    		}
    		// Flushed so the buffered bytes reach the blob stream while the locked result set is
    		// still open.
    		os.flush();	
    	}
    	finally 
    	{
    		IOCloserUtils.close(is);
            IOCloserUtils.close(os);
            DbCloser.closeResultSet( rs );
            DbCloser.closeStatement(st);
    	}
    }

    /**
     * Replacement is a delete and then an insert on one connection with auto-commit off, so either
     * the new row is committed or, after rollback, the old one remains. On SQL Server the data is
     * bound directly as an ascii stream, with the text columns trimmed by rtrim. Otherwise an
     * empty blob is inserted and then filled by writeBlobData.
     */
    private void saveConfig(String cfgName, String xmlContent, String version)
        throws SQLException, IOException
    {
        PreparedStatement st = null;
        try {
            connection.setAutoCommit(false);
            if( configExists( connection, cfgName ) ) {
            	deleteConfig( cfgName );	
            }
            if( metaConfig.isSQLServerDriver() ) {
                st = connection.prepareStatement(
                        "insert into ADMIN_CONFIG (config_name,config_type,factory_version,config_data) values (rtrim(?), rtrim(?), rtrim(?), ?)");
                st.setString( 1, CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + "." + cfgName );
                st.setString( 2, configType);
                st.setString( 3, version );
                byte[] bytes = xmlContent.getBytes( charset ); 
                st.setAsciiStream( 4, new ByteArrayInputStream( bytes ), bytes.length );
                st.executeUpdate();
            } else {
                st = connection.prepareStatement(
                    "insert into ADMIN_CONFIG (config_name,config_type,factory_version,config_data) values (?, ?, ?, empty_blob())");
                st.setString( 1, CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + "." + cfgName );
                st.setString( 2, configType);
                st.setString( 3, version );
                st.executeUpdate();
                writeBlobData( connection, cfgName, xmlContent );
            }
            connection.commit();
        } catch( SQLException e ) {
            // Rollback restores any old row deleted earlier in the transaction before the
            // exception is rethrown. IOExceptions from encoding or streaming are handled the same
            // way.
            connection.rollback();
            throw e;
         } catch( IOException ioe ) {
           connection.rollback();
           throw ioe;
        } finally {
            if( st != null ) st.close();
            // Auto-commit is switched back on in every case, so later single statements on the
            // shared connection commit at once.
            connection.setAutoCommit( true );
        }
    }

    
    /**
     * Runs in whatever transaction state the connection has. Through deleteLocalConfig it commits
     * at once under auto-commit, while inside saveConfig it joins the open transaction.
     */
    private void deleteConfig( String cfgName ) 
    	throws SQLException
    {
        PreparedStatement st = null;
        try {
        	st = connection.prepareStatement("delete from ADMIN_CONFIG where (config_name=?) and config_type = ?");
        	st.setString( 1, CONFIG_ROOT + configType.toLowerCase(Locale.ENGLISH) + "." + cfgName );
        	st.setString( 2, configType);
            st.executeUpdate();
        } finally {
            if( st != null ) st.close();
        }
    }
    
  
    
    
    /**
     * The TreeMap is copied into a HashMap, so callers do not get the alphabetical order.
     */
    public Map<String,String> getConfigurationNames()
    throws SQLException
    {
        Map<String,String> configs = getAvailableLocalConfigs();
        return new HashMap<String,String>(configs);
    }
    
    /**
     * Get the specified configuration
     * 
     * @param configName
     * @return FolderNode
     * @throws IOException
     * @throws PhoenixException
     * @throws SQLException
     */
    public FolderNode getConfiguration(String configName) 
    throws IOException, PhoenixException, SQLException
    {
        // Parses whatever text readConfig returns. A missing row surfaces as SQLException before
        // any parsing.
        return AdminNodeParser.parseConfig (readConfig (configName));
    }
    
    /**
     * Get the factory configuration
     * 
     * @return FolderNode
     * @throws IOException
     * @throws PhoenixException
     * @throws SQLException
     */
    public FolderNode getFactoryConfiguration()
    throws IOException, PhoenixException, SQLException
    {
        return AdminNodeParser.parseConfig (readFactoryConfig());
    }
    
    public void updateConfiguration (String strConfigName, String strConfig, 
            String strVersion) 
    throws SQLException, IOException
    {
        try {
            // The factory name goes to writeFactoryDefaultConfig. For any other name, existence is
            // checked before writing, so only the replacement of an existing configuration sets
            // the change flag.
            if (strConfigName.compareTo (FACTORY_DEFAULT_CONFIG_NAME)==0) {
                System.out.println("Updating \"Factory Defaults\" configuration");
                writeFactoryDefaultConfig (strConfig, strVersion);
                
            } else {
                PreparedStatement st = null;
                try {
                    boolean bAdd = false;
                    
                    if (doesConfigExist(strConfigName)) {
                        System.out.println("Updating \"" + strConfigName + "\" configuration");                
                    }else {
                        System.out.println("Adding \"" + strConfigName + "\" configuration");
                        bAdd = true;
                    }
                    
                    writeConfig (strConfigName, strConfig, strVersion);
                    
                    // Flag that an existing configuration has changed
                    if (!bAdd) {
                        // Runs after writeConfig has committed and auto-commit is back on, so the
                        // flag update commits on its own. It matches the plain name, not the
                        // prefixed ADMIN_CONFIG name.
                        st = connection.prepareStatement ("update bre_registry set config_changed_flag = ? where config_name = ?");
                        st.setString( 1, "Y" );
                        st.setString( 2, strConfigName);
                        st.executeUpdate();
                    }
                } catch( SQLException e ) {
                    throw e;
                } finally {
                    if( st != null ) st.close();        
                } // try
            }
        } catch (SQLException e) {
            // Both exception kinds are printed and then rethrown unchanged.
            e.printStackTrace();
            throw e;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw ioe;
        } // try
    }
    
    
    /**
     * Reads blocks of up to 24000 characters until read returns -1 and joins them. An IOException
     * is printed and null is returned instead of partial text, so readConfig can pass null on to
     * its callers.
     */
    private static String readAll(final Reader rd) {
		final int bufsize = 24000;
		String strRet = null;
		Reader br = null;
		try {
			final StringBuilder sb = new StringBuilder(bufsize);
			br = new BufferedReader(rd);
			final char[] chBuf = new char[bufsize];
			int len;
			len = br.read(chBuf);
			while (len >= 0) {
				sb.append(chBuf, 0, len);
				len = br.read(chBuf);
			}
			strRet = sb.toString();

		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			IOCloserUtils.close(br); // this will also close rd, the stream
			// passed into the constructor.
		}

		return strRet;
	}





}
