package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * The Definition class for the TimesheetAudit BO and Table.
 *
 */
public class TimesheetAuditDef extends StaticBusinessObjectDef
{    
        
    // ------------------------------------------------------------------------
    // TimesheetAudit properties
    // ------------------------------------------------------------------------            
    /**
     * The name of the <code>TimesheetAudit</code> Business Object.
     */
    public static final String TIMESHEETAUDIT_BO_NAME =
       "TimesheetAudit";
   
    /**
     * The server name of the <code>TimesheetAudit</code> Business Object.
     */
    public static final String TIMESHEETAUDIT_SERVER_BO_NAME =
       "TimesheetAudit";
   
    /**
     * The integration alias  of the <code>TimesheetAudit</code> Business Object.
     */
    public static final String TIMESHEETAUDIT_INTEGRATION_BO_NAME =
       "TimesheetAudit";
   
    /**
     * The table alias of the <code>TimesheetAudit</code> Business Object.
     */
    private static final String tableAlias = "tsaudit";
    
    /**
     * The database id of the table associated with the
     * <code>TimesheetAudit</code> Business Object.
     */
    private final static String databaseId = "PMDB";
   
    /**
     * The field id of <code>TimesheetAuditId</code>.
     */
    public static final int ID_TimesheetAuditId = 0;
   
    /**
     * The field name of <code>TimesheetAuditId</code>.
     */
                                           
    public static final String FLD_TimesheetAuditId =
       "TimesheetAuditId";
      
    /**
     * The field id of <code>AuditDate</code>.
     */
    public static final int ID_AuditDate = 1;
   
    /**
     * The field name of <code>AuditDate</code>.
     */
                                           
    public static final String FLD_AuditDate =
       "AuditDate";
      
    /**
     * The field id of <code>ResourceId</code>.
     */
    public static final int ID_ResourceId = 2;
   
    /**
     * The field name of <code>ResourceId</code>.
     */
                                           
    public static final String FLD_ResourceId =
       "ResourceId";
   
   
    /**
     * The field id of <code>ResourceShortName</code>.
     */
    public static final int ID_ResourceShortName = 3;
   
    /**
     * The field name of <code>ResourceShortName</code>.
     */
                                           
    public static final String FLD_ResourceShortName =
       "ResourceShortName";
   
    /**
     * The field id of <code>ResourceName</code>.
     */
    public static final int ID_ResourceName = 4;
   
    /**
     * The field name of <code>ResourceName</code>.
     */
                                           
    public static final String FLD_ResourceName =
       "ResourceName";
      
    /**
     * The field id of <code>TimesheetStatus</code>.
     */
    public static final int ID_TimesheetStatus = 5;
   
    /**
     * The field name of <code>TimesheetStatus</code>.
     */
                                           
    public static final String FLD_TimesheetStatus =
       "TimesheetStatus";
      
    /**
     * The field id of <code>RegularHours</code>.
     */
    public static final int ID_RegularHours = 6;
   
    /**
     * The field name of <code>RegularHours</code>.
     */
                                           
    public static final String FLD_RegularHours =
       "RegularHours";
      
    /**
     * The field id of <code>RegularOverTimeHours</code>.
     */
    public static final int ID_RegularOverTimeHours = 7;
   
    /**
     * The field name of <code>RegularOverTimeHours</code>.
     */
                                           
    public static final String FLD_RegularOverTimeHours =
       "RegularOverTimeHours";
      
    /**
     * The field id of <code>PendingRegularHours</code>.
     */
    public static final int ID_PendingRegularHours = 8;
   
    /**
     * The field name of <code>PendingRegularHours</code>.
     */
                                           
    public static final String FLD_PendingRegularHours =
       "PendingRegularHours";
      
    /**
     * The field id of <code>PendingRegularOvertimeHours</code>.
     */
    public static final int ID_PendingRegularOvertimeHours = 9;
   
    /**
     * The field name of <code>PendingRegularOvertimeHours</code>.
     */
                                           
    public static final String FLD_PendingRegularOvertimeHours =
       "PendingRegularOvertimeHours";
      
    /**
     * The field id of <code>OverheadHours</code>.
     */
    public static final int ID_OverheadHours = 10;
   
    /**
     * The field name of <code>OverheadHours</code>.
     */
                                           
    public static final String FLD_OverheadHours =
       "OverheadHours";
      
    /**
     * The field id of <code>OverheadOvertimeHours</code>.
     */
    public static final int ID_OverheadOvertimeHours = 11;
   
    /**
     * The field name of <code>OverheadOvertimeHours</code>.
     */
                                           
    public static final String FLD_OverheadOvertimeHours =
       "OverheadOvertimeHours";
      
    /**
     * The field id of <code>PendingOverheadHours</code>.
     */
    public static final int ID_PendingOverheadHours = 12;
   
    /**
     * The field name of <code>PendingOverheadHours</code>.
     */
                                           
    public static final String FLD_PendingOverheadHours =
       "PendingOverheadHours";
      
    /**
     * The field id of <code>PendingOverheadOvertimeHours</code>.
     */
    public static final int ID_PendingOverheadOvertimeHours = 13;
   
    /**
     * The field name of <code>PendingOverheadOvertimeHours</code>.
     */
                                           
    public static final String FLD_PendingOverheadOvertimeHours =
       "PendingOverheadOvertimeHours";
      
    /**
     * The field id of <code>TimesheetPeriodId</code>.
     */
    public static final int ID_TimesheetPeriodId = 14;
   
    /**
     * The field name of <code>TimesheetPeriodId</code>.
     */
                                           
    public static final String FLD_TimesheetPeriodId =
       "TimesheetPeriodId";
    
    /**
     * The field id of <code>TimesheetPeriodStartDate</code>.
     */
    public static final int ID_TimesheetPeriodStartDate = 15;
   
    /**
     * The field name of <code>TimesheetPeriodStartDate</code>.
     */
                                           
    public static final String FLD_TimesheetPeriodStartDate =
       "TimesheetPeriodStartDate";
      
    /**
     * The field id of <code>TimesheetPeriodEndDate</code>.
     */
    public static final int ID_TimesheetPeriodEndDate = 16;
   
    /**
     * The field name of <code>TimesheetPeriodEndDate</code>.
     */
                                           
    public static final String FLD_TimesheetPeriodEndDate =
       "TimesheetPeriodEndDate";
      
    /**
     * The field id of <code>ProjectId</code>.
     */
    public static final int ID_ProjectId = 17;
   
    /**
     * The field name of <code>ProjectId</code>.
     */
                                           
    public static final String FLD_ProjectId =
       "ProjectId";
      
    /**
     * The field id of <code>ProjectShortName</code>.
     */
    public static final int ID_ProjectShortName = 18;
   
    /**
     * The field name of <code>ProjectShortName</code>.
     */
                                           
    public static final String FLD_ProjectShortName =
       "ProjectShortName";
      
    /**
     * The field id of <code>ResourceHourStatus</code>.
     */
    public static final int ID_ResourceHourStatus = 19;
   
    /**
     * The field name of <code>ResourceHourStatus</code>.
     */
                                           
    public static final String FLD_ResourceHourStatus =
       "ResourceHourStatus";
      
    /**
     * The field id of <code>ApproverUserId</code>.
     */
    public static final int ID_ApproverUserId = 20;
   
    /**
     * The field name of <code>ApproverUserId</code>.
     */
                                           
    public static final String FLD_ApproverUserId =
       "ApproverUserId";
    
    
    /**
     * The field id of <code>ApproverUserName</code>.
     */
    public static final int ID_ApproverUserName = 21;
   
    /**
     * The field name of <code>ApproverUserName</code>.
     */
                                           
    public static final String FLD_ApproverUserName =
       "ApproverUserName";    
      
    /**
     * The field id of <code>TimesheetApprovingAs</code>.
     */
    public static final int ID_TimesheetApprovingAs = 22;
   
    /**
     * The field name of <code>TimesheetApprovingAs</code>.
     */
                                           
    public static final String FLD_TimesheetApprovingAs =
       "TimesheetApprovingAs";
      
      
    /**
     * The single entry 0 is ID_TimesheetAuditId, so the object is keyed by that one field alone.
     * This array holds field IDs, which are positions in fieldDefs, so it has to be updated if
     * that order ever changes.
     */
    private static final int[] primaryKeyIds =
          new int[]
          {
              0
          };
       
    /**
     * This array is empty, so no alternate key is declared and rows can be identified only through
     * the primary key.
     */
    private static final int[] alternateKeyIds =
       new int[]
       {
       };
             
    /**
     * This is passed to the superclass as null rather than as an empty array, so no extra field
     * names are declared.
     */
    private static final String[] extraFieldNames =
    null;
             
    /**
     * With no default sort field, any ordering has to come from the caller, for example through
     * the fields whose options mark them orderable,true.
     */
    private static final String defaultSortField = null;
             
    /**
     * The array is empty, so every field is read from the tsaudit table alone and no joined object
     * contributes columns.
     */
    private final static JoinedObjectDef[] joinedObjects = {
         
    };
    
    /**
     * Each entry's position must equal its ID_ constant, running from 0 for TimesheetAuditId to 22
     * for TimesheetApprovingAs. The ID values are used as indexes into this array, so inserting,
     * removing or reordering an entry without renumbering every ID_ constant to match would make
     * lookups return the wrong field. A new field goes at the end with the next free ID, which
     * would be 23 here. Every entry maps to a column of the tsaudit table and carries
     * access,ReadOnly in its option string, which fits this object having no create path. The enum
     * class argument is set only on TimesheetStatus, ResourceHourStatus and TimesheetApprovingAs.
     */
    private final static FieldDef[] fieldDefs = {
             // IMPORTANT NOTE: The order in which the fields appear in
             //                 this array must be preserved. DO NOT
             //                 MOVE FIELDS AROUND.
             // 

            new FieldDef(ID_TimesheetAuditId,
                          FLD_TimesheetAuditId,
                          "=tsaudit.ts_audit_id",
                          "",  // read table id
                          "",  // write table id
                          4006,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          true,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ObjectId|access,ReadOnly"),
                          
            new FieldDef(ID_AuditDate,
                          FLD_AuditDate,
                          "=tsaudit.audit_date",
                          "",  // read table id
                          "",  // write table id
                          4001,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "name,AuditDate|filterable,true|orderable,true|access,ReadOnly"),
                          
              new FieldDef(ID_ResourceId,
                          FLD_ResourceId,
                          "=tsaudit.rsrc_id",
                          "",  // read table id
                          "",  // write table id
                          4006,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ResourceObjectId|access,ReadOnly"),                          
                
                new FieldDef(ID_ResourceShortName,
                          FLD_ResourceShortName,
                          "=tsaudit.rsrc_short_name",
                          "",  // read table id
                          "",  // write table id
                          4010,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ResourceId|access,ReadOnly"),
                          
                new FieldDef(ID_ResourceName,
                          FLD_ResourceName,
                          "=tsaudit.rsrc_name",
                          "",  // read table id
                          "",  // write table id
                          4010,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ResourceName|access,ReadOnly"),
                          
                new FieldDef(ID_TimesheetStatus,
                          FLD_TimesheetStatus,
                          "=tsaudit.ts_status_code",
                          "",  // read table id
                          "",  // write table id
                          4011,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          "TimesheetStatus",  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,TimesheetStatus|access,ReadOnly"),
                          
                new FieldDef(ID_RegularHours,
                          FLD_RegularHours,
                          "=tsaudit.reg_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ProjectHours|access,ReadOnly"),
                          
                new FieldDef(ID_RegularOverTimeHours,
                          FLD_RegularOverTimeHours,
                          "=tsaudit.reg_ot_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ProjectOvertimeHours|access,ReadOnly"),
                          
                new FieldDef(ID_PendingRegularHours,
                          FLD_PendingRegularHours,
                          "=tsaudit.pend_reg_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,PendingProjectHours|access,ReadOnly"),
                          
                new FieldDef(ID_PendingRegularOvertimeHours,
                          FLD_PendingRegularOvertimeHours,
                          "=tsaudit.pend_reg_ot_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,PendingProjectOvertimeHours|access,ReadOnly"),
                          
                new FieldDef(ID_OverheadHours,
                          FLD_OverheadHours,
                          "=tsaudit.oh_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,OverheadHours|access,ReadOnly"),
                          
                new FieldDef(ID_OverheadOvertimeHours,
                          FLD_OverheadOvertimeHours,
                          "=tsaudit.oh_ot_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,OverheadOvertimeHours|access,ReadOnly"),
                          
                new FieldDef(ID_PendingOverheadHours,
                          FLD_PendingOverheadHours,
                          "=tsaudit.pend_oh_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,PendingOverheadHours|access,ReadOnly"),
                          
                new FieldDef(ID_PendingOverheadOvertimeHours,
                          FLD_PendingOverheadOvertimeHours,
                          "=tsaudit.pend_oh_ot_hrs",
                          "",  // read table id
                          "",  // write table id
                          4005,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,PendingOverheadOvertimeHours|access,ReadOnly"),
                          
                new FieldDef(ID_TimesheetPeriodId,
                          FLD_TimesheetPeriodId,
                          "=tsaudit.ts_id",
                          "",  // read table id
                          "",  // write table id
                          4006,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,TimesheetPeriodObjectId|access,ReadOnly"),
                          
                new FieldDef(ID_TimesheetPeriodStartDate,
                          FLD_TimesheetPeriodStartDate,
                          "=tsaudit.ts_start_date",
                          "",  // read table id
                          "",  // write table id
                          4001,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,TimesheetPeriodStartDate|access,ReadOnly"),
                          
                new FieldDef(ID_TimesheetPeriodEndDate,
                          FLD_TimesheetPeriodEndDate,
                          "=tsaudit.ts_end_date",
                          "",  // read table id
                          "",  // write table id
                          4001,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,TimesheetPeriodEndDate|access,ReadOnly"),
                          
                new FieldDef(ID_ProjectId,
                          FLD_ProjectId,
                          "=tsaudit.proj_id",
                          "",  // read table id
                          "",  // write table id
                          4006,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
                          
                new FieldDef(ID_ProjectShortName,
                          FLD_ProjectShortName,
                          "=tsaudit.proj_short_name",
                          "",  // read table id
                          "",  // write table id
                          4010,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ProjectId|access,ReadOnly"),
                          
                new FieldDef(ID_ResourceHourStatus,
                          FLD_ResourceHourStatus,
                          "=tsaudit.ts_task_status",
                          "",  // read table id
                          "",  // write table id
                          4011,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          "ResourceHourStatus",  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,TimesheetActivityStatus|access,ReadOnly"),
                          
                new FieldDef(ID_ApproverUserId,
                          FLD_ApproverUserId,
                          "=tsaudit.user_id",
                          "",  // read table id
                          "",  // write table id
                          4006,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ApproverUserObjectId|access,ReadOnly"),
                          
                new FieldDef(ID_ApproverUserName,
                          FLD_ApproverUserName,
                          "=tsaudit.user_name",
                          "",  // read table id
                          "",  // write table id
                          4010,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          null,  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,ApproverUserName|access,ReadOnly"),
                          
                new FieldDef(ID_TimesheetApprovingAs,
                          FLD_TimesheetApprovingAs,
                          "=tsaudit.approving_as",
                          "",  // read table id
                          "",  // write table id
                          4011,  // field type
                          FieldAccess.None,
                          null,
                          null, 
                          FieldRollupType.NONE,
                          null,
                          null,
                          1111,
                          null,
                          false,
                          false,
                          false,
                          false,                          
                          null,  // unit of measure
                          null,  // user unit of measure
                          null,  // long name
                          "TimesheetApprovingAs",  // enum class
                          null,  // foreign key
                          null,  // validation
                          null, // ui options
                          "filterable,true|orderable,true|name,TimesheetApprovingAs|access,ReadOnly")
                          
               };
    
    /**
     * These three search values are empty or null, so no search indices, display field or stored
     * fields are declared. The getters at the end of the class return them as they are.
     */
    private static String[] searchIndices = new String[0];
    /**
     * This is null rather than a field name, so callers of getSearchDisplayField must handle a
     * null return.
     */
    private static String searchDisplayField = null;
    /**
     * This is an empty array rather than null, so callers can iterate over it without a null
     * check.
     */
    private static String[] searchStoredFields = new String[0];
         
    
    // Maps that associate the column name and column aliases with the
    // column index.
    private final static Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    /**
     * Java runs static initializers in source order. These maps are built from fieldDefs, so they
     * must come after it. TIMESHEETAUDIT_DEF must stay below both maps, because the constructor
     * passes fieldDefs, fieldIdsByName and fieldIdsByAlias to the superclass. If the instance were
     * created earlier, those fields would still be null at that point and the definition would be
     * built with null field data.
     */
    private final static Map<String, Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);
                          
    /** The BO Def for TimesheetAudit business object */
    public static final TimesheetAuditDef TIMESHEETAUDIT_DEF = new TimesheetAuditDef();
    
    /**
     * Indicates if this is a global business object.
     *
     * @return true  This is a global business object
     */
    @Override
    public boolean isGlobal() 
    {
        // This always reports the object as global.
        return true;
    }
   
    /**
     * Creates a new <code>TimesheetAuditDef</code>.
     */
    private TimesheetAuditDef() {
       // Every static this call reads, including the names, alias, key arrays, fieldDefs, both
       // maps, joinedObjects, extraFieldNames and defaultSortField, has to be initialized above
       // TIMESHEETAUDIT_DEF for the values passed here to be non-null. The constructor is private,
       // so TIMESHEETAUDIT_DEF is the only instance.
       super(TIMESHEETAUDIT_BO_NAME,    
             TIMESHEETAUDIT_SERVER_BO_NAME,
             TIMESHEETAUDIT_INTEGRATION_BO_NAME,
             tableAlias,
             databaseId,                
             false,
             false,
             primaryKeyIds,
             alternateKeyIds,
             -1,
             -1,
             fieldDefs,
             fieldIdsByName,
             fieldIdsByAlias,
             joinedObjects,
             extraFieldNames,
             defaultSortField,
             false);        
      
    }
   
    /**
     * The text produced here contains only the business object name and no field or row data.
     */
    @Override
    public String toString() {
       // The result is always "BusinessObjectDef[TimesheetAudit]".
       return "BusinessObjectDef[" + TIMESHEETAUDIT_BO_NAME + "]";
    }
    
    /**
     * This always returns false, so no new TimesheetAudit can be created through this definition.
     * That matches every field being marked ReadOnly.
     */
    @Override
    public boolean canCreate() {
       // The value does not vary with any state, so creation is disallowed in every case.
       return false;
    }            


    /**
     * This returns the shared static array itself, which is currently empty. Every call gets the
     * same instance.
     */
    @Override
    public String[] getSearchIndices() 
    {
        // Because the array has length zero, callers receive no indices.
        return searchIndices;
    }

    /**
     * This returns the static display field, which is currently null.
     */
    @Override
    public String getSearchDisplayField() 
    {
        // The value can be null, so callers have to handle a null here.
        return searchDisplayField;
    }

    /**
     * This returns the shared static array, which is currently empty. Every call gets the same
     * instance.
     */
    @Override
    public String[] getSearchStoredFields() 
    {
        // Because the array has length zero, callers receive no stored fields.
        return searchStoredFields;
    }
}
