/*
 * Wraps a phase record as typed accessors over BusinessObject storage keyed by PhaseDef constants.
 * The id, WBS category name and sequence number can be both set and read. The create and update
 * dates and users have getters only, so this class cannot change them.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Both constructors pass PHASE_DEF; the no-argument constructor supplies a null id.
 */
public class Phase extends BusinessObject {
   public Phase() throws PhoenixException {
      super(PhaseDef.PHASE_DEF, null);
   }

   public Phase(ObjectId objID) throws PhoenixException {
      super(PhaseDef.PHASE_DEF, objID);
   }

   public void setPhaseId(ObjectId phaseId) throws PhoenixException {
      setIdField(PhaseDef.ID_PhaseId, phaseId);
   }

   public void setWBSCategoryName(String wBSCategoryName) throws PhoenixException {
      setStringField(PhaseDef.ID_WBSCategoryName, wBSCategoryName);
   }

   /**
    * The sequence number is forwarded to setInt with no range or uniqueness check in this class.
    */
   public void setSequenceNumber(int sequenceNumber) throws PhoenixException {
      setInt(PhaseDef.ID_SequenceNumber, sequenceNumber);
   }

   public ObjectId getPhaseId() throws PhoenixException {
      return getIdField(PhaseDef.ID_PhaseId);
   }

   public String getWBSCategoryName() throws PhoenixException {
      return this.getString(PhaseDef.ID_WBSCategoryName);
   }

   public int getSequenceNumber() throws PhoenixException {
      return this.getInt(PhaseDef.ID_SequenceNumber);
   }

   /**
    * The date getters return java.sql.Date, the type imported here.
    */
   public Date getCreateDate() throws PhoenixException {
      return this.getDate(PhaseDef.ID_CreateDate);
   }

   public Date getLastUpdateDate() throws PhoenixException {
      return this.getDate(PhaseDef.ID_LastUpdateDate);
   }

   public String getCreateUser() throws PhoenixException {
      return this.getString(PhaseDef.ID_CreateUser);
   }

   public String getLastUpdateUser() throws PhoenixException {
      return this.getString(PhaseDef.ID_LastUpdateUser);
   }
}
