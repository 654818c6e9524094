package com.pelsavia.pvapplets.actvcodes.grid;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.guisupport.actvcodes.data.CodesDataLoader;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodeGridType;
import com.pelsavia.pvapplets.actvcodes.ActvCodesDataFactory;
import com.pelsavia.pvapplets.actvcodes.util.GridUtil;

import java.util.Iterator;
import java.util.Set;

/**
 * Provides ActvCodeTypeGrid.
 * This class implements ActvCodeTypeGrid which one of the
 * object types available in the activity codes applet.
 */

public class ActvCodeTypeGrid extends ActvCodesGrid {

  /**
   * Defines the default sequence number of the Activity Code Value
   */
  private static final String DEFAULT_SEQ_NUM = "-1";

  /**
   * Description value column index.
   */
  private static final int DESCRIPTION_COLUMN_INDEX = 1;

  /**
   * Color column index.
   */
  private static final int COLOR_COLUMN_INDEX = 3;

  /**
   * Secure code value column index.
   */
  private static final int SECURECODE_COLUMN_INDEX = 4;

  /**
   * Defines the maximum length a activity code type name can have.
   */
  private static final int MAX_ACTIVITY_CODE_TYPE_NAME = 40;
  
  /**
   * Defines boolean to check for if child load is done or not.
   */
  private boolean m_isChildLoad;

  /**
   * Constructs an ActvCodeTypeGrid object.
   *
   * @param parent parent grid instance.
   */
  public ActvCodeTypeGrid(ActvCodesGrid parent) {
    // Privileges and lock state are copied from the parent once, at construction; later changes to
    // the parent are not picked up.
    super(parent);
    /* Setting grids privileges based on parent grid privileges*/
    setCanAddCodes(parent.canAddCodes());
    setCanAddDeleteSecureCodes(parent.canAddDeleteSecureCodes());
    setCanEditCodes(parent.canEditCodes());
    setCanEditSecureCodes(parent.canEditSecureCodes());
    setCanDeleteCodes(parent.canDeleteCodes());
    setCanAddGlobalCodes(parent.canAddGlobalCodes());
    setCanAddEPSCodes(parent.canAddEpsCodes());
    setIsLocked(parent.isLocked());
  }

  /**
   * Returns the unique code type id for the grid.
   *
   * @return codeTypeID codeTypeID.
   */
  public String getId() {
    try {
      return m_businessObject.getRawString(
        ActivityCodeTypeDef.FLD_ActivityCodeTypeId);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }


  /**
   * Returns the code type name for the grid.
   *
   * @return codeTypeName codeType name.
   */
  public String getName(){
    try {
      return m_businessObject.getRawString(
        ActivityCodeTypeDef.FLD_ActivityCodeType);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Sets the code type name for the grid.
   *
   * @param codeTypeName codeType name.
   */
  public void setName(String codeTypeName){
    try {
      m_businessObject.setRawValue(
        ActivityCodeTypeDef.FLD_ActivityCodeType,
        codeTypeName);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Returns security code flag of the grid.
   *
   * @return flag security code flag.
   */
  public boolean isSecure() {
    try {
      return m_businessObject.getRawBoolean(
        ActivityCodeTypeDef.FLD_SecureCodeFlag);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Sets security code flag of the grid.
   *
   * @param isSecure security code flag.
   */
  public void setIsSecure(boolean isSecure) {
    try {
      m_businessObject.setRawValue(
        ActivityCodeTypeDef.FLD_SecureCodeFlag,
        isSecure);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }


  /**
  * Returns the Maximum code length of the type.
  *
  * @return max code length.
  */
  public String getMaxCodeLength() {
    try {
      return m_businessObject.getRawString(
        ActivityCodeTypeDef.FLD_MaxCodeLength);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Sets the Maximum code length of the Type.
   *
   * @param codeLength Maximum code length.
   */
  public void setMaxCodeLength(String codeLength) {
    try {
      // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text, before
      // the value is stored.
      m_businessObject.setRawValue(
        ActivityCodeTypeDef.FLD_MaxCodeLength,
        Integer.valueOf(codeLength));

      // Code values only exist once loaded, so children get the new length only after
      // loadCodeValues has run.
      if(isChildLoad()){
        updateChildMaxCodeLength(this);
      }
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Returns the sequence number of the grid.
   *
   * @return sequence# sequence number.
   */
  public int getSequenceNumber() {
    try {
      return m_businessObject.getRawInt(
        ActivityCodeTypeDef.FLD_SequenceNum);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

    /**
   * Sets the sequence number for the grid.
   *
   * @param sequenceNumber sequence number.
   */
  public void setSequenceNumber(int sequenceNumber) {
    try {
      m_businessObject.setRawValue(
        ActivityCodeTypeDef.FLD_SequenceNum,
        Integer.valueOf(sequenceNumber));
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Returns the project id for the grid.
   * @return project id.
   */
  public int  getProjectId() {
    try {
      return m_businessObject.getRawInt(
        ActivityCodeTypeDef.FLD_ProjectId);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Sets the project id for the grid.
   *
   * @param projectId project id.
   */
  public void setProjectId(String projectId) {
    Integer projId = null;

    // Null or empty text stores a null project id; non-numeric text throws NumberFormatException.
    if(projectId != null && projectId.length() > 0)
      projId = Integer.valueOf(projectId);

    try {
      m_businessObject.setRawValue(
        ActivityCodeTypeDef.FLD_ProjectId,
          projId);
    }
    catch (PhoenixException e) {
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  /**
   * Gets the type of the grid.
   * @return the type of the grid.
   */
  public ActvCodeGridType getType() {
    return ActvCodeGridType.ACTIVITY_CODE_TYPE_GRID;
  }


  /**
   * Returns the boolean if the corresponding column is editable or not.
   *
   * @param col column number.
   * @return boolean isEditable flag.
   */
  public boolean isEditable(int col) {
    //Value Description, Color are not editable
    boolean isEditable =  true;

    // Description and color are never editable; the secure-code column needs add/delete-secure
    // plus edit rights, and every other column of a secure type needs edit-secure plus edit
    // rights.
    if(DESCRIPTION_COLUMN_INDEX == col
        || COLOR_COLUMN_INDEX == col){
        isEditable = false;
    }
    else if(SECURECODE_COLUMN_INDEX == col)
    {
      isEditable = canAddDeleteSecureCodes() && canEditCodes();
    }
    else if(isSecure()){
      isEditable = canEditSecureCodes() && canEditCodes();
    }
    else
    {
      isEditable = canEditCodes();
    }
    return isEditable;
  }

   /**
   * Adds new ActivityCodeValue grid at specified index.
   *
   * @param childIndex The index where the new
   * grid has to be added.
   */
  public void addActivityCodeValue(int childIndex)
  {
    // The grid is added as a child even when building its business object fails, because the
    // exception is only printed.
    ActvCodeValueGrid actvCodeValueGrid = new ActvCodeValueGrid(this);
    PSessionCommands session = null;
    String name = "";
    try{
      RemoteDataStore dataStore = ActivityCodesContext.getInstance().
                                                  getActivityCodeDataStore();
      session = dataStore.getSession();
      // The name is computed from the new grid before it has a business object or is added as a
      // child.
      name = GridUtil.getUniqueCodeValueName(actvCodeValueGrid);
      ActivityCode actvCode = new ActivityCode(session);
      actvCode.setActivityCodeName(
        session.getStringLocalizer().getLocalString(
        "activitycodes.default.codedescription"));
      actvCode.setShortName(name);
      actvCode.setActivityCodeTypeId(getId());
      actvCode.setSequenceNum(DEFAULT_SEQ_NUM);
      actvCode.setSecureCodeFlag(YesNo.getYesNo(isSecure()).toString());
      actvCode.setMaxCodeLength(getMaxCodeLength());
      actvCode.setParentActivityCodeId(null);
      actvCodeValueGrid.setBusinessObject(actvCode);
      actvCodeValueGrid.setGridEdited(true);
      // Runs after the business object is set, since the check needs the grid's data.
      GridUtil.checkForErrorGrid(actvCodeValueGrid, name);
      // The object id is assigned just before the object joins the store, so a failure earlier
      // leaves nothing in the store.
      actvCode.setObjectId(dataStore.getNewObjectId());
      dataStore.addBusinessObject(actvCode);
    }catch(PhoenixException ex){
      ex.printStackTrace();
    }
    addChildAtIndex(actvCodeValueGrid, childIndex);
  }

  /**
   * Sets the activity Code type scope of the grid.
   *
   * @param actvCodeTypeScope Activity Code Type scope Local Master
   */
  public void setActivityCodeTypeScope(String actvCodeTypeScope) {
    try{
      m_businessObject.setRawValue(
        ActivityCodeTypeDef.ID_ActivityCodeTypeScope,
        ActivityCodeTypeScope.getActivityCodeTypeScope(actvCodeTypeScope).toString());
    }
    catch (PhoenixException phoenixException) {
        throw new RuntimeException(phoenixException.getMessage(),
                                   phoenixException);
    }
  }

  /**
   * Clones the ActivityCodeType grid.
   *
   */

  public ActvCodesGrid cloneGrid(){
    // The clone gets a fresh object id and a unique name, unlike copyGrid, which keeps the
    // original id and name.
    ActvCodeTypeGrid actvCodeTypeGrid = new ActvCodeTypeGrid(getParent());
    RemoteDataStore dataStore =
      ActivityCodesContext.getInstance().getActivityCodeDataStore();
    try
    {
      BusinessObject bo= (BusinessObject)this.m_businessObject.clone();
      bo.setObjectId(dataStore.getNewObjectId());
      actvCodeTypeGrid.setBusinessObject(bo);
      String name = "";
      // Under an EPS parent the name must be unique among EPS code types; otherwise the general
      // uniqueness rule applies.
      if(getParent().getType() == ActvCodeGridType.ACTIVITY_EPS_GRID)
      {
          name =
            GridUtil.getUniqueEPSCodeType(actvCodeTypeGrid,
                                          actvCodeTypeGrid.getName());
      }
      else
      {
          name =
            GridUtil.getUniqueName(actvCodeTypeGrid, actvCodeTypeGrid.getName());
      }
      actvCodeTypeGrid.setName(name);
      // The clone's project id is the parent grid's id, converted to text and then parsed back to
      // an integer.
      actvCodeTypeGrid.setProjectId(String.valueOf(getParent().getId()));
      actvCodeTypeGrid.setGridEdited(true);
      // Names longer than 40 characters are kept but the grid is flagged as an error, e.g. a
      // 38-character name plus a uniqueness suffix of 3 would exceed it.
      if(name.length() > MAX_ACTIVITY_CODE_TYPE_NAME)
      {
        actvCodeTypeGrid.setErrorGrid(true);
      }
      // Read-only fields are cleared just before the copy is added to the store as a new object.
      bo.clearReadOnlyFields();
      dataStore.addBusinessObject(bo);
    }
    catch(Exception e){

    }

    // Each child is re-parented to the clone before it clones itself, so the child's clone is
    // built under the new type; the original children get their parent back afterwards.
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      ActvCodesGrid childGrid = getChild(i);
      childGrid.setParent(actvCodeTypeGrid);
      ActvCodesGrid newChildGrid = childGrid.cloneGrid();
      childGrid.setParent(this);
      actvCodeTypeGrid.addChild(newChildGrid);
    }
    return actvCodeTypeGrid;

  }

  /**
   * Copies the ActivityCodeType grid.
   *
   */

  public ActvCodesGrid copyGrid(){
    ActvCodeTypeGrid actvCodeTypeGrid = new ActvCodeTypeGrid(getParent());
    try
    {
      BusinessObject bo= (BusinessObject)this.m_businessObject.clone();
      actvCodeTypeGrid.setBusinessObject(bo);
      actvCodeTypeGrid.setGridEdited(true);
    }
    catch(Exception e){

    }

    // As in cloneGrid, children are moved under the copy before copying, and moved back to this
    // grid afterwards.
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      ActvCodesGrid childGrid = getChild(i);
      childGrid.setParent(actvCodeTypeGrid);
      ActvCodesGrid newChildGrid = childGrid.copyGrid();
      childGrid.setParent(this);
      actvCodeTypeGrid.addChild(newChildGrid);
    }
    return actvCodeTypeGrid;

  }


  /**
   * This method is used to delete the bo by mark as deleted and
   * also calls delete recursively if there are more children.
   */
  public void deleteChild(){
    // This grid is marked deleted first, then every descendant, but children stay in the tree.
    deleteBO();
    Iterator<ActvCodesGrid> iterator  = getChildren().iterator();
    while(iterator.hasNext()){
      ActvCodesGrid childGrid =  iterator.next();
      childGrid.deleteChild();
    }
  }

  /**
  * This method is used to remove the bo and also calls recursively if there
  * are more children.
  */
  public void removeChild(){
    removeBO();
    Iterator<ActvCodesGrid> iterator = getChildren().iterator();
    while(iterator.hasNext()){
      ActvCodesGrid childGrid =  iterator.next();
      childGrid.removeChild();
      // Unlike deleteChild, each child is detached from this grid after its own subtree has been
      // removed.
      iterator.remove();
    }
  }
  
  /**
   * This method checks whether the grid is deletable or not.
   * Overridden just to handle delete on locked ATs.
   * 
   */
  public boolean canDeleteCodes()
  {
    // A locked type is never deletable; a secure one also needs add/delete-secure rights on top of
    // the parent's delete right.
    if(isLocked())
      return false;
    else if(isSecure())
    {
      return canAddDeleteSecureCodes() && getParent().canDeleteCodes();
    }
    return getParent().canDeleteCodes();
  }
  
  /**
   * This method will load the codevalues for the CodeType.
   */
  public void loadCodeValues()
  {
    ActivityCodesContext context = ActivityCodesContext.getInstance();
    //Set the code type id
    CodesDataLoader codeValuesDataLoader = 
      new CodesDataLoader(
        context.getActivityCodeDataStore().getSession());
    codeValuesDataLoader.setCodeTypeId(getId());
    //Load the codevalues for a particular codetype
    RemoteDataStore dataStore = 
      context.getActivityCodeDataStore();
    RemoteDataStore tmpDs = null;
    try
    {
      tmpDs = RemoteRequest.loadData(codeValuesDataLoader);
      // The type object is added to the temporary store so the factory can link the loaded values
      // to it.
      tmpDs.addBusinessObject(m_businessObject);
    }
    catch (RemoteDataException e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
    Set<? extends BusinessObject> codeTypeBOs =  tmpDs.getBusinessObjects(ActivityCode.class);
    // With no code values, toArray returns a one-element array holding null, and that is what gets
    // added to the main store.
    BusinessObject [] codeValueBOs = codeTypeBOs.toArray(new BusinessObject[1]);
    //Add the child business objects to main dataStore
    ((DefaultRemoteDataStore)dataStore).addBusinessObjects(codeValueBOs);
    //create the codeValueGrids
    try {
      new ActvCodesDataFactory(tmpDs).createActvCodeValueGrid(this);
      // The flag is set only after the child grids are built, so setMaxCodeLength propagates to
      // children only from then on.
      setChildLoad(true);
    }catch (PhoenixException exception) {
      throw new RuntimeException(exception.getMessage(), exception);
    }
  }
  
  /**
   * Sets boolean for lazy load based on the argument passed.
   * 
   * @param isChildLoad the boolean that we want to set as true/false.
   */
  public void setChildLoad(boolean isChildLoad)
  {
    m_isChildLoad = isChildLoad;
  }
  
  /**
   * Returns boolean value for a lazy load.
   * 
   */
  public boolean isChildLoad()
  {
    return m_isChildLoad;
  }
}
