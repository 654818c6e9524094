/*
 * Holds one command: required action and id attributes plus an ordered mix of child elements. JAXB
 * puts connect, constant and param children into one list in document order, so readers must check
 * each entry's class.
 */
package com.pelsavia.schema.pmdbs.command._1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_Command", propOrder = {
    "paramOrConnectOrConstant"
})
public class TCommand {

    // Each entry's class follows its element name: a param child becomes a TParameter, connect a
    // TConnection and constant a TConstant.
    @XmlElements({
        @XmlElement(name = "connect", type = TConnection.class),
        @XmlElement(name = "constant", type = TConstant.class),
        @XmlElement(name = "param", type = TParameter.class)
    })
    protected List<Object> paramOrConnectOrConstant;
    @XmlAttribute(required = true)
    protected String action;
    @XmlAttribute(required = true)
    protected String id;

    // Creates the list on first call and returns the list itself, which can be changed; there is
    // no setter, so callers add children through this list.
    public List<Object> getParamOrConnectOrConstant() {
        if (paramOrConnectOrConstant == null) {
            paramOrConnectOrConstant = new ArrayList<Object>();
        }
        return this.paramOrConnectOrConstant;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
