/*
 * Declares a string field on its enclosing field holder. The constructor flag chooses between a
 * clear-text string type carrying the optional "mask" attribute and a password type.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.PasswordTypeDef;
import com.pelsavia.database.tools.dbmt.actions.StringTypeDef;
import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.FieldNodeHandler;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import org.xml.sax.Attributes;

/**
 * StringNode handles simple string declarations as an input to a wizard
 */
public class StringNode extends FieldNodeHandler {
    public StringNode(AbstractFieldHolderNode<?> tci, Attributes attrs, boolean isClear) {
        super(tci, "string", attrs);

        // isClear comes from whoever creates the node, not from the element. False selects the
        // password type, and any mask is then ignored.
        m_isClearText = isClear;
        m_mask = attrs.getValue("mask");
    }



    protected final String getMask() {
        return m_mask;
    }

    @Override
    public TypeDef getTypeDef() {
        if (!m_isClearText) {
            return PasswordTypeDef.inst();
        } else {
            // Each call builds a new StringTypeDef with the mask, which is null when the attribute
            // is absent.
            return new StringTypeDef(getMask());
        }
    }



    private final boolean m_isClearText;
    private final String m_mask;
}
