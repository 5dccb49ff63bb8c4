/*
 * Runs the app's HTTP services against the server that ServerTest sets up, sending each request
 * through the same chain the presenters use: observe on the main thread, show the loading dialog,
 * then report to a ResponseObserver. call() subscribes, pumps the main looper until one of the
 * observer's callbacks has fired, checks that the loading dialog has closed, and returns what
 * arrived in a Reply. The tests cover login outcomes, the query body's JSON, message paging, a
 * file upload served back, and the saved session's token. Accounts and message counts are taken
 * from the server's seeded tables, so the expected values follow the seed.
 */
package com.melbemex.ikit.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.request.QueryBody;
import com.melbemex.ikit.common.http.response.Response;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.LoginService;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.common.model.ImageResultModel;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.start.model.LoginRequest;
import com.melbemex.ikit.user.message.model.UserMessageModel;
import com.melbemex.ikit.user.message.model.UserMsgBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;
import unnamed.HttpServiceFactory;
import unnamed.LoadingTransformer;
import unnamed.RequestType;

/**
 * The HTTP layer against the replacement server, called the way the app's presenters call it.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** What reached the observer. */
    static final class Reply<T> {
        /**
         * Set by either callback; the polling loop in call() waits on it.
         */
        boolean done;
        T data;
        /**
         * code and msg are filled only on failure, and data only on success.
         */
        int code;
        String msg;
    }

    /** observeOn(main) → loading dialog → ResponseObserver, then runs the main looper until handled. */
    private <T> Reply<T> call(Observable<Response<T>> request) throws InterruptedException {
        final Reply<T> reply = new Reply<>();
        request.observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(app, RequestType.load))
                .subscribe(new ResponseObserver<T>(app) {
                    @Override
                    public void onSuccess(T data) {
                        reply.data = data;
                        reply.done = true;
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Keeps the base class's failure handling, which the tests see as a toast
                        // of msg.
                        super.onFailure(code, msg);
                        reply.code = code;
                        reply.msg = msg;
                        reply.done = true;
                    }
                });
        // At most 1000 rounds of 10 ms, about ten seconds. Each round runs the main looper so the
        // callbacks posted from the network thread can be handled.
        for (int i = 0; i < 1000 && !reply.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test instead of hanging when no reply arrives.
        assertTrue("no reply", reply.done);
        // The loading dialog must be closed on the success path and on the failure path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return reply;
    }

    /** A seeded account: the user role's approved one, or the first in the given state. */
    private static JsonObject account(String status) {
        // Accounts are scanned in seed order. An approved account must also be of type "1"; for
        // any other status, the first match of any type is taken.
        for (JsonObject a : server.table("accounts")) {
            if (status.equals(a.get("status").getAsString())
                    && (!status.equals("approved") || "1".equals(a.get("type").getAsString()))) {
                return a;
            }
        }
        throw new AssertionError("no " + status + " account in the seed");
    }

    private Reply<User> login(JsonObject account, String password) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.setAccount(account.get("account").getAsString());
        request.setPassword(password);
        // The login type comes from the account itself, so the role always matches the account
        // being logged in.
        request.setType(account.get("type").getAsString());
        return call(HttpServiceFactory.create(LoginService.class).onLogin(new JsonBody(request)));
    }

    private Reply<User> login(JsonObject account) throws InterruptedException {
        return login(account, account.get("password").getAsString());
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        JsonObject a = account("approved");
        Reply<User> ok = login(a);
        assertNotNull(ok.data);
        assertEquals(a.get("userId").getAsString(), ok.data.getUserId());
        assertFalse(ok.data.getToken().isEmpty());

        Reply<User> wrong = login(a, a.get("password").getAsString() + "x");
        assertNull(wrong.data);
        // 200 and 205 are the success and under-review codes, so a wrong password must produce
        // some other code.
        assertTrue(wrong.code != 200 && wrong.code != 205);
        // The failure message is also shown as a toast.
        assertEquals(wrong.msg, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryBodySendsEachFieldItsBuilderWasGiven() throws Exception {
        okio.Buffer sent = new okio.Buffer();
        // The named setters and put all end up as top-level string fields of the written JSON.
        new QueryBody.Builder().username("wang").password("p1").put("userId", "10001").create().writeTo(sent);
        JsonObject body = JsonParser.parseString(sent.readUtf8()).getAsJsonObject();
        assertEquals("wang", body.get("username").getAsString());
        assertEquals("p1", body.get("password").getAsString());
        assertEquals("10001", body.get("userId").getAsString());
    }

    @Test
    public void accountUnderReviewReaches205() throws Exception {
        Reply<User> reply = login(account("auditing"));
        // An account still under review is reported as code 205, with a message about the review.
        assertEquals(205, reply.code);
        assertTrue(reply.msg.contains("审核"));
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        JsonObject a = account("approved");
        // The server is stopped so the request cannot connect; finally starts a new one on the
        // default port for the tests that follow.
        server.stop();
        try {
            Reply<User> reply = login(a);
            // A request that cannot connect is reported with code -1.
            assertEquals(-1, reply.code);
            assertEquals(reply.msg, ShadowToast.getTextOfLatestToast());
        } finally {
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
    }

    @Test
    public void messagesArePaged() throws Exception {
        String phone = account("approved").get("phone").getAsString();
        // Counts the seeded messages for this phone, so the paging check below fits the seed.
        long total = server.table("messages").stream().filter(m -> phone.equals(m.get("phone").getAsString())).count();
        assertTrue("the seed needs 3+ messages for the user", total >= 3);
        UserMsgBean query = new UserMsgBean();
        query.setPhone(phone);
        // Pages of two: with 3 messages, page 1 holds 2 and page 2 holds min(2, 1) = 1; with 5
        // messages, page 2 holds 2.
        query.setPageLine(2);
        UserService service = HttpServiceFactory.getService(UserService.class);

        query.setPageIndex(1);
        List<UserMessageModel> first = call(service.getMessageListData(new JsonBody(query))).data;
        query.setPageIndex(2);
        List<UserMessageModel> second = call(service.getMessageListData(new JsonBody(query))).data;
        assertEquals(2, first.size());
        assertEquals(Math.min(2, total - 2), second.size());
        // Different first ids show that page 2 does not start where page 1 did.
        assertNotEquals(first.get(0).getId(), second.get(0).getId());
    }

    @Test
    public void uploadedFileIsServed() throws Exception {
        File file = File.createTempFile("photo", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), bytes);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file is sent with its name as the "file" part, and userId goes as a plain form
        // field.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        builder.addFormDataPart("userId", "1");
        builder.setType(MultipartBody.FORM);

        ImageResultModel result = call(HttpServiceFactory.create(UserHService.class).uploadPhoto(builder.build())).data;
        // A plain OkHttpClient fetches the returned photo path, so the file is read back outside
        // the app's own stack.
        okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(result.getPhotoPath()).build()).execute();
        assertEquals(200, served.code());
        // The served bytes must match the uploaded ones exactly.
        assertArrayEquals(bytes, served.body().bytes());
    }

    @Test
    public void savedUsersTokenReachesTheServer() throws Exception {
        UserService service = HttpServiceFactory.create(UserService.class);
        // without a phone, the server answers for the caller the token names
        Reply<List<UserMessageModel>> anonymous = call(service.getMessageListData(new JsonBody(new UserMsgBean())));
        // With no session user and no phone in the query, the server refuses the request.
        assertTrue(anonymous.code != 200);

        User user = login(account("approved")).data;
        // Once the user is saved, later requests carry that user's token, and the server records
        // the last token it received.
        SessionManager.getInstance().saveUser(user);
        Reply<List<UserMessageModel>> mine = call(service.getMessageListData(new JsonBody(new UserMsgBean())));
        assertNotNull(mine.data);
        assertEquals(user.getToken(), server.lastToken());
    }
}
