/*
 * Carries a delivery address from Gson-parsed JSON between screens through a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, name, phone,
 * city, detailed address, default flag. Adding a field means changing both in step, or later
 * fields are read from the wrong positions.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 收货地址: one of the user's delivery addresses, as the receipt endpoints return it. Passed
 * between screens as a Parcelable.
 */
public class Address implements Parcelable {
    @SerializedName("receipt_id")
    private int id;
    @SerializedName("receipt_name")
    private String receiptName;
    @SerializedName("receipt_phone")
    private String receiptPhone;
    @SerializedName("city")
    private String city;
    @SerializedName("detailed_address")
    private String detailedAddress;
    // 是否默认地址: 1是, 0否
    @SerializedName("is_default")
    private int isDefault;

    /** Whether the row is ticked in the address list; local only, never sent or parcelled. */
    public transient boolean selected;

    public Address() {
    }

    /** A copy of other (its selection mark left behind). */
    public Address(Address other) {
        id = other.id;
        receiptName = other.receiptName;
        receiptPhone = other.receiptPhone;
        city = other.city;
        detailedAddress = other.detailedAddress;
        isDefault = other.isDefault;
    }

    /**
     * The read order here must stay identical to the write order in writeToParcel.
     */
    protected Address(Parcel in) {
        id = in.readInt();
        receiptName = in.readString();
        receiptPhone = in.readString();
        city = in.readString();
        detailedAddress = in.readString();
        isDefault = in.readInt();
    }

    public int getId() {
        return id;
    }

    public boolean isDefault() {
        // Only exactly 1 counts as default; 0 or any other value gives false.
        return isDefault == 1;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public String getCity() {
        return city;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(receiptName);
        dest.writeString(receiptPhone);
        dest.writeString(city);
        dest.writeString(detailedAddress);
        dest.writeInt(isDefault);
    }

    /**
     * Android uses this to rebuild Address objects and arrays from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
