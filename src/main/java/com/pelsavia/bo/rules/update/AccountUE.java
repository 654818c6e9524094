package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.server.Account;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;

/**
 * Update engine for Account objects. Validates the parent account hierarchy
 * of changed accounts.
 */
public class AccountUE extends UpdateEngineImpl
{
  /*
   * Constructor that takes a PTransaction object.
   */
  public AccountUE(PTransaction pTran)
  {
    super(pTran);
  }

  /*
   * Adds the parent account id if the account code or name changed
   */
  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    // Changes to the code or name also load the parent account id, which later validation reads.
    if (bo.isFieldChanged(AccountDef.ID_AccountCode) || bo.isFieldChanged(AccountDef.ID_AccountName))
      fieldSet.add(AccountDef.FLD_ParentAccountId);
  }

  /*
   * Validates the parent account of the account when the parent account id was changed by
   * the user.
   * 
   * @param bo The {@link com.pelsavia.bo.base.server.BusinessObject
   * BusinessObject} that will be updated that holds the data to be validated.
   * 
   * @param bUserChanged Flag that is true if the user changed the field value.
   * 
   * @param bfe An existing BOFieldException object, null if none exist. If a
   * validation error is encountered, this exception object will be created or
   * added to.
   * 
   * @return The (potentially new or appended) BOFieldException object.
   */
  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
    throws PhoenixException
  {
    bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

    // Only user changes are validated here
    if (!bUserChanged)
      return bfe;

    Account account = ((Account) bo);

    if (account.isFieldChanged(AccountDef.ID_ParentAccountId))
      bfe = validateParentAccount(account, bfe);

    return bfe;
  }

  protected GlobalPreferences getGlobalPreferences() throws PhoenixException
  {
    return transaction.getGlobalCache().getGlobalPreferences(transaction);
  }

  private BOFieldException validateParentAccount(Account account, BOFieldException bfe) throws PhoenixException
  {
    ObjectId parentOid = account.getParentAccountId();
    if (parentOid == null)
      return bfe;

    String sOrigAccountId = account.getAccountId().toString();
    GlobalPreferences prefer = getGlobalPreferences();
    int iMaxAccountLevel = prefer.getMaxCostAccntTreeLevels();

    boolean leasedConnection = false;
    PreparedStatement ps = null;
    try
    {
      leasedConnection = leaseConnection(true);
      String sSql = "select acct_id, parent_acct_id" + " from account where acct_id = ?";
      ps = prepareStatement(sSql);

      String sAccountId = parentOid.toString();
      int iAccountLevel = 0;
      // Walks up from the new parent one level per query, until an account has no parent or a
      // check fails. With a maximum of 3 levels, a chain of parent, grandparent,
      // great-grandparent, and a fourth ancestor is rejected when the level count reaches 3.
      while (sAccountId != null && sAccountId.length() != 0)
      {
        ps.setString(1, sAccountId);
        ResultSet rs = executeQuery(ps);

        StringLocalizer localizer = getPTransaction().getStringLocalizer();

        if (rs.next())
        {
          String sParentAccountId = rs.getString(2);
          // If the new parent, or any ancestor's parent, is the account being edited, the new
          // parent would create a cycle.
          if (sOrigAccountId.equals(sAccountId) || sOrigAccountId.equals(sParentAccountId))
          {
            String sAccountError = localizer.getLocalString("err.cyclicparent");
            bfe = BOFieldException.addFieldError(bfe, "ParentAccountId", sAccountError);
            return bfe;
          }

          if (iAccountLevel >= iMaxAccountLevel)
          {
            String sAccountError = localizer.getFormattedLocalString("err.ParentAccountIdLevel",
              new String[] { Integer.toString(iMaxAccountLevel) });
            bfe = BOFieldException.addFieldError(bfe, "ParentAccountId", sAccountError);
            return bfe;
          }

          ++iAccountLevel;
          sAccountId = sParentAccountId;
        }
        else
        {
          // Only the first lookup must find a row; a missing row further up simply ends the walk.
          if (iAccountLevel == 0)
          {
            String sAccountError = localizer.getLocalString("err.ParentAccountIdNotFound");
            bfe = BOFieldException.addFieldError(bfe, "ParentAccountId", sAccountError);
            return bfe;
          }
          else
            sAccountId = null;
        }
      }
    }
    catch (SQLException e)
    {
      throw new PhoenixException("AccountUE: update parent account failed: " + e.getMessage(), e);
    }
    finally
    {
      // The connection is released only if this method leased it, so a connection held by the
      // caller stays open.
      if (leasedConnection)
        releaseConnection();
    }

    return bfe;
  }
}
