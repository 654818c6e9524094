/*
 * Base for repository items: subclasses name their content type, and isReference and
 * getReferenceId describe plain content unless overridden. Identity and title fields have plain
 * setters, and named properties live in a HashMap.
 */
package com.pelsavia.ucr;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** An item of a content repository: its identity, place, title and named string properties. */
public abstract class UCRContent implements Serializable
{
    private String uuid;
    private String parentUuid;
    private String title;
    private String author;
    /**
     * Starts empty, so getProperty gives null for any unknown name.
     */
    private Map<String, String> properties = new HashMap<String, String>();

    public abstract UCRContentType getUCRContentType();
    public boolean isReference() { return false; }
    /** The uuid of the content a reference points at; null for plain content. */
    public String getReferenceId() { return null; }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getParentUuid() { return parentUuid; }
    public void setParentUuid(String parentUuid) { this.parentUuid = parentUuid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getProperty(String name) { return properties.get(name); }
    public void setProperty(String name, String value) { properties.put(name, value); }
    public void removeProperty(String name) { properties.remove(name); }
    /**
     * Returns the live map, so edits made through it change this content.
     */
    public Map<String, String> getProperties() { return properties; }
    /**
     * Copies the argument, so later changes to the caller's map don't show here; a null map throws
     * NullPointerException.
     */
    public void setProperties(Map<String, String> properties) { this.properties = new HashMap<String, String>(properties); }
}
