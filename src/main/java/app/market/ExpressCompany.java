/*
 * Describes one express delivery company from a server list, keyed by company_name, company_code
 * and company_type. It is Parcelable, so a picked company can be handed between screens. toString
 * builds a debug string of all three fields.
 */
package app.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpressCompany implements Parcelable {


    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_code")
    private String companyCode;
    @SerializedName("company_type")
    private String companyType;


    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    /** The shipping request's name: the company code the server ships with. */
    public String getCompany() { return companyCode; }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ExpressDeliveryModel{");
        sb.append("companyName='").append(companyName).append('\'');
        sb.append(", companyCode='").append(companyCode).append('\'');
        sb.append(", companyType='").append(companyType).append('\'');
        sb.append('}');
        return sb.toString();
    }


    /**
     * Reads the three strings in the order writeToParcel writes them: name, code, type.
     */
    public ExpressCompany(Parcel source) {
        this.companyName = source.readString();
        this.companyCode = source.readString();
        this.companyType = source.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyName);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyType);
    }


    /**
     * Gson and callers use this empty constructor, and every field starts as null.
     */
    public ExpressCompany() {

    }

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor above.
     */
    public static final Creator<ExpressCompany> CREATOR = new Creator() {
        @Override
        public ExpressCompany createFromParcel(Parcel source) {
            return new ExpressCompany(source);
        }

        @Override
        public ExpressCompany[] newArray(int size) {
            return new ExpressCompany[size];
        }
    };
}
