/*
 * JAXB binding of the T_DBField type, bound through its fields with getters only: aspect, a
 * TConnectionField, and id are required attributes, and page is optional.
 */
package com.pelsavia.schema.pmdbs.command._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The interactor field (and optionally page) that holds one aspect of a database connection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_DBField")
public class TDBField {

    @XmlAttribute(required = true)
    protected TConnectionField aspect;
    @XmlAttribute(required = true)
    protected String id;
    /**
     * Null when the XML gives no page.
     */
    @XmlAttribute
    protected String page;

    public TConnectionField getAspect() {
        return aspect;
    }

    public String getId() {
        return id;
    }

    public String getPage() {
        return page;
    }

}
