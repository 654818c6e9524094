/*
 * Declares a select field whose allowed entries come from child value elements. Each entry is
 * added through addValue, and getTypeDef builds a SelectTypeDef from the entries gathered so far.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.SelectTypeDef;
import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.EnumFieldHolder;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import java.util.HashSet;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * SelectNode handles simple enum declarations as an input to a wizard
 */
public class SelectNode extends EnumFieldHolder {
    
    public SelectNode(AbstractFieldHolderNode tci, Attributes attrs) {
        super(tci, "select", attrs);
    }



    @Override
    public TypeDef getTypeDef() {
        // Builds a new type definition on each call, so it reflects only the values added before
        // that call.
        return SelectTypeDef.create(m_staticValueStrings);
    }



    @Override
    public void addValue(EnumDataEntry value) {
        // Entries go into a HashSet, so entries equal under EnumDataEntry's equals are kept once,
        // and document order is not preserved.
        m_staticValueStrings.add(value);
    }



    // the valid values of this select
    private Set<EnumDataEntry> m_staticValueStrings = new HashSet<EnumDataEntry>();

}
