package com.pelsavia.integration.client.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.network.NetworkException;

import java.util.NoSuchElementException;

/**
 * Implements a detached business object iterator.
 * The iterator is detached because it is not having an association with a
 * specific session.  This iterator can also be instantiated outside a
 * session.  Method <code>getCount()</code> of base class
 * <code>BOIterator</code> is implemented here.
 *
 *
 * @see BOIterator#getCount()
 */
public class DetachedBOIterator<T extends BusinessObject>
    extends BOIterator<T>
{
    /**
     * Holds its own array and no session. The base fields stay null through the protected
     * no-argument constructor.
     */
    private BusinessObject[]  businessObjects;
    /**
     * -1 means before the first element. hasNext compares it with length - 1.
     */
    private int position = -1;

    /**
     * Constructs a detached iterator.
     */
    public DetachedBOIterator()
    {
        businessObjects = new BusinessObject[0];
    }

    /**
     * Constructs a detached iterator.
     *
     * @param bo business object
     */
    public DetachedBOIterator(BusinessObject bo)
    {
        if (bo == null)
        {
            // A null object gives an empty iterator rather than one holding null.
            businessObjects = new BusinessObject[0];
        }
        else
        {
            businessObjects = (BusinessObject[]) java.lang.reflect.Array.newInstance(bo.getClass(), 1);
            businessObjects[0] = bo;
        }
    }

    /**
     * Constructs a detached iterator.
     *
     * @param bos business objects array
     */
    public DetachedBOIterator(BusinessObject[] bos)
    {
        if (bos == null)
        {
            businessObjects = new BusinessObject[0];
        }
        else
        {
            // The array is copied, so later changes to the caller's array are not seen. The
            // elements are the same object references, and null entries are kept.
            businessObjects = (BusinessObject[]) java.lang.reflect.Array.newInstance(bos.getClass().getComponentType(), bos.length);
            for (int i = 0; i < bos.length; i++)
            {
                businessObjects[i] = bos[i];
            }
        }
    }

    // Returns whether there are more elements.
    @Override
    public boolean hasNext()
    {
        // Example with length 2: positions -1 and 0 give true, and 1 gives false. For an empty
        // array, -1 < -1 is false.
        return position < businessObjects.length - 1;
    }

    // Returns the next element.
    @Override
    @SuppressWarnings("unchecked")
    public T next()
    {
        if (hasNext())
        {
            position++;
            return (T) businessObjects[position];
        }
        else
        {
            throw new NoSuchElementException("No more data left.");
        }
    }

    /**
     * Returns array of business objects for this detached iterator.
     * This method does not use the session to retrieve the objects
     * because this is a detached iterator.
     *
     * @exception ServerException if Primavera Server related problem.
     * @exception NetworkException if communication problem.
     * @exception BusinessObjectException if business object related problem.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T[] getAll()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Returns a fresh copy on every call and does not move position. Unlike BOIterator.getAll,
        // nothing is filtered out.
        return (T[]) java.util.Arrays.copyOf(businessObjects, businessObjects.length);
    }

    /**
     * Returns the number of business objects held by this iterator.
     */
    @Override
    public int getCount()
    {
        // Counts all held entries, including null ones.
        return businessObjects.length;
    }
}
