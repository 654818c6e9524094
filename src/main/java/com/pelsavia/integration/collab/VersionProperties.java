package com.pelsavia.integration.collab;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Read-only properties for a document version: thirteen fixed keys, none writable, each mapped to
 * a type name.
 */
public class VersionProperties extends CollabProperties
	implements Serializable
{
	/**
	 * Used only as a capacity hint for the set and map; there are thirteen keys, so it is not a
	 * count that other code should rely on.
	 */
	private static final int KEY_COUNT = 14;
    static final long serialVersionUID = -8109349194902341447L;
	
	private static final Set s_validkeys;
	private static final Set s_rwKeys;
	private static final Map hm_Types = new HashMap( KEY_COUNT );
	
	static
	{
        // LinkedHashSet keeps keys in insertion order, so validKeySet returns them in this order.
        s_validkeys = new LinkedHashSet( KEY_COUNT );
        s_validkeys.add( "VersionId" );
        s_validkeys.add( "DocumentId" );
        s_validkeys.add( "CheckedOut" );
	    s_validkeys.add( "CheckedOutByObjectId" );
	    s_validkeys.add( "CheckedOutDate" );
	    s_validkeys.add( "Comment" );
	    s_validkeys.add( "Size" );
	    s_validkeys.add( "VersionNumber" );
	    s_validkeys.add( "IsLatest" );
	    s_validkeys.add( "IsUnderReview" );
	    s_validkeys.add( "ModifiedByObjectId" );
	    s_validkeys.add( "CreatedDate" );
	    s_validkeys.add( "ModifiedDate" );
        
        // Left empty, so no key of a version is writable.
        s_rwKeys = new LinkedHashSet();
        
        // Each valid key needs an entry here; Date-valued keys use the full name "java.util.Date",
        // the others simple names.
        hm_Types.put( "VersionId", "VersionId" );
        hm_Types.put( "DocumentId", "DocumentId" );
        hm_Types.put( "CheckedOut", "Boolean" );
        hm_Types.put( "CheckedOutByObjectId", "ObjectId" );
        hm_Types.put( "CheckedOutDate", "java.util.Date" );
        hm_Types.put( "Comment", "String" );
        hm_Types.put( "Size", "Long" );
        hm_Types.put( "VersionNumber", "Integer" );
        hm_Types.put( "IsLatest", "Boolean" );
        hm_Types.put( "IsUnderReview", "Boolean" );
        hm_Types.put( "ModifiedByObjectId", "ObjectId" );
        hm_Types.put( "CreatedDate", "java.util.Date" );
        hm_Types.put( "ModifiedDate", "java.util.Date" );
	}
	
    /**
     * Instantiates a new version properties object.
    */
    public VersionProperties()
    {
        super(new HashMap());
    }
    
    /**
     * Instantiates a new version propeties object.
     * 
     * @param prop the Map to use for initializing the properties
     */
    public VersionProperties( Map prop )
    {
        super( prop );
    }
    
	/**
	 * @see com.pelsavia.integration.collab.CollabProperties#equals(java.lang.Object)
	 */
	public boolean equals( Object o )
	{
		// Instances of other properties classes are never equal to this one, even when their maps
		// match.
		if ( (o == null) || (!(o instanceof VersionProperties)) )
		{
			return false;
		}
		
		return super.equals( o );
	}   // equals()
	
	/**
	 * @see com.pelsavia.integration.collab.CollabProperties#hashCode()
	 */
	public int hashCode()
	{
		// Kept consistent with equals by using the superclass hash unchanged.
		return super.hashCode();
	}   // hashCode()
	
	/**
	 * Returns an immutable set of keys this properties object is willing to accept.
	 * 
	 * @return	An unmodifiable Set of keys.
	 */
	public Set validKeySet()
	{
		return Collections.unmodifiableSet( s_validkeys );
	}   // validKeySet()
	
	/**
	 * @see com.pelsavia.integration.collab.CollabProperties#writableKeySet()
	 */
	protected Set writableKeySet()
	{
		return Collections.unmodifiableSet( s_rwKeys );
	}   // writableKeySet()
	
    /**
     * Returns the Id of the version object represented by this properties object.
     * 
     * @return the Id of the associated version object.
     */
    public VersionId getId()
    {
        // Returns null when no "VersionId" entry is present; a value of another type there makes
        // the cast throw ClassCastException.
        return (VersionId)m_properties.get( "VersionId" );
    }   // getId()
	
	/**
	 * @see com.pelsavia.integration.collab.CollabProperties#getPropertyTypeMap()
	 */
	protected Map getPropertyTypeMap()
	{
		// Returns the shared static map itself, so changes by a caller affect every instance.
		return hm_Types;
	}   // getPropertyTypeMap()
	
}   // VersionProperties
