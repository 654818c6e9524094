package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.common.importtemplate.ActivityCodeCustomization;
import com.pelsavia.common.importtemplate.ActivityCodeValueCustomization;
import com.pelsavia.common.importtemplate.ImportCustomization;
import com.pelsavia.common.importtemplate.enm.Scope;

import java.util.List;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ActivityCodesCustomizer handles customizing of activity codes from the
 * customization designer wizard.
 * 
 **/
public class ActivityCodesCustomizer
{
    /**
     * Every query and edit goes through this one reader, so all customizers given the same reader
     * change one shared document.
     */
    XPathReaderWriter xpathReader;

    /**
     * Constructs an ActivityCodesCustomizer with the specified XPathReaderWriter.
     * 
     * @param reader
     *      XPathReaderWriter
     */
    public ActivityCodesCustomizer(XPathReaderWriter reader)
    {
        xpathReader = reader;
    }

    /**
     * Customizes the Activity codes in the given List.
     * 
     * @param activityCodeCustomizationList
     *            - List of ActivityCodeCustomization objects.
     */
    public void doCodesCustomization(List<? extends ImportCustomization> customizationList)
    {
        List<ActivityCodeCustomization> activityCodeCustomizationList =
            (List<ActivityCodeCustomization>) customizationList;
        // Actions run in list order against a live document, so a later entry may no longer find a
        // code type an earlier entry renamed or removed.
        for (ActivityCodeCustomization acc : activityCodeCustomizationList)
        {
            switch (acc.getAction())
            {
            case DEMOTE:
                demoteCodeType(acc);
                break;
            case REMOVE:
                removeCodeType(acc);
                break;
            case USE:
                applyUseCustomization(acc);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Applies the selected user customization action of Use on this code type.
     * 
     * @param acc
     *      ActivityCodeCustomization with user selections
     */
    private void applyUseCustomization(ActivityCodeCustomization acc)
    {
        String activityCodeName = acc.getActivityCodeName();
        String scope = acc.getScope().toString();
        Node activityCodeTypeObjectIdNode = findCodeTypeNode(activityCodeName, scope);
        // A code type not present under this name and scope is skipped without error.
        if (activityCodeTypeObjectIdNode == null) return;
        String activityCodeTypeObjectId = activityCodeTypeObjectIdNode.getTextContent();
        // A null project id means only renames are applied; the scope and project pointers stay
        // unchanged.
        updateCodeTypeAndValues(activityCodeName, scope, activityCodeTypeObjectId, 
                acc, null); 
    }

    /**
     * Updates the Activity Code Type and Activity Code Value related data.
     * Called from when applying the Demote customization as well as the 
     * Use customization.
     * 
     * @param activityCodeName
     *            - name of this this code type
     * @param scope
     *            - scope of the code type
     * @param activityCodeTypeObjectId
     *              - Object Id of the code type
     * @param acc
     *            - ActivityCodeCustomization containing user selections
     * @param projectObjectId
     *            - Project Object Id
     */
    private void updateCodeTypeAndValues(String activityCodeName, String scope, 
            String activityCodeTypeObjectId,
            ActivityCodeCustomization acc, String projectObjectId) 
    {
        // Steps run in order: Scope is changed first, then scope is reassigned so the next two
        // queries match the now Project-scoped element.
        if (projectObjectId != null && !projectObjectId.trim().equals(""))
        {
            // Point the code type to project instead of EPS
            Node node1 = (Node)xpathReader.read("//ActivityCodeType[Name=" 
                    + xpathLiteral(activityCodeName) + " and Scope='" + scope + "']/Scope", XPathConstants.NODE);
            if (node1 != null)
                node1.setTextContent(Scope.PROJECT.toString());
            
            // Without this the ProjectObjectId and EPSObjectId lookups would still search for the
            // old scope and find nothing.
            scope = Scope.PROJECT.toString();
            
            // Set the project Id in the code type
            Node node2 = (Node)xpathReader.read("//ActivityCodeType[Name=" 
                    + xpathLiteral(activityCodeName) + " and Scope='" + scope + "']/ProjectObjectId", XPathConstants.NODE);
            if (node2 != null)
                node2.setTextContent(projectObjectId);
            
            // Set the EPS object Id to null
            Node node3 = (Node)xpathReader.read("//ActivityCodeType[Name=" 
                    + xpathLiteral(activityCodeName) + " and Scope='" + scope + "']/EPSObjectId", XPathConstants.NODE);
            if (node3 != null)
                node3.setTextContent("");         
        }
      
        // Handle renaming of the Code type
        String renameTo = acc.getRenameTo();
        // The rename comes after any scope change, so the lookup uses the updated scope.
        if (renameTo != null && !renameTo.trim().equals("")) 
        {
            Node node4 = (Node)xpathReader.read("//ActivityCodeType[Name=" 
                    + xpathLiteral(activityCodeName) + " and Scope = '" + scope + "']/Name", XPathConstants.NODE);
            if (node4 != null)
                node4.setTextContent(renameTo);
        }

        // Value rows are matched by type ObjectId, not by name, so a type rename above does not
        // affect these lookups.
        for (ActivityCodeValueCustomization acvc : acc.getCodeValueActions())
        {
            String activityCodeValue = acvc.getActivityCodeValue();

            // Handle renaming of Activity Code Value.
            if (acvc.getRenameTo() != null && !acvc.getRenameTo().trim().equals(""))
            {
                Node node5 = (Node)xpathReader.read("//ActivityCode[CodeTypeObjectId='" + 
                        activityCodeTypeObjectId + "' and CodeValue = " + xpathLiteral(activityCodeValue) + "]/CodeValue", 
                        XPathConstants.NODE);
                if (node5 != null)
                    node5.setTextContent(acvc.getRenameTo());
                // Later lookups in this iteration must use the new value text, because the node
                // now holds it.
                activityCodeValue = acvc.getRenameTo();
            }
            
            // Point the code value to the project.
            if (projectObjectId != null && !projectObjectId.trim().equals("")) 
            {
                Node node6 = (Node)xpathReader.read("//ActivityCode[CodeTypeObjectId='" + 
                        activityCodeTypeObjectId + "' and CodeValue = " + xpathLiteral(activityCodeValue) + "]/ProjectObjectId", 
                        XPathConstants.NODE);
                if (node6 != null)
                    node6.setTextContent(projectObjectId);
            }  
        }  
    }


    /**
     * Demotes the specified Activity Code customization to the first project
     * whose activities are assigned the code type. The code type
     * can be removed, renamed or used without modification as it is now
     * a project level code type.
     * 
     * @param acc
     *      ActivityCodeCustomization with user modifications
     */
    private void demoteCodeType(ActivityCodeCustomization acc)
    {
        String activityCodeName = acc.getActivityCodeName();
        String scope = acc.getScope().toString();
        Node activityCodeTypeObjectIdNode = findCodeTypeNode(activityCodeName, scope);
        if (activityCodeTypeObjectIdNode == null) return;
        Node activityCodeType = activityCodeTypeObjectIdNode.getParentNode();
        String activityCodeTypeObjectId = activityCodeTypeObjectIdNode.getTextContent();
        // Value nodes are collected before the type is updated or removed, so the clones made
        // later still include them.
        NodeList activityCodeValueList = findCodeValues(activityCodeTypeObjectId);
        String expression = "//Project[Activity/Code/TypeObjectId[text() = '" + 
                activityCodeTypeObjectId + "']]/ObjectId";
        NodeList projectObjectIdList = 
            (NodeList)xpathReader.read(expression, XPathConstants.NODESET);
        // Only the first project whose activities use this type receives it; with no such project
        // nothing is changed.
        if (projectObjectIdList.getLength() > 0)
        {
            // Reassign the EPS-level code type to the project to which it is assigned
            Node projectObjectIdNode = projectObjectIdList.item(0);
            String projectObjectId = projectObjectIdNode.getTextContent();
            // Reset the Code type to point to the project
            updateCodeTypeAndValues(activityCodeName, scope, activityCodeTypeObjectId, 
                    acc, projectObjectId);                
            // The originals are detached before cloning; detached nodes can still be cloned, so
            // the copy keeps the updated scope and project id.
            removeCodeTypeAndValues(activityCodeType, activityCodeValueList);
            copyCodesToProject(activityCodeType, activityCodeTypeObjectId, activityCodeValueList, projectObjectId, 
                    projectObjectIdNode.getParentNode());   
        }
            
    }
    
    /**
     * Copies the specified code type and values to the specified project.
     * 
     * @param activityCodeType
     *      Node with the code type data
     * @param activityCodeTypeObjectId
     *      Code Type object Id
     * @param activityCodeValueList
     *      Activity Code Values objects
     * @param projectObjectId
     *      Object Id of project to which to copy codes
     * @param project
     *      Node of the Project to which to copy codes
     */
    private void copyCodesToProject(Node activityCodeType, String activityCodeTypeObjectId, 
            NodeList activityCodeValueList, String projectObjectId, Node project)
    {
        // Copy only if activities of the project are assigned this code type.
        NodeList code = (NodeList)xpathReader.read("//Project[ObjectId='" + projectObjectId + 
            "']/Activity/Code[TypeObjectId = '" + 
            activityCodeTypeObjectId + "']", XPathConstants.NODESET);
        // A project with no activity carrying this type receives no copy.
        if (code != null && code.getLength() > 0) 
        {
            // Create the code type under the project.
            NodeList activityCodeTypesList = (NodeList)xpathReader.read("//Project[ObjectId='" + 
                    projectObjectId + "']/ActivityCodeType", XPathConstants.NODESET);
            NodeList activityCodesList = (NodeList)xpathReader.read("//Project[ObjectId='" + 
                    projectObjectId + "']/ActivityCode", XPathConstants.NODESET);
            Node nodeBeforeCodeTypes;
            Node nodeBeforeCodes;
            
            // With no existing code types, both type and values go before the first activity; if
            // there is no activity the reference is null and insertBefore appends.
            if (activityCodeTypesList == null || activityCodeTypesList.getLength() == 0)
            {
                // No Code types defined under this for this project, insert
                // before first Activity
                Node firstActivity = (Node)xpathReader.read("//Project[ObjectId='" + 
                        projectObjectId + "']/Activity[1]", XPathConstants.NODE);
                nodeBeforeCodeTypes = firstActivity;
                nodeBeforeCodes = firstActivity;
            }
            else
            {
                // Inserting before the sibling after the last existing entry keeps new entries
                // grouped after those of the same kind.
                nodeBeforeCodeTypes = activityCodeTypesList.item(activityCodeTypesList.getLength() - 1).getNextSibling();
                // With no existing ActivityCode children, the values go right after the new code
                // type.
                nodeBeforeCodes = activityCodesList.getLength() == 0 ? nodeBeforeCodeTypes
                        : activityCodesList.item(activityCodesList.getLength() - 1).getNextSibling(); 
            }
            
            // Deep clone, so each project gets its own copy and the same source can be inserted
            // again for other projects.
            Node cloneCodeType = activityCodeType.cloneNode(true);        
            project.insertBefore(cloneCodeType, nodeBeforeCodeTypes);
            
            // Copy the code values under the Project
            for (int j = 0; j < activityCodeValueList.getLength(); j++) 
            {
                Node activityCodeValue = activityCodeValueList.item(j);
                Node cloneCodeValue = activityCodeValue.cloneNode(true);
                // All values share one reference node, so they keep their source order.
                project.insertBefore(cloneCodeValue, nodeBeforeCodes);         
            }
        }        
    
    }


    /**
     * Removes the specified code type from the document.
     * 
     * @param acc
     *      ActivityCodeCustomization with user modifications
     */
    private void removeCodeType(ActivityCodeCustomization acc)
    {
        String activityCodeName = acc.getActivityCodeName();
        String scope = acc.getScope().toString();
        Node activityCodeTypeObjectIdNode = findCodeTypeNode(activityCodeName, scope);
        if (activityCodeTypeObjectIdNode == null) return;
        String activityCodeTypeObjectId = activityCodeTypeObjectIdNode.getTextContent();
        Node activityCodeType = activityCodeTypeObjectIdNode.getParentNode();
        NodeList activityCodeValueList = findCodeValues(activityCodeTypeObjectId);
        removeCodeTypeAndValues(activityCodeType, activityCodeValueList);   
    }
    
    /**
     * Removes the Activity Code Type node and Activity Code Value nodes.
     * 
     * @param activityCodeType
     *            - Activity Code Type Node
     * @param activityCodeValueList
     *            - List of nodes for all values related to the given code type
     */
    private void removeCodeTypeAndValues(Node activityCodeType, NodeList activityCodeValueList)
    {
       
        // Remove the code type
        Node apiBO = activityCodeType.getParentNode();
        // Values are removed from the type's own parent, so they must be siblings of the type
        // element.
        apiBO.removeChild(activityCodeType);
        
        // Remove each value for this code type
        for (int index = 0; index < activityCodeValueList.getLength(); index++)
        {
            Node activityCodeValue = activityCodeValueList.item(index);
            apiBO.removeChild(activityCodeValue);         
        }

    }
 

    /**
     * Finds the specified Activity Code Type Object Id Node.
     * 
     * @param activityCodeName
     *            - Activity Code Type Name
     * @param scope
     *            - Scope of the code type
     */
    private Node findCodeTypeNode(String activityCodeName, String scope)
    {
        // Matches on name and scope text; returns the first match, or null when none exists.
        Node activityCodeType = (Node)xpathReader.read("//ActivityCodeType[Name=" 
               + xpathLiteral(activityCodeName) + " and Scope='" + scope + "']/ObjectId", XPathConstants.NODE);
        return activityCodeType;
    }

    /**
     * Quotes text as an XPath string literal; text holding both quote kinds is built with concat.
     */
    private static String xpathLiteral(String text)
    {
        if (text.indexOf('\'') < 0) return "'" + text + "'";
        if (text.indexOf('"') < 0) return "\"" + text + "\"";
        return "concat('" + text.replace("'", "',\"'\",'") + "')";
    }

    /**
     * Finds the Activity Code nodes with the specified CodeTypeObjectId
     * 
     * @param objectId
     *            - Activity CodeType ObjectId
     * @return NodeList - List of Activity Code Values nodes.
     */
    private NodeList findCodeValues(String objectId)
    {
        NodeList activityCodeValueList = (NodeList)xpathReader.read("//ActivityCode[CodeTypeObjectId='" 
                 + objectId + "']", XPathConstants.NODESET);
        return activityCodeValueList;
    }
    
    /**
     * Handle the EPSACT handling.  This puts the EPS-level 
     * ActivityCodeTypes that are assigned to multiple projects
     * to individual Project-level ActivityCodeTypes, one for each
     * project assigned to the EPS-level Activity Code.
     */
    public void doEPSAChandling()
    {
        // Find all EPS-level activity Code Types and process 
        // if assigned to more than one project.
        NodeList epsACTList = findEpsCodeTypeIds();
        // Only EPS types whose RefProjectObjectIds lists two or more ids are split; types with a
        // single project are left as they are.
        if (epsACTList == null) return;
        for (int index = 0; index < epsACTList.getLength(); index++)
        {
            Node activityCodeType = epsACTList.item(index).getParentNode();
            String activityCodeTypeObjectId = epsACTList.item(index).getTextContent();
            NodeList activityCodeValueList = findCodeValues(activityCodeTypeObjectId);
            Node refProjIds = findRefProjectObjectIds(activityCodeTypeObjectId);
            // Assumes every EPS code type has a RefProjectObjectIds element; a missing one throws
            // NullPointerException here.
            String refProjIdsContent = refProjIds.getTextContent();
            // For example "101,205" splits into two projects, and each gets its own project-scoped
            // copy.
            if (refProjIdsContent.contains(","))
            {
                // Set the EPS-level code type to a Project Level with no Project ObjectId
                Node node1 = (Node)xpathReader.read("//ActivityCodeType[ObjectId='" 
                    + activityCodeTypeObjectId + "' and Scope='EPS']/Scope", XPathConstants.NODE);
                // Scope is changed first, so the following queries search for Scope='Project'.
                if (node1 != null)
                    node1.setTextContent(Scope.PROJECT.toString());    
                // Set the EPS Object Id to nil
                Node node2 = (Node)xpathReader.read("//ActivityCodeType[ObjectId='" 
                        + activityCodeTypeObjectId + "' and Scope='Project']/EPSObjectId", XPathConstants.NODE);
                if (node2 != null)
                    node2.setTextContent("");  
                // Set the Reference Project Object Id to nil.
                Node node3 = (Node)xpathReader.read("//ActivityCodeType[ObjectId='" 
                        + activityCodeTypeObjectId + "' and Scope='Project']/RefProjectObjectIds", XPathConstants.NODE);
                if (node3 != null)
                    node3.setTextContent(""); 
                // Process each project id that is referenced under the new Project-level
                // Activity Code Type
                String[] projectObjectIds =  refProjIdsContent.split(","); 
                // Each pass writes the current project id onto the shared source before cloning,
                // so each copy carries its own project's id.
                for (String projectObjectId : projectObjectIds)
                {
                    Node projectNode = (Node)xpathReader.read("//Project[ObjectId = '" +
                        projectObjectId + "']", XPathConstants.NODE);
                     // Set the project Object Id
                     Node node4 = (Node)xpathReader.read("//ActivityCodeType[ObjectId='" 
                            + activityCodeTypeObjectId + "' and Scope='Project']/ProjectObjectId", XPathConstants.NODE);
                    if (node4 != null)
                         node4.setTextContent(projectObjectId); 
                     //set the project Object Id of the source Activity Code elements; the copies
                     //already placed under earlier projects keep their own id
                    for (int v = 0; v < activityCodeValueList.getLength(); v++)
                        for (Node f = activityCodeValueList.item(v).getFirstChild(); f != null; f = f.getNextSibling())
                            if ("ProjectObjectId".equals(f.getNodeName()))
                                f.setTextContent(projectObjectId);
                    copyCodesToProject(activityCodeType, activityCodeTypeObjectId, activityCodeValueList, 
                            projectObjectId, projectNode);                           
                 }
                // The source is removed only after every project has received its clone.
                removeCodeTypeAndValues(activityCodeType, activityCodeValueList);
            }
        }
       
    }
    
    /**
     * Finds all EPS-level Activity Code Types.
     * 
     * @return The NodeList of all EPS Activity Code Type ObjectId nodes.
     */
    private NodeList findEpsCodeTypeIds()
    {
        // Returns ObjectId children; callers use getParentNode to reach the type element itself.
        NodeList activityCodeType = (NodeList)xpathReader.read("//ActivityCodeType[Scope='EPS']/ObjectId", XPathConstants.NODESET);
        return activityCodeType;
    }
    
    /**
     * Finds the Reference Project objectIds for the given Activity Code Type.
     * 
     * @param objectId
     *            - Activity CodeType ObjectId
     * @return Node - Reference Project Object Ids node.
     */
    private Node findRefProjectObjectIds(String objectId)
    {
  
        Node activityCodeType = (Node)xpathReader.read("//ActivityCodeType[Scope='EPS' " +
                    "and ObjectId='" + objectId + "']/RefProjectObjectIds", XPathConstants.NODE);
        return activityCodeType;      
    }
}
