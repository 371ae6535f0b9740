// Stand-in for the app's backend: wallet (balance, banks, withdrawal, recharge), deposit records,
// profit and team, and the member's messages.
package com.lanranex.lansu.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lanranex.lansu.server.StandInServer.*;

final class WalletApi {
    private final Db db;

    WalletApi(StandInServer s) {
        this.db = s.db;
        s.on("/app/member/cash/gold.jhtml", this::gold);
        s.on("/app/member/cash/bank_list.jhtml", c -> ok(m("data", db.banks)));
        s.on("/app/member/cash/save.jhtml", this::withdraw);
        s.on("/app/member/cashier/submit.jhtml", this::recharge);
        s.on("/app/cardCoupons/recharge.jhtml", this::card);
        s.on("/app/deposit/decharge.jhtml", c -> records(c, "recharge"));
        s.on("/app/deposit/withdraw.jhtml", c -> records(c, "withdraw"));
        s.on("/app/deposit/consume.jhtml", c -> records(c, "consume"));
        s.on("/app/member/profit/myIncome.jhtml", this::income);
        s.on("/app/member/profit/parentMember.jhtml", this::parent);
        s.on("/app/member/profit/team.jhtml", this::team);
        s.on("/app/member/profit/expand.jhtml", c -> c.me == null ? err(LOGIN, null)
                : ok(m("url", HOST + "/wap/common/about.jhtml?visitCode=" + c.me.visitCode)));
        s.on("/app/member/message/list.jhtml", this::messages);
    }

    private Object gold(Call c) {
        if (c.me == null) return err(LOGIN, null);
        return ok(m("balance", c.me.balance, "clearBalance", c.me.clearBalance));
    }

    private Object withdraw(Call c) {
        Db.Member me = c.me;
        if (me == null) return err(LOGIN, null);
        if (me.idcard == null || !me.idcard.verified) return err("没有通过实名认证的账户不能提现", null);
        Db.Bank bank = null;
        for (Db.Bank b : db.banks) if (b.id == id(c.p("bankId"))) bank = b;
        if (bank == null || c.p("account").isEmpty()) return err("请选择银行并填写卡号", null);
        if (!me.password.equals(c.q.get("password"))) return err("密码错误", null);
        double amount = num(c.p("amount"));
        if (Double.isNaN(amount) || amount <= 0) return err("提现金额不正确", null);
        if (amount > me.clearBalance + 0.001) return err("账户可提现余额不足", null);
        me.balance -= amount;
        me.clearBalance -= amount;
        db.deposit(me.id, "withdraw", amount, "wait", bank.depositBank + " " + c.p("account"));
        db.message(me.id, "提现通知", "您申请提现 ￥" + money(amount) + " 到" + bank.depositBank + ",请等待审核");
        return ok("提现申请已提交,请等待审核", null);
    }

    /** Recharge through Alipay / WeChat: a waiting record; only the gateway could complete it. */
    private Object recharge(Call c) {
        if (c.me == null) return err(LOGIN, null);
        String plugin = c.p("paymentPluginId");
        double amount = num(c.p("amount"));
        if (Double.isNaN(amount) || amount <= 0) return err("充值金额不正确", null);
        if (!plugin.equals("alipayNativePlugin") && !plugin.equals("weiXinMobilePayPlugin")) return err("不支持的支付方式", null);
        db.deposit(c.me.id, "recharge", amount, "wait", null);
        return ShopApi.payRequest(plugin, "C" + db.seq, "账户充值", amount);
    }

    private Object card(Call c) {
        Db.Member me = c.me;
        if (me == null) return err(LOGIN, null);
        for (Db.Card k : db.rechargeCards) {
            if (k.cardNo.equals(c.p("cardNo")) && k.password.equals(c.p("password"))) {
                if (k.used) return err("该卡已被使用", null);
                k.used = true;
                me.balance += k.amount;
                me.clearBalance += k.amount;
                db.deposit(me.id, "recharge", k.amount, "success", k.cardNo);
                db.message(me.id, "充值通知", "充值卡充值 ￥" + money(k.amount) + " 已到账");
                return ok("充值成功", null);
            }
        }
        return err("卡号或密码错误", null);
    }

    private Object records(Call c, String kind) {
        List<Db.Deposit> mine = new ArrayList<>();
        if (c.me != null) for (Db.Deposit d : db.deposits) if (d.memberId == c.me.id && d.kind.equals(kind)) mine.add(d);
        mine.sort((a, b) -> Long.compare(b.createDate, a.createDate));
        List<Object> rows = new ArrayList<>();
        for (Db.Deposit d : page(mine, c.p("pageNumber"), "20")) {
            rows.add(m("id", d.id, "createDate", d.createDate, "modifyDate", d.createDate, "status", d.status, "amount", d.amount, "account", d.account));
        }
        int n = Math.max(1, id(c.p("pageNumber")));
        Map<String, Object> data = m("data", m("content", rows, "total", mine.size(), "pageNumber", n, "pageSize", 20,
                "totalPages", (mine.size() + 19) / 20, "pageable", m("pageNumber", n, "pageSize", 20)));
        return c.me == null ? err(LOGIN, data) : ok(data);
    }

    private Map<String, Object> member(Db.Member x) {
        return m("id", x.id, "username", x.nickName != null ? x.nickName : x.mobile, "mobile", x.mobile, "phone", x.mobile, "wxHeadImg", x.wxHeadImg,
                "visitCode", x.visitCode, "superiorCode", x.superiorCode, "createDate", x.createDate, "modifyDate", x.createDate);
    }

    private List<Object> members(Db.Member me, int level) {
        List<Object> out = new ArrayList<>();
        for (Db.Member x : db.team(me, level)) out.add(member(x));
        return out;
    }

    private Object income(Call c) {
        if (c.me == null) return err(LOGIN, null);
        String[] lv = {"one", "two", "three"};
        double sum = 0;
        Map<String, Object> data = m("sumMoney", 0, "sumNone", 0, "sumRefund", 0);
        for (int level = 1; level <= 3; level++) {
            int all = 0, waiting = 0, refunded = 0;
            double allSum = 0, waitingSum = 0, refundedSum = 0;
            for (Db.Commission k : db.commissions) {
                if (k.beneficiaryId != c.me.id || k.level != level) continue;
                all++; allSum += k.amount;
                if (!k.settled) { waiting++; waitingSum += k.amount; }
                Db.Refund f = db.refundOf(k.orderId);
                if (f != null && "comfirm".equals(f.status)) { refunded++; refundedSum += k.amount; }   // the seller confirmed it
            }
            String p = lv[level - 1];
            data.put(p + "Order", m("attributeValue0", String.valueOf(all), "memo", money(allSum)));
            data.put(p + "Profit", m("attributeValue0", String.valueOf(waiting), "memo", money(waitingSum)));
            data.put(p + "RefundProfit", m("attributeValue0", String.valueOf(refunded), "memo", money(refundedSum)));
            data.put(p + "MemList", members(c.me, level));
            sum += allSum;
        }
        data.put("sumMoney", Math.round(sum * 100) / 100.0);
        return ok(data);
    }

    private Object parent(Call c) {
        if (c.me == null) return err(LOGIN, null);
        return ok(m("visitCode", c.me.visitCode, "member", member(c.me)));
    }

    private Object team(Call c) {
        String[] lv = {"one", "two", "three"};
        Map<String, Object> data = m();
        for (int level = 1; level <= 3; level++) {
            List<Object> deps = new ArrayList<>();
            for (Db.Commission k : db.commissions) {
                if (c.me == null || k.beneficiaryId != c.me.id || k.level != level) continue;
                Db.Member buyer = db.member(k.buyerId);
                deps.add(m("id", k.id, "memo", money(k.amount), "credit", k.amount, "debit", 0, "type", "profit", "level", level,
                        "buyMember", buyer == null ? null : member(buyer), "createDate", k.createDate, "modifyDate", k.createDate));
            }
            data.put(lv[level - 1] + "MemList", c.me == null ? none() : members(c.me, level));
            data.put(lv[level - 1] + "DepList", deps);
        }
        return c.me == null ? err(LOGIN, data) : ok(data);
    }

    private Object messages(Call c) {
        if (c.me == null) return err(LOGIN, none());
        List<Db.Msg> mine = new ArrayList<>();
        for (Db.Msg x : db.messages) if (x.memberId == c.me.id) mine.add(x);
        mine.sort((a, b) -> Long.compare(b.createDate, a.createDate));
        List<Object> out = new ArrayList<>();
        for (Db.Msg x : mine) out.add(m("id", x.id, "title", x.title, "content", x.content, "create_date", x.createDate));
        return ok(out);
    }
}
