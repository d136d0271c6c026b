// Stand-in for the app's content server (which can't be had): serves, from a content folder, the
// content config with its version and zip, the home slides, and the sticker and photo-frame lists
// with their files. Start: java -cp <classes> contentserver.ContentServer <content folder> [port]
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

public final class ContentServer {
    private final File root;
    private final HttpServer server;

    public ContentServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = new ContentServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("Content server on http://127.0.0.1:" + s.port() + " serving " + s.root.getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = String.valueOf(ex.getRequestURI().getQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] body = null;
        try {
            if (path.equals("/data") && query.contains("type=config")) {
                body = config(base).toString().getBytes("UTF-8");
            } else if (path.equals("/data")) {
                body = data(slides(base));
            } else if (path.equals("/api")) {
                body = data(groups(base, query.contains("list=list_stickers") ? "stickers" : "photo_frames"));
            } else if (path.equals("/content.zip")) {
                body = zip(new File(root, "frobj"), new File(root, "filters"));
            } else if (path.startsWith("/files/") && !path.contains("..")) {
                File f = new File(root, path.substring(7));
                body = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private File[] files(File dir) {
        File[] list = dir.listFiles(File::isFile);
        if (list == null) return new File[0];
        Arrays.sort(list);
        return list;
    }

    /** version: the newest file time in frobj/ (seconds); frobj: its files; notify: notify.json. */
    private JSONObject config(String base) throws Exception {
        JSONArray list = new JSONArray();
        long newest = 0;
        for (File f : files(new File(root, "frobj"))) {
            newest = Math.max(newest, f.lastModified() / 1000);
            list.put(new JSONObject().put("thumb", f.getName()).put("name_big", f.getName()).put("type", 1));
        }
        String files = base + "/files/";
        return new JSONObject().put("version", newest).put("zip", base + "/content.zip")
                .put("frobj", new JSONObject().put("listimg", list))
                .put("notify", new JSONObject(new String(Files.readAllBytes(new File(root, "notify.json").toPath()), "UTF-8")))
                .put("data_art", new JSONObject().put("backgrounds_url", files + "backgrounds/").put("stickers_url", files + "stickers/")
                        .put("data_frame", new JSONObject().put("frame_url", files + "photo_frames/")
                                .put("stickers_url", files + "stickers/").put("filter_url", files + "filters/")));
    }

    /** One slide per image in slides/, named after the package it promotes. */
    private JSONObject slides(String base) throws JSONException {
        JSONArray list = new JSONArray();
        for (File f : files(new File(root, "slides"))) {
            String pk = f.getName().substring(0, f.getName().lastIndexOf('.'));
            list.put(new JSONObject().put("slide", f.getName()).put("go", "market://details?id=" + pk).put("pk", pk));
        }
        return new JSONObject().put("ads", new JSONObject().put("sub_url", base + "/files/slides/").put("list_slide", list));
    }

    /** One group per folder in dir/, keyed "0", "1", ...; its images are the group's list. */
    private JSONObject groups(String base, String dir) throws JSONException {
        JSONObject result = new JSONObject();
        File[] folders = new File(root, dir).listFiles(File::isDirectory);
        if (folders == null) return result;
        Arrays.sort(folders);
        for (int i = 0; i < folders.length; i++) {
            String prefix = base + "/files/" + dir + "/" + folders[i].getName() + "/";
            JSONArray list = new JSONArray();
            for (File f : files(folders[i])) list.put(f.getName());
            String first = list.length() > 0 ? prefix + list.getString(0) : "";
            result.put(String.valueOf(i), new JSONObject().put("name", folders[i].getName()).put("icon", first)
                    .put("cover", first).put("url_prefix", prefix).put("url_prefix_thumb", prefix)
                    .put("type_frame", 1).put("list_img", list));
        }
        return result;
    }

    /** {"data": text encrypted as the app decrypts it (AesDecryptor's key and IV, AES/CBC, space padded)}. */
    private static byte[] data(JSONObject json) throws Exception {
        Class<?> c = Class.forName("com.qualaria.nameart.util.AesDecryptor");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, (Key) field(c, "keySpec"), (AlgorithmParameterSpec) field(c, "ivSpec"));
        byte[] text = json.toString().getBytes("UTF-8");
        byte[] padded = Arrays.copyOf(text, (text.length / 16 + 1) * 16);
        Arrays.fill(padded, text.length, padded.length, (byte) ' ');
        String data = Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        return new JSONObject().put("data", data).toString().getBytes("UTF-8");
    }

    private static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** dir's files at the top, the filters' files under filters/ (the app's filter strip lists them). */
    private byte[] zip(File dir, File filters) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            put(out, dir, "");
            put(out, filters, "filters/");
        }
        return bytes.toByteArray();
    }

    private void put(ZipOutputStream out, File dir, String prefix) throws IOException {
        for (File f : files(dir)) {
            out.putNextEntry(new ZipEntry(prefix + f.getName()));
            out.write(Files.readAllBytes(f.toPath()));
            out.closeEntry();
        }
    }
}
