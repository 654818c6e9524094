package com.pelsavia.collaboration.initiation.workflow;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.Base64URLEncoder;

import org.w3c.dom.Element;

public class WorkflowStage 
{
    private String name = null;
    private String stageNumber = null;
    private String reviewType = null;
    private WorkflowField[] fields = null;
    private StageUser[] users = null;
    
    /**
     * Sets the user list for this stage
     * 
     */
    public void setUsers(StageUser[] users)
    {
        this.users = users;
    }
    
    /**
     * Gets the current user list for this stage
     * 
     */
    public StageUser[] getUsers()
    {
        return users;
    }
    
    /**
     * Sets the field list for this stage
     *
     */
    public void setFields(WorkflowField[] fields)
    {
        this.fields = fields;
    }
    
    /**
     * Gets the field list for this stage
     */
    public WorkflowField[] getFields()
    {
        return fields;
    }
    
    /**
     * Sets the stage name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * Gets the stage name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Sets the stage number
     */
    public void setStageNumber(String stageNumber)
    {
        this.stageNumber = stageNumber;
    }
    
    /**
     * Gets the stage number
     */
    public String getStageNumber()
    {
        return stageNumber;
    }
    
    /**
     * Sets the stage review type
     *
     */
    public void setReviewType(String reviewType)
    {
        this.reviewType = reviewType;
    }
    
    /**
     * Gets the stage review type
     *
     */
    public String getReviewType()
    {
        return reviewType;
    }

    /**
     * Creates an xml representation of this object
     */
    public Element toXml(org.w3c.dom.Document doc) throws PhoenixException {
        if (doc == null)
            return null;
        
        Element stageItem = doc.createElement("stage");
        Element name = doc.createElement("name");
        Element stageNumber = doc.createElement("stage_number");
        Element reviewType = doc.createElement("review_type");
        
        // The name is Base64URL-encoded, while stageNumber and reviewType are written raw;
        // WorkflowTemplate.parseStage reverses exactly this.
        name.appendChild(doc.createTextNode(Base64URLEncoder.encode(this.name)));
        stageNumber.appendChild(doc.createTextNode(this.stageNumber));
        reviewType.appendChild(doc.createTextNode(this.reviewType));
        
        Element users = doc.createElement("users");
        
        // A null users array throws, but an empty array writes an empty users element.
        if (this.users != null)
        {
            for (int i = 0; i < this.users.length; i++)
            {
                StageUser user = this.users[i];
                users.appendChild(user.toXml(doc));
            }  
        }
        else
        {
            // a stage needs at least one user
            throw new PhoenixException("a stage was specified with no users, one or more users is required");
        }
        
        Element fields = null;
        
        // Unlike users, fields are optional, and the fields element is left out when they are
        // null.
        if (this.fields != null)
        {
            fields = doc.createElement("fields");
            
            for (int i = 0; i < this.fields.length; i++)
            {
                WorkflowField field = this.fields[i];
                fields.appendChild(field.toXml(doc));
            }  
        }
        
        // Users are written after fields, the reverse of the order in which they were checked.
        stageItem.appendChild(name);
        stageItem.appendChild(stageNumber);
        stageItem.appendChild(reviewType);
        
        if (fields != null)
            stageItem.appendChild(fields);
        
        stageItem.appendChild(users);
        
        return stageItem;
    }
    
}
