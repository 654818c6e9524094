/*
 * Gives string-based access to one notebook topic record held by BusinessObject under
 * MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF. Setters pass their text and an ID_ constant to the base
 * class's typed writers, and getters read back through base formatters keyed by FLD_ constants.
 * The class declares no fields of its own, so all state lives in the base object.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.MMNotebookTopicDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class MMNotebookTopic extends BusinessObject implements Serializable
{
    /**
     * Passes null as the object id, whereas the second constructor binds to the ObjectId it is
     * given.
     */
    public MMNotebookTopic(PSessionCommands session) throws PhoenixException {
        super(session, MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, null);
    }

    public MMNotebookTopic(PSessionCommands session, ObjectId objID) throws PhoenixException {
        super(session, MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, objID);
    }

    public static String addIconFieldNames(String fieldNames) throws PhoenixException {
        return BusinessObject.addIconFieldNames(MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF, fieldNames);
    }

    /**
     * Written with setObjectId and read by getTopicId through formatIntAsString, so the id is
     * exchanged as text.
     */
    public void setTopicId(String topicId) throws PhoenixException {
        setObjectId(MMNotebookTopicDef.ID_TopicId, topicId);
    }

    public void setNotebookTopic(String notebookTopic) throws PhoenixException {
        setStringValue(MMNotebookTopicDef.ID_NotebookTopic, notebookTopic);
    }

    public void setSequenceNum(String sequenceNum) throws PhoenixException {
        setIntValue(MMNotebookTopicDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Each availability flag is written with setBoolean and read back with formatEnum, one field
     * per scope.
     */
    public void setAvailableForMethodology(String availableForMethodology) throws PhoenixException {
        setBoolean(MMNotebookTopicDef.ID_AvailableForMethodology, availableForMethodology);
    }

    public void setAvailableForWbs(String availableForWbs) throws PhoenixException {
        setBoolean(MMNotebookTopicDef.ID_AvailableForWbs, availableForWbs);
    }

    public void setAvailableForActivity(String availableForActivity) throws PhoenixException {
        setBoolean(MMNotebookTopicDef.ID_AvailableForActivity, availableForActivity);
    }


    public String getTopicId() throws PhoenixException {
        return formatIntAsString(MMNotebookTopicDef.FLD_TopicId);
    }

    public String getNotebookTopic() throws PhoenixException {
        return getStringArray(MMNotebookTopicDef.FLD_NotebookTopic);
    }

    /**
     * Read-only in this class, since no setter writes UpperNotebookTopic.
     */
    public String getUpperNotebookTopic() throws PhoenixException {
        return getStringArray(MMNotebookTopicDef.FLD_UpperNotebookTopic);
    }

    /**
     * Reads with formatInt to match setSequenceNum's setIntValue write.
     */
    public String getSequenceNum() throws PhoenixException {
        return formatInt(MMNotebookTopicDef.FLD_SequenceNum);
    }

    public String getAvailableForMethodology() throws PhoenixException {
        return formatEnum(MMNotebookTopicDef.FLD_AvailableForMethodology);
    }

    public String getAvailableForWbs() throws PhoenixException {
        return formatEnum(MMNotebookTopicDef.FLD_AvailableForWbs);
    }

    public String getAvailableForActivity() throws PhoenixException {
        return formatEnum(MMNotebookTopicDef.FLD_AvailableForActivity);
    }

}
