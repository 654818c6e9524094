package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Tracks current columns displayed in the Table Widget Editor
 * for the Dependency Table.  Provides utility methods/functions
 * for managing columns.<br>
 * 
 *
 */
public class DependencyFieldList extends FieldList
{   
  //Indicates if we are tracking the Predecesors (previous Activities)
  //or the Successors (next Activities)
  protected final String m_dependencyType;
  
  /**
   * Constructur
   * @param stringLocalizer
   * @param depType if depType <code>equals(ActivityDef.FLD_PreviousActivities)</code>
   * then pred-succ fields are quailified with "Predecessor" eg Predecessor Activity Id
   * else with "Successor" eg Successor Activity Id
   * @see FieldList
   */
  public DependencyFieldList(StringLocalizer stringLocalizer, String depType)
  {
    super(stringLocalizer);
    // The type must be set before the field defs are built, because the build branches on it; a
    // null type throws a NullPointerException there.
    m_dependencyType = depType;
    
    buildBoFieldDefMap();
  }//end of Ctr
  
  /**
   * Adds FieldDefs to the fieldList 
   */
  private void buildBoFieldDefMap()
  {
    // Any value other than the previous-activities field, including an unknown one, falls through
    // to the successor fields.
    if(m_dependencyType.equals(ActivityDef.FLD_PreviousActivities))
    { 
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_PredecessorProjectName), DependencyDef.DEPENDENCY_BO_NAME);
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_PredecessorProjectShortName), DependencyDef.DEPENDENCY_BO_NAME);
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_PredecessorActivityCode), DependencyDef.DEPENDENCY_BO_NAME);
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_PredecessorActivityName), DependencyDef.DEPENDENCY_BO_NAME);
    }//end of dependencyType = Previous Activity
    else
    {
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_SuccessorProjectName), DependencyDef.DEPENDENCY_BO_NAME);
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_SuccessorProjectShortName), DependencyDef.DEPENDENCY_BO_NAME);
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_SuccessorActivityCode), DependencyDef.DEPENDENCY_BO_NAME);
      addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_SuccessorActivityName), DependencyDef.DEPENDENCY_BO_NAME);
    }//end dependencyType = Successor

    // Dependency type and lag are shared by both directions, so they are added after either
    // branch.
    addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_DependencyType), DependencyDef.DEPENDENCY_BO_NAME);
    addFieldDef(DependencyDef.DEPENDENCY_DEF.findField(DependencyDef.FLD_Lag), DependencyDef.DEPENDENCY_BO_NAME);

  }//end of buildBoFieldDefMap()
  
  /**
   * Populates the default fields for Dependency Table.  The intial
   * default fields are based on which type of Tables we are representing,
   * predecessors are Previous Activity, successors are Next Activities.
   * @return void
   */
  @Override
  public void initDefaultFields()
  {    
    // Default order puts the project short name before the project name, unlike the registration
    // order above.
    m_defaultFields = new ArrayList<String>(); 
  
    if(m_dependencyType.equals(ActivityDef.FLD_PreviousActivities))
    {
      m_defaultFields.add(DependencyDef.FLD_PredecessorProjectShortName);
      m_defaultFields.add(DependencyDef.FLD_PredecessorProjectName);
      m_defaultFields.add(DependencyDef.FLD_PredecessorActivityCode);
      m_defaultFields.add(DependencyDef.FLD_PredecessorActivityName);
    }//end of Previous Activities
    else
    {
      m_defaultFields.add(DependencyDef.FLD_SuccessorProjectShortName);
      m_defaultFields.add(DependencyDef.FLD_SuccessorProjectName);
      m_defaultFields.add(DependencyDef.FLD_SuccessorActivityCode);
      m_defaultFields.add(DependencyDef.FLD_SuccessorActivityName);
    }//end of Next Activities

    m_defaultFields.add(DependencyDef.FLD_DependencyType);
    m_defaultFields.add(DependencyDef.FLD_Lag);
  }//end of initDefaultFields()

  /**
   * Builds the localization key for a field in the form
   * <code>editor.&lt;boName&gt;.&lt;boFieldName&gt;</code>.
   * @param boFieldName "name of the fieldDef from the BO"
   * @return the localization key for the field
   */
  @Override
  public String getLocalizationKey(String boFieldName)
  {
    // The key uses whatever BO name the field was registered under; for these fields that is
    // always the dependency BO, for example "editor." + dependency BO name + "." + the lag field
    // name.
    String boName = getBoName(boFieldName);
    
    StringBuilder lookUpKey = new StringBuilder("editor.");
    lookUpKey.append(boName); //BO_NAME
    lookUpKey.append("."); //.
    lookUpKey.append(boFieldName);  //field's name in the BO
    
    return lookUpKey.toString();
  }//end of getLocalizationKey()
  
  public void columnAdded(TableColumnModelEvent e) {} //do-nothing
  
  public void columnMarginChanged(ChangeEvent e) {}

  public void columnMoved(TableColumnModelEvent e) {}//do-nothing

  public void columnRemoved(TableColumnModelEvent e) {}//do-nothing

  public void columnSelectionChanged(ListSelectionEvent e) {}   //do-nothing

}//end of class
