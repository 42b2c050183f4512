package ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressParcel implements Parcelable {
    public static final Parcelable.Creator<AddressParcel> CREATOR = new Parcelable.Creator<AddressParcel>() {
        @Override // android.os.Parcelable.Creator
        public AddressParcel createFromParcel(Parcel parcel) {
            return new AddressParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AddressParcel[] newArray(int i) {
            return new AddressParcel[i];
        }
    };
    public String cityName;
    public String provinceName;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public AddressParcel() {
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.provinceName);
        parcel.writeString(this.cityName);
    }

    public AddressParcel(Parcel parcel) {
        this.provinceName = parcel.readString();
        this.cityName = parcel.readString();
    }
}
