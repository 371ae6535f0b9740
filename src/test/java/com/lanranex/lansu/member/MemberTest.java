/*
 * Covers member accounts: login validation and the preferences saved after login, registration
 * with an SMS code, a password reset, a code send refused for an unknown number, and the MVP login
 * through UserPresenter against the HTTP API. The screen tests share toLoginScreen and logIn,
 * which go from the personal tab through the header to the login form and submit it. Each code
 * step first has a wrong code rejected, then types the value of server.lastSms for that number.
 * The presenter test wires UserPresenter by hand to the repository singletons and to a LoginView
 * that records what it receives.
 */
package com.lanranex.lansu.member;

import android.content.Intent;
import android.view.View;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.R;
import com.lanranex.lansu.main.UserContract;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.manager.OkHttpClientManager.Param;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.UserLocalRepositoryManager;
import com.lanranex.lansu.model.main.UserRemoteRepositoryManager;
import com.lanranex.lansu.model.other.HttpResultBean;
import com.lanranex.lansu.model.other.UserTask;
import com.lanranex.lansu.presenter.UserPresenter;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.StringUtils;
import com.lanranex.lansu.view.base.BaseFragmentActivity;
import com.lanranex.lansu.view.base.BaseUserFragment;
import com.lanranex.lansu.view.concrete.module_member.MemberFragmentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MemberTest extends AppTest {
    /**
     * A number other than MOBILE: it is registered in one test and has a code sent for it in the
     * reset flow in another.
     */
    private static final String NEW = "13700000001";
    /**
     * Base URL for the Retrofit service and for the direct OkHttpClientManager calls.
     */
    private static final String API = "http://203.0.113.10/";

    private void toLoginScreen() {
        home();
        d.tap("mine_linearlayout");
        d.tap("entity_header_linearlayout");
    }

    /**
     * Used for failing and succeeding attempts alike; the caller checks the resulting message or
     * screen.
     */
    private void logIn(String mobile, String password) {
        d.type("phone_member_edit", mobile);
        d.type("password_member_edit", password);
        d.tap("login_member_button");
        d.settle(2);
    }

    @Test
    public void loginSavesTheMemberAndItsTokenAndShowsTheCodesMessages() throws Exception {
        toLoginScreen();
        // The checks are met in this order: a 7-digit number fails on length, then an 11-digit
        // number starting with 2 fails on format, then a 5-character password fails on length, and
        // last the server refuses a wrong password.
        logIn("1380000", PASSWORD);
        assertShows("手机号码长度不正确");
        logIn("23800000000", PASSWORD);
        assertShows("手机号码不正确");
        logIn(MOBILE, "12345");
        assertShows("密码长度要在6~16之间哦!");
        logIn(MOBILE, "654321");
        assertShows("登录失败:用户名或密码错误");
        logIn(MOBILE, PASSWORD);
        assertScreen("MainActivity");
        assertShows(MOBILE);
        assertEquals(true, SPUtils.get(d.app, "is_login", false));
        assertEquals(MOBILE, SPUtils.get(d.app, "username", ""));
        // The password is stored as an empty string, while the saved token JSON must contain a
        // "sign" field.
        assertEquals("", SPUtils.get(d.app, "password", ""));
        assertTrue((String) SPUtils.get(d.app, "token_bean", ""), ((String) SPUtils.get(d.app, "token_bean", "")).contains("\"sign\""));
    }

    /** Register, log in as the new member, then a state change through OkHttpClientManager read back. */
    @Test
    public void registerWithTheSmsCodeThenLogInAndSaveAnAddress() throws Exception {
        toLoginScreen();
        d.tap("register_member_Text");
        // A number starting with 2 is refused before any code is sent.
        d.type("phone_mine_editText", "23700000001");
        d.tap("fetchVertify_Button");
        assertShows("请输入正确手机号码");
        d.type("phone_mine_editText", NEW);
        d.tap("fetchVertify_Button");
        d.settle(2);
        d.type("password_member_editText", "abc123");
        // A made-up code is refused with a toast; the code from server.lastSms then lets
        // registration go through.
        d.type("vertifyCode_editText", "000000");
        d.tap("register_mine_button");
        d.settle(2);
        assertShows("toast: 验证码错误");
        d.type("vertifyCode_editText", server.lastSms(NEW));
        d.tap("register_mine_button");
        d.settle(2);
        assertShows("注册成功");
        logIn(NEW, "abc123");
        assertScreen("MainActivity");
        assertShows(NEW);

        // Once logged in as the new member, a receiver is saved with areaId 3 through the shared
        // HTTP client, and the list read back is expected to name that area as 南山区.
        OkHttpClientManager.postAsString(API + "app/member/receiver/save_receiver.jhtml", new Param("consignee", "王五"),
                new Param("phone", NEW), new Param("address", "科苑路 2 号"), new Param("areaId", "3"));
        String list = OkHttpClientManager.getAsString(API + "/app/member/receiver/getReceivers.jhtml");
        assertTrue(list, list.contains("王五") && list.contains("南山区"));
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() {
        toLoginScreen();
        d.tap("forget_memeber_text");
        d.type("phone_forget_edit", MOBILE);
        d.tap("fetchVertify_Button_");
        d.settle(2);
        d.type("password_member_edit", "newpw1");
        // A two-digit code is refused. The real code then completes the reset, after which the old
        // password fails and the new one logs in.
        d.type("vertifyCode_editText_", "12");
        d.tap("finish_button");
        assertShows("验证码有误");
        d.type("vertifyCode_editText_", server.lastSms(MOBILE));
        d.tap("finish_button");
        d.settle(2);
        logIn(MOBILE, PASSWORD);
        assertShows("登录失败:用户名或密码错误");
        logIn(MOBILE, "newpw1");
        assertScreen("MainActivity");
    }

    @Test
    public void anUnregisteredNumberIsToldTheCodeWasNotSentAndMayTryAgain() {
        toLoginScreen();
        d.tap("forget_memeber_text");
        d.type("phone_forget_edit", NEW);
        d.tap("fetchVertify_Button_");
        d.settle(2);
        assertShows("toast: 验证码发送失败");
        // After the failed send the button must be enabled again, so the member can retry.
        assertTrue(d.find("fetchVertify_Button_").isEnabled());
    }

    /** A view of the MVP login: no screen has one, so the test brings it. */
    public static class LoginView extends BaseUserFragment {
        /**
         * Holds whatever onCompleted receives; the test reads it once the presenter has finished.
         */
        Object result;
        /**
         * The login layout gives the fragment a view, and the find-view, init and presenter hooks
         * stay empty because the test drives the presenter itself.
         */
        protected int resourceRootViewId() { return R.layout.fragment_member_login; }
        protected void onFindView(View view) { }
        protected void init(View view) { }
        protected void configPresenter(UserContract.UserMainPresenter p) { }
        public void onCompleted(Object object) { result = object; }
        public boolean isCache() { return false; }
    }

    @Test
    public void userPresenterLogsInAgainstTheServer() throws Exception {
        // MemberFragmentActivity hosts the view so that the fragment is attached before the
        // presenter uses it.
        d.start(new Intent(d.app, MemberFragmentActivity.class));
        LoginView view = new LoginView();
        ((BaseFragmentActivity) d.top()).start(view);
        // The local manager, remote manager and view are all set before dispatchTask is called.
        UserPresenter presenter = new UserPresenter();
        presenter.setiLocalManage(UserLocalRepositoryManager.getInstance());
        presenter.setRemoteDataManager(UserRemoteRepositoryManager.getInstance());
        presenter.setUserView(view);
        ApiService api = HttpRetrofit.configService(ApiService.class, API);
        // A fresh challenge is fetched by blocking on the Rx observable, because the hashed
        // password depends on it.
        String challenge = api.fetchAuthCode().toBlocking().first().data;
        // The second parameter is MD5 of (MD5 of the password + challenge + the suffix), and the
        // task forces a refresh.
        presenter.dispatchTask(new UserTask().setParam1(MOBILE)
                .setParams2(StringUtils.Md5(StringUtils.Md5(PASSWORD) + challenge + "SALT_PLACEHOLDER")).setForceRefresh(true));
        // The wheel dialog must appear while the login is running and be gone once it completes.
        assertShows("-- dialog WheelDialog");
        // The wait happens in real time before settling; only after it are the result and the
        // dialog checked.
        Thread.sleep(2500);
        d.settle(1);
        assertTrue(view.result instanceof HttpResultBean);
        assertFalse(d.screen().contains("-- dialog"));
        // getToken over the same service must then name MOBILE, tying the session to the member
        // who logged in.
        assertEquals(MOBILE, api.getToken().toBlocking().first().getUsername());
    }
}
