package com.pelsavia.common.util;

import java.io.Serializable;

/**
 * An id with its display label, both strings (for example a user id and "jsmith - John Smith").
 */
public class StringNameValuePair implements Serializable
{
    private static final long serialVersionUID = 4410720658392347185L;

    private String id;
    private String label;

    /**
     * Both fields stay null until the setters are called.
     */
    public StringNameValuePair()
    {
    }

    /**
     * Both strings are stored as given, and either may be null.
     */
    public StringNameValuePair(String id, String label)
    {
        this.id = id;
        this.label = label;
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }
}
