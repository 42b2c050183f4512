/*
 * Maps one page of a shop's products: ShopProduct entries under list and an opaque page_info
 * string that setPageInfo can overwrite. Each ShopProduct exposes an id, title, cover, price and
 * status; all are strings except the Image cover.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopProductPage {
    @SerializedName("list")
    private List<ShopProduct> productList;


    @SerializedName("page_info")
    private String pageInfo;


    public List<ShopProduct> getProducts() {
        return productList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class ShopProduct {
        @SerializedName("product_id")
        private String productId;

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("cover")
        private Image cover;

        @SerializedName("price")
        private String price;

        /**
         * status is a string here, not an int, so comparisons must use equals on the server's
         * text.
         */
        @SerializedName("status")
        private String status;

        public Image getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

}
