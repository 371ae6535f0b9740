// Stand-in for the app's backend: member and auth, profile and real name, devices and helmet session
// records, health knowledge, stores, the WAP pages the WebViews load, and file upload.
package com.lanranex.lansu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.lanranex.lansu.server.StandInServer.*;

final class MemberApi {
    /** The literal the app appends before hashing the login password (MemberLoginFragment). */
    static final String SALT = "SALT_PLACEHOLDER";

    private static final class Captcha { String code; long sentAt, expires; boolean verified; }

    private final StandInServer s;
    private final Db db;
    private final SecureRandom random = new SecureRandom();
    /** "register:<mobile>" / "reset:<mobile>" → code sent by SMS. */
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    MemberApi(StandInServer s) {
        this.s = s;
        this.db = s.db;
        s.on("/app/auth-get.jhtml", this::authGet);
        s.on("/app/auth-login.jhtml", this::authLogin);
        s.on("/app/token-get.jhtml", this::tokenGet);
        s.on("/app/token-login.jhtml", this::tokenLogin);
        s.on("/app/register/send_mobile.jhtml", c -> sendCaptcha(c, "register", c.p("mobile")));
        s.on("/app/register/check_captcha.jhtml", this::checkCaptcha);
        s.on("/app/register/register.jhtml", this::register);
        s.on("/app/password/send_mobile.jhtml", c -> sendCaptcha(c, "reset", c.p("username")));
        s.on("/app/password/send_captcha.jhtml", this::resetVerify);
        s.on("/app/password/update.jhtml", this::resetPassword);
        s.on("/app/password/updatePassword.jhtml", this::changePassword);
        s.on("/wap/member/getUpdateMemberInfo.jhtml", this::memberInfo);
        s.on("/wap/member/updateMemberInfo.jhtml", this::updateMemberInfo);
        s.on("/app/member/idcard/save.jhtml", this::idcard);
        s.on("/app/equipment/list.jhtml", c -> ok(equipModels()));
        s.on("/app/equipment/myList.jhtml", this::myDevices);
        s.on("/app/equipment/save.jhtml", this::saveDevice);
        s.on("/app/equipment/delete.jhtml", this::deleteDevice);
        s.on("/app/operatingRecord/endUptOperatingRecord.jhtml", this::recordStart);
        s.on("/app/operatingRecord/addOperatingRecord.jhtml", this::recordEnd);
        s.on("/wap/mydata/getCurrent.jhtml", this::dataPage);
        s.on("/app/healthKnowledge/queryHealthKnowledge.jhtml", c -> ok(page(db.articles, c.p("pageNumber"), c.p("pageSize"))));
        s.on("/app/healthKnowledge/queryHealthLive.jhtml", this::healthLive);
        s.on("/wap/common/getStoresByPage.jhtml", this::stores);
        s.on("/app/file/upload.jhtml", this::upload);
        s.on("/wap/index.jhtml", this::mallPage);
        s.on("/wap/discover/index.jhtml", c -> html("发现", "<p>活动、打卡与健康资讯</p>"));
        s.on("/wap/productIntroduce.jhtml", c -> html("产品介绍", productList()));
        s.on("/wap/productExplain.jhtml", c -> html("产品说明", "<p>使用前请阅读说明书。</p>"));
        s.on("/wap/helpCenter.jhtml", c -> html("帮助中心", "<p>常见问题与客服联系方式</p>"));
        s.on("/wap/common/about.jhtml", c -> html("关于我们", "<p>邀请码: " + c.p("visitCode") + "</p>"));
        s.on("/wap/member/favorite/list.jhtml", c -> html("我的收藏", "<p>请先登录</p>"));
        for (Db.Product p : db.products) seedPicture(p.thumbnail);
        for (Db.EquipModel e : db.equipModels) seedPicture(e.img);
        for (Db.Article a : db.articles) seedPicture(a.image);
    }

    /** The pictures the seed names: a plain square each, so that image loads succeed. */
    private void seedPicture(String url) {
        if (url != null && url.startsWith(HOST)) s.on(normalise(url.substring(HOST.length())), c -> picture(c.path));
    }

    // ---- login ----

    private Object authGet(Call c) {
        c.s.challenge = UUID.randomUUID().toString().substring(0, 8);
        return ok(c.s.challenge);
    }

    private Object authLogin(Call c) {
        String challenge = c.s.challenge;
        c.s.challenge = null; // one-time
        String user = c.q.containsKey("username") ? c.p("username") : c.p("mobile");
        Db.Member m = db.byMobile(user);
        if (challenge == null) return err("验证码已失效,请重新登录", null);
        if (m == null || !hashOk(m.password, challenge, c.p("password"))) return err("用户名或密码错误", null);
        c.s.memberId = m.id;
        return ok("登录成功", null);
    }

    /** MD5(MD5(password) + challenge + SALT), hex; the inner hex in either case. */
    static boolean hashOk(String password, String challenge, String sent) {
        String inner = md5(password);
        return md5(inner + challenge + SALT).equalsIgnoreCase(sent)
                || md5(inner.toUpperCase() + challenge + SALT).equalsIgnoreCase(sent);
    }

    private String sign(Db.Member m, String timestamp) {
        return md5(m.id + "|" + m.mobile + "|" + timestamp + "|" + m.tokenVersion + "|" + s.secret);
    }

    private Object tokenGet(Call c) {
        if (c.me == null) return m("message", m("type", "error", "content", LOGIN));
        String ts = String.valueOf(System.currentTimeMillis());
        return m("id", c.me.id, "username", c.me.mobile, "timestamp", ts, "sign", sign(c.me, ts));
    }

    private Object tokenLogin(Call c) {
        Db.Member m = db.member(id(c.p("id")));
        if (m == null || !m.mobile.equals(c.p("username")) || !sign(m, c.p("timestamp")).equals(c.p("sign"))) {
            return top(false, "令牌无效");
        }
        c.s.memberId = m.id;
        return top(true, "ok");
    }

    // ---- register and password ----

    private Object sendCaptcha(Call c, String purpose, String mobile) {
        if (!mobileOk(mobile)) return err("手机号码不正确", null);
        boolean known = db.byMobile(mobile) != null;
        if (purpose.equals("register") && known) return err("该手机号已注册", null);
        if (purpose.equals("reset") && !known) return err("该手机号未注册", null);
        long now = System.currentTimeMillis();
        Captcha old = captchas.get(purpose + ":" + mobile);
        if (old != null && now - old.sentAt < 60000) return err("发送过于频繁,请稍后再试", null);
        Captcha k = new Captcha();
        k.code = String.format("%06d", random.nextInt(1000000));
        k.sentAt = now;
        k.expires = now + 10 * Db.MIN;
        captchas.put(purpose + ":" + mobile, k);
        if (purpose.equals("register")) c.s.regMobile = mobile;
        s.sms.put(mobile, k.code);
        System.out.println("[server] SMS to " + mobile + ": " + k.code);
        return ok("验证码已发送", null);
    }

    private Captcha valid(String purpose, String mobile, String code) {
        Captcha k = mobile == null ? null : captchas.get(purpose + ":" + mobile);
        return k != null && k.code.equals(code) && System.currentTimeMillis() < k.expires ? k : null;
    }

    private Object checkCaptcha(Call c) {
        return valid("register", c.s.regMobile, c.p("captcha")) != null ? ok("验证码正确", null) : err("验证码错误", null);
    }

    private Object register(Call c) {
        String mobile = c.p("mobile"), password = c.q.containsKey("password") ? c.q.get("password") : "";
        if (!mobileOk(mobile)) return err("手机号码不正确", null);
        if (db.byMobile(mobile) != null) return err("该手机号已注册", null);
        if (valid("register", mobile, c.p("captcha")) == null) return err("验证码错误或已过期", null);
        if (!passwordOk(password)) return err("密码长度要在6~16之间", null);
        captchas.remove("register:" + mobile);
        Db.Member m = new Db.Member();
        m.id = db.next();
        m.mobile = mobile;
        m.password = password;
        m.visitCode = "LS" + m.id;
        m.superiorCode = m.visitCode; // the app sends no invitation code
        m.createDate = System.currentTimeMillis();
        db.members.add(m);
        db.message(m.id, "注册成功", "欢迎加入兰素,您的邀请码是 " + m.visitCode);
        return ok("注册成功", null);
    }

    private Object resetVerify(Call c) {
        Captcha k = valid("reset", c.p("username"), c.p("captcha"));
        if (k == null) return err("验证码错误", null);
        k.verified = true;
        k.expires = System.currentTimeMillis() + 10 * Db.MIN;
        return ok("验证成功", null);
    }

    private Object resetPassword(Call c) {
        String mobile = c.p("iphone"), pass = c.q.containsKey("newPass") ? c.q.get("newPass") : "";
        Captcha k = captchas.get("reset:" + mobile);
        Db.Member m = db.byMobile(mobile);
        if (m == null || k == null || !k.verified || System.currentTimeMillis() > k.expires) return err("请先验证手机号", null);
        if (!passwordOk(pass)) return err("密码长度要在6~16之间", null);
        captchas.remove("reset:" + mobile);
        newPassword(m, pass);
        return ok("密码已重置", null);
    }

    private Object changePassword(Call c) {
        Db.Member m = db.byMobile(c.p("phone"));
        String pass = c.q.containsKey("newPass") ? c.q.get("newPass") : "";
        if (m == null || (c.me != null && c.me != m)) return err("手机号与当前账号不符", null);
        if (!m.password.equals(c.q.get("oldPass"))) return err("原密码错误", null);
        if (!passwordOk(pass)) return err("密码长度要在6~16之间", null);
        newPassword(m, pass);
        return ok("密码修改成功", null);
    }

    private void newPassword(Db.Member m, String pass) {
        m.password = pass;
        m.tokenVersion++; // old tokens stop working
        s.unbind(m);
    }

    // ---- profile ----

    private Object memberInfo(Call c) {
        Db.Member m = s.byMobile(c, c.p("mobile"));
        if (m == null) return err("用户不存在", null);
        return ok(m("id", m.id, "mobile", m.mobile, "username", m.nickName != null ? m.nickName : m.mobile,
                "nickName", m.nickName, "gender", m.gender, "birthDay", m.birthDay, "age", m.age,
                "profession", m.profession, "company", m.company, "signature", m.signature,
                "area", m.areaName == null ? null : m("fullName", m.areaName)));
    }

    private Object updateMemberInfo(Call c) {
        JsonObject u;
        try {
            u = new JsonParser().parse(c.p("memberJson")).getAsJsonObject();
        } catch (Exception e) {
            return top(false, "资料格式错误");
        }
        Db.Member m = s.byMobile(c, str(u, "mobile"));
        if (m == null) return top(false, "用户不存在");
        String v;
        if ((v = str(u, "nickName")) != null) m.nickName = v;
        if ((v = str(u, "gender")) != null) m.gender = v.equals("男") || v.equals("male") ? "male" : "female";
        if ((v = str(u, "birth")) != null || (v = str(u, "birthDay")) != null) m.birthDay = v;
        if ((v = str(u, "age")) != null && !Double.isNaN(num(v)) && num(v) >= 0) m.age = (int) num(v);
        if ((v = str(u, "profession")) != null) m.profession = v;
        if ((v = str(u, "company")) != null) m.company = v;
        if ((v = str(u, "address")) != null) m.areaName = v;
        if ((v = str(u, "signature")) != null) m.signature = v;
        return top(true, "保存成功");
    }

    /** A value of the app's User JSON, or null when unset ("", "-1", -1). */
    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return null;
        String v = e.getAsString().trim();
        return v.isEmpty() || num(v) == -1 ? null : v;
    }

    private Object idcard(Call c) {
        if (c.me == null) return err(LOGIN, null);
        String name = c.p("name"), no = c.p("idCard");
        if (name.isEmpty() || c.p("pathFront").isEmpty() || c.p("pathBack").isEmpty()) return err("请填写姓名并上传身份证正反面照片", null);
        if (!no.matches("\\d{15}|\\d{17}[\\dXx]")) return err("身份证号码格式不正确", null);
        Db.Idcard k = new Db.Idcard();
        k.name = name; k.idCard = no; k.pathFront = c.p("pathFront"); k.pathBack = c.p("pathBack"); k.verified = true;
        c.me.idcard = k;
        return ok("实名认证成功", null);
    }

    // ---- devices and helmet records ----

    private List<Object> equipModels() {
        List<Object> out = new ArrayList<>();
        for (Db.EquipModel e : db.equipModels) out.add(m("id", e.id, "equipName", e.equipName, "img", e.img, "pattern", e.pattern));
        return out;
    }

    private Db.EquipModel model(String id) {
        for (Db.EquipModel e : db.equipModels) if (e.id.equals(id)) return e;
        return null;
    }

    private Object myDevices(Call c) {
        Db.Member m = s.byMobile(c, c.p("mobile"));
        if (m == null) return err("用户不存在", none());
        List<Object> out = new ArrayList<>();
        for (Db.Device d : db.devices) {
            Db.EquipModel e = model(d.modelId);
            if (d.memberId == m.id && e != null) out.add(m("equipId", String.valueOf(d.equipId), "equipName", e.equipName, "img", e.img));
        }
        return ok(out);
    }

    private Object saveDevice(Call c) {
        Db.Member m = s.byMobile(c, c.p("mobile"));
        if (m == null) return err("用户不存在", null);
        String code = c.p("pattern").isEmpty() ? c.p("barCode") : c.p("pattern");
        Db.EquipModel model = null;
        for (Db.EquipModel e : db.equipModels) if (e.pattern.equals(code)) model = e;
        if (model == null) return err("none model", null);
        for (Db.Device d : db.devices) if (d.memberId == m.id && d.barCode.equals(code)) return err("equipment repeat", null);
        Db.Device d = new Db.Device();
        d.equipId = db.next(); d.memberId = m.id; d.modelId = model.id; d.barCode = code;
        db.devices.add(d);
        return ok("success", null);
    }

    private Object deleteDevice(Call c) {
        Db.Member m = s.byMobile(c, c.p("mobile"));
        int id = id(c.p("id"));
        if (m == null) return err("用户不存在", null);
        for (Db.Device d : db.devices) {
            if (d.memberId == m.id && d.equipId == id) {
                db.devices.remove(d);
                return ok("删除成功", null);
            }
        }
        return err("设备不存在", null);
    }

    /** Despite its name the app calls this when a helmet session starts. */
    private Object recordStart(Call c) {
        Db.Member m = db.byMobile(c.p("mobile"));
        if (m == null) return err("用户不存在", null);
        Db.OperatingRecord r = new Db.OperatingRecord();
        r.code = "R" + String.format("%06d", db.next());
        r.mobile = m.mobile; r.uniqueId = c.p("uniqueId"); r.startDate = c.p("startDate");
        r.start = System.currentTimeMillis();
        db.records.add(r);
        return ok(m("code", r.code));
    }

    /** ... and this one when it ends. */
    private Object recordEnd(Call c) {
        for (Db.OperatingRecord r : db.records) {
            if (r.code.equals(c.p("code")) && r.end == 0) {
                r.end = System.currentTimeMillis();
                r.endTime = c.p("endTime");
                Db.LiveRecord l = new Db.LiveRecord();
                l.mobile = r.mobile; l.title = "护理记录"; l.at = r.start;
                l.description = "使用 " + Math.max(1, Math.round((r.end - r.start) / (double) Db.MIN)) + " 分钟";
                l.createDate = Db.format("yyyy-MM-dd HH:mm", r.start);
                db.healthLive.add(l);
                return ok("记录已保存", null);
            }
        }
        return err("记录不存在", null);
    }

    private Object dataPage(Call c) {
        StringBuilder b = new StringBuilder("<table><tr><th>编号</th><th>开始</th><th>时长</th></tr>");
        int n = 0;
        for (Db.OperatingRecord r : db.records) {
            if (!r.mobile.equals(c.p("mobile"))) continue;
            n++;
            b.append("<tr><td>").append(r.code).append("</td><td>").append(Db.format("yyyy-MM-dd HH:mm", r.start)).append("</td><td>")
                    .append(r.end == 0 ? "进行中" : Math.max(1, Math.round((r.end - r.start) / (double) Db.MIN)) + " 分钟").append("</td></tr>");
        }
        return html("我的数据", n == 0 ? "<p>暂无数据</p>" : b.append("</table>").toString());
    }

    private Object healthLive(Call c) {
        Db.Member m = s.byMobile(c, c.p("mobile"));
        if (m == null) return err("用户不存在", m("page", none()));
        List<Db.LiveRecord> mine = new ArrayList<>();
        for (Db.LiveRecord l : db.healthLive) if (l.mobile.equals(m.mobile)) mine.add(l);
        mine.sort((a, b) -> Long.compare(b.at, a.at));
        List<Object> out = new ArrayList<>();
        for (Db.LiveRecord l : page(mine, c.p("pageNumber"), c.p("pageSize"))) {
            out.add(m("title", l.title, "description", l.description, "createDate", l.createDate));
        }
        return ok(m("page", out));
    }

    private Object stores(Call c) {
        String area = c.p("areaName");
        List<Db.Store> out = new ArrayList<>();
        for (Db.Store t : db.stores) if (!area.isEmpty() && (area.contains(t.areaName) || t.areaName.contains(area))) out.add(t);
        return ok(out.isEmpty() ? db.stores : out);
    }

    // ---- pages and files ----

    private String productList() {
        StringBuilder b = new StringBuilder("<ul>");
        for (Db.Product p : db.products) b.append("<li>").append(p.fullName).append(" ￥").append(money(p.price)).append("</li>");
        return b.append("</ul>").toString();
    }

    private Object mallPage(Call c) { return html("兰素商城", productList()); }

    private Object upload(Call c) {
        if (c.body.length == 0) return err("没有收到文件", null);
        String name = "/upload/image/" + UUID.randomUUID().toString().replace("-", "") + ".png";
        uploads.put(name, c.body);
        s.on(name, k -> new Raw(200, "image/png", uploads.get(k.path)));
        return ok(HOST + name);
    }

    static Raw picture(String path) throws Exception {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color col = new Color(0x808080 | (path.hashCode() & 0x7f7f7f));
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, col.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return new Raw(200, "image/png", b.toByteArray());
    }
}
