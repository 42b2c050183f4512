/*
 * A product label from the server (label_id and name) with a local selected flag for pick screens.
 * It is Parcelable, so a selection survives being passed between components.
 */
package app.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.pay.StringUtils;

public class Label implements Parcelable {
    //产品标签ID
    @SerializedName("label_id")
    private String labelId;

    //标签名
    @SerializedName("name")
    private String name;

    /**
     * Local UI state, parcelled as a single byte: 1 for true and 0 for false. On reading, any
     * non-zero byte counts as true.
     */
    public boolean selected = false;

    /**
     * False whenever StringUtils.isEmpty reports the name empty; isDeletable returns this same
     * value.
     */
    public boolean hasName() {
        return !StringUtils.isEmpty(name);
    }

    /** Only a named label is shown as a chip, so every shown chip can be removed in delete mode. */
    public boolean isDeletable() { return hasName(); }

    public String getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelId);
        dest.writeString(name);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    public Label(Parcel in) {
        labelId = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }
}
