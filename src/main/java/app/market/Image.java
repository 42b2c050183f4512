/*
 * Represents a media reference: a server url with width and height, plus the local fields kind,
 * data, path and mode that callers set. Gson fills url, width and height from their keys. The
 * class is both Parcelable and Serializable, so it can travel in a Bundle either way. The type
 * parameter T types the extra data payload, which must itself be Serializable.
 */
package app.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image<T extends Serializable> implements Parcelable, Serializable {

    public int kind;

    public T data;

    public String path;

    @Expose
    @SerializedName(value = "url")
    private String url;

    @Expose
    @SerializedName(value = "width")
    private int width;

    @Expose
    @SerializedName(value = "height")
    private int height;


    public int mode;

    public Image(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order kind, data, path, url, width, height must match the read order in the
        // Parcel constructor below.
        dest.writeInt(this.kind);
        dest.writeSerializable(this.data);
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public Image() {
    }

    public Image(Parcel in) {
        this.kind = in.readInt();
        this.data = (T) in.readSerializable();
        this.path = in.readString();
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
