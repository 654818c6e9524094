package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * The field list for the WBS General table's column selection dialog.
 */
public class WbsGeneralFieldList extends FieldList
{
  /**
   * Construct a WBS general page field list and register its WBS fields.
   */
  public WbsGeneralFieldList(StringLocalizer localizer)
  {
    super(localizer);
    // The map is filled here, after the base constructor returns, so every addFieldDef call sees a
    // fully built FieldList.
    buildBoFieldDefMap();
  }

  /**
   * Populates the field list's HashMap with corresponding WBS
   * BO field object and its parent BO name.
   */
  private void buildBoFieldDefMap()
  {
    // Place a WBS static FieldDef object in the MAP along with its WBS BO name
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ShortName), ProjwbsDef.PROJWBS_BO_NAME);
    // Every entry is tagged with the WBS BO name, which is what lets getBoName below return that
    // name without a lookup.
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_Name), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ShortNamePath), ProjwbsDef.PROJWBS_BO_NAME);
    // The parent WBS name is offered as a column, but getLocalizationKey maps it to the parent WBS
    // id key for its label.
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ParentWbsName), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedStart), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_AnticipatedFinish), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastStartDate), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ForecastFinishDate), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_OriginalBudget), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_CurrentBudget), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_DistributedCurrentBudget), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ProposedBudget), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_UnallocatedBudget), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_ObsName), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_StatusCode), ProjwbsDef.PROJWBS_BO_NAME);
    addFieldDef(ProjwbsDef.PROJWBS_DEF.findField(ProjwbsDef.FLD_PhaseName), ProjwbsDef.PROJWBS_BO_NAME);
  }

  /**
   * Initialize the default table fields.
   */
  @Override
  public void initDefaultFields()
  {
    // Initialize the array list which will hold the default fields for the WBS Table
    m_defaultFields = new ArrayList<String>();

    // The defaults are a subset of the registered fields; each name added here should also be
    // registered in buildBoFieldDefMap.
    m_defaultFields.add(ProjwbsDef.FLD_ShortName);
    m_defaultFields.add(ProjwbsDef.FLD_Name);
    m_defaultFields.add(ProjwbsDef.FLD_AnticipatedStart);
    m_defaultFields.add(ProjwbsDef.FLD_AnticipatedFinish);
    m_defaultFields.add(ProjwbsDef.FLD_ObsName);
    m_defaultFields.add(ProjwbsDef.FLD_StatusCode);
  }

  /**
   * Overriding method to return the fields localization key from the bo name.
   * This method is being overridden because some of the bo fields that are taken from getFieldNames()
   * do not have an entry in the resource bundle, ie parentWbsName must produce parentWbsId.
   */
  @Override
  public String getLocalizationKey(String boFieldName)
  {
    // Only the parent WBS name is remapped; every other field name passes through to the base
    // lookup unchanged.
    if (boFieldName.equals(ProjwbsDef.FLD_ParentWbsName))
      boFieldName = ProjwbsDef.FLD_ParentWbsId;

    return super.getLocalizationKey(boFieldName);
  }

  /**
   * Returns the bo name for the field name; every field here belongs to the WBS BO.
   */
  @Override
  public String getBoName(String fieldName)
  {
    // The answer is the same for any argument, including null or an unregistered name.
    return ProjwbsDef.PROJWBS_BO_NAME;
  }

  /**
   * Implement the TableColumnModelListener interface methods.
   */
  public void columnAdded(TableColumnModelEvent e)
  {
  }

  /**
   * The column model events are accepted and ignored; this list takes no action when table columns
   * change.
   */
  public void columnMarginChanged(ChangeEvent e)
  {
  }

  public void columnMoved(TableColumnModelEvent e)
  {
  }

  public void columnRemoved(TableColumnModelEvent e)
  {
  }

  public void columnSelectionChanged(ListSelectionEvent e)
  {
  }

}
