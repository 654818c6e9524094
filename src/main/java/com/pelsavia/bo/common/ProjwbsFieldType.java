/*
 * Works out whether the columns of an update row set touch project data, WBS data, both, or
 * either. getUpdatedFieldType scans the column metadata: it skips exempt names, flags shared
 * names, and classifies UDF columns through a map of UDF types loaded at most once per call. Other
 * columns are resolved to field definitions, and calculated fields are expanded into the fields
 * they depend on. The physical-name prefixes of those definitions set two more flags, and
 * determineProjectWBSFieldType turns all the flags into one of the five constants.
 */
package com.pelsavia.bo.common;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.enm.UDFBusinessObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class ProjwbsFieldType {
    /**
     * Result codes of getUpdatedFieldType; OTHER is also what it returns for a null or column-less
     * row set, and whenever the scan throws.
     */
    public static final int OTHER = 0;
    public static final int WBS_ONLY = 1;
    public static final int PROJECT_ONLY = 2;
    public static final int PROJECT_AND_WBS = 3;
    public static final int PROJECT_OR_WBS = 4;

    // fields ignored when classifying the updated fields
    static final String[] exemptFields = { "WbsId", "ProjectId", "ProjwbsType" };

    public static final Set<String> exemptFieldSet = new HashSet<String>(Arrays.asList(exemptFields));

    static final String[] commonProjectWBSFields = { "ShortName", "Name", "StatusCode" };

    /**
     * Names present on both project and WBS; they set hasCommonField rather than being resolved to
     * one table.
     */
    public static final Set<String> commonProjectWBSFieldSet = new HashSet<String>(Arrays.asList(commonProjectWBSFields));

    public static int getUpdatedFieldType(PRequest req, PrmRowSet prs) {
        int type = ProjwbsFieldType.OTHER;

        Map<String, UserDefinedFieldType> udfFieldMap = null;

        try {
            if (prs == null || prs.getMetaData().getColumnCount() == 0) {
                type = ProjwbsFieldType.OTHER;
                return type;
            }

            boolean hasCommonField = false; // fields shared by project and WBS

            boolean hasWbsUDFField = false;
            boolean hasProjectUDFField = false;

            List<FieldDef> fieldList = new ArrayList<FieldDef>();

            PrmRowSetMetaData rsmd = (PrmRowSetMetaData) prs.getMetaData();
            for (int column = 1; column <= rsmd.getColumnCount(); column++) {
                String fieldName = rsmd.getColumnName(column);

                if (exemptFieldSet.contains(fieldName)) {
                    continue;
                }

                if (commonProjectWBSFieldSet.contains(fieldName)) {
                    hasCommonField = true;
                } else if (rsmd.getColumnIsUDF(column)) {
                    // The UDF type lookup goes to the data layer, so it runs only when the first
                    // UDF column appears, and the map is reused for the rest.
                    if (udfFieldMap == null) {
                        udfFieldMap = loadProjectAndWbsUdfTypes(req);
                    }

                    // Any UDF not found as a project UDF, including one missing from the map,
                    // counts as a WBS UDF.
                    if (isProjectUDFField(udfFieldMap, fieldName)) {
                        hasProjectUDFField = true;
                    } else {
                        hasWbsUDFField = true;
                    }
                } else {
                    FieldDef fieldDef = ProjwbsDef.PROJWBS_DEF.findField(fieldName);
                    if (null != fieldDef) {
                        ProjwbsFieldType.addDependentFieldToList(fieldList, fieldDef);
                    }
                }
            }

            boolean hasWbsField = false;
            boolean hasProjectField = false;

            Iterator<FieldDef> it = fieldList.iterator();
            while (it.hasNext()) {
                FieldDef fieldDef = it.next();
                String dbFieldName = fieldDef.getPhysicalName();

                // A field's table is read from the prefix of its physical name; fields with
                // neither prefix set no flag.
                if (!hasWbsField && dbFieldName.startsWith("projwbs.")) {
                    hasWbsField = true;
                } else if (!hasProjectField && dbFieldName.startsWith("project.")) {
                    hasProjectField = true;
                }

                // this is the worst case
                if (hasWbsField && hasProjectField) {
                    break;
                }
            }

            type = ProjwbsFieldType.determineProjectWBSFieldType(type, hasCommonField, hasWbsUDFField, hasProjectUDFField,
                    hasWbsField, hasProjectField);

        } catch (Exception e) {

        }

        // type is assigned only after the scan completes, so any exception caught above leaves it
        // OTHER.
        return type;
    }

    /**
     * Every combination of hasWbsField and hasProjectField reaches one of the four branches, so
     * the incoming type is always replaced. Example: common true, project true and WBS false skips
     * the first three branches (the second needs no common field), and with no UDFs the last
     * branch gives PROJECT_OR_WBS. A WBS field with no project field gives WBS_ONLY even when
     * common fields are present, unless a project UDF makes it PROJECT_AND_WBS.
     */
    public static int determineProjectWBSFieldType(int type, boolean hasCommonField, boolean hasWbsUDFField,
            boolean hasProjectUDFField, boolean hasWbsField, boolean hasProjectField) {
        // worst case should be produced
        if (hasWbsField && hasProjectField) {
            type = ProjwbsFieldType.PROJECT_AND_WBS;
        } else if (!hasCommonField && !hasWbsField && hasProjectField) {
            if (hasWbsUDFField) {
                type = ProjwbsFieldType.PROJECT_AND_WBS;
            } else {
                type = ProjwbsFieldType.PROJECT_ONLY;
            }
        } else if (hasWbsField && !hasProjectField) {
            if (hasProjectUDFField) {
                type = ProjwbsFieldType.PROJECT_AND_WBS;
            } else {
                type = ProjwbsFieldType.WBS_ONLY;
            }
        } else if ((!hasWbsField && !hasProjectField) || hasCommonField) {
            if (hasProjectUDFField && hasWbsUDFField) {
                type = ProjwbsFieldType.PROJECT_AND_WBS;
            } else if (!hasProjectUDFField && hasWbsUDFField) {
                type = ProjwbsFieldType.WBS_ONLY;
            } else if (hasProjectUDFField && !hasWbsUDFField) {
                type = ProjwbsFieldType.PROJECT_ONLY;
            } else {
                type = ProjwbsFieldType.PROJECT_OR_WBS;
            }
        }

        return type;
    }

    /**
     * A non-calculated field not yet in the list is added. A calculated field, or one already
     * listed, is instead replaced by its dependent fields, named in a space- or comma-separated
     * string and resolved recursively. The list therefore holds only non-calculated fields, and
     * dependent names that findField cannot resolve arrive as null and are dropped by the guard.
     */
    private static void addDependentFieldToList(List<FieldDef> fieldList, FieldDef fieldDef) {
        if (null == fieldDef) {
            return;
        }

        if (!fieldDef.isCalculated() && !fieldList.contains(fieldDef)) {
            fieldList.add(fieldDef);
        } else {
            String depFields = fieldDef.getDependentFieldNames();
            if (depFields == null) {
                return;
            }

            StringTokenizer st = new StringTokenizer(depFields, " ,");
            while (st.hasMoreTokens()) {
                String fieldName = st.nextToken();
                if (fieldName != null) {
                    FieldDef depFieldDef = ProjwbsDef.PROJWBS_DEF.findField(fieldName);
                    ProjwbsFieldType.addDependentFieldToList(fieldList, depFieldDef);
                }
            }
        }
    }

    /**
     * Returns true only when the name maps to a UDF type whose business object type is PROJECT; a
     * missing map, a missing name, an unmapped name or an exception gives false.
     */
    private static boolean isProjectUDFField(Map<String, UserDefinedFieldType> udfFieldMap, String udfFieldName) {
        try {
            if (udfFieldMap == null || udfFieldName == null) {
                return false;
            }

            UserDefinedFieldType udfFieldType = udfFieldMap.get(udfFieldName);
            if (udfFieldType == null
                    || udfFieldType.getUDFBusinessObjectType() != UDFBusinessObjectType.PROJECT) {
                return false;
            }

            return true;
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Keys are "UDF_" followed by the UDF type id, the form under which UDF column names are
     * looked up; on failure the map comes back empty or partly filled.
     */
    private static Map<String, UserDefinedFieldType> loadProjectAndWbsUdfTypes(PRequest req) {
        Map<String, UserDefinedFieldType> udfFieldTypes = new HashMap<String, UserDefinedFieldType>();

        try {
            String sTypesFilter = "UDFBusinessObjectType='PROJWBS' OR UDFBusinessObjectType='PROJECT'";
            UserDefinedFieldType[] UDFTypeBOs
                = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load
                (PTransactionFactory.createPTransaction(req, false, false), "UDFTypeId, UDFBusinessObjectType", sTypesFilter);

            if (UDFTypeBOs == null || UDFTypeBOs.length <= 0) {
                return udfFieldTypes;
            }

            for (int i = 0; i < UDFTypeBOs.length; i++) {
                String udfFieldName = "UDF_" + UDFTypeBOs[i].getUDFTypeId().toString();

                udfFieldTypes.put(udfFieldName, UDFTypeBOs[i]);
            }
        } catch (Exception e) {

        }

        return udfFieldTypes;
    }
}
