/*
 * Pairs an int type code with an arbitrary value, and serializes the pair by hand through private
 * writeObject and readObject hooks that write the int first, then the value.
 */
package com.pelsavia.bo.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PrmBindParam implements Serializable
{
    static final long serialVersionUID = 7043887131416253837L;


    private int bindParamType;
    private Object bindParamValue;

    public PrmBindParam(int bindParamType, Object bindParamValue)
    {
        this.bindParamType = bindParamType;
        this.bindParamValue = bindParamValue;
    }

    public int getBindParamType()
    {
        return bindParamType;
    }

    public Object getBindParamValue()
    {
        return bindParamValue;
    }
    
    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        out.writeInt(bindParamType);
        out.writeObject( bindParamValue );
    }

    private void readObject( ObjectInputStream in )
            throws IOException, ClassNotFoundException
    {
        // Reads must mirror writeObject's order, int before object, or the value would be read
        // from the wrong stream position.
        bindParamType = in.readInt();
        bindParamValue = in.readObject();
    }
    
}
