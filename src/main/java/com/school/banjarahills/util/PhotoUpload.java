/*
 * Background upload of one image plus text fields as a multipart POST. The caller builds the task
 * with a content Uri and target url, calls setParams, then startExexcution; doInBackground
 * resolves the Uri to a file path through MediaStore, sends the file and every parameter, and
 * turns the outcome into a single string. onPostExecute shows a toast when that string looks like
 * JSON and hands it to the IImageUpload callback, which sees success and failure through the same
 * string. MySSLSocketFactory and getNewHttpClient build a client whose TLS checks go through the
 * platform's default trust manager; uploadFile itself uses a plain DefaultHttpClient.
 */
package com.school.banjarahills.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class PhotoUpload extends AsyncTask<Void, Integer, String> {
    private String url;
    private Context mContext;
    private JSONObject mParams;
    private Uri mImageUri;
    private String type,id;
    IImageUpload mUpload;

    /**
     * Receives the result string on the main thread: JSON text on success, otherwise an error or
     * exception message.
     */
    public interface IImageUpload {
        void onImageUpload(String callBack);
    }

    public PhotoUpload(IImageUpload upload, Context context, String url, Uri imageUri) {
        mImageUri = imageUri;
        mContext = context;
        this.url = url;
        mUpload = upload;
    }

    /*[Description: Method is used for to set the type]*/
    public void setType(String type, String id) {
        this.type = type;
        this.id = id;
    }

    /*[Description: Method is used for to set params]*/
    public void setParams(JSONObject object) {
        // Must be called before the task runs, because uploadFile iterates over mParams directly.
        this.mParams = object;
    }

    /**
     * Thin wrapper over AsyncTask.execute, so each PhotoUpload instance can be started only once;
     * a second call throws IllegalStateException.
     */
    public void startExexcution() {
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        return uploadFile();
    }

    @SuppressWarnings("deprecation")
    private String uploadFile() {
        HttpClient httpclient = new DefaultHttpClient();


        HttpPost httppost = new HttpPost(url);
        System.out.println("url==>" + url);

        String responseString = null;
        try {

            AndroidMultipartEntity entity = new AndroidMultipartEntity(
                    new AndroidMultipartEntity.ProgressListener() {

                        @Override
                        public void transferred(long num) {

                        }
                    });

            /*[Description: Using this method we get the imagepath from uri]*/
            String mPath = getPath(mImageUri);
            System.out.println("mPath==>"+mPath);
            File imagePath = new File(mPath);
            System.out.println("imagePath==>"+imagePath);
            // The file is sent under the part name upload_files[], using the path that getPath
            // resolved from the content Uri.
            entity.addPart("upload_files[]", new FileBody(imagePath));


            /*[Description: Every key of the params object is added as a string part]*/
            Iterator<String> keysIterator = mParams.keys();
            // Every JSON value is turned into text by concatenation, so numbers and booleans go as
            // their string form and JSONObject.NULL as null.
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                try {
                    Object value = mParams.get(key);
                    entity.addPart(key, new StringBody(value + ""));
                } catch (JSONException e) {
                    // Something went wrong!
                }
            }

            // Added as an ordinary text field named Content-type; the request's real Content-Type
            // header comes from the entity and its own generated boundary.
            entity.addPart("Content-type", new StringBody("multipart/form-data; boundary=ARCFormBoundarymy3972j8gk6s9k9"));

            httppost.setEntity(entity);
            // Making server call
            HttpResponse response = httpclient.execute(httppost);
            System.out.println("response==>"+response);
            HttpEntity r_entity = response.getEntity();

            System.out.println("r_entity==>"+r_entity);

            // Only 200 leads to parsing the reply; any other code becomes an error message built
            // from the number.
            int statusCode = response.getStatusLine().getStatusCode();
            System.out.println("statusCode==>"+statusCode);
            if (statusCode == HttpStatus.SC_OK) {
                // Server response
                try {
                    responseString = EntityUtils.toString(r_entity);
                    // That character sequence is stripped so the text begins with the JSON itself
                    // and JSONObject can parse it.
                    if (responseString.contains("ï»¿")) {
                        responseString = responseString.replace("ï»¿", "");
                    }
                    // A body of {} parses but has length 0, so it is replaced by the fixed error
                    // text; any non-empty object is returned re-serialized, and unparseable text
                    // yields the exception's text.
                    JSONObject object = new JSONObject(responseString);
                    // Now we have to check whether response is having any data or not
                    if (object.length() != 0) {
                        responseString = object.toString();
                    } else {
                        responseString = "Error, Image have not been uploaded, Please try again.";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    responseString = e.toString();
                }
            } else {
                responseString = EntityUtils.toString(r_entity);
                // The body is read first and then replaced, so a 500 reply yields exactly Error
                // occurred! Http Status Code: 500.
                responseString = "Error occurred! Http Status Code: " + statusCode;
            }

        } catch (ClientProtocolException e) {
            // Protocol and I/O failures become the exception's text, so for these the method
            // returns a message instead of throwing.
            responseString = e.toString();

        } catch (IOException e) {
            responseString = e.toString();

        }
        // Runs after both the success path and the caught exceptions, releasing the client's
        // connections.
        httpclient.getConnectionManager().shutdown();
        return responseString;
    }

    /*[Description: This method is used for to get imagepath from uri]*/
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor gives a null path; otherwise the first row's data column is read and the
        // cursor closed.
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    @Override
    protected void onPostExecute(String result) {
        /*[Description: onPostExecute method is called after, done work in background, using this method we should give updates to UI.
           * means for set adapter, notify etc]*/
        super.onPostExecute(result);
        // Success is judged only by a leading brace: each error text from uploadFile starts with a
        // word or an exception class name, so only parsed JSON gets the toast, while the callback
        // below receives the result either way.
        if (result.startsWith("{")) {
            result = result.replace("ï»¿", "");
            ToastUtil.getInstance().showToast(mContext, " Successfully uploaded");
        }
        if (mUpload != null) {
            mUpload.onImageUpload(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
    }

    /**
     * Registers plain sockets on port 80 and MySSLSocketFactory on 443 behind a thread-safe
     * connection manager with HTTP/1.1 and UTF-8; any setup exception falls back to a default
     * client.
     */
    public HttpClient getNewHttpClient() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store; it satisfies the superclass
            // constructor, while the sockets themselves come from the factory's own TLS context.
            trustStore.load(null, null);

            MySSLSocketFactory sf = new MySSLSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }

    public class MySSLSocketFactory extends SSLSocketFactory {
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // Server certificates are checked against the platform's trusted authorities
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            // Takes the first manager from the default factory initialised with the platform key
            // store; server checks are delegated to it, and any failure is rethrown as one
            // CertificateException message.
            final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];

            TrustManager tm = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    try {
                        defaultTm.checkServerTrusted(chain, authType);
                    } catch (Exception e) {
                        throw new CertificateException("Certificate not valid or trusted.");
                    }
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return defaultTm.getAcceptedIssuers();
                }
            };

            // No key managers are given, so no client certificate is offered, and the default
            // random source is used.
            sslContext.init(null, new TrustManager[]{tm}, null);
        }

        /**
         * Both socket methods go through sslContext, so the delegating trust manager governs every
         * TLS socket this factory creates, including ones layered over an existing connection.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }
}
