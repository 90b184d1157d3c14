/*
 * Carries out the attribute type and attribute value operations on AppItmAttType1 and, through its
 * AppItmAttVal accessor, on the values of the current type. The org keys and the search term are
 * read from SerachDual1's current row. Only doCommit and doBeforeAttValCommit assign ids. New
 * values get no id unless doBeforeAttValCommit runs before doCommit. The Exist checks query the
 * database, while the Duplicate checks scan the loaded rows and answer P or N.
 */
package ixrivan.model.services;

import ixrivan.model.entities.AppItmAttTypeEOImpl;
import ixrivan.model.entities.AppItmAttValEOImpl;
import ixrivan.model.services.common.IxriVanAM;
import ixrivan.model.views.SerachDualVORowImpl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Server side of IxriVanAM. "The org" is TransCldId, TransSlocId and TransHoOrgId of SerachDual1's
 * current row; "the current att type" is AppItmAttType1's current row.
 */
public class IxriVanAMImpl extends ApplicationModuleImpl implements IxriVanAM {

    /**
     * This is the default constructor (do not remove).
     */
    public IxriVanAMImpl() {
    }

    /**
     * Container's getter for AppItmAttType1.
     * @return AppItmAttType1
     */
    public ViewObjectImpl getAppItmAttType1() {
        return (ViewObjectImpl)findViewObject("AppItmAttType1");
    }

    /**
     * Container's getter for SerachDual1.
     * @return SerachDual1
     */
    public ViewObjectImpl getSerachDual1() {
        return (ViewObjectImpl)findViewObject("SerachDual1");
    }

    private SerachDualVORowImpl getSearchRow() {
        return (SerachDualVORowImpl)getSerachDual1().getCurrentRow();
    }

    private AppItmAttTypeEOImpl getCurrentAttType() {
        return (AppItmAttTypeEOImpl)getAppItmAttType1().getCurrentRow();
    }

    /**
     * With no current type this fails with a NullPointerException. The rows returned include
     * values not yet committed.
     */
    private Row[] getAttValues() {
        return getCurrentAttType().getAppItmAttVal().getAllRowsInRange();
    }

    /**
     * Queries the org's att types whose name contains attTypeNm, ignoring case; all of them when null
     * or empty (the database takes an empty string as null).
     */
    private void filterAttTypes(String attTypeNm) {
        SerachDualVORowImpl search = getSearchRow();
        ViewObjectImpl attTypes = getAppItmAttType1();
        attTypes.setNamedWhereClauseParam("BindCldId", search.getTransCldId());
        attTypes.setNamedWhereClauseParam("BindSlocId", search.getTransSlocId());
        attTypes.setNamedWhereClauseParam("BindHoOrgId", search.getTransHoOrgId());
        attTypes.setNamedWhereClauseParam("BindAttTypeNm", attTypeNm);
        attTypes.executeQuery();
    }

    /**
     * The first column of each row that sql selects with params.
     */
    private List<String> selectFirstColumn(String sql, Object... params) {
        List<String> found = new ArrayList<String>();
        try (PreparedStatement stmt = getDBTransaction().createPreparedStatement(sql, 0)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    found.add(rs.getString(1));
                }
            }
        } catch (SQLException e) {
            // A SQL failure leaves as an unchecked exception, which the client proxy passes on to
            // the caller unchanged.
            throw new IllegalStateException(e);
        }
        return found;
    }

    /**
     * The highest of the ids that are whole numbers, 0 when there is none.
     */
    private static int highestNumber(List<String> ids) {
        int highest = 0;
        for (String id : ids) {
            // Ids that are not one to nine digits are skipped, which also keeps parseInt from
            // overflowing. For the ids "5", "A2" and "12" the result is 12.
            if (id != null && id.matches("\\d{1,9}")) {
                highest = Math.max(highest, Integer.parseInt(id));
            }
        }
        return highest;
    }

    public void doCommit() {
        SerachDualVORowImpl search = getSearchRow();
        // The base is the highest id stored for this org, and rows held in memory are not counted.
        // With 5 stored, the new types get 6 and 7, and a higher id in another org has no effect.
        int next = 1 + highestNumber(selectFirstColumn(
                "SELECT ATT_TYPE_ID FROM APP_ITM_ATT_TYPE WHERE CLD_ID = ? AND SLOC_ID = ? AND HO_ORG_ID = ?",
                search.getTransCldId(), search.getTransSlocId(), search.getTransHoOrgId()));
        for (Row row : getAppItmAttType1().getAllRowsInRange()) {
            AppItmAttTypeEOImpl attType = (AppItmAttTypeEOImpl)row;
            // Only rows whose id is still null are numbered, so rows loaded from the table keep
            // their ids.
            if (attType.getAttTypeId() == null) {
                attType.setAttTypeId(String.valueOf(next++));
            }
        }
        getDBTransaction().commit();
    }

    public void doBeforeAttValCommit() {
        Row[] values = getAttValues();
        List<String> ids = new ArrayList<String>();
        for (Row row : values) {
            ids.add(((AppItmAttValEOImpl)row).getAttId());
        }
        // Unlike doCommit, the base comes from the current type's value rows in memory, stored and
        // unsaved alike. With 4 stored, two new values get 5 and 6. Nothing is committed here.
        int next = 1 + highestNumber(ids);
        for (Row row : values) {
            AppItmAttValEOImpl value = (AppItmAttValEOImpl)row;
            if (value.getAttId() == null) {
                value.setAttId(String.valueOf(next++));
            }
        }
    }

    public Integer getAttValRowCount() {
        return getCurrentAttType().getAppItmAttVal().getRowCount();
    }

    public void defaultView() {
        filterAttTypes(null);
    }

    public Integer checkAttUseInItm() {
        AppItmAttTypeEOImpl attType = getCurrentAttType();
        List<String> uses = selectFirstColumn(
                "SELECT ITM_ID FROM APP_ITM_ATT WHERE CLD_ID = ? AND SLOC_ID = ? AND HO_ORG_ID = ? AND ATT_TYPE_ID = ?",
                attType.getCldId(), attType.getSlocId(), attType.getHoOrgId(), attType.getAttTypeId());
        // Returns 1 when at least one item row uses the current type's keys, and 0 otherwise.
        return uses.isEmpty() ? 0 : 1;
    }

    public boolean isAttTypeExist(String attType) {
        SerachDualVORowImpl search = getSearchRow();
        List<String> ids = selectFirstColumn(
                "SELECT ATT_TYPE_ID FROM APP_ITM_ATT_TYPE WHERE CLD_ID = ? AND SLOC_ID = ? AND HO_ORG_ID = ? AND UPPER(ATT_TYPE_NM) = UPPER(?)",
                search.getTransCldId(), search.getTransSlocId(), search.getTransHoOrgId(), attType);
        // The current row's own id is removed so that a type does not match itself. A new row has
        // no id yet, so its name is checked against every stored type.
        ids.remove(getCurrentAttType().getAttTypeId());
        return !ids.isEmpty();
    }

    public boolean isAttValueExist(String attValue) {
        AppItmAttTypeEOImpl attType = getCurrentAttType();
        // Only stored values of the current type are searched, ignoring case. Values still held in
        // memory are not searched.
        return !selectFirstColumn(
                "SELECT ATT_ID FROM APP_ITM_ATT_VAL WHERE CLD_ID = ? AND SLOC_ID = ? AND HO_ORG_ID = ? AND ATT_TYPE_ID = ? AND UPPER(ATT_VAL) = UPPER(?)",
                attType.getCldId(), attType.getSlocId(), attType.getHoOrgId(), attType.getAttTypeId(), attValue).isEmpty();
    }

    public String isAttPrefixReq() {
        String prefixReq = getCurrentAttType().getAttValPfx();
        // A null or empty flag counts as N. Any other value is returned exactly as stored.
        return prefixReq == null || prefixReq.isEmpty() ? "N" : prefixReq;
    }

    public void resetSearch() {
        // Both the term and the list are reset, so the search row agrees with the unfiltered list.
        getSearchRow().setTransItmAttNm(null);
        defaultView();
    }

    public void searchAtt() {
        filterAttTypes(getSearchRow().getTransItmAttNm());
    }

    public void setPrefixValue() {
        // Only the exact flag Y triggers the fill, and any prefix already set is kept. A value
        // with short code RD and no prefix gets the prefix RD.
        if ("Y".equals(isAttPrefixReq())) {
            for (Row row : getAttValues()) {
                AppItmAttValEOImpl value = (AppItmAttValEOImpl)row;
                if (value.getAttValPfx() == null) {
                    value.setAttValPfx(value.getAttShrtCd());
                }
            }
        }
    }

    public String isDuplicateCode(String attType) {
        Row current = getCurrentAttType();
        for (Row row : getAppItmAttType1().getAllRowsInRange()) {
            // Rows are compared with the current row by identity, so only the current row itself
            // is skipped. Names match ignoring case, and the first match returns P.
            if (row != current && attType.equalsIgnoreCase(((AppItmAttTypeEOImpl)row).getAttTypeNm())) {
                return "P";
            }
        }
        return "N";
    }

    public String isDuplicateValue(String attValue) {
        // Every value row in memory is compared, including the current one, ignoring case.
        for (Row row : getAttValues()) {
            if (attValue.equalsIgnoreCase(((AppItmAttValEOImpl)row).getAttVal())) {
                return "P";
            }
        }
        return "N";
    }
}
