/*
 * Validates and defaults a new activity dependency. The type defaults to finish-to-start with zero
 * lag. Both activity ids must be set and must differ, and both activities must load in one query;
 * otherwise a BOFieldException with a localized message is thrown. The successor and predecessor
 * project ids are then copied onto defaultBO from the loaded activities.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Dependency;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DependencyType;

public class CreateDependencyEngine
    extends CreateEngineImpl
{
    public CreateDependencyEngine(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void adjustDefaults(BusinessObject defaultBO,
                                  BusinessObject newBO)
        throws PhoenixException
    {
        Dependency defaultDependency = (Dependency) defaultBO;
        Dependency newDependency = (Dependency) newBO;

        // Type and lag are set on defaultBO without reading newBO.
        defaultDependency.setDependencyType(DependencyType.FINISH_TO_START);
        defaultDependency.setLag(new Duration(0.0));

        ObjectId successorActivityId = newDependency.getSuccessorActivityId();
        if (successorActivityId == null)
        {
            // The message comes from the err.CannotBeNullFor template, filled with the field title
            // and the object title, and the exception names the missing field.
            String formattedLocalString = getPTransaction().getStringLocalizer()
                    .getFormattedLocalString(
                    "err.CannotBeNullFor", new String[]{getPTransaction(). 
                             getFieldTitle("Dependency",
                             "SuccessorActivityId"), 
                             getPTransaction().getObjectTitle("Dependency")});
            throw new BOFieldException("SuccessorActivityId",
                                       formattedLocalString);
        }
        
        ObjectId predecessorActivityId = newDependency
                .getPredecessorActivityId();
        
        if (predecessorActivityId == null)
        {
            // Same template as above, this time naming the predecessor field.
            String formattedLocalString = getPTransaction().getStringLocalizer()
                    .getFormattedLocalString(
                    "err.CannotBeNullFor", new String[]{getPTransaction(). 
                             getFieldTitle("Dependency",
                             "PredecessorActivityId"), 
                             getPTransaction().getObjectTitle("Dependency")});
            throw new BOFieldException("PredecessorActivityId",
                                       formattedLocalString);
        }

        // A self-dependency gets its own message; without this check, the OR load below would
        // match one row and fail the two-row test with the generic invalid-id message.
        if (predecessorActivityId.equals(successorActivityId))
        {
            String formattedLocalString = getPTransaction().getStringLocalizer()
                    .getFormattedLocalString(
                    "err.SelfActivityError", new String[]{getPTransaction(). 
                             getFieldTitle("Dependency",
                             "PredecessorActivityId"), 
                             getPTransaction().getFieldTitle("Dependency",
                             "SuccessorActivityId")});
            throw new BOFieldException("PredecessorActivityId",
                                       formattedLocalString);
        }

        // An OR clause over both ids lets one load fetch both activities, with only their
        // ActivityId and ProjectId columns.
        String orClause = SQLStatementUtil.getORClause(
                "ActivityId",
                new String[] {successorActivityId.toString(),
                    predecessorActivityId.toString()});

        Activity[] activitys = 
                ServerDAOFactory.getInstance()
                        .getDAO(Activity.class)
                .load(this.transaction,
                        "ActivityId, ProjectId",
                        orClause);

        // Anything other than two rows means at least one id matched no activity. The message
        // lists both ids as successor, then predecessor.
        if (activitys == null || activitys.length != 2)
        {
            String formattedLocalString = getPTransaction().getStringLocalizer()
                    .getFormattedLocalString(
                    "err.Invalid0Or1Comma2", new String[]{getPTransaction(). 
                             getFieldTitle("Dependency",
                             "PredecessorActivityId"), 
                             getPTransaction().getFieldTitle("Dependency",
                             "SuccessorActivityId"), 
                             successorActivityId.toString()+ "," + 
                             predecessorActivityId.toString()});
            throw new BOFieldException("PredecessorActivityId",
                                       formattedLocalString);
        }

        // No row order is assumed: the row whose id equals the successor supplies the successor
        // project. For example, if row 0 is predecessor 5 in project 1 and row 1 is successor 9 in
        // project 2, the else branch sets successor project 2 and predecessor project 1.
        if (activitys[0].getActivityId().equals(successorActivityId))
        {
            defaultDependency.setSuccessorProjectId(activitys[0].getProjectId());
            defaultDependency.setPredecessorProjectId(activitys[1].getProjectId());
        }
        else
        {
            defaultDependency.setSuccessorProjectId(activitys[1].getProjectId());
            defaultDependency.setPredecessorProjectId(activitys[0].getProjectId());
        }
    }
}
