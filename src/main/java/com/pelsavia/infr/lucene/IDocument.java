package com.pelsavia.infr.lucene;

import org.apache.lucene.document.Field;

/**
 * Wrapper for Lucene Document
 * 
 */
public interface IDocument
{
    /**
     * Get a field with the given name.
     * Return null if no field with that name exists
     * 
     * @param name
     */
    public Field getField(String name);
    
}
