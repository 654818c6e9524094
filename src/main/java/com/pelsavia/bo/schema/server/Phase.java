package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Typed view over a record described by PHASE_DEF, with fields addressed by slot position.
 */
public class Phase extends BusinessObject {
   public Phase() throws PhoenixException {
      super(PhaseDef.PHASE_DEF, null);
   }

   public Phase(ObjectId objID) throws PhoenixException {
      super(PhaseDef.PHASE_DEF, objID);
   }

   public void setPhaseId(ObjectId phaseId) throws PhoenixException {
      setIdField(0, phaseId);
   }

   public void setWBSCategoryName(String wBSCategoryName) throws PhoenixException {
      setStringField(1, wBSCategoryName);
   }

   /**
    * The sequence number is stored as it is given; this class does not check it for uniqueness or
    * ordering.
    */
   public void setSequenceNumber(int sequenceNumber) throws PhoenixException {
      setInt(2, sequenceNumber);
   }

   public ObjectId getPhaseId() throws PhoenixException {
      return getIdField(0);
   }

   public String getWBSCategoryName() throws PhoenixException {
      return this.getString(1);
   }

   public int getSequenceNumber() throws PhoenixException {
      return this.getInt(2);
   }

   /**
    * Slots 3 to 6 hold creation and last-update data and have no setters in this class.
    */
   public Date getCreateDate() throws PhoenixException {
      return this.getDate(3);
   }

   public Date getLastUpdateDate() throws PhoenixException {
      return this.getDate(4);
   }

   public String getCreateUser() throws PhoenixException {
      return this.getString(5);
   }

   public String getLastUpdateUser() throws PhoenixException {
      return this.getString(6);
   }
}
