/*
 * Holds the settings for one custom filter field. These are the operator choices shown in a combo
 * box, the picker image name, whether the field is a date or uses a picker, its field type, and
 * its name and id. The constructor fills the operator model with two default items, equals and not
 * equal. It also sets the picker image to clear.gif and takes the session from the context. The
 * remaining members are plain accessors, apart from getUdfFieldDataTypes, which reads user defined
 * field types from the context's remote data store.
 */
package com.pelsavia.pvapplets.activities.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.AbstractContext;

import java.util.Set;

import javax.swing.DefaultComboBoxModel;

/**
 * class to hold custom filter data
 *
 */

public class CustomFilterData
{

    public CustomFilterData(AbstractContext context) throws PhoenixException 
    {
        m_context = context;
        m_model = new DefaultComboBoxModel();
        // Each item pairs a localization key with a display text, and these two items are the
        // defaults until setModel replaces the model.
        m_model.addElement(new ItemImpl("lbl.filterEqual", "equals"));
        m_model.addElement(new ItemImpl("lbl.filterNotEqual", "is not equal to"));
        // The default picker image name, used until setPickerType changes it.
        m_pickerType = "clear.gif";
        m_session = m_context.getSession();      
    }

    public String getPickerType()
    {
        return m_pickerType;
    }

    public void setPickerType(String pickerType)
    {
        m_pickerType = pickerType;
    }

    public void setModel(DefaultComboBoxModel model)
    {
        m_model = model;
    }
    
    public DefaultComboBoxModel getModel()
    {
        return m_model;
    }

    public boolean getDate()
    {
        return m_isDate;
    }

    public void setDate(boolean dateValue)
    {
        m_isDate = dateValue;
    }

    public boolean getPicker()
    {
        return m_isPicker;
    }

    public void setPicker(boolean pickerValue)
    {
        m_isPicker = pickerValue;
    }

    public void setFieldType(int fieldType)
    {
        m_fieldType = fieldType;
    }
    

    public int getFieldType()
    {
        return m_fieldType;
    }

    /**
     * return list of user defined field data types
     * 
     * @return list of user defined field data types
     */
    public UserDefinedFieldType[] getUdfFieldDataTypes()
    {
        // Returns only the UserDefinedFieldType objects already held in the context's data store,
        // in the set's iteration order; it does not query the server.
        Set businessObjects = m_context.getRemoteDataStore().getBusinessObjects(UserDefinedFieldType.class);
        return (UserDefinedFieldType[])businessObjects.toArray(new UserDefinedFieldType[businessObjects.size()]);
    }

    public String getFieldName()
    {
        return m_fieldName;
    }

    public void setFieldName(String name)
    {
        m_fieldName = name;
    }

    public String getFieldId()
    {
        return m_fieldId;
    }

    public void setFieldId(String fieldId)
    {
        m_fieldId = fieldId;
    }

    /** Session commands interface. */
    protected PSessionCommands m_session;
    
    /**
     * The operator list offered for this field; setModel replaces it as a whole.
     */
    private DefaultComboBoxModel m_model;
    

    private boolean m_isDate = false;
    
    private boolean m_isPicker = false;

    private String m_fieldName;

    private String m_fieldId;
    
    private String m_pickerType;
    
    private int m_fieldType;
    
    /** data context */
    private final AbstractContext m_context;
    

}
