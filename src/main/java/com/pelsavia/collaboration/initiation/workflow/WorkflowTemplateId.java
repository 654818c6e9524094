/*
 * Reads a template document's id, name and category once, at construction, and its getters only
 * return the stored values. The category is the EXT::SID value of the Metadata in the category
 * property. It stays null when that property is absent, and Workteam errors are rethrown as
 * PhoenixException with their cause kept.
 */
package com.pelsavia.collaboration.initiation.workflow;

import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.Metadata;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;

/**
 * Represents a workflow template identifier
 *  
 *
 */
public class WorkflowTemplateId 
{
    private String id = null;
    private String category;
    private String name = null;

    public WorkflowTemplateId(Document doc)
    throws PhoenixException
    {
    	try {
			id = doc.getId();
			name = doc.getName();

			// get category from the template's category property.
			Object propValue = doc.getPropertyValue("EXT::templateCategoryProperty_RSID");
			if(propValue!=null) {
				category = ((Metadata)propValue).getPropertyValue("EXT::SID").toString();
			}
		} catch (WorkteamException e) {
			throw new PhoenixException("error creating workflow template Id",e);
		}
    }
    
    public String getName() {
        return name;
    }

    public String getId()
    {
        return id;
    }
    
    public String getCategory() {
        return category;
    }

}
