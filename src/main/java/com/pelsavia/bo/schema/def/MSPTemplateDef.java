/*
 * Describes the MSPTemplate business object as a fixed schema: name constants, integer field ids,
 * field-name strings and one FieldDef per id, all handed once to the StaticBusinessObjectDef
 * constructor through the single MSPTEMPLATE_DEF instance. Fields 0 to 3 carry column expressions
 * on viewprop (view_id, view_name, view_data, view_type), and the constructor also receives the
 * filter viewprop.view_type='VP_MSP', the same literal that MSPTemplateType gets as its default.
 * Field 4, GroupCalc, gives the string ViewData where the columns give an expression, and all 674
 * fields from 5 to 678 give GroupCalc there. Static initialization runs in textual order, and that
 * order is load-bearing: the static block assigns the blank-final names, fieldDefs25 is built from
 * them, the two lookup maps are built from fieldDefs25, and only then is the singleton
 * constructed.
 */
package com.pelsavia.bo.schema.def;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import java.util.Map;
import com.pelsavia.bo.support.FieldAccess;

/**
 * Every declared member is static, and the only constructor is private, so callers reach the
 * definition through MSPTEMPLATE_DEF or getInstance. The overridden methods at the end return
 * fixed values held in static fields and never look at per-instance state.
 */
public class MSPTemplateDef extends StaticBusinessObjectDef
{
    //
    // Names of the business object
    //
    public static final String
    MSPTEMPLATE_BO_NAME = "MSPTemplate",    
    MSPTEMPLATE_SERVER_BO_NAME = "MSPTemplate",
    MSPTEMPLATE_INTEGRATION_BO_NAME = "";
    /**
     * Passed as the fourth constructor argument. The same table name also appears as a literal
     * prefix inside the column expressions of fields 0 to 3 and inside the filter string given to
     * the superclass. Changing this constant alone therefore leaves those literals pointing at
     * viewprop; all of them have to be edited together to stay consistent.
     */
    private static final String defaultBoName = "viewprop";

    /**
     * Handed to the superclass as the fifth constructor argument; nothing else in this class reads
     * it.
     */
    private static final String databaseName = "PMDB";
    /**
     * Goes to the superclass as the last constructor argument, after boNameSuffix. Only the
     * constructor reads this constant, and its value is null.
     */
    private static final String defaultIntegrationBoName = null;
    
    /**
     * Passed as the second-to-last constructor argument. It is null, and nothing else in this
     * class reads it.
     */
    private static final String boNameSuffix = null;

  /**
   * Id 0 is the only entry in fieldIdList, and its FieldDef maps to viewprop.view_id with type
   * code 4006, a code no other field uses. Every ID_ constant is a compile-time constant, so javac
   * copies its value into each class that reads it. Changing a number here does not reach
   * already-compiled callers until they are recompiled too.
   */
  public static final int ID_MSPTemplateId = 0;

    //
    // Names of the elements of this class
    //
    public static final String
    FLD_MSPTemplateId = "MSPTemplateId",
    FLD_MSPTemplateName = "MSPTemplateName",
    FLD_ViewData = "ViewData",
    FLD_MSPTemplateType = "MSPTemplateType",
    FLD_GroupCalc = "GroupCalc",
    FLD_ImportMspId = "ImportMspId",
    FLD_ImportMspIdTo = "ImportMspIdTo",
    FLD_ExportActivityId = "ExportActivityId",
    FLD_ExportActivityIdTo = "ExportActivityIdTo",
    FLD_AllNoteBookTopics = "AllNoteBookTopics",
    FLD_WbsSummarizationLevel = "WbsSummarizationLevel",
    FLD_WbsCodeSeparator = "WbsCodeSeparator",
    FLD_ExchangeSumTaksAsWbs = "ExchangeSumTaksAsWbs",
    FLD_MaxCodeTypeLength = "MaxCodeTypeLength",
    FLD_TaskFieldToActivityId = "TaskFieldToActivityId",
    FLD_SummaryTaskFieldToWbsCode = "SummaryTaskFieldToWbsCode",
    FLD_ResourceFieldToResourceId = "ResourceFieldToResourceId",
    FLD_MatchingResourceImportAction = "MatchingResourceImportAction",
    FLD_ImportNewResources = "ImportNewResources",
    FLD_BaselineForPlannedData = "BaselineForPlannedData",
    FLD_ImportFixedCostAsExpense = "ImportFixedCostAsExpense",
    FLD_ImportMilestoneAssignmentsAsExpenses = "ImportMilestoneAssignmentsAsExpenses",
    FLD_ParentResourceId = "ParentResourceId",
    FLD_CurrencyId = "CurrencyId",
    FLD_SummaryTaskToWbsSummary = "SummaryTaskToWbsSummary",
    FLD_ScheduleAfterImport = "ScheduleAfterImport",
    FLD_SummarizeAfterImport = "SummarizeAfterImport",
    FLD_NoteMapProject = "NoteMapProject",
    FLD_NoteMapWbs = "NoteMapWbs",
    FLD_NoteMapActivity = "NoteMapActivity",
    FLD_UdfMapAssignmentNotes = "UdfMapAssignmentNotes",
    FLD_UdfMapTaskId = "UdfMapTaskId",
    FLD_UdfMapProjectTitle = "UdfMapProjectTitle",
    FLD_UdfMapProjectSubject = "UdfMapProjectSubject",
    FLD_UdfMapProjectAuthor = "UdfMapProjectAuthor",
    FLD_UdfMapProjectManager = "UdfMapProjectManager",
    FLD_UdfMapProjectCompany = "UdfMapProjectCompany",
    FLD_UdfMapProjectCategory = "UdfMapProjectCategory",
    FLD_UdfMapProjectKeywords = "UdfMapProjectKeywords",
    FLD_UdfMapResourceText1 = "UdfMapResourceText1",
    FLD_UdfMapResourceText2 = "UdfMapResourceText2",
    FLD_UdfMapResourceText3 = "UdfMapResourceText3",
    FLD_UdfMapResourceText4 = "UdfMapResourceText4",
    FLD_UdfMapResourceText5 = "UdfMapResourceText5",
    FLD_UdfMapResourceText6 = "UdfMapResourceText6",
    FLD_UdfMapResourceText7 = "UdfMapResourceText7",
    FLD_UdfMapResourceText8 = "UdfMapResourceText8",
    FLD_UdfMapResourceText9 = "UdfMapResourceText9",
    FLD_UdfMapResourceText10 = "UdfMapResourceText10",
    FLD_UdfMapResourceText11 = "UdfMapResourceText11",
    FLD_UdfMapResourceText12 = "UdfMapResourceText12",
    FLD_UdfMapResourceText13 = "UdfMapResourceText13",
    FLD_UdfMapResourceText14 = "UdfMapResourceText14",
    FLD_UdfMapResourceText15 = "UdfMapResourceText15",
    FLD_UdfMapResourceText16 = "UdfMapResourceText16",
    FLD_UdfMapResourceText17 = "UdfMapResourceText17",
    FLD_UdfMapResourceText18 = "UdfMapResourceText18",
    FLD_UdfMapResourceText19 = "UdfMapResourceText19",
    FLD_UdfMapResourceText20 = "UdfMapResourceText20",
    FLD_UdfMapResourceText21 = "UdfMapResourceText21",
    FLD_UdfMapResourceText22 = "UdfMapResourceText22",
    FLD_UdfMapResourceText23 = "UdfMapResourceText23",
    FLD_UdfMapResourceText24 = "UdfMapResourceText24",
    FLD_UdfMapResourceText25 = "UdfMapResourceText25",
    FLD_UdfMapResourceText26 = "UdfMapResourceText26",
    FLD_UdfMapResourceText27 = "UdfMapResourceText27",
    FLD_UdfMapResourceText28 = "UdfMapResourceText28",
    FLD_UdfMapResourceText29 = "UdfMapResourceText29",
    FLD_UdfMapResourceText30 = "UdfMapResourceText30",
    FLD_UdfMapResourceNumber1 = "UdfMapResourceNumber1",
    FLD_UdfMapResourceNumber2 = "UdfMapResourceNumber2",
    FLD_UdfMapResourceNumber3 = "UdfMapResourceNumber3",
    FLD_UdfMapResourceNumber4 = "UdfMapResourceNumber4",
    FLD_UdfMapResourceNumber5 = "UdfMapResourceNumber5",
    FLD_UdfMapResourceNumber6 = "UdfMapResourceNumber6",
    FLD_UdfMapResourceNumber7 = "UdfMapResourceNumber7",
    FLD_UdfMapResourceNumber8 = "UdfMapResourceNumber8",
    FLD_UdfMapResourceNumber9 = "UdfMapResourceNumber9",
    FLD_UdfMapResourceNumber10 = "UdfMapResourceNumber10",
    FLD_UdfMapResourceNumber11 = "UdfMapResourceNumber11",
    FLD_UdfMapResourceNumber12 = "UdfMapResourceNumber12",
    FLD_UdfMapResourceNumber13 = "UdfMapResourceNumber13",
    FLD_UdfMapResourceNumber14 = "UdfMapResourceNumber14",
    FLD_UdfMapResourceNumber15 = "UdfMapResourceNumber15",
    FLD_UdfMapResourceNumber16 = "UdfMapResourceNumber16",
    FLD_UdfMapResourceNumber17 = "UdfMapResourceNumber17",
    FLD_UdfMapResourceNumber18 = "UdfMapResourceNumber18";

  /**
   * Numbering rule for the whole class: each ID_ value equals the first argument of its FieldDef
   * and that entry's position in fieldDefs25. For example, ID_MSPTemplateName is 1, and new
   * FieldDef(1, FLD_MSPTemplateName, ...) is the second element of the array. Ids 0 to 3 are the
   * only fields whose third argument is an expression starting with =viewprop.
   */
  public static final int ID_MSPTemplateName = 1;

  /**
   * FieldDef 2 maps to viewprop.view_data with type code 4018, which no other field uses. Its name
   * string, ViewData, is exactly what field 4 gives as its own third argument. That is the only
   * place in the array where a non-column field names a column-backed field.
   */
  public static final int ID_ViewData = 2;

  /**
   * FieldDef 3 maps to viewprop.view_type and defaults to VP_MSP. The filter string passed in the
   * constructor compares viewprop.view_type with that same literal, so an object that keeps its
   * default type carries the value the filter tests for.
   */
  public static final int ID_MSPTemplateType = 3;

  /**
   * GroupCalc is the only field with FieldAccess.ServerOnly, and the only one whose two booleans
   * are both false. Columns 0 to 3 pass false then true; fields 5 to 678 pass true then false. Its
   * third argument names field 2 (ViewData), and every later field names GroupCalc in the same
   * position.
   */
  public static final int ID_GroupCalc = 4;

  /**
   * This is the first of the settings fields. From here to 678, each FieldDef gives GroupCalc as
   * its third argument and sets a default through setDefaultValue with a null second argument.
   * ImportMspId defaults to Y.
   */
  public static final int ID_ImportMspId = 5;

  /**
   * Defaults to task_code. Like its neighbours, it is declared with type code 4010 and
   * FieldAccess.None.
   */
  public static final int ID_ImportMspIdTo = 6;

  /**
   * Defaults to N. The next field, ExportActivityIdTo at id 8, defaults to the digit string
   * 188743731 and still uses type code 4010, not 4007.
   */
  public static final int ID_ExportActivityId = 7;

  /**
   * Uses the same GroupCalc source and the same true/false flag pair as the other settings; its
   * default is the digit string held in its FieldDef.
   */
  public static final int ID_ExportActivityIdTo = 8;

  /**
   * Defaults to N. In the settings block, the Y/N defaults are stored as one-letter strings under
   * type code 4010.
   */
  public static final int ID_AllNoteBookTopics = 9;

  /**
   * This is the first field with type code 4007, and it defaults to 2. Six fields use 4007 — ids
   * 10, 13, 17, 19, 22 and 23 — and each of them has a numeric-string default (2, 20, 0, 0, -99,
   * 1).
   */
  public static final int ID_WbsSummarizationLevel = 10;

  /**
   * Defaults to a single full stop, set through setDefaultValue like every other setting.
   */
  public static final int ID_WbsCodeSeparator = 11;

  /**
   * The name keeps the spelling ExchangeSumTaksAsWbs in the constant, the string and the FieldDef.
   * Any renaming has to change all three together, or lookups by the old string stop matching. The
   * default is Y.
   */
  public static final int ID_ExchangeSumTaksAsWbs = 12;

  /**
   * Uses type code 4007 and defaults to 20.
   */
  public static final int ID_MaxCodeTypeLength = 13;

  /**
   * Defaults to the string ID. The next field, SummaryTaskFieldToWbsCode at id 15, defaults to
   * OutlineNumber.
   */
  public static final int ID_TaskFieldToActivityId = 14;

  public static final int ID_SummaryTaskFieldToWbsCode = 15;

  /**
   * Defaults to N, stored as a 4010 string like the other one-letter defaults.
   */
  public static final int ID_ResourceFieldToResourceId = 16;

  /**
   * Uses type code 4007 and defaults to 0.
   */
  public static final int ID_MatchingResourceImportAction = 17;

  /**
   * Defaults to Y.
   */
  public static final int ID_ImportNewResources = 18;

  /**
   * Uses type code 4007 and defaults to 0, the same default as MatchingResourceImportAction.
   */
  public static final int ID_BaselineForPlannedData = 19;

  /**
   * Defaults to Y. The next field, ImportMilestoneAssignmentsAsExpenses at id 21, has the same
   * default.
   */
  public static final int ID_ImportFixedCostAsExpense = 20;

  public static final int ID_ImportMilestoneAssignmentsAsExpenses = 21;

  /**
   * Uses type code 4007 and defaults to -99.
   */
  public static final int ID_ParentResourceId = 22;

  /**
   * Uses type code 4007 and defaults to 1. This is the last 4007 field; every setting after it
   * uses 4010.
   */
  public static final int ID_CurrencyId = 23;

  /**
   * Defaults to N. ScheduleAfterImport at id 25 also defaults to N, and SummarizeAfterImport at id
   * 26 defaults to Y.
   */
  public static final int ID_SummaryTaskToWbsSummary = 24;

  public static final int ID_ScheduleAfterImport = 25;

  public static final int ID_SummarizeAfterImport = 26;

  /**
   * NoteMapProject, NoteMapWbs and NoteMapActivity (ids 27 to 29) each default to -99. Unlike
   * ParentResourceId, which has the same default, they use type code 4010.
   */
  public static final int ID_NoteMapProject = 27;

  public static final int ID_NoteMapWbs = 28;

  public static final int ID_NoteMapActivity = 29;

  /**
   * From id 30 through id 678, every FieldDef defaults to the string <None>. That is 649 entries
   * sharing the same type code, access and flag pair, and differing only in id and name.
   */
  public static final int ID_UdfMapAssignmentNotes = 30;

  /**
   * Id 31 is the only task-level mapping that sits outside the numbered task blocks, which start
   * at 349.
   */
  public static final int ID_UdfMapTaskId = 31;

  /**
   * Ids 32 to 38 cover the seven project mappings, in order: Title, Subject, Author, Manager,
   * Company, Category, Keywords.
   */
  public static final int ID_UdfMapProjectTitle = 32;

  public static final int ID_UdfMapProjectSubject = 33;

  public static final int ID_UdfMapProjectAuthor = 34;

  public static final int ID_UdfMapProjectManager = 35;

  public static final int ID_UdfMapProjectCompany = 36;

  public static final int ID_UdfMapProjectCategory = 37;

  public static final int ID_UdfMapProjectKeywords = 38;

  /**
   * Resource text mappings 1 to 30 take ids 39 to 68. Within any numbered block, id = first id of
   * the block + (n − 1). For example, UdfMapResourceText17 is 39 + 16 = 55.
   */
  public static final int ID_UdfMapResourceText1 = 39;

  public static final int ID_UdfMapResourceText2 = 40;

  public static final int ID_UdfMapResourceText3 = 41;

  public static final int ID_UdfMapResourceText4 = 42;

  public static final int ID_UdfMapResourceText5 = 43;

  public static final int ID_UdfMapResourceText6 = 44;

  public static final int ID_UdfMapResourceText7 = 45;

  public static final int ID_UdfMapResourceText8 = 46;

  public static final int ID_UdfMapResourceText9 = 47;

  public static final int ID_UdfMapResourceText10 = 48;

  public static final int ID_UdfMapResourceText11 = 49;

  public static final int ID_UdfMapResourceText12 = 50;

  public static final int ID_UdfMapResourceText13 = 51;

  public static final int ID_UdfMapResourceText14 = 52;

  public static final int ID_UdfMapResourceText15 = 53;

  public static final int ID_UdfMapResourceText16 = 54;

  public static final int ID_UdfMapResourceText17 = 55;

  public static final int ID_UdfMapResourceText18 = 56;

  public static final int ID_UdfMapResourceText19 = 57;

  public static final int ID_UdfMapResourceText20 = 58;

  public static final int ID_UdfMapResourceText21 = 59;

  public static final int ID_UdfMapResourceText22 = 60;

  public static final int ID_UdfMapResourceText23 = 61;

  public static final int ID_UdfMapResourceText24 = 62;

  public static final int ID_UdfMapResourceText25 = 63;

  public static final int ID_UdfMapResourceText26 = 64;

  public static final int ID_UdfMapResourceText27 = 65;

  public static final int ID_UdfMapResourceText28 = 66;

  public static final int ID_UdfMapResourceText29 = 67;

  public static final int ID_UdfMapResourceText30 = 68;

  /**
   * Resource number mappings 1 to 20 take ids 69 to 88. Numbers 1 to 18 get their name strings
   * from the initialized list near the top of the class. Numbers 19 and 20 are blank finals filled
   * in the static block.
   */
  public static final int ID_UdfMapResourceNumber1 = 69;

  public static final int ID_UdfMapResourceNumber2 = 70;

  public static final int ID_UdfMapResourceNumber3 = 71;

  public static final int ID_UdfMapResourceNumber4 = 72;

  public static final int ID_UdfMapResourceNumber5 = 73;

  public static final int ID_UdfMapResourceNumber6 = 74;

  public static final int ID_UdfMapResourceNumber7 = 75;

  public static final int ID_UdfMapResourceNumber8 = 76;

  public static final int ID_UdfMapResourceNumber9 = 77;

  public static final int ID_UdfMapResourceNumber10 = 78;

  public static final int ID_UdfMapResourceNumber11 = 79;

  public static final int ID_UdfMapResourceNumber12 = 80;

  public static final int ID_UdfMapResourceNumber13 = 81;

  public static final int ID_UdfMapResourceNumber14 = 82;

  public static final int ID_UdfMapResourceNumber15 = 83;

  public static final int ID_UdfMapResourceNumber16 = 84;

  public static final int ID_UdfMapResourceNumber17 = 85;

  /**
   * Id 86 closes the group of FLD_ constants that are initialized with literals. Those literal
   * constants are compile-time constants and get inlined by javac. The blank finals declared from
   * here on are not, so they cannot serve as switch case labels, and callers read them only after
   * this class has been initialized.
   */
  public static final int ID_UdfMapResourceNumber18 = 86;

  /**
   * 69 + 18 = 87. The name for this id is declared on the next line with no value.
   */
  public static final int ID_UdfMapResourceNumber19 = 87;
  /**
   * This is the first blank final field name. Java requires it to be assigned exactly once in a
   * static initializer; the static block below does that, and the class fails to compile if the
   * assignment is missing or repeated.
   */
  public static final String FLD_UdfMapResourceNumber19;

  public static final int ID_UdfMapResourceNumber20 = 88;
  /**
   * Second and last resource number id, 88. After it come the flag ids, starting at 89.
   */
  public static final String FLD_UdfMapResourceNumber20;

  /**
   * Resource flag mappings 1 to 20 take ids 89 to 108. For example, Flag7 is 89 + 6 = 95.
   */
  public static final int ID_UdfMapResourceFlag1 = 89;
  public static final String FLD_UdfMapResourceFlag1;

  public static final int ID_UdfMapResourceFlag2 = 90;
  public static final String FLD_UdfMapResourceFlag2;

  public static final int ID_UdfMapResourceFlag3 = 91;
  public static final String FLD_UdfMapResourceFlag3;

  public static final int ID_UdfMapResourceFlag4 = 92;
  public static final String FLD_UdfMapResourceFlag4;

  public static final int ID_UdfMapResourceFlag5 = 93;
  public static final String FLD_UdfMapResourceFlag5;

  public static final int ID_UdfMapResourceFlag6 = 94;
  public static final String FLD_UdfMapResourceFlag6;

  public static final int ID_UdfMapResourceFlag7 = 95;
  public static final String FLD_UdfMapResourceFlag7;

  public static final int ID_UdfMapResourceFlag8 = 96;
  public static final String FLD_UdfMapResourceFlag8;

  public static final int ID_UdfMapResourceFlag9 = 97;
  public static final String FLD_UdfMapResourceFlag9;

  public static final int ID_UdfMapResourceFlag10 = 98;
  public static final String FLD_UdfMapResourceFlag10;

  public static final int ID_UdfMapResourceFlag11 = 99;
  public static final String FLD_UdfMapResourceFlag11;

  public static final int ID_UdfMapResourceFlag12 = 100;
  public static final String FLD_UdfMapResourceFlag12;

  public static final int ID_UdfMapResourceFlag13 = 101;
  public static final String FLD_UdfMapResourceFlag13;

  public static final int ID_UdfMapResourceFlag14 = 102;
  public static final String FLD_UdfMapResourceFlag14;

  public static final int ID_UdfMapResourceFlag15 = 103;
  public static final String FLD_UdfMapResourceFlag15;

  public static final int ID_UdfMapResourceFlag16 = 104;
  public static final String FLD_UdfMapResourceFlag16;

  public static final int ID_UdfMapResourceFlag17 = 105;
  public static final String FLD_UdfMapResourceFlag17;

  public static final int ID_UdfMapResourceFlag18 = 106;
  public static final String FLD_UdfMapResourceFlag18;

  public static final int ID_UdfMapResourceFlag19 = 107;
  public static final String FLD_UdfMapResourceFlag19;

  public static final int ID_UdfMapResourceFlag20 = 108;
  public static final String FLD_UdfMapResourceFlag20;

  /**
   * Resource start mappings 1 to 10 take ids 109 to 118. From this group on, the date-like blocks
   * (Start, Finish, Cost, Date, Duration) each hold 10 entries, where text holds 30 and number and
   * flag hold 20.
   */
  public static final int ID_UdfMapResourceStart1 = 109;
  public static final String FLD_UdfMapResourceStart1;

  public static final int ID_UdfMapResourceStart2 = 110;
  public static final String FLD_UdfMapResourceStart2;

  public static final int ID_UdfMapResourceStart3 = 111;
  public static final String FLD_UdfMapResourceStart3;

  public static final int ID_UdfMapResourceStart4 = 112;
  public static final String FLD_UdfMapResourceStart4;

  public static final int ID_UdfMapResourceStart5 = 113;
  public static final String FLD_UdfMapResourceStart5;

  public static final int ID_UdfMapResourceStart6 = 114;
  public static final String FLD_UdfMapResourceStart6;

  public static final int ID_UdfMapResourceStart7 = 115;
  public static final String FLD_UdfMapResourceStart7;

  public static final int ID_UdfMapResourceStart8 = 116;
  public static final String FLD_UdfMapResourceStart8;

  public static final int ID_UdfMapResourceStart9 = 117;
  public static final String FLD_UdfMapResourceStart9;

  public static final int ID_UdfMapResourceStart10 = 118;
  public static final String FLD_UdfMapResourceStart10;

  /**
   * Resource finish mappings 1 to 10 take ids 119 to 128.
   */
  public static final int ID_UdfMapResourceFinish1 = 119;
  public static final String FLD_UdfMapResourceFinish1;

  public static final int ID_UdfMapResourceFinish2 = 120;
  public static final String FLD_UdfMapResourceFinish2;

  public static final int ID_UdfMapResourceFinish3 = 121;
  public static final String FLD_UdfMapResourceFinish3;

  public static final int ID_UdfMapResourceFinish4 = 122;
  public static final String FLD_UdfMapResourceFinish4;

  public static final int ID_UdfMapResourceFinish5 = 123;
  public static final String FLD_UdfMapResourceFinish5;

  public static final int ID_UdfMapResourceFinish6 = 124;
  public static final String FLD_UdfMapResourceFinish6;

  public static final int ID_UdfMapResourceFinish7 = 125;
  public static final String FLD_UdfMapResourceFinish7;

  public static final int ID_UdfMapResourceFinish8 = 126;
  public static final String FLD_UdfMapResourceFinish8;

  public static final int ID_UdfMapResourceFinish9 = 127;
  public static final String FLD_UdfMapResourceFinish9;

  public static final int ID_UdfMapResourceFinish10 = 128;
  public static final String FLD_UdfMapResourceFinish10;

  /**
   * Resource cost mappings 1 to 10 take ids 129 to 138.
   */
  public static final int ID_UdfMapResourceCost1 = 129;
  public static final String FLD_UdfMapResourceCost1;

  public static final int ID_UdfMapResourceCost2 = 130;
  public static final String FLD_UdfMapResourceCost2;

  public static final int ID_UdfMapResourceCost3 = 131;
  public static final String FLD_UdfMapResourceCost3;

  public static final int ID_UdfMapResourceCost4 = 132;
  public static final String FLD_UdfMapResourceCost4;

  public static final int ID_UdfMapResourceCost5 = 133;
  public static final String FLD_UdfMapResourceCost5;

  public static final int ID_UdfMapResourceCost6 = 134;
  public static final String FLD_UdfMapResourceCost6;

  public static final int ID_UdfMapResourceCost7 = 135;
  public static final String FLD_UdfMapResourceCost7;

  public static final int ID_UdfMapResourceCost8 = 136;
  public static final String FLD_UdfMapResourceCost8;

  public static final int ID_UdfMapResourceCost9 = 137;
  public static final String FLD_UdfMapResourceCost9;

  public static final int ID_UdfMapResourceCost10 = 138;
  public static final String FLD_UdfMapResourceCost10;

  /**
   * Resource date mappings 1 to 10 take ids 139 to 148.
   */
  public static final int ID_UdfMapResourceDate1 = 139;
  public static final String FLD_UdfMapResourceDate1;

  public static final int ID_UdfMapResourceDate2 = 140;
  public static final String FLD_UdfMapResourceDate2;

  public static final int ID_UdfMapResourceDate3 = 141;
  public static final String FLD_UdfMapResourceDate3;

  public static final int ID_UdfMapResourceDate4 = 142;
  public static final String FLD_UdfMapResourceDate4;

  public static final int ID_UdfMapResourceDate5 = 143;
  public static final String FLD_UdfMapResourceDate5;

  public static final int ID_UdfMapResourceDate6 = 144;
  public static final String FLD_UdfMapResourceDate6;

  public static final int ID_UdfMapResourceDate7 = 145;
  public static final String FLD_UdfMapResourceDate7;

  public static final int ID_UdfMapResourceDate8 = 146;
  public static final String FLD_UdfMapResourceDate8;

  public static final int ID_UdfMapResourceDate9 = 147;
  public static final String FLD_UdfMapResourceDate9;

  public static final int ID_UdfMapResourceDate10 = 148;
  public static final String FLD_UdfMapResourceDate10;

  /**
   * Resource duration mappings 1 to 10 take ids 149 to 158.
   */
  public static final int ID_UdfMapResourceDuration1 = 149;
  public static final String FLD_UdfMapResourceDuration1;

  public static final int ID_UdfMapResourceDuration2 = 150;
  public static final String FLD_UdfMapResourceDuration2;

  public static final int ID_UdfMapResourceDuration3 = 151;
  public static final String FLD_UdfMapResourceDuration3;

  public static final int ID_UdfMapResourceDuration4 = 152;
  public static final String FLD_UdfMapResourceDuration4;

  public static final int ID_UdfMapResourceDuration5 = 153;
  public static final String FLD_UdfMapResourceDuration5;

  public static final int ID_UdfMapResourceDuration6 = 154;
  public static final String FLD_UdfMapResourceDuration6;

  public static final int ID_UdfMapResourceDuration7 = 155;
  public static final String FLD_UdfMapResourceDuration7;

  public static final int ID_UdfMapResourceDuration8 = 156;
  public static final String FLD_UdfMapResourceDuration8;

  public static final int ID_UdfMapResourceDuration9 = 157;
  public static final String FLD_UdfMapResourceDuration9;

  public static final int ID_UdfMapResourceDuration10 = 158;
  public static final String FLD_UdfMapResourceDuration10;

  /**
   * Resource baseline cost mappings 1 to 10 take ids 159 to 168. The resource section has baseline
   * Cost and Work blocks only. The WBS, task and assignment sections also have baseline Start,
   * Finish and Duration (the assignment section has Start and Finish but no baseline Duration).
   */
  public static final int ID_UdfMapResourceBaseline1Cost = 159;
  public static final String FLD_UdfMapResourceBaseline1Cost;

  public static final int ID_UdfMapResourceBaseline2Cost = 160;
  public static final String FLD_UdfMapResourceBaseline2Cost;

  public static final int ID_UdfMapResourceBaseline3Cost = 161;
  public static final String FLD_UdfMapResourceBaseline3Cost;

  public static final int ID_UdfMapResourceBaseline4Cost = 162;
  public static final String FLD_UdfMapResourceBaseline4Cost;

  public static final int ID_UdfMapResourceBaseline5Cost = 163;
  public static final String FLD_UdfMapResourceBaseline5Cost;

  public static final int ID_UdfMapResourceBaseline6Cost = 164;
  public static final String FLD_UdfMapResourceBaseline6Cost;

  public static final int ID_UdfMapResourceBaseline7Cost = 165;
  public static final String FLD_UdfMapResourceBaseline7Cost;

  public static final int ID_UdfMapResourceBaseline8Cost = 166;
  public static final String FLD_UdfMapResourceBaseline8Cost;

  public static final int ID_UdfMapResourceBaseline9Cost = 167;
  public static final String FLD_UdfMapResourceBaseline9Cost;

  public static final int ID_UdfMapResourceBaseline10Cost = 168;
  public static final String FLD_UdfMapResourceBaseline10Cost;

  /**
   * Resource baseline work mappings 1 to 10 take ids 169 to 178. Only 1 to 9 get an ID_ constant
   * here; Baseline10Work is the FieldDef at position 178.
   */
  public static final int ID_UdfMapResourceBaseline1Work = 169;
  public static final String FLD_UdfMapResourceBaseline1Work;

  public static final int ID_UdfMapResourceBaseline2Work = 170;
  public static final String FLD_UdfMapResourceBaseline2Work;

  public static final int ID_UdfMapResourceBaseline3Work = 171;
  public static final String FLD_UdfMapResourceBaseline3Work;

  public static final int ID_UdfMapResourceBaseline4Work = 172;
  public static final String FLD_UdfMapResourceBaseline4Work;

  public static final int ID_UdfMapResourceBaseline5Work = 173;
  public static final String FLD_UdfMapResourceBaseline5Work;

  public static final int ID_UdfMapResourceBaseline6Work = 174;
  public static final String FLD_UdfMapResourceBaseline6Work;

  public static final int ID_UdfMapResourceBaseline7Work = 175;
  public static final String FLD_UdfMapResourceBaseline7Work;

  public static final int ID_UdfMapResourceBaseline8Work = 176;
  public static final String FLD_UdfMapResourceBaseline8Work;

  /**
   * Id 177 is the last ID_ constant before 523. Positions 178 to 522 have no ID_ name in this
   * class, and fieldDefs25 spells out their ids as the literal numbers 178 to 522.
   */
  public static final int ID_UdfMapResourceBaseline9Work = 177;
  /**
   * The following declaration groups many blank finals under one modifier list. Each of them gets
   * exactly one assignment in the static block, in the same order as listed.
   */
  public static final String FLD_UdfMapResourceBaseline9Work;

  // Field names set in the static initializer.
  public static final String
      FLD_UdfMapResourceBaseline10Work, FLD_UdfMapWbsText1, FLD_UdfMapWbsText2, FLD_UdfMapWbsText3,
      FLD_UdfMapWbsText4, FLD_UdfMapWbsText5, FLD_UdfMapWbsText6, FLD_UdfMapWbsText7, FLD_UdfMapWbsText8,
      FLD_UdfMapWbsText9, FLD_UdfMapWbsText10, FLD_UdfMapWbsText11, FLD_UdfMapWbsText12, FLD_UdfMapWbsText13,
      FLD_UdfMapWbsText14, FLD_UdfMapWbsText15, FLD_UdfMapWbsText16, FLD_UdfMapWbsText17, FLD_UdfMapWbsText18,
      FLD_UdfMapWbsText19, FLD_UdfMapWbsText20, FLD_UdfMapWbsText21, FLD_UdfMapWbsText22, FLD_UdfMapWbsText23,
      FLD_UdfMapWbsText24, FLD_UdfMapWbsText25, FLD_UdfMapWbsText26, FLD_UdfMapWbsText27, FLD_UdfMapWbsText28,
      FLD_UdfMapWbsText29, FLD_UdfMapWbsText30, FLD_UdfMapWbsNumber1, FLD_UdfMapWbsNumber2,
      FLD_UdfMapWbsNumber3, FLD_UdfMapWbsNumber4, FLD_UdfMapWbsNumber5, FLD_UdfMapWbsNumber6,
      FLD_UdfMapWbsNumber7, FLD_UdfMapWbsNumber8, FLD_UdfMapWbsNumber9, FLD_UdfMapWbsNumber10,
      FLD_UdfMapWbsNumber11, FLD_UdfMapWbsNumber12, FLD_UdfMapWbsNumber13, FLD_UdfMapWbsNumber14,
      FLD_UdfMapWbsNumber15, FLD_UdfMapWbsNumber16, FLD_UdfMapWbsNumber17, FLD_UdfMapWbsNumber18,
      FLD_UdfMapWbsNumber19, FLD_UdfMapWbsNumber20, FLD_UdfMapWbsFlag1, FLD_UdfMapWbsFlag2,
      FLD_UdfMapWbsFlag3, FLD_UdfMapWbsFlag4, FLD_UdfMapWbsFlag5, FLD_UdfMapWbsFlag6, FLD_UdfMapWbsFlag7,
      FLD_UdfMapWbsFlag8, FLD_UdfMapWbsFlag9, FLD_UdfMapWbsFlag10, FLD_UdfMapWbsFlag11, FLD_UdfMapWbsFlag12,
      FLD_UdfMapWbsFlag13, FLD_UdfMapWbsFlag14, FLD_UdfMapWbsFlag15, FLD_UdfMapWbsFlag16, FLD_UdfMapWbsFlag17,
      FLD_UdfMapWbsFlag18, FLD_UdfMapWbsFlag19, FLD_UdfMapWbsFlag20, FLD_UdfMapWbsStart1, FLD_UdfMapWbsStart2,
      FLD_UdfMapWbsStart3, FLD_UdfMapWbsStart4, FLD_UdfMapWbsStart5, FLD_UdfMapWbsStart6, FLD_UdfMapWbsStart7,
      FLD_UdfMapWbsStart8, FLD_UdfMapWbsStart9, FLD_UdfMapWbsStart10, FLD_UdfMapWbsFinish1,
      FLD_UdfMapWbsFinish2, FLD_UdfMapWbsFinish3, FLD_UdfMapWbsFinish4, FLD_UdfMapWbsFinish5,
      FLD_UdfMapWbsFinish6, FLD_UdfMapWbsFinish7, FLD_UdfMapWbsFinish8, FLD_UdfMapWbsFinish9,
      FLD_UdfMapWbsFinish10, FLD_UdfMapWbsCost1, FLD_UdfMapWbsCost2, FLD_UdfMapWbsCost3, FLD_UdfMapWbsCost4,
      FLD_UdfMapWbsCost5, FLD_UdfMapWbsCost6, FLD_UdfMapWbsCost7, FLD_UdfMapWbsCost8, FLD_UdfMapWbsCost9,
      FLD_UdfMapWbsCost10, FLD_UdfMapWbsDate1, FLD_UdfMapWbsDate2, FLD_UdfMapWbsDate3, FLD_UdfMapWbsDate4,
      FLD_UdfMapWbsDate5, FLD_UdfMapWbsDate6, FLD_UdfMapWbsDate7, FLD_UdfMapWbsDate8, FLD_UdfMapWbsDate9,
      FLD_UdfMapWbsDate10, FLD_UdfMapWbsDuration1, FLD_UdfMapWbsDuration2, FLD_UdfMapWbsDuration3,
      FLD_UdfMapWbsDuration4, FLD_UdfMapWbsDuration5, FLD_UdfMapWbsDuration6, FLD_UdfMapWbsDuration7,
      FLD_UdfMapWbsDuration8, FLD_UdfMapWbsDuration9, FLD_UdfMapWbsDuration10, FLD_UdfMapWbsBaseline1Cost,
      FLD_UdfMapWbsBaseline2Cost, FLD_UdfMapWbsBaseline3Cost, FLD_UdfMapWbsBaseline4Cost,
      FLD_UdfMapWbsBaseline5Cost, FLD_UdfMapWbsBaseline6Cost, FLD_UdfMapWbsBaseline7Cost,
      FLD_UdfMapWbsBaseline8Cost, FLD_UdfMapWbsBaseline9Cost, FLD_UdfMapWbsBaseline10Cost,
      FLD_UdfMapWbsBaseline1Start, FLD_UdfMapWbsBaseline2Start, FLD_UdfMapWbsBaseline3Start,
      FLD_UdfMapWbsBaseline4Start, FLD_UdfMapWbsBaseline5Start, FLD_UdfMapWbsBaseline6Start,
      FLD_UdfMapWbsBaseline7Start, FLD_UdfMapWbsBaseline8Start, FLD_UdfMapWbsBaseline9Start,
      FLD_UdfMapWbsBaseline10Start, FLD_UdfMapWbsBaseline1Finish, FLD_UdfMapWbsBaseline2Finish,
      FLD_UdfMapWbsBaseline3Finish, FLD_UdfMapWbsBaseline4Finish, FLD_UdfMapWbsBaseline5Finish,
      FLD_UdfMapWbsBaseline6Finish, FLD_UdfMapWbsBaseline7Finish, FLD_UdfMapWbsBaseline8Finish,
      FLD_UdfMapWbsBaseline9Finish, FLD_UdfMapWbsBaseline10Finish, FLD_UdfMapWbsBaseline1Work,
      FLD_UdfMapWbsBaseline2Work, FLD_UdfMapWbsBaseline3Work, FLD_UdfMapWbsBaseline4Work,
      FLD_UdfMapWbsBaseline5Work, FLD_UdfMapWbsBaseline6Work, FLD_UdfMapWbsBaseline7Work,
      FLD_UdfMapWbsBaseline8Work, FLD_UdfMapWbsBaseline9Work, FLD_UdfMapWbsBaseline10Work,
      FLD_UdfMapWbsBaseline1Duration, FLD_UdfMapWbsBaseline2Duration, FLD_UdfMapWbsBaseline3Duration,
      FLD_UdfMapWbsBaseline4Duration, FLD_UdfMapWbsBaseline5Duration, FLD_UdfMapWbsBaseline6Duration,
      FLD_UdfMapWbsBaseline7Duration, FLD_UdfMapWbsBaseline8Duration, FLD_UdfMapWbsBaseline9Duration,
      FLD_UdfMapWbsBaseline10Duration, FLD_UdfMapTaskText1, FLD_UdfMapTaskText2, FLD_UdfMapTaskText3,
      FLD_UdfMapTaskText4, FLD_UdfMapTaskText5, FLD_UdfMapTaskText6, FLD_UdfMapTaskText7, FLD_UdfMapTaskText8,
      FLD_UdfMapTaskText9, FLD_UdfMapTaskText10, FLD_UdfMapTaskText11, FLD_UdfMapTaskText12,
      FLD_UdfMapTaskText13, FLD_UdfMapTaskText14, FLD_UdfMapTaskText15, FLD_UdfMapTaskText16,
      FLD_UdfMapTaskText17, FLD_UdfMapTaskText18, FLD_UdfMapTaskText19, FLD_UdfMapTaskText20,
      FLD_UdfMapTaskText21, FLD_UdfMapTaskText22, FLD_UdfMapTaskText23, FLD_UdfMapTaskText24,
      FLD_UdfMapTaskText25, FLD_UdfMapTaskText26, FLD_UdfMapTaskText27, FLD_UdfMapTaskText28,
      FLD_UdfMapTaskText29, FLD_UdfMapTaskText30, FLD_UdfMapTaskNumber1, FLD_UdfMapTaskNumber2,
      FLD_UdfMapTaskNumber3, FLD_UdfMapTaskNumber4, FLD_UdfMapTaskNumber5, FLD_UdfMapTaskNumber6,
      FLD_UdfMapTaskNumber7, FLD_UdfMapTaskNumber8, FLD_UdfMapTaskNumber9, FLD_UdfMapTaskNumber10,
      FLD_UdfMapTaskNumber11, FLD_UdfMapTaskNumber12, FLD_UdfMapTaskNumber13, FLD_UdfMapTaskNumber14,
      FLD_UdfMapTaskNumber15, FLD_UdfMapTaskNumber16, FLD_UdfMapTaskNumber17, FLD_UdfMapTaskNumber18,
      FLD_UdfMapTaskNumber19, FLD_UdfMapTaskNumber20, FLD_UdfMapTaskFlag1, FLD_UdfMapTaskFlag2,
      FLD_UdfMapTaskFlag3, FLD_UdfMapTaskFlag4, FLD_UdfMapTaskFlag5, FLD_UdfMapTaskFlag6, FLD_UdfMapTaskFlag7,
      FLD_UdfMapTaskFlag8, FLD_UdfMapTaskFlag9, FLD_UdfMapTaskFlag10, FLD_UdfMapTaskFlag11,
      FLD_UdfMapTaskFlag12, FLD_UdfMapTaskFlag13, FLD_UdfMapTaskFlag14, FLD_UdfMapTaskFlag15,
      FLD_UdfMapTaskFlag16, FLD_UdfMapTaskFlag17, FLD_UdfMapTaskFlag18, FLD_UdfMapTaskFlag19,
      FLD_UdfMapTaskFlag20, FLD_UdfMapTaskStart1, FLD_UdfMapTaskStart2, FLD_UdfMapTaskStart3,
      FLD_UdfMapTaskStart4, FLD_UdfMapTaskStart5, FLD_UdfMapTaskStart6, FLD_UdfMapTaskStart7,
      FLD_UdfMapTaskStart8, FLD_UdfMapTaskStart9, FLD_UdfMapTaskStart10, FLD_UdfMapTaskFinish1,
      FLD_UdfMapTaskFinish2, FLD_UdfMapTaskFinish3, FLD_UdfMapTaskFinish4, FLD_UdfMapTaskFinish5,
      FLD_UdfMapTaskFinish6, FLD_UdfMapTaskFinish7, FLD_UdfMapTaskFinish8, FLD_UdfMapTaskFinish9,
      FLD_UdfMapTaskFinish10, FLD_UdfMapTaskCost1, FLD_UdfMapTaskCost2, FLD_UdfMapTaskCost3,
      FLD_UdfMapTaskCost4, FLD_UdfMapTaskCost5, FLD_UdfMapTaskCost6, FLD_UdfMapTaskCost7, FLD_UdfMapTaskCost8,
      FLD_UdfMapTaskCost9, FLD_UdfMapTaskCost10, FLD_UdfMapTaskDate1, FLD_UdfMapTaskDate2,
      FLD_UdfMapTaskDate3, FLD_UdfMapTaskDate4, FLD_UdfMapTaskDate5, FLD_UdfMapTaskDate6, FLD_UdfMapTaskDate7,
      FLD_UdfMapTaskDate8, FLD_UdfMapTaskDate9, FLD_UdfMapTaskDate10, FLD_UdfMapTaskDuration1,
      FLD_UdfMapTaskDuration2, FLD_UdfMapTaskDuration3, FLD_UdfMapTaskDuration4, FLD_UdfMapTaskDuration5,
      FLD_UdfMapTaskDuration6, FLD_UdfMapTaskDuration7, FLD_UdfMapTaskDuration8, FLD_UdfMapTaskDuration9,
      FLD_UdfMapTaskDuration10, FLD_UdfMapTaskBaseline1Cost, FLD_UdfMapTaskBaseline2Cost,
      FLD_UdfMapTaskBaseline3Cost, FLD_UdfMapTaskBaseline4Cost, FLD_UdfMapTaskBaseline5Cost,
      FLD_UdfMapTaskBaseline6Cost, FLD_UdfMapTaskBaseline7Cost, FLD_UdfMapTaskBaseline8Cost,
      FLD_UdfMapTaskBaseline9Cost, FLD_UdfMapTaskBaseline10Cost, FLD_UdfMapTaskBaseline1Start,
      FLD_UdfMapTaskBaseline2Start, FLD_UdfMapTaskBaseline3Start, FLD_UdfMapTaskBaseline4Start,
      FLD_UdfMapTaskBaseline5Start, FLD_UdfMapTaskBaseline6Start, FLD_UdfMapTaskBaseline7Start,
      FLD_UdfMapTaskBaseline8Start, FLD_UdfMapTaskBaseline9Start, FLD_UdfMapTaskBaseline10Start,
      FLD_UdfMapTaskBaseline1Finish, FLD_UdfMapTaskBaseline2Finish, FLD_UdfMapTaskBaseline3Finish,
      FLD_UdfMapTaskBaseline4Finish, FLD_UdfMapTaskBaseline5Finish, FLD_UdfMapTaskBaseline6Finish,
      FLD_UdfMapTaskBaseline7Finish, FLD_UdfMapTaskBaseline8Finish, FLD_UdfMapTaskBaseline9Finish,
      FLD_UdfMapTaskBaseline10Finish, FLD_UdfMapTaskBaseline1Work, FLD_UdfMapTaskBaseline2Work,
      FLD_UdfMapTaskBaseline3Work, FLD_UdfMapTaskBaseline4Work, FLD_UdfMapTaskBaseline5Work,
      FLD_UdfMapTaskBaseline6Work, FLD_UdfMapTaskBaseline7Work, FLD_UdfMapTaskBaseline8Work,
      FLD_UdfMapTaskBaseline9Work, FLD_UdfMapTaskBaseline10Work, FLD_UdfMapTaskBaseline1Duration,
      FLD_UdfMapTaskBaseline2Duration, FLD_UdfMapTaskBaseline3Duration, FLD_UdfMapTaskBaseline4Duration,
      FLD_UdfMapTaskBaseline5Duration, FLD_UdfMapTaskBaseline6Duration, FLD_UdfMapTaskBaseline7Duration,
      FLD_UdfMapTaskBaseline8Duration, FLD_UdfMapTaskBaseline9Duration, FLD_UdfMapTaskBaseline10Duration,
      FLD_UdfMapAssignmentText1, FLD_UdfMapAssignmentText2, FLD_UdfMapAssignmentText3;

    /**
     * Position 522 (Assignment text 4) is declared on its own line and has no ID_ constant. Its
     * FieldDef is the one with first argument 522, and the static block assigns its string.
     */
    public static final String FLD_UdfMapAssignmentText4;
    /**
     * 519 + 4 = 523, where 519 is the position of Assignment text 1. From here to 678, each
     * assignment field again has a named ID_ constant paired with its blank-final name.
     */
    public static final int ID_UdfMapAssignmentText5 = 523;
    public static final String FLD_UdfMapAssignmentText5;
    public static final int ID_UdfMapAssignmentText6 = 524;
    public static final String FLD_UdfMapAssignmentText6;
    public static final int ID_UdfMapAssignmentText7 = 525;
    public static final String FLD_UdfMapAssignmentText7;
    public static final int ID_UdfMapAssignmentText8 = 526;
    public static final String FLD_UdfMapAssignmentText8;
    public static final int ID_UdfMapAssignmentText9 = 527;
    public static final String FLD_UdfMapAssignmentText9;
    public static final int ID_UdfMapAssignmentText10 = 528;
    public static final String FLD_UdfMapAssignmentText10;
    public static final int ID_UdfMapAssignmentText11 = 529;
    public static final String FLD_UdfMapAssignmentText11;
    public static final int ID_UdfMapAssignmentText12 = 530;
    public static final String FLD_UdfMapAssignmentText12;
    public static final int ID_UdfMapAssignmentText13 = 531;
    public static final String FLD_UdfMapAssignmentText13;
    public static final int ID_UdfMapAssignmentText14 = 532;
    public static final String FLD_UdfMapAssignmentText14;
    public static final int ID_UdfMapAssignmentText15 = 533;
    public static final String FLD_UdfMapAssignmentText15;
    public static final int ID_UdfMapAssignmentText16 = 534;
    public static final String FLD_UdfMapAssignmentText16;
    public static final int ID_UdfMapAssignmentText17 = 535;
    public static final String FLD_UdfMapAssignmentText17;
    public static final int ID_UdfMapAssignmentText18 = 536;
    public static final String FLD_UdfMapAssignmentText18;
    public static final int ID_UdfMapAssignmentText19 = 537;
    public static final String FLD_UdfMapAssignmentText19;
    public static final int ID_UdfMapAssignmentText20 = 538;
    public static final String FLD_UdfMapAssignmentText20;
    public static final int ID_UdfMapAssignmentText21 = 539;
    public static final String FLD_UdfMapAssignmentText21;
    public static final int ID_UdfMapAssignmentText22 = 540;
    public static final String FLD_UdfMapAssignmentText22;
    public static final int ID_UdfMapAssignmentText23 = 541;
    public static final String FLD_UdfMapAssignmentText23;
    public static final int ID_UdfMapAssignmentText24 = 542;
    public static final String FLD_UdfMapAssignmentText24;
    public static final int ID_UdfMapAssignmentText25 = 543;
    public static final String FLD_UdfMapAssignmentText25;
    public static final int ID_UdfMapAssignmentText26 = 544;
    public static final String FLD_UdfMapAssignmentText26;
    public static final int ID_UdfMapAssignmentText27 = 545;
    public static final String FLD_UdfMapAssignmentText27;
    public static final int ID_UdfMapAssignmentText28 = 546;
    public static final String FLD_UdfMapAssignmentText28;
    public static final int ID_UdfMapAssignmentText29 = 547;
    public static final String FLD_UdfMapAssignmentText29;
    public static final int ID_UdfMapAssignmentText30 = 548;
    public static final String FLD_UdfMapAssignmentText30;
    /**
     * Assignment number mappings 1 to 20 take ids 549 to 568. This follows text 1 to 30 at 519 to
     * 548 (519 + 30 = 549).
     */
    public static final int ID_UdfMapAssignmentNumber1 = 549;
    public static final String FLD_UdfMapAssignmentNumber1;
    public static final int ID_UdfMapAssignmentNumber2 = 550;
    public static final String FLD_UdfMapAssignmentNumber2;
    public static final int ID_UdfMapAssignmentNumber3 = 551;
    public static final String FLD_UdfMapAssignmentNumber3;
    public static final int ID_UdfMapAssignmentNumber4 = 552;
    public static final String FLD_UdfMapAssignmentNumber4;
    public static final int ID_UdfMapAssignmentNumber5 = 553;
    public static final String FLD_UdfMapAssignmentNumber5;
    public static final int ID_UdfMapAssignmentNumber6 = 554;
    public static final String FLD_UdfMapAssignmentNumber6;
    public static final int ID_UdfMapAssignmentNumber7 = 555;
    public static final String FLD_UdfMapAssignmentNumber7;
    public static final int ID_UdfMapAssignmentNumber8 = 556;
    public static final String FLD_UdfMapAssignmentNumber8;
    public static final int ID_UdfMapAssignmentNumber9 = 557;
    public static final String FLD_UdfMapAssignmentNumber9;
    public static final int ID_UdfMapAssignmentNumber10 = 558;
    public static final String FLD_UdfMapAssignmentNumber10;
    public static final int ID_UdfMapAssignmentNumber11 = 559;
    public static final String FLD_UdfMapAssignmentNumber11;
    public static final int ID_UdfMapAssignmentNumber12 = 560;
    public static final String FLD_UdfMapAssignmentNumber12;
    public static final int ID_UdfMapAssignmentNumber13 = 561;
    public static final String FLD_UdfMapAssignmentNumber13;
    public static final int ID_UdfMapAssignmentNumber14 = 562;
    public static final String FLD_UdfMapAssignmentNumber14;
    public static final int ID_UdfMapAssignmentNumber15 = 563;
    public static final String FLD_UdfMapAssignmentNumber15;
    public static final int ID_UdfMapAssignmentNumber16 = 564;
    public static final String FLD_UdfMapAssignmentNumber16;
    public static final int ID_UdfMapAssignmentNumber17 = 565;
    public static final String FLD_UdfMapAssignmentNumber17;
    public static final int ID_UdfMapAssignmentNumber18 = 566;
    public static final String FLD_UdfMapAssignmentNumber18;
    public static final int ID_UdfMapAssignmentNumber19 = 567;
    public static final String FLD_UdfMapAssignmentNumber19;
    public static final int ID_UdfMapAssignmentNumber20 = 568;
    public static final String FLD_UdfMapAssignmentNumber20;
    /**
     * Assignment flag mappings 1 to 20 take ids 569 to 588.
     */
    public static final int ID_UdfMapAssignmentFlag1 = 569;
    public static final String FLD_UdfMapAssignmentFlag1;
    public static final int ID_UdfMapAssignmentFlag2 = 570;
    public static final String FLD_UdfMapAssignmentFlag2;
    public static final int ID_UdfMapAssignmentFlag3 = 571;
    public static final String FLD_UdfMapAssignmentFlag3;
    public static final int ID_UdfMapAssignmentFlag4 = 572;
    public static final String FLD_UdfMapAssignmentFlag4;
    public static final int ID_UdfMapAssignmentFlag5 = 573;
    public static final String FLD_UdfMapAssignmentFlag5;
    public static final int ID_UdfMapAssignmentFlag6 = 574;
    public static final String FLD_UdfMapAssignmentFlag6;
    public static final int ID_UdfMapAssignmentFlag7 = 575;
    public static final String FLD_UdfMapAssignmentFlag7;
    public static final int ID_UdfMapAssignmentFlag8 = 576;
    public static final String FLD_UdfMapAssignmentFlag8;
    public static final int ID_UdfMapAssignmentFlag9 = 577;
    public static final String FLD_UdfMapAssignmentFlag9;
    public static final int ID_UdfMapAssignmentFlag10 = 578;
    public static final String FLD_UdfMapAssignmentFlag10;
    public static final int ID_UdfMapAssignmentFlag11 = 579;
    public static final String FLD_UdfMapAssignmentFlag11;
    public static final int ID_UdfMapAssignmentFlag12 = 580;
    public static final String FLD_UdfMapAssignmentFlag12;
    public static final int ID_UdfMapAssignmentFlag13 = 581;
    public static final String FLD_UdfMapAssignmentFlag13;
    public static final int ID_UdfMapAssignmentFlag14 = 582;
    public static final String FLD_UdfMapAssignmentFlag14;
    public static final int ID_UdfMapAssignmentFlag15 = 583;
    public static final String FLD_UdfMapAssignmentFlag15;
    public static final int ID_UdfMapAssignmentFlag16 = 584;
    public static final String FLD_UdfMapAssignmentFlag16;
    public static final int ID_UdfMapAssignmentFlag17 = 585;
    public static final String FLD_UdfMapAssignmentFlag17;
    public static final int ID_UdfMapAssignmentFlag18 = 586;
    public static final String FLD_UdfMapAssignmentFlag18;
    public static final int ID_UdfMapAssignmentFlag19 = 587;
    public static final String FLD_UdfMapAssignmentFlag19;
    public static final int ID_UdfMapAssignmentFlag20 = 588;
    public static final String FLD_UdfMapAssignmentFlag20;
    /**
     * Assignment start mappings 1 to 10 take ids 589 to 598.
     */
    public static final int ID_UdfMapAssignmentStart1 = 589;
    public static final String FLD_UdfMapAssignmentStart1;
    public static final int ID_UdfMapAssignmentStart2 = 590;
    public static final String FLD_UdfMapAssignmentStart2;
    public static final int ID_UdfMapAssignmentStart3 = 591;
    public static final String FLD_UdfMapAssignmentStart3;
    public static final int ID_UdfMapAssignmentStart4 = 592;
    public static final String FLD_UdfMapAssignmentStart4;
    public static final int ID_UdfMapAssignmentStart5 = 593;
    public static final String FLD_UdfMapAssignmentStart5;
    public static final int ID_UdfMapAssignmentStart6 = 594;
    public static final String FLD_UdfMapAssignmentStart6;
    public static final int ID_UdfMapAssignmentStart7 = 595;
    public static final String FLD_UdfMapAssignmentStart7;
    public static final int ID_UdfMapAssignmentStart8 = 596;
    public static final String FLD_UdfMapAssignmentStart8;
    public static final int ID_UdfMapAssignmentStart9 = 597;
    public static final String FLD_UdfMapAssignmentStart9;
    public static final int ID_UdfMapAssignmentStart10 = 598;
    public static final String FLD_UdfMapAssignmentStart10;
    /**
     * Assignment finish mappings 1 to 10 take ids 599 to 608.
     */
    public static final int ID_UdfMapAssignmentFinish1 = 599;
    public static final String FLD_UdfMapAssignmentFinish1;
    public static final int ID_UdfMapAssignmentFinish2 = 600;
    public static final String FLD_UdfMapAssignmentFinish2;
    public static final int ID_UdfMapAssignmentFinish3 = 601;
    public static final String FLD_UdfMapAssignmentFinish3;
    public static final int ID_UdfMapAssignmentFinish4 = 602;
    public static final String FLD_UdfMapAssignmentFinish4;
    public static final int ID_UdfMapAssignmentFinish5 = 603;
    public static final String FLD_UdfMapAssignmentFinish5;
    public static final int ID_UdfMapAssignmentFinish6 = 604;
    public static final String FLD_UdfMapAssignmentFinish6;
    public static final int ID_UdfMapAssignmentFinish7 = 605;
    public static final String FLD_UdfMapAssignmentFinish7;
    public static final int ID_UdfMapAssignmentFinish8 = 606;
    public static final String FLD_UdfMapAssignmentFinish8;
    public static final int ID_UdfMapAssignmentFinish9 = 607;
    public static final String FLD_UdfMapAssignmentFinish9;
    public static final int ID_UdfMapAssignmentFinish10 = 608;
    public static final String FLD_UdfMapAssignmentFinish10;
    /**
     * Assignment cost mappings 1 to 10 take ids 609 to 618.
     */
    public static final int ID_UdfMapAssignmentCost1 = 609;
    public static final String FLD_UdfMapAssignmentCost1;
    public static final int ID_UdfMapAssignmentCost2 = 610;
    public static final String FLD_UdfMapAssignmentCost2;
    public static final int ID_UdfMapAssignmentCost3 = 611;
    public static final String FLD_UdfMapAssignmentCost3;
    public static final int ID_UdfMapAssignmentCost4 = 612;
    public static final String FLD_UdfMapAssignmentCost4;
    public static final int ID_UdfMapAssignmentCost5 = 613;
    public static final String FLD_UdfMapAssignmentCost5;
    public static final int ID_UdfMapAssignmentCost6 = 614;
    public static final String FLD_UdfMapAssignmentCost6;
    public static final int ID_UdfMapAssignmentCost7 = 615;
    public static final String FLD_UdfMapAssignmentCost7;
    public static final int ID_UdfMapAssignmentCost8 = 616;
    public static final String FLD_UdfMapAssignmentCost8;
    public static final int ID_UdfMapAssignmentCost9 = 617;
    public static final String FLD_UdfMapAssignmentCost9;
    public static final int ID_UdfMapAssignmentCost10 = 618;
    public static final String FLD_UdfMapAssignmentCost10;
    /**
     * Assignment date mappings 1 to 10 take ids 619 to 628.
     */
    public static final int ID_UdfMapAssignmentDate1 = 619;
    public static final String FLD_UdfMapAssignmentDate1;
    public static final int ID_UdfMapAssignmentDate2 = 620;
    public static final String FLD_UdfMapAssignmentDate2;
    public static final int ID_UdfMapAssignmentDate3 = 621;
    public static final String FLD_UdfMapAssignmentDate3;
    public static final int ID_UdfMapAssignmentDate4 = 622;
    public static final String FLD_UdfMapAssignmentDate4;
    public static final int ID_UdfMapAssignmentDate5 = 623;
    public static final String FLD_UdfMapAssignmentDate5;
    public static final int ID_UdfMapAssignmentDate6 = 624;
    public static final String FLD_UdfMapAssignmentDate6;
    public static final int ID_UdfMapAssignmentDate7 = 625;
    public static final String FLD_UdfMapAssignmentDate7;
    public static final int ID_UdfMapAssignmentDate8 = 626;
    public static final String FLD_UdfMapAssignmentDate8;
    public static final int ID_UdfMapAssignmentDate9 = 627;
    public static final String FLD_UdfMapAssignmentDate9;
    public static final int ID_UdfMapAssignmentDate10 = 628;
    public static final String FLD_UdfMapAssignmentDate10;
    /**
     * Assignment duration mappings 1 to 10 take ids 629 to 638.
     */
    public static final int ID_UdfMapAssignmentDuration1 = 629;
    public static final String FLD_UdfMapAssignmentDuration1;
    public static final int ID_UdfMapAssignmentDuration2 = 630;
    public static final String FLD_UdfMapAssignmentDuration2;
    public static final int ID_UdfMapAssignmentDuration3 = 631;
    public static final String FLD_UdfMapAssignmentDuration3;
    public static final int ID_UdfMapAssignmentDuration4 = 632;
    public static final String FLD_UdfMapAssignmentDuration4;
    public static final int ID_UdfMapAssignmentDuration5 = 633;
    public static final String FLD_UdfMapAssignmentDuration5;
    public static final int ID_UdfMapAssignmentDuration6 = 634;
    public static final String FLD_UdfMapAssignmentDuration6;
    public static final int ID_UdfMapAssignmentDuration7 = 635;
    public static final String FLD_UdfMapAssignmentDuration7;
    public static final int ID_UdfMapAssignmentDuration8 = 636;
    public static final String FLD_UdfMapAssignmentDuration8;
    public static final int ID_UdfMapAssignmentDuration9 = 637;
    public static final String FLD_UdfMapAssignmentDuration9;
    public static final int ID_UdfMapAssignmentDuration10 = 638;
    public static final String FLD_UdfMapAssignmentDuration10;
    /**
     * Assignment baseline cost mappings 1 to 10 take ids 639 to 648.
     */
    public static final int ID_UdfMapAssignmentBaseline1Cost = 639;
    public static final String FLD_UdfMapAssignmentBaseline1Cost;
    public static final int ID_UdfMapAssignmentBaseline2Cost = 640;
    public static final String FLD_UdfMapAssignmentBaseline2Cost;
    public static final int ID_UdfMapAssignmentBaseline3Cost = 641;
    public static final String FLD_UdfMapAssignmentBaseline3Cost;
    public static final int ID_UdfMapAssignmentBaseline4Cost = 642;
    public static final String FLD_UdfMapAssignmentBaseline4Cost;
    public static final int ID_UdfMapAssignmentBaseline5Cost = 643;
    public static final String FLD_UdfMapAssignmentBaseline5Cost;
    public static final int ID_UdfMapAssignmentBaseline6Cost = 644;
    public static final String FLD_UdfMapAssignmentBaseline6Cost;
    public static final int ID_UdfMapAssignmentBaseline7Cost = 645;
    public static final String FLD_UdfMapAssignmentBaseline7Cost;
    public static final int ID_UdfMapAssignmentBaseline8Cost = 646;
    public static final String FLD_UdfMapAssignmentBaseline8Cost;
    public static final int ID_UdfMapAssignmentBaseline9Cost = 647;
    public static final String FLD_UdfMapAssignmentBaseline9Cost;
    public static final int ID_UdfMapAssignmentBaseline10Cost = 648;
    public static final String FLD_UdfMapAssignmentBaseline10Cost;
    /**
     * Assignment baseline start mappings 1 to 10 take ids 649 to 658.
     */
    public static final int ID_UdfMapAssignmentBaseline1Start = 649;
    public static final String FLD_UdfMapAssignmentBaseline1Start;
    public static final int ID_UdfMapAssignmentBaseline2Start = 650;
    public static final String FLD_UdfMapAssignmentBaseline2Start;
    public static final int ID_UdfMapAssignmentBaseline3Start = 651;
    public static final String FLD_UdfMapAssignmentBaseline3Start;
    public static final int ID_UdfMapAssignmentBaseline4Start = 652;
    public static final String FLD_UdfMapAssignmentBaseline4Start;
    public static final int ID_UdfMapAssignmentBaseline5Start = 653;
    public static final String FLD_UdfMapAssignmentBaseline5Start;
    public static final int ID_UdfMapAssignmentBaseline6Start = 654;
    public static final String FLD_UdfMapAssignmentBaseline6Start;
    public static final int ID_UdfMapAssignmentBaseline7Start = 655;
    public static final String FLD_UdfMapAssignmentBaseline7Start;
    public static final int ID_UdfMapAssignmentBaseline8Start = 656;
    public static final String FLD_UdfMapAssignmentBaseline8Start;
    public static final int ID_UdfMapAssignmentBaseline9Start = 657;
    public static final String FLD_UdfMapAssignmentBaseline9Start;
    public static final int ID_UdfMapAssignmentBaseline10Start = 658;
    public static final String FLD_UdfMapAssignmentBaseline10Start;
    /**
     * Assignment baseline finish mappings 1 to 10 take ids 659 to 668.
     */
    public static final int ID_UdfMapAssignmentBaseline1Finish = 659;
    public static final String FLD_UdfMapAssignmentBaseline1Finish;
    public static final int ID_UdfMapAssignmentBaseline2Finish = 660;
    public static final String FLD_UdfMapAssignmentBaseline2Finish;
    public static final int ID_UdfMapAssignmentBaseline3Finish = 661;
    public static final String FLD_UdfMapAssignmentBaseline3Finish;
    public static final int ID_UdfMapAssignmentBaseline4Finish = 662;
    public static final String FLD_UdfMapAssignmentBaseline4Finish;
    public static final int ID_UdfMapAssignmentBaseline5Finish = 663;
    public static final String FLD_UdfMapAssignmentBaseline5Finish;
    public static final int ID_UdfMapAssignmentBaseline6Finish = 664;
    public static final String FLD_UdfMapAssignmentBaseline6Finish;
    public static final int ID_UdfMapAssignmentBaseline7Finish = 665;
    public static final String FLD_UdfMapAssignmentBaseline7Finish;
    public static final int ID_UdfMapAssignmentBaseline8Finish = 666;
    public static final String FLD_UdfMapAssignmentBaseline8Finish;
    public static final int ID_UdfMapAssignmentBaseline9Finish = 667;
    public static final String FLD_UdfMapAssignmentBaseline9Finish;
    public static final int ID_UdfMapAssignmentBaseline10Finish = 668;
    public static final String FLD_UdfMapAssignmentBaseline10Finish;
    /**
     * Assignment baseline work mappings 1 to 10 take ids 669 to 678. The assignment section has no
     * baseline duration block, so this is where the numbering ends.
     */
    public static final int ID_UdfMapAssignmentBaseline1Work = 669;
    public static final String FLD_UdfMapAssignmentBaseline1Work;
    public static final int ID_UdfMapAssignmentBaseline2Work = 670;
    public static final String FLD_UdfMapAssignmentBaseline2Work;
    public static final int ID_UdfMapAssignmentBaseline3Work = 671;
    public static final String FLD_UdfMapAssignmentBaseline3Work;
    public static final int ID_UdfMapAssignmentBaseline4Work = 672;
    public static final String FLD_UdfMapAssignmentBaseline4Work;
    public static final int ID_UdfMapAssignmentBaseline5Work = 673;
    public static final String FLD_UdfMapAssignmentBaseline5Work;
    public static final int ID_UdfMapAssignmentBaseline6Work = 674;
    public static final String FLD_UdfMapAssignmentBaseline6Work;
    public static final int ID_UdfMapAssignmentBaseline7Work = 675;
    public static final String FLD_UdfMapAssignmentBaseline7Work;
    public static final int ID_UdfMapAssignmentBaseline8Work = 676;
    public static final String FLD_UdfMapAssignmentBaseline8Work;
    public static final int ID_UdfMapAssignmentBaseline9Work = 677;
    public static final String FLD_UdfMapAssignmentBaseline9Work;
    /**
     * 678 is the highest id, so fieldDefs25 holds 679 entries, numbered 0 to 678. A new field
     * would need the next id, 679, here and a matching FieldDef appended at the end of the array,
     * so that the id and the position stay equal.
     */
    public static final int ID_UdfMapAssignmentBaseline10Work = 678;
    /**
     * The last statement of the static block assigns this name, and that completes every blank
     * final before fieldDefs25 is built.
     */
    public static final String FLD_UdfMapAssignmentBaseline10Work;

    //
    // Array of field ids which make up the ids for this BO.
    //
    private static final int[] fieldIdList = new int[]
                                       {
        0, //0
                                       };
 
    /**
     * This is an empty int array, not null. It is passed as the constructor argument right after
     * fieldIdList.
     */
    private static final int[] fieldTypeCodes = new int[] {};

    /**
     * This is null, not an empty array. It is passed to the superclass just before the filter
     * string.
     */
    private static final String[] fieldNames = null;

    //
    // Array of joinedObjectDefs
    //
    private static final JoinedObjectDef[] joinedObjectDefs13 = new JoinedObjectDef[0];

   
    //
    // Values of the remaining field name constants
    //
    static
    {
        // Static initializers and static field initializers run top to bottom. This block
        // therefore runs before fieldDefs25 is evaluated, and every FLD_ name the array reads is
        // already set. Moving fieldDefs25 above this block would make javac reject the reads of
        // still-unassigned blank finals.
        FLD_UdfMapResourceNumber19 = "UdfMapResourceNumber19";
        FLD_UdfMapResourceNumber20 = "UdfMapResourceNumber20";
        // The twenty resource flag names (ids 89 to 108). Each string is the constant's name
        // without the FLD_ prefix, and that is the text the name-keyed lookup map is built from.
        FLD_UdfMapResourceFlag1 = "UdfMapResourceFlag1";
        FLD_UdfMapResourceFlag2 = "UdfMapResourceFlag2";
        FLD_UdfMapResourceFlag3 = "UdfMapResourceFlag3";
        FLD_UdfMapResourceFlag4 = "UdfMapResourceFlag4";
        FLD_UdfMapResourceFlag5 = "UdfMapResourceFlag5";
        FLD_UdfMapResourceFlag6 = "UdfMapResourceFlag6";
        FLD_UdfMapResourceFlag7 = "UdfMapResourceFlag7";
        FLD_UdfMapResourceFlag8 = "UdfMapResourceFlag8";
        FLD_UdfMapResourceFlag9 = "UdfMapResourceFlag9";
        FLD_UdfMapResourceFlag10 = "UdfMapResourceFlag10";
        FLD_UdfMapResourceFlag11 = "UdfMapResourceFlag11";
        FLD_UdfMapResourceFlag12 = "UdfMapResourceFlag12";
        FLD_UdfMapResourceFlag13 = "UdfMapResourceFlag13";
        FLD_UdfMapResourceFlag14 = "UdfMapResourceFlag14";
        FLD_UdfMapResourceFlag15 = "UdfMapResourceFlag15";
        FLD_UdfMapResourceFlag16 = "UdfMapResourceFlag16";
        FLD_UdfMapResourceFlag17 = "UdfMapResourceFlag17";
        FLD_UdfMapResourceFlag18 = "UdfMapResourceFlag18";
        FLD_UdfMapResourceFlag19 = "UdfMapResourceFlag19";
        FLD_UdfMapResourceFlag20 = "UdfMapResourceFlag20";
        // Resource start names for ids 109 to 118. A typo in one of these strings would only
        // change what the name lookup finds. The id and the FieldDef position would still agree.
        FLD_UdfMapResourceStart1 = "UdfMapResourceStart1";
        FLD_UdfMapResourceStart2 = "UdfMapResourceStart2";
        FLD_UdfMapResourceStart3 = "UdfMapResourceStart3";
        FLD_UdfMapResourceStart4 = "UdfMapResourceStart4";
        FLD_UdfMapResourceStart5 = "UdfMapResourceStart5";
        FLD_UdfMapResourceStart6 = "UdfMapResourceStart6";
        FLD_UdfMapResourceStart7 = "UdfMapResourceStart7";
        FLD_UdfMapResourceStart8 = "UdfMapResourceStart8";
        FLD_UdfMapResourceStart9 = "UdfMapResourceStart9";
        FLD_UdfMapResourceStart10 = "UdfMapResourceStart10";
        // Resource finish names for ids 119 to 128.
        FLD_UdfMapResourceFinish1 = "UdfMapResourceFinish1";
        FLD_UdfMapResourceFinish2 = "UdfMapResourceFinish2";
        FLD_UdfMapResourceFinish3 = "UdfMapResourceFinish3";
        FLD_UdfMapResourceFinish4 = "UdfMapResourceFinish4";
        FLD_UdfMapResourceFinish5 = "UdfMapResourceFinish5";
        FLD_UdfMapResourceFinish6 = "UdfMapResourceFinish6";
        FLD_UdfMapResourceFinish7 = "UdfMapResourceFinish7";
        FLD_UdfMapResourceFinish8 = "UdfMapResourceFinish8";
        FLD_UdfMapResourceFinish9 = "UdfMapResourceFinish9";
        FLD_UdfMapResourceFinish10 = "UdfMapResourceFinish10";
        // Resource cost names for ids 129 to 138.
        FLD_UdfMapResourceCost1 = "UdfMapResourceCost1";
        FLD_UdfMapResourceCost2 = "UdfMapResourceCost2";
        FLD_UdfMapResourceCost3 = "UdfMapResourceCost3";
        FLD_UdfMapResourceCost4 = "UdfMapResourceCost4";
        FLD_UdfMapResourceCost5 = "UdfMapResourceCost5";
        FLD_UdfMapResourceCost6 = "UdfMapResourceCost6";
        FLD_UdfMapResourceCost7 = "UdfMapResourceCost7";
        FLD_UdfMapResourceCost8 = "UdfMapResourceCost8";
        FLD_UdfMapResourceCost9 = "UdfMapResourceCost9";
        FLD_UdfMapResourceCost10 = "UdfMapResourceCost10";
        // Resource date names for ids 139 to 148.
        FLD_UdfMapResourceDate1 = "UdfMapResourceDate1";
        FLD_UdfMapResourceDate2 = "UdfMapResourceDate2";
        FLD_UdfMapResourceDate3 = "UdfMapResourceDate3";
        FLD_UdfMapResourceDate4 = "UdfMapResourceDate4";
        FLD_UdfMapResourceDate5 = "UdfMapResourceDate5";
        FLD_UdfMapResourceDate6 = "UdfMapResourceDate6";
        FLD_UdfMapResourceDate7 = "UdfMapResourceDate7";
        FLD_UdfMapResourceDate8 = "UdfMapResourceDate8";
        FLD_UdfMapResourceDate9 = "UdfMapResourceDate9";
        FLD_UdfMapResourceDate10 = "UdfMapResourceDate10";
        // Resource duration names for ids 149 to 158.
        FLD_UdfMapResourceDuration1 = "UdfMapResourceDuration1";
        FLD_UdfMapResourceDuration2 = "UdfMapResourceDuration2";
        FLD_UdfMapResourceDuration3 = "UdfMapResourceDuration3";
        FLD_UdfMapResourceDuration4 = "UdfMapResourceDuration4";
        FLD_UdfMapResourceDuration5 = "UdfMapResourceDuration5";
        FLD_UdfMapResourceDuration6 = "UdfMapResourceDuration6";
        FLD_UdfMapResourceDuration7 = "UdfMapResourceDuration7";
        FLD_UdfMapResourceDuration8 = "UdfMapResourceDuration8";
        FLD_UdfMapResourceDuration9 = "UdfMapResourceDuration9";
        FLD_UdfMapResourceDuration10 = "UdfMapResourceDuration10";
        // Resource baseline cost names for ids 159 to 168.
        FLD_UdfMapResourceBaseline1Cost = "UdfMapResourceBaseline1Cost";
        FLD_UdfMapResourceBaseline2Cost = "UdfMapResourceBaseline2Cost";
        FLD_UdfMapResourceBaseline3Cost = "UdfMapResourceBaseline3Cost";
        FLD_UdfMapResourceBaseline4Cost = "UdfMapResourceBaseline4Cost";
        FLD_UdfMapResourceBaseline5Cost = "UdfMapResourceBaseline5Cost";
        FLD_UdfMapResourceBaseline6Cost = "UdfMapResourceBaseline6Cost";
        FLD_UdfMapResourceBaseline7Cost = "UdfMapResourceBaseline7Cost";
        FLD_UdfMapResourceBaseline8Cost = "UdfMapResourceBaseline8Cost";
        FLD_UdfMapResourceBaseline9Cost = "UdfMapResourceBaseline9Cost";
        FLD_UdfMapResourceBaseline10Cost = "UdfMapResourceBaseline10Cost";
        // Resource baseline work names for ids 169 to 178.
        FLD_UdfMapResourceBaseline1Work = "UdfMapResourceBaseline1Work";
        FLD_UdfMapResourceBaseline2Work = "UdfMapResourceBaseline2Work";
        FLD_UdfMapResourceBaseline3Work = "UdfMapResourceBaseline3Work";
        FLD_UdfMapResourceBaseline4Work = "UdfMapResourceBaseline4Work";
        FLD_UdfMapResourceBaseline5Work = "UdfMapResourceBaseline5Work";
        FLD_UdfMapResourceBaseline6Work = "UdfMapResourceBaseline6Work";
        FLD_UdfMapResourceBaseline7Work = "UdfMapResourceBaseline7Work";
        FLD_UdfMapResourceBaseline8Work = "UdfMapResourceBaseline8Work";
        FLD_UdfMapResourceBaseline9Work = "UdfMapResourceBaseline9Work";
        // This assigns the name at position 178, the first id without an ID_ constant.
        FLD_UdfMapResourceBaseline10Work = "UdfMapResourceBaseline10Work";
        // WBS text names 1 to 30, at positions 179 to 208. Text 12, for example, is 179 + 11 =
        // 190.
        FLD_UdfMapWbsText1 = "UdfMapWbsText1";
        FLD_UdfMapWbsText2 = "UdfMapWbsText2";
        FLD_UdfMapWbsText3 = "UdfMapWbsText3";
        FLD_UdfMapWbsText4 = "UdfMapWbsText4";
        FLD_UdfMapWbsText5 = "UdfMapWbsText5";
        FLD_UdfMapWbsText6 = "UdfMapWbsText6";
        FLD_UdfMapWbsText7 = "UdfMapWbsText7";
        FLD_UdfMapWbsText8 = "UdfMapWbsText8";
        FLD_UdfMapWbsText9 = "UdfMapWbsText9";
        FLD_UdfMapWbsText10 = "UdfMapWbsText10";
        FLD_UdfMapWbsText11 = "UdfMapWbsText11";
        FLD_UdfMapWbsText12 = "UdfMapWbsText12";
        FLD_UdfMapWbsText13 = "UdfMapWbsText13";
        FLD_UdfMapWbsText14 = "UdfMapWbsText14";
        FLD_UdfMapWbsText15 = "UdfMapWbsText15";
        FLD_UdfMapWbsText16 = "UdfMapWbsText16";
        FLD_UdfMapWbsText17 = "UdfMapWbsText17";
        FLD_UdfMapWbsText18 = "UdfMapWbsText18";
        FLD_UdfMapWbsText19 = "UdfMapWbsText19";
        FLD_UdfMapWbsText20 = "UdfMapWbsText20";
        FLD_UdfMapWbsText21 = "UdfMapWbsText21";
        FLD_UdfMapWbsText22 = "UdfMapWbsText22";
        FLD_UdfMapWbsText23 = "UdfMapWbsText23";
        FLD_UdfMapWbsText24 = "UdfMapWbsText24";
        FLD_UdfMapWbsText25 = "UdfMapWbsText25";
        FLD_UdfMapWbsText26 = "UdfMapWbsText26";
        FLD_UdfMapWbsText27 = "UdfMapWbsText27";
        FLD_UdfMapWbsText28 = "UdfMapWbsText28";
        FLD_UdfMapWbsText29 = "UdfMapWbsText29";
        FLD_UdfMapWbsText30 = "UdfMapWbsText30";
        // WBS number names 1 to 20, at positions 209 to 228.
        FLD_UdfMapWbsNumber1 = "UdfMapWbsNumber1";
        FLD_UdfMapWbsNumber2 = "UdfMapWbsNumber2";
        FLD_UdfMapWbsNumber3 = "UdfMapWbsNumber3";
        FLD_UdfMapWbsNumber4 = "UdfMapWbsNumber4";
        FLD_UdfMapWbsNumber5 = "UdfMapWbsNumber5";
        FLD_UdfMapWbsNumber6 = "UdfMapWbsNumber6";
        FLD_UdfMapWbsNumber7 = "UdfMapWbsNumber7";
        FLD_UdfMapWbsNumber8 = "UdfMapWbsNumber8";
        FLD_UdfMapWbsNumber9 = "UdfMapWbsNumber9";
        FLD_UdfMapWbsNumber10 = "UdfMapWbsNumber10";
        FLD_UdfMapWbsNumber11 = "UdfMapWbsNumber11";
        FLD_UdfMapWbsNumber12 = "UdfMapWbsNumber12";
        FLD_UdfMapWbsNumber13 = "UdfMapWbsNumber13";
        FLD_UdfMapWbsNumber14 = "UdfMapWbsNumber14";
        FLD_UdfMapWbsNumber15 = "UdfMapWbsNumber15";
        FLD_UdfMapWbsNumber16 = "UdfMapWbsNumber16";
        FLD_UdfMapWbsNumber17 = "UdfMapWbsNumber17";
        FLD_UdfMapWbsNumber18 = "UdfMapWbsNumber18";
        FLD_UdfMapWbsNumber19 = "UdfMapWbsNumber19";
        FLD_UdfMapWbsNumber20 = "UdfMapWbsNumber20";
        // WBS flag names 1 to 20, at positions 229 to 248.
        FLD_UdfMapWbsFlag1 = "UdfMapWbsFlag1";
        FLD_UdfMapWbsFlag2 = "UdfMapWbsFlag2";
        FLD_UdfMapWbsFlag3 = "UdfMapWbsFlag3";
        FLD_UdfMapWbsFlag4 = "UdfMapWbsFlag4";
        FLD_UdfMapWbsFlag5 = "UdfMapWbsFlag5";
        FLD_UdfMapWbsFlag6 = "UdfMapWbsFlag6";
        FLD_UdfMapWbsFlag7 = "UdfMapWbsFlag7";
        FLD_UdfMapWbsFlag8 = "UdfMapWbsFlag8";
        FLD_UdfMapWbsFlag9 = "UdfMapWbsFlag9";
        FLD_UdfMapWbsFlag10 = "UdfMapWbsFlag10";
        FLD_UdfMapWbsFlag11 = "UdfMapWbsFlag11";
        FLD_UdfMapWbsFlag12 = "UdfMapWbsFlag12";
        FLD_UdfMapWbsFlag13 = "UdfMapWbsFlag13";
        FLD_UdfMapWbsFlag14 = "UdfMapWbsFlag14";
        FLD_UdfMapWbsFlag15 = "UdfMapWbsFlag15";
        FLD_UdfMapWbsFlag16 = "UdfMapWbsFlag16";
        FLD_UdfMapWbsFlag17 = "UdfMapWbsFlag17";
        FLD_UdfMapWbsFlag18 = "UdfMapWbsFlag18";
        FLD_UdfMapWbsFlag19 = "UdfMapWbsFlag19";
        FLD_UdfMapWbsFlag20 = "UdfMapWbsFlag20";
        // WBS start names 1 to 10, at positions 249 to 258.
        FLD_UdfMapWbsStart1 = "UdfMapWbsStart1";
        FLD_UdfMapWbsStart2 = "UdfMapWbsStart2";
        FLD_UdfMapWbsStart3 = "UdfMapWbsStart3";
        FLD_UdfMapWbsStart4 = "UdfMapWbsStart4";
        FLD_UdfMapWbsStart5 = "UdfMapWbsStart5";
        FLD_UdfMapWbsStart6 = "UdfMapWbsStart6";
        FLD_UdfMapWbsStart7 = "UdfMapWbsStart7";
        FLD_UdfMapWbsStart8 = "UdfMapWbsStart8";
        FLD_UdfMapWbsStart9 = "UdfMapWbsStart9";
        FLD_UdfMapWbsStart10 = "UdfMapWbsStart10";
        // WBS finish names 1 to 10, at positions 259 to 268.
        FLD_UdfMapWbsFinish1 = "UdfMapWbsFinish1";
        FLD_UdfMapWbsFinish2 = "UdfMapWbsFinish2";
        FLD_UdfMapWbsFinish3 = "UdfMapWbsFinish3";
        FLD_UdfMapWbsFinish4 = "UdfMapWbsFinish4";
        FLD_UdfMapWbsFinish5 = "UdfMapWbsFinish5";
        FLD_UdfMapWbsFinish6 = "UdfMapWbsFinish6";
        FLD_UdfMapWbsFinish7 = "UdfMapWbsFinish7";
        FLD_UdfMapWbsFinish8 = "UdfMapWbsFinish8";
        FLD_UdfMapWbsFinish9 = "UdfMapWbsFinish9";
        FLD_UdfMapWbsFinish10 = "UdfMapWbsFinish10";
        // WBS cost names 1 to 10, at positions 269 to 278.
        FLD_UdfMapWbsCost1 = "UdfMapWbsCost1";
        FLD_UdfMapWbsCost2 = "UdfMapWbsCost2";
        FLD_UdfMapWbsCost3 = "UdfMapWbsCost3";
        FLD_UdfMapWbsCost4 = "UdfMapWbsCost4";
        FLD_UdfMapWbsCost5 = "UdfMapWbsCost5";
        FLD_UdfMapWbsCost6 = "UdfMapWbsCost6";
        FLD_UdfMapWbsCost7 = "UdfMapWbsCost7";
        FLD_UdfMapWbsCost8 = "UdfMapWbsCost8";
        FLD_UdfMapWbsCost9 = "UdfMapWbsCost9";
        FLD_UdfMapWbsCost10 = "UdfMapWbsCost10";
        // WBS date names 1 to 10, at positions 279 to 288.
        FLD_UdfMapWbsDate1 = "UdfMapWbsDate1";
        FLD_UdfMapWbsDate2 = "UdfMapWbsDate2";
        FLD_UdfMapWbsDate3 = "UdfMapWbsDate3";
        FLD_UdfMapWbsDate4 = "UdfMapWbsDate4";
        FLD_UdfMapWbsDate5 = "UdfMapWbsDate5";
        FLD_UdfMapWbsDate6 = "UdfMapWbsDate6";
        FLD_UdfMapWbsDate7 = "UdfMapWbsDate7";
        FLD_UdfMapWbsDate8 = "UdfMapWbsDate8";
        FLD_UdfMapWbsDate9 = "UdfMapWbsDate9";
        FLD_UdfMapWbsDate10 = "UdfMapWbsDate10";
        // WBS duration names 1 to 10, at positions 289 to 298.
        FLD_UdfMapWbsDuration1 = "UdfMapWbsDuration1";
        FLD_UdfMapWbsDuration2 = "UdfMapWbsDuration2";
        FLD_UdfMapWbsDuration3 = "UdfMapWbsDuration3";
        FLD_UdfMapWbsDuration4 = "UdfMapWbsDuration4";
        FLD_UdfMapWbsDuration5 = "UdfMapWbsDuration5";
        FLD_UdfMapWbsDuration6 = "UdfMapWbsDuration6";
        FLD_UdfMapWbsDuration7 = "UdfMapWbsDuration7";
        FLD_UdfMapWbsDuration8 = "UdfMapWbsDuration8";
        FLD_UdfMapWbsDuration9 = "UdfMapWbsDuration9";
        FLD_UdfMapWbsDuration10 = "UdfMapWbsDuration10";
        // WBS baseline cost names 1 to 10, at positions 299 to 308.
        FLD_UdfMapWbsBaseline1Cost = "UdfMapWbsBaseline1Cost";
        FLD_UdfMapWbsBaseline2Cost = "UdfMapWbsBaseline2Cost";
        FLD_UdfMapWbsBaseline3Cost = "UdfMapWbsBaseline3Cost";
        FLD_UdfMapWbsBaseline4Cost = "UdfMapWbsBaseline4Cost";
        FLD_UdfMapWbsBaseline5Cost = "UdfMapWbsBaseline5Cost";
        FLD_UdfMapWbsBaseline6Cost = "UdfMapWbsBaseline6Cost";
        FLD_UdfMapWbsBaseline7Cost = "UdfMapWbsBaseline7Cost";
        FLD_UdfMapWbsBaseline8Cost = "UdfMapWbsBaseline8Cost";
        FLD_UdfMapWbsBaseline9Cost = "UdfMapWbsBaseline9Cost";
        FLD_UdfMapWbsBaseline10Cost = "UdfMapWbsBaseline10Cost";
        // WBS baseline start names 1 to 10, at positions 309 to 318. The WBS section has five
        // baseline blocks (cost, start, finish, work, duration); the resource section has two.
        FLD_UdfMapWbsBaseline1Start = "UdfMapWbsBaseline1Start";
        FLD_UdfMapWbsBaseline2Start = "UdfMapWbsBaseline2Start";
        FLD_UdfMapWbsBaseline3Start = "UdfMapWbsBaseline3Start";
        FLD_UdfMapWbsBaseline4Start = "UdfMapWbsBaseline4Start";
        FLD_UdfMapWbsBaseline5Start = "UdfMapWbsBaseline5Start";
        FLD_UdfMapWbsBaseline6Start = "UdfMapWbsBaseline6Start";
        FLD_UdfMapWbsBaseline7Start = "UdfMapWbsBaseline7Start";
        FLD_UdfMapWbsBaseline8Start = "UdfMapWbsBaseline8Start";
        FLD_UdfMapWbsBaseline9Start = "UdfMapWbsBaseline9Start";
        FLD_UdfMapWbsBaseline10Start = "UdfMapWbsBaseline10Start";
        // WBS baseline finish names 1 to 10, at positions 319 to 328.
        FLD_UdfMapWbsBaseline1Finish = "UdfMapWbsBaseline1Finish";
        FLD_UdfMapWbsBaseline2Finish = "UdfMapWbsBaseline2Finish";
        FLD_UdfMapWbsBaseline3Finish = "UdfMapWbsBaseline3Finish";
        FLD_UdfMapWbsBaseline4Finish = "UdfMapWbsBaseline4Finish";
        FLD_UdfMapWbsBaseline5Finish = "UdfMapWbsBaseline5Finish";
        FLD_UdfMapWbsBaseline6Finish = "UdfMapWbsBaseline6Finish";
        FLD_UdfMapWbsBaseline7Finish = "UdfMapWbsBaseline7Finish";
        FLD_UdfMapWbsBaseline8Finish = "UdfMapWbsBaseline8Finish";
        FLD_UdfMapWbsBaseline9Finish = "UdfMapWbsBaseline9Finish";
        FLD_UdfMapWbsBaseline10Finish = "UdfMapWbsBaseline10Finish";
        // WBS baseline work names 1 to 10, at positions 329 to 338.
        FLD_UdfMapWbsBaseline1Work = "UdfMapWbsBaseline1Work";
        FLD_UdfMapWbsBaseline2Work = "UdfMapWbsBaseline2Work";
        FLD_UdfMapWbsBaseline3Work = "UdfMapWbsBaseline3Work";
        FLD_UdfMapWbsBaseline4Work = "UdfMapWbsBaseline4Work";
        FLD_UdfMapWbsBaseline5Work = "UdfMapWbsBaseline5Work";
        FLD_UdfMapWbsBaseline6Work = "UdfMapWbsBaseline6Work";
        FLD_UdfMapWbsBaseline7Work = "UdfMapWbsBaseline7Work";
        FLD_UdfMapWbsBaseline8Work = "UdfMapWbsBaseline8Work";
        FLD_UdfMapWbsBaseline9Work = "UdfMapWbsBaseline9Work";
        FLD_UdfMapWbsBaseline10Work = "UdfMapWbsBaseline10Work";
        // WBS baseline duration names 1 to 10, at positions 339 to 348. This closes the WBS
        // section, which spans 170 ids (179 to 348).
        FLD_UdfMapWbsBaseline1Duration = "UdfMapWbsBaseline1Duration";
        FLD_UdfMapWbsBaseline2Duration = "UdfMapWbsBaseline2Duration";
        FLD_UdfMapWbsBaseline3Duration = "UdfMapWbsBaseline3Duration";
        FLD_UdfMapWbsBaseline4Duration = "UdfMapWbsBaseline4Duration";
        FLD_UdfMapWbsBaseline5Duration = "UdfMapWbsBaseline5Duration";
        FLD_UdfMapWbsBaseline6Duration = "UdfMapWbsBaseline6Duration";
        FLD_UdfMapWbsBaseline7Duration = "UdfMapWbsBaseline7Duration";
        FLD_UdfMapWbsBaseline8Duration = "UdfMapWbsBaseline8Duration";
        FLD_UdfMapWbsBaseline9Duration = "UdfMapWbsBaseline9Duration";
        FLD_UdfMapWbsBaseline10Duration = "UdfMapWbsBaseline10Duration";
        // Task text names 1 to 30, at positions 349 to 378. The task section has the same block
        // layout and sizes as the WBS section, shifted by 170 ids: WBS text 1 at 179 plus 170
        // gives 349.
        FLD_UdfMapTaskText1 = "UdfMapTaskText1";
        FLD_UdfMapTaskText2 = "UdfMapTaskText2";
        FLD_UdfMapTaskText3 = "UdfMapTaskText3";
        FLD_UdfMapTaskText4 = "UdfMapTaskText4";
        FLD_UdfMapTaskText5 = "UdfMapTaskText5";
        FLD_UdfMapTaskText6 = "UdfMapTaskText6";
        FLD_UdfMapTaskText7 = "UdfMapTaskText7";
        FLD_UdfMapTaskText8 = "UdfMapTaskText8";
        FLD_UdfMapTaskText9 = "UdfMapTaskText9";
        FLD_UdfMapTaskText10 = "UdfMapTaskText10";
        FLD_UdfMapTaskText11 = "UdfMapTaskText11";
        FLD_UdfMapTaskText12 = "UdfMapTaskText12";
        FLD_UdfMapTaskText13 = "UdfMapTaskText13";
        FLD_UdfMapTaskText14 = "UdfMapTaskText14";
        FLD_UdfMapTaskText15 = "UdfMapTaskText15";
        FLD_UdfMapTaskText16 = "UdfMapTaskText16";
        FLD_UdfMapTaskText17 = "UdfMapTaskText17";
        FLD_UdfMapTaskText18 = "UdfMapTaskText18";
        FLD_UdfMapTaskText19 = "UdfMapTaskText19";
        FLD_UdfMapTaskText20 = "UdfMapTaskText20";
        FLD_UdfMapTaskText21 = "UdfMapTaskText21";
        FLD_UdfMapTaskText22 = "UdfMapTaskText22";
        FLD_UdfMapTaskText23 = "UdfMapTaskText23";
        FLD_UdfMapTaskText24 = "UdfMapTaskText24";
        FLD_UdfMapTaskText25 = "UdfMapTaskText25";
        FLD_UdfMapTaskText26 = "UdfMapTaskText26";
        FLD_UdfMapTaskText27 = "UdfMapTaskText27";
        FLD_UdfMapTaskText28 = "UdfMapTaskText28";
        FLD_UdfMapTaskText29 = "UdfMapTaskText29";
        FLD_UdfMapTaskText30 = "UdfMapTaskText30";
        // Task number names 1 to 20, at positions 379 to 398.
        FLD_UdfMapTaskNumber1 = "UdfMapTaskNumber1";
        FLD_UdfMapTaskNumber2 = "UdfMapTaskNumber2";
        FLD_UdfMapTaskNumber3 = "UdfMapTaskNumber3";
        FLD_UdfMapTaskNumber4 = "UdfMapTaskNumber4";
        FLD_UdfMapTaskNumber5 = "UdfMapTaskNumber5";
        FLD_UdfMapTaskNumber6 = "UdfMapTaskNumber6";
        FLD_UdfMapTaskNumber7 = "UdfMapTaskNumber7";
        FLD_UdfMapTaskNumber8 = "UdfMapTaskNumber8";
        FLD_UdfMapTaskNumber9 = "UdfMapTaskNumber9";
        FLD_UdfMapTaskNumber10 = "UdfMapTaskNumber10";
        FLD_UdfMapTaskNumber11 = "UdfMapTaskNumber11";
        FLD_UdfMapTaskNumber12 = "UdfMapTaskNumber12";
        FLD_UdfMapTaskNumber13 = "UdfMapTaskNumber13";
        FLD_UdfMapTaskNumber14 = "UdfMapTaskNumber14";
        FLD_UdfMapTaskNumber15 = "UdfMapTaskNumber15";
        FLD_UdfMapTaskNumber16 = "UdfMapTaskNumber16";
        FLD_UdfMapTaskNumber17 = "UdfMapTaskNumber17";
        FLD_UdfMapTaskNumber18 = "UdfMapTaskNumber18";
        FLD_UdfMapTaskNumber19 = "UdfMapTaskNumber19";
        FLD_UdfMapTaskNumber20 = "UdfMapTaskNumber20";
        // Task flag names 1 to 20, at positions 399 to 418.
        FLD_UdfMapTaskFlag1 = "UdfMapTaskFlag1";
        FLD_UdfMapTaskFlag2 = "UdfMapTaskFlag2";
        FLD_UdfMapTaskFlag3 = "UdfMapTaskFlag3";
        FLD_UdfMapTaskFlag4 = "UdfMapTaskFlag4";
        FLD_UdfMapTaskFlag5 = "UdfMapTaskFlag5";
        FLD_UdfMapTaskFlag6 = "UdfMapTaskFlag6";
        FLD_UdfMapTaskFlag7 = "UdfMapTaskFlag7";
        FLD_UdfMapTaskFlag8 = "UdfMapTaskFlag8";
        FLD_UdfMapTaskFlag9 = "UdfMapTaskFlag9";
        FLD_UdfMapTaskFlag10 = "UdfMapTaskFlag10";
        FLD_UdfMapTaskFlag11 = "UdfMapTaskFlag11";
        FLD_UdfMapTaskFlag12 = "UdfMapTaskFlag12";
        FLD_UdfMapTaskFlag13 = "UdfMapTaskFlag13";
        FLD_UdfMapTaskFlag14 = "UdfMapTaskFlag14";
        FLD_UdfMapTaskFlag15 = "UdfMapTaskFlag15";
        FLD_UdfMapTaskFlag16 = "UdfMapTaskFlag16";
        FLD_UdfMapTaskFlag17 = "UdfMapTaskFlag17";
        FLD_UdfMapTaskFlag18 = "UdfMapTaskFlag18";
        FLD_UdfMapTaskFlag19 = "UdfMapTaskFlag19";
        FLD_UdfMapTaskFlag20 = "UdfMapTaskFlag20";
        // Task start names 1 to 10, at positions 419 to 428.
        FLD_UdfMapTaskStart1 = "UdfMapTaskStart1";
        FLD_UdfMapTaskStart2 = "UdfMapTaskStart2";
        FLD_UdfMapTaskStart3 = "UdfMapTaskStart3";
        FLD_UdfMapTaskStart4 = "UdfMapTaskStart4";
        FLD_UdfMapTaskStart5 = "UdfMapTaskStart5";
        FLD_UdfMapTaskStart6 = "UdfMapTaskStart6";
        FLD_UdfMapTaskStart7 = "UdfMapTaskStart7";
        FLD_UdfMapTaskStart8 = "UdfMapTaskStart8";
        FLD_UdfMapTaskStart9 = "UdfMapTaskStart9";
        FLD_UdfMapTaskStart10 = "UdfMapTaskStart10";
        // Task finish names 1 to 10, at positions 429 to 438.
        FLD_UdfMapTaskFinish1 = "UdfMapTaskFinish1";
        FLD_UdfMapTaskFinish2 = "UdfMapTaskFinish2";
        FLD_UdfMapTaskFinish3 = "UdfMapTaskFinish3";
        FLD_UdfMapTaskFinish4 = "UdfMapTaskFinish4";
        FLD_UdfMapTaskFinish5 = "UdfMapTaskFinish5";
        FLD_UdfMapTaskFinish6 = "UdfMapTaskFinish6";
        FLD_UdfMapTaskFinish7 = "UdfMapTaskFinish7";
        FLD_UdfMapTaskFinish8 = "UdfMapTaskFinish8";
        FLD_UdfMapTaskFinish9 = "UdfMapTaskFinish9";
        FLD_UdfMapTaskFinish10 = "UdfMapTaskFinish10";
        // Task cost names 1 to 10, at positions 439 to 448.
        FLD_UdfMapTaskCost1 = "UdfMapTaskCost1";
        FLD_UdfMapTaskCost2 = "UdfMapTaskCost2";
        FLD_UdfMapTaskCost3 = "UdfMapTaskCost3";
        FLD_UdfMapTaskCost4 = "UdfMapTaskCost4";
        FLD_UdfMapTaskCost5 = "UdfMapTaskCost5";
        FLD_UdfMapTaskCost6 = "UdfMapTaskCost6";
        FLD_UdfMapTaskCost7 = "UdfMapTaskCost7";
        FLD_UdfMapTaskCost8 = "UdfMapTaskCost8";
        FLD_UdfMapTaskCost9 = "UdfMapTaskCost9";
        FLD_UdfMapTaskCost10 = "UdfMapTaskCost10";
        // Task date names 1 to 10, at positions 449 to 458.
        FLD_UdfMapTaskDate1 = "UdfMapTaskDate1";
        FLD_UdfMapTaskDate2 = "UdfMapTaskDate2";
        FLD_UdfMapTaskDate3 = "UdfMapTaskDate3";
        FLD_UdfMapTaskDate4 = "UdfMapTaskDate4";
        FLD_UdfMapTaskDate5 = "UdfMapTaskDate5";
        FLD_UdfMapTaskDate6 = "UdfMapTaskDate6";
        FLD_UdfMapTaskDate7 = "UdfMapTaskDate7";
        FLD_UdfMapTaskDate8 = "UdfMapTaskDate8";
        FLD_UdfMapTaskDate9 = "UdfMapTaskDate9";
        FLD_UdfMapTaskDate10 = "UdfMapTaskDate10";
        // Task duration names 1 to 10, at positions 459 to 468.
        FLD_UdfMapTaskDuration1 = "UdfMapTaskDuration1";
        FLD_UdfMapTaskDuration2 = "UdfMapTaskDuration2";
        FLD_UdfMapTaskDuration3 = "UdfMapTaskDuration3";
        FLD_UdfMapTaskDuration4 = "UdfMapTaskDuration4";
        FLD_UdfMapTaskDuration5 = "UdfMapTaskDuration5";
        FLD_UdfMapTaskDuration6 = "UdfMapTaskDuration6";
        FLD_UdfMapTaskDuration7 = "UdfMapTaskDuration7";
        FLD_UdfMapTaskDuration8 = "UdfMapTaskDuration8";
        FLD_UdfMapTaskDuration9 = "UdfMapTaskDuration9";
        FLD_UdfMapTaskDuration10 = "UdfMapTaskDuration10";
        // Task baseline cost names 1 to 10, at positions 469 to 478.
        FLD_UdfMapTaskBaseline1Cost = "UdfMapTaskBaseline1Cost";
        FLD_UdfMapTaskBaseline2Cost = "UdfMapTaskBaseline2Cost";
        FLD_UdfMapTaskBaseline3Cost = "UdfMapTaskBaseline3Cost";
        FLD_UdfMapTaskBaseline4Cost = "UdfMapTaskBaseline4Cost";
        FLD_UdfMapTaskBaseline5Cost = "UdfMapTaskBaseline5Cost";
        FLD_UdfMapTaskBaseline6Cost = "UdfMapTaskBaseline6Cost";
        FLD_UdfMapTaskBaseline7Cost = "UdfMapTaskBaseline7Cost";
        FLD_UdfMapTaskBaseline8Cost = "UdfMapTaskBaseline8Cost";
        FLD_UdfMapTaskBaseline9Cost = "UdfMapTaskBaseline9Cost";
        FLD_UdfMapTaskBaseline10Cost = "UdfMapTaskBaseline10Cost";
        // Task baseline start names 1 to 10, at positions 479 to 488.
        FLD_UdfMapTaskBaseline1Start = "UdfMapTaskBaseline1Start";
        FLD_UdfMapTaskBaseline2Start = "UdfMapTaskBaseline2Start";
        FLD_UdfMapTaskBaseline3Start = "UdfMapTaskBaseline3Start";
        FLD_UdfMapTaskBaseline4Start = "UdfMapTaskBaseline4Start";
        FLD_UdfMapTaskBaseline5Start = "UdfMapTaskBaseline5Start";
        FLD_UdfMapTaskBaseline6Start = "UdfMapTaskBaseline6Start";
        FLD_UdfMapTaskBaseline7Start = "UdfMapTaskBaseline7Start";
        FLD_UdfMapTaskBaseline8Start = "UdfMapTaskBaseline8Start";
        FLD_UdfMapTaskBaseline9Start = "UdfMapTaskBaseline9Start";
        FLD_UdfMapTaskBaseline10Start = "UdfMapTaskBaseline10Start";
        // Task baseline finish names 1 to 10, at positions 489 to 498.
        FLD_UdfMapTaskBaseline1Finish = "UdfMapTaskBaseline1Finish";
        FLD_UdfMapTaskBaseline2Finish = "UdfMapTaskBaseline2Finish";
        FLD_UdfMapTaskBaseline3Finish = "UdfMapTaskBaseline3Finish";
        FLD_UdfMapTaskBaseline4Finish = "UdfMapTaskBaseline4Finish";
        FLD_UdfMapTaskBaseline5Finish = "UdfMapTaskBaseline5Finish";
        FLD_UdfMapTaskBaseline6Finish = "UdfMapTaskBaseline6Finish";
        FLD_UdfMapTaskBaseline7Finish = "UdfMapTaskBaseline7Finish";
        FLD_UdfMapTaskBaseline8Finish = "UdfMapTaskBaseline8Finish";
        FLD_UdfMapTaskBaseline9Finish = "UdfMapTaskBaseline9Finish";
        FLD_UdfMapTaskBaseline10Finish = "UdfMapTaskBaseline10Finish";
        // Task baseline work names 1 to 10, at positions 499 to 508.
        FLD_UdfMapTaskBaseline1Work = "UdfMapTaskBaseline1Work";
        FLD_UdfMapTaskBaseline2Work = "UdfMapTaskBaseline2Work";
        FLD_UdfMapTaskBaseline3Work = "UdfMapTaskBaseline3Work";
        FLD_UdfMapTaskBaseline4Work = "UdfMapTaskBaseline4Work";
        FLD_UdfMapTaskBaseline5Work = "UdfMapTaskBaseline5Work";
        FLD_UdfMapTaskBaseline6Work = "UdfMapTaskBaseline6Work";
        FLD_UdfMapTaskBaseline7Work = "UdfMapTaskBaseline7Work";
        FLD_UdfMapTaskBaseline8Work = "UdfMapTaskBaseline8Work";
        FLD_UdfMapTaskBaseline9Work = "UdfMapTaskBaseline9Work";
        FLD_UdfMapTaskBaseline10Work = "UdfMapTaskBaseline10Work";
        // Task baseline duration names 1 to 10, at positions 509 to 518. This closes the task
        // section at 518, one before the assignment section starts.
        FLD_UdfMapTaskBaseline1Duration = "UdfMapTaskBaseline1Duration";
        FLD_UdfMapTaskBaseline2Duration = "UdfMapTaskBaseline2Duration";
        FLD_UdfMapTaskBaseline3Duration = "UdfMapTaskBaseline3Duration";
        FLD_UdfMapTaskBaseline4Duration = "UdfMapTaskBaseline4Duration";
        FLD_UdfMapTaskBaseline5Duration = "UdfMapTaskBaseline5Duration";
        FLD_UdfMapTaskBaseline6Duration = "UdfMapTaskBaseline6Duration";
        FLD_UdfMapTaskBaseline7Duration = "UdfMapTaskBaseline7Duration";
        FLD_UdfMapTaskBaseline8Duration = "UdfMapTaskBaseline8Duration";
        FLD_UdfMapTaskBaseline9Duration = "UdfMapTaskBaseline9Duration";
        FLD_UdfMapTaskBaseline10Duration = "UdfMapTaskBaseline10Duration";
        // Assignment text names start here at position 519. Texts 1 to 3 belong to the grouped
        // declaration, text 4 to its own line, and texts 5 onward to the paired ID/FLD
        // declarations.
        FLD_UdfMapAssignmentText1 = "UdfMapAssignmentText1";
        FLD_UdfMapAssignmentText2 = "UdfMapAssignmentText2";
        FLD_UdfMapAssignmentText3 = "UdfMapAssignmentText3";
        // This assigns the lone name at position 522, the one declared on a line of its own
        // without an ID_ constant.
        FLD_UdfMapAssignmentText4 = "UdfMapAssignmentText4";
        // First assignment whose id has a named constant (ID_UdfMapAssignmentText5, 523). The
        // string matches the pattern used by all the others.
        FLD_UdfMapAssignmentText5 = "UdfMapAssignmentText5";
        FLD_UdfMapAssignmentText6 = "UdfMapAssignmentText6";
        FLD_UdfMapAssignmentText7 = "UdfMapAssignmentText7";
        FLD_UdfMapAssignmentText8 = "UdfMapAssignmentText8";
        FLD_UdfMapAssignmentText9 = "UdfMapAssignmentText9";
        FLD_UdfMapAssignmentText10 = "UdfMapAssignmentText10";
        FLD_UdfMapAssignmentText11 = "UdfMapAssignmentText11";
        FLD_UdfMapAssignmentText12 = "UdfMapAssignmentText12";
        FLD_UdfMapAssignmentText13 = "UdfMapAssignmentText13";
        FLD_UdfMapAssignmentText14 = "UdfMapAssignmentText14";
        FLD_UdfMapAssignmentText15 = "UdfMapAssignmentText15";
        FLD_UdfMapAssignmentText16 = "UdfMapAssignmentText16";
        FLD_UdfMapAssignmentText17 = "UdfMapAssignmentText17";
        FLD_UdfMapAssignmentText18 = "UdfMapAssignmentText18";
        FLD_UdfMapAssignmentText19 = "UdfMapAssignmentText19";
        FLD_UdfMapAssignmentText20 = "UdfMapAssignmentText20";
        FLD_UdfMapAssignmentText21 = "UdfMapAssignmentText21";
        FLD_UdfMapAssignmentText22 = "UdfMapAssignmentText22";
        FLD_UdfMapAssignmentText23 = "UdfMapAssignmentText23";
        FLD_UdfMapAssignmentText24 = "UdfMapAssignmentText24";
        FLD_UdfMapAssignmentText25 = "UdfMapAssignmentText25";
        FLD_UdfMapAssignmentText26 = "UdfMapAssignmentText26";
        FLD_UdfMapAssignmentText27 = "UdfMapAssignmentText27";
        FLD_UdfMapAssignmentText28 = "UdfMapAssignmentText28";
        FLD_UdfMapAssignmentText29 = "UdfMapAssignmentText29";
        FLD_UdfMapAssignmentText30 = "UdfMapAssignmentText30";
        // Assignment number names 1 to 20, for ids 549 to 568.
        FLD_UdfMapAssignmentNumber1 = "UdfMapAssignmentNumber1";
        FLD_UdfMapAssignmentNumber2 = "UdfMapAssignmentNumber2";
        FLD_UdfMapAssignmentNumber3 = "UdfMapAssignmentNumber3";
        FLD_UdfMapAssignmentNumber4 = "UdfMapAssignmentNumber4";
        FLD_UdfMapAssignmentNumber5 = "UdfMapAssignmentNumber5";
        FLD_UdfMapAssignmentNumber6 = "UdfMapAssignmentNumber6";
        FLD_UdfMapAssignmentNumber7 = "UdfMapAssignmentNumber7";
        FLD_UdfMapAssignmentNumber8 = "UdfMapAssignmentNumber8";
        FLD_UdfMapAssignmentNumber9 = "UdfMapAssignmentNumber9";
        FLD_UdfMapAssignmentNumber10 = "UdfMapAssignmentNumber10";
        FLD_UdfMapAssignmentNumber11 = "UdfMapAssignmentNumber11";
        FLD_UdfMapAssignmentNumber12 = "UdfMapAssignmentNumber12";
        FLD_UdfMapAssignmentNumber13 = "UdfMapAssignmentNumber13";
        FLD_UdfMapAssignmentNumber14 = "UdfMapAssignmentNumber14";
        FLD_UdfMapAssignmentNumber15 = "UdfMapAssignmentNumber15";
        FLD_UdfMapAssignmentNumber16 = "UdfMapAssignmentNumber16";
        FLD_UdfMapAssignmentNumber17 = "UdfMapAssignmentNumber17";
        FLD_UdfMapAssignmentNumber18 = "UdfMapAssignmentNumber18";
        FLD_UdfMapAssignmentNumber19 = "UdfMapAssignmentNumber19";
        FLD_UdfMapAssignmentNumber20 = "UdfMapAssignmentNumber20";
        // Assignment flag names 1 to 20, for ids 569 to 588.
        FLD_UdfMapAssignmentFlag1 = "UdfMapAssignmentFlag1";
        FLD_UdfMapAssignmentFlag2 = "UdfMapAssignmentFlag2";
        FLD_UdfMapAssignmentFlag3 = "UdfMapAssignmentFlag3";
        FLD_UdfMapAssignmentFlag4 = "UdfMapAssignmentFlag4";
        FLD_UdfMapAssignmentFlag5 = "UdfMapAssignmentFlag5";
        FLD_UdfMapAssignmentFlag6 = "UdfMapAssignmentFlag6";
        FLD_UdfMapAssignmentFlag7 = "UdfMapAssignmentFlag7";
        FLD_UdfMapAssignmentFlag8 = "UdfMapAssignmentFlag8";
        FLD_UdfMapAssignmentFlag9 = "UdfMapAssignmentFlag9";
        FLD_UdfMapAssignmentFlag10 = "UdfMapAssignmentFlag10";
        FLD_UdfMapAssignmentFlag11 = "UdfMapAssignmentFlag11";
        FLD_UdfMapAssignmentFlag12 = "UdfMapAssignmentFlag12";
        FLD_UdfMapAssignmentFlag13 = "UdfMapAssignmentFlag13";
        FLD_UdfMapAssignmentFlag14 = "UdfMapAssignmentFlag14";
        FLD_UdfMapAssignmentFlag15 = "UdfMapAssignmentFlag15";
        FLD_UdfMapAssignmentFlag16 = "UdfMapAssignmentFlag16";
        FLD_UdfMapAssignmentFlag17 = "UdfMapAssignmentFlag17";
        FLD_UdfMapAssignmentFlag18 = "UdfMapAssignmentFlag18";
        FLD_UdfMapAssignmentFlag19 = "UdfMapAssignmentFlag19";
        FLD_UdfMapAssignmentFlag20 = "UdfMapAssignmentFlag20";
        // Assignment start names 1 to 10, for ids 589 to 598.
        FLD_UdfMapAssignmentStart1 = "UdfMapAssignmentStart1";
        FLD_UdfMapAssignmentStart2 = "UdfMapAssignmentStart2";
        FLD_UdfMapAssignmentStart3 = "UdfMapAssignmentStart3";
        FLD_UdfMapAssignmentStart4 = "UdfMapAssignmentStart4";
        FLD_UdfMapAssignmentStart5 = "UdfMapAssignmentStart5";
        FLD_UdfMapAssignmentStart6 = "UdfMapAssignmentStart6";
        FLD_UdfMapAssignmentStart7 = "UdfMapAssignmentStart7";
        FLD_UdfMapAssignmentStart8 = "UdfMapAssignmentStart8";
        FLD_UdfMapAssignmentStart9 = "UdfMapAssignmentStart9";
        FLD_UdfMapAssignmentStart10 = "UdfMapAssignmentStart10";
        // Assignment finish names 1 to 10, for ids 599 to 608.
        FLD_UdfMapAssignmentFinish1 = "UdfMapAssignmentFinish1";
        FLD_UdfMapAssignmentFinish2 = "UdfMapAssignmentFinish2";
        FLD_UdfMapAssignmentFinish3 = "UdfMapAssignmentFinish3";
        FLD_UdfMapAssignmentFinish4 = "UdfMapAssignmentFinish4";
        FLD_UdfMapAssignmentFinish5 = "UdfMapAssignmentFinish5";
        FLD_UdfMapAssignmentFinish6 = "UdfMapAssignmentFinish6";
        FLD_UdfMapAssignmentFinish7 = "UdfMapAssignmentFinish7";
        FLD_UdfMapAssignmentFinish8 = "UdfMapAssignmentFinish8";
        FLD_UdfMapAssignmentFinish9 = "UdfMapAssignmentFinish9";
        FLD_UdfMapAssignmentFinish10 = "UdfMapAssignmentFinish10";
        // Assignment cost names 1 to 10, for ids 609 to 618.
        FLD_UdfMapAssignmentCost1 = "UdfMapAssignmentCost1";
        FLD_UdfMapAssignmentCost2 = "UdfMapAssignmentCost2";
        FLD_UdfMapAssignmentCost3 = "UdfMapAssignmentCost3";
        FLD_UdfMapAssignmentCost4 = "UdfMapAssignmentCost4";
        FLD_UdfMapAssignmentCost5 = "UdfMapAssignmentCost5";
        FLD_UdfMapAssignmentCost6 = "UdfMapAssignmentCost6";
        FLD_UdfMapAssignmentCost7 = "UdfMapAssignmentCost7";
        FLD_UdfMapAssignmentCost8 = "UdfMapAssignmentCost8";
        FLD_UdfMapAssignmentCost9 = "UdfMapAssignmentCost9";
        FLD_UdfMapAssignmentCost10 = "UdfMapAssignmentCost10";
        // Assignment date names 1 to 10, for ids 619 to 628.
        FLD_UdfMapAssignmentDate1 = "UdfMapAssignmentDate1";
        FLD_UdfMapAssignmentDate2 = "UdfMapAssignmentDate2";
        FLD_UdfMapAssignmentDate3 = "UdfMapAssignmentDate3";
        FLD_UdfMapAssignmentDate4 = "UdfMapAssignmentDate4";
        FLD_UdfMapAssignmentDate5 = "UdfMapAssignmentDate5";
        FLD_UdfMapAssignmentDate6 = "UdfMapAssignmentDate6";
        FLD_UdfMapAssignmentDate7 = "UdfMapAssignmentDate7";
        FLD_UdfMapAssignmentDate8 = "UdfMapAssignmentDate8";
        FLD_UdfMapAssignmentDate9 = "UdfMapAssignmentDate9";
        FLD_UdfMapAssignmentDate10 = "UdfMapAssignmentDate10";
        // Assignment duration names 1 to 10, for ids 629 to 638.
        FLD_UdfMapAssignmentDuration1 = "UdfMapAssignmentDuration1";
        FLD_UdfMapAssignmentDuration2 = "UdfMapAssignmentDuration2";
        FLD_UdfMapAssignmentDuration3 = "UdfMapAssignmentDuration3";
        FLD_UdfMapAssignmentDuration4 = "UdfMapAssignmentDuration4";
        FLD_UdfMapAssignmentDuration5 = "UdfMapAssignmentDuration5";
        FLD_UdfMapAssignmentDuration6 = "UdfMapAssignmentDuration6";
        FLD_UdfMapAssignmentDuration7 = "UdfMapAssignmentDuration7";
        FLD_UdfMapAssignmentDuration8 = "UdfMapAssignmentDuration8";
        FLD_UdfMapAssignmentDuration9 = "UdfMapAssignmentDuration9";
        FLD_UdfMapAssignmentDuration10 = "UdfMapAssignmentDuration10";
        // Assignment baseline cost names 1 to 10, for ids 639 to 648.
        FLD_UdfMapAssignmentBaseline1Cost = "UdfMapAssignmentBaseline1Cost";
        FLD_UdfMapAssignmentBaseline2Cost = "UdfMapAssignmentBaseline2Cost";
        FLD_UdfMapAssignmentBaseline3Cost = "UdfMapAssignmentBaseline3Cost";
        FLD_UdfMapAssignmentBaseline4Cost = "UdfMapAssignmentBaseline4Cost";
        FLD_UdfMapAssignmentBaseline5Cost = "UdfMapAssignmentBaseline5Cost";
        FLD_UdfMapAssignmentBaseline6Cost = "UdfMapAssignmentBaseline6Cost";
        FLD_UdfMapAssignmentBaseline7Cost = "UdfMapAssignmentBaseline7Cost";
        FLD_UdfMapAssignmentBaseline8Cost = "UdfMapAssignmentBaseline8Cost";
        FLD_UdfMapAssignmentBaseline9Cost = "UdfMapAssignmentBaseline9Cost";
        FLD_UdfMapAssignmentBaseline10Cost = "UdfMapAssignmentBaseline10Cost";
        // Assignment baseline start names 1 to 10, for ids 649 to 658.
        FLD_UdfMapAssignmentBaseline1Start = "UdfMapAssignmentBaseline1Start";
        FLD_UdfMapAssignmentBaseline2Start = "UdfMapAssignmentBaseline2Start";
        FLD_UdfMapAssignmentBaseline3Start = "UdfMapAssignmentBaseline3Start";
        FLD_UdfMapAssignmentBaseline4Start = "UdfMapAssignmentBaseline4Start";
        FLD_UdfMapAssignmentBaseline5Start = "UdfMapAssignmentBaseline5Start";
        FLD_UdfMapAssignmentBaseline6Start = "UdfMapAssignmentBaseline6Start";
        FLD_UdfMapAssignmentBaseline7Start = "UdfMapAssignmentBaseline7Start";
        FLD_UdfMapAssignmentBaseline8Start = "UdfMapAssignmentBaseline8Start";
        FLD_UdfMapAssignmentBaseline9Start = "UdfMapAssignmentBaseline9Start";
        FLD_UdfMapAssignmentBaseline10Start = "UdfMapAssignmentBaseline10Start";
        // Assignment baseline finish names 1 to 10, for ids 659 to 668.
        FLD_UdfMapAssignmentBaseline1Finish = "UdfMapAssignmentBaseline1Finish";
        FLD_UdfMapAssignmentBaseline2Finish = "UdfMapAssignmentBaseline2Finish";
        FLD_UdfMapAssignmentBaseline3Finish = "UdfMapAssignmentBaseline3Finish";
        FLD_UdfMapAssignmentBaseline4Finish = "UdfMapAssignmentBaseline4Finish";
        FLD_UdfMapAssignmentBaseline5Finish = "UdfMapAssignmentBaseline5Finish";
        FLD_UdfMapAssignmentBaseline6Finish = "UdfMapAssignmentBaseline6Finish";
        FLD_UdfMapAssignmentBaseline7Finish = "UdfMapAssignmentBaseline7Finish";
        FLD_UdfMapAssignmentBaseline8Finish = "UdfMapAssignmentBaseline8Finish";
        FLD_UdfMapAssignmentBaseline9Finish = "UdfMapAssignmentBaseline9Finish";
        FLD_UdfMapAssignmentBaseline10Finish = "UdfMapAssignmentBaseline10Finish";
        // Assignment baseline work names 1 to 10, for ids 669 to 678.
        FLD_UdfMapAssignmentBaseline1Work = "UdfMapAssignmentBaseline1Work";
        FLD_UdfMapAssignmentBaseline2Work = "UdfMapAssignmentBaseline2Work";
        FLD_UdfMapAssignmentBaseline3Work = "UdfMapAssignmentBaseline3Work";
        FLD_UdfMapAssignmentBaseline4Work = "UdfMapAssignmentBaseline4Work";
        FLD_UdfMapAssignmentBaseline5Work = "UdfMapAssignmentBaseline5Work";
        FLD_UdfMapAssignmentBaseline6Work = "UdfMapAssignmentBaseline6Work";
        FLD_UdfMapAssignmentBaseline7Work = "UdfMapAssignmentBaseline7Work";
        FLD_UdfMapAssignmentBaseline8Work = "UdfMapAssignmentBaseline8Work";
        FLD_UdfMapAssignmentBaseline9Work = "UdfMapAssignmentBaseline9Work";
        // This is the final blank-final assignment. Any new blank-final name must get its own
        // single assignment in this block, or javac reports it as unassigned.
        FLD_UdfMapAssignmentBaseline10Work = "UdfMapAssignmentBaseline10Work";
    }

    //
    // Array of field definitions
    //
    private static final FieldDef[] fieldDefs25 =  new FieldDef[]
                                                              {
        new FieldDef(0, FLD_MSPTemplateId, "=viewprop.view_id", 4006, FieldAccess.None, false, true,null,null),
        new FieldDef(1, FLD_MSPTemplateName, "=viewprop.view_name", 4010, FieldAccess.None, false, true,null,null),
        new FieldDef(2, FLD_ViewData, "=viewprop.view_data", 4018, FieldAccess.None, false, true,null,null),
        new FieldDef(3, FLD_MSPTemplateType, "=viewprop.view_type", 4010, FieldAccess.None, false, true,null,null).setDefaultValue( "VP_MSP", null),
        new FieldDef(4, FLD_GroupCalc, "ViewData", 4010, FieldAccess.ServerOnly, false, false,null,null),
        new FieldDef(5, FLD_ImportMspId, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "Y", null),
        new FieldDef(6, FLD_ImportMspIdTo, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "task_code", null),
        new FieldDef(7, FLD_ExportActivityId, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "N", null),
        new FieldDef(8, FLD_ExportActivityIdTo, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "188743731", null),
        new FieldDef(9, FLD_AllNoteBookTopics, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "N", null),
        new FieldDef(10, FLD_WbsSummarizationLevel, "GroupCalc", 4007, FieldAccess.None, true, false,null,null).setDefaultValue( "2", null),
        new FieldDef(11, FLD_WbsCodeSeparator, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( ".", null),
        new FieldDef(12, FLD_ExchangeSumTaksAsWbs, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "Y", null),
        new FieldDef(13, FLD_MaxCodeTypeLength, "GroupCalc", 4007, FieldAccess.None, true, false,null,null).setDefaultValue( "20", null),
        new FieldDef(14, FLD_TaskFieldToActivityId, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "ID", null),
        new FieldDef(15, FLD_SummaryTaskFieldToWbsCode, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "OutlineNumber", null),
        new FieldDef(16, FLD_ResourceFieldToResourceId, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "N", null),
        new FieldDef(17, FLD_MatchingResourceImportAction, "GroupCalc", 4007, FieldAccess.None, true, false,null,null).setDefaultValue( "0", null),
        new FieldDef(18, FLD_ImportNewResources, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "Y", null),
        new FieldDef(19, FLD_BaselineForPlannedData, "GroupCalc", 4007, FieldAccess.None, true, false,null,null).setDefaultValue( "0", null),
        new FieldDef(20, FLD_ImportFixedCostAsExpense, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "Y", null),
        new FieldDef(21, FLD_ImportMilestoneAssignmentsAsExpenses, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "Y", null),
        new FieldDef(22, FLD_ParentResourceId, "GroupCalc", 4007, FieldAccess.None, true, false,null,null).setDefaultValue( "-99", null),
        new FieldDef(23, FLD_CurrencyId, "GroupCalc", 4007, FieldAccess.None, true, false,null,null).setDefaultValue( "1", null),
        new FieldDef(24, FLD_SummaryTaskToWbsSummary, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "N", null),
        new FieldDef(25, FLD_ScheduleAfterImport, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "N", null),
        new FieldDef(26, FLD_SummarizeAfterImport, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "Y", null),
        new FieldDef(27, FLD_NoteMapProject, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "-99", null),
        new FieldDef(28, FLD_NoteMapWbs, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "-99", null),
        new FieldDef(29, FLD_NoteMapActivity, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "-99", null),
        new FieldDef(30, FLD_UdfMapAssignmentNotes, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(31, FLD_UdfMapTaskId, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(32, FLD_UdfMapProjectTitle, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(33, FLD_UdfMapProjectSubject, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(34, FLD_UdfMapProjectAuthor, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(35, FLD_UdfMapProjectManager, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(36, FLD_UdfMapProjectCompany, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(37, FLD_UdfMapProjectCategory, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(38, FLD_UdfMapProjectKeywords, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(39, FLD_UdfMapResourceText1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(40, FLD_UdfMapResourceText2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(41, FLD_UdfMapResourceText3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(42, FLD_UdfMapResourceText4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(43, FLD_UdfMapResourceText5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(44, FLD_UdfMapResourceText6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(45, FLD_UdfMapResourceText7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(46, FLD_UdfMapResourceText8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(47, FLD_UdfMapResourceText9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(48, FLD_UdfMapResourceText10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(49, FLD_UdfMapResourceText11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(50, FLD_UdfMapResourceText12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(51, FLD_UdfMapResourceText13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(52, FLD_UdfMapResourceText14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(53, FLD_UdfMapResourceText15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(54, FLD_UdfMapResourceText16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(55, FLD_UdfMapResourceText17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(56, FLD_UdfMapResourceText18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(57, FLD_UdfMapResourceText19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(58, FLD_UdfMapResourceText20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(59, FLD_UdfMapResourceText21, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(60, FLD_UdfMapResourceText22, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(61, FLD_UdfMapResourceText23, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(62, FLD_UdfMapResourceText24, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(63, FLD_UdfMapResourceText25, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(64, FLD_UdfMapResourceText26, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(65, FLD_UdfMapResourceText27, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(66, FLD_UdfMapResourceText28, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(67, FLD_UdfMapResourceText29, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(68, FLD_UdfMapResourceText30, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(69, FLD_UdfMapResourceNumber1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(70, FLD_UdfMapResourceNumber2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(71, FLD_UdfMapResourceNumber3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(72, FLD_UdfMapResourceNumber4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(73, FLD_UdfMapResourceNumber5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(74, FLD_UdfMapResourceNumber6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(75, FLD_UdfMapResourceNumber7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(76, FLD_UdfMapResourceNumber8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(77, FLD_UdfMapResourceNumber9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(78, FLD_UdfMapResourceNumber10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(79, FLD_UdfMapResourceNumber11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(80, FLD_UdfMapResourceNumber12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(81, FLD_UdfMapResourceNumber13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(82, FLD_UdfMapResourceNumber14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(83, FLD_UdfMapResourceNumber15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(84, FLD_UdfMapResourceNumber16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(85, FLD_UdfMapResourceNumber17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(86, FLD_UdfMapResourceNumber18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(87, FLD_UdfMapResourceNumber19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(88, FLD_UdfMapResourceNumber20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(89, FLD_UdfMapResourceFlag1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(90, FLD_UdfMapResourceFlag2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(91, FLD_UdfMapResourceFlag3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(92, FLD_UdfMapResourceFlag4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(93, FLD_UdfMapResourceFlag5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(94, FLD_UdfMapResourceFlag6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(95, FLD_UdfMapResourceFlag7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(96, FLD_UdfMapResourceFlag8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(97, FLD_UdfMapResourceFlag9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(98, FLD_UdfMapResourceFlag10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(99, FLD_UdfMapResourceFlag11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(100, FLD_UdfMapResourceFlag12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(101, FLD_UdfMapResourceFlag13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(102, FLD_UdfMapResourceFlag14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(103, FLD_UdfMapResourceFlag15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(104, FLD_UdfMapResourceFlag16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(105, FLD_UdfMapResourceFlag17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(106, FLD_UdfMapResourceFlag18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(107, FLD_UdfMapResourceFlag19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(108, FLD_UdfMapResourceFlag20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(109, FLD_UdfMapResourceStart1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(110, FLD_UdfMapResourceStart2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(111, FLD_UdfMapResourceStart3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(112, FLD_UdfMapResourceStart4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(113, FLD_UdfMapResourceStart5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(114, FLD_UdfMapResourceStart6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(115, FLD_UdfMapResourceStart7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(116, FLD_UdfMapResourceStart8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(117, FLD_UdfMapResourceStart9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(118, FLD_UdfMapResourceStart10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(119, FLD_UdfMapResourceFinish1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(120, FLD_UdfMapResourceFinish2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(121, FLD_UdfMapResourceFinish3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(122, FLD_UdfMapResourceFinish4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(123, FLD_UdfMapResourceFinish5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(124, FLD_UdfMapResourceFinish6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(125, FLD_UdfMapResourceFinish7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(126, FLD_UdfMapResourceFinish8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(127, FLD_UdfMapResourceFinish9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(128, FLD_UdfMapResourceFinish10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(129, FLD_UdfMapResourceCost1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(130, FLD_UdfMapResourceCost2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(131, FLD_UdfMapResourceCost3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(132, FLD_UdfMapResourceCost4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(133, FLD_UdfMapResourceCost5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(134, FLD_UdfMapResourceCost6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(135, FLD_UdfMapResourceCost7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(136, FLD_UdfMapResourceCost8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(137, FLD_UdfMapResourceCost9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(138, FLD_UdfMapResourceCost10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(139, FLD_UdfMapResourceDate1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(140, FLD_UdfMapResourceDate2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(141, FLD_UdfMapResourceDate3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(142, FLD_UdfMapResourceDate4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(143, FLD_UdfMapResourceDate5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(144, FLD_UdfMapResourceDate6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(145, FLD_UdfMapResourceDate7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(146, FLD_UdfMapResourceDate8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(147, FLD_UdfMapResourceDate9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(148, FLD_UdfMapResourceDate10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(149, FLD_UdfMapResourceDuration1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(150, FLD_UdfMapResourceDuration2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(151, FLD_UdfMapResourceDuration3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(152, FLD_UdfMapResourceDuration4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(153, FLD_UdfMapResourceDuration5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(154, FLD_UdfMapResourceDuration6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(155, FLD_UdfMapResourceDuration7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(156, FLD_UdfMapResourceDuration8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(157, FLD_UdfMapResourceDuration9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(158, FLD_UdfMapResourceDuration10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(159, FLD_UdfMapResourceBaseline1Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(160, FLD_UdfMapResourceBaseline2Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(161, FLD_UdfMapResourceBaseline3Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(162, FLD_UdfMapResourceBaseline4Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(163, FLD_UdfMapResourceBaseline5Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(164, FLD_UdfMapResourceBaseline6Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(165, FLD_UdfMapResourceBaseline7Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(166, FLD_UdfMapResourceBaseline8Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(167, FLD_UdfMapResourceBaseline9Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(168, FLD_UdfMapResourceBaseline10Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(169, FLD_UdfMapResourceBaseline1Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(170, FLD_UdfMapResourceBaseline2Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(171, FLD_UdfMapResourceBaseline3Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(172, FLD_UdfMapResourceBaseline4Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(173, FLD_UdfMapResourceBaseline5Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(174, FLD_UdfMapResourceBaseline6Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(175, FLD_UdfMapResourceBaseline7Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(176, FLD_UdfMapResourceBaseline8Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(177, FLD_UdfMapResourceBaseline9Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(178, FLD_UdfMapResourceBaseline10Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(179, FLD_UdfMapWbsText1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(180, FLD_UdfMapWbsText2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(181, FLD_UdfMapWbsText3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(182, FLD_UdfMapWbsText4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(183, FLD_UdfMapWbsText5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(184, FLD_UdfMapWbsText6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(185, FLD_UdfMapWbsText7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(186, FLD_UdfMapWbsText8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(187, FLD_UdfMapWbsText9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(188, FLD_UdfMapWbsText10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(189, FLD_UdfMapWbsText11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(190, FLD_UdfMapWbsText12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(191, FLD_UdfMapWbsText13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(192, FLD_UdfMapWbsText14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(193, FLD_UdfMapWbsText15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(194, FLD_UdfMapWbsText16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(195, FLD_UdfMapWbsText17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(196, FLD_UdfMapWbsText18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(197, FLD_UdfMapWbsText19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(198, FLD_UdfMapWbsText20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(199, FLD_UdfMapWbsText21, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(200, FLD_UdfMapWbsText22, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(201, FLD_UdfMapWbsText23, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(202, FLD_UdfMapWbsText24, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(203, FLD_UdfMapWbsText25, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(204, FLD_UdfMapWbsText26, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(205, FLD_UdfMapWbsText27, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(206, FLD_UdfMapWbsText28, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(207, FLD_UdfMapWbsText29, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(208, FLD_UdfMapWbsText30, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(209, FLD_UdfMapWbsNumber1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(210, FLD_UdfMapWbsNumber2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(211, FLD_UdfMapWbsNumber3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(212, FLD_UdfMapWbsNumber4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(213, FLD_UdfMapWbsNumber5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(214, FLD_UdfMapWbsNumber6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(215, FLD_UdfMapWbsNumber7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(216, FLD_UdfMapWbsNumber8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(217, FLD_UdfMapWbsNumber9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(218, FLD_UdfMapWbsNumber10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(219, FLD_UdfMapWbsNumber11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(220, FLD_UdfMapWbsNumber12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(221, FLD_UdfMapWbsNumber13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(222, FLD_UdfMapWbsNumber14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(223, FLD_UdfMapWbsNumber15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(224, FLD_UdfMapWbsNumber16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(225, FLD_UdfMapWbsNumber17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(226, FLD_UdfMapWbsNumber18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(227, FLD_UdfMapWbsNumber19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(228, FLD_UdfMapWbsNumber20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(229, FLD_UdfMapWbsFlag1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(230, FLD_UdfMapWbsFlag2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(231, FLD_UdfMapWbsFlag3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(232, FLD_UdfMapWbsFlag4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(233, FLD_UdfMapWbsFlag5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(234, FLD_UdfMapWbsFlag6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(235, FLD_UdfMapWbsFlag7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(236, FLD_UdfMapWbsFlag8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(237, FLD_UdfMapWbsFlag9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(238, FLD_UdfMapWbsFlag10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(239, FLD_UdfMapWbsFlag11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(240, FLD_UdfMapWbsFlag12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(241, FLD_UdfMapWbsFlag13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(242, FLD_UdfMapWbsFlag14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(243, FLD_UdfMapWbsFlag15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(244, FLD_UdfMapWbsFlag16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(245, FLD_UdfMapWbsFlag17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(246, FLD_UdfMapWbsFlag18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(247, FLD_UdfMapWbsFlag19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(248, FLD_UdfMapWbsFlag20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(249, FLD_UdfMapWbsStart1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(250, FLD_UdfMapWbsStart2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(251, FLD_UdfMapWbsStart3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(252, FLD_UdfMapWbsStart4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(253, FLD_UdfMapWbsStart5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(254, FLD_UdfMapWbsStart6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(255, FLD_UdfMapWbsStart7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(256, FLD_UdfMapWbsStart8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(257, FLD_UdfMapWbsStart9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(258, FLD_UdfMapWbsStart10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(259, FLD_UdfMapWbsFinish1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(260, FLD_UdfMapWbsFinish2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(261, FLD_UdfMapWbsFinish3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(262, FLD_UdfMapWbsFinish4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(263, FLD_UdfMapWbsFinish5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(264, FLD_UdfMapWbsFinish6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(265, FLD_UdfMapWbsFinish7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(266, FLD_UdfMapWbsFinish8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(267, FLD_UdfMapWbsFinish9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(268, FLD_UdfMapWbsFinish10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(269, FLD_UdfMapWbsCost1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(270, FLD_UdfMapWbsCost2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(271, FLD_UdfMapWbsCost3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(272, FLD_UdfMapWbsCost4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(273, FLD_UdfMapWbsCost5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(274, FLD_UdfMapWbsCost6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(275, FLD_UdfMapWbsCost7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(276, FLD_UdfMapWbsCost8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(277, FLD_UdfMapWbsCost9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(278, FLD_UdfMapWbsCost10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(279, FLD_UdfMapWbsDate1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(280, FLD_UdfMapWbsDate2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(281, FLD_UdfMapWbsDate3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(282, FLD_UdfMapWbsDate4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(283, FLD_UdfMapWbsDate5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(284, FLD_UdfMapWbsDate6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(285, FLD_UdfMapWbsDate7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(286, FLD_UdfMapWbsDate8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(287, FLD_UdfMapWbsDate9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(288, FLD_UdfMapWbsDate10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(289, FLD_UdfMapWbsDuration1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(290, FLD_UdfMapWbsDuration2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(291, FLD_UdfMapWbsDuration3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(292, FLD_UdfMapWbsDuration4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(293, FLD_UdfMapWbsDuration5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(294, FLD_UdfMapWbsDuration6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(295, FLD_UdfMapWbsDuration7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(296, FLD_UdfMapWbsDuration8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(297, FLD_UdfMapWbsDuration9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(298, FLD_UdfMapWbsDuration10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(299, FLD_UdfMapWbsBaseline1Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(300, FLD_UdfMapWbsBaseline2Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(301, FLD_UdfMapWbsBaseline3Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(302, FLD_UdfMapWbsBaseline4Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(303, FLD_UdfMapWbsBaseline5Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(304, FLD_UdfMapWbsBaseline6Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(305, FLD_UdfMapWbsBaseline7Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(306, FLD_UdfMapWbsBaseline8Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(307, FLD_UdfMapWbsBaseline9Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(308, FLD_UdfMapWbsBaseline10Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(309, FLD_UdfMapWbsBaseline1Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(310, FLD_UdfMapWbsBaseline2Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(311, FLD_UdfMapWbsBaseline3Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(312, FLD_UdfMapWbsBaseline4Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(313, FLD_UdfMapWbsBaseline5Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(314, FLD_UdfMapWbsBaseline6Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(315, FLD_UdfMapWbsBaseline7Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(316, FLD_UdfMapWbsBaseline8Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(317, FLD_UdfMapWbsBaseline9Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(318, FLD_UdfMapWbsBaseline10Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(319, FLD_UdfMapWbsBaseline1Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(320, FLD_UdfMapWbsBaseline2Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(321, FLD_UdfMapWbsBaseline3Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(322, FLD_UdfMapWbsBaseline4Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(323, FLD_UdfMapWbsBaseline5Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(324, FLD_UdfMapWbsBaseline6Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(325, FLD_UdfMapWbsBaseline7Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(326, FLD_UdfMapWbsBaseline8Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(327, FLD_UdfMapWbsBaseline9Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(328, FLD_UdfMapWbsBaseline10Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(329, FLD_UdfMapWbsBaseline1Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(330, FLD_UdfMapWbsBaseline2Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(331, FLD_UdfMapWbsBaseline3Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(332, FLD_UdfMapWbsBaseline4Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(333, FLD_UdfMapWbsBaseline5Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(334, FLD_UdfMapWbsBaseline6Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(335, FLD_UdfMapWbsBaseline7Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(336, FLD_UdfMapWbsBaseline8Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(337, FLD_UdfMapWbsBaseline9Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(338, FLD_UdfMapWbsBaseline10Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(339, FLD_UdfMapWbsBaseline1Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(340, FLD_UdfMapWbsBaseline2Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(341, FLD_UdfMapWbsBaseline3Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(342, FLD_UdfMapWbsBaseline4Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(343, FLD_UdfMapWbsBaseline5Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(344, FLD_UdfMapWbsBaseline6Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(345, FLD_UdfMapWbsBaseline7Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(346, FLD_UdfMapWbsBaseline8Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(347, FLD_UdfMapWbsBaseline9Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(348, FLD_UdfMapWbsBaseline10Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(349, FLD_UdfMapTaskText1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(350, FLD_UdfMapTaskText2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(351, FLD_UdfMapTaskText3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(352, FLD_UdfMapTaskText4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(353, FLD_UdfMapTaskText5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(354, FLD_UdfMapTaskText6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(355, FLD_UdfMapTaskText7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(356, FLD_UdfMapTaskText8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(357, FLD_UdfMapTaskText9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(358, FLD_UdfMapTaskText10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(359, FLD_UdfMapTaskText11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(360, FLD_UdfMapTaskText12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(361, FLD_UdfMapTaskText13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(362, FLD_UdfMapTaskText14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(363, FLD_UdfMapTaskText15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(364, FLD_UdfMapTaskText16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(365, FLD_UdfMapTaskText17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(366, FLD_UdfMapTaskText18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(367, FLD_UdfMapTaskText19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(368, FLD_UdfMapTaskText20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(369, FLD_UdfMapTaskText21, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(370, FLD_UdfMapTaskText22, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(371, FLD_UdfMapTaskText23, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(372, FLD_UdfMapTaskText24, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(373, FLD_UdfMapTaskText25, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(374, FLD_UdfMapTaskText26, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(375, FLD_UdfMapTaskText27, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(376, FLD_UdfMapTaskText28, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(377, FLD_UdfMapTaskText29, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(378, FLD_UdfMapTaskText30, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(379, FLD_UdfMapTaskNumber1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(380, FLD_UdfMapTaskNumber2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(381, FLD_UdfMapTaskNumber3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(382, FLD_UdfMapTaskNumber4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(383, FLD_UdfMapTaskNumber5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(384, FLD_UdfMapTaskNumber6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(385, FLD_UdfMapTaskNumber7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(386, FLD_UdfMapTaskNumber8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(387, FLD_UdfMapTaskNumber9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(388, FLD_UdfMapTaskNumber10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(389, FLD_UdfMapTaskNumber11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(390, FLD_UdfMapTaskNumber12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(391, FLD_UdfMapTaskNumber13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(392, FLD_UdfMapTaskNumber14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(393, FLD_UdfMapTaskNumber15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(394, FLD_UdfMapTaskNumber16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(395, FLD_UdfMapTaskNumber17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(396, FLD_UdfMapTaskNumber18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(397, FLD_UdfMapTaskNumber19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(398, FLD_UdfMapTaskNumber20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(399, FLD_UdfMapTaskFlag1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(400, FLD_UdfMapTaskFlag2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(401, FLD_UdfMapTaskFlag3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(402, FLD_UdfMapTaskFlag4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(403, FLD_UdfMapTaskFlag5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(404, FLD_UdfMapTaskFlag6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(405, FLD_UdfMapTaskFlag7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(406, FLD_UdfMapTaskFlag8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(407, FLD_UdfMapTaskFlag9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(408, FLD_UdfMapTaskFlag10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(409, FLD_UdfMapTaskFlag11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(410, FLD_UdfMapTaskFlag12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(411, FLD_UdfMapTaskFlag13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(412, FLD_UdfMapTaskFlag14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(413, FLD_UdfMapTaskFlag15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(414, FLD_UdfMapTaskFlag16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(415, FLD_UdfMapTaskFlag17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(416, FLD_UdfMapTaskFlag18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(417, FLD_UdfMapTaskFlag19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(418, FLD_UdfMapTaskFlag20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(419, FLD_UdfMapTaskStart1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(420, FLD_UdfMapTaskStart2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(421, FLD_UdfMapTaskStart3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(422, FLD_UdfMapTaskStart4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(423, FLD_UdfMapTaskStart5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(424, FLD_UdfMapTaskStart6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(425, FLD_UdfMapTaskStart7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(426, FLD_UdfMapTaskStart8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(427, FLD_UdfMapTaskStart9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(428, FLD_UdfMapTaskStart10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(429, FLD_UdfMapTaskFinish1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(430, FLD_UdfMapTaskFinish2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(431, FLD_UdfMapTaskFinish3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(432, FLD_UdfMapTaskFinish4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(433, FLD_UdfMapTaskFinish5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(434, FLD_UdfMapTaskFinish6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(435, FLD_UdfMapTaskFinish7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(436, FLD_UdfMapTaskFinish8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(437, FLD_UdfMapTaskFinish9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(438, FLD_UdfMapTaskFinish10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(439, FLD_UdfMapTaskCost1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(440, FLD_UdfMapTaskCost2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(441, FLD_UdfMapTaskCost3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(442, FLD_UdfMapTaskCost4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(443, FLD_UdfMapTaskCost5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(444, FLD_UdfMapTaskCost6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(445, FLD_UdfMapTaskCost7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(446, FLD_UdfMapTaskCost8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(447, FLD_UdfMapTaskCost9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(448, FLD_UdfMapTaskCost10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(449, FLD_UdfMapTaskDate1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(450, FLD_UdfMapTaskDate2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(451, FLD_UdfMapTaskDate3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(452, FLD_UdfMapTaskDate4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(453, FLD_UdfMapTaskDate5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(454, FLD_UdfMapTaskDate6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(455, FLD_UdfMapTaskDate7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(456, FLD_UdfMapTaskDate8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(457, FLD_UdfMapTaskDate9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(458, FLD_UdfMapTaskDate10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(459, FLD_UdfMapTaskDuration1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(460, FLD_UdfMapTaskDuration2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(461, FLD_UdfMapTaskDuration3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(462, FLD_UdfMapTaskDuration4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(463, FLD_UdfMapTaskDuration5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(464, FLD_UdfMapTaskDuration6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(465, FLD_UdfMapTaskDuration7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(466, FLD_UdfMapTaskDuration8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(467, FLD_UdfMapTaskDuration9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(468, FLD_UdfMapTaskDuration10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(469, FLD_UdfMapTaskBaseline1Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(470, FLD_UdfMapTaskBaseline2Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(471, FLD_UdfMapTaskBaseline3Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(472, FLD_UdfMapTaskBaseline4Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(473, FLD_UdfMapTaskBaseline5Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(474, FLD_UdfMapTaskBaseline6Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(475, FLD_UdfMapTaskBaseline7Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(476, FLD_UdfMapTaskBaseline8Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(477, FLD_UdfMapTaskBaseline9Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(478, FLD_UdfMapTaskBaseline10Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(479, FLD_UdfMapTaskBaseline1Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(480, FLD_UdfMapTaskBaseline2Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(481, FLD_UdfMapTaskBaseline3Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(482, FLD_UdfMapTaskBaseline4Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(483, FLD_UdfMapTaskBaseline5Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(484, FLD_UdfMapTaskBaseline6Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(485, FLD_UdfMapTaskBaseline7Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(486, FLD_UdfMapTaskBaseline8Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(487, FLD_UdfMapTaskBaseline9Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(488, FLD_UdfMapTaskBaseline10Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(489, FLD_UdfMapTaskBaseline1Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(490, FLD_UdfMapTaskBaseline2Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(491, FLD_UdfMapTaskBaseline3Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(492, FLD_UdfMapTaskBaseline4Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(493, FLD_UdfMapTaskBaseline5Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(494, FLD_UdfMapTaskBaseline6Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(495, FLD_UdfMapTaskBaseline7Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(496, FLD_UdfMapTaskBaseline8Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(497, FLD_UdfMapTaskBaseline9Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(498, FLD_UdfMapTaskBaseline10Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(499, FLD_UdfMapTaskBaseline1Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(500, FLD_UdfMapTaskBaseline2Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(501, FLD_UdfMapTaskBaseline3Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(502, FLD_UdfMapTaskBaseline4Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(503, FLD_UdfMapTaskBaseline5Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(504, FLD_UdfMapTaskBaseline6Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(505, FLD_UdfMapTaskBaseline7Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(506, FLD_UdfMapTaskBaseline8Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(507, FLD_UdfMapTaskBaseline9Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(508, FLD_UdfMapTaskBaseline10Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(509, FLD_UdfMapTaskBaseline1Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(510, FLD_UdfMapTaskBaseline2Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(511, FLD_UdfMapTaskBaseline3Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(512, FLD_UdfMapTaskBaseline4Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(513, FLD_UdfMapTaskBaseline5Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(514, FLD_UdfMapTaskBaseline6Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(515, FLD_UdfMapTaskBaseline7Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(516, FLD_UdfMapTaskBaseline8Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(517, FLD_UdfMapTaskBaseline9Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(518, FLD_UdfMapTaskBaseline10Duration, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(519, FLD_UdfMapAssignmentText1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(520, FLD_UdfMapAssignmentText2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(521, FLD_UdfMapAssignmentText3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(522, FLD_UdfMapAssignmentText4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(523, FLD_UdfMapAssignmentText5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(524, FLD_UdfMapAssignmentText6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(525, FLD_UdfMapAssignmentText7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(526, FLD_UdfMapAssignmentText8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(527, FLD_UdfMapAssignmentText9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(528, FLD_UdfMapAssignmentText10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(529, FLD_UdfMapAssignmentText11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(530, FLD_UdfMapAssignmentText12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(531, FLD_UdfMapAssignmentText13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(532, FLD_UdfMapAssignmentText14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(533, FLD_UdfMapAssignmentText15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(534, FLD_UdfMapAssignmentText16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(535, FLD_UdfMapAssignmentText17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(536, FLD_UdfMapAssignmentText18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(537, FLD_UdfMapAssignmentText19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(538, FLD_UdfMapAssignmentText20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(539, FLD_UdfMapAssignmentText21, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(540, FLD_UdfMapAssignmentText22, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(541, FLD_UdfMapAssignmentText23, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(542, FLD_UdfMapAssignmentText24, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(543, FLD_UdfMapAssignmentText25, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(544, FLD_UdfMapAssignmentText26, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(545, FLD_UdfMapAssignmentText27, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(546, FLD_UdfMapAssignmentText28, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(547, FLD_UdfMapAssignmentText29, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(548, FLD_UdfMapAssignmentText30, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(549, FLD_UdfMapAssignmentNumber1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(550, FLD_UdfMapAssignmentNumber2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(551, FLD_UdfMapAssignmentNumber3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(552, FLD_UdfMapAssignmentNumber4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(553, FLD_UdfMapAssignmentNumber5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(554, FLD_UdfMapAssignmentNumber6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(555, FLD_UdfMapAssignmentNumber7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(556, FLD_UdfMapAssignmentNumber8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(557, FLD_UdfMapAssignmentNumber9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(558, FLD_UdfMapAssignmentNumber10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(559, FLD_UdfMapAssignmentNumber11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(560, FLD_UdfMapAssignmentNumber12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(561, FLD_UdfMapAssignmentNumber13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(562, FLD_UdfMapAssignmentNumber14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(563, FLD_UdfMapAssignmentNumber15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(564, FLD_UdfMapAssignmentNumber16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(565, FLD_UdfMapAssignmentNumber17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(566, FLD_UdfMapAssignmentNumber18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(567, FLD_UdfMapAssignmentNumber19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(568, FLD_UdfMapAssignmentNumber20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(569, FLD_UdfMapAssignmentFlag1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(570, FLD_UdfMapAssignmentFlag2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(571, FLD_UdfMapAssignmentFlag3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(572, FLD_UdfMapAssignmentFlag4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(573, FLD_UdfMapAssignmentFlag5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(574, FLD_UdfMapAssignmentFlag6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(575, FLD_UdfMapAssignmentFlag7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(576, FLD_UdfMapAssignmentFlag8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(577, FLD_UdfMapAssignmentFlag9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(578, FLD_UdfMapAssignmentFlag10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(579, FLD_UdfMapAssignmentFlag11, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(580, FLD_UdfMapAssignmentFlag12, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(581, FLD_UdfMapAssignmentFlag13, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(582, FLD_UdfMapAssignmentFlag14, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(583, FLD_UdfMapAssignmentFlag15, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(584, FLD_UdfMapAssignmentFlag16, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(585, FLD_UdfMapAssignmentFlag17, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(586, FLD_UdfMapAssignmentFlag18, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(587, FLD_UdfMapAssignmentFlag19, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(588, FLD_UdfMapAssignmentFlag20, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(589, FLD_UdfMapAssignmentStart1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(590, FLD_UdfMapAssignmentStart2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(591, FLD_UdfMapAssignmentStart3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(592, FLD_UdfMapAssignmentStart4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(593, FLD_UdfMapAssignmentStart5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(594, FLD_UdfMapAssignmentStart6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(595, FLD_UdfMapAssignmentStart7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(596, FLD_UdfMapAssignmentStart8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(597, FLD_UdfMapAssignmentStart9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(598, FLD_UdfMapAssignmentStart10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(599, FLD_UdfMapAssignmentFinish1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(600, FLD_UdfMapAssignmentFinish2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(601, FLD_UdfMapAssignmentFinish3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(602, FLD_UdfMapAssignmentFinish4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(603, FLD_UdfMapAssignmentFinish5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(604, FLD_UdfMapAssignmentFinish6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(605, FLD_UdfMapAssignmentFinish7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(606, FLD_UdfMapAssignmentFinish8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(607, FLD_UdfMapAssignmentFinish9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(608, FLD_UdfMapAssignmentFinish10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(609, FLD_UdfMapAssignmentCost1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(610, FLD_UdfMapAssignmentCost2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(611, FLD_UdfMapAssignmentCost3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(612, FLD_UdfMapAssignmentCost4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(613, FLD_UdfMapAssignmentCost5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(614, FLD_UdfMapAssignmentCost6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(615, FLD_UdfMapAssignmentCost7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(616, FLD_UdfMapAssignmentCost8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(617, FLD_UdfMapAssignmentCost9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(618, FLD_UdfMapAssignmentCost10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(619, FLD_UdfMapAssignmentDate1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(620, FLD_UdfMapAssignmentDate2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(621, FLD_UdfMapAssignmentDate3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(622, FLD_UdfMapAssignmentDate4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(623, FLD_UdfMapAssignmentDate5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(624, FLD_UdfMapAssignmentDate6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(625, FLD_UdfMapAssignmentDate7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(626, FLD_UdfMapAssignmentDate8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(627, FLD_UdfMapAssignmentDate9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(628, FLD_UdfMapAssignmentDate10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(629, FLD_UdfMapAssignmentDuration1, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(630, FLD_UdfMapAssignmentDuration2, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(631, FLD_UdfMapAssignmentDuration3, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(632, FLD_UdfMapAssignmentDuration4, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(633, FLD_UdfMapAssignmentDuration5, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(634, FLD_UdfMapAssignmentDuration6, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(635, FLD_UdfMapAssignmentDuration7, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(636, FLD_UdfMapAssignmentDuration8, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(637, FLD_UdfMapAssignmentDuration9, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(638, FLD_UdfMapAssignmentDuration10, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(639, FLD_UdfMapAssignmentBaseline1Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(640, FLD_UdfMapAssignmentBaseline2Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(641, FLD_UdfMapAssignmentBaseline3Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(642, FLD_UdfMapAssignmentBaseline4Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(643, FLD_UdfMapAssignmentBaseline5Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(644, FLD_UdfMapAssignmentBaseline6Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(645, FLD_UdfMapAssignmentBaseline7Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(646, FLD_UdfMapAssignmentBaseline8Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(647, FLD_UdfMapAssignmentBaseline9Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(648, FLD_UdfMapAssignmentBaseline10Cost, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(649, FLD_UdfMapAssignmentBaseline1Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(650, FLD_UdfMapAssignmentBaseline2Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(651, FLD_UdfMapAssignmentBaseline3Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(652, FLD_UdfMapAssignmentBaseline4Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(653, FLD_UdfMapAssignmentBaseline5Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(654, FLD_UdfMapAssignmentBaseline6Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(655, FLD_UdfMapAssignmentBaseline7Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(656, FLD_UdfMapAssignmentBaseline8Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(657, FLD_UdfMapAssignmentBaseline9Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(658, FLD_UdfMapAssignmentBaseline10Start, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(659, FLD_UdfMapAssignmentBaseline1Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(660, FLD_UdfMapAssignmentBaseline2Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(661, FLD_UdfMapAssignmentBaseline3Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(662, FLD_UdfMapAssignmentBaseline4Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(663, FLD_UdfMapAssignmentBaseline5Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(664, FLD_UdfMapAssignmentBaseline6Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(665, FLD_UdfMapAssignmentBaseline7Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(666, FLD_UdfMapAssignmentBaseline8Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(667, FLD_UdfMapAssignmentBaseline9Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(668, FLD_UdfMapAssignmentBaseline10Finish, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(669, FLD_UdfMapAssignmentBaseline1Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(670, FLD_UdfMapAssignmentBaseline2Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(671, FLD_UdfMapAssignmentBaseline3Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(672, FLD_UdfMapAssignmentBaseline4Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(673, FLD_UdfMapAssignmentBaseline5Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(674, FLD_UdfMapAssignmentBaseline6Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(675, FLD_UdfMapAssignmentBaseline7Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(676, FLD_UdfMapAssignmentBaseline8Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(677, FLD_UdfMapAssignmentBaseline9Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null),
        new FieldDef(678, FLD_UdfMapAssignmentBaseline10Work, "GroupCalc", 4010, FieldAccess.None, true, false,null,null).setDefaultValue( "<None>", null)
                                                              };

    /**
     * A zero-length array that getSearchIndices hands out directly. Because it has no elements,
     * sharing it cannot let a caller change what later callers receive. Only reassigning the field
     * itself could change the result.
     */
    private static String[] aliasNames = new String[0];
    
    /**
     * Returned as is by getSearchDisplayField, so that method yields null.
     */
    private static String defaultFieldName = null;
    /**
     * A zero-length array returned directly by getSearchStoredFields, on the same terms as
     * aliasNames.
     */
    private static String[] headerNames = new String[0];

    //
    // Lookup maps built from the field definitions
    //
    private static final Map<String, Integer> fieldIdsByName22 = fieldIndexByName(fieldDefs25);

    /**
     * Both maps, this one and fieldIdsByName22 above it, are computed from fieldDefs25. They sit
     * below the array because static initializers run in textual order. Above it, the helpers
     * would receive null, since the array would not exist yet.
     */
    private static final Map<String, Integer> fieldColumnToIndex =
        fieldIndexByIntegrationName(fieldDefs25);
    
    /**
     * This is declared after every static field the constructor passes on, so the superclass
     * receives fully built arrays and maps. Declaring it earlier would hand null for each later
     * field to the constructor.
     */
    public static final MSPTemplateDef
    MSPTEMPLATE_DEF = new MSPTemplateDef();

    /**
     * Returns the same instance on every call; no new definition is ever created after class
     * initialization.
     */
    public static MSPTemplateDef getInstance()
    {
        // Reading the field triggers class initialization on first use. The static block, the
        // array and the maps are therefore in place before the instance is returned.
        return MSPTEMPLATE_DEF;
    }
    
    /**
     * Private, so MSPTEMPLATE_DEF is the only instance this class makes.
     */
    private MSPTemplateDef()
    {
        // Forwards every static table built above. The order of arguments is: the three object
        // names, the default table, the database, two flags, the key id list, the type codes, two
        // -1 values, the field definitions, both lookup maps, the joined definitions, fieldNames,
        // the view_type filter, a flag, the suffix and the default integration name.
        super(MSPTEMPLATE_BO_NAME, MSPTEMPLATE_SERVER_BO_NAME, MSPTEMPLATE_INTEGRATION_BO_NAME, defaultBoName, databaseName, true,false, fieldIdList, fieldTypeCodes, -1,-1, fieldDefs25, fieldIdsByName22, fieldColumnToIndex, joinedObjectDefs13, fieldNames,"viewprop.view_type='VP_MSP'",false, boNameSuffix, defaultIntegrationBoName);
        
    }

    /**
     * Overrides the default identity-based text, so that logs show the business object's name.
     */
    @Override
    public String toString()
    {
        // With MSPTEMPLATE_BO_NAME set to MSPTemplate, the result is
        // BusinessObjectDef[MSPTemplate].
        return "BusinessObjectDef[" + MSPTEMPLATE_BO_NAME + "]";
    }

    /**
     * Declares that objects of this type may be created.
     */
    @Override
    public boolean canCreate()
    {
        // Returns true whatever the state of the instance or its field values.
        return true;
    }

    /**
     * Supplies the search index names for this definition.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns aliasNames itself, which is an empty array, so there are no index names.
        return aliasNames;
    }
    
    /**
     * Supplies the display field used for search results.
     */
    @Override
    public String getSearchDisplayField() {
        // Returns defaultFieldName, which is null, so callers must allow for a missing display
        // field.
        return defaultFieldName;
    }

    /**
     * Supplies the names of stored search fields.
     */
    @Override
    public String[] getSearchStoredFields() {
        // Returns headerNames itself, an empty array, so no stored fields are listed.
        return headerNames;
    }
}
