/*
 * setUp writes a seven-byte picture file and points the fake media provider at its path. It then
 * starts a local HTTP server whose handler keeps the request body and replies with the current
 * status and answer fields. upload() runs one PhotoUpload against a URL, pumping the main looper
 * until its single callback arrives. part() cuts a named multipart field out of the captured body.
 * The tests cover the multipart content, how each server answer or failure is reported,
 * AndroidMultipartEntity's progress counts, and which servers the client from getNewHttpClient
 * will talk to.
 */
package com.school.banjarahills.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* PhotoUpload against a server on 127.0.0.1, with a test media store that answers the picture's path. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    /**
     * The authority "media" matches the one MediaStoreProvider is registered under in setUp, so
     * resolving this URI reaches that provider.
     */
    private static final Uri PICTURE = Uri.parse("content://media/external/images/media/7");
    /**
     * Static because Robolectric creates the provider itself; setUp passes the file path to it
     * through this field.
     */
    static String picturePath;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread after the callback
     * arrives.
     */
    private byte[] received;
    /**
     * JUnit builds a new test object for each test, so status is back to 200 at the start of every
     * test.
     */
    private int status = 200;
    /**
     * Must be set before a request reaches the server, because the handler reads its length.
     */
    private byte[] answer;

    /**
     * Only query matters to the upload; the other methods return neutral values.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection and selection and always answers one row whose DATA column holds
         * picturePath.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picturePath});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        File picture = folder.newFile("class-photo.jpg");
        // Includes bytes above 0x7F, so the later byte-for-byte check would catch any text
        // re-encoding of the file.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        picturePath = picture.getPath();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Port 0 lets the system pick a free port; url() reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches by prefix, so it also serves the "/upload" path that url()
        // builds.
        server.createContext("/", exchange -> {
            // The whole body is read before replying, so received is complete once the client gets
            // its answer.
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once; the failure test has already stopped it once.
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    private String upload(String url, String answerText) throws Exception {
        answer = answerText.getBytes(StandardCharsets.UTF_8);
        final List<String> results = new ArrayList<>();
        // The lambda asserts it runs on the main looper, so a callback delivered from the worker
        // thread fails the test.
        PhotoUpload upload = new PhotoUpload(callBack -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(callBack);
        }, RuntimeEnvironment.getApplication(), url, PICTURE);
        // Each param is sent as its own multipart part, which part() later reads back by name.
        upload.setParams(new JSONObject().put("student_id", 42).put("type", "homework"));
        upload.startExexcution();
        // The callback only runs when the paused main looper is idled. Up to 200 rounds of 50 ms
        // give the upload about 10 seconds before the size check fails.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback is allowed, so a duplicate delivery already queued by now also
        // fails.
        assertEquals(1, results.size());
        return results.get(0);
    }

    /* The content of the multipart part named name, as the server received it. */
    private String part(String name) {
        // ISO-8859-1 maps each byte to one char and back, so raw picture bytes such as 0xFF
        // survive the round trip through a String.
        String body = new String(received, StandardCharsets.ISO_8859_1);
        int header = body.indexOf("name=\"" + name + "\"");
        assertTrue(name, header >= 0);
        // Content starts after the blank line ending the part's headers; the +4 skips those four
        // characters. For student_id, the content runs from there to the next CRLF and boundary,
        // giving "42".
        int start = body.indexOf("\r\n\r\n", header) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    @Test
    public void uploadsPictureAndParams() throws Exception {
        assertEquals("{\"status\":\"uploaded\"}", upload(url(), "{\"status\":\"uploaded\"}"));
        // The picture must arrive unchanged in the part named upload_files[].
        assertArrayEquals(Files.readAllBytes(new File(picturePath).toPath()), part("upload_files[]").getBytes(StandardCharsets.ISO_8859_1));
        assertTrue(new String(received, StandardCharsets.ISO_8859_1).contains("filename=\"class-photo.jpg\""));
        assertEquals("42", part("student_id"));
        assertEquals("homework", part("type"));
    }

    @Test
    public void reportsServerAnswersAndFailures() throws Exception {
        // An empty JSON object is reported with this fixed error text rather than echoed.
        assertEquals("Error, Image have not been uploaded, Please try again.", upload(url(), "{}"));
        // A leading byte-order mark is stripped before the answer is handed to the callback.
        assertEquals("{\"id\":5}", upload(url(), "\uFEFF{\"id\":5}"));
        // Text that is not JSON yields a message naming JSONException.
        assertTrue(upload(url(), "uploaded").contains("JSONException"));
        // This status applies to every later request in this test.
        status = 500;
        // The status code is reported even though the body is valid JSON.
        assertEquals("Error occurred! Http Status Code: 500", upload(url(), "{\"id\":5}"));
        // The address is kept before the stop, so the last upload targets a port where nothing
        // listens any more.
        String closed = url();
        server.stop(0);
        // The connection failure reaches the callback as a message containing "Exception"; upload
        // requires that exactly one callback arrives.
        assertTrue(upload(closed, "").contains("Exception"));
    }

    @Test
    public void progressCountsEveryByteWritten() throws Exception {
        final List<Long> counts = new ArrayList<>();
        // counts::add receives the running total of bytes written, so each entry is cumulative.
        AndroidMultipartEntity entity = new AndroidMultipartEntity(counts::add);
        entity.addPart("note", new StringBody("a picture of the class"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entity.writeTo(out);
        // More than one report, each strictly larger than the last, with the final one equal to
        // the bytes actually written.
        assertTrue(counts.size() > 1);
        for (int i = 1; i < counts.size(); i++) {
            assertTrue(counts.get(i) > counts.get(i - 1));
        }
        assertEquals(out.size(), (long) counts.get(counts.size() - 1));
    }

    @Test
    public void newHttpClientReachesHttpAndRefusesUntrustedHttps() throws Exception {
        answer = "hello".getBytes(StandardCharsets.UTF_8);
        // The callback is null here because no upload is started; only the client is used.
        HttpClient client = new PhotoUpload(null, RuntimeEnvironment.getApplication(), url(), PICTURE).getNewHttpClient();
        HttpResponse response = client.execute(new HttpGet(url()));
        assertEquals("hello", EntityUtils.toString(response.getEntity()));

        File keys = new File(folder.getRoot(), "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .inheritIO().start();
        // A non-zero exit means no keystore was written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only the server's key managers are set; the nulls select the default trust managers and
        // random source.
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        https.start();
        try {
            String secure = "https://127.0.0.1:" + https.getAddress().getPort() + "/";
            // The client must refuse this unknown certificate with an SSLException carrying
            // exactly this message.
            SSLException refused = assertThrows(SSLException.class, () -> client.execute(new HttpGet(secure)));
            assertEquals("Certificate not valid or trusted.", refused.getMessage());
        } finally {
            https.stop(0);
        }
    }
}
