/*
 * JUnit tests that drive each page operation through the module's client proxy, the way the pages
 * call it. setUp puts a page flow map with org 01 and user 7 into a mock FacesContext's request
 * map and creates the root module. It also opens a separate JDBC connection to
 * jdbc:h2:mem:ixrivan, which the tests use to seed rows directly and to read back what a commit
 * stored. tearDown releases the module, closes that connection and releases the context.
 */
package ixrivan.model.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ixrivan.model.services.client.IxriVanAMClient;
import ixrivan.model.services.common.IxriVanAM;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each job of the module, called through IxriVanAMClient as the pages call it. */
public class IxriVanAMTest {

    private MockFacesContext22 facesContext;
    /**
     * The same map object sits in the request map, so a test can put or remove a GLBL entry
     * partway through. The module then sees the change on the next row it creates or modifies.
     */
    private Map<String, Object> pageFlow = new HashMap<String, Object>();
    private IxriVanAM am;
    private Connection db;
    private ViewObject types;

    @Before
    public void setUp() throws Exception {
        facesContext = new MockFacesContext22(new MockExternalContext22(new MockServletContext(),
                new MockHttpServletRequest(), new MockHttpServletResponse()));
        facesContext.setApplication(new MockApplication22());
        facesContext.getExternalContext().getRequestMap().put("pageFlowScope", pageFlow);
        // The map holds strings, yet the assertions expect SlocId and the user ids as the Integers
        // 1 and 7.
        pageFlow.put("GLBL_APP_CLD_ID", "0000");
        pageFlow.put("GLBL_APP_SERV_LOC", "1");
        pageFlow.put("GLBL_HO_ORG_ID", "01");
        pageFlow.put("GLBL_APP_USR", "7");
        am = (IxriVanAM)Configuration.createRootApplicationModule("ixrivan.model.services.IxriVanAM", "IxriVanAMLocal");
        db = DriverManager.getConnection("jdbc:h2:mem:ixrivan");
        types = am.findViewObject("AppItmAttType1");
    }

    @After
    public void tearDown() throws Exception {
        Configuration.releaseRootApplicationModule(am, true);
        db.close();
        facesContext.release();
    }

    private void exec(String sql, Object... params) throws Exception {
        PreparedStatement stmt = db.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            stmt.setObject(i + 1, params[i]);
        }
        stmt.executeUpdate();
    }

    /**
     * Returns the first column of the first row, or null when there is none, in the type H2
     * reports. This is why counts are compared as Long values such as 1L.
     */
    private Object stored(String sql) throws Exception {
        ResultSet rs = db.createStatement().executeQuery(sql);
        return rs.next() ? rs.getObject(1) : null;
    }

    /**
     * Cloud 0000 and location 1 are fixed. orgId can vary, so a test can seed a type of another
     * org that must stay out of view.
     */
    private void seedType(String orgId, String attTypeId, String name, String prefixReq) throws Exception {
        exec("INSERT INTO APP_ITM_ATT_TYPE (CLD_ID, SLOC_ID, HO_ORG_ID, ATT_TYPE_ID, ATT_TYPE_NM, ATT_VAL_PFX) VALUES ('0000', 1, ?, ?, ?, ?)",
             orgId, attTypeId, name, prefixReq);
    }

    /**
     * Values are always seeded under org 01, the org held in the page flow map.
     */
    private void seedValue(String attTypeId, String attId, String value) throws Exception {
        exec("INSERT INTO APP_ITM_ATT_VAL (CLD_ID, SLOC_ID, HO_ORG_ID, ATT_TYPE_ID, ATT_ID, ATT_VAL) VALUES ('0000', 1, '01', ?, ?, ?)",
             attTypeId, attId, value);
    }

    private Row newRow(RowIterator rows, String name, Object value) {
        Row row = rows.createRow();
        rows.insertRow(row);
        row.setAttribute(name, value);
        return row;
    }

    /**
     * Joins the names with spaces in range order, for example "Colour Size", and returns an empty
     * string when there are no rows.
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (Row row : types.getAllRowsInRange()) {
            names.append(row.getAttribute("AttTypeNm")).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Reads the values of whichever type is current, so the current row must be set before this is
     * called.
     */
    private RowIterator values() {
        return (RowIterator)types.getCurrentRow().getAttribute("AppItmAttVal");
    }

    @Test
    public void startGivesTheClientProxyOfTheServerModule() {
        // The configuration hands back the client proxy, and every later call goes through it to
        // the server module. With nothing seeded, the default view is empty.
        assertTrue(am instanceof IxriVanAMClient);
        am.defaultView();
        assertEquals(0, types.getRowCount());
    }

    @Test
    public void searchRowReadsThePageFlowScopeUntilSet() {
        Row search = am.findViewObject("SerachDual1").getCurrentRow();
        assertEquals("0000", search.getAttribute("TransCldId"));
        assertEquals(1, search.getAttribute("TransSlocId"));
        assertEquals("01", search.getAttribute("TransHoOrgId"));
        // Once an attribute is set on the row, that value is returned instead of the page flow
        // value.
        search.setAttribute("TransCldId", "0001");
        search.setAttribute("TransItmAttNm", "col");
        assertEquals("0001", search.getAttribute("TransCldId"));
        assertEquals("col", search.getAttribute("TransItmAttNm"));
    }

    @Test
    public void defaultViewHoldsTheOrgsTypes() throws Exception {
        seedType("01", "2", "Size", null);
        seedType("01", "1", "Colour", null);
        seedType("02", "3", "Other", null);
        am.defaultView();
        // Org 02's type is left out. Colour comes first although it was seeded after Size, so the
        // order is not the seeding order.
        assertEquals("Colour Size", names());
    }

    @Test
    public void searchAttFiltersOnThePartOfTheName() throws Exception {
        seedType("01", "1", "Colour", null);
        seedType("01", "2", "Size", null);
        seedType("01", "3", "Collar", null);
        Row search = am.findViewObject("SerachDual1").getCurrentRow();
        search.setAttribute("TransItmAttNm", "COL");
        am.searchAtt();
        // COL matches Colour and Collar ignoring case, but not Size. zz matches nothing.
        assertEquals("Colour Collar", names());
        search.setAttribute("TransItmAttNm", "zz");
        am.searchAtt();
        assertEquals(0, types.getRowCount());
    }

    @Test
    public void resetSearchClearsTheNameAndShowsAll() throws Exception {
        seedType("01", "1", "Colour", null);
        seedType("01", "2", "Size", null);
        Row search = am.findViewObject("SerachDual1").getCurrentRow();
        search.setAttribute("TransItmAttNm", "size");
        am.searchAtt();
        am.resetSearch();
        // After the reset the term is gone and both types show again.
        assertNull(search.getAttribute("TransItmAttNm"));
        assertEquals("Colour Size", names());
    }

    @Test
    public void newTypeIsStampedFromThePageFlowScope() {
        am.defaultView();
        Row row = newRow(types, "AttTypeNm", "Colour");
        assertEquals("0000", row.getAttribute("CldId"));
        assertEquals(1, row.getAttribute("SlocId"));
        assertEquals("01", row.getAttribute("HoOrgId"));
        // createRow stamps the org keys, the creating user as the Integer 7 and a creation time,
        // all taken from the page flow scope.
        assertEquals(7, row.getAttribute("UsrIdCreate"));
        assertNotNull(row.getAttribute("UsrIdCreateDt"));
        pageFlow.remove("GLBL_APP_USR");
        try {
            // Without a user, creation fails with a NullPointerException. The row count stays at
            // the one row made earlier.
            types.createRow();
            fail("created without a user");
        } catch (NullPointerException expected) {
            assertEquals(1, types.getRowCount());
        }
    }

    @Test
    public void doCommitNumbersAndStoresTypesAndStampsTheModifier() throws Exception {
        seedType("01", "5", "Colour", null);
        seedType("02", "9", "Other", null);
        am.defaultView();
        newRow(types, "AttTypeNm", "Size");
        newRow(types, "AttTypeNm", "Fit");
        am.doCommit();
        assertEquals("Colour Size Fit", names());
        // Only org 01's stored id 5 counts, so Size gets 6 and Fit gets 7. Org 02's id 9 has no
        // effect.
        assertEquals("6", stored("SELECT ATT_TYPE_ID FROM APP_ITM_ATT_TYPE WHERE ATT_TYPE_NM = 'Size'"));
        assertEquals("7", stored("SELECT ATT_TYPE_ID FROM APP_ITM_ATT_TYPE WHERE ATT_TYPE_NM = 'Fit'"));
        assertEquals(7, stored("SELECT USR_ID_CREATE FROM APP_ITM_ATT_TYPE WHERE ATT_TYPE_NM = 'Fit'"));
        pageFlow.put("GLBL_APP_USR", "8");
        // Row 0 is the loaded Colour. Renaming it while user 8 is in scope must stamp it as
        // modified by 8, while the untouched Fit gets no modifier.
        types.getAllRowsInRange()[0].setAttribute("AttTypeNm", "Color");
        am.doCommit();
        assertEquals(8, stored("SELECT USR_ID_MOD FROM APP_ITM_ATT_TYPE WHERE ATT_TYPE_NM = 'Color'"));
        assertNotNull(stored("SELECT USR_ID_MOD_DT FROM APP_ITM_ATT_TYPE WHERE ATT_TYPE_NM = 'Color'"));
        assertNull(stored("SELECT USR_ID_MOD FROM APP_ITM_ATT_TYPE WHERE ATT_TYPE_NM = 'Fit'"));
    }

    @Test
    public void removedTypeIsDeletedOnCommit() throws Exception {
        seedType("01", "1", "Colour", null);
        seedType("01", "2", "Size", null);
        am.defaultView();
        // After defaultView the current row is the first one, Colour, and the commit deletes it
        // from the table.
        types.getCurrentRow().remove();
        am.doCommit();
        assertEquals("Size", names());
        assertEquals(1L, stored("SELECT COUNT(*) FROM APP_ITM_ATT_TYPE"));
    }

    @Test
    public void newValuesTakeTheTypesKeyAndLeadBackToIt() throws Exception {
        seedType("01", "4", "Colour", null);
        am.defaultView();
        Row red = newRow(values(), "AttVal", "Red");
        Row blue = newRow(values(), "AttVal", "Blue");
        for (Row value : new Row[] { red, blue }) {
            assertEquals("0000", value.getAttribute("CldId"));
            assertEquals(1, value.getAttribute("SlocId"));
            assertEquals("01", value.getAttribute("HoOrgId"));
            // Each new value takes the current type's cloud, location, org and type id 4. Its
            // AppItmAttType accessor leads back to that same row object.
            assertEquals("4", value.getAttribute("AttTypeId"));
            assertEquals(7, value.getAttribute("UsrIdCreate"));
            assertNotNull(value.getAttribute("UsrIdCreateDt"));
            assertSame(types.getCurrentRow(), value.getAttribute("AppItmAttType"));
        }
    }

    @Test
    public void valuesAreNumberedWithinTheTypeAndStored() throws Exception {
        seedType("01", "1", "Colour", null);
        seedValue("1", "4", "Red");
        am.defaultView();
        Row blue = newRow(values(), "AttVal", "Blue");
        Row green = newRow(values(), "AttVal", "Green");
        // With Red stored as 4, numbering continues at 5 and 6. doCommit then stores both values
        // alongside Red.
        am.doBeforeAttValCommit();
        assertEquals("5", blue.getAttribute("AttId"));
        assertEquals("6", green.getAttribute("AttId"));
        am.doCommit();
        assertEquals(3L, stored("SELECT COUNT(*) FROM APP_ITM_ATT_VAL WHERE ATT_TYPE_ID = '1'"));
        assertEquals("Green", stored("SELECT ATT_VAL FROM APP_ITM_ATT_VAL WHERE ATT_ID = '6'"));
    }

    @Test
    public void attValRowCountIncludesUnsavedValues() throws Exception {
        seedType("01", "1", "Colour", null);
        seedValue("1", "1", "Red");
        am.defaultView();
        newRow(values(), "AttVal", "Blue");
        // One stored value plus one unsaved value gives a count of 2.
        assertEquals(Integer.valueOf(2), am.getAttValRowCount());
    }

    @Test
    public void checkAttUseInItmTellsWhetherAnItemUsesTheType() throws Exception {
        seedType("01", "1", "Colour", null);
        am.defaultView();
        assertEquals(Integer.valueOf(0), am.checkAttUseInItm());
        exec("INSERT INTO APP_ITM_ATT (CLD_ID, SLOC_ID, HO_ORG_ID, ITM_ID, ATT_TYPE_ID) VALUES ('0000', 1, '01', 'I1', '1')");
        // The check queries the item table on each call, so the row inserted between the calls
        // changes the answer from 0 to 1.
        assertEquals(Integer.valueOf(1), am.checkAttUseInItm());
    }

    @Test
    public void typeNameChecksLeaveOutTheCurrentRow() throws Exception {
        seedType("01", "1", "Colour", null);
        am.defaultView();
        Row colour = types.getCurrentRow();
        newRow(types, "AttTypeNm", "Size");
        // Size is current and its id is still null, so nothing is removed and colour is found.
        // size is not stored yet, so it is not found. SIZE is compared only with Colour, the one
        // row that is not current, so the answer is N.
        assertTrue(am.isAttTypeExist("colour"));
        assertFalse(am.isAttTypeExist("size"));
        assertEquals("N", am.isDuplicateCode("SIZE"));
        types.setCurrentRow(colour);
        // With Colour current, its own id 1 is dropped, so COLOUR no longer counts as existing.
        // size now matches the Size row, while colour only matches the current row, which is
        // skipped.
        assertFalse(am.isAttTypeExist("COLOUR"));
        assertEquals("P", am.isDuplicateCode("size"));
        assertEquals("N", am.isDuplicateCode("colour"));
    }

    @Test
    public void valueChecksCoverStoredAndUnsavedValues() throws Exception {
        seedType("01", "1", "Colour", null);
        seedValue("1", "1", "Red");
        am.defaultView();
        newRow(values(), "AttVal", "Blue");
        // The stored Red is found by the database check in any case. The unsaved Blue is found
        // only by the in-memory check.
        assertTrue(am.isAttValueExist("RED"));
        assertFalse(am.isAttValueExist("blue"));
        assertEquals("P", am.isDuplicateValue("BLUE"));
        assertEquals("N", am.isDuplicateValue("Green"));
    }

    @Test
    public void isAttPrefixReqGivesTheFlagOrN() throws Exception {
        seedType("01", "1", "Colour", "Y");
        seedType("01", "2", "Size", null);
        am.defaultView();
        assertEquals("Y", am.isAttPrefixReq());
        // Row 1 is Size, whose null flag reads as N.
        types.setCurrentRow(types.getAllRowsInRange()[1]);
        assertEquals("N", am.isAttPrefixReq());
    }

    @Test
    public void setPrefixValueFillsMissingPrefixesFromTheShortCode() throws Exception {
        seedType("01", "1", "Colour", "Y");
        am.defaultView();
        Row red = newRow(values(), "AttShrtCd", "RD");
        Row blue = newRow(values(), "AttShrtCd", "BL");
        blue.setAttribute("AttValPfx", "B");
        am.setPrefixValue();
        // Red had no prefix and takes its short code RD. Blue already had B and keeps it.
        assertEquals("RD", red.getAttribute("AttValPfx"));
        assertEquals("B", blue.getAttribute("AttValPfx"));
    }
}
