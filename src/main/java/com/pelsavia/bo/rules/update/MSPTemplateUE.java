/*
 * Rebuilds the settings document stored as an MSP template's view data by copying the record's
 * column values into it, after first checking that no other VIEWPROP row uses the same name.
 * performBizRule runs the name check, parses the stored view-data text (or a default document when
 * that text is empty or cannot be parsed), passes the document to getBlob, and then writes the
 * encoded result back along with the fixed type "VP_MSP". Three static maps, filled once when the
 * class loads and afterwards only read, drive the copy. xpathByField and mspNameByField say which
 * section and attribute each plain setting is written to, and udfFieldByKey resolves each CUSTOM
 * item in the document to the template column that feeds it. Each value passes through
 * readRowValue, which turns it into text, and then setNodeProperty, which skips blank text so an
 * attribute already in the document is kept.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.server.MSPTemplate;
import com.pelsavia.common.msptemplate.MSPTemplateCommon;
import com.pelsavia.common.value.LongString;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MSP template update rule.
 */
public class MSPTemplateUE extends UpdateEngineImpl {
	
	/**
	 * getBlob consults this once per CUSTOM/ItemN node, building the key from that node's
	 * attributes with no separator between the two parts. A key that matches no entry yields null,
	 * so only the category and id pairs registered in the static block below can ever receive a
	 * prm_field value. Because HashMap.put replaces, registering the same key twice would leave
	 * only the later column.
	 */
	private static final Map<String, String> udfFieldByKey;				// key: field_category + msp_field_id
	/**
	 * Gives the document section that holds each plain setting, as an XPath passed to
	 * BlobPropertyList.findNode. getBlob walks mspNameByField's keys and looks each one up here,
	 * so a field added to one map must also be added to the other. Otherwise findNode is called
	 * with null for that field. Both maps currently hold the same 22 keys.
	 */
	private static final Map<String, String> xpathByField;
	/**
	 * Gives the attribute name each plain setting is written under inside its section. These
	 * strings, not the field constant names, decide which existing attribute gets overwritten. For
	 * example, FLD_CurrencyId is written as "Currency" and FLD_ParentResourceId as
	 * "ParentResource", so a change to any string here moves that setting to a different attribute
	 * in every document saved afterwards.
	 */
	private static final Map<String, String> mspNameByField;

	static {
		// Created first but filled last, after the two plain-setting maps. No map reads another
		// during initialisation, so the order of the blocks inside this static initialiser does
		// not affect the result.
		udfFieldByKey = new HashMap<String, String>();
		
		// Entries are grouped by section; several fields share one XPath because each field writes
		// a different attribute name within the same node.
		xpathByField = new HashMap<String, String>();
		// Six settings land in the ACTIVITY section. Each pair of "To" and non-"To" fields gets
		// two separate attributes there, taken from mspNameByField.
		xpathByField.put(MSPTemplateDef.FLD_ExportActivityId, "//ACTIVITY");
		xpathByField.put(MSPTemplateDef.FLD_ExportActivityIdTo, "//ACTIVITY");
		xpathByField.put(MSPTemplateDef.FLD_ImportMspId, "//ACTIVITY");
		xpathByField.put(MSPTemplateDef.FLD_ImportMspIdTo, "//ACTIVITY");
		xpathByField.put(MSPTemplateDef.FLD_ImportFixedCostAsExpense, "//ACTIVITY");
		xpathByField.put(MSPTemplateDef.FLD_ImportMilestoneAssignmentsAsExpenses, "//ACTIVITY");
		// Six settings land in the GENERAL section. These include the currency, which is written
		// as text only if readRowValue can render the column's type; any type other than Boolean,
		// Number or String becomes "" and is skipped.
		xpathByField.put(MSPTemplateDef.FLD_ScheduleAfterImport, "//GENERAL");
		xpathByField.put(MSPTemplateDef.FLD_SummarizeAfterImport, "//GENERAL");
		xpathByField.put(MSPTemplateDef.FLD_SummaryTaskToWbsSummary, "//GENERAL");
		xpathByField.put(MSPTemplateDef.FLD_WbsSummarizationLevel, "//GENERAL");
		xpathByField.put(MSPTemplateDef.FLD_CurrencyId, "//GENERAL");
		xpathByField.put(MSPTemplateDef.FLD_BaselineForPlannedData, "//GENERAL");
		// Only two settings go to the WBS section. The FLD_ExchangeSumTaksAsWbs constant is used
		// exactly as spelled in MSPTemplateDef, and renaming it here alone would not compile.
		xpathByField.put(MSPTemplateDef.FLD_ExchangeSumTaksAsWbs, "//WBS");
		xpathByField.put(MSPTemplateDef.FLD_WbsCodeSeparator, "//WBS");
		// Four resource settings share the RESOURCE section. If one of them holds a Boolean, it is
		// written as "Y" or "N" by readRowValue.
		xpathByField.put(MSPTemplateDef.FLD_MatchingResourceImportAction, "//RESOURCE");
		xpathByField.put(MSPTemplateDef.FLD_ImportNewResources, "//RESOURCE");
		xpathByField.put(MSPTemplateDef.FLD_ParentResourceId, "//RESOURCE");
		xpathByField.put(MSPTemplateDef.FLD_ResourceFieldToResourceId, "//RESOURCE");
		// Four notebook settings share the NOTEBOOKS section. If that node is absent from the
		// document and a value is non-blank, setAttribute is reached with a null node and the
		// outer catch in getBlob wraps the resulting exception.
		xpathByField.put(MSPTemplateDef.FLD_AllNoteBookTopics, "//NOTEBOOKS");
		xpathByField.put(MSPTemplateDef.FLD_NoteMapProject, "//NOTEBOOKS");
		xpathByField.put(MSPTemplateDef.FLD_NoteMapActivity, "//NOTEBOOKS");
		xpathByField.put(MSPTemplateDef.FLD_NoteMapWbs, "//NOTEBOOKS");

		// Attribute names must stay distinct within a section. With the current entries no two
		// fields write the same section and attribute, which is why the unordered key iteration in
		// getBlob cannot make one setting overwrite another.
		mspNameByField = new HashMap<String, String>();
		mspNameByField.put(MSPTemplateDef.FLD_ExportActivityId, "ExportActivityId");
		mspNameByField.put(MSPTemplateDef.FLD_ExportActivityIdTo, "ExportActivityIdTo");
		mspNameByField.put(MSPTemplateDef.FLD_ImportMspId, "ImportMspId");
		mspNameByField.put(MSPTemplateDef.FLD_ImportMspIdTo, "ImportMspIdTo");
		// The attribute written for FLD_ImportFixedCostAsExpense is "ImportCostsAsExpenses", and
		// the next field's is "ImportMilestonesAsTasks". The document key is whatever string
		// appears here, so readers of the document must use these names rather than the constant
		// names.
		mspNameByField.put(MSPTemplateDef.FLD_ImportFixedCostAsExpense, "ImportCostsAsExpenses");
		mspNameByField.put(MSPTemplateDef.FLD_ImportMilestoneAssignmentsAsExpenses, "ImportMilestonesAsTasks");
		mspNameByField.put(MSPTemplateDef.FLD_ScheduleAfterImport, "ScheduleAfterImport");
		mspNameByField.put(MSPTemplateDef.FLD_SummarizeAfterImport, "SummarizeAfterImport");
		mspNameByField.put(MSPTemplateDef.FLD_SummaryTaskToWbsSummary, "SummaryTaskToWbsSummary");
		// FLD_WbsSummarizationLevel is written as "SummarizeToWbsLevel". A numeric level such as 3
		// reaches the document as the text "3" through readRowValue's Number branch.
		mspNameByField.put(MSPTemplateDef.FLD_WbsSummarizationLevel, "SummarizeToWbsLevel");
		mspNameByField.put(MSPTemplateDef.FLD_CurrencyId, "Currency");
		mspNameByField.put(MSPTemplateDef.FLD_BaselineForPlannedData, "BaselineForPlannedData");
		mspNameByField.put(MSPTemplateDef.FLD_ExchangeSumTaksAsWbs, "ExchangeSumTaskAsWbs");
		// The attribute name is used exactly as spelled; documents written earlier only stay in
		// step with this code if the string is left unchanged.
		mspNameByField.put(MSPTemplateDef.FLD_WbsCodeSeparator, "WbsCodeSeperator");
		mspNameByField.put(MSPTemplateDef.FLD_MatchingResourceImportAction, "MatchingResourceImportAction");
		mspNameByField.put(MSPTemplateDef.FLD_ImportNewResources, "ImportNewResources");
		mspNameByField.put(MSPTemplateDef.FLD_ParentResourceId, "ParentResource");
		// FLD_ResourceFieldToResourceId is stored under "ImportResIdAsMspInitials". Whatever value
		// the column holds is copied as text, without any translation between the two names.
		mspNameByField.put(MSPTemplateDef.FLD_ResourceFieldToResourceId, "ImportResIdAsMspInitials");
		// The notebook attributes from here down are taken as plain text too. A Boolean column
		// yields "Y" or "N", and a null yields "", which leaves the existing attribute untouched.
		mspNameByField.put(MSPTemplateDef.FLD_AllNoteBookTopics, "ExportAllNotebooks");
		mspNameByField.put(MSPTemplateDef.FLD_NoteMapProject, "ProjectNotes");
		mspNameByField.put(MSPTemplateDef.FLD_NoteMapActivity, "TaskNotes");
		mspNameByField.put(MSPTemplateDef.FLD_NoteMapWbs, "WbsNotes");

		// Project entries use ids with a leading minus sign, so each key is the project type's
		// string followed directly by text such as "-500". A CUSTOM item's msp_field_id must
		// include that minus sign for the lookup to hit. Project has only these seven mappings.
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-500", MSPTemplateDef.FLD_UdfMapProjectTitle);
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-400", MSPTemplateDef.FLD_UdfMapProjectSubject);
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-600", MSPTemplateDef.FLD_UdfMapProjectAuthor);
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-200", MSPTemplateDef.FLD_UdfMapProjectManager);
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-700", MSPTemplateDef.FLD_UdfMapProjectCompany);
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-300", MSPTemplateDef.FLD_UdfMapProjectCategory);
		udfFieldByKey.put(UDFBusinessObjectType.PROJECT.toString() + "-100", MSPTemplateDef.FLD_UdfMapProjectKeywords);

		// Resource text mappings for Text1 to Text30. The ids do not form one run (Text2 and Text3
		// are not adjacent), so no offset formula can replace the explicit list; each new mapping
		// must be spelled out with its exact id.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520904", MSPTemplateDef.FLD_UdfMapResourceText1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520905", MSPTemplateDef.FLD_UdfMapResourceText2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520926", MSPTemplateDef.FLD_UdfMapResourceText3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520927", MSPTemplateDef.FLD_UdfMapResourceText4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520928", MSPTemplateDef.FLD_UdfMapResourceText5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520993", MSPTemplateDef.FLD_UdfMapResourceText6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520994", MSPTemplateDef.FLD_UdfMapResourceText7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520995", MSPTemplateDef.FLD_UdfMapResourceText8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520996", MSPTemplateDef.FLD_UdfMapResourceText9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520997", MSPTemplateDef.FLD_UdfMapResourceText10);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521121", MSPTemplateDef.FLD_UdfMapResourceText11);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521122", MSPTemplateDef.FLD_UdfMapResourceText12);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521123", MSPTemplateDef.FLD_UdfMapResourceText13);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521124", MSPTemplateDef.FLD_UdfMapResourceText14);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521125", MSPTemplateDef.FLD_UdfMapResourceText15);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521126", MSPTemplateDef.FLD_UdfMapResourceText16);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521127", MSPTemplateDef.FLD_UdfMapResourceText17);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521128", MSPTemplateDef.FLD_UdfMapResourceText18);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521129", MSPTemplateDef.FLD_UdfMapResourceText19);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521130", MSPTemplateDef.FLD_UdfMapResourceText20);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521131", MSPTemplateDef.FLD_UdfMapResourceText21);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521132", MSPTemplateDef.FLD_UdfMapResourceText22);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521133", MSPTemplateDef.FLD_UdfMapResourceText23);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521134", MSPTemplateDef.FLD_UdfMapResourceText24);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521135", MSPTemplateDef.FLD_UdfMapResourceText25);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521136", MSPTemplateDef.FLD_UdfMapResourceText26);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521137", MSPTemplateDef.FLD_UdfMapResourceText27);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521138", MSPTemplateDef.FLD_UdfMapResourceText28);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521139", MSPTemplateDef.FLD_UdfMapResourceText29);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521140", MSPTemplateDef.FLD_UdfMapResourceText30);
		// Resource number mappings for Number1 to Number20. As with the text block, the first five
		// ids and the remaining fifteen sit in separate ranges, so the list cannot be generated
		// from a start value.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521008", MSPTemplateDef.FLD_UdfMapResourceNumber1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521009", MSPTemplateDef.FLD_UdfMapResourceNumber2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521010", MSPTemplateDef.FLD_UdfMapResourceNumber3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521011", MSPTemplateDef.FLD_UdfMapResourceNumber4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521012", MSPTemplateDef.FLD_UdfMapResourceNumber5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521101", MSPTemplateDef.FLD_UdfMapResourceNumber6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521102", MSPTemplateDef.FLD_UdfMapResourceNumber7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521103", MSPTemplateDef.FLD_UdfMapResourceNumber8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521104", MSPTemplateDef.FLD_UdfMapResourceNumber9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521105", MSPTemplateDef.FLD_UdfMapResourceNumber10);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521106", MSPTemplateDef.FLD_UdfMapResourceNumber11);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521107", MSPTemplateDef.FLD_UdfMapResourceNumber12);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521108", MSPTemplateDef.FLD_UdfMapResourceNumber13);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521109", MSPTemplateDef.FLD_UdfMapResourceNumber14);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521110", MSPTemplateDef.FLD_UdfMapResourceNumber15);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521111", MSPTemplateDef.FLD_UdfMapResourceNumber16);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521112", MSPTemplateDef.FLD_UdfMapResourceNumber17);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521113", MSPTemplateDef.FLD_UdfMapResourceNumber18);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521114", MSPTemplateDef.FLD_UdfMapResourceNumber19);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521115", MSPTemplateDef.FLD_UdfMapResourceNumber20);
		// Resource flag mappings. Flag columns are expected to hold Booleans, which readRowValue
		// writes as "Y" or "N"; "N" is non-blank, so a false flag still overwrites the document's
		// prm_field.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521023", MSPTemplateDef.FLD_UdfMapResourceFlag1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521024", MSPTemplateDef.FLD_UdfMapResourceFlag2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521025", MSPTemplateDef.FLD_UdfMapResourceFlag3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521026", MSPTemplateDef.FLD_UdfMapResourceFlag4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521027", MSPTemplateDef.FLD_UdfMapResourceFlag5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521028", MSPTemplateDef.FLD_UdfMapResourceFlag6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521029", MSPTemplateDef.FLD_UdfMapResourceFlag7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521030", MSPTemplateDef.FLD_UdfMapResourceFlag8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521031", MSPTemplateDef.FLD_UdfMapResourceFlag9);
		// Flag10's id is lower than Flag1's, so sorting these entries by id would not put them in
		// flag order; the map itself has no order, so this affects only someone editing the list.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521022", MSPTemplateDef.FLD_UdfMapResourceFlag10);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521091", MSPTemplateDef.FLD_UdfMapResourceFlag11);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521092", MSPTemplateDef.FLD_UdfMapResourceFlag12);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521093", MSPTemplateDef.FLD_UdfMapResourceFlag13);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521094", MSPTemplateDef.FLD_UdfMapResourceFlag14);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521095", MSPTemplateDef.FLD_UdfMapResourceFlag15);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521096", MSPTemplateDef.FLD_UdfMapResourceFlag16);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521097", MSPTemplateDef.FLD_UdfMapResourceFlag17);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521098", MSPTemplateDef.FLD_UdfMapResourceFlag18);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521099", MSPTemplateDef.FLD_UdfMapResourceFlag19);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521100", MSPTemplateDef.FLD_UdfMapResourceFlag20);
		// Resource start mappings, Start1 to Start10. If these columns hold dates, readRowValue
		// turns them into "", so setNodeProperty skips them and the document keeps any prm_field
		// it already had.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520998", MSPTemplateDef.FLD_UdfMapResourceStart1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205520999", MSPTemplateDef.FLD_UdfMapResourceStart2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521000", MSPTemplateDef.FLD_UdfMapResourceStart3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521001", MSPTemplateDef.FLD_UdfMapResourceStart4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521002", MSPTemplateDef.FLD_UdfMapResourceStart5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521116", MSPTemplateDef.FLD_UdfMapResourceStart6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521117", MSPTemplateDef.FLD_UdfMapResourceStart7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521118", MSPTemplateDef.FLD_UdfMapResourceStart8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521119", MSPTemplateDef.FLD_UdfMapResourceStart9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521120", MSPTemplateDef.FLD_UdfMapResourceStart10);
		// Resource finish mappings. Like the start block, they only change the document when the
		// column's value is a Number or String; any other type produces no write.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521003", MSPTemplateDef.FLD_UdfMapResourceFinish1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521004", MSPTemplateDef.FLD_UdfMapResourceFinish2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521005", MSPTemplateDef.FLD_UdfMapResourceFinish3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521006", MSPTemplateDef.FLD_UdfMapResourceFinish4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521007", MSPTemplateDef.FLD_UdfMapResourceFinish5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521086", MSPTemplateDef.FLD_UdfMapResourceFinish6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521087", MSPTemplateDef.FLD_UdfMapResourceFinish7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521088", MSPTemplateDef.FLD_UdfMapResourceFinish8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521089", MSPTemplateDef.FLD_UdfMapResourceFinish9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521090", MSPTemplateDef.FLD_UdfMapResourceFinish10);
		// Resource cost mappings, Cost1 to Cost10. A numeric cost such as 12.5 is written as its
		// Number.toString() text, "12.5", with no currency formatting.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521019", MSPTemplateDef.FLD_UdfMapResourceCost1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521020", MSPTemplateDef.FLD_UdfMapResourceCost2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521021", MSPTemplateDef.FLD_UdfMapResourceCost3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521062", MSPTemplateDef.FLD_UdfMapResourceCost4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521063", MSPTemplateDef.FLD_UdfMapResourceCost5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521064", MSPTemplateDef.FLD_UdfMapResourceCost6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521065", MSPTemplateDef.FLD_UdfMapResourceCost7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521066", MSPTemplateDef.FLD_UdfMapResourceCost8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521067", MSPTemplateDef.FLD_UdfMapResourceCost9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521068", MSPTemplateDef.FLD_UdfMapResourceCost10);
		// Resource date mappings, Date1 to Date10. They are kept apart from start and finish by id
		// only, since every resource key shares the same type prefix.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521069", MSPTemplateDef.FLD_UdfMapResourceDate1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521070", MSPTemplateDef.FLD_UdfMapResourceDate2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521071", MSPTemplateDef.FLD_UdfMapResourceDate3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521072", MSPTemplateDef.FLD_UdfMapResourceDate4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521073", MSPTemplateDef.FLD_UdfMapResourceDate5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521074", MSPTemplateDef.FLD_UdfMapResourceDate6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521075", MSPTemplateDef.FLD_UdfMapResourceDate7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521076", MSPTemplateDef.FLD_UdfMapResourceDate8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521077", MSPTemplateDef.FLD_UdfMapResourceDate9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521078", MSPTemplateDef.FLD_UdfMapResourceDate10);
		// Resource duration mappings, Duration1 to Duration10. Like the other groups, they depend
		// solely on an exact string match of category plus id.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521013", MSPTemplateDef.FLD_UdfMapResourceDuration1);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521014", MSPTemplateDef.FLD_UdfMapResourceDuration2);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521015", MSPTemplateDef.FLD_UdfMapResourceDuration3);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521079", MSPTemplateDef.FLD_UdfMapResourceDuration4);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521080", MSPTemplateDef.FLD_UdfMapResourceDuration5);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521081", MSPTemplateDef.FLD_UdfMapResourceDuration6);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521082", MSPTemplateDef.FLD_UdfMapResourceDuration7);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521083", MSPTemplateDef.FLD_UdfMapResourceDuration8);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521084", MSPTemplateDef.FLD_UdfMapResourceDuration9);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521085", MSPTemplateDef.FLD_UdfMapResourceDuration10);
		// Resource baseline mappings cover only cost here and work in the next block. A resource
		// CUSTOM item whose id names a baseline start, finish or duration therefore finds no entry
		// and is left unchanged.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521239", MSPTemplateDef.FLD_UdfMapResourceBaseline1Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521249", MSPTemplateDef.FLD_UdfMapResourceBaseline2Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521259", MSPTemplateDef.FLD_UdfMapResourceBaseline3Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521269", MSPTemplateDef.FLD_UdfMapResourceBaseline4Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521279", MSPTemplateDef.FLD_UdfMapResourceBaseline5Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521289", MSPTemplateDef.FLD_UdfMapResourceBaseline6Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521299", MSPTemplateDef.FLD_UdfMapResourceBaseline7Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521309", MSPTemplateDef.FLD_UdfMapResourceBaseline8Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521319", MSPTemplateDef.FLD_UdfMapResourceBaseline9Cost);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521329", MSPTemplateDef.FLD_UdfMapResourceBaseline10Cost);
		// Resource baseline work mappings for Baseline1Work to Baseline10Work. Each sits next to
		// the same baseline's cost id in the numbering but is a separate key.
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521238", MSPTemplateDef.FLD_UdfMapResourceBaseline1Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521248", MSPTemplateDef.FLD_UdfMapResourceBaseline2Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521258", MSPTemplateDef.FLD_UdfMapResourceBaseline3Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521268", MSPTemplateDef.FLD_UdfMapResourceBaseline4Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521278", MSPTemplateDef.FLD_UdfMapResourceBaseline5Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521288", MSPTemplateDef.FLD_UdfMapResourceBaseline6Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521298", MSPTemplateDef.FLD_UdfMapResourceBaseline7Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521308", MSPTemplateDef.FLD_UdfMapResourceBaseline8Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521318", MSPTemplateDef.FLD_UdfMapResourceBaseline9Work);
		udfFieldByKey.put(UDFBusinessObjectType.RESOURCE.toString() + "205521328", MSPTemplateDef.FLD_UdfMapResourceBaseline10Work);

		// The WBS block uses the same msp_field_id values as the activity block further down. Only
		// the type prefix keeps the two sets of keys apart; without it, the activity puts would
		// replace these WBS entries in the HashMap.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743731", MSPTemplateDef.FLD_UdfMapWbsText1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743734", MSPTemplateDef.FLD_UdfMapWbsText2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743737", MSPTemplateDef.FLD_UdfMapWbsText3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743740", MSPTemplateDef.FLD_UdfMapWbsText4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743743", MSPTemplateDef.FLD_UdfMapWbsText5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743746", MSPTemplateDef.FLD_UdfMapWbsText6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743747", MSPTemplateDef.FLD_UdfMapWbsText7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743748", MSPTemplateDef.FLD_UdfMapWbsText8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743749", MSPTemplateDef.FLD_UdfMapWbsText9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743750", MSPTemplateDef.FLD_UdfMapWbsText10);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743997", MSPTemplateDef.FLD_UdfMapWbsText11);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743998", MSPTemplateDef.FLD_UdfMapWbsText12);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743999", MSPTemplateDef.FLD_UdfMapWbsText13);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744000", MSPTemplateDef.FLD_UdfMapWbsText14);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744001", MSPTemplateDef.FLD_UdfMapWbsText15);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744002", MSPTemplateDef.FLD_UdfMapWbsText16);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744003", MSPTemplateDef.FLD_UdfMapWbsText17);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744004", MSPTemplateDef.FLD_UdfMapWbsText18);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744005", MSPTemplateDef.FLD_UdfMapWbsText19);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744006", MSPTemplateDef.FLD_UdfMapWbsText20);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744007", MSPTemplateDef.FLD_UdfMapWbsText21);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744008", MSPTemplateDef.FLD_UdfMapWbsText22);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744009", MSPTemplateDef.FLD_UdfMapWbsText23);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744010", MSPTemplateDef.FLD_UdfMapWbsText24);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744011", MSPTemplateDef.FLD_UdfMapWbsText25);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744012", MSPTemplateDef.FLD_UdfMapWbsText26);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744013", MSPTemplateDef.FLD_UdfMapWbsText27);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744014", MSPTemplateDef.FLD_UdfMapWbsText28);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744015", MSPTemplateDef.FLD_UdfMapWbsText29);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744016", MSPTemplateDef.FLD_UdfMapWbsText30);
		// WBS number mappings, Number1 to Number20. Split into a run of five and a run of fifteen
		// ids, identical to the activity number ids.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743767", MSPTemplateDef.FLD_UdfMapWbsNumber1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743768", MSPTemplateDef.FLD_UdfMapWbsNumber2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743769", MSPTemplateDef.FLD_UdfMapWbsNumber3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743770", MSPTemplateDef.FLD_UdfMapWbsNumber4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743771", MSPTemplateDef.FLD_UdfMapWbsNumber5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743982", MSPTemplateDef.FLD_UdfMapWbsNumber6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743983", MSPTemplateDef.FLD_UdfMapWbsNumber7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743984", MSPTemplateDef.FLD_UdfMapWbsNumber8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743985", MSPTemplateDef.FLD_UdfMapWbsNumber9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743986", MSPTemplateDef.FLD_UdfMapWbsNumber10);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743987", MSPTemplateDef.FLD_UdfMapWbsNumber11);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743988", MSPTemplateDef.FLD_UdfMapWbsNumber12);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743989", MSPTemplateDef.FLD_UdfMapWbsNumber13);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743990", MSPTemplateDef.FLD_UdfMapWbsNumber14);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743991", MSPTemplateDef.FLD_UdfMapWbsNumber15);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743992", MSPTemplateDef.FLD_UdfMapWbsNumber16);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743993", MSPTemplateDef.FLD_UdfMapWbsNumber17);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743994", MSPTemplateDef.FLD_UdfMapWbsNumber18);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743995", MSPTemplateDef.FLD_UdfMapWbsNumber19);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743996", MSPTemplateDef.FLD_UdfMapWbsNumber20);
		// WBS flag mappings, Flag1 to Flag20. Booleans reach the document as "Y" or "N", and a
		// null column leaves the item's prm_field untouched.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743752", MSPTemplateDef.FLD_UdfMapWbsFlag1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743753", MSPTemplateDef.FLD_UdfMapWbsFlag2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743754", MSPTemplateDef.FLD_UdfMapWbsFlag3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743755", MSPTemplateDef.FLD_UdfMapWbsFlag4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743756", MSPTemplateDef.FLD_UdfMapWbsFlag5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743757", MSPTemplateDef.FLD_UdfMapWbsFlag6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743758", MSPTemplateDef.FLD_UdfMapWbsFlag7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743759", MSPTemplateDef.FLD_UdfMapWbsFlag8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743760", MSPTemplateDef.FLD_UdfMapWbsFlag9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743761", MSPTemplateDef.FLD_UdfMapWbsFlag10);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743972", MSPTemplateDef.FLD_UdfMapWbsFlag11);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743973", MSPTemplateDef.FLD_UdfMapWbsFlag12);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743974", MSPTemplateDef.FLD_UdfMapWbsFlag13);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743975", MSPTemplateDef.FLD_UdfMapWbsFlag14);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743976", MSPTemplateDef.FLD_UdfMapWbsFlag15);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743977", MSPTemplateDef.FLD_UdfMapWbsFlag16);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743978", MSPTemplateDef.FLD_UdfMapWbsFlag17);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743979", MSPTemplateDef.FLD_UdfMapWbsFlag18);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743980", MSPTemplateDef.FLD_UdfMapWbsFlag19);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743981", MSPTemplateDef.FLD_UdfMapWbsFlag20);
		// WBS start mappings. Start6 to Start10 take every other id, interleaved with Finish6 to
		// Finish10, so the two blocks must be read together when adding or checking an entry.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743732", MSPTemplateDef.FLD_UdfMapWbsStart1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743735", MSPTemplateDef.FLD_UdfMapWbsStart2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743738", MSPTemplateDef.FLD_UdfMapWbsStart3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743741", MSPTemplateDef.FLD_UdfMapWbsStart4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743744", MSPTemplateDef.FLD_UdfMapWbsStart5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743962", MSPTemplateDef.FLD_UdfMapWbsStart6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743964", MSPTemplateDef.FLD_UdfMapWbsStart7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743966", MSPTemplateDef.FLD_UdfMapWbsStart8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743968", MSPTemplateDef.FLD_UdfMapWbsStart9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743970", MSPTemplateDef.FLD_UdfMapWbsStart10);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743733", MSPTemplateDef.FLD_UdfMapWbsFinish1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743736", MSPTemplateDef.FLD_UdfMapWbsFinish2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743739", MSPTemplateDef.FLD_UdfMapWbsFinish3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743742", MSPTemplateDef.FLD_UdfMapWbsFinish4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743745", MSPTemplateDef.FLD_UdfMapWbsFinish5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743963", MSPTemplateDef.FLD_UdfMapWbsFinish6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743965", MSPTemplateDef.FLD_UdfMapWbsFinish7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743967", MSPTemplateDef.FLD_UdfMapWbsFinish8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743969", MSPTemplateDef.FLD_UdfMapWbsFinish9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743971", MSPTemplateDef.FLD_UdfMapWbsFinish10);
		// WBS cost mappings, Cost1 to Cost10, written as plain numeric text when the column holds
		// a Number.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743786", MSPTemplateDef.FLD_UdfMapWbsCost1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743787", MSPTemplateDef.FLD_UdfMapWbsCost2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743788", MSPTemplateDef.FLD_UdfMapWbsCost3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743938", MSPTemplateDef.FLD_UdfMapWbsCost4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743939", MSPTemplateDef.FLD_UdfMapWbsCost5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743940", MSPTemplateDef.FLD_UdfMapWbsCost6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743941", MSPTemplateDef.FLD_UdfMapWbsCost7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743942", MSPTemplateDef.FLD_UdfMapWbsCost8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743943", MSPTemplateDef.FLD_UdfMapWbsCost9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743944", MSPTemplateDef.FLD_UdfMapWbsCost10);
		// WBS date mappings, Date1 to Date10, which follow straight on from the cost ids.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743945", MSPTemplateDef.FLD_UdfMapWbsDate1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743946", MSPTemplateDef.FLD_UdfMapWbsDate2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743947", MSPTemplateDef.FLD_UdfMapWbsDate3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743948", MSPTemplateDef.FLD_UdfMapWbsDate4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743949", MSPTemplateDef.FLD_UdfMapWbsDate5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743950", MSPTemplateDef.FLD_UdfMapWbsDate6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743951", MSPTemplateDef.FLD_UdfMapWbsDate7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743952", MSPTemplateDef.FLD_UdfMapWbsDate8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743953", MSPTemplateDef.FLD_UdfMapWbsDate9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743954", MSPTemplateDef.FLD_UdfMapWbsDate10);
		// WBS duration mappings, Duration1 to Duration10. The first three ids sit apart from the
		// last seven.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743783", MSPTemplateDef.FLD_UdfMapWbsDuration1);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743784", MSPTemplateDef.FLD_UdfMapWbsDuration2);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743785", MSPTemplateDef.FLD_UdfMapWbsDuration3);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743955", MSPTemplateDef.FLD_UdfMapWbsDuration4);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743956", MSPTemplateDef.FLD_UdfMapWbsDuration5);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743957", MSPTemplateDef.FLD_UdfMapWbsDuration6);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743958", MSPTemplateDef.FLD_UdfMapWbsDuration7);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743959", MSPTemplateDef.FLD_UdfMapWbsDuration8);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743960", MSPTemplateDef.FLD_UdfMapWbsDuration9);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188743961", MSPTemplateDef.FLD_UdfMapWbsDuration10);
		// WBS baseline cost mappings, Baseline1Cost to Baseline10Cost. The WBS, activity and
		// assignment blocks also map baseline start, finish and work, and WBS and activity add
		// duration.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744164", MSPTemplateDef.FLD_UdfMapWbsBaseline1Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744175", MSPTemplateDef.FLD_UdfMapWbsBaseline2Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744186", MSPTemplateDef.FLD_UdfMapWbsBaseline3Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744197", MSPTemplateDef.FLD_UdfMapWbsBaseline4Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744208", MSPTemplateDef.FLD_UdfMapWbsBaseline5Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744226", MSPTemplateDef.FLD_UdfMapWbsBaseline6Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744237", MSPTemplateDef.FLD_UdfMapWbsBaseline7Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744248", MSPTemplateDef.FLD_UdfMapWbsBaseline8Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744259", MSPTemplateDef.FLD_UdfMapWbsBaseline9Cost);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744270", MSPTemplateDef.FLD_UdfMapWbsBaseline10Cost);
		// WBS baseline start mappings, one per baseline from 1 to 10. Each is a distinct key from
		// the matching finish, cost, work and duration ids.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744162", MSPTemplateDef.FLD_UdfMapWbsBaseline1Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744173", MSPTemplateDef.FLD_UdfMapWbsBaseline2Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744184", MSPTemplateDef.FLD_UdfMapWbsBaseline3Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744195", MSPTemplateDef.FLD_UdfMapWbsBaseline4Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744206", MSPTemplateDef.FLD_UdfMapWbsBaseline5Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744224", MSPTemplateDef.FLD_UdfMapWbsBaseline6Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744235", MSPTemplateDef.FLD_UdfMapWbsBaseline7Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744246", MSPTemplateDef.FLD_UdfMapWbsBaseline8Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744257", MSPTemplateDef.FLD_UdfMapWbsBaseline9Start);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744268", MSPTemplateDef.FLD_UdfMapWbsBaseline10Start);
		// WBS baseline finish mappings. Together with the surrounding baseline blocks, each of the
		// ten baselines gets five separate keys.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744163", MSPTemplateDef.FLD_UdfMapWbsBaseline1Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744174", MSPTemplateDef.FLD_UdfMapWbsBaseline2Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744185", MSPTemplateDef.FLD_UdfMapWbsBaseline3Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744196", MSPTemplateDef.FLD_UdfMapWbsBaseline4Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744207", MSPTemplateDef.FLD_UdfMapWbsBaseline5Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744225", MSPTemplateDef.FLD_UdfMapWbsBaseline6Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744236", MSPTemplateDef.FLD_UdfMapWbsBaseline7Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744247", MSPTemplateDef.FLD_UdfMapWbsBaseline8Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744258", MSPTemplateDef.FLD_UdfMapWbsBaseline9Finish);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744269", MSPTemplateDef.FLD_UdfMapWbsBaseline10Finish);
		// WBS baseline work mappings, Baseline1Work to Baseline10Work. Only a CUSTOM item tagged
		// with the WBS category string can reach these.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744165", MSPTemplateDef.FLD_UdfMapWbsBaseline1Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744176", MSPTemplateDef.FLD_UdfMapWbsBaseline2Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744187", MSPTemplateDef.FLD_UdfMapWbsBaseline3Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744198", MSPTemplateDef.FLD_UdfMapWbsBaseline4Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744209", MSPTemplateDef.FLD_UdfMapWbsBaseline5Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744227", MSPTemplateDef.FLD_UdfMapWbsBaseline6Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744238", MSPTemplateDef.FLD_UdfMapWbsBaseline7Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744249", MSPTemplateDef.FLD_UdfMapWbsBaseline8Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744260", MSPTemplateDef.FLD_UdfMapWbsBaseline9Work);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744271", MSPTemplateDef.FLD_UdfMapWbsBaseline10Work);
		// WBS baseline duration mappings. These close the WBS block; the activity block that
		// follows repeats every id with the activity prefix.
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744167", MSPTemplateDef.FLD_UdfMapWbsBaseline1Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744178", MSPTemplateDef.FLD_UdfMapWbsBaseline2Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744189", MSPTemplateDef.FLD_UdfMapWbsBaseline3Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744200", MSPTemplateDef.FLD_UdfMapWbsBaseline4Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744211", MSPTemplateDef.FLD_UdfMapWbsBaseline5Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744229", MSPTemplateDef.FLD_UdfMapWbsBaseline6Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744240", MSPTemplateDef.FLD_UdfMapWbsBaseline7Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744251", MSPTemplateDef.FLD_UdfMapWbsBaseline8Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744262", MSPTemplateDef.FLD_UdfMapWbsBaseline9Duration);
		udfFieldByKey.put(UDFBusinessObjectType.WBS.toString() + "188744273", MSPTemplateDef.FLD_UdfMapWbsBaseline10Duration);

		// Activity entries repeat the WBS ids one for one but point at the Task columns. A CUSTOM
		// item's field_category therefore alone decides whether a WBS column or a Task column
		// fills its prm_field.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743731", MSPTemplateDef.FLD_UdfMapTaskText1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743734", MSPTemplateDef.FLD_UdfMapTaskText2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743737", MSPTemplateDef.FLD_UdfMapTaskText3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743740", MSPTemplateDef.FLD_UdfMapTaskText4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743743", MSPTemplateDef.FLD_UdfMapTaskText5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743746", MSPTemplateDef.FLD_UdfMapTaskText6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743747", MSPTemplateDef.FLD_UdfMapTaskText7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743748", MSPTemplateDef.FLD_UdfMapTaskText8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743749", MSPTemplateDef.FLD_UdfMapTaskText9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743750", MSPTemplateDef.FLD_UdfMapTaskText10);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743997", MSPTemplateDef.FLD_UdfMapTaskText11);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743998", MSPTemplateDef.FLD_UdfMapTaskText12);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743999", MSPTemplateDef.FLD_UdfMapTaskText13);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744000", MSPTemplateDef.FLD_UdfMapTaskText14);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744001", MSPTemplateDef.FLD_UdfMapTaskText15);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744002", MSPTemplateDef.FLD_UdfMapTaskText16);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744003", MSPTemplateDef.FLD_UdfMapTaskText17);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744004", MSPTemplateDef.FLD_UdfMapTaskText18);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744005", MSPTemplateDef.FLD_UdfMapTaskText19);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744006", MSPTemplateDef.FLD_UdfMapTaskText20);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744007", MSPTemplateDef.FLD_UdfMapTaskText21);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744008", MSPTemplateDef.FLD_UdfMapTaskText22);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744009", MSPTemplateDef.FLD_UdfMapTaskText23);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744010", MSPTemplateDef.FLD_UdfMapTaskText24);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744011", MSPTemplateDef.FLD_UdfMapTaskText25);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744012", MSPTemplateDef.FLD_UdfMapTaskText26);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744013", MSPTemplateDef.FLD_UdfMapTaskText27);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744014", MSPTemplateDef.FLD_UdfMapTaskText28);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744015", MSPTemplateDef.FLD_UdfMapTaskText29);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744016", MSPTemplateDef.FLD_UdfMapTaskText30);
		// Activity number mappings, Number1 to Number20, with the same ids as the WBS number
		// block.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743767", MSPTemplateDef.FLD_UdfMapTaskNumber1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743768", MSPTemplateDef.FLD_UdfMapTaskNumber2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743769", MSPTemplateDef.FLD_UdfMapTaskNumber3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743770", MSPTemplateDef.FLD_UdfMapTaskNumber4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743771", MSPTemplateDef.FLD_UdfMapTaskNumber5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743982", MSPTemplateDef.FLD_UdfMapTaskNumber6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743983", MSPTemplateDef.FLD_UdfMapTaskNumber7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743984", MSPTemplateDef.FLD_UdfMapTaskNumber8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743985", MSPTemplateDef.FLD_UdfMapTaskNumber9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743986", MSPTemplateDef.FLD_UdfMapTaskNumber10);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743987", MSPTemplateDef.FLD_UdfMapTaskNumber11);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743988", MSPTemplateDef.FLD_UdfMapTaskNumber12);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743989", MSPTemplateDef.FLD_UdfMapTaskNumber13);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743990", MSPTemplateDef.FLD_UdfMapTaskNumber14);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743991", MSPTemplateDef.FLD_UdfMapTaskNumber15);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743992", MSPTemplateDef.FLD_UdfMapTaskNumber16);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743993", MSPTemplateDef.FLD_UdfMapTaskNumber17);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743994", MSPTemplateDef.FLD_UdfMapTaskNumber18);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743995", MSPTemplateDef.FLD_UdfMapTaskNumber19);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743996", MSPTemplateDef.FLD_UdfMapTaskNumber20);
		// Activity flag mappings. As with the other flag groups, a Boolean false is written as "N"
		// and so still replaces the stored value.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743752", MSPTemplateDef.FLD_UdfMapTaskFlag1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743753", MSPTemplateDef.FLD_UdfMapTaskFlag2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743754", MSPTemplateDef.FLD_UdfMapTaskFlag3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743755", MSPTemplateDef.FLD_UdfMapTaskFlag4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743756", MSPTemplateDef.FLD_UdfMapTaskFlag5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743757", MSPTemplateDef.FLD_UdfMapTaskFlag6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743758", MSPTemplateDef.FLD_UdfMapTaskFlag7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743759", MSPTemplateDef.FLD_UdfMapTaskFlag8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743760", MSPTemplateDef.FLD_UdfMapTaskFlag9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743761", MSPTemplateDef.FLD_UdfMapTaskFlag10);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743972", MSPTemplateDef.FLD_UdfMapTaskFlag11);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743973", MSPTemplateDef.FLD_UdfMapTaskFlag12);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743974", MSPTemplateDef.FLD_UdfMapTaskFlag13);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743975", MSPTemplateDef.FLD_UdfMapTaskFlag14);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743976", MSPTemplateDef.FLD_UdfMapTaskFlag15);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743977", MSPTemplateDef.FLD_UdfMapTaskFlag16);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743978", MSPTemplateDef.FLD_UdfMapTaskFlag17);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743979", MSPTemplateDef.FLD_UdfMapTaskFlag18);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743980", MSPTemplateDef.FLD_UdfMapTaskFlag19);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743981", MSPTemplateDef.FLD_UdfMapTaskFlag20);
		// Activity start mappings. Start6 to Start10 are interleaved with Finish6 to Finish10 in
		// the id sequence, exactly as in the WBS block.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743732", MSPTemplateDef.FLD_UdfMapTaskStart1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743735", MSPTemplateDef.FLD_UdfMapTaskStart2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743738", MSPTemplateDef.FLD_UdfMapTaskStart3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743741", MSPTemplateDef.FLD_UdfMapTaskStart4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743744", MSPTemplateDef.FLD_UdfMapTaskStart5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743962", MSPTemplateDef.FLD_UdfMapTaskStart6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743964", MSPTemplateDef.FLD_UdfMapTaskStart7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743966", MSPTemplateDef.FLD_UdfMapTaskStart8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743968", MSPTemplateDef.FLD_UdfMapTaskStart9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743970", MSPTemplateDef.FLD_UdfMapTaskStart10);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743733", MSPTemplateDef.FLD_UdfMapTaskFinish1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743736", MSPTemplateDef.FLD_UdfMapTaskFinish2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743739", MSPTemplateDef.FLD_UdfMapTaskFinish3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743742", MSPTemplateDef.FLD_UdfMapTaskFinish4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743745", MSPTemplateDef.FLD_UdfMapTaskFinish5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743963", MSPTemplateDef.FLD_UdfMapTaskFinish6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743965", MSPTemplateDef.FLD_UdfMapTaskFinish7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743967", MSPTemplateDef.FLD_UdfMapTaskFinish8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743969", MSPTemplateDef.FLD_UdfMapTaskFinish9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743971", MSPTemplateDef.FLD_UdfMapTaskFinish10);
		// Activity cost and, below, date mappings. They share ids with the WBS block, so a change
		// to one id here should normally be matched there for the two categories to stay parallel.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743786", MSPTemplateDef.FLD_UdfMapTaskCost1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743787", MSPTemplateDef.FLD_UdfMapTaskCost2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743788", MSPTemplateDef.FLD_UdfMapTaskCost3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743938", MSPTemplateDef.FLD_UdfMapTaskCost4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743939", MSPTemplateDef.FLD_UdfMapTaskCost5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743940", MSPTemplateDef.FLD_UdfMapTaskCost6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743941", MSPTemplateDef.FLD_UdfMapTaskCost7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743942", MSPTemplateDef.FLD_UdfMapTaskCost8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743943", MSPTemplateDef.FLD_UdfMapTaskCost9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743944", MSPTemplateDef.FLD_UdfMapTaskCost10);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743945", MSPTemplateDef.FLD_UdfMapTaskDate1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743946", MSPTemplateDef.FLD_UdfMapTaskDate2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743947", MSPTemplateDef.FLD_UdfMapTaskDate3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743948", MSPTemplateDef.FLD_UdfMapTaskDate4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743949", MSPTemplateDef.FLD_UdfMapTaskDate5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743950", MSPTemplateDef.FLD_UdfMapTaskDate6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743951", MSPTemplateDef.FLD_UdfMapTaskDate7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743952", MSPTemplateDef.FLD_UdfMapTaskDate8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743953", MSPTemplateDef.FLD_UdfMapTaskDate9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743954", MSPTemplateDef.FLD_UdfMapTaskDate10);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743783", MSPTemplateDef.FLD_UdfMapTaskDuration1);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743784", MSPTemplateDef.FLD_UdfMapTaskDuration2);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743785", MSPTemplateDef.FLD_UdfMapTaskDuration3);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743955", MSPTemplateDef.FLD_UdfMapTaskDuration4);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743956", MSPTemplateDef.FLD_UdfMapTaskDuration5);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743957", MSPTemplateDef.FLD_UdfMapTaskDuration6);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743958", MSPTemplateDef.FLD_UdfMapTaskDuration7);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743959", MSPTemplateDef.FLD_UdfMapTaskDuration8);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743960", MSPTemplateDef.FLD_UdfMapTaskDuration9);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188743961", MSPTemplateDef.FLD_UdfMapTaskDuration10);
		// Activity baseline mappings for cost, start, finish, work and duration, ten baselines
		// each. This mirrors the WBS baseline blocks entry for entry.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744164", MSPTemplateDef.FLD_UdfMapTaskBaseline1Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744175", MSPTemplateDef.FLD_UdfMapTaskBaseline2Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744186", MSPTemplateDef.FLD_UdfMapTaskBaseline3Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744197", MSPTemplateDef.FLD_UdfMapTaskBaseline4Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744208", MSPTemplateDef.FLD_UdfMapTaskBaseline5Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744226", MSPTemplateDef.FLD_UdfMapTaskBaseline6Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744237", MSPTemplateDef.FLD_UdfMapTaskBaseline7Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744248", MSPTemplateDef.FLD_UdfMapTaskBaseline8Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744259", MSPTemplateDef.FLD_UdfMapTaskBaseline9Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744270", MSPTemplateDef.FLD_UdfMapTaskBaseline10Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744162", MSPTemplateDef.FLD_UdfMapTaskBaseline1Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744173", MSPTemplateDef.FLD_UdfMapTaskBaseline2Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744184", MSPTemplateDef.FLD_UdfMapTaskBaseline3Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744195", MSPTemplateDef.FLD_UdfMapTaskBaseline4Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744206", MSPTemplateDef.FLD_UdfMapTaskBaseline5Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744224", MSPTemplateDef.FLD_UdfMapTaskBaseline6Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744235", MSPTemplateDef.FLD_UdfMapTaskBaseline7Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744246", MSPTemplateDef.FLD_UdfMapTaskBaseline8Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744257", MSPTemplateDef.FLD_UdfMapTaskBaseline9Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744268", MSPTemplateDef.FLD_UdfMapTaskBaseline10Start);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744163", MSPTemplateDef.FLD_UdfMapTaskBaseline1Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744174", MSPTemplateDef.FLD_UdfMapTaskBaseline2Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744185", MSPTemplateDef.FLD_UdfMapTaskBaseline3Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744196", MSPTemplateDef.FLD_UdfMapTaskBaseline4Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744207", MSPTemplateDef.FLD_UdfMapTaskBaseline5Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744225", MSPTemplateDef.FLD_UdfMapTaskBaseline6Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744236", MSPTemplateDef.FLD_UdfMapTaskBaseline7Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744247", MSPTemplateDef.FLD_UdfMapTaskBaseline8Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744258", MSPTemplateDef.FLD_UdfMapTaskBaseline9Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744269", MSPTemplateDef.FLD_UdfMapTaskBaseline10Finish);
		// Activity baseline work mappings, Baseline1Work to Baseline10Work, followed by the
		// baseline durations that end the activity block.
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744165", MSPTemplateDef.FLD_UdfMapTaskBaseline1Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744176", MSPTemplateDef.FLD_UdfMapTaskBaseline2Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744187", MSPTemplateDef.FLD_UdfMapTaskBaseline3Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744198", MSPTemplateDef.FLD_UdfMapTaskBaseline4Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744209", MSPTemplateDef.FLD_UdfMapTaskBaseline5Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744227", MSPTemplateDef.FLD_UdfMapTaskBaseline6Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744238", MSPTemplateDef.FLD_UdfMapTaskBaseline7Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744249", MSPTemplateDef.FLD_UdfMapTaskBaseline8Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744260", MSPTemplateDef.FLD_UdfMapTaskBaseline9Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744271", MSPTemplateDef.FLD_UdfMapTaskBaseline10Work);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744167", MSPTemplateDef.FLD_UdfMapTaskBaseline1Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744178", MSPTemplateDef.FLD_UdfMapTaskBaseline2Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744189", MSPTemplateDef.FLD_UdfMapTaskBaseline3Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744200", MSPTemplateDef.FLD_UdfMapTaskBaseline4Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744211", MSPTemplateDef.FLD_UdfMapTaskBaseline5Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744229", MSPTemplateDef.FLD_UdfMapTaskBaseline6Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744240", MSPTemplateDef.FLD_UdfMapTaskBaseline7Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744251", MSPTemplateDef.FLD_UdfMapTaskBaseline8Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744262", MSPTemplateDef.FLD_UdfMapTaskBaseline9Duration);
		udfFieldByKey.put(UDFBusinessObjectType.ACTIVITY.toString() + "188744273", MSPTemplateDef.FLD_UdfMapTaskBaseline10Duration);

		// The assignment block starts with its one unnumbered mapping, the notes column. Every
		// other assignment entry belongs to a numbered Text, Number, Flag, Start, Finish, Cost,
		// Date, Duration or Baseline group.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852615", MSPTemplateDef.FLD_UdfMapAssignmentNotes);
		// Assignment text mappings, Text1 to Text30. The first ten ids follow straight on from the
		// notes id's range, and Text11 to Text30 sit in a later range.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852632", MSPTemplateDef.FLD_UdfMapAssignmentText1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852633", MSPTemplateDef.FLD_UdfMapAssignmentText2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852634", MSPTemplateDef.FLD_UdfMapAssignmentText3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852635", MSPTemplateDef.FLD_UdfMapAssignmentText4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852636", MSPTemplateDef.FLD_UdfMapAssignmentText5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852637", MSPTemplateDef.FLD_UdfMapAssignmentText6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852638", MSPTemplateDef.FLD_UdfMapAssignmentText7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852639", MSPTemplateDef.FLD_UdfMapAssignmentText8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852640", MSPTemplateDef.FLD_UdfMapAssignmentText9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852641", MSPTemplateDef.FLD_UdfMapAssignmentText10);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852762", MSPTemplateDef.FLD_UdfMapAssignmentText11);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852763", MSPTemplateDef.FLD_UdfMapAssignmentText12);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852764", MSPTemplateDef.FLD_UdfMapAssignmentText13);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852765", MSPTemplateDef.FLD_UdfMapAssignmentText14);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852766", MSPTemplateDef.FLD_UdfMapAssignmentText15);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852767", MSPTemplateDef.FLD_UdfMapAssignmentText16);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852768", MSPTemplateDef.FLD_UdfMapAssignmentText17);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852769", MSPTemplateDef.FLD_UdfMapAssignmentText18);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852770", MSPTemplateDef.FLD_UdfMapAssignmentText19);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852771", MSPTemplateDef.FLD_UdfMapAssignmentText20);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852772", MSPTemplateDef.FLD_UdfMapAssignmentText21);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852773", MSPTemplateDef.FLD_UdfMapAssignmentText22);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852774", MSPTemplateDef.FLD_UdfMapAssignmentText23);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852775", MSPTemplateDef.FLD_UdfMapAssignmentText24);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852776", MSPTemplateDef.FLD_UdfMapAssignmentText25);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852777", MSPTemplateDef.FLD_UdfMapAssignmentText26);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852778", MSPTemplateDef.FLD_UdfMapAssignmentText27);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852779", MSPTemplateDef.FLD_UdfMapAssignmentText28);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852780", MSPTemplateDef.FLD_UdfMapAssignmentText29);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852781", MSPTemplateDef.FLD_UdfMapAssignmentText30);
		// Assignment number mappings, Number1 to Number20, again as a run of five followed by a
		// run of fifteen.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852652", MSPTemplateDef.FLD_UdfMapAssignmentNumber1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852653", MSPTemplateDef.FLD_UdfMapAssignmentNumber2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852654", MSPTemplateDef.FLD_UdfMapAssignmentNumber3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852655", MSPTemplateDef.FLD_UdfMapAssignmentNumber4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852656", MSPTemplateDef.FLD_UdfMapAssignmentNumber5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852742", MSPTemplateDef.FLD_UdfMapAssignmentNumber6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852743", MSPTemplateDef.FLD_UdfMapAssignmentNumber7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852744", MSPTemplateDef.FLD_UdfMapAssignmentNumber8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852745", MSPTemplateDef.FLD_UdfMapAssignmentNumber9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852746", MSPTemplateDef.FLD_UdfMapAssignmentNumber10);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852747", MSPTemplateDef.FLD_UdfMapAssignmentNumber11);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852748", MSPTemplateDef.FLD_UdfMapAssignmentNumber12);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852749", MSPTemplateDef.FLD_UdfMapAssignmentNumber13);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852750", MSPTemplateDef.FLD_UdfMapAssignmentNumber14);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852751", MSPTemplateDef.FLD_UdfMapAssignmentNumber15);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852752", MSPTemplateDef.FLD_UdfMapAssignmentNumber16);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852753", MSPTemplateDef.FLD_UdfMapAssignmentNumber17);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852754", MSPTemplateDef.FLD_UdfMapAssignmentNumber18);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852755", MSPTemplateDef.FLD_UdfMapAssignmentNumber19);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852756", MSPTemplateDef.FLD_UdfMapAssignmentNumber20);
		// Assignment flag mappings, Flag1 to Flag20. The string values "Y" and "N" come from
		// readRowValue's Boolean branch.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852667", MSPTemplateDef.FLD_UdfMapAssignmentFlag1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852668", MSPTemplateDef.FLD_UdfMapAssignmentFlag2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852669", MSPTemplateDef.FLD_UdfMapAssignmentFlag3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852670", MSPTemplateDef.FLD_UdfMapAssignmentFlag4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852671", MSPTemplateDef.FLD_UdfMapAssignmentFlag5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852672", MSPTemplateDef.FLD_UdfMapAssignmentFlag6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852673", MSPTemplateDef.FLD_UdfMapAssignmentFlag7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852674", MSPTemplateDef.FLD_UdfMapAssignmentFlag8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852675", MSPTemplateDef.FLD_UdfMapAssignmentFlag9);
		// Assignment Flag10's id is just below Flag1's, the same pattern as the resource flags;
		// the map does not care, but an id-sorted listing would move it.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852666", MSPTemplateDef.FLD_UdfMapAssignmentFlag10);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852732", MSPTemplateDef.FLD_UdfMapAssignmentFlag11);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852733", MSPTemplateDef.FLD_UdfMapAssignmentFlag12);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852734", MSPTemplateDef.FLD_UdfMapAssignmentFlag13);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852735", MSPTemplateDef.FLD_UdfMapAssignmentFlag14);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852736", MSPTemplateDef.FLD_UdfMapAssignmentFlag15);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852737", MSPTemplateDef.FLD_UdfMapAssignmentFlag16);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852738", MSPTemplateDef.FLD_UdfMapAssignmentFlag17);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852739", MSPTemplateDef.FLD_UdfMapAssignmentFlag18);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852740", MSPTemplateDef.FLD_UdfMapAssignmentFlag19);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852741", MSPTemplateDef.FLD_UdfMapAssignmentFlag20);
		// Assignment start mappings, followed by finish mappings. Start6 to Start10 and Finish6 to
		// Finish10 sit in later ranges than the first five of each.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852642", MSPTemplateDef.FLD_UdfMapAssignmentStart1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852643", MSPTemplateDef.FLD_UdfMapAssignmentStart2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852644", MSPTemplateDef.FLD_UdfMapAssignmentStart3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852645", MSPTemplateDef.FLD_UdfMapAssignmentStart4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852646", MSPTemplateDef.FLD_UdfMapAssignmentStart5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852757", MSPTemplateDef.FLD_UdfMapAssignmentStart6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852758", MSPTemplateDef.FLD_UdfMapAssignmentStart7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852759", MSPTemplateDef.FLD_UdfMapAssignmentStart8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852760", MSPTemplateDef.FLD_UdfMapAssignmentStart9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852761", MSPTemplateDef.FLD_UdfMapAssignmentStart10);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852647", MSPTemplateDef.FLD_UdfMapAssignmentFinish1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852648", MSPTemplateDef.FLD_UdfMapAssignmentFinish2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852649", MSPTemplateDef.FLD_UdfMapAssignmentFinish3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852650", MSPTemplateDef.FLD_UdfMapAssignmentFinish4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852651", MSPTemplateDef.FLD_UdfMapAssignmentFinish5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852727", MSPTemplateDef.FLD_UdfMapAssignmentFinish6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852728", MSPTemplateDef.FLD_UdfMapAssignmentFinish7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852729", MSPTemplateDef.FLD_UdfMapAssignmentFinish8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852730", MSPTemplateDef.FLD_UdfMapAssignmentFinish9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852731", MSPTemplateDef.FLD_UdfMapAssignmentFinish10);
		// Assignment cost, date and duration mappings, ten each. They are looked up only when a
		// CUSTOM item carries the assignment category string.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852663", MSPTemplateDef.FLD_UdfMapAssignmentCost1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852664", MSPTemplateDef.FLD_UdfMapAssignmentCost2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852665", MSPTemplateDef.FLD_UdfMapAssignmentCost3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852703", MSPTemplateDef.FLD_UdfMapAssignmentCost4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852704", MSPTemplateDef.FLD_UdfMapAssignmentCost5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852705", MSPTemplateDef.FLD_UdfMapAssignmentCost6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852706", MSPTemplateDef.FLD_UdfMapAssignmentCost7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852707", MSPTemplateDef.FLD_UdfMapAssignmentCost8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852708", MSPTemplateDef.FLD_UdfMapAssignmentCost9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852709", MSPTemplateDef.FLD_UdfMapAssignmentCost10);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852710", MSPTemplateDef.FLD_UdfMapAssignmentDate1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852711", MSPTemplateDef.FLD_UdfMapAssignmentDate2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852712", MSPTemplateDef.FLD_UdfMapAssignmentDate3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852713", MSPTemplateDef.FLD_UdfMapAssignmentDate4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852714", MSPTemplateDef.FLD_UdfMapAssignmentDate5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852715", MSPTemplateDef.FLD_UdfMapAssignmentDate6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852716", MSPTemplateDef.FLD_UdfMapAssignmentDate7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852717", MSPTemplateDef.FLD_UdfMapAssignmentDate8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852718", MSPTemplateDef.FLD_UdfMapAssignmentDate9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852719", MSPTemplateDef.FLD_UdfMapAssignmentDate10);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852657", MSPTemplateDef.FLD_UdfMapAssignmentDuration1);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852658", MSPTemplateDef.FLD_UdfMapAssignmentDuration2);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852659", MSPTemplateDef.FLD_UdfMapAssignmentDuration3);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852720", MSPTemplateDef.FLD_UdfMapAssignmentDuration4);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852721", MSPTemplateDef.FLD_UdfMapAssignmentDuration5);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852722", MSPTemplateDef.FLD_UdfMapAssignmentDuration6);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852723", MSPTemplateDef.FLD_UdfMapAssignmentDuration7);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852724", MSPTemplateDef.FLD_UdfMapAssignmentDuration8);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852725", MSPTemplateDef.FLD_UdfMapAssignmentDuration9);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852726", MSPTemplateDef.FLD_UdfMapAssignmentDuration10);
		// Assignment baseline mappings cover cost, start, finish and work, but not duration. A
		// baseline-duration id under the assignment category therefore matches nothing and the
		// item keeps its prm_field.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852834", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852843", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852852", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852861", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852870", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852879", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852888", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852897", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852906", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Cost);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852915", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Cost);
		// Assignment baseline start mappings. Each baseline's start and finish ids are adjacent,
		// while consecutive baselines are spaced apart.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852839", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852848", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852857", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852866", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852875", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852884", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852893", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852902", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852911", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852920", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Start);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852840", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852849", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852858", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852867", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852876", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852885", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852894", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852903", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852912", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Finish);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852921", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Finish);
		// Assignment baseline work mappings, the last entries. Once the static block completes,
		// none of the three maps is modified again by this class.
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852833", MSPTemplateDef.FLD_UdfMapAssignmentBaseline1Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852842", MSPTemplateDef.FLD_UdfMapAssignmentBaseline2Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852851", MSPTemplateDef.FLD_UdfMapAssignmentBaseline3Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852860", MSPTemplateDef.FLD_UdfMapAssignmentBaseline4Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852869", MSPTemplateDef.FLD_UdfMapAssignmentBaseline5Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852878", MSPTemplateDef.FLD_UdfMapAssignmentBaseline6Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852887", MSPTemplateDef.FLD_UdfMapAssignmentBaseline7Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852896", MSPTemplateDef.FLD_UdfMapAssignmentBaseline8Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852905", MSPTemplateDef.FLD_UdfMapAssignmentBaseline9Work);
		udfFieldByKey.put(UDFBusinessObjectType.ASSIGNMENT.toString() + "255852914", MSPTemplateDef.FLD_UdfMapAssignmentBaseline10Work);
	}

	/**
	 * Hands the transaction to UpdateEngineImpl, which also supplies executeSelect. The engine
	 * keeps no per-instance state of its own; everything it reads besides the record comes from
	 * the static maps.
	 */
	public MSPTemplateUE(PTransaction job) {
		super(job);
	}

	/**
	 * Runs for one template record. It rejects a duplicate name first, so a clash leaves the
	 * record's view data and type unchanged. It then rebuilds the view-data document from the
	 * stored text plus the record's columns, stamps the type, and returns null rather than a list
	 * of further objects.
	 */
	@Override
	public List<? extends BusinessObject> performBizRule(BusinessObject record)
			throws PhoenixException {
		// The cast assumes the engine is only given MSPTemplate records. Any other BusinessObject
		// throws ClassCastException here, before the name check runs.
		MSPTemplate template = (MSPTemplate)record;
		BlobPropertyList doc;
		
		// Must make sure it's the only one with this name.
		try {
			// Counts other VIEWPROP rows with the same name. The VIEW_ID <> clause excludes this
			// template's own row, so re-saving a template under its current name passes. Both
			// values go through escapeSqlLiteral, so a name like Q3's plan becomes the literal
			// 'Q3''s plan'.
			PrmRowSet rs = executeSelect("SELECT * FROM VIEWPROP WHERE VIEW_NAME = '" +
					escapeSqlLiteral(template.getMSPTemplateName()) + "' AND VIEW_ID <> '" +
					escapeSqlLiteral(template.getMSPTemplateId().getPrimaryKeyValue()) + "'");
			// Any match at all, one row or many, counts as a duplicate.
			if (rs.getRecordCount() > 0) {
				// This exception is thrown inside the try, so the catch below takes it and
				// rethrows a new PhoenixException with the same message, "Error.", and this one as
				// its cause.
				throw new PhoenixException("Error.");
			}
		} catch (Exception ex) {
			// Also wraps failures of the query itself and of the getters used to build it, so
			// callers always see a PhoenixException from this step.
			throw new PhoenixException(ex.getMessage(), ex);
		}
		
		// Load the stored document, falling back to the default one.
		try {
			// The starting document is read from getOriginalValue for the view-data column. If
			// that value is not a String, the cast fails and control moves to the catch, which
			// uses the default document.
			String data = (String)template.getOriginalValue(MSPTemplateDef.FLD_ViewData);
			// Only null or zero-length text selects the default. Whitespace-only text is handed to
			// the parser, and if parsing throws, the catch again falls back to the default.
			if (data == null || data.length() == 0) {
				// The default comes from MSPTemplateCommon.getDefaultBlob(), parsed with the same
				// second argument as the stored text.
				doc = new BlobPropertyList(MSPTemplateCommon.getDefaultBlob(), false);
			} else {
				// Stored text that parses successfully becomes the base; getBlob then overwrites
				// only the attributes whose source values are non-blank.
				doc = new BlobPropertyList(data, false);
			}
		} catch (Exception ex) {
			// Any failure in reading or parsing the stored text silently swaps in the default
			// document. Settings that were only in the unreadable text are then lost from the
			// rewritten view data.
			doc = new BlobPropertyList(MSPTemplateCommon.getDefaultBlob(), false);
		}
		// getBlob edits doc in place and returns its encoding. That text replaces the record's
		// view data; if getBlob throws, the exception propagates and setViewData is never called.
		template.setViewData(new LongString(getBlob(template, doc)));
		
		// The type is forced to "VP_MSP" on every pass, whatever value the record carried before.
		template.setMSPTemplateType("VP_MSP");
		
		// Nothing is returned to the engine; all changes are made directly on the record passed
		// in.
		return null;
	}

	/**
	 * Mutates the given document and returns its encoded text. A caller that keeps a reference to
	 * doc sees the same changes. It is public, so it can be called without the name check that
	 * performBizRule performs first.
	 */
	public String getBlob(MSPTemplate t, BlobPropertyList doc) throws PhoenixException {
		try {
			// Takes a row set from the template and scans it below. The two removeColumn calls are
			// meant to drop the view-data and task-field-to-activity columns, so the columnExists
			// checks do not find either of them.
			PrmRowSet rs = t.getNewRowSet();
			// Dropping the view-data column keeps the document itself from being copied into one
			// of its own attributes.
			rs.removeColumn(MSPTemplateDef.FLD_ViewData);
			// FLD_TaskFieldToActivityId is also removed before the scan. It appears in neither
			// lookup map, so removing it changes no mapping shown here.
			rs.removeColumn(MSPTemplateDef.FLD_TaskFieldToActivityId);
			// Puts the cursor before the first row so that the first next() lands on row one.
			rs.beforeFirst();
			
			// The plain-setting loop is driven by mspNameByField's key set. Its order is not
			// fixed, but because every field writes a distinct section and attribute pair, the
			// result does not depend on that order.
			Set<String> fields = mspNameByField.keySet();
			// Every row repeats the same writes. The values come from readRowValue, which reads
			// through a new template.getNewRowSet() call rather than through the rs being iterated
			// here.
			while (rs.next()) {
				
				// Settings stored as named properties.
				for (String fld : fields) {
					// A field whose column is absent from the row set is skipped, leaving that
					// attribute as it was in the stored or default document.
					if (rs.columnExists(fld)) {
						// The section node is looked up on every pass. A null from findNode only
						// causes an exception when the value is non-blank, because setNodeProperty
						// returns before touching the node otherwise.
						setNodeProperty(doc.findNode(xpathByField.get(fld)), mspNameByField.get(fld), readRowValue(t, fld));
					}
				}
				
				// Custom items that reference UDF fields.
				for (int i=1; i<=648; i++) {
					// Items are probed by name from Item1 to Item648. A missing number is simply
					// skipped without stopping the loop, and an item numbered above 648 is never
					// updated.
					BlobNode node = doc.findNode("//CUSTOM/Item" + i);
					// Absent items are skipped, so a document with only a few custom items costs
					// 648 findNode calls but makes no writes for the missing ones.
					if (node != null) {
						// The key is built by plain concatenation. If either attribute is absent
						// and getAttribute returns null, Java inserts the text "null" into the key
						// instead of failing.
						String type = node.getAttribute("field_category");
						String udfId = node.getAttribute("msp_field_id");
						// For example, an item tagged with the WBS category string and
						// msp_field_id "188743731" resolves to FLD_UdfMapWbsText1, and the same id
						// under the activity category resolves to FLD_UdfMapTaskText1.
						String udfFld = udfFieldByKey.get(type + udfId);
						// Only an item whose key resolved to a column present in the row set
						// receives a value; items whose category and id pair is not registered are
						// left as they are.
						if (rs.columnExists(udfFld)) {
							// The column's value is written to the item's prm_field attribute,
							// replacing any earlier one unless the value renders as blank.
							setNodeProperty(node, "prm_field", readRowValue(t, udfFld));	
						}
					}
				}

			}
			// Once the scan ends, the cursor is set with absolute(1) instead of being left where
			// the loop's final next() put it.
			rs.absolute(1);
		} catch (PrmRowSetException error) {
			// Row set errors are ignored.
		} catch (Exception e) {
			// Every other failure, including one raised by setAttribute on a null section node, is
			// rethrown as a PhoenixException with the original as its cause.
			throw new PhoenixException(e.getMessage(), e);
		}
		
		// The encoding is returned even when a PrmRowSetException stopped the scan part-way. In
		// that case the document holds whatever writes were made before the failure.
		return doc.getEncodedString();
	}
	
	/**
	 * Turns one template column into document text: null and read failures give "", Booleans give
	 * "Y" or "N", Numbers and Strings give toString(), and any other type gives "". An empty
	 * result makes setNodeProperty skip the write.
	 */
	private String readRowValue(MSPTemplate template, String fld) {
		Object value = null;
		// A read failure is swallowed and leaves value null, so a column that cannot be read
		// behaves exactly like an empty one.
		try { value = template.getNewRowSet().getObject(fld); } catch (PrmRowSetException error1) { }
		// A null value returns "", which setNodeProperty treats as "no change". Clearing a column
		// therefore never removes a value already in the document.
		if (value==null) { return ""; }
		// Booleans are checked before the Number and String test because they would otherwise fall
		// through to "".
		if (value instanceof Boolean) {
			return (((Boolean) value).booleanValue() ? "Y" : "N");
		}
		// Integer 3 becomes "3" and Double 2.5 becomes "2.5". A date or any other object becomes
		// "", so such columns never reach the document.
		return (value instanceof Number || value instanceof String ? value.toString() : "");
	}
	
	/**
	 * Writes only non-blank text and never removes an attribute. This is how missing or null
	 * source values keep the document's previous setting.
	 */
	private void setNodeProperty(BlobNode node, String name, String value) {
		// Text such as " " trims to empty and is skipped. " x " is written as-is, because the trim
		// only serves the check.
		if (value==null || value.trim().length()==0) { return; }
		// The node must be non-null when this line is reached; callers pass findNode results
		// unchecked.
		node.setAttribute(name, value);
	}
	
	// Doubles single quotes so the value stays inside its SQL string literal.
	private static String escapeSqlLiteral(Object value) {
		// An embedded single quote is doubled, so O'Brien becomes O''Brien inside the quoted
		// literal. A null argument becomes the four-letter text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
	
}
