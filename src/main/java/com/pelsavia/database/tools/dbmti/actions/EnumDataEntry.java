/*
 * Immutable entry of an enumerated type: an id plus localization keys for its name, description
 * and mnemonic. CommitPageDataDef builds one entry per status constant, using the constant name as
 * the id.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class EnumDataEntry
{
    private final String m_id;
    
    
    private final String m_nameKey;
    
    private final String m_descKey;
    
    private final String m_mnemonicKey;
    
    
    
    public EnumDataEntry(String id, String name, String desc, String mnemonicKey)
    {
        m_id = id;
        m_nameKey = name;
        m_descKey = desc;
        m_mnemonicKey = mnemonicKey;
    }
    
    
    public final String getDescKey()
    {
        return m_descKey;
    }
    
    
    public final String getId()
    {
        return m_id;
    }
    
    
    public final String getNameKey()
    {
        return m_nameKey;
    }
    
    public final String getMnemonicKey()
    {
        return m_mnemonicKey;
    }

}
