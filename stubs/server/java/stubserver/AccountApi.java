/*
 * Replacement for the app's backend, for local runs and tests: accounts and common endpoints —
 * LoginService, RegisterService, PublicService, AccountService, BasicService.register and
 * taskList, and UserHService's uploads and version check.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.Route;
import static stubserver.StubServer.array;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.eq;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.find;
import static stubserver.StubServer.num;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

/**
 * Registers account routes on the server with s.on. Each route reads request fields, reads or
 * changes rows of the accounts table, and throws Fail with a status and message on bad input.
 * Login matches the account or phone together with the type, and turns away accounts still
 * auditing or rejected with status 205. Registration, password reset, phone change and cancelling
 * an account each pass a code through s.checkSms first. Registration makes type 1 accounts
 * approved and others auditing. Routes acting on an account find it through account(), and login
 * answers through user() with a token from s.newToken.
 */
final class AccountApi {
    private AccountApi() {
    }

    /** Account status values in the accounts table. */
    static final String APPROVED = "approved", AUDITING = "auditing", REJECTED = "rejected";

    static void install(StubServer s) {
        List<JsonObject> accounts = s.table("accounts");

        // login: account (or phone) + password + type (1 user, 2 checker, 3 coder)
        s.on("ikit/doLogin", r -> {
            String acc = r.s("account"), pwd = r.s("password"), type = r.s("type");
            if (empty(acc) || empty(pwd)) throw new Fail(400, "请输入账号和密码");
            JsonObject a = find(accounts, x -> (acc.equals(str(x, "account")) || acc.equals(str(x, "phone"))) && eq(x, "type", type));
            if (a == null || !pwd.equals(str(a, "password"))) throw new Fail(400, "账号或密码错误");
            if (AUDITING.equals(str(a, "status"))) throw new Fail(205, "账号审核中，请等待管理员审核");
            if (REJECTED.equals(str(a, "status"))) throw new Fail(205, "账号审核失败，请联系管理员");
            return user(a, s.newToken(str(a, "userId")));
        });

        Route register = r -> {
            String phone = r.s("phone"), type = r.s("type"), pwd = r.s("password"), company = r.s("company");
            if (empty(phone) || empty(pwd) || empty(type)) throw new Fail(400, "请填写完整的注册信息");
            if (find(accounts, x -> phone.equals(str(x, "phone")) && type.equals(str(x, "type"))) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            if (!"1".equals(type) && (empty(company) || find(s.table("companies"), c -> type.equals(str(c, "type")) && company.equals(str(c, "company"))) == null)) {
                throw new Fail(400, "请选择所属公司");
            }
            s.checkSms(r.s("code"), phone);
            JsonObject a = new JsonObject();
            a.addProperty("userId", String.valueOf(s.newId()));
            a.addProperty("account", phone);
            a.addProperty("phone", phone);
            a.addProperty("password", pwd);
            a.addProperty("type", type);
            a.addProperty("realName", r.s("realName"));
            a.addProperty("userName", empty(r.s("realName")) ? phone : r.s("realName"));
            a.addProperty("company", company);
            // users may log in at once; checkers and coders wait for an administrator's approval
            a.addProperty("status", "1".equals(type) ? APPROVED : AUDITING);
            a.addProperty("createTime", StubServer.now());
            accounts.add(a);
            return null;
        };
        s.on("adminApp/user/addAccount", register);
        s.on("ignoreAuth/register", register);

        s.on("adminApp/user/getCompany", r -> array(filter(s.table("companies"), c -> eq(c, "type", r.s("type")))));

        s.on("adminApp/user/getCode", r -> {
            s.sendSms(r.s("phone"));
            return null;
        });

        s.on("adminApp/user/resetPassword", r -> {
            String phone = r.s("phone"), pwd = r.s("password");
            List<JsonObject> mine = filter(accounts, a -> eq(a, "phone", phone));
            if (empty(phone) || mine.isEmpty()) throw new Fail(400, "该手机号未注册");
            if (empty(pwd)) throw new Fail(400, "请输入新密码");
            s.checkSms(r.s("verificationCode"), phone);
            mine.forEach(a -> a.addProperty("password", pwd));
            return null;
        });

        s.on("adminApp/user/updateNickName", r -> {
            String name = r.s("nickName");
            if (empty(name)) throw new Fail(400, "请输入昵称");
            account(s, r).addProperty("userName", name);
            return true;
        });

        s.on("adminApp/user/updataUserNumbers", r -> {
            JsonObject a = account(s, r);
            String oldPhone = r.s("oldPhone"), phone = r.s("phone");
            if (!empty(oldPhone) && !oldPhone.equals(str(a, "phone"))) throw new Fail(400, "原手机号不正确");
            if (empty(phone) || !phone.matches("1\\d{10}")) throw new Fail(400, "新手机号格式不正确");
            if (find(accounts, x -> x != a && phone.equals(str(x, "phone")) && eq(x, "type", str(a, "type"))) != null) {
                throw new Fail(400, "该手机号已被使用");
            }
            s.checkSms(r.s("verificationCode"), str(a, "phone"), phone);
            a.addProperty("phone", phone);
            a.addProperty("account", phone);
            JsonObject flag = new JsonObject();
            flag.addProperty("flag", true);
            return flag;
        });

        // with a verification code this cancels the account; without one it ends the session
        s.on("adminApp/user/userLogout", r -> {
            JsonObject a = account(s, r);
            if (!empty(r.s("verificationCode"))) {
                if (!empty(r.s("phone")) && !r.s("phone").equals(str(a, "phone"))) throw new Fail(400, "手机号与账号不符");
                s.checkSms(r.s("verificationCode"), str(a, "phone"));
                accounts.remove(a);
                s.table("devices").forEach(d -> {
                    if (eq(d, "userId", str(a, "userId"))) d.remove("userId");
                });
            }
            s.dropTokens(str(a, "userId"));
            return null;
        });

        s.on("adminApp/user/avatarReplacement", r -> {
            String url = s.saveFile(StubServer.upload(r));
            account(s, r).addProperty("remark", url);
            return url;
        });

        Route upload = r -> {
            StubServer.Upload u = StubServer.upload(r);
            String url = s.saveFile(u);
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", url);
            o.addProperty("photoPath", url);
            o.addProperty("fileType", u.fileName.contains(".") ? u.fileName.substring(u.fileName.lastIndexOf('.') + 1) : "");
            o.addProperty("userId", r.s("userId"));
            return o;
        };
        s.on("ossManagement/uploadOneImgToOss", upload);
        s.on("commonUpload/commonUploadImg", upload);

        s.on("appMine/getAndrVersion", r -> s.table("versions").stream()
                .max(Comparator.comparingInt(v -> num(v, "versionNo", 0))).orElse(null));

        s.on("omsApi/appApi/taskList", r -> array(filter(s.table("tasks"), t -> eq(t, "userId", r.s("userId")))));
    }

    /** The account a request acts on: the caller (satoken), else the userId / id it names. */
    static JsonObject account(StubServer s, Req r) {
        if (r.user != null) return r.user;
        String id = r.s("userId") != null ? r.s("userId") : r.s("id");
        JsonObject a = empty(id) ? null : find(s.table("accounts"), x -> id.equals(str(x, "userId")));
        if (a == null) return r.me();
        return a;
    }

    /** The login answer: the app's User, with a fresh token. */
    static JsonObject user(JsonObject a, String token) {
        JsonObject u = pick(new JsonObject(), a, "userId", "account", "phone", "userName", "realName", "customerId", "remark", "company");
        u.addProperty("role", num(a, "type", 1));
        u.addProperty("token", token);
        u.addProperty("jgAlias", "ikit" + str(a, "userId"));
        return u;
    }
}
