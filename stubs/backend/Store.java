// Backend replacement (replaces the app's server): the data it keeps in memory while it runs
// (users, OTPs, circles, memberships, places, positions, events, messages, uploaded pictures) and
// its settings (module switches, forced update, country list).
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Everything the server knows. Request handling runs while holding this object's lock; a test that
 * reads or changes the data in-process while the server runs should do the same
 * ({@code synchronized (server.store()) { ... }}), or use the synchronized accessors below.
 */
public final class Store {

    /** The six module names the app looks up in module_maintenance.php. */
    public static final String[] MODULE_NAMES = {
        "Login", "Register", "Create Circle", "Create Place", "Single Chat", "Group Chat"};

    /** A member counts as online when its last add_location.php came within this time. */
    public static final long ONLINE_MILLIS = 5 * 60 * 1000;

    /** Page size of location_notification.php and message_history.php. */
    public static final int PAGE_SIZE = 20;

    // ---- settings (server data, set when it starts; a test may change them in-process) ----

    /** app_version.php answers status "1" (update required, the app blocks) when true. Default false. */
    public volatile boolean forceUpdate;

    /** Module name -> active, in the order sent by module_maintenance.php. All six active by default. */
    public final Map<String, Boolean> modules = new LinkedHashMap<>();

    /** country_list.php: {countryName, countryCode} (code without "+"). */
    public final List<String[]> countries = new ArrayList<>();

    // ---- data ----

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Pending OTP per mobile number (cleared once used). */
    public final Map<String, Otp> otps = new LinkedHashMap<>();
    /** Last OTP made per mobile number (kept after use, for tests). */
    public final Map<String, String> lastOtps = new LinkedHashMap<>();
    /** Circles by id (the six-digit invite code), in creation order. */
    public final Map<String, Circle> circles = new LinkedHashMap<>();
    public final Map<String, Place> places = new LinkedHashMap<>();
    /** Every position sent by add_location.php, per registerId, oldest first. */
    public final Map<String, List<Fix>> fixes = new LinkedHashMap<>();
    /** Enter/exit, SOS, over-speed and travel events, oldest first. */
    public final List<Event> events = new ArrayList<>();
    /** One-to-one and group messages, oldest first. */
    public final List<Message> messages = new ArrayList<>();
    /** Uploaded files by name, served under /uploads/NAME. */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();

    private final Random random = new Random();
    private long nextUser = 1, nextPlace = 1, nextEvent = 1, nextMessage = 1, nextUpload = 1;

    public Store() {
        for (String m : MODULE_NAMES) {
            modules.put(m, true);
        }
        String[][] list = {
            {"India", "91"}, {"United States", "1"}, {"United Kingdom", "44"}, {"Canada", "1"},
            {"Australia", "61"}, {"New Zealand", "64"}, {"Ireland", "353"}, {"Germany", "49"},
            {"France", "33"}, {"Spain", "34"}, {"Italy", "39"}, {"Netherlands", "31"},
            {"Brazil", "55"}, {"Mexico", "52"}, {"South Africa", "27"}, {"Nigeria", "234"},
            {"Kenya", "254"}, {"United Arab Emirates", "971"}, {"Saudi Arabia", "966"},
            {"Pakistan", "92"}, {"Bangladesh", "880"}, {"Nepal", "977"}, {"Sri Lanka", "94"},
            {"Singapore", "65"}, {"Malaysia", "60"}, {"Indonesia", "62"}, {"Philippines", "63"},
            {"Japan", "81"}, {"China", "86"}};
        for (String[] c : list) {
            countries.add(c);
        }
    }

    // ---- model ----

    public static final class User {
        public String registerId;
        public String fullName = "";
        public String emailId = "";
        public String mobileNo = "";
        public String countryInfo = "";
        public String password = "";
        public String socialId = "";
        public String socialType = "";
        public String profilePicture = "";
        public String isEmailVerify = "0";
        public String isMobileVerify = "0";
        public String isActive = "0";
        public String fcmToken = "";
        public String createDate;
        /** Last position from add_location.php, or null. */
        public Fix last;

        public boolean verified() {
            return "1".equals(isMobileVerify);
        }
    }

    /** A one-time code: purpose "verify" (account_verify.php) or "reset" (reset_password.php). */
    public static final class Otp {
        public final String code, purpose, registerId;

        Otp(String code, String purpose, String registerId) {
            this.code = code;
            this.purpose = purpose;
            this.registerId = registerId;
        }
    }

    /** One position from add_location.php; values as sent (decimal/integer strings). */
    public static final class Fix {
        public String latitude, longitude, battery, speed, areaName;
        /** When it arrived (epoch millis) and the same as "yyyy-MM-dd HH:mm:ss" local time. */
        public long time;
        public String locationTime;

        public LocalDate date() {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).toLocalDate();
        }
    }

    public static final class Circle {
        public String circleId, circleName, creatorId, createDate;
        /** Members in joining order, the creator first. */
        public final List<Member> members = new ArrayList<>();

        public Member member(String registerId) {
            for (Member m : members) {
                if (m.memberId.equals(registerId)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** A membership of a circle, with the speed alert set on that member. */
    public static final class Member {
        public final String memberId;
        public String isSpeed = "0";
        public String alertSpeed = "15";

        Member(String memberId) {
            this.memberId = memberId;
        }
    }

    public static final class Place {
        public String placeId, circleId, registerId, placeName, latitude, longitude, rangeMeter;
    }

    /** An event of a circle, shown in location_notification.php (the app's TravelRecord). */
    public static final class Event {
        public String id, circleId, registerId, placeId = "0", placeName = "", latitude = "0", longitude = "0";
        public String locationDate, isType = "", isSos = "", isTravel = "";
        public String startPlace = "", endPlace = "", vehicleType = "", vehicleNumber = "", drivingType = "";
        public long time;
        public final Set<String> readBy = new HashSet<>();
        public final Set<String> deletedBy = new HashSet<>();
    }

    /**
     * A chat message. conversation is the circleId for group messages (type "1") and the key
     * "circleId:idA:idB" (ids sorted) for one-to-one messages (type "0").
     */
    public static final class Message {
        public String messageId, messageType, circleId, conversation, senderId, receiverId = "", message;
        public long createdAt;
        public final Set<String> readBy = new HashSet<>();
        public final Set<String> deletedBy = new HashSet<>();
    }

    public static final class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---- accessors for tests ----

    /** The last OTP made for this mobile number (also printed to the log), or null. */
    public synchronized String lastOtp(String mobileNo) {
        return lastOtps.get(mobileNo);
    }

    /** The user with this registerId, or null. */
    public synchronized User user(String registerId) {
        return users.get(registerId);
    }

    /** A copy of the positions a user sent on one day (local time), oldest first. */
    public synchronized List<Fix> fixesOn(String registerId, LocalDate day) {
        List<Fix> out = new ArrayList<>();
        for (Fix f : fixes.getOrDefault(registerId, List.of())) {
            if (f.date().equals(day)) {
                out.add(f);
            }
        }
        return out;
    }

    // ---- lookups and makers used by the handlers ----

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    static String format(long millis, DateTimeFormatter f) {
        return f.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    User newUser() {
        User u = new User();
        u.registerId = String.valueOf(nextUser++);
        u.createDate = format(System.currentTimeMillis(), DATE_TIME);
        users.put(u.registerId, u);
        return u;
    }

    /** A verified user with this mobile number first, else any, else null. */
    User userByMobile(String mobileNo) {
        User any = null;
        for (User u : users.values()) {
            if (!mobileNo.isEmpty() && u.mobileNo.equals(mobileNo)) {
                if (u.verified()) {
                    return u;
                }
                if (any == null) {
                    any = u;
                }
            }
        }
        return any;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (!email.isEmpty() && u.emailId.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User userBySocialId(String socialId) {
        for (User u : users.values()) {
            if (!socialId.isEmpty() && u.socialId.equals(socialId)) {
                return u;
            }
        }
        return null;
    }

    /** Makes a six-digit OTP for the number, replacing any pending one, and prints it. */
    String makeOtp(String mobileNo, String purpose, String registerId) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobileNo, new Otp(code, purpose, registerId));
        lastOtps.put(mobileNo, code);
        System.out.println("Backend replacement: OTP for mobile " + mobileNo + " (" + purpose + "): " + code);
        return code;
    }

    Circle newCircle(String name, String creatorId) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (circles.containsKey(code));
        Circle c = new Circle();
        c.circleId = code;
        c.circleName = name;
        c.creatorId = creatorId;
        c.createDate = format(System.currentTimeMillis(), DATE_TIME);
        c.members.add(new Member(creatorId));
        circles.put(code, c);
        return c;
    }

    /** The circles a user belongs to, in creation order. */
    List<Circle> circlesOf(String registerId) {
        List<Circle> out = new ArrayList<>();
        for (Circle c : circles.values()) {
            if (c.member(registerId) != null) {
                out.add(c);
            }
        }
        return out;
    }

    void deleteCircle(Circle c) {
        circles.remove(c.circleId);
        places.values().removeIf(p -> p.circleId.equals(c.circleId));
        events.removeIf(e -> e.circleId.equals(c.circleId));
        messages.removeIf(m -> m.circleId.equals(c.circleId));
    }

    Place newPlace() {
        Place p = new Place();
        p.placeId = String.valueOf(nextPlace++);
        places.put(p.placeId, p);
        return p;
    }

    Fix addFix(User u, String lat, String lng, String battery, String speed, String areaName) {
        Fix f = new Fix();
        f.latitude = lat;
        f.longitude = lng;
        f.battery = battery;
        f.speed = speed;
        f.areaName = areaName;
        f.time = System.currentTimeMillis();
        f.locationTime = format(f.time, DATE_TIME);
        u.last = f;
        fixes.computeIfAbsent(u.registerId, k -> new ArrayList<>()).add(f);
        return f;
    }

    Event newEvent(String circleId, String registerId) {
        Event e = new Event();
        e.id = String.valueOf(nextEvent++);
        e.circleId = circleId;
        e.registerId = registerId;
        e.time = System.currentTimeMillis();
        e.locationDate = format(e.time, DATE_TIME);
        events.add(e);
        return e;
    }

    Message newMessage() {
        Message m = new Message();
        m.messageId = String.valueOf(nextMessage++);
        m.createdAt = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    String newUploadName(String registerId, String extension) {
        return "profile_" + registerId + "_" + (nextUpload++) + extension;
    }
}
