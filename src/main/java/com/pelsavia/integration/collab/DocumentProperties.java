package com.pelsavia.integration.collab;

import com.pelsavia.integration.client.bo.enm.DocumentManagementSecurityPolicy;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Property object for document records.
 */
public class DocumentProperties extends CollabProperties implements Serializable
{
  static final long serialVersionUID = 2432740168935857152L;

	/**
	 * Valid keys keep insertion order through LinkedHashSet, so iteration over validKeySet follows
	 * the order added below.
	 */
	private static final Set<String> s_validkeys;
	private static final Set<String> s_rwKeys;
	/**
	 * KEY_COUNT is only the initial capacity hint for the type map; the map holds twelve entries
	 * and grows past it, so a change here changes no behaviour.
	 */
	private static final int KEY_COUNT = 9;
	private static final Map<String, String> hm_Types = new HashMap<String, String>( KEY_COUNT );

	static
	{
		s_validkeys = new LinkedHashSet<String>();
		s_validkeys.add( "DocumentId" );
		s_validkeys.add( "Title" );
		s_validkeys.add( "Description" );
		s_validkeys.add( "FolderId" );
		s_validkeys.add( "CreatedDate" );
		s_validkeys.add( "ModifiedByObjectId" );
		s_validkeys.add( "ModifiedDate" );
		s_validkeys.add( "DocumentObjectId" );
		s_validkeys.add( "ProjectObjectId" );
		s_validkeys.add( "CheckedOut" );
		s_validkeys.add( "VersionNumber" );
    s_validkeys.add( "SecurityPolicy" );
		// Only Title and Description are writable; every other key is read-only through this
		// class.
		s_rwKeys = new LinkedHashSet<String>();
		s_rwKeys.add( "Title" );
		s_rwKeys.add( "Description" );

		// Each valid key maps to the simple type name reported by getPropertyType, except the
		// dates, which use the full name "java.util.Date".
		hm_Types.put( "DocumentId", "DocumentId" );
		hm_Types.put( "FolderId", "FolderId" );
		hm_Types.put( "Title", "String" );
		hm_Types.put( "Description", "String" );
		hm_Types.put( "ModifiedByObjectId", "ObjectId" );
		hm_Types.put( "CreatedDate", "java.util.Date" );
		hm_Types.put( "ModifiedDate", "java.util.Date" );
		hm_Types.put( "DocumentObjectId", "ObjectId" );
		hm_Types.put( "ProjectObjectId", "ObjectId" );
		hm_Types.put( "CheckedOut", "Boolean" );
		hm_Types.put( "VersionNumber", "Integer" );
    hm_Types.put( "SecurityPolicy",  "String"  );
	}

	/**
	 * Constructs an empty DocumentProperties.
	 */
	public DocumentProperties()
	{
		// Starts from a fresh empty map, so a default instance is equal to one built from an empty
		// map.
		super( new HashMap() );
	}

	/**
	 * Constructs a DocumentProperties with initial properties.
	 * @param prop property <code>Map</code>, properties will be copied from it.
	 */
	public DocumentProperties( Map prop )
	{
		super( prop );
	}

	/**
	 * Tests this DocumentProperties for equality with another object.
	 * Only another DocumentProperties can be equal; the comparison itself is done by the superclass.
	 * @param obj  Object to be compared.
	 * @return true if objects are logically equal.
	 * @see java.lang.Object#equals
	 */
	public boolean equals ( Object obj )
	{
		// Any other ItemProperties subclass is rejected here even when its property map matches.
		if ( obj == null || obj instanceof DocumentProperties == false )
		{
			return ( false );
		}

		return ( super.equals( obj ) );
	}

	/**
	 * Kept consistent with equals by delegating to the same superclass state.
	 */
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * Callers get a read-only view; the shared static set itself cannot be changed through it.
	 */
	public Set<String> validKeySet ()
	{
		return Collections.unmodifiableSet( s_validkeys );
	}

	protected Set<String> writableKeySet ()
	{
		return Collections.unmodifiableSet( s_rwKeys );
	}

	public DocumentId getId()
	{
		return (DocumentId) m_properties.get( "DocumentId" );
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
