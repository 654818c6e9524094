package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.bo.schema.server.UserEngine;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DBEngineType;

import java.util.HashSet;
import java.util.Set;

public class UserEngineUE extends UpdateEngineImpl
{
  /**
   * Construct a new rules class
   * 
   * @param pTran
   */
  public UserEngineUE(PTransaction pTran)
  {
    super(pTran);
  }
  
  /**
   * The engine type is loaded even when unchanged, since validateBatchFields reads it on every
   * row.
   */
  @Override
  protected void addExtraFields( BusinessObject bo, Set<String> fieldSet ) throws PhoenixException {
    // we need this field for our validation
    fieldSet.add( UserEngineDef.FLD_DBEngineType );
  }
  
  /**
   * This method is called to validate the field settings per row (DB transaction)
   * 
   * @param bo the business object to validate
   * @param bUserChanged true if the validation result field errors should be user changed
   * @param bfe the field exception (may never be null)
   * @return the field exception (may have changed)
   */
  @Override
  protected BOFieldException performFieldValidationRow( BusinessObject bo, boolean bUserChanged, BOFieldException bfe ) throws PhoenixException
  {
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
    if( !bUserChanged )
      return bfe;
    
    UserEngine ueng = (UserEngine)bo;
    // Once set, the engine type may change only during import.
    if ( ueng.isFieldChanged(UserEngineDef.ID_DBEngineType)
        && !this.isImporting() ) {
      String sError = this.getPTransaction().
          getStringLocalizer().getLocalString("err.CantChangeDBEngineType");
      bfe = BOFieldException.addFieldError(bfe, "DBEngineType",
          sError);
    }
    return bfe;
  }


  @Override
  protected BOFieldException validateBatchFields( BusinessObject[] bos, BOFieldException bfe ) throws PhoenixException
  {
    // Despite the names, TIMESHEET_ONLY rows add to usersWithTeamMember and PROGRESS_REPORTER rows
    // to usersWithTimeSheets; each set is checked by the opposite type so one user cannot receive
    // both in one batch.
    Set<ObjectId> usersWithTimeSheets = new HashSet<ObjectId>();
    Set<ObjectId> usersWithTeamMember = new HashSet<ObjectId>();

    // check all beans to see what's new
    for( int i = 0; i < bos.length; i++ )
    {
      UserEngine ueng = (UserEngine)bos[i];
      
      DBEngineType type = ueng.getDBEngineType();
      ObjectId userObjId = ueng.getUserId();
      
      if ( type == DBEngineType.TIMESHEET_ONLY ) {
        
        // a user cannot be assigned both a
        // Team Member and a Timesheets license
        if ( usersWithTimeSheets.contains(userObjId)) {
          String sErr =
              "Team Member and Timesheets licenses may not be " +
              "assigned to the same user.";
          throw new BusinessRuleException(sErr);
        }
        usersWithTeamMember.add( userObjId );
      }
      else if (type == DBEngineType.PROGRESS_REPORTER) {
  
        // same as above
        if ( usersWithTeamMember.contains(userObjId)) {
          String sErr =
              "Team Member and Timesheets licenses may not be " +
              "assigned to the same user.";
          throw new BusinessRuleException(sErr);
        }
        usersWithTimeSheets.add( userObjId );
      }
    }
    
    // if there's anything in our sets, then we need to delete the entries
    // for the other engine type... to do this, we can simply wire some SQL
    // through the superclass
    if ( !usersWithTimeSheets.isEmpty() ) {
      
      deleteEngineTypeForUsers( DBEngineType.TIMESHEET_ONLY, 
                                usersWithTimeSheets );
    }
    
    if ( !usersWithTeamMember.isEmpty() ) {
      
      deleteEngineTypeForUsers( DBEngineType.PROGRESS_REPORTER, 
                                usersWithTeamMember );
    }
    
    return bfe;
  }
  
  
  /**
   * @param engineType the engine to be removed
   * @param users set of user ids (type ObjectId) 
   * @throws PhoenixException
   */
  private void deleteEngineTypeForUsers( DBEngineType engineType, 
                                         Set<ObjectId> users )
      throws PhoenixException
  {
    // The engine type name is written into the SQL literal and the user ids form an OR clause; the
    // delete runs with the transaction's batch, not immediately.
    StringBuilder sql =
        new StringBuilder( "delete from usereng where db_engine_type = '" );
    sql.append( engineType.toString() );
    sql.append( "' and " );
    sql.append( SQLStatementUtil.getKeyORClause("user_id", users) );
    
    // add the SQL statement to the current batch
    this.addDMLSQLToTransaction( sql.toString() );
  }
  

}
