package com.pelsavia.database.tools.dbmt.xml.util.propgen;

import com.pelsavia.database.tools.dbmt.xml.util.PropNode;

/**
 * Node holding fields, whose property keys start with its prefix.
 */
public interface FieldContainer extends PropNode
{
    void addFieldIdent(String fieldId, Identification identification);

    /**
     * Field keys are built from this prefix, then ".fld." and the field id.
     */
    String getPropertyPrefix();
}
