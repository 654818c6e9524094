/*
 * Holds a Lucene HitIterator behind IHitIterator; the class stores it and adds no methods of its
 * own.
 */
package com.pelsavia.infr.lucene;

import org.apache.lucene.search.HitIterator;

/**
 * LuceneHitIteratorAdapter
 * 
 */
public class LuceneHitIteratorAdapter implements IHitIterator
{
    private HitIterator hitIterator;

    /**
     * Constructor
     * 
     * @param hitIterator
     */
    public LuceneHitIteratorAdapter(HitIterator hitIterator)
    {
        this.hitIterator = hitIterator;
    }
    
}
