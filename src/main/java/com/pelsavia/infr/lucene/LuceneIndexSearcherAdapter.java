/*
 * Opens a Lucene IndexSearcher over a file-system directory and runs sorted queries on it. Results
 * come back wrapped in a LuceneHitsAdapter, so callers see only IHits.
 */
package com.pelsavia.infr.lucene;

import java.io.IOException;

import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.store.FSDirectory;

/**
 * LuceneIndexSearcherAdapter
 *
 */
public class LuceneIndexSearcherAdapter implements IIndexSearcher
{
    private IndexSearcher searcher;
    
    /**
     * Constructor
     * 
     * @param fsDirectory
     * @throws IOException 
     * @throws CorruptIndexException 
     */
    public LuceneIndexSearcherAdapter(FSDirectory fsDirectory)
    throws CorruptIndexException, IOException
    {
        // The index is opened here, so index read errors surface from the constructor through its
        // declared exceptions.
        searcher = new IndexSearcher(fsDirectory);
    }

    /* (non-Javadoc)
     * @see com.pelsavia.infr.lucene.IIndexSearcher#search(org.apache.lucene.search.Query, org.apache.lucene.search.Sort)
     */
    @Override
    public IHits search(Query query, Sort sort) throws IOException
    {
        Hits hits = searcher.search(query, sort);
        return new LuceneHitsAdapter(hits);
    }

}
