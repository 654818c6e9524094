/*
 * Holds the fixed order in which business object types are imported: top-level types first, and
 * separately the children of a project. Two static arrays give the order. When the class loads,
 * each array is filtered into a list of plain type names, dropping path entries that end in '/'.
 * The lists then answer whether a name is a top-level or a child type.
 */
package com.pelsavia.integration.client.xml.importer;

import java.util.ArrayList;
import java.util.List;

public class ImportOrder {

	/**
	 * Order of top-level types. No entry ends in '/', so importOrderList holds every one of them
	 * in this same order.
	 */
	private static final String[] importOrder = {
	
	// KEEP the components that must be imported FIRST.
	"ProjectResourceCategory",
	"UnitOfMeasure",
	"CostAccount",
	"Currency",
	"UDFType",
	"UDFCode",
	"ExpenseCategory",
	"NotebookTopic",
	"RiskType",
	"WBSCategory",
	"FundingSource",
	"ThresholdParameter",
	"OBS",
	"ShiftPeriod",
	"Shift",
	"Calendar",
	"ProjectCodeType",
	"ProjectCode",
	
	"ResourceCodeType",
	"ResourceCode",

	"ResourceCurve",
	"Role",
	"RoleRate",
	"RoleLimit",
	
	"Resource",
	"ResourceRate",

	"ActivityCodeType",
	"ActivityCode",
	"FinancialPeriod",
	"ResourceRole",
	};

	/**
	 * Import order of the children of a project; entries ending in '/' are
	 * paths rather than bo types.
	 */
	private static final String[] childImportPaths = {
		"ProjectCodeType/",
		"ProjectCode/",
		"Calendar",
		"WBS",
		"ProjectResource",
		"ProjectResourceQuantity",
		"ProjectBudgetChangeLog",
		"ProjectRisk",
		"WBSMilestone",
		"ProjectNote",
		"ProjectThreshold",
		"ProjectSpendingPlan",
		"ProjectFunding",
		"ProjectEstimate",
		
		"ActivityCodeType",
		"ActivityCode",
		"Activity",
		"ActivityCodeType/",
		"ActivityCode/",
		"ActivityExpense",
		"ActivityNote",
		"ActivityStep",
		"Relationship",
		"ActivityPeriodActual",
		"ResourceAssignment",
		"ResourceCodeType/",
		"ResourceCode/",
		"ProjectIssue",
		"ResourceAssignmentPeriodActual",
	};	
	
	/**
	 * These lists must stay below the arrays because static fields initialise in textual order,
	 * and the arrays would otherwise still be null here. childImportList drops the six path
	 * entries such as "ProjectCode/" and keeps "Calendar", "WBS" and the rest.
	 */
	private static final List<String> importOrderList = toNamesWithoutPaths(importOrder);
	private static final List<String> childImportList = toNamesWithoutPaths(childImportPaths);
	
	public ImportOrder() {
		//Nothing to do
	}
	
	/**
	 * Both getters return the shared arrays themselves, so a caller that writes into one changes
	 * the order for every later caller.
	 */
	public static String[] getImportOrder() {
	    return importOrder;
	}
	
	public static String[] getChildImportPaths() {
	    return childImportPaths;
	}
	
	public static List<String> getImportOrderList() {
	    return importOrderList;
	}
	
	public static List<String> getChildImportList() {
	    return childImportList;
	}

	public static boolean isTopLevelEntity(String sObjectName) {
		// "Project" is not in importOrder but still counts as top-level. The list check is a
		// linear, case-sensitive search.
		return (importOrderList.contains(sObjectName) || "Project".equals(sObjectName)) ;
	}

	public static boolean isChildEntity(String sObjectName) {
		return childImportList.contains(sObjectName);
	}

	/**
	 * Only keep entries that are only bo types, not in the 'path' format.
	 * 
	 * @param importOrder
	 * @return list of bo types
	 */
	private static List<String> toNamesWithoutPaths(String[] importOrder) {
		List<String> importList = new ArrayList<String>();
		for (String name : importOrder) {
			// Entries ending in '/' are paths, so "ResourceCode/" is skipped while a plain
			// "ResourceCode" would be kept.
			if (!name.endsWith("/")) {
				importList.add(name);
			}
		}
		return importList;
	}
}
