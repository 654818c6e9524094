package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.logging.Level;

/**
 * This class verifies the global uniqueness of code values.
 *
 */
public class XMLImportCodeValueUniquenessChecker<T extends BusinessObject> extends XMLImportUniquenessChecker<T>
{
  public XMLImportCodeValueUniquenessChecker(ReferenceContainer container, InternalBOHelper<T> boHelper,
                                       Session session, String[] fieldsToLoad, String projectOid,
                                       ObjectId projectWBSObjectId) throws BusinessObjectException
  {
    super(container, boHelper, session, fieldsToLoad, projectOid, projectWBSObjectId);
  }
  
  /**
   * Used when the code type node has no Length value; it is written back so later lookups find it.
   */
  private static final String DEFAULT_CODE_VALUE_LIMIT = "7";
  
  /**
   * Shortens the code value to the length allowed by its code type.
   */
  @Override
  protected void resolveSpecialFieldLimit(ImportNode node)
  {
    try
    {
      String codeLength = getFieldLimitLength(node);
      // A non-numeric length throws here and is only logged, so the value is left at its full
      // length.
      int limit = (Integer.parseInt(codeLength));
      String value = node.getValue("CodeValue");
      if (value != null && value.length() > limit)
      {
        // The cut comes before the trim, so the result can be shorter than the limit; for example
        // "ABCD EF" at limit 5 becomes "ABCD".
        String newValue = value.substring(0, limit).trim();

        String msg = MessageFormat.format("{0} : CodeValue was shortened from ''{1}'' to ''{2}''.",
                                          LogHelper.getDescriptor(node, m_boHelper), value, newValue);
        s_logger.log(Level.CONFIG, msg);
        node.setValue("CodeValue", newValue);
      }
    }
    catch (Exception ex)
    {
      // Any failure in the lookup or shortening is caught here, so an oversized code value passes
      // through unchanged.
      s_logger.log(Level.CONFIG, " XMLImportCodeValueUniquenessChecker: Error while converting code length.", ex);
    }
  }
  
  @Override
  protected String getFieldLimitLength(ImportNode node)
  {
    String sCodeTypeOid = node.getValue("CodeTypeObjectId");

      // Find the corresponding code type node and read its length
    ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
    // The code type node name is the node name with "Type" appended, for example a node named
    // XCode looks up XCodeType.
    ImportNode codeTypeNode = m_container.getNode(node.getName() + "Type", codeTypeOid);
    String len = codeTypeNode.getValue("Length");
    if (len == null || len.length() == 0)
    {
      // A missing code type length falls back to the default
      len = DEFAULT_CODE_VALUE_LIMIT;
      // Writing the default back onto the code type node means every later value of that type sees
      // the same limit.
      codeTypeNode.setValue("Length", len);
    }    
    return len;
  }  

  /**
   * Define the global uniqueness check a little differently by not using any project oid.
   * Also, keep track of the code type OID some more to reduce large number of loads.
   * Almost like the data browser itself but instead of preloaded it'll do it on the fly
   * when it hits for the first time.
   */
  private Set<ObjectId> m_codeTypeOidSet = new HashSet<ObjectId>();
  @Override
  protected void doLoad(ImportNode node, RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException
  {
    // With a project oid set, the loading done by the base class is used and none of the
    // per-code-type caching below applies.
    if (m_projectOid != null)
    {
      super.doLoad(node, txId);
      return;
    }
    ObjectId codeTypeOid = ObjectId.fromString(node.getValue("CodeTypeObjectId"));
    String codeTypeName = m_boHelper.getClassName() + "Type";
    ObjectId dbCodeTypeOid = m_container.getObjectId(codeTypeName, codeTypeOid);
    // The code type has no database object id mapped in the container, so there is nothing
    // existing to load.
    if (dbCodeTypeOid == null)
    {
      return;
    }    
    // Each code type is loaded only once; later values of the same type reuse the objects already
    // loaded.
    if (m_codeTypeOidSet.contains(dbCodeTypeOid))
    {
      return;
    }
    
    if (m_loadedBos == null)
    {
      m_loadedBos = new LinkedList<BusinessObject>();
    }
    
    String sWhereClause = "CodeTypeObjectId = " + dbCodeTypeOid.toString();
    PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator<T> boIter = m_boHelper.load(m_session, m_fieldsToLoad, sWhereClause, null, opts, txId);
    while (boIter.hasNext())
    {
      m_loadedBos.add(boIter.next());
    }
    
    // Recorded only after the load completes, so a failed load is tried again on the next node.
    m_codeTypeOidSet.add(dbCodeTypeOid);
  }
}
