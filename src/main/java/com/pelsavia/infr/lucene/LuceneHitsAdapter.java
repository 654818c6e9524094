/*
 * Adapts a Lucene Hits result to IHits. Each index-based call goes to the wrapped Hits, with
 * indexes running from 0 to size() minus one, and returned documents and iterators are wrapped in
 * their adapters.
 */
package com.pelsavia.infr.lucene;

import java.io.IOException;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.search.HitIterator;
import org.apache.lucene.search.Hits;

/**
 * LuceneHitsAdapter
 *
 */
public class LuceneHitsAdapter implements IHits
{
    private Hits hits;
    
    /**
     * Constructor
     * 
     * @param hits
     */
    public LuceneHitsAdapter(Hits hits)
    {
        this.hits = hits;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.infr.lucene.IHits#getDocument(int)
     */
    @Override
    public IDocument getDocument(int index) throws CorruptIndexException, IOException
    {
        // Each call builds a new wrapper, so two calls for one index give distinct objects.
        Document doc = hits.doc(index);
        return new LuceneDocumentAdapter(doc);
    }

    @Override
    public int getId(int index) throws IOException
    {
        return hits.id(index);
    }

    @Override
    public IHitIterator iterator()
    {
        // Hits.iterator() is typed as a plain Iterator, so it is cast before wrapping.
        return new LuceneHitIteratorAdapter((HitIterator) hits.iterator());
    }

    @Override
    public float score(int index) throws IOException
    {
        return hits.score(index);
    }

    @Override
    public int size()
    {
        return hits.length();
    }

    
}
