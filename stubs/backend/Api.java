// Backend replacement (replaces the app's server): the handlers of the 36 endpoints the app calls,
// each reading the request's JSON body and answering with the envelope {status, msg, info} the app
// reads.
package backend;

import java.math.BigDecimal;
import java.net.URLConnection;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Store.Circle;
import backend.Store.Event;
import backend.Store.Fix;
import backend.Store.Member;
import backend.Store.Message;
import backend.Store.Place;
import backend.Store.User;

final class Api {

    /** A file part of a multipart body. */
    static final class FilePart {
        final String filename, contentType;
        final byte[] bytes;

        FilePart(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final DateTimeFormatter CHAT_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter CHAT_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter CHAT_DATE_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    private final Store st;
    private final Supplier<String> baseUrl;

    Api(Store store, Supplier<String> baseUrl) {
        this.st = store;
        this.baseUrl = baseUrl;
    }

    /** Answers one request; null for an unknown endpoint. Called while holding the store's lock. */
    JsonObject handle(String name, JsonObject b, FilePart file) {
        User caller = st.users.get(s(b, "registerId"));
        if (caller != null && !s(b, "fcmToken").isEmpty()) {
            caller.fcmToken = s(b, "fcmToken");
        }
        switch (name) {
            case "module_maintenance": return moduleMaintenance();
            case "app_version": return appVersion();
            case "country_list": return countryList();
            case "register": return register(b);
            case "account_verify": return accountVerify(b);
            case "resend_otp": return resendOtp(b);
            case "login": return login(b);
            case "social_login": return socialLogin(b);
            case "add_mobileno": return addMobileNo(b);
            case "forgot_password": return forgotPassword(b);
            case "reset_password": return resetPassword(b);
            case "logout": return logout(caller);
            case "user_details": return userDetails(caller);
            case "change_profile": return changeProfile(caller, b, file);
            case "cirlce_history": return circleHistory(caller);
            case "create_circle": return createCircle(caller, b);
            case "join_member_circle": return joinCircle(caller, b);
            case "remove_circle": return removeCircle(caller, b);
            case "remove_circle_member": return removeCircleMember(caller, b);
            case "add_location": return addLocation(caller, b);
            case "location_history": return locationHistory(caller, b);
            case "inout_location": return inOutLocation(b);
            case "location_notification": return locationNotification(caller, b);
            case "remove_location": return removeLocation(caller, b);
            case "travels": return travels(caller, b);
            case "add_speed_alert": return addSpeedAlert(caller, b);
            case "place_history": return placeHistory(caller, b);
            case "add_place": return addPlace(caller, b);
            case "edit_place": return editPlace(caller, b);
            case "remove_place": return removePlace(caller, b);
            case "allchatcircle_history": return allChatCircleHistory(caller);
            case "member_listby_circleid": return memberListByCircleId(caller, b);
            case "message_history": return messageHistory(caller, b);
            case "send_message": return sendMessage(caller, b);
            case "read_chat_message": return readChatMessage(caller, b);
            case "remove_chat_message": return removeChatMessage(caller, b);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- startup and configuration

    private JsonObject moduleMaintenance() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Boolean> m : st.modules.entrySet()) {
            boolean on = Boolean.TRUE.equals(m.getValue());
            list.add(obj("moduleName", m.getKey(), "isActive", on ? "1" : "0",
                    "msg", on ? "" : m.getKey() + " is under maintenance, please try again later."));
        }
        JsonObject info = new JsonObject();
        info.add("module", list);
        return ok("Module list", info);
    }

    private JsonObject appVersion() {
        return st.forceUpdate
                ? reply("1", "A new version of the app is available. Please update to continue.", new JsonObject())
                : reply("0", "The app is up to date.", new JsonObject());
    }

    private JsonObject countryList() {
        JsonArray list = new JsonArray();
        for (String[] c : st.countries) {
            list.add(obj("countryName", c[0], "countryCode", c[1]));
        }
        return ok("Country list", list);
    }

    // ---------------------------------------------------------------- account

    private JsonObject register(JsonObject b) {
        String name = s(b, "fullName"), email = s(b, "emailId"), mobile = s(b, "mobileNo"), password = s(b, "password");
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return fail("Please fill in all the fields.");
        }
        User byMobile = st.userByMobile(mobile), byEmail = st.userByEmail(email);
        if (byMobile != null && byMobile.verified()) {
            return fail("This mobile number is already registered.");
        }
        if (byEmail != null && (byEmail.verified() || !byEmail.socialId.isEmpty() || byEmail != byMobile && byMobile != null)) {
            return fail("This email is already registered.");
        }
        // An unverified earlier registration with this number or email is replaced.
        User u = byMobile != null ? byMobile : byEmail != null ? byEmail : st.newUser();
        u.fullName = name;
        u.emailId = email;
        u.mobileNo = mobile;
        u.password = password;
        u.countryInfo = s(b, "countryInfo");
        st.makeOtp(mobile, "verify", u.registerId);
        return ok("An OTP has been sent to your mobile number.", new JsonObject());
    }

    private JsonObject accountVerify(JsonObject b) {
        String mobile = s(b, "mobileNo"), code = s(b, "otpCode");
        Store.Otp otp = st.otps.get(mobile);
        if (otp == null || !otp.purpose.equals("verify") || !otp.code.equals(code)) {
            return fail("Invalid OTP, please try again.");
        }
        User u = st.users.get(otp.registerId);
        st.otps.remove(mobile);
        u.isMobileVerify = "1";
        u.isActive = "1";
        if (!s(b, "fcmToken").isEmpty()) {
            u.fcmToken = s(b, "fcmToken");
        }
        return ok("Your mobile number is verified.", obj("registerId", u.registerId));
    }

    private JsonObject resendOtp(JsonObject b) {
        String mobile = s(b, "mobileNo");
        Store.Otp pending = st.otps.get(mobile);
        User u = pending != null ? st.users.get(pending.registerId) : st.userByMobile(mobile);
        if (u == null) {
            return fail("No account found for this mobile number.");
        }
        st.makeOtp(mobile, pending != null ? pending.purpose : "verify", u.registerId);
        return ok("A new OTP has been sent to your mobile number.", new JsonObject());
    }

    private JsonObject login(JsonObject b) {
        String userName = s(b, "userName"), password = s(b, "password");
        User u = st.userByEmail(userName);
        if (u == null) {
            u = st.userByMobile(userName);
        }
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) {
            return fail("Invalid email or password.");
        }
        if (!u.verified()) {
            st.makeOtp(u.mobileNo, "verify", u.registerId);
            return reply("2", "Please verify your mobile number with the OTP sent to it.", obj("mobileNo", u.mobileNo));
        }
        if (!s(b, "fcmToken").isEmpty()) {
            u.fcmToken = s(b, "fcmToken");
        }
        return ok("Login successful.", obj("registerId", u.registerId, "mobileNo", u.mobileNo));
    }

    private JsonObject socialLogin(JsonObject b) {
        String socialId = s(b, "socialId");
        if (socialId.isEmpty()) {
            return fail("Sign-in failed, please try again.");
        }
        User u = st.userBySocialId(socialId);
        if (u == null) {
            u = st.newUser();
            u.socialId = socialId;
            u.socialType = s(b, "socialType");
            u.emailId = s(b, "emailId");
            String name = s(b, "fullName");
            if (name.isEmpty()) {
                name = u.emailId.contains("@") ? u.emailId.substring(0, u.emailId.indexOf('@')) : "User";
            }
            u.fullName = name;
            u.profilePicture = s(b, "profilePicture");
            u.isEmailVerify = u.emailId.isEmpty() ? "0" : "1";
            u.isActive = "1";
        }
        if (!s(b, "fcmToken").isEmpty()) {
            u.fcmToken = s(b, "fcmToken");
        }
        return ok("Login successful.", obj("registerId", u.registerId, "mobileNo", u.verified() ? u.mobileNo : ""));
    }

    private JsonObject addMobileNo(JsonObject b) {
        User u = st.userBySocialId(s(b, "socialId"));
        String mobile = s(b, "mobileNo");
        if (u == null) {
            return fail("Please sign in again.");
        }
        if (mobile.isEmpty()) {
            return fail("Please enter your mobile number.");
        }
        User other = st.userByMobile(mobile);
        if (other != null && other != u && other.verified()) {
            return fail("This mobile number is already registered.");
        }
        u.mobileNo = mobile;
        if (!s(b, "countryInfo").isEmpty()) {
            u.countryInfo = s(b, "countryInfo");
        }
        st.makeOtp(mobile, "verify", u.registerId);
        return ok("An OTP has been sent to your mobile number.", new JsonObject());
    }

    private JsonObject forgotPassword(JsonObject b) {
        String mobile = s(b, "mobileNo");
        User u = st.userByMobile(mobile);
        if (u == null || !u.verified()) {
            return fail("No account is registered with this mobile number.");
        }
        st.makeOtp(mobile, "reset", u.registerId);
        return ok("An OTP has been sent to your mobile number. Use it to set a new password.", new JsonObject());
    }

    private JsonObject resetPassword(JsonObject b) {
        String mobile = s(b, "mobileNo"), password = s(b, "password");
        Store.Otp otp = st.otps.get(mobile);
        if (otp == null || !otp.purpose.equals("reset") || !otp.code.equals(s(b, "otpCode"))) {
            return fail("Invalid OTP, please try again.");
        }
        if (password.isEmpty()) {
            return fail("Please enter a new password.");
        }
        st.users.get(otp.registerId).password = password;
        st.otps.remove(mobile);
        return ok("Your password has been reset. Please log in with the new password.", new JsonObject());
    }

    private JsonObject logout(User u) {
        if (u == null) {
            return fail("Unknown user.");
        }
        u.fcmToken = "";
        return ok("You have been logged out.", new JsonObject());
    }

    private JsonObject userDetails(User u) {
        if (u == null) {
            return fail("Unknown user.");
        }
        return ok("User details", obj("registerId", u.registerId, "fullName", u.fullName, "emailId", u.emailId,
                "mobileNo", u.mobileNo, "profilePicture", u.profilePicture, "isEmailVerify", u.isEmailVerify,
                "isMobileVerify", u.isMobileVerify, "isActive", u.isActive, "fcmToken", u.fcmToken,
                "createDate", u.createDate));
    }

    private JsonObject changeProfile(User u, JsonObject b, FilePart file) {
        if (u == null) {
            return fail("Unknown user.");
        }
        if (!s(b, "fullName").isEmpty()) {
            u.fullName = s(b, "fullName");
        }
        if (file != null && file.bytes.length > 0) {
            String fn = file.filename == null ? "" : file.filename;
            String ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
            String type = file.contentType;
            if (type == null || type.isEmpty() || type.equals("application/octet-stream")) {
                type = URLConnection.guessContentTypeFromName(fn);
            }
            String name = st.newUploadName(u.registerId, ext);
            st.uploads.put(name, new Store.Upload(type == null ? "application/octet-stream" : type, file.bytes));
            u.profilePicture = baseUrl.get() + "/uploads/" + name;
        }
        return ok("Your profile has been updated.", obj("fullName", u.fullName, "profilePicture", u.profilePicture));
    }

    // ---------------------------------------------------------------- circles

    private JsonObject circleHistory(User u) {
        if (u == null) {
            return fail("Unknown user.", new JsonArray());
        }
        List<Circle> mine = st.circlesOf(u.registerId);
        if (mine.isEmpty()) {
            // "1" with an empty list would crash the main screen.
            return reply("0", "You have not joined any circle yet.", new JsonArray());
        }
        // The app shows the last circle's unreadCount as the badge of the notification feed,
        // which lists all circles: each entry carries the user's total.
        String unread = String.valueOf(unreadEvents(u, mine));
        JsonArray list = new JsonArray();
        for (Circle c : mine) {
            User creator = st.users.get(c.creatorId);
            JsonObject o = obj("registerId", c.creatorId, "circleId", c.circleId, "circleName", c.circleName,
                    "createDate", c.createDate, "createFullName", creator == null ? "" : creator.fullName,
                    "unreadCount", unread);
            JsonArray members = new JsonArray();
            long now = System.currentTimeMillis();
            for (Member m : c.members) {
                User mu = st.users.get(m.memberId);
                Fix f = mu.last;
                members.add(obj("memberId", m.memberId, "fullName", mu.fullName, "profilePicture", mu.profilePicture,
                        "latitude", f == null ? "0" : f.latitude, "longitude", f == null ? "0" : f.longitude,
                        "battery", f == null ? "0" : f.battery, "speed", f == null ? "0" : f.speed,
                        "locationDate", f == null ? "" : f.locationTime, "isSpeed", m.isSpeed,
                        "alertSpeed", m.alertSpeed,
                        "isOnline", f != null && now - f.time < Store.ONLINE_MILLIS ? "1" : "0"));
            }
            o.add("memberList", members);
            list.add(o);
        }
        return ok("Circle list", list);
    }

    private long unreadEvents(User u, List<Circle> mine) {
        Set<String> ids = circleIds(mine);
        return st.events.stream().filter(e -> ids.contains(e.circleId) && !e.readBy.contains(u.registerId)
                && !e.deletedBy.contains(u.registerId)).count();
    }

    private JsonObject createCircle(User u, JsonObject b) {
        if (u == null) {
            return fail("Unknown user.");
        }
        String name = s(b, "circleName");
        if (name.isEmpty()) {
            return fail("Please enter a circle name.");
        }
        Circle c = st.newCircle(name, u.registerId);
        return ok("Circle " + name + " created. Its code is " + c.circleId + ".",
                obj("circleId", c.circleId, "circleName", c.circleName));
    }

    private JsonObject joinCircle(User u, JsonObject b) {
        if (u == null) {
            return fail("Unknown user.");
        }
        Circle c = st.circles.get(s(b, "circleId").toUpperCase(Locale.ROOT));
        if (c == null) {
            return fail("Invalid code, please check it and try again.");
        }
        if (c.member(u.registerId) != null) {
            return fail("You are already a member of this circle.");
        }
        c.members.add(new Member(u.registerId));
        return ok("You have joined the circle " + c.circleName + ".", obj("circleId", c.circleId, "circleName", c.circleName));
    }

    private JsonObject removeCircle(User u, JsonObject b) {
        Circle c = st.circles.get(s(b, "circleId"));
        if (u == null || c == null) {
            return fail("Circle not found.");
        }
        if (!c.creatorId.equals(u.registerId)) {
            return fail("Only the creator of the circle can delete it.");
        }
        st.deleteCircle(c);
        return ok("The circle has been deleted.", new JsonObject());
    }

    private JsonObject removeCircleMember(User u, JsonObject b) {
        Circle c = st.circles.get(s(b, "circleId"));
        String memberId = s(b, "memberId");
        if (u == null || c == null) {
            return fail("Circle not found.");
        }
        boolean self = memberId.equals(u.registerId);
        if (!self && !c.creatorId.equals(u.registerId)) {
            return fail("Only the creator of the circle can remove members.");
        }
        Member m = c.member(memberId);
        if (m == null) {
            return fail("This member is not in the circle.");
        }
        c.members.remove(m);
        if (memberId.equals(c.creatorId)) {
            // The creator left: the next member takes the circle over, or it goes.
            if (c.members.isEmpty()) {
                st.deleteCircle(c);
            } else {
                c.creatorId = c.members.get(0).memberId;
            }
        }
        return ok(self ? "You have left the circle." : "The member has been removed from the circle.", new JsonObject());
    }

    // ---------------------------------------------------------------- locations, events, speed

    private JsonObject addLocation(User u, JsonObject b) {
        if (u == null) {
            return fail("Unknown user.");
        }
        String lat = num(b, "latitude", null), lng = num(b, "longitude", null);
        if (lat == null || lng == null) {
            return fail("Missing coordinates.");
        }
        st.addFix(u, lat, lng, intStr(b, "battery", "0"), intStr(b, "speed", "0"), s(b, "areaName"));
        return ok("Location saved.", new JsonObject());
    }

    /** A member's positions on one day (date "yyyy-MM-dd"), for a caller sharing a circle with them. */
    private JsonObject locationHistory(User u, JsonObject b) {
        String memberId = s(b, "memberId");
        boolean shared = false;
        if (u != null) {
            for (Circle c : st.circlesOf(u.registerId)) {
                shared |= c.member(memberId) != null;
            }
        }
        if (!shared) {
            return fail("Member not found.", new JsonArray());
        }
        LocalDate day;
        try {
            day = LocalDate.parse(s(b, "date"));
        } catch (DateTimeParseException e) {
            return fail("Invalid date.", new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (Fix f : st.fixesOn(memberId, day)) {
            list.add(obj("latitude", f.latitude, "longitude", f.longitude, "locationTime", f.locationTime));
        }
        return ok("Location history", list);
    }

    private JsonObject inOutLocation(JsonObject b) {
        // For an over-speed alert registerId is the member who sped, not the caller.
        User subject = st.users.get(s(b, "registerId"));
        Circle c = st.circles.get(s(b, "circleId"));
        if (subject == null || c == null || c.member(subject.registerId) == null) {
            return fail("Circle not found.");
        }
        Event e = st.newEvent(c.circleId, subject.registerId);
        setPlace(e, c, s(b, "placeId"));
        Fix f = subject.last;
        e.latitude = num(b, "latitude", f == null ? "0" : f.latitude);
        e.longitude = num(b, "longitude", f == null ? "0" : f.longitude);
        e.isType = s(b, "isType");
        String kind = s(b, "isSOS");
        e.isSos = kind.equals("SOS") ? "SOS" : "";
        e.isTravel = kind.equals("Speed") ? "Speed" : "";
        e.readBy.add(subject.registerId);
        String msg = kind.equals("SOS") ? "Your SOS alert has been sent to your circle."
                : kind.equals("Speed") ? "Speed alert saved." : "Location status saved.";
        return ok(msg, obj("id", e.id));
    }

    private void setPlace(Event e, Circle c, String placeId) {
        Place p = st.places.get(placeId);
        if (p != null && p.circleId.equals(c.circleId)) {
            e.placeId = p.placeId;
            e.placeName = p.placeName;
        }
    }

    private JsonObject locationNotification(User u, JsonObject b) {
        if (u == null) {
            return fail("Unknown user.", new JsonArray());
        }
        Set<String> ids = circleIds(st.circlesOf(u.registerId));
        List<Event> visible = new ArrayList<>();
        for (int i = st.events.size() - 1; i >= 0; i--) {
            Event e = st.events.get(i);
            if (ids.contains(e.circleId) && !e.deletedBy.contains(u.registerId)) {
                visible.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (Event e : page(visible, b)) {
            User su = st.users.get(e.registerId);
            list.add(obj("id", e.id, "circleId", e.circleId, "registerId", e.registerId, "fullName", su.fullName,
                    "profilePicture", su.profilePicture, "placeId", e.placeId, "placeName", e.placeName,
                    "latitude", e.latitude, "longitude", e.longitude, "startPlace", e.startPlace,
                    "endPlace", e.endPlace, "vehicleType", e.vehicleType, "vehicleNumber", e.vehicleNumber,
                    "drivingType", e.drivingType, "locationDate", e.locationDate, "isType", e.isType,
                    "isSos", e.isSos, "isTravel", e.isTravel));
            e.readBy.add(u.registerId);
        }
        return ok("Notifications", list);
    }

    private JsonObject removeLocation(User u, JsonObject b) {
        if (u == null) {
            return fail("Unknown user.");
        }
        Set<String> remove = new HashSet<>();
        for (String id : s(b, "removeId").split(",")) {
            remove.add(id.trim());
        }
        for (Event e : st.events) {
            if (remove.contains(e.id)) {
                e.deletedBy.add(u.registerId);
            }
        }
        return ok("Notification deleted.", new JsonObject());
    }

    private JsonObject travels(User u, JsonObject b) {
        Circle c = st.circles.get(s(b, "circleId"));
        if (u == null || c == null || c.member(u.registerId) == null) {
            return fail("Circle not found.");
        }
        Event e = st.newEvent(c.circleId, u.registerId);
        setPlace(e, c, s(b, "placeId"));
        if (u.last != null) {
            e.latitude = u.last.latitude;
            e.longitude = u.last.longitude;
        }
        e.isTravel = "travels";
        e.startPlace = s(b, "startPlace");
        e.endPlace = s(b, "endPlace");
        e.vehicleType = s(b, "vehicleType");
        e.vehicleNumber = s(b, "vehicleNumber");
        e.drivingType = s(b, "drivingType");
        e.readBy.add(u.registerId);
        return ok("Your travel has been shared with your circle.", obj("id", e.id));
    }

    private JsonObject addSpeedAlert(User u, JsonObject b) {
        Circle c = st.circles.get(s(b, "circleId"));
        if (u == null || c == null || c.member(u.registerId) == null) {
            return fail("Circle not found.");
        }
        Member m = c.member(s(b, "memberId"));
        if (m == null) {
            return fail("This member is not in the circle.");
        }
        m.isSpeed = s(b, "isSpeed").equals("1") ? "1" : "0";
        m.alertSpeed = intStr(b, "alertSpeed", "15");
        return ok(m.isSpeed.equals("1") ? "Speed alert set at " + m.alertSpeed + " km/h." : "Speed alert turned off.",
                new JsonObject());
    }

    // ---------------------------------------------------------------- places

    /** The circle of this id, if the user belongs to it; else null. */
    private Circle userCircle(User u, String circleId) {
        Circle c = st.circles.get(circleId);
        return c != null && c.member(u.registerId) != null ? c : null;
    }

    private JsonObject placeHistory(User u, JsonObject b) {
        Circle c = u == null ? null : userCircle(u, s(b, "circleId"));
        if (c == null) {
            return fail("Circle not found.", new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (Place p : st.places.values()) {
            if (p.circleId.equals(c.circleId)) {
                list.add(obj("placeId", p.placeId, "circleId", p.circleId, "placeName", p.placeName,
                        "latitude", p.latitude, "longitude", p.longitude, "rangeMeter", p.rangeMeter));
            }
        }
        return ok("Place list", list);
    }

    private JsonObject addPlace(User u, JsonObject b) {
        Circle c = u == null ? null : userCircle(u, s(b, "circleId"));
        if (c == null) {
            return fail("Circle not found.");
        }
        String name = s(b, "placeName"), lat = num(b, "latitude", null), lng = num(b, "longitude", null);
        if (name.isEmpty() || lat == null || lng == null) {
            return fail("Please give the place a name and a position.");
        }
        Place p = st.newPlace();
        p.circleId = c.circleId;
        p.registerId = u.registerId;
        p.placeName = name;
        p.latitude = lat;
        p.longitude = lng;
        p.rangeMeter = num(b, "rangeMeter", "150");
        return ok("Place " + name + " added.", obj("placeId", p.placeId));
    }

    private JsonObject editPlace(User u, JsonObject b) {
        Place p = st.places.get(s(b, "placeId"));
        if (u == null || p == null || st.circles.get(p.circleId).member(u.registerId) == null) {
            return fail("Place not found.");
        }
        if (!s(b, "placeName").isEmpty()) {
            p.placeName = s(b, "placeName");
        }
        p.latitude = num(b, "latitude", p.latitude);
        p.longitude = num(b, "longitude", p.longitude);
        p.rangeMeter = num(b, "rangeMeter", p.rangeMeter);
        return ok("Place " + p.placeName + " updated.", obj("placeId", p.placeId));
    }

    private JsonObject removePlace(User u, JsonObject b) {
        Place p = st.places.get(s(b, "placeId"));
        if (u == null || p == null || st.circles.get(p.circleId).member(u.registerId) == null) {
            return fail("Place not found.");
        }
        st.places.remove(p.placeId);
        return ok("Place " + p.placeName + " removed.", new JsonObject());
    }

    // ---------------------------------------------------------------- chat

    private JsonObject allChatCircleHistory(User u) {
        List<Circle> mine = u == null ? List.of() : st.circlesOf(u.registerId);
        if (mine.isEmpty()) {
            return reply("0", "You have not joined any circle yet.", new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (Circle c : mine) {
            list.add(obj("circleId", c.circleId, "circleName", c.circleName));
        }
        return ok("Circle list", list);
    }

    /** The key of a one-to-one conversation: "circleId:idA:idB", ids sorted. */
    static String conversationKey(String circleId, String a, String b) {
        return a.compareTo(b) <= 0 ? circleId + ":" + a + ":" + b : circleId + ":" + b + ":" + a;
    }

    /**
     * The conversation the request names (circleId for type "1", the key for type "0"), or null
     * when it does not exist or the user is not part of it.
     */
    private String conversation(User u, JsonObject b) {
        String id = s(b, "circleId");
        if (u == null) {
            return null;
        }
        if (s(b, "messageType").equals("1")) {
            Circle c = st.circles.get(id);
            return c != null && c.member(u.registerId) != null ? id : null;
        }
        String[] parts = id.split(":");
        if (parts.length == 3 && st.circles.containsKey(parts[0])
                && (parts[1].equals(u.registerId) || parts[2].equals(u.registerId))) {
            return id;
        }
        return null;
    }

    /** The messages of a conversation the user has not deleted, newest first. */
    private List<Message> visible(User u, String conversation) {
        List<Message> out = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            Message m = st.messages.get(i);
            if (m.conversation.equals(conversation) && !m.deletedBy.contains(u.registerId)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Last message, time and unread count of a conversation for the user. */
    private JsonObject summary(User u, String conversation) {
        List<Message> list = visible(u, conversation);
        long unread = list.stream().filter(m -> !m.readBy.contains(u.registerId)).count();
        Message last = list.isEmpty() ? null : list.get(0);
        return obj("lastMessage", last == null ? "" : last.message,
                "dateTime", last == null ? "" : Store.format(last.createdAt, CHAT_DATE_TIME),
                "unreadCount", String.valueOf(unread),
                "senderFullname", last == null ? "" : st.users.get(last.senderId).fullName);
    }

    private JsonObject memberListByCircleId(User u, JsonObject b) {
        Circle c = st.circles.get(s(b, "circleId"));
        if (u == null || c == null || c.member(u.registerId) == null) {
            return fail("Circle not found.");
        }
        JsonObject circleInfo = summary(u, c.circleId);
        circleInfo.addProperty("circleId", c.circleId);
        circleInfo.addProperty("circleName", c.circleName);
        JsonArray members = new JsonArray();
        for (Member m : c.members) {
            if (m.memberId.equals(u.registerId)) {
                continue;
            }
            User mu = st.users.get(m.memberId);
            String key = conversationKey(c.circleId, u.registerId, m.memberId);
            JsonObject row = summary(u, key);
            row.addProperty("circleId", key);
            row.addProperty("memberId", m.memberId);
            row.addProperty("senderFullname", mu.fullName);
            row.addProperty("profilePicture", mu.profilePicture);
            members.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("circleInfo", circleInfo);
        info.add("memberInfo", members);
        return ok("Member list", info);
    }

    private JsonObject messageJson(Message m, User viewer) {
        return obj("messageId", m.messageId, "message", m.message,
                "date", Store.format(m.createdAt, CHAT_DATE), "time", Store.format(m.createdAt, CHAT_TIME),
                "sentReceive", m.senderId.equals(viewer.registerId) ? "send" : "receive",
                "fullName", st.users.get(m.senderId).fullName);
    }

    private JsonObject messageHistory(User u, JsonObject b) {
        String conversation = conversation(u, b);
        if (conversation == null) {
            return fail("Conversation not found.", new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (Message m : page(visible(u, conversation), b)) {
            list.add(messageJson(m, u));
        }
        return ok("Message list", list);
    }

    private JsonObject sendMessage(User u, JsonObject b) {
        String text = s(b, "message");
        boolean group = s(b, "messageType").equals("1");
        if (u == null) {
            return fail("Unknown user.");
        }
        if (text.isEmpty()) {
            return fail("Please type a message.");
        }
        String conversation = conversation(u, b);
        if (conversation == null) {
            return fail("Conversation not found.");
        }
        Message m = st.newMessage();
        m.messageType = group ? "1" : "0";
        m.conversation = conversation;
        m.circleId = conversation.split(":")[0];
        m.senderId = u.registerId;
        if (!group) {
            String[] parts = conversation.split(":");
            m.receiverId = parts[1].equals(u.registerId) ? parts[2] : parts[1];
        }
        m.message = text;
        m.readBy.add(u.registerId);
        return ok("Message sent.", messageJson(m, u));
    }

    private JsonObject readChatMessage(User u, JsonObject b) {
        String conversation = conversation(u, b);
        if (conversation == null) {
            return fail("Conversation not found.");
        }
        for (Message m : visible(u, conversation)) {
            m.readBy.add(u.registerId);
        }
        return ok("Messages marked as read.", new JsonObject());
    }

    private JsonObject removeChatMessage(User u, JsonObject b) {
        String conversation = conversation(u, b);
        if (conversation == null) {
            return fail("Conversation not found.");
        }
        for (Message m : visible(u, conversation)) {
            if (m.messageId.equals(s(b, "removeId"))) {
                // removeType "1" from the sender deletes it for everyone; otherwise only for this user.
                if (s(b, "removeType").equals("1") && m.senderId.equals(u.registerId)) {
                    st.messages.remove(m);
                } else {
                    m.deletedBy.add(u.registerId);
                }
                return ok("Message deleted.", new JsonObject());
            }
        }
        return fail("Message not found.");
    }

    // ---------------------------------------------------------------- helpers

    private static Set<String> circleIds(List<Circle> circles) {
        Set<String> ids = new HashSet<>();
        for (Circle c : circles) {
            ids.add(c.circleId);
        }
        return ids;
    }

    /** The page pageNo (from 1) of a list, PAGE_SIZE long. */
    private static <T> List<T> page(List<T> all, JsonObject b) {
        int pageNo = Math.max(1, Integer.parseInt(intStr(b, "pageNo", "1")));
        int from = Math.min(all.size(), (pageNo - 1) * Store.PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + Store.PAGE_SIZE));
    }

    /** A body value as a trimmed string; "" when missing or null. Numbers come as written. */
    static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A number (sent as number or string) in plain form without trailing zeros; def if none. */
    static String num(JsonObject b, String key, String def) {
        try {
            return new BigDecimal(s(b, key)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A number rounded to a whole number, as a string; def if none. */
    static String intStr(JsonObject b, String key, String def) {
        try {
            return String.valueOf(Math.round(Double.parseDouble(s(b, key))));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An object of string values from key, value pairs. */
    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    static JsonObject reply(String status, String msg, JsonElement info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("info", info);
        return o;
    }

    static JsonObject ok(String msg, JsonElement info) {
        return reply("1", msg, info);
    }

    static JsonObject fail(String msg) {
        return reply("0", msg, new JsonObject());
    }

    static JsonObject fail(String msg, JsonElement info) {
        return reply("0", msg, info);
    }
}
