/*
 * Maps one page of a product list: a list of Product entries and an opaque page_info string.
 * Unlike most of the page classes, it lets a caller replace the whole list through setProducts.
 * Each Product keeps its text, price and counts as strings, its cover and image list as Image
 * objects, and its author as a UserInfo.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductPage {
    @SerializedName("list")
    private List<Product> productList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<Product> getProducts() {
        return productList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    /**
     * Replaces the list reference itself; the old list is neither copied nor cleared.
     */
    public void setProducts(List<Product> products) {
        this.productList = products;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * price, wants and pv stay strings as the server sends them, and createdAt is a long copied
     * unconverted. images may be null when the key is absent.
     */
    public static class Product {
        //作品ID
        @SerializedName(value = "product_id")
        private String productId;

        //作品名称
        @SerializedName(value = "title")
        private String title;

        //作品描述
        @SerializedName(value = "description")
        private String description;

        //作品封面图
        @SerializedName(value = "cover")
        private Image cover;

        //售价
        @SerializedName(value = "price")
        private String price;

        //意向
        @SerializedName(value = "wants")
        private String wants;

        //浏览量
        @SerializedName(value = "pv")
        private String pv;

        //添加时间
        @SerializedName(value = "created_at")
        private long createdAt;

        //作品图片数据
        @SerializedName(value = "images")
        private List<Image> images;

        //作者(用户)
        @SerializedName(value = "user_info")
        private UserInfo userInfo;

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public List<Image> getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

}
