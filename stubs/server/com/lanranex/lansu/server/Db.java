// Stand-in for the app's backend: its state, kept in memory. The starting state is read with Gson
// from the class path resource "/seed.json" (stubs/server/seed.json); what one call changes, the next reads.
package com.lanranex.lansu.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Db {
    static final long MIN = 60000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    List<Member> members = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Cart> carts = new ArrayList<>();
    List<EquipModel> equipModels = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<LiveRecord> healthLive = new ArrayList<>();
    List<OperatingRecord> records = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    List<Area> areas = new ArrayList<>();
    List<Receiver> receivers = new ArrayList<>();
    List<Refund> refunds = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Named> shippingMethods = new ArrayList<>();
    List<Named> paymentMethods = new ArrayList<>();
    List<Named> returnsReasons = new ArrayList<>();
    List<Named> deliveryCorps = new ArrayList<>();
    List<Bank> banks = new ArrayList<>();
    List<Card> rechargeCards = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Deposit> deposits = new ArrayList<>();
    List<Commission> commissions = new ArrayList<>();
    List<Msg> messages = new ArrayList<>();
    int seq = 1000;

    static class Member {
        int id, tokenVersion, daysAgo;
        String mobile, password, nickName, gender, birthDay, profession, company, signature, areaName, visitCode, superiorCode, wxHeadImg;
        Integer age;
        double balance, clearBalance;
        Idcard idcard;
        long createDate;
    }
    static class Idcard { String name, idCard, pathFront, pathBack; boolean verified; }
    static class Product { int id; String name, fullName, thumbnail; double price; }
    /** status: pendingPayment, unshipped (paid), shipped, completed, cancelled. */
    static class Order {
        int id, memberId, paymentMethodId, daysAgo;
        String sn, status;
        boolean expired;
        long createDate, modifyDate;
        List<Item> items = new ArrayList<>();
        Shipment shipment;
    }
    /** A cart filled in the mall's web pages, named by its token. */
    static class Cart { String token; int memberId; List<Item> items = new ArrayList<>(); }
    static class Item { int id, productId, quantity, reminders; double price; boolean reviewed; }
    static class Shipment {
        int id, daysAgo;
        String sn, deliveryCorp, deliveryCorpCode, trackingNo, state;
        long createDate;
        List<Trace> traces = new ArrayList<>();
    }
    static class Trace { String time, context; Double hoursAgo; }
    static class EquipModel { String id, equipName, img, pattern; }
    static class Device { int equipId, memberId; String modelId, barCode; }
    static class Article { String id, title, content, image, createDate; }
    static class LiveRecord { String mobile, title, description, createDate; int daysAgo; long at; }
    static class OperatingRecord { String code, mobile, uniqueId, startDate, endTime; long start, end; }
    static class Store { String storeName, storeAddress, storeConTel, latitude, longitude, areaName; }
    static class Area { int id, parentId; String name; }
    static class Receiver {
        int id, memberId, areaId;
        String consignee, phone, address, zipCode, idCard;
        boolean isVerify, isDefault;
    }
    /** type Goods/NotGoods; status uncomfirm, transit, comfirm (the words the app switches on). */
    static class Refund {
        int id, memberId, orderId, itemId, daysAgo;
        String sn, type, status, reason, memo, description, image1, expressName, expressNo;
        double amount;
        long createDate, modifyDate;
        List<Trace> traces = new ArrayList<>();
    }
    static class Review { int memberId, productId, itemId, score, describe, assistant; String content, image1, image2, image3; long createDate; }
    static class Named { int id; String name; }
    static class Bank { int id; String depositBank; }
    static class Card { String cardNo, password; double amount; boolean used; }
    static class Coupon { String id; int memberId; String name; double amount, minimumPrice; boolean isUsed; }
    /** kind: recharge, withdraw, consume; status: success, failure, wait. */
    static class Deposit { int id, memberId, daysAgo; String kind, status, account; double amount; long createDate; }
    static class Commission { int id, beneficiaryId, buyerId, orderId, level, daysAgo; double amount; boolean settled; long createDate; }
    static class Msg { int id, memberId, daysAgo; String title, content; long createDate; }

    static Db load() {
        Reader r = new InputStreamReader(Db.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8);
        Db db = new Gson().fromJson(r, Db.class);
        long now = System.currentTimeMillis();
        for (Member m : db.members) m.createDate = now - m.daysAgo * DAY;
        for (Order o : db.orders) {
            o.createDate = o.modifyDate = now - o.daysAgo * DAY;
            if (o.shipment != null) {
                o.shipment.createDate = now - o.shipment.daysAgo * DAY;
                times(o.shipment.traces, now);
            }
        }
        for (Refund f : db.refunds) { f.createDate = f.modifyDate = now - f.daysAgo * DAY; times(f.traces, now); }
        for (Deposit d : db.deposits) d.createDate = now - d.daysAgo * DAY;
        for (Commission c : db.commissions) c.createDate = now - c.daysAgo * DAY;
        for (Msg m : db.messages) m.createDate = now - m.daysAgo * DAY;
        for (LiveRecord l : db.healthLive) { l.at = now - l.daysAgo * DAY; l.createDate = format("yyyy-MM-dd HH:mm", l.at); }
        return db;
    }

    private static void times(List<Trace> traces, long now) {
        for (Trace t : traces) if (t.hoursAgo != null) t.time = format("yyyy-MM-dd HH:mm:ss", now - (long) (t.hoursAgo * HOUR));
    }

    static String format(String pattern, long t) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    int next() { return ++seq; }

    Member member(int id) { for (Member m : members) if (m.id == id) return m; return null; }
    Member byMobile(String mobile) { for (Member m : members) if (m.mobile.equals(mobile)) return m; return null; }
    Member byVisitCode(String code) { for (Member m : members) if (m.visitCode.equals(code)) return m; return null; }
    Product product(int id) { for (Product p : products) if (p.id == id) return p; return null; }
    Area area(int id) { for (Area a : areas) if (a.id == id) return a; return null; }
    Order order(String sn) { for (Order o : orders) if (o.sn.equals(sn)) return o; return null; }
    Order order(int id) { for (Order o : orders) if (o.id == id) return o; return null; }
    Order orderOfItem(int itemId) { for (Order o : orders) for (Item i : o.items) if (i.id == itemId) return o; return null; }
    Refund refundOf(int orderId) { for (Refund f : refunds) if (f.orderId == orderId) return f; return null; }
    static double amount(Order o) { double a = 0; for (Item i : o.items) a += i.price * i.quantity; return a; }

    /** The one who invited m, or null (a member whose superiorCode is its own visitCode has none). */
    Member superior(Member m) {
        return m.superiorCode == null || m.superiorCode.equals(m.visitCode) ? null : byVisitCode(m.superiorCode);
    }

    /** Members whose chain of superiors reaches m in exactly level steps. */
    List<Member> team(Member m, int level) {
        List<Member> out = new ArrayList<>();
        for (Member x : members) {
            Member up = x;
            for (int i = 0; i < level && up != null; i++) up = superior(up);
            if (up == m && x != m) out.add(x);
        }
        return out;
    }

    void message(int memberId, String title, String content) {
        Msg m = new Msg();
        m.id = next(); m.memberId = memberId; m.title = title; m.content = content; m.createDate = System.currentTimeMillis();
        messages.add(m);
    }

    void deposit(int memberId, String kind, double amount, String status, String account) {
        Deposit d = new Deposit();
        d.id = next(); d.memberId = memberId; d.kind = kind; d.amount = amount; d.status = status; d.account = account;
        d.createDate = System.currentTimeMillis();
        deposits.add(d);
    }
}
