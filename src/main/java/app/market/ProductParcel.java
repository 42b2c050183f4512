/*
 * Carries a product summary that Gson can fill from JSON and that Android can pass in a Parcel.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order, because
 * a Parcel is read back strictly in the order it was written.
 */
package app.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductParcel implements Parcelable {
    @SerializedName("product_id")
    private String productId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("cover")
    private Image cover;
    @SerializedName("price")
    private int price;
    @SerializedName("status")
    private int status;
    /**
     * Defaults to 0, so an absent is_top key leaves isTop() false.
     */
    @SerializedName("is_top")
    private int isTop = 0;

    public ProductParcel() {
    }

    public Image getCover() {
        return cover;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for exactly 1; 0 or any other value gives false.
     */
    public boolean isTop() {
        return isTop == 1;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. It delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ProductParcel> CREATOR = new Parcelable.Creator(){
        @Override
        public ProductParcel createFromParcel(Parcel parcel) {
            return new ProductParcel(parcel);
        }

        @Override
        public ProductParcel[] newArray(int size) {
            return new ProductParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(productId);
        parcel.writeString(title);
        parcel.writeString(description);
        // The cover must be Parcelable and is written with the caller's flags. A null cover is
        // written as null and read back as null.
        parcel.writeParcelable(cover, flags);
        parcel.writeInt(price);
        parcel.writeInt(status);
        parcel.writeInt(isTop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductParcel(Parcel parcel) {
        productId = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
        cover = parcel.readParcelable(Image.class.getClassLoader());
        price = parcel.readInt();
        status = parcel.readInt();
        isTop = parcel.readInt();
    }
}
