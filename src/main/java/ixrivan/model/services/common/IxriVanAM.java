package ixrivan.model.services.common;

import oracle.jbo.ApplicationModule;

/**
 * Each method here is invoked by name through IxriVanAMClient. Renaming a method, or changing
 * its parameter types, means updating the matching name and type strings there as well. The String
 * results of isAttPrefixReq, isDuplicateCode and isDuplicateValue are codes that callers compare,
 * so any new return value must be handled on the caller side.
 */
public interface IxriVanAM extends ApplicationModule {

  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If Att Header is modified.</li>
   *<li>If Att Header is created.</li>
   *</ul>
   *
   */

  void doCommit();
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If Att Value is modified.</li>
   *<li>If Att Value is created.</li>
   *</ul>
   *
   */

  void doBeforeAttValCommit();
  /**
   * <b>Returns</b>
   *
   *<ul>
   *<li>No of rows of att values.</li>
   *</ul>
   *
   */

  Integer getAttValRowCount();
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If user clicks on "Default" button in ItemAttHead UI.</li>
   *</ul>
   *
   */

  void defaultView();
  /**
   * <b>Returns</b>
   *
   *<ul>
   *<li>1 if att is found in use, 0 otherwise.</li>
   *</ul>
   *
   */

  Integer checkAttUseInItm();
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If att type exist</li>
   *<li>otherwise.</li>
   *</ul>
   *
   */

  boolean isAttTypeExist(String attType);
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If att value exist.</li>
   *<li>otherwise.</li>
   *</ul>
   *
   */

  boolean isAttValueExist(String attValue);
  /**
   * <b>Returns</b>
   *
   *<ul>
   *<li>Whether a prefix is required for the att.</li>
   *</ul>
   *
   */

  String isAttPrefixReq();
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If user tries to reset Att LOV search.</li>
   *</ul>
   *
   */

  void resetSearch();
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If user tries to search Att LOV.</li>
   *</ul>
   *
   */

  void searchAtt();
  /**
   * <b>Target</b>
   *
   *<ul>
   *<li>If Att is prefix req</li>
   *<li>If user tries to create new Att.</li>
   *</ul>
   *
   */

  void setPrefixValue();
  /**
   * <b>Returns</b>
   *
   *<ul>
   *<li>'N' if att type not exists in PR module, 'P' if any program or PO module exists.</li>
   *</ul>
   *
   */

  String isDuplicateCode(String attType);
  /**
   * <b>Returns</b>
   *
   *<ul>
   *<li>'N'if att value not exists in PR module, 'P' if any program or PO module exists.</li>
   *</ul>
   *
   */

  String isDuplicateValue(String attValue);
}
