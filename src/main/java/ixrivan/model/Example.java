/*
 * Runs the module's attribute pages from the command line and prints each step. The org and user
 * values come from the arguments or from defaults. They go into a page flow map that is placed in
 * a mock FacesContext, where the module's rows read them. Two types are added and committed, and
 * then values are added under Colour, prefixed, numbered and committed. A name search is run and
 * reset before the module is released.
 */
package ixrivan.model;

import ixrivan.model.services.common.IxriVanAM;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;

import org.apache.myfaces.test.mock.MockApplication22;
import org.apache.myfaces.test.mock.MockExternalContext22;
import org.apache.myfaces.test.mock.MockFacesContext22;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockServletContext;

/**
 * Does the host's part: a current FacesContext with the page flow values, then what the pages do.
 * Arguments: GLBL_APP_CLD_ID GLBL_APP_SERV_LOC GLBL_HO_ORG_ID GLBL_APP_USR.
 */
public class Example {

    public static void main(String[] args) {
        String[] names = { "GLBL_APP_CLD_ID", "GLBL_APP_SERV_LOC", "GLBL_HO_ORG_ID", "GLBL_APP_USR" };
        String[] defaults = { "0000", "1", "01", "1" };
        Map<String, Object> pageFlow = new HashMap<String, Object>();
        for (int i = 0; i < names.length; i++) {
            // Arguments are matched by position, and a missing one falls back to its default. With
            // the arguments "0001" and "2" the map holds cloud 0001, location 2, org 01 and user
            // 1.
            pageFlow.put(names[i], i < args.length ? args[i] : defaults[i]);
        }
        MockFacesContext22 fc = new MockFacesContext22(new MockExternalContext22(new MockServletContext(),
                new MockHttpServletRequest(), new MockHttpServletResponse()));
        fc.setApplication(new MockApplication22());
        // The map is stored by reference, so later changes to it are seen. It must be in place
        // before any row is created, because new rows are stamped from it.
        fc.getExternalContext().getRequestMap().put("pageFlowScope", pageFlow);
        System.out.println("page flow scope: " + pageFlow);

        IxriVanAM am = (IxriVanAM)Configuration.createRootApplicationModule("ixrivan.model.services.IxriVanAM",
                                                                             "IxriVanAMLocal");
        ViewObject types = am.findViewObject("AppItmAttType1");
        am.defaultView();
        System.out.println("defaultView(): " + types.getRowCount() + " att types");
        Row colour = newRow(types, "AttTypeNm", "Colour");
        colour.setAttribute("AttValPfx", "Y");
        newRow(types, "AttTypeNm", "Size");
        // isAttTypeExist only searches stored rows, so the unsaved Colour is not found.
        // isDuplicateCode scans the rows in memory other than the current one. Size is current
        // after its insert, so Colour matches and the answer is P.
        System.out.println("isAttTypeExist(\"Colour\"): " + am.isAttTypeExist("Colour"));
        System.out.println("isDuplicateCode(\"colour\") on Size: " + am.isDuplicateCode("colour"));
        // Types without an id are numbered from the org's highest stored id plus one. On empty
        // tables Colour gets 1 and Size gets 2.
        am.doCommit();
        print("doCommit(), att types:", types, "AttTypeId", "AttTypeNm", "AttValPfx", "UsrIdCreate");

        // Every value operation works on the current type, so Colour must be made current before
        // values are added to it.
        types.setCurrentRow(colour);
        RowIterator values = (RowIterator)colour.getAttribute("AppItmAttVal");
        newRow(values, "AttVal", "Red").setAttribute("AttShrtCd", "RD");
        newRow(values, "AttVal", "Blue").setAttribute("AttShrtCd", "BL");
        System.out.println("isAttValueExist(\"Red\"): " + am.isAttValueExist("Red"));
        System.out.println("isDuplicateValue(\"red\"): " + am.isDuplicateValue("red"));
        // The order matters. Prefixes are first filled from the short codes. Values are then
        // numbered from the highest id among Colour's values, giving Red 1 and Blue 2. Only after
        // that is the transaction committed.
        am.setPrefixValue();
        am.doBeforeAttValCommit();
        am.doCommit();
        print("setPrefixValue(), doBeforeAttValCommit(), doCommit(), values of Colour:",
              (RowIterator)colour.getAttribute("AppItmAttVal"), "AttId", "AttVal", "AttShrtCd", "AttValPfx");
        System.out.println("getAttValRowCount(): " + am.getAttValRowCount());
        System.out.println("isAttPrefixReq(): " + am.isAttPrefixReq());
        System.out.println("checkAttUseInItm(): " + am.checkAttUseInItm());

        am.findViewObject("SerachDual1").getCurrentRow().setAttribute("TransItmAttNm", "col");
        am.searchAtt();
        print("TransItmAttNm \"col\", searchAtt():", types, "AttTypeId", "AttTypeNm");
        am.resetSearch();
        print("resetSearch():", types, "AttTypeId", "AttTypeNm");
        Configuration.releaseRootApplicationModule(am, true);
    }

    /**
     * Inserting makes the new row current, which the isDuplicateCode call on Size relies on. The
     * row is returned so the caller can set more attributes.
     */
    private static Row newRow(RowIterator rows, String name, Object value) {
        Row row = rows.createRow();
        rows.insertRow(row);
        row.setAttribute(name, value);
        return row;
    }

    private static void print(String title, RowIterator rows, String... names) {
        System.out.println(title);
        for (Row row : rows.getAllRowsInRange()) {
            StringBuilder line = new StringBuilder(" ");
            for (String name : names) {
                line.append(' ').append(name).append('=').append(row.getAttribute(name));
            }
            System.out.println(line);
        }
    }
}
