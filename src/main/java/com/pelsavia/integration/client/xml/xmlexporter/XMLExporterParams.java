package com.pelsavia.integration.client.xml.xmlexporter;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains details about the particular business object that that is
 * currently going to be exported.
 */
public class XMLExporterParams implements Serializable
{
    /**
     * Create from a className.
     */
    XMLExporterParams(String sClassName)
    {
        className = sClassName;
        // An empty array rather than null, so getFields and getFieldSet work before any setter is
        // called.
        fields = new String[0];
    }
    
    /**
     * Get the business object class name.
     */
    public String getClassName()
    {
        return className;
    }
   
    /**
     * Get the field names of the business object that will be exported.
     *
     * @return  a copy of the field names of the business object that will be exported,
     *          empty if there are no assigned field names
     */
    public String[] getFields()
    {
        // Callers get a copy, so editing the returned array never changes the stored field list.
        String[] asNamesCopy = new String[fields.length];
        
        System.arraycopy(fields, 0, asNamesCopy, 0, fields.length);
        
        return asNamesCopy;
    }
    
    /**
     * Get all the field names that will be exported for the current business object.
     *
     * @return the Set of field names (as Strings) that will be exported for the current business object.
     */
    public Set getFieldSet()
    {
        // A fresh set is built on every call, and duplicate names in the array collapse to one
        // entry.
        Set<String> hsFields = new HashSet<String>();
        
        for(int i = 0; i < fields.length; i++)
        {
            hsFields.add(fields[i]);
        }
        
        return hsFields;
    }
    
    /**
     * Set which fields will be exported for the current business object.
     * All fields valid for the current business object are included
     * unless specifically excluded.
     *
     * @param fields
     *            the field names to return or null to not return any fields.
     */
    public void setFields(String[] fields)
    {
        if (fields == null)
        {
            // Null means no fields, and it is stored as an empty array so the field is never null.
            this.fields = new String[0];
            return ;
        }

        // The array is copied, so later changes to the caller's array have no effect here.
        this.fields = new String[fields.length];
        System.arraycopy(fields, 0, this.fields, 0, fields.length);
    }

    /**
     * Set which fields will be exported for the current business object.
     * All fields valid for the current business object are included
     * unless specifically excluded.
     *
     * @param fields
     *            the field names to return or null to not return any fields.
     */
    public void setFields(Set<String> fields)
    {
        if (fields == null)
        {
            this.fields = new String[0];
            return ;
        }

        // Sizing the array exactly makes toArray fill it in place; the order follows the set's own
        // iteration order.
        final int FIELD_COUNT = fields.size();
        this.fields = new String[FIELD_COUNT];

        fields.toArray(this.fields);
    }
    
    /**
     * Indicates whether this business object instance should be exported.
     */ 
    public boolean isIncluded()
    {
        return included;
    }

    /**
     * Set whether or not a business object instance should be exported.
     */
    public void setIncluded(boolean included)
    {
        this.included = included;
    }

    private String[] fields;
    private String   className;
    /**
     * Defaults to true, so an object is exported unless a listener clears this flag.
     */
    private boolean  included = true;

}
