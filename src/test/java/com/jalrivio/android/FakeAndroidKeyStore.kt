/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory map from alias to key. The generator takes a KeyGenParameterSpec, makes a plain AES
 * key through SunJCE at the spec's key size, and files it under the spec's alias. The store then
 * reads, lists and deletes entries in that same map. Keys therefore last for the whole JVM run
 * unless they are deleted through the store, and install must run before anything asks for the
 * provider.
 */
package com.jalrivio.android

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" is hardware that Robolectric lacks: this test-only provider keeps the AES keys that
 * the encrypted settings ask for in memory, so the app's EncryptedSharedPreferences run for real in tests.
 */
object FakeAndroidKeyStore {
    /**
     * The map is shared by Store and AesGenerator. The synchronized wrapper keeps single puts,
     * reads and removes from corrupting it when several threads touch it.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    fun install() {
        // Checking the name first means the provider is added only once, so every rule and
        // @BeforeClass may call install.
        if (Security.getProvider(NAME) == null) Security.addProvider(FakeProvider())
    }

    private const val NAME = "AndroidKeyStore"

    /**
     * The JCA creates Store and AesGenerator by reflection from the class names put below. That is
     * why both are public nested classes with no-argument constructors.
     */
    private class FakeProvider : Provider(NAME, "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The aliases are copied into a list, so the enumeration does not follow later changes to
         * the map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so KeyStore.load(null) succeeds and the map is the only copy
         * of the keys.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted here. After the other two inits, spec stays
            // null and engineGenerateKey fails in requireNotNull.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            val spec = requireNotNull(spec)
            // The key comes from SunJCE's AES generator at spec.keySize, for example 256 bits. The
            // spec's other settings are not applied.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
