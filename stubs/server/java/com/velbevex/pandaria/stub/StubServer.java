/*
 * STAND-IN for the app's server, which can't be had. Not part of the app: a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver, free port) that tests and local runs start in-process.
 * It answers <origin>/api/<uri> for every ApiServiceMeta endpoint with the app's own beans, Gson
 * setup and ciphers; the data and logic behind the answers are in StubBackend. It also serves
 * <origin>/media/... images and <origin>/download/seed.json from stubs/server/data.
 * Point the app at it with -Dpandaria.server=LOCAL -Dpandaria.origin=<origin()>.
 */
package com.velbevex.pandaria.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.api.EncryptionRequired;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiException.ReasonCode;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;
import com.velbevex.pandaria.common.bean.request.user.FeedbackRequestData;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.common.json.GsonHolder;
import com.velbevex.pandaria.common.util.Base64Codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class StubServer {

    /** The private half of ApiConfig.rsaPublicKey's RSA key (PKCS#8, Base64); a test key, not a secret. */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBALBrciDup94nPjsFOqRMjIpAnHE/TEVnpj5mgsXiACN959nY+tNl"
            + "Tkj4u/sPVDaQ6Pr/UUNQwo1LhegcMRN3E9jKNN0eXya/vOzAApQuYDjwuduY8oPt2mK4xd6HzUkdQaAVxxsvMdHnnYpvBiCg5TZm"
            + "M7oVUC60T5zQhR+tLeoZAgMBAAECgYEAgjJpgeBfRtYTWR9czdAokAdq7TDXqwj5aWfh7wQBMjBDIUS+p7BF/BiFMp13euWq60Ht"
            + "yQ4a5ofsBQZ5OXJR1BwD+clMVNxz8wPIm+3PojPCvrPwbiFVmZJEHoJ7civ+uuGzz4QvRdTt7MEIU58nRvlIhkMmVOgWkSPXILLz"
            + "Z1kCQQDhHZPgVwGH5ckI05dUre2ll+aMJ81dGzV0RoERctUFZajeYa0WJyJu8m6qpNPNF+taecsqs1SS3ZGpdcB8GlzPAkEAyJ+X"
            + "ghEson1SD/ApX2Y5Mdkv3KQVq7tXBO43j7pj9pJ+m79RyoAazR0hoyJtO9NGBmzm11JsBiLzDoqkcc8UlwJBAJCzQHB9vMAr1hNU"
            + "XvvRaOZ+Q3VnyDvG149MGn6qv37en7OCOY35zcpfDv+lP3efnmrjytJBv2VAAvdYd0fOckUCQFJgpXd00d0OlEmTFYnkkYuUYIC6"
            + "p2NSk1Kk9g+AO1edo3sUPeNmYpriYVN46V1tTQ2KXecAIvcKFr9b0lYg75UCQF01YyyVGIeNENfcPk+01MJ+r2LeRjhXXdB6C5Ms"
            + "hDxpaBcCSxsPYPh2df9mDRxMpw1D7tNQ7s6L/c/IXnaTCtc=";

    private static StubServer instance;

    /** The JVM's (class loader's) one server, started on first use. */
    public static synchronized StubServer get() {
        if (instance == null) {
            instance = new StubServer();
        }
        return instance;
    }

    private final Gson gson = new GsonHolder().getGson();
    private final PrivateKey privateKey;
    private final HttpServer http;
    private volatile StubBackend backend;
    /** Test hook: endpoints whose next request meets an outage, see failNext. */
    private final java.util.Set<ApiServiceMeta> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private StubServer() {
        try {
            privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decodeToBytes(PRIVATE_KEY)));
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    0), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/api/", this::api);
        http.createContext("/media/", ex -> file(ex, "/stubserver/media/"
                + ex.getRequestURI().getPath().substring(7) + ".png", "image/png"));
        http.createContext("/download/seed.json", ex -> file(ex, "/stubserver/seed.json", "application/json"));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        reset();
        http.start();
    }

    /** http://127.0.0.1:port, the value for the pandaria.origin property. */
    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Drops all state (users, sessions, follows, votes, posts...) and reloads the seed. */
    public void reset() {
        failing.clear();
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            backend = new StubBackend(gson, gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    StubBackend.Seed.class), origin());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: the next request to meta fails with an INTERNAL error reply, as in an outage. */
    public void failNext(ApiServiceMeta meta) {
        failing.add(meta);
    }

    /** Test hook: the server holds no companies until the next reset. */
    public void removeCompanies() {
        backend.companies.clear();
    }

    /** The feedback FEEDBACK has stored since the last reset, oldest first. */
    public List<FeedbackRequestData> feedback() {
        return backend.feedback;
    }

    private void api(HttpExchange ex) throws IOException {
        final String uri = ex.getRequestURI().getPath().substring(5);
        ApiServiceMeta meta = null;
        for (ApiServiceMeta m : ApiServiceMeta.values()) {
            if (m.getUri().equals(uri)) {
                meta = m;
            }
        }
        if (meta == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, new byte[0]);
            return;
        }
        final byte[] body = ex.getRequestBody().readAllBytes();
        try {
            send(ex, 200, answer(meta, ex.getRequestHeaders(), body));
        } catch (RuntimeException e) {
            final ApiException error = e instanceof ApiException ? (ApiException) e : new ApiException(ReasonCode.INTERNAL, e.toString());
            final JsonObject json = new JsonObject();
            json.addProperty("reasonCode", error.getReasonCode().name());
            json.addProperty("reason", error.getReason());
            send(ex, error.getReasonCode() == ReasonCode.INVALID_SESSION ? 401 : error.getReasonCode() == ReasonCode.INTERNAL ? 500 : 400,
                    gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Decrypts and reads the request the way the client wrote it, and writes the answer back likewise. */
    private byte[] answer(ApiServiceMeta meta, Headers headers, byte[] body) {
        final StubBackend backend = this.backend;
        final String token = headers.getFirst("Token");
        final StubBackend.Session session = token == null || token.isEmpty() ? null : backend.session(token);
        if (session == null && token != null && !token.isEmpty()) {
            throw new ApiException(ReasonCode.INVALID_SESSION, "unknown token");
        }
        final String deviceId = headers.getFirst("DeviceId");
        final String caller = session != null ? session.account.id
                : deviceId == null || deviceId.isEmpty() ? null
                : "device:" + new String(rsaDecrypt(deviceId), StandardCharsets.UTF_8);
        AesCipher codec = null;
        if (meta.getEncryptionType() != null) {
            codec = session != null && meta.getEncryptionType() == EncryptionRequired.Type.AES
                    ? session.key : AesCipher.fromKey(rsaDecrypt(headers.getFirst("EncryptionKey")));
        }
        final byte[] plain;
        try {
            plain = codec == null ? body : codec.decrypt(body);
        } catch (IllegalArgumentException e) {
            throw new ApiException(ReasonCode.DECRYPTION_FAILURE, "body can't be decrypted");
        }
        final ApiRequestData data;
        try {
            data = gson.fromJson(new String(plain, StandardCharsets.UTF_8), meta.getRequestDataType());
        } catch (RuntimeException e) {
            throw new ApiException(ReasonCode.REQUEST_FORMAT_ERROR, "unreadable request: " + e.getMessage());
        }
        if (data == null) {
            throw new ApiException(ReasonCode.REQUEST_FORMAT_ERROR, "empty request");
        }
        try {
            data.validate();
        } catch (ApiException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ApiException(ReasonCode.INVALID_PARAMETER, String.valueOf(e.getMessage()));
        }
        if (failing.remove(meta)) {
            throw new ApiException(ReasonCode.INTERNAL, "outage");
        }
        final ApiResponseData response = backend.handle(meta, data, caller, codec);
        final byte[] json = gson.toJson(response, meta.getResponseDataType()).getBytes(StandardCharsets.UTF_8);
        return codec == null ? json : codec.encrypt(json);
    }

    private byte[] rsaDecrypt(String base64) {
        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(Base64Codec.decodeToBytes(base64));
        } catch (Exception e) {
            throw new ApiException(ReasonCode.DECRYPTION_FAILURE, "RSA header can't be decrypted");
        }
    }

    private void file(HttpExchange ex, String resource, String contentType) throws IOException {
        try (InputStream in = resource.contains("..") ? null : StubServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                send(ex, 404, new byte[0]);
            } else {
                ex.getResponseHeaders().set("Content-Type", contentType);
                send(ex, 200, in.readAllBytes());
            }
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
