package com.pelsavia.common.importtemplate.enm;

/** Code type scope; toString gives the text of the XML Scope element. */
public enum Scope
{
    GLOBAL("Global"), EPS("EPS"), PROJECT("Project");

    private final String xmlValue;

    private Scope(String xmlValue)
    {
        this.xmlValue = xmlValue;
    }

    @Override
    public String toString()
    {
        // Returns the XML text, so use name() for the constant name: "GLOBAL" versus "Global".
        return xmlValue;
    }
}
