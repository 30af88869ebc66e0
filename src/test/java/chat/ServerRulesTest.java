package chat;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import server.ChatServer;
import server.State;

/**
 * Withdraw rules of the server stand-in: only the sender may withdraw, and only within two
 * minutes.
 */
public class ServerRulesTest {
    private ChatServer server;
    private State.User me;
    private State.User friend;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer(0).start();
        me = server.state.createUser("alice01", "secret123", "Alice");
        friend = server.state.createUser("bob0001", "secret123", "Bob");
        server.state.login(me);
        server.state.login(friend);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void sent(String messageId, long from, long age) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", messageId);
        m.put("fromUserId", from);
        m.put("createTime", System.currentTimeMillis() - age);
        server.state.messages.put(messageId, m);
    }

    private int withdraw(State.User who, String messageId, long to) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/api/user/message/withdrawalMessage").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("w-token", who.token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"messageId\":\"" + messageId + "\",\"toUserId\":" + to + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = JsonParser.parseString(in.next()).getAsJsonObject();
            return reply.get("code").getAsInt();
        }
    }

    @Test
    public void onlyTheSenderWithinTwoMinutes() throws Exception {
        sent("m-fresh", me.id, 1_000);
        sent("m-old", me.id, 3 * 60_000);
        assertEquals(403, withdraw(friend, "m-fresh", me.id));
        assertEquals(500, withdraw(me, "m-old", friend.id));
        assertEquals(200, withdraw(me, "m-fresh", friend.id));
    }
}
