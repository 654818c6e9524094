package com.pelsavia.integration.collab;

import java.io.Serializable;

/**
 * Identifier for a document version; key handling is all in CollabId.
 */
public class VersionId extends CollabId
    implements Serializable
{
	static final long serialVersionUID = 2077170445075095419L;

	/**
     * Instantiates a new version ID with the key.
     * 
     * @param key The key to initialize the CollabId with.
    */
    public VersionId( String key )
    {
        super( key );
    }   // VersionId()

}   // VersionId
