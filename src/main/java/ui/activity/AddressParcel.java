/*
 * Carries a province name and a city name through a Parcel.
 */
package ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressParcel implements Parcelable {
    public static final Parcelable.Creator<AddressParcel> CREATOR = new Parcelable.Creator<AddressParcel>() {
        @Override
        public AddressParcel createFromParcel(Parcel parcel) {
            return new AddressParcel(parcel);
        }

        @Override
        public AddressParcel[] newArray(int size) {
            return new AddressParcel[size];
        }
    };
    public String cityName;
    public String provinceName;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public AddressParcel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Province is written before city, and the Parcel constructor must read them in that same
        // order or the two values swap.
        parcel.writeString(this.provinceName);
        parcel.writeString(this.cityName);
    }

    public AddressParcel(Parcel parcel) {
        this.provinceName = parcel.readString();
        this.cityName = parcel.readString();
    }
}
