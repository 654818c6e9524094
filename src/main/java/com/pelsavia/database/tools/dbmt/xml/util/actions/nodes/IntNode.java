/*
 * Declares an integer field on its enclosing field holder. The base FieldNodeHandler handles the
 * element under the "int" name, and this class only supplies the type definition.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.FieldNodeHandler;
import com.pelsavia.database.tools.dbmti.actions.IntegerTypeDef;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import org.xml.sax.Attributes;

/**
 * IntNode handles simple integer declarations as an input to a wizard
 */
public class IntNode extends FieldNodeHandler {
    public IntNode(AbstractFieldHolderNode tci, Attributes attrs) {
        super(tci, "int", attrs);
    }

    @Override
    public TypeDef getTypeDef() {
        // Takes its type from IntegerTypeDef.inst rather than building one per field.
        return IntegerTypeDef.inst();
    }
}
