package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

/*
 * The MSPTemplate business object: its constructors and the setters for its
 * identifier, name, view data and the many import, export and user-defined
 * field mapping settings.
 */
public class MSPTemplate extends BusinessObject
{
    /**
     * Constructor.
     */
    public MSPTemplate()
        throws PhoenixException
    {
        super(MSPTemplateDef.MSPTEMPLATE_DEF, null);
    }

    /**
     * Constructor.
     * @param objID
     */
    public MSPTemplate(ObjectId objID)
        throws PhoenixException
    {
        super(MSPTemplateDef.MSPTEMPLATE_DEF, objID);
    }

    /** Set MSPTemplate Id.
     * @param   mSPTemplateId
     */
    public void setMSPTemplateId(ObjectId mSPTemplateId)
        throws PhoenixException
    {
        setIdField(0, mSPTemplateId);
    }

    /** Set MSPTemplate Name.
     * @param   mSPTemplateName
     */
    public void setMSPTemplateName(String mSPTemplateName)
        throws PhoenixException
    {
        setStringField(1, mSPTemplateName);
    }

    /** Set ViewData.
     * @param   viewData
     */
    public void setViewData(LongString viewData)
        throws PhoenixException
    {
        setLongString(2, viewData);
    }

    /** Set MSPTemplateType.
     * @param   mSPTemplateType
     */
    public void setMSPTemplateType(String mSPTemplateType)
        throws PhoenixException
    {
        setStringField(3, mSPTemplateType);
    }

    /** Set GroupCalc.
     * @param   groupCalc
     */
    public void setGroupCalc(String groupCalc)
        throws PhoenixException
    {
        setStringField(4, groupCalc);
    }

    /** Set ImportMspId.
     * @param   importMspId
     */
    public void setImportMspId(String importMspId)
        throws PhoenixException
    {
        setStringField(5, importMspId);
    }

    /** Set ImportMspIdTo.
     * @param   importMspIdTo
     */
    public void setImportMspIdTo(String importMspIdTo)
        throws PhoenixException
    {
        setStringField(6, importMspIdTo);
    }

    /** Set ExportActivityId.
     * @param   exportActivityId
     */
    public void setExportActivityId(String exportActivityId)
        throws PhoenixException
    {
        setStringField(7, exportActivityId);
    }

    /** Set ExportActivityIdTo.
     * @param   exportActivityIdTo
     */
    public void setExportActivityIdTo(String exportActivityIdTo)
        throws PhoenixException
    {
        setStringField(8, exportActivityIdTo);
    }

    /** Set AllNoteBookTopics.
     * @param   allNoteBookTopics
     */
    public void setAllNoteBookTopics(String allNoteBookTopics)
        throws PhoenixException
    {
        setStringField(9, allNoteBookTopics);
    }

    /** Set WbsSummarizationLevel.
     * @param   wbsSummarizationLevel
     */
    public void setWbsSummarizationLevel(int wbsSummarizationLevel)
        throws PhoenixException
    {
        setInt(10, wbsSummarizationLevel);
    }

    /** Set WbsCodeSeparator.
     * @param   wbsCodeSeparator
     */
    public void setWbsCodeSeparator(String wbsCodeSeparator)
        throws PhoenixException
    {
        setStringField(11, wbsCodeSeparator);
    }

    /** Set ExchangeSumTaksAsWbs.
     * @param   exchangeSumTaksAsWbs
     */
    public void setExchangeSumTaksAsWbs(String exchangeSumTaksAsWbs)
        throws PhoenixException
    {
        setStringField(12, exchangeSumTaksAsWbs);
    }

    /** Set MaxCodeTypeLength.
     * @param   maxCodeTypeLength
     */
    public void setMaxCodeTypeLength(int maxCodeTypeLength)
        throws PhoenixException
    {
        setInt(13, maxCodeTypeLength);
    }

    /** Set TaskFieldToActivityId.
     * @param   taskFieldToActivityId
     */
    public void setTaskFieldToActivityId(String taskFieldToActivityId)
        throws PhoenixException
    {
        setStringField(14, taskFieldToActivityId);
    }

    /** Set SummaryTaskFieldToWbsCode.
     * @param   summaryTaskFieldToWbsCode
     */
    public void setSummaryTaskFieldToWbsCode(String summaryTaskFieldToWbsCode)
        throws PhoenixException
    {
        setStringField(15, summaryTaskFieldToWbsCode);
    }

    /** Set ResourceFieldToResourceId.
     * @param   resourceFieldToResourceId
     */
    public void setResourceFieldToResourceId(String resourceFieldToResourceId)
        throws PhoenixException
    {
        setStringField(16, resourceFieldToResourceId);
    }

    /** Set MatchingResourceImportAction.
     * @param   matchingResourceImportAction
     */
    public void setMatchingResourceImportAction(int matchingResourceImportAction)
        throws PhoenixException
    {
        setInt(17, matchingResourceImportAction);
    }

    /** Set ImportNewResources.
     * @param   importNewResources
     */
    public void setImportNewResources(String importNewResources)
        throws PhoenixException
    {
        setStringField(18, importNewResources);
    }

    /** Set BaselineForPlannedData.
     * @param   baselineForPlannedData
     */
    public void setBaselineForPlannedData(int baselineForPlannedData)
        throws PhoenixException
    {
        setInt(19, baselineForPlannedData);
    }

    /** Set ImportFixedCostAsExpense.
     * @param   importFixedCostAsExpense
     */
    public void setImportFixedCostAsExpense(String importFixedCostAsExpense)
        throws PhoenixException
    {
        setStringField(20, importFixedCostAsExpense);
    }

    /** Set ImportMilestoneAssignmentsAsExpenses.
     * @param   importMilestoneAssignmentsAsExpenses
     */
    public void setImportMilestoneAssignmentsAsExpenses(String importMilestoneAssignmentsAsExpenses)
        throws PhoenixException
    {
        setStringField(21, importMilestoneAssignmentsAsExpenses);
    }

    /** Set ParentResourceId.
     * @param   parentResourceId
     */
    public void setParentResourceId(int parentResourceId)
        throws PhoenixException
    {
        setInt(22, parentResourceId);
    }

    /** Set CurrencyId.
     * @param   currencyId
     */
    public void setCurrencyId(int currencyId)
        throws PhoenixException
    {
        setInt(23, currencyId);
    }

    /** Set SummaryTaskToWbsSummary.
     * @param   summaryTaskToWbsSummary
     */
    public void setSummaryTaskToWbsSummary(String summaryTaskToWbsSummary)
        throws PhoenixException
    {
        setStringField(24, summaryTaskToWbsSummary);
    }

    /** Set ScheduleAfterImport.
     * @param   scheduleAfterImport
     */
    public void setScheduleAfterImport(String scheduleAfterImport)
        throws PhoenixException
    {
        setStringField(25, scheduleAfterImport);
    }

    /** Set SummarizeAfterImport.
     * @param   summarizeAfterImport
     */
    public void setSummarizeAfterImport(String summarizeAfterImport)
        throws PhoenixException
    {
        setStringField(26, summarizeAfterImport);
    }

    /** Set NoteMapProject.
     * @param   noteMapProject
     */
    public void setNoteMapProject(String noteMapProject)
        throws PhoenixException
    {
        setStringField(27, noteMapProject);
    }

    /** Set NoteMapWbs.
     * @param   noteMapWbs
     */
    public void setNoteMapWbs(String noteMapWbs)
        throws PhoenixException
    {
        setStringField(28, noteMapWbs);
    }

    /** Set NoteMapActivity.
     * @param   noteMapActivity
     */
    public void setNoteMapActivity(String noteMapActivity)
        throws PhoenixException
    {
        setStringField(29, noteMapActivity);
    }

    /** Set UdfMapAssignmentNotes.
     * @param   udfMapAssignmentNotes
     */
    public void setUdfMapAssignmentNotes(String udfMapAssignmentNotes)
        throws PhoenixException
    {
        setStringField(30, udfMapAssignmentNotes);
    }

    /** Set UdfMapTaskId.
     * @param   udfMapTaskId
     */
    public void setUdfMapTaskId(String udfMapTaskId)
        throws PhoenixException
    {
        setStringField(31, udfMapTaskId);
    }

    /** Set UdfMapProjectTitle.
     * @param   udfMapProjectTitle
     */
    public void setUdfMapProjectTitle(String udfMapProjectTitle)
        throws PhoenixException
    {
        setStringField(32, udfMapProjectTitle);
    }

    /** Set UdfMapProjectSubject.
     * @param   udfMapProjectSubject
     */
    public void setUdfMapProjectSubject(String udfMapProjectSubject)
        throws PhoenixException
    {
        setStringField(33, udfMapProjectSubject);
    }

    /** Set UdfMapProjectAuthor.
     * @param   udfMapProjectAuthor
     */
    public void setUdfMapProjectAuthor(String udfMapProjectAuthor)
        throws PhoenixException
    {
        setStringField(34, udfMapProjectAuthor);
    }

    /** Set UdfMapProjectManager.
     * @param   udfMapProjectManager
     */
    public void setUdfMapProjectManager(String udfMapProjectManager)
        throws PhoenixException
    {
        setStringField(35, udfMapProjectManager);
    }

    /** Set UdfMapProjectCompany.
     * @param   udfMapProjectCompany
     */
    public void setUdfMapProjectCompany(String udfMapProjectCompany)
        throws PhoenixException
    {
        setStringField(36, udfMapProjectCompany);
    }

    /** Set UdfMapProjectCategory.
     * @param   udfMapProjectCategory
     */
    public void setUdfMapProjectCategory(String udfMapProjectCategory)
        throws PhoenixException
    {
        setStringField(37, udfMapProjectCategory);
    }

    /** Set UdfMapProjectKeywords.
     * @param   udfMapProjectKeywords
     */
    public void setUdfMapProjectKeywords(String udfMapProjectKeywords)
        throws PhoenixException
    {
        setStringField(38, udfMapProjectKeywords);
    }

    /** Set UdfMapResourceText1.
     * @param   udfMapResourceText1
     */
    public void setUdfMapResourceText1(String udfMapResourceText1)
        throws PhoenixException
    {
        setStringField(39, udfMapResourceText1);
    }

    /** Set UdfMapResourceText2.
     * @param   udfMapResourceText2
     */
    public void setUdfMapResourceText2(String udfMapResourceText2)
        throws PhoenixException
    {
        setStringField(40, udfMapResourceText2);
    }

    /** Set UdfMapResourceText3.
     * @param   udfMapResourceText3
     */
    public void setUdfMapResourceText3(String udfMapResourceText3)
        throws PhoenixException
    {
        setStringField(41, udfMapResourceText3);
    }

    /** Set UdfMapResourceText4.
     * @param   udfMapResourceText4
     */
    public void setUdfMapResourceText4(String udfMapResourceText4)
        throws PhoenixException
    {
        setStringField(42, udfMapResourceText4);
    }

    /** Set UdfMapResourceText5.
     * @param   udfMapResourceText5
     */
    public void setUdfMapResourceText5(String udfMapResourceText5)
        throws PhoenixException
    {
        setStringField(43, udfMapResourceText5);
    }

    /** Set UdfMapResourceText6.
     * @param   udfMapResourceText6
     */
    public void setUdfMapResourceText6(String udfMapResourceText6)
        throws PhoenixException
    {
        setStringField(44, udfMapResourceText6);
    }

    /** Set UdfMapResourceText7.
     * @param   udfMapResourceText7
     */
    public void setUdfMapResourceText7(String udfMapResourceText7)
        throws PhoenixException
    {
        setStringField(45, udfMapResourceText7);
    }

    /** Set UdfMapResourceText8.
     * @param   udfMapResourceText8
     */
    public void setUdfMapResourceText8(String udfMapResourceText8)
        throws PhoenixException
    {
        setStringField(46, udfMapResourceText8);
    }

    /** Set UdfMapResourceText9.
     * @param   udfMapResourceText9
     */
    public void setUdfMapResourceText9(String udfMapResourceText9)
        throws PhoenixException
    {
        setStringField(47, udfMapResourceText9);
    }

    /** Set UdfMapResourceText10.
     * @param   udfMapResourceText10
     */
    public void setUdfMapResourceText10(String udfMapResourceText10)
        throws PhoenixException
    {
        setStringField(48, udfMapResourceText10);
    }

    /** Set UdfMapResourceText11.
     * @param   udfMapResourceText11
     */
    public void setUdfMapResourceText11(String udfMapResourceText11)
        throws PhoenixException
    {
        setStringField(49, udfMapResourceText11);
    }

    /** Set UdfMapResourceText12.
     * @param   udfMapResourceText12
     */
    public void setUdfMapResourceText12(String udfMapResourceText12)
        throws PhoenixException
    {
        setStringField(50, udfMapResourceText12);
    }

    /** Set UdfMapResourceText13.
     * @param   udfMapResourceText13
     */
    public void setUdfMapResourceText13(String udfMapResourceText13)
        throws PhoenixException
    {
        setStringField(51, udfMapResourceText13);
    }

    /** Set UdfMapResourceText14.
     * @param   udfMapResourceText14
     */
    public void setUdfMapResourceText14(String udfMapResourceText14)
        throws PhoenixException
    {
        setStringField(52, udfMapResourceText14);
    }

    /** Set UdfMapResourceText15.
     * @param   udfMapResourceText15
     */
    public void setUdfMapResourceText15(String udfMapResourceText15)
        throws PhoenixException
    {
        setStringField(53, udfMapResourceText15);
    }

    /** Set UdfMapResourceText16.
     * @param   udfMapResourceText16
     */
    public void setUdfMapResourceText16(String udfMapResourceText16)
        throws PhoenixException
    {
        setStringField(54, udfMapResourceText16);
    }

    /** Set UdfMapResourceText17.
     * @param   udfMapResourceText17
     */
    public void setUdfMapResourceText17(String udfMapResourceText17)
        throws PhoenixException
    {
        setStringField(55, udfMapResourceText17);
    }

    /** Set UdfMapResourceText18.
     * @param   udfMapResourceText18
     */
    public void setUdfMapResourceText18(String udfMapResourceText18)
        throws PhoenixException
    {
        setStringField(56, udfMapResourceText18);
    }

    /** Set UdfMapResourceText19.
     * @param   udfMapResourceText19
     */
    public void setUdfMapResourceText19(String udfMapResourceText19)
        throws PhoenixException
    {
        setStringField(57, udfMapResourceText19);
    }

    /** Set UdfMapResourceText20.
     * @param   udfMapResourceText20
     */
    public void setUdfMapResourceText20(String udfMapResourceText20)
        throws PhoenixException
    {
        setStringField(58, udfMapResourceText20);
    }

    /** Set UdfMapResourceText21.
     * @param   udfMapResourceText21
     */
    public void setUdfMapResourceText21(String udfMapResourceText21)
        throws PhoenixException
    {
        setStringField(59, udfMapResourceText21);
    }

    /** Set UdfMapResourceText22.
     * @param   udfMapResourceText22
     */
    public void setUdfMapResourceText22(String udfMapResourceText22)
        throws PhoenixException
    {
        setStringField(60, udfMapResourceText22);
    }

    /** Set UdfMapResourceText23.
     * @param   udfMapResourceText23
     */
    public void setUdfMapResourceText23(String udfMapResourceText23)
        throws PhoenixException
    {
        setStringField(61, udfMapResourceText23);
    }

    /** Set UdfMapResourceText24.
     * @param   udfMapResourceText24
     */
    public void setUdfMapResourceText24(String udfMapResourceText24)
        throws PhoenixException
    {
        setStringField(62, udfMapResourceText24);
    }

    /** Set UdfMapResourceText25.
     * @param   udfMapResourceText25
     */
    public void setUdfMapResourceText25(String udfMapResourceText25)
        throws PhoenixException
    {
        setStringField(63, udfMapResourceText25);
    }

    /** Set UdfMapResourceText26.
     * @param   udfMapResourceText26
     */
    public void setUdfMapResourceText26(String udfMapResourceText26)
        throws PhoenixException
    {
        setStringField(64, udfMapResourceText26);
    }

    /** Set UdfMapResourceText27.
     * @param   udfMapResourceText27
     */
    public void setUdfMapResourceText27(String udfMapResourceText27)
        throws PhoenixException
    {
        setStringField(65, udfMapResourceText27);
    }

    /** Set UdfMapResourceText28.
     * @param   udfMapResourceText28
     */
    public void setUdfMapResourceText28(String udfMapResourceText28)
        throws PhoenixException
    {
        setStringField(66, udfMapResourceText28);
    }

    /** Set UdfMapResourceText29.
     * @param   udfMapResourceText29
     */
    public void setUdfMapResourceText29(String udfMapResourceText29)
        throws PhoenixException
    {
        setStringField(67, udfMapResourceText29);
    }

    /** Set UdfMapResourceText30.
     * @param   udfMapResourceText30
     */
    public void setUdfMapResourceText30(String udfMapResourceText30)
        throws PhoenixException
    {
        setStringField(68, udfMapResourceText30);
    }

    /** Set UdfMapResourceNumber1.
     * @param   udfMapResourceNumber1
     */
    public void setUdfMapResourceNumber1(String udfMapResourceNumber1)
        throws PhoenixException
    {
        setStringField(69, udfMapResourceNumber1);
    }

    /** Set UdfMapResourceNumber2.
     * @param   udfMapResourceNumber2
     */
    public void setUdfMapResourceNumber2(String udfMapResourceNumber2)
        throws PhoenixException
    {
        setStringField(70, udfMapResourceNumber2);
    }

    /** Set UdfMapResourceNumber3.
     * @param   udfMapResourceNumber3
     */
    public void setUdfMapResourceNumber3(String udfMapResourceNumber3)
        throws PhoenixException
    {
        setStringField(71, udfMapResourceNumber3);
    }

    /** Set UdfMapResourceNumber4.
     * @param   udfMapResourceNumber4
     */
    public void setUdfMapResourceNumber4(String udfMapResourceNumber4)
        throws PhoenixException
    {
        setStringField(72, udfMapResourceNumber4);
    }

    /** Set UdfMapResourceNumber5.
     * @param   udfMapResourceNumber5
     */
    public void setUdfMapResourceNumber5(String udfMapResourceNumber5)
        throws PhoenixException
    {
        setStringField(73, udfMapResourceNumber5);
    }

    /** Set UdfMapResourceNumber6.
     * @param   udfMapResourceNumber6
     */
    public void setUdfMapResourceNumber6(String udfMapResourceNumber6)
        throws PhoenixException
    {
        setStringField(74, udfMapResourceNumber6);
    }

    /** Set UdfMapResourceNumber7.
     * @param   udfMapResourceNumber7
     */
    public void setUdfMapResourceNumber7(String udfMapResourceNumber7)
        throws PhoenixException
    {
        setStringField(75, udfMapResourceNumber7);
    }

    /** Set UdfMapResourceNumber8.
     * @param   udfMapResourceNumber8
     */
    public void setUdfMapResourceNumber8(String udfMapResourceNumber8)
        throws PhoenixException
    {
        setStringField(76, udfMapResourceNumber8);
    }

    /** Set UdfMapResourceNumber9.
     * @param   udfMapResourceNumber9
     */
    public void setUdfMapResourceNumber9(String udfMapResourceNumber9)
        throws PhoenixException
    {
        setStringField(77, udfMapResourceNumber9);
    }

    /** Set UdfMapResourceNumber10.
     * @param   udfMapResourceNumber10
     */
    public void setUdfMapResourceNumber10(String udfMapResourceNumber10)
        throws PhoenixException
    {
        setStringField(78, udfMapResourceNumber10);
    }

    /** Set UdfMapResourceNumber11.
     * @param   udfMapResourceNumber11
     */
    public void setUdfMapResourceNumber11(String udfMapResourceNumber11)
        throws PhoenixException
    {
        setStringField(79, udfMapResourceNumber11);
    }

    /** Set UdfMapResourceNumber12.
     * @param   udfMapResourceNumber12
     */
    public void setUdfMapResourceNumber12(String udfMapResourceNumber12)
        throws PhoenixException
    {
        setStringField(80, udfMapResourceNumber12);
    }

    /** Set UdfMapResourceNumber13.
     * @param   udfMapResourceNumber13
     */
    public void setUdfMapResourceNumber13(String udfMapResourceNumber13)
        throws PhoenixException
    {
        setStringField(81, udfMapResourceNumber13);
    }

    /** Set UdfMapResourceNumber14.
     * @param   udfMapResourceNumber14
     */
    public void setUdfMapResourceNumber14(String udfMapResourceNumber14)
        throws PhoenixException
    {
        setStringField(82, udfMapResourceNumber14);
    }

    /** Set UdfMapResourceNumber15.
     * @param   udfMapResourceNumber15
     */
    public void setUdfMapResourceNumber15(String udfMapResourceNumber15)
        throws PhoenixException
    {
        setStringField(83, udfMapResourceNumber15);
    }

    /** Set UdfMapResourceNumber16.
     * @param   udfMapResourceNumber16
     */
    public void setUdfMapResourceNumber16(String udfMapResourceNumber16)
        throws PhoenixException
    {
        setStringField(84, udfMapResourceNumber16);
    }

    /** Set UdfMapResourceNumber17.
     * @param   udfMapResourceNumber17
     */
    public void setUdfMapResourceNumber17(String udfMapResourceNumber17)
        throws PhoenixException
    {
        setStringField(85, udfMapResourceNumber17);
    }

    /** Set UdfMapResourceNumber18.
     * @param   udfMapResourceNumber18
     */
    public void setUdfMapResourceNumber18(String udfMapResourceNumber18)
        throws PhoenixException
    {
        setStringField(86, udfMapResourceNumber18);
    }

    /** Set UdfMapResourceNumber19.
     * @param   udfMapResourceNumber19
     */
    public void setUdfMapResourceNumber19(String udfMapResourceNumber19)
        throws PhoenixException
    {
        setStringField(87, udfMapResourceNumber19);
    }

    /** Set UdfMapResourceNumber20.
     * @param   udfMapResourceNumber20
     */
    public void setUdfMapResourceNumber20(String udfMapResourceNumber20)
        throws PhoenixException
    {
        setStringField(88, udfMapResourceNumber20);
    }

    /** Set UdfMapResourceFlag1.
     * @param   udfMapResourceFlag1
     */
    public void setUdfMapResourceFlag1(String udfMapResourceFlag1)
        throws PhoenixException
    {
        setStringField(89, udfMapResourceFlag1);
    }

    /** Set UdfMapResourceFlag2.
     * @param   udfMapResourceFlag2
     */
    public void setUdfMapResourceFlag2(String udfMapResourceFlag2)
        throws PhoenixException
    {
        setStringField(90, udfMapResourceFlag2);
    }

    /** Set UdfMapResourceFlag3.
     * @param   udfMapResourceFlag3
     */
    public void setUdfMapResourceFlag3(String udfMapResourceFlag3)
        throws PhoenixException
    {
        setStringField(91, udfMapResourceFlag3);
    }

    /** Set UdfMapResourceFlag4.
     * @param   udfMapResourceFlag4
     */
    public void setUdfMapResourceFlag4(String udfMapResourceFlag4)
        throws PhoenixException
    {
        setStringField(92, udfMapResourceFlag4);
    }

    /** Set UdfMapResourceFlag5.
     * @param   udfMapResourceFlag5
     */
    public void setUdfMapResourceFlag5(String udfMapResourceFlag5)
        throws PhoenixException
    {
        setStringField(93, udfMapResourceFlag5);
    }

    /** Set UdfMapResourceFlag6.
     * @param   udfMapResourceFlag6
     */
    public void setUdfMapResourceFlag6(String udfMapResourceFlag6)
        throws PhoenixException
    {
        setStringField(94, udfMapResourceFlag6);
    }

    /** Set UdfMapResourceFlag7.
     * @param   udfMapResourceFlag7
     */
    public void setUdfMapResourceFlag7(String udfMapResourceFlag7)
        throws PhoenixException
    {
        setStringField(95, udfMapResourceFlag7);
    }

    /** Set UdfMapResourceFlag8.
     * @param   udfMapResourceFlag8
     */
    public void setUdfMapResourceFlag8(String udfMapResourceFlag8)
        throws PhoenixException
    {
        setStringField(96, udfMapResourceFlag8);
    }

    /** Set UdfMapResourceFlag9.
     * @param   udfMapResourceFlag9
     */
    public void setUdfMapResourceFlag9(String udfMapResourceFlag9)
        throws PhoenixException
    {
        setStringField(97, udfMapResourceFlag9);
    }

    /** Set UdfMapResourceFlag10.
     * @param   udfMapResourceFlag10
     */
    public void setUdfMapResourceFlag10(String udfMapResourceFlag10)
        throws PhoenixException
    {
        setStringField(98, udfMapResourceFlag10);
    }

    /** Set UdfMapResourceFlag11.
     * @param   udfMapResourceFlag11
     */
    public void setUdfMapResourceFlag11(String udfMapResourceFlag11)
        throws PhoenixException
    {
        setStringField(99, udfMapResourceFlag11);
    }

    /** Set UdfMapResourceFlag12.
     * @param   udfMapResourceFlag12
     */
    public void setUdfMapResourceFlag12(String udfMapResourceFlag12)
        throws PhoenixException
    {
        setStringField(100, udfMapResourceFlag12);
    }

    /** Set UdfMapResourceFlag13.
     * @param   udfMapResourceFlag13
     */
    public void setUdfMapResourceFlag13(String udfMapResourceFlag13)
        throws PhoenixException
    {
        setStringField(101, udfMapResourceFlag13);
    }

    /** Set UdfMapResourceFlag14.
     * @param   udfMapResourceFlag14
     */
    public void setUdfMapResourceFlag14(String udfMapResourceFlag14)
        throws PhoenixException
    {
        setStringField(102, udfMapResourceFlag14);
    }

    /** Set UdfMapResourceFlag15.
     * @param   udfMapResourceFlag15
     */
    public void setUdfMapResourceFlag15(String udfMapResourceFlag15)
        throws PhoenixException
    {
        setStringField(103, udfMapResourceFlag15);
    }

    /** Set UdfMapResourceFlag16.
     * @param   udfMapResourceFlag16
     */
    public void setUdfMapResourceFlag16(String udfMapResourceFlag16)
        throws PhoenixException
    {
        setStringField(104, udfMapResourceFlag16);
    }

    /** Set UdfMapResourceFlag17.
     * @param   udfMapResourceFlag17
     */
    public void setUdfMapResourceFlag17(String udfMapResourceFlag17)
        throws PhoenixException
    {
        setStringField(105, udfMapResourceFlag17);
    }

    /** Set UdfMapResourceFlag18.
     * @param   udfMapResourceFlag18
     */
    public void setUdfMapResourceFlag18(String udfMapResourceFlag18)
        throws PhoenixException
    {
        setStringField(106, udfMapResourceFlag18);
    }

    /** Set UdfMapResourceFlag19.
     * @param   udfMapResourceFlag19
     */
    public void setUdfMapResourceFlag19(String udfMapResourceFlag19)
        throws PhoenixException
    {
        setStringField(107, udfMapResourceFlag19);
    }

    /** Set UdfMapResourceFlag20.
     * @param   udfMapResourceFlag20
     */
    public void setUdfMapResourceFlag20(String udfMapResourceFlag20)
        throws PhoenixException
    {
        setStringField(108, udfMapResourceFlag20);
    }

    /** Set UdfMapResourceStart1.
     * @param   udfMapResourceStart1
     */
    public void setUdfMapResourceStart1(String udfMapResourceStart1)
        throws PhoenixException
    {
        setStringField(109, udfMapResourceStart1);
    }

    /** Set UdfMapResourceStart2.
     * @param   udfMapResourceStart2
     */
    public void setUdfMapResourceStart2(String udfMapResourceStart2)
        throws PhoenixException
    {
        setStringField(110, udfMapResourceStart2);
    }

    /** Set UdfMapResourceStart3.
     * @param   udfMapResourceStart3
     */
    public void setUdfMapResourceStart3(String udfMapResourceStart3)
        throws PhoenixException
    {
        setStringField(111, udfMapResourceStart3);
    }

    /** Set UdfMapResourceStart4.
     * @param   udfMapResourceStart4
     */
    public void setUdfMapResourceStart4(String udfMapResourceStart4)
        throws PhoenixException
    {
        setStringField(112, udfMapResourceStart4);
    }

    /** Set UdfMapResourceStart5.
     * @param   udfMapResourceStart5
     */
    public void setUdfMapResourceStart5(String udfMapResourceStart5)
        throws PhoenixException
    {
        setStringField(113, udfMapResourceStart5);
    }

    /** Set UdfMapResourceStart6.
     * @param   udfMapResourceStart6
     */
    public void setUdfMapResourceStart6(String udfMapResourceStart6)
        throws PhoenixException
    {
        setStringField(114, udfMapResourceStart6);
    }

    /** Set UdfMapResourceStart7.
     * @param   udfMapResourceStart7
     */
    public void setUdfMapResourceStart7(String udfMapResourceStart7)
        throws PhoenixException
    {
        setStringField(115, udfMapResourceStart7);
    }

    /** Set UdfMapResourceStart8.
     * @param   udfMapResourceStart8
     */
    public void setUdfMapResourceStart8(String udfMapResourceStart8)
        throws PhoenixException
    {
        setStringField(116, udfMapResourceStart8);
    }

    /** Set UdfMapResourceStart9.
     * @param   udfMapResourceStart9
     */
    public void setUdfMapResourceStart9(String udfMapResourceStart9)
        throws PhoenixException
    {
        setStringField(117, udfMapResourceStart9);
    }

    /** Set UdfMapResourceStart10.
     * @param   udfMapResourceStart10
     */
    public void setUdfMapResourceStart10(String udfMapResourceStart10)
        throws PhoenixException
    {
        setStringField(118, udfMapResourceStart10);
    }

    /** Set UdfMapResourceFinish1.
     * @param   udfMapResourceFinish1
     */
    public void setUdfMapResourceFinish1(String udfMapResourceFinish1)
        throws PhoenixException
    {
        setStringField(119, udfMapResourceFinish1);
    }

    /** Set UdfMapResourceFinish2.
     * @param   udfMapResourceFinish2
     */
    public void setUdfMapResourceFinish2(String udfMapResourceFinish2)
        throws PhoenixException
    {
        setStringField(120, udfMapResourceFinish2);
    }

    /** Set UdfMapResourceFinish3.
     * @param   udfMapResourceFinish3
     */
    public void setUdfMapResourceFinish3(String udfMapResourceFinish3)
        throws PhoenixException
    {
        setStringField(121, udfMapResourceFinish3);
    }

    /** Set UdfMapResourceFinish4.
     * @param   udfMapResourceFinish4
     */
    public void setUdfMapResourceFinish4(String udfMapResourceFinish4)
        throws PhoenixException
    {
        setStringField(122, udfMapResourceFinish4);
    }

    /** Set UdfMapResourceFinish5.
     * @param   udfMapResourceFinish5
     */
    public void setUdfMapResourceFinish5(String udfMapResourceFinish5)
        throws PhoenixException
    {
        setStringField(123, udfMapResourceFinish5);
    }

    /** Set UdfMapResourceFinish6.
     * @param   udfMapResourceFinish6
     */
    public void setUdfMapResourceFinish6(String udfMapResourceFinish6)
        throws PhoenixException
    {
        setStringField(124, udfMapResourceFinish6);
    }

    /** Set UdfMapResourceFinish7.
     * @param   udfMapResourceFinish7
     */
    public void setUdfMapResourceFinish7(String udfMapResourceFinish7)
        throws PhoenixException
    {
        setStringField(125, udfMapResourceFinish7);
    }

    /** Set UdfMapResourceFinish8.
     * @param   udfMapResourceFinish8
     */
    public void setUdfMapResourceFinish8(String udfMapResourceFinish8)
        throws PhoenixException
    {
        setStringField(126, udfMapResourceFinish8);
    }

    /** Set UdfMapResourceFinish9.
     * @param   udfMapResourceFinish9
     */
    public void setUdfMapResourceFinish9(String udfMapResourceFinish9)
        throws PhoenixException
    {
        setStringField(127, udfMapResourceFinish9);
    }

    /** Set UdfMapResourceFinish10.
     * @param   udfMapResourceFinish10
     */
    public void setUdfMapResourceFinish10(String udfMapResourceFinish10)
        throws PhoenixException
    {
        setStringField(128, udfMapResourceFinish10);
    }

    /** Set UdfMapResourceCost1.
     * @param   udfMapResourceCost1
     */
    public void setUdfMapResourceCost1(String udfMapResourceCost1)
        throws PhoenixException
    {
        setStringField(129, udfMapResourceCost1);
    }

    /** Set UdfMapResourceCost2.
     * @param   udfMapResourceCost2
     */
    public void setUdfMapResourceCost2(String udfMapResourceCost2)
        throws PhoenixException
    {
        setStringField(130, udfMapResourceCost2);
    }

    /** Set UdfMapResourceCost3.
     * @param   udfMapResourceCost3
     */
    public void setUdfMapResourceCost3(String udfMapResourceCost3)
        throws PhoenixException
    {
        setStringField(131, udfMapResourceCost3);
    }

    /** Set UdfMapResourceCost4.
     * @param   udfMapResourceCost4
     */
    public void setUdfMapResourceCost4(String udfMapResourceCost4)
        throws PhoenixException
    {
        setStringField(132, udfMapResourceCost4);
    }

    /** Set UdfMapResourceCost5.
     * @param   udfMapResourceCost5
     */
    public void setUdfMapResourceCost5(String udfMapResourceCost5)
        throws PhoenixException
    {
        setStringField(133, udfMapResourceCost5);
    }

    /** Set UdfMapResourceCost6.
     * @param   udfMapResourceCost6
     */
    public void setUdfMapResourceCost6(String udfMapResourceCost6)
        throws PhoenixException
    {
        setStringField(134, udfMapResourceCost6);
    }

    /** Set UdfMapResourceCost7.
     * @param   udfMapResourceCost7
     */
    public void setUdfMapResourceCost7(String udfMapResourceCost7)
        throws PhoenixException
    {
        setStringField(135, udfMapResourceCost7);
    }

    /** Set UdfMapResourceCost8.
     * @param   udfMapResourceCost8
     */
    public void setUdfMapResourceCost8(String udfMapResourceCost8)
        throws PhoenixException
    {
        setStringField(136, udfMapResourceCost8);
    }

    /** Set UdfMapResourceCost9.
     * @param   udfMapResourceCost9
     */
    public void setUdfMapResourceCost9(String udfMapResourceCost9)
        throws PhoenixException
    {
        setStringField(137, udfMapResourceCost9);
    }

    /** Set UdfMapResourceCost10.
     * @param   udfMapResourceCost10
     */
    public void setUdfMapResourceCost10(String udfMapResourceCost10)
        throws PhoenixException
    {
        setStringField(138, udfMapResourceCost10);
    }

    /** Set UdfMapResourceDate1.
     * @param   udfMapResourceDate1
     */
    public void setUdfMapResourceDate1(String udfMapResourceDate1)
        throws PhoenixException
    {
        setStringField(139, udfMapResourceDate1);
    }

    /** Set UdfMapResourceDate2.
     * @param   udfMapResourceDate2
     */
    public void setUdfMapResourceDate2(String udfMapResourceDate2)
        throws PhoenixException
    {
        setStringField(140, udfMapResourceDate2);
    }

    /** Set UdfMapResourceDate3.
     * @param   udfMapResourceDate3
     */
    public void setUdfMapResourceDate3(String udfMapResourceDate3)
        throws PhoenixException
    {
        setStringField(141, udfMapResourceDate3);
    }

    /** Set UdfMapResourceDate4.
     * @param   udfMapResourceDate4
     */
    public void setUdfMapResourceDate4(String udfMapResourceDate4)
        throws PhoenixException
    {
        setStringField(142, udfMapResourceDate4);
    }

    /** Set UdfMapResourceDate5.
     * @param   udfMapResourceDate5
     */
    public void setUdfMapResourceDate5(String udfMapResourceDate5)
        throws PhoenixException
    {
        setStringField(143, udfMapResourceDate5);
    }

    /** Set UdfMapResourceDate6.
     * @param   udfMapResourceDate6
     */
    public void setUdfMapResourceDate6(String udfMapResourceDate6)
        throws PhoenixException
    {
        setStringField(144, udfMapResourceDate6);
    }

    /** Set UdfMapResourceDate7.
     * @param   udfMapResourceDate7
     */
    public void setUdfMapResourceDate7(String udfMapResourceDate7)
        throws PhoenixException
    {
        setStringField(145, udfMapResourceDate7);
    }

    /** Set UdfMapResourceDate8.
     * @param   udfMapResourceDate8
     */
    public void setUdfMapResourceDate8(String udfMapResourceDate8)
        throws PhoenixException
    {
        setStringField(146, udfMapResourceDate8);
    }

}
