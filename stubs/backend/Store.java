/*
 * Stand-in for the app backend's database: the in-memory state of StandInServer. Every handler runs
 * while holding this object's lock, so the maps need no further guarding. Later endpoints add their
 * tables here (products, moments, orders, ...) next to the accounts; nothing is pre-seeded except
 * reference lists the app can't create.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An image value as the app sends and reads it: {url (storage key), width, height}. */
    public static class Img {
        public String url;
        public int width;
        public int height;

        public Img(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    public static class User {
        public String uid;
        public String phone;
        /** As the app sends it: StringUtils.encode(text), a digest made on the client. */
        public String password;
        public String secret;
        /** The IM user signature handed out with the session (LoginSession.user_sign). */
        public String userSign;
        public String nickname;
        public Img avatar = new Img("", 0, 0);
        public String birthday = "";
        public String gender = "0";
        public String signature = "";
        public String position = "";
        /** The photo wall shown as the banner of the user's home page. */
        public List<Img> photoWall = new ArrayList<>();
        public String inviteCode;
        public int role;
        public int auth;
        public int status;
        public long createdAt;
        /** Seconds of the last request made with one of this user's tokens. */
        public long lastSeen;
        /** Last reported location (updateUserPosition). */
        public String adcode = "";
        public double lat;
        public double lon;
    }

    /** An SMS code "sent" to a phone; one use, valid for SMS_VALID_SECONDS. */
    public static class Sms {
        public String code;
        public long sentAt;
    }

    /** Temporary upload credentials handed out by getTempKey. */
    public static class TempKey {
        public String uid;
        public long expiredTime;
    }

    /** An uploaded file. */
    public static class Blob {
        public byte[] bytes;
        public String contentType;
        public String uid;
        public long createdAt;
    }

    /** A product label of the server's reference list (app.market.Label {label_id, name}). */
    public static class Label {
        public final String labelId;
        public final String name;

        public Label(String labelId, String name) {
            this.labelId = labelId;
            this.name = name;
        }
    }

    /** A moment topic of the server's reference list. */
    public static class Topic {
        public final String topicId;
        public final String name;
        public final int sort;

        public Topic(String topicId, String name, int sort) {
            this.topicId = topicId;
            this.name = name;
            this.sort = sort;
        }
    }

    /** A moment published with pushMoment (type 0 text, 1 with images). */
    public static class Moment {
        public String momentId;
        public String uid;
        public String content;
        public int type;
        public List<Img> images = new ArrayList<>();
        public String adcode = "";
        public String title = "";
        public String topicId;
        public final Set<String> likedBy = new LinkedHashSet<>();
        public long createdAt;
    }

    /** A comment on a moment; a reply has the id of its thread's top-level comment. */
    public static class MomentComment {
        public String commentId;
        public String momentId;
        public String uid;
        public String content;
        public String threadId;
        public long createdAt;
    }

    /** A report of content (type 1 = a moment) by a user. */
    public static class Report {
        public String reportId;
        public String uid;
        public String type;
        public String targetId;
        public String content;
        public long createdAt;
    }

    /** Help and feedback a user sent (FeedbackApi): a feedback tag, the text and images. */
    public static class Feedback {
        public String feedbackId;
        public String uid;
        public String tagId;
        public String content;
        public List<Img> images = new ArrayList<>();
        public long createdAt;
    }

    /** Product status values: on sale, off shelf, deleted. */
    public static final int PRODUCT_ON_SALE = 0;
    public static final int PRODUCT_OFF_SHELF = 2;
    public static final int PRODUCT_DELETED = 3;

    /** A product published with pushProduct. */
    public static class Product {
        public String productId;
        /** The seller. */
        public String uid;
        public String title;
        public String description;
        /** Cents, as the app sends it. */
        public int price;
        public List<Img> images = new ArrayList<>();
        /** Ids of the product's labels (Store.labels). */
        public List<String> labelIds = new ArrayList<>();
        public String adcode = "";
        public int status = PRODUCT_ON_SALE;
        public int isTop;
        /** Views of the detail page. */
        public int pv;
        /** Users who liked / collected the product. */
        public final Set<String> likedBy = new LinkedHashSet<>();
        public final Set<String> collectedBy = new LinkedHashSet<>();
        public long createdAt;
        public long updatedAt;

        /** The first image, or an empty one. */
        public Img cover() {
            return images.isEmpty() ? new Img("", 0, 0) : images.get(0);
        }
    }

    /** A comment (留言) on a product, or a reply in a comment's thread. */
    public static class ProductComment {
        public String commentId;
        public String productId;
        public String uid;
        public String content;
        /** The top-level comment of the thread; null for a top-level comment. */
        public String threadId;
        public long createdAt;
    }

    /** A delivery address (app model.Address: receipt_id, receipt_name, receipt_phone, city, detailed_address, is_default). */
    public static class Address {
        public String receiptId;
        public String uid;
        public String name;
        public String phone;
        public String city;
        public String detail;
        public boolean isDefault;
        public long createdAt;
    }

    /**
     * Order status values (as app/order/ui/OrderActionLabels reads them): unpaid, paid
     * (awaiting shipment), refund in progress, shipped, received (completed), cancelled, closed,
     * refunded.
     */
    public static final int ORDER_UNPAID = 0;
    public static final int ORDER_PAID = 1;
    public static final int ORDER_REFUNDING = 2;
    public static final int ORDER_SHIPPED = 3;
    public static final int ORDER_RECEIVED = 4;
    public static final int ORDER_CANCELLED = 5;
    public static final int ORDER_CLOSED = 6;
    public static final int ORDER_REFUNDED = 100;

    /** An order made with createOrder (OrderApi); SellApi acts on the same rows. */
    public static class Order {
        public String orderId;
        /** The payment's trade number, made when the order is created. */
        public String outTradeNo;
        public String productId;
        public String buyerUid;
        public String sellerUid;
        /** Cents; the product's price when ordered, changeable by the seller while unpaid. */
        public int price;
        public int status = ORDER_UNPAID;
        /** 1 once the buyer appraised the order. */
        public int appraisal;
        /** The delivery address chosen when ordering (a copy: later edits don't move the order). */
        public String receiptId;
        public Address receipt;
        public String remark = "";
        /** 1 Alipay, 2 WeChat, 3 wallet; 0 while unpaid. */
        public int payChannel;
        public String tradeNo = "";
        public String expressCompany = "";
        public String expressNumber = "";
        public int shipType;
        public String applyRefundId = "";
        /** Times (seconds) of each step; 0 until it happens. */
        public long createdAt;
        public long paidAt;
        public long shippedAt;
        public long receivedAt;
        public long updatedAt;
        /** Reminders sent (remind): by the buyer to ship, by the seller to confirm receipt. */
        public int remindShip;
        public int remindReceipt;
        /** Users who deleted the closed order from their lists (delOrder); the other side keeps it. */
        public final Set<String> deletedBy = new LinkedHashSet<>();
    }

    /** A wallet movement of the trade log (WalletApi.move): cents, signed (+ in, - out). */
    public static class Trade {
        public String uid;
        /** The other party: the buyer of a sale, the seller of a payment, the user himself for a cash out. */
        public String otherUid;
        public int money;
        public String text;
        public long time;
    }

    /** A withdrawal account bound for cash outs (WalletApi.bindAccount); type 1 Alipay, 2 WeChat. */
    public static class Bind {
        public String bindId;
        public String type;
        public String name;
        public String account;
    }

    /** Refund application states (RefundApply.apply_status): pending, agreed (refunded), rejected, cancelled. */
    public static final int REFUND_PENDING = 0;
    public static final int REFUND_AGREED = 1;
    public static final int REFUND_REJECTED = 2;
    public static final int REFUND_CANCELLED = 4;

    /** A buyer's refund application for an order (RefundApi). */
    public static class Refund {
        public String refundId;
        public String orderId;
        public String reason;
        public List<Img> images = new ArrayList<>();
        public int status = REFUND_PENDING;
        /** The order's status when the refund was applied for; the order returns to it on reject or cancel. */
        public int orderStatusBefore;
        public long createdAt;
    }

    /** One entry of an order's negotiation history: a message, or a step of its refund. */
    public static class Negotiation {
        public String orderId;
        public String uid;
        public String content;
        public List<Img> images = new ArrayList<>();
        public long createdAt;
    }

    public static final long SMS_VALID_SECONDS = 300;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> uidByPhone = new LinkedHashMap<>();
    public final Map<String, String> uidByToken = new LinkedHashMap<>();
    public final Map<String, Sms> sms = new LinkedHashMap<>();
    /** sessionToken of a getTempKey reply → its holder. */
    public final Map<String, TempKey> tempKeys = new LinkedHashMap<>();
    /** Storage key → uploaded bytes. */
    public final Map<String, Blob> files = new LinkedHashMap<>();

    /** The server's reference list of labels; a user's home tabs are chosen from it. */
    public final List<Label> labels = new ArrayList<>();
    /** uid → the label ids the user chose for the home tabs (absent = every label). */
    public final Map<String, List<String>> myLabels = new LinkedHashMap<>();
    /** Product id → product, in publishing order. */
    public final Map<String, Product> products = new LinkedHashMap<>();
    /** Comments (留言) on products and their replies, in posting order (ProductCommentApi). */
    public final Map<String, ProductComment> productComments = new LinkedHashMap<>();
    /** uid → uids the user follows, in following order. */
    public final Map<String, Set<String>> following = new LinkedHashMap<>();
    /** uid → product id → when the user last opened it (seconds), the last opened last (HistoryApi). */
    public final Map<String, Map<String, Long>> footprints = new LinkedHashMap<>();
    /** Address id → address, in creation order. */
    public final Map<String, Address> addresses = new LinkedHashMap<>();
    /** Order id → order, in creation order. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** uid → wallet balance in cents (absent = 0). */
    public final Map<String, Integer> balances = new LinkedHashMap<>();
    /** Wallet movements in time order (WalletApi.move). */
    public final List<Trade> trades = new ArrayList<>();
    /** uid → the bound withdrawal account. */
    public final Map<String, Bind> binds = new LinkedHashMap<>();
    /** The moment topics, the server's reference list (app.market.Topic {topic_id, name, sort}). */
    public final List<Topic> topics = new ArrayList<>();
    public final Map<String, Moment> moments = new LinkedHashMap<>();
    public final Map<String, MomentComment> momentComments = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    /** uid → the user's notification switches (NotifyApi; absent = all on). */
    public final Map<String, Map<String, Integer>> notifySwitches = new LinkedHashMap<>();
    /** The feedback tags, the server's reference list (app.market.Label {label_id, name}). */
    public final List<Label> feedbackTags = new ArrayList<>();
    /** Feedback sent with addFeedback, in sending order. */
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Refund id → refund application; Order.applyRefundId names an order's latest. */
    public final Map<String, Refund> refunds = new LinkedHashMap<>();
    /** Negotiation entries of every order, in posting order. */
    public final List<Negotiation> negotiations = new ArrayList<>();
    /** IM sessions (im_token → uid) and one-to-one messages in sending order (ImApi). */
    public final Map<String, String> uidByImToken = new LinkedHashMap<>();
    public final List<ImApi.Message> imMessages = new ArrayList<>();
    /** Push device token → registered device (PushApi). */
    public final Map<String, PushApi.Device> pushDevices = new LinkedHashMap<>();
    /** Notices of the push centre, in the order the events happened (NoticeApi). */
    public final List<NoticeApi.Notice> notices = new ArrayList<>();

    private long lastId = 10000;

    public Store() {
        String[] names = {"手表", "包包", "鞋子", "数码", "潮玩", "服饰", "美妆", "图书"};
        for (int i = 0; i < names.length; i++) labels.add(new Label(String.valueOf(i + 1), names[i]));
        String[] topicNames = {"今日穿搭", "开箱晒单", "好物分享", "闲置生活"};
        for (int i = 0; i < topicNames.length; i++) topics.add(new Topic(String.valueOf(i + 1), topicNames[i], i + 1));
        String[] tagNames = {"功能建议", "使用问题", "交易纠纷", "其他"};
        for (int i = 0; i < tagNames.length; i++) feedbackTags.add(new Label(String.valueOf(i + 1), tagNames[i]));
    }

    public Label label(String labelId) {
        for (Label l : labels) if (l.labelId.equals(labelId)) return l;
        return null;
    }

    /** The uids u follows (a live set). */
    public Set<String> followingOf(String uid) {
        return following.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    public boolean isFollowing(String uid, String targetUid) {
        Set<String> set = following.get(uid);
        return set != null && set.contains(targetUid);
    }

    /** A new id, unique across every table of this store. */
    public String nextId() {
        return String.valueOf(++lastId);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    public User userByToken(String token) {
        String uid = token == null ? null : uidByToken.get(token);
        return uid == null ? null : users.get(uid);
    }

    public User userByPhone(String phone) {
        String uid = uidByPhone.get(phone);
        return uid == null ? null : users.get(uid);
    }

    /** Online = holds a live session token. */
    public boolean isOnline(User user) {
        return uidByToken.containsValue(user.uid);
    }

    /** The user as app.market.UserInfo reads it (every field a String except avatar). */
    public Map<String, Object> userInfo(User u) {
        return StandInServer.map("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar,
                "birthday", u.birthday, "position", u.position, "signature", u.signature,
                "gender", u.gender, "is_role", String.valueOf(u.role), "is_auth", String.valueOf(u.auth),
                "age", String.valueOf(age(u.birthday)),
                "shop_level", "0", "wealth_level", "0", "charm_level", "0",
                "shop_level_icon", "", "wealth_level_icon", "", "charm_level_icon", "",
                "invite_code", u.inviteCode, "status", String.valueOf(u.status),
                "created_at", String.valueOf(u.createdAt),
                "online", isOnline(u) ? "1" : "0", "outline", String.valueOf(u.lastSeen));
    }

    /** Whole years since a "yyyy-MM-dd" birthday; 0 when none is set. */
    public static int age(String birthday) {
        try {
            return java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
