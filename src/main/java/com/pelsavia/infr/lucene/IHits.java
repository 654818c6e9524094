package com.pelsavia.infr.lucene;

import java.io.IOException;

import org.apache.lucene.index.CorruptIndexException;

/**
 * Wrapper for Lucene Hits
 * 
 */
public interface IHits
{
    /**
     * Return a {@link IHitIterator} that scans through the hits
     */
    public IHitIterator iterator();
    
    /**
     * Return the <code>Document</code> at the
     * <code>n<sup>th</sup></code> position.
     * 
     * @param index
     * @throws IOException
     * @throws CorruptIndexException
     */
    public IDocument getDocument(int index) throws CorruptIndexException, IOException;
    
    /**
     * Return a <code>float</code> with the
     * <code>n<sup>th</sup></code> position from the
     * hit set.
     * 
     * @param index
     * @throws IOException
     */
    public float score(int index) throws IOException;

    /**
     * Return a <code>Document.id()</code> with the
     * <code>n<sup>th</sup></code> position from the
     * hit set.
     * 
     * @param index
     * @throws IOException
     */
    public int getId(int index) throws IOException;    
    
    /**
     * Return the total number of hits as a
     * <code>int</code>.
     */
    public int size();

}
