/*
 * Encrypts strings into Base64 text with an RSA public key and decrypts them with the matching
 * private key. Both directions fetch a fresh KeyStore on every call. When useKeyFile is set, the
 * store is loaded from a bundled asset with the stored password; otherwise it comes from the
 * Android key store, where a key pair under alias is generated on first use. Both directions take
 * their cipher from getCipher, so encryption and decryption share the same OAEP parameters. Null
 * or empty input, a missing key store and any exception all give a null result, and exceptions are
 * logged.
 */
package com.example.radarpro.utils

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.inject.Inject
import javax.security.auth.x500.X500Principal

class SecureUtil @Inject constructor(
  private val context: Context
) {

  private val keyStore = "AndroidKeyStore"
  /**
   * Entry name used for key lookup, certificate lookup, key generation and the certificate
   * subject.
   */
  private val alias = "ttk"
  /**
   * Unlocks both the asset store in load and the private key entry in getKey.
   */
  private val password = "KEYSTORE_PASSWORD".toCharArray()
  private val type = "RSA"
  private val cypher = "RSA/ECB/PKCS1Padding"
  private val encoding = "UTF-8"
  /**
   * Chooses the key source in getKeyStore: the asset file when true, the Android key store when
   * false.
   */
  private val useKeyFile = true
  private val fileName = "key.bks"
  private val tag = "SecureUtil"

  fun encrypt(encrypt: String?): String? {
    try {
      if (encrypt.isNullOrEmpty()) return null
      val key = getPublicKey()
      key?.let {
        val cipher = getCipher(Cipher.ENCRYPT_MODE, it)
        val byteArrayOutputStream = ByteArrayOutputStream()
        val output = CipherOutputStream(byteArrayOutputStream, cipher)
        // The plaintext is encoded as UTF-8, matching how decrypt turns bytes back into text.
        output.write(encrypt.toByteArray(Charset.forName(encoding)))
        // Closing the stream finalizes the cipher and writes the ciphertext into the buffer, so
        // the buffer must be read only after close.
        output.close()
        val result = Base64.encodeToString(
          byteArrayOutputStream.toByteArray(), Base64.DEFAULT
        )
        // The Base64 ciphertext is logged on every successful call.
        Logger.i(tag, "Encrypted: $result")
        return result
      }
    } catch (e: Exception) {
      Logger.e(tag, Log.getStackTraceString(e))
    }
    return null
  }

  fun decrypt(decrypt: String?): String? {
    try {
      if (decrypt.isNullOrEmpty()) return null
      val key = getPrivateKey()
      key?.let {
        val cipher = getCipher(Cipher.DECRYPT_MODE, it)
        // Base64.DEFAULT decoding accepts the line breaks that Base64.DEFAULT encoding in encrypt
        // inserts.
        val encryptData = Base64.decode(decrypt, Base64.DEFAULT)
        val input = CipherInputStream(
          ByteArrayInputStream(encryptData), cipher
        )
        val decryptedBytes: MutableList<Byte> = mutableListOf()
        // Reads one byte at a time until read returns -1 at end of stream, then copies the bytes
        // into an array for UTF-8 decoding.
        var nextByte = input.read()
        while (nextByte != -1) {
          decryptedBytes.add(nextByte.toByte())
          nextByte = input.read()
        }
        val bytes = ByteArray(decryptedBytes.size)
        var i = 0
        while (i < bytes.size) {
          bytes[i] = decryptedBytes[i]
          i++
        }
        return String(bytes, 0, bytes.size, Charset.forName(encoding))
      }
    } catch (e: Exception) {
      Logger.e(tag, Log.getStackTraceString(e))
    }
    return null
  }

  private fun getPrivateKey(): PrivateKey? {
    val keyStore = getKeyStore()
    // If the alias holds no key, getKey returns null and the non-null cast throws; decrypt catches
    // this and returns null.
    return if (keyStore != null) keyStore.getKey(alias, password) as PrivateKey else null
  }

  private fun getPublicKey(): PublicKey? {
    val keyStore = getKeyStore()
    // The public key is taken from the certificate stored under alias, not from a key entry.
    return keyStore?.let { it.getCertificate(alias).publicKey }
  }

  // Loads the bundled key file, or the Android key store when no key file is used.
  private fun getKeyStore(): KeyStore? {
    return if (useKeyFile) {
      // The asset is reopened on every call; use closes the stream once load finishes.
      val inputStream: InputStream = context.assets.open(fileName)
      val store = KeyStore.getInstance(KeyStore.getDefaultType())
      inputStream.use { store.load(it, password) }
      store
    } else {
      getGenerateKeyStore()
    }
  }

  private fun getGenerateKeyStore(): KeyStore? {
    var keyStore = KeyStore.getInstance(this.keyStore)
    // The Android key store takes no stream, so load(null) just initializes it.
    keyStore.load(null)

    // Keys are generated only when no key exists under alias, and the store is then obtained again
    // after createKeys.
    if (keyStore.getKey(alias, password) == null) {
      try {
        createKeys()
        keyStore = KeyStore.getInstance(this.keyStore).apply {
          load(null)
        }
      } catch (e: NoSuchProviderException) {
        e.printStackTrace()
        return null
      } catch (e: InvalidAlgorithmParameterException) {
        e.printStackTrace()
        return null
      }
    }
    return keyStore
  }

  private fun createKeys() {
    val start = GregorianCalendar()
    val end = GregorianCalendar()
    // The certificate is valid from now until 25 years later, e.g. created in year N and valid
    // until year N+25.
    end.add(Calendar.YEAR, 25)

    val spec = KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(X500Principal(
      "CN=$alias")).setSerialNumber(BigInteger.valueOf(1337)).setStartDate(start.time).setEndDate(end.time).build()
    // Generating through the AndroidKeyStore provider stores the new pair under alias; the
    // returned keyPair is used here only for logging.
    val generator = KeyPairGenerator.getInstance(type, this.keyStore)
    generator.initialize(spec)
    val keyPair = generator.generateKeyPair()
    Logger.i(tag, "Public Key is: " + keyPair.public)
  }

  private fun getPrivateKeyString(): String {
    return Base64.encodeToString(getPrivateKey()?.encoded, Base64.DEFAULT)
      ?: ""
  }

  /**
   * Base64 text of the public key's encoded form.
   */
  private fun getPublicKeyString(): String {
    return Base64.encodeToString(getPublicKey()?.encoded, Base64.DEFAULT) ?: ""
  }

  /**
   * Uses RSA with OAEP padding, SHA-512 as the main digest and SHA-1 for MGF1. Passing an explicit
   * parameter spec fixes all of these, so both modes agree whatever the provider's defaults are. A
   * new Cipher is built on every call.
   */
  fun getCipher(operationMode: Int, key: Key?): Cipher {
    return Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding").apply {
      init(operationMode, key,
        OAEPParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
    }
  }

}
