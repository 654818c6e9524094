/*
 * Decides which cells of a dependency table can be edited, using an edit flag and a
 * UserAccessControl held by the model. Only the dependency type and lag columns can ever be
 * editable. For those columns, a row is closed when either end's project is locked, open to a
 * super user, and open when the dependency has no id or a negative id. Otherwise it is open only
 * when the user may edit relationships on both the predecessor and the successor WBS. updateUAC
 * replaces the access object later, and sortList reorders rows with the given comparator.
 */
package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Table model that determines whether a field is editable or not.
 * If the project on either side of the relationship is locked,
 * then ALL of the fields are non-editable.
 */
public class DependencyTableModel extends BOTableModel
{
    public DependencyTableModel(List<FieldColumn> columns,
                                Comparator<BOTableRow> comparator,
                                UserAccessControl uac, boolean canEdit)
    {
        super(columns);

        m_comparator = comparator;
        m_uac = uac;
        m_canEdit = canEdit;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // When the edit flag is off, the access object is null, or the column is anything other
        // than type or lag, the cell is not editable.
        if(!m_canEdit || m_uac == null ||
           !editableDependencyFields.contains(getColumnFieldName(columnIndex)))
            return false;

        try
        {
            Dependency d =
                (Dependency)getTableRow(rowIndex).getBusinessObject();

            boolean isProjectLocked = false;

            // The lock check runs only when both project id fields exist on the row; otherwise the
            // row counts as unlocked.
            if (d.fieldExists(DependencyDef.FLD_PredecessorProjectId) && d.fieldExists(DependencyDef.FLD_SuccessorProjectId))
                isProjectLocked = m_uac.isProjectLocked(d.getPredecessorProjectId()) || m_uac.isProjectLocked(d.getSuccessorProjectId()); 

            if (isProjectLocked)
                return false;
            else if (m_uac.isSuperUser())
                return true;
            else
            {
                // A row with no dependency id field, or with an id below zero, skips the WBS
                // checks and is editable; for example, an id of -3 returns true here.
                if (!d.fieldExists(DependencyDef.FLD_DependencyId))
                    return true;
                else if (d.getRawInt(DependencyDef.FLD_DependencyId) < 0)
                    return true;
                else
                {
                    // Both ends must pass the check; if either WBS refuses the user, the cell
                    // stays read-only.
                    boolean editPred = m_uac.canEditAddActivityRelationship(d.getRawString(DependencyDef.FLD_PredecessorActivityWbsId));
                    boolean editSucc = m_uac.canEditAddActivityRelationship(d.getRawString(DependencyDef.FLD_SuccessorActivityWbsId));
                    
                    if ((!editPred || !editSucc))
                        return false;
                    else
                        return true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // This is reached only when reading the row or one of the access checks threw an
        // exception.
        return false;
    }

    public void sortList()
    {
        Collections.sort(m_rows, m_comparator);
        fireTableDataChanged();
    }

    public void updateUAC(UserAccessControl uac)
    {
        m_uac = uac;
    }

    @Override
    public Integer getIdForRow(int row)
    {
        // Stays -1 when the row's dependency id cannot be read, because the exception is
        // swallowed.
        Integer id = -1;
        try
        {
            Dependency d = (Dependency)m_rows.get(row).getBusinessObject();
            id = d.getRawInt(DependencyDef.FLD_DependencyId);
        }
        catch(Exception e)
        {
        }
        return id;
    }

    private UserAccessControl m_uac;
    private final Comparator<BOTableRow> m_comparator;
    private boolean m_canEdit;
    /**
     * Holds the column field names that may ever be edited, filled once by the static block below.
     */
    private static final Set<String> editableDependencyFields = new HashSet<String>();

    static
    {
        editableDependencyFields.add(DependencyDef.FLD_DependencyType);
        editableDependencyFields.add(DependencyDef.FLD_Lag);
    }

    private static final long serialVersionUID = 3918931324723777997L;
}
