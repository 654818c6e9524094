package com.pelsavia.jrupgrade;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * This class represents a document or folder to be imported. Its type is given by the "jcr:primaryType" property.
 * Property values are pulled from a Map of property keys and values read from the Jackrabbit exported XML,
 * with the map keys being the properties defined in the Jackrabbit repository.
 */
public class JRImportableImpl {

    private String projectId;
    private String userId;
    private String workgroupId;
    private String name;
    private boolean inDocOrFolder;
    private String currentProperty;
    private boolean inJcrContent;
    private Stack<String> folderUuids;
    private Map<String, String> properties;
    
    public JRImportableImpl() {
        properties = new HashMap<String, String>();
        folderUuids = new Stack<String>();
    }
    
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getWorkgroupId() {
        return workgroupId;
    }
    
    public void setWorkgroupId(String workgroupId) {
        this.workgroupId = workgroupId;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    /** return true if in any document or folder */
    public boolean isInDocOrFolder() {
        return inDocOrFolder;
    }

    public void setInDocOrFolder(boolean inDocFolder) {
        this.inDocOrFolder = inDocFolder;
    }

    /** return true if in "jcr:content" element*/
    public boolean isInJcrContent() {
        return inJcrContent;
    }

    public void setInJcrContent(boolean inContent) {
        this.inJcrContent = inContent;
    }
    
    /**
     * A repeated key overwrites the earlier value; only the last occurrence of a property is kept.
     */
    public void addProperty(String key, String value) {
        properties.put(key, value);
    }
    
    public void clearProperties() {
        properties.clear();
    }
    
    /** 
     * Access property values from Key-Value pairs used to populate the JRImportable
     */
    public String getPropertyValue(String key) {
        return properties.get(key);
    }
    
    /** return true if this JRImportable represents a folder */
    public boolean isFolder() {
        // Compares against the "jcr:primaryType" property, so this is false until that property
        // has been read for the current node.
        String primaryType = getPrimaryType();
        return (primaryType != null && "prm:Folder".equals(primaryType));
    }

    /** return true if this JRImportable represents a document */
    public boolean isDocument() {
        String primaryType = getPrimaryType();
        return (primaryType != null && "prm:File".equals(primaryType));
    }
    
    private String getPrimaryType() {
        return getPropertyValue("jcr:primaryType");
    }

    /** getter for property currently being processed **/
    public String getCurrentProperty() {
        return currentProperty;
    }

    /** set property about to be processed **/
    public void setCurrentProperty(String currProp) {
        this.currentProperty = currProp;
    }
 
    /** true if this has a project ID and no workgroup ID */
    public boolean isProjectButNotWorkgroup() {
        // True for project-level documents only; workgroup documents under a project have a
        // workgroup ID and return false.
        return projectId != null && workgroupId == null;
    }
    
    /**
     * Calling this on an empty stack does nothing, so an unmatched "Folder" end tag cannot throw.
     */
    public void popCurrentFolderUuid() {
        if (!folderUuids.empty()) {
            folderUuids.pop();
        }
    }
    
    /**
     * Returns null when no folder is open, meaning the next node has no parent folder on this
     * stack.
     */
    public String topFolderUuid() {
        String topFolder = null;
        if (!folderUuids.empty()) {
            topFolder = folderUuids.peek();
        }
        
        return topFolder;
    }
    
    /**
     * Pushed after each folder is created and popped when its "Folder" node ends, so the top is
     * always the innermost open folder.
     */
    public void pushFolderUuid(String folderUuid) {
        folderUuids.push(folderUuid);
    }

    /**
     * Clears all folder uuids.
     */
    public void clearFolderUuids() {
      folderUuids.clear();
    }


}
