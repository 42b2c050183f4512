package com.product.show.ui.product;

import backend.StandInTest;

/**
 * The product screens' tests: accounts are registered on the stand-in backend, the app is logged
 * in with one of them, other users act over plain HTTP as their apps would.
 */
public abstract class ProductTestBase extends StandInTest {

    /** Publishes a product with one image at the price in cents; returns its id. */
    protected static String push(String token, String title, int price) throws Exception {
        return call("pushProduct", token, "title", title, "description", title + "，九成新", "price", String.valueOf(price),
                "images", "[{\"url\":\"img/" + title + "\",\"width\":300,\"height\":300}]")
                .getAsJsonObject().get("product_id").getAsString();
    }

}
