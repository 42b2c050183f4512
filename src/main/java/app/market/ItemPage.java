/*
 * Maps one page of a list response: ProductParcel items come from the list key, plus an opaque
 * page_info string that setPageInfo can overwrite.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemPage {
    @SerializedName("list")
    private List<ProductParcel> itemList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<ProductParcel> getItems() {
        return itemList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }
}
