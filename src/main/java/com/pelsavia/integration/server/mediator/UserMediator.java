package com.pelsavia.integration.server.mediator;

import com.pelsavia.ServerException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.SessionLifetimeFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.server.ServerSession;

import java.sql.Types;
import java.util.List;

/**
 * <code>UserMediator</code> is a RowSet syntax mediator for User
 * <p>
 * The following is the complete list of mediation processing done by User
 * BOMediator:
 * <p>
 * <dl>
 * <dt>1. SearchTemplate array field</dt>
 * <dd>
 * Converts the array column on load, create and update</dd>
 * <dt>2. UserPassword and EmailServerPassword field</dt>
 * <dd>
 * Clears the passwords on load and encodes them on create and update</dd>
 * <dt>3. User defined fields</dt>
 * <dd>
 * Moves the values of the altered user defined columns to their data columns</dd>
 * </dl>
 *
 */
public class UserMediator extends BusinessObjectMediator
{
  public PrmRowSet load(ServerSession session, String sBOName,
    String[] aIntgFieldName, String sWhereClause, String sOrderBy,
    PRequestOptions opts, RemoteTXId txId)
    throws ServerException
  {
    PrmRowSet rowSet =
      super.load(session, sBOName, aIntgFieldName, sWhereClause, sOrderBy,
                 opts, txId);

    // convert search template column
    convertTemplateArrayColumn(rowSet, UserDef.FLD_SearchTemplate);

    // Check if password fields are included.
    try
    {
      int userPasswordIndex = rowSet.getColumnIndex("UserPassword");
      int emailPasswordIndex = rowSet.getColumnIndex("EmailServerPassword");

      // Column indexes are 1-based, so 0 or less means the column was not requested.
      if ((userPasswordIndex > 0) || (emailPasswordIndex > 0))
      {
        // If passwords are included, set to empty strings.
        rowSet.beforeFirst();

        // Password values are blanked in every row so they are never returned to the client.
        while (rowSet.next())
        {
          if (userPasswordIndex > 0)
            rowSet.updateString(userPasswordIndex, "");
          if (emailPasswordIndex > 0)
            rowSet.updateString(emailPasswordIndex, "");
        }
      }
    }
    catch (Exception ex)
    {
    }

    return rowSet;
  }
  
  /**
   * Updates users after processing password changes, user defined fields and
   * the search template, then resets the preferences of the updated users.
   */
  
   public void update(ServerSession session, String sBOName, PrmRowSet rowSet,PRequestOptions opts, RemoteTXId txId) throws ServerException
  {
        // Passwords are checked and encoded before the update; a failed check aborts the whole
        // update.
        try
       {
       	processPasswordChanges(session, txId, rowSet);
        // transfer User_Defined field values from "294, 295, 296" columns to "291, 292, 293"
       	moveUserDefFields(rowSet);

       convertRequestArrayColumn(rowSet, UserDef.FLD_SearchTemplate);

        super.update(session, sBOName, rowSet, opts, txId);

        // Cached preferences are reset for each updated user so the changes take effect.
        if( rowSet.columnExists(UserDef.FLD_UserId) )
        {
          List<Object> values = rowSet.getColumnValues(rowSet.findColumn(UserDef.FLD_UserId));

          for(Object value : values )
          {
            ServerSession.resetUserPreferences(new ObjectId(((Number)value).intValue()));
          }
        }
      }
      catch (PrmRowSetException ex)
      {
        throw new ServerException(ex.getMessage(), ex);
      }

  }
  
    /**
     * Returns false when no password column is present; otherwise checks permission and old
     * password per row and encodes the new values.
     */
    private boolean processPasswordChanges(ServerSession session, RemoteTXId txId, PrmRowSet rowSet)
    throws ServerException
    {
        try
        {
            String        sFieldNames = "UserId,IsSuperAdmin,UserPassword";
            boolean        bUserInfoLoaded = false;
            String        sOldPassword = null;
            boolean        bIsAdmin = false;

            // Get the column index for the password fields in the rowSet.
            int idUserPassword = rowSet.getColumnIndex("UserPassword");
            int idEmailPassword = rowSet.getColumnIndex("EmailServerPassword");
            int idField = rowSet.getColumnIndex("UserId");
            int idOldPassword = rowSet.getColumnIndex("OldUserPassword");

            // If no passwords included, we will not do anything.
            if ((idUserPassword <= 0) && (idEmailPassword <= 0))
                return false;

            for (rowSet.beforeFirst(); rowSet.next();)
            {
                // The current user's admin flag and stored password are loaded once, on the first
                // row.
                if (!bUserInfoLoaded)
                {
                    PRequestOptions options = new PRequestOptions();
                    options.addBindParam(Types.INTEGER, new Integer(session.getUserID()));
                    PrmRowSet loadedRowSet = ReqMgrFactory.getReqMgr().
                        getObjects(session.getPRequest(options,txId), "User", sFieldNames, "UserId=?");

                    loadedRowSet.beforeFirst();
                    loadedRowSet.next();

                    bIsAdmin = ("Y".equals(loadedRowSet.getString("IsSuperAdmin")));
                    // The stored password is needed only for non-admins, who must supply their old
                    // one.
                    if (!bIsAdmin)
                       sOldPassword     = com.pelsavia.common.PasswordCipher.decrypt(loadedRowSet.getString("UserPassword"));
                    bUserInfoLoaded = true;
                }

                if (!bIsAdmin)
                {
                    // If current not an admin, and the current user is changing other's passwords.
                    int iUserIdinRowSet = rowSet.getInt(idField);
                    // Non-admins may change only their own row.
                    if (iUserIdinRowSet != session.getUserID())
                              throw new MediatorException("Non-admin user cannot change other user's password or email server password.");
                }
                // Check if include password information.
                if (idUserPassword > 0)
                {
                    // check if old password submitted is correct.
                    if (!bIsAdmin)
                    {
                       String sOldUserPasswordinRowSet = "";
                       Object obj = rowSet.getObject(idOldPassword);
                       if (obj != null && obj instanceof String)
                       {
                           sOldUserPasswordinRowSet = rowSet.getString(idOldPassword);
                           sOldUserPasswordinRowSet = decryptPassword(sOldUserPasswordinRowSet, session);
                       }

                       // A missing old password counts as an empty string and so only matches an
                       // empty stored password.
                       if (!sOldUserPasswordinRowSet.equals(sOldPassword))
                          throw new MediatorException("Incorrect old password.");
                    }

                    Object obj     = rowSet.getObject(idUserPassword);
                    String sNewUserPasswordinRowSet = "";
                    if (obj != null && obj instanceof String)
                    {
                       sNewUserPasswordinRowSet = (String) obj;
                       sNewUserPasswordinRowSet = decryptPassword(sNewUserPasswordinRowSet, session);
                    }


                    String sEncryptedPassword = "";
                    // An empty new password is stored as an empty string rather than encrypted.
                    if (sNewUserPasswordinRowSet.length() > 0)
                    {
                       sEncryptedPassword = com.pelsavia.common.PasswordCipher.encrypt(sNewUserPasswordinRowSet);
                       sEncryptedPassword = com.pelsavia.common.PasswordCipher.truncate(sEncryptedPassword);
                    }
                    // check new password meets password policy.
                    SessionLifetimeFactory.getSessionLifetime().checkPasswordPolicy(session.getDbID(), sNewUserPasswordinRowSet, new ObjectId(session.getUserID()));

                    rowSet.updateString("UserPassword", sEncryptedPassword);
                }

                // Check if include email password information..
                if (idEmailPassword > 0)
                {
                    String mailPwd = rowSet.getString(idEmailPassword);
                    if (mailPwd != null)
                    {
                        mailPwd = decryptPassword(mailPwd, session);
                        // The email password is stored decrypted, unlike the user password.
                        rowSet.updateString("EmailServerPassword", mailPwd);
                    }
                }
            }

            return true;
        }
        catch (ServerException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new MediatorException(ex.getMessage(), ex);
        }
    }

    /**
     * Like processPasswordChanges but with no permission, old password or policy checks, for
     * create.
     */
    private void encryptPasswords(ServerSession session, PrmRowSet rowSet)
    throws ServerException
    {
        try
        {

            // Get the column index for the password fields in the rowSet.
            int idUserPassword = rowSet.getColumnIndex("UserPassword");
            int idEmailPassword = rowSet.getColumnIndex("EmailServerPassword");

            // If no passwords included, we will not do anything.
            if ((idUserPassword <= 0) && (idEmailPassword <= 0))
                return;

            for (rowSet.beforeFirst(); rowSet.next();)
            {
                // Check if include password information.
                if (idUserPassword > 0)
                {

                    // decrypt the submitted password and encode it for storage
                    Object obj     = rowSet.getObject(idUserPassword);
                    // Rows with no string password keep their value unchanged.
                    if (obj != null && obj instanceof String)
                    {
                       String sNewUserPasswordinRowSet = (String) obj;
                       sNewUserPasswordinRowSet = decryptPassword(sNewUserPasswordinRowSet, session);

                       String sEncryptedPassword = "";
                       if (sNewUserPasswordinRowSet.length() > 0)
                       {
                         sEncryptedPassword = com.pelsavia.common.PasswordCipher.encrypt(sNewUserPasswordinRowSet);
                         sEncryptedPassword = com.pelsavia.common.PasswordCipher.truncate(sEncryptedPassword);
                       }

                         rowSet.updateString("UserPassword", sEncryptedPassword);

                    }
                }

                // Check if include email password information..
                if (idEmailPassword > 0)
                {
                    String mailPwd = rowSet.getString(idEmailPassword);
                    if (mailPwd != null)
                    {
                        mailPwd = decryptPassword(mailPwd, session);
                        rowSet.updateString("EmailServerPassword", mailPwd);
                    }
                }
            }
        }
        catch (ServerException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new MediatorException(ex.getMessage(), ex);
        }
    }

  /**
   * Used for transferring UserDef field values from the altered baselines
   * columns to the baseline project id map columns.
   *
   * @param rowSet    the rowSet containing UDF fields
   * @throws          MediatorException thrown when error during rowSet processing
   */
  private void moveUserDefFields(PrmRowSet rowSet)
    throws MediatorException
  {
    // content of "alteredFields" field values will be copied
    int[] alteredFields = new int[] { UserDef.ID_AlteredPrimaryBaselines, UserDef.ID_AlteredSecondaryBaselines, UserDef.ID_AlteredTertiaryBaselines };
    // Each altered field maps to the data field at the same position.
    int[] dataFields =    new int[] { UserDef.ID_BaselineProjectIdMap, UserDef.ID_BaselineProjectIdMap2, UserDef.ID_BaselineProjectIdMap3 };

    for (int i = 0; i < alteredFields.length; i++)
    {
      int alteredColumn = 0;
      int dataColumn = 0;

      try
      {
        alteredColumn = rowSet.getColumnIndex(
          UserDef.USER_DEF.getFieldName(alteredFields[i]));
        dataColumn = rowSet.getColumnIndex(
          UserDef.USER_DEF.getFieldName(dataFields[i]));

        if (alteredColumn > 0)
        {
          for (rowSet.beforeFirst(); rowSet.next(); )
          {
            Object alteredData = rowSet.getObject(alteredColumn);
            if (alteredData != null)
            {
              // if dataColumn (a baseline project id map) is missing, then insert
              // corresponding column into rowSet and assign field properties
              // from UserDef.USER_DEF
              if (0 == dataColumn)
              {
                // The data column is added only when a row holds a value for it.
                dataColumn = rowSet.appendField(
                  UserDef.USER_DEF.getFieldName(dataFields[i]),
                  UserDef.USER_DEF.getFieldSQLType(dataFields[i]));
              }

              // transfer value from "294, 295 or 296" to "291, 292 or 293"
              rowSet.updateObject(dataColumn, alteredData);
            }
          }

          // delete altered column
          rowSet.removeColumn(alteredColumn);
        }
      }
      catch (PrmRowSetException e)
      {
        throw new MediatorException(e.getMessage(), e);
      }
    }
  }

  /*
   * Creates new User objects in the backend database.
   * @param session    the currently active session
   * @param sBOName    the BO this mediator deals with
   * @param rowSet     the rows of the BOs being created
   * @param opts       PRequestOptions object
   * @param txId       RemoteTXId object
   * @return           the IDs of the User objects (User_IDs) of the objects created
   * @throws           ServerException thrown from lower layers
   */
public ObjectId[] create(ServerSession session, String sBOName, PrmRowSet rowSet,
                           PRequestOptions opts, RemoteTXId txId)
    throws ServerException
{
// encode password data
encryptPasswords(session, rowSet);

// encode SearchTemplate column (if any)
convertRequestArrayColumn(rowSet, UserDef.FLD_SearchTemplate);

// call super class to create User objects
return super.create(session, "User", rowSet, opts, txId);

}
	@Override
	String getEtlIncrementalFilter()
	{
		// Limits incremental ETL loads to users listed in the change table for USERS.
		return "user_id IN (SELECT DISTINCT PKey from etl_processchanges where UPPER(pmdbtablename) = 'USERS')";
	}

}
