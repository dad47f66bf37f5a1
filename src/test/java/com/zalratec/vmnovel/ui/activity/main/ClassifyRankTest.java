/*
 * Opens ClassifyRankAt by calling FunUtils.bannerIntent with a jump code from the home activity,
 * then checks the classify page's categories and the rank page's lists. Screens are compared by
 * simple class name.
 */
package com.zalratec.vmnovel.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.utils.FunUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifyRankTest {

    /** HomeAt with a banner of the given jump (6 classify, 7 rank) tapped. */
    private Phone open(int jump) {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(3000);
        phone.click("同意");
        // Called from the current activity, with no real banner touched, so the test does not
        // depend on which banners the server sends.
        FunUtils.INSTANCE.bannerIntent(phone.current(), jump, 0, "");
        phone.settle(1000);
        assertEquals("ClassifyRankAt", phone.current().getClass().getSimpleName());
        return phone;
    }

    private String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void classifyShowsBoyAndGirlCategoriesAndOpensTheirBooks() {
        Phone phone = open(6);
        assertNotNull(phone.find("都市言情"));
        // Tapping a category opens ColumnAt with that category's books.
        phone.click("科幻");
        assertEquals("ColumnAt", phone.current().getClass().getSimpleName());
        assertNotNull(phone.find("星河旅人"));
    }

    @Test
    public void rankSwitchesGenderAndOpensABook() {
        Phone phone = open(7);
        phone.click("星河旅人"); // the boys' first cover: boys are shown first
        assertEquals("DetailAt", phone.current().getClass().getSimpleName());
        assertNotNull(phone.find("林一舟"));
        // back returns to the rank page, so the next title is clicked in the same list.
        phone.back();
        phone.click("长安月明"); // the fourth in the boys' list below the covers
        assertNotNull(phone.find("沈青"));
        phone.back();
        // Switching to the girls' list replaces the rows, so tvName1 then shows its first book.
        phone.click("女生");
        assertEquals("雨巷来信", text(phone, "tvName1"));
        assertNotNull(phone.find("机械之心"));
    }
}
