/*
 * Creates an instance of a class named at run time, using reflection and its no-argument
 * constructor; the cast to T is unchecked, and a null name returns null.
 */
package com.pelsavia.database.tools.dbmt.util;

public class DynamicClassFactory <T>
{
    public T createClassFromName(String className) throws ClassNotFoundException,
        InstantiationException, IllegalAccessException
    {
        T instance = null;

        if (className == null)
        {
            return null;
        }

        Class<?> cls  = Class.forName(className);

        return (T)cls.newInstance();
    }
}
