/*
 * Describes the document business object as fixed metadata: each field is mapped to a column or
 * expression of the "document" table in the "PMDB" database. It also declares the key and parent
 * key, the joins to status, category, resource, project, child document and activity rows, and a
 * uniqueness rule. The ID_ constants tie it together: each FieldDef repeats its ID as its first
 * argument, and the key, join, sequence and constraint arrays refer to fields by ID. Static fields
 * are built in textual order, so the field table and its lookup maps exist before the single
 * instance hands them to the superclass constructor.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * A singleton: the constructor is private and the only instance is WPDOCUMENT_DEF, so callers
 * share one definition.
 */
public class WPDocumentDef extends StaticBusinessObjectDef {

  /**
   * The business-object and server names are both "WPDocument" while the integration name is
   * "Document"; they are passed to the superclass constructor in that order.
   */
  public final static String WPDOCUMENT_BO_NAME = "WPDocument";
  public final static String WPDOCUMENT_SERVER_BO_NAME = "WPDocument";
  public final static String WPDOCUMENT_INTEGRATION_BO_NAME = "Document";


  /**
   * Table and database names go straight to the superclass. Column expressions below are qualified
   * with "document.", so renaming the table means updating those expressions too.
   */
  private final static String tableName = "document";

  private final static String databaseName = "PMDB";



  /**
   * IDs run 0 to 34 with no gaps, and each one equals the position of its FieldDef in fieldDefs.
   * For example, ID_DocumentTitle is 8 and fieldDefs[8] is the title field. A new field needs the
   * next free ID and a FieldDef appended at exactly that position.
   */
  public final static int ID_DocumentId = 0;
  public final static String FLD_DocumentId = "DocumentId";
  public final static int ID_ParentDocumentId = 1;
  public final static String FLD_ParentDocumentId = "ParentDocumentId";
  public final static int ID_ProjectId = 2;
  public final static String FLD_ProjectId = "ProjectId";
  public final static int ID_ProjectShortName = 3;
  public final static String FLD_ProjectShortName = "ProjectShortName";
  public final static int ID_ProjectWbsId = 4;
  public final static String FLD_ProjectWbsId = "ProjectWbsId";
  public final static int ID_ResourceId = 5;
  public final static String FLD_ResourceId = "ResourceId";
  public final static int ID_ResourceShortName = 6;
  public final static String FLD_ResourceShortName = "ResourceShortName";
  public final static int ID_ResourceName = 7;
  public final static String FLD_ResourceName = "ResourceName";
  public final static int ID_DocumentTitle = 8;
  public final static String FLD_DocumentTitle = "DocumentTitle";
  public final static int ID_ReferenceNumber = 9;
  public final static String FLD_ReferenceNumber = "ReferenceNumber";
  public final static int ID_DocumentStatusId = 10;
  public final static String FLD_DocumentStatusId = "DocumentStatusId";
  public final static int ID_DocumentStatusName = 11;
  public final static String FLD_DocumentStatusName = "DocumentStatusName";
  /**
   * Both DocumentStatusName (11) and DocumentStatus_API (12) read docstat.doc_status_code. Only 12
   * has a metadata string, giving it the integration name DocumentStatusCodeName; 11 instead sets
   * "DocumentStatusName" in an earlier argument.
   */
  public final static int ID_DocumentStatus_API = 12;
  public final static String FLD_DocumentStatus_API = "DocumentStatus_API";
  public final static int ID_DocumentCategoryId = 13;
  public final static String FLD_DocumentCategoryId = "DocumentCategoryId";
  public final static int ID_DocumentCategoryName = 14;
  public final static String FLD_DocumentCategoryName = "DocumentCategoryName";
  public final static int ID_Author = 15;
  public final static String FLD_Author = "Author";
  public final static int ID_AuthorUserName = 16;
  public final static String FLD_AuthorUserName = "AuthorUserName";
  public final static int ID_Version = 17;
  public final static String FLD_Version = "Version";
  public final static int ID_RevisionDate = 18;
  public final static String FLD_RevisionDate = "RevisionDate";
  public final static int ID_Deliverable = 19;
  public final static String FLD_Deliverable = "Deliverable";
  public final static int ID_PrivateLocation = 20;
  public final static String FLD_PrivateLocation = "PrivateLocation";
  public final static int ID_PublicLocation = 21;
  public final static String FLD_PublicLocation = "PublicLocation";
  public final static int ID_SequenceNum = 22;
  public final static String FLD_SequenceNum = "SequenceNum";
  /**
   * Derived from upper(document.doc_name) and marked ReadOnly, so it mirrors DocumentTitle and is
   * never written on its own.
   */
  public final static int ID_UpperDocumentTitle = 23;
  public final static String FLD_UpperDocumentTitle = "UpperDocumentTitle";
  public final static int ID_Description = 24;
  public final static String FLD_Description = "Description";
  public final static int ID_ManagementType = 25;
  public final static String FLD_ManagementType = "ManagementType";
  public final static int ID_ContentRepositoryDocumentId = 26;
  public final static String FLD_ContentRepositoryDocumentId = "ContentRepositoryDocumentId";
  public final static int ID_CollaborationDocumentId = 27;
  public final static String FLD_CollaborationDocumentId = "CollaborationDocumentId";
  public final static int ID_Guid = 28;
  public final static String FLD_Guid = "Guid";
  /**
   * Unlike most fields, its expression is a list of field names ("DocumentId,ProjectId") rather
   * than an "=" SQL expression, and its metadata marks it NoAccess and not exported by default.
   */
  public final static int ID_UDFTypesAssigned = 29;
  public final static String FLD_UDFTypesAssigned = "UDFTypesAssigned";
  public final static int ID_CreateDate = 30;
  public final static String FLD_CreateDate = "CreateDate";
  public final static int ID_LastUpdateDate = 31;
  public final static String FLD_LastUpdateDate = "LastUpdateDate";
  public final static int ID_CreateUser = 32;
  public final static String FLD_CreateUser = "CreateUser";
  public final static int ID_LastUpdateUser = 33;
  public final static String FLD_LastUpdateUser = "LastUpdateUser";
  /**
   * The decode yields 'N' when project.orig_proj_id is null and 'Y' otherwise. It reads the
   * project alias, so it relies on the "Project" join being present.
   */
  public final static int ID_IsBaseline = 34;
  public final static String FLD_IsBaseline = "IsBaseline";


  /**
   * A document is identified by DocumentId alone. ParentDocumentId is the parent key, so documents
   * form a tree that the WPDocumentChild join walks from parent to children.
   */
  private final static int[] keyFieldIds = new int[]{ ID_DocumentId };
  private final static int[] parentKeyFieldIds = new int[]{ ID_ParentDocumentId };
  /**
   * Both are null, so no default sort order or filter is defined here.
   */
  private final static String[] sortFieldNames = null;
  private final static String filterExpression = null;

  /**
   * Each join gives a name, a condition string, this object and its field IDs, then a target
   * definition and the IDs of its matching fields. For example, "Project" pairs ID_ProjectId (2)
   * with field 4 of Projwbs. DeleteRow is set only on ActivityDocument and WPDocumentChild; the
   * lookup joins use Nothing. The ProjectWbsId join restricts alias_projwbs to the row with
   * proj_node_flag='Y'. ProjectShortName, ProjectWbsId, ResourceShortName, ResourceName, the
   * status and category names, and IsBaseline read columns from these join aliases, so removing a
   * join breaks them.
   */
  private final static JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {
    new JoinedObjectDef("WPDocumentStatus", "document.doc_status_id*=docstat.doc_status_id", "WPDocument", new int[] { ID_DocumentStatusId }, "WPDocumentStatus", new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("WPDocumentCategory", "document.doc_catg_id*=doccatg.doc_catg_id", "WPDocument", new int[] { ID_DocumentCategoryId }, "WPDocumentCategory", new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("ActivityDocument", "document.doc_id=taskdoc.doc_id", "WPDocument", new int[] { ID_DocumentId }, "ActivityDocument", new int[] { 4 }, DeleteMethod.DeleteRow, false),
    new JoinedObjectDef("WPDocumentChild", "document.doc_id*=document.parent_doc_id", "WPDocument", new int[] { ID_DocumentId }, "WPDocument", new int[] { ID_ParentDocumentId }, DeleteMethod.DeleteRow, false),
    new JoinedObjectDef("Resource", "document.rsrc_id*=rsrc.rsrc_id", "WPDocument", new int[] { ID_ResourceId }, "Resource", new int[] { 0 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("Project", "document.proj_id*=project.proj_id", "WPDocument", new int[] { ID_ProjectId }, "Projwbs", new int[] { 4 }, DeleteMethod.Nothing, false),
    new JoinedObjectDef("ProjectWbsId", "document.proj_id=alias_projwbs.proj_id and alias_projwbs.proj_node_flag=\'Y\'", "WPDocument", new int[] { ID_ProjectWbsId }, "Projwbs", new int[] { 2 }, DeleteMethod.Nothing, false)
  };

  /**
   * Each entry gives its ID, its field name and a source expression, usually "=" plus a column or
   * SQL expression. AuthorUserName ("Author") and UDFTypesAssigned are the exceptions. The final
   * string is a "|"-separated list of "key,value" pairs, such as name,Title or notEmpty,true.
   * ManagementType states its default twice, as the argument "DM_Local" and as
   * "defaultValue,DM_Local", so a change must update both. Version defaults to "1" and Deliverable
   * to "false".
   */
  private final static FieldDef[] fieldDefs = new FieldDef[] {
    new FieldDef(0, FLD_DocumentId, "=document.doc_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId" ),
    new FieldDef(1, FLD_ParentDocumentId, "=document.parent_doc_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ParentObjectId" ),
    new FieldDef(2, FLD_ProjectId, "=document.proj_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId" ),
    new FieldDef(3, FLD_ProjectShortName, "=project.proj_short_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,true|orderable,true|access,ReadOnly" ),
    new FieldDef(4, FLD_ProjectWbsId, "=alias_projwbs.wbs_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, null ),
    new FieldDef(5, FLD_ResourceId, "=document.rsrc_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ResourceObjectId" ),
    new FieldDef(6, FLD_ResourceShortName, "=rsrc.rsrc_short_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,ResourceId|access,ReadOnly" ),
    new FieldDef(7, FLD_ResourceName, "=rsrc.rsrc_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,ResourceName|access,ReadOnly" ),
    new FieldDef(8, FLD_DocumentTitle, "=document.doc_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|name,Title|notEmpty,true" ),
    new FieldDef(9, FLD_ReferenceNumber, "=document.doc_short_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,ReferenceNumber" ),
    new FieldDef(10, FLD_DocumentStatusId, "=document.doc_status_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,DocumentStatusCodeObjectId" ),
    new FieldDef(11, FLD_DocumentStatusName, "=docstat.doc_status_code", "", "", 0x0FAB, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, "DocumentStatusName", FieldDef.parseNumber("36"), null, null, null ),
    new FieldDef(12, FLD_DocumentStatus_API, "=docstat.doc_status_code", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("36"), null, null, "filterable,true|orderable,true|name,DocumentStatusCodeName|access,ReadOnly" ),
    new FieldDef(13, FLD_DocumentCategoryId, "=document.doc_catg_id", "", "", 0x0FA6, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,DocumentCategoryObjectId" ),
    new FieldDef(14, FLD_DocumentCategoryName, "=doccatg.doc_catg_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,DocumentCategoryName|access,ReadOnly" ),
    new FieldDef(15, FLD_Author, "=document.author_name", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|name,Author" ),
    new FieldDef(16, FLD_AuthorUserName, "Author", "", "", 0x0FAA, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, null ),
    new FieldDef(17, FLD_Version, "=document.version_name", "", "", 0x0FAA, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,Version" ),
    new FieldDef(18, FLD_RevisionDate, "=document.doc_date", "", "", 0x0FA1, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,RevisionDate" ),
    new FieldDef(19, FLD_Deliverable, "=document.deliv_flag", "", "", 0x0FA9, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,Deliverable" ),
    new FieldDef(20, FLD_PrivateLocation, "=document.private_loc", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, "filterable,true|orderable,true|name,PrivateLocation" ),
    new FieldDef(21, FLD_PublicLocation, "=document.public_loc", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, "filterable,true|orderable,true|name,PublicLocation" ),
    new FieldDef(22, FLD_SequenceNum, "=document.doc_seq_num", "", "", 0x0FA7, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,SequenceNumber" ),
    new FieldDef(23, FLD_UpperDocumentTitle, "=upper(document.doc_name)", "", "", 0x0FAA, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, null ),
    new FieldDef(24, FLD_Description, "=document.doc_content", "", "", 0x0FB2, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,Description|ODSExposed,false" ),
    new FieldDef(25, FLD_ManagementType, "=document.doc_mgmt_type", "", "", 0x0FAA, FieldAccess.None, "DM_Local", null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("10"), null, null, "filterable,true|orderable,true|name,DocumentType|enumType,DocumentType|defaultValue,DM_Local|notNull,true" ),
    new FieldDef(26, FLD_ContentRepositoryDocumentId, "=document.cr_external_doc_key", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, null ),
    new FieldDef(27, FLD_CollaborationDocumentId, "=document.external_doc_key", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("4000"), null, null, null ),
    new FieldDef(28, FLD_Guid, "=document.guid", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("22"), null, null, "filterable,true|orderable,true|name,GUID" ),
    new FieldDef(29, FLD_UDFTypesAssigned, "DocumentId,ProjectId", "", "", 0x0FAA, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned" ),
    new FieldDef(30, FLD_CreateDate, "=document.create_date", "", "", 0x0FA1, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ),
    new FieldDef(31, FLD_LastUpdateDate, "=document.update_date", "", "", 0x0FA1, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ),
    new FieldDef(32, FLD_CreateUser, "=document.create_user", "", "", 0x0FAA, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ),
    new FieldDef(33, FLD_LastUpdateUser, "=document.update_user", "", "", 0x0FAA, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" ),
    new FieldDef(34, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "", 0x0FB1, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 0x0457, null, false, false, false, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly" )
  };



  /**
   * No search indices or stored fields and no display field are defined; the getters below return
   * these values directly.
   */
  private static String[] searchIndices = new String[] { };
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] { };

  /**
   * Built from fieldDefs during class initialization, so they must stay declared after fieldDefs
   * or they would be built from null.
   */
  private static final Map<String, Integer> fieldsByName = fieldIndexByName( fieldDefs );
  private static final Map<String, Integer> fieldsByLabel = fieldIndexByIntegrationName( fieldDefs );


  /**
   * Must be declared after every static it uses: the constructor reads fieldDefs, joinedObjects
   * and both maps. Moving this line above them would pass nulls to the superclass.
   */
  public final static WPDocumentDef WPDOCUMENT_DEF = new WPDocumentDef();

  /**
   * Besides the names, keys, fields and joins, the boolean and -1 arguments are passed through to
   * the superclass unchanged. The sequence-number field list afterwards uses the literals 2 and 1,
   * which equal ID_ProjectId and ID_ParentDocumentId, so renumbering those IDs means editing the
   * literals as well.
   */
  private WPDocumentDef() {
      super( WPDOCUMENT_BO_NAME, WPDOCUMENT_SERVER_BO_NAME, WPDOCUMENT_INTEGRATION_BO_NAME, tableName, databaseName, true, false,
             keyFieldIds, parentKeyFieldIds,
			 -1, -1,
             fieldDefs, fieldsByName, fieldsByLabel,
             joinedObjects,
             sortFieldNames, filterExpression,
             false);
      // sequence numbers run per project and parent document
      this.sequenceNumber = new SequenceNumberDef( this, new int[] {2, 1, ID_SequenceNum} );
      // No two documents may share the same project, parent, version and title. A second "Spec"
      // under the same parent in one project needs a different Version, such as "2" instead of the
      // default "1".
      this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef( this, new int[]{ID_ProjectId, ID_ParentDocumentId, ID_Version, ID_DocumentTitle} , "null") };
  }
    /**
     * Always true for this object.
     */
    @Override
    public boolean isGlobal()
    {
        return true;
    }

    /**
     * A fixed label naming the definition rather than any particular document row.
     */
    @Override
    public String toString() {
        return "BusinessObjectDef[WPDocument]";
    }

    /**
     * Always false for this definition.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    /**
     * Each getter returns the shared static value itself. An array a caller changes is changed for
     * every user of this definition.
     */
    @Override
    public String[] getSearchIndices() { return searchIndices; }
    @Override
    public String getSearchDisplayField() { return searchDisplayField; }
    @Override
    public String[] getSearchStoredFields() { return searchStoredFields; }
}
