/*
 * Makes HttpsURLConnection trust only servers whose chain leads to the single certificate stored
 * in the gsb.crt asset. The certificate is parsed, placed in an empty in-memory keystore, and
 * turned into trust managers for a TLS context. That context's socket factory becomes the
 * process-wide default, which affects connections created afterwards.
 */
package com.mk.tour;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslPinning {
    public static void applySslPinning(Context context) {
        try {
            Certificate ca;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = new BufferedInputStream(context.getAssets().open("gsb.crt"));
            ca = cf.generateCertificate(caInput);
            caInput.close();
            
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; this call is required before
            // setCertificateEntry can add the certificate.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            Toast.makeText(context,"Welcome",Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "SSL Pinning Failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
