package ixrivan.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity for one attribute type row, keyed by CldId, SlocId, HoOrgId and AttTypeId. create() and
 * doDML() read page-flow values through the current FacesContext, so rows can only be created or
 * posted inside a JSF request.
 */
public class AppItmAttTypeEOImpl extends EntityImpl
{
  /**
   * Enum order defines attribute indexes: index() is firstIndex plus ordinal. It must match the
   * attribute order of the entity definition. Reordering or inserting a constant shifts every
   * index constant below.
   */
  public enum AttributesEnum {
    CldId {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getCldId();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setCldId((String)value);
      } }
    ,
    SlocId {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getSlocId();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setSlocId((Integer)value);
      } }
    ,
    HoOrgId {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getHoOrgId();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setHoOrgId((String)value);
      } }
    ,
    AttTypeId {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getAttTypeId();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setAttTypeId((String)value);
      } }
    ,
    AttTypeNm {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getAttTypeNm();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setAttTypeNm((String)value);
      } }
    ,
    IsSeq {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getIsSeq();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setIsSeq((String)value);
      } }
    ,
    UseGrp {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getUseGrp();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setUseGrp((String)value);
      } }
    ,
    UsrIdCreate {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getUsrIdCreate();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setUsrIdCreate((Integer)value);
      } }
    ,
    UsrIdCreateDt {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getUsrIdCreateDt();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setUsrIdCreateDt((Timestamp)value);
      } }
    ,
    UsrIdMod {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getUsrIdMod();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setUsrIdMod((Integer)value);
      } }
    ,
    UsrIdModDt {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getUsrIdModDt();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setUsrIdModDt((Timestamp)value);
      } }
    ,
    ItmIdPfxPos {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getItmIdPfxPos();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setItmIdPfxPos((Integer)value);
      } }
    ,
    AttValPfx {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getAttValPfx();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        obj.setAttValPfx((String)value);
      } }
    ,
    AppItmAttVal {
      public Object get(AppItmAttTypeEOImpl obj)
      {
        return obj.getAppItmAttVal();
      }
      public void put(AppItmAttTypeEOImpl obj, Object value)
      {
        // AppItmAttVal is the association to value rows and has no typed setter, so the value is
        // written by index.
        obj.setAttributeInternal(index(), value);
      } }
    ;
    /**
     * Cached result of values(), so accessor dispatch does not copy the array on every call.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AppItmAttTypeEOImpl object);

    public abstract void put(AppItmAttTypeEOImpl object, Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last attribute index, e.g. 0 + 14 constants = 14. Valid indexes are 0 to 13.
     */
    public static int count() {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }
  /**
   * Computed once at class load from enum ordinals, e.g. ATTTYPEID = 0 + 3 = 3 and APPITMATTVAL =
   * 13.
   */
  public static final int CLDID = AttributesEnum.CldId.index();
  public static final int SLOCID = AttributesEnum.SlocId.index();
  public static final int HOORGID = AttributesEnum.HoOrgId.index();
  public static final int ATTTYPEID = AttributesEnum.AttTypeId.index();
  public static final int ATTTYPENM = AttributesEnum.AttTypeNm.index();
  public static final int ISSEQ = AttributesEnum.IsSeq.index();
  public static final int USEGRP = AttributesEnum.UseGrp.index();
  public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
  public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
  public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
  public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
  public static final int ITMIDPFXPOS = AttributesEnum.ItmIdPfxPos.index();
  public static final int ATTVALPFX = AttributesEnum.AttValPfx.index();
  public static final int APPITMATTVAL = AttributesEnum.AppItmAttVal.index();

  /**
   * This is the default constructor (do not remove).
   */
  public AppItmAttTypeEOImpl()
  {
  }

  /**
   * Gets the definition object for this entity.
   * @return the definition object for this entity.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // Looks the definition up by its full name. Renaming or moving the entity definition requires
    // this string to change with it.
    return EntityDefImpl.findDefObject("ixrivan.model.entities.AppItmAttTypeEO");
  }

  /**
   * Gets the attribute value for CLD_ID, using the alias name CldId.
   * @return the value of CLD_ID
   */
  public String getCldId()
  {
    return (String)getAttributeInternal(CLDID);
  }

  /**
   * Sets <code>value</code> as attribute value for CLD_ID, using the alias name CldId.
   * @param value value to set the CLD_ID
   */
  public void setCldId(String value)
  {
    setAttributeInternal(CLDID, value);
  }

  /**
   * Gets the attribute value for SLOC_ID, using the alias name SlocId.
   * @return the value of SLOC_ID
   */
  public Integer getSlocId()
  {
    return (Integer)getAttributeInternal(SLOCID);
  }

  /**
   * Sets <code>value</code> as attribute value for SLOC_ID, using the alias name SlocId.
   * @param value value to set the SLOC_ID
   */
  public void setSlocId(Integer value)
  {
    setAttributeInternal(SLOCID, value);
  }

  /**
   * Gets the attribute value for HO_ORG_ID, using the alias name HoOrgId.
   * @return the value of HO_ORG_ID
   */
  public String getHoOrgId()
  {
    return (String)getAttributeInternal(HOORGID);
  }

  /**
   * Sets <code>value</code> as attribute value for HO_ORG_ID, using the alias name HoOrgId.
   * @param value value to set the HO_ORG_ID
   */
  public void setHoOrgId(String value)
  {
    setAttributeInternal(HOORGID, value);
  }

  /**
   * Gets the attribute value for ATT_TYPE_ID, using the alias name AttTypeId.
   * @return the value of ATT_TYPE_ID
   */
  public String getAttTypeId()
  {
    return (String)getAttributeInternal(ATTTYPEID);
  }

  /**
   * Sets <code>value</code> as attribute value for ATT_TYPE_ID, using the alias name AttTypeId.
   * @param value value to set the ATT_TYPE_ID
   */
  public void setAttTypeId(String value)
  {
    setAttributeInternal(ATTTYPEID, value);
  }

  /**
   * Gets the attribute value for ATT_TYPE_NM, using the alias name AttTypeNm.
   * @return the value of ATT_TYPE_NM
   */
  public String getAttTypeNm()
  {
    return (String)getAttributeInternal(ATTTYPENM);
  }

  /**
   * Sets <code>value</code> as attribute value for ATT_TYPE_NM, using the alias name AttTypeNm.
   * @param value value to set the ATT_TYPE_NM
   */
  public void setAttTypeNm(String value)
  {
    setAttributeInternal(ATTTYPENM, value);
  }

  /**
   * Gets the attribute value for IS_SEQ, using the alias name IsSeq.
   * @return the value of IS_SEQ
   */
  public String getIsSeq()
  {
    return (String)getAttributeInternal(ISSEQ);
  }

  /**
   * Sets <code>value</code> as attribute value for IS_SEQ, using the alias name IsSeq.
   * @param value value to set the IS_SEQ
   */
  public void setIsSeq(String value)
  {
    setAttributeInternal(ISSEQ, value);
  }

  /**
   * Gets the attribute value for USE_GRP, using the alias name UseGrp.
   * @return the value of USE_GRP
   */
  public String getUseGrp()
  {
    return (String)getAttributeInternal(USEGRP);
  }

  /**
   * Sets <code>value</code> as attribute value for USE_GRP, using the alias name UseGrp.
   * @param value value to set the USE_GRP
   */
  public void setUseGrp(String value)
  {
    setAttributeInternal(USEGRP, value);
  }

  /**
   * Gets the attribute value for USR_ID_CREATE, using the alias name UsrIdCreate.
   * @return the value of USR_ID_CREATE
   */
  public Integer getUsrIdCreate()
  {
    return (Integer)getAttributeInternal(USRIDCREATE);
  }

  /**
   * Sets <code>value</code> as attribute value for USR_ID_CREATE, using the alias name UsrIdCreate.
   * @param value value to set the USR_ID_CREATE
   */
  public void setUsrIdCreate(Integer value)
  {
    setAttributeInternal(USRIDCREATE, value);
  }

  /**
   * Gets the attribute value for USR_ID_CREATE_DT, using the alias name UsrIdCreateDt.
   * @return the value of USR_ID_CREATE_DT
   */
  public Timestamp getUsrIdCreateDt()
  {
    return (Timestamp)getAttributeInternal(USRIDCREATEDT);
  }

  /**
   * Sets <code>value</code> as attribute value for USR_ID_CREATE_DT, using the alias name UsrIdCreateDt.
   * @param value value to set the USR_ID_CREATE_DT
   */
  public void setUsrIdCreateDt(Timestamp value)
  {
    setAttributeInternal(USRIDCREATEDT, value);
  }

  /**
   * Gets the attribute value for USR_ID_MOD, using the alias name UsrIdMod.
   * @return the value of USR_ID_MOD
   */
  public Integer getUsrIdMod()
  {
    return (Integer)getAttributeInternal(USRIDMOD);
  }

  /**
   * Sets <code>value</code> as attribute value for USR_ID_MOD, using the alias name UsrIdMod.
   * @param value value to set the USR_ID_MOD
   */
  public void setUsrIdMod(Integer value)
  {
    setAttributeInternal(USRIDMOD, value);
  }

  /**
   * Gets the attribute value for USR_ID_MOD_DT, using the alias name UsrIdModDt.
   * @return the value of USR_ID_MOD_DT
   */
  public Timestamp getUsrIdModDt()
  {
    return (Timestamp)getAttributeInternal(USRIDMODDT);
  }

  /**
   * Sets <code>value</code> as attribute value for USR_ID_MOD_DT, using the alias name UsrIdModDt.
   * @param value value to set the USR_ID_MOD_DT
   */
  public void setUsrIdModDt(Timestamp value)
  {
    setAttributeInternal(USRIDMODDT, value);
  }

  /**
   * Gets the attribute value for ITM_ID_PFX_POS, using the alias name ItmIdPfxPos.
   * @return the value of ITM_ID_PFX_POS
   */
  public Integer getItmIdPfxPos()
  {
    return (Integer)getAttributeInternal(ITMIDPFXPOS);
  }

  /**
   * Sets <code>value</code> as attribute value for ITM_ID_PFX_POS, using the alias name ItmIdPfxPos.
   * @param value value to set the ITM_ID_PFX_POS
   */
  public void setItmIdPfxPos(Integer value)
  {
    setAttributeInternal(ITMIDPFXPOS, value);
  }

  /**
   * Gets the attribute value for ATT_VAL_PFX, using the alias name AttValPfx.
   * @return the value of ATT_VAL_PFX
   */
  public String getAttValPfx()
  {
    return (String)getAttributeInternal(ATTVALPFX);
  }

  /**
   * Sets <code>value</code> as attribute value for ATT_VAL_PFX, using the alias name AttValPfx.
   * @param value value to set the ATT_VAL_PFX
   */
  public void setAttValPfx(String value)
  {
    setAttributeInternal(ATTVALPFX, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param attrDef the attribute
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, 
                                         AttributeDefImpl attrDef) throws Exception
  {
    // Indexes from firstIndex up to count go to the enum accessor, e.g. index 3 calls
    // AttributesEnum.AttTypeId.get. Any other index is left to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count()))
      return AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].get(this);
    else
      return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. Do not modify.
   * @param index the index identifying the attribute
   * @param value the value to assign to the attribute
   * @param attrDef the attribute
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value, 
                                       AttributeDefImpl attrDef) throws Exception
  {
    // Same range rule as the getter. Index 13 stores through setAttributeInternal rather than a
    // typed setter.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count()))
      AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].put(this, value);
    else 
      super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * Gets the associated <code>RowIterator</code> AppItmAttVal.
   */
  public RowIterator getAppItmAttVal()
  {
    return (RowIterator)getAttributeInternal(APPITMATTVAL);
  }

  /**
   * @param cldId key constituent
   * @param slocId key constituent
   * @param hoOrgId key constituent
   * @param attTypeId key constituent
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId,
                                     String attTypeId)
  {
    // Values must be in key attribute order: cldId, slocId, hoOrgId, attTypeId. Swapping them
    // builds a key that matches no row.
    return new Key(new Object[] { cldId, slocId, hoOrgId, attTypeId });
  }

    /**
     * Fills the first three key parts and the creator from page-flow scope. Integer.parseInt
     * throws NumberFormatException if GLBL_APP_SERV_LOC or GLBL_APP_USR is not a whole number. A
     * missing value makes resolvEl throw NullPointerException, so creation fails.
     */
    @Override
    protected void create(AttributeList attributeList) {
        final String cldId = resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        final String slocId = resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}");
        final String hoorgId = resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
        final String userId = resolvEl("#{pageFlowScope.GLBL_APP_USR}");
        this.setCldId(cldId);
        // A scope value of "7" becomes SlocId 7.
        this.setSlocId(Integer.parseInt(slocId));
        this.setHoOrgId(hoorgId);
        this.setUsrIdCreate(Integer.parseInt(userId));
        // Creation time as of row creation. doDML overwrites both creator fields again on insert,
        // so the posted value is the post time.
        this.setUsrIdCreateDt(new Timestamp(System.currentTimeMillis()));
        super.create(attributeList);
    }

    @Override
    public void remove() {
        super.remove();
    }

    /**
     * Replaces the inherited lock without calling super.
     */
    public void lock() {
        // Row locking is skipped for this entity.
    }

    /**
     * Stamps creator fields on insert and modifier fields on update. Deletes pass through
     * unchanged. The values are set before super.doDML writes the row.
     */
    @Override
    protected void doDML(final int operation, final TransactionEvent e) {
        // Resolved for every operation, so a delete also needs a current FacesContext and a
        // non-null GLBL_APP_USR, even though only insert and update use it.
        final String userId = resolvEl("#{pageFlowScope.GLBL_APP_USR}");
        if (operation == DML_INSERT) {
            this.setUsrIdCreate(Integer.parseInt(userId));
            this.setUsrIdCreateDt(new Timestamp(System.currentTimeMillis()));
        } else if(operation == DML_UPDATE){
            this.setUsrIdMod(Integer.parseInt(userId));
            this.setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
        }
        super.doDML(operation, e);
    }
    
      /**
       * Evaluates an EL expression against the current FacesContext and returns the result's
       * toString(), e.g. an Integer 42 in page-flow scope gives "42". Throws NullPointerException
       * when there is no current FacesContext or when the expression evaluates to null.
       */
      private String resolvEl(final String data) {
            final FacesContext fc = FacesContext.getCurrentInstance();
            final Application app = fc.getApplication();
            final ExpressionFactory elFactory = app.getExpressionFactory();
            final ELContext elContext = fc.getELContext();
            final ValueExpression valueExp =
                elFactory.createValueExpression(elContext, data, Object.class);
            // Result is typed Object, so any stored type is accepted and turned into text here.
            return valueExp.getValue(elContext).toString();
        }
}
