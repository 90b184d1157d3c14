package ixrivan.model.services.client;

import ixrivan.model.services.common.IxriVanAM;

import oracle.jbo.client.remote.ApplicationModuleImpl;

// Remote client for IxriVanAM; each call is forwarded to the exported server method.
public class IxriVanAMClient
    extends ApplicationModuleImpl implements IxriVanAM {
    
    
    /**
     * The server must return an Integer, or this cast throws ClassCastException. A null result is
     * passed through as null.
     */
    public Integer checkAttUseInItm() { 
      // The first string must match the exported server method name exactly. A null argument-type
      // array means the method takes no arguments.
      Object _ret = 
      riInvokeExportedMethod(this, "checkAttUseInItm", null, null);
      return  (Integer)_ret;
    }

    public void defaultView() { 
      // This method returns nothing, so the invocation result is ignored.
      Object _ret = 
      riInvokeExportedMethod(this, "defaultView", null, null);
      return;
    }

    public void doBeforeAttValCommit() { 
      Object _ret = 
      riInvokeExportedMethod(this, "doBeforeAttValCommit", null, null);
      return;
    }

    public void doCommit() { 
      Object _ret = 
      riInvokeExportedMethod(this, "doCommit", null, null);
      return;
    }

    public Integer getAttValRowCount() { 
      Object _ret = 
      riInvokeExportedMethod(this, "getAttValRowCount", null, null);
      return  (Integer)_ret;
    }

    public String isAttPrefixReq() { 
      Object _ret = 
      riInvokeExportedMethod(this, "isAttPrefixReq", null, null);
      return  (String)_ret;
    }

    public boolean isAttTypeExist(String attType) { 
      Object _ret = 
      riInvokeExportedMethod(this, "isAttTypeExist", new String[] {"java.lang.String"}, 
                             new Object[] {attType});
      // Unboxing throws NullPointerException if the server returns null.
      return  ((Boolean)_ret).booleanValue();
    }

    public boolean isAttValueExist(String attValue) { 
      Object _ret = 
      riInvokeExportedMethod(this, "isAttValueExist", new String[] {"java.lang.String"}, 
                             new Object[] {attValue});
      return  ((Boolean)_ret).booleanValue();
    }

    public String isDuplicateCode(String code) { 
      Object _ret = 
      riInvokeExportedMethod(this, "isDuplicateCode", new String[] {"java.lang.String"}, 
                             new Object[] {code});
      return  (String)_ret;
    }

    public String isDuplicateValue(String value) { 
      Object _ret = 
      riInvokeExportedMethod(this, "isDuplicateValue", new String[] {"java.lang.String"}, 
                             new Object[] {value});
      return  (String)_ret;
    }

    public void resetSearch() { 
      Object _ret = 
      riInvokeExportedMethod(this, "resetSearch", null, null);
      return;
    }

    public void searchAtt() { 
      Object _ret = 
      riInvokeExportedMethod(this, "searchAtt", null, null);
      return;
    }

    public void setPrefixValue() { 
      Object _ret = 
      riInvokeExportedMethod(this, "setPrefixValue", null, null);
      return;
    }
}
