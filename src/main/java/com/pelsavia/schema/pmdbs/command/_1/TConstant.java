/*
 * JAXB binding of the T_Constant type, read and written directly through its fields: field and
 * value are required attributes, processor is optional, and there are no setters.
 */
package com.pelsavia.schema.pmdbs.command._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A fixed value a command sets in an interactor field ("page/field").
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_Constant")
public class TConstant {

    @XmlAttribute(required = true)
    protected String field;
    @XmlAttribute(required = true)
    protected String value;
    /**
     * Null when the attribute is absent from the XML.
     */
    @XmlAttribute
    protected String processor;

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }

    public String getProcessor() {
        return processor;
    }

}
