package com.lanranex.lansu.core;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.StringUtils;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the app's own helper classes that the jobs rest on. */
public class OwnRulesTest extends AppTest {

    @Test
    public void loginHashIsLowerCaseHexMd5AndSmsCodeIsTheSixDigits() {
        // The digest must be 32 lower-case hex characters; the code is the six-digit run pulled
        // out of a full SMS text.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.Md5("123456"));
        assertEquals("482913", StringUtils.verification_code6("【兰素】验证码482913，5分钟内有效"));
    }

    @Test
    public void aHelmetPacketShorterThanItsLengthIsRefused() {
        // The first packet is refused and the second is parsed, exposing A1 as its code.
        assertFalse(new BTPMessage().autoParseData("5A0101100102030101584D"));
        BTPMessage whole = new BTPMessage();
        assertTrue(whole.autoParseData("5A010101A10101584D"));
        assertEquals("A1", whole.getCode());
    }

    @Test
    public void rxBusDeliversToSubscribersOfThatMoment() {
        List<Object> got = new ArrayList<>();
        RxBus.getInstance().postMessage("before");
        // The subject does not replay earlier posts, so "before" is never seen, and after
        // unsubscribe "after" is dropped, leaving exactly one item.
        Subscription s = RxBus.getInstance().getSerializedSubject().subscribe(got::add);
        RxBus.getInstance().postMessage("one");
        s.unsubscribe();
        RxBus.getInstance().postMessage("after");
        assertEquals(1, got.size());
        assertEquals("one", got.get(0));
    }

    @Test
    public void okHttpCallbacksArriveOnTheMainThreadParsedOrAsErrors() {
        final List<Object> got = new ArrayList<>();
        // A request for a page the server lacks must end in onError on the main looper, recorded
        // as "error true".
        OkHttpClientManager.getAsyn("http://203.0.113.10/no/such/page.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                got.add("error " + (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()));
            }

            @Override
            public void onResponse(String response) {
                got.add("response " + response);
            }
        });
        // This post, sent without a login, must reach onResponse parsed as a CommonBean whose
        // message type is error; a failure would add the exception instead.
        OkHttpClientManager.postAsyn("http://203.0.113.10/app/member/cash/gold.jhtml", new OkHttpClientManager.ResultCallback<CommonBean>() {
            @Override
            public void onError(Request request, Exception e) {
                got.add(e);
            }

            @Override
            public void onResponse(CommonBean response) {
                got.add(response.getMessage().getType());
            }
        });
        // Gives the background calls and the main looper time to deliver both callbacks.
        d.settle(1);
        assertTrue(got.toString(), got.contains("error true"));
        assertTrue(got.toString(), got.contains("error"));
    }

    @Test
    public void preferencesKeepTypesAndObjects() {
        SPUtils.put(d.app, "is_login", true);
        SPUtils.put(d.app, "username", MOBILE);
        assertEquals(true, SPUtils.get(d.app, "is_login", false));
        assertEquals(MOBILE, SPUtils.get(d.app, "username", "-1"));
        // A missing key returns the caller's default.
        assertEquals("-1", SPUtils.get(d.app, "no_such_key", "-1"));
        SPUtils.saveProduct(d.app, "address", new ArrayList<>(java.util.Arrays.asList("广东省", "深圳市")));
        assertEquals(java.util.Arrays.asList("广东省", "深圳市"), SPUtils.readProduct(d.app, "address"));
        // readProduct returns null for a key never saved.
        assertNull(SPUtils.readProduct(d.app, "nothing"));
    }
}
