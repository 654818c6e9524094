package com.pelsavia.infr.lucene;

import java.io.IOException;

import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;

/**
 * Wrapper for Lucene IndexSearcher
 * 
 */
public interface IIndexSearcher
{
    /**
     * Search given the Query and Sort parameters
     * 
     * @param query
     * @param sort
     * @throws IOException
     */
    public IHits search(Query query, Sort sort) throws IOException;
}
