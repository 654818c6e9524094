package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.sql.Types;
import java.util.BitSet;
import java.util.List;

/**
 * A class to dynamically instantiate Server-side Business Objects.
 */
public class ServerBOCreator
{
  /**
   * Instantiate a new Business Object with the specified {@link ObjectId}.
   * 
   * @param <T>
   *          the Class type of the {@link BusinessObject}
   * @param cls
   *          the Class of the {@link BusinessObject} to instantiate.
   * @param objId
   *          the {@link ObjectId} of the created {@link BusinessObject}.
   * @return a new instance of {@link BusinessObject} of the specified type.
   * @exception PhoenixException
   *              if the {@link BusinessObject} could not be instantiated.
   */
  public static <T extends BusinessObject> T createBusinessObject(Class<T> cls,
    ObjectId objId) throws PhoenixException
  {
    // Requires a public constructor taking exactly one ObjectId; any reflection failure is wrapped
    // with the class name.
    try
    {
      Constructor<T> constructor = cls
        .getConstructor(constructorParamTypes);
      Object[] initargs =
      { objId };
      return constructor.newInstance(initargs);
    }
    catch (Exception e)
    {
      throw new PhoenixException(
        "Unable to dynamically create server side Business Object of type "
          + cls.getSimpleName(), e);
    }
  }

  /**
   * Instantiate a new Business Object from the specified {@link PrmRowSet} at
   * the specified row.
   * 
   * @param <T>
   *          the Class type of the {@link BusinessObject}
   * @param cls
   *          the Class of the {@link BusinessObject} to instantiate.
   * @param prmRowSet
   *          the {@link PrmRowSet} to instantiate from.
   * @param rowIndex
   *          the row index in {@link PrmRowSet} to set field values from.
   * @return a new instance of {@link BusinessObject} of the specified type.
   * @exception PhoenixException
   *              if the {@link BusinessObject} could not be instantiated.
   */
  public static <T extends BusinessObject> T createBusinessObject(Class<T> cls,
    PrmRowSet prmRowSet, int rowIndex) throws PhoenixException
  {
    // The cast selects the ObjectId overload; the object starts without an id and takes its values
    // from the row.
    T bo = createBusinessObject(cls,(ObjectId) null);
    bo.setBOValue(prmRowSet, rowIndex);
    return bo;
  }

  /**
   * Create an empty Array of Business Objects of the specified type.
   * 
   * @param <T>
   *          the Class type of the {@link BusinessObject}
   * @param cls
   *          the Class of the {@link BusinessObject} array elements.
   * @param size
   *          the size of the array of {@link BusinessObject}(s) to create.
   * @return an array of {@link BusinessObject}(s) of size size of the specified
   *         type.
   */
  @SuppressWarnings("unchecked")
  public static <T extends BusinessObject> T[] createArray(Class<T> cls, int size)
  {
    // Array.newInstance creates an array of the exact runtime class, so callers can store elements
    // of cls without an ArrayStoreException.
    return (T[]) (BusinessObject[]) Array.newInstance(cls, size);
  }

  public static <T extends BusinessObject> T createBusinessObject(Class<T> cls,
    ObjectId objId, PrmRowSet prmRowSet, BitSet modifiedFields)
    throws PhoenixException
  {
    String objName = cls.getSimpleName();
    BusinessObjectDef boDef = BODefFactory.getBODef(objName);

    /*
     * First, add primary key fields to PrmRowSet.
     */
    if (objId != null)
    {
      int[] keyIds = boDef.getKeyFieldIds();
      List<Object> keyValues = objId.getPrimaryKeyObjects();

      try
      {
        for (int i = 0; i < keyIds.length; i++)
        {
          // Key fields the caller already set are left alone, so explicit values win over those
          // taken from objId.
          if (!modifiedFields.get(keyIds[i]))
          {
            String keyName = boDef.getFieldName(keyIds[i]);
            int column = prmRowSet.getColumnIndex(keyName);
            // Column indexes are treated as 1-based; zero or less means the key column is absent.
            if (column <= 0)
            {
              /*
               * Primary key field doesn't exist in PrmRowSet, add it now.
               */
              column = prmRowSet.appendField(keyName, Types.INTEGER);
            }

            // Assumes keys are integers in the same order as getKeyFieldIds; other key types fail
            // here and are reported as a key error.
            prmRowSet.updateInt(column, ((Integer) keyValues.get(i)).intValue());
            // Marking the key modified makes setBOValue below copy it into the object.
            modifiedFields.set(keyIds[i]);
          }
        }
      }
      catch (Exception e)
      {
        throw new PhoenixException(
          "Error in add primary key field(s) to PrmRowSet.", e);
      }
    }

    T tmpBO = ServerBOCreator.createBusinessObject(cls, objId);
    // Dynamic definitions are attached per instance since the class alone does not carry them.
    if (boDef instanceof DynamicBusinessObjectDef)
    {
      tmpBO.setBODef(boDef);
    }

    tmpBO.setBOValue(prmRowSet, modifiedFields);
    return tmpBO;
  }

  /**
   * Must match the constructor signature that every business object class exposes.
   */
  static final Class<?>[] constructorParamTypes =
  { ObjectId.class };
}
