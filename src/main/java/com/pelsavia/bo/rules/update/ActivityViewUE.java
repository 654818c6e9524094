/*
 * Applies the shared view-preference updates for activity views, rewrites their user link rows and
 * checks a batch for name clashes. performUpdatesWithinTransaction first calls updateViewPrefs
 * with the activity-view namespace. When the user id array has changed, it queues a delete of
 * every vwprefuser row for the view, then one insert per user, all as batch updates on the
 * transaction. validateBatchFields runs the base checks first, then counts stored activity views
 * whose upper-cased name matches any renamed object in the batch. Row set errors are rethrown as
 * PhoenixException.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.ViewType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.HashSet;
import java.util.Set;

/**
 * Business rules and constraints associated to the ActivityView business object.
 */
public class ActivityViewUE extends AbstractViewPrefUE {


  //
  // Private static members
  //
  private static final String[] groupCalcDependentFields =
    ActivityViewDef.ACTIVITYVIEW_DEF.getDirectDependentFields(ActivityViewDef.FLD_GroupCalc);


  /**
   * Constructor
   */
  public ActivityViewUE(PTransaction pTran)
  {
    super(pTran);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected String resolveDataSource()
  {
    // The id field name returned here is also the column that performUpdatesWithinTransaction
    // reads to get the view's key.
    return ActivityViewDef.FLD_ActivityViewId;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void performUpdatesWithinTransaction(BusinessObject bo)
      throws PhoenixException
  {
    // Prefix made of the view type's string plus a dot, which updateViewPrefs uses as the
    // namespace.
    String ns = ViewType.ACTIVITY_VIEW.toString() + '.';
    try
    {
      // process the base class assignments
      updateViewPrefs(bo, ns, groupCalcDependentFields);

      // We need to handle the many-to-many vwprefuser assignments
      if (bo.isFieldChanged(ActivityViewDef.ID_ActivityViewUserIdArray))
      {
        String[] users = (String[])bo.getObject(ActivityViewDef.FLD_ActivityViewUserIdArray);

        int viewPrefId = bo.getPrmRowSet().getInt(resolveDataSource());
        int[] bindParamTypes = { Types.INTEGER };
        Object[] bindParams = { Integer.valueOf(viewPrefId) };
        // The delete is queued before the inserts, so the link set is replaced as a whole; a null
        // or empty array leaves the view linked to no users.
        String sql = "DELETE FROM vwprefuser WHERE view_pref_id = ?";
        transaction.addBatchUpdate(new DMLClause(sql, bindParamTypes, bindParams));
        if (users != null && users.length > 0)
        {
          bindParamTypes = new int[] { Types.INTEGER, Types.INTEGER };
          sql = "INSERT INTO vwprefuser(view_pref_id, user_id) VALUES(?, ?)";
          for (String user : users)
          {
            // Each id is parsed with Integer.valueOf, so a non-numeric string throws an unchecked
            // NumberFormatException that the catch below does not handle.
            bindParams = new Object[] { Integer.valueOf(viewPrefId), Integer.valueOf(user) };
            transaction.addBatchUpdate(new DMLClause(sql, bindParamTypes, bindParams));
          }
        }
      }
    }
    catch (PrmRowSetException prse)
    {
      throw new PhoenixException(prse.getMessage(), prse);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected BOFieldException validateBatchFields(BusinessObject[] bos,
    BOFieldException bfe) throws PhoenixException
  {
    try
    {
      // run the common validations first
      bfe = super.validateBatchFields(bos, bfe);

      // now process the special requirements
      Set<String> viewUserIds = new HashSet<String>();
      // Starting capacity assumes about 12 characters per name; the builder grows if names are
      // longer.
      StringBuilder sb = new StringBuilder(bos.length * 12);
      // Starts empty so the list gets no leading separator; for example, names a and b become
      // 'A','B'.
      String comma = "";
      for (BusinessObject bo : bos)
      {
        // Only objects whose view name changed are checked for name clashes and contribute their
        // user ids.
        if (bo.isFieldChanged(ActivityViewDef.ID_ActivityViewName))
        {
          PrmRowSet prs = bo.getPrmRowSet(true);
          // The owner's user id is collected only when the row set carries that column and it is
          // non-null.
          if (prs.columnExists(ActivityViewDef.FLD_UserId))
          {
            int userIdCol = prs.findColumn(ActivityViewDef.FLD_UserId);
            if (userIdCol >= 0)
            {
              String uid = prs.getString(userIdCol);
              if (uid != null)
              {
                viewUserIds.add(uid);
              }
            }
          }
          sb.append(comma);
          sb.append('\'');
          sb.append(StrUtil.escapeSqlString((String)bo.getValue(ActivityViewDef.FLD_ActivityViewName)).toUpperCase());
          sb.append('\'');
          comma = ",";
        }
      }
      // No query is run unless at least one name changed, because an empty IN list would not be
      // valid SQL.
      if (sb.length() > 0)
      {
        // count activity views with duplicate names
        PrmRowSet rs;
        // When the batch carries owner ids, the key clause is ORed in so that those users' views
        // are also searched, alongside global views and the requesting user's own views.
        if (viewUserIds.size() > 0)
        {
          // find the all views applicable to the view_user_ids processed for this transaction
          rs = executeSelect("select count(*) ViewCount from viewpref vp" +
            " where view_pref_type = '" + ViewType.ACTIVITY_VIEW.toString() + "' and" +
              // make sure to include all global and "my views" when checking for duplication of names
            " ((vp.user_id is null or vp.user_id = " + transaction.getRequest().getUserId() +
              ") or " + SQLStatementUtil.getKeyORClause("vp.user_id", viewUserIds) + ")" +
            " and UPPER(vp.view_pref_name) in (" + sb.toString() + ")");
        }
        else
        {
          rs = executeSelect("select count(*) ViewCount from viewpref vp" +
            " where view_pref_type = '" + ViewType.ACTIVITY_VIEW.toString() + "' and" +
              // make sure to include all global and "my views" when checking for duplication of names
            " (vp.user_id is null or vp.user_id = " + transaction.getRequest().getUserId() + ")" +
            " and UPPER(vp.view_pref_name) in (" + sb.toString() + ")");
        }
        if (rs.next())
        {
          int cnt = rs.getInt(1);
          // Any match fails the whole batch with a single error, which is recorded against the
          // ProjectId field rather than against a specific object.
          if (cnt != 0)
          {
            String sError = getPTransaction().getStringLocalizer()
              .getLocalString("err.cannotcreateviewswithduplicateglobalnames");
            bfe = BOFieldException.addFieldError(bfe, "ProjectId", sError);
          }
        }
        // Runs only on the normal path; if next or getInt throws, the row set is not closed here.
        rs.close();
      }
      return bfe;
    }
    catch (IOException ioe)
    {
      throw new PhoenixException(ioe.getMessage(), ioe);
    }
    catch (PrmRowSetException prse)
    {
      throw new PhoenixException(prse.getMessage(), prse);
    }
  }
}
