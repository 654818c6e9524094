/*
 * Describes one page of one database type as a list of field entries followed by a list of extra
 * entries. These lists have no element annotations, so JAXB names the child elements field and
 * extra, and propOrder writes all field elements before any extra elements.
 */
package com.pelsavia.schema.pmdbs.command._1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_DatabasePage", propOrder = {
        "field",
        "extra"
})
public class TDatabasePage {

    protected List<TDBField> field;
    protected List<TField> extra;
    @XmlAttribute(required = true)
    protected TDatabaseType db;
    @XmlAttribute(required = true)
    protected String page;

    // Both lists are created on first access and returned as the lists themselves, never null.
    public List<TDBField> getField() {
        if (field == null) {
            field = new ArrayList<TDBField>();
        }
        return this.field;
    }

    public List<TField> getExtra() {
        if (extra == null) {
            extra = new ArrayList<TField>();
        }
        return this.extra;
    }

    public TDatabaseType getDb() {
        return db;
    }

    public void setDb(TDatabaseType value) {
        this.db = value;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String value) {
        this.page = value;
    }

}
