package com.pelsavia.bo.base;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A collection of UDF definition objects.
 * 
 */
public class UDFFieldDefs implements Externalizable
{
    private static final long SERIAL_VERSION_ID = -1226865490809305395L;

	public static final String UDF_CLIENT_PREFIX = "UDF:";
	
    public UDFFieldDefs()
    {
        // Starts empty, so getFieldDefs, toIdAccumulator and writeExternal work before any
        // definitions are set.
        subsets = new FieldDefClientSubset[0];
    }

    public UDFFieldDefs(List<FieldDef> fields)
    {
        setFieldDefs(fields);
    }

    public final void setFieldDefs(List<FieldDef> list)
    {
        // A null list leaves the current definitions unchanged.
        if (list == null)
        {
            return;
        }
        // Replaces all previous definitions, keeping the list order.
        subsets = new FieldDefClientSubset[list.size()];
        int i = 0;
        for (Iterator<FieldDef> it = list.iterator(); it.hasNext();)
        {
            FieldDef def = (FieldDef) it.next();
            subsets[i] = new FieldDefClientSubset(def);
            i++;
        }
    }

    public void setFieldDefs(FieldDef[] fields)
    {
        if (fields == null)
        {
            return;
        }
        setFieldDefs(Arrays.asList(fields));
    }
    
    public IdAccumulator toIdAccumulator()
    {
        IdAccumulator accumulator = new IdAccumulator();        
        for(int i=0; i<subsets.length; i++)
        {
        	String name = subsets[i].genFieldDef().getName();
        	// Only the first underscore splits: "ab_c_d" calls add("c_d", "ab"); names without an
        	// underscore are skipped.
        	int indexOf = name.indexOf('_');  
        	if(indexOf != -1)
        	{
        		String s = name.substring(0, indexOf);
        		accumulator.add(name.substring(indexOf+1), s);
        	}
        }
        
        return accumulator;
    }

    public FieldDef[] getFieldDefs()
    {
        final FieldDef defs[] = new FieldDef[subsets.length];
        for (int i = 0; i < subsets.length; i++)
        {
            defs[i] = subsets[i].genFieldDef();
        }
        return defs;
    }

	/**
	 * Returns the set itself; changes made by callers are serialized.
	 */
	public Set<String> getDependentUDFFieldSet()
	{
		return this.dependentUDFFieldSet;
	}
    private FieldDefClientSubset subsets[];

    protected Set<String> dependentUDFFieldSet = new HashSet<String>();
    
    /*  The subsets are written and read in array order, keeping the same
        sequence as setFieldDefs/getFieldDefs. */
    
	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput output) throws IOException
	{
        // Layout is subset count, subsets, set size, set strings; readExternal must read in this
        // exact order.
        output.writeInt( this.subsets.length );
        for ( FieldDefClientSubset subs : subsets )
        {
            output.writeObject( subs ); 
        }
        
        output.writeInt(this.dependentUDFFieldSet.size());
        for ( String str : dependentUDFFieldSet )
        {
        	// writeUTF fails on strings over 65535 encoded bytes.
        	output.writeUTF(str);
        }
    }
    
	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
	{
        int length  = input.readInt();
        this.subsets = new FieldDefClientSubset[length];
        for(int i=0;i< length;i++)
        {
            this.subsets[i] = (FieldDefClientSubset) input.readObject();
        }
        
        length = input.readInt();
        // Presized to the written count; the order of the strings is not kept.
        dependentUDFFieldSet = new HashSet<String>(length, 0.75f);
        for(int i=0; i <length; i++)
            dependentUDFFieldSet.add(input.readUTF());
        
        
    }
}
