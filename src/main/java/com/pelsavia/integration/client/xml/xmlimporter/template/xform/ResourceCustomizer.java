package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.common.importtemplate.ImportCustomization;
import com.pelsavia.common.importtemplate.ResourceCustomization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ResourceCustomizer handles customizing of resources from the 
 * customization designer wizard.
 * 
 **/

public class ResourceCustomizer extends AbstractTemplateCustomizer
{

    private final XPathReaderWriter xpathReader;
    /**
     * Filled by buildObjectIdMap with each kept resource id; read later to rename only those
     * resources.
     */
    private final Map<String, String> mappedIds = new HashMap<String, String>();
    /**
     * Relative paths under APIBusinessObjects whose ResourceObjectId must follow a merged
     * resource.
     */
    private final static String[] resourcePaths = {"ResourceRate", "ResourceRole",
        "Project[not(@external)]/ProjectResource", "Project[not(@external)]/ResourceAssignment",
        "Project[not(@external)]/ProjectResourceQuantity"
    };

    /**
     * Constructs a ResourceCustomizer instance with the given
     * XPathReaderWriter
     * 
     * @param reader
     *            - XPathReaderWriter
     * 
     */
    public ResourceCustomizer(XPathReaderWriter reader)
    {
        xpathReader = reader;
    }

    /**
     * Customizes the resources based on user actions
     * 
     */
    @Override
    public void doCustomization(List<? extends ImportCustomization> customizationList)
    {
        // Unchecked cast; every element must be a ResourceCustomization or the loops fail with
        // ClassCastException.
        List<ResourceCustomization> resourceList = 
            (List<ResourceCustomization>) customizationList;
        // When two resources map to the same id they are merged into one; otherwise each is simply
        // renamed.
        if (hasDuplicateMappings(resourceList))
            applyMappedResources(resourceList);
        else
           updateResources(resourceList);
        // The import-under setting is read only from the first element, so the list must not be
        // empty.
        if (hasImportUnder(resourceList))
            importUnderResource(resourceList);
    }

    /**
     * Updates the Resource Id to their mapped Ids. 
     * 
     * @param resource
     *            - ResourceCustomization
     */
    private void updateResourceId(ResourceCustomization resource)
    {
        String id = resource.getId();
        String mappedId = resource.getMappedId();
        if (mappedId != null && !mappedId.trim().equals(""))
        {
            Node node = (Node)xpathReader.read("/APIBusinessObjects/Resource[Id='" + 
                    id + "']/Id", XPathConstants.NODE);
            // Renames the resource's Id element to the mapped id; its ObjectId stays the same.
            updateNodeText(node, mappedId);
        }
    }

    /**
     * Applies the resource Id mapping updates to all resources.
     * 
     * @param resourceList
     *            - List of resource customizations
     */
    private void updateResources(List<ResourceCustomization> resourceList)
    {
        for (ResourceCustomization resource : resourceList)
        {
            updateResourceId(resource);
        }
    }

    /**
     * Applies the resources with the same mapped Ids and builds the global
     * resource node with the mapped Id.
     * 
     * @param resourceList
     *            - List of ResourceCustomization objects
     */
    private void applyMappedResources(List<ResourceCustomization> resourceList)
    {
        Map<String, List<String>> resourceIdMap = buildMappedIdMap(resourceList);
        // Order matters: references are repointed before the duplicate resources are removed, and
        // renaming comes last, after ids are no longer looked up by the old Id.
        Map<String, List<String>> objectIdMap = buildObjectIdMap(resourceIdMap, resourceList);
        repointResourceObjectIds(objectIdMap);
        removeResourceNodes(objectIdMap);
        updateMappedResources(resourceList);
    }

    /**
     * Generates an "Import Under" resource if present and clears any existing parent
     * ObjectId values.
     * 
     * @param resourceList
     *            - List of ResourceCustomization objects
     */
    private void importUnderResource(List<ResourceCustomization> resourceList)
    {
        ResourceCustomization resource = resourceList.get(0);
        ResourceCustomization importedUnder = resource.getImportUnder();
        addImportUnderNode(importedUnder);
        clearParentObjectIds(); 
    }

    
    /**
     * Adds the generated import under node.
     * 
     * @param importedUnder
     *            - Import under resource
     */
    private void addImportUnderNode(ResourceCustomization importedUnder)
    {
        String id = importedUnder.getId();
        String name = importedUnder.getName();
        // Gets ObjectId "0" as a placeholder; clearParentObjectIds sets every parent to "0" as
        // well.
        Node dummyNode = xpathReader.createGlobalNode("Resource");
        
        xpathReader.appendChildNode(dummyNode, "Id", id);
        xpathReader.appendChildNode(dummyNode, "Name", name);
        xpathReader.appendChildNode(dummyNode, "ObjectId", "0");

    }

    /**
     * Sets all imported Parent ObjectIds to 0 so they may be set properly
     * later.
     */
    private void clearParentObjectIds()
    {
        NodeList nodeList = (NodeList)xpathReader.read("/APIBusinessObjects/Resource/ParentObjectId", XPathConstants.NODESET);
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element element = (Element)node;
                // The nil marker is removed so the "0" text is not read as a nil value.
                if (element.hasAttribute("xsi:nil"))
                    element.removeAttribute("xsi:nil");
            }
            updateNodeText(node, "0");
        }
    }

    /**
     * Update the Ids of mapped resources.
     * 
     * @param resourceList
     *            - List of ResourceCustomization objects.
     */
    private void updateMappedResources(List<ResourceCustomization> resourceList)
    {
        for (ResourceCustomization resource : resourceList)
        {
            if (mappedIds.containsKey(resource.getId()))
            {
                updateResourceId(resource);
            }
        }
    }

    /**
     * Removes the specified Resources.
     * 
     * @param objectIdMap
     *            - Map of resource ObjectId to List of its mapped to resource
     *            ObjectIds
     */
    private void removeResourceNodes(Map<String, List<String>> objectIdMap)
    {
        for (String objectId : objectIdMap.keySet())
        {
            List<String> objectIdList = objectIdMap.get(objectId);
            for (String tempObjectId : objectIdList)
            {
                Node node = (Node)xpathReader.read("/APIBusinessObjects/Resource[ObjectId='" + tempObjectId + "']", 
                        XPathConstants.NODE);
                // Removes the duplicate resources; the first resource for each mapped id is kept.
                removeNode(node);
            }
        }
    }

    /**
     * Points the mapped resources to the referencing objects.
     * 
     * @param map - Map to be updated.
     */
    private void repointResourceObjectIds(Map<String, List<String>> map)
    {
        for (String objectId : map.keySet())
        {
            List<String> objectIdList = map.get(objectId);
            for (String objectIdUpdated : objectIdList)
            {
                for (String nodeName : resourcePaths)
                {
                    NodeList nodeList = (NodeList)xpathReader.read("/APIBusinessObjects/" + 
                            nodeName + "[ResourceObjectId='" + objectIdUpdated + 
                            "']/ResourceObjectId", XPathConstants.NODESET);
                    for (int i= 0; i < nodeList.getLength(); i++)
                    {
                        Node node = nodeList.item(i);
                        // Each duplicate's references are rewritten to the ObjectId of the kept
                        // resource.
                        updateNodeText(node, objectId);
                    }
                }
            }
        }
    }

    /**
     * Builds a map of Resource Mapped Id -> List of Resource ObjectIds
     */
    private Map<String, List<String>> buildMappedIdMap(List<ResourceCustomization> resourceList)
    {
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (int i = 0; i < resourceList.size(); i++)
        {
            ResourceCustomization firstResource = resourceList.get(i);
            List<String> idList = new ArrayList<String>();
            String firstMappedId = firstResource.getMappedId();
            // Example: A→X, B→X, C→X gives X → [ObjectId of B, C]; A is the kept resource and is
            // left out of the list.
            if (firstMappedId != null && !firstMappedId.trim().equals("") && !map.containsKey(firstMappedId))
            {
                for (int j = i + 1; j < resourceList.size(); j++)
                {
                    ResourceCustomization nextResource = resourceList.get(j);
                    String secondMappedId = nextResource.getMappedId();
                    // The later id is trimmed but firstMappedId is not, so a first id with
                    // surrounding spaces matches nothing.
                    if (secondMappedId != null && secondMappedId.trim().equals(firstMappedId))
                    {
                        // Throws NullPointerException if the resource's Id is not in the document.
                        idList.add(findResourceObjectId(nextResource.getId()));
                    }
                }
                map.put(firstMappedId, idList);
            }
        }
        return map;
    }

    /**
     * Convert map which maps Mapped Resource Id to List of Resource Ids
     * to a map managing ObjectId to mapped ObjectIds
     * 
     * @param map
     *            - Map Mapped ids to resource ids
     * @return Map with ObjectId to mapped to ObjectIds
     */
    private Map<String, List<String>> buildObjectIdMap(Map<String, List<String>> map,
            List<ResourceCustomization> resourceList)
    {
        Map<String, List<String>> objectIdMap = new HashMap<String, List<String>>();
        for (String mappingId : map.keySet())
        {
            for (ResourceCustomization resource : resourceList)
            {
                String mappedId = resource.getMappedId();
                // The first resource in list order with this mapped id becomes the kept resource,
                // matching the one buildMappedIdMap left out.
                if (mappingId.equals(mappedId))
                {
                    String objectId = findResourceObjectId(resource.getId());
                    objectIdMap.put(objectId, map.get(mappingId));
                    mappedIds.put(resource.getId(), mappedId);
                    break;
                }
            }
        }
        return objectIdMap;
    }

    /**
     * Finds and returns the resource ObjectId.
     * 
     * @param id
     *            - Resource Id
     * @return - Resource ObjectId
     */
    private String findResourceObjectId(String id)
    {
        Node node = (Node)xpathReader.read("/APIBusinessObjects/Resource[Id='" + 
                id + "']/ObjectId", XPathConstants.NODE);
        // Throws NullPointerException when no Resource has this Id.
        return node.getTextContent();
    }

    /**
     * Check if there are any duplicate mapped ids.
     * 
     * @param resourceList
     *            - List of ResourceCustomization objects
     * @return true if there are duplicated mapped ids.
     */
    private boolean hasDuplicateMappings(List<ResourceCustomization> resourceList)
    {
        Set<String> mappedToIdSet = new TreeSet<String>();
        Set<String> idSet = new TreeSet<String>();
        for (ResourceCustomization resource : resourceList)
        {
            String mappedId = resource.getMappedId();
            if (mappedId != null && !mappedId.trim().equals(""))
            {
                idSet.add(resource.getId());
                mappedToIdSet.add(mappedId);
            }
        }
        // Example: ids {A, B} mapped to {X, X} gives sizes 1 and 2, so duplicates are reported.
        return mappedToIdSet.size() != idSet.size();
    }

    /**
     * Checks if the "Import Under" resource was specified.
     * 
     * @param resourceList
     *            - List of ResourceCustomization objects
     * @return true if the "Import Under" resource was specified, otherwise
     *         false
     */
    private boolean hasImportUnder(List<ResourceCustomization> resourceList)
    {
        // Throws IndexOutOfBoundsException on an empty list.
        ResourceCustomization resource = resourceList.get(0);
        ResourceCustomization importUnder = resource.getImportUnder();
        if (importUnder != null)
        {
            String id = importUnder.getId();
            String name = importUnder.getName();
            // Both Id and Name must be non-blank before the placeholder resource is created.
            return (id != null && !id.trim().equals("") && name != null && !name.trim().equals(""));
        }
        return false;
    }

}
