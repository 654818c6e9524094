package com.pelsavia.bo.schema.def;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

public class MSPTemplateDef extends StaticBusinessObjectDef
{
  public static final String MSPTEMPLATE_BO_NAME;
  public static final String MSPTEMPLATE_SERVER_BO_NAME;
  public static final String MSPTEMPLATE_INTEGRATION_BO_NAME;

  private static final String defaultBoName;
  private static final String databaseName;
  private static final String defaultIntegrationBoName;
  private static final String boNameSuffix;

  public static final int ID_MSPTemplateId = 0;
  public static final String FLD_MSPTemplateId;

  public static final int ID_MSPTemplateName = 1;
  public static final String FLD_MSPTemplateName;

  public static final int ID_ViewData = 2;
  public static final String FLD_ViewData;

  public static final int ID_MSPTemplateType = 3;
  public static final String FLD_MSPTemplateType;

  public static final int ID_GroupCalc = 4;
  public static final String FLD_GroupCalc;

  public static final int ID_ImportMspId = 5;
  public static final String FLD_ImportMspId;

  public static final int ID_ImportMspIdTo = 6;
  public static final String FLD_ImportMspIdTo;

  public static final int ID_ExportActivityId = 7;
  public static final String FLD_ExportActivityId;

  public static final int ID_ExportActivityIdTo = 8;
  public static final String FLD_ExportActivityIdTo;

  public static final int ID_AllNoteBookTopics = 9;
  public static final String FLD_AllNoteBookTopics;

  public static final int ID_WbsSummarizationLevel = 10;
  public static final String FLD_WbsSummarizationLevel;

  public static final int ID_WbsCodeSeparator = 11;
  public static final String FLD_WbsCodeSeparator;

  public static final int ID_ExchangeSumTaksAsWbs = 12;
  public static final String FLD_ExchangeSumTaksAsWbs;

  public static final int ID_MaxCodeTypeLength = 13;
  public static final String FLD_MaxCodeTypeLength;

  public static final int ID_TaskFieldToActivityId = 14;
  public static final String FLD_TaskFieldToActivityId;

  public static final int ID_SummaryTaskFieldToWbsCode = 15;
  public static final String FLD_SummaryTaskFieldToWbsCode;

  public static final int ID_ResourceFieldToResourceId = 16;
  public static final String FLD_ResourceFieldToResourceId;

  public static final int ID_MatchingResourceImportAction = 17;
  public static final String FLD_MatchingResourceImportAction;

  public static final int ID_ImportNewResources = 18;
  public static final String FLD_ImportNewResources;

  public static final int ID_BaselineForPlannedData = 19;
  public static final String FLD_BaselineForPlannedData;

  public static final int ID_ImportFixedCostAsExpense = 20;
  public static final String FLD_ImportFixedCostAsExpense;

  public static final int ID_ImportMilestoneAssignmentsAsExpenses = 21;
  public static final String FLD_ImportMilestoneAssignmentsAsExpenses;

  public static final int ID_ParentResourceId = 22;
  public static final String FLD_ParentResourceId;

  public static final int ID_CurrencyId = 23;
  public static final String FLD_CurrencyId;

  public static final int ID_SummaryTaskToWbsSummary = 24;
  public static final String FLD_SummaryTaskToWbsSummary;

  public static final int ID_ScheduleAfterImport = 25;
  public static final String FLD_ScheduleAfterImport;

  public static final int ID_SummarizeAfterImport = 26;
  public static final String FLD_SummarizeAfterImport;

  public static final int ID_NoteMapProject = 27;
  public static final String FLD_NoteMapProject;

  public static final int ID_NoteMapWbs = 28;
  public static final String FLD_NoteMapWbs;

  public static final int ID_NoteMapActivity = 29;
  public static final String FLD_NoteMapActivity;

  public static final int ID_UdfMapAssignmentNotes = 30;
  public static final String FLD_UdfMapAssignmentNotes;

  public static final int ID_UdfMapTaskId = 31;
  public static final String FLD_UdfMapTaskId;

  public static final int ID_UdfMapProjectTitle = 32;
  public static final String FLD_UdfMapProjectTitle;

  public static final int ID_UdfMapProjectSubject = 33;
  public static final String FLD_UdfMapProjectSubject;

  public static final int ID_UdfMapProjectAuthor = 34;
  public static final String FLD_UdfMapProjectAuthor;

  public static final int ID_UdfMapProjectManager = 35;
  public static final String FLD_UdfMapProjectManager;

  public static final int ID_UdfMapProjectCompany = 36;
  public static final String FLD_UdfMapProjectCompany;

  public static final int ID_UdfMapProjectCategory = 37;
  public static final String FLD_UdfMapProjectCategory;

  public static final int ID_UdfMapProjectKeywords = 38;
  public static final String FLD_UdfMapProjectKeywords;

  public static final int ID_UdfMapResourceText1 = 39;
  public static final String FLD_UdfMapResourceText1;

  public static final int ID_UdfMapResourceText2 = 40;
  public static final String FLD_UdfMapResourceText2;

  public static final int ID_UdfMapResourceText3 = 41;
  public static final String FLD_UdfMapResourceText3;

  public static final int ID_UdfMapResourceText4 = 42;
  public static final String FLD_UdfMapResourceText4;

  public static final int ID_UdfMapResourceText5 = 43;
  public static final String FLD_UdfMapResourceText5;

  public static final int ID_UdfMapResourceText6 = 44;
  public static final String FLD_UdfMapResourceText6;

  public static final int ID_UdfMapResourceText7 = 45;
  public static final String FLD_UdfMapResourceText7;

  public static final int ID_UdfMapResourceText8 = 46;
  public static final String FLD_UdfMapResourceText8;

  public static final int ID_UdfMapResourceText9 = 47;
  public static final String FLD_UdfMapResourceText9;

  public static final int ID_UdfMapResourceText10 = 48;
  public static final String FLD_UdfMapResourceText10;

  public static final int ID_UdfMapResourceText11 = 49;
  public static final String FLD_UdfMapResourceText11;

  public static final int ID_UdfMapResourceText12 = 50;
  public static final String FLD_UdfMapResourceText12;

  public static final int ID_UdfMapResourceText13 = 51;
  public static final String FLD_UdfMapResourceText13;

  public static final int ID_UdfMapResourceText14 = 52;
  public static final String FLD_UdfMapResourceText14;

  public static final int ID_UdfMapResourceText15 = 53;
  public static final String FLD_UdfMapResourceText15;

  public static final int ID_UdfMapResourceText16 = 54;
  public static final String FLD_UdfMapResourceText16;

  public static final int ID_UdfMapResourceText17 = 55;
  public static final String FLD_UdfMapResourceText17;

  public static final int ID_UdfMapResourceText18 = 56;
  public static final String FLD_UdfMapResourceText18;

  public static final int ID_UdfMapResourceText19 = 57;
  public static final String FLD_UdfMapResourceText19;

  public static final int ID_UdfMapResourceText20 = 58;
  public static final String FLD_UdfMapResourceText20;

  public static final int ID_UdfMapResourceText21 = 59;
  public static final String FLD_UdfMapResourceText21;

  public static final int ID_UdfMapResourceText22 = 60;
  public static final String FLD_UdfMapResourceText22;

  public static final int ID_UdfMapResourceText23 = 61;
  public static final String FLD_UdfMapResourceText23;

  public static final int ID_UdfMapResourceText24 = 62;
  public static final String FLD_UdfMapResourceText24;

  public static final int ID_UdfMapResourceText25 = 63;
  public static final String FLD_UdfMapResourceText25;

  public static final int ID_UdfMapResourceText26 = 64;
  public static final String FLD_UdfMapResourceText26;

  public static final int ID_UdfMapResourceText27 = 65;
  public static final String FLD_UdfMapResourceText27;

  public static final int ID_UdfMapResourceText28 = 66;
  public static final String FLD_UdfMapResourceText28;

  public static final int ID_UdfMapResourceText29 = 67;
  public static final String FLD_UdfMapResourceText29;

  public static final int ID_UdfMapResourceText30 = 68;
  public static final String FLD_UdfMapResourceText30;

  public static final int ID_UdfMapResourceNumber1 = 69;
  public static final String FLD_UdfMapResourceNumber1;

  public static final int ID_UdfMapResourceNumber2 = 70;
  public static final String FLD_UdfMapResourceNumber2;

  public static final int ID_UdfMapResourceNumber3 = 71;
  public static final String FLD_UdfMapResourceNumber3;

  public static final int ID_UdfMapResourceNumber4 = 72;
  public static final String FLD_UdfMapResourceNumber4;

  public static final int ID_UdfMapResourceNumber5 = 73;
  public static final String FLD_UdfMapResourceNumber5;

  public static final int ID_UdfMapResourceNumber6 = 74;
  public static final String FLD_UdfMapResourceNumber6;

  public static final int ID_UdfMapResourceNumber7 = 75;
  public static final String FLD_UdfMapResourceNumber7;

  public static final int ID_UdfMapResourceNumber8 = 76;
  public static final String FLD_UdfMapResourceNumber8;

  public static final int ID_UdfMapResourceNumber9 = 77;
  public static final String FLD_UdfMapResourceNumber9;

  public static final int ID_UdfMapResourceNumber10 = 78;
  public static final String FLD_UdfMapResourceNumber10;

  public static final int ID_UdfMapResourceNumber11 = 79;
  public static final String FLD_UdfMapResourceNumber11;

  public static final int ID_UdfMapResourceNumber12 = 80;
  public static final String FLD_UdfMapResourceNumber12;

  public static final int ID_UdfMapResourceNumber13 = 81;
  public static final String FLD_UdfMapResourceNumber13;

  public static final int ID_UdfMapResourceNumber14 = 82;
  public static final String FLD_UdfMapResourceNumber14;

  public static final int ID_UdfMapResourceNumber15 = 83;
  public static final String FLD_UdfMapResourceNumber15;

  public static final int ID_UdfMapResourceNumber16 = 84;
  public static final String FLD_UdfMapResourceNumber16;

  public static final int ID_UdfMapResourceNumber17 = 85;
  public static final String FLD_UdfMapResourceNumber17;

  public static final int ID_UdfMapResourceNumber18 = 86;
  public static final String FLD_UdfMapResourceNumber18;

  public static final int ID_UdfMapResourceNumber19 = 87;
  public static final String FLD_UdfMapResourceNumber19;

  public static final int ID_UdfMapResourceNumber20 = 88;
  public static final String FLD_UdfMapResourceNumber20;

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

  public static final int ID_UdfMapResourceBaseline9Work = 177;
  public static final String FLD_UdfMapResourceBaseline9Work;

}
