package com.pelsavia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>
 * Title: BatchException
 * </p>
 * <p>
 * Description: Exception thrown when an exception occurs during batch processing.
 * Contains a List of ServerExceptions, each with an index into the input list corresponding
 * to the object in the input list this exception is related to.
 * </p>
 */
public class BatchException extends PhoenixException
{
    /**
     * Fixed serial version so serialized instances stay compatible as long as the field layout
     * stays compatible.
     */
    static final long serialVersionUID = 3699032025376436517L;
    /**
     * Created empty in every constructor, so it is never null and callers can iterate without a
     * check.
     */
    private List<ServerException> m_exceptions;
    /**
     * Marker for exceptions whose source object position is not known.
     */
    public static final int UNKNOWN_INDEX = -1;

    /**
     * CTOR.
     */
    public BatchException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
        m_exceptions = new ArrayList<ServerException>();
    }

    /**
     * CTOR.
     */
    public BatchException(String strMessage)
    {
        super(strMessage);
        m_exceptions = new ArrayList<ServerException>();
    }

    /**
     * Utility method to add an exception to the specified BatchException, creating
     * a new BatchException if one is not specified.
     * @param batchException Existing BatchException to which the new exception is added or
     *          <code>null</code> to create a New batch exception.
     * @param newException New exception to add.
     * @param sourceIndex Index of source object whose processing resulted in the generation
     * of the exception.
     * @see com.pelsavia.PhoenixException#setSource(java.lang.Object)
     * @return BatchException which was passed in or of the new BatchException
     * created when <code>batchException</code> is <code>null</code>.
     */
    public static BatchException addBatchException(BatchException batchException,
                                                    ServerException newException,
                                                    int sourceIndex)
    {

        // A null target means no error has been collected yet; the first error allocates the batch
        // so callers can pass null on the first call.
        if (batchException == null)
        {
            batchException = new BatchException("Exceptions occurred while processing a batch of business objects.");
        }
        batchException.addExceptionToList(newException, sourceIndex);
        return batchException;
    }

    /**
     * Adds all the ServerExceptions in a BatchException to an existing BatchException.
     * @param batchException Existing BatchException, possibly <code>null</code>.
     * @param newException New exception to be added to <code>batchException</code>.
     * @return BatchException which was passed in or if <code>batchException</code> was <code>null</code>,
     *         of the new BatchException created to hold exceptions contained within
     *         <code>newException</code>.
     * @throws IllegalArgumentException If <code>newException</code> is <code>null</code>.
     */
    public static BatchException addBatchException(BatchException batchException,
                                                   BatchException newException)
    {
        // Adding a batch to itself would double every entry; this check also returns null when
        // both arguments are null.
        if (batchException == newException)
        {
            return batchException;
        }
        
        // Checked only after the identity test, so two null arguments return null instead of
        // throwing.
        if (newException == null)
        {
            throw new IllegalArgumentException("New exception parameter may not be null.");
        }

        if (batchException == null)
        {
            batchException = new BatchException("Exceptions occurred while processing a batch of business objects.");
        }
        // The ServerException objects are shared, not copied, so both batches refer to the same
        // instances.
        batchException.addAll(newException);

        return batchException;
    }

    /**
     * Adds all list elements from a BatchException to this one.
     * @param src  BatchException with exceptions to add.
     * @return <code>true</code> if the exception list changed.
     */
    public boolean addAll(BatchException src)
    {
        // A null source adds nothing and reports the list as unchanged.
        if (src == null)
        {
            return false;
        }
        return m_exceptions.addAll(src.getExceptionList());
    }

    /**
     * Adds a new ServerException to the exception list.
     * @param newException ServerException to add.
     * @param sourceIndex Source index for the exception.
     * @see com.pelsavia.PhoenixException#setSource(java.lang.Object)
     */
    public void addExceptionToList(ServerException newException, int sourceIndex)
    {
        if (newException == null)
        {
            throw new IllegalArgumentException("Exception parameter may not be null.");
        }
        // The index is stored as the exception's source, which getExceptionsByIndex and getSource
        // read back as an Integer.
        newException.setSource(Integer.valueOf(sourceIndex));
        m_exceptions.add(newException);
    }

    /**
     * Returns a map of all ServerExceptions in this BatchException sorted by the index of the
     * object that caused the exception. The index was originally passed to the call that
     * generated the BatchException.
     * The map will be empty if there are no exceptions.
     * @return Access to all exceptions in this instance by object index.
     */
    public Map<Integer, List<Exception>> getExceptionsByIndex()
    {
        // Grouping is done in a HashMap and then copied into a TreeMap so the result is ordered by
        // ascending index.
        Map<Integer, List<Exception>> excMap = new HashMap<Integer, List<Exception>>();
        List<ServerException> exceptions = getExceptionList();
        for( ServerException e : exceptions )
        {
            if( e == null )
            {
                continue;
            }
            // The cast assumes every source is an Integer, as addExceptionToList sets it; any
            // other source type throws ClassCastException.
            Integer src = (Integer)e.getSource();
            // Exceptions without a source index are left out of the map, so the map may hold fewer
            // entries than the list.
            if( src == null )
            {
                continue;
            }
            List<Exception> sourceExceptions = excMap.get(src);
            if( sourceExceptions == null )
            {
                sourceExceptions = new ArrayList<Exception>();
                excMap.put(src, sourceExceptions);
            }
            sourceExceptions.add(e);
        }

        // Example: sources 3, 0, 3 give keys 0 then 3, with two exceptions under key 3.
        return new TreeMap<Integer, List<Exception>>(excMap);
    }

    /**
     * Returns the internal list of ServerExceptions.
     * @return List of ServerExceptions. Never null, although the list may be empty.
     */
    public List<ServerException> getExceptionList()
    {
        // The live list is returned, so changes made by the caller alter this batch.
        return m_exceptions;
    }

    /**
     * In order to help the caller distinguish between a BatchException that has
     * source information vs. a BatchException with multiple sources, this 
     * object overrides the parent source method to return the source of the
     * first ServerException in its list.
     * <em>A null return indicates either a BatchException with no ServerExceptions
     * with sources or the first ServerException in the list has a null source - either
     * way, the caller must determine if useful source information is available by 
     * accessing each exception in the list.</em>
     * @return Source object for the first ServerException in the list.
     * Could be <code>null</code>.
     * @see com.pelsavia.PhoenixException#getSource()
     */
    @Override
    public Object getSource()
    {
    	// An empty batch has no source, and this returns null in that case.
    	if (m_exceptions.isEmpty())
    	{
    		return null;
    	}
    	
    	// Only the first entry is consulted; later entries may have different sources.
    	ServerException e = m_exceptions.get(0);
    	if (e == null)
    	{
    		return null;
    	}
    	
    	return e.getSource();
    }
}
