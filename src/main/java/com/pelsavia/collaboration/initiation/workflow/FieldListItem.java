package com.pelsavia.collaboration.initiation.workflow;

import com.pelsavia.PhoenixException;

import org.w3c.dom.Element;

/**
 * Represents a field item in a field list
 * 
 */
public class FieldListItem 
{
    private String name = "";
    /**
     * Stays null until set, so toXml then writes no attr elements at all.
     */
    private String[] attributes = null;

    /**
     * Sets the field name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * Gets the field name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Sets the attribute list
     * 
     */
    public void setAttributes(String[] attributes)
    {
        this.attributes = attributes;
    }
    
    /**
     * Gets the current attribute list
     * 
     */
    public String[] getAttributes()
    {
        return attributes;
    }
    
    public String toString()
    {
        return "FieldItem:  Name=" + getName();
    }

    /**
     * Creates an xml representation of this object
     */
    public Element toXml(org.w3c.dom.Document doc) throws PhoenixException {
        // A null document yields null rather than an exception, so callers appending the result
        // must check for it.
        if (doc == null) {
            return null;
        }

        Element fieldItem = doc.createElement("fielditem");
        Element name = doc.createElement("item_name");

        // The name goes out as plain text, not Base64URL-encoded like the names in WorkflowField
        // and WorkflowStage.
        name.appendChild(doc.createTextNode(this.name));
        fieldItem.appendChild(name);

        if (attributes != null) {
            for (int i = 0; i < attributes.length; i++) {
                Element attribute = doc.createElement("attr");

                attribute.appendChild(doc.createTextNode(attributes[i]));
                fieldItem.appendChild(attribute);
            }
        }

        return fieldItem;
    }
}
