package com.pelsavia.integration.client.bo;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.PagingParam;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.client.BOIteratorBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * <p>The <code>BOIterator</code> class provides a mechanism so that client
 * applications can process any query result as a forward-only list or
 * iterator even though the client SDK internally may process the
 * query results as a list of lists without the application knowing about it.
 */
public class BOIterator<T extends BusinessObject>
    extends BOIteratorBase
    implements Iterator<T>
{
    private BusinessObjectDef boDef;
    private PrmRowSet         rowSet;

    /**
     * This is a 1-based index into the current rowSet page. A value above rowSet.size() means the
     * page is used up and the next page must be loaded.
     */
    private int   currentIndex = 1;  // runs from 1 to number of rows
    
    // used by next page fetch
    private InternalBOHelper<T>  boHelper;
    private String[]             intgFieldNames;
    private String               whereClause;
    private String               orderBy;
    /**
     * A non-null value marks an id-based iterator. hasNext, advancePage, getAll and getCount all
     * branch on it.
     */
    private ObjectId[]           objectIds;
    /**
     * Only id-based paging uses this. The id constructor replaces the default of 128 and expects a
     * positive value so paging can end.
     */
    private int                  pageSize = 128;
    /**
     * Page 0 is the rowSet supplied at construction. fetchNextIdPage increments before computing
     * the offset, so its first load starts at id pageSize.
     */
    private int                  pageIndex = 0;
    /**
     * Id paging creates options if none are present. Query paging reads a PagingParam from here
     * once rowSet reports more data.
     */
    private PRequestOptions      requestOptions;

    // txId passed on to page loads, it can be null
    private RemoteTXId txId;

    /**
     * This is a minimal contructor that only takes a rowSet.
     */
    public BOIterator(Session session, BusinessObjectDef boDef, PrmRowSet rowSet, RemoteTXId txId)
        throws BusinessObjectException
    {
        // No query, field names or ids are kept, so all paging fields stay null.
        super(session);
        this.boDef = boDef;
        if (boDef == null)
        {
            throw new IllegalArgumentException(
                "Business object definition parameter may not be null.");
        }
        this.rowSet = rowSet;
        // The helper is resolved now, so a missing helper fails construction rather than the first
        // next().
        boHelper = 
            (InternalBOHelper)BOHelperMap.getBOHelperFromInternalName(
                    boDef.getBOName());
        if (boHelper == null)
        {
            throw new BusinessObjectException("BOHelper class not found for "
                + boDef.getBOName() + ".");
        }
        this.txId = txId;
    }

    /**
     * This is general constructor that takes all required parameters to enable
     * loading the next page if one is available.
     */
    public BOIterator(Session session, BusinessObjectDef boDef, PrmRowSet rowSet,
        String[] aIntgFieldName, String sWhereClause, String sOrderBy,
        PRequestOptions opts, RemoteTXId txId)
        throws BusinessObjectException
    {
        super(session);
        this.boDef = boDef;
        if (boDef == null)
        {
            throw new IllegalArgumentException(
                "Business object definition parameter may not be null.");
        }
        this.rowSet = rowSet;
        // copy data to avoid issues with caller modifying the values.
        intgFieldNames = new String[aIntgFieldName.length];
        System.arraycopy(aIntgFieldName, 0, intgFieldNames, 0,
            aIntgFieldName.length);
        whereClause = sWhereClause;
        orderBy = sOrderBy;
        requestOptions = opts;
        boHelper = 
            (InternalBOHelper)BOHelperMap.getBOHelperFromInternalName(
                    boDef.getBOName());
        if (boHelper == null)
        {
            throw new BusinessObjectException("BOHelper class not found for "
                + boDef.getBOName() + ".");
        }
        this.txId = txId;
    }

    /**
     * This constructor takes all required parameters to enable
     * loading the next page if one is available. This contructor is for an ID 
     * paging load scenario: the ids are loaded page by page, <code>iPageSize</code>
     * ids at a time.
     */
    public BOIterator(Session session, BusinessObjectDef boDef, PrmRowSet rowSet,
            String[] aIntgFieldName, ObjectId[] objIds, int iPageSize,
            PRequestOptions opts, RemoteTXId txId)
            throws BusinessObjectException
    {
        super(session);
        this.boDef = boDef;
        if (boDef == null)
        {
            throw new IllegalArgumentException(
                    "Business object definition parameter may not be null.");
        }
        this.rowSet = rowSet;
        // copy data to avoid issues with caller modifying the values.
        intgFieldNames = new String[aIntgFieldName.length];
        System.arraycopy(aIntgFieldName, 0, intgFieldNames, 0, aIntgFieldName.length);
        // The id array is copied, so objIds must be non-null. Later changes by the caller do not
        // affect paging.
        objectIds = new ObjectId[objIds.length];
        System.arraycopy(objIds, 0, objectIds, 0, objIds.length);
        pageSize = iPageSize;
        requestOptions = opts;

        boHelper = 
            (InternalBOHelper)BOHelperMap.getBOHelperFromInternalName(
                    boDef.getBOName());
        if (boHelper == null)
        {
            throw new BusinessObjectException("BOHelper class not found for "
                + boDef.getBOName() + ".");
        }
        this.txId = txId;
    }

    /**
     * Used by subclasses that supply their own iteration. All fields stay null, so the base
     * hasNext returns false.
     */
    protected BOIterator()
    {
    }

    /**
     * Returns the current page size set on the iterator.  This value applies to the Id based 
     * iterators that need to load more data.
     * 
     */
    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * Returns true if iteration has more elements. (In other words, returns
     * true if {@code next} would return an element rather than throwing an
     * exception.)
     *
     * @return true if iterator has more elements.
     * @throws NoSuchElementException if communication problem exists.
     */
    @Override
    public boolean hasNext()
    {
        // A null row set is treated as an empty iteration.
        if (rowSet == null)
        {
            return false;
        }
        
        try
        {
            // first case - there are more rows in the current page
            if (currentIndex <= rowSet.size())
            {
                return true;
            }
            else
            {
                // A query iterator ends when its row set has no more data. An id iterator always
                // tries advancePage because further id pages may remain.
                if (objectIds == null && !rowSet.hasMoreData())
                {
                    return false;
                }
            }
            // at this point we have one of these scenarios:
            //
            // 1.   objectIds != null - this is an id based iterator
            //      and further ids may still have to be loaded.
            // 2.   rowSet.hasMoreData() is true, which means that
            //          this iterator is bound to a paged query
            //          and more data can be loaded for this iterator.
            // we should now attempt to advance to the next page that has data.
            // If all pages are iterated and data is not found, advancePage()
            // returns false.
            return advancePage();
        }
        catch (PrmRowSetException e)
        {
            // Iterator methods cannot throw checked exceptions, so failures are wrapped with the
            // original as cause. The cast is needed because initCause returns Throwable.
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
        catch (BusinessObjectException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
        catch (ServerException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
        catch (NetworkException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
    }

    /**
     * Returns the next element in the iteration.
     * Calling this method repeatedly until the {@link #hasNext()} method
     * returns false will return each element in
     * the underlying collection exactly once.
     *
     * @return The next element in the iteration.
     * @throws NoSuchElementException iteration has no more elements.
     */
    @Override
    public T next()
    {
        // Returns null instead of throwing when there is nothing to iterate.
        if (rowSet == null || boHelper == null)
        {
            return null;
        }

        try
        {
            // determine if advancing to the next page is necessary. If so, advance to the 
            // next page. advancePage() skips empty pages.
            if (currentIndex <= rowSet.size())
            {
                // Post-increment builds the object from the current row, then moves to the next
                // row.
                return boHelper.newBusinessObject(this.session, rowSet, currentIndex++);
            }
            else if (advancePage())
            {
                // advancePage reset currentIndex to 1, so this reads the first row of the newly
                // loaded page.
                return boHelper.newBusinessObject(this.session, rowSet, currentIndex++);
            }
            else
            {
                // there was no next element.
                throw new NoSuchElementException("No more data");
            }
        }
        catch (PrmRowSetException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
        catch (BusinessObjectException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
        catch (ServerException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
        catch (NetworkException e)
        {
            throw (NoSuchElementException)new NoSuchElementException(
                e.getMessage()).initCause(e);
        }
    }

    // at this point currently loaded page has been exhausted.
    // if more pages are available, this method will advance
    // to the next page.  If no more pages are available, it will
    // return false.
    // Empty pages are skipped until a page with data is found or
    // no more pages exist.
    private boolean advancePage()
        throws ServerException, NetworkException, 
               BusinessObjectException, PrmRowSetException
    {
        boolean hasPage = false;
        
        // Both branches loop past empty pages. A false result means no page with rows remains.
        if (objectIds != null)
        {
            // id based iterator: retrieve the next page of ids
            hasPage = fetchNextIdPage();
            
            // keep going while the retrieved pages are empty
            while (hasPage && rowSet.size() == 0)
            {
                hasPage = fetchNextIdPage();
            }
        }
        else
        {
            // query based iterator: load the next page if rowSet has more data
            hasPage = fetchNextRowSetPage();
            while (hasPage && rowSet.size() == 0)
            {
                hasPage = fetchNextRowSetPage();
            }            
        }
        
        // the currentIndex is reset, irrespective of there
        // being a next page or not. If hasPage is false then 
        // nothing new is loaded into rowSet so it doesn't matter.
        currentIndex = 1;   // remember that currentIndex runs from 1
        return hasPage; 
    }

    // try and advance to the next page of ids.
    private boolean fetchNextIdPage() 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // advance one page at a time.
        pageIndex++;
        // if all ids have been paged through then no more data
        if (pageIndex * pageSize >= objectIds.length)
        {
            // Example with 300 ids and pageSize 128: pages 1 and 2 start at ids 128 and 256, and
            // page 3 would start at 384, which is at least 300, so paging stops.
            return false;
        }
        else
        {
            // the remaining ids fit within the bind parameter limit
            if ((objectIds.length - (pageIndex * pageSize)) <= session.getBindParameterLimitOnLoad())
            {
                // load the page through bind parameters set on the request options.
                String sFilter = buildPagedQuery(boDef, objectIds.length, pageIndex * pageSize, pageSize);
                // Bind parameters are carried on the request options, so options must exist for
                // this path.
                if (requestOptions == null)
                {
                    requestOptions = new PRequestOptions();                    
                }
                // The prefetch is done before the load so the load can use the page's ids from the
                // options.
                prefetchObjects(boDef, objectIds, requestOptions, pageIndex * pageSize, pageSize);
                // BIND_PARAM is stripped from requestOptions right after this load so it is not
                // carried into the next page's load.
                rowSet = loadRowSet(boDef, intgFieldNames, sFilter, null, requestOptions, txId);
                // strip the bind param again from the request options
                requestOptions.removeOption(PRequestOptionItem.BIND_PARAM);
            }
            else
            {
                // the remaining ids exceed the limit, so the ids of
                // this page go into the filter itself
                String sFilter = buildIdsQuery(boDef, objectIds, pageIndex * pageSize, pageSize);
                // Too many ids remain for bind parameters, so this page's ids are written into the
                // filter text.
                rowSet = loadRowSet(boDef, intgFieldNames, sFilter, null, requestOptions, txId);
            }
            // Returns true even if the page loaded no rows. advancePage keeps looping past empty
            // pages.
            return true;
        }
    }
    
    // try and advance to the next page that possibly has data to return.
    private boolean fetchNextRowSetPage() 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // check if rowSet has more data to be loaded and 
        // attempt to retrieve the next page.
        if (!rowSet.hasMoreData())
        {
            return false;
        }
        // Sets the start values from the previous page and reruns the same where clause and order.
        // This requires a PagingParam in requestOptions.
        PagingParam pagingParam =
            (PagingParam)requestOptions.getOption(
                PRequestOptionItem.PAGING_PARAM);
        pagingParam.setStartValues(rowSet.getNextPageStartValues());
        rowSet = loadRowSet(boDef, intgFieldNames, whereClause, orderBy,
            requestOptions, txId);
        return true;
    }

    /**
     * Retuns a array of all objects in this result set.  The returned array
     * of objects consists of all the returned objects even if returned across
     * multiple pages.
     * @return objects from the result set.
     * @exception ServerException if there was a Primavera Server related problem
     * during loading.
     * @exception NetworkException if there was a communication problem
     * during loading.
     * @exception BusinessObjectException if there was a problem during loading.
     *
     * @see #getCount()
     */
    @SuppressWarnings("unchecked")    
    public T[] getAll()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Returns null, not an empty array, when there is no row set or helper.
        if (rowSet == null || boHelper == null)
        {
            return null;
        }
        
        try
        {
            // for id based iterators hasNext() already loops
            // through the pages of ids.
            
            T[] ret;
            if (objectIds != null)
            {
                // Restarts at the first row of the page currently loaded and pulls the rest
                // through hasNext/next, which loads any remaining id pages. Afterwards the
                // iterator is exhausted.
                currentIndex = 1;
                List<BusinessObject> alBOs = new ArrayList<BusinessObject>();
                while (hasNext())
                {
                    alBOs.add(next());
                }
                ret = alBOs.toArray(boHelper.createBusinessObjectArray(alBOs.size()));
            }
            else
            {
                // query based iterator: advance a page only
                // when the data on the current page is exhausted.
                PrmRowSet rs = null;
                // Null request options give a null PagingParam, which is valid only while the
                // first page has no more data.
                PagingParam pagingParam =
                    (requestOptions == null ? null :
                        (PagingParam)requestOptions.getOption(PRequestOptionItem.PAGING_PARAM));                
                // Non-null start values mean paging has moved past the first page. The query is
                // reloaded from the start so all rows are returned.
                if ((pagingParam != null) && (pagingParam.getStartValues() != null))
                {
                    // pages have already been advanced, so reset the start values
                    // and reload from the beginning.
                    pagingParam.setStartValues(null);
                    rs = loadRowSet(this.boDef, this.intgFieldNames, this.whereClause,
                        this.orderBy, this.requestOptions, txId);
                }
                else
                {
                    // still on the first page
                    rs = this.rowSet;
                }
                List<T> boList = new ArrayList<T>();
                while (rs != null)
                {
                    if (rs.size() > 0)
                    {
                        for(int iLocalIndex=0; iLocalIndex < rs.size(); iLocalIndex++)
                        {
                            // Row-set indexes are 1-based, hence the +1.
                            BusinessObject bo = boHelper.newBusinessObject(this.session, rs, iLocalIndex + 1);
                            boList.add((T)bo);
                        }
                    }
                    // Only pagingParam and the local rs change here. this.rowSet and currentIndex
                    // are left alone, and fetchNextRowSetPage resets the start values before each
                    // load, so a running next() iteration is not disturbed.
                    if (rs.hasMoreData())
                    {
                        // the rowSet has more data,
                        // so load the next page
                        pagingParam.setStartValues(rs.getNextPageStartValues());
                        rs = loadRowSet(this.boDef, this.intgFieldNames,
                            this.whereClause, this.orderBy, this.requestOptions, txId);
                        
                    }
                    else                
                    {
                        rs = null;
                    }
                }
                T[] bos = boHelper.createBusinessObjectArray(boList.size());
                ret = boList.toArray(bos);                
            }

            // Filter out objects whose ObjectId cannot be read.
            return filterValidBOs(ret);
        }
        catch (PrmRowSetException e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }
    
    /**
     * Drops objects whose getObjectId throws BusinessObjectException, so the result may be shorter
     * than getCount. A null or empty input is returned as is.
     */
    private T[] filterValidBOs(T[] orig)
    {
        if (orig == null || orig.length < 1)
        {
            return orig;
        }

        List<T> validBOs = new ArrayList<T>();

        for (int i = 0; i < orig.length; i++)
        {
            try
            {
                orig[i].getObjectId();
                validBOs.add(orig[i]);
            }
            catch (BusinessObjectException be)
            {
                // the object is skipped
            }
        }
        // The helper creates the array so its runtime type matches T.
        return validBOs.toArray(boHelper.createBusinessObjectArray(validBOs.size()));
    }

    
    /**
     * Returns a count of the objects of the result set.  For an id based
     * iterator this is the number of ids, otherwise the record count of
     * the row set.
     * @return the total number of objects in this result set.
     * @deprecated
     * 
     * @see #getAll()
     */
    @Deprecated
    public int getCount()
    {
        // For id iterators this is the number of ids passed in, not the number of objects that
        // load or survive filtering.
        if (rowSet == null)
        {
            return 0;
        }
        if (objectIds != null)
        {
            return objectIds.length;
        }
        return rowSet.getRecordCount();
    }    

    /**
     * Removal is not supported.
     * @exception UnsupportedOperationException always.
     */
    @Override
    public void remove()
    {
        // remove() throws for every iterator of this class and its subclasses that do not override
        // it.
        throw new UnsupportedOperationException("Operation not supported");
    }

}
