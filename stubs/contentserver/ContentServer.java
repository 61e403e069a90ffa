// Stand-in for the content server (list-a.txt ringtones, list-b.txt wallpapers, preview audio) on 127.0.0.1.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves /list-a.txt and /list-b.txt from the plain JSON lists put in, encrypted as the app's
 * DecryptionHelper reads them: Base64(16-byte IV + AES/CBC/PKCS5Padding), key = SHA-256 of the key
 * string. A relative ringtone_url in list-a is served from here as a WAV tone of the entry's duration
 * (seconds). Point the app at {@link #url()} with the system property content.host.
 */
public final class ContentServer {

    private final HttpServer server;
    private final Map<String, String> lists = new ConcurrentHashMap<>();
    /** The key the lists are encrypted with. */
    public volatile String key;
    /** Any value but 200 is answered to every request, with no body. */
    public volatile int status = 200;

    public ContentServer(String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sets the plain JSON served (encrypted) as name, e.g. "list-a.txt". */
    public void put(String name, String json) {
        lists.put(name, json);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int code = status;
        byte[] body = null;
        if (code == 200) try {
            body = path.endsWith(".wav") ? wav(path) : list(path);
            if (body == null) code = 404;
        } catch (Exception e) {
            code = 500;
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        exchange.close();
    }

    private byte[] list(String name) throws Exception {
        String json = lists.get(name);
        if (json == null) return null;
        JSONArray categories = new JSONArray(json);
        for (int i = 0; i < categories.length(); i++) {
            JSONArray contents = categories.getJSONObject(i).optJSONArray("contents");
            for (int j = 0; contents != null && j < contents.length(); j++) {
                JSONObject fields = contents.getJSONObject(j).optJSONObject("additional_fields");
                String audio = fields == null ? null : fields.optString("ringtone_url", null);
                if (audio != null && !audio.contains("://")) fields.put("ringtone_url", url() + "/" + audio);
            }
        }
        return encrypt(categories.toString()).getBytes(StandardCharsets.UTF_8);
    }

    private String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The tone for the list-a entry whose ringtone_url is path: 8 kHz 8-bit mono, 440 Hz. */
    private byte[] wav(String path) throws Exception {
        String json = lists.get("list-a.txt");
        JSONArray categories = new JSONArray(json == null ? "[]" : json);
        for (int i = 0; i < categories.length(); i++) {
            JSONArray contents = categories.getJSONObject(i).getJSONArray("contents");
            for (int j = 0; j < contents.length(); j++) {
                JSONObject fields = contents.getJSONObject(j).getJSONObject("additional_fields");
                if (path.equals(fields.optString("ringtone_url"))) return tone(fields.getInt("duration") * 8000);
            }
        }
        return null;
    }

    private static byte[] tone(int samples) {
        byte[] wav = new byte[44 + samples];
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return wav;
    }
}
