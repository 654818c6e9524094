/*
 * JAXB binding of the T_Parameter type: its field child elements are collected into a list, and
 * id, desc and valid are attributes, with only id required.
 */
package com.pelsavia.schema.pmdbs.command._1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A command line parameter (-id value) of a command and the interactor fields it sets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_Parameter", propOrder = {
    "field"
})
public class TParameter {

    protected List<TField> field;
    @XmlAttribute(required = true)
    protected String id;
    @XmlAttribute
    protected String desc;
    @XmlAttribute
    protected String valid;

    // Creates the list on first use, so callers always get a non-null live list. Fields are added
    // by changing that list, as there is no setter.
    public List<TField> getField() {
        if (field == null) {
            field = new ArrayList<TField>();
        }
        return this.field;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getValid() {
        return valid;
    }

}
