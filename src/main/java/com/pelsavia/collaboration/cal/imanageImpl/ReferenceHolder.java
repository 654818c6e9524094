/*
 * Mutable holder that pairs an ObjectType with an array of id strings. The array is stored and
 * returned as the same reference, so changes made through either side are shared.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.pelsavia.collaboration.model.ObjectSelection;
import com.pelsavia.collaboration.model.ObjectType;

public class ReferenceHolder implements ObjectSelection {
    private ObjectType value;
    private String[] names;

    public ReferenceHolder(ObjectType ot, String[] ids) {
        value = ot;
        names = ids;
    }

    public ObjectType getObjectType() {
        return value;
    }

    public String[] getIds() {
        return names;
    }

    public void setObjectType(ObjectType value) {
        this.value = value;
    }

    public void setIds(String[] ids) {
        names = ids;
    }
}
