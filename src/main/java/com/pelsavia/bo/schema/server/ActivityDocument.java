package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;

/**
 * Links a document to an activity. Slot indexes follow ActivityDocumentDef.ACTIVITYDOCUMENT_DEF.
 * Only slots 0 to 5, 22 and 26 to 28 and 33 have setters; the rest are read-only from this class.
 * Slots 7, 10 and 19 have no accessor at all.
 */
public class ActivityDocument extends BusinessObject
{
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
        setIdField(0, activityDocumentId);
    }

    public void setProjectId(ObjectId projectId)
        throws PhoenixException
    {
        setIdField(1, projectId);
    }

    public void setWbsId(ObjectId wbsId)
        throws PhoenixException
    {
        setIdField(2, wbsId);
    }

    public void setActivityId(ObjectId activityId)
        throws PhoenixException
    {
        setIdField(3, activityId);
    }

    public void setDocumentId(ObjectId documentId)
        throws PhoenixException
    {
        setIdField(4, documentId);
    }

    /**
     * This uses the plain boolean field type, unlike the YesNo values used for flags elsewhere
     * such as slot 33. The matching getter must use getBooleanField.
     */
    public void setIsWorkProduct(boolean isWorkProduct)
        throws PhoenixException
    {
        setBooleanField(5, isWorkProduct);
    }

    /**
     * Slot 22 is writable, while the neighbouring activity name (21), status (23) and type (24)
     * are read-only.
     */
    public void setActivityCode(String activityCode)
        throws PhoenixException
    {
        setStringField(22, activityCode);
    }

    /**
     * The assignment id and type in slots 26 and 27 are set separately. Nothing here checks that
     * they agree with each other.
     */
    public void setAssignId(ObjectId assignId)
        throws PhoenixException
    {
        setIdField(26, assignId);
    }

    public void setAssignType(String assignType)
        throws PhoenixException
    {
        setStringField(27, assignType);
    }

    /**
     * The project short name is settable here, while slot 1 also carries the project id. This
     * class does not keep the two consistent.
     */
    public void setProjectShortName(String projectShortName)
        throws PhoenixException
    {
        setStringField(28, projectShortName);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(33, isBaseline);
    }

    public ObjectId getActivityDocumentId()
        throws PhoenixException
    {
        return getIdField(0);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        return getIdField(1);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(2);
    }

    public ObjectId getActivityId()
        throws PhoenixException
    {
        return getIdField(3);
    }

    public ObjectId getDocumentId()
        throws PhoenixException
    {
        return getIdField(4);
    }

    public boolean getIsWorkProduct()
        throws PhoenixException
    {
        return getBooleanField(5);
    }

    public String getDocumentTitle()
        throws PhoenixException
    {
        return getString(6);
    }

    public String getDocumentStatusName()
        throws PhoenixException
    {
        // Slot 7 is skipped, so the status name is read from slot 8.
        return getString(8);
    }

    public java.sql.Date getRevisionDate()
        throws PhoenixException
    {
        return getDate(9);
    }

    /**
     * Slot 10 is skipped, so the version is read from slot 11.
     */
    public String getDocumentVersion()
        throws PhoenixException
    {
        return getString(11);
    }

    public String getDocumentCategoryName()
        throws PhoenixException
    {
        return getString(12);
    }

    public String getPublicLocation()
        throws PhoenixException
    {
        return getString(13);
    }

    public String getManagementType()
        throws PhoenixException
    {
        return getString(14);
    }

    public String getCollaborationDocumentId()
        throws PhoenixException
    {
        return getString(15);
    }

    public String getContentRepositoryDocumentId()
        throws PhoenixException
    {
        return getString(16);
    }

    public String getWbsShortName()
        throws PhoenixException
    {
        return getString(17);
    }

    public String getWbsName()
        throws PhoenixException
    {
        return getString(18);
    }

    /**
     * Slot 20 is read here; slot 19 has no accessor in this class.
     */
    public String getWbsShortNamePath()
        throws PhoenixException
    {
        return getString(20);
    }

    public String getActivityName()
        throws PhoenixException
    {
        return getString(21);
    }

    public String getActivityCode()
        throws PhoenixException
    {
        return getString(22);
    }

    /**
     * Slots 23 and 24 are stored as strings and converted on each read by the enum's own lookup
     * method.
     */
    public ActivityStatus getActivityStatus()
        throws PhoenixException
    {
        String sType = getString(23);
        return ActivityStatus.getActivityStatus(sType);
    }

    public ActivityType getActivityType()
        throws PhoenixException
    {
        String sType = getString(24);
        return ActivityType.getActivityType(sType);
    }

    public String getActivityDocumentName()
        throws PhoenixException
    {
        return getString(25);
    }

    public ObjectId getAssignId()
        throws PhoenixException
    {
        return getIdField(26);
    }

    public String getAssignType()
        throws PhoenixException
    {
        return getString(27);
    }

    public String getProjectShortName()
        throws PhoenixException
    {
        return getString(28);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        return getDate(29);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(30);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(31);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(32);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(33);
    }
}
