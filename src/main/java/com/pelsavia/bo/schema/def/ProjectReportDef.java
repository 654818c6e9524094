/*
 * Defines the single shared description of the ProjectReport business object, rows of the
 * projwsrpt table in PMDB keyed by project id and report id. Constants fix each field's index and
 * name, and fieldDefs maps them to expressions. One join to the Report object on rpt_id supplies
 * ReportName from rpt.rpt_name. Two fields have expressions that name other fields instead of
 * columns. The PROJECTREPORT_DEF singleton passes these statics to StaticBusinessObjectDef and
 * then adds a unique constraint over the key fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * BusinessObjectDef for ProjectReport.
 */
public class ProjectReportDef extends StaticBusinessObjectDef {
    // ------------- Business Object Name
    /**
     * The default name of the project report business object.
     */
    public static final String PROJECTREPORT_BO_NAME = "ProjectReport";
    public static final String PROJECTREPORT_INTEGRATION_BO_NAME = "";
    /**
     * The name of the server-side object.
     */
    public static final String PROJECTREPORT_SERVER_BO_NAME = "ProjectReport";

    // ------------- DB Constants
    private static final String tableName = "projwsrpt";

    private static final String databaseName = "PMDB";

    /**
     * ProjectId and ReportId, indexes 0 and 1, form the key; ReportName, index 3, is the only
     * field read from the rpt table, reached through the join that maps field 1 onto Report field
     * 0.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_ReportId = 1;
    public static final String FLD_ReportId = "ReportId";

    /**
     * Field 2's expression is the field-name list ReportId,ProjectId, and field 4, LastRunDate,
     * names ReportJobRef in turn, so renaming either key field or ReportJobRef means updating
     * those expression strings as well.
     */
    public static final int ID_ReportJobRef = 2;
    public static final String FLD_ReportJobRef = "ReportJobRef";

    public static final int ID_ReportName = 3;
    public static final String FLD_ReportName = "ReportName";

    public static final int ID_LastRunDate = 4;
    public static final String FLD_LastRunDate = "LastRunDate";

    /**
     * The key order, ProjectId then ReportId, matches keyFieldNames and the unique constraint set
     * in the constructor.
     */
    private static final int[] keyFieldIndexes = { 0, 1  };
    private static final int[] extraKeyIndexes = {  };
    private static final String[] keyFieldNames = { 
        FLD_ProjectId, 
        FLD_ReportId 
    };

    private static final String ownerName = null;

    // ------------- Joins
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
            new JoinedObjectDef("Report", "projwsrpt.rpt_id=rpt.rpt_id",
                PROJECTREPORT_BO_NAME, new int[]{1}, "Report", new int[]{0}, DeleteMethod.Nothing, false),
        };

    // ------------- Fields
    private static final FieldDef[] fieldDefs = {
        new FieldDef(0, FLD_ProjectId, "=projwsrpt.proj_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(1, FLD_ReportId, "=projwsrpt.rpt_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, null),
        new FieldDef(2, FLD_ReportJobRef, "ReportId,ProjectId", "", "", 4025, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(3, FLD_ReportName, "=rpt.rpt_name", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("80"), null, null, null),
        new FieldDef(4, FLD_LastRunDate, "ReportJobRef", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
        // end of fields
    };


    // ------------- Rest of File
    private static String[] searchIndices = new String[] {  };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] {  };

    /**
     * Must stay below fieldDefs, because both helpers read that array while the class initializes.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);


    /**
     * Singleton definition for business object.
     */
    public static final ProjectReportDef PROJECTREPORT_DEF = new ProjectReportDef();

    /**
     * Private, so PROJECTREPORT_DEF is the only instance made here; super must run first, so the
     * constraint is assigned afterwards.
     */
    private ProjectReportDef() {
        super(
            PROJECTREPORT_BO_NAME,
            PROJECTREPORT_SERVER_BO_NAME,
            PROJECTREPORT_INTEGRATION_BO_NAME,
            tableName, databaseName,
            false, false,
            keyFieldIndexes, extraKeyIndexes, -1, -1,
            fieldDefs,
            fieldIndexByName, fieldIndexByKey,
            joinedObjects, 
            keyFieldNames, 
            ownerName, 
            false);
        // The constraint passes this and indexes 0 and 1, the same pair as the key, declaring each
        // project and report combination unique.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(
                this,
                new int[] {
                    0, 
                    1 
                },
                "null"),
        };
    }

    /** {@inheritDoc} */
     @Override
     public String toString()
     {
        // Returns a fixed label with no field values.
        return "BusinessObjectDef[ProjectReport]";
     }

    /** {@inheritDoc} */
     @Override
     public boolean canCreate()
     {
        // Always allows creation, with no check.
        return true;
     }

    /**
     * Return a list of the search indices
     */
     @Override
     public String[] getSearchIndices()
    {
      // Returns the shared static array itself, not a copy, so the same empty array reaches every
      // caller.
      return searchIndices;
    }

    /** 
     * Return the display field name
     */
    @Override
    public String getSearchDisplayField()
    {
        // Returns null, as no display field is set.
        return searchDisplayField;
    }

    /**
     * Return a list of the stored fields
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
