/*
 * Encrypts or decrypts one file into another with AES and a key fixed in the code, streaming
 * through CipherOutputStream or CipherInputStream. A round trip restores the input only because
 * both methods build the same key and transformation.
 */
package com.ralverio.edutech.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unused")
public class Encryption {

   public static void encrypt(File source, File dest) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

	   FileInputStream inputStream = new FileInputStream(source);

      FileOutputStream outputStream = new FileOutputStream(dest);

      SecretKeySpec secretKey = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(),"AES");
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, secretKey);
      CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);

      // Math.max keeps the buffer at least 1 byte, since reading into an empty array returns 0
      // instead of -1 and the loop would never end on an empty source.
      byte[] buffer = new byte[Math.max(1, (int)source.length())];
      int read;
      while ((read = inputStream.read(buffer)) != -1) {
    	  cipherOutputStream.write(buffer, 0, read);
      }

      cipherOutputStream.flush();
      // Closing the cipher stream writes the final padded block and also closes outputStream.
      cipherOutputStream.close();
      inputStream.close();
   }

   public static void decrypt(File source, File dest) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
      FileInputStream inputStream = new FileInputStream(source);
      FileOutputStream outputStream = new FileOutputStream(dest);

      SecretKeySpec secretKey = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(),"AES");
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.DECRYPT_MODE, secretKey);
      CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);

      byte[] buffer = new byte[Math.max(1, (int)source.length())];
      int read;
      while ((read = cipherInputStream.read(buffer)) != -1) {
         outputStream.write(buffer, 0, read);
      }

      // outputStream is not wrapped here, so it is flushed and closed directly; closing
      // cipherInputStream then closes the source stream.
      outputStream.flush();
      outputStream.close();
      cipherInputStream.close();
   }

}
