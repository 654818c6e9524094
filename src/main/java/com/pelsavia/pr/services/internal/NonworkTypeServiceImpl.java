/*
 * Loads the non-work types meant for timesheets through the DAO and converts each one into an
 * IDrNonworkType record carrying its code, type and id. The returned list keeps the DAO's order,
 * and the read runs in a read-only transaction.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.common.dataif.IDrNonworkType;
import com.pelsavia.pr.common.datarec.DrNonworkType;
import com.pelsavia.pr.dao.NonWorkTypeDao;
import com.pelsavia.pr.model.NonWorkType;
import com.pelsavia.pr.services.NonworkTypeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

public class NonworkTypeServiceImpl
  implements NonworkTypeService
{
  private NonWorkTypeDao nonWorkTypeDao;

  @Resource
  public void setNonWorkTypeDao(NonWorkTypeDao nonWorkTypeDao)
  {
    this.nonWorkTypeDao = nonWorkTypeDao;
  }

  @Transactional(readOnly = true)
  public List loadNonworkTypes()
  {
    List/*<IDrNonworkType>*/ types = new ArrayList/*<IDrNonworkType>*/();
    // Each element of the DAO result is treated as a NonWorkType, and the whole set is mapped one
    // entry at a time.
    for (NonWorkType nwt : (Collection<NonWorkType>) this.nonWorkTypeDao.getNonWorkForTimesheet())
    {
      types.add(toNonworkRecord(nwt));
    }
    return types;
  }

  //////////////////////////////////////////////////////////////////////////
  //: Implementation
  //////////////////////////////////////////////////////////////////////////

  private static IDrNonworkType toNonworkRecord(NonWorkType nwt)
  {
    DrNonworkType dwt = new DrNonworkType();
    dwt.setNonworkCode(nwt.getNonWorkCode());
    dwt.setNonworkType(nwt.getNonWorkType());
    dwt.setNonworkTypeId(nwt.getNonWorkTypeId());
    return dwt;
  }

}
