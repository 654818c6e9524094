package com.pelsavia.integration.collab;

import com.pelsavia.integration.client.bo.enm.DocumentManagementSecurityPolicy;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Property object for folder records.
 */
public class FolderProperties extends CollabProperties implements Serializable
{
  static final long serialVersionUID = -7531303962802024872L;

	private static final Set<String> s_validkeys;
	private static final Set<String> s_rwKeys;
	/**
	 * Only an initial capacity hint for the type map; the six entries below fit well within it.
	 */
	private static final int KEY_COUNT = 9;
	private static final Map<String, String> hm_Types = new HashMap<String, String>( KEY_COUNT );

	static
	{
		s_validkeys = new LinkedHashSet<String>();
		s_validkeys.add( "FolderId" );
		s_validkeys.add( "ParentFolderId" );
		s_validkeys.add( "NumberOfChildren" );
		s_validkeys.add( "Name" );
    // SecurityPolicy is stored as a string and turned into a policy by getSecurityPolicy.
    s_validkeys.add( "SecurityPolicy" );
		s_validkeys.add( "CreatedByLogonName" );
		s_rwKeys = new LinkedHashSet<String>();
		s_rwKeys.add( "Name" );
		// Description is listed as writable although it is not among the valid keys and has no
		// type entry.
		s_rwKeys.add( "Description" );

		hm_Types.put( "FolderId", "FolderId" );
		hm_Types.put( "ParentFolderId", "FolderId" );
		hm_Types.put( "NumberOfChildren", "Integer" );
		hm_Types.put( "Name", "String" );
    hm_Types.put( "SecurityPolicy",  "String"  );
		// The type recorded for CreatedByLogonName is ObjectId, and getPropertyType reports
		// exactly this name.
		hm_Types.put( "CreatedByLogonName", "ObjectId" );
	}

	/**
	 * Constructs an empty FolderProperties.
	 */
	public FolderProperties()
	{
		super( new HashMap() );
	}

	/**
	 * Constructs a FolderProperties with initial properties.
	 * @param prop property <code>Map</code>, properties will be copied from it.
	 */
	public FolderProperties( Map prop )
	{
		super( prop );
	}

	/**
	 * Tests this FolderProperties for equality with another object.
	 * Only another FolderProperties can be equal; the comparison itself is done by the superclass.
	 * @param obj  Object to be compared.
	 * @return true if objects are logically equal.
	 * @see java.lang.Object#equals
	 */
	public boolean equals ( Object obj )
	{
		// Any other ItemProperties subclass is rejected here even when its property map matches.
		if ( obj == null || obj instanceof FolderProperties == false )
		{
			return ( false );
		}

		return ( super.equals( obj ) );
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public Set<String> validKeySet ()
	{
		// Callers get a read-only view; the shared static set itself cannot be changed through it.
		return Collections.unmodifiableSet( s_validkeys );
	}

	protected Set<String> writableKeySet ()
	{
		return Collections.unmodifiableSet( s_rwKeys );
	}

	public FolderId getId()
	{
		return (FolderId) m_properties.get( "FolderId" );
	}

	protected Map<String, String> getPropertyTypeMap ()
	{
		return hm_Types;
	}

  /**
   * Get the policy.
   *
   * @return The DocumentManagementSecurityPolicy object referred to by the SecurityPolicy property.
   *
   */
  public DocumentManagementSecurityPolicy getSecurityPolicy()
  {
    // The stored policy is a string; the lookup on the enum class turns it into a
    // DocumentManagementSecurityPolicy.
    String policy = getPropertyAsString( "SecurityPolicy" );
    return DocumentManagementSecurityPolicy.getDocumentManagementSecurityPolicy( policy );
  }

}
