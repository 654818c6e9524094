package com.pelsavia.common.value;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a string of arbitrary length (e.g. blob) that can be traded like an object.
 */
public class LongString implements Comparable, Serializable
{
    private static final long serialVersionUID = -1828632351066313224L;

    // ----------------------------------
    // Instance Variables
    // ----------------------------------
    protected String m_blob = "";

    // ----------------------------------
    // Constructors
    // ----------------------------------
    public LongString( byte[] byteVal )
    {
        // new String(byte[]) decodes with the platform default charset, so the same bytes can give
        // different text on differently configured JVMs.
        init( new String( byteVal ));
    }

    public LongString( char[] charVal )
    {
        init( new String( charVal ));
    }

    public LongString( String stringVal )
    {
        init( stringVal );
    }

    public LongString( StringBuilder stringBufferVal )
    {
        String toStringVal = stringBufferVal.toString();
        init( toStringVal );
    }

    private void init( String stringVal )
    {
        m_blob = stringVal;
    }

    public String toString()
    {
        return m_blob;
    }

    /**
     * Equality ignores case, which is why hashCode upper-cases the text.
     */
    public boolean equals( Object obj )
    {
        if ( !( obj instanceof LongString ) )
        {
            return false;
        }

        String otherToString = obj.toString();
        return m_blob.equalsIgnoreCase( otherToString );
    }

    public int hashCode()
    {
        // m_blob is null only when built from a null String; such an instance hashes to 0.
        if ( m_blob == null )
        {
            return 0;
        }
        
        // upper-cased so that strings equal ignoring case hash alike
        return m_blob.toUpperCase().hashCode();
    }

    /**
     * Orders LongString values by their text, ignoring case; returns 0 for a case-insensitive match.
     * Any other object compares as -1.
     */
    public int compareTo( Object obj )
    {
        if ( obj instanceof LongString )
        {
            return m_blob.compareToIgnoreCase( obj.toString() );
        }
        
        return -1;
    }

    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
