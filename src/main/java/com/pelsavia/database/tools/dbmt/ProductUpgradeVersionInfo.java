package com.pelsavia.database.tools.dbmt;

/**
 * This object contains a mapping between upgrade versions and information about
 *   those upgrade versions.
 *
 */
public class ProductUpgradeVersionInfo
{
	/**
	 * Immutable holder for the attributes of one HISTORY entry in a schema specification; any of
	 * them may be null only if the XML held no value for it.
	 */
	private final String m_upgradeFile;
	private final String m_versionShortName;
	private final String m_versionName; 
	private final String m_schemaVersion;
	
	public ProductUpgradeVersionInfo(
		final String 	schemaVersion, 
		final String 	upgradeFile, 
		final String 	versionShortName,
		final String 	versionName)
	{
		m_upgradeFile = upgradeFile;
		m_versionShortName = versionShortName;
		m_versionName = versionName;
		m_schemaVersion = schemaVersion;
	}

	
	/**
	 * Returns an accessor method for upgradeFile
	 * @return upgradeFile
	 */
	public final String getUpgradeFile()
	{
		return m_upgradeFile;
	}

	
	/**
	 * Returns an accessor method for versionShortName
	 * @return versionShortName
	 */
	public final String getVersionShortName()
	{
		return m_versionShortName;
	}

	
	/**
	 * Returns an accessor method for versionName
	 * @return versionName
	 */
	public final String getVersionName()
	{
		return m_versionName;
	}

	
	/**
	 * Returns an accessor method for schemaVersion
	 * @return schemaVersion
	 */
	public final String getSchemaVersion()
	{
		return m_schemaVersion;
	}
}
