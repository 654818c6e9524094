/*
 * Typed record linking a document to an activity, keyed by ActivityDocumentDef constants. It holds
 * project, WBS, activity and document ids, plus an assignment id and type. Each accessor forwards
 * one constant to the BusinessObject helper for its type. Many fields have getters only, so this
 * class can read them but never write them. These include the document title, status, revision
 * date, version, category, public location and identifiers, the WBS and activity names, and the
 * activity status and type. Status and type are kept as strings and converted to enums when read.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;

public class ActivityDocument extends BusinessObject
{
    /**
     * Both constructors use ACTIVITYDOCUMENT_DEF. Only the object id handed to the base differs,
     * which is null in this no-argument form.
     */
    public ActivityDocument()
        throws PhoenixException
    {
        super(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, null);
    }

    public ActivityDocument(ObjectId objID)
        throws PhoenixException
    {
        super(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, objID);
    }

    public void setActivityDocumentId(ObjectId activityDocumentId)
        throws PhoenixException
    {
        setIdField(ActivityDocumentDef.ID_ActivityDocumentId, activityDocumentId);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(ActivityDocumentDef.ID_ProjectId, projectId);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(ActivityDocumentDef.ID_WbsId, wbsId);
    }

    public void setActivityId(ObjectId activityId)
        throws PhoenixException
    {
        setIdField(ActivityDocumentDef.ID_ActivityId, activityId);
    }

    public void setDocumentId(ObjectId documentId)
        throws PhoenixException
    {
        setIdField(ActivityDocumentDef.ID_DocumentId, documentId);
    }

    /**
     * The work-product flag is a primitive boolean stored with setBooleanField, unlike IsBaseline,
     * which uses YesNo. Each flag must be written and read with its own value type.
     */
    public void setIsWorkProduct(boolean isWorkProduct)
        throws PhoenixException
    {
        setBooleanField(ActivityDocumentDef.ID_IsWorkProduct, isWorkProduct);
    }

    /**
     * The activity code is stored as text here, next to the activity id, and getActivityCode reads
     * it back from the same constant.
     */
    public void setActivityCode(String activityCode)
        throws PhoenixException
    {
        setStringField(ActivityDocumentDef.ID_ActivityCode, activityCode);
    }

    /**
     * Assignment id and assignment type are independent fields, and each setter writes only its
     * own constant.
     */
    public void setAssignId(ObjectId assignId)
        throws PhoenixException
    {
        setIdField(ActivityDocumentDef.ID_AssignId, assignId);
    }

    public void setAssignType(String assignType)
        throws PhoenixException
    {
        setStringField(ActivityDocumentDef.ID_AssignType, assignType);
    }

    /**
     * ProjectShortName can be both set and read here, unlike in ActivityActivityCode, where it is
     * read-only.
     */
    public void setProjectShortName(String projectShortName)
        throws PhoenixException
    {
        setStringField(ActivityDocumentDef.ID_ProjectShortName, projectShortName);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(ActivityDocumentDef.ID_IsBaseline, isBaseline);
    }

    public ObjectId getActivityDocumentId()
        throws PhoenixException
    {
        return getIdField(ActivityDocumentDef.ID_ActivityDocumentId);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(ActivityDocumentDef.ID_ProjectId);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(ActivityDocumentDef.ID_WbsId);
    }

    public ObjectId getActivityId()
        throws PhoenixException
    {
        return getIdField(ActivityDocumentDef.ID_ActivityId);
    }

    public ObjectId getDocumentId()
        throws PhoenixException
    {
        return getIdField(ActivityDocumentDef.ID_DocumentId);
    }

    /**
     * This getter returns a primitive boolean from getBooleanField, so an absent value cannot show
     * up as null here.
     */
    public boolean getIsWorkProduct()
        throws PhoenixException
    {
        return getBooleanField(ActivityDocumentDef.ID_IsWorkProduct);
    }

    public String getDocumentTitle()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_DocumentTitle);
    }

    public String getDocumentStatusName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_DocumentStatusName);
    }

    /**
     * The revision date comes back as java.sql.Date, like the audit dates.
     */
    public java.sql.Date getRevisionDate()
        throws PhoenixException
    {
        return getDate(ActivityDocumentDef.ID_RevisionDate);
    }

    public String getDocumentVersion()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_DocumentVersion);
    }

    public String getDocumentCategoryName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_DocumentCategoryName);
    }

    public String getPublicLocation()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_PublicLocation);
    }

    public String getManagementType()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_ManagementType);
    }

    /**
     * The collaboration and content repository document ids are plain strings, not ObjectId values
     * like the other ids.
     */
    public String getCollaborationDocumentId()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_CollaborationDocumentId);
    }

    public String getContentRepositoryDocumentId()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_ContentRepositoryDocumentId);
    }

    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_WbsShortName);
    }

    public String getWbsName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_WbsName);
    }

    /**
     * The WBS short name path is a single string read as stored, and this class does not build or
     * split it.
     */
    public String getWbsShortNamePath()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_WbsShortNamePath);
    }

    public String getActivityName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_ActivityName);
    }

    public String getActivityCode()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_ActivityCode);
    }

    /**
     * Status text goes through ActivityStatus's static lookup, and the result for empty or unknown
     * text depends on that lookup.
     */
    public ActivityStatus getActivityStatus()
        throws PhoenixException
    {
        String sType = getString(ActivityDocumentDef.ID_ActivityStatus);
        return ActivityStatus.getActivityStatus(sType);
    }

    /**
     * Activity type is mapped the same way through ActivityType's lookup, and neither enum has a
     * setter here.
     */
    public ActivityType getActivityType()
        throws PhoenixException
    {
        String sType = getString(ActivityDocumentDef.ID_ActivityType);
        return ActivityType.getActivityType(sType);
    }

    /**
     * ActivityDocumentName is a separate field from DocumentTitle and is also read-only here.
     */
    public String getActivityDocumentName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_ActivityDocumentName);
    }

    public ObjectId getAssignId()
        throws PhoenixException
    {
        return getIdField(ActivityDocumentDef.ID_AssignId);
    }

    public String getAssignType()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_AssignType);
    }

    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_ProjectShortName);
    }

    /**
     * Creation and update dates and users are read-only through this class.
     */
    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(ActivityDocumentDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(ActivityDocumentDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(ActivityDocumentDef.ID_LastUpdateUser);
    }

    /**
     * The baseline flag is read as YesNo from the same constant that setIsBaseline writes.
     */
    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(ActivityDocumentDef.ID_IsBaseline);
    }
}
