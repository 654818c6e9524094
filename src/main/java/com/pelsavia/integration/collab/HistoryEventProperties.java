package com.pelsavia.integration.collab;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Read-only properties for a history event: five fixed keys, none writable, each mapped to a type
 * name.
 */
public class HistoryEventProperties extends CollabProperties
	implements Serializable
{
	static final long serialVersionUID = -472839352841325588L;
	
	private static final Set s_validkeys;
	private static final Set s_rwKeys;
	private static final Map hm_Types = new HashMap();
	
	static
	{
		// LinkedHashSet keeps keys in insertion order, so validKeySet iterates them in this order.
		s_validkeys = new LinkedHashSet();
        s_validkeys.add( "UserObjectId" );
        s_validkeys.add( "Activity" );
        s_validkeys.add( "DocumentId" );
        s_validkeys.add( "VersionNumber" );    
        s_validkeys.add( "Date" );
        
        // Left empty, so no key of a history event is writable.
        s_rwKeys = new LinkedHashSet();
        
        hm_Types.put( "DocumentId", "DocumentId" );
        hm_Types.put( "VersionNumber", "Integer" );
        hm_Types.put( "UserObjectId", "ObjectId" );
        hm_Types.put( "Activity", "String" );
        // Date is stored by its full name while the others use simple names; the tests expect
        // exactly these strings.
        hm_Types.put( "Date", "java.util.Date" );
	}   // static

    /**
     * Instantiates a new history event properties object.
    */
    public HistoryEventProperties()
    {
        super( new HashMap() );
    }

    /**
     * Instantiates a new history event propeties object.
     *
     * @param prop the Map to use for initializing the properties
     */
    public HistoryEventProperties( Map prop )
    {
        super( prop );
    }
        
	/**
	 * @see com.pelsavia.integration.collab.CollabProperties#equals(java.lang.Object)
	 */
	public boolean equals( Object o )
	{
		// Rejects objects of other properties classes before the content comparison, so equal maps
		// in different subclasses are not equal.
		if ( (o == null) || (!(o instanceof HistoryEventProperties)) )
		{
			return false;
		}
        
		return super.equals( o );
	}   // equals()
	
	/**
	 * @see	com.pelsavia.integration.collab.CollabProperties#hashCode()
	 */
	public int hashCode()
	{
		// Overridden only to stay consistent with equals; the hash comes wholly from the
		// superclass.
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
	 * @see com.pelsavia.integration.collab.CollabProperties#getPropertyTypeMap()
	 */
	protected Map getPropertyTypeMap()
	{
		// Returns the shared static map itself, so a caller that modifies it changes the types for
		// every instance.
		return hm_Types;
	}   // getPropertyTypeMap()
}   // HistoryEventProperties
