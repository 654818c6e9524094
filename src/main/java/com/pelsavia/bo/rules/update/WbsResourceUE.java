package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.rules.SearchCriteria;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.WbsResource;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ResourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * UpdateEngine for the <code>WbsResource</code> business object.
 */
public class WbsResourceUE extends  UpdateEngineImpl
{

  /**
   * unique constraint on the resource, role and WBS fields,
   * checked for assignments with a resource.
   */
  private static UniqueConstraintDef uniqueConstraint =
      new UniqueConstraintDef(WbsResourceDef.WBSRESOURCE_DEF,
        new int[] {WbsResourceDef.ID_ResourceId,
           WbsResourceDef.ID_RoleId,
           WbsResourceDef.ID_WbsId},
        null);

  public WbsResourceUE(PTransaction  p_tran)
  {
    super(p_tran);
  }



  /**
   * Performs the specified business rule.
   *
   * @param  bo  the business object used to update field(s) in the db
   */
  @Override
  public List<BusinessObject> performBizRule(BusinessObject bo)
    throws PhoenixException
  {
    WbsResource assignment=(WbsResource)bo;

    if(assignment.isFieldChanged(WbsResourceDef.ID_SearchCriteria))
    {
      SearchCriteria searchparser=new SearchCriteria();
      searchparser.writeSearchCriteria(bo);
    }
    return null;
  }

  /**
   * <p>
   * A hook to seed other fields that may be needed for this update
   * engine.
   * </p>
   * <p>
   * Some update engines need to work with other existing values in the
   * given object in order to validate against "another existing field".
   * The bizRule is operating on a copy of the object and it may not be
   * aware of the given object's values which is more up to date then
   * what is in the db.
   * This method should be implemented to return a list of extra fields
   * that this update engine should fetch along with those needed to perform
   * field validation.
   * </p>
   *
   * @param   bo        a BusinessObject to work with
   * @param   fieldSet  current set of fields to be fetch
   */
  @Override
protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    if (bo.isFieldChanged(WbsResourceDef.ID_EndDate) ||
        bo.isFieldChanged(WbsResourceDef.ID_StartDate))
    {
      fieldSet.add(WbsResourceDef.FLD_WbsResourceId);
    }

    // if ResourceId/RoleId is changed, bring the fields that are required
    // to do unique constraints validations of the new values.
    if(bo.isFieldChanged(WbsResourceDef.ID_ResourceId) ||
        bo.isFieldChanged(WbsResourceDef.ID_RoleId))
    {
      fieldSet.add(WbsResourceDef.FLD_RoleId);
      fieldSet.add(WbsResourceDef.FLD_ResourceId);
    }
    fieldSet.add(WbsResourceDef.FLD_WbsId);
    fieldSet.add(WbsResourceDef.FLD_ProjectId);
  }


  /**
   * Perform field validation on a single row
   *
   * @param  row           the business object used to update field(s) in db
   * @param  allApiUpdate  a hint for update
   * @param  bfeProvided   previous field exception
   * @return  field exception resulting from validating the given row
   */
  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject    row,
                                                       boolean           allApiUpdate,
                                                       BOFieldException  bfeProvided)
    throws com.pelsavia.PhoenixException
  {
    BOFieldException bfe = super.performFieldValidationRow(row, allApiUpdate, bfeProvided);
    WbsResource wbsResource = (WbsResource)row;
    // only a changed resource or role needs validating
    if (!(wbsResource.isFieldChanged(WbsResourceDef.ID_ResourceId))&&(!(wbsResource.isFieldChanged(WbsResourceDef.ID_RoleId))))
      return bfe;
    else {
      ObjectId resourceId = null;
      ObjectId roleId = null;
      // On insert, an unsupplied field counts as null; on update, the current value is used.
      if(!calledByCreateEngine || wbsResource.isFieldChanged(WbsResourceDef.ID_ResourceId))
      {
        resourceId = wbsResource.getResourceId();

        if (resourceId != null) {
          Resource record =
            ServerDAOFactory.getInstance().getDAO(Resource.class).load(getPTransaction(),
                                                           "ResourceType",
                                                          resourceId);


          if (record != null) {

            ResourceType resType = record.getResourceType();
            // Only labor and nonlabor resources can be assigned. A resource id that loads no
            // record is not reported here.
            if((resType != ResourceType.LABOR) && (resType != ResourceType.NONLABOR)) {
               bfe = BOFieldException.addFieldError(
                   bfe,
                   "ResourceId",
                   getPTransaction().getStringLocalizer().getLocalString("resourceplanning.error.laborOrNonlaborResourceOnly"));

            }
          }
        }


      }
      if(!calledByCreateEngine || wbsResource.isFieldChanged(WbsResourceDef.ID_RoleId))
      {
        roleId = wbsResource.getRoleId();
      }

      // At least one of resource or role must be present.
      if ((resourceId == null) && (roleId == null))
      {
        bfe = BOFieldException.addFieldError(
                bfe,
                "ResourceId",
                getPTransaction().getStringLocalizer().getLocalString("resourcePlanning.error.requiredResourceRole"));

      }
    }
    return bfe;
  }


  /**
   * Perform batch rules validations
   *
   * @param  bos  the business objects to run rules against
   * @param  bfe  previous field exception
   * @return  field exception resulting from validating the given rows
   */
  @Override
  protected BOFieldException validateBatchRules(BusinessObject[]  bos,
                                                BOFieldException bfe)
    throws PhoenixException
  {
    List<WbsResource> changedBOs = new ArrayList<WbsResource>();
    for (int idx = 0; idx < bos.length; idx++)
    {
      WbsResource wbsResource = (WbsResource)bos[idx];
      // Only rows with a changed resource or role and a non-null resource are checked. Role-only
      // rows are skipped.
      if (wbsResource.isFieldChanged(WbsResourceDef.ID_ResourceId) ||
          wbsResource.isFieldChanged(WbsResourceDef.ID_RoleId))
      {
        if(wbsResource.getResourceId() != null)
          changedBOs.add(wbsResource);
      }
    }

    if (changedBOs.isEmpty())
      return bfe;

    BusinessObject[] newBos = new BusinessObject[changedBOs.size()];
    newBos = changedBOs.toArray(newBos);

    // Only the changed rows are checked, which keeps the constraint query small.
    return checkUniqueConstraints(uniqueConstraint, newBos, bfe);
  }


}
