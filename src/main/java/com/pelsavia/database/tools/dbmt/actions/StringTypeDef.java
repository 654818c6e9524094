package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.TypedTypeDef;

/**
 * A type definition for Strings. Values are read and written unchanged.
 */
public class StringTypeDef extends TypedTypeDef<String> {

    /**
     * The mask is only kept and returned by getMask. Reading and writing values do not use it.
     */
    private final String m_mask;

    public StringTypeDef(String mask) {
        super(String.class);
        m_mask = mask;
    }

    @Override
    protected String readValue(String value) throws InvalidValueString {
        // Any string is accepted, so InvalidValueString is never thrown here.
        return value;
    }

    @Override
    protected String writeValue(String value) {
        return value;
    }

    public String getDescKey() {
        // There are no localization keys for this type, so null is returned.
        return null;
    }

    public String getNameKey() {
        return null;
    }

    @Override
    public String getNomalizedString(String val) {
        return val;
    }

    /**
     * @return the mask to use when getting the data
     */
    public final String getMask() {
        return m_mask;
    }
}
