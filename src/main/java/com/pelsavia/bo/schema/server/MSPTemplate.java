/*
 * Holds one MSP template record as a BusinessObject bound to MSPTemplateDef.MSPTEMPLATE_DEF, with
 * typed setters and a few getters that pass each value to the base class by field index. The class
 * keeps no fields of its own: each setter hands its argument to setIdField, setStringField,
 * setLongString or setInt with one index, and each getter reads that slot back through getIdField,
 * getString, getLongString or getInt. The settings start with template-wide import and export
 * options, then run into long series of user-defined field mappings for resource, WBS, task and
 * assignment records, almost all stored as strings. The setters do not depend on one another and
 * can be called in any order once the object is built, and any failure in a base call comes back
 * to the caller as PhoenixException.
 */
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
        // Passes null where the other constructor passes an object id, while binding to the same
        // definition; what a null id means for the new object is settled by BusinessObject, not
        // here, and nothing in this class assigns an id later except setMSPTemplateId.
        super(MSPTemplateDef.MSPTEMPLATE_DEF, null);
    }

    /**
     * Constructor.
     * @param objID
     */
    public MSPTemplate(ObjectId objID)
        throws PhoenixException
    {
        // Forwards objID without a null check, so calling this constructor with null makes exactly
        // the same base call as the no-argument constructor above; both attach the object to
        // MSPTEMPLATE_DEF, which decides which field indexes the setters below may use.
        super(MSPTemplateDef.MSPTEMPLATE_DEF, objID);
    }

    /** Set MSPTemplate Id.
     * @param   mSPTemplateId
     */
    public void setMSPTemplateId(ObjectId mSPTemplateId)
        throws PhoenixException
    {
        // The id alone goes through setIdField with an ObjectId rather than through
        // setStringField, and getMSPTemplateId reads the same index back with getIdField, so both
        // ends of this field use the id-typed path of the base class.
        setIdField(MSPTemplateDef.ID_MSPTemplateId, mSPTemplateId);
    }

    /** Set MSPTemplate Name.
     * @param   mSPTemplateName
     */
    public void setMSPTemplateName(String mSPTemplateName)
        throws PhoenixException
    {
        // Stored as a plain string with no trimming, length check or null check in this class;
        // getMSPTemplateName reads the same index through getString, so whatever the base keeps
        // for a null or empty name is what the getter returns.
        setStringField(MSPTemplateDef.ID_MSPTemplateName, mSPTemplateName);
    }

    /** Set ViewData.
     * @param   viewData
     */
    public void setViewData(LongString viewData)
        throws PhoenixException
    {
        // View data takes the separate LongString path through setLongString, and getViewData
        // reads it with getLongString; writing this index with setStringField instead would go
        // through a different base method than the getter expects.
        setLongString(MSPTemplateDef.ID_ViewData, viewData);
    }

    /** Set MSPTemplateType.
     * @param   mSPTemplateType
     */
    public void setMSPTemplateType(String mSPTemplateType)
        throws PhoenixException
    {
        // The type is a free string here; this class does not restrict it to any set of values, so
        // any check on allowed types lies with the caller or the base class, and
        // getMSPTemplateType returns it unchanged through getString.
        setStringField(MSPTemplateDef.ID_MSPTemplateType, mSPTemplateType);
    }

    /** Set GroupCalc.
     * @param   groupCalc
     */
    public void setGroupCalc(String groupCalc)
        throws PhoenixException
    {
        // Passed through unchanged as a string; the value is not parsed or converted in this
        // class, so a numeric or flag-like meaning, if any, is applied by whatever reads the
        // field, and getGroupCalc returns it through getString on the same index.
        setStringField(MSPTemplateDef.ID_GroupCalc, groupCalc);
    }

    /** Set ImportMspId.
     * @param   importMspId
     */
    public void setImportMspId(String importMspId)
        throws PhoenixException
    {
        // Written to its own index, separate from the one setImportMspIdTo uses; setting one of
        // the pair does not touch the other, and getImportMspId reads only this slot, so both must
        // be set when a caller wants both stored.
        setStringField(MSPTemplateDef.ID_ImportMspId, importMspId);
    }

    /** Set ImportMspIdTo.
     * @param   importMspIdTo
     */
    public void setImportMspIdTo(String importMspIdTo)
        throws PhoenixException
    {
        // The partner of setImportMspId with its own index; the two values are not compared or
        // linked in this class, so a mismatch or a missing half is not detected here, and
        // getImportMspIdTo reads this slot alone.
        setStringField(MSPTemplateDef.ID_ImportMspIdTo, importMspIdTo);
    }

    /** Set ExportActivityId.
     * @param   exportActivityId
     */
    public void setExportActivityId(String exportActivityId)
        throws PhoenixException
    {
        // Same pattern as the import pair above but on its own index; the value is a string with
        // no format check, and getExportActivityId returns exactly what the base stored for it.
        setStringField(MSPTemplateDef.ID_ExportActivityId, exportActivityId);
    }

    /** Set ExportActivityIdTo.
     * @param   exportActivityIdTo
     */
    public void setExportActivityIdTo(String exportActivityIdTo)
        throws PhoenixException
    {
        // Counterpart of setExportActivityId held in a separate slot; neither setter reads or
        // changes the other's field, so callers keep the pair consistent themselves, and
        // getExportActivityIdTo reads only this index.
        setStringField(MSPTemplateDef.ID_ExportActivityIdTo, exportActivityIdTo);
    }

    /** Set AllNoteBookTopics.
     * @param   allNoteBookTopics
     */
    public void setAllNoteBookTopics(String allNoteBookTopics)
        throws PhoenixException
    {
        // Stored as a string even though the name suggests a yes/no choice; the class accepts any
        // text, so a value outside whatever the reader expects is passed on unchanged rather than
        // rejected.
        setStringField(MSPTemplateDef.ID_AllNoteBookTopics, allNoteBookTopics);
    }

    /** Set WbsSummarizationLevel.
     * @param   wbsSummarizationLevel
     */
    public void setWbsSummarizationLevel(int wbsSummarizationLevel)
        throws PhoenixException
    {
        // One of the few settings written through setInt; this class adds no range check, so zero
        // or a negative level reaches the base unchanged, and there is no getter here, so reading
        // it back means calling getInt with the same MSPTemplateDef index.
        setInt(MSPTemplateDef.ID_WbsSummarizationLevel, wbsSummarizationLevel);
    }

    /** Set WbsCodeSeparator.
     * @param   wbsCodeSeparator
     */
    public void setWbsCodeSeparator(String wbsCodeSeparator)
        throws PhoenixException
    {
        // Any string is accepted, including an empty one or one longer than a single character,
        // since nothing here checks the length before handing it to setStringField.
        setStringField(MSPTemplateDef.ID_WbsCodeSeparator, wbsCodeSeparator);
    }

    /** Set ExchangeSumTaksAsWbs.
     * @param   exchangeSumTaksAsWbs
     */
    public void setExchangeSumTaksAsWbs(String exchangeSumTaksAsWbs)
        throws PhoenixException
    {
        // The name is kept as it stands in MSPTemplateDef; the field is a free string rather than
        // a boolean, so the set of values it may take is not fixed by this class.
        setStringField(MSPTemplateDef.ID_ExchangeSumTaksAsWbs, exchangeSumTaksAsWbs);
    }

    /** Set MaxCodeTypeLength.
     * @param   maxCodeTypeLength
     */
    public void setMaxCodeTypeLength(int maxCodeTypeLength)
        throws PhoenixException
    {
        // An int setting like the WBS summarization level; no lower or upper bound is applied
        // here, so a value of 0 or a negative length is stored as given.
        setInt(MSPTemplateDef.ID_MaxCodeTypeLength, maxCodeTypeLength);
    }

    /** Set TaskFieldToActivityId.
     * @param   taskFieldToActivityId
     */
    public void setTaskFieldToActivityId(String taskFieldToActivityId)
        throws PhoenixException
    {
        // Holds the mapping choice as text; the string is not looked up or validated against any
        // list of fields in this class, so an unknown name is stored just like a known one.
        setStringField(MSPTemplateDef.ID_TaskFieldToActivityId, taskFieldToActivityId);
    }

    /** Set SummaryTaskFieldToWbsCode.
     * @param   summaryTaskFieldToWbsCode
     */
    public void setSummaryTaskFieldToWbsCode(String summaryTaskFieldToWbsCode)
        throws PhoenixException
    {
        // Same mapping pattern as setTaskFieldToActivityId, on a different index; the two settings
        // are independent and setting one leaves the other unchanged.
        setStringField(MSPTemplateDef.ID_SummaryTaskFieldToWbsCode, summaryTaskFieldToWbsCode);
    }

    /** Set ResourceFieldToResourceId.
     * @param   resourceFieldToResourceId
     */
    public void setResourceFieldToResourceId(String resourceFieldToResourceId)
        throws PhoenixException
    {
        // A third field-mapping string of the same kind, again on its own index with no
        // validation, and no getter in this class returns it.
        setStringField(MSPTemplateDef.ID_ResourceFieldToResourceId, resourceFieldToResourceId);
    }

    /** Set MatchingResourceImportAction.
     * @param   matchingResourceImportAction
     */
    public void setMatchingResourceImportAction(int matchingResourceImportAction)
        throws PhoenixException
    {
        // Stored as an int; this class gives the numbers no names, so the meaning of each value is
        // decided by the code that reads this index, and any int, including negatives, is accepted
        // here.
        setInt(MSPTemplateDef.ID_MatchingResourceImportAction, matchingResourceImportAction);
    }

    /** Set ImportNewResources.
     * @param   importNewResources
     */
    public void setImportNewResources(String importNewResources)
        throws PhoenixException
    {
        // A string setting with no parsing here; it sits next to the int-based resource action
        // above but uses setStringField, so the two are written through different base methods.
        setStringField(MSPTemplateDef.ID_ImportNewResources, importNewResources);
    }

    /** Set BaselineForPlannedData.
     * @param   baselineForPlannedData
     */
    public void setBaselineForPlannedData(int baselineForPlannedData)
        throws PhoenixException
    {
        // An int setting; a value of 0 or any negative number is passed straight to setInt, as no
        // range is enforced in this class.
        setInt(MSPTemplateDef.ID_BaselineForPlannedData, baselineForPlannedData);
    }

    /** Set ImportFixedCostAsExpense.
     * @param   importFixedCostAsExpense
     */
    public void setImportFixedCostAsExpense(String importFixedCostAsExpense)
        throws PhoenixException
    {
        // A string setting; the class does not convert it to a boolean, so the caller's exact text
        // is what the base stores.
        setStringField(MSPTemplateDef.ID_ImportFixedCostAsExpense, importFixedCostAsExpense);
    }

    /** Set ImportMilestoneAssignmentsAsExpenses.
     * @param   importMilestoneAssignmentsAsExpenses
     */
    public void setImportMilestoneAssignmentsAsExpenses(String importMilestoneAssignmentsAsExpenses)
        throws PhoenixException
    {
        // Written exactly like setImportFixedCostAsExpense, to a separate index; the two settings
        // do not interact in this class.
        setStringField(MSPTemplateDef.ID_ImportMilestoneAssignmentsAsExpenses, importMilestoneAssignmentsAsExpenses);
    }

    /** Set ParentResourceId.
     * @param   parentResourceId
     */
    public void setParentResourceId(int parentResourceId)
        throws PhoenixException
    {
        // Unlike MSPTemplateId, which is an ObjectId written through setIdField, this parent
        // resource id is a plain int written through setInt, so it takes no ObjectId and gets no
        // id-specific handling from the base.
        setInt(MSPTemplateDef.ID_ParentResourceId, parentResourceId);
    }

    /** Set CurrencyId.
     * @param   currencyId
     */
    public void setCurrencyId(int currencyId)
        throws PhoenixException
    {
        // Stored as an int and read back by getCurrencyId through getInt on the same index, making
        // it the only int setting here with a matching getter.
        setInt(MSPTemplateDef.ID_CurrencyId, currencyId);
    }

    /** Set SummaryTaskToWbsSummary.
     * @param   summaryTaskToWbsSummary
     */
    public void setSummaryTaskToWbsSummary(String summaryTaskToWbsSummary)
        throws PhoenixException
    {
        // A string setting written through setStringField; no getter is defined for it here, so
        // reading it needs the base getString with this index.
        setStringField(MSPTemplateDef.ID_SummaryTaskToWbsSummary, summaryTaskToWbsSummary);
    }

    /** Set ScheduleAfterImport.
     * @param   scheduleAfterImport
     */
    public void setScheduleAfterImport(String scheduleAfterImport)
        throws PhoenixException
    {
        // Free text like the other option strings; nothing in this class triggers scheduling when
        // it is set, it only stores the value.
        setStringField(MSPTemplateDef.ID_ScheduleAfterImport, scheduleAfterImport);
    }

    /** Set SummarizeAfterImport.
     * @param   summarizeAfterImport
     */
    public void setSummarizeAfterImport(String summarizeAfterImport)
        throws PhoenixException
    {
        // Only stores the value through setStringField; setting it does not run any summarizing
        // step from this class.
        setStringField(MSPTemplateDef.ID_SummarizeAfterImport, summarizeAfterImport);
    }

    /** Set NoteMapProject.
     * @param   noteMapProject
     */
    public void setNoteMapProject(String noteMapProject)
        throws PhoenixException
    {
        // First of three note-mapping strings, one each for project, WBS and activity; each has
        // its own index and none is derived from another.
        setStringField(MSPTemplateDef.ID_NoteMapProject, noteMapProject);
    }

    /** Set NoteMapWbs.
     * @param   noteMapWbs
     */
    public void setNoteMapWbs(String noteMapWbs)
        throws PhoenixException
    {
        // The WBS note mapping, stored independently of the project and activity ones, so changing
        // it leaves those two settings as they were.
        setStringField(MSPTemplateDef.ID_NoteMapWbs, noteMapWbs);
    }

    /** Set NoteMapActivity.
     * @param   noteMapActivity
     */
    public void setNoteMapActivity(String noteMapActivity)
        throws PhoenixException
    {
        // The last of the three note mappings; like the other two, it is a plain string with no
        // check on its content.
        setStringField(MSPTemplateDef.ID_NoteMapActivity, noteMapActivity);
    }

    /** Set UdfMapAssignmentNotes.
     * @param   udfMapAssignmentNotes
     */
    public void setUdfMapAssignmentNotes(String udfMapAssignmentNotes)
        throws PhoenixException
    {
        // The assignment-notes mapping sits here apart from the long numbered assignment series
        // near the end of the class and has its own named index, so it is not part of that series'
        // numbering.
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNotes, udfMapAssignmentNotes);
    }

    /** Set UdfMapTaskId.
     * @param   udfMapTaskId
     */
    public void setUdfMapTaskId(String udfMapTaskId)
        throws PhoenixException
    {
        // Starts a run of single user-defined field mappings for the task id and project
        // properties; each one is a separate string slot set with no validation.
        setStringField(MSPTemplateDef.ID_UdfMapTaskId, udfMapTaskId);
    }

    /** Set UdfMapProjectTitle.
     * @param   udfMapProjectTitle
     */
    public void setUdfMapProjectTitle(String udfMapProjectTitle)
        throws PhoenixException
    {
        // Project title mapping; the project-property setters from here to
        // setUdfMapProjectKeywords share one shape and differ only in the index they write.
        setStringField(MSPTemplateDef.ID_UdfMapProjectTitle, udfMapProjectTitle);
    }

    /** Set UdfMapProjectSubject.
     * @param   udfMapProjectSubject
     */
    public void setUdfMapProjectSubject(String udfMapProjectSubject)
        throws PhoenixException
    {
        // Project subject mapping, written to its own index and independent of the title and
        // author settings around it.
        setStringField(MSPTemplateDef.ID_UdfMapProjectSubject, udfMapProjectSubject);
    }

    /** Set UdfMapProjectAuthor.
     * @param   udfMapProjectAuthor
     */
    public void setUdfMapProjectAuthor(String udfMapProjectAuthor)
        throws PhoenixException
    {
        // Project author mapping; like its neighbours, the value is stored as text and is not
        // matched against any list of fields here.
        setStringField(MSPTemplateDef.ID_UdfMapProjectAuthor, udfMapProjectAuthor);
    }

    /** Set UdfMapProjectManager.
     * @param   udfMapProjectManager
     */
    public void setUdfMapProjectManager(String udfMapProjectManager)
        throws PhoenixException
    {
        // Project manager mapping, one more independent string slot with no getter in this class.
        setStringField(MSPTemplateDef.ID_UdfMapProjectManager, udfMapProjectManager);
    }

    /** Set UdfMapProjectCompany.
     * @param   udfMapProjectCompany
     */
    public void setUdfMapProjectCompany(String udfMapProjectCompany)
        throws PhoenixException
    {
        // Project company mapping; setting it has no effect on the other project-property slots.
        setStringField(MSPTemplateDef.ID_UdfMapProjectCompany, udfMapProjectCompany);
    }

    /** Set UdfMapProjectCategory.
     * @param   udfMapProjectCategory
     */
    public void setUdfMapProjectCategory(String udfMapProjectCategory)
        throws PhoenixException
    {
        // Project category mapping, again a plain string handed to setStringField.
        setStringField(MSPTemplateDef.ID_UdfMapProjectCategory, udfMapProjectCategory);
    }

    /** Set UdfMapProjectKeywords.
     * @param   udfMapProjectKeywords
     */
    public void setUdfMapProjectKeywords(String udfMapProjectKeywords)
        throws PhoenixException
    {
        // The last project-property mapping; after it the class moves on to numbered resource
        // mapping series.
        setStringField(MSPTemplateDef.ID_UdfMapProjectKeywords, udfMapProjectKeywords);
    }

    /** Set UdfMapResourceText1.
     * @param   udfMapResourceText1
     */
    public void setUdfMapResourceText1(String udfMapResourceText1)
        throws PhoenixException
    {
        // Opens the resource text series, which runs from Text1 to Text30 with one setter and one
        // named MSPTemplateDef index per number; each setter touches only its own slot.
        setStringField(MSPTemplateDef.ID_UdfMapResourceText1, udfMapResourceText1);
    }

    /** Set UdfMapResourceText2.
     * @param   udfMapResourceText2
     */
    public void setUdfMapResourceText2(String udfMapResourceText2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText2, udfMapResourceText2);
    }

    /** Set UdfMapResourceText3.
     * @param   udfMapResourceText3
     */
    public void setUdfMapResourceText3(String udfMapResourceText3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText3, udfMapResourceText3);
    }

    /** Set UdfMapResourceText4.
     * @param   udfMapResourceText4
     */
    public void setUdfMapResourceText4(String udfMapResourceText4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText4, udfMapResourceText4);
    }

    /** Set UdfMapResourceText5.
     * @param   udfMapResourceText5
     */
    public void setUdfMapResourceText5(String udfMapResourceText5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText5, udfMapResourceText5);
    }

    /** Set UdfMapResourceText6.
     * @param   udfMapResourceText6
     */
    public void setUdfMapResourceText6(String udfMapResourceText6)
        throws PhoenixException
    {
        // Resource text number 6 of 30; like the rest of the series, a null or empty string is
        // passed to the base without any check here.
        setStringField(MSPTemplateDef.ID_UdfMapResourceText6, udfMapResourceText6);
    }

    /** Set UdfMapResourceText7.
     * @param   udfMapResourceText7
     */
    public void setUdfMapResourceText7(String udfMapResourceText7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText7, udfMapResourceText7);
    }

    /** Set UdfMapResourceText8.
     * @param   udfMapResourceText8
     */
    public void setUdfMapResourceText8(String udfMapResourceText8)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText8, udfMapResourceText8);
    }

    /** Set UdfMapResourceText9.
     * @param   udfMapResourceText9
     */
    public void setUdfMapResourceText9(String udfMapResourceText9)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText9, udfMapResourceText9);
    }

    /** Set UdfMapResourceText10.
     * @param   udfMapResourceText10
     */
    public void setUdfMapResourceText10(String udfMapResourceText10)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText10, udfMapResourceText10);
    }

    /** Set UdfMapResourceText11.
     * @param   udfMapResourceText11
     */
    public void setUdfMapResourceText11(String udfMapResourceText11)
        throws PhoenixException
    {
        // Text11 follows the same one-slot pattern; a mapping for Text11 is independent of Text10
        // and Text12, so the series can be filled in any order or left partly empty.
        setStringField(MSPTemplateDef.ID_UdfMapResourceText11, udfMapResourceText11);
    }

    /** Set UdfMapResourceText12.
     * @param   udfMapResourceText12
     */
    public void setUdfMapResourceText12(String udfMapResourceText12)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText12, udfMapResourceText12);
    }

    /** Set UdfMapResourceText13.
     * @param   udfMapResourceText13
     */
    public void setUdfMapResourceText13(String udfMapResourceText13)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText13, udfMapResourceText13);
    }

    /** Set UdfMapResourceText14.
     * @param   udfMapResourceText14
     */
    public void setUdfMapResourceText14(String udfMapResourceText14)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText14, udfMapResourceText14);
    }

    /** Set UdfMapResourceText15.
     * @param   udfMapResourceText15
     */
    public void setUdfMapResourceText15(String udfMapResourceText15)
        throws PhoenixException
    {
        // Text15, the midpoint of the 30 resource text mappings; nothing here requires the
        // lower-numbered slots to be set first.
        setStringField(MSPTemplateDef.ID_UdfMapResourceText15, udfMapResourceText15);
    }

    /** Set UdfMapResourceText16.
     * @param   udfMapResourceText16
     */
    public void setUdfMapResourceText16(String udfMapResourceText16)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText16, udfMapResourceText16);
    }

    /** Set UdfMapResourceText17.
     * @param   udfMapResourceText17
     */
    public void setUdfMapResourceText17(String udfMapResourceText17)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText17, udfMapResourceText17);
    }

    /** Set UdfMapResourceText18.
     * @param   udfMapResourceText18
     */
    public void setUdfMapResourceText18(String udfMapResourceText18)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText18, udfMapResourceText18);
    }

    /** Set UdfMapResourceText19.
     * @param   udfMapResourceText19
     */
    public void setUdfMapResourceText19(String udfMapResourceText19)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText19, udfMapResourceText19);
    }

    /** Set UdfMapResourceText20.
     * @param   udfMapResourceText20
     */
    public void setUdfMapResourceText20(String udfMapResourceText20)
        throws PhoenixException
    {
        // Text20 of the resource series; still a plain string write to a named index.
        setStringField(MSPTemplateDef.ID_UdfMapResourceText20, udfMapResourceText20);
    }

    /** Set UdfMapResourceText21.
     * @param   udfMapResourceText21
     */
    public void setUdfMapResourceText21(String udfMapResourceText21)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText21, udfMapResourceText21);
    }

    /** Set UdfMapResourceText22.
     * @param   udfMapResourceText22
     */
    public void setUdfMapResourceText22(String udfMapResourceText22)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText22, udfMapResourceText22);
    }

    /** Set UdfMapResourceText23.
     * @param   udfMapResourceText23
     */
    public void setUdfMapResourceText23(String udfMapResourceText23)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText23, udfMapResourceText23);
    }

    /** Set UdfMapResourceText24.
     * @param   udfMapResourceText24
     */
    public void setUdfMapResourceText24(String udfMapResourceText24)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText24, udfMapResourceText24);
    }

    /** Set UdfMapResourceText25.
     * @param   udfMapResourceText25
     */
    public void setUdfMapResourceText25(String udfMapResourceText25)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText25, udfMapResourceText25);
    }

    /** Set UdfMapResourceText26.
     * @param   udfMapResourceText26
     */
    public void setUdfMapResourceText26(String udfMapResourceText26)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText26, udfMapResourceText26);
    }

    /** Set UdfMapResourceText27.
     * @param   udfMapResourceText27
     */
    public void setUdfMapResourceText27(String udfMapResourceText27)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText27, udfMapResourceText27);
    }

    /** Set UdfMapResourceText28.
     * @param   udfMapResourceText28
     */
    public void setUdfMapResourceText28(String udfMapResourceText28)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText28, udfMapResourceText28);
    }

    /** Set UdfMapResourceText29.
     * @param   udfMapResourceText29
     */
    public void setUdfMapResourceText29(String udfMapResourceText29)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceText29, udfMapResourceText29);
    }

    /** Set UdfMapResourceText30.
     * @param   udfMapResourceText30
     */
    public void setUdfMapResourceText30(String udfMapResourceText30)
        throws PhoenixException
    {
        // Text30 closes the resource text series; the next setters switch to numeric field
        // mappings with 20 members instead of 30.
        setStringField(MSPTemplateDef.ID_UdfMapResourceText30, udfMapResourceText30);
    }

    /** Set UdfMapResourceNumber1.
     * @param   udfMapResourceNumber1
     */
    public void setUdfMapResourceNumber1(String udfMapResourceNumber1)
        throws PhoenixException
    {
        // Opens the resource number series, Number1 to Number20; the mapping is held as a string,
        // not a number, so no numeric parsing happens in this class.
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber1, udfMapResourceNumber1);
    }

    /** Set UdfMapResourceNumber2.
     * @param   udfMapResourceNumber2
     */
    public void setUdfMapResourceNumber2(String udfMapResourceNumber2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber2, udfMapResourceNumber2);
    }

    /** Set UdfMapResourceNumber3.
     * @param   udfMapResourceNumber3
     */
    public void setUdfMapResourceNumber3(String udfMapResourceNumber3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber3, udfMapResourceNumber3);
    }

    /** Set UdfMapResourceNumber4.
     * @param   udfMapResourceNumber4
     */
    public void setUdfMapResourceNumber4(String udfMapResourceNumber4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber4, udfMapResourceNumber4);
    }

    /** Set UdfMapResourceNumber5.
     * @param   udfMapResourceNumber5
     */
    public void setUdfMapResourceNumber5(String udfMapResourceNumber5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber5, udfMapResourceNumber5);
    }

    /** Set UdfMapResourceNumber6.
     * @param   udfMapResourceNumber6
     */
    public void setUdfMapResourceNumber6(String udfMapResourceNumber6)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber6, udfMapResourceNumber6);
    }

    /** Set UdfMapResourceNumber7.
     * @param   udfMapResourceNumber7
     */
    public void setUdfMapResourceNumber7(String udfMapResourceNumber7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber7, udfMapResourceNumber7);
    }

    /** Set UdfMapResourceNumber8.
     * @param   udfMapResourceNumber8
     */
    public void setUdfMapResourceNumber8(String udfMapResourceNumber8)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber8, udfMapResourceNumber8);
    }

    /** Set UdfMapResourceNumber9.
     * @param   udfMapResourceNumber9
     */
    public void setUdfMapResourceNumber9(String udfMapResourceNumber9)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber9, udfMapResourceNumber9);
    }

    /** Set UdfMapResourceNumber10.
     * @param   udfMapResourceNumber10
     */
    public void setUdfMapResourceNumber10(String udfMapResourceNumber10)
        throws PhoenixException
    {
        // Number10 of the resource number series, written like the others to its own named index.
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber10, udfMapResourceNumber10);
    }

    /** Set UdfMapResourceNumber11.
     * @param   udfMapResourceNumber11
     */
    public void setUdfMapResourceNumber11(String udfMapResourceNumber11)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber11, udfMapResourceNumber11);
    }

    /** Set UdfMapResourceNumber12.
     * @param   udfMapResourceNumber12
     */
    public void setUdfMapResourceNumber12(String udfMapResourceNumber12)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber12, udfMapResourceNumber12);
    }

    /** Set UdfMapResourceNumber13.
     * @param   udfMapResourceNumber13
     */
    public void setUdfMapResourceNumber13(String udfMapResourceNumber13)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber13, udfMapResourceNumber13);
    }

    /** Set UdfMapResourceNumber14.
     * @param   udfMapResourceNumber14
     */
    public void setUdfMapResourceNumber14(String udfMapResourceNumber14)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber14, udfMapResourceNumber14);
    }

    /** Set UdfMapResourceNumber15.
     * @param   udfMapResourceNumber15
     */
    public void setUdfMapResourceNumber15(String udfMapResourceNumber15)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber15, udfMapResourceNumber15);
    }

    /** Set UdfMapResourceNumber16.
     * @param   udfMapResourceNumber16
     */
    public void setUdfMapResourceNumber16(String udfMapResourceNumber16)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber16, udfMapResourceNumber16);
    }

    /** Set UdfMapResourceNumber17.
     * @param   udfMapResourceNumber17
     */
    public void setUdfMapResourceNumber17(String udfMapResourceNumber17)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber17, udfMapResourceNumber17);
    }

    /** Set UdfMapResourceNumber18.
     * @param   udfMapResourceNumber18
     */
    public void setUdfMapResourceNumber18(String udfMapResourceNumber18)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber18, udfMapResourceNumber18);
    }

    /** Set UdfMapResourceNumber19.
     * @param   udfMapResourceNumber19
     */
    public void setUdfMapResourceNumber19(String udfMapResourceNumber19)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber19, udfMapResourceNumber19);
    }

    /** Set UdfMapResourceNumber20.
     * @param   udfMapResourceNumber20
     */
    public void setUdfMapResourceNumber20(String udfMapResourceNumber20)
        throws PhoenixException
    {
        // Number20 ends the 20 resource number mappings; the flag series that follows also has 20
        // members.
        setStringField(MSPTemplateDef.ID_UdfMapResourceNumber20, udfMapResourceNumber20);
    }

    /** Set UdfMapResourceFlag1.
     * @param   udfMapResourceFlag1
     */
    public void setUdfMapResourceFlag1(String udfMapResourceFlag1)
        throws PhoenixException
    {
        // Opens the resource flag series, Flag1 to Flag20; despite the flag naming, each mapping
        // is stored as a string through setStringField.
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag1, udfMapResourceFlag1);
    }

    /** Set UdfMapResourceFlag2.
     * @param   udfMapResourceFlag2
     */
    public void setUdfMapResourceFlag2(String udfMapResourceFlag2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag2, udfMapResourceFlag2);
    }

    /** Set UdfMapResourceFlag3.
     * @param   udfMapResourceFlag3
     */
    public void setUdfMapResourceFlag3(String udfMapResourceFlag3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag3, udfMapResourceFlag3);
    }

    /** Set UdfMapResourceFlag4.
     * @param   udfMapResourceFlag4
     */
    public void setUdfMapResourceFlag4(String udfMapResourceFlag4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag4, udfMapResourceFlag4);
    }

    /** Set UdfMapResourceFlag5.
     * @param   udfMapResourceFlag5
     */
    public void setUdfMapResourceFlag5(String udfMapResourceFlag5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag5, udfMapResourceFlag5);
    }

    /** Set UdfMapResourceFlag6.
     * @param   udfMapResourceFlag6
     */
    public void setUdfMapResourceFlag6(String udfMapResourceFlag6)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag6, udfMapResourceFlag6);
    }

    /** Set UdfMapResourceFlag7.
     * @param   udfMapResourceFlag7
     */
    public void setUdfMapResourceFlag7(String udfMapResourceFlag7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag7, udfMapResourceFlag7);
    }

    /** Set UdfMapResourceFlag8.
     * @param   udfMapResourceFlag8
     */
    public void setUdfMapResourceFlag8(String udfMapResourceFlag8)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag8, udfMapResourceFlag8);
    }

    /** Set UdfMapResourceFlag9.
     * @param   udfMapResourceFlag9
     */
    public void setUdfMapResourceFlag9(String udfMapResourceFlag9)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag9, udfMapResourceFlag9);
    }

    /** Set UdfMapResourceFlag10.
     * @param   udfMapResourceFlag10
     */
    public void setUdfMapResourceFlag10(String udfMapResourceFlag10)
        throws PhoenixException
    {
        // Flag10, the midpoint of the resource flag series; it is independent of every other flag
        // slot.
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag10, udfMapResourceFlag10);
    }

    /** Set UdfMapResourceFlag11.
     * @param   udfMapResourceFlag11
     */
    public void setUdfMapResourceFlag11(String udfMapResourceFlag11)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag11, udfMapResourceFlag11);
    }

    /** Set UdfMapResourceFlag12.
     * @param   udfMapResourceFlag12
     */
    public void setUdfMapResourceFlag12(String udfMapResourceFlag12)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag12, udfMapResourceFlag12);
    }

    /** Set UdfMapResourceFlag13.
     * @param   udfMapResourceFlag13
     */
    public void setUdfMapResourceFlag13(String udfMapResourceFlag13)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag13, udfMapResourceFlag13);
    }

    /** Set UdfMapResourceFlag14.
     * @param   udfMapResourceFlag14
     */
    public void setUdfMapResourceFlag14(String udfMapResourceFlag14)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag14, udfMapResourceFlag14);
    }

    /** Set UdfMapResourceFlag15.
     * @param   udfMapResourceFlag15
     */
    public void setUdfMapResourceFlag15(String udfMapResourceFlag15)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag15, udfMapResourceFlag15);
    }

    /** Set UdfMapResourceFlag16.
     * @param   udfMapResourceFlag16
     */
    public void setUdfMapResourceFlag16(String udfMapResourceFlag16)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag16, udfMapResourceFlag16);
    }

    /** Set UdfMapResourceFlag17.
     * @param   udfMapResourceFlag17
     */
    public void setUdfMapResourceFlag17(String udfMapResourceFlag17)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag17, udfMapResourceFlag17);
    }

    /** Set UdfMapResourceFlag18.
     * @param   udfMapResourceFlag18
     */
    public void setUdfMapResourceFlag18(String udfMapResourceFlag18)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag18, udfMapResourceFlag18);
    }

    /** Set UdfMapResourceFlag19.
     * @param   udfMapResourceFlag19
     */
    public void setUdfMapResourceFlag19(String udfMapResourceFlag19)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag19, udfMapResourceFlag19);
    }

    /** Set UdfMapResourceFlag20.
     * @param   udfMapResourceFlag20
     */
    public void setUdfMapResourceFlag20(String udfMapResourceFlag20)
        throws PhoenixException
    {
        // Flag20 ends the resource flag series; the date-like series that follow each have 10
        // members.
        setStringField(MSPTemplateDef.ID_UdfMapResourceFlag20, udfMapResourceFlag20);
    }

    /** Set UdfMapResourceStart1.
     * @param   udfMapResourceStart1
     */
    public void setUdfMapResourceStart1(String udfMapResourceStart1)
        throws PhoenixException
    {
        // Opens the resource start series of 10 mappings; the mapping itself is text, so no date
        // parsing happens here.
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart1, udfMapResourceStart1);
    }

    /** Set UdfMapResourceStart2.
     * @param   udfMapResourceStart2
     */
    public void setUdfMapResourceStart2(String udfMapResourceStart2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart2, udfMapResourceStart2);
    }

    /** Set UdfMapResourceStart3.
     * @param   udfMapResourceStart3
     */
    public void setUdfMapResourceStart3(String udfMapResourceStart3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart3, udfMapResourceStart3);
    }

    /** Set UdfMapResourceStart4.
     * @param   udfMapResourceStart4
     */
    public void setUdfMapResourceStart4(String udfMapResourceStart4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart4, udfMapResourceStart4);
    }

    /** Set UdfMapResourceStart5.
     * @param   udfMapResourceStart5
     */
    public void setUdfMapResourceStart5(String udfMapResourceStart5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart5, udfMapResourceStart5);
    }

    /** Set UdfMapResourceStart6.
     * @param   udfMapResourceStart6
     */
    public void setUdfMapResourceStart6(String udfMapResourceStart6)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart6, udfMapResourceStart6);
    }

    /** Set UdfMapResourceStart7.
     * @param   udfMapResourceStart7
     */
    public void setUdfMapResourceStart7(String udfMapResourceStart7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart7, udfMapResourceStart7);
    }

    /** Set UdfMapResourceStart8.
     * @param   udfMapResourceStart8
     */
    public void setUdfMapResourceStart8(String udfMapResourceStart8)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart8, udfMapResourceStart8);
    }

    /** Set UdfMapResourceStart9.
     * @param   udfMapResourceStart9
     */
    public void setUdfMapResourceStart9(String udfMapResourceStart9)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart9, udfMapResourceStart9);
    }

    /** Set UdfMapResourceStart10.
     * @param   udfMapResourceStart10
     */
    public void setUdfMapResourceStart10(String udfMapResourceStart10)
        throws PhoenixException
    {
        // Start10 closes the resource start series, after which the finish series repeats the same
        // 10-member layout.
        setStringField(MSPTemplateDef.ID_UdfMapResourceStart10, udfMapResourceStart10);
    }

    /** Set UdfMapResourceFinish1.
     * @param   udfMapResourceFinish1
     */
    public void setUdfMapResourceFinish1(String udfMapResourceFinish1)
        throws PhoenixException
    {
        // Opens the resource finish series, Finish1 to Finish10, each a separate string slot.
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish1, udfMapResourceFinish1);
    }

    /** Set UdfMapResourceFinish2.
     * @param   udfMapResourceFinish2
     */
    public void setUdfMapResourceFinish2(String udfMapResourceFinish2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish2, udfMapResourceFinish2);
    }

    /** Set UdfMapResourceFinish3.
     * @param   udfMapResourceFinish3
     */
    public void setUdfMapResourceFinish3(String udfMapResourceFinish3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish3, udfMapResourceFinish3);
    }

    /** Set UdfMapResourceFinish4.
     * @param   udfMapResourceFinish4
     */
    public void setUdfMapResourceFinish4(String udfMapResourceFinish4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish4, udfMapResourceFinish4);
    }

    /** Set UdfMapResourceFinish5.
     * @param   udfMapResourceFinish5
     */
    public void setUdfMapResourceFinish5(String udfMapResourceFinish5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish5, udfMapResourceFinish5);
    }

    /** Set UdfMapResourceFinish6.
     * @param   udfMapResourceFinish6
     */
    public void setUdfMapResourceFinish6(String udfMapResourceFinish6)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish6, udfMapResourceFinish6);
    }

    /** Set UdfMapResourceFinish7.
     * @param   udfMapResourceFinish7
     */
    public void setUdfMapResourceFinish7(String udfMapResourceFinish7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish7, udfMapResourceFinish7);
    }

    /** Set UdfMapResourceFinish8.
     * @param   udfMapResourceFinish8
     */
    public void setUdfMapResourceFinish8(String udfMapResourceFinish8)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish8, udfMapResourceFinish8);
    }

    /** Set UdfMapResourceFinish9.
     * @param   udfMapResourceFinish9
     */
    public void setUdfMapResourceFinish9(String udfMapResourceFinish9)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish9, udfMapResourceFinish9);
    }

    /** Set UdfMapResourceFinish10.
     * @param   udfMapResourceFinish10
     */
    public void setUdfMapResourceFinish10(String udfMapResourceFinish10)
        throws PhoenixException
    {
        // Finish10 ends the resource finish mappings.
        setStringField(MSPTemplateDef.ID_UdfMapResourceFinish10, udfMapResourceFinish10);
    }

    /** Set UdfMapResourceCost1.
     * @param   udfMapResourceCost1
     */
    public void setUdfMapResourceCost1(String udfMapResourceCost1)
        throws PhoenixException
    {
        // Opens the 10 resource cost mappings; as with the other series, the value names a mapping
        // and is stored as a string, not as an amount.
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost1, udfMapResourceCost1);
    }

    /** Set UdfMapResourceCost2.
     * @param   udfMapResourceCost2
     */
    public void setUdfMapResourceCost2(String udfMapResourceCost2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost2, udfMapResourceCost2);
    }

    /** Set UdfMapResourceCost3.
     * @param   udfMapResourceCost3
     */
    public void setUdfMapResourceCost3(String udfMapResourceCost3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost3, udfMapResourceCost3);
    }

    /** Set UdfMapResourceCost4.
     * @param   udfMapResourceCost4
     */
    public void setUdfMapResourceCost4(String udfMapResourceCost4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost4, udfMapResourceCost4);
    }

    /** Set UdfMapResourceCost5.
     * @param   udfMapResourceCost5
     */
    public void setUdfMapResourceCost5(String udfMapResourceCost5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost5, udfMapResourceCost5);
    }

    /** Set UdfMapResourceCost6.
     * @param   udfMapResourceCost6
     */
    public void setUdfMapResourceCost6(String udfMapResourceCost6)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost6, udfMapResourceCost6);
    }

    /** Set UdfMapResourceCost7.
     * @param   udfMapResourceCost7
     */
    public void setUdfMapResourceCost7(String udfMapResourceCost7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost7, udfMapResourceCost7);
    }

    /** Set UdfMapResourceCost8.
     * @param   udfMapResourceCost8
     */
    public void setUdfMapResourceCost8(String udfMapResourceCost8)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost8, udfMapResourceCost8);
    }

    /** Set UdfMapResourceCost9.
     * @param   udfMapResourceCost9
     */
    public void setUdfMapResourceCost9(String udfMapResourceCost9)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost9, udfMapResourceCost9);
    }

    /** Set UdfMapResourceCost10.
     * @param   udfMapResourceCost10
     */
    public void setUdfMapResourceCost10(String udfMapResourceCost10)
        throws PhoenixException
    {
        // Cost10 ends the resource cost series.
        setStringField(MSPTemplateDef.ID_UdfMapResourceCost10, udfMapResourceCost10);
    }

    /** Set UdfMapResourceDate1.
     * @param   udfMapResourceDate1
     */
    public void setUdfMapResourceDate1(String udfMapResourceDate1)
        throws PhoenixException
    {
        // Opens the 10 resource date mappings, stored as strings like the start and finish series.
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate1, udfMapResourceDate1);
    }

    /** Set UdfMapResourceDate2.
     * @param   udfMapResourceDate2
     */
    public void setUdfMapResourceDate2(String udfMapResourceDate2)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate2, udfMapResourceDate2);
    }

    /** Set UdfMapResourceDate3.
     * @param   udfMapResourceDate3
     */
    public void setUdfMapResourceDate3(String udfMapResourceDate3)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate3, udfMapResourceDate3);
    }

    /** Set UdfMapResourceDate4.
     * @param   udfMapResourceDate4
     */
    public void setUdfMapResourceDate4(String udfMapResourceDate4)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate4, udfMapResourceDate4);
    }

    /** Set UdfMapResourceDate5.
     * @param   udfMapResourceDate5
     */
    public void setUdfMapResourceDate5(String udfMapResourceDate5)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate5, udfMapResourceDate5);
    }

    /** Set UdfMapResourceDate6.
     * @param   udfMapResourceDate6
     */
    public void setUdfMapResourceDate6(String udfMapResourceDate6)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate6, udfMapResourceDate6);
    }

    /** Set UdfMapResourceDate7.
     * @param   udfMapResourceDate7
     */
    public void setUdfMapResourceDate7(String udfMapResourceDate7)
        throws PhoenixException
    {
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate7, udfMapResourceDate7);
    }

    /** Set UdfMapResourceDate8.
     * @param   udfMapResourceDate8
     */
    public void setUdfMapResourceDate8(String udfMapResourceDate8)
        throws PhoenixException
    {
        // Date8 of the resource date series; the setters that follow keep the same behaviour.
        setStringField(MSPTemplateDef.ID_UdfMapResourceDate8, udfMapResourceDate8);
    }

  /**
   * Date9 has the same body shape as the Javadoc-commented setters above: one setStringField call
   * with a named MSPTemplateDef index and no checks.
   */
  public void setUdfMapResourceDate9(String udfMapResourceDate9)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDate9, udfMapResourceDate9);
  }
  
  /**
   * Date10 ends the resource date series; the duration series that follows also has 10 members.
   */
  public void setUdfMapResourceDate10(String udfMapResourceDate10)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDate10, udfMapResourceDate10);
  }
  
  /**
   * Opens the resource duration series, Duration1 to Duration10, each mapping held as text.
   */
  public void setUdfMapResourceDuration1(String udfMapResourceDuration1)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration1, udfMapResourceDuration1);
  }
  
  public void setUdfMapResourceDuration2(String udfMapResourceDuration2)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration2, udfMapResourceDuration2);
  }
  
  public void setUdfMapResourceDuration3(String udfMapResourceDuration3)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration3, udfMapResourceDuration3);
  }
  
  public void setUdfMapResourceDuration4(String udfMapResourceDuration4)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration4, udfMapResourceDuration4);
  }
  
  public void setUdfMapResourceDuration5(String udfMapResourceDuration5)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration5, udfMapResourceDuration5);
  }
  
  public void setUdfMapResourceDuration6(String udfMapResourceDuration6)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration6, udfMapResourceDuration6);
  }
  
  public void setUdfMapResourceDuration7(String udfMapResourceDuration7)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration7, udfMapResourceDuration7);
  }
  
  public void setUdfMapResourceDuration8(String udfMapResourceDuration8)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration8, udfMapResourceDuration8);
  }
  
  public void setUdfMapResourceDuration9(String udfMapResourceDuration9)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration9, udfMapResourceDuration9);
  }
  
  public void setUdfMapResourceDuration10(String udfMapResourceDuration10)
    throws PhoenixException
  {
    // Duration10 ends the resource duration series.
    setStringField(MSPTemplateDef.ID_UdfMapResourceDuration10, udfMapResourceDuration10);
  }
  
  /**
   * Opens the resource baseline cost series, Baseline1Cost to Baseline10Cost; for resources only
   * baseline cost and baseline work series are defined in this class, with no baseline start,
   * finish or duration.
   */
  public void setUdfMapResourceBaseline1Cost(String udfMapResourceBaseline1Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline1Cost, udfMapResourceBaseline1Cost);
  }
  
  public void setUdfMapResourceBaseline2Cost(String udfMapResourceBaseline2Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline2Cost, udfMapResourceBaseline2Cost);
  }
  
  public void setUdfMapResourceBaseline3Cost(String udfMapResourceBaseline3Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline3Cost, udfMapResourceBaseline3Cost);
  }
  
  public void setUdfMapResourceBaseline4Cost(String udfMapResourceBaseline4Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline4Cost, udfMapResourceBaseline4Cost);
  }
  
  public void setUdfMapResourceBaseline5Cost(String udfMapResourceBaseline5Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline5Cost, udfMapResourceBaseline5Cost);
  }
  
  public void setUdfMapResourceBaseline6Cost(String udfMapResourceBaseline6Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline6Cost, udfMapResourceBaseline6Cost);
  }
  
  public void setUdfMapResourceBaseline7Cost(String udfMapResourceBaseline7Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline7Cost, udfMapResourceBaseline7Cost);
  }
  
  public void setUdfMapResourceBaseline8Cost(String udfMapResourceBaseline8Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline8Cost, udfMapResourceBaseline8Cost);
  }
  
  public void setUdfMapResourceBaseline9Cost(String udfMapResourceBaseline9Cost)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline9Cost, udfMapResourceBaseline9Cost);
  }
  
  public void setUdfMapResourceBaseline10Cost(String udfMapResourceBaseline10Cost)
    throws PhoenixException
  {
    // Baseline10Cost ends the resource baseline cost series.
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline10Cost, udfMapResourceBaseline10Cost);
  }
  
  /**
   * Opens the resource baseline work series, the second and last resource baseline series here.
   */
  public void setUdfMapResourceBaseline1Work(String udfMapResourceBaseline1Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline1Work, udfMapResourceBaseline1Work);
  }
  
  public void setUdfMapResourceBaseline2Work(String udfMapResourceBaseline2Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline2Work, udfMapResourceBaseline2Work);
  }
  
  public void setUdfMapResourceBaseline3Work(String udfMapResourceBaseline3Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline3Work, udfMapResourceBaseline3Work);
  }
  
  public void setUdfMapResourceBaseline4Work(String udfMapResourceBaseline4Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline4Work, udfMapResourceBaseline4Work);
  }
  
  public void setUdfMapResourceBaseline5Work(String udfMapResourceBaseline5Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline5Work, udfMapResourceBaseline5Work);
  }
  
  public void setUdfMapResourceBaseline6Work(String udfMapResourceBaseline6Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline6Work, udfMapResourceBaseline6Work);
  }
  
  public void setUdfMapResourceBaseline7Work(String udfMapResourceBaseline7Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline7Work, udfMapResourceBaseline7Work);
  }
  
  public void setUdfMapResourceBaseline8Work(String udfMapResourceBaseline8Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline8Work, udfMapResourceBaseline8Work);
  }
  
  public void setUdfMapResourceBaseline9Work(String udfMapResourceBaseline9Work)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapResourceBaseline9Work, udfMapResourceBaseline9Work);
  }
  
  /**
   * The last resource mapping setter; from its body on, the setters pass bare numbers as field
   * indexes rather than MSPTemplateDef constants.
   */
  public void setUdfMapResourceBaseline10Work(String udfMapResourceBaseline10Work)
    throws PhoenixException
  {
    // Passes the literal 178 as the field index; nothing in this class ties that number to a named
    // MSPTemplateDef constant, so it has to be kept in step with the definition's numbering by
    // hand or this call would write a different slot.
    setStringField(178, udfMapResourceBaseline10Work);
  }
  
  /**
   * Opens the WBS text series with index 179, one above the previous setter; in this series the
   * index is 178 plus the text number, so Text1 gives 179 and Text30 gives 208.
   */
  public void setUdfMapWbsText1(String udfMapWbsText1)
    throws PhoenixException
  {
    // Index 179 is used only by this setter; each literal from here on appears once, so no two
    // setters write the same slot.
    setStringField(179, udfMapWbsText1);
  }
  
  public void setUdfMapWbsText2(String udfMapWbsText2)
    throws PhoenixException
  {
    setStringField(180, udfMapWbsText2);
  }
  
  public void setUdfMapWbsText3(String udfMapWbsText3)
    throws PhoenixException
  {
    setStringField(181, udfMapWbsText3);
  }
  
  public void setUdfMapWbsText4(String udfMapWbsText4)
    throws PhoenixException
  {
    setStringField(182, udfMapWbsText4);
  }
  
  public void setUdfMapWbsText5(String udfMapWbsText5)
    throws PhoenixException
  {
    setStringField(183, udfMapWbsText5);
  }
  
  public void setUdfMapWbsText6(String udfMapWbsText6)
    throws PhoenixException
  {
    setStringField(184, udfMapWbsText6);
  }
  
  public void setUdfMapWbsText7(String udfMapWbsText7)
    throws PhoenixException
  {
    setStringField(185, udfMapWbsText7);
  }
  
  public void setUdfMapWbsText8(String udfMapWbsText8)
    throws PhoenixException
  {
    setStringField(186, udfMapWbsText8);
  }
  
  public void setUdfMapWbsText9(String udfMapWbsText9)
    throws PhoenixException
  {
    setStringField(187, udfMapWbsText9);
  }
  
  public void setUdfMapWbsText10(String udfMapWbsText10)
    throws PhoenixException
  {
    // Text10 uses 188, which checks the rule 178 + 10.
    setStringField(188, udfMapWbsText10);
  }
  
  public void setUdfMapWbsText11(String udfMapWbsText11)
    throws PhoenixException
  {
    setStringField(189, udfMapWbsText11);
  }
  
  public void setUdfMapWbsText12(String udfMapWbsText12)
    throws PhoenixException
  {
    setStringField(190, udfMapWbsText12);
  }
  
  public void setUdfMapWbsText13(String udfMapWbsText13)
    throws PhoenixException
  {
    setStringField(191, udfMapWbsText13);
  }
  
  public void setUdfMapWbsText14(String udfMapWbsText14)
    throws PhoenixException
  {
    setStringField(192, udfMapWbsText14);
  }
  
  public void setUdfMapWbsText15(String udfMapWbsText15)
    throws PhoenixException
  {
    setStringField(193, udfMapWbsText15);
  }
  
  public void setUdfMapWbsText16(String udfMapWbsText16)
    throws PhoenixException
  {
    setStringField(194, udfMapWbsText16);
  }
  
  public void setUdfMapWbsText17(String udfMapWbsText17)
    throws PhoenixException
  {
    setStringField(195, udfMapWbsText17);
  }
  
  public void setUdfMapWbsText18(String udfMapWbsText18)
    throws PhoenixException
  {
    setStringField(196, udfMapWbsText18);
  }
  
  public void setUdfMapWbsText19(String udfMapWbsText19)
    throws PhoenixException
  {
    setStringField(197, udfMapWbsText19);
  }
  
  public void setUdfMapWbsText20(String udfMapWbsText20)
    throws PhoenixException
  {
    // Text20 uses 198, again 178 plus the text number.
    setStringField(198, udfMapWbsText20);
  }
  
  public void setUdfMapWbsText21(String udfMapWbsText21)
    throws PhoenixException
  {
    setStringField(199, udfMapWbsText21);
  }
  
  public void setUdfMapWbsText22(String udfMapWbsText22)
    throws PhoenixException
  {
    setStringField(200, udfMapWbsText22);
  }
  
  public void setUdfMapWbsText23(String udfMapWbsText23)
    throws PhoenixException
  {
    setStringField(201, udfMapWbsText23);
  }
  
  public void setUdfMapWbsText24(String udfMapWbsText24)
    throws PhoenixException
  {
    setStringField(202, udfMapWbsText24);
  }
  
  public void setUdfMapWbsText25(String udfMapWbsText25)
    throws PhoenixException
  {
    setStringField(203, udfMapWbsText25);
  }
  
  public void setUdfMapWbsText26(String udfMapWbsText26)
    throws PhoenixException
  {
    setStringField(204, udfMapWbsText26);
  }
  
  public void setUdfMapWbsText27(String udfMapWbsText27)
    throws PhoenixException
  {
    setStringField(205, udfMapWbsText27);
  }
  
  public void setUdfMapWbsText28(String udfMapWbsText28)
    throws PhoenixException
  {
    setStringField(206, udfMapWbsText28);
  }
  
  public void setUdfMapWbsText29(String udfMapWbsText29)
    throws PhoenixException
  {
    setStringField(207, udfMapWbsText29);
  }
  
  public void setUdfMapWbsText30(String udfMapWbsText30)
    throws PhoenixException
  {
    // Text30 uses 208, the last WBS text index; the number series starts at the next value.
    setStringField(208, udfMapWbsText30);
  }
  
  /**
   * Opens the WBS number series at index 209; Number n uses 208 + n, so Number20 gives 228.
   */
  public void setUdfMapWbsNumber1(String udfMapWbsNumber1)
    throws PhoenixException
  {
    setStringField(209, udfMapWbsNumber1);
  }
  
  public void setUdfMapWbsNumber2(String udfMapWbsNumber2)
    throws PhoenixException
  {
    setStringField(210, udfMapWbsNumber2);
  }
  
  public void setUdfMapWbsNumber3(String udfMapWbsNumber3)
    throws PhoenixException
  {
    setStringField(211, udfMapWbsNumber3);
  }
  
  public void setUdfMapWbsNumber4(String udfMapWbsNumber4)
    throws PhoenixException
  {
    setStringField(212, udfMapWbsNumber4);
  }
  
  public void setUdfMapWbsNumber5(String udfMapWbsNumber5)
    throws PhoenixException
  {
    setStringField(213, udfMapWbsNumber5);
  }
  
  public void setUdfMapWbsNumber6(String udfMapWbsNumber6)
    throws PhoenixException
  {
    setStringField(214, udfMapWbsNumber6);
  }
  
  public void setUdfMapWbsNumber7(String udfMapWbsNumber7)
    throws PhoenixException
  {
    setStringField(215, udfMapWbsNumber7);
  }
  
  public void setUdfMapWbsNumber8(String udfMapWbsNumber8)
    throws PhoenixException
  {
    setStringField(216, udfMapWbsNumber8);
  }
  
  public void setUdfMapWbsNumber9(String udfMapWbsNumber9)
    throws PhoenixException
  {
    setStringField(217, udfMapWbsNumber9);
  }
  
  public void setUdfMapWbsNumber10(String udfMapWbsNumber10)
    throws PhoenixException
  {
    // Number10 uses 218, matching 208 + 10.
    setStringField(218, udfMapWbsNumber10);
  }
  
  public void setUdfMapWbsNumber11(String udfMapWbsNumber11)
    throws PhoenixException
  {
    setStringField(219, udfMapWbsNumber11);
  }
  
  public void setUdfMapWbsNumber12(String udfMapWbsNumber12)
    throws PhoenixException
  {
    setStringField(220, udfMapWbsNumber12);
  }
  
  public void setUdfMapWbsNumber13(String udfMapWbsNumber13)
    throws PhoenixException
  {
    setStringField(221, udfMapWbsNumber13);
  }
  
  public void setUdfMapWbsNumber14(String udfMapWbsNumber14)
    throws PhoenixException
  {
    setStringField(222, udfMapWbsNumber14);
  }
  
  public void setUdfMapWbsNumber15(String udfMapWbsNumber15)
    throws PhoenixException
  {
    setStringField(223, udfMapWbsNumber15);
  }
  
  public void setUdfMapWbsNumber16(String udfMapWbsNumber16)
    throws PhoenixException
  {
    setStringField(224, udfMapWbsNumber16);
  }
  
  public void setUdfMapWbsNumber17(String udfMapWbsNumber17)
    throws PhoenixException
  {
    setStringField(225, udfMapWbsNumber17);
  }
  
  public void setUdfMapWbsNumber18(String udfMapWbsNumber18)
    throws PhoenixException
  {
    setStringField(226, udfMapWbsNumber18);
  }
  
  public void setUdfMapWbsNumber19(String udfMapWbsNumber19)
    throws PhoenixException
  {
    setStringField(227, udfMapWbsNumber19);
  }
  
  public void setUdfMapWbsNumber20(String udfMapWbsNumber20)
    throws PhoenixException
  {
    // Number20 uses 228, the end of the WBS number series.
    setStringField(228, udfMapWbsNumber20);
  }
  
  /**
   * Opens the WBS flag series at 229; Flag n uses 228 + n, giving 248 for Flag20.
   */
  public void setUdfMapWbsFlag1(String udfMapWbsFlag1)
    throws PhoenixException
  {
    setStringField(229, udfMapWbsFlag1);
  }
  
  public void setUdfMapWbsFlag2(String udfMapWbsFlag2)
    throws PhoenixException
  {
    setStringField(230, udfMapWbsFlag2);
  }
  
  public void setUdfMapWbsFlag3(String udfMapWbsFlag3)
    throws PhoenixException
  {
    setStringField(231, udfMapWbsFlag3);
  }
  
  public void setUdfMapWbsFlag4(String udfMapWbsFlag4)
    throws PhoenixException
  {
    setStringField(232, udfMapWbsFlag4);
  }
  
  public void setUdfMapWbsFlag5(String udfMapWbsFlag5)
    throws PhoenixException
  {
    setStringField(233, udfMapWbsFlag5);
  }
  
  public void setUdfMapWbsFlag6(String udfMapWbsFlag6)
    throws PhoenixException
  {
    setStringField(234, udfMapWbsFlag6);
  }
  
  public void setUdfMapWbsFlag7(String udfMapWbsFlag7)
    throws PhoenixException
  {
    setStringField(235, udfMapWbsFlag7);
  }
  
  public void setUdfMapWbsFlag8(String udfMapWbsFlag8)
    throws PhoenixException
  {
    setStringField(236, udfMapWbsFlag8);
  }
  
  public void setUdfMapWbsFlag9(String udfMapWbsFlag9)
    throws PhoenixException
  {
    setStringField(237, udfMapWbsFlag9);
  }
  
  public void setUdfMapWbsFlag10(String udfMapWbsFlag10)
    throws PhoenixException
  {
    // Flag10 uses 238, following 228 + 10.
    setStringField(238, udfMapWbsFlag10);
  }
  
  public void setUdfMapWbsFlag11(String udfMapWbsFlag11)
    throws PhoenixException
  {
    setStringField(239, udfMapWbsFlag11);
  }
  
  public void setUdfMapWbsFlag12(String udfMapWbsFlag12)
    throws PhoenixException
  {
    setStringField(240, udfMapWbsFlag12);
  }
  
  public void setUdfMapWbsFlag13(String udfMapWbsFlag13)
    throws PhoenixException
  {
    setStringField(241, udfMapWbsFlag13);
  }
  
  public void setUdfMapWbsFlag14(String udfMapWbsFlag14)
    throws PhoenixException
  {
    setStringField(242, udfMapWbsFlag14);
  }
  
  public void setUdfMapWbsFlag15(String udfMapWbsFlag15)
    throws PhoenixException
  {
    setStringField(243, udfMapWbsFlag15);
  }
  
  public void setUdfMapWbsFlag16(String udfMapWbsFlag16)
    throws PhoenixException
  {
    setStringField(244, udfMapWbsFlag16);
  }
  
  public void setUdfMapWbsFlag17(String udfMapWbsFlag17)
    throws PhoenixException
  {
    setStringField(245, udfMapWbsFlag17);
  }
  
  public void setUdfMapWbsFlag18(String udfMapWbsFlag18)
    throws PhoenixException
  {
    setStringField(246, udfMapWbsFlag18);
  }
  
  public void setUdfMapWbsFlag19(String udfMapWbsFlag19)
    throws PhoenixException
  {
    setStringField(247, udfMapWbsFlag19);
  }
  
  public void setUdfMapWbsFlag20(String udfMapWbsFlag20)
    throws PhoenixException
  {
    // Flag20 uses 248, closing the 20 WBS flag mappings.
    setStringField(248, udfMapWbsFlag20);
  }
  
  /**
   * Opens the WBS start series at 249; with only 10 members it ends at 258.
   */
  public void setUdfMapWbsStart1(String udfMapWbsStart1)
    throws PhoenixException
  {
    setStringField(249, udfMapWbsStart1);
  }
  
  public void setUdfMapWbsStart2(String udfMapWbsStart2)
    throws PhoenixException
  {
    setStringField(250, udfMapWbsStart2);
  }
  
  public void setUdfMapWbsStart3(String udfMapWbsStart3)
    throws PhoenixException
  {
    setStringField(251, udfMapWbsStart3);
  }
  
  public void setUdfMapWbsStart4(String udfMapWbsStart4)
    throws PhoenixException
  {
    setStringField(252, udfMapWbsStart4);
  }
  
  public void setUdfMapWbsStart5(String udfMapWbsStart5)
    throws PhoenixException
  {
    setStringField(253, udfMapWbsStart5);
  }
  
  public void setUdfMapWbsStart6(String udfMapWbsStart6)
    throws PhoenixException
  {
    setStringField(254, udfMapWbsStart6);
  }
  
  public void setUdfMapWbsStart7(String udfMapWbsStart7)
    throws PhoenixException
  {
    setStringField(255, udfMapWbsStart7);
  }
  
  public void setUdfMapWbsStart8(String udfMapWbsStart8)
    throws PhoenixException
  {
    setStringField(256, udfMapWbsStart8);
  }
  
  public void setUdfMapWbsStart9(String udfMapWbsStart9)
    throws PhoenixException
  {
    setStringField(257, udfMapWbsStart9);
  }
  
  public void setUdfMapWbsStart10(String udfMapWbsStart10)
    throws PhoenixException
  {
    // Start10 uses 258; the finish series continues at 259.
    setStringField(258, udfMapWbsStart10);
  }
  
  /**
   * Opens the WBS finish series at 259; Finish n uses 258 + n, ending at 268.
   */
  public void setUdfMapWbsFinish1(String udfMapWbsFinish1)
    throws PhoenixException
  {
    setStringField(259, udfMapWbsFinish1);
  }
  
  public void setUdfMapWbsFinish2(String udfMapWbsFinish2)
    throws PhoenixException
  {
    setStringField(260, udfMapWbsFinish2);
  }
  
  public void setUdfMapWbsFinish3(String udfMapWbsFinish3)
    throws PhoenixException
  {
    setStringField(261, udfMapWbsFinish3);
  }
  
  public void setUdfMapWbsFinish4(String udfMapWbsFinish4)
    throws PhoenixException
  {
    setStringField(262, udfMapWbsFinish4);
  }
  
  public void setUdfMapWbsFinish5(String udfMapWbsFinish5)
    throws PhoenixException
  {
    setStringField(263, udfMapWbsFinish5);
  }
  
  public void setUdfMapWbsFinish6(String udfMapWbsFinish6)
    throws PhoenixException
  {
    setStringField(264, udfMapWbsFinish6);
  }
  
  public void setUdfMapWbsFinish7(String udfMapWbsFinish7)
    throws PhoenixException
  {
    setStringField(265, udfMapWbsFinish7);
  }
  
  public void setUdfMapWbsFinish8(String udfMapWbsFinish8)
    throws PhoenixException
  {
    setStringField(266, udfMapWbsFinish8);
  }
  
  public void setUdfMapWbsFinish9(String udfMapWbsFinish9)
    throws PhoenixException
  {
    setStringField(267, udfMapWbsFinish9);
  }
  
  public void setUdfMapWbsFinish10(String udfMapWbsFinish10)
    throws PhoenixException
  {
    setStringField(268, udfMapWbsFinish10);
  }
  
  /**
   * Opens the WBS cost series at 269, ending with Cost10 at 278.
   */
  public void setUdfMapWbsCost1(String udfMapWbsCost1)
    throws PhoenixException
  {
    setStringField(269, udfMapWbsCost1);
  }
  
  public void setUdfMapWbsCost2(String udfMapWbsCost2)
    throws PhoenixException
  {
    setStringField(270, udfMapWbsCost2);
  }
  
  public void setUdfMapWbsCost3(String udfMapWbsCost3)
    throws PhoenixException
  {
    setStringField(271, udfMapWbsCost3);
  }
  
  public void setUdfMapWbsCost4(String udfMapWbsCost4)
    throws PhoenixException
  {
    setStringField(272, udfMapWbsCost4);
  }
  
  public void setUdfMapWbsCost5(String udfMapWbsCost5)
    throws PhoenixException
  {
    setStringField(273, udfMapWbsCost5);
  }
  
  public void setUdfMapWbsCost6(String udfMapWbsCost6)
    throws PhoenixException
  {
    setStringField(274, udfMapWbsCost6);
  }
  
  public void setUdfMapWbsCost7(String udfMapWbsCost7)
    throws PhoenixException
  {
    setStringField(275, udfMapWbsCost7);
  }
  
  public void setUdfMapWbsCost8(String udfMapWbsCost8)
    throws PhoenixException
  {
    setStringField(276, udfMapWbsCost8);
  }
  
  public void setUdfMapWbsCost9(String udfMapWbsCost9)
    throws PhoenixException
  {
    setStringField(277, udfMapWbsCost9);
  }
  
  public void setUdfMapWbsCost10(String udfMapWbsCost10)
    throws PhoenixException
  {
    setStringField(278, udfMapWbsCost10);
  }
  
  /**
   * Opens the WBS date series at 279, ending with Date10 at 288.
   */
  public void setUdfMapWbsDate1(String udfMapWbsDate1)
    throws PhoenixException
  {
    setStringField(279, udfMapWbsDate1);
  }
  
  public void setUdfMapWbsDate2(String udfMapWbsDate2)
    throws PhoenixException
  {
    setStringField(280, udfMapWbsDate2);
  }
  
  public void setUdfMapWbsDate3(String udfMapWbsDate3)
    throws PhoenixException
  {
    setStringField(281, udfMapWbsDate3);
  }
  
  public void setUdfMapWbsDate4(String udfMapWbsDate4)
    throws PhoenixException
  {
    setStringField(282, udfMapWbsDate4);
  }
  
  public void setUdfMapWbsDate5(String udfMapWbsDate5)
    throws PhoenixException
  {
    setStringField(283, udfMapWbsDate5);
  }
  
  public void setUdfMapWbsDate6(String udfMapWbsDate6)
    throws PhoenixException
  {
    setStringField(284, udfMapWbsDate6);
  }
  
  public void setUdfMapWbsDate7(String udfMapWbsDate7)
    throws PhoenixException
  {
    setStringField(285, udfMapWbsDate7);
  }
  
  public void setUdfMapWbsDate8(String udfMapWbsDate8)
    throws PhoenixException
  {
    setStringField(286, udfMapWbsDate8);
  }
  
  public void setUdfMapWbsDate9(String udfMapWbsDate9)
    throws PhoenixException
  {
    setStringField(287, udfMapWbsDate9);
  }
  
  public void setUdfMapWbsDate10(String udfMapWbsDate10)
    throws PhoenixException
  {
    setStringField(288, udfMapWbsDate10);
  }
  
  /**
   * Opens the WBS duration series at 289; Duration10 uses 298.
   */
  public void setUdfMapWbsDuration1(String udfMapWbsDuration1)
    throws PhoenixException
  {
    // Duration1 is 289; the setters that follow continue the sequence with the same body.
    setStringField(289, udfMapWbsDuration1);
  }


    public void setUdfMapWbsDuration2(String udfMapWbsDuration2)
        throws PhoenixException 
    {
        setStringField(290, udfMapWbsDuration2);
    }

    public void setUdfMapWbsDuration3(String udfMapWbsDuration3)
        throws PhoenixException 
    {
        setStringField(291, udfMapWbsDuration3);
    }

    public void setUdfMapWbsDuration4(String udfMapWbsDuration4)
        throws PhoenixException 
    {
        setStringField(292, udfMapWbsDuration4);
    }

    public void setUdfMapWbsDuration5(String udfMapWbsDuration5)
        throws PhoenixException 
    {
        setStringField(293, udfMapWbsDuration5);
    }

    public void setUdfMapWbsDuration6(String udfMapWbsDuration6)
        throws PhoenixException 
    {
        setStringField(294, udfMapWbsDuration6);
    }

    public void setUdfMapWbsDuration7(String udfMapWbsDuration7)
        throws PhoenixException 
    {
        setStringField(295, udfMapWbsDuration7);
    }

    public void setUdfMapWbsDuration8(String udfMapWbsDuration8)
        throws PhoenixException 
    {
        setStringField(296, udfMapWbsDuration8);
    }

    public void setUdfMapWbsDuration9(String udfMapWbsDuration9)
        throws PhoenixException 
    {
        setStringField(297, udfMapWbsDuration9);
    }

    public void setUdfMapWbsDuration10(String udfMapWbsDuration10)
        throws PhoenixException 
    {
        // Duration10 uses 298, the last plain WBS series before the baseline ones.
        setStringField(298, udfMapWbsDuration10);
    }

    /**
     * Opens the WBS baseline cost series at 299; Baseline n Cost uses 298 + n, ending at 308.
     */
    public void setUdfMapWbsBaseline1Cost(String udfMapWbsBaseline1Cost)
        throws PhoenixException 
    {
        setStringField(299, udfMapWbsBaseline1Cost);
    }

    public void setUdfMapWbsBaseline2Cost(String udfMapWbsBaseline2Cost)
        throws PhoenixException 
    {
        setStringField(300, udfMapWbsBaseline2Cost);
    }

    public void setUdfMapWbsBaseline3Cost(String udfMapWbsBaseline3Cost)
        throws PhoenixException 
    {
        setStringField(301, udfMapWbsBaseline3Cost);
    }

    public void setUdfMapWbsBaseline4Cost(String udfMapWbsBaseline4Cost)
        throws PhoenixException 
    {
        setStringField(302, udfMapWbsBaseline4Cost);
    }

    public void setUdfMapWbsBaseline5Cost(String udfMapWbsBaseline5Cost)
        throws PhoenixException 
    {
        setStringField(303, udfMapWbsBaseline5Cost);
    }

    public void setUdfMapWbsBaseline6Cost(String udfMapWbsBaseline6Cost)
        throws PhoenixException 
    {
        setStringField(304, udfMapWbsBaseline6Cost);
    }

    public void setUdfMapWbsBaseline7Cost(String udfMapWbsBaseline7Cost)
        throws PhoenixException 
    {
        setStringField(305, udfMapWbsBaseline7Cost);
    }

    public void setUdfMapWbsBaseline8Cost(String udfMapWbsBaseline8Cost)
        throws PhoenixException 
    {
        setStringField(306, udfMapWbsBaseline8Cost);
    }

    public void setUdfMapWbsBaseline9Cost(String udfMapWbsBaseline9Cost)
        throws PhoenixException 
    {
        setStringField(307, udfMapWbsBaseline9Cost);
    }

    public void setUdfMapWbsBaseline10Cost(String udfMapWbsBaseline10Cost)
        throws PhoenixException 
    {
        // Baseline10Cost uses 308; unlike the resource group, the WBS group goes on to baseline
        // start, finish and duration as well.
        setStringField(308, udfMapWbsBaseline10Cost);
    }

    /**
     * Opens the WBS baseline start series at 309; Baseline n Start uses 308 + n.
     */
    public void setUdfMapWbsBaseline1Start(String udfMapWbsBaseline1Start)
        throws PhoenixException 
    {
        setStringField(309, udfMapWbsBaseline1Start);
    }

    public void setUdfMapWbsBaseline2Start(String udfMapWbsBaseline2Start)
        throws PhoenixException 
    {
        setStringField(310, udfMapWbsBaseline2Start);
    }

    public void setUdfMapWbsBaseline3Start(String udfMapWbsBaseline3Start)
        throws PhoenixException 
    {
        setStringField(311, udfMapWbsBaseline3Start);
    }

    public void setUdfMapWbsBaseline4Start(String udfMapWbsBaseline4Start)
        throws PhoenixException 
    {
        setStringField(312, udfMapWbsBaseline4Start);
    }

    public void setUdfMapWbsBaseline5Start(String udfMapWbsBaseline5Start)
        throws PhoenixException 
    {
        setStringField(313, udfMapWbsBaseline5Start);
    }

    public void setUdfMapWbsBaseline6Start(String udfMapWbsBaseline6Start)
        throws PhoenixException 
    {
        setStringField(314, udfMapWbsBaseline6Start);
    }

    public void setUdfMapWbsBaseline7Start(String udfMapWbsBaseline7Start)
        throws PhoenixException 
    {
        setStringField(315, udfMapWbsBaseline7Start);
    }

    public void setUdfMapWbsBaseline8Start(String udfMapWbsBaseline8Start)
        throws PhoenixException 
    {
        setStringField(316, udfMapWbsBaseline8Start);
    }

    public void setUdfMapWbsBaseline9Start(String udfMapWbsBaseline9Start)
        throws PhoenixException 
    {
        setStringField(317, udfMapWbsBaseline9Start);
    }

    public void setUdfMapWbsBaseline10Start(String udfMapWbsBaseline10Start)
        throws PhoenixException 
    {
        setStringField(318, udfMapWbsBaseline10Start);
    }

    /**
     * Opens the WBS baseline finish series at 319, ending at 328.
     */
    public void setUdfMapWbsBaseline1Finish(String udfMapWbsBaseline1Finish)
        throws PhoenixException 
    {
        setStringField(319, udfMapWbsBaseline1Finish);
    }

    public void setUdfMapWbsBaseline2Finish(String udfMapWbsBaseline2Finish)
        throws PhoenixException 
    {
        setStringField(320, udfMapWbsBaseline2Finish);
    }

    public void setUdfMapWbsBaseline3Finish(String udfMapWbsBaseline3Finish)
        throws PhoenixException 
    {
        setStringField(321, udfMapWbsBaseline3Finish);
    }

    public void setUdfMapWbsBaseline4Finish(String udfMapWbsBaseline4Finish)
        throws PhoenixException 
    {
        setStringField(322, udfMapWbsBaseline4Finish);
    }

    public void setUdfMapWbsBaseline5Finish(String udfMapWbsBaseline5Finish)
        throws PhoenixException 
    {
        setStringField(323, udfMapWbsBaseline5Finish);
    }

    public void setUdfMapWbsBaseline6Finish(String udfMapWbsBaseline6Finish)
        throws PhoenixException 
    {
        setStringField(324, udfMapWbsBaseline6Finish);
    }

    public void setUdfMapWbsBaseline7Finish(String udfMapWbsBaseline7Finish)
        throws PhoenixException 
    {
        setStringField(325, udfMapWbsBaseline7Finish);
    }

    public void setUdfMapWbsBaseline8Finish(String udfMapWbsBaseline8Finish)
        throws PhoenixException 
    {
        setStringField(326, udfMapWbsBaseline8Finish);
    }

    public void setUdfMapWbsBaseline9Finish(String udfMapWbsBaseline9Finish)
        throws PhoenixException 
    {
        setStringField(327, udfMapWbsBaseline9Finish);
    }

    public void setUdfMapWbsBaseline10Finish(String udfMapWbsBaseline10Finish)
        throws PhoenixException 
    {
        setStringField(328, udfMapWbsBaseline10Finish);
    }

    /**
     * Opens the WBS baseline work series at 329, ending at 338.
     */
    public void setUdfMapWbsBaseline1Work(String udfMapWbsBaseline1Work)
        throws PhoenixException 
    {
        setStringField(329, udfMapWbsBaseline1Work);
    }

    public void setUdfMapWbsBaseline2Work(String udfMapWbsBaseline2Work)
        throws PhoenixException 
    {
        setStringField(330, udfMapWbsBaseline2Work);
    }

    public void setUdfMapWbsBaseline3Work(String udfMapWbsBaseline3Work)
        throws PhoenixException 
    {
        setStringField(331, udfMapWbsBaseline3Work);
    }

    public void setUdfMapWbsBaseline4Work(String udfMapWbsBaseline4Work)
        throws PhoenixException 
    {
        setStringField(332, udfMapWbsBaseline4Work);
    }

    public void setUdfMapWbsBaseline5Work(String udfMapWbsBaseline5Work)
        throws PhoenixException 
    {
        setStringField(333, udfMapWbsBaseline5Work);
    }

    public void setUdfMapWbsBaseline6Work(String udfMapWbsBaseline6Work)
        throws PhoenixException 
    {
        setStringField(334, udfMapWbsBaseline6Work);
    }

    public void setUdfMapWbsBaseline7Work(String udfMapWbsBaseline7Work)
        throws PhoenixException 
    {
        setStringField(335, udfMapWbsBaseline7Work);
    }

    public void setUdfMapWbsBaseline8Work(String udfMapWbsBaseline8Work)
        throws PhoenixException 
    {
        setStringField(336, udfMapWbsBaseline8Work);
    }

    public void setUdfMapWbsBaseline9Work(String udfMapWbsBaseline9Work)
        throws PhoenixException 
    {
        setStringField(337, udfMapWbsBaseline9Work);
    }

    public void setUdfMapWbsBaseline10Work(String udfMapWbsBaseline10Work)
        throws PhoenixException 
    {
        setStringField(338, udfMapWbsBaseline10Work);
    }

    /**
     * Opens the WBS baseline duration series at 339; Baseline n Duration uses 338 + n.
     */
    public void setUdfMapWbsBaseline1Duration(String udfMapWbsBaseline1Duration)
        throws PhoenixException 
    {
        setStringField(339, udfMapWbsBaseline1Duration);
    }

    public void setUdfMapWbsBaseline2Duration(String udfMapWbsBaseline2Duration)
        throws PhoenixException 
    {
        setStringField(340, udfMapWbsBaseline2Duration);
    }

    public void setUdfMapWbsBaseline3Duration(String udfMapWbsBaseline3Duration)
        throws PhoenixException 
    {
        setStringField(341, udfMapWbsBaseline3Duration);
    }

    public void setUdfMapWbsBaseline4Duration(String udfMapWbsBaseline4Duration)
        throws PhoenixException 
    {
        setStringField(342, udfMapWbsBaseline4Duration);
    }

    public void setUdfMapWbsBaseline5Duration(String udfMapWbsBaseline5Duration)
        throws PhoenixException 
    {
        setStringField(343, udfMapWbsBaseline5Duration);
    }

    public void setUdfMapWbsBaseline6Duration(String udfMapWbsBaseline6Duration)
        throws PhoenixException 
    {
        setStringField(344, udfMapWbsBaseline6Duration);
    }

    public void setUdfMapWbsBaseline7Duration(String udfMapWbsBaseline7Duration)
        throws PhoenixException 
    {
        setStringField(345, udfMapWbsBaseline7Duration);
    }

    public void setUdfMapWbsBaseline8Duration(String udfMapWbsBaseline8Duration)
        throws PhoenixException 
    {
        setStringField(346, udfMapWbsBaseline8Duration);
    }

    public void setUdfMapWbsBaseline9Duration(String udfMapWbsBaseline9Duration)
        throws PhoenixException 
    {
        setStringField(347, udfMapWbsBaseline9Duration);
    }

    public void setUdfMapWbsBaseline10Duration(String udfMapWbsBaseline10Duration)
        throws PhoenixException 
    {
        // Index 348 is the last WBS mapping; the WBS group spans 179 to 348, which is 170 slots.
        setStringField(348, udfMapWbsBaseline10Duration);
    }

    /**
     * Opens the task text series at 349, directly after the WBS group; Text n uses 348 + n, so
     * Text30 gives 378.
     */
    public void setUdfMapTaskText1(String udfMapTaskText1)
        throws PhoenixException 
    {
        setStringField(349, udfMapTaskText1);
    }

    public void setUdfMapTaskText2(String udfMapTaskText2)
        throws PhoenixException 
    {
        setStringField(350, udfMapTaskText2);
    }

    public void setUdfMapTaskText3(String udfMapTaskText3)
        throws PhoenixException 
    {
        setStringField(351, udfMapTaskText3);
    }

    public void setUdfMapTaskText4(String udfMapTaskText4)
        throws PhoenixException 
    {
        setStringField(352, udfMapTaskText4);
    }

    public void setUdfMapTaskText5(String udfMapTaskText5)
        throws PhoenixException 
    {
        setStringField(353, udfMapTaskText5);
    }

    public void setUdfMapTaskText6(String udfMapTaskText6)
        throws PhoenixException 
    {
        setStringField(354, udfMapTaskText6);
    }

    public void setUdfMapTaskText7(String udfMapTaskText7)
        throws PhoenixException 
    {
        setStringField(355, udfMapTaskText7);
    }

    public void setUdfMapTaskText8(String udfMapTaskText8)
        throws PhoenixException 
    {
        setStringField(356, udfMapTaskText8);
    }

    public void setUdfMapTaskText9(String udfMapTaskText9)
        throws PhoenixException 
    {
        setStringField(357, udfMapTaskText9);
    }

    public void setUdfMapTaskText10(String udfMapTaskText10)
        throws PhoenixException 
    {
        // Text10 uses 358, matching 348 + 10.
        setStringField(358, udfMapTaskText10);
    }

    public void setUdfMapTaskText11(String udfMapTaskText11)
        throws PhoenixException 
    {
        setStringField(359, udfMapTaskText11);
    }

    public void setUdfMapTaskText12(String udfMapTaskText12)
        throws PhoenixException 
    {
        setStringField(360, udfMapTaskText12);
    }

    public void setUdfMapTaskText13(String udfMapTaskText13)
        throws PhoenixException 
    {
        setStringField(361, udfMapTaskText13);
    }

    public void setUdfMapTaskText14(String udfMapTaskText14)
        throws PhoenixException 
    {
        setStringField(362, udfMapTaskText14);
    }

    public void setUdfMapTaskText15(String udfMapTaskText15)
        throws PhoenixException 
    {
        setStringField(363, udfMapTaskText15);
    }

    public void setUdfMapTaskText16(String udfMapTaskText16)
        throws PhoenixException 
    {
        setStringField(364, udfMapTaskText16);
    }

    public void setUdfMapTaskText17(String udfMapTaskText17)
        throws PhoenixException 
    {
        setStringField(365, udfMapTaskText17);
    }

    public void setUdfMapTaskText18(String udfMapTaskText18)
        throws PhoenixException 
    {
        setStringField(366, udfMapTaskText18);
    }

    public void setUdfMapTaskText19(String udfMapTaskText19)
        throws PhoenixException 
    {
        setStringField(367, udfMapTaskText19);
    }

    public void setUdfMapTaskText20(String udfMapTaskText20)
        throws PhoenixException 
    {
        setStringField(368, udfMapTaskText20);
    }

    public void setUdfMapTaskText21(String udfMapTaskText21)
        throws PhoenixException 
    {
        setStringField(369, udfMapTaskText21);
    }

    public void setUdfMapTaskText22(String udfMapTaskText22)
        throws PhoenixException 
    {
        setStringField(370, udfMapTaskText22);
    }

    public void setUdfMapTaskText23(String udfMapTaskText23)
        throws PhoenixException 
    {
        setStringField(371, udfMapTaskText23);
    }

    public void setUdfMapTaskText24(String udfMapTaskText24)
        throws PhoenixException 
    {
        setStringField(372, udfMapTaskText24);
    }

    public void setUdfMapTaskText25(String udfMapTaskText25)
        throws PhoenixException 
    {
        setStringField(373, udfMapTaskText25);
    }

    public void setUdfMapTaskText26(String udfMapTaskText26)
        throws PhoenixException 
    {
        setStringField(374, udfMapTaskText26);
    }

    public void setUdfMapTaskText27(String udfMapTaskText27)
        throws PhoenixException 
    {
        setStringField(375, udfMapTaskText27);
    }

    public void setUdfMapTaskText28(String udfMapTaskText28)
        throws PhoenixException 
    {
        setStringField(376, udfMapTaskText28);
    }

    public void setUdfMapTaskText29(String udfMapTaskText29)
        throws PhoenixException 
    {
        setStringField(377, udfMapTaskText29);
    }

    public void setUdfMapTaskText30(String udfMapTaskText30)
        throws PhoenixException 
    {
        // Text30 uses 378; the task number series starts at 379.
        setStringField(378, udfMapTaskText30);
    }

    /**
     * Opens the task number series at 379; Number n uses 378 + n, ending at 398 for Number20.
     */
    public void setUdfMapTaskNumber1(String udfMapTaskNumber1)
        throws PhoenixException 
    {
        setStringField(379, udfMapTaskNumber1);
    }

    public void setUdfMapTaskNumber2(String udfMapTaskNumber2)
        throws PhoenixException 
    {
        setStringField(380, udfMapTaskNumber2);
    }

    public void setUdfMapTaskNumber3(String udfMapTaskNumber3)
        throws PhoenixException 
    {
        setStringField(381, udfMapTaskNumber3);
    }

    public void setUdfMapTaskNumber4(String udfMapTaskNumber4)
        throws PhoenixException 
    {
        setStringField(382, udfMapTaskNumber4);
    }

    public void setUdfMapTaskNumber5(String udfMapTaskNumber5)
        throws PhoenixException 
    {
        setStringField(383, udfMapTaskNumber5);
    }

    public void setUdfMapTaskNumber6(String udfMapTaskNumber6)
        throws PhoenixException 
    {
        setStringField(384, udfMapTaskNumber6);
    }

    public void setUdfMapTaskNumber7(String udfMapTaskNumber7)
        throws PhoenixException 
    {
        setStringField(385, udfMapTaskNumber7);
    }

    public void setUdfMapTaskNumber8(String udfMapTaskNumber8)
        throws PhoenixException 
    {
        setStringField(386, udfMapTaskNumber8);
    }

    public void setUdfMapTaskNumber9(String udfMapTaskNumber9)
        throws PhoenixException 
    {
        setStringField(387, udfMapTaskNumber9);
    }

    public void setUdfMapTaskNumber10(String udfMapTaskNumber10)
        throws PhoenixException 
    {
        setStringField(388, udfMapTaskNumber10);
    }

    public void setUdfMapTaskNumber11(String udfMapTaskNumber11)
        throws PhoenixException 
    {
        setStringField(389, udfMapTaskNumber11);
    }

    public void setUdfMapTaskNumber12(String udfMapTaskNumber12)
        throws PhoenixException 
    {
        setStringField(390, udfMapTaskNumber12);
    }

    public void setUdfMapTaskNumber13(String udfMapTaskNumber13)
        throws PhoenixException 
    {
        setStringField(391, udfMapTaskNumber13);
    }

    public void setUdfMapTaskNumber14(String udfMapTaskNumber14)
        throws PhoenixException 
    {
        setStringField(392, udfMapTaskNumber14);
    }

    public void setUdfMapTaskNumber15(String udfMapTaskNumber15)
        throws PhoenixException 
    {
        setStringField(393, udfMapTaskNumber15);
    }

    public void setUdfMapTaskNumber16(String udfMapTaskNumber16)
        throws PhoenixException 
    {
        setStringField(394, udfMapTaskNumber16);
    }

    public void setUdfMapTaskNumber17(String udfMapTaskNumber17)
        throws PhoenixException 
    {
        setStringField(395, udfMapTaskNumber17);
    }

    public void setUdfMapTaskNumber18(String udfMapTaskNumber18)
        throws PhoenixException 
    {
        setStringField(396, udfMapTaskNumber18);
    }

    public void setUdfMapTaskNumber19(String udfMapTaskNumber19)
        throws PhoenixException 
    {
        setStringField(397, udfMapTaskNumber19);
    }

    public void setUdfMapTaskNumber20(String udfMapTaskNumber20)
        throws PhoenixException 
    {
        // Number20 uses 398, closing the 20 task number mappings.
        setStringField(398, udfMapTaskNumber20);
    }

    /**
     * Opens the task flag series at 399; Flag20 reaches 418.
     */
    public void setUdfMapTaskFlag1(String udfMapTaskFlag1)
        throws PhoenixException 
    {
        setStringField(399, udfMapTaskFlag1);
    }

    public void setUdfMapTaskFlag2(String udfMapTaskFlag2)
        throws PhoenixException 
    {
        setStringField(400, udfMapTaskFlag2);
    }

    public void setUdfMapTaskFlag3(String udfMapTaskFlag3)
        throws PhoenixException 
    {
        setStringField(401, udfMapTaskFlag3);
    }

    public void setUdfMapTaskFlag4(String udfMapTaskFlag4)
        throws PhoenixException 
    {
        setStringField(402, udfMapTaskFlag4);
    }

    public void setUdfMapTaskFlag5(String udfMapTaskFlag5)
        throws PhoenixException 
    {
        setStringField(403, udfMapTaskFlag5);
    }

    public void setUdfMapTaskFlag6(String udfMapTaskFlag6)
        throws PhoenixException 
    {
        setStringField(404, udfMapTaskFlag6);
    }

    public void setUdfMapTaskFlag7(String udfMapTaskFlag7)
        throws PhoenixException 
    {
        setStringField(405, udfMapTaskFlag7);
    }

    public void setUdfMapTaskFlag8(String udfMapTaskFlag8)
        throws PhoenixException 
    {
        setStringField(406, udfMapTaskFlag8);
    }

    public void setUdfMapTaskFlag9(String udfMapTaskFlag9)
        throws PhoenixException 
    {
        setStringField(407, udfMapTaskFlag9);
    }

    public void setUdfMapTaskFlag10(String udfMapTaskFlag10)
        throws PhoenixException 
    {
        setStringField(408, udfMapTaskFlag10);
    }

    public void setUdfMapTaskFlag11(String udfMapTaskFlag11)
        throws PhoenixException 
    {
        setStringField(409, udfMapTaskFlag11);
    }

    public void setUdfMapTaskFlag12(String udfMapTaskFlag12)
        throws PhoenixException 
    {
        setStringField(410, udfMapTaskFlag12);
    }

    public void setUdfMapTaskFlag13(String udfMapTaskFlag13)
        throws PhoenixException 
    {
        setStringField(411, udfMapTaskFlag13);
    }

    public void setUdfMapTaskFlag14(String udfMapTaskFlag14)
        throws PhoenixException 
    {
        setStringField(412, udfMapTaskFlag14);
    }

    public void setUdfMapTaskFlag15(String udfMapTaskFlag15)
        throws PhoenixException 
    {
        setStringField(413, udfMapTaskFlag15);
    }

    public void setUdfMapTaskFlag16(String udfMapTaskFlag16)
        throws PhoenixException 
    {
        setStringField(414, udfMapTaskFlag16);
    }

    public void setUdfMapTaskFlag17(String udfMapTaskFlag17)
        throws PhoenixException 
    {
        setStringField(415, udfMapTaskFlag17);
    }

    public void setUdfMapTaskFlag18(String udfMapTaskFlag18)
        throws PhoenixException 
    {
        setStringField(416, udfMapTaskFlag18);
    }

    public void setUdfMapTaskFlag19(String udfMapTaskFlag19)
        throws PhoenixException 
    {
        setStringField(417, udfMapTaskFlag19);
    }

    public void setUdfMapTaskFlag20(String udfMapTaskFlag20)
        throws PhoenixException 
    {
        // Flag20 uses 418; the 10-member task start series begins at 419.
        setStringField(418, udfMapTaskFlag20);
    }

    /**
     * Opens the task start series at 419; Start n uses 418 + n.
     */
    public void setUdfMapTaskStart1(String udfMapTaskStart1)
        throws PhoenixException 
    {
        setStringField(419, udfMapTaskStart1);
    }

    public void setUdfMapTaskStart2(String udfMapTaskStart2)
        throws PhoenixException 
    {
        setStringField(420, udfMapTaskStart2);
    }

    public void setUdfMapTaskStart3(String udfMapTaskStart3)
        throws PhoenixException 
    {
        setStringField(421, udfMapTaskStart3);
    }

    public void setUdfMapTaskStart4(String udfMapTaskStart4)
        throws PhoenixException 
    {
        setStringField(422, udfMapTaskStart4);
    }

    public void setUdfMapTaskStart5(String udfMapTaskStart5)
        throws PhoenixException 
    {
        setStringField(423, udfMapTaskStart5);
    }

    public void setUdfMapTaskStart6(String udfMapTaskStart6)
        throws PhoenixException 
    {
        setStringField(424, udfMapTaskStart6);
    }

    public void setUdfMapTaskStart7(String udfMapTaskStart7)
        throws PhoenixException 
    {
        setStringField(425, udfMapTaskStart7);
    }


    /**
     * Start8 keeps the same body as the setters above, a single setStringField call with a literal
     * index, here 426.
     */
    public void setUdfMapTaskStart8(String udfMapTaskStart8) throws PhoenixException {
        setStringField(426, udfMapTaskStart8);
    }
    public void setUdfMapTaskStart9(String udfMapTaskStart9) throws PhoenixException {
        setStringField(427, udfMapTaskStart9);
    }
    public void setUdfMapTaskStart10(String udfMapTaskStart10) throws PhoenixException {
        setStringField(428, udfMapTaskStart10);
    }
    /**
     * Opens the task finish series at 429; Finish n uses 428 + n, ending at 438.
     */
    public void setUdfMapTaskFinish1(String udfMapTaskFinish1) throws PhoenixException {
        setStringField(429, udfMapTaskFinish1);
    }
    public void setUdfMapTaskFinish2(String udfMapTaskFinish2) throws PhoenixException {
        setStringField(430, udfMapTaskFinish2);
    }
    public void setUdfMapTaskFinish3(String udfMapTaskFinish3) throws PhoenixException {
        setStringField(431, udfMapTaskFinish3);
    }
    public void setUdfMapTaskFinish4(String udfMapTaskFinish4) throws PhoenixException {
        setStringField(432, udfMapTaskFinish4);
    }
    public void setUdfMapTaskFinish5(String udfMapTaskFinish5) throws PhoenixException {
        setStringField(433, udfMapTaskFinish5);
    }
    public void setUdfMapTaskFinish6(String udfMapTaskFinish6) throws PhoenixException {
        setStringField(434, udfMapTaskFinish6);
    }
    public void setUdfMapTaskFinish7(String udfMapTaskFinish7) throws PhoenixException {
        setStringField(435, udfMapTaskFinish7);
    }
    public void setUdfMapTaskFinish8(String udfMapTaskFinish8) throws PhoenixException {
        setStringField(436, udfMapTaskFinish8);
    }
    public void setUdfMapTaskFinish9(String udfMapTaskFinish9) throws PhoenixException {
        setStringField(437, udfMapTaskFinish9);
    }
    public void setUdfMapTaskFinish10(String udfMapTaskFinish10) throws PhoenixException {
        setStringField(438, udfMapTaskFinish10);
    }
    /**
     * Opens the task cost series at 439, ending with Cost10 at 448.
     */
    public void setUdfMapTaskCost1(String udfMapTaskCost1) throws PhoenixException {
        setStringField(439, udfMapTaskCost1);
    }
    public void setUdfMapTaskCost2(String udfMapTaskCost2) throws PhoenixException {
        setStringField(440, udfMapTaskCost2);
    }
    public void setUdfMapTaskCost3(String udfMapTaskCost3) throws PhoenixException {
        setStringField(441, udfMapTaskCost3);
    }
    public void setUdfMapTaskCost4(String udfMapTaskCost4) throws PhoenixException {
        setStringField(442, udfMapTaskCost4);
    }
    public void setUdfMapTaskCost5(String udfMapTaskCost5) throws PhoenixException {
        setStringField(443, udfMapTaskCost5);
    }
    public void setUdfMapTaskCost6(String udfMapTaskCost6) throws PhoenixException {
        setStringField(444, udfMapTaskCost6);
    }
    public void setUdfMapTaskCost7(String udfMapTaskCost7) throws PhoenixException {
        setStringField(445, udfMapTaskCost7);
    }
    public void setUdfMapTaskCost8(String udfMapTaskCost8) throws PhoenixException {
        setStringField(446, udfMapTaskCost8);
    }
    public void setUdfMapTaskCost9(String udfMapTaskCost9) throws PhoenixException {
        setStringField(447, udfMapTaskCost9);
    }
    public void setUdfMapTaskCost10(String udfMapTaskCost10) throws PhoenixException {
        setStringField(448, udfMapTaskCost10);
    }
    /**
     * Opens the task date series at 449, ending with Date10 at 458.
     */
    public void setUdfMapTaskDate1(String udfMapTaskDate1) throws PhoenixException {
        setStringField(449, udfMapTaskDate1);
    }
    public void setUdfMapTaskDate2(String udfMapTaskDate2) throws PhoenixException {
        setStringField(450, udfMapTaskDate2);
    }
    public void setUdfMapTaskDate3(String udfMapTaskDate3) throws PhoenixException {
        setStringField(451, udfMapTaskDate3);
    }
    public void setUdfMapTaskDate4(String udfMapTaskDate4) throws PhoenixException {
        setStringField(452, udfMapTaskDate4);
    }
    public void setUdfMapTaskDate5(String udfMapTaskDate5) throws PhoenixException {
        setStringField(453, udfMapTaskDate5);
    }
    public void setUdfMapTaskDate6(String udfMapTaskDate6) throws PhoenixException {
        setStringField(454, udfMapTaskDate6);
    }
    public void setUdfMapTaskDate7(String udfMapTaskDate7) throws PhoenixException {
        setStringField(455, udfMapTaskDate7);
    }
    public void setUdfMapTaskDate8(String udfMapTaskDate8) throws PhoenixException {
        setStringField(456, udfMapTaskDate8);
    }
    public void setUdfMapTaskDate9(String udfMapTaskDate9) throws PhoenixException {
        setStringField(457, udfMapTaskDate9);
    }
    public void setUdfMapTaskDate10(String udfMapTaskDate10) throws PhoenixException {
        setStringField(458, udfMapTaskDate10);
    }
    /**
     * Opens the task duration series at 459; Duration10 uses 468.
     */
    public void setUdfMapTaskDuration1(String udfMapTaskDuration1) throws PhoenixException {
        setStringField(459, udfMapTaskDuration1);
    }
    public void setUdfMapTaskDuration2(String udfMapTaskDuration2) throws PhoenixException {
        setStringField(460, udfMapTaskDuration2);
    }
    public void setUdfMapTaskDuration3(String udfMapTaskDuration3) throws PhoenixException {
        setStringField(461, udfMapTaskDuration3);
    }
    public void setUdfMapTaskDuration4(String udfMapTaskDuration4) throws PhoenixException {
        setStringField(462, udfMapTaskDuration4);
    }
    public void setUdfMapTaskDuration5(String udfMapTaskDuration5) throws PhoenixException {
        setStringField(463, udfMapTaskDuration5);
    }
    public void setUdfMapTaskDuration6(String udfMapTaskDuration6) throws PhoenixException {
        setStringField(464, udfMapTaskDuration6);
    }
    public void setUdfMapTaskDuration7(String udfMapTaskDuration7) throws PhoenixException {
        setStringField(465, udfMapTaskDuration7);
    }
    public void setUdfMapTaskDuration8(String udfMapTaskDuration8) throws PhoenixException {
        setStringField(466, udfMapTaskDuration8);
    }
    public void setUdfMapTaskDuration9(String udfMapTaskDuration9) throws PhoenixException {
        setStringField(467, udfMapTaskDuration9);
    }
    public void setUdfMapTaskDuration10(String udfMapTaskDuration10) throws PhoenixException {
        setStringField(468, udfMapTaskDuration10);
    }
    /**
     * Opens the task baseline cost series at 469; Baseline n Cost uses 468 + n.
     */
    public void setUdfMapTaskBaseline1Cost(String udfMapTaskBaseline1Cost) throws PhoenixException {
        setStringField(469, udfMapTaskBaseline1Cost);
    }
    public void setUdfMapTaskBaseline2Cost(String udfMapTaskBaseline2Cost) throws PhoenixException {
        setStringField(470, udfMapTaskBaseline2Cost);
    }
    public void setUdfMapTaskBaseline3Cost(String udfMapTaskBaseline3Cost) throws PhoenixException {
        setStringField(471, udfMapTaskBaseline3Cost);
    }
    public void setUdfMapTaskBaseline4Cost(String udfMapTaskBaseline4Cost) throws PhoenixException {
        setStringField(472, udfMapTaskBaseline4Cost);
    }
    public void setUdfMapTaskBaseline5Cost(String udfMapTaskBaseline5Cost) throws PhoenixException {
        setStringField(473, udfMapTaskBaseline5Cost);
    }
    public void setUdfMapTaskBaseline6Cost(String udfMapTaskBaseline6Cost) throws PhoenixException {
        setStringField(474, udfMapTaskBaseline6Cost);
    }
    public void setUdfMapTaskBaseline7Cost(String udfMapTaskBaseline7Cost) throws PhoenixException {
        setStringField(475, udfMapTaskBaseline7Cost);
    }
    public void setUdfMapTaskBaseline8Cost(String udfMapTaskBaseline8Cost) throws PhoenixException {
        setStringField(476, udfMapTaskBaseline8Cost);
    }
    public void setUdfMapTaskBaseline9Cost(String udfMapTaskBaseline9Cost) throws PhoenixException {
        setStringField(477, udfMapTaskBaseline9Cost);
    }
    public void setUdfMapTaskBaseline10Cost(String udfMapTaskBaseline10Cost) throws PhoenixException {
        setStringField(478, udfMapTaskBaseline10Cost);
    }
    /**
     * Opens the task baseline start series at 479, ending at 488.
     */
    public void setUdfMapTaskBaseline1Start(String udfMapTaskBaseline1Start) throws PhoenixException {
        setStringField(479, udfMapTaskBaseline1Start);
    }
    public void setUdfMapTaskBaseline2Start(String udfMapTaskBaseline2Start) throws PhoenixException {
        setStringField(480, udfMapTaskBaseline2Start);
    }
    public void setUdfMapTaskBaseline3Start(String udfMapTaskBaseline3Start) throws PhoenixException {
        setStringField(481, udfMapTaskBaseline3Start);
    }
    public void setUdfMapTaskBaseline4Start(String udfMapTaskBaseline4Start) throws PhoenixException {
        setStringField(482, udfMapTaskBaseline4Start);
    }
    public void setUdfMapTaskBaseline5Start(String udfMapTaskBaseline5Start) throws PhoenixException {
        setStringField(483, udfMapTaskBaseline5Start);
    }
    public void setUdfMapTaskBaseline6Start(String udfMapTaskBaseline6Start) throws PhoenixException {
        setStringField(484, udfMapTaskBaseline6Start);
    }
    public void setUdfMapTaskBaseline7Start(String udfMapTaskBaseline7Start) throws PhoenixException {
        setStringField(485, udfMapTaskBaseline7Start);
    }
    public void setUdfMapTaskBaseline8Start(String udfMapTaskBaseline8Start) throws PhoenixException {
        setStringField(486, udfMapTaskBaseline8Start);
    }
    public void setUdfMapTaskBaseline9Start(String udfMapTaskBaseline9Start) throws PhoenixException {
        setStringField(487, udfMapTaskBaseline9Start);
    }
    public void setUdfMapTaskBaseline10Start(String udfMapTaskBaseline10Start) throws PhoenixException {
        setStringField(488, udfMapTaskBaseline10Start);
    }
    /**
     * Opens the task baseline finish series at 489, ending at 498.
     */
    public void setUdfMapTaskBaseline1Finish(String udfMapTaskBaseline1Finish) throws PhoenixException {
        setStringField(489, udfMapTaskBaseline1Finish);
    }
    public void setUdfMapTaskBaseline2Finish(String udfMapTaskBaseline2Finish) throws PhoenixException {
        setStringField(490, udfMapTaskBaseline2Finish);
    }
    public void setUdfMapTaskBaseline3Finish(String udfMapTaskBaseline3Finish) throws PhoenixException {
        setStringField(491, udfMapTaskBaseline3Finish);
    }
    public void setUdfMapTaskBaseline4Finish(String udfMapTaskBaseline4Finish) throws PhoenixException {
        setStringField(492, udfMapTaskBaseline4Finish);
    }
    public void setUdfMapTaskBaseline5Finish(String udfMapTaskBaseline5Finish) throws PhoenixException {
        setStringField(493, udfMapTaskBaseline5Finish);
    }
    public void setUdfMapTaskBaseline6Finish(String udfMapTaskBaseline6Finish) throws PhoenixException {
        setStringField(494, udfMapTaskBaseline6Finish);
    }
    public void setUdfMapTaskBaseline7Finish(String udfMapTaskBaseline7Finish) throws PhoenixException {
        setStringField(495, udfMapTaskBaseline7Finish);
    }
    public void setUdfMapTaskBaseline8Finish(String udfMapTaskBaseline8Finish) throws PhoenixException {
        setStringField(496, udfMapTaskBaseline8Finish);
    }
    public void setUdfMapTaskBaseline9Finish(String udfMapTaskBaseline9Finish) throws PhoenixException {
        setStringField(497, udfMapTaskBaseline9Finish);
    }
    public void setUdfMapTaskBaseline10Finish(String udfMapTaskBaseline10Finish) throws PhoenixException {
        setStringField(498, udfMapTaskBaseline10Finish);
    }
    /**
     * Opens the task baseline work series at 499, ending at 508.
     */
    public void setUdfMapTaskBaseline1Work(String udfMapTaskBaseline1Work) throws PhoenixException {
        setStringField(499, udfMapTaskBaseline1Work);
    }
    public void setUdfMapTaskBaseline2Work(String udfMapTaskBaseline2Work) throws PhoenixException {
        setStringField(500, udfMapTaskBaseline2Work);
    }
    public void setUdfMapTaskBaseline3Work(String udfMapTaskBaseline3Work) throws PhoenixException {
        setStringField(501, udfMapTaskBaseline3Work);
    }
    public void setUdfMapTaskBaseline4Work(String udfMapTaskBaseline4Work) throws PhoenixException {
        setStringField(502, udfMapTaskBaseline4Work);
    }
    public void setUdfMapTaskBaseline5Work(String udfMapTaskBaseline5Work) throws PhoenixException {
        setStringField(503, udfMapTaskBaseline5Work);
    }
    public void setUdfMapTaskBaseline6Work(String udfMapTaskBaseline6Work) throws PhoenixException {
        setStringField(504, udfMapTaskBaseline6Work);
    }
    public void setUdfMapTaskBaseline7Work(String udfMapTaskBaseline7Work) throws PhoenixException {
        setStringField(505, udfMapTaskBaseline7Work);
    }
    public void setUdfMapTaskBaseline8Work(String udfMapTaskBaseline8Work) throws PhoenixException {
        setStringField(506, udfMapTaskBaseline8Work);
    }
    public void setUdfMapTaskBaseline9Work(String udfMapTaskBaseline9Work) throws PhoenixException {
        setStringField(507, udfMapTaskBaseline9Work);
    }
    public void setUdfMapTaskBaseline10Work(String udfMapTaskBaseline10Work) throws PhoenixException {
        setStringField(508, udfMapTaskBaseline10Work);
    }
    /**
     * Opens the task baseline duration series at 509; Baseline10Duration reaches 518, the end of
     * the task group, so the task group also spans 170 slots, from 349 to 518.
     */
    public void setUdfMapTaskBaseline1Duration(String udfMapTaskBaseline1Duration) throws PhoenixException {
        setStringField(509, udfMapTaskBaseline1Duration);
    }
    public void setUdfMapTaskBaseline2Duration(String udfMapTaskBaseline2Duration) throws PhoenixException {
        setStringField(510, udfMapTaskBaseline2Duration);
    }
    public void setUdfMapTaskBaseline3Duration(String udfMapTaskBaseline3Duration) throws PhoenixException {
        setStringField(511, udfMapTaskBaseline3Duration);
    }
    public void setUdfMapTaskBaseline4Duration(String udfMapTaskBaseline4Duration) throws PhoenixException {
        setStringField(512, udfMapTaskBaseline4Duration);
    }
    public void setUdfMapTaskBaseline5Duration(String udfMapTaskBaseline5Duration) throws PhoenixException {
        setStringField(513, udfMapTaskBaseline5Duration);
    }
    public void setUdfMapTaskBaseline6Duration(String udfMapTaskBaseline6Duration) throws PhoenixException {
        setStringField(514, udfMapTaskBaseline6Duration);
    }
    public void setUdfMapTaskBaseline7Duration(String udfMapTaskBaseline7Duration) throws PhoenixException {
        setStringField(515, udfMapTaskBaseline7Duration);
    }
    public void setUdfMapTaskBaseline8Duration(String udfMapTaskBaseline8Duration) throws PhoenixException {
        setStringField(516, udfMapTaskBaseline8Duration);
    }
    public void setUdfMapTaskBaseline9Duration(String udfMapTaskBaseline9Duration) throws PhoenixException {
        setStringField(517, udfMapTaskBaseline9Duration);
    }
    public void setUdfMapTaskBaseline10Duration(String udfMapTaskBaseline10Duration) throws PhoenixException {
        setStringField(518, udfMapTaskBaseline10Duration);
    }
    /**
     * Opens the assignment text series at 519, directly after the task group; Text1 to Text4 use
     * 519 to 522.
     */
    public void setUdfMapAssignmentText1(String udfMapAssignmentText1) throws PhoenixException {
        setStringField(519, udfMapAssignmentText1);
    }
    public void setUdfMapAssignmentText2(String udfMapAssignmentText2) throws PhoenixException {
        setStringField(520, udfMapAssignmentText2);
    }
    public void setUdfMapAssignmentText3(String udfMapAssignmentText3) throws PhoenixException {
        setStringField(521, udfMapAssignmentText3);
    }
    public void setUdfMapAssignmentText4(String udfMapAssignmentText4) throws PhoenixException {
        // Index 522 is the last literal index in the class; from Text5 onward the assignment
        // setters go back to named MSPTemplateDef constants.
        setStringField(522, udfMapAssignmentText4);
    }
    public void setUdfMapAssignmentText5(String udfMapAssignmentText5) throws PhoenixException {
        // Text5 uses a named constant again; the constants from here and the literals before must
        // refer to distinct slots, since each setter is meant to write its own field.
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText5, udfMapAssignmentText5);
    }
    public void setUdfMapAssignmentText6(String udfMapAssignmentText6) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText6, udfMapAssignmentText6);
    }
    public void setUdfMapAssignmentText7(String udfMapAssignmentText7) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText7, udfMapAssignmentText7);
    }
    public void setUdfMapAssignmentText8(String udfMapAssignmentText8) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText8, udfMapAssignmentText8);
    }
    public void setUdfMapAssignmentText9(String udfMapAssignmentText9) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText9, udfMapAssignmentText9);
    }
    public void setUdfMapAssignmentText10(String udfMapAssignmentText10) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText10, udfMapAssignmentText10);
    }
    public void setUdfMapAssignmentText11(String udfMapAssignmentText11) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText11, udfMapAssignmentText11);
    }
    public void setUdfMapAssignmentText12(String udfMapAssignmentText12) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText12, udfMapAssignmentText12);
    }
    public void setUdfMapAssignmentText13(String udfMapAssignmentText13) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText13, udfMapAssignmentText13);
    }
    public void setUdfMapAssignmentText14(String udfMapAssignmentText14) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText14, udfMapAssignmentText14);
    }
    public void setUdfMapAssignmentText15(String udfMapAssignmentText15) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText15, udfMapAssignmentText15);
    }
    public void setUdfMapAssignmentText16(String udfMapAssignmentText16) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText16, udfMapAssignmentText16);
    }
    public void setUdfMapAssignmentText17(String udfMapAssignmentText17) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText17, udfMapAssignmentText17);
    }
    public void setUdfMapAssignmentText18(String udfMapAssignmentText18) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText18, udfMapAssignmentText18);
    }
    public void setUdfMapAssignmentText19(String udfMapAssignmentText19) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText19, udfMapAssignmentText19);
    }
    public void setUdfMapAssignmentText20(String udfMapAssignmentText20) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText20, udfMapAssignmentText20);
    }
    public void setUdfMapAssignmentText21(String udfMapAssignmentText21) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText21, udfMapAssignmentText21);
    }
    public void setUdfMapAssignmentText22(String udfMapAssignmentText22) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText22, udfMapAssignmentText22);
    }
    public void setUdfMapAssignmentText23(String udfMapAssignmentText23) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText23, udfMapAssignmentText23);
    }
    public void setUdfMapAssignmentText24(String udfMapAssignmentText24) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText24, udfMapAssignmentText24);
    }
    public void setUdfMapAssignmentText25(String udfMapAssignmentText25) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText25, udfMapAssignmentText25);
    }
    public void setUdfMapAssignmentText26(String udfMapAssignmentText26) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText26, udfMapAssignmentText26);
    }
    public void setUdfMapAssignmentText27(String udfMapAssignmentText27) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText27, udfMapAssignmentText27);
    }
    public void setUdfMapAssignmentText28(String udfMapAssignmentText28) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText28, udfMapAssignmentText28);
    }
    public void setUdfMapAssignmentText29(String udfMapAssignmentText29) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText29, udfMapAssignmentText29);
    }
    public void setUdfMapAssignmentText30(String udfMapAssignmentText30) throws PhoenixException {
        // Text30 ends the assignment text series, which like the resource, WBS and task groups has
        // 30 text mappings.
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentText30, udfMapAssignmentText30);
    }
    public void setUdfMapAssignmentNumber1(String udfMapAssignmentNumber1) throws PhoenixException {
        // Opens the assignment number series, Number1 to Number20, each stored as a string under
        // its own named index.
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber1, udfMapAssignmentNumber1);
    }
    public void setUdfMapAssignmentNumber2(String udfMapAssignmentNumber2) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber2, udfMapAssignmentNumber2);
    }
    public void setUdfMapAssignmentNumber3(String udfMapAssignmentNumber3) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber3, udfMapAssignmentNumber3);
    }
    public void setUdfMapAssignmentNumber4(String udfMapAssignmentNumber4) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber4, udfMapAssignmentNumber4);
    }
    public void setUdfMapAssignmentNumber5(String udfMapAssignmentNumber5) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber5, udfMapAssignmentNumber5);
    }
    public void setUdfMapAssignmentNumber6(String udfMapAssignmentNumber6) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber6, udfMapAssignmentNumber6);
    }
    public void setUdfMapAssignmentNumber7(String udfMapAssignmentNumber7) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber7, udfMapAssignmentNumber7);
    }
    public void setUdfMapAssignmentNumber8(String udfMapAssignmentNumber8) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber8, udfMapAssignmentNumber8);
    }
    public void setUdfMapAssignmentNumber9(String udfMapAssignmentNumber9) throws PhoenixException {
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber9, udfMapAssignmentNumber9);
    }
    public void setUdfMapAssignmentNumber10(String udfMapAssignmentNumber10) throws PhoenixException {
        // Number10 of the assignment series; the setters after it take a parameter named newValue
        // but behave the same way.
        setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber10, udfMapAssignmentNumber10);
    }

  // Update fields for udfMapAssignmentNumber11
  public void setUdfMapAssignmentNumber11(String newValue)
    throws PhoenixException
  {
    // The parameter is called newValue here instead of matching the field name, and it is still
    // passed straight to setStringField with no check.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber11, newValue);
  }

  // Update fields for udfMapAssignmentNumber12
  public void setUdfMapAssignmentNumber12(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber12, newValue);
  }

  // Update fields for udfMapAssignmentNumber13
  public void setUdfMapAssignmentNumber13(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber13, newValue);
  }

  // Update fields for udfMapAssignmentNumber14
  public void setUdfMapAssignmentNumber14(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber14, newValue);
  }

  // Update fields for udfMapAssignmentNumber15
  public void setUdfMapAssignmentNumber15(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber15, newValue);
  }

  // Update fields for udfMapAssignmentNumber16
  public void setUdfMapAssignmentNumber16(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber16, newValue);
  }

  // Update fields for udfMapAssignmentNumber17
  public void setUdfMapAssignmentNumber17(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber17, newValue);
  }

  // Update fields for udfMapAssignmentNumber18
  public void setUdfMapAssignmentNumber18(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber18, newValue);
  }

  // Update fields for udfMapAssignmentNumber19
  public void setUdfMapAssignmentNumber19(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber19, newValue);
  }

  // Update fields for udfMapAssignmentNumber20
  public void setUdfMapAssignmentNumber20(String newValue)
    throws PhoenixException
  {
    // Number20 ends the assignment number series.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentNumber20, newValue);
  }

  // Update fields for udfMapAssignmentFlag1
  public void setUdfMapAssignmentFlag1(String newValue)
    throws PhoenixException
  {
    // Opens the 20 assignment flag mappings, stored as strings like the flag series of the other
    // groups.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag1, newValue);
  }

  // Update fields for udfMapAssignmentFlag2
  public void setUdfMapAssignmentFlag2(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag2, newValue);
  }

  // Update fields for udfMapAssignmentFlag3
  public void setUdfMapAssignmentFlag3(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag3, newValue);
  }

  // Update fields for udfMapAssignmentFlag4
  public void setUdfMapAssignmentFlag4(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag4, newValue);
  }

  // Update fields for udfMapAssignmentFlag5
  public void setUdfMapAssignmentFlag5(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag5, newValue);
  }

  // Update fields for udfMapAssignmentFlag6
  public void setUdfMapAssignmentFlag6(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag6, newValue);
  }

  // Update fields for udfMapAssignmentFlag7
  public void setUdfMapAssignmentFlag7(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag7, newValue);
  }

  // Update fields for udfMapAssignmentFlag8
  public void setUdfMapAssignmentFlag8(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag8, newValue);
  }

  // Update fields for udfMapAssignmentFlag9
  public void setUdfMapAssignmentFlag9(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag9, newValue);
  }

  // Update fields for udfMapAssignmentFlag10
  public void setUdfMapAssignmentFlag10(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag10, newValue);
  }

  // Update fields for udfMapAssignmentFlag11
  public void setUdfMapAssignmentFlag11(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag11, newValue);
  }

  // Update fields for udfMapAssignmentFlag12
  public void setUdfMapAssignmentFlag12(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag12, newValue);
  }

  // Update fields for udfMapAssignmentFlag13
  public void setUdfMapAssignmentFlag13(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag13, newValue);
  }

  // Update fields for udfMapAssignmentFlag14
  public void setUdfMapAssignmentFlag14(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag14, newValue);
  }

  // Update fields for udfMapAssignmentFlag15
  public void setUdfMapAssignmentFlag15(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag15, newValue);
  }

  // Update fields for udfMapAssignmentFlag16
  public void setUdfMapAssignmentFlag16(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag16, newValue);
  }

  // Update fields for udfMapAssignmentFlag17
  public void setUdfMapAssignmentFlag17(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag17, newValue);
  }

  // Update fields for udfMapAssignmentFlag18
  public void setUdfMapAssignmentFlag18(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag18, newValue);
  }

  // Update fields for udfMapAssignmentFlag19
  public void setUdfMapAssignmentFlag19(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag19, newValue);
  }

  // Update fields for udfMapAssignmentFlag20
  public void setUdfMapAssignmentFlag20(String newValue)
    throws PhoenixException
  {
    // Flag20 ends the assignment flag series.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFlag20, newValue);
  }

  // Update fields for udfMapAssignmentStart1
  public void setUdfMapAssignmentStart1(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment start mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart1, newValue);
  }

  // Update fields for udfMapAssignmentStart2
  public void setUdfMapAssignmentStart2(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart2, newValue);
  }

  // Update fields for udfMapAssignmentStart3
  public void setUdfMapAssignmentStart3(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart3, newValue);
  }

  // Update fields for udfMapAssignmentStart4
  public void setUdfMapAssignmentStart4(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart4, newValue);
  }

  // Update fields for udfMapAssignmentStart5
  public void setUdfMapAssignmentStart5(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart5, newValue);
  }

  // Update fields for udfMapAssignmentStart6
  public void setUdfMapAssignmentStart6(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart6, newValue);
  }

  // Update fields for udfMapAssignmentStart7
  public void setUdfMapAssignmentStart7(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart7, newValue);
  }

  // Update fields for udfMapAssignmentStart8
  public void setUdfMapAssignmentStart8(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart8, newValue);
  }

  // Update fields for udfMapAssignmentStart9
  public void setUdfMapAssignmentStart9(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart9, newValue);
  }

  // Update fields for udfMapAssignmentStart10
  public void setUdfMapAssignmentStart10(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentStart10, newValue);
  }

  // Update fields for udfMapAssignmentFinish1
  public void setUdfMapAssignmentFinish1(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment finish mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish1, newValue);
  }

  // Update fields for udfMapAssignmentFinish2
  public void setUdfMapAssignmentFinish2(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish2, newValue);
  }

  // Update fields for udfMapAssignmentFinish3
  public void setUdfMapAssignmentFinish3(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish3, newValue);
  }

  // Update fields for udfMapAssignmentFinish4
  public void setUdfMapAssignmentFinish4(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish4, newValue);
  }

  // Update fields for udfMapAssignmentFinish5
  public void setUdfMapAssignmentFinish5(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish5, newValue);
  }

  // Update fields for udfMapAssignmentFinish6
  public void setUdfMapAssignmentFinish6(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish6, newValue);
  }

  // Update fields for udfMapAssignmentFinish7
  public void setUdfMapAssignmentFinish7(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish7, newValue);
  }

  // Update fields for udfMapAssignmentFinish8
  public void setUdfMapAssignmentFinish8(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish8, newValue);
  }

  // Update fields for udfMapAssignmentFinish9
  public void setUdfMapAssignmentFinish9(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish9, newValue);
  }

  // Update fields for udfMapAssignmentFinish10
  public void setUdfMapAssignmentFinish10(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentFinish10, newValue);
  }

  // Update fields for udfMapAssignmentCost1
  public void setUdfMapAssignmentCost1(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment cost mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost1, newValue);
  }

  // Update fields for udfMapAssignmentCost2
  public void setUdfMapAssignmentCost2(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost2, newValue);
  }

  // Update fields for udfMapAssignmentCost3
  public void setUdfMapAssignmentCost3(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost3, newValue);
  }

  // Update fields for udfMapAssignmentCost4
  public void setUdfMapAssignmentCost4(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost4, newValue);
  }

  // Update fields for udfMapAssignmentCost5
  public void setUdfMapAssignmentCost5(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost5, newValue);
  }

  // Update fields for udfMapAssignmentCost6
  public void setUdfMapAssignmentCost6(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost6, newValue);
  }

  // Update fields for udfMapAssignmentCost7
  public void setUdfMapAssignmentCost7(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost7, newValue);
  }

  // Update fields for udfMapAssignmentCost8
  public void setUdfMapAssignmentCost8(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost8, newValue);
  }

  // Update fields for udfMapAssignmentCost9
  public void setUdfMapAssignmentCost9(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost9, newValue);
  }

  // Update fields for udfMapAssignmentCost10
  public void setUdfMapAssignmentCost10(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentCost10, newValue);
  }

  // Update fields for udfMapAssignmentDate1
  public void setUdfMapAssignmentDate1(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment date mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate1, newValue);
  }

  // Update fields for udfMapAssignmentDate2
  public void setUdfMapAssignmentDate2(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate2, newValue);
  }

  // Update fields for udfMapAssignmentDate3
  public void setUdfMapAssignmentDate3(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate3, newValue);
  }

  // Update fields for udfMapAssignmentDate4
  public void setUdfMapAssignmentDate4(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate4, newValue);
  }

  // Update fields for udfMapAssignmentDate5
  public void setUdfMapAssignmentDate5(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate5, newValue);
  }

  // Update fields for udfMapAssignmentDate6
  public void setUdfMapAssignmentDate6(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate6, newValue);
  }

  // Update fields for udfMapAssignmentDate7
  public void setUdfMapAssignmentDate7(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate7, newValue);
  }

  // Update fields for udfMapAssignmentDate8
  public void setUdfMapAssignmentDate8(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate8, newValue);
  }

  // Update fields for udfMapAssignmentDate9
  public void setUdfMapAssignmentDate9(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate9, newValue);
  }

  // Update fields for udfMapAssignmentDate10
  public void setUdfMapAssignmentDate10(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDate10, newValue);
  }

  // Update fields for udfMapAssignmentDuration1
  public void setUdfMapAssignmentDuration1(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment duration mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration1, newValue);
  }

  // Update fields for udfMapAssignmentDuration2
  public void setUdfMapAssignmentDuration2(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration2, newValue);
  }

  // Update fields for udfMapAssignmentDuration3
  public void setUdfMapAssignmentDuration3(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration3, newValue);
  }

  // Update fields for udfMapAssignmentDuration4
  public void setUdfMapAssignmentDuration4(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration4, newValue);
  }

  // Update fields for udfMapAssignmentDuration5
  public void setUdfMapAssignmentDuration5(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration5, newValue);
  }

  // Update fields for udfMapAssignmentDuration6
  public void setUdfMapAssignmentDuration6(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration6, newValue);
  }

  // Update fields for udfMapAssignmentDuration7
  public void setUdfMapAssignmentDuration7(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration7, newValue);
  }

  // Update fields for udfMapAssignmentDuration8
  public void setUdfMapAssignmentDuration8(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration8, newValue);
  }

  // Update fields for udfMapAssignmentDuration9
  public void setUdfMapAssignmentDuration9(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration9, newValue);
  }

  // Update fields for udfMapAssignmentDuration10
  public void setUdfMapAssignmentDuration10(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentDuration10, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Cost
  public void setUdfMapAssignmentBaseline1Cost(String newValue)
    throws PhoenixException
  {
    // Opens the assignment baseline cost series; the assignment group in this class has baseline
    // cost, start, finish and work series but no baseline duration series.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Cost
  public void setUdfMapAssignmentBaseline2Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Cost
  public void setUdfMapAssignmentBaseline3Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Cost
  public void setUdfMapAssignmentBaseline4Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Cost
  public void setUdfMapAssignmentBaseline5Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Cost
  public void setUdfMapAssignmentBaseline6Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Cost
  public void setUdfMapAssignmentBaseline7Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Cost
  public void setUdfMapAssignmentBaseline8Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Cost
  public void setUdfMapAssignmentBaseline9Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Cost
  public void setUdfMapAssignmentBaseline10Cost(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Cost, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Start
  public void setUdfMapAssignmentBaseline1Start(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment baseline start mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Start
  public void setUdfMapAssignmentBaseline2Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Start
  public void setUdfMapAssignmentBaseline3Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Start
  public void setUdfMapAssignmentBaseline4Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Start
  public void setUdfMapAssignmentBaseline5Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Start
  public void setUdfMapAssignmentBaseline6Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Start
  public void setUdfMapAssignmentBaseline7Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Start
  public void setUdfMapAssignmentBaseline8Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Start
  public void setUdfMapAssignmentBaseline9Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Start
  public void setUdfMapAssignmentBaseline10Start(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Start, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Finish
  public void setUdfMapAssignmentBaseline1Finish(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment baseline finish mappings.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Finish
  public void setUdfMapAssignmentBaseline2Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Finish
  public void setUdfMapAssignmentBaseline3Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Finish
  public void setUdfMapAssignmentBaseline4Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Finish
  public void setUdfMapAssignmentBaseline5Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Finish
  public void setUdfMapAssignmentBaseline6Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Finish
  public void setUdfMapAssignmentBaseline7Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Finish
  public void setUdfMapAssignmentBaseline8Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Finish
  public void setUdfMapAssignmentBaseline9Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Finish
  public void setUdfMapAssignmentBaseline10Finish(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Finish, newValue);
  }

  // Update fields for udfMapAssignmentBaseline1Work
  public void setUdfMapAssignmentBaseline1Work(String newValue)
    throws PhoenixException
  {
    // Opens the 10 assignment baseline work mappings, the last series of setters.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline1Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline2Work
  public void setUdfMapAssignmentBaseline2Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline2Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline3Work
  public void setUdfMapAssignmentBaseline3Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline3Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline4Work
  public void setUdfMapAssignmentBaseline4Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline4Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline5Work
  public void setUdfMapAssignmentBaseline5Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline5Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline6Work
  public void setUdfMapAssignmentBaseline6Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline6Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline7Work
  public void setUdfMapAssignmentBaseline7Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline7Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline8Work
  public void setUdfMapAssignmentBaseline8Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline8Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline9Work
  public void setUdfMapAssignmentBaseline9Work(String newValue)
    throws PhoenixException
  {
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline9Work, newValue);
  }

  // Update fields for udfMapAssignmentBaseline10Work
  public void setUdfMapAssignmentBaseline10Work(String newValue)
    throws PhoenixException
  {
    // The last setter in the class; no getter is defined for this or any other user-defined field
    // mapping, so those values are read only through the base class with their indexes.
    setStringField(MSPTemplateDef.ID_UdfMapAssignmentBaseline10Work, newValue);
  }

  // Read fields for mSPTemplateId
  public ObjectId getMSPTemplateId()
    throws PhoenixException
  {
    // Reads through getIdField, the counterpart of the setIdField call in setMSPTemplateId, so the
    // value comes back as an ObjectId rather than a string.
    return getIdField(MSPTemplateDef.ID_MSPTemplateId);
  }

  // Read fields for mSPTemplateName
  public String getMSPTemplateName()
    throws PhoenixException
  {
    // Uses getString with the same index that setMSPTemplateName writes through setStringField;
    // the getter adds no default, so an unset name comes back however the base represents it.
    return getString(MSPTemplateDef.ID_MSPTemplateName);
  }

  // Read fields for viewData
  public LongString getViewData()
    throws PhoenixException
  {
    // Reads through getLongString, pairing with setLongString in setViewData; the two must use the
    // same index and the same LongString path.
    return getLongString(MSPTemplateDef.ID_ViewData);
  }

  // Read fields for mSPTemplateType
  public String getMSPTemplateType()
    throws PhoenixException
  {
    // Returns the stored type string unchanged; no mapping to other values happens here.
    return getString(MSPTemplateDef.ID_MSPTemplateType);
  }

  // Read fields for groupCalc
  public String getGroupCalc()
    throws PhoenixException
  {
    // Returns the stored string as is, with no conversion to a number or boolean.
    return getString(MSPTemplateDef.ID_GroupCalc);
  }

  // Read fields for importMspId
  public String getImportMspId()
    throws PhoenixException
  {
    // Reads only the ImportMspId slot; its partner setting is returned by getImportMspIdTo.
    return getString(MSPTemplateDef.ID_ImportMspId);
  }

  // Read fields for importMspIdTo
  public String getImportMspIdTo()
    throws PhoenixException
  {
    // Returns the ImportMspIdTo slot alone, with no reference to getImportMspId.
    return getString(MSPTemplateDef.ID_ImportMspIdTo);
  }

  // Read fields for exportActivityId
  public String getExportActivityId()
    throws PhoenixException
  {
    // Reads the ExportActivityId slot as a string.
    return getString(MSPTemplateDef.ID_ExportActivityId);
  }

  // Read fields for exportActivityIdTo
  public String getExportActivityIdTo()
    throws PhoenixException
  {
    // Reads the ExportActivityIdTo slot, independent of getExportActivityId.
    return getString(MSPTemplateDef.ID_ExportActivityIdTo);
  }

  // Read fields for currencyId
  public int getCurrencyId()
    throws PhoenixException
  {
    // Reads through getInt, matching setCurrencyId's setInt; it is the only getter here that
    // returns a primitive, so an unset value comes back as whatever int the base supplies.
    return getInt(MSPTemplateDef.ID_CurrencyId);
  }
}
