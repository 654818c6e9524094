/*
 * Adds one entry to an enum field holder when a "value" element opens. Its name, description and
 * mnemonic keys are built from a property root that extends the holder's root with ".value." and
 * the element id.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.TranslatedDecoratedSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.EnumFieldHolder;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;

import org.xml.sax.Attributes;

public class ValueNode extends TranslatedDecoratedSubNode<EnumFieldHolder> {

    public ValueNode(EnumFieldHolder tci, Attributes attrs) {
        super(tci, "value", attrs);
    }

    @Override
    public String getPropertyRoot() {
        return getParent().getPropertyRoot() + ".value." + getId();
    }

    @Override
    public void onStart() {
        // Example: holder root "x" and id "on" give "x.value.on.name", "x.value.on.desc" and
        // "x.value.on.mnemonic".
        getParent().addValue(
                new EnumDataEntry(getId(), getPropertyRoot() + ".name", getPropertyRoot() + ".desc", getPropertyRoot()
                        + ".mnemonic"));
    }
}
