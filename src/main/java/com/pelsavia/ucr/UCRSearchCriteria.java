/*
 * Holds search settings that are filled by setters and passed to a repository's search. Nothing is
 * checked: dates, flags and the item count are stored as given. The date range flags are separate
 * from the dates themselves. The two collections behave differently: the last-modifier list stays
 * null until it is set or first added to, while the property map starts empty and is never left
 * null.
 */
package com.pelsavia.ucr;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a repository search looks for; unset criteria do not restrict the search. */
public class UCRSearchCriteria
{
    private String title;
    private boolean titleAndContent;
    private String data;
    /**
     * Stays zero until set, and this class gives zero no special meaning.
     */
    private int maxItems;
    private boolean currentVersionOnly;
    private boolean template;
    private boolean usingCreationDate;
    private boolean usingModificationDate;
    /**
     * Setting one of these dates does not turn on usingCreationDate or usingModificationDate; each
     * flag has its own setter.
     */
    private Date creationDateStart, creationDateFinish, modificationDateStart, modificationDateFinish;
    private boolean referenceSearch;
    private boolean recentDocumentsSearch;
    private Map<String, String> authorList;
    private List<String> lastModifiedBy;
    private Map<String, String> properties = new HashMap<String, String>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isTitleAndContent() { return titleAndContent; }
    public void setTitleAndContent(boolean titleAndContent) { this.titleAndContent = titleAndContent; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public int getMaxItems() { return maxItems; }
    public void setMaxItems(int maxItems) { this.maxItems = maxItems; }
    public boolean isCurrentVersionOnly() { return currentVersionOnly; }
    public void setCurrentVersionOnly(boolean b) { this.currentVersionOnly = b; }
    public boolean isTemplate() { return template; }
    public void setTemplate(boolean template) { this.template = template; }
    public boolean isUsingCreationDate() { return usingCreationDate; }
    public void setUsingCreationDate(boolean b) { this.usingCreationDate = b; }
    public boolean isUsingModificationDate() { return usingModificationDate; }
    public void setUsingModificationDate(boolean b) { this.usingModificationDate = b; }
    public Date getCreationDateStart() { return creationDateStart; }
    public void setCreationDateStart(Date d) { this.creationDateStart = d; }
    public Date getCreationDateFinish() { return creationDateFinish; }
    public void setCreationDateFinish(Date d) { this.creationDateFinish = d; }
    public Date getModificationDateStart() { return modificationDateStart; }
    public void setModificationDateStart(Date d) { this.modificationDateStart = d; }
    public Date getModificationDateFinish() { return modificationDateFinish; }
    public void setModificationDateFinish(Date d) { this.modificationDateFinish = d; }
    public void setReferenceSearch(boolean b) { this.referenceSearch = b; }
    public void setRecentDocumentsSearch(boolean b) { this.recentDocumentsSearch = b; }
    public void setAuthorList(Map<String, String> authorList) { this.authorList = authorList; }
    /** User ids of the last modifiers searched for. */
    public List<String> getLastModifiedBy() { return lastModifiedBy; }
    /**
     * Keeps the caller's list itself, not a copy, so later addLastModifiedBy calls append to that
     * list and the caller sees them; passing null returns to the lazily created state.
     */
    public void setLastModifiedBy(List<String> ids) { this.lastModifiedBy = ids; }
    public void addLastModifiedBy(String userId)
    {
        // The list is created on the first add, so criteria with no modifier keep a null list.
        if (lastModifiedBy == null) lastModifiedBy = new ArrayList<String>();
        lastModifiedBy.add(userId);
    }
    /**
     * Returns the live map, so changes made by the caller change these criteria.
     */
    public Map<String, String> getProperties() { return properties; }
    /**
     * Null becomes a fresh empty map so that addProperty never meets null; a non-null map is kept
     * as is and stays shared with the caller.
     */
    public void setProperties(Map<String, String> properties) { this.properties = properties == null ? new HashMap<String, String>() : properties; }
    /**
     * Putting a key that is already present replaces its earlier value.
     */
    public void addProperty(String key, String value) { properties.put(key, value); }
}
