/*
 * Implements the IxriVanAM contract on the client side by passing each method's name, its
 * parameter type names and its argument values to riInvokeExportedMethod. The returned Object is
 * then cast to the declared result type. No-argument methods pass null for both arrays, and void
 * methods discard the result.
 */
package ixrivan.model.services.client;

import ixrivan.model.services.common.IxriVanAM;

import oracle.jbo.client.remote.ApplicationModuleImpl;

// Remote client for IxriVanAM; each call is forwarded to the exported server method.
public class IxriVanAMClient
    extends ApplicationModuleImpl implements IxriVanAM {
    
    
    /**
     * The cast must match the server method's actual return type; any other type throws
     * ClassCastException here.
     */
    public Integer checkAttUseInItm() { 
      return (Integer)riInvokeExportedMethod(this, "checkAttUseInItm", null, null);
    }

    public void defaultView() { 
      riInvokeExportedMethod(this, "defaultView", null, null);
    }

    public void doBeforeAttValCommit() { 
      riInvokeExportedMethod(this, "doBeforeAttValCommit", null, null);
    }

    public void doCommit() { 
      riInvokeExportedMethod(this, "doCommit", null, null);
    }

    public Integer getAttValRowCount() { 
      return (Integer)riInvokeExportedMethod(this, "getAttValRowCount", null, null);
    }

    public String isAttPrefixReq() { 
      return (String)riInvokeExportedMethod(this, "isAttPrefixReq", null, null);
    }

    /**
     * The Boolean result is unboxed to boolean, so a null return would throw NullPointerException.
     */
    public boolean isAttTypeExist(String attType) { 
      return (Boolean)riInvokeExportedMethod(this, "isAttTypeExist", new String[] {"java.lang.String"}, 
                                             new Object[] {attType});
    }

    public boolean isAttValueExist(String attValue) { 
      return (Boolean)riInvokeExportedMethod(this, "isAttValueExist", new String[] {"java.lang.String"}, 
                                             new Object[] {attValue});
    }

    /**
     * The type array holds "java.lang.String" for the single String parameter; both arrays must
     * keep the same length and order.
     */
    public String isDuplicateCode(String code) { 
      return (String)riInvokeExportedMethod(this, "isDuplicateCode", new String[] {"java.lang.String"}, 
                                            new Object[] {code});
    }

    public String isDuplicateValue(String value) { 
      return (String)riInvokeExportedMethod(this, "isDuplicateValue", new String[] {"java.lang.String"}, 
                                            new Object[] {value});
    }

    public void resetSearch() { 
      riInvokeExportedMethod(this, "resetSearch", null, null);
    }

    public void searchAtt() { 
      riInvokeExportedMethod(this, "searchAtt", null, null);
    }

    public void setPrefixValue() { 
      riInvokeExportedMethod(this, "setPrefixValue", null, null);
    }
}
