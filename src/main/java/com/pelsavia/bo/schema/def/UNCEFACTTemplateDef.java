/*
 * Defines the UNCEFACTTemplate business object for the StaticBusinessObjectDef base. It maps rows
 * of the viewprop table in the PMDB database and restricts them with the condition
 * view_type='VP_UNCEFACT'. Static fields are built in textual order: first the 72 field
 * definitions, then the name and integration-name index maps computed from them, and finally the
 * single shared instance, whose private constructor hands all of these to the superclass. Five
 * fields name viewprop columns directly, GroupCalc names ViewData, and the remaining 66 fields
 * each name GroupCalc. Callers reach the definition through getInstance or UNCEFACTTEMPLATE_DEF
 * and address fields with the paired ID_ and FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * A singleton definition: the constructor is private, so UNCEFACTTEMPLATE_DEF is the only instance
 * that can exist.
 */
public class UNCEFACTTemplateDef extends StaticBusinessObjectDef
{ 
  /**
   * Holds the same text as the first constructor argument and the toString label, but the
   * constructor repeats the literal instead of using this constant, so renaming the object means
   * changing all three places.
   */
  public static final String UNCEFACTTEMPLATE_BO_NAME = "UNCEFACTTemplate";

  public static final String UNCEFACTTEMPLATE_INTEGRATION_BO_NAME = "";

  /**
   * Equal to UNCEFACTTEMPLATE_BO_NAME, and again duplicated as a literal in the constructor call
   * rather than referenced.
   */
  public static final String UNCEFACTTEMPLATE_SERVER_BO_NAME = "UNCEFACTTemplate";

  /**
   * The ID_ constants run from 0 to 71 without gaps, and each equals both the first FieldDef
   * argument and that field's position in fieldDefs. For example, ID_ProjectId is 2 and the third
   * element is FieldDef(2, FLD_ProjectId, ...). Inserting or reordering a field therefore means
   * keeping all three aligned.
   */
  public static final int ID_UNCEFACTTemplateId = 0;
  /**
   * The FLD_ constants are passed as each FieldDef's second argument, and fieldIndexByName is
   * built from those definitions, so these strings are the keys callers can look fields up by.
   */
  public static final String FLD_UNCEFACTTemplateId = "UNCEFACTTemplateId";

  public static final int ID_UNCEFACTTemplateName = 1;
  public static final String FLD_UNCEFACTTemplateName = "UNCEFACTTemplateName";

  public static final int ID_ProjectId = 2;
  public static final String FLD_ProjectId = "ProjectId";

  /**
   * Backed by the viewprop.view_data column, and it is the field that GroupCalc names as its own
   * expression.
   */
  public static final int ID_ViewData = 3;
  public static final String FLD_ViewData = "ViewData";

  /**
   * Defaults to VP_UNCEFACT, the same literal as in the row condition passed to the superclass,
   * and it maps to the viewprop.view_type column that condition tests. The default and the
   * condition have to be changed together to stay in agreement.
   */
  public static final int ID_UNCEFACTTemplateType = 4;
  public static final String FLD_UNCEFACTTemplateType = "UNCEFACTTemplateType";

  /**
   * The only field marked FieldAccess.ServerOnly. Its expression is the field name ViewData rather
   * than a column, and every field from ContractorName (6) through ActContentFive (71) names
   * GroupCalc in turn.
   */
  public static final int ID_GroupCalc = 5;
  public static final String FLD_GroupCalc = "GroupCalc";

  public static final int ID_ContractorName = 6;
  public static final String FLD_ContractorName = "ContractorName";

  public static final int ID_Description = 7;
  public static final String FLD_Description = "Description";

  public static final int ID_BusinessTypeCode = 8;
  public static final String FLD_BusinessTypeCode = "BusinessTypeCode";

  public static final int ID_SecurityTypeCode = 9;
  public static final String FLD_SecurityTypeCode = "SecurityTypeCode";

  public static final int ID_Id = 10;
  public static final String FLD_Id = "Id";

  public static final int ID_ScheduleTypeCode = 11;
  public static final String FLD_ScheduleTypeCode = "ScheduleTypeCode";

  public static final int ID_EffectiveStartDate = 12;
  public static final String FLD_EffectiveStartDate = "EffectiveStartDate";

  public static final int ID_EffectiveEndDate = 13;
  public static final String FLD_EffectiveEndDate = "EffectiveEndDate";

  public static final int ID_ProjectLocation = 14;
  public static final String FLD_ProjectLocation = "ProjectLocation";

  public static final int ID_StreetAddress = 15;
  public static final String FLD_StreetAddress = "StreetAddress";

  public static final int ID_City = 16;
  public static final String FLD_City = "City";

  public static final int ID_State = 17;
  public static final String FLD_State = "State";

  public static final int ID_Country = 18;
  public static final String FLD_Country = "Country";

  public static final int ID_PostalCode = 19;
  public static final String FLD_PostalCode = "PostalCode";

  /**
   * ExportWBS and ExportOBS are the only two fields whose default is "F". The other fields from 6
   * to 31 carry no default.
   */
  public static final int ID_ExportWBS = 20;
  public static final String FLD_ExportWBS = "ExportWBS";

  public static final int ID_ExportOBS = 21;
  public static final String FLD_ExportOBS = "ExportOBS";

  public static final int ID_ContractID = 22;
  public static final String FLD_ContractID = "ContractID";

  public static final int ID_ReportingStartDate = 23;
  public static final String FLD_ReportingStartDate = "ReportingStartDate";

  public static final int ID_ReportingEndDate = 24;
  public static final String FLD_ReportingEndDate = "ReportingEndDate";

  public static final int ID_FirstName = 25;
  public static final String FLD_FirstName = "FirstName";

  public static final int ID_LastName = 26;
  public static final String FLD_LastName = "LastName";

  public static final int ID_JobTitle = 27;
  public static final String FLD_JobTitle = "JobTitle";

  public static final int ID_Email = 28;
  public static final String FLD_Email = "Email";

  public static final int ID_PhoneNumber = 29;
  public static final String FLD_PhoneNumber = "PhoneNumber";

  public static final int ID_Extension = 30;
  public static final String FLD_Extension = "Extension";

  public static final int ID_CountryCode = 31;
  public static final String FLD_CountryCode = "CountryCode";

  /**
   * Every field from NoteOne (32) through ActContentFive (71) defaults to "-99", which is 40
   * fields in all.
   */
  public static final int ID_NoteOne = 32;
  public static final String FLD_NoteOne = "NoteOne";

  public static final int ID_NoteTwo = 33;
  public static final String FLD_NoteTwo = "NoteTwo";

  public static final int ID_NoteThree = 34;
  public static final String FLD_NoteThree = "NoteThree";

  public static final int ID_ContentOne = 35;
  public static final String FLD_ContentOne = "ContentOne";

  public static final int ID_ContentTwo = 36;
  public static final String FLD_ContentTwo = "ContentTwo";

  public static final int ID_ContentThree = 37;
  public static final String FLD_ContentThree = "ContentThree";

  /**
   * The Act-prefixed fields start here at 38 and continue without interruption to the last ID, 71.
   */
  public static final int ID_ActRiskLevelDesc = 38;
  public static final String FLD_ActRiskLevelDesc = "ActRiskLevelDesc";

  public static final int ID_ActPriorityRankingNumber = 39;
  public static final String FLD_ActPriorityRankingNumber = "ActPriorityRankingNumber";

  public static final int ID_ActEarnedValueMethodCode = 40;
  public static final String FLD_ActEarnedValueMethodCode = "ActEarnedValueMethodCode";

  public static final int ID_ActSchedLevelNumeric = 41;
  public static final String FLD_ActSchedLevelNumeric = "ActSchedLevelNumeric";

  public static final int ID_ActMileStoneWeightNumeric = 42;
  public static final String FLD_ActMileStoneWeightNumeric = "ActMileStoneWeightNumeric";

  public static final int ID_ActControlAccID = 43;
  public static final String FLD_ActControlAccID = "ActControlAccID";

  public static final int ID_ActSchedLevel = 44;
  public static final String FLD_ActSchedLevel = "ActSchedLevel";

  public static final int ID_ActWorkPackageID = 45;
  public static final String FLD_ActWorkPackageID = "ActWorkPackageID";

  public static final int ID_ActPlanningLevelCode = 46;
  public static final String FLD_ActPlanningLevelCode = "ActPlanningLevelCode";

  /**
   * Three five-field groups follow: best case at 47 to 51, most likely at 52 to 56, and worst case
   * at 57 to 61. Each group is a duration followed by four dates in the same order, so every date
   * sits at a fixed offset from its group's duration. For example, late finish is duration plus 4,
   * giving 51, 56 and 61.
   */
  public static final int ID_ActBestCaseDuration = 47;
  public static final String FLD_ActBestCaseDuration = "ActBestCaseDuration";

  public static final int ID_ActBestCaseEarlyStartDate = 48;
  public static final String FLD_ActBestCaseEarlyStartDate = "ActBestCaseEarlyStartDate";

  public static final int ID_ActBestCaseEarlyFinishDate = 49;
  public static final String FLD_ActBestCaseEarlyFinishDate = "ActBestCaseEarlyFinishDate";

  public static final int ID_ActBestCaseLateStartDate = 50;
  public static final String FLD_ActBestCaseLateStartDate = "ActBestCaseLateStartDate";

  public static final int ID_ActBestCaseLateFinishDate = 51;
  public static final String FLD_ActBestCaseLateFinishDate = "ActBestCaseLateFinishDate";

  public static final int ID_ActMostLikelyDuration = 52;
  public static final String FLD_ActMostLikelyDuration = "ActMostLikelyDuration";

  public static final int ID_ActMostLikelyEarlyStartDate = 53;
  public static final String FLD_ActMostLikelyEarlyStartDate = "ActMostLikelyEarlyStartDate";

  public static final int ID_ActMostLikelyEarlyFinishDate = 54;
  public static final String FLD_ActMostLikelyEarlyFinishDate = "ActMostLikelyEarlyFinishDate";

  public static final int ID_ActMostLikelyLateStartDate = 55;
  public static final String FLD_ActMostLikelyLateStartDate = "ActMostLikelyLateStartDate";

  public static final int ID_ActMostLikelyLateFinishDate = 56;
  public static final String FLD_ActMostLikelyLateFinishDate = "ActMostLikelyLateFinishDate";

  public static final int ID_ActWorstCaseDuration = 57;
  public static final String FLD_ActWorstCaseDuration = "ActWorstCaseDuration";

  public static final int ID_ActWorstCaseEarlyStartDate = 58;
  public static final String FLD_ActWorstCaseEarlyStartDate = "ActWorstCaseEarlyStartDate";

  public static final int ID_ActWorstCaseEarlyFinishDate = 59;
  public static final String FLD_ActWorstCaseEarlyFinishDate = "ActWorstCaseEarlyFinishDate";

  public static final int ID_ActWorstCaseLateStartDate = 60;
  public static final String FLD_ActWorstCaseLateStartDate = "ActWorstCaseLateStartDate";

  public static final int ID_ActWorstCaseLateFinishDate = 61;
  public static final String FLD_ActWorstCaseLateFinishDate = "ActWorstCaseLateFinishDate";

  /**
   * Two five-field blocks close the list: notes at 62 to 66 and contents at 67 to 71. Each block
   * numbers its members One to Five in ascending ID order.
   */
  public static final int ID_ActNoteOne = 62;
  public static final String FLD_ActNoteOne = "ActNoteOne";

  public static final int ID_ActNoteTwo = 63;
  public static final String FLD_ActNoteTwo = "ActNoteTwo";

  public static final int ID_ActNoteThree = 64;
  public static final String FLD_ActNoteThree = "ActNoteThree";

  public static final int ID_ActNoteFour = 65;
  public static final String FLD_ActNoteFour = "ActNoteFour";

  public static final int ID_ActNoteFive = 66;
  public static final String FLD_ActNoteFive = "ActNoteFive";

  public static final int ID_ActContentOne = 67;
  public static final String FLD_ActContentOne = "ActContentOne";

  public static final int ID_ActContentTwo = 68;
  public static final String FLD_ActContentTwo = "ActContentTwo";

  public static final int ID_ActContentThree = 69;
  public static final String FLD_ActContentThree = "ActContentThree";

  public static final int ID_ActContentFour = 70;
  public static final String FLD_ActContentFour = "ActContentFour";

  public static final int ID_ActContentFive = 71;
  public static final String FLD_ActContentFive = "ActContentFive";

  /**
   * These two constants hold the same text as the "viewprop" and "PMDB" literals that the
   * constructor passes to the superclass.
   */
  private static final String viewPropTableName = "viewprop";

  private static final String databaseName = "PMDB";

  /**
   * UNCEFACTTemplateId, ID 0, is the sole key field, and its expression maps it to
   * viewprop.view_id.
   */
  private static final int[] keyFieldIds = new int[] { 0 };

  /**
   * No field is listed as optional. The superclass receives an empty array here, not null.
   */
  private static final int[] optionalFieldIds = new int[0];

  /**
   * Passed to the superclass as null, unlike joinedObjectDefs and optionalFieldIds, which are
   * empty arrays.
   */
  private static final String[] referenceNames = null;

  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];

  /**
   * Both parent values are null. Note that the constructor passes them in the order field first,
   * then name, which is the reverse of their declaration order.
   */
  private static final String parentBoName = null;

  private static final String parentBoField = null;

  /**
   * The third argument is a column reference prefixed with '=' for IDs 0 to 4 and another field's
   * name for IDs 5 to 71. The second boolean is true for exactly those five column-backed fields,
   * and the first boolean is true for exactly IDs 6 to 71. Because setDefaultValue is chained onto
   * the new object, its result is what gets stored in this FieldDef[] array.
   */
  private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_UNCEFACTTemplateId, "=viewprop.view_id", 4006, FieldAccess.None, false, true, null, null), new FieldDef(1, FLD_UNCEFACTTemplateName, "=viewprop.view_name", 4010, FieldAccess.None, false, true, null, null), new FieldDef(2, FLD_ProjectId, "=viewprop.proj_id", 4007, FieldAccess.None, false, true, null, null), new FieldDef(3, FLD_ViewData, "=viewprop.view_data", 4018, FieldAccess.None, false, true, null, null), new FieldDef(4, FLD_UNCEFACTTemplateType, "=viewprop.view_type", 4010, FieldAccess.None, false, true, null, null) .setDefaultValue("VP_UNCEFACT", null), new FieldDef(5, FLD_GroupCalc, "ViewData", 4010, FieldAccess.ServerOnly, false, false, null, null), new FieldDef(6, FLD_ContractorName, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(7, FLD_Description, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(8, FLD_BusinessTypeCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(9, FLD_SecurityTypeCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(10, FLD_Id, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(11, FLD_ScheduleTypeCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(12, FLD_EffectiveStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(13, FLD_EffectiveEndDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(14, FLD_ProjectLocation, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(15, FLD_StreetAddress, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(16, FLD_City, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(17, FLD_State, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(18, FLD_Country, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(19, FLD_PostalCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(20, FLD_ExportWBS, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("F", null), new FieldDef(21, FLD_ExportOBS, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("F", null), new FieldDef(22, FLD_ContractID, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(23, FLD_ReportingStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(24, FLD_ReportingEndDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(25, FLD_FirstName, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(26, FLD_LastName, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(27, FLD_JobTitle, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(28, FLD_Email, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(29, FLD_PhoneNumber, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(30, FLD_Extension, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(31, FLD_CountryCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null), new FieldDef(32, FLD_NoteOne, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(33, FLD_NoteTwo, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(34, FLD_NoteThree, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(35, FLD_ContentOne, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(36, FLD_ContentTwo, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(37, FLD_ContentThree, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(38, FLD_ActRiskLevelDesc, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(39, FLD_ActPriorityRankingNumber, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(40, FLD_ActEarnedValueMethodCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(41, FLD_ActSchedLevelNumeric, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(42, FLD_ActMileStoneWeightNumeric, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(43, FLD_ActControlAccID, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(44, FLD_ActSchedLevel, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(45, FLD_ActWorkPackageID, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(46, FLD_ActPlanningLevelCode, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(47, FLD_ActBestCaseDuration, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(48, FLD_ActBestCaseEarlyStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(49, FLD_ActBestCaseEarlyFinishDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(50, FLD_ActBestCaseLateStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(51, FLD_ActBestCaseLateFinishDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(52, FLD_ActMostLikelyDuration, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(53, FLD_ActMostLikelyEarlyStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(54, FLD_ActMostLikelyEarlyFinishDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(55, FLD_ActMostLikelyLateStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(56, FLD_ActMostLikelyLateFinishDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(57, FLD_ActWorstCaseDuration, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(58, FLD_ActWorstCaseEarlyStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(59, FLD_ActWorstCaseEarlyFinishDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(60, FLD_ActWorstCaseLateStartDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(61, FLD_ActWorstCaseLateFinishDate, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(62, FLD_ActNoteOne, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(63, FLD_ActNoteTwo, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(64, FLD_ActNoteThree, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(65, FLD_ActNoteFour, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(66, FLD_ActNoteFive, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(67, FLD_ActContentOne, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(68, FLD_ActContentTwo, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(69, FLD_ActContentThree, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(70, FLD_ActContentFour, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null), new FieldDef(71, FLD_ActContentFive, "GroupCalc", 4010, FieldAccess.None, true, false, null, null) .setDefaultValue("-99", null) };

  /**
   * The search configuration is empty: no indices, no stored fields and a null display field. The
   * getters at the end of the class return these values as they are.
   */
  private static String[] searchIndices = new String[0];

  private static String searchDisplayField = null;

  private static String[] searchStoredFields = new String[0];

  /**
   * Computed from fieldDefs, so it must stay below that declaration. Static initializers run in
   * textual order, so a map built earlier would be handed a null array.
   */
  private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);

  /**
   * Keyed by each field's integration name and built from the same fieldDefs array. It sits above
   * the singleton, whose constructor reads it.
   */
  private static final Map<String, Integer> fieldIndexByAlias = getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Declared after every static the constructor reads (keyFieldIds, optionalFieldIds, fieldDefs,
   * both index maps and joinedObjectDefs). Its constructor runs during class initialization, so
   * moving this line higher would hand null values to the superclass.
   */
  public static final UNCEFACTTemplateDef UNCEFACTTEMPLATE_DEF = new UNCEFACTTemplateDef();

  /**
   * Returns the same instance on every call. No lazy creation or locking is involved, because
   * class initialization has already built it.
   */
  public static UNCEFACTTemplateDef getInstance()
  {
    // The constant is final and initialized before any caller can reach this method, so the value
    // returned is never null.
    return UNCEFACTTEMPLATE_DEF;
  }

  /**
   * Private so that no second definition can be made. All state comes from the static fields
   * above.
   */
  private UNCEFACTTemplateDef()
  {
    // The first three literals equal the BO, server and integration name constants, followed by
    // the table and database literals. The ID arrays, field definitions, index maps, joined
    // objects and reference names come from the statics above, and the string argument is the row
    // condition that limits viewprop to rows whose view_type is 'VP_UNCEFACT'.
    super("UNCEFACTTemplate", "UNCEFACTTemplate", "", "viewprop", "PMDB", true, false, keyFieldIds, optionalFieldIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, referenceNames, "viewprop.view_type='VP_UNCEFACT'", false, parentBoField, parentBoName);
  }

  /**
   * Returns a fixed label naming the object type. It does not vary with any field value.
   */
  public String toString() { return "BusinessObjectDef[UNCEFACTTemplate]"; }

  /**
   * Always returns true, whatever state the instance holds.
   */
  public boolean canCreate()
  {
    return true;
  }

  /**
   * Returns the shared empty array itself, so every caller receives the same instance.
   */
  public String[] getSearchIndices() {
    return searchIndices;
  }

  /**
   * Returns null, because no display field is configured for search.
   */
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  /**
   * Returns the shared empty array, because no stored search fields are configured.
   */
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }
}
