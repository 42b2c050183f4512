/*
 * A product with a key and a name, passed as a Parcelable. The key is written before the name, and
 * the Parcel constructor reads them in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {
    public String key;
    public String name;


    public Product() {

    }
    public Product(Parcel in) {
        key = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns "" for a null name, whereas toString returns the raw name, which may be null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        return name;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };


}
