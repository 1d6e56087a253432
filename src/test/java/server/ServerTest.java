/*
 * Starts a Server with port 0 before each test and stops it after each one. Each test drives the
 * server with form POSTs from the JDK HttpClient to addresses built from server.url(), then checks
 * the JSON answers against the state it reads directly through server.state(). The helper register
 * chains /getCode and /reg, reading the verification code back from the server's SMS log. The
 * tests cover login, the limits on withdrawal and paying for a published order from the balance.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * The rules of the server stand-in that the app's screens rest on, over HTTP on 127.0.0.1.
 */
public class ServerTest {

    private Server server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        // Each test gets its own started server, and JUnit runs stop() in @After even when a test
        // fails.
        server = Server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** POSTs a form as the app's HttpUtils.postString does and answers the parsed JSON. */
    private JsonObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // keysAndValues must alternate key and value, because an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. URLEncoder sends values such as 张三 as
        // percent-encoded UTF-8 and turns a space into '+'.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // The '&' goes before every pair except the first, so no pairs at all gives an empty
            // body.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(keysAndValues[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        HttpResponse<String> response = http.send(request, HttpResponse.BodyHandlers.ofString());
        // A refusal also arrives as HTTP 200, and only the JSON code field, compared with 1 in the
        // tests, tells it apart.
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    /** Registers through /getCode and /reg (the code read from the SMS log) and answers the uid. */
    private int register(String phone, String password) throws Exception {
        // The code must be requested before /reg, so that lastSmsCode can hand /reg the same code
        // the server recorded.
        assertEquals(1, post("/getCode", "phone", phone, "type", "reg").get("code").getAsInt());
        // substring(7) keeps the last four digits of an 11-digit phone, so 13900000001 gives
        // 用户0001. A phone shorter than 7 characters throws.
        assertEquals(1, post("/reg", "phone", phone, "password", password, "nickname", "用户" + phone.substring(7),
                "headimg", "", "code", server.state().lastSmsCode(phone)).get("code").getAsInt());
        // The uid is read from the server's state rather than from the /reg answer.
        return server.state().userByPhone(phone).uid;
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private static String msg(JsonObject answer) {
        return answer.get("msg").getAsString();
    }

    // ---------------------------------------------------------------- log in

    @Test
    public void wrongPasswordAnswersAnotherCodeWithItsMessageAndTheRightOneLogsIn() throws Exception {
        int uid = register("13900000001", "secret1");

        JsonObject wrong = post("/login", "phone", "13900000001", "password", "secret2");
        assertNotEquals(1, code(wrong));
        assertEquals("密码错误", msg(wrong));

        JsonObject right = post("/login", "phone", "13900000001", "password", "secret1");
        assertEquals(1, code(right));
        assertEquals(uid, right.getAsJsonObject("data").get("uid").getAsInt());
        assertEquals("13900000001", right.getAsJsonObject("data").get("phone").getAsString());
    }

    // ---------------------------------------------------------------- withdraw

    @Test
    public void withdrawalAboveTheBalanceAnswersItsMessageAndLeavesTheBalance() throws Exception {
        int uid = register("13900000002", "secret1");
        // addMoney takes the amount as a string, and balance reads back with two decimals, so 100
        // shows as 100.00.
        server.state().addMoney(uid, "100");

        // 100.01 is one cent over the 100.00 balance, so the server refuses and names the limit.
        JsonObject tooMuch = post("/widhDrawAlipay", "uid", "" + uid, "money", "100.01", "service_fee", "1.0",
                "ali_name", "张三", "ali_account", "a@b.c");
        assertNotEquals(1, code(tooMuch));
        assertEquals("提现金额超出可提现余额（100.00元）", msg(tooMuch));
        assertEquals("100.00", server.state().balance(uid));

        // 30 taken from 100 leaves 70.00, which means the 0.3 service_fee is not deducted from the
        // balance.
        assertEquals(1, code(post("/widhDrawBank", "uid", "" + uid, "money", "30", "service_fee", "0.3",
                "bank_name", "张三", "bank", "工商银行", "bank_account", "6222000011112222")));
        assertEquals("70.00", server.state().balance(uid));
    }

    // ---------------------------------------------------------------- pay by balance

    @Test
    public void balancePaymentMovesMoney() throws Exception {
        int uid = register("13900000003", "secret1");
        server.state().addMoney(uid, "80");
        JsonObject order = post("/api/home/publish", "uid", "" + uid, "city", "301", "date", "", "address", "设计海报",
                "remark", "A4 尺寸", "service_fee", "", "price", "100.0", "c_id", "21", "pics", "", "pattern", "1");
        assertEquals(1, code(order));
        String orderNo = order.getAsJsonObject("data").get("order_no").getAsString();

        // 80.00 is short of the 100.0 price, so the payment is refused and nothing is taken.
        JsonObject short80 = post("/api/pay/getPublishPayParams", "order_no", orderNo, "pay_type", "balance");
        assertNotEquals(1, code(short80));
        assertEquals("余额不足", msg(short80));
        assertEquals("80.00", server.state().balance(uid));

        server.state().addMoney(uid, "20");
        // After another 20 the balance equals the price exactly, and paying leaves 0.00, so an
        // equal balance is enough.
        assertEquals(1, code(post("/api/pay/getPublishPayParams", "order_no", orderNo, "pay_type", "balance")));
        assertEquals("0.00", server.state().balance(uid));
        // get(0) is this order because the test has published only one demand, and payment sets
        // its status to open.
        assertEquals("open", server.state().demandList().get(0).status);
        // Paying the same order a second time is refused.
        assertNotEquals(1, code(post("/api/pay/getPublishPayParams", "order_no", orderNo, "pay_type", "balance")));
    }
}
