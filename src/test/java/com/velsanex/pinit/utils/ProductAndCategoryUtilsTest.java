/*
 * Checks that getProductionList turns products ordered newest first into rows with a header before
 * each day's group. It also checks that only products whose ids appear in the comma-separated
 * selection string are marked selected.
 */
package com.velsanex.pinit.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanex.pinit.model.data.entity.ProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The date headers of the product lists: one header row (disType 0) before each day's run.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductAndCategoryUtilsTest {

    @Test
    public void aHeaderStartsEachDayAndTheSelectionIsMarked() {
        List<ProductBean> products = new Gson().fromJson("["
                + "{id:'12',createdDate:'2024-05-03 18:00:00'},"
                + "{id:'11',createdDate:'2024-05-03 09:30:00'},"
                + "{id:'7',createdDate:'2024-04-30 23:59:59'},"
                + "{id:'1',createdDate:'2024-04-30 08:00:00'}]", new TypeToken<List<ProductBean>>() { }.getType());
        List<ProductBean> rows = ProductAndCategoryUtils.getProductionList(products, "12,7");
        // Four products over two days give four product rows plus two headers: 2024-05-03, 12, 11,
        // 2024-04-30, 7, 1.
        assertEquals(6, rows.size());
        assertEquals(0, rows.get(0).getDisType());
        // A header carries only the day part of its group's creation time.
        assertEquals("2024-05-03", rows.get(0).getProductCreateDate());
        assertEquals("12", rows.get(1).getId());
        assertEquals("11", rows.get(2).getId());
        assertEquals(0, rows.get(3).getDisType());
        assertEquals("2024-04-30", rows.get(3).getProductCreateDate());
        assertEquals("7", rows.get(4).getId());
        // Product rows are marked with a display type other than 0.
        assertTrue(rows.get(1).getDisType() != 0 && rows.get(4).getDisType() != 0);
        assertTrue(rows.get(1).isProductSelected());
        assertFalse(rows.get(2).isProductSelected());
        assertTrue(rows.get(4).isProductSelected());
        // "1" is within "12,7" as text, but not one of its ids
        assertFalse(rows.get(5).isProductSelected());
    }
}
