/*
 * Builds business objects of any subclass by reflection, through a public constructor taking
 * session commands and an ObjectId. The row-set overload first builds an object with a null id,
 * then fills it from one row.
 */
package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public class ClientBOCreator
{
    /**
     * getConstructor matches these types exactly and in this order, so each target class must
     * declare a public (PSessionCommands, ObjectId) constructor.
     */
    static final Class<?>[] constructorArgTypes = new Class[]{ PSessionCommands.class, ObjectId.class};

    private ClientBOCreator()
    {
    }

    public static <T extends BusinessObject> T create(PSessionCommands sessionCommands, Class<T> boCls, ObjectId objId) throws PhoenixException
    {
        try
        {
            Constructor<T> constructor = boCls.getConstructor(constructorArgTypes);
            Object [] initArguments = new Object[] {sessionCommands, objId};
            return constructor.newInstance(initArguments);
        }
        catch (Exception ex)
        {
            // A missing constructor, an access error or an exception thrown by the constructor is
            // wrapped, so callers only see PhoenixException.
            throw new PhoenixException("Unable to dynamically create Business Object of type " + boCls.getSimpleName(), ex);
        }
    }

    public static <T extends BusinessObject> T create(PSessionCommands sessionCommands, Class<T> boCls, PrmRowSet prmRowSet, int rowId) throws PhoenixException
    {
        T bo = create(sessionCommands, boCls, null);
        if (bo == null)
        {
            return null;
        }
        // The values come from row rowId of the given row set.
        bo.setBOValue(prmRowSet, rowId);
        return bo;
    }

    public static <T extends BusinessObject> T[] createArray(Class<T> cls, int size)
    {
        // Array.newInstance gives an array whose runtime type is T[], so the unchecked cast holds;
        // every element starts as null.
        return (T[])Array.newInstance(cls, size);
    }
}
