/*
 * Carries a string that a TypeDef refused, along with a reason; unlike the other field errors it
 * extends Exception directly, so it has no message key.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

public class InvalidValueString extends Exception {
    private static final long serialVersionUID = 3650451120951321082L;
    private final String m_invalidString;
    private final String m_reasonString;
    private final TypeDef m_typeDef;
    
    public InvalidValueString(TypeDef typeDef, String value, String reasonKey) {
        m_invalidString = value;
        // The reason key is localized once, at construction.
        m_reasonString = StringLocalizer.get(reasonKey);
        m_typeDef = typeDef;
    }
    
    public String toString() {
        return m_typeDef.getClass().getSimpleName() + ": \"" + m_invalidString + "\" [" + m_reasonString + "]";
    }
}
