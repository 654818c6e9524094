package com.pelsavia.integration.collab;

import java.io.Serializable;

/**
 * Identifier for a document; key handling is all in CollabId.
 */
public class DocumentId extends CollabId implements Serializable
{
    /**
     * Adds no fields, so its serialized form holds only CollabId's state.
     */
    public DocumentId(String key)
    {
        super(key);
    }
}
