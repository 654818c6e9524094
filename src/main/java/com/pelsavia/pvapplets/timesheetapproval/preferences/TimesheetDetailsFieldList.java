/*
 * Defines the columns offered when choosing timesheet detail columns: assignment fields, the WBS
 * short name and name, and the resource hour status. It also defines a default selection of seven
 * fields. It acts as a table column model listener that records every column's width whenever
 * margins change. It also maps the project name field to a different localization key.
 */
package com.pelsavia.pvapplets.timesheetapproval.preferences;

import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class TimesheetDetailsFieldList extends FieldList {
	

	public TimesheetDetailsFieldList(StringLocalizer stringLocalizer) {
		super(stringLocalizer);
		// Fields are registered as soon as the base constructor returns, so a new instance is
		// ready for column lookups.
		buildBoFieldDefMap();
	}

	private void buildBoFieldDefMap() {
		
		// Activity name is the only field registered with the extra 200 argument. All the others
		// use the two-argument form.
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActivityName), AssignmentDef.ASSIGNMENT_BO_NAME, 200);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActivityCode), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActivityStatus), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActualRegularUnits), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActualOvertimeUnits), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_AutoComputeActualFlag), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_EmailAddress), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_EmployeeId), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_OfficePhone), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_OtherPhone), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_OvertimeFactor), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PendingPercentComplete), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PendingRemaining), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PricePerTime), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ProjectName), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RateSource), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RateType), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RemainingUnits), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ResourceShortName), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ResourceIDName), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ResourceName), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RoleName), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RoleIDName), AssignmentDef.ASSIGNMENT_BO_NAME);
		addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PrimaryRoleShortName), AssignmentDef.ASSIGNMENT_BO_NAME);
		// The two WBS fields come from ProjwbsDef under that definition's own business object
		// name, unlike the assignment fields above.
		addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ShortName), ProjwbsDef.PROJWBS_BO_NAME);
		addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_Name), ProjwbsDef.PROJWBS_BO_NAME);
		
		// Resource hour status is offered for selection but is not among the default fields.
		addFieldDef(ResourceHourDef.RESOURCEHOUR_DEF.findField(ResourceHourDef.FLD_ResourceHourStatus), ResourceHourDef.RESOURCEHOUR_BO_NAME);
		
	}

	@Override
	public void initDefaultFields() {
			// Replaces any earlier default list with a fresh one of seven names, in this order:
			// six assignment fields, then the WBS name.
			m_defaultFields = new ArrayList<String>(); 

			m_defaultFields.add(AssignmentDef.FLD_ActivityName);
			m_defaultFields.add(AssignmentDef.FLD_ActivityCode);
			m_defaultFields.add(AssignmentDef.FLD_ActivityStatus);
			m_defaultFields.add(AssignmentDef.FLD_ActualRegularUnits);
			m_defaultFields.add(AssignmentDef.FLD_ActualOvertimeUnits);
			m_defaultFields.add(AssignmentDef.FLD_RemainingUnits);
			m_defaultFields.add(ProjwbsDef.FLD_Name);
	}
	

	/**
	 * Adding, moving and removing columns are ignored. Only width changes are tracked.
	 */
	@Override
	public void columnAdded(TableColumnModelEvent e) {
	}


	@Override
	public void columnMarginChanged(ChangeEvent e) {
		m_isColumnWidthChanged = true;
		// The event source must be a DefaultTableColumnModel, or the cast throws
		// ClassCastException.
		DefaultTableColumnModel model = (DefaultTableColumnModel) e.getSource();
		int numColumns = model.getColumnCount();
		// A ChangeEvent does not say which column was resized, so every column's current width is
		// recorded again. Each header value is mapped back to its field name, and that name's
		// stored width is overwritten. A table with three columns therefore writes three entries
		// on every margin change.
		for (int i = 0; i < numColumns; i++) {
			TableColumn col = model.getColumn(i);
			String fieldName = m_fieldNameHeaderValueMap.get(col.getHeaderValue());
			int colWidth = col.getWidth();
			m_fieldColumnWidthMap.put(fieldName, colWidth);
		}
	}

	@Override
	public void columnMoved(TableColumnModelEvent e) {
		
	}

	@Override
	public void columnRemoved(TableColumnModelEvent e) {
	}

	
	/* Happens when the user selects another column; ignored here. */
	@Override
	public void columnSelectionChanged(ListSelectionEvent e) {
		
	}

	@Override
	public String getLocalizationKey(String boFieldName) {
		// The project name field uses the project short name key instead of the base class key.
		// Every other field falls through to FieldList.
		if(AssignmentDef.FLD_ProjectName.equals(boFieldName)) {
			return "fld.Projwbs.ProjectShortName";
		}
		else {
			return super.getLocalizationKey(boFieldName);
		}
	}
	
	

}
