/*
 * Builds a TLS socket factory whose only trust manager is a PinnedTrustManager made from one
 * certificate given as text. The constructor parses the certificate, wraps it in the trust
 * manager, and initialises an SSLContext with it. parseCertificate can return null, and that null
 * is passed to the trust manager unchanged.
 */
package net.talvero;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * PinnedSocketFactory负责：
 * 1. 解析传入的SSL证书
 * 2. 创建使用PinnedTrustManager的SSL上下文
 * 3. 提供基于该TrustManager的SSLSocketFactory
 */
public class PinnedSocketFactory {
    public final SSLSocketFactory socketFactory;
    public final PinnedTrustManager trustManager;

    /**
     * 构造函数
     * 
     * 此构造函数执行以下关键操作:
     * 1. 解析提供的证书字符串
     * 2. 创建基于PinnedTrustManager的TrustManager
     * 3. 初始化SSL上下文并创建Socket工厂
     * 
     * @param certificate 证书字符串
     * @throws NoSuchAlgorithmException 不支持的加密算法
     * @throws KeyStoreException 密钥库相关异常
     * @throws KeyManagementException 密钥管理相关异常
     */
    public PinnedSocketFactory(String certificate) throws
            NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // 解析证书
        X509Certificate cert = parseCertificate(certificate);
        
        // 创建TrustManager
        this.trustManager = new PinnedTrustManager(cert);
        
        // 初始化SSL上下文
        SSLContext sc = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the context use its default source.
        sc.init(null, new TrustManager[]{trustManager}, null);
        
        // 创建Socket工厂
        this.socketFactory = sc.getSocketFactory();
    }

    /**
     * 解析证书字符串
     * 
     * @param certificate 证书字符串
     * @return 解析后的X509证书，为空或解析失败时返回null
     */
    public static X509Certificate parseCertificate(String certificate) {
        // Null, empty or whitespace-only text returns null without trying to parse.
        if (certificate == null || certificate.trim().isEmpty()) {
            return null;
        }
        
        // getBytes encodes the text with the platform default charset.
        InputStream caInput = new ByteArrayInputStream(certificate.getBytes());
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            return (X509Certificate) cf.generateCertificate(caInput);
        } catch (Exception e) {
            // Any parse failure is printed and turned into a null result rather than thrown, so
            // callers must check for null.
            e.printStackTrace();
        } finally {
            try {
                caInput.close();
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * 获取SSL Socket工厂
     * 
     * @return SSLSocketFactory实例
     */
    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

}
