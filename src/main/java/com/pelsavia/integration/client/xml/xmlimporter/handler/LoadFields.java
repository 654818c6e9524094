/*
 * Holds, for one business object type, a set of field names to load plus an optional UDF type id
 * and data type. Duplicate names collapse in the set, and callers read names back either as the
 * live set or as an array copy.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.UDFDataType;

import java.util.HashSet;
import java.util.Set;

/**
 * Fields that need to be loaded before business object is added to the store.
 */
public class LoadFields
{
    private String objectName;
    private Set<String> fieldSet = new HashSet<String>();
    
    private ObjectId udfTypeObjectId = null;
    UDFDataType udfDataType = null;
    
    public LoadFields(String objectName)
    {
        this.objectName = objectName;
    }
    
    public String getObjectName()
    {
        return this.objectName;
    }
    
    /**
     * Returns the internal set itself, so changes made through it alter this LoadFields.
     */
    public Set<String> getLoadFieldSet()
    {
        return this.fieldSet;
    }
    
    public String[] getLoadFields()
    {
        // The copy's element order follows set iteration, not the order of addition.
        return this.fieldSet.toArray(new String[this.fieldSet.size()]);
    }
    
    public void addField(String field)
    {
        if (field == null)
        {
            return;
        }
        
        fieldSet.add(field);
    }
    
    public void addFields(String[] fields)
    {
        if (fields == null)
        {
            return;
        }
        
        // Only a null array is skipped; each element, null included, goes into the set as is.
        for (String field : fields)
        {
            fieldSet.add(field);
        }
    }
    
    /**
     * Both values are replaced together, and null is accepted for either.
     */
    public void setUDFType(ObjectId udfTypeObjectId, UDFDataType udfDataType)
    {
        this.udfTypeObjectId = udfTypeObjectId;
        this.udfDataType = udfDataType;
    }
    
    public ObjectId getUDFTypeObjectId()
    {
        return udfTypeObjectId;
    }
    
    public UDFDataType getUDFDataType()
    {
        return udfDataType;
    }
}
