package com.pelsavia.collaboration.initiation.workflow;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.Base64URLEncoder;

import org.w3c.dom.Element;

/**
 * Represents a workflow field
 * 
 * A WorkflowField has a name, a state and
 * an optional value.
 * 
 */

public class WorkflowField 
{
    /**
     * New fields start in state NEW, which serializes as "0".
     */
    private FieldState state = FieldState.NEW;
    private String value;
    private String name;
    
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
     * Sets the field value 
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * Gets the current field value
     */
    public String getValue()
    {
        return value;
    }
    
    /**
     * Sets the field state from its string form
     * 
     * All possible states for a field are enumerated
     * in FieldState
     */
    public void setStateFromString(String argState)
    throws PhoenixException
    {
    	state = FieldState.fromString(argState);
    }

    
    public void setState(FieldState state) {
		this.state = state;
	}

	/**
     * Gets the current field state
     * 
     */
    public FieldState getState()
    {
        return state;
    }
    
    /**
     * Creates an xml representation of this object
     */
    public Element toXml(org.w3c.dom.Document doc)
    {
        if (doc == null)
            return null;
        
        Element field = doc.createElement("field");
        Element name = doc.createElement("name");
        Element state = doc.createElement("state");
        
        // Name and value are Base64URL-encoded here and decoded by WorkflowTemplate.parseField, so
        // both sides must change together.
        name.appendChild(doc.createTextNode(Base64URLEncoder.encode(this.name)));
        state.appendChild(doc.createTextNode(this.state.toString()));
        
        field.appendChild(name);
        field.appendChild(state);
        
        // A null value is left out entirely, so it reads back as null rather than an empty string.
        if (value != null)
        {
            Element value = doc.createElement("value");
            value.appendChild(doc.createTextNode(Base64URLEncoder.encode(this.value)));
            
            field.appendChild(value);
        }
        
        return field;
    }
}
