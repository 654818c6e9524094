/*
 * Reports whether a user is allowed a given privilege, and lists the user columns defined for a
 * table as DrUserCol records. Both read methods run in read-only transactions and depend on DAOs
 * that the container injects through the @Resource setters, so both setters must have run before
 * either read is called. The column listing reads UserColumn entities from UserColumnDao and
 * copies each one into a new DrUserCol.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.datarec.DrUserCol;
import com.pelsavia.pr.dao.ProfPrivDao;
import com.pelsavia.pr.dao.UserColumnDao;
import com.pelsavia.pr.model.ProfPriv;
import com.pelsavia.pr.model.UserColumn;
import com.pelsavia.pr.services.UserPrivilegesService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

/**
 * Implements methods of the User Privileges Services interface and uses services of the
 * ProfPrivDao and UserColumnDao to access database.
 */
public class UserPrivilegesServiceImpl implements UserPrivilegesService {

   private ProfPrivDao profPrivDao;

   private UserColumnDao userColumnDao;

   /**
    * @param profPrivDao
    *           the profPrivDao to set
    */
   @Resource
   public void setProfPrivDao(ProfPrivDao profPrivDao) {
      this.profPrivDao = profPrivDao;
   }

   /**
    * @param userColumnDao
    *           the userColumnDao to set
    */
   @Resource
   public void setUserColumnDao(UserColumnDao userColumnDao) {
      this.userColumnDao = userColumnDao;
   }

   @Override
   @Transactional(readOnly = true)
   public boolean getUserPrivileges(String userName, int profPrivId) {
      ProfPriv profPriv = profPrivDao.getUserPrivileges(userName, profPrivId);
      // The answer is the allow flag stored on the privilege row that the DAO finds for this user
      // and privilege id.
      return profPriv.getAllowFlag();
   }

   @Override
   @Transactional(readOnly = true)
   public List getUserColumn(String tblName) {
      List drUserColList = new ArrayList();
      // Results keep the DAO's order, and an empty DAO list yields an empty result list.
      List userColList = userColumnDao.getUserColumnsByTableName(tblName);

      for (Iterator iter = userColList.iterator(); iter.hasNext();) {
         UserColumn uc = (UserColumn) iter.next();
         drUserColList.add(UserPrivilegesServiceImpl
               .convertToDrUserCol(uc));
      }

      return drUserColList;

   }

   /**
    * Only these five fields are copied, and each call builds a fresh record.
    */
   private static DrUserCol convertToDrUserCol(
         UserColumn userCol) {
      DrUserCol drUserCol = new DrUserCol();
      drUserCol.setUserColId(userCol.getUserColumnId());
      drUserCol.setTableName(userCol.getTableName());
      drUserCol.setLogicalDataType(userCol.getLogicalDataType());
      drUserCol.setUserColName(userCol.getUserColumnName());
      drUserCol.setUserColLabel(userCol.getUserColumnLabel());
      return drUserCol;
   }
}
