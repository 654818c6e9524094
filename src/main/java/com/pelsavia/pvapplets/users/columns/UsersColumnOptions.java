package com.pelsavia.pvapplets.users.columns;

import java.util.Map;

/**
 * Extends the column options with what combo-box columns need: a map from each displayed choice to
 * its id value, and the name of the field that receives the id.
 */
public class UsersColumnOptions extends ColumnOptions
{
    private Map<String, String> m_comboBoxValueIdMap;
    private String m_idFieldName;

    public UsersColumnOptions()
    {
        super();
    }

    public UsersColumnOptions(String fieldName, String headerValue, Class<?> cls)
    {
        super(fieldName, headerValue, cls);
    }

    public Map<String, String> getComboBoxValueMap()
    {
        return m_comboBoxValueIdMap;
    }

    /**
     * Stores the caller's map itself, so the caller's later changes are seen by ComboBoxColumn.
     */
    public void setComboBoxValueMap(Map<String, String> map)
    {
        this.m_comboBoxValueIdMap = map;
    }

    public String getIdFieldName()
    {
        return m_idFieldName;
    }

    public void setIdFieldName(String idFieldName)
    {
        this.m_idFieldName = idFieldName;
    }
}
