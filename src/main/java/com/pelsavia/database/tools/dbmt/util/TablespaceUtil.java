/*
 * Reads Oracle tablespace information over a DatabaseConnection and maps install job settings to a
 * tablespace base name. getAvailableTablespaces and getTemporaryTablespaces each open a connection
 * from a connect string and hand the query to OracleLogic. Each closes the connection in a finally
 * block and logs close failures instead of throwing them. resetOracleTablespacesMap passes every
 * tablespace name to StringLocalizer.setAsOwnTranslation before returning the map.
 * getTablespaceBaseName chooses a fixed name from the product suite, product and options job
 * properties. Two nested holders collect name-to-value pairs for tablespace creation and for
 * default suffixes.
 */
package com.pelsavia.database.tools.dbmt.util;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.actions.InstallSuiteOptionKeys;
import com.pelsavia.database.tools.dbmt.actions.UnknownProductSuiteException;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TablespaceUtil 
{
	/**
	 * Returns a TreeMap, so its keys iterate in sorted name order.
	 */
	public static Map<String, String> resetOracleTablespacesMap(DatabaseConnection dbConn) 
	{
		// Populate the map with the tablespaces
		// read from the database.
		Map<String, String> tablespaces = new TreeMap<String, String>();
		tablespaces.clear();
		tablespaces.putAll(OracleLogic.getTablespaceMap(dbConn));

		for (String tablespace : tablespaces.keySet()) 
		{
			// Each key from the database is registered through
			// StringLocalizer.setAsOwnTranslation.
			StringLocalizer.setAsOwnTranslation(tablespace);
		}

		return tablespaces;
	}
	
	public static Map<String, String> getAvailableTablespaces(String connectionString)
	{
		Map<String, String> availableTablespaces = new HashMap<String, String>();
		
		DatabaseConnection dbConn = null;
		try
		{
    			dbConn = new DatabaseConnection(connectionString);
    			// The result is copied into a HashMap, so the sorted key order from the TreeMap is
    			// not kept for the caller.
    			availableTablespaces.putAll(resetOracleTablespacesMap(dbConn));
		} 
		catch (SQLException e)
		{
			// The SQLException is rethrown unchecked, with a message such as "SQLException:
			// <text>"; the original exception is not attached as the cause.
			throw new RuntimeException(e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
		}
		finally
		{
			if (dbConn != null)
			{
				try 
				{
					dbConn.close();
				} 
				catch (Throwable t) 
				{
					DBMTLogger.warn(Channel.USER, t.getLocalizedMessage());
				}
			}
		}
		
		return availableTablespaces;
	}
	
	public static Set<String> getTemporaryTablespaces(String dbConnStr)
	{
		Set<String> temporaryTablespaces = new HashSet<String>();
		
		// open connection
		
		DatabaseConnection dbConn = null;

		try 
		{
			dbConn = new DatabaseConnection(dbConnStr);
			temporaryTablespaces.addAll(OracleLogic.getTemporaryTablespaces(dbConn));	
		} 
		catch (SQLException e) 
		{
			// Unlike getAvailableTablespaces, a query failure is printed and swallowed here, so
			// the caller gets an empty or partial set.
			e.printStackTrace();
		} 
		finally 
		{
			if(dbConn != null)
			{
				try 
				{
					// Only SQLException from close is caught here, while getAvailableTablespaces
					// catches any Throwable.
					dbConn.close();
				} 
				catch (SQLException e) 
				{
					DBMTLogger.warn(Channel.USER, e.getLocalizedMessage());
				}
			}
		}
		
		return temporaryTablespaces;
	}
	
	/**
	 * For suite PM with product MM, returns MMDB. For product PM, options PM_SAME_INSTANCE or
	 * PM_DIFF_INSTANCE return PMDB and WORKFLOW_ONLY returns REPO. Suite EXP returns EXP. Other
	 * options or products throw a RuntimeException with a localized message, and any other suite
	 * throws UnknownProductSuiteException.
	 */
	public static String getTablespaceBaseName(JobProperties jp)
			throws DBMTException, UnknownProductSuiteException
	{
		// The property must hold a ProductSuiteType, or the cast throws a ClassCastException; the
		// suite is then compared by reference.
		ProductSuiteType suite = (ProductSuiteType)jp.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);

		if (suite == ProductSuiteType.PM) 
		{
			// Set the current tablespaces for PM.

			Object pm_product = jp.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY);

			// Comparison goes through toString, so the property may be a String or any object that
			// prints as MM or PM; a null property throws a NullPointerException.
			if(pm_product.toString().equals("MM")) 
			{
				return "MMDB";
			}
			else if(pm_product.toString().equals("PM")) 
			{
				String options = jp.getJobProperty(InstallSuiteOptionKeys.PM_OPTIONS_KEY).toString();

				if (options.equals("PM_SAME_INSTANCE") || options.equals("PM_DIFF_INSTANCE")) 
				{
					return "PMDB";
				}
				else if (options.equals("WORKFLOW_ONLY")) 
				{
					return "REPO";
				}
				else
				{
					throw new RuntimeException(StringLocalizer.get("dbmt.action.error.setavailabletablespaces.unknownoptions.pm", new String[] {options}));
				}
			}
			else
			{
				throw new RuntimeException(StringLocalizer.get("dbmt.action.error.setavailabletablespaces.unknownproduct.pm", new String[] {pm_product.toString()}));
			}
		}
		else if (suite == ProductSuiteType.EXP) 
		{
			// Set the current tablespaces for EXP.
		    return "EXP";
		}
		else 
		{
			// Unknown product.
			throw new UnknownProductSuiteException(suite);
		}
	}
	
	/**
	 * Collects creation parameters by name; adding the same parameter again replaces its earlier
	 * value.
	 */
	public static class TablespaceCreateInfo
	{
		private final Map<String, String> m_params = new HashMap<String, String>();
		
		public TablespaceCreateInfo()
		{
		}
		
		public void addParam(String param, String val)
		{
			m_params.put(param, val);
		}
	}
	
	/**
	 * Class which stores a default tablespace suffix, mapped to a tablespace field.
	 */
	public static class TablespaceDefaultsInfo
	{
		/**
		 * Maps a tablespace field to its default suffix; a repeated field keeps only the last
		 * suffix added.
		 */
		private final Map<String, String> m_defaultTablespaceSuffixMap = new HashMap<String, String>();
		
		public TablespaceDefaultsInfo()
		{
		}
		
		public void addTablespaceSuffix(String tablespaceField, String tablespaceSuffix)
		{
			m_defaultTablespaceSuffixMap.put(tablespaceField, tablespaceSuffix);
		}
		
		/**
		 * Returns the map's live key view, so later addTablespaceSuffix calls show up in it.
		 */
		public Set<String> getTablespaceFields()
		{
			return m_defaultTablespaceSuffixMap.keySet();
		}
		
		public String getTablespaceSuffix(String tablespaceField)
		{
			String defaultTablespaceSuffix = m_defaultTablespaceSuffixMap.get(tablespaceField);
			
			if (defaultTablespaceSuffix != null)
				return defaultTablespaceSuffix;
			
			// An unknown field gives an empty suffix instead of null, so callers can append the
			// result directly.
			return "";
		}
	}
}
