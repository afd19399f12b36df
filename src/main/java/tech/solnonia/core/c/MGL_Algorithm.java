/*
 * Holds string constants naming the AES and RSA algorithms and full cipher transformations in
 * algorithm/mode/padding form, the format the standard Java Cipher API takes.
 */
package tech.solnonia.core.c;

/**
 * Fields in an interface are implicitly public, static and final, so these values can be read
 * without an implementing class.
 */
public interface MGL_Algorithm {

    /**
     * AES
     */
   public   static final String AES="AES";
    /**
     * RSA
     */
   public   static final String RSA="RSA";

    /**
     * RSA Transformation
     */
   public   static final String RSA_ECB_PKCS1PADDING="RSA/ECB/PKCS1Padding";

    /**
     * RSA NoPadding Transformation
     */
   public   static final String RSA_NONE_NO_PADDING="RSA/NONE/NoPadding";

    /**
     * AES/CBC/PKCS5PADDING
     */
   public   static final String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";
}
