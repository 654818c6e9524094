/*
 * Builds the pick dialog used to choose a value for a field, taking the dialog class from a static
 * table keyed by field type unless the caller names the class. Each public overload first walks up
 * from the given component to its nearest Frame or Dialog, then hands off to one private builder.
 * That builder constructs the dialog reflectively through its Frame or Dialog constructor and
 * calls init with the field type, display value, properties, data store and localizer. When a
 * relative component is given, it then moves the dialog next to that component while keeping it on
 * screen. Any failure while building is printed and turns into a null result.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.gantt.ActivityCodePickDialog;
import com.pelsavia.pvapplets.common.gantt.ActivityNotebookTopicPickDialog;
import com.pelsavia.pvapplets.common.gantt.BooleanPickDialog;
import com.pelsavia.pvapplets.common.gantt.CalendarPickDialog;
import com.pelsavia.pvapplets.common.gantt.ConstraintPickDialog;
import com.pelsavia.pvapplets.common.gantt.CostAccountPickDialog;
import com.pelsavia.pvapplets.common.gantt.CriticalPickDialog;
import com.pelsavia.pvapplets.common.gantt.DocumentPickDialog;
import com.pelsavia.pvapplets.common.gantt.DurationTypePickDialog;
import com.pelsavia.pvapplets.common.gantt.EnumPickDialog;
import com.pelsavia.pvapplets.common.gantt.ExpenseCategoryPickDialog;
import com.pelsavia.pvapplets.common.gantt.ObsPickDialog;
import com.pelsavia.pvapplets.common.gantt.ParentEpsPickDialog;
import com.pelsavia.pvapplets.common.gantt.ParentWbsPickDialog;
import com.pelsavia.pvapplets.common.gantt.PrimaryResourcePickDialog;
import com.pelsavia.pvapplets.common.gantt.ProjectCodePickDialog;
import com.pelsavia.pvapplets.common.gantt.ResourceCodePickDialog;
import com.pelsavia.pvapplets.common.gantt.ResourceCurvePickDialog;
import com.pelsavia.pvapplets.common.gantt.RolePickDialog;
import com.pelsavia.pvapplets.common.gantt.StepTemplatePickDialog;
import com.pelsavia.pvapplets.common.gantt.UdfPickDialog;
import com.pelsavia.pvapplets.common.gantt.UserPickDialog;
import com.pelsavia.pvapplets.common.gantt.WbsNotebookTopicPickDialog;
import com.pelsavia.pvapplets.common.gantt.WbsPhasePickDialog;
import com.pelsavia.pvapplets.common.gantt.WbsPickDialog;
import com.pelsavia.pvapplets.common.gantt.dialogs.ResourcePickDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComponent;

/**
 * This class is the interface for building any of the PickDialogs.
 */
public class PickDialogFactory
{

  /**
   * Maps field type keys to dialog classes; it is filled once by the static block below and only
   * read afterwards. A later put with an equal key replaces the earlier entry, and a field type
   * with no entry resolves to a null class.
   */
  private static Map<String, Class<? extends PickDialog>> m_pickDialogFieldMap = new HashMap<String, Class<? extends PickDialog>>();
  /**
   * Key for the user picker; getDialogClass matches it as a prefix, so any colon-free field type
   * starting with it, not only the exact word, resolves to UserPickDialog.
   */
  private static final String OWNER_FIELD_PATTERN = "Owner";
  /**
   * Key for the UDF picker, reached through the colon rule in getDialogClass when a field type
   * such as UDF:x is passed.
   */
  private static final String UDF = "UDF";

  /**
   * Public so callers can open the activity code color dialog by passing this key as the field
   * type.
   */
  public static final String CODE_TYPE_DIALOG = "codeTypeDialog";

  // Maps a field type to the dialog class used to pick its value
  static
  {
    // Several keys may share one dialog class; for example the resource id, name and id-name
    // fields all open ResourcePickDialog. Most keys are schema definition constants.
    m_pickDialogFieldMap.put( ResourceDef.FLD_ResourceId,
      ResourcePickDialog.class );
    m_pickDialogFieldMap.put( AssignmentDef.FLD_ResourceName,
      ResourcePickDialog.class );
    m_pickDialogFieldMap.put( AssignmentDef.FLD_ResourceIDName,
      ResourcePickDialog.class );
    m_pickDialogFieldMap.put( RolesDef.FLD_RoleId, RolePickDialog.class );
    m_pickDialogFieldMap.put( AssignmentDef.FLD_RoleName, RolePickDialog.class );
    m_pickDialogFieldMap.put( AssignmentDef.FLD_RoleIDName,
      RolePickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ConstraintType,
      EnumPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ActivityStatus,
      EnumPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ActivityType,
      EnumPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ActivityPriority,
      EnumPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ReviewFeedback,
      BooleanPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_PercentCompleteType,
      EnumPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ConstraintType2,
      ConstraintPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_DurationType,
      DurationTypePickDialog.class );
    // UDF, Owner and the code type key are plain string keys rather than schema field names, and
    // only make sense together with the colon and prefix rules in getDialogClass.
    m_pickDialogFieldMap.put( UDF, UdfPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_PrimaryResourceId,
      PrimaryResourcePickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_WbsId, WbsPickDialog.class );
    m_pickDialogFieldMap.put( OWNER_FIELD_PATTERN, UserPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_Critical, CriticalPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_AutoComputeActualFlag,
      BooleanPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_DrivingPathFlag,
      BooleanPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_CalendarId,
      CalendarPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_ActivityCodeTypeId,
      ActivityCodePickDialog.class );
    m_pickDialogFieldMap.put( ActivityCodeDef.FLD_ActivityCodeType,
      ActivityCodePickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_PreviousActivities,
      ActivitiesPickDialog.class );
    m_pickDialogFieldMap.put( ActivityDef.FLD_NextActivities,
      ActivitiesPickDialog.class );
    m_pickDialogFieldMap.put( ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME,
      StepTemplatePickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_ProjectId,
      DependentProjectsPickDialog.class );
    m_pickDialogFieldMap.put( ActivityNoteDef.ACTIVITYNOTE_BO_NAME,
      ActivityNotebookTopicPickDialog.class );
    m_pickDialogFieldMap.put( AssignmentDef.FLD_CurveName,
      ResourceCurvePickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_ObsId,
      ObsPickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_ObsName,
      ObsPickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_ParentWbsId,
      ParentEpsPickDialog.class );
    m_pickDialogFieldMap.put( ProjectCodeDef.FLD_ProjectCodeId,
      ProjectCodePickDialog.class );
    m_pickDialogFieldMap.put( WPDocumentDef.FLD_DocumentId,
      DocumentPickDialog.class );
    m_pickDialogFieldMap.put( ActivityExpenseDef.FLD_ExpenseCategoryName,
      ExpenseCategoryPickDialog.class );
    m_pickDialogFieldMap.put( ActivityExpenseDef.FLD_AccountName,
      CostAccountPickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_ShortName,
      ProjectPickDialog.class );
    m_pickDialogFieldMap.put( WbsNoteDef.WBSNOTE_BO_NAME,
      WbsNotebookTopicPickDialog.class );
    //Color Codes
    m_pickDialogFieldMap.put( CODE_TYPE_DIALOG,
      ActivityCodeColorPickDialog.class );
    m_pickDialogFieldMap.put( ResourceCodeDef.FLD_ResourceCodeId,
      ResourceCodePickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_ParentWbsName,
      ParentWbsPickDialog.class );
    m_pickDialogFieldMap.put( ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME,
      ActCodeByScopePickDialog.class );
    m_pickDialogFieldMap.put( ProjwbsDef.FLD_PhaseName,
      WbsPhasePickDialog.class );

  }

  /**
   * Finds the owner window in the component hierarchy and looks up the dialog class by field type;
   * returns null if the class cannot be found or built.
   */
  public static PickDialog getDialogForType( JComponent parentComponent,
    String fieldType, String displayValue, Properties properties,
    RemoteDataStore dataStore, StringLocalizer localizer,
    JComponent relativeComponent )
  {
    Window window = getWindowForComponent( parentComponent );
    return getDialogForType( fieldType, displayValue, properties, dataStore,
      localizer, relativeComponent, window );
  }

  /**
   * Same as above but uses the given dialog class instead of the table, while still passing
   * fieldType on to init.
   */
  public static PickDialog getDialogForType( JComponent parentComponent,
    String fieldType, String displayValue, Properties properties,
    RemoteDataStore dataStore, StringLocalizer localizer,
    JComponent relativeComponent, Class<? extends PickDialog> dialogClass )
  {
    Window window = getWindowForComponent( parentComponent );
    return getDialogForType( fieldType, displayValue, properties, dataStore,
      localizer, relativeComponent, window, dialogClass );
  }

  /**
   * Looks up the dialog class registered for the field type and builds it.
   * <br>
   * It handles properly a dialog parent and also a frame parent.
   * 
   * @param fieldType
   * @param displayValue
   * @param properties
   * @param dataStore
   * @param localizer
   * @param relativeComponent
   * @param window
   * @return PickDialog
   */
  private static PickDialog getDialogForType( String fieldType,
    String displayValue, Properties properties, RemoteDataStore dataStore,
    StringLocalizer localizer, JComponent relativeComponent, Window window )
  {
    // This lookup runs outside the try block below, so an exception here, such as one from a null
    // field type, reaches the caller instead of becoming null.
    Class<? extends PickDialog> dialogClass = getDialogClass( fieldType );

    return getDialogForType( fieldType, displayValue, properties, dataStore,
      localizer, relativeComponent, window, dialogClass );
  }

  /**
   * Common end point of every overload.
   */
  private static PickDialog getDialogForType( String fieldType,
    String displayValue, Properties properties, RemoteDataStore dataStore,
    StringLocalizer localizer, JComponent relativeComponent, Window window,
    Class<? extends PickDialog> dialogClass )
  {
    try
    {
      // Construction, init and positioning share one try. A null dialog class, a missing public
      // constructor or an init failure all print the stack trace and return null, so callers must
      // check for null.
      PickDialog pickDialog = createDialog( window, dialogClass );
      pickDialog.init( fieldType, displayValue, properties, dataStore,
        localizer );
      // Positioning reads the dialog's width and height, so it must run after init. With no
      // relative component, the dialog keeps whatever location its constructor or init gave it.
      if ( relativeComponent != null )
      {
        positionPickDialog( relativeComponent, pickDialog );
      }
      return pickDialog;
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      return null;
    }

  }

  /**
   * Frame overload; getWindowForComponent returns the frame itself, so the dialog is owned by it
   * directly.
   */
  public static PickDialog getDialogForType( Frame parentComponent,
    String fieldType, String displayValue, Properties properties,
    RemoteDataStore dataStore, StringLocalizer localizer,
    JComponent relativeComponent )
  {
    Window window = getWindowForComponent( parentComponent );
    return getDialogForType( fieldType, displayValue, properties, dataStore,
      localizer, relativeComponent, window );
  }

  /**
   * Frame overload with an explicit dialog class, bypassing the field type table.
   */
  public static PickDialog getDialogForType( Frame parentComponent,
    String fieldType, String displayValue, Properties properties,
    RemoteDataStore dataStore, StringLocalizer localizer,
    JComponent relativeComponent, Class<? extends PickDialog> dialogClass )
  {
    Window window = getWindowForComponent( parentComponent );
    return getDialogForType( fieldType, displayValue, properties, dataStore,
      localizer, relativeComponent, window, dialogClass );

  }

  /**
   * Every dialog class needs public constructors taking a Dialog and a Frame, because
   * getConstructor only finds public ones; the owner's runtime type decides which one is used.
   */
  private static PickDialog createDialog( Window window,
    Class<? extends PickDialog> dialogClass ) throws SecurityException,
    NoSuchMethodException, IllegalArgumentException, InstantiationException,
    IllegalAccessException, InvocationTargetException
  {
    // An owner that is a Dialog uses the Dialog constructor; a Frame owner uses the Frame
    // constructor.
    if ( window instanceof Dialog )
    {
      return dialogClass.getConstructor( java.awt.Dialog.class ).newInstance(
        (Dialog) window );
    }
    else if ( window instanceof Frame )
    {
      return dialogClass.getConstructor( java.awt.Frame.class ).newInstance(
        (Frame) window );
    }
    else if ( window == null )
    {
      // No owner window: use the Frame constructor with a null owner
      return dialogClass.getConstructor( java.awt.Frame.class ).newInstance(
        (Frame) window );
    }

    // getWindowForComponent only yields a Frame, a Dialog or null, so this line is not reached
    // through this class's callers.
    return null;
  }

  /**
   * Lookup order: if the type contains a colon, the part before the first colon is the key, so
   * UDF:x looks up UDF. Otherwise a type starting with Owner, such as OwnerName, looks up Owner,
   * and anything else is used whole. Because the colon test comes first, Owner:x also resolves
   * through the key Owner.
   */
  private static Class<? extends PickDialog> getDialogClass( String fieldType )
  {
    // Field types of the form "key:detail" are looked up by their key
    String[] code = fieldType.split( ":" );
    if ( code.length > 1 )
    {
      return m_pickDialogFieldMap.get( code[0] );
    }
    else
    {
      if ( fieldType.startsWith( OWNER_FIELD_PATTERN ) )
      {
        return m_pickDialogFieldMap.get( OWNER_FIELD_PATTERN );
      }
      else
      {
        return m_pickDialogFieldMap.get( fieldType );
      }
    }
  }

  /**
   * Walks up the parent chain until it finds a Frame or Dialog and returns it as the owner. A null
   * component, or one inside neither, gives null, which createDialog turns into an ownerless
   * dialog built with the Frame constructor.
   */
  protected static Window getWindowForComponent( Component parentComponent )
  {
    if ( parentComponent == null )
    {
      return null;
    }

    if ( (parentComponent instanceof Frame)
         || (parentComponent instanceof Dialog) )
    {
      return (Window) parentComponent;
    }

    return getWindowForComponent( parentComponent.getParent() );

  }

  /**
   * Places the dialog at the relative component, keeping it on screen.
   * 
   * @param relativeComponent
   * @param dialog
   */
  protected static void positionPickDialog( Component relativeComponent,
    PickDialog dialog )
  {
    Point pt, botPt;
    Dimension screenDim;
    Toolkit tk;
    // The dialog's top-left corner starts at the component's top-left corner on screen;
    // getLocationOnScreen requires the component to be showing.
    pt = relativeComponent.getLocationOnScreen();

    // botPt is where the dialog's bottom-right corner would fall if the dialog were placed at pt.
    botPt = new Point( pt );
    botPt.y += dialog.getHeight();
    botPt.x += dialog.getWidth();

    tk = relativeComponent.getToolkit();
    screenDim = tk.getScreenSize();

    // Example: on a 1920x1080 screen, a component at (1800, 1000) and a 300x200 dialog give botPt
    // (2100, 1200). Y overflows by 120, so pt.y becomes 1000 - 150 = 850; x overflows by 180, so
    // pt.x becomes 1620. Only the vertical shift adds the extra 30 pixel margin.
    if ( botPt.y > screenDim.height )
    {
      pt.y -= (botPt.y - screenDim.height) + 30;
    }

    if ( botPt.x > screenDim.width )
    {
      pt.x -= (botPt.x - screenDim.width);
    }

    dialog.setLocation( pt );

  }
}
