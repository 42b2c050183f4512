/*
 * Maps one page of transactions: Transaction entries under list and an opaque page_info string,
 * with no setter for either. Each Transaction holds the other party as a UserBrief, an int status,
 * an amount string, a long time and a text line.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPage {
    @SerializedName("list")
    private List<Transaction> transactionList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<Transaction> getTransactions() {
        return transactionList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public static class Transaction {
        @SerializedName("user_info")
        private UserBrief userInfo;

        @SerializedName("status")
        private int status;

        @SerializedName("money")
        private String money;

        /**
         * time is a long copied from the time key with no unit conversion.
         */
        @SerializedName("time")
        private long time;

        @SerializedName("text")
        private String text;

        public String getMoney() {
            return money;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return time;
        }

        public UserBrief getUserInfo() {
            return userInfo;
        }

        /**
         * UserBrief is a smaller user shape than UserInfo: just uid, nickname and avatar.
         */
        public static class UserBrief {
            @SerializedName("uid")
            private String uid;

            @SerializedName("nickname")
            private String nickname;

            @SerializedName("avatar")
            private Image avatar;

            public Image getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
