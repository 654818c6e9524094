/*
 * Abstract base for repository documents and folders, holding the identifiers, ownership scope,
 * title, author and link details they share. Subclasses supply getType. Equality and hashing use
 * only uuid, while compareTo sorts folders ahead of documents and items of the same kind by
 * case-insensitive title. The scope tests isProject, isWorkgroup and isPrivate read the project
 * and workgroup uuids, and getAuthorText prefers the user map over the stored author name.
 */
package com.pelsavia.infr.srvcs.cr;

import java.io.Serializable;
import java.util.Map;

/**
 * CRTO -- base content repository document/folder.
 */
public abstract class CRTO implements Serializable, Comparable<CRTO>
{
    private String uuid;
    private Integer projectId;
    private Integer userId;
    private Integer workgroupId;
    private String parentUuid;
    private String title;
    private CRSecurityPolicy securityPolicy;
    /**
     * Starts at 0 and changes only through setTimesDuplicateChecked; nothing in this class
     * increments it.
     */
    private int timesDuplicateChecked = 0;
    private String author;
    private int authorUserId;
    /**
     * Stays null until setUserMap receives a non-empty map; it is protected so subclasses can read
     * it.
     */
    protected Map<Integer, String> userMap = null;
    private String projectUuid;
    private String workgroupUuid;
    private String userUuid;
    private boolean atRootLevel;
    private Integer activityId;
	private boolean link;
	private String linkUuid;
    private String linkParentUuid;

    abstract public CRType getType();
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setProjectId(Integer id){ this.projectId = id; }
    public Integer getProjectId(){ return projectId; }
    public Integer getUserId(){ return userId; }
    public void setUserId(Integer id){ this.userId = id; }
    public Integer getWorkgroupId() { return workgroupId;}
    public void setWorkgroupId(Integer id) { this.workgroupId = id; }
    public void setParentUuid(String parentUuid){ this.parentUuid = parentUuid;}
    public String getParentUuid() { return parentUuid; }
    public void setTitle(String title){ this.title = title;}
    public String getTitle() { return title;}
    public CRSecurityPolicy getSecurityPolicy() { return securityPolicy; }
    public void setSecurityPolicy(CRSecurityPolicy securityPolicy){ this.securityPolicy = securityPolicy; }
    public boolean equals(Object o)
    {
    	// Both uuids must be non-null and equal, so an item with a null uuid equals no other item.
    	// Two folders with uuid "u1" are equal even if their titles differ.
    	if(o instanceof CRTO)
    	{
    		String thatUuid = ((CRTO)o).getUuid();
    		return (uuid != null && thatUuid != null) && (uuid.equals(thatUuid));
    	}
    	else
    		return false;
    }
    public int hashCode()
    {
    	// A null uuid hashes to 0, which stays consistent with equals.
    	return uuid != null ? uuid.hashCode() : 0;
    }

    public int compareTo(CRTO to)
    {
            // The same simple class name means the same kind, so lowercased titles decide, and
            // both titles must be non-null. Otherwise the folder comes first: folder "Zeta"
            // against document "alpha" returns -1 from the folder's side and 1 from the document's
            // side.
            if(getClass().getSimpleName().equalsIgnoreCase(
                    to.getClass().getSimpleName()))
            {
                return title.toLowerCase().compareTo(to.title.toLowerCase());
            }
            else
            {
            	if( this instanceof CRFolderTO )
            	{
            		return -1;
            	}
            	return 1;
            }
    }
    /**
     * User's full name
     */
    public void setAuthor(String author){ this.author = author; }
    public String getAuthor(){ return author; }

    public String toString(){
        StringBuilder sb = new StringBuilder(100);
        // Any type other than Document prints with the CRFolderTO prefix.
        sb.append(getType() == CRType.Document ? "CRDocumentTO[" : "CRFolderTO[");
        sb.append("Title=").append(title).append("]");
        return sb.toString();
    }
    public int getTimesDuplicateChecked()
    {
        return timesDuplicateChecked;
    }

    public void setTimesDuplicateChecked(int duplicateChecked)
    {
        this.timesDuplicateChecked = duplicateChecked;
    }
    /**
     * User who authored the content
     */
    public int getAuthorUserId()
    {
        return authorUserId;
    }
    public void setAuthorUserId(int userId)
    {
        this.authorUserId = userId;
    }
    public void setUserMap(Map<Integer,String> userMap){
        // A null or empty map is ignored, so an earlier map stays in place.
        if(userMap != null && userMap.size() > 0){
            this.userMap = userMap;
        }
    }
    public String getAuthorText(){
        // Once a map is set, the lookup by authorUserId wins and returns null when that id is
        // absent, even if author holds a name.
        if(userMap != null)
        {
            return userMap.get(getAuthorUserId());
        }
        else
        {
            return getAuthor();
        }
    }
    public String getProjectUuid()
    {
        return projectUuid;
    }
    public void setProjectUuid(String uuid)
    {
        this.projectUuid = uuid;
    }
    public String getWorkgroupUuid()
    {
        return workgroupUuid;
    }
    public void setWorkgroupUuid(String uuid)
    {
        this.workgroupUuid = uuid;
    }
    public boolean isProject()
    {
        // A blank value counts as absent: projectUuid "p1" with workgroupUuid "  " is a project,
        // not a workgroup.
        return ((getProjectUuid() != null && getProjectUuid().trim().length() > 0) &&
                  (getWorkgroupUuid() == null || getWorkgroupUuid().trim().length() == 0));
    }
    public boolean isPrivate()
    {
        // Checks for null only, unlike isProject, so projectUuid "" with no workgroup uuid is
        // neither private nor a project.
        return ((getProjectUuid() == null) && (getWorkgroupUuid() == null));
    }
    public boolean isWorkgroup()
    {
        // Any non-blank workgroup uuid is enough, whatever the project uuid holds, and isProject
        // then returns false.
        return (getWorkgroupUuid() != null && getWorkgroupUuid().trim().length() > 0);
    }
    public String getUserUuid()
    {
        return userUuid;
    }
    public void setUserUuid(String uuid)
    {
        this.userUuid = uuid;
    }
    public boolean isAtRootLevel()
    {
        return atRootLevel;
    }
    public void setAtRootLevel(boolean rootLevel)
    {
        this.atRootLevel = rootLevel;
    }
    public Integer getActivityId()
    {
        return activityId;
    }
    public void setActivityId(Integer id)
    {
        this.activityId = id;
    }

	public boolean isLink() {
		return link;
	}

	public void setLink(boolean link) {
		this.link = link;
	}

	/**
	 * @return the linkUuid
	 */
	public String getLinkUuid() {
		return linkUuid;
	}

	/**
	 * @param linkUuid the linkUuid to set
	 */
	public void setLinkUuid(String linkUuid) {
		this.linkUuid = linkUuid;
	}

    public String getLinkParentUuid() {
        return linkParentUuid;
    }

    public void setLinkParentUuid(String linkParentUuid) {
        this.linkParentUuid = linkParentUuid;
    }

}
