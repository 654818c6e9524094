package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Table model that determines whether a field is editable or not.
 * It provides getColumnFieldName(column, row) since we want
 * to dynamically add the activity code type to the field name.
 */
public class ActivityCodesTableModel extends EasyEditTableModel
{
    public ActivityCodesTableModel(List<FieldColumn> columns, Comparator<BOTableRow> comparator, boolean canEdit, Set<String> secureCodeTypeIds, boolean canAssignSecureCode)
    {
        super(columns, comparator, canEdit);

        m_canEdit = canEdit;
        m_canAssignSecureCode = canAssignSecureCode;
        m_secureCodeTypeIds = secureCodeTypeIds;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
    	// Only the short name column can ever be edited, and only when editing is allowed at all.
    	if(!m_canEdit || !getColumnFieldName(columnIndex).equals(ActivityActivityCodeDef.FLD_ShortName))
            return false;

        BusinessObject bo = getTableRow(rowIndex).getBusinessObject();
        String typeId;
        try
        {
            typeId = bo.getRawString(ActivityActivityCodeDef.FLD_ActivityCodeTypeId);
            // A code counts as secure if its type id is in the secure set or the row carries the
            // secure flag; non-secure codes are editable whenever editing is allowed.
            if(!m_secureCodeTypeIds.contains(typeId) && !bo.getRawBoolean(ActivityActivityCodeDef.FLD_SecureCodeFlag))
                return true;
            else
            	return m_canAssignSecureCode;
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }
        // Reached only when reading the row failed; the cell stays read-only.
        return false;
    }

    /**
     * For the short name column the field name gets the row's code type id appended, e.g. type id
     * 12 gives "ActivityCodeTypeId:12", so each code type maps to its own field.
     */
    public String getColumnFieldName(int column, int row)
    {
        String fieldName = super.getColumnFieldName(column);

        if(fieldName.equals(ActivityActivityCodeDef.FLD_ShortName))
        {
            BusinessObject bo = getTableRow(row).getBusinessObject();
            String typeId;
            try
            {
                typeId = bo.getRawString(ActivityActivityCodeDef.FLD_ActivityCodeTypeId);
                // If reading the type id fails, the plain short name field name is returned
                // instead.
                fieldName = ACTIVITY_CODE_TYPE_ID + typeId;
            }
            catch (PhoenixException e)
            {
                e.printStackTrace();
            }
        }

        return fieldName;
    }

    private static final String ACTIVITY_CODE_TYPE_ID = "ActivityCodeTypeId:";

    private static final long serialVersionUID = -6721508177462435490L;

    // Set of activity code type IDs for secure code types
    private Set<String> m_secureCodeTypeIds;

    private boolean m_canAssignSecureCode;
}
