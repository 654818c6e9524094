package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class MSPTemplate extends UdfBO implements Serializable
{
    // Constructors

    /**
     * Constructor that takes a <code>PSessionCommands</code>.
     * <p>
     * Creates a default <code>MSPTemplate</code> object.
     * 
     * @param session
     *            a <code>PSessionCommands</code>.
     * @exception PhoenixException
     *                if a Phoenix error occurs.
     */
    public MSPTemplate(PSessionCommands session) throws PhoenixException
    {
        super(session, MSPTemplateDef.MSPTEMPLATE_DEF, null);
    }

    /**
     * Constructor that takes a <code>PSessionCommands</code> and an object id.
     * <p>
     * Creates a <code>MSPTemplate</code> object with the given object id.
     * 
     * @param session
     *            a <code>PSessionCommands</code>.
     * @param objID
     *            the object id of the <code>MSPTemplate</code> to create.
     * @exception PhoenixException
     *                if a Phoenix error occurs.
     */
    public MSPTemplate(PSessionCommands session, ObjectId objID)
            throws PhoenixException
    {
        super(session, MSPTemplateDef.MSPTEMPLATE_DEF, objID);
    }

    // Convenience methods for adding fields to a field list with appropriate
    // icons on desktop.
    public static String addIconFieldNames(String s) throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(MSPTemplateDef.MSPTEMPLATE_DEF, s);
    }

    // Setters; the first argument is the field's index in MSPTemplateDef.
    public void setMSPTemplateId(String MSPTemplateId) throws PhoenixException
    {
        this.setObjectId(0, MSPTemplateId);
    }

    public void setMSPTemplateName(String MSPTemplateName)
            throws PhoenixException
    {
        this.setStringValue(1, MSPTemplateName);
    }

    public void setViewData(String ViewData) throws PhoenixException
    {
        this.setLongString(2, ViewData);
    }

    public void setMSPTemplateType(String MSPTemplateType)
            throws PhoenixException
    {
        this.setStringValue(3, MSPTemplateType);
    }

    public void setImportMspId(String ImportMspId) throws PhoenixException
    {
        this.setStringValue(5, ImportMspId);
    }

    public void setImportMspIdTo(String ImportMspIdTo) throws PhoenixException
    {
        this.setStringValue(6, ImportMspIdTo);
    }

    public void setExportActivityId(String ExportActivityId)
            throws PhoenixException
    {
        this.setStringValue(7, ExportActivityId);
    }

    public void setExportActivityIdTo(String ExportActivityIdTo)
            throws PhoenixException
    {
        this.setStringValue(8,
                ExportActivityIdTo);
    }

    public void setAllNoteBookTopics(String AllNoteBookTopics)
            throws PhoenixException
    {
        this.setStringValue(9,
                AllNoteBookTopics);
    }

    public void setWbsSummarizationLevel(String WbsSummarizationLevel)
            throws PhoenixException
    {
        this.setIntValue(10,
                WbsSummarizationLevel);
    }

    public void setWbsCodeSeparator(String WbsCodeSeparator)
            throws PhoenixException
    {
        this.setStringValue(11, WbsCodeSeparator);
    }

    public void setExchangeSumTaksAsWbs(String ExchangeSumTaksAsWbs)
            throws PhoenixException
    {
        this.setStringValue(12,
                ExchangeSumTaksAsWbs);
    }

    public void setMaxCodeTypeLength(String MaxCodeTypeLength)
            throws PhoenixException
    {
        this
                .setIntValue(13,
                        MaxCodeTypeLength);
    }

    public void setTaskFieldToActivityId(String TaskFieldToActivityId)
            throws PhoenixException
    {
        this.setStringValue(14,
                TaskFieldToActivityId);
    }

    public void setSummaryTaskFieldToWbsCode(String SummaryTaskFieldToWbsCode)
            throws PhoenixException
    {
        this.setStringValue(15,
                SummaryTaskFieldToWbsCode);
    }

    public void setResourceFieldToResourceId(String ResourceFieldToResourceId)
            throws PhoenixException
    {
        this.setStringValue(16,
                ResourceFieldToResourceId);
    }

    public void setMatchingResourceImportAction(
            String MatchingResourceImportAction) throws PhoenixException
    {
        this.setIntValue(17,
                MatchingResourceImportAction);
    }

    public void setImportNewResources(String ImportNewResources)
            throws PhoenixException
    {
        this.setStringValue(18,
                ImportNewResources);
    }

    public void setBaselineForPlannedData(String BaselineForPlannedData)
            throws PhoenixException
    {
        this.setIntValue(19,
                BaselineForPlannedData);
    }

    public void setImportFixedCostAsExpense(String ImportFixedCostAsExpense)
            throws PhoenixException
    {
        this.setStringValue(20,
                ImportFixedCostAsExpense);
    }

    public void setImportMilestoneAssignmentsAsExpenses(
            String ImportMilestoneAssignmentsAsExpenses) throws PhoenixException
    {
        this
                .setStringValue(
                        21,
                        ImportMilestoneAssignmentsAsExpenses);
    }

    public void setParentResourceId(String ParentResourceId)
            throws PhoenixException
    {
        this.setIntValue(22, ParentResourceId);
    }

    public void setCurrencyId(String CurrencyId) throws PhoenixException
    {
        this.setIntValue(23, CurrencyId);
    }

    public void setSummaryTaskToWbsSummary(String SummaryTaskToWbsSummary)
            throws PhoenixException
    {
        this.setStringValue(24,
                SummaryTaskToWbsSummary);
    }

    public void setScheduleAfterImport(String ScheduleAfterImport)
            throws PhoenixException
    {
        this.setStringValue(25,
                ScheduleAfterImport);
    }

    public void setSummarizeAfterImport(String SummarizeAfterImport)
            throws PhoenixException
    {
        this.setStringValue(26,
                SummarizeAfterImport);
    }

    public void setNoteMapProject(String NoteMapProject)
            throws PhoenixException
    {
        this.setStringValue(27, NoteMapProject);
    }

    public void setNoteMapWbs(String NoteMapWbs) throws PhoenixException
    {
        this.setStringValue(28, NoteMapWbs);
    }

    public void setNoteMapActivity(String NoteMapActivity)
            throws PhoenixException
    {
        this.setStringValue(29, NoteMapActivity);
    }

    public void setUdfMapAssignmentNotes(String UdfMapAssignmentNotes)
            throws PhoenixException
    {
        this.setStringValue(30,
                UdfMapAssignmentNotes);
    }

    public void setUdfMapTaskId(String UdfMapTaskId) throws PhoenixException
    {
        this.setStringValue(31, UdfMapTaskId);
    }

    public void setUdfMapProjectTitle(String UdfMapProjectTitle)
            throws PhoenixException
    {
        this.setStringValue(32,
                UdfMapProjectTitle);
    }

    public void setUdfMapProjectSubject(String UdfMapProjectSubject)
            throws PhoenixException
    {
        this.setStringValue(33,
                UdfMapProjectSubject);
    }

    public void setUdfMapProjectAuthor(String UdfMapProjectAuthor)
            throws PhoenixException
    {
        this.setStringValue(34,
                UdfMapProjectAuthor);
    }

    public void setUdfMapProjectManager(String UdfMapProjectManager)
            throws PhoenixException
    {
        this.setStringValue(35,
                UdfMapProjectManager);
    }

    public void setUdfMapProjectCompany(String UdfMapProjectCompany)
            throws PhoenixException
    {
        this.setStringValue(36,
                UdfMapProjectCompany);
    }

    public void setUdfMapProjectCategory(String UdfMapProjectCategory)
            throws PhoenixException
    {
        this.setStringValue(37,
                UdfMapProjectCategory);
    }

    public void setUdfMapProjectKeywords(String UdfMapProjectKeywords)
            throws PhoenixException
    {
        this.setStringValue(38,
                UdfMapProjectKeywords);
    }

    public void setUdfMapResourceText1(String UdfMapResourceText1)
            throws PhoenixException
    {
        this.setStringValue(39,
                UdfMapResourceText1);
    }

    public void setUdfMapResourceText2(String UdfMapResourceText2)
            throws PhoenixException
    {
        this.setStringValue(40,
                UdfMapResourceText2);
    }

    public void setUdfMapResourceText3(String UdfMapResourceText3)
            throws PhoenixException
    {
        this.setStringValue(41,
                UdfMapResourceText3);
    }

    public void setUdfMapResourceText4(String UdfMapResourceText4)
            throws PhoenixException
    {
        this.setStringValue(42,
                UdfMapResourceText4);
    }

    public void setUdfMapResourceText5(String UdfMapResourceText5)
            throws PhoenixException
    {
        this.setStringValue(43,
                UdfMapResourceText5);
    }

    public void setUdfMapResourceText6(String UdfMapResourceText6)
            throws PhoenixException
    {
        this.setStringValue(44,
                UdfMapResourceText6);
    }

    public void setUdfMapResourceText7(String UdfMapResourceText7)
            throws PhoenixException
    {
        this.setStringValue(45,
                UdfMapResourceText7);
    }

    public void setUdfMapResourceText8(String UdfMapResourceText8)
            throws PhoenixException
    {
        this.setStringValue(46,
                UdfMapResourceText8);
    }

    public void setUdfMapResourceText9(String UdfMapResourceText9)
            throws PhoenixException
    {
        this.setStringValue(47,
                UdfMapResourceText9);
    }

    public void setUdfMapResourceText10(String UdfMapResourceText10)
            throws PhoenixException
    {
        this.setStringValue(48,
                UdfMapResourceText10);
    }

    public void setUdfMapResourceText11(String UdfMapResourceText11)
            throws PhoenixException
    {
        this.setStringValue(49,
                UdfMapResourceText11);
    }

    public void setUdfMapResourceText12(String UdfMapResourceText12)
            throws PhoenixException
    {
        this.setStringValue(50,
                UdfMapResourceText12);
    }

    public void setUdfMapResourceText13(String UdfMapResourceText13)
            throws PhoenixException
    {
        this.setStringValue(51,
                UdfMapResourceText13);
    }

    public void setUdfMapResourceText14(String UdfMapResourceText14)
            throws PhoenixException
    {
        this.setStringValue(52,
                UdfMapResourceText14);
    }

    public void setUdfMapResourceText15(String UdfMapResourceText15)
            throws PhoenixException
    {
        this.setStringValue(53,
                UdfMapResourceText15);
    }

    public void setUdfMapResourceText16(String UdfMapResourceText16)
            throws PhoenixException
    {
        this.setStringValue(54,
                UdfMapResourceText16);
    }

    public void setUdfMapResourceText17(String UdfMapResourceText17)
            throws PhoenixException
    {
        this.setStringValue(55,
                UdfMapResourceText17);
    }

    public void setUdfMapResourceText18(String UdfMapResourceText18)
            throws PhoenixException
    {
        this.setStringValue(56,
                UdfMapResourceText18);
    }

    public void setUdfMapResourceText19(String UdfMapResourceText19)
            throws PhoenixException
    {
        this.setStringValue(57,
                UdfMapResourceText19);
    }

    public void setUdfMapResourceText20(String UdfMapResourceText20)
            throws PhoenixException
    {
        this.setStringValue(58,
                UdfMapResourceText20);
    }

    public void setUdfMapResourceText21(String UdfMapResourceText21)
            throws PhoenixException
    {
        this.setStringValue(59,
                UdfMapResourceText21);
    }

    public void setUdfMapResourceText22(String UdfMapResourceText22)
            throws PhoenixException
    {
        this.setStringValue(60,
                UdfMapResourceText22);
    }

    public void setUdfMapResourceText23(String UdfMapResourceText23)
            throws PhoenixException
    {
        this.setStringValue(61,
                UdfMapResourceText23);
    }

    public void setUdfMapResourceText24(String UdfMapResourceText24)
            throws PhoenixException
    {
        this.setStringValue(62,
                UdfMapResourceText24);
    }

    public void setUdfMapResourceText25(String UdfMapResourceText25)
            throws PhoenixException
    {
        this.setStringValue(63,
                UdfMapResourceText25);
    }

    public void setUdfMapResourceText26(String UdfMapResourceText26)
            throws PhoenixException
    {
        this.setStringValue(64,
                UdfMapResourceText26);
    }

    public void setUdfMapResourceText27(String UdfMapResourceText27)
            throws PhoenixException
    {
        this.setStringValue(65,
                UdfMapResourceText27);
    }

    public void setUdfMapResourceText28(String UdfMapResourceText28)
            throws PhoenixException
    {
        this.setStringValue(66,
                UdfMapResourceText28);
    }

    public void setUdfMapResourceText29(String UdfMapResourceText29)
            throws PhoenixException
    {
        this.setStringValue(67,
                UdfMapResourceText29);
    }

    public void setUdfMapResourceText30(String UdfMapResourceText30)
            throws PhoenixException
    {
        this.setStringValue(68,
                UdfMapResourceText30);
    }

    public void setUdfMapResourceNumber1(String UdfMapResourceNumber1)
            throws PhoenixException
    {
        this.setStringValue(69,
                UdfMapResourceNumber1);
    }

    public void setUdfMapResourceNumber2(String UdfMapResourceNumber2)
            throws PhoenixException
    {
        this.setStringValue(70,
                UdfMapResourceNumber2);
    }

    public void setUdfMapResourceNumber3(String UdfMapResourceNumber3)
            throws PhoenixException
    {
        this.setStringValue(71,
                UdfMapResourceNumber3);
    }

    public void setUdfMapResourceNumber4(String UdfMapResourceNumber4)
            throws PhoenixException
    {
        this.setStringValue(72,
                UdfMapResourceNumber4);
    }

    public void setUdfMapResourceNumber5(String UdfMapResourceNumber5)
            throws PhoenixException
    {
        this.setStringValue(73,
                UdfMapResourceNumber5);
    }

    public void setUdfMapResourceNumber6(String UdfMapResourceNumber6)
            throws PhoenixException
    {
        this.setStringValue(74,
                UdfMapResourceNumber6);
    }

    public void setUdfMapResourceNumber7(String UdfMapResourceNumber7)
            throws PhoenixException
    {
        this.setStringValue(75,
                UdfMapResourceNumber7);
    }

    public void setUdfMapResourceNumber8(String UdfMapResourceNumber8)
            throws PhoenixException
    {
        this.setStringValue(76,
                UdfMapResourceNumber8);
    }

    public void setUdfMapResourceNumber9(String UdfMapResourceNumber9)
            throws PhoenixException
    {
        this.setStringValue(77,
                UdfMapResourceNumber9);
    }

    public void setUdfMapResourceNumber10(String UdfMapResourceNumber10)
            throws PhoenixException
    {
        this.setStringValue(78,
                UdfMapResourceNumber10);
    }

    public void setUdfMapResourceNumber11(String UdfMapResourceNumber11)
            throws PhoenixException
    {
        this.setStringValue(79,
                UdfMapResourceNumber11);
    }

    public void setUdfMapResourceNumber12(String UdfMapResourceNumber12)
            throws PhoenixException
    {
        this.setStringValue(80,
                UdfMapResourceNumber12);
    }

    public void setUdfMapResourceNumber13(String UdfMapResourceNumber13)
            throws PhoenixException
    {
        this.setStringValue(81,
                UdfMapResourceNumber13);
    }

    public void setUdfMapResourceNumber14(String UdfMapResourceNumber14)
            throws PhoenixException
    {
        this.setStringValue(82,
                UdfMapResourceNumber14);
    }

    public void setUdfMapResourceNumber15(String UdfMapResourceNumber15)
            throws PhoenixException
    {
        this.setStringValue(83,
                UdfMapResourceNumber15);
    }

    public void setUdfMapResourceNumber16(String UdfMapResourceNumber16)
            throws PhoenixException
    {
        this.setStringValue(84,
                UdfMapResourceNumber16);
    }

    public void setUdfMapResourceNumber17(String UdfMapResourceNumber17)
            throws PhoenixException
    {
        this.setStringValue(85,
                UdfMapResourceNumber17);
    }

    public void setUdfMapResourceNumber18(String UdfMapResourceNumber18)
            throws PhoenixException
    {
        this.setStringValue(86,
                UdfMapResourceNumber18);
    }

    public void setUdfMapResourceNumber19(String UdfMapResourceNumber19)
            throws PhoenixException
    {
        this.setStringValue(87,
                UdfMapResourceNumber19);
    }

    public void setUdfMapResourceNumber20(String UdfMapResourceNumber20)
            throws PhoenixException
    {
        this.setStringValue(88,
                UdfMapResourceNumber20);
    }

    public void setUdfMapResourceFlag1(String UdfMapResourceFlag1)
            throws PhoenixException
    {
        this.setStringValue(89,
                UdfMapResourceFlag1);
    }

    public void setUdfMapResourceFlag2(String UdfMapResourceFlag2)
            throws PhoenixException
    {
        this.setStringValue(90,
                UdfMapResourceFlag2);
    }

    public void setUdfMapResourceFlag3(String UdfMapResourceFlag3)
            throws PhoenixException
    {
        this.setStringValue(91,
                UdfMapResourceFlag3);
    }

    public void setUdfMapResourceFlag4(String UdfMapResourceFlag4)
            throws PhoenixException
    {
        this.setStringValue(92,
                UdfMapResourceFlag4);
    }

    public void setUdfMapResourceFlag5(String UdfMapResourceFlag5)
            throws PhoenixException
    {
        this.setStringValue(93,
                UdfMapResourceFlag5);
    }

    public void setUdfMapResourceFlag6(String UdfMapResourceFlag6)
            throws PhoenixException
    {
        this.setStringValue(94,
                UdfMapResourceFlag6);
    }

    public void setUdfMapResourceFlag7(String UdfMapResourceFlag7)
            throws PhoenixException
    {
        this.setStringValue(95,
                UdfMapResourceFlag7);
    }

    public void setUdfMapResourceFlag8(String UdfMapResourceFlag8)
            throws PhoenixException
    {
        this.setStringValue(96,
                UdfMapResourceFlag8);
    }

    public void setUdfMapResourceFlag9(String UdfMapResourceFlag9)
            throws PhoenixException
    {
        this.setStringValue(97,
                UdfMapResourceFlag9);
    }

    public void setUdfMapResourceFlag10(String UdfMapResourceFlag10)
            throws PhoenixException
    {
        this.setStringValue(98,
                UdfMapResourceFlag10);
    }

    public void setUdfMapResourceFlag11(String UdfMapResourceFlag11)
            throws PhoenixException
    {
        this.setStringValue(99,
                UdfMapResourceFlag11);
    }

    public void setUdfMapResourceFlag12(String UdfMapResourceFlag12)
            throws PhoenixException
    {
        this.setStringValue(100,
                UdfMapResourceFlag12);
    }

    public void setUdfMapResourceFlag13(String UdfMapResourceFlag13)
            throws PhoenixException
    {
        this.setStringValue(101,
                UdfMapResourceFlag13);
    }

    public void setUdfMapResourceFlag14(String UdfMapResourceFlag14)
            throws PhoenixException
    {
        this.setStringValue(102,
                UdfMapResourceFlag14);
    }

    public void setUdfMapResourceFlag15(String UdfMapResourceFlag15)
            throws PhoenixException
    {
        this.setStringValue(103,
                UdfMapResourceFlag15);
    }

    public void setUdfMapResourceFlag16(String UdfMapResourceFlag16)
            throws PhoenixException
    {
        this.setStringValue(104,
                UdfMapResourceFlag16);
    }

    public void setUdfMapResourceFlag17(String UdfMapResourceFlag17)
            throws PhoenixException
    {
        this.setStringValue(105,
                UdfMapResourceFlag17);
    }

    public void setUdfMapResourceFlag18(String UdfMapResourceFlag18)
            throws PhoenixException
    {
        this.setStringValue(106,
                UdfMapResourceFlag18);
    }

    public void setUdfMapResourceFlag19(String UdfMapResourceFlag19)
            throws PhoenixException
    {
        this.setStringValue(107,
                UdfMapResourceFlag19);
    }

    public void setUdfMapResourceFlag20(String UdfMapResourceFlag20)
            throws PhoenixException
    {
        this.setStringValue(108,
                UdfMapResourceFlag20);
    }

    public void setUdfMapResourceStart1(String UdfMapResourceStart1)
            throws PhoenixException
    {
        this.setStringValue(109,
                UdfMapResourceStart1);
    }

    public void setUdfMapResourceStart2(String UdfMapResourceStart2)
            throws PhoenixException
    {
        this.setStringValue(110,
                UdfMapResourceStart2);
    }

    public void setUdfMapResourceStart3(String UdfMapResourceStart3)
            throws PhoenixException
    {
        this.setStringValue(111,
                UdfMapResourceStart3);
    }

    public void setUdfMapResourceStart4(String UdfMapResourceStart4)
            throws PhoenixException
    {
        this.setStringValue(112,
                UdfMapResourceStart4);
    }

    public void setUdfMapResourceStart5(String UdfMapResourceStart5)
            throws PhoenixException
    {
        this.setStringValue(113,
                UdfMapResourceStart5);
    }

    public void setUdfMapResourceStart6(String UdfMapResourceStart6)
            throws PhoenixException
    {
        this.setStringValue(114,
                UdfMapResourceStart6);
    }

    public void setUdfMapResourceStart7(String UdfMapResourceStart7)
            throws PhoenixException
    {
        this.setStringValue(115,
                UdfMapResourceStart7);
    }

    public void setUdfMapResourceStart8(String UdfMapResourceStart8)
            throws PhoenixException
    {
        this.setStringValue(116,
                UdfMapResourceStart8);
    }

    public void setUdfMapResourceStart9(String UdfMapResourceStart9)
            throws PhoenixException
    {
        this.setStringValue(117,
                UdfMapResourceStart9);
    }

    public void setUdfMapResourceStart10(String UdfMapResourceStart10)
            throws PhoenixException
    {
        this.setStringValue(118,
                UdfMapResourceStart10);
    }

    public void setUdfMapResourceFinish1(String UdfMapResourceFinish1)
            throws PhoenixException
    {
        this.setStringValue(119,
                UdfMapResourceFinish1);
    }

    public void setUdfMapResourceFinish2(String UdfMapResourceFinish2)
            throws PhoenixException
    {
        this.setStringValue(120,
                UdfMapResourceFinish2);
    }

    public void setUdfMapResourceFinish3(String UdfMapResourceFinish3)
            throws PhoenixException
    {
        this.setStringValue(121,
                UdfMapResourceFinish3);
    }

    public void setUdfMapResourceFinish4(String UdfMapResourceFinish4)
            throws PhoenixException
    {
        this.setStringValue(122,
                UdfMapResourceFinish4);
    }

    public void setUdfMapResourceFinish5(String UdfMapResourceFinish5)
            throws PhoenixException
    {
        this.setStringValue(123,
                UdfMapResourceFinish5);
    }

    public void setUdfMapResourceFinish6(String UdfMapResourceFinish6)
            throws PhoenixException
    {
        this.setStringValue(124,
                UdfMapResourceFinish6);
    }

    public void setUdfMapResourceFinish7(String UdfMapResourceFinish7)
            throws PhoenixException
    {
        this.setStringValue(125,
                UdfMapResourceFinish7);
    }

    public void setUdfMapResourceFinish8(String UdfMapResourceFinish8)
            throws PhoenixException
    {
        this.setStringValue(126,
                UdfMapResourceFinish8);
    }

    public void setUdfMapResourceFinish9(String UdfMapResourceFinish9)
            throws PhoenixException
    {
        this.setStringValue(127,
                UdfMapResourceFinish9);
    }

    public void setUdfMapResourceFinish10(String UdfMapResourceFinish10)
            throws PhoenixException
    {
        this.setStringValue(128,
                UdfMapResourceFinish10);
    }

    public void setUdfMapResourceCost1(String UdfMapResourceCost1)
            throws PhoenixException
    {
        this.setStringValue(129,
                UdfMapResourceCost1);
    }

    public void setUdfMapResourceCost2(String UdfMapResourceCost2)
            throws PhoenixException
    {
        this.setStringValue(130,
                UdfMapResourceCost2);
    }

    public void setUdfMapResourceCost3(String UdfMapResourceCost3)
            throws PhoenixException
    {
        this.setStringValue(131,
                UdfMapResourceCost3);
    }

    public void setUdfMapResourceCost4(String UdfMapResourceCost4)
            throws PhoenixException
    {
        this.setStringValue(132,
                UdfMapResourceCost4);
    }

    public void setUdfMapResourceCost5(String UdfMapResourceCost5)
            throws PhoenixException
    {
        this.setStringValue(133,
                UdfMapResourceCost5);
    }

    public void setUdfMapResourceCost6(String UdfMapResourceCost6)
            throws PhoenixException
    {
        this.setStringValue(134,
                UdfMapResourceCost6);
    }

    public void setUdfMapResourceCost7(String UdfMapResourceCost7)
            throws PhoenixException
    {
        this.setStringValue(135,
                UdfMapResourceCost7);
    }

    public void setUdfMapResourceCost8(String UdfMapResourceCost8)
            throws PhoenixException
    {
        this.setStringValue(136,
                UdfMapResourceCost8);
    }

    public void setUdfMapResourceCost9(String UdfMapResourceCost9)
            throws PhoenixException
    {
        this.setStringValue(137,
                UdfMapResourceCost9);
    }

    public void setUdfMapResourceCost10(String UdfMapResourceCost10)
            throws PhoenixException
    {
        this.setStringValue(138,
                UdfMapResourceCost10);
    }

    public void setUdfMapResourceDate1(String UdfMapResourceDate1)
            throws PhoenixException
    {
        this.setStringValue(139,
                UdfMapResourceDate1);
    }

    public void setUdfMapResourceDate2(String UdfMapResourceDate2)
            throws PhoenixException
    {
        this.setStringValue(140,
                UdfMapResourceDate2);
    }

    public void setUdfMapResourceDate3(String UdfMapResourceDate3)
            throws PhoenixException
    {
        this.setStringValue(141,
                UdfMapResourceDate3);
    }

    public void setUdfMapResourceDate4(String UdfMapResourceDate4)
            throws PhoenixException
    {
        this.setStringValue(142,
                UdfMapResourceDate4);
    }

    public void setUdfMapResourceDate5(String UdfMapResourceDate5)
            throws PhoenixException
    {
        this.setStringValue(143,
                UdfMapResourceDate5);
    }

    public void setUdfMapResourceDate6(String UdfMapResourceDate6)
            throws PhoenixException
    {
        this.setStringValue(144,
                UdfMapResourceDate6);
    }
}
