/*
 * Describes one connection with required id, typeField and desc attributes and a list of db child
 * elements, each bound to a TDatabasePage. The list is marked required, so the schema expects at
 * least one db element.
 */
package com.pelsavia.schema.pmdbs.command._1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_Connection", propOrder = {
        "db"
})
public class TConnection {

    @XmlElement(required = true)
    protected List<TDatabasePage> db;
    @XmlAttribute(required = true)
    protected String id;
    // Plain text with no name override, so the XML attribute is also called typeField.
    @XmlAttribute(required = true)
    protected String typeField;
    @XmlAttribute(required = true)
    protected String desc;

    // Never returns null; entries added to the returned list are written as db elements when
    // marshalling.
    public List<TDatabasePage> getDb() {
        if (db == null) {
            db = new ArrayList<TDatabasePage>();
        }
        return this.db;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getTypeField() {
        return typeField;
    }

    public void setTypeField(String value) {
        this.typeField = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        this.desc = value;
    }

}
