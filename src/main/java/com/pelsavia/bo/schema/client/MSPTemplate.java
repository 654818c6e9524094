/*
 * Gives named setters and getters over one business object whose field layout comes from
 * MSPTemplateDef, so callers can change template settings by method name instead of by field
 * position. Each setter forwards the caller's value to an inherited setter: setStringValue,
 * setIntValue, setLongString or setObjectId. That setter is keyed either by a named MSPTemplateDef
 * ID_ constant or by an integer literal. Each getter reads back through getStringValue, keyed by
 * an MSPTemplateDef FLD_ constant. The class keeps no state of its own; both constructors hand a
 * PSessionCommands session and MSPTEMPLATE_DEF to the superclass, and every later call reads or
 * writes the storage that UdfBO provides. Values go in and come out as Strings throughout, even
 * where the target is the integer setter.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Declares no fields, so Serializable adds nothing of its own here, and an instance's state is
 * whatever the UdfBO superclass holds for the MSPTEMPLATE_DEF layout.
 */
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
        // Passes null in the id slot where the other constructor passes an ObjectId; that argument
        // is the only difference between the two, and both bind the same MSPTEMPLATE_DEF layout.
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
        // Forwards the caller's id unchanged with the same definition as the default constructor;
        // any PhoenixException raised by the superclass reaches the caller without being caught
        // here.
        super(session, MSPTemplateDef.MSPTEMPLATE_DEF, objID);
    }

    // Convenience methods for adding fields to a field list with appropriate
    // icons on desktop.
    public static String addIconFieldNames(String s) throws PhoenixException
    {
        // Static, so it needs no session or instance; it only supplies MSPTEMPLATE_DEF so the
        // shared BusinessObject helper resolves the names in s against this layout, and it returns
        // that helper's string unchanged.
        return BusinessObject.addIconFieldNames(MSPTemplateDef.MSPTEMPLATE_DEF, s);
    }

    // Setters; the first argument is the field's index in MSPTemplateDef.
    public void setMSPTemplateId(String MSPTemplateId) throws PhoenixException
    {
        // The template id is the only value written through setObjectId, and it is passed as a
        // String. Every other setter in the class uses one of the value setters instead.
        this.setObjectId(MSPTemplateDef.ID_MSPTemplateId, MSPTemplateId);
    }

    public void setMSPTemplateName(String MSPTemplateName)
            throws PhoenixException
    {
        // The typical shape for the plain settings: one named ID_ constant, one inherited setter
        // and no checks, so null or empty text reaches setStringValue exactly as the caller gave
        // it.
        this.setStringValue(MSPTemplateDef.ID_MSPTemplateName, MSPTemplateName);
    }

    public void setViewData(String ViewData) throws PhoenixException
    {
        // ViewData is the only field written with setLongString, while the other text settings use
        // setStringValue. Moving it to setStringValue would change which inherited path stores it.
        this.setLongString(MSPTemplateDef.ID_ViewData, ViewData);
    }

    public void setMSPTemplateType(String MSPTemplateType)
            throws PhoenixException
    {
        // Stored as text through setStringValue even though the name suggests a category; no list
        // of allowed values is checked at this level.
        this.setStringValue(MSPTemplateDef.ID_MSPTemplateType, MSPTemplateType);
    }

    public void setImportMspId(String ImportMspId) throws PhoenixException
    {
        // ImportMspId and the ImportMspIdTo setter below write two independent fields. Nothing
        // here relates one to the other, so a caller that wants both set must call both.
        this.setStringValue(MSPTemplateDef.ID_ImportMspId, ImportMspId);
    }

    public void setImportMspIdTo(String ImportMspIdTo) throws PhoenixException
    {
        // The partner of setImportMspId. It is stored separately under its own ID_ constant, and
        // no ordering between the two calls is required.
        this.setStringValue(MSPTemplateDef.ID_ImportMspIdTo, ImportMspIdTo);
    }

    public void setExportActivityId(String ExportActivityId)
            throws PhoenixException
    {
        // ExportActivityId and ExportActivityIdTo follow the same two-field pattern as the import
        // pair above, each with its own constant and no cross-check.
        this.setStringValue(MSPTemplateDef.ID_ExportActivityId, ExportActivityId);
    }

    public void setExportActivityIdTo(String ExportActivityIdTo)
            throws PhoenixException
    {
        // The argument is split over two lines only for layout; like its partner above, this is a
        // single setStringValue call under ID_ExportActivityIdTo.
        this.setStringValue(MSPTemplateDef.ID_ExportActivityIdTo,
                ExportActivityIdTo);
    }

    public void setAllNoteBookTopics(String AllNoteBookTopics)
            throws PhoenixException
    {
        // The topic list arrives as one String and is stored whole. Any splitting or parsing of it
        // happens wherever it is read, not here.
        this.setStringValue(MSPTemplateDef.ID_AllNoteBookTopics,
                AllNoteBookTopics);
    }

    public void setWbsSummarizationLevel(String WbsSummarizationLevel)
            throws PhoenixException
    {
        // The parameter is a String but the call goes to setIntValue. The text is therefore handed
        // to the integer setter, and the handling of non-numeric or empty input is decided there,
        // not in this method.
        this.setIntValue(MSPTemplateDef.ID_WbsSummarizationLevel,
                WbsSummarizationLevel);
    }

    public void setWbsCodeSeparator(String WbsCodeSeparator)
            throws PhoenixException
    {
        // The separator is kept as text under its own constant; this method places no limit on its
        // length or characters.
        this.setStringValue(MSPTemplateDef.ID_WbsCodeSeparator, WbsCodeSeparator);
    }

    public void setExchangeSumTaksAsWbs(String ExchangeSumTaksAsWbs)
            throws PhoenixException
    {
        // Written with setStringValue, so a yes/no style choice is held as text rather than
        // through a typed boolean setter.
        this.setStringValue(MSPTemplateDef.ID_ExchangeSumTaksAsWbs,
                ExchangeSumTaksAsWbs);
    }

    public void setMaxCodeTypeLength(String MaxCodeTypeLength)
            throws PhoenixException
    {
        // Goes through setIntValue with the String passed unchanged. The index is the literal 13,
        // not a named MSPTemplateDef constant, so this number must be kept equal to that field's
        // position in the definition by hand.
        this
                .setIntValue(13,
                        MaxCodeTypeLength);
    }

    public void setTaskFieldToActivityId(String TaskFieldToActivityId)
            throws PhoenixException
    {
        // The first of three field-to-id mapping settings, one each for tasks, summary tasks and
        // resources, each stored as text under its own constant.
        this.setStringValue(MSPTemplateDef.ID_TaskFieldToActivityId,
                TaskFieldToActivityId);
    }

    public void setSummaryTaskFieldToWbsCode(String SummaryTaskFieldToWbsCode)
            throws PhoenixException
    {
        // Maps the summary-task side in the same way as setTaskFieldToActivityId, with a separate
        // constant, so the two choices can differ.
        this.setStringValue(MSPTemplateDef.ID_SummaryTaskFieldToWbsCode,
                SummaryTaskFieldToWbsCode);
    }

    public void setResourceFieldToResourceId(String ResourceFieldToResourceId)
            throws PhoenixException
    {
        // Completes the three mapping settings above; like them, it is a single text write with no
        // validation.
        this.setStringValue(MSPTemplateDef.ID_ResourceFieldToResourceId,
                ResourceFieldToResourceId);
    }

    public void setMatchingResourceImportAction(
            String MatchingResourceImportAction) throws PhoenixException
    {
        // Uses setIntValue like setWbsSummarizationLevel, so the action choice is passed as text
        // to the integer setter.
        this.setIntValue(MSPTemplateDef.ID_MatchingResourceImportAction,
                MatchingResourceImportAction);
    }

    public void setImportNewResources(String ImportNewResources)
            throws PhoenixException
    {
        // A text-valued switch under its own constant. The setter does not check whether it agrees
        // with setMatchingResourceImportAction.
        this.setStringValue(MSPTemplateDef.ID_ImportNewResources,
                ImportNewResources);
    }

    public void setBaselineForPlannedData(String BaselineForPlannedData)
            throws PhoenixException
    {
        // Another setIntValue target that receives the caller's String unchanged.
        this.setIntValue(MSPTemplateDef.ID_BaselineForPlannedData,
                BaselineForPlannedData);
    }

    public void setImportFixedCostAsExpense(String ImportFixedCostAsExpense)
            throws PhoenixException
    {
        // The first of two expense-import switches, both stored as text through setStringValue.
        this.setStringValue(MSPTemplateDef.ID_ImportFixedCostAsExpense,
                ImportFixedCostAsExpense);
    }

    public void setImportMilestoneAssignmentsAsExpenses(
            String ImportMilestoneAssignmentsAsExpenses) throws PhoenixException
    {
        // The second expense switch. The index is the literal 21 rather than a named constant, so
        // it has to track the definition's numbering by hand in the same way as the literal 13
        // above.
        this
                .setStringValue(
                        21,
                        ImportMilestoneAssignmentsAsExpenses);
    }

    public void setParentResourceId(String ParentResourceId)
            throws PhoenixException
    {
        // Goes to setIntValue although the name ends in Id, so the parent resource reference is
        // handed over as text for the integer setter to take.
        this.setIntValue(MSPTemplateDef.ID_ParentResourceId, ParentResourceId);
    }

    public void setCurrencyId(String CurrencyId) throws PhoenixException
    {
        // Same pattern as setParentResourceId: a String value sent to setIntValue under
        // ID_CurrencyId.
        this.setIntValue(MSPTemplateDef.ID_CurrencyId, CurrencyId);
    }

    public void setSummaryTaskToWbsSummary(String SummaryTaskToWbsSummary)
            throws PhoenixException
    {
        // From here to setNoteMapActivity the settings are plain text switches, each one
        // setStringValue call under its own constant.
        this.setStringValue(MSPTemplateDef.ID_SummaryTaskToWbsSummary,
                SummaryTaskToWbsSummary);
    }

    public void setScheduleAfterImport(String ScheduleAfterImport)
            throws PhoenixException
    {
        // One of a pair of after-import switches with setSummarizeAfterImport. Each is stored on
        // its own, and this method triggers no scheduling itself.
        this.setStringValue(MSPTemplateDef.ID_ScheduleAfterImport,
                ScheduleAfterImport);
    }

    public void setSummarizeAfterImport(String SummarizeAfterImport)
            throws PhoenixException
    {
        // Only records the choice; the summarize step it names is not run by this class.
        this.setStringValue(MSPTemplateDef.ID_SummarizeAfterImport,
                SummarizeAfterImport);
    }

    public void setNoteMapProject(String NoteMapProject)
            throws PhoenixException
    {
        // The first of three note-mapping settings, for project, WBS and activity, each stored
        // separately as text.
        this.setStringValue(MSPTemplateDef.ID_NoteMapProject, NoteMapProject);
    }

    public void setNoteMapWbs(String NoteMapWbs) throws PhoenixException
    {
        // The WBS note mapping. It is independent of the project and activity mappings around it.
        this.setStringValue(MSPTemplateDef.ID_NoteMapWbs, NoteMapWbs);
    }

    public void setNoteMapActivity(String NoteMapActivity)
            throws PhoenixException
    {
        // The activity note mapping, the last of the three note settings.
        this.setStringValue(MSPTemplateDef.ID_NoteMapActivity, NoteMapActivity);
    }

    public void setUdfMapAssignmentNotes(String UdfMapAssignmentNotes)
            throws PhoenixException
    {
        // Begins the UDF mapping settings. Each stores, as text, which user-defined field a source
        // column is mapped to, and all of them up to the resource Date6 mapping are keyed by named
        // ID_ constants.
        this.setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNotes,
                UdfMapAssignmentNotes);
    }

    public void setUdfMapTaskId(String UdfMapTaskId) throws PhoenixException
    {
        // Same single-call shape; the task id mapping has its own constant apart from the notes
        // mapping above.
        this.setStringValue(MSPTemplateDef.ID_UdfMapTaskId, UdfMapTaskId);
    }

    public void setUdfMapProjectTitle(String UdfMapProjectTitle)
            throws PhoenixException
    {
        // The first of the project property mappings (title, subject, author, manager, company,
        // category, keywords), each a separate text write.
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectTitle,
                UdfMapProjectTitle);
    }

    public void setUdfMapProjectSubject(String UdfMapProjectSubject)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectSubject,
                UdfMapProjectSubject);
    }

    public void setUdfMapProjectAuthor(String UdfMapProjectAuthor)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectAuthor,
                UdfMapProjectAuthor);
    }

    public void setUdfMapProjectManager(String UdfMapProjectManager)
            throws PhoenixException
    {
        // One of the seven project property mappings; a null argument is passed through as null.
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectManager,
                UdfMapProjectManager);
    }

    public void setUdfMapProjectCompany(String UdfMapProjectCompany)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectCompany,
                UdfMapProjectCompany);
    }

    public void setUdfMapProjectCategory(String UdfMapProjectCategory)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectCategory,
                UdfMapProjectCategory);
    }

    public void setUdfMapProjectKeywords(String UdfMapProjectKeywords)
            throws PhoenixException
    {
        // The keywords mapping closes the project property group.
        this.setStringValue(MSPTemplateDef.ID_UdfMapProjectKeywords,
                UdfMapProjectKeywords);
    }

    public void setUdfMapResourceText1(String UdfMapResourceText1)
            throws PhoenixException
    {
        // Starts the resource Text mappings, numbered 1 to 30, each under its own ID_ResourceText
        // constant. Numbering in the method name matches the suffix of the constant.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText1,
                UdfMapResourceText1);
    }

    public void setUdfMapResourceText2(String UdfMapResourceText2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText2,
                UdfMapResourceText2);
    }

    public void setUdfMapResourceText3(String UdfMapResourceText3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText3,
                UdfMapResourceText3);
    }

    public void setUdfMapResourceText4(String UdfMapResourceText4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText4,
                UdfMapResourceText4);
    }

    public void setUdfMapResourceText5(String UdfMapResourceText5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText5,
                UdfMapResourceText5);
    }

    public void setUdfMapResourceText6(String UdfMapResourceText6)
            throws PhoenixException
    {
        // Resource Text 6 of 30; the whole group uses setStringValue with no range checks on the
        // index in the name.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText6,
                UdfMapResourceText6);
    }

    public void setUdfMapResourceText7(String UdfMapResourceText7)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText7,
                UdfMapResourceText7);
    }

    public void setUdfMapResourceText8(String UdfMapResourceText8)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText8,
                UdfMapResourceText8);
    }

    public void setUdfMapResourceText9(String UdfMapResourceText9)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText9,
                UdfMapResourceText9);
    }

    public void setUdfMapResourceText10(String UdfMapResourceText10)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText10,
                UdfMapResourceText10);
    }

    public void setUdfMapResourceText11(String UdfMapResourceText11)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText11,
                UdfMapResourceText11);
    }

    public void setUdfMapResourceText12(String UdfMapResourceText12)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText12,
                UdfMapResourceText12);
    }

    public void setUdfMapResourceText13(String UdfMapResourceText13)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText13,
                UdfMapResourceText13);
    }

    public void setUdfMapResourceText14(String UdfMapResourceText14)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText14,
                UdfMapResourceText14);
    }

    public void setUdfMapResourceText15(String UdfMapResourceText15)
            throws PhoenixException
    {
        // Resource Text 15 of 30, the midpoint of the text group.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText15,
                UdfMapResourceText15);
    }

    public void setUdfMapResourceText16(String UdfMapResourceText16)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText16,
                UdfMapResourceText16);
    }

    public void setUdfMapResourceText17(String UdfMapResourceText17)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText17,
                UdfMapResourceText17);
    }

    public void setUdfMapResourceText18(String UdfMapResourceText18)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText18,
                UdfMapResourceText18);
    }

    public void setUdfMapResourceText19(String UdfMapResourceText19)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText19,
                UdfMapResourceText19);
    }

    public void setUdfMapResourceText20(String UdfMapResourceText20)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText20,
                UdfMapResourceText20);
    }

    public void setUdfMapResourceText21(String UdfMapResourceText21)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText21,
                UdfMapResourceText21);
    }

    public void setUdfMapResourceText22(String UdfMapResourceText22)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText22,
                UdfMapResourceText22);
    }

    public void setUdfMapResourceText23(String UdfMapResourceText23)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText23,
                UdfMapResourceText23);
    }

    public void setUdfMapResourceText24(String UdfMapResourceText24)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText24,
                UdfMapResourceText24);
    }

    public void setUdfMapResourceText25(String UdfMapResourceText25)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText25,
                UdfMapResourceText25);
    }

    public void setUdfMapResourceText26(String UdfMapResourceText26)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText26,
                UdfMapResourceText26);
    }

    public void setUdfMapResourceText27(String UdfMapResourceText27)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText27,
                UdfMapResourceText27);
    }

    public void setUdfMapResourceText28(String UdfMapResourceText28)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText28,
                UdfMapResourceText28);
    }

    public void setUdfMapResourceText29(String UdfMapResourceText29)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText29,
                UdfMapResourceText29);
    }

    public void setUdfMapResourceText30(String UdfMapResourceText30)
            throws PhoenixException
    {
        // The last resource Text mapping (30); the Number mappings that follow start again at 1.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceText30,
                UdfMapResourceText30);
    }

    public void setUdfMapResourceNumber1(String UdfMapResourceNumber1)
            throws PhoenixException
    {
        // Starts resource Number mappings 1 to 20. They are stored as text through setStringValue
        // like the Text ones, not through setIntValue.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber1,
                UdfMapResourceNumber1);
    }

    public void setUdfMapResourceNumber2(String UdfMapResourceNumber2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber2,
                UdfMapResourceNumber2);
    }

    public void setUdfMapResourceNumber3(String UdfMapResourceNumber3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber3,
                UdfMapResourceNumber3);
    }

    public void setUdfMapResourceNumber4(String UdfMapResourceNumber4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber4,
                UdfMapResourceNumber4);
    }

    public void setUdfMapResourceNumber5(String UdfMapResourceNumber5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber5,
                UdfMapResourceNumber5);
    }

    public void setUdfMapResourceNumber6(String UdfMapResourceNumber6)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber6,
                UdfMapResourceNumber6);
    }

    public void setUdfMapResourceNumber7(String UdfMapResourceNumber7)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber7,
                UdfMapResourceNumber7);
    }

    public void setUdfMapResourceNumber8(String UdfMapResourceNumber8)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber8,
                UdfMapResourceNumber8);
    }

    public void setUdfMapResourceNumber9(String UdfMapResourceNumber9)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber9,
                UdfMapResourceNumber9);
    }

    public void setUdfMapResourceNumber10(String UdfMapResourceNumber10)
            throws PhoenixException
    {
        // Number 10 of 20; same single text write.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber10,
                UdfMapResourceNumber10);
    }

    public void setUdfMapResourceNumber11(String UdfMapResourceNumber11)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber11,
                UdfMapResourceNumber11);
    }

    public void setUdfMapResourceNumber12(String UdfMapResourceNumber12)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber12,
                UdfMapResourceNumber12);
    }

    public void setUdfMapResourceNumber13(String UdfMapResourceNumber13)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber13,
                UdfMapResourceNumber13);
    }

    public void setUdfMapResourceNumber14(String UdfMapResourceNumber14)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber14,
                UdfMapResourceNumber14);
    }

    public void setUdfMapResourceNumber15(String UdfMapResourceNumber15)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber15,
                UdfMapResourceNumber15);
    }

    public void setUdfMapResourceNumber16(String UdfMapResourceNumber16)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber16,
                UdfMapResourceNumber16);
    }

    public void setUdfMapResourceNumber17(String UdfMapResourceNumber17)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber17,
                UdfMapResourceNumber17);
    }

    public void setUdfMapResourceNumber18(String UdfMapResourceNumber18)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber18,
                UdfMapResourceNumber18);
    }

    public void setUdfMapResourceNumber19(String UdfMapResourceNumber19)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber19,
                UdfMapResourceNumber19);
    }

    public void setUdfMapResourceNumber20(String UdfMapResourceNumber20)
            throws PhoenixException
    {
        // Number 20 closes the resource Number group.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceNumber20,
                UdfMapResourceNumber20);
    }

    public void setUdfMapResourceFlag1(String UdfMapResourceFlag1)
            throws PhoenixException
    {
        // Starts resource Flag mappings 1 to 20, also held as text rather than as booleans.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag1,
                UdfMapResourceFlag1);
    }

    public void setUdfMapResourceFlag2(String UdfMapResourceFlag2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag2,
                UdfMapResourceFlag2);
    }

    public void setUdfMapResourceFlag3(String UdfMapResourceFlag3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag3,
                UdfMapResourceFlag3);
    }

    public void setUdfMapResourceFlag4(String UdfMapResourceFlag4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag4,
                UdfMapResourceFlag4);
    }

    public void setUdfMapResourceFlag5(String UdfMapResourceFlag5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag5,
                UdfMapResourceFlag5);
    }

    public void setUdfMapResourceFlag6(String UdfMapResourceFlag6)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag6,
                UdfMapResourceFlag6);
    }

    public void setUdfMapResourceFlag7(String UdfMapResourceFlag7)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag7,
                UdfMapResourceFlag7);
    }

    public void setUdfMapResourceFlag8(String UdfMapResourceFlag8)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag8,
                UdfMapResourceFlag8);
    }

    public void setUdfMapResourceFlag9(String UdfMapResourceFlag9)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag9,
                UdfMapResourceFlag9);
    }

    public void setUdfMapResourceFlag10(String UdfMapResourceFlag10)
            throws PhoenixException
    {
        // Flag 10 of 20.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag10,
                UdfMapResourceFlag10);
    }

    public void setUdfMapResourceFlag11(String UdfMapResourceFlag11)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag11,
                UdfMapResourceFlag11);
    }

    public void setUdfMapResourceFlag12(String UdfMapResourceFlag12)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag12,
                UdfMapResourceFlag12);
    }

    public void setUdfMapResourceFlag13(String UdfMapResourceFlag13)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag13,
                UdfMapResourceFlag13);
    }

    public void setUdfMapResourceFlag14(String UdfMapResourceFlag14)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag14,
                UdfMapResourceFlag14);
    }

    public void setUdfMapResourceFlag15(String UdfMapResourceFlag15)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag15,
                UdfMapResourceFlag15);
    }

    public void setUdfMapResourceFlag16(String UdfMapResourceFlag16)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag16,
                UdfMapResourceFlag16);
    }

    public void setUdfMapResourceFlag17(String UdfMapResourceFlag17)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag17,
                UdfMapResourceFlag17);
    }

    public void setUdfMapResourceFlag18(String UdfMapResourceFlag18)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag18,
                UdfMapResourceFlag18);
    }

    public void setUdfMapResourceFlag19(String UdfMapResourceFlag19)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag19,
                UdfMapResourceFlag19);
    }

    public void setUdfMapResourceFlag20(String UdfMapResourceFlag20)
            throws PhoenixException
    {
        // Flag 20 closes the resource Flag group.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFlag20,
                UdfMapResourceFlag20);
    }

    public void setUdfMapResourceStart1(String UdfMapResourceStart1)
            throws PhoenixException
    {
        // Starts resource Start mappings 1 to 10; the value is the mapping as text, not a date.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart1,
                UdfMapResourceStart1);
    }

    public void setUdfMapResourceStart2(String UdfMapResourceStart2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart2,
                UdfMapResourceStart2);
    }

    public void setUdfMapResourceStart3(String UdfMapResourceStart3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart3,
                UdfMapResourceStart3);
    }

    public void setUdfMapResourceStart4(String UdfMapResourceStart4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart4,
                UdfMapResourceStart4);
    }

    public void setUdfMapResourceStart5(String UdfMapResourceStart5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart5,
                UdfMapResourceStart5);
    }

    public void setUdfMapResourceStart6(String UdfMapResourceStart6)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart6,
                UdfMapResourceStart6);
    }

    public void setUdfMapResourceStart7(String UdfMapResourceStart7)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart7,
                UdfMapResourceStart7);
    }

    public void setUdfMapResourceStart8(String UdfMapResourceStart8)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart8,
                UdfMapResourceStart8);
    }

    public void setUdfMapResourceStart9(String UdfMapResourceStart9)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart9,
                UdfMapResourceStart9);
    }

    public void setUdfMapResourceStart10(String UdfMapResourceStart10)
            throws PhoenixException
    {
        // Start 10 closes that group; the Finish mappings follow with the same 1 to 10 numbering.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceStart10,
                UdfMapResourceStart10);
    }

    public void setUdfMapResourceFinish1(String UdfMapResourceFinish1)
            throws PhoenixException
    {
        // Starts resource Finish mappings 1 to 10.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish1,
                UdfMapResourceFinish1);
    }

    public void setUdfMapResourceFinish2(String UdfMapResourceFinish2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish2,
                UdfMapResourceFinish2);
    }

    public void setUdfMapResourceFinish3(String UdfMapResourceFinish3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish3,
                UdfMapResourceFinish3);
    }

    public void setUdfMapResourceFinish4(String UdfMapResourceFinish4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish4,
                UdfMapResourceFinish4);
    }

    public void setUdfMapResourceFinish5(String UdfMapResourceFinish5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish5,
                UdfMapResourceFinish5);
    }

    public void setUdfMapResourceFinish6(String UdfMapResourceFinish6)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish6,
                UdfMapResourceFinish6);
    }

    public void setUdfMapResourceFinish7(String UdfMapResourceFinish7)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish7,
                UdfMapResourceFinish7);
    }

    public void setUdfMapResourceFinish8(String UdfMapResourceFinish8)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish8,
                UdfMapResourceFinish8);
    }

    public void setUdfMapResourceFinish9(String UdfMapResourceFinish9)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish9,
                UdfMapResourceFinish9);
    }

    public void setUdfMapResourceFinish10(String UdfMapResourceFinish10)
            throws PhoenixException
    {
        // Finish 10 closes that group.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceFinish10,
                UdfMapResourceFinish10);
    }

    public void setUdfMapResourceCost1(String UdfMapResourceCost1)
            throws PhoenixException
    {
        // Starts resource Cost mappings 1 to 10, stored through setStringValue like the rest.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost1,
                UdfMapResourceCost1);
    }

    public void setUdfMapResourceCost2(String UdfMapResourceCost2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost2,
                UdfMapResourceCost2);
    }

    public void setUdfMapResourceCost3(String UdfMapResourceCost3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost3,
                UdfMapResourceCost3);
    }

    public void setUdfMapResourceCost4(String UdfMapResourceCost4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost4,
                UdfMapResourceCost4);
    }

    public void setUdfMapResourceCost5(String UdfMapResourceCost5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost5,
                UdfMapResourceCost5);
    }

    public void setUdfMapResourceCost6(String UdfMapResourceCost6)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost6,
                UdfMapResourceCost6);
    }

    public void setUdfMapResourceCost7(String UdfMapResourceCost7)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost7,
                UdfMapResourceCost7);
    }

    public void setUdfMapResourceCost8(String UdfMapResourceCost8)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost8,
                UdfMapResourceCost8);
    }

    public void setUdfMapResourceCost9(String UdfMapResourceCost9)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost9,
                UdfMapResourceCost9);
    }

    public void setUdfMapResourceCost10(String UdfMapResourceCost10)
            throws PhoenixException
    {
        // Cost 10 closes that group.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceCost10,
                UdfMapResourceCost10);
    }

    public void setUdfMapResourceDate1(String UdfMapResourceDate1)
            throws PhoenixException
    {
        // Starts resource Date mappings. Dates 1 to 6 use named constants here, and the setters
        // from Date7 on switch to integer literals.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceDate1,
                UdfMapResourceDate1);
    }

    public void setUdfMapResourceDate2(String UdfMapResourceDate2)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceDate2,
                UdfMapResourceDate2);
    }

    public void setUdfMapResourceDate3(String UdfMapResourceDate3)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceDate3,
                UdfMapResourceDate3);
    }

    public void setUdfMapResourceDate4(String UdfMapResourceDate4)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceDate4,
                UdfMapResourceDate4);
    }

    public void setUdfMapResourceDate5(String UdfMapResourceDate5)
            throws PhoenixException
    {
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceDate5,
                UdfMapResourceDate5);
    }

    public void setUdfMapResourceDate6(String UdfMapResourceDate6)
            throws PhoenixException
    {
        // Date6 is the last resource setter keyed by a named ID_ constant before the run of
        // literal indices begins.
        this.setStringValue(MSPTemplateDef.ID_UdfMapResourceDate6,
                UdfMapResourceDate6);
    }

    
    /**
     * From this setter on, each mapping is written at a literal index held in the local v. The
     * literals rise by exactly one per setter, from 145 here to 522 at setUdfMapAssignmentText4.
     */
    public void setUdfMapResourceDate7(String s) throws PhoenixException
    {
        int v;

        // Resource Date n is written at 138 + n, so Date7 is 145 and Date10 is 148. Inserting or
        // removing a setter in this run would mean shifting every later literal.
        v = 145;

        // v only carries the literal into setStringValue; the call is identical to passing 145
        // directly.
        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDate8(String s) throws PhoenixException
    {
        int v;

        // 146 = 138 + 8, one past Date7.
        v = 146;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDate9(String s) throws PhoenixException
    {
        int v;

        // 147 for Date9.
        v = 147;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDate10(String s) throws PhoenixException
    {
        int v;

        // 148 for Date10 ends the resource Date run; Duration1 continues at 149.
        v = 148;

        setStringValue( v, s );

    }
    
    /**
     * Resource Duration n is written at 148 + n, giving 149 through 158.
     */
    public void setUdfMapResourceDuration1(String s) throws PhoenixException
    {
        int v;

        // 149 = 148 + 1, directly after Date10's 148.
        v = 149;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration2(String s) throws PhoenixException
    {
        int v;

        v = 150;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration3(String s) throws PhoenixException
    {
        int v;

        v = 151;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration4(String s) throws PhoenixException
    {
        int v;

        v = 152;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration5(String s) throws PhoenixException
    {
        int v;

        v = 153;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration6(String s) throws PhoenixException
    {
        int v;

        // Duration6 at 154 = 148 + 6.
        v = 154;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration7(String s) throws PhoenixException
    {
        int v;

        v = 155;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration8(String s) throws PhoenixException
    {
        int v;

        v = 156;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration9(String s) throws PhoenixException
    {
        int v;

        v = 157;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceDuration10(String s) throws PhoenixException
    {
        int v;

        // Duration10 at 158 ends the resource Duration run.
        v = 158;

        setStringValue( v, s );

    }
    
    /**
     * Resource Baseline n Cost is written at 158 + n, giving 159 through 168. The resource block
     * has only Cost and Work baselines, so it is shorter than the WBS and task blocks.
     */
    public void setUdfMapResourceBaseline1Cost(String s) throws PhoenixException
    {
        int v;

        // 159 for Baseline1Cost, one after Duration10.
        v = 159;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline2Cost(String s) throws PhoenixException
    {
        int v;

        v = 160;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline3Cost(String s) throws PhoenixException
    {
        int v;

        v = 161;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline4Cost(String s) throws PhoenixException
    {
        int v;

        v = 162;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline5Cost(String s) throws PhoenixException
    {
        int v;

        v = 163;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline6Cost(String s) throws PhoenixException
    {
        int v;

        // Baseline6Cost at 164 = 158 + 6.
        v = 164;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline7Cost(String s) throws PhoenixException
    {
        int v;

        v = 165;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline8Cost(String s) throws PhoenixException
    {
        int v;

        v = 166;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline9Cost(String s) throws PhoenixException
    {
        int v;

        v = 167;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline10Cost(String s) throws PhoenixException
    {
        int v;

        // Baseline10Cost at 168; the Work baselines begin at 169.
        v = 168;

        setStringValue( v, s );

    }
    
    /**
     * Resource Baseline n Work is written at 168 + n, giving 169 through 178, the last of the
     * resource mappings.
     */
    public void setUdfMapResourceBaseline1Work(String s) throws PhoenixException
    {
        int v;

        // 169 for Baseline1Work.
        v = 169;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline2Work(String s) throws PhoenixException
    {
        int v;

        v = 170;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline3Work(String s) throws PhoenixException
    {
        int v;

        v = 171;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline4Work(String s) throws PhoenixException
    {
        int v;

        v = 172;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline5Work(String s) throws PhoenixException
    {
        int v;

        v = 173;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline6Work(String s) throws PhoenixException
    {
        int v;

        // Baseline6Work at 174 = 168 + 6.
        v = 174;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline7Work(String s) throws PhoenixException
    {
        int v;

        v = 175;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline8Work(String s) throws PhoenixException
    {
        int v;

        v = 176;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline9Work(String s) throws PhoenixException
    {
        int v;

        v = 177;

        setStringValue( v, s );

    }
    
    public void setUdfMapResourceBaseline10Work(String s) throws PhoenixException
    {
        int v;

        // Baseline10Work at 178 closes the resource block; the WBS mappings start at 179.
        v = 178;

        setStringValue( v, s );

    }
    
    /**
     * Starts the WBS mappings. Text n is written at 178 + n, so Text1 is 179 and Text30 is 208.
     */
    public void setUdfMapWbsText1(String s) throws PhoenixException
    {
        int v;

        // 179 for WBS Text1.
        v = 179;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText2(String s) throws PhoenixException
    {
        int v;

        v = 180;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText3(String s) throws PhoenixException
    {
        int v;

        v = 181;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText4(String s) throws PhoenixException
    {
        int v;

        v = 182;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText5(String s) throws PhoenixException
    {
        int v;

        v = 183;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText6(String s) throws PhoenixException
    {
        int v;

        v = 184;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText7(String s) throws PhoenixException
    {
        int v;

        v = 185;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText8(String s) throws PhoenixException
    {
        int v;

        v = 186;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText9(String s) throws PhoenixException
    {
        int v;

        v = 187;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText10(String s) throws PhoenixException
    {
        int v;

        // Text10 at 188 = 178 + 10.
        v = 188;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText11(String s) throws PhoenixException
    {
        int v;

        v = 189;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText12(String s) throws PhoenixException
    {
        int v;

        v = 190;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText13(String s) throws PhoenixException
    {
        int v;

        v = 191;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText14(String s) throws PhoenixException
    {
        int v;

        v = 192;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText15(String s) throws PhoenixException
    {
        int v;

        v = 193;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText16(String s) throws PhoenixException
    {
        int v;

        v = 194;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText17(String s) throws PhoenixException
    {
        int v;

        v = 195;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText18(String s) throws PhoenixException
    {
        int v;

        v = 196;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText19(String s) throws PhoenixException
    {
        int v;

        v = 197;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText20(String s) throws PhoenixException
    {
        int v;

        // Text20 at 198 = 178 + 20.
        v = 198;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText21(String s) throws PhoenixException
    {
        int v;

        v = 199;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText22(String s) throws PhoenixException
    {
        int v;

        v = 200;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText23(String s) throws PhoenixException
    {
        int v;

        v = 201;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText24(String s) throws PhoenixException
    {
        int v;

        v = 202;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText25(String s) throws PhoenixException
    {
        int v;

        v = 203;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText26(String s) throws PhoenixException
    {
        int v;

        v = 204;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText27(String s) throws PhoenixException
    {
        int v;

        v = 205;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText28(String s) throws PhoenixException
    {
        int v;

        v = 206;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText29(String s) throws PhoenixException
    {
        int v;

        v = 207;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsText30(String s) throws PhoenixException
    {
        int v;

        // Text30 at 208 ends the WBS Text run.
        v = 208;

        setStringValue( v, s );

    }
    
    /**
     * WBS Number n is written at 208 + n, giving 209 through 228, and is stored as text like the
     * Text mappings.
     */
    public void setUdfMapWbsNumber1(String s) throws PhoenixException
    {
        int v;

        // 209 for WBS Number1.
        v = 209;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber2(String s) throws PhoenixException
    {
        int v;

        v = 210;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber3(String s) throws PhoenixException
    {
        int v;

        v = 211;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber4(String s) throws PhoenixException
    {
        int v;

        v = 212;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber5(String s) throws PhoenixException
    {
        int v;

        v = 213;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber6(String s) throws PhoenixException
    {
        int v;

        v = 214;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber7(String s) throws PhoenixException
    {
        int v;

        v = 215;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber8(String s) throws PhoenixException
    {
        int v;

        v = 216;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber9(String s) throws PhoenixException
    {
        int v;

        v = 217;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber10(String s) throws PhoenixException
    {
        int v;

        // Number10 at 218 = 208 + 10.
        v = 218;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber11(String s) throws PhoenixException
    {
        int v;

        v = 219;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber12(String s) throws PhoenixException
    {
        int v;

        v = 220;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber13(String s) throws PhoenixException
    {
        int v;

        v = 221;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber14(String s) throws PhoenixException
    {
        int v;

        v = 222;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber15(String s) throws PhoenixException
    {
        int v;

        v = 223;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber16(String s) throws PhoenixException
    {
        int v;

        v = 224;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber17(String s) throws PhoenixException
    {
        int v;

        v = 225;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber18(String s) throws PhoenixException
    {
        int v;

        v = 226;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber19(String s) throws PhoenixException
    {
        int v;

        v = 227;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsNumber20(String s) throws PhoenixException
    {
        int v;

        // Number20 at 228 ends the WBS Number run.
        v = 228;

        setStringValue( v, s );

    }
    
    /**
     * WBS Flag n is written at 228 + n, giving 229 through 248.
     */
    public void setUdfMapWbsFlag1(String s) throws PhoenixException
    {
        int v;

        // 229 for WBS Flag1.
        v = 229;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag2(String s) throws PhoenixException
    {
        int v;

        v = 230;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag3(String s) throws PhoenixException
    {
        int v;

        v = 231;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag4(String s) throws PhoenixException
    {
        int v;

        v = 232;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag5(String s) throws PhoenixException
    {
        int v;

        v = 233;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag6(String s) throws PhoenixException
    {
        int v;

        v = 234;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag7(String s) throws PhoenixException
    {
        int v;

        v = 235;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag8(String s) throws PhoenixException
    {
        int v;

        v = 236;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag9(String s) throws PhoenixException
    {
        int v;

        v = 237;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag10(String s) throws PhoenixException
    {
        int v;

        // Flag10 at 238 = 228 + 10.
        v = 238;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag11(String s) throws PhoenixException
    {
        int v;

        v = 239;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag12(String s) throws PhoenixException
    {
        int v;

        v = 240;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag13(String s) throws PhoenixException
    {
        int v;

        v = 241;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag14(String s) throws PhoenixException
    {
        int v;

        v = 242;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag15(String s) throws PhoenixException
    {
        int v;

        v = 243;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag16(String s) throws PhoenixException
    {
        int v;

        v = 244;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag17(String s) throws PhoenixException
    {
        int v;

        v = 245;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag18(String s) throws PhoenixException
    {
        int v;

        v = 246;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag19(String s) throws PhoenixException
    {
        int v;

        v = 247;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFlag20(String s) throws PhoenixException
    {
        int v;

        // Flag20 at 248 ends the WBS Flag run.
        v = 248;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart1(String s) throws PhoenixException
    {
    	// WBS Start n is written at 248 + n, giving 249 through 258. The declaration is indented
    	// with a tab where its neighbours use spaces, which does not change its behavior.
    	int v;

        // 249 for WBS Start1.
        v = 249;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart2(String s) throws PhoenixException
    {
        int v;

        v = 250;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart3(String s) throws PhoenixException
    {
        int v;

        v = 251;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart4(String s) throws PhoenixException
    {
        int v;

        v = 252;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart5(String s) throws PhoenixException
    {
        int v;

        v = 253;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart6(String s) throws PhoenixException
    {
        int v;

        v = 254;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart7(String s) throws PhoenixException
    {
        int v;

        v = 255;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart8(String s) throws PhoenixException
    {
        int v;

        v = 256;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart9(String s) throws PhoenixException
    {
        int v;

        v = 257;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsStart10(String s) throws PhoenixException
    {
        int v;

        // Start10 at 258 ends the WBS Start run.
        v = 258;

        setStringValue( v, s );

    }
    
    /**
     * WBS Finish n is written at 258 + n, giving 259 through 268.
     */
    public void setUdfMapWbsFinish1(String s) throws PhoenixException
    {
        int v;

        // 259 for WBS Finish1.
        v = 259;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish2(String s) throws PhoenixException
    {
        int v;

        v = 260;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish3(String s) throws PhoenixException
    {
        int v;

        v = 261;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish4(String s) throws PhoenixException
    {
        int v;

        v = 262;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish5(String s) throws PhoenixException
    {
        int v;

        v = 263;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish6(String s) throws PhoenixException
    {
        int v;

        v = 264;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish7(String s) throws PhoenixException
    {
        int v;

        v = 265;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish8(String s) throws PhoenixException
    {
        int v;

        v = 266;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish9(String s) throws PhoenixException
    {
        int v;

        v = 267;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsFinish10(String s) throws PhoenixException
    {
        int v;

        // Finish10 at 268 ends the WBS Finish run.
        v = 268;

        setStringValue( v, s );

    }
    
    /**
     * WBS Cost n is written at 268 + n, giving 269 through 278.
     */
    public void setUdfMapWbsCost1(String s) throws PhoenixException
    {
        int v;

        // 269 for WBS Cost1.
        v = 269;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost2(String s) throws PhoenixException
    {
        int v;

        v = 270;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost3(String s) throws PhoenixException
    {
        int v;

        v = 271;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost4(String s) throws PhoenixException
    {
        int v;

        v = 272;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost5(String s) throws PhoenixException
    {
        int v;

        v = 273;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost6(String s) throws PhoenixException
    {
        int v;

        v = 274;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost7(String s) throws PhoenixException
    {
        int v;

        v = 275;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost8(String s) throws PhoenixException
    {
        int v;

        v = 276;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost9(String s) throws PhoenixException
    {
        int v;

        v = 277;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsCost10(String s) throws PhoenixException
    {
        int v;

        // Cost10 at 278 ends the WBS Cost run.
        v = 278;

        setStringValue( v, s );

    }
    
    /**
     * WBS Date n is written at 278 + n. Dates 1 to 8 use the local-variable form, and Dates 9 and
     * 10 below pass the literal directly.
     */
    public void setUdfMapWbsDate1(String s) throws PhoenixException
    {
        int v;

        // 279 for WBS Date1.
        v = 279;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate2(String s) throws PhoenixException
    {
        int v;

        v = 280;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate3(String s) throws PhoenixException
    {
        int v;

        v = 281;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate4(String s) throws PhoenixException
    {
        int v;

        v = 282;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate5(String s) throws PhoenixException
    {
        int v;

        v = 283;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate6(String s) throws PhoenixException
    {
        int v;

        v = 284;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate7(String s) throws PhoenixException
    {
        int v;

        v = 285;

        setStringValue( v, s );

    }
    
    public void setUdfMapWbsDate8(String s) throws PhoenixException
    {
        int v;

        // Date8 at 286 = 278 + 8 is the last setter written through the local v.
        v = 286;

        setStringValue( v, s );

    }

    /*************************************************************************
     * PUBLIC METHODS (Setters)
     *   The following methods map the UDFs to their specific template
     *   field IDs.
     *************************************************************************/     
    public void setUdfMapWbsDate9(String udfType) throws PhoenixException
    {
        // The same sequence continues without a local: 287 = 278 + 9 for WBS Date9. The parameter
        // is named udfType, but it carries the same mapping text as s did above.
        setStringValue(287, udfType);
    }

    public void setUdfMapWbsDate10(String udfType) throws PhoenixException
    {
        // Date10 at 288 closes the WBS Date run.
        setStringValue(288, udfType);
    }

    public void setUdfMapWbsDuration1(String udfType) throws PhoenixException
    {
        // WBS Duration n is written at 288 + n, giving 289 through 298.
        setStringValue(289, udfType);
    }

    public void setUdfMapWbsDuration2(String udfType) throws PhoenixException
    {
        setStringValue(290, udfType);
    }

    public void setUdfMapWbsDuration3(String udfType) throws PhoenixException
    {
        setStringValue(291, udfType);
    }

    public void setUdfMapWbsDuration4(String udfType) throws PhoenixException
    {
        setStringValue(292, udfType);
    }

    public void setUdfMapWbsDuration5(String udfType) throws PhoenixException
    {
        setStringValue(293, udfType);
    }

    public void setUdfMapWbsDuration6(String udfType) throws PhoenixException
    {
        // Duration6 at 294 = 288 + 6.
        setStringValue(294, udfType);
    }

    public void setUdfMapWbsDuration7(String udfType) throws PhoenixException
    {
        setStringValue(295, udfType);
    }

    public void setUdfMapWbsDuration8(String udfType) throws PhoenixException
    {
        setStringValue(296, udfType);
    }

    public void setUdfMapWbsDuration9(String udfType) throws PhoenixException
    {
        setStringValue(297, udfType);
    }

    public void setUdfMapWbsDuration10(String udfType) throws PhoenixException
    {
        // Duration10 at 298 ends the WBS Duration run.
        setStringValue(298, udfType);
    }

    public void setUdfMapWbsBaseline1Cost(String udfType) throws PhoenixException
    {
        // WBS Baseline n Cost is written at 298 + n, giving 299 through 308. Unlike the resource
        // block, WBS baselines go on to Start, Finish and Duration groups.
        setStringValue(299, udfType);
    }

    public void setUdfMapWbsBaseline2Cost(String udfType) throws PhoenixException
    {
        setStringValue(300, udfType);
    }

    public void setUdfMapWbsBaseline3Cost(String udfType) throws PhoenixException
    {
        setStringValue(301, udfType);
    }

    public void setUdfMapWbsBaseline4Cost(String udfType) throws PhoenixException
    {
        setStringValue(302, udfType);
    }

    public void setUdfMapWbsBaseline5Cost(String udfType) throws PhoenixException
    {
        setStringValue(303, udfType);
    }

    public void setUdfMapWbsBaseline6Cost(String udfType) throws PhoenixException
    {
        // Baseline6Cost at 304 = 298 + 6.
        setStringValue(304, udfType);
    }

    public void setUdfMapWbsBaseline7Cost(String udfType) throws PhoenixException
    {
        setStringValue(305, udfType);
    }

    public void setUdfMapWbsBaseline8Cost(String udfType) throws PhoenixException
    {
        setStringValue(306, udfType);
    }

    public void setUdfMapWbsBaseline9Cost(String udfType) throws PhoenixException
    {
        setStringValue(307, udfType);
    }

    public void setUdfMapWbsBaseline10Cost(String udfType)
            throws PhoenixException
    {
        // Baseline10Cost at 308; the Start baselines begin at 309.
        setStringValue(308, udfType);
    }

    public void setUdfMapWbsBaseline1Start(String udfType)
            throws PhoenixException
    {
        // WBS Baseline n Start is written at 308 + n, giving 309 through 318.
        setStringValue(309, udfType);
    }

    public void setUdfMapWbsBaseline2Start(String udfType)
            throws PhoenixException
    {
        setStringValue(310, udfType);
    }

    public void setUdfMapWbsBaseline3Start(String udfType)
            throws PhoenixException
    {
        setStringValue(311, udfType);
    }

    public void setUdfMapWbsBaseline4Start(String udfType)
            throws PhoenixException
    {
        setStringValue(312, udfType);
    }

    public void setUdfMapWbsBaseline5Start(String udfType)
            throws PhoenixException
    {
        setStringValue(313, udfType);
    }

    public void setUdfMapWbsBaseline6Start(String udfType)
            throws PhoenixException
    {
        // Baseline6Start at 314 = 308 + 6.
        setStringValue(314, udfType);
    }

    public void setUdfMapWbsBaseline7Start(String udfType)
            throws PhoenixException
    {
        setStringValue(315, udfType);
    }

    public void setUdfMapWbsBaseline8Start(String udfType)
            throws PhoenixException
    {
        setStringValue(316, udfType);
    }

    public void setUdfMapWbsBaseline9Start(String udfType)
            throws PhoenixException
    {
        setStringValue(317, udfType);
    }

    public void setUdfMapWbsBaseline10Start(String udfType)
            throws PhoenixException
    {
        // Baseline10Start at 318 ends that group.
        setStringValue(318, udfType);
    }

    public void setUdfMapWbsBaseline1Finish(String udfType)
            throws PhoenixException
    {
        // WBS Baseline n Finish is written at 318 + n, giving 319 through 328.
        setStringValue(319, udfType);
    }

    public void setUdfMapWbsBaseline2Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(320, udfType);
    }

    public void setUdfMapWbsBaseline3Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(321, udfType);
    }

    public void setUdfMapWbsBaseline4Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(322, udfType);
    }

    public void setUdfMapWbsBaseline5Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(323, udfType);
    }

    public void setUdfMapWbsBaseline6Finish(String udfType)
            throws PhoenixException
    {
        // Baseline6Finish at 324 = 318 + 6.
        setStringValue(324, udfType);
    }

    public void setUdfMapWbsBaseline7Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(325, udfType);
    }

    public void setUdfMapWbsBaseline8Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(326, udfType);
    }

    public void setUdfMapWbsBaseline9Finish(String udfType)
            throws PhoenixException
    {
        setStringValue(327, udfType);
    }

    public void setUdfMapWbsBaseline10Finish(String udfType)
            throws PhoenixException
    {
        // Baseline10Finish at 328 ends that group.
        setStringValue(328, udfType);
    }

    public void setUdfMapWbsBaseline1Work(String udfType)
            throws PhoenixException
    {
        // WBS Baseline n Work is written at 328 + n, giving 329 through 338.
        setStringValue(329, udfType);
    }

    public void setUdfMapWbsBaseline2Work(String udfType)
            throws PhoenixException
    {
        setStringValue(330, udfType);
    }

    public void setUdfMapWbsBaseline3Work(String udfType)
            throws PhoenixException
    {
        setStringValue(331, udfType);
    }

    public void setUdfMapWbsBaseline4Work(String udfType)
            throws PhoenixException
    {
        setStringValue(332, udfType);
    }

    public void setUdfMapWbsBaseline5Work(String udfType)
            throws PhoenixException
    {
        setStringValue(333, udfType);
    }

    public void setUdfMapWbsBaseline6Work(String udfType)
            throws PhoenixException
    {
        // Baseline6Work at 334 = 328 + 6.
        setStringValue(334, udfType);
    }

    public void setUdfMapWbsBaseline7Work(String udfType)
            throws PhoenixException
    {
        setStringValue(335, udfType);
    }

    public void setUdfMapWbsBaseline8Work(String udfType)
            throws PhoenixException
    {
        setStringValue(336, udfType);
    }

    public void setUdfMapWbsBaseline9Work(String udfType)
            throws PhoenixException
    {
        setStringValue(337, udfType);
    }

    public void setUdfMapWbsBaseline10Work(String udfType)
            throws PhoenixException
    {
        // Baseline10Work at 338 ends that group.
        setStringValue(338, udfType);
    }

    public void setUdfMapWbsBaseline1Duration(String udfType)
            throws PhoenixException
    {
        // WBS Baseline n Duration is written at 338 + n, giving 339 through 348, the last WBS
        // mapping.
        setStringValue(339, udfType);
    }

    public void setUdfMapWbsBaseline2Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(340, udfType);
    }

    public void setUdfMapWbsBaseline3Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(341, udfType);
    }

    public void setUdfMapWbsBaseline4Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(342, udfType);
    }

    public void setUdfMapWbsBaseline5Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(343, udfType);
    }

    public void setUdfMapWbsBaseline6Duration(String udfType)
            throws PhoenixException
    {
        // Baseline6Duration at 344 = 338 + 6.
        setStringValue(344, udfType);
    }

    public void setUdfMapWbsBaseline7Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(345, udfType);
    }

    public void setUdfMapWbsBaseline8Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(346, udfType);
    }

    public void setUdfMapWbsBaseline9Duration(String udfType)
            throws PhoenixException
    {
        setStringValue(347, udfType);
    }

    public void setUdfMapWbsBaseline10Duration(String udfType)
            throws PhoenixException
    {
        // Baseline10Duration at 348 closes the WBS block; the task mappings start at 349.
        setStringValue(348, udfType);
    }

    public void setUdfMapTaskText1(String udfType) throws PhoenixException
    {
        // Starts the task mappings. Text n is written at 348 + n, so Text1 is 349 and Text30 is
        // 378.
        setStringValue(349, udfType);
    }

    public void setUdfMapTaskText2(String udfType) throws PhoenixException
    {
        setStringValue(350, udfType);
    }

    public void setUdfMapTaskText3(String udfType) throws PhoenixException
    {
        setStringValue(351, udfType);
    }

    public void setUdfMapTaskText4(String udfType) throws PhoenixException
    {
        setStringValue(352, udfType);
    }

    public void setUdfMapTaskText5(String udfType) throws PhoenixException
    {
        setStringValue(353, udfType);
    }

    public void setUdfMapTaskText6(String udfType) throws PhoenixException
    {
        setStringValue(354, udfType);
    }

    public void setUdfMapTaskText7(String udfType) throws PhoenixException
    {
        setStringValue(355, udfType);
    }

    public void setUdfMapTaskText8(String udfType) throws PhoenixException
    {
        setStringValue(356, udfType);
    }

    public void setUdfMapTaskText9(String udfType) throws PhoenixException
    {
        setStringValue(357, udfType);
    }

    public void setUdfMapTaskText10(String udfType) throws PhoenixException
    {
        // Text10 at 358 = 348 + 10.
        setStringValue(358, udfType);
    }

    public void setUdfMapTaskText11(String udfType) throws PhoenixException
    {
        setStringValue(359, udfType);
    }

    public void setUdfMapTaskText12(String udfType) throws PhoenixException
    {
        setStringValue(360, udfType);
    }

    public void setUdfMapTaskText13(String udfType) throws PhoenixException
    {
        setStringValue(361, udfType);
    }

    public void setUdfMapTaskText14(String udfType) throws PhoenixException
    {
        setStringValue(362, udfType);
    }

    public void setUdfMapTaskText15(String udfType) throws PhoenixException
    {
        setStringValue(363, udfType);
    }

    public void setUdfMapTaskText16(String udfType) throws PhoenixException
    {
        setStringValue(364, udfType);
    }

    public void setUdfMapTaskText17(String udfType) throws PhoenixException
    {
        setStringValue(365, udfType);
    }

    public void setUdfMapTaskText18(String udfType) throws PhoenixException
    {
        setStringValue(366, udfType);
    }

    public void setUdfMapTaskText19(String udfType) throws PhoenixException
    {
        setStringValue(367, udfType);
    }

    public void setUdfMapTaskText20(String udfType) throws PhoenixException
    {
        // Text20 at 368 = 348 + 20.
        setStringValue(368, udfType);
    }

    public void setUdfMapTaskText21(String udfType) throws PhoenixException
    {
        setStringValue(369, udfType);
    }

    public void setUdfMapTaskText22(String udfType) throws PhoenixException
    {
        setStringValue(370, udfType);
    }

    public void setUdfMapTaskText23(String udfType) throws PhoenixException
    {
        setStringValue(371, udfType);
    }

    public void setUdfMapTaskText24(String udfType) throws PhoenixException
    {
        setStringValue(372, udfType);
    }

    public void setUdfMapTaskText25(String udfType) throws PhoenixException
    {
        setStringValue(373, udfType);
    }

    public void setUdfMapTaskText26(String udfType) throws PhoenixException
    {
        setStringValue(374, udfType);
    }

    public void setUdfMapTaskText27(String udfType) throws PhoenixException
    {
        setStringValue(375, udfType);
    }

    public void setUdfMapTaskText28(String udfType) throws PhoenixException
    {
        setStringValue(376, udfType);
    }

    public void setUdfMapTaskText29(String udfType) throws PhoenixException
    {
        setStringValue(377, udfType);
    }

    public void setUdfMapTaskText30(String udfType) throws PhoenixException
    {
        // Text30 at 378 ends the task Text run.
        setStringValue(378, udfType);
    }

    public void setUdfMapTaskNumber1(String udfType) throws PhoenixException
    {
        // Task Number n is written at 378 + n, giving 379 through 398.
        setStringValue(379, udfType);
    }

    public void setUdfMapTaskNumber2(String udfType) throws PhoenixException
    {
        setStringValue(380, udfType);
    }

    public void setUdfMapTaskNumber3(String udfType) throws PhoenixException
    {
        setStringValue(381, udfType);
    }

    public void setUdfMapTaskNumber4(String udfType) throws PhoenixException
    {
        setStringValue(382, udfType);
    }

    public void setUdfMapTaskNumber5(String udfType) throws PhoenixException
    {
        setStringValue(383, udfType);
    }

    public void setUdfMapTaskNumber6(String udfType) throws PhoenixException
    {
        setStringValue(384, udfType);
    }

    public void setUdfMapTaskNumber7(String udfType) throws PhoenixException
    {
        setStringValue(385, udfType);
    }

    public void setUdfMapTaskNumber8(String udfType) throws PhoenixException
    {
        setStringValue(386, udfType);
    }

    public void setUdfMapTaskNumber9(String udfType) throws PhoenixException
    {
        setStringValue(387, udfType);
    }

    public void setUdfMapTaskNumber10(String udfType) throws PhoenixException
    {
        // Number10 at 388 = 378 + 10.
        setStringValue(388, udfType);
    }

    public void setUdfMapTaskNumber11(String udfType) throws PhoenixException
    {
        setStringValue(389, udfType);
    }

    public void setUdfMapTaskNumber12(String udfType) throws PhoenixException
    {
        setStringValue(390, udfType);
    }

    public void setUdfMapTaskNumber13(String udfType) throws PhoenixException
    {
        setStringValue(391, udfType);
    }

    public void setUdfMapTaskNumber14(String udfType) throws PhoenixException
    {
        setStringValue(392, udfType);
    }

    public void setUdfMapTaskNumber15(String udfType) throws PhoenixException
    {
        setStringValue(393, udfType);
    }

    public void setUdfMapTaskNumber16(String udfType) throws PhoenixException
    {
        setStringValue(394, udfType);
    }

    public void setUdfMapTaskNumber17(String udfType) throws PhoenixException
    {
        setStringValue(395, udfType);
    }

    public void setUdfMapTaskNumber18(String udfType) throws PhoenixException
    {
        setStringValue(396, udfType);
    }

    public void setUdfMapTaskNumber19(String udfType) throws PhoenixException
    {
        setStringValue(397, udfType);
    }

    public void setUdfMapTaskNumber20(String udfType) throws PhoenixException
    {
        // Number20 at 398 ends the task Number run.
        setStringValue(398, udfType);
    }

    public void setUdfMapTaskFlag1(String udfType) throws PhoenixException
    {
        // Task Flag n is written at 398 + n, giving 399 through 418.
        setStringValue(399, udfType);
    }

    public void setUdfMapTaskFlag2(String udfType) throws PhoenixException
    {
        setStringValue(400, udfType);
    }

    public void setUdfMapTaskFlag3(String udfType) throws PhoenixException
    {
        setStringValue(401, udfType);
    }

    public void setUdfMapTaskFlag4(String udfType) throws PhoenixException
    {
        setStringValue(402, udfType);
    }

    public void setUdfMapTaskFlag5(String udfType) throws PhoenixException
    {
        setStringValue(403, udfType);
    }

    public void setUdfMapTaskFlag6(String udfType) throws PhoenixException
    {
        setStringValue(404, udfType);
    }

    public void setUdfMapTaskFlag7(String udfType) throws PhoenixException
    {
        setStringValue(405, udfType);
    }

    public void setUdfMapTaskFlag8(String udfType) throws PhoenixException
    {
        setStringValue(406, udfType);
    }

    public void setUdfMapTaskFlag9(String udfType) throws PhoenixException
    {
        setStringValue(407, udfType);
    }

    public void setUdfMapTaskFlag10(String udfType) throws PhoenixException
    {
        // Flag10 at 408 = 398 + 10.
        setStringValue(408, udfType);
    }

    public void setUdfMapTaskFlag11(String udfType) throws PhoenixException
    {
        setStringValue(409, udfType);
    }

    public void setUdfMapTaskFlag12(String udfType) throws PhoenixException
    {
        setStringValue(410, udfType);
    }

    public void setUdfMapTaskFlag13(String udfType) throws PhoenixException
    {
        setStringValue(411, udfType);
    }

    public void setUdfMapTaskFlag14(String udfType) throws PhoenixException
    {
        setStringValue(412, udfType);
    }

    public void setUdfMapTaskFlag15(String udfType) throws PhoenixException
    {
        setStringValue(413, udfType);
    }

    public void setUdfMapTaskFlag16(String udfType) throws PhoenixException
    {
        setStringValue(414, udfType);
    }

    public void setUdfMapTaskFlag17(String udfType) throws PhoenixException
    {
        setStringValue(415, udfType);
    }

    public void setUdfMapTaskFlag18(String udfType) throws PhoenixException
    {
        setStringValue(416, udfType);
    }

    public void setUdfMapTaskFlag19(String udfType) throws PhoenixException
    {
        setStringValue(417, udfType);
    }

    public void setUdfMapTaskFlag20(String udfType) throws PhoenixException
    {
        // Flag20 at 418 ends the task Flag run.
        setStringValue(418, udfType);
    }

    public void setUdfMapTaskStart1(String udfType) throws PhoenixException
    {
        // Task Start n is written at 418 + n, giving 419 through 428.
        setStringValue(419, udfType);
    }

    public void setUdfMapTaskStart2(String udfType) throws PhoenixException
    {
        setStringValue(420, udfType);
    }

    public void setUdfMapTaskStart3(String udfType) throws PhoenixException
    {
        setStringValue(421, udfType);
    }

    public void setUdfMapTaskStart4(String udfType) throws PhoenixException
    {
        // Start4 at 422 is the last task setter in the space-indented style; the following setters
        // take a final parameter, which cannot be reassigned but is passed the same way.
        setStringValue(422, udfType);
    }

	
	public void setUdfMapTaskStart5(
		final String udfMapTaskStart5)
		throws PhoenixException
	{
		// Start5 at 423 = 418 + 5, so the sequence runs straight through the change in formatting.
		setStringValue(423, udfMapTaskStart5);
	}
	
	public void setUdfMapTaskStart6(
		final String udfMapTaskStart6)
		throws PhoenixException
	{
		setStringValue(424, udfMapTaskStart6);
	}
	
	public void setUdfMapTaskStart7(
		final String udfMapTaskStart7)
		throws PhoenixException
	{
		setStringValue(425, udfMapTaskStart7);
	}
	
	public void setUdfMapTaskStart8(
		final String udfMapTaskStart8)
		throws PhoenixException
	{
		setStringValue(426, udfMapTaskStart8);
	}
	
	public void setUdfMapTaskStart9(
		final String udfMapTaskStart9)
		throws PhoenixException
	{
		setStringValue(427, udfMapTaskStart9);
	}
	
	public void setUdfMapTaskStart10(
		final String udfMapTaskStart10)
		throws PhoenixException
	{
		// Start10 at 428 ends the task Start run.
		setStringValue(428, udfMapTaskStart10);
	}
	
	public void setUdfMapTaskFinish1(
		final String udfMapTaskFinish1)
		throws PhoenixException
	{
		// Task Finish n is written at 428 + n, giving 429 through 438.
		setStringValue(429, udfMapTaskFinish1);
	}
	
	public void setUdfMapTaskFinish2(
		final String udfMapTaskFinish2)
		throws PhoenixException
	{
		setStringValue(430, udfMapTaskFinish2);
	}
	
	public void setUdfMapTaskFinish3(
		final String udfMapTaskFinish3)
		throws PhoenixException
	{
		setStringValue(431, udfMapTaskFinish3);
	}
	
	public void setUdfMapTaskFinish4(
		final String udfMapTaskFinish4)
		throws PhoenixException
	{
		setStringValue(432, udfMapTaskFinish4);
	}
	
	public void setUdfMapTaskFinish5(
		final String udfMapTaskFinish5)
		throws PhoenixException
	{
		setStringValue(433, udfMapTaskFinish5);
	}
	
	public void setUdfMapTaskFinish6(
		final String udfMapTaskFinish6)
		throws PhoenixException
	{
		setStringValue(434, udfMapTaskFinish6);
	}
	
	public void setUdfMapTaskFinish7(
		final String udfMapTaskFinish7)
		throws PhoenixException
	{
		setStringValue(435, udfMapTaskFinish7);
	}
	
	public void setUdfMapTaskFinish8(
		final String udfMapTaskFinish8)
		throws PhoenixException
	{
		setStringValue(436, udfMapTaskFinish8);
	}
	
	public void setUdfMapTaskFinish9(
		final String udfMapTaskFinish9)
		throws PhoenixException
	{
		setStringValue(437, udfMapTaskFinish9);
	}
	
	public void setUdfMapTaskFinish10(
		final String udfMapTaskFinish10)
		throws PhoenixException
	{
		// Finish10 at 438 ends the task Finish run.
		setStringValue(438, udfMapTaskFinish10);
	}
	
	public void setUdfMapTaskCost1(
		final String udfMapTaskCost1)
		throws PhoenixException
	{
		// Task Cost n is written at 438 + n, giving 439 through 448.
		setStringValue(439, udfMapTaskCost1);
	}
	
	public void setUdfMapTaskCost2(
		final String udfMapTaskCost2)
		throws PhoenixException
	{
		setStringValue(440, udfMapTaskCost2);
	}
	
	public void setUdfMapTaskCost3(
		final String udfMapTaskCost3)
		throws PhoenixException
	{
		setStringValue(441, udfMapTaskCost3);
	}
	
	public void setUdfMapTaskCost4(
		final String udfMapTaskCost4)
		throws PhoenixException
	{
		setStringValue(442, udfMapTaskCost4);
	}
	
	public void setUdfMapTaskCost5(
		final String udfMapTaskCost5)
		throws PhoenixException
	{
		setStringValue(443, udfMapTaskCost5);
	}
	
	public void setUdfMapTaskCost6(
		final String udfMapTaskCost6)
		throws PhoenixException
	{
		setStringValue(444, udfMapTaskCost6);
	}
	
	public void setUdfMapTaskCost7(
		final String udfMapTaskCost7)
		throws PhoenixException
	{
		setStringValue(445, udfMapTaskCost7);
	}
	
	public void setUdfMapTaskCost8(
		final String udfMapTaskCost8)
		throws PhoenixException
	{
		setStringValue(446, udfMapTaskCost8);
	}
	
	public void setUdfMapTaskCost9(
		final String udfMapTaskCost9)
		throws PhoenixException
	{
		setStringValue(447, udfMapTaskCost9);
	}
	
	public void setUdfMapTaskCost10(
		final String udfMapTaskCost10)
		throws PhoenixException
	{
		// Cost10 at 448 ends the task Cost run.
		setStringValue(448, udfMapTaskCost10);
	}
	
	public void setUdfMapTaskDate1(
		final String udfMapTaskDate1)
		throws PhoenixException
	{
		// Task Date n is written at 448 + n, giving 449 through 458.
		setStringValue(449, udfMapTaskDate1);
	}
	
	public void setUdfMapTaskDate2(
		final String udfMapTaskDate2)
		throws PhoenixException
	{
		setStringValue(450, udfMapTaskDate2);
	}
	
	public void setUdfMapTaskDate3(
		final String udfMapTaskDate3)
		throws PhoenixException
	{
		setStringValue(451, udfMapTaskDate3);
	}
	
	public void setUdfMapTaskDate4(
		final String udfMapTaskDate4)
		throws PhoenixException
	{
		setStringValue(452, udfMapTaskDate4);
	}
	
	public void setUdfMapTaskDate5(
		final String udfMapTaskDate5)
		throws PhoenixException
	{
		setStringValue(453, udfMapTaskDate5);
	}
	
	public void setUdfMapTaskDate6(
		final String udfMapTaskDate6)
		throws PhoenixException
	{
		setStringValue(454, udfMapTaskDate6);
	}
	
	public void setUdfMapTaskDate7(
		final String udfMapTaskDate7)
		throws PhoenixException
	{
		setStringValue(455, udfMapTaskDate7);
	}
	
	public void setUdfMapTaskDate8(
		final String udfMapTaskDate8)
		throws PhoenixException
	{
		setStringValue(456, udfMapTaskDate8);
	}
	
	public void setUdfMapTaskDate9(
		final String udfMapTaskDate9)
		throws PhoenixException
	{
		setStringValue(457, udfMapTaskDate9);
	}
	
	public void setUdfMapTaskDate10(
		final String udfMapTaskDate10)
		throws PhoenixException
	{
		// Date10 at 458 ends the task Date run.
		setStringValue(458, udfMapTaskDate10);
	}
	
	public void setUdfMapTaskDuration1(
		final String udfMapTaskDuration1)
		throws PhoenixException
	{
		// Task Duration n is written at 458 + n, giving 459 through 468.
		setStringValue(459, udfMapTaskDuration1);
	}
	
	public void setUdfMapTaskDuration2(
		final String udfMapTaskDuration2)
		throws PhoenixException
	{
		setStringValue(460, udfMapTaskDuration2);
	}
	
	public void setUdfMapTaskDuration3(
		final String udfMapTaskDuration3)
		throws PhoenixException
	{
		setStringValue(461, udfMapTaskDuration3);
	}
	
	public void setUdfMapTaskDuration4(
		final String udfMapTaskDuration4)
		throws PhoenixException
	{
		setStringValue(462, udfMapTaskDuration4);
	}
	
	public void setUdfMapTaskDuration5(
		final String udfMapTaskDuration5)
		throws PhoenixException
	{
		setStringValue(463, udfMapTaskDuration5);
	}
	
	public void setUdfMapTaskDuration6(
		final String udfMapTaskDuration6)
		throws PhoenixException
	{
		setStringValue(464, udfMapTaskDuration6);
	}
	
	public void setUdfMapTaskDuration7(
		final String udfMapTaskDuration7)
		throws PhoenixException
	{
		setStringValue(465, udfMapTaskDuration7);
	}
	
	public void setUdfMapTaskDuration8(
		final String udfMapTaskDuration8)
		throws PhoenixException
	{
		setStringValue(466, udfMapTaskDuration8);
	}
	
	public void setUdfMapTaskDuration9(
		final String udfMapTaskDuration9)
		throws PhoenixException
	{
		setStringValue(467, udfMapTaskDuration9);
	}
	
	public void setUdfMapTaskDuration10(
		final String udfMapTaskDuration10)
		throws PhoenixException
	{
		// Duration10 at 468 ends the task Duration run.
		setStringValue(468, udfMapTaskDuration10);
	}
	
	public void setUdfMapTaskBaseline1Cost(
		final String udfMapTaskBaseline1Cost)
		throws PhoenixException
	{
		// Task Baseline n Cost is written at 468 + n, giving 469 through 478.
		setStringValue(469, udfMapTaskBaseline1Cost);
	}
	
	public void setUdfMapTaskBaseline2Cost(
		final String udfMapTaskBaseline2Cost)
		throws PhoenixException
	{
		setStringValue(470, udfMapTaskBaseline2Cost);
	}
	
	public void setUdfMapTaskBaseline3Cost(
		final String udfMapTaskBaseline3Cost)
		throws PhoenixException
	{
		setStringValue(471, udfMapTaskBaseline3Cost);
	}
	
	public void setUdfMapTaskBaseline4Cost(
		final String udfMapTaskBaseline4Cost)
		throws PhoenixException
	{
		setStringValue(472, udfMapTaskBaseline4Cost);
	}
	
	public void setUdfMapTaskBaseline5Cost(
		final String udfMapTaskBaseline5Cost)
		throws PhoenixException
	{
		setStringValue(473, udfMapTaskBaseline5Cost);
	}
	
	public void setUdfMapTaskBaseline6Cost(
		final String udfMapTaskBaseline6Cost)
		throws PhoenixException
	{
		setStringValue(474, udfMapTaskBaseline6Cost);
	}
	
	public void setUdfMapTaskBaseline7Cost(
		final String udfMapTaskBaseline7Cost)
		throws PhoenixException
	{
		setStringValue(475, udfMapTaskBaseline7Cost);
	}
	
	public void setUdfMapTaskBaseline8Cost(
		final String udfMapTaskBaseline8Cost)
		throws PhoenixException
	{
		setStringValue(476, udfMapTaskBaseline8Cost);
	}
	
	public void setUdfMapTaskBaseline9Cost(
		final String udfMapTaskBaseline9Cost)
		throws PhoenixException
	{
		setStringValue(477, udfMapTaskBaseline9Cost);
	}
	
	public void setUdfMapTaskBaseline10Cost(
		final String udfMapTaskBaseline10Cost)
		throws PhoenixException
	{
		// Baseline10Cost at 478; the Start baselines begin at 479.
		setStringValue(478, udfMapTaskBaseline10Cost);
	}
	
	public void setUdfMapTaskBaseline1Start(
		final String udfMapTaskBaseline1Start)
		throws PhoenixException
	{
		// Task Baseline n Start is written at 478 + n, giving 479 through 488.
		setStringValue(479, udfMapTaskBaseline1Start);
	}
	
	public void setUdfMapTaskBaseline2Start(
		final String udfMapTaskBaseline2Start)
		throws PhoenixException
	{
		setStringValue(480, udfMapTaskBaseline2Start);
	}
	
	public void setUdfMapTaskBaseline3Start(
		final String udfMapTaskBaseline3Start)
		throws PhoenixException
	{
		setStringValue(481, udfMapTaskBaseline3Start);
	}
	
	public void setUdfMapTaskBaseline4Start(
		final String udfMapTaskBaseline4Start)
		throws PhoenixException
	{
		setStringValue(482, udfMapTaskBaseline4Start);
	}
	
	public void setUdfMapTaskBaseline5Start(
		final String udfMapTaskBaseline5Start)
		throws PhoenixException
	{
		setStringValue(483, udfMapTaskBaseline5Start);
	}
	
	public void setUdfMapTaskBaseline6Start(
		final String udfMapTaskBaseline6Start)
		throws PhoenixException
	{
		setStringValue(484, udfMapTaskBaseline6Start);
	}
	
	public void setUdfMapTaskBaseline7Start(
		final String udfMapTaskBaseline7Start)
		throws PhoenixException
	{
		setStringValue(485, udfMapTaskBaseline7Start);
	}
	
	public void setUdfMapTaskBaseline8Start(
		final String udfMapTaskBaseline8Start)
		throws PhoenixException
	{
		setStringValue(486, udfMapTaskBaseline8Start);
	}
	
	public void setUdfMapTaskBaseline9Start(
		final String udfMapTaskBaseline9Start)
		throws PhoenixException
	{
		setStringValue(487, udfMapTaskBaseline9Start);
	}
	
	public void setUdfMapTaskBaseline10Start(
		final String udfMapTaskBaseline10Start)
		throws PhoenixException
	{
		// Baseline10Start at 488 ends that group.
		setStringValue(488, udfMapTaskBaseline10Start);
	}
	
	public void setUdfMapTaskBaseline1Finish(
		final String udfMapTaskBaseline1Finish)
		throws PhoenixException
	{
		// Task Baseline n Finish is written at 488 + n, giving 489 through 498.
		setStringValue(489, udfMapTaskBaseline1Finish);
	}
	
	public void setUdfMapTaskBaseline2Finish(
		final String udfMapTaskBaseline2Finish)
		throws PhoenixException
	{
		setStringValue(490, udfMapTaskBaseline2Finish);
	}
	
	public void setUdfMapTaskBaseline3Finish(
		final String udfMapTaskBaseline3Finish)
		throws PhoenixException
	{
		setStringValue(491, udfMapTaskBaseline3Finish);
	}
	
	public void setUdfMapTaskBaseline4Finish(
		final String udfMapTaskBaseline4Finish)
		throws PhoenixException
	{
		setStringValue(492, udfMapTaskBaseline4Finish);
	}
	
	public void setUdfMapTaskBaseline5Finish(
		final String udfMapTaskBaseline5Finish)
		throws PhoenixException
	{
		setStringValue(493, udfMapTaskBaseline5Finish);
	}
	
	public void setUdfMapTaskBaseline6Finish(
		final String udfMapTaskBaseline6Finish)
		throws PhoenixException
	{
		setStringValue(494, udfMapTaskBaseline6Finish);
	}
	
	public void setUdfMapTaskBaseline7Finish(
		final String udfMapTaskBaseline7Finish)
		throws PhoenixException
	{
		setStringValue(495, udfMapTaskBaseline7Finish);
	}
	
	public void setUdfMapTaskBaseline8Finish(
		final String udfMapTaskBaseline8Finish)
		throws PhoenixException
	{
		setStringValue(496, udfMapTaskBaseline8Finish);
	}
	
	public void setUdfMapTaskBaseline9Finish(
		final String udfMapTaskBaseline9Finish)
		throws PhoenixException
	{
		setStringValue(497, udfMapTaskBaseline9Finish);
	}
	
	public void setUdfMapTaskBaseline10Finish(
		final String udfMapTaskBaseline10Finish)
		throws PhoenixException
	{
		// Baseline10Finish at 498 ends that group.
		setStringValue(498, udfMapTaskBaseline10Finish);
	}
	
	public void setUdfMapTaskBaseline1Work(
		final String udfMapTaskBaseline1Work)
		throws PhoenixException
	{
		// Task Baseline n Work is written at 498 + n, giving 499 through 508.
		setStringValue(499, udfMapTaskBaseline1Work);
	}
	
	public void setUdfMapTaskBaseline2Work(
		final String udfMapTaskBaseline2Work)
		throws PhoenixException
	{
		setStringValue(500, udfMapTaskBaseline2Work);
	}
	
	public void setUdfMapTaskBaseline3Work(
		final String udfMapTaskBaseline3Work)
		throws PhoenixException
	{
		setStringValue(501, udfMapTaskBaseline3Work);
	}
	
	public void setUdfMapTaskBaseline4Work(
		final String udfMapTaskBaseline4Work)
		throws PhoenixException
	{
		setStringValue(502, udfMapTaskBaseline4Work);
	}
	
	public void setUdfMapTaskBaseline5Work(
		final String udfMapTaskBaseline5Work)
		throws PhoenixException
	{
		setStringValue(503, udfMapTaskBaseline5Work);
	}
	
	public void setUdfMapTaskBaseline6Work(
		final String udfMapTaskBaseline6Work)
		throws PhoenixException
	{
		setStringValue(504, udfMapTaskBaseline6Work);
	}
	
	public void setUdfMapTaskBaseline7Work(
		final String udfMapTaskBaseline7Work)
		throws PhoenixException
	{
		setStringValue(505, udfMapTaskBaseline7Work);
	}
	
	public void setUdfMapTaskBaseline8Work(
		final String udfMapTaskBaseline8Work)
		throws PhoenixException
	{
		setStringValue(506, udfMapTaskBaseline8Work);
	}
	
	public void setUdfMapTaskBaseline9Work(
		final String udfMapTaskBaseline9Work)
		throws PhoenixException
	{
		setStringValue(507, udfMapTaskBaseline9Work);
	}
	
	public void setUdfMapTaskBaseline10Work(
		final String udfMapTaskBaseline10Work)
		throws PhoenixException
	{
		// Baseline10Work at 508 ends that group.
		setStringValue(508, udfMapTaskBaseline10Work);
	}
	
	public void setUdfMapTaskBaseline1Duration(
		final String udfMapTaskBaseline1Duration)
		throws PhoenixException
	{
		// Task Baseline n Duration is written at 508 + n, giving 509 through 518, the last task
		// mapping.
		setStringValue(509, udfMapTaskBaseline1Duration);
	}
	
	public void setUdfMapTaskBaseline2Duration(
		final String udfMapTaskBaseline2Duration)
		throws PhoenixException
	{
		setStringValue(510, udfMapTaskBaseline2Duration);
	}
	
	public void setUdfMapTaskBaseline3Duration(
		final String udfMapTaskBaseline3Duration)
		throws PhoenixException
	{
		setStringValue(511, udfMapTaskBaseline3Duration);
	}
	
	public void setUdfMapTaskBaseline4Duration(
		final String udfMapTaskBaseline4Duration)
		throws PhoenixException
	{
		setStringValue(512, udfMapTaskBaseline4Duration);
	}
	
	public void setUdfMapTaskBaseline5Duration(
		final String udfMapTaskBaseline5Duration)
		throws PhoenixException
	{
		setStringValue(513, udfMapTaskBaseline5Duration);
	}
	
	public void setUdfMapTaskBaseline6Duration(
		final String udfMapTaskBaseline6Duration)
		throws PhoenixException
	{
		setStringValue(514, udfMapTaskBaseline6Duration);
	}
	
	public void setUdfMapTaskBaseline7Duration(
		final String udfMapTaskBaseline7Duration)
		throws PhoenixException
	{
		setStringValue(515, udfMapTaskBaseline7Duration);
	}
	
	public void setUdfMapTaskBaseline8Duration(
		final String udfMapTaskBaseline8Duration)
		throws PhoenixException
	{
		setStringValue(516, udfMapTaskBaseline8Duration);
	}
	
	public void setUdfMapTaskBaseline9Duration(
		final String udfMapTaskBaseline9Duration)
		throws PhoenixException
	{
		setStringValue(517, udfMapTaskBaseline9Duration);
	}
	
	public void setUdfMapTaskBaseline10Duration(
		final String udfMapTaskBaseline10Duration)
		throws PhoenixException
	{
		// Baseline10Duration at 518 closes the task block.
		setStringValue(518, udfMapTaskBaseline10Duration);
	}
	
	public void setUdfMapAssignmentText1(
		final String udfMapAssignmentText1)
		throws PhoenixException
	{
		// Assignment Text n is written at 518 + n for n from 1 to 4, so Text1 is 519.
		setStringValue(519, udfMapAssignmentText1);
	}
	
	public void setUdfMapAssignmentText2(
		final String udfMapAssignmentText2)
		throws PhoenixException
	{
		setStringValue(520, udfMapAssignmentText2);
	}
	
	public void setUdfMapAssignmentText3(
		final String udfMapAssignmentText3)
		throws PhoenixException
	{
		setStringValue(521, udfMapAssignmentText3);
	}
	
	public void setUdfMapAssignmentText4(
		final String udfMapAssignmentText4)
		throws PhoenixException
	{
		// Text4 at 522 is the last literal index in the class. From Text5 on, the index comes from
		// a named MSPTemplateDef constant again.
		setStringValue(522, udfMapAssignmentText4);
	}
	
	public void setUdfMapAssignmentText5(
		final String udfMapAssignmentText5)
		throws PhoenixException
	{
		// Back to the named-constant form. Any setter added here takes its index from
		// MSPTemplateDef rather than continuing the literal count.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText5, udfMapAssignmentText5);
	}
	
	public void setUdfMapAssignmentText6(
		final String udfMapAssignmentText6)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText6, udfMapAssignmentText6);
	}
	
	public void setUdfMapAssignmentText7(
		final String udfMapAssignmentText7)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText7, udfMapAssignmentText7);
	}
	
	public void setUdfMapAssignmentText8(
		final String udfMapAssignmentText8)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText8, udfMapAssignmentText8);
	}
	
	public void setUdfMapAssignmentText9(
		final String udfMapAssignmentText9)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText9, udfMapAssignmentText9);
	}
	
	public void setUdfMapAssignmentText10(
		final String udfMapAssignmentText10)
		throws PhoenixException
	{
		// Assignment Text10 of 30, keyed by its own named constant.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText10, udfMapAssignmentText10);
	}
	
	public void setUdfMapAssignmentText11(
		final String udfMapAssignmentText11)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText11, udfMapAssignmentText11);
	}
	
	public void setUdfMapAssignmentText12(
		final String udfMapAssignmentText12)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText12, udfMapAssignmentText12);
	}
	
	public void setUdfMapAssignmentText13(
		final String udfMapAssignmentText13)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText13, udfMapAssignmentText13);
	}
	
	public void setUdfMapAssignmentText14(
		final String udfMapAssignmentText14)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText14, udfMapAssignmentText14);
	}
	
	public void setUdfMapAssignmentText15(
		final String udfMapAssignmentText15)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText15, udfMapAssignmentText15);
	}
	
	public void setUdfMapAssignmentText16(
		final String udfMapAssignmentText16)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText16, udfMapAssignmentText16);
	}
	
	public void setUdfMapAssignmentText17(
		final String udfMapAssignmentText17)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText17, udfMapAssignmentText17);
	}
	
	public void setUdfMapAssignmentText18(
		final String udfMapAssignmentText18)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText18, udfMapAssignmentText18);
	}
	
	public void setUdfMapAssignmentText19(
		final String udfMapAssignmentText19)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText19, udfMapAssignmentText19);
	}
	
	public void setUdfMapAssignmentText20(
		final String udfMapAssignmentText20)
		throws PhoenixException
	{
		// Assignment Text20 of 30.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText20, udfMapAssignmentText20);
	}
	
	public void setUdfMapAssignmentText21(
		final String udfMapAssignmentText21)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText21, udfMapAssignmentText21);
	}
	
	public void setUdfMapAssignmentText22(
		final String udfMapAssignmentText22)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText22, udfMapAssignmentText22);
	}
	
	public void setUdfMapAssignmentText23(
		final String udfMapAssignmentText23)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText23, udfMapAssignmentText23);
	}
	
	public void setUdfMapAssignmentText24(
		final String udfMapAssignmentText24)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText24, udfMapAssignmentText24);
	}
	
	public void setUdfMapAssignmentText25(
		final String udfMapAssignmentText25)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText25, udfMapAssignmentText25);
	}
	
	public void setUdfMapAssignmentText26(
		final String udfMapAssignmentText26)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText26, udfMapAssignmentText26);
	}
	
	public void setUdfMapAssignmentText27(
		final String udfMapAssignmentText27)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText27, udfMapAssignmentText27);
	}
	
	public void setUdfMapAssignmentText28(
		final String udfMapAssignmentText28)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText28, udfMapAssignmentText28);
	}
	
	public void setUdfMapAssignmentText29(
		final String udfMapAssignmentText29)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText29, udfMapAssignmentText29);
	}
	
	public void setUdfMapAssignmentText30(
		final String udfMapAssignmentText30)
		throws PhoenixException
	{
		// Assignment Text30 closes the assignment Text group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentText30, udfMapAssignmentText30);
	}
	
	public void setUdfMapAssignmentNumber1(
		final String udfMapAssignmentNumber1)
		throws PhoenixException
	{
		// Starts assignment Number mappings 1 to 20, held as text through setStringValue.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber1, udfMapAssignmentNumber1);
	}
	
	public void setUdfMapAssignmentNumber2(
		final String udfMapAssignmentNumber2)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber2, udfMapAssignmentNumber2);
	}
	
	public void setUdfMapAssignmentNumber3(
		final String udfMapAssignmentNumber3)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber3, udfMapAssignmentNumber3);
	}
	
	public void setUdfMapAssignmentNumber4(
		final String udfMapAssignmentNumber4)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber4, udfMapAssignmentNumber4);
	}
	
	public void setUdfMapAssignmentNumber5(
		final String udfMapAssignmentNumber5)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber5, udfMapAssignmentNumber5);
	}
	
	public void setUdfMapAssignmentNumber6(
		final String udfMapAssignmentNumber6)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber6, udfMapAssignmentNumber6);
	}
	
	public void setUdfMapAssignmentNumber7(
		final String udfMapAssignmentNumber7)
		throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber7, udfMapAssignmentNumber7);
	}

	/**
	 * From Number8 on, the parameter loses its final modifier and the declaration fits on one
	 * line; the call is unchanged.
	 */
	public void setUdfMapAssignmentNumber8(String udfMapAssignmentNumber8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber8, udfMapAssignmentNumber8);
	}

	public void setUdfMapAssignmentNumber9(String udfMapAssignmentNumber9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber9, udfMapAssignmentNumber9);
	}

	public void setUdfMapAssignmentNumber10(String udfMapAssignmentNumber10) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber10, udfMapAssignmentNumber10);
	}

	public void setUdfMapAssignmentNumber11(String udfMapAssignmentNumber11) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber11, udfMapAssignmentNumber11);
	}

	public void setUdfMapAssignmentNumber12(String udfMapAssignmentNumber12) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber12, udfMapAssignmentNumber12);
	}

	public void setUdfMapAssignmentNumber13(String udfMapAssignmentNumber13) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber13, udfMapAssignmentNumber13);
	}

	public void setUdfMapAssignmentNumber14(String udfMapAssignmentNumber14) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber14, udfMapAssignmentNumber14);
	}

	public void setUdfMapAssignmentNumber15(String udfMapAssignmentNumber15) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber15, udfMapAssignmentNumber15);
	}

	public void setUdfMapAssignmentNumber16(String udfMapAssignmentNumber16) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber16, udfMapAssignmentNumber16);
	}

	public void setUdfMapAssignmentNumber17(String udfMapAssignmentNumber17) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber17, udfMapAssignmentNumber17);
	}

	public void setUdfMapAssignmentNumber18(String udfMapAssignmentNumber18) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber18, udfMapAssignmentNumber18);
	}

	public void setUdfMapAssignmentNumber19(String udfMapAssignmentNumber19) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber19, udfMapAssignmentNumber19);
	}

	public void setUdfMapAssignmentNumber20(String udfMapAssignmentNumber20) throws PhoenixException
	{
		// Number20 closes the assignment Number group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentNumber20, udfMapAssignmentNumber20);
	}

	public void setUdfMapAssignmentFlag1(String udfMapAssignmentFlag1) throws PhoenixException
	{
		// Starts assignment Flag mappings 1 to 20, also stored as text.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag1, udfMapAssignmentFlag1);
	}

	public void setUdfMapAssignmentFlag2(String udfMapAssignmentFlag2) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag2, udfMapAssignmentFlag2);
	}

	public void setUdfMapAssignmentFlag3(String udfMapAssignmentFlag3) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag3, udfMapAssignmentFlag3);
	}

	public void setUdfMapAssignmentFlag4(String udfMapAssignmentFlag4) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag4, udfMapAssignmentFlag4);
	}

	public void setUdfMapAssignmentFlag5(String udfMapAssignmentFlag5) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag5, udfMapAssignmentFlag5);
	}

	public void setUdfMapAssignmentFlag6(String udfMapAssignmentFlag6) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag6, udfMapAssignmentFlag6);
	}

	public void setUdfMapAssignmentFlag7(String udfMapAssignmentFlag7) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag7, udfMapAssignmentFlag7);
	}

	public void setUdfMapAssignmentFlag8(String udfMapAssignmentFlag8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag8, udfMapAssignmentFlag8);
	}

	public void setUdfMapAssignmentFlag9(String udfMapAssignmentFlag9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag9, udfMapAssignmentFlag9);
	}

	public void setUdfMapAssignmentFlag10(String udfMapAssignmentFlag10) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag10, udfMapAssignmentFlag10);
	}

	public void setUdfMapAssignmentFlag11(String udfMapAssignmentFlag11) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag11, udfMapAssignmentFlag11);
	}

	public void setUdfMapAssignmentFlag12(String udfMapAssignmentFlag12) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag12, udfMapAssignmentFlag12);
	}

	public void setUdfMapAssignmentFlag13(String udfMapAssignmentFlag13) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag13, udfMapAssignmentFlag13);
	}

	public void setUdfMapAssignmentFlag14(String udfMapAssignmentFlag14) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag14, udfMapAssignmentFlag14);
	}

	public void setUdfMapAssignmentFlag15(String udfMapAssignmentFlag15) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag15, udfMapAssignmentFlag15);
	}

	public void setUdfMapAssignmentFlag16(String udfMapAssignmentFlag16) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag16, udfMapAssignmentFlag16);
	}

	public void setUdfMapAssignmentFlag17(String udfMapAssignmentFlag17) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag17, udfMapAssignmentFlag17);
	}

	public void setUdfMapAssignmentFlag18(String udfMapAssignmentFlag18) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag18, udfMapAssignmentFlag18);
	}

	public void setUdfMapAssignmentFlag19(String udfMapAssignmentFlag19) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag19, udfMapAssignmentFlag19);
	}

	public void setUdfMapAssignmentFlag20(String udfMapAssignmentFlag20) throws PhoenixException
	{
		// Flag20 closes the assignment Flag group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFlag20, udfMapAssignmentFlag20);
	}

	public void setUdfMapAssignmentStart1(String udfMapAssignmentStart1) throws PhoenixException
	{
		// Starts assignment Start mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart1, udfMapAssignmentStart1);
	}

	public void setUdfMapAssignmentStart2(String udfMapAssignmentStart2) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart2, udfMapAssignmentStart2);
	}

	public void setUdfMapAssignmentStart3(String udfMapAssignmentStart3) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart3, udfMapAssignmentStart3);
	}

	public void setUdfMapAssignmentStart4(String udfMapAssignmentStart4) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart4, udfMapAssignmentStart4);
	}

	public void setUdfMapAssignmentStart5(String udfMapAssignmentStart5) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart5, udfMapAssignmentStart5);
	}

	public void setUdfMapAssignmentStart6(String udfMapAssignmentStart6) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart6, udfMapAssignmentStart6);
	}

	public void setUdfMapAssignmentStart7(String udfMapAssignmentStart7) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart7, udfMapAssignmentStart7);
	}

	public void setUdfMapAssignmentStart8(String udfMapAssignmentStart8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart8, udfMapAssignmentStart8);
	}

	public void setUdfMapAssignmentStart9(String udfMapAssignmentStart9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart9, udfMapAssignmentStart9);
	}

	public void setUdfMapAssignmentStart10(String udfMapAssignmentStart10) throws PhoenixException
	{
		// Start10 closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentStart10, udfMapAssignmentStart10);
	}

	public void setUdfMapAssignmentFinish1(String udfMapAssignmentFinish1) throws PhoenixException
	{
		// Starts assignment Finish mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish1, udfMapAssignmentFinish1);
	}

	public void setUdfMapAssignmentFinish2(String udfMapAssignmentFinish2) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish2, udfMapAssignmentFinish2);
	}

	public void setUdfMapAssignmentFinish3(String udfMapAssignmentFinish3) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish3, udfMapAssignmentFinish3);
	}

	public void setUdfMapAssignmentFinish4(String udfMapAssignmentFinish4) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish4, udfMapAssignmentFinish4);
	}

	public void setUdfMapAssignmentFinish5(String udfMapAssignmentFinish5) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish5, udfMapAssignmentFinish5);
	}

	public void setUdfMapAssignmentFinish6(String udfMapAssignmentFinish6) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish6, udfMapAssignmentFinish6);
	}

	public void setUdfMapAssignmentFinish7(String udfMapAssignmentFinish7) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish7, udfMapAssignmentFinish7);
	}

	public void setUdfMapAssignmentFinish8(String udfMapAssignmentFinish8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish8, udfMapAssignmentFinish8);
	}

	public void setUdfMapAssignmentFinish9(String udfMapAssignmentFinish9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish9, udfMapAssignmentFinish9);
	}

	public void setUdfMapAssignmentFinish10(String udfMapAssignmentFinish10) throws PhoenixException
	{
		// Finish10 closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentFinish10, udfMapAssignmentFinish10);
	}

	public void setUdfMapAssignmentCost1(String udfMapAssignmentCost1) throws PhoenixException
	{
		// Starts assignment Cost mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost1, udfMapAssignmentCost1);
	}

	public void setUdfMapAssignmentCost2(String udfMapAssignmentCost2) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost2, udfMapAssignmentCost2);
	}

	public void setUdfMapAssignmentCost3(String udfMapAssignmentCost3) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost3, udfMapAssignmentCost3);
	}

	public void setUdfMapAssignmentCost4(String udfMapAssignmentCost4) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost4, udfMapAssignmentCost4);
	}

	public void setUdfMapAssignmentCost5(String udfMapAssignmentCost5) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost5, udfMapAssignmentCost5);
	}

	public void setUdfMapAssignmentCost6(String udfMapAssignmentCost6) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost6, udfMapAssignmentCost6);
	}

	public void setUdfMapAssignmentCost7(String udfMapAssignmentCost7) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost7, udfMapAssignmentCost7);
	}

	public void setUdfMapAssignmentCost8(String udfMapAssignmentCost8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost8, udfMapAssignmentCost8);
	}

	public void setUdfMapAssignmentCost9(String udfMapAssignmentCost9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost9, udfMapAssignmentCost9);
	}

	public void setUdfMapAssignmentCost10(String udfMapAssignmentCost10) throws PhoenixException
	{
		// Cost10 closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentCost10, udfMapAssignmentCost10);
	}

	public void setUdfMapAssignmentDate1(String udfMapAssignmentDate1) throws PhoenixException
	{
		// Starts assignment Date mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate1, udfMapAssignmentDate1);
	}

	public void setUdfMapAssignmentDate2(String udfMapAssignmentDate2) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate2, udfMapAssignmentDate2);
	}

	public void setUdfMapAssignmentDate3(String udfMapAssignmentDate3) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate3, udfMapAssignmentDate3);
	}

	public void setUdfMapAssignmentDate4(String udfMapAssignmentDate4) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate4, udfMapAssignmentDate4);
	}

	public void setUdfMapAssignmentDate5(String udfMapAssignmentDate5) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate5, udfMapAssignmentDate5);
	}

	public void setUdfMapAssignmentDate6(String udfMapAssignmentDate6) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate6, udfMapAssignmentDate6);
	}

	public void setUdfMapAssignmentDate7(String udfMapAssignmentDate7) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate7, udfMapAssignmentDate7);
	}

	public void setUdfMapAssignmentDate8(String udfMapAssignmentDate8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate8, udfMapAssignmentDate8);
	}

	public void setUdfMapAssignmentDate9(String udfMapAssignmentDate9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate9, udfMapAssignmentDate9);
	}

	public void setUdfMapAssignmentDate10(String udfMapAssignmentDate10) throws PhoenixException
	{
		// Date10 closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDate10, udfMapAssignmentDate10);
	}

	public void setUdfMapAssignmentDuration1(String udfMapAssignmentDuration1) throws PhoenixException
	{
		// Starts assignment Duration mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration1, udfMapAssignmentDuration1);
	}

	public void setUdfMapAssignmentDuration2(String udfMapAssignmentDuration2) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration2, udfMapAssignmentDuration2);
	}

	public void setUdfMapAssignmentDuration3(String udfMapAssignmentDuration3) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration3, udfMapAssignmentDuration3);
	}

	public void setUdfMapAssignmentDuration4(String udfMapAssignmentDuration4) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration4, udfMapAssignmentDuration4);
	}

	public void setUdfMapAssignmentDuration5(String udfMapAssignmentDuration5) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration5, udfMapAssignmentDuration5);
	}

	public void setUdfMapAssignmentDuration6(String udfMapAssignmentDuration6) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration6, udfMapAssignmentDuration6);
	}

	public void setUdfMapAssignmentDuration7(String udfMapAssignmentDuration7) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration7, udfMapAssignmentDuration7);
	}

	public void setUdfMapAssignmentDuration8(String udfMapAssignmentDuration8) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration8, udfMapAssignmentDuration8);
	}

	public void setUdfMapAssignmentDuration9(String udfMapAssignmentDuration9) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration9, udfMapAssignmentDuration9);
	}

	public void setUdfMapAssignmentDuration10(String udfMapAssignmentDuration10) throws PhoenixException
	{
		// Duration10 closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentDuration10, udfMapAssignmentDuration10);
	}

	public void setUdfMapAssignmentBaseline1Cost(String udfMapAssignmentBaseline1Cost) throws PhoenixException
	{
		// Starts assignment Baseline n Cost mappings 1 to 10. Assignments, like resources, have
		// Cost and Work baselines, and also Start and Finish.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Cost, udfMapAssignmentBaseline1Cost);
	}

	public void setUdfMapAssignmentBaseline2Cost(String udfMapAssignmentBaseline2Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Cost, udfMapAssignmentBaseline2Cost);
	}

	public void setUdfMapAssignmentBaseline3Cost(String udfMapAssignmentBaseline3Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Cost, udfMapAssignmentBaseline3Cost);
	}

	public void setUdfMapAssignmentBaseline4Cost(String udfMapAssignmentBaseline4Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Cost, udfMapAssignmentBaseline4Cost);
	}

	public void setUdfMapAssignmentBaseline5Cost(String udfMapAssignmentBaseline5Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Cost, udfMapAssignmentBaseline5Cost);
	}

	public void setUdfMapAssignmentBaseline6Cost(String udfMapAssignmentBaseline6Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Cost, udfMapAssignmentBaseline6Cost);
	}

	public void setUdfMapAssignmentBaseline7Cost(String udfMapAssignmentBaseline7Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Cost, udfMapAssignmentBaseline7Cost);
	}

	public void setUdfMapAssignmentBaseline8Cost(String udfMapAssignmentBaseline8Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Cost, udfMapAssignmentBaseline8Cost);
	}

	public void setUdfMapAssignmentBaseline9Cost(String udfMapAssignmentBaseline9Cost) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Cost, udfMapAssignmentBaseline9Cost);
	}

	public void setUdfMapAssignmentBaseline10Cost(String udfMapAssignmentBaseline10Cost) throws PhoenixException
	{
		// Baseline10Cost closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Cost, udfMapAssignmentBaseline10Cost);
	}

	public void setUdfMapAssignmentBaseline1Start(String udfMapAssignmentBaseline1Start) throws PhoenixException
	{
		// Starts assignment Baseline n Start mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Start, udfMapAssignmentBaseline1Start);
	}

	public void setUdfMapAssignmentBaseline2Start(String udfMapAssignmentBaseline2Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Start, udfMapAssignmentBaseline2Start);
	}

	public void setUdfMapAssignmentBaseline3Start(String udfMapAssignmentBaseline3Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Start, udfMapAssignmentBaseline3Start);
	}

	public void setUdfMapAssignmentBaseline4Start(String udfMapAssignmentBaseline4Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Start, udfMapAssignmentBaseline4Start);
	}

	public void setUdfMapAssignmentBaseline5Start(String udfMapAssignmentBaseline5Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Start, udfMapAssignmentBaseline5Start);
	}

	public void setUdfMapAssignmentBaseline6Start(String udfMapAssignmentBaseline6Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Start, udfMapAssignmentBaseline6Start);
	}

	public void setUdfMapAssignmentBaseline7Start(String udfMapAssignmentBaseline7Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Start, udfMapAssignmentBaseline7Start);
	}

	public void setUdfMapAssignmentBaseline8Start(String udfMapAssignmentBaseline8Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Start, udfMapAssignmentBaseline8Start);
	}

	public void setUdfMapAssignmentBaseline9Start(String udfMapAssignmentBaseline9Start) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Start, udfMapAssignmentBaseline9Start);
	}

	public void setUdfMapAssignmentBaseline10Start(String udfMapAssignmentBaseline10Start) throws PhoenixException
	{
		// Baseline10Start closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Start, udfMapAssignmentBaseline10Start);
	}

	public void setUdfMapAssignmentBaseline1Finish(String udfMapAssignmentBaseline1Finish) throws PhoenixException
	{
		// Starts assignment Baseline n Finish mappings 1 to 10.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Finish, udfMapAssignmentBaseline1Finish);
	}

	public void setUdfMapAssignmentBaseline2Finish(String udfMapAssignmentBaseline2Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Finish, udfMapAssignmentBaseline2Finish);
	}

	public void setUdfMapAssignmentBaseline3Finish(String udfMapAssignmentBaseline3Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Finish, udfMapAssignmentBaseline3Finish);
	}

	public void setUdfMapAssignmentBaseline4Finish(String udfMapAssignmentBaseline4Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Finish, udfMapAssignmentBaseline4Finish);
	}

	public void setUdfMapAssignmentBaseline5Finish(String udfMapAssignmentBaseline5Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Finish, udfMapAssignmentBaseline5Finish);
	}

	public void setUdfMapAssignmentBaseline6Finish(String udfMapAssignmentBaseline6Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Finish, udfMapAssignmentBaseline6Finish);
	}

	public void setUdfMapAssignmentBaseline7Finish(String udfMapAssignmentBaseline7Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Finish, udfMapAssignmentBaseline7Finish);
	}

	public void setUdfMapAssignmentBaseline8Finish(String udfMapAssignmentBaseline8Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Finish, udfMapAssignmentBaseline8Finish);
	}

	public void setUdfMapAssignmentBaseline9Finish(String udfMapAssignmentBaseline9Finish) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Finish, udfMapAssignmentBaseline9Finish);
	}

	public void setUdfMapAssignmentBaseline10Finish(String udfMapAssignmentBaseline10Finish) throws PhoenixException
	{
		// Baseline10Finish closes that group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Finish, udfMapAssignmentBaseline10Finish);
	}

	public void setUdfMapAssignmentBaseline1Work(String udfMapAssignmentBaseline1Work) throws PhoenixException
	{
		// Starts assignment Baseline n Work mappings 1 to 10, the last setter group in the class.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Work, udfMapAssignmentBaseline1Work);
	}

	public void setUdfMapAssignmentBaseline2Work(String udfMapAssignmentBaseline2Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Work, udfMapAssignmentBaseline2Work);
	}

	public void setUdfMapAssignmentBaseline3Work(String udfMapAssignmentBaseline3Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Work, udfMapAssignmentBaseline3Work);
	}

	public void setUdfMapAssignmentBaseline4Work(String udfMapAssignmentBaseline4Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Work, udfMapAssignmentBaseline4Work);
	}

	public void setUdfMapAssignmentBaseline5Work(String udfMapAssignmentBaseline5Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Work, udfMapAssignmentBaseline5Work);
	}

	public void setUdfMapAssignmentBaseline6Work(String udfMapAssignmentBaseline6Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Work, udfMapAssignmentBaseline6Work);
	}

	public void setUdfMapAssignmentBaseline7Work(String udfMapAssignmentBaseline7Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Work, udfMapAssignmentBaseline7Work);
	}

	public void setUdfMapAssignmentBaseline8Work(String udfMapAssignmentBaseline8Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Work, udfMapAssignmentBaseline8Work);
	}

	public void setUdfMapAssignmentBaseline9Work(String udfMapAssignmentBaseline9Work) throws PhoenixException
	{
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Work, udfMapAssignmentBaseline9Work);
	}

	public void setUdfMapAssignmentBaseline10Work(String udfMapAssignmentBaseline10Work) throws PhoenixException
	{
		// Baseline10Work is the last setter. The assignment notes mapping was set earlier by
		// setUdfMapAssignmentNotes, not in this group.
		setStringValue(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Work, udfMapAssignmentBaseline10Work);
	}


	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate7() throws PhoenixException {
		// The getters start here with resource Date7, the same field where the setters switched to
		// literals. Each one reads through getStringValue keyed by an FLD_ constant, a separate
		// constant family from the ID_ keys and literals the setters use.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDate7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate8() throws PhoenixException {
		// Reads the value that setUdfMapResourceDate8 wrote at index 146, looked up here through
		// FLD_UdfMapResourceDate8.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDate8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDate9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDate10() throws PhoenixException {
		// Date10, the setter's index 148; the getter does not convert the String it returns.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDate10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration1() throws PhoenixException {
		// The resource Duration getters mirror setters 149 to 158 in the same order.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceDuration10() throws PhoenixException {
		// Duration10, the partner of the setter at 158.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceDuration10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline1Cost() throws PhoenixException {
		// The resource Baseline Cost getters mirror setters 159 to 168.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline1Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline2Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline2Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline3Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline3Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline4Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline4Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline5Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline5Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline6Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline6Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline7Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline7Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline8Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline8Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline9Cost() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline9Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline10Cost() throws PhoenixException {
		// Baseline10Cost, the partner of 168.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline10Cost);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline1Work() throws PhoenixException {
		// The resource Baseline Work getters mirror setters 169 to 178.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline1Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline2Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline2Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline3Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline3Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline4Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline4Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline5Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline5Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline6Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline6Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline7Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline7Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline8Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline8Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline9Work() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline9Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapResourceBaseline10Work() throws PhoenixException {
		// Baseline10Work is the last resource getter, matching setter index 178.
		return getStringValue(MSPTemplateDef.FLD_UdfMapResourceBaseline10Work);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText1() throws PhoenixException {
		// The WBS Text getters mirror setters 179 to 208, in the same order.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText10() throws PhoenixException {
		// WBS Text10, written by its setter at 188.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText11() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText11);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText12() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText12);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText13() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText13);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText14() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText14);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText15() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText15);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText16() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText16);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText17() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText17);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText18() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText18);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText19() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText19);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText20() throws PhoenixException {
		// WBS Text20, written at 198.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText20);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText21() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText21);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText22() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText22);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText23() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText23);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText24() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText24);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText25() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText25);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText26() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText26);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText27() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText27);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText28() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText28);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText29() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText29);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsText30() throws PhoenixException {
		// WBS Text30, written at 208.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsText30);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber1() throws PhoenixException {
		// The WBS Number getters mirror setters 209 to 228 and return the mapping as text, not as
		// a number.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber10() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber11() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber11);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber12() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber12);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber13() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber13);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber14() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber14);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber15() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber15);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber16() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber16);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber17() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber17);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber18() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber18);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber19() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber19);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsNumber20() throws PhoenixException {
		// WBS Number20, written at 228.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsNumber20);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag1() throws PhoenixException {
		// The WBS Flag getters mirror setters 229 to 248 and return Strings rather than booleans.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag10() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag11() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag11);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag12() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag12);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag13() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag13);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag14() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag14);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag15() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag15);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag16() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag16);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag17() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag17);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag18() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag18);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag19() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag19);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFlag20() throws PhoenixException {
		// WBS Flag20, written at 248.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFlag20);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart1() throws PhoenixException {
		// The WBS Start getters mirror setters 249 to 258.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsStart10() throws PhoenixException {
		// WBS Start10, written at 258.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsStart10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish1() throws PhoenixException {
		// The WBS Finish getters mirror setters 259 to 268.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsFinish10() throws PhoenixException {
		// WBS Finish10, written at 268.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsFinish10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost1() throws PhoenixException {
		// The WBS Cost getters mirror setters 269 to 278.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost5() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost5);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost6() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost6);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost7() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost7);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost8() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost8);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost9() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost9);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsCost10() throws PhoenixException {
		// WBS Cost10, written at 278.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsCost10);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate1() throws PhoenixException {
		// The WBS Date getters mirror setters 279 to 288, across both setter styles used for that
		// run.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate1);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate2() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate2);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate3() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate3);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate4() throws PhoenixException {
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate4);
	}

	/**
	 * Get the user defined field mapping assigned to the given data column.
	 */
	public String getUdfMapWbsDate5() throws PhoenixException {
		// WBS Date5, written at 283, is the last getter in the compact single-line javadoc style.
		return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate5);
	}


    /**
     * UDF: User Defined Text Field 6 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate6()
            throws PhoenixException {
        // Reads the mapping written at 284. Only the javadoc layout changes from here; the lookup
        // is the same getStringValue call.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate6);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate7()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate7);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate8()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate8);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate9()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate9);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Dates
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDate10()
            throws PhoenixException {
        // WBS Date10, written at 288.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDate10);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration1()
            throws PhoenixException {
        // The WBS Duration getters mirror setters 289 to 298.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration1);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration2()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration2);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration3()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration3);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration4()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration4);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration5()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration5);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration6()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration6);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration7()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration7);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration8()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration8);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration9()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration9);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Durations
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsDuration10()
            throws PhoenixException {
        // WBS Duration10, written at 298.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsDuration10);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Cost()
            throws PhoenixException {
        // The WBS Baseline Cost getters mirror setters 299 to 308, whatever their javadoc wording.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline1Cost);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline2Cost);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline3Cost);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline4Cost);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline5Cost);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline6Cost);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline7Cost);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline8Cost);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Cost()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline9Cost);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Cost
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Cost()
            throws PhoenixException {
        // WBS Baseline10Cost, written at 308.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline10Cost);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Start()
            throws PhoenixException {
        // The WBS Baseline Start getters mirror setters 309 to 318.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline1Start);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline2Start);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline3Start);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline4Start);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline5Start);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline6Start);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline7Start);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline8Start);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Start()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline9Start);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Starts
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Start()
            throws PhoenixException {
        // WBS Baseline10Start, written at 318.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline10Start);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Finish()
            throws PhoenixException {
        // The WBS Baseline Finish getters mirror setters 319 to 328.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline1Finish);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline2Finish);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline3Finish);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline4Finish);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline5Finish);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline6Finish);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline7Finish);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline8Finish);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Finish()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline9Finish);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Finishes
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Finish()
            throws PhoenixException {
        // WBS Baseline10Finish, written at 328.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline10Finish);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Work()
            throws PhoenixException {
        // The WBS Baseline Work getters mirror setters 329 to 338.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline1Work);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline2Work);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline3Work);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline4Work);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline5Work);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline6Work);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline7Work);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline8Work);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Work()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline9Work);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Work
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Work()
            throws PhoenixException {
        // WBS Baseline10Work, written at 338.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline10Work);
    }

    /**
     * UDF: User Defined Text Field 1 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline1Duration()
            throws PhoenixException {
        // The WBS Baseline Duration getters mirror setters 339 to 348.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline1Duration);
    }

    /**
     * UDF: User Defined Text Field 2 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline2Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline2Duration);
    }

    /**
     * UDF: User Defined Text Field 3 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline3Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline3Duration);
    }

    /**
     * UDF: User Defined Text Field 4 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline4Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline4Duration);
    }

    /**
     * UDF: User Defined Text Field 5 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline5Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline5Duration);
    }

    /**
     * UDF: User Defined Text Field 6 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline6Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline6Duration);
    }

    /**
     * UDF: User Defined Text Field 7 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline7Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline7Duration);
    }

    /**
     * UDF: User Defined Text Field 8 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline8Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline8Duration);
    }

    /**
     * UDF: User Defined Text Field 9 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline9Duration()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline9Duration);
    }

    /**
     * UDF: User Defined Text Field 10 for WBS Baseline Duration
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapWbsBaseline10Duration()
            throws PhoenixException {
        // WBS Baseline10Duration, written at 348, closes the WBS getters.
        return getStringValue(MSPTemplateDef.FLD_UdfMapWbsBaseline10Duration);
    }

    /**
     * UDF: User Defined Text Field 1 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText1()
            throws PhoenixException {
        // The task Text getters mirror setters 349 to 378.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText1);
    }

    /**
     * UDF: User Defined Text Field 2 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText2()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText2);
    }

    /**
     * UDF: User Defined Text Field 3 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText3()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText3);
    }

    /**
     * UDF: User Defined Text Field 4 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText4()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText4);
    }

    /**
     * UDF: User Defined Text Field 5 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText5()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText5);
    }

    /**
     * UDF: User Defined Text Field 6 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText6()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText6);
    }

    /**
     * UDF: User Defined Text Field 7 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText7()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText7);
    }

    /**
     * UDF: User Defined Text Field 8 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText8()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText8);
    }

    /**
     * UDF: User Defined Text Field 9 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText9()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText9);
    }

    /**
     * UDF: User Defined Text Field 10 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText10()
            throws PhoenixException {
        // Task Text10, written at 358.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText10);
    }

    /**
     * UDF: User Defined Text Field 11 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText11()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText11);
    }

    /**
     * UDF: User Defined Text Field 12 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText12()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText12);
    }

    /**
     * UDF: User Defined Text Field 13 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText13()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText13);
    }

    /**
     * UDF: User Defined Text Field 14 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText14()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText14);
    }

    /**
     * UDF: User Defined Text Field 15 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText15()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText15);
    }

    /**
     * UDF: User Defined Text Field 16 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText16()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText16);
    }

    /**
     * UDF: User Defined Text Field 17 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText17()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText17);
    }

    /**
     * UDF: User Defined Text Field 18 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText18()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText18);
    }

    /**
     * UDF: User Defined Text Field 19 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText19()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText19);
    }

    /**
     * UDF: User Defined Text Field 20 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText20()
            throws PhoenixException {
        // Task Text20, written at 368.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText20);
    }

    /**
     * UDF: User Defined Text Field 21 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText21()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText21);
    }

    /**
     * UDF: User Defined Text Field 22 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText22()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText22);
    }

    /**
     * UDF: User Defined Text Field 23 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText23()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText23);
    }

    /**
     * UDF: User Defined Text Field 24 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText24()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText24);
    }
   
    /**
     * UDF: User Defined Text Field 25 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText25()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText25);
    }

    /**
     * UDF: User Defined Text Field 26 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText26()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText26);
    }

    /**
     * UDF: User Defined Text Field 27 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText27()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText27);
    }

    /**
     * UDF: User Defined Text Field 28 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText28()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText28);
    }

    /**
     * UDF: User Defined Text Field 29 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText29()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText29);
    }

    /**
     * UDF: User Defined Text Field 30 for Task Text
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskText30()
            throws PhoenixException {
        // Task Text30, written at 378.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskText30);
    }

    /**
     * UDF: User Defined Number Field 1
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber1()
            throws PhoenixException {
        // The task Number getters mirror setters 379 to 398 and return text.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber1);
    }

    /**
     * UDF: User Defined Number Field 2
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber2()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber2);
    }

    /**
     * UDF: User Defined Number Field 3
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber3()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber3);
    }

    /**
     * UDF: User Defined Number Field 4
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber4()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber4);
    }

    /**
     * UDF: User Defined Number Field 5
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber5()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber5);
    }

    /**
     * UDF: User Defined Number Field 6
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber6()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber6);
    }

    /**
     * UDF: User Defined Number Field 7
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber7()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber7);
    }

    /**
     * UDF: User Defined Number Field 8
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber8()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber8);
    }

    /**
     * UDF: User Defined Number Field 9
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber9()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber9);
    }

    /**
     * UDF: User Defined Number Field 10
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber10()
            throws PhoenixException {
        // Task Number10, written at 388.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber10);
    }

    /**
     * UDF: User Defined Number Field 11
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber11()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber11);
    }

    /**
     * UDF: User Defined Number Field 12
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber12()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber12);
    }

    /**
     * UDF: User Defined Number Field 13
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber13()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber13);
    }

    /**
     * UDF: User Defined Number Field 14
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber14()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber14);
    }

    /**
     * UDF: User Defined Number Field 15
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber15()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber15);
    }

    /**
     * UDF: User Defined Number Field 16
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber16()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber16);
    }

    /**
     * UDF: User Defined Number Field 17
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber17()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber17);
    }

    /**
     * UDF: User Defined Number Field 18
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber18()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber18);
    }

    /**
     * UDF: User Defined Number Field 19
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber19()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber19);
    }

    /**
     * UDF: User Defined Number Field 20
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskNumber20()
            throws PhoenixException {
        // Task Number20, written at 398.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskNumber20);
    }


    /**
     * UDF: User Defined Flag (Yes/No) Field 1
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag1()
            throws PhoenixException {
        // The task Flag getters mirror setters 399 to 418 and return Strings, not booleans.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag1);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 2
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag2()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag2);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 3
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag3()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag3);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 4
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag4()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag4);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 5
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag5()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag5);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 6
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag6()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag6);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 7
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag7()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag7);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 8
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag8()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag8);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 9
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag9()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag9);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 10
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag10()
            throws PhoenixException {
        // Task Flag10, written at 408.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag10);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 11
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag11()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag11);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 12
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag12()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag12);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 13
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag13()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag13);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 14
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag14()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag14);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 15
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag15()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag15);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 16
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag16()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag16);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 17
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag17()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag17);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 18
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag18()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag18);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 19
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag19()
            throws PhoenixException {
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag19);
    }

    /**
     * UDF: User Defined Flag (Yes/No) Field 20
     *
     * @return String
     * @throws com.pelsavia.PhoenixException
     */
    public String getUdfMapTaskFlag20()
            throws PhoenixException {
        // Task Flag20, written at 418.
        return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFlag20);
    }

/**
 * Task Start getters mirror setters 419 to 428. They are written flush left with no javadoc, but
 * each is the same single getStringValue call.
 */
public String getUdfMapTaskStart1()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart1);
}
public String getUdfMapTaskStart2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart2);
}
public String getUdfMapTaskStart3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart3);
}
public String getUdfMapTaskStart4()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart4);
}
public String getUdfMapTaskStart5()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart5);
}
public String getUdfMapTaskStart6()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart6);
}
public String getUdfMapTaskStart7()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart7);
}
public String getUdfMapTaskStart8()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart8);
}
public String getUdfMapTaskStart9()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart9);
}
public String getUdfMapTaskStart10()  throws PhoenixException
{
    // Task Start10, written at 428.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskStart10);
}
public String getUdfMapTaskFinish1()  throws PhoenixException
{
    // The task Finish getters mirror setters 429 to 438.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish1);
}
public String getUdfMapTaskFinish2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish2);
}
public String getUdfMapTaskFinish3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish3);
}
public String getUdfMapTaskFinish4()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish4);
}
public String getUdfMapTaskFinish5()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish5);
}
public String getUdfMapTaskFinish6()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish6);
}
public String getUdfMapTaskFinish7()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish7);
}
public String getUdfMapTaskFinish8()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish8);
}
public String getUdfMapTaskFinish9()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish9);
}
public String getUdfMapTaskFinish10()  throws PhoenixException
{
    // Task Finish10, written at 438.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskFinish10);
}
public String getUdfMapTaskCost1()  throws PhoenixException
{
    // The task Cost getters mirror setters 439 to 448.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost1);
}
public String getUdfMapTaskCost2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost2);
}
public String getUdfMapTaskCost3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost3);
}
public String getUdfMapTaskCost4()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost4);
}
public String getUdfMapTaskCost5()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost5);
}
public String getUdfMapTaskCost6()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost6);
}
public String getUdfMapTaskCost7()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost7);
}
public String getUdfMapTaskCost8()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost8);
}
public String getUdfMapTaskCost9()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost9);
}
public String getUdfMapTaskCost10()  throws PhoenixException
{
    // Task Cost10, written at 448.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskCost10);
}
public String getUdfMapTaskDate1()  throws PhoenixException
{
    // The task Date getters mirror setters 449 to 458.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate1);
}
public String getUdfMapTaskDate2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate2);
}
public String getUdfMapTaskDate3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate3);
}
public String getUdfMapTaskDate4()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate4);
}
public String getUdfMapTaskDate5()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate5);
}
public String getUdfMapTaskDate6()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate6);
}
public String getUdfMapTaskDate7()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate7);
}
public String getUdfMapTaskDate8()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate8);
}
public String getUdfMapTaskDate9()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate9);
}
public String getUdfMapTaskDate10()  throws PhoenixException
{
    // Task Date10, written at 458.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDate10);
}
public String getUdfMapTaskDuration1()  throws PhoenixException
{
    // The task Duration getters mirror setters 459 to 468.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration1);
}
public String getUdfMapTaskDuration2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration2);
}
public String getUdfMapTaskDuration3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration3);
}
public String getUdfMapTaskDuration4()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration4);
}
public String getUdfMapTaskDuration5()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration5);
}
public String getUdfMapTaskDuration6()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration6);
}
public String getUdfMapTaskDuration7()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration7);
}
public String getUdfMapTaskDuration8()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration8);
}
public String getUdfMapTaskDuration9()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration9);
}
public String getUdfMapTaskDuration10()  throws PhoenixException
{
    // Task Duration10, written at 468.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskDuration10);
}
public String getUdfMapTaskBaseline1Cost()  throws PhoenixException
{
    // The task Baseline Cost getters mirror setters 469 to 478.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Cost);
}
public String getUdfMapTaskBaseline2Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Cost);
}
public String getUdfMapTaskBaseline3Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Cost);
}
public String getUdfMapTaskBaseline4Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Cost);
}
public String getUdfMapTaskBaseline5Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Cost);
}
public String getUdfMapTaskBaseline6Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Cost);
}
public String getUdfMapTaskBaseline7Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Cost);
}
public String getUdfMapTaskBaseline8Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Cost);
}
public String getUdfMapTaskBaseline9Cost()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Cost);
}
public String getUdfMapTaskBaseline10Cost()  throws PhoenixException
{
    // Task Baseline10Cost, written at 478.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Cost);
}
public String getUdfMapTaskBaseline1Start()  throws PhoenixException
{
    // The task Baseline Start getters mirror setters 479 to 488.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Start);
}
public String getUdfMapTaskBaseline2Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Start);
}
public String getUdfMapTaskBaseline3Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Start);
}
public String getUdfMapTaskBaseline4Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Start);
}
public String getUdfMapTaskBaseline5Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Start);
}
public String getUdfMapTaskBaseline6Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Start);
}
public String getUdfMapTaskBaseline7Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Start);
}
public String getUdfMapTaskBaseline8Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Start);
}
public String getUdfMapTaskBaseline9Start()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Start);
}
public String getUdfMapTaskBaseline10Start()  throws PhoenixException
{
    // Task Baseline10Start, written at 488.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Start);
}
public String getUdfMapTaskBaseline1Finish()  throws PhoenixException
{
    // The task Baseline Finish getters mirror setters 489 to 498.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Finish);
}
public String getUdfMapTaskBaseline2Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Finish);
}
public String getUdfMapTaskBaseline3Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Finish);
}
public String getUdfMapTaskBaseline4Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Finish);
}
public String getUdfMapTaskBaseline5Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Finish);
}
public String getUdfMapTaskBaseline6Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Finish);
}
public String getUdfMapTaskBaseline7Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Finish);
}
public String getUdfMapTaskBaseline8Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Finish);
}
public String getUdfMapTaskBaseline9Finish()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Finish);
}
public String getUdfMapTaskBaseline10Finish()  throws PhoenixException
{
    // Task Baseline10Finish, written at 498.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Finish);
}
public String getUdfMapTaskBaseline1Work()  throws PhoenixException
{
    // The task Baseline Work getters mirror setters 499 to 508.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Work);
}
public String getUdfMapTaskBaseline2Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Work);
}
public String getUdfMapTaskBaseline3Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Work);
}
public String getUdfMapTaskBaseline4Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Work);
}
public String getUdfMapTaskBaseline5Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Work);
}
public String getUdfMapTaskBaseline6Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Work);
}
public String getUdfMapTaskBaseline7Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Work);
}
public String getUdfMapTaskBaseline8Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Work);
}
public String getUdfMapTaskBaseline9Work()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Work);
}
public String getUdfMapTaskBaseline10Work()  throws PhoenixException
{
    // Task Baseline10Work, written at 508.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Work);
}
public String getUdfMapTaskBaseline1Duration()  throws PhoenixException
{
    // The task Baseline Duration getters mirror setters 509 to 518.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline1Duration);
}
public String getUdfMapTaskBaseline2Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline2Duration);
}
public String getUdfMapTaskBaseline3Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline3Duration);
}
public String getUdfMapTaskBaseline4Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline4Duration);
}
public String getUdfMapTaskBaseline5Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline5Duration);
}
public String getUdfMapTaskBaseline6Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline6Duration);
}
public String getUdfMapTaskBaseline7Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline7Duration);
}
public String getUdfMapTaskBaseline8Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline8Duration);
}
public String getUdfMapTaskBaseline9Duration()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline9Duration);
}
public String getUdfMapTaskBaseline10Duration()  throws PhoenixException
{
    // Task Baseline10Duration, written at 518, closes the task getters.
    return getStringValue(MSPTemplateDef.FLD_UdfMapTaskBaseline10Duration);
}
public String getUdfMapAssignmentText1()  throws PhoenixException
{
    // The assignment Text getters pair with setters that use literals 519 to 522 for Text1 to
    // Text4 and named ID_ constants from Text5 on; every getter here uses an FLD_ constant.
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText1);
}
public String getUdfMapAssignmentText2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText2);
}
public String getUdfMapAssignmentText3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText3);
}
public String getUdfMapAssignmentText4()  throws PhoenixException
{
    // Assignment Text4, whose setter wrote the last literal index, 522.
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText4);
}
public String getUdfMapAssignmentText5()  throws PhoenixException
{
    // Assignment Text5 is the first text field whose setter also uses a named constant, so both
    // sides of the pair go through MSPTemplateDef.
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText5);
}
public String getUdfMapAssignmentText6()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText6);
}
public String getUdfMapAssignmentText7()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText7);
}
public String getUdfMapAssignmentText8()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText8);
}
public String getUdfMapAssignmentText9()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText9);
}
public String getUdfMapAssignmentText10()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText10);
}
public String getUdfMapAssignmentText11()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText11);
}
public String getUdfMapAssignmentText12()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText12);
}
public String getUdfMapAssignmentText13()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText13);
}
public String getUdfMapAssignmentText14()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText14);
}
public String getUdfMapAssignmentText15()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText15);
}
public String getUdfMapAssignmentText16()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText16);
}
public String getUdfMapAssignmentText17()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText17);
}
public String getUdfMapAssignmentText18()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText18);
}
public String getUdfMapAssignmentText19()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText19);
}
public String getUdfMapAssignmentText20()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText20);
}
public String getUdfMapAssignmentText21()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText21);
}
public String getUdfMapAssignmentText22()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText22);
}
public String getUdfMapAssignmentText23()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText23);
}
public String getUdfMapAssignmentText24()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText24);
}
public String getUdfMapAssignmentText25()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText25);
}
public String getUdfMapAssignmentText26()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText26);
}
public String getUdfMapAssignmentText27()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText27);
}
public String getUdfMapAssignmentText28()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText28);
}
public String getUdfMapAssignmentText29()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText29);
}
public String getUdfMapAssignmentText30()  throws PhoenixException
{
    // Assignment Text30 closes the assignment Text getters.
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentText30);
}
public String getUdfMapAssignmentNumber1()  throws PhoenixException
{
    // The assignment Number getters pair with setters keyed by ID_UdfMapAssignmentNumber
    // constants.
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber1);
}
public String getUdfMapAssignmentNumber2()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber2);
}
public String getUdfMapAssignmentNumber3()  throws PhoenixException
{
    return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber3);
}

    /**
     * Gets the udf_map_assignment_number4.
     * @return udf_map_assignment_number4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber4()
        throws PhoenixException
    {
        // From Number4 on, the getters return to javadoc form; the lookup is unchanged.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber4);
    }

    /**
     * Gets the udf_map_assignment_number5.
     * @return udf_map_assignment_number5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber5);
    }

    /**
     * Gets the udf_map_assignment_number6.
     * @return udf_map_assignment_number6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber6);
    }

    /**
     * Gets the udf_map_assignment_number7.
     * @return udf_map_assignment_number7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber7);
    }

    /**
     * Gets the udf_map_assignment_number8.
     * @return udf_map_assignment_number8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber8);
    }

    /**
     * Gets the udf_map_assignment_number9.
     * @return udf_map_assignment_number9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber9);
    }

    /**
     * Gets the udf_map_assignment_number10.
     * @return udf_map_assignment_number10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber10()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber10);
    }

    /**
     * Gets the udf_map_assignment_number11.
     * @return udf_map_assignment_number11
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber11()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber11);
    }

    /**
     * Gets the udf_map_assignment_number12.
     * @return udf_map_assignment_number12
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber12()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber12);
    }

    /**
     * Gets the udf_map_assignment_number13.
     * @return udf_map_assignment_number13
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber13()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber13);
    }

    /**
     * Gets the udf_map_assignment_number14.
     * @return udf_map_assignment_number14
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber14()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber14);
    }

    /**
     * Gets the udf_map_assignment_number15.
     * @return udf_map_assignment_number15
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber15()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber15);
    }

    /**
     * Gets the udf_map_assignment_number16.
     * @return udf_map_assignment_number16
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber16()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber16);
    }

    /**
     * Gets the udf_map_assignment_number17.
     * @return udf_map_assignment_number17
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber17()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber17);
    }

    /**
     * Gets the udf_map_assignment_number18.
     * @return udf_map_assignment_number18
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber18()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber18);
    }

    /**
     * Gets the udf_map_assignment_number19.
     * @return udf_map_assignment_number19
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber19()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber19);
    }

    /**
     * Gets the udf_map_assignment_number20.
     * @return udf_map_assignment_number20
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentNumber20()
        throws PhoenixException
    {
        // Assignment Number20 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentNumber20);
    }

    /**
     * Gets the udf_map_assignment_flag1.
     * @return udf_map_assignment_flag1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag1()
        throws PhoenixException
    {
        // The assignment Flag getters return the mapping as text.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag1);
    }

    /**
     * Gets the udf_map_assignment_flag2.
     * @return udf_map_assignment_flag2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag2()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag2);
    }

    /**
     * Gets the udf_map_assignment_flag3.
     * @return udf_map_assignment_flag3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag3()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag3);
    }

    /**
     * Gets the udf_map_assignment_flag4.
     * @return udf_map_assignment_flag4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag4()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag4);
    }

    /**
     * Gets the udf_map_assignment_flag5.
     * @return udf_map_assignment_flag5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag5);
    }

    /**
     * Gets the udf_map_assignment_flag6.
     * @return udf_map_assignment_flag6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag6);
    }

    /**
     * Gets the udf_map_assignment_flag7.
     * @return udf_map_assignment_flag7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag7);
    }

    /**
     * Gets the udf_map_assignment_flag8.
     * @return udf_map_assignment_flag8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag8);
    }

    /**
     * Gets the udf_map_assignment_flag9.
     * @return udf_map_assignment_flag9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag9);
    }

    /**
     * Gets the udf_map_assignment_flag10.
     * @return udf_map_assignment_flag10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag10()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag10);
    }

    /**
     * Gets the udf_map_assignment_flag11.
     * @return udf_map_assignment_flag11
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag11()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag11);
    }

    /**
     * Gets the udf_map_assignment_flag12.
     * @return udf_map_assignment_flag12
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag12()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag12);
    }

    /**
     * Gets the udf_map_assignment_flag13.
     * @return udf_map_assignment_flag13
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag13()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag13);
    }

    /**
     * Gets the udf_map_assignment_flag14.
     * @return udf_map_assignment_flag14
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag14()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag14);
    }

    /**
     * Gets the udf_map_assignment_flag15.
     * @return udf_map_assignment_flag15
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag15()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag15);
    }

    /**
     * Gets the udf_map_assignment_flag16.
     * @return udf_map_assignment_flag16
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag16()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag16);
    }

    /**
     * Gets the udf_map_assignment_flag17.
     * @return udf_map_assignment_flag17
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag17()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag17);
    }

    /**
     * Gets the udf_map_assignment_flag18.
     * @return udf_map_assignment_flag18
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag18()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag18);
    }

    /**
     * Gets the udf_map_assignment_flag19.
     * @return udf_map_assignment_flag19
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag19()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag19);
    }

    /**
     * Gets the udf_map_assignment_flag20.
     * @return udf_map_assignment_flag20
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFlag20()
        throws PhoenixException
    {
        // Assignment Flag20 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFlag20);
    }

    /**
     * Gets the udf_map_assignment_start1.
     * @return udf_map_assignment_start1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart1()
        throws PhoenixException
    {
        // The assignment Start getters pair with the Start setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart1);
    }

    /**
     * Gets the udf_map_assignment_start2.
     * @return udf_map_assignment_start2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart2()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart2);
    }

    /**
     * Gets the udf_map_assignment_start3.
     * @return udf_map_assignment_start3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart3()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart3);
    }

    /**
     * Gets the udf_map_assignment_start4.
     * @return udf_map_assignment_start4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart4()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart4);
    }

    /**
     * Gets the udf_map_assignment_start5.
     * @return udf_map_assignment_start5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart5);
    }

    /**
     * Gets the udf_map_assignment_start6.
     * @return udf_map_assignment_start6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart6);
    }

    /**
     * Gets the udf_map_assignment_start7.
     * @return udf_map_assignment_start7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart7);
    }

    /**
     * Gets the udf_map_assignment_start8.
     * @return udf_map_assignment_start8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart8);
    }

    /**
     * Gets the udf_map_assignment_start9.
     * @return udf_map_assignment_start9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart9);
    }

    /**
     * Gets the udf_map_assignment_start10.
     * @return udf_map_assignment_start10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentStart10()
        throws PhoenixException
    {
        // Start10 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentStart10);
    }

    /**
     * Gets the udf_map_assignment_finish1.
     * @return udf_map_assignment_finish1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish1()
        throws PhoenixException
    {
        // The assignment Finish getters pair with the Finish setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish1);
    }

    /**
     * Gets the udf_map_assignment_finish2.
     * @return udf_map_assignment_finish2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish2()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish2);
    }

    /**
     * Gets the udf_map_assignment_finish3.
     * @return udf_map_assignment_finish3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish3()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish3);
    }

    /**
     * Gets the udf_map_assignment_finish4.
     * @return udf_map_assignment_finish4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish4()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish4);
    }

    /**
     * Gets the udf_map_assignment_finish5.
     * @return udf_map_assignment_finish5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish5);
    }

    /**
     * Gets the udf_map_assignment_finish6.
     * @return udf_map_assignment_finish6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish6);
    }

    /**
     * Gets the udf_map_assignment_finish7.
     * @return udf_map_assignment_finish7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish7);
    }

    /**
     * Gets the udf_map_assignment_finish8.
     * @return udf_map_assignment_finish8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish8);
    }

    /**
     * Gets the udf_map_assignment_finish9.
     * @return udf_map_assignment_finish9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish9);
    }

    /**
     * Gets the udf_map_assignment_finish10.
     * @return udf_map_assignment_finish10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentFinish10()
        throws PhoenixException
    {
        // Finish10 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentFinish10);
    }

    /**
     * Gets the udf_map_assignment_cost1.
     * @return udf_map_assignment_cost1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost1()
        throws PhoenixException
    {
        // The assignment Cost getters pair with the Cost setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost1);
    }

    /**
     * Gets the udf_map_assignment_cost2.
     * @return udf_map_assignment_cost2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost2()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost2);
    }

    /**
     * Gets the udf_map_assignment_cost3.
     * @return udf_map_assignment_cost3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost3()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost3);
    }

    /**
     * Gets the udf_map_assignment_cost4.
     * @return udf_map_assignment_cost4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost4()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost4);
    }

    /**
     * Gets the udf_map_assignment_cost5.
     * @return udf_map_assignment_cost5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost5);
    }

    /**
     * Gets the udf_map_assignment_cost6.
     * @return udf_map_assignment_cost6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost6);
    }

    /**
     * Gets the udf_map_assignment_cost7.
     * @return udf_map_assignment_cost7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost7);
    }

    /**
     * Gets the udf_map_assignment_cost8.
     * @return udf_map_assignment_cost8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost8);
    }

    /**
     * Gets the udf_map_assignment_cost9.
     * @return udf_map_assignment_cost9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost9);
    }

    /**
     * Gets the udf_map_assignment_cost10.
     * @return udf_map_assignment_cost10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentCost10()
        throws PhoenixException
    {
        // Cost10 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentCost10);
    }

    /**
     * Gets the udf_map_assignment_date1.
     * @return udf_map_assignment_date1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate1()
        throws PhoenixException
    {
        // The assignment Date getters pair with the Date setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate1);
    }

    /**
     * Gets the udf_map_assignment_date2.
     * @return udf_map_assignment_date2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate2()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate2);
    }

    /**
     * Gets the udf_map_assignment_date3.
     * @return udf_map_assignment_date3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate3()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate3);
    }

    /**
     * Gets the udf_map_assignment_date4.
     * @return udf_map_assignment_date4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate4()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate4);
    }

    /**
     * Gets the udf_map_assignment_date5.
     * @return udf_map_assignment_date5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate5);
    }

    /**
     * Gets the udf_map_assignment_date6.
     * @return udf_map_assignment_date6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate6);
    }

    /**
     * Gets the udf_map_assignment_date7.
     * @return udf_map_assignment_date7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate7);
    }

    /**
     * Gets the udf_map_assignment_date8.
     * @return udf_map_assignment_date8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate8);
    }

    /**
     * Gets the udf_map_assignment_date9.
     * @return udf_map_assignment_date9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate9);
    }

    /**
     * Gets the udf_map_assignment_date10.
     * @return udf_map_assignment_date10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDate10()
        throws PhoenixException
    {
        // Date10 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDate10);
    }

    /**
     * Gets the udf_map_assignment_duration1.
     * @return udf_map_assignment_duration1
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration1()
        throws PhoenixException
    {
        // The assignment Duration getters pair with the Duration setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration1);
    }

    /**
     * Gets the udf_map_assignment_duration2.
     * @return udf_map_assignment_duration2
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration2()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration2);
    }

    /**
     * Gets the udf_map_assignment_duration3.
     * @return udf_map_assignment_duration3
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration3()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration3);
    }

    /**
     * Gets the udf_map_assignment_duration4.
     * @return udf_map_assignment_duration4
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration4()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration4);
    }

    /**
     * Gets the udf_map_assignment_duration5.
     * @return udf_map_assignment_duration5
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration5()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration5);
    }

    /**
     * Gets the udf_map_assignment_duration6.
     * @return udf_map_assignment_duration6
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration6()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration6);
    }

    /**
     * Gets the udf_map_assignment_duration7.
     * @return udf_map_assignment_duration7
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration7()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration7);
    }

    /**
     * Gets the udf_map_assignment_duration8.
     * @return udf_map_assignment_duration8
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration8()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration8);
    }

    /**
     * Gets the udf_map_assignment_duration9.
     * @return udf_map_assignment_duration9
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration9()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration9);
    }

    /**
     * Gets the udf_map_assignment_duration10.
     * @return udf_map_assignment_duration10
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentDuration10()
        throws PhoenixException
    {
        // Duration10 closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentDuration10);
    }

    /**
     * Gets the udf_map_assignment_baseline1_cost.
     * @return udf_map_assignment_baseline1_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Cost()
        throws PhoenixException
    {
        // The assignment Baseline Cost getters pair with the Baseline Cost setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline2_cost.
     * @return udf_map_assignment_baseline2_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline3_cost.
     * @return udf_map_assignment_baseline3_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline4_cost.
     * @return udf_map_assignment_baseline4_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline5_cost.
     * @return udf_map_assignment_baseline5_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline6_cost.
     * @return udf_map_assignment_baseline6_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline7_cost.
     * @return udf_map_assignment_baseline7_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline8_cost.
     * @return udf_map_assignment_baseline8_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline9_cost.
     * @return udf_map_assignment_baseline9_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Cost()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline10_cost.
     * @return udf_map_assignment_baseline10_cost
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Cost()
        throws PhoenixException
    {
        // Baseline10Cost closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Cost);
    }

    /**
     * Gets the udf_map_assignment_baseline1_start.
     * @return udf_map_assignment_baseline1_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Start()
        throws PhoenixException
    {
        // The assignment Baseline Start getters pair with the Baseline Start setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Start);
    }

    /**
     * Gets the udf_map_assignment_baseline2_start.
     * @return udf_map_assignment_baseline2_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Start);
    }

    /**
     * Gets the udf_map_assignment_baseline3_start.
     * @return udf_map_assignment_baseline3_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Start);
    }

    /**
     * Gets the udf_map_assignment_baseline4_start.
     * @return udf_map_assignment_baseline4_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Start);
    }

    /**
     * Gets the udf_map_assignment_baseline5_start.
     * @return udf_map_assignment_baseline5_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Start);
    }

    /**
     * Gets the udf_map_assignment_baseline6_start.
     * @return udf_map_assignment_baseline6_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Start);
    }

    /**
     * Gets the udf_map_assignment_baseline7_start.
     * @return udf_map_assignment_baseline7_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Start);
    }

    /**
     * Gets the udf_map_assignment_baseline8_start.
     * @return udf_map_assignment_baseline8_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Start);
    }

    /**
     * Gets the udf_map_assignment_baseline9_start.
     * @return udf_map_assignment_baseline9_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Start()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Start);
    }

    /**
     * Gets the udf_map_assignment_baseline10_start.
     * @return udf_map_assignment_baseline10_start
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Start()
        throws PhoenixException
    {
        // Baseline10Start closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Start);
    }

    /**
     * Gets the udf_map_assignment_baseline1_finish.
     * @return udf_map_assignment_baseline1_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Finish()
        throws PhoenixException
    {
        // The assignment Baseline Finish getters pair with the Baseline Finish setters 1 to 10.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline2_finish.
     * @return udf_map_assignment_baseline2_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline3_finish.
     * @return udf_map_assignment_baseline3_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline4_finish.
     * @return udf_map_assignment_baseline4_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline5_finish.
     * @return udf_map_assignment_baseline5_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline6_finish.
     * @return udf_map_assignment_baseline6_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline7_finish.
     * @return udf_map_assignment_baseline7_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline8_finish.
     * @return udf_map_assignment_baseline8_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline9_finish.
     * @return udf_map_assignment_baseline9_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Finish()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline10_finish.
     * @return udf_map_assignment_baseline10_finish
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Finish()
        throws PhoenixException
    {
        // Baseline10Finish closes that group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Finish);
    }

    /**
     * Gets the udf_map_assignment_baseline1_work.
     * @return udf_map_assignment_baseline1_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline1Work()
        throws PhoenixException
    {
        // The assignment Baseline Work getters are the last group and pair with the final setter
        // group.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Work);
    }

    /**
     * Gets the udf_map_assignment_baseline2_work.
     * @return udf_map_assignment_baseline2_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline2Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Work);
    }

    /**
     * Gets the udf_map_assignment_baseline3_work.
     * @return udf_map_assignment_baseline3_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline3Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Work);
    }

    /**
     * Gets the udf_map_assignment_baseline4_work.
     * @return udf_map_assignment_baseline4_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline4Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Work);
    }

    /**
     * Gets the udf_map_assignment_baseline5_work.
     * @return udf_map_assignment_baseline5_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline5Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Work);
    }

    /**
     * Gets the udf_map_assignment_baseline6_work.
     * @return udf_map_assignment_baseline6_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline6Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Work);
    }

    /**
     * Gets the udf_map_assignment_baseline7_work.
     * @return udf_map_assignment_baseline7_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline7Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Work);
    }

    /**
     * Gets the udf_map_assignment_baseline8_work.
     * @return udf_map_assignment_baseline8_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline8Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Work);
    }

    /**
     * Gets the udf_map_assignment_baseline9_work.
     * @return udf_map_assignment_baseline9_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline9Work()
        throws PhoenixException
    {
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Work);
    }

    /**
     * Gets the udf_map_assignment_baseline10_work.
     * @return udf_map_assignment_baseline10_work
     * @throws PhoenixException
     */
    public String getUdfMapAssignmentBaseline10Work()
        throws PhoenixException
    {
        // The last getter in the class. It reads the value set by
        // setUdfMapAssignmentBaseline10Work through FLD_UdfMapAssignmentBaseline10Work, and any
        // PhoenixException from the lookup propagates unchanged.
        return getStringValue(MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Work);
    }
}
