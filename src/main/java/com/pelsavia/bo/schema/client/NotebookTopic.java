package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
*
* NotebookTopic Object
*
*/
public class NotebookTopic extends BusinessObject implements
   Serializable
   {
   /**
    * Creates a new NotebookTopic(PSessionCommands)
    *
    * @throws PhoenixException
    */
   public NotebookTopic(PSessionCommands session)
      throws PhoenixException
      {
      // A null ObjectId gives a new NotebookTopic that is not yet bound to a stored record.
      super(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, null);
      }

   /**
    * Creates a new NotebookTopic(PSessionCommands, ObjectId)
    *
    * @param objID
    * @throws PhoenixException
    */
   public NotebookTopic(PSessionCommands session, ObjectId objID)
      throws PhoenixException
      {
      // Binds this object to the existing topic identified by objID, using NOTEBOOKTOPIC_DEF for
      // its fields.
      super(session, NotebookTopicDef.NOTEBOOKTOPIC_DEF, objID);
      }

   /**
    * Static helper that adds icon field names for this type to a caller-supplied field list.
    */
   public static String addIconFieldNames(String fieldNames)
      throws PhoenixException
      {
      return BusinessObject.addIconFieldNames(
         NotebookTopicDef.NOTEBOOKTOPIC_DEF, fieldNames);
      }

   /*-----------------------------------------------------
    *  Set Methods
    * -----------------------------------------------------
    */

   /**
    * Set TopicId
    * @param topicId
    * @throws PhoenixException
    */
   public void setTopicId(String topicId)
      throws PhoenixException
      {
      // Setter indices are positions in NotebookTopicDef and must follow its field order.
      setObjectId(NotebookTopicDef.ID_TopicId, topicId);
      }

   /**
    * Set NotebookTopic
    * @param notebookTopic
    * @throws PhoenixException
    */
   public void setNotebookTopic(String notebookTopic)
      throws PhoenixException
      {
      setStringValue(NotebookTopicDef.ID_NotebookTopic, notebookTopic);
      }

   /**
    * Set SequenceNum
    * @param sequenceNum
    * @throws PhoenixException
    */
   public void setSequenceNum(String sequenceNum)
      throws PhoenixException
      {
      // Index 2 is skipped: UpperNotebookTopic has a getter but no setter in this class, so the
      // sequence number sits at 3.
      setIntValue(NotebookTopicDef.ID_SequenceNum, sequenceNum);
      }

   /**
    * Set AvailableForEps
    * @param availableForEps
    * @throws PhoenixException
    */
   public void setAvailableForEps(String availableForEps)
      throws PhoenixException
      {
      // The four AvailableFor flags at 4 through 7 are written as booleans from strings. Their
      // getters read them back through formatEnum.
      setBoolean(NotebookTopicDef.ID_AvailableForEps, availableForEps);
      }

   /**
    * Set AvailableForProject
    * @param availableForProject
    * @throws PhoenixException
    */
   public void setAvailableForProject(String availableForProject)
      throws PhoenixException
      {
      setBoolean(NotebookTopicDef.ID_AvailableForProject, availableForProject);
      }

   /**
    * Set AvailableForWbs
    * @param availableForWbs
    * @throws PhoenixException
    */
   public void setAvailableForWbs(String availableForWbs)
      throws PhoenixException
      {
      setBoolean(NotebookTopicDef.ID_AvailableForWbs, availableForWbs);
      }

   /**
    * Set AvailableForActivity
    * @param availableForActivity
    * @throws PhoenixException
    */
   public void setAvailableForActivity(String availableForActivity)
      throws PhoenixException
      {
      setBoolean(NotebookTopicDef.ID_AvailableForActivity, availableForActivity);
      }

   /*-----------------------------------------------------
    *  Get Methods
    * -----------------------------------------------------
    */

    /**
     * Get TopicId
     * @return value.
     * @exception PhoenixException
     */
    public String getTopicId()
       throws PhoenixException
       {
       return(formatIntAsString(NotebookTopicDef.FLD_TopicId));
       }

    /**
     * Get NotebookTopic
     * @return value.
     * @exception PhoenixException
     */
    public String getNotebookTopic()
       throws PhoenixException
       {
       return(getStringArray(NotebookTopicDef.FLD_NotebookTopic));
       }

    /**
     * Get UpperNotebookTopic
     * @return value.
     * @exception PhoenixException
     */
    public String getUpperNotebookTopic()
       throws PhoenixException
       {
       // This field is read-only here because no setter in this class writes it.
       return(getStringArray(NotebookTopicDef.FLD_UpperNotebookTopic));
       }

    /**
     * Get SequenceNum
     * @return value.
     * @exception PhoenixException
     */
    public String getSequenceNum()
       throws PhoenixException
       {
       // The integer written by setSequenceNum at index 3 is read back through formatInt.
       return(formatInt(NotebookTopicDef.FLD_SequenceNum));
       }

    /**
     * Get AvailableForEps
     * @return value.
     * @exception PhoenixException
     */
    public String getAvailableForEps()
       throws PhoenixException
       {
       // The value is read back as an enum-formatted string, not through formatBoolean.
       return(formatEnum(NotebookTopicDef.FLD_AvailableForEps));
       }

    /**
     * Get AvailableForProject
     * @return value.
     * @exception PhoenixException
     */
    public String getAvailableForProject()
       throws PhoenixException
       {
       return(formatEnum(NotebookTopicDef.FLD_AvailableForProject));
       }

    /**
     * Get AvailableForWbs
     * @return value.
     * @exception PhoenixException
     */
    public String getAvailableForWbs()
       throws PhoenixException
       {
       return(formatEnum(NotebookTopicDef.FLD_AvailableForWbs));
       }

    /**
     * Get AvailableForActivity
     * @return value.
     * @exception PhoenixException
     */
    public String getAvailableForActivity()
       throws PhoenixException
       {
       return(formatEnum(NotebookTopicDef.FLD_AvailableForActivity));
       }

    /**
     * Get CreateDate
     * @return value.
     */
    public String getCreateDate()
       throws PhoenixException
       {
       // The audit date and user fields have no setters in this class.
       return(formatDate(NotebookTopicDef.FLD_CreateDate));
       }

    /**
     * Get LastUpdateDate
     * @return value.
     */
    public String getLastUpdateDate()
       throws PhoenixException
       {
       return(formatDate(NotebookTopicDef.FLD_LastUpdateDate));
       }

    /**
     * Get CreateUser
     * @return value.
     * @exception PhoenixException
     */
    public String getCreateUser()
       throws PhoenixException
       {
       return(getStringArray(NotebookTopicDef.FLD_CreateUser));
       }

    /**
     * Get LastUpdateUser
     * @return value.
     * @exception PhoenixException
     */
    public String getLastUpdateUser()
       throws PhoenixException
       {
       return(getStringArray(NotebookTopicDef.FLD_LastUpdateUser));
       }

   }
