/*
 * Supplies JAXB with a creation method for each bound class in this package, plus a wrapper that
 * marshals a command set as the root element commandset in the command namespace. The wrapper is
 * needed because TCommandSet carries no root-element annotation of its own.
 */
package com.pelsavia.schema.pmdbs.command._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace and local name must match the XmlElementDecl below, or the wrapped element and the
     * declared one would differ.
     */
    private final static QName _Commandset_QNAME = new QName("http://schema.pelsavia.com/pmdbs/command/1.0/", "commandset");

    public ObjectFactory() {
    }

    public TCommand createTCommand() {
        return new TCommand();
    }

    public TDatabasePage createTDatabasePage() {
        return new TDatabasePage();
    }

    public TParameter createTParameter() {
        return new TParameter();
    }

    public TField createTField() {
        return new TField();
    }

    public TCommandSet createTCommandSet() {
        return new TCommandSet();
    }

    public TConnection createTConnection() {
        return new TConnection();
    }

    public TDBField createTDBField() {
        return new TDBField();
    }

    public TConstant createTConstant() {
        return new TConstant();
    }

    @XmlElementDecl(namespace = "http://schema.pelsavia.com/pmdbs/command/1.0/", name = "commandset")
    public JAXBElement<TCommandSet> createCommandset(TCommandSet value) {
        // A null scope makes this a global declaration, so the element can serve as the document
        // root.
        return new JAXBElement<TCommandSet>(_Commandset_QNAME, TCommandSet.class, null, value);
    }

}
