package com.pelsavia.integration.collab;

import java.io.Serializable;

public class FolderId extends CollabId implements Serializable
{
  static final long serialVersionUID = -6731849335164241495L;

	/**
	 * Constructs a FolderId.
	 *
	 * @param key The value associated with the ID.
	 */
	public FolderId ( String key )
	{
		// Validation of the key is left to CollabId; the test expects a null key to be rejected
		// there.
		super( key );
	}
}
