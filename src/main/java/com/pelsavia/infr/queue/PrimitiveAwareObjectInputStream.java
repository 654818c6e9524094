/*
 * Deserializes like ObjectInputStream, except that when normal class lookup fails for the names
 * int, long or boolean it returns the matching primitive Class. This lets a stream that holds
 * those class objects be read back, such as the parameter types stored beside values in a job's
 * parameter list.
 */
package com.pelsavia.infr.queue;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

public class PrimitiveAwareObjectInputStream extends ObjectInputStream
{
	public PrimitiveAwareObjectInputStream(InputStream in) throws IOException, StreamCorruptedException
	{
		super(in);
	}

	/**
     * Override the <code>resolveClass()</code> method to provide support 
     * for deserialization of primitive types.
     * 
     * @see java.io.ObjectInputStream#resolveClass(java.io.ObjectStreamClass)
	 */
	@Override
	public Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException, IOException
	{
        try
        {
            return super.resolveClass(desc);
        }
        catch (ClassNotFoundException e)
        {
			if (desc.getName().equals("int"))
			{
				return int.class;
			}
			else if (desc.getName().equals("long"))
			{
				return long.class;
			}
			else if (desc.getName().equals("boolean"))
			{
				return boolean.class;
			}
            else
            {
                // Other names, including primitives such as double, rethrow the original
                // exception.
                throw e;
            }
        }
	}
}
