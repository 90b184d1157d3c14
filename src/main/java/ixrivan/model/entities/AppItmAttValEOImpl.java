package ixrivan.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity for one attribute value row, keyed by CldId, SlocId, HoOrgId, AttTypeId and AttId. It
 * belongs to an AppItmAttTypeEOImpl through the AppItmAttType association.
 */
public class AppItmAttValEOImpl extends EntityImpl
{
  /**
   * Enum order defines attribute indexes: index() is firstIndex plus ordinal. It must match the
   * attribute order of the entity definition. Moving a constant shifts every index constant below.
   */
  public enum AttributesEnum {
    CldId {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getCldId();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setCldId((String)value);
      } }
    ,
    SlocId {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getSlocId();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setSlocId((Integer)value);
      } }
    ,
    HoOrgId {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getHoOrgId();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setHoOrgId((String)value);
      } }
    ,
    AttTypeId {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getAttTypeId();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setAttTypeId((String)value);
      } }
    ,
    AttId {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getAttId();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setAttId((String)value);
      } }
    ,
    AttVal {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getAttVal();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setAttVal((String)value);
      } }
    ,
    AttValPfx {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getAttValPfx();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setAttValPfx((String)value);
      } }
    ,
    AttShrtCd {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getAttShrtCd();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setAttShrtCd((String)value);
      } }
    ,
    UsrIdCreate {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getUsrIdCreate();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setUsrIdCreate((Integer)value);
      } }
    ,
    UsrIdCreateDt {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getUsrIdCreateDt();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setUsrIdCreateDt((Timestamp)value);
      } }
    ,
    UsrIdMod {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getUsrIdMod();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setUsrIdMod((Integer)value);
      } }
    ,
    UsrIdModDt {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getUsrIdModDt();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        obj.setUsrIdModDt((Timestamp)value);
      } }
    ,
    AppItmAttType {
      public Object get(AppItmAttValEOImpl obj)
      {
        return obj.getAppItmAttType();
      }
      public void put(AppItmAttValEOImpl obj, Object value)
      {
        // The association value must be an AppItmAttTypeEOImpl. Any other type throws
        // ClassCastException here.
        obj.setAppItmAttType((AppItmAttTypeEOImpl)value);
      } }
    ;
    /**
     * Cached result of values(), so accessor dispatch does not copy the array on every call.
     */
    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;

    public abstract Object get(AppItmAttValEOImpl object);

    public abstract void put(AppItmAttValEOImpl object, Object value);

    public int index() {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex() {
      return firstIndex;
    }

    /**
     * One past the last attribute index, e.g. 0 + 13 constants = 13. Valid indexes are 0 to 12.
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
   * Computed once at class load from enum ordinals, e.g. ATTID = 4 and APPITMATTTYPE = 12.
   */
  public static final int CLDID = AttributesEnum.CldId.index();
  public static final int SLOCID = AttributesEnum.SlocId.index();
  public static final int HOORGID = AttributesEnum.HoOrgId.index();
  public static final int ATTTYPEID = AttributesEnum.AttTypeId.index();
  public static final int ATTID = AttributesEnum.AttId.index();
  public static final int ATTVAL = AttributesEnum.AttVal.index();
  public static final int ATTVALPFX = AttributesEnum.AttValPfx.index();
  public static final int ATTSHRTCD = AttributesEnum.AttShrtCd.index();
  public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
  public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
  public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
  public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
  public static final int APPITMATTTYPE = AttributesEnum.AppItmAttType.index();

  /**
   * This is the default constructor (do not remove).
   */
  public AppItmAttValEOImpl()
  {
  }

  /**
   * Gets the attribute value for CLD_ID using the alias name CldId.
   * @return the CLD_ID
   */
  public String getCldId()
  {
    return (String)getAttributeInternal(CLDID);
  }

  /**
   * Sets <code>value</code> as the attribute value for CLD_ID.
   * @param value value to set the CLD_ID
   */
  public void setCldId(String value)
  {
    setAttributeInternal(CLDID, value);
  }

  /**
   * Gets the attribute value for SLOC_ID using the alias name SlocId.
   * @return the SLOC_ID
   */
  public Integer getSlocId()
  {
    return (Integer)getAttributeInternal(SLOCID);
  }

  /**
   * Sets <code>value</code> as the attribute value for SLOC_ID.
   * @param value value to set the SLOC_ID
   */
  public void setSlocId(Integer value)
  {
    setAttributeInternal(SLOCID, value);
  }

  /**
   * Gets the attribute value for HO_ORG_ID using the alias name HoOrgId.
   * @return the HO_ORG_ID
   */
  public String getHoOrgId()
  {
    return (String)getAttributeInternal(HOORGID);
  }

  /**
   * Sets <code>value</code> as the attribute value for HO_ORG_ID.
   * @param value value to set the HO_ORG_ID
   */
  public void setHoOrgId(String value)
  {
    setAttributeInternal(HOORGID, value);
  }

  /**
   * Gets the attribute value for ATT_TYPE_ID using the alias name AttTypeId.
   * @return the ATT_TYPE_ID
   */
  public String getAttTypeId()
  {
    return (String)getAttributeInternal(ATTTYPEID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ATT_TYPE_ID.
   * @param value value to set the ATT_TYPE_ID
   */
  public void setAttTypeId(String value)
  {
    setAttributeInternal(ATTTYPEID, value);
  }

  /**
   * Gets the attribute value for ATT_ID using the alias name AttId.
   * @return the ATT_ID
   */
  public String getAttId()
  {
    return (String)getAttributeInternal(ATTID);
  }

  /**
   * Sets <code>value</code> as the attribute value for ATT_ID.
   * @param value value to set the ATT_ID
   */
  public void setAttId(String value)
  {
    setAttributeInternal(ATTID, value);
  }

  /**
   * Gets the attribute value for ATT_VAL using the alias name AttVal.
   * @return the ATT_VAL
   */
  public String getAttVal()
  {
    return (String)getAttributeInternal(ATTVAL);
  }

  /**
   * Sets <code>value</code> as the attribute value for ATT_VAL.
   * @param value value to set the ATT_VAL
   */
  public void setAttVal(String value)
  {
    setAttributeInternal(ATTVAL, value);
  }

  /**
   * Gets the attribute value for ATT_VAL_PFX using the alias name AttValPfx.
   * @return the ATT_VAL_PFX
   */
  public String getAttValPfx()
  {
    return (String)getAttributeInternal(ATTVALPFX);
  }

  /**
   * Sets <code>value</code> as the attribute value for ATT_VAL_PFX.
   * @param value value to set the ATT_VAL_PFX
   */
  public void setAttValPfx(String value)
  {
    setAttributeInternal(ATTVALPFX, value);
  }

  /**
   * Gets the attribute value for ATT_SHRT_CD using the alias name AttShrtCd.
   * @return the ATT_SHRT_CD
   */
  public String getAttShrtCd()
  {
    return (String)getAttributeInternal(ATTSHRTCD);
  }

  /**
   * Sets <code>value</code> as the attribute value for ATT_SHRT_CD.
   * @param value value to set the ATT_SHRT_CD
   */
  public void setAttShrtCd(String value)
  {
    setAttributeInternal(ATTSHRTCD, value);
  }

  /**
   * Gets the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
   * @return the USR_ID_CREATE
   */
  public Integer getUsrIdCreate()
  {
    return (Integer)getAttributeInternal(USRIDCREATE);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_CREATE.
   * @param value value to set the USR_ID_CREATE
   */
  public void setUsrIdCreate(Integer value)
  {
    setAttributeInternal(USRIDCREATE, value);
  }

  /**
   * Gets the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
   * @return the USR_ID_CREATE_DT
   */
  public Timestamp getUsrIdCreateDt()
  {
    return (Timestamp)getAttributeInternal(USRIDCREATEDT);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_CREATE_DT.
   * @param value value to set the USR_ID_CREATE_DT
   */
  public void setUsrIdCreateDt(Timestamp value)
  {
    setAttributeInternal(USRIDCREATEDT, value);
  }

  /**
   * Gets the attribute value for USR_ID_MOD using the alias name UsrIdMod.
   * @return the USR_ID_MOD
   */
  public Integer getUsrIdMod()
  {
    return (Integer)getAttributeInternal(USRIDMOD);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_MOD.
   * @param value value to set the USR_ID_MOD
   */
  public void setUsrIdMod(Integer value)
  {
    setAttributeInternal(USRIDMOD, value);
  }

  /**
   * Gets the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
   * @return the USR_ID_MOD_DT
   */
  public Timestamp getUsrIdModDt()
  {
    return (Timestamp)getAttributeInternal(USRIDMODDT);
  }

  /**
   * Sets <code>value</code> as the attribute value for USR_ID_MOD_DT.
   * @param value value to set the USR_ID_MOD_DT
   */
  public void setUsrIdModDt(Timestamp value)
  {
    setAttributeInternal(USRIDMODDT, value);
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
    // Indexes from firstIndex up to count go to the enum accessor, e.g. index 12 returns the
    // parent type entity. Any other index is left to the superclass.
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
    // Same range rule as the getter. Index 12 expects an AppItmAttTypeEOImpl value.
    if ((index >= AttributesEnum.firstIndex()) && 
        (index < AttributesEnum.count()))
      AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].put(this, value);
    else 
      super.setAttrInvokeAccessor(index, value, attrDef);
  }

  /**
   * @return the definition object for this EntityImpl class.
   */
  public static synchronized EntityDefImpl getDefinitionObject()
  {
    // Looks the definition up by its full name. Renaming or moving the entity definition requires
    // this string to change with it.
    return EntityDefImpl.findDefObject("ixrivan.model.entities.AppItmAttValEO");
  }

  /**
   * Gets the association accessor for AppItmAttType.
   */
  public AppItmAttTypeEOImpl getAppItmAttType()
  {
    // Parent type row reached through the association. Its first four key parts line up with the
    // first four key parts of this row.
    return (AppItmAttTypeEOImpl)getAttributeInternal(APPITMATTTYPE);
  }

  /**
   * Sets <code>value</code> as the association accessor for AppItmAttType.
   */
  public void setAppItmAttType(AppItmAttTypeEOImpl value)
  {
    setAttributeInternal(APPITMATTTYPE, value);
  }

  /**
   * @param cldId key constituent
   * @param slocId key constituent
   * @param hoOrgId key constituent
   * @param attTypeId key constituent
   * @param attId key constituent
   * @return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId,
                                     String attTypeId, String attId)
  {
    // Values must be in key attribute order. The first four follow the same order as the
    // AppItmAttTypeEOImpl key, with attId last.
    return new Key(new Object[] { cldId, slocId, hoOrgId, attTypeId, attId });
  }

    /**
     * Only the creator fields are filled here. Unlike AppItmAttTypeEOImpl.create, CldId, SlocId
     * and HoOrgId are not read from page-flow scope. Integer.parseInt throws NumberFormatException
     * if GLBL_APP_USR is not a whole number.
     */
    @Override
    protected void create(AttributeList attributeList) {
        final String userId = resolvEl("#{pageFlowScope.GLBL_APP_USR}");
        this.setUsrIdCreate(Integer.parseInt(userId));
        // Creation time as of row creation. doDML does not restamp it, so this is the value that
        // is posted.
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
     * Posts unchanged. UsrIdMod and UsrIdModDt are not set here, unlike in
     * AppItmAttTypeEOImpl.doDML.
     */
    @Override
    protected void doDML(final int operation, final TransactionEvent e) {
        super.doDML(operation, e);
    }
       
      /**
       * Evaluates an EL expression against the current FacesContext and returns the result's
       * toString(). Throws NullPointerException when there is no current FacesContext or when the
       * expression evaluates to null.
       */
      private String resolvEl(final String data) {
            final FacesContext fc = FacesContext.getCurrentInstance();
            final Application app = fc.getApplication();
            final ExpressionFactory elFactory = app.getExpressionFactory();
            final ELContext elContext = fc.getELContext();
            final ValueExpression valueExp =
                elFactory.createValueExpression(elContext, data, Object.class);
            return valueExp.getValue(elContext).toString();
        }
}
