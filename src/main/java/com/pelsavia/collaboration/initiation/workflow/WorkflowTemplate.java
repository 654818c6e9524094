package com.pelsavia.collaboration.initiation.workflow;

import com.imanage.cms.api.workteam.Document;
import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.Metadata;
import com.imanage.cms.api.workteam.Version;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.collaboration.initiation.sorting.StageComparator;
import com.pelsavia.collaboration.initiation.util.XmlUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents a workflow template object
 * 
 * This object encapsulates the workflow template
 * xml document.  Using this object, one can 
 * either create an empty workflow template that can be 
 * serialized to xml via toXml(), or can create a workflow
 * template object from the xml stored in an Enterprise
 * document by passing that document (or its id) to a
 * constructor.  In the later case, a set of convenience
 * methods are exposed to access sub-objects of this workflow
 * template object
 * 
 * 
 */
public class WorkflowTemplate 
{
    /**
     * Stays null until the first addField or a parsed fieldlist, and toXml refuses to run while it
     * is null.
     */
    private List<FieldListItem> fieldList = null;
    private String owner = null;
    private String name = null;
    private String[] attachments = null;
    private WorkflowStage[] stages = null;
	private String category;

    
    /**
     * Creates a new empty workflow template
     */
    public WorkflowTemplate()
    {
    }

    /**
     * Creates a new workflow template, generated
     * from the workflow template Id specified
     */
    public WorkflowTemplate(EnterpriseSession session,String id) 
    throws PhoenixException
    {
    	try {
			Object lo = session.getLoggedOnUser()
                    .getPreferencesFacility()
					.getLibrary().getObjectById(id);
			// A library object that is not a Document is reported the same way as a missing one.
			if(lo==null || !(lo instanceof Document)) {
				throw new PhoenixException("could not retrieve workflow template: objectid/"+id);
			}

			Document doc = (Document)lo;
			Object propValue = doc.getPropertyValue("EXT::templateCategoryProperty_RSID");
			if(propValue!=null) {
				// Here the category comes from the EXT::SID property of the Metadata value, as in
				// the Document constructor.
				category = ((Metadata)propValue).getPropertyValue("EXT::SID").toString();
			}

			// parse template in file.
			Version v = doc.getLatestVersion();
			// The whole latest version is buffered in memory before parsing.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			v.getCopy(baos);
			org.w3c.dom.Document d = XmlUtil.parseDocument(baos.toByteArray());
			if(d==null) {
				throw new PhoenixException("could not parse workflow template: objectid/"+id);
			}
			parseTemplate(d);
		} catch (WorkteamException e) {
			throw new PhoenixException("error creating workflow template",e);
		}
    }

    /**
     * Create a workflow template object from the specified
     * Enterprise document.
     * @param doc the document holding the template
     */
    public WorkflowTemplate(Document doc)
    throws PhoenixException
    {
		try {
			Object propValue = doc.getPropertyValue("EXT::templateCategoryProperty_RSID");
			if(propValue!=null) {
				// As in the id-based constructor, this takes the EXT::SID of the Metadata value.
				category = ((Metadata)propValue).getPropertyValue("EXT::SID").toString();
			}

			// parse template in file.
			Version v = doc.getLatestVersion();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			v.getCopy(baos);
			org.w3c.dom.Document d = XmlUtil.parseDocument(baos.toByteArray());
			if(d==null) {
				throw new PhoenixException("could not parse workflow template: objectid/"+doc.getId());
			}
			parseTemplate(d);
		} catch (WorkteamException e) {
			throw new PhoenixException("error creating workflow template",e);
		}
    }
    
    /**
     * Generates an xml document that is an instance of this object
     */
    public org.w3c.dom.Document toXml()
    throws PhoenixException
    {
         // Fields and stages must be set before this call; owner and attachments are optional.
         org.w3c.dom.Document doc = XmlUtil.createEmptyDocument();
         Element docElement = doc.createElement("workflow_template");
         doc.appendChild(docElement);
         
         Element name = doc.createElement("name");
         name.appendChild(doc.createTextNode(Base64URLEncoder.encode(this.name)));
         
         Element owner = doc.createElement("owner");
         // The owner is written as plain text, while the name is Base64URL-encoded.
         owner.appendChild(doc.createTextNode(this.owner));

         Element attachmentsList = null;

         if (attachments != null)
         {
             attachmentsList = doc.createElement("attachments");
                             
             for (int i = 0; i < attachments.length; i++)
             {
                 Element attachment = doc.createElement("attachment");
                 attachment.appendChild(doc.createTextNode(attachments[i]));
                  
                 attachmentsList.appendChild(attachment);
             }
         }
         
         Element fields = null;
         
         if (fieldList != null)
         {
             fields = doc.createElement("fieldlist");
             
             // Enumerating the returned collection of workflow field items
             // this way is guaranteed to return the objects in the user-specified
             // order since the collection is defined to be an ordered list.
             
             for (FieldListItem fieldItem : fieldList) 
             {
                 fields.appendChild(fieldItem.toXml(doc));
             }
         }
         else
         {
             // A list emptied by removeField still counts as present, so only a null list is
             // rejected; an empty fieldlist element can be written.
             throw new PhoenixException("workflow template did not have any fields, a template must have one or more fields");
         }
          
         Element stages = null;
         
         if (this.stages != null)
         {
             stages = doc.createElement("stages");
             
             for (WorkflowStage stage : this.stages)
             {
                 stages.appendChild(stage.toXml(doc));
             }
         }
         else
         {
             // As with fields, only null is rejected, so an empty stages array writes an empty
             // stages element.
             throw new PhoenixException("workflow template did not have any stages, a template must have one or more stages");
         }
         
         // Child order is name, owner, fieldlist, attachments, stages. parseTemplate matches by
         // tag name, so this order matters only to other readers.
         docElement.appendChild(name);
         docElement.appendChild(owner);
         
         if (fields != null)
             docElement.appendChild(fields);
         
         if (attachmentsList != null)
             docElement.appendChild(attachmentsList);
         
         if (stages != null)
             docElement.appendChild(stages);
         
         return doc;
    }
    
    /**
     * Sets the attachment list for this 
     * workflow template 
     */
    public void setAttachments(String[] attachments)
    {
       this.attachments = attachments;     
    }
    
    /**
     * Gets the attachments list for this
     * workflow template
     */
    public String[] getAttachments()
    {
        return this.attachments;
    }

    /**
     * Gets the field list
     */
    public Collection getFieldList() {
        return fieldList;
    }
    
    /**
     * Sets the workflow template name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * Gets the current workflow template
     * name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Sets the current workflow template
     * owner
     */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }
    
    /**
     * Gets the workflow template owner 
     */
    public String getOwner()
    {
        return owner;
    }

    /**
     * Sets the stage array for this workflow template
     *
     */
    public void setStages(WorkflowStage[] stages)
    {
        this.stages = stages;
    }
    
    /**
     * Gets the stage array for this workflow template
     *
     */
    public WorkflowStage[] getStages()
    {
        // sort the stages in place before returning them
        if (this.stages != null)
        {
            Arrays.sort(this.stages, new StageComparator(StageComparator.BY_NUMBER));
        }

        return stages;
        }
    
    /**
     * Adds a workflow field item to the list
     * of field items
     */
    public void addField(FieldListItem item)
    {
        // The list is created lazily on the first add, which keeps fieldList null for a template
        // that has no fields.
        if (fieldList == null)
        {
            fieldList = new ArrayList<FieldListItem> ();
        }
        
        fieldList.add(item);
    }
    
    /**
     * Removes the specified field item from the field
     * list
     */
    public void removeField(FieldListItem item)
    {
        // Throws NullPointerException if no field has ever been added, unlike removeFieldAt, which
        // ignores that case.
        fieldList.remove(item);
    }
    
    /**
     * Removes the field at the given index
     */
    public void removeFieldAt(int index)
    {
        // A null list or an index outside 0..size-1 is ignored without an error.
        if (fieldList == null || (index < 0 || index >= fieldList.size()))
            return;
        
        fieldList.remove(index);
    }

    /**
     * @return Returns the category.
     */
    public String getCategory() {
        return category;
    }

	/**
    * @param category The category to set.
    */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Parses a WorkflowField xml node and returns
     * an equivalent WorkflowField object
     */
    private WorkflowField parseField(Node node)
    throws PhoenixException
    {
        WorkflowField field = new WorkflowField();
        NodeList nodes = node.getChildNodes();
        
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Node aNode = nodes.item(i);
            if (aNode.getNodeName().equals("name"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    field.setName(Base64URLEncoder.decode(aNode.getNodeValue()));
                }
            }
            else if (aNode.getNodeName().equals("state"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                	// Throws PhoenixException for a state outside "0" to "5", which aborts the
                	// whole template parse.
                	field.setStateFromString(aNode.getNodeValue());
                }
            }
            else if (aNode.getNodeName().equals("value"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    field.setValue(Base64URLEncoder.decode(aNode.getNodeValue()));
                }
            }
        }
        
        return field;
    }
    
    /**
     * Parses a FieldListItem xml node and returns
     * an equivalent FieldListItem object
     */
    private FieldListItem parseFieldItem(Node node)
    {
    	FieldListItem item = new FieldListItem();
        Node aNode = null;
        List<String> attributes = new ArrayList<String> ();
        NodeList nodes = node.getChildNodes();
        
        for (int i = 0; i < nodes.getLength(); i++)
        {
            aNode = nodes.item(i);
            
            Node valueNode = aNode.getFirstChild();
            
            if (aNode.getNodeName().equals("item_name"))
            {
                if (valueNode != null)
                {
                    item.setName(valueNode.getNodeValue());
                }
            }
            else if (aNode.getNodeName().equals("attr"))
            {
                if (valueNode != null)
                {
                    attributes.add(valueNode.getNodeValue());
                }
            }
        }
        
        // When no attr elements are present the attributes stay null rather than an empty array.
        if (attributes.size() > 0)
        {
        	item.setAttributes(attributes.toArray(new String[attributes.size()]));
        }
        
        return item;
    }
    
    /**
     * Parses a WorkflowStage xml node and returns
     * an equivalent WorkflowStage object
     */
    private WorkflowStage parseStage(Node node)
    throws PhoenixException
    {
        Node aNode = null;
        WorkflowStage stage = new WorkflowStage();
        NodeList nodes = node.getChildNodes();
        
        for (int i = 0; i < nodes.getLength(); i++)
        {
            aNode = nodes.item(i);
            
            if (aNode.getNodeName().equals("name"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    stage.setName(Base64URLEncoder.decode(aNode.getNodeValue()));
                }
            }
            else if (aNode.getNodeName().equals("stage_number"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    stage.setStageNumber(aNode.getNodeValue());
                }
            }
            else if (aNode.getNodeName().equals("review_type"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    stage.setReviewType(aNode.getNodeValue());
                }
            }
            else if (aNode.getNodeName().equals("fields"))
            {
                NodeList fieldNodes = aNode.getChildNodes();
                List<WorkflowField> sfields = new ArrayList<WorkflowField> ();
                for (int j = 0; j < fieldNodes.getLength(); j++)
                {
                    Node fieldNode = fieldNodes.item(j);
                    
                    if (fieldNode.getNodeName().equals("field"))
                    {
                        sfields.add(parseField(fieldNode));
                    }
                }
                // A fields element with no field children gives an empty array, not null.
                stage.setFields(sfields.toArray(new WorkflowField[sfields.size()]));  
            }
            else if (aNode.getNodeName().equals("users"))
            {
                NodeList userNodes = aNode.getChildNodes();
                List<StageUser> susers = new ArrayList<StageUser> ();
                
                for (int j = 0; j < userNodes.getLength(); j++)
                {
                    Node userNode = userNodes.item(j);
                    
                    if (userNode.getNodeName().equals("user"))
                    {
                        susers.add(parseUser(userNode));
                    }
                }
                // An empty users element gives an empty array; WorkflowStage.toXml accepts that,
                // since it only rejects null.
                stage.setUsers(susers.toArray(new StageUser[susers.size()]));
            }
        }
        
        return stage;
    }
    
    /**
     * Parses a StageUser xml node and returns
     * an equivalent StageUser object
     */
    private StageUser parseUser(Node node)
    {
        Node aNode = null;
        StageUser user = new StageUser();
        NodeList nodes = node.getChildNodes();
        
        for (int i = 0; i < nodes.getLength(); i++)
        {
            aNode = nodes.item(i);
            
            if (aNode.getNodeName().equals("uid"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    user.setUid(aNode.getNodeValue());
                }
            }
            else if (aNode.getNodeName().equals("domain"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    user.setDomain(aNode.getNodeValue());
                }
            }    
        }
        
        return user;
    }
    
    /**
     * Parses the workflow template xml document
     * @param doc the document to parse
     */
    private void parseTemplate(org.w3c.dom.Document doc)
    throws PhoenixException
    {
        // Throws NullPointerException if the document has no workflow_template element; when
        // several exist, only the first is read.
        NodeList nodes = (doc.getElementsByTagName("workflow_template")).item(0).getChildNodes();
        
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Node aNode = nodes.item(i);
            
            if (aNode.getNodeName().equals("name"))
            {
                Node nameNode = aNode.getFirstChild();
                if (nameNode != null)
                {
                    this.name = Base64URLEncoder.decode(nameNode.getNodeValue());
                }
            }
            
            // This is a separate if rather than an else if, but the tests are on different tag
            // names, so at most one branch runs for each node.
            if (aNode.getNodeName().equals("owner"))
            {
                aNode = aNode.getFirstChild();
                if (aNode != null)
                {
                    this.owner = aNode.getNodeValue();
                }
            }
            else if (aNode.getNodeName().equals("fieldlist"))
            {
                NodeList fieldItemNodes = aNode.getChildNodes();
                
                for (int j=0;j<fieldItemNodes.getLength();j++)
                {
                    Node aFieldNode = fieldItemNodes.item(j);
                    if (aFieldNode.getNodeName().equals("fielditem"))
                    {
                        // Repeated fieldlist elements add to the same list, and fields already
                        // present on this object are kept and not replaced.
                        addField(parseFieldItem(aFieldNode));
                    }
                }
            }
            else if (aNode.getNodeName().equals("attachments"))
            {
                NodeList attachments = aNode.getChildNodes();
                List<String> attachmentList = new ArrayList<String> ();
                
                for (int k=0;k<attachments.getLength();k++)
                {
                    Node aAttachmentNode = attachments.item(k);
                    
                    if (aAttachmentNode.getNodeName().equals("attachment"))
                    {
                       aAttachmentNode = aAttachmentNode.getFirstChild();
                       if (aAttachmentNode != null)
                       {
                           attachmentList.add(aAttachmentNode.getNodeValue());
                       }
                    }
                }
                
                // A later attachments or stages element replaces an earlier one, unlike fieldlist,
                // which adds to the list.
                setAttachments(attachmentList.toArray(new String[attachmentList.size()]));
            }
            else if (aNode.getNodeName().equals("stages"))
            {
                Node stagesNode = aNode;
                NodeList stageNodes = stagesNode.getChildNodes();
                List<WorkflowStage> sstages = new ArrayList<WorkflowStage> ();
                
                for (int k = 0; k < stageNodes.getLength(); k++)
                {
                    Node aStageNode = stageNodes.item(k);
                    
                    if (aStageNode.getNodeName().equals("stage"))
                    {
                        sstages.add(parseStage(aStageNode));
                    }
                }
                
                // Stages stay in document order here; getStages sorts them.
                this.stages = sstages.toArray(new WorkflowStage[sstages.size()]);
            }
        }
    }
    
    /**
     * Dumps out a string representation of this object
     */
    public String toString()
    {
    	StringBuilder sb = new StringBuilder(64);
        sb.append("Name: " + this.name + "\n");
        sb.append("Owner: " + this.owner + "\n");
        
        if (attachments != null)
        {
            for (int i = 0; i < attachments.length; i++)
            {
                sb.append("Attachment" + i + " : " + attachments[i] + "\n");
            }
        }
        
        if (fieldList != null)
        {
        	sb.append("Field List: \n");
            for (int i = 0; i < fieldList.size(); i++)
            {
                FieldListItem item = fieldList.get(i);
                sb.append("field item" + i + " : \n");
                sb.append("name : " + item.getName() + "\n");
            }
        }

        if (stages != null)
        {
        	sb.append("Stages: \n");
            for (int i = 0; i < stages.length; i++)
            {
                sb.append("Stage" + i + " : \n");
                sb.append("name : " + stages[i].getName() + "\n");
                sb.append("review type : " + stages[i].getReviewType() + "\n");
                
            }
        }
        
        return sb.toString();
    }
    
}
