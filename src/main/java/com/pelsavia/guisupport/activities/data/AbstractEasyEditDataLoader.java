package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base for loaders that load a business object together with a caller-chosen list of user defined
 * fields, and that can drop the ones the definition does not know.
 */
public abstract class AbstractEasyEditDataLoader extends AbstractRemoteDataLoader
{
 
  private static final long serialVersionUID = -5349296137572987114L;

  protected PSessionCommands       m_session;
  
  /**
   * May be null or empty; both mean no user defined fields are added or validated.
   */
  protected String[]              m_udfLoadFields;
  
  /**
   * Constructor
   * @param udfLoadFields List of user defined fields to load
   * @param session PSessionCommands
   */
  public AbstractEasyEditDataLoader(String[] udfLoadFields, PSessionCommands session)
  {
    m_udfLoadFields = udfLoadFields;
    m_session = session;
  }
  
  
  /**
   * Appends the user defined fields to the default load fields.
   * 
   * @param defaultLoadFields comma separated default fields
   * @return comma separated load fields
   */
  protected String getLoadFields (String defaultLoadFields)
  {
    StringBuilder loadFields = new StringBuilder( defaultLoadFields );
    // With no user defined fields the default list is returned unchanged, so no trailing comma is
    // produced.
    if ( ( m_udfLoadFields != null ) && m_udfLoadFields.length > 0)
    {
      String udfFields = StrUtil.collectionToCSV(Arrays.asList(m_udfLoadFields));
      // Example: defaults "A,B" with fields {"X","Y"} give "A,B,X,Y".
      loadFields.append(",").append(udfFields);
    }
    return loadFields.toString();
  }
  
  
  /**
   * Load the udfs for the business object. 
   *  
   * @param store DataStore containing the udf 
   * @param businessObjectType The business object type (ACTIVITY, PROJWBS etc)
   * @throws PhoenixException
   */
  protected void loadUdfFieldTypes(DefaultRemoteDataStore store, String businessObjectType) throws PhoenixException
  {
    PRequestOptions options = new PRequestOptions();
    options.addBindParam(Types.VARCHAR, businessObjectType);
    // Binds in the order of the placeholders: the object type first, then 'N' for IsCalculated, so
    // only non calculated types are loaded.
    options.addBindParam(Types.CHAR, 'N');

    // non calculated UDF types of this BO
    ClientDAOFactory cdao = ClientDAOFactory.getInstance();
    UserDefinedFieldType[] udfTypes = cdao.getDAO(UserDefinedFieldType.class).load(
        m_session, "UDFTypeId,UDFTypeLabel,UDFDataType", "((UDFBusinessObjectType = ?) and (IsCalculated = ?)) order by UDFTypeLabel", options);
    
    store.addBusinessObjects(udfTypes); 
    
  }
  
  /**
   * Checks for invalid field names. A user defined load field whose field type in the
   * given definition is UNKNOWN is reported as invalid.
   * 
   * @param boDef boDef to check invalid fields against.
   * @return List of invalid column names.
   */
  protected List<String> validateFields(BusinessObjectDef boDef)
  {
    List<String> invalidColumns = new ArrayList<String>();
    
    if (m_udfLoadFields != null)
    {  
      for (int i = 0; i < m_udfLoadFields.length; i++)
      {
        String column = m_udfLoadFields[i];
        // Names are looked up with ':' replaced by '_', but the original name is the one reported.
        int fieldType = boDef.safeGetFieldType(column.replace(':', '_'));        
        // A field type of UNKNOWN is what marks a name as not known to the definition.
        if (fieldType == FieldType.UNKNOWN)
        {
          invalidColumns.add(column);
        }
      }      
    }
    
    return invalidColumns;      
  }
  
  /**
   * Removes the invalid fields from the rowset of the first BO in the businessObjects array.
   * The invalid fields are found by {@link #validateFields(BusinessObjectDef)}.
   * @param businessObjects BusinessObjects from the load call.
   * @param invalidColumns not used.
   * @throws PrmRowSetException
   */
  protected void stripInvalidFieldsFromBO(BusinessObject[] businessObjects, List<String> invalidColumns) throws PrmRowSetException
  {
    // Only the first object's row set is changed; an empty array throws here.
    PrmRowSet prs = businessObjects[0].getPrmRowSet();  
    // strip out any columns we found. 
    List<String> invalidCols = validateFields(businessObjects[0].getBODef());      
    
    for (String col : invalidCols)
    {
      prs.removeColumn(col);
    }
  }

}
