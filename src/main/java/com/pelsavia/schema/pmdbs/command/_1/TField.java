/*
 * Attribute-only reference to a named field on a named page, with an optional processor name and
 * an optional sequence number. It has no child elements, so there is no propOrder.
 */
package com.pelsavia.schema.pmdbs.command._1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_Field")
public class TField {

    @XmlAttribute(required = true)
    protected String page;
    @XmlAttribute(required = true)
    protected String field;
    /**
     * Optional attribute, so this stays null when the attribute is absent.
     */
    @XmlAttribute
    protected String processor;
    /**
     * BigInteger accepts an integer of any size; null means the seq attribute was absent, so
     * callers must check for null before using it.
     */
    @XmlAttribute
    protected BigInteger seq;

    public String getPage() {
        return page;
    }

    public void setPage(String value) {
        this.page = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String value) {
        this.processor = value;
    }

    public BigInteger getSeq() {
        return seq;
    }

    public void setSeq(BigInteger value) {
        this.seq = value;
    }

}
