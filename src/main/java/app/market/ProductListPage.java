/*
 * Models one page of a product listing: a list of product rows and a page_info string that can be
 * read and replaced. Each row carries a cover image, a price and title as strings, and a seller
 * UserProfile of which only avatar and nickname are readable.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListPage {
    @SerializedName("list")
    private List<ProductListItem> list;
    @SerializedName("page_info")
    private String pageInfo;

    public List<ProductListItem> getList() {
        return list;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    /**
     * Replaces the stored page_info string with no check on it.
     */
    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * One listing row. productId, price and createdAt are all kept as strings, and description,
     * wants and pv have no getters.
     */
    public static class ProductListItem {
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
        @SerializedName("wants")
        private String wants;

        @SerializedName("pv")
        private String pv;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("user_info")
        private UserProfile userInfo;

        public Image getCover() {
            return cover;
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

        public UserProfile getUserInfo() {
            return userInfo;
        }
    }

    /**
     * Seller profile for a row. gender, is_role, is_auth, age and the two level fields are parsed
     * as strings but have no getters here.
     */
    public static class UserProfile {
        @SerializedName("uid")
        private String uid;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("avatar")
        private Image avatar;
        @SerializedName("gender")
        private String gender;
        @SerializedName("is_role")
        private String isRole;
        @SerializedName("is_auth")
        private String isAuth;
        @SerializedName("age")
        private String age;
        @SerializedName("wealth_level")
        private String wealthLevel;
        @SerializedName("charm_level")
        private String charmLevel;

        public Image getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
