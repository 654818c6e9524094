package com.pelsavia.bo.defs;

import com.pelsavia.bo.support.IdAccumulator;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UDFFieldDefs implements Externalizable
{
	public static final String UDF_CLIENT_PREFIX = "UDF:"; // includes trailing colon
	
	private FieldDefClientSubset[] clientSubsets;
    /**
     * The set of FieldDef names that are dependent on this field.  
     */
    protected Set<String> dependentUDFFieldNames = new HashSet<String>();   

	/**
	 * Constructor.
	 */
	public UDFFieldDefs()
	{
		clientSubsets = new FieldDefClientSubset[0];
	}

	/**
	 * Constructor.
	 * @param fieldDefs The given field defs.
	 */
	public UDFFieldDefs(List<FieldDef> fieldDefs)
	{
		setFieldDefs(fieldDefs);
	}

	/**
	 * Sets the fieldDefs of this object.
	 * @param fieldDefs the fieldDefs to set
	 */
	public final void setFieldDefs(List<FieldDef> fieldDefs)
	{
        if (fieldDefs == null)
        {
            // A null list leaves the current subsets unchanged; when called from the list
            // constructor, clientSubsets stays unset.
            return;
        }
		// The array is sized from the list, so the list must not change while it is copied.
		clientSubsets = new FieldDefClientSubset[fieldDefs.size()];
		Iterator<FieldDef> it = fieldDefs.iterator();
		for(int i = 0;it.hasNext();++i)
        {
			FieldDef fDef = it.next();
			clientSubsets[i] = new FieldDefClientSubset(fDef);
		}
	}

	/**
	 * Sets the field definition.
	 * @param fieldDefs the fieldDefs to set
	 */
	public void setFieldDefs(FieldDef[] fieldDefs)
	{
        if(fieldDefs == null)
        {
            return;
        }
		setFieldDefs(Arrays.asList(fieldDefs));
	}

	/**
	 * Converts a field names to a id accumulator
	 * @return IdAccumulator
	 */
	public IdAccumulator toIdAccumulator()
	{
		IdAccumulator idacc = new IdAccumulator();

		for(int i = 0; i < clientSubsets.length; i++)
		{
			FieldDef fdcs = clientSubsets[i].genFieldDef();

			String fieldName = fdcs.getName();

			// Splits at the first underscore only, e.g. "ab_12_x" gives prefix "ab" and id "12_x".
			// Names without an underscore are skipped.
			int pos = fieldName.indexOf('_');

			if(pos != -1)
			{
				String prefix = fieldName.substring(0, pos);
				String id = fieldName.substring(pos + 1);

				idacc.add(id, prefix);
			}
		}

		return idacc;
	}

	/**
	 * Get field definitions
	 * @return FieldDef[] the field defs
	 */
	public FieldDef[] getFieldDefs()
	{
		FieldDef[] fieldDefs = new FieldDef[clientSubsets.length];

		for(int i = 0; i < clientSubsets.length; i++)
			fieldDefs[i] = clientSubsets[i].genFieldDef();

		return fieldDefs;
	}

	/**
	 * Gets the set internal of this Object
	 * @return the set internal of this Object
	 */
	public Set<String> getDependentUDFFieldSet()
	{
		// Returns the live set; changes by the caller are kept and serialized.
		return dependentUDFFieldNames;
	}

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The layout is subset count, subsets, name count, names. readExternal reads it in the
        // same order, so both methods must change together.
        out.writeInt(clientSubsets.length);
        for(FieldDefClientSubset def : clientSubsets)
            out.writeObject(def);

        out.writeInt(dependentUDFFieldNames.size());
        for(String name : dependentUDFFieldNames)
        	out.writeUTF(name);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        int len = in.readInt();
        clientSubsets = new FieldDefClientSubset[len];
        for(int i = 0; i < len; i++)
            clientSubsets[i] = (FieldDefClientSubset)in.readObject();
        
        len = in.readInt();
		// Presized to the count just read.
		dependentUDFFieldNames = new HashSet<String>(len, 0.75F);
        for(int i = 0; i < len; i++)
            dependentUDFFieldNames.add(in.readUTF());
    }
}
