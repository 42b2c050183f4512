/*
 * A named product catalogue holding a list of Category, passed between Android components as a
 * Parcelable. The fields are written as key, name, then categories, and the Parcel constructor
 * reads them in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 产品目录。
 */
public class Catalog implements Parcelable{
    public String key;
    public String name;
    public ArrayList<Category> categories;

    public Catalog() {
    }

    public Catalog(Parcel in) {
        key = in.readString();
        name = in.readString();
        // This read must stay in step with writeToParcel; reordering either side breaks the round
        // trip.
        categories = in.createTypedArrayList(Category.CREATOR);
    }
    public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
        public Catalog createFromParcel(Parcel source) {
            return new Catalog(source);
        }
        public Catalog[] newArray(int size) {
            return new Catalog[size];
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
        dest.writeTypedList(categories);
    }

    /**
     * Returns "" for a null name, whereas toString returns the raw name, which may be null.
     */
    public String getName() {
        return name == null ? "" : name;
    }
    @Override
    public String toString() {
        return name;
    }

}
