/*
 * Pins down StringUtils.parseQuery on route strings. The text up to and including "://" is stored
 * under the key "action". Later pieces are kept only when they split into exactly one key and one
 * value. Text without "://" gives null.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * parseQuery reads the route query the way RouteAction passes it: text after "://", pairs split
 * on '&' and then '=', no '?' and no URL-decoding.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void parseQueryReadsThePairsAfterTheScheme() {
        Map<String, String> params = StringUtils.parseQuery("action_checkout://order_id=7&price=9.9");

        // The action keeps the "://" suffix rather than being the bare scheme.
        assertEquals("action_checkout://", params.get("action"));
        assertEquals("7", params.get("order_id"));
        assertEquals("9.9", params.get("price"));
    }

    @Test
    public void pairsWithoutEqualsAreSkipped() {
        // "action_x://&k=v" is how OrderListFragment and SellerOrderPresenter build their routes.
        Map<String, String> params = StringUtils.parseQuery("action_refund_control://&flag&order_id=7");

        assertEquals("7", params.get("order_id"));
        assertFalse(params.containsKey("flag"));
        // Size 2 is the action plus order_id: the empty piece before the first '&' and the bare
        // "flag" are both dropped.
        assertEquals(2, params.size());
    }

    @Test
    public void pairWhoseValueContainsEqualsIsDropped() {
        // Only pairs that split into exactly two parts are kept.
        Map<String, String> params =
                StringUtils.parseQuery("action_web_view://url=http://h/p?x=y&title=Help");

        assertNull(params.get("url"));
        assertEquals("Help", params.get("title"));
    }

    @Test
    public void emptyQueryGivesOnlyTheAction() {
        Map<String, String> params = StringUtils.parseQuery("action_main://");

        assertEquals("action_main://", params.get("action"));
        // Nothing after "://" leaves only the action entry.
        assertEquals(1, params.size());
    }

    @Test
    public void textWithoutSchemeGivesNoMap() {
        assertNull(StringUtils.parseQuery("action_main"));
    }
}
