/*
 * Collects the filters for a document search: free text, title, authors, last editors, creation
 * and modification date ranges held both as strings and as Dates, custom properties and flags.
 * isAdvanced and isCurrentVersionOnly are computed from those fields rather than stored. The list
 * and map getters return a fresh empty collection when nothing was set, so criteria are built
 * through the add methods. toString lists only the filters that are present.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.common.util.StringNameValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class used for searching documents.
 */
public class CRSearchCriteriaTO implements Serializable
{
    private int maxItems;
    /**
     * Defaults to true, so searches cover current versions only unless a caller turns this off.
     */
    private boolean currentVersionOnly = true;
    private boolean titleAndContent;
    private String data;
    private List<StringNameValuePair> authors;
    private List<StringNameValuePair> lastModifiedBy;
    private Map<String, String> properties;
    private String title;
    private String creationDateStartAsString;
    private String creationDateFinishAsString;
    private String modificationDateStartAsString;
    private String modificationDateFinishAsString;
    private Date creationDateStart;
    private Date creationDateFinish;
    private Date modificationDateStart;
    private Date modificationDateFinish;
    private boolean usingCreationDate;
    private boolean usingModificationDate;
    private boolean template;
    private String contextInfo;
    private boolean globalSearch;

    public boolean isAdvanced(){
        // Only the author and editor lists, the four date strings and the two using-date flags
        // count here; title, data, properties, template and the Date fields do not. An empty date
        // string counts as absent, so creationDateStartAsString "" on its own leaves the search
        // basic.
        if(
            (authors != null && authors.size() > 0) ||
            (lastModifiedBy!= null && lastModifiedBy.size() > 0) ||
            (creationDateStartAsString != null && !"".equals(creationDateStartAsString)) ||
            (creationDateFinishAsString != null && !"".equals(creationDateFinishAsString)) ||
            (modificationDateStartAsString != null && !"".equals(modificationDateStartAsString)) ||
            (modificationDateFinishAsString != null && !"".equals(modificationDateFinishAsString)) ||
             usingModificationDate || usingCreationDate
           ){
            return true;
        }
        return false;
    }
    /* ignored: advanced is derived from the other criteria */
    public void setAdvanced(boolean advanced) { }
    public int getMaxItems() { return maxItems;}
    public void setMaxItems(int maxItems) { this.maxItems = maxItems; }
    public boolean isCurrentVersionOnly()
    {
        boolean mustSearchCurrentVersion = false;
        // Forces a current-version search only when both creation Dates are set and both the
        // author and editor lists are non-empty. For example, with currentVersionOnly false, both
        // dates set, one author and no editor, the result stays false. getAuthors and
        // getLastModifiedBy never return null, so the size checks cannot meet null.
        if (getCreationDateFinish() != null && getCreationDateStart() != null && getAuthors().size() > 0 && getLastModifiedBy().size() > 0)
        {
            mustSearchCurrentVersion = true;
        }
        return currentVersionOnly || mustSearchCurrentVersion;
    }
    public void setCurrentVersionOnly(boolean currentVersionOnly) { this.currentVersionOnly = currentVersionOnly; }
    public boolean isTitleAndContent(){ return titleAndContent; }
    public void setTitleAndContent(boolean andContent){ this.titleAndContent = andContent; }
    public String getData() { return data;}

    public void setData(String data) { this.data = data; }
    public List<StringNameValuePair> getAuthors()
    {
        // A null list yields a new empty list that is not stored, so adding to the returned list
        // changes nothing here; addAuthor is the way to record one.
        if(authors == null) { return new ArrayList<StringNameValuePair>(); }
        else                { return authors; }
    }

    public void setAuthors(List<StringNameValuePair> authors) { this.authors = authors; }
    public void addAuthor(StringNameValuePair author)
    {
        // Creates the backing list on first use, so addAuthor works whether or not setAuthors was
        // ever called.
        if(authors == null) { authors = new ArrayList<StringNameValuePair>(); }
        authors.add(author);
    }
    public List<StringNameValuePair> getLastModifiedBy(){
    // Follows the same rule as getAuthors: when none is set it returns a fresh list that is not
    // stored.
    if(lastModifiedBy == null) { return new ArrayList<StringNameValuePair>(); }
    else                       { return lastModifiedBy; }
    }
    public void setLastModifiedBy(List<StringNameValuePair> lastModifiedBy) { this.lastModifiedBy = lastModifiedBy; }
    public void addLastModifiedBy(StringNameValuePair lastModifiedBy) {
        // Lazily creates the list, as addAuthor does.
        if(this.lastModifiedBy == null) { this.lastModifiedBy = new ArrayList<StringNameValuePair>(); }
        this.lastModifiedBy.add(lastModifiedBy);
    }
    public Map<String, String> getProperties()
    {
        // Returns a new empty map when none was set; that map is not kept, so entries must go
        // through addProperty.
        if(properties == null) { return new HashMap<String,String>(); }
        else                   { return properties; }
    }

    public void setProperties(Map<String, String> properties) { this.properties = properties;}

    public void addProperty(String key, String value)
    {
        // Creates the map on first use; a repeated key replaces the earlier value.
        if(properties == null) { properties = new HashMap<String, String>(); }
        properties.put(key, value);
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getCreationDateStartAsString()
    {
        return creationDateStartAsString;
    }
    public void setCreationDateStartAsString(String creationDateStart)
    {
        this.creationDateStartAsString = creationDateStart;
    }

    public String getCreationDateFinishAsString()
    {
        return creationDateFinishAsString;
    }
    public void setCreationDateFinishAsString(String creationDateFinish)
    {
        this.creationDateFinishAsString = creationDateFinish;
    }

    public String getModificationDateStartAsString()
    {
        return modificationDateStartAsString;
    }

    public void setModificationDateStartAsString(String modificationDateStart)
    {
        this.modificationDateStartAsString = modificationDateStart;
    }

    public String getModificationDateFinishAsString()
    {
        return modificationDateFinishAsString;
    }

    public void setModificationDateFinishAsString(String modificationDateFinish)
    {
        this.modificationDateFinishAsString = modificationDateFinish;
    }
    public Date getCreationDateStart() {
        return creationDateStart;
    }

    public void setCreationDateStart(Date creationDateStart) {
        this.creationDateStart = creationDateStart;
    }
    public Date getCreationDateFinish() {
        return creationDateFinish;
    }
    public void setCreationDateFinish(Date creationDateFinish) {
        this.creationDateFinish = creationDateFinish;
    }
    public Date getModificationDateStart() {
        return modificationDateStart;
    }
    public void setModificationDateStart(Date modificationDateStart) {
        this.modificationDateStart = modificationDateStart;
    }
    public Date getModificationDateFinish() {
        return modificationDateFinish;
    }
    public void setModificationDateFinish(Date modificationDateFinish) {
        this.modificationDateFinish = modificationDateFinish;
    }
    public String toString(){
        // Writes only a non-null title and data, non-empty lists and non-empty date strings, each
        // followed by a comma. For example, title "plan" alone gives
        // "CRSearchCriteriaTO[Title=plan,]", and with nothing set the result is
        // "CRSearchCriteriaTO[]".
        StringBuilder rep = new StringBuilder(50);
        rep.append("CRSearchCriteriaTO[");
        if(title != null){
            rep.append("Title=").append(title).append(",");
        }
        if(data != null){
            rep.append("Data=").append(data).append(",");
        }
        if(authors != null && authors.size() > 0){
            rep.append("Authors=").append(authors).append(",");
        }
        if(lastModifiedBy != null && lastModifiedBy.size() > 0){
            rep.append("Editors=").append(lastModifiedBy).append(",");
        }
        if(creationDateStartAsString != null && !"".equals(creationDateStartAsString)){
        	rep.append("MinCreationDate=").append(creationDateStartAsString).append(",");
        }
        if(creationDateFinishAsString != null && !"".equals(creationDateFinishAsString)){
            rep.append("MaxCreationDate=").append(creationDateFinishAsString).append(",");
        }
        if(modificationDateStartAsString != null && !"".equals(modificationDateStartAsString)){
            rep.append("MinModificationDate=").append(modificationDateStartAsString).append(",");
        }
        if(modificationDateFinishAsString != null && !"".equals(modificationDateFinishAsString)){
            rep.append("MaxModificationDate=").append(modificationDateFinishAsString).append(",");
        }
        rep.append("]");
        return rep.toString();
    }

    /**
     * Setting this flag alone makes isAdvanced true, even when no date strings are filled in.
     */
    public boolean isUsingCreationDate()
    {
        return usingCreationDate;
    }

    public void setUsingCreationDate(boolean creationDate)
    {
        this.usingCreationDate = creationDate;
    }

    /**
     * Like usingCreationDate, this flag alone makes isAdvanced true.
     */
    public boolean isUsingModificationDate()
    {
        return usingModificationDate;
    }

    public void setUsingModificationDate(boolean modificationDate)
    {
        this.usingModificationDate = modificationDate;
    }

    /**
     * Stored only; it plays no part in isAdvanced, isCurrentVersionOnly or toString.
     */
    public boolean isTemplate()
    {
        return template;
    }

    public void setTemplate(boolean template)
    {
        this.template = template;
    }

    /**
     * Stored only and left out of toString.
     */
    public String getContextInfo()
    {
        return contextInfo;
    }

    public void setContextInfo(String info)
    {
        this.contextInfo = info;
    }

    /**
     * Stored only; it plays no part in isAdvanced and is left out of toString.
     */
    public boolean isGlobalSearch() {
        return globalSearch;
    }

    public void setGlobalSearch(boolean globalSearch) {
        this.globalSearch = globalSearch;
    }

}
