/*
 * Holds an account-binding response: a wallet block, a bound-account entry and a type string,
 * which Gson fills from the account, bind and type keys. All three classes are Parcelable, so the
 * whole structure can pass between Android components. AccountBinding writes its two nested
 * objects with writeParcelable, which calls Wallet.writeToParcel and BindItem.writeToParcel in
 * turn. It reads them back using each nested class's own class loader. In every class, the Parcel
 * constructor must read fields in exactly the order that its writeToParcel writes them.
 */
package app.market;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccountBinding implements Parcelable {

    @SerializedName("account")
    private Wallet account;

    @SerializedName("bind")
    private BindItem bind;

    @SerializedName("type")
    private String type;

    public Wallet getAccount() {
        return account;
    }

    public BindItem getBind() {
        return bind;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0; the same
        // holds for the nested classes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (account, bind, type) is the read order in the Parcel constructor
        // below. Swapping lines on only one side would make the reader misread the stream.
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.bind, flags);
        dest.writeString(this.type);
    }

    public AccountBinding() {
    }

    public AccountBinding(Parcel in) {
        // A null account or bind written by writeParcelable comes back as null, so the getters can
        // return null after a parcel round trip. They can also return null after a JSON response
        // that lacks the key.
        this.account = in.readParcelable(Wallet.class.getClassLoader());
        this.bind = in.readParcelable(BindItem.class.getClassLoader());
        this.type = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object. newArray only allocates,
     * so every slot of the new array is null.
     */
    public static final Creator<AccountBinding> CREATOR = new Creator<AccountBinding>() {
        @Override
        public AccountBinding createFromParcel(Parcel source) {
            return new AccountBinding(source);
        }

        @Override
        public AccountBinding[] newArray(int size) {
            return new AccountBinding[size];
        }
    };


    /**
     * Wallet keeps the uid, the balance and the pending amount as strings exactly as the server
     * sends them; nothing here parses them into numbers. setMoney lets a caller replace the shown
     * balance in memory without a new request.
     */
    public static class Wallet implements Parcelable {

        //用户ID
        @SerializedName("uid")
        private String uid;

        //余额
        @SerializedName("money")
        private String money;

        //待入账金额
        @SerializedName("wait_confirm")
        private String waitConfirm;

        public String getMoney() {
            return money;
        }

        public String getWaitConfirm() {
            return waitConfirm;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes uid, money and waitConfirm; the Parcel constructor below reads the same three
            // strings in the same order.
            dest.writeString(uid);
            dest.writeString(money);
            dest.writeString(waitConfirm);
        }

        public Wallet() {
        }

        public Wallet(Parcel in) {
            uid = in.readString();
            money = in.readString();
            waitConfirm = in.readString();
        }

        public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
            @Override
            public Wallet createFromParcel(Parcel source) {
                return new Wallet(source);
            }

            @Override
            public Wallet[] newArray(int size) {
                return new Wallet[size];
            }
        };
    }

    /**
     * Bound account entry. setAccount and setName change this object in memory, and desc names the
     * account's kind.
     */
    public static class BindItem implements Parcelable {
        /**
         * The four strings below are written and read in declaration order: bindId, desc, name,
         * account.
         */
        @SerializedName("bind_id")
        private String bindId;

        @SerializedName("desc")
        private String desc;

        @SerializedName("name")
        private String name;

        @SerializedName("account")
        private String account;

        public String getAccount() {
            return account;
        }

        public String getBindId() {
            return bindId;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }


        public void setAccount(String account) {
            this.account = account;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bindId);
            dest.writeString(this.desc);
            dest.writeString(this.name);
            dest.writeString(this.account);
        }

        public BindItem() {
        }

        public BindItem(Parcel in) {
            this.bindId = in.readString();
            this.desc = in.readString();
            this.name = in.readString();
            this.account = in.readString();
        }

        public static final Creator<BindItem> CREATOR = new Creator<BindItem>() {
            @Override
            public BindItem createFromParcel(Parcel source) {
                return new BindItem(source);
            }

            @Override
            public BindItem[] newArray(int size) {
                return new BindItem[size];
            }
        };
    }

}
