/*
 * Loads the activity codes of one code type, ordered by SequenceNum, into a new store built on the
 * inherited session. setCodeTypeId must be called before load, since its value is bound as the
 * only query parameter.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;

import java.sql.Types;
import java.util.Properties;

public class CodesDataLoader extends ActivityCodesDataLoader
{
  private static final long serialVersionUID = -1289064039053152767L;
  private String codeTypeId = ""; //$NON-NLS-1$

  public CodesDataLoader(final Properties connectionProps)
  {
    super(connectionProps);

  }

  public CodesDataLoader(final PSessionCommands session)
  {
    super(session);
  }

  public void setCodeTypeId(final String s)
  {
    this.codeTypeId = s;
  }

  @Override
  public RemoteDataStore load() throws RemoteDataException
  {
    final DefaultRemoteDataStore remoteStore = new DefaultRemoteDataStore(this.session);
    // Loaded-field lists are recorded for Projwbs, ActivityCodeType and ActivityCode, although
    // only codes are fetched here. ActvCodesDataSaver.updateStore reads such lists through
    // getLoadedFields when it reloads saved rows.
    remoteStore
        .setLoadedFields(
            Projwbs.class,
            "ProjectId,WbsId,ProjectFlag,ParentWbsId,ProjectWbsId,ProjectProjectFlag,HasOBSAccess,ProjectFlag,ShortName,Name,ProjectCheckoutFlag,IsInvited,StatusCode");
    remoteStore.setLoadedFields(ActivityCodeType.class,
        "ActivityCodeTypeId,SequenceNum,MaxCodeLength,ActivityCodeType,ProjectId,SecureCodeFlag");
    remoteStore.setLoadedFields(ActivityCode.class,
        "ActivityCodeName,ActivityCodeId,ShortName,ParentActivityCodeId,ActivityCodeTypeId,SequenceNum,MaxCodeLength,SecureCodeFlag,ProjectId,Color");

    try
    {

      StringBuilder filter = new StringBuilder("ActivityCodeTypeId = ?"); //$NON-NLS-1$
      filter.append(" order by SequenceNum"); //$NON-NLS-1$

      final PRequestOptions options = new PRequestOptions();
      // Bound as CHAR to the single placeholder in the filter.
      options.addBindParam(Types.CHAR, this.codeTypeId);

      // This field list matches the one recorded for ActivityCode above.
      ActivityCode[] actvCodes = ClientDAOFactory.getInstance().getDAO(ActivityCode.class)
          .load(this.session,
              "ActivityCodeName,ActivityCodeId,ShortName,ParentActivityCodeId,ActivityCodeTypeId,SequenceNum,MaxCodeLength,SecureCodeFlag,ProjectId,Color",
              filter.toString(), options);
      remoteStore.addBusinessObjects(actvCodes);

      return remoteStore;

    }
    catch (final Exception e)
    {
      // Any failure, including one from the DAO, becomes a RemoteDataException with the localized
      // can't-load message.
      throw new RemoteDataException(this.session.getStringLocalizer().getLocalString("activitycodes.exception.cantloaddata"),
          e); //$NON-NLS-1$
    }
  }

}
