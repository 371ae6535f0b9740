// Stand-in for the app's backend: orders, payment, logistics, reviews, returns and refunds, receiver
// addresses and areas. Shipping an order and confirming a refund are the shop's side: they come from the seed.
package com.lanranex.lansu.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.lanranex.lansu.server.StandInServer.*;

final class ShopApi {
    private final Db db;

    ShopApi(StandInServer s) {
        this.db = s.db;
        s.on("/app/member/order/list.jhtml", this::orders);
        s.on("/app/member/order/cancel.jhtml", this::cancel);
        s.on("/app/member/order/confirm.jhtml", this::confirm);
        s.on("/app/member/order/shippingNotice.jhtml", this::remind);
        s.on("/app/member/order/getShippingMethods.jhtml", c -> ok(m("shippingMethods", db.shippingMethods)));
        s.on("/app/member/order/getPaymentMethods.jhtml", c -> ok(m("paymentMethods", db.paymentMethods)));
        s.on("/app/member/order/create.jhtml", this::create);
        s.on("/app/payment/payment.jhtml", this::payment);
        s.on("/app/payment/wallet.jhtml", this::walletPay);
        s.on("/app/member/order/findShipping.jhtml", this::findShipping);
        s.on("/app/member/order/delivery_query.jhtml", this::deliveryQuery);
        s.on("/app/review/view.jhtml", this::reviewView);
        s.on("/app/review/save.jhtml", this::reviewSave);
        s.on("/app/refunds/list.jhtml", this::refunds);
        s.on("/app/refunds/isRefunds.jhtml", this::isRefunds);
        s.on("/app/member/order/getReturnsReason.jhtml", c -> ok(m("returnsReasons", db.returnsReasons)));
        s.on("/app/member/order/return.jhtml", this::applyReturn);
        s.on("/app/refunds/getExpressList.jhtml", c -> ok(m("data", db.deliveryCorps)));
        s.on("/app/refunds/modify.jhtml", this::returnShipped);
        s.on("/app/member/order/query_refunds.jhtml", this::returnTraces);
        s.on("/app/member/receiver/getReceivers.jhtml", this::receivers);
        s.on("/app/member/receiver/save_receiver.jhtml", c -> saveReceiver(c, null));
        s.on("/app/member/receiver/update_receiver.jhtml", this::updateReceiver);
        s.on("/app/member/receiver/delete.jhtml", this::deleteReceiver);
        s.on("/app/area/roots.jhtml", c -> ok(areas(0)));
        s.on("/app/area/childrens.jhtml", c -> ok(areas(id(c.p("areaId")))));
        s.on("/app/area/getCity.jhtml", this::findArea);
    }

    // ---- orders ----

    private Db.Order mine(Call c, String sn) {
        Db.Order o = db.order(sn);
        return o != null && c.me != null && o.memberId == c.me.id ? o : null;
    }

    /** {status word, the desc the app's buttons switch on} */
    private String[] state(Db.Order o) {
        switch (o.status) {
            case "pendingPayment": return o.expired ? new String[]{"expired", "已取消"} : new String[]{"unpaid", "去付款"};
            case "unshipped": return new String[]{"unshipped", "提醒发货"};
            case "shipped":
                Db.Refund f = db.refundOf(o.id);
                return new String[]{"shipped", f != null && "Goods".equals(f.type) && !"comfirm".equals(f.status) ? "待退货" : "确认收货"};
            case "completed": return new String[]{"completed", "已完成"};
            default: return new String[]{"cancelled", "已取消"};
        }
    }

    private static boolean paid(Db.Order o) {
        return o.status.equals("unshipped") || o.status.equals("shipped") || o.status.equals("completed");
    }

    private Map<String, Object> row(Db.Order o, Db.Item i) {
        Db.Product p = db.product(i.productId);
        String[] st = state(o);
        int quantity = 0;
        for (Db.Item x : o.items) quantity += x.quantity;
        double amount = Db.amount(o);
        boolean shipped = o.status.equals("shipped") || o.status.equals("completed");
        return m("id", i.id, "sn", o.sn, "name", p.name, "preFullName", p.fullName, "preThumbnail", p.thumbnail,
                "prePrice", i.price, "preQuantity", i.quantity, "price", i.price, "quantity", i.quantity,
                "amount", i.price * i.quantity, "totalProfit", 0, "preSpecification_value", none(),
                "orderStatus", o.status.equals("unshipped") ? "pendingShipment" : o.status,
                "paymentStatus", paid(o) ? "paid" : "unpaid", "shippingStatus", shipped ? "shipped" : "unshipped",
                "finalOrderStatus", Collections.singletonList(m("status", st[0], "desc", st[1])),
                "createDate", o.createDate, "modifyDate", o.modifyDate,
                "order", m("id", o.id, "sn", o.sn, "amount", amount, "price", amount, "quantity", quantity, "totalProfit", 0,
                        "totalPayTaxes", 0, "expired", o.expired, "createDate", o.createDate, "modifyDate", o.modifyDate));
    }

    private Object orders(Call c) {
        List<Object> rows = new ArrayList<>();
        if (c.me != null) {
            List<Db.Order> list = new ArrayList<>(db.orders);
            list.sort((a, b) -> Long.compare(b.createDate, a.createDate));
            String type = c.p("type");
            for (Db.Order o : list) {
                if (o.memberId != c.me.id) continue;
                for (Db.Item i : o.items) {
                    boolean in = type.isEmpty()
                            || type.equals("unpaid") && o.status.equals("pendingPayment") && !o.expired
                            || type.equals("unshipped") && o.status.equals("unshipped")
                            || type.equals("shipped") && o.status.equals("shipped")
                            || type.equals("unreview") && o.status.equals("completed") && !i.reviewed;
                    if (in) rows.add(row(o, i));
                }
            }
        }
        Map<String, Object> data = m("pageNumber", 1, "pageSize", 200, "total", rows.size(), "totalPages", 1,
                "pageable", m("pageNumber", 1, "pageSize", 200), "content", rows);
        return c.me == null ? err(LOGIN, data) : ok(data);
    }

    private Object cancel(Call c) {
        if (c.me == null) return top(false, LOGIN);
        Db.Order o = mine(c, c.p("sn"));
        if (o == null || !o.status.equals("pendingPayment") || o.expired) return top(false, "该订单不能取消");
        o.status = "cancelled";
        o.modifyDate = System.currentTimeMillis();
        return top(true, "订单已取消");
    }

    private Object confirm(Call c) {
        if (c.me == null) return top(false, LOGIN);
        Db.Order o = mine(c, c.p("sn"));
        if (o == null || !o.status.equals("shipped")) return top(false, "该订单不能确认收货");
        long now = System.currentTimeMillis();
        o.status = "completed";
        o.modifyDate = now;
        if (o.shipment != null) {
            o.shipment.state = "3";
            trace(o.shipment.traces, "已签收,签收人:本人");
        }
        for (Db.Commission k : db.commissions) {
            if (k.orderId == o.id && !k.settled) {
                k.settled = true;
                Db.Member b = db.member(k.beneficiaryId);
                b.balance += k.amount;
                b.clearBalance += k.amount;
                db.message(b.id, "收益到账", "您的" + k.level + "级推广订单已完成,收益 ￥" + money(k.amount) + " 已到账");
            }
        }
        return top(true, "已确认收货");
    }

    static void trace(List<Db.Trace> traces, String context) {
        Db.Trace t = new Db.Trace();
        t.time = Db.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        t.context = context;
        traces.add(t);
    }

    private Object remind(Call c) {
        if (c.me == null) return err(LOGIN, null);
        int itemId = id(c.p("id"));
        Db.Order o = db.orderOfItem(itemId);
        if (o == null || o.memberId != c.me.id || !o.status.equals("unshipped")) return err("该订单不能提醒发货", null);
        for (Db.Item i : o.items) if (i.id == itemId) i.reminders++;
        return ok("提醒成功", "已提醒卖家尽快发货");
    }

    /** Turns the member's cart named by cartToken into an unpaid order; the cart is used up, so a second call fails. */
    private Object create(Call c) {
        if (c.me == null) return err(LOGIN, null);
        Db.Cart cart = null;
        for (Db.Cart k : db.carts) if (k.token.equals(c.p("cartToken")) && k.memberId == c.me.id) cart = k;
        if (cart == null) return err("购物车已失效,请重新下单", null);
        boolean receiver = false;
        for (Db.Receiver r : db.receivers) receiver |= r.id == id(c.p("receiverId")) && r.memberId == c.me.id;
        if (!receiver) return err("请选择收货地址", null);
        db.carts.remove(cart);
        Db.Order o = new Db.Order();
        o.id = db.next();
        o.sn = Db.format("yyyyMMdd", System.currentTimeMillis()) + String.format("%05d", o.id);
        o.memberId = c.me.id;
        o.status = "pendingPayment";
        o.paymentMethodId = id(c.p("paymentMethodId"));
        o.createDate = o.modifyDate = System.currentTimeMillis();
        for (Db.Item i : cart.items) {
            i.id = db.next();
            i.price = db.product(i.productId).price;
            o.items.add(i);
        }
        db.orders.add(o);
        if (!c.p("useBalance").equals("true")) return ok("", o.sn);
        // paid at once from the balance: as wallet.jhtml, with the password given as enPassword
        c.q.put("sn", o.sn);
        c.q.put("password", c.p("enPassword"));
        c.q.put("couponId", c.p("code"));
        return walletPay(c);
    }

    // ---- payment ----

    /** What the app hands to the Alipay / WeChat SDK; nothing is paid until the gateway says so. */
    static Object payRequest(String plugin, String tradeNo, String subject, double amount) {
        String nonce = md5(tradeNo + System.nanoTime()).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (plugin.equals("alipayNativePlugin")) {
            String info = "partner=\"2088000000000000\"&out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject
                    + "\"&total_fee=\"" + money(amount) + "\"&service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"";
            return ok(info + "&sign=\"" + md5(info) + "\"&sign_type=\"MD5\"");
        }
        if (plugin.equals("weiXinMobilePayPlugin")) {
            String prepay = "wx" + md5(tradeNo).substring(0, 24);
            // WeChat Pay expects the app payment sign to be the uppercase MD5 of every request
            // field, ASCII-sorted as key=value pairs joined by & with the merchant API key
            // appended, and it expects the prepayid to come back from its own unified order call.
            // Here the prepayid is derived locally from the trade number, and the sign is the MD5
            // of only prepayid, noncestr and timestamp run together.
            return ok(m("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", prepay, "package", "Sign=WXPay",
                    "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", md5(prepay + nonce + ts).toUpperCase()));
        }
        return err("不支持的支付方式", null);
    }

    private Db.Coupon coupon(Db.Member me, String id, double amount) {
        for (Db.Coupon k : db.coupons) if (k.id.equals(id) && k.memberId == me.id && !k.isUsed && amount >= k.minimumPrice) return k;
        return null;
    }

    private Object payment(Call c) {
        if (c.me == null) return err(LOGIN, null);
        Db.Order o = mine(c, c.p("sn"));
        if (o == null || !o.status.equals("pendingPayment") || o.expired) return err("该订单不能支付", null);
        double amount = Db.amount(o);
        Db.Coupon k = coupon(c.me, c.p("couponId"), amount);
        if (k != null) amount = Math.max(0, amount - k.amount);
        o.paymentMethodId = id(c.p("paymentMethodId"));
        return payRequest(c.p("paymentPluginId"), o.sn, db.product(o.items.get(0).productId).name, amount);
    }

    private Object walletPay(Call c) {
        Db.Member me = c.me;
        if (me == null) return err(LOGIN, null);
        Db.Order o = mine(c, c.p("sn"));
        if (o == null) return err("订单不存在", null);
        if (!o.status.equals("pendingPayment") || o.expired) return err("该订单不能支付", null);
        if (!me.password.equals(c.q.get("password"))) return err("支付密码错误", null);
        double amount = Db.amount(o);
        Db.Coupon k = coupon(me, c.p("couponId"), amount);
        if (k != null) amount = Math.max(0, amount - k.amount);
        if (me.clearBalance < amount) return err("余额不足", null);
        if (k != null) k.isUsed = true;
        me.balance -= amount;
        me.clearBalance -= amount;
        o.status = "unshipped";
        o.paymentMethodId = id(c.p("paymentMethodId"));
        o.modifyDate = System.currentTimeMillis();
        db.deposit(me.id, "consume", amount, "success", null);
        db.message(me.id, "订单通知", "您的订单" + o.sn + "已支付成功,我们会尽快为您发货");
        double[] rate = {0.10, 0.05, 0.02};
        Db.Member up = me;
        for (int level = 1; level <= 3 && (up = db.superior(up)) != null; level++) {
            Db.Commission x = new Db.Commission();
            x.id = db.next(); x.beneficiaryId = up.id; x.buyerId = me.id; x.orderId = o.id; x.level = level;
            x.amount = Math.round(amount * rate[level - 1] * 100) / 100.0;
            x.createDate = System.currentTimeMillis();
            db.commissions.add(x);
        }
        return ok("支付成功", null);
    }

    // ---- logistics and reviews ----

    private Object findShipping(Call c) {
        if (c.me == null) return err(LOGIN, null);
        Db.Order o = mine(c, c.p("sn"));
        if (o == null || o.shipment == null) return err("该订单还没有发货", null);
        Db.Shipment h = o.shipment;
        return ok(m("id", h.id, "sn", h.sn, "trackingNo", h.trackingNo, "deliveryCorp", h.deliveryCorp,
                "deliveryCorpCode", h.deliveryCorpCode, "createDate", h.createDate));
    }

    static List<Object> newestFirst(List<Db.Trace> traces) {
        List<Object> out = new ArrayList<>();
        for (Db.Trace t : traces) out.add(0, m("time", t.time, "context", t.context));
        return out;
    }

    private Object deliveryQuery(Call c) {
        for (Db.Order o : db.orders) {
            if (c.me != null && o.memberId == c.me.id && o.shipment != null && o.shipment.sn.equals(c.p("sn"))) {
                return ok(m("data", GSON.toJson(m("message", "ok", "state", o.shipment.state, "data", newestFirst(o.shipment.traces)))));
            }
        }
        String why = c.me == null ? LOGIN : "暂无物流信息";
        return err(why, m("data", GSON.toJson(m("message", why, "state", "0", "data", none()))));
    }

    private Object reviewView(Call c) {
        if (c.me == null) return err(LOGIN, none());
        Db.Order o = mine(c, c.p("sn"));
        if (o == null) return err("订单不存在", none());
        List<Object> out = new ArrayList<>();
        for (Db.Item i : o.items) {
            Db.Product p = db.product(i.productId);
            out.add(m("price", i.price, "quantity", i.quantity,
                    "product", m("id", p.id, "name", p.name, "fullName", p.fullName, "thumbnail", p.thumbnail)));
        }
        return ok(out);
    }

    private Object reviewSave(Call c) {
        if (c.me == null) return err(LOGIN, null);
        int productId = id(c.p("tradeId"));
        for (Db.Order o : db.orders) {
            if (o.memberId != c.me.id || !o.status.equals("completed")) continue;
            for (Db.Item i : o.items) {
                if (i.productId == productId && !i.reviewed) {
                    i.reviewed = true;
                    Db.Review r = new Db.Review();
                    r.memberId = c.me.id; r.productId = productId; r.itemId = i.id;
                    r.score = id(c.p("score")); r.describe = id(c.p("describe")); r.assistant = id(c.p("assistant"));
                    r.content = c.p("content"); r.image1 = c.p("image1"); r.image2 = c.p("image2"); r.image3 = c.p("image3");
                    r.createDate = System.currentTimeMillis();
                    db.reviews.add(r);
                    return ok("评价成功", null);
                }
            }
        }
        return err("没有可评价的商品", null);
    }

    // ---- returns and refunds ----

    private Object refunds(Call c) {
        if (c.me == null) return err(LOGIN, none());
        List<Object> out = new ArrayList<>();
        for (int n = db.refunds.size() - 1; n >= 0; n--) {
            Db.Refund f = db.refunds.get(n);
            if (f.memberId != c.me.id) continue;
            Db.Order o = db.order(f.orderId);
            int quantity = 0;
            for (Db.Item x : o.items) quantity += x.quantity;
            out.add(m("id", f.id, "sn", f.sn, "status", f.status, "type", f.type, "image1", f.image1, "memo", f.memo,
                    "amount", f.amount, "createDate", f.createDate, "modifyDate", f.modifyDate,
                    "order", m("id", o.id, "sn", o.sn, "price", Db.amount(o), "quantity", quantity, "amount", Db.amount(o),
                            "expired", o.expired, "createDate", o.createDate, "modifyDate", o.modifyDate)));
        }
        return ok(out);
    }

    private Object isRefunds(Call c) {
        if (c.me == null) return err(LOGIN, "false");
        Db.Order o = mine(c, c.p("sn"));
        if (o == null) return err("订单不存在", "false");
        return ok(String.valueOf(db.refundOf(o.id) != null));
    }

    private Object applyReturn(Call c) {
        Db.Member me = c.me;
        if (me == null) return err(LOGIN, null);
        int itemId = id(c.p("id"));
        Db.Order o = db.orderOfItem(itemId);
        if (o == null || o.memberId != me.id) return err("请从订单中选择要售后的商品", null);
        if (!paid(o)) return err("该订单未付款,不能申请售后", null);
        if (db.refundOf(o.id) != null) return err("已申请售后", null);
        boolean goods = c.p("type").equals("returns");
        if (goods && o.status.equals("unshipped")) return err("订单尚未发货,请申请仅退款", null);
        double amount = num(c.p("refundAmount"));
        if (Double.isNaN(amount) || amount <= 0 || amount > Db.amount(o) + 0.001) return err("退款金额不正确", null);
        Db.Refund f = new Db.Refund();
        f.id = db.next();
        f.sn = "R" + o.sn;
        f.memberId = me.id; f.orderId = o.id; f.itemId = itemId;
        f.type = goods ? "Goods" : "NotGoods";
        f.status = "uncomfirm";
        f.amount = amount;
        for (Db.Named r : db.returnsReasons) if (r.id == id(c.p("reason"))) f.reason = r.name;
        f.memo = f.reason != null ? f.reason : c.p("description");
        f.description = c.p("description");
        String local = c.p("local");
        if (!local.isEmpty()) {
            try {
                f.image1 = new com.google.gson.JsonParser().parse(local).getAsJsonObject().getAsJsonArray("local").get(0).getAsString();
            } catch (Exception ignored) {
                // no picture
            }
        }
        f.createDate = f.modifyDate = System.currentTimeMillis();
        trace(f.traces, "买家提交了" + (goods ? "退货退款" : "退款") + "申请,等待卖家处理");
        db.refunds.add(f);
        db.message(me.id, "售后通知", "您的订单" + o.sn + "售后申请已提交,请等待卖家处理");
        return ok("申请已提交", String.valueOf(f.id));
    }

    private Object returnShipped(Call c) {
        if (c.me == null) return err(LOGIN, null);
        String no = c.p("expressNo");
        Db.Named corp = null;
        for (Db.Named d : db.deliveryCorps) if (d.id == id(c.p("expressId"))) corp = d;
        for (Db.Refund f : db.refunds) {
            if (f.id == id(c.p("refundsId")) && f.memberId == c.me.id) {
                if (!"Goods".equals(f.type) || !"uncomfirm".equals(f.status)) return err("该售后单不能填写物流", null);
                if (corp == null || no.isEmpty()) return err("请选择快递公司并填写运单号", null);
                f.status = "transit";
                f.expressName = corp.name;
                f.expressNo = no;
                f.modifyDate = System.currentTimeMillis();
                trace(f.traces, "买家已寄出 " + corp.name + " " + no);
                db.message(c.me.id, "售后通知", "退货物流已提交:" + corp.name + " " + no);
                return ok("提交成功", null);
            }
        }
        return err("售后单不存在", null);
    }

    private Object returnTraces(Call c) {
        Db.Order o = mine(c, c.p("sn"));
        Db.Refund f = o == null ? null : db.refundOf(o.id);
        if (f == null || !"Goods".equals(f.type) || f.expressNo == null) {
            return m("message", c.me == null ? LOGIN : "暂无物流信息", "state", "0", "data", none());
        }
        return m("message", "ok", "state", "comfirm".equals(f.status) ? "3" : "0", "data", newestFirst(f.traces));
    }

    // ---- receivers and areas ----

    private String fullName(Db.Area a) {
        StringBuilder b = new StringBuilder();
        for (Db.Area x = a; x != null; x = x.parentId == 0 ? null : db.area(x.parentId)) b.insert(0, x.name);
        return b.toString();
    }

    private List<Object> areas(int parentId) {
        List<Object> out = new ArrayList<>();
        for (Db.Area a : db.areas) if (a.parentId == parentId) out.add(m("id", a.id, "name", a.name, "fullName", fullName(a)));
        return out;
    }

    private Map<String, Object> receiver(Db.Receiver r) {
        List<Db.Area> chain = new ArrayList<>();
        for (Db.Area x = db.area(r.areaId); x != null; x = x.parentId == 0 ? null : db.area(x.parentId)) chain.add(0, x);
        Db.Area prov = chain.get(0), city = chain.size() > 1 ? chain.get(1) : prov, area = chain.get(chain.size() - 1);
        return m("id", r.id, "consignee", r.consignee, "phone", r.phone, "address", r.address, "zipCode", r.zipCode,
                "idCard", r.idCard, "isVerify", r.isVerify, "isDefault", r.isDefault,
                "provinceArea", m("id", prov.id, "name", prov.name), "cityArea", m("id", city.id, "name", city.name),
                "area", m("id", area.id, "name", area.name, "fullName", fullName(area)));
    }

    private Object receivers(Call c) {
        if (c.me == null) return err(LOGIN, none());
        List<Object> out = new ArrayList<>();
        for (Db.Receiver r : db.receivers) if (r.memberId == c.me.id) out.add(receiver(r));
        return ok(out);
    }

    private Object updateReceiver(Call c) {
        if (c.me == null) return err(LOGIN, null);
        for (Db.Receiver r : db.receivers) if (r.id == id(c.p("id")) && r.memberId == c.me.id) return saveReceiver(c, r);
        return err("地址不存在", null);
    }

    private Object saveReceiver(Call c, Db.Receiver r) {
        Db.Member me = c.me;
        if (me == null) return err(LOGIN, null);
        Db.Area area = db.area(id(c.p("areaId")));
        if (area == null) return err("请选择所在地区", null);
        if (c.p("consignee").isEmpty() || c.p("phone").isEmpty() || c.p("address").isEmpty()) return err("请填写收货人、电话和详细地址", null);
        boolean first = true;
        for (Db.Receiver x : db.receivers) if (x.memberId == me.id && x != r) first = false;
        if (r == null) {
            r = new Db.Receiver();
            r.id = db.next();
            r.memberId = me.id;
            db.receivers.add(r);
        }
        r.consignee = c.p("consignee"); r.phone = c.p("phone"); r.address = c.p("address"); r.areaId = area.id;
        r.zipCode = c.p("zipCode"); r.idCard = c.p("idCard"); r.isVerify = c.p("isVerify").equals("true");
        r.isDefault = first || c.p("isDefault").equals("true") || r.isDefault && !c.q.containsKey("isDefault");
        if (r.isDefault) for (Db.Receiver x : db.receivers) if (x.memberId == me.id && x != r) x.isDefault = false;
        return ok("保存成功", null);
    }

    private Object deleteReceiver(Call c) {
        if (c.me == null) return err(LOGIN, null);
        for (Db.Receiver r : db.receivers) {
            if (r.id == id(c.p("id")) && r.memberId == c.me.id) {
                db.receivers.remove(r);
                if (r.isDefault) {
                    for (Db.Receiver x : db.receivers) if (x.memberId == c.me.id) { x.isDefault = true; break; }
                }
                return ok("删除成功", null);
            }
        }
        return err("地址不存在", null);
    }

    /** Finds the province → city → district chain by name, adding the names the seed lacks. */
    private Object findArea(Call c) {
        String prov = c.p("prov"), city = c.p("city"), dist = c.p("area");
        if (prov.isEmpty() || city.isEmpty()) return err("请选择省份和城市", null);
        Db.Area p = area(0, prov), t = area(p.id, city), d = dist.isEmpty() ? t : area(t.id, dist);
        return ok(m("province", m("id", p.id, "name", p.name), "city", m("id", t.id, "name", t.name),
                "area", m("id", d.id, "name", d.name, "fullName", fullName(d))));
    }

    private Db.Area area(int parentId, String name) {
        for (Db.Area a : db.areas) if (a.parentId == parentId && a.name.equals(name)) return a;
        Db.Area a = new Db.Area();
        a.id = db.next(); a.parentId = parentId; a.name = name;
        db.areas.add(a);
        return a;
    }
}
