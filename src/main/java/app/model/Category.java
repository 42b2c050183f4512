/*
 * A named product category holding a list of Product, passed as a Parcelable. The fields are
 * written as key, name, then items, and the Parcel constructor reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Category implements Parcelable{
    public String key;
    public String name;//名称
    public ArrayList<Product> items;//产品

    public Category() {
    }

    /**
     * Returns "" for a null name, whereas toString below can return null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The read order must match writeToParcel, otherwise the fields shift into each other.
     */
    public Category(Parcel in) {
        key = in.readString();
        name = in.readString();
        items = in.createTypedArrayList(Product.CREATOR);
    }
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeTypedList(items);
    }
}
