package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in chat server: the account part's endpoints (api.ApiService calls that imcore does not
 * serve): SMS codes and phone login, phone / invite code / openid checks, register by openid,
 * avatar presets and the three forgotten-password steps.
 *
 * SMS: no SMS is sent; GET /api/exclude/sendPhoneCode returns the code it "sent" as data, and
 * sentCode(state, phone) gives it to tests.
 * Security questions: a user's answers are kept in user.props "secretAnswers" (Map questionId ->
 * answer); QUESTIONS holds the question texts by id (1-based). setSecretAnswer() writes one.
 */
public final class AccountEndpoints {

    public static final String[] QUESTIONS = {"您母亲的姓名是？", "您父亲的姓名是？", "您的出生地是？", "您小学班主任的名字是？"};

    /** Invite codes the server accepts; others may be added to it (state.extra "inviteCodes"). */
    public static final String DEFAULT_INVITE_CODE = "888888";

    private AccountEndpoints() {
    }

    public static void install(ChatServer s) {
        s.register("GET", "/api/exclude/sendPhoneCode", c -> {
            String phone = phone(c.param("phone"));
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            codes(c.state).put(phone, code);
            return code;
        });
        s.register("POST", "/api/exclude/checkPhoneCode", c -> {
            checkCode(c.state, c.str("phone"), c.str("phoneCode"));
            return true;
        });
        s.register("POST", "/api/exclude/loginByPhone", c -> {
            String phone = phone(c.str("phone"));
            checkCode(c.state, phone, c.str("phoneCode"));
            State.User user = null;
            for (State.User u : c.state.users.values()) {
                if (phone.equals(u.phone)) {
                    user = u;
                }
            }
            if (user == null) {
                throw new ApiError(500, "该手机号未注册");
            }
            codes(c.state).remove(phone);
            return ImcoreEndpoints.loginResponse(c.state, user, false);
        });
        s.register("POST", "/api/exclude/checkPhone", c -> {
            String phone = phone(c.str("phone"));
            for (State.User u : c.state.users.values()) {
                if (phone.equals(u.phone)) {
                    throw new ApiError(500, "该手机号已注册");
                }
            }
            return true;
        });
        s.register("GET", "/api/exclude/checkInviteCode", c -> {
            String code = c.param("code");
            if (code == null || !inviteCodes(c.state).contains(code.trim())) {
                throw new ApiError(500, "邀请码无效");
            }
            return true;
        });
        s.register("POST", "/api/exclude/checkOpenId", c -> {
            String openid = c.str("openid");
            for (State.User u : c.state.users.values()) {
                if (openid != null && openid.equals(u.openid)) {
                    return true;
                }
            }
            return false;
        });
        // WeChat bind step: register with an openid and no account; the server makes the account
        // and the password (as for one-click register), the rest is imcore's register.
        s.register("POST", "/api/exclude/register", c -> {
            if (c.str("account") == null && c.str("openid") != null) {
                String account;
                do {
                    account = "wx" + (100000 + (long) (Math.random() * 900000));
                } while (c.state.findAccount(account) != null);
                c.obj().addProperty("account", account);
                c.obj().addProperty("password", UUID.randomUUID().toString().substring(0, 8));
            }
            return ImcoreEndpoints.register(c);
        });
        // The stand-in keeps the address as it is instead of copying the picture.
        s.register("GET", "/api/exclude/file/uploadByUrl", c -> c.param("url"));
        s.register("GET", "/api/exclude/avatars", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i);
                m.put("imagePath", "avatar/default_" + i + ".png");
                m.put("sort", i);
                m.put("createTime", 0);
                list.add(m);
            }
            return list;
        });

        // The preset pictures that /api/exclude/avatars lists ("avatar/default_N.png" under /plate).
        s.register("GET", "/plate/avatar/{name}", c -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("default_([1-4])\\.png").matcher(c.pathParam("name"));
            if (!m.matches()) {
                throw new ApiError(404, "文件不存在");
            }
            return Call.raw("image/png", presetPicture(Integer.parseInt(m.group(1))));
        });

        s.register("POST", "/api/exclude/forgetPassword/checkAccount", c -> {
            State.User user = account(c.state, c.str("account"));
            Map<Integer, String> answers = secretAnswers(user);
            if (answers.isEmpty()) {
                throw new ApiError(500, "该账号未设置密保问题，请联系管理员");
            }
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Integer id : answers.keySet()) {
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("userId", user.id);
                q.put("questionId", id);
                q.put("question", QUESTIONS[id - 1]);
                q.put("createTime", user.createTime);
                questions.add(q);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("flag", true);
            m.put("secretProtectionContactInformation", "admin@wind.im");
            m.put("questionName", questions.get(0).get("question"));
            m.put("responses", questions);
            return m;
        });
        s.register("POST", "/api/exclude/forgetPassword/checkAnswer", c -> {
            checkAnswer(c);
            return null;
        });
        s.register("POST", "/api/exclude/forgetPassword/setPassword", c -> {
            State.User user = checkAnswer(c);
            String password = c.str("password");
            if (password == null || password.length() < 6 || password.length() > 20) {
                throw new ApiError(500, "密码长度为6-20位");
            }
            user.password = password;
            return null;
        });
    }

    /** The code last sent to phone, or null. */
    public static String sentCode(State state, String phone) {
        return codes(state).get(phone);
    }

    @SuppressWarnings("unchecked")
    public static Map<Integer, String> secretAnswers(State.User user) {
        return (Map<Integer, String>) user.props.computeIfAbsent("secretAnswers", k -> new ConcurrentHashMap<Integer, String>());
    }

    public static void setSecretAnswer(State.User user, int questionId, String answer) {
        if (questionId < 1 || questionId > QUESTIONS.length) {
            throw new ApiError(500, "密保问题不存在");
        }
        secretAnswers(user).put(questionId, answer);
    }

    @SuppressWarnings("unchecked")
    public static Set<String> inviteCodes(State state) {
        return (Set<String>) state.extra.computeIfAbsent("inviteCodes", k -> {
            Set<String> set = ConcurrentHashMap.newKeySet();
            set.add(DEFAULT_INVITE_CODE);
            return set;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> codes(State state) {
        return (Map<String, String>) state.extra.computeIfAbsent("phoneCodes", k -> new ConcurrentHashMap<String, String>());
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new ApiError(500, "请输入正确的手机号");
        }
        return phone.trim();
    }

    private static void checkCode(State state, String phone, String code) {
        String sent = codes(state).get(phone(phone));
        if (sent == null || !sent.equals(code == null ? null : code.trim())) {
            throw new ApiError(500, "验证码错误");
        }
    }

    /** Preset avatar i (1 to 4) as the server holds it: a plain PNG, one colour per preset. */
    private static byte[] presetPicture(int i) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(new int[] {0x3F7CFF, 0xFF5C8A, 0x2EB872, 0xFFA629}[i - 1]));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static State.User account(State state, String account) {
        State.User user = account == null ? null : state.findAccount(account.trim());
        if (user == null) {
            throw new ApiError(500, "账号不存在");
        }
        return user;
    }

    private static State.User checkAnswer(Call c) {
        State.User user = account(c.state, c.str("account"));
        String expected = secretAnswers(user).get((int) c.num("questionId", 0));
        String answer = c.str("answer");
        if (expected == null || answer == null || !expected.equals(answer.trim())) {
            throw new ApiError(500, "密保答案错误");
        }
        return user;
    }
}
