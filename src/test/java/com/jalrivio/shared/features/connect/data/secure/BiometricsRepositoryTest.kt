/*
 * Checks how BiometricsRepository picks the verification method from three things: whether a
 * passcode is stored, whether the user turned biometrics on, and whether the device can
 * authenticate. Enrollment is controlled through Robolectric's shadow of the framework
 * BiometricManager. The same settings instance is passed to CryptographyRepository, so the
 * passcode it stores is what the biometrics repository sees.
 */
package com.jalrivio.shared.features.connect.data.secure

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.storage.biometrics.BiometricsClient
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class BiometricsRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = SafeSettingsClient(SharedPreferencesSettings.Factory(context))
    private val repository = BiometricsRepository(BiometricsClient(BiometricManager.from(context)), settings)

    /**
     * Sets the shadow to report strong biometrics, and sets whether it can authenticate, which
     * stands for enrolled or not.
     */
    private fun deviceEnrolled(enrolled: Boolean) = Shadow.extract<ShadowBiometricManager>(
        context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
    ).run {
        setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        setCanAuthenticate(enrolled)
    }

    // No stored passcode means no method; a passcode unlocks with it, and with biometrics
    // only while the user chose them and the device has them enrolled.
    @Test
    fun methodFollowsThePasscodeTheChoiceAndTheDevice() = runBlocking {
        assertEquals(VerificationMethod.NONE, repository.getAuthenticationMethod())

        // Stores credentials and a passcode into the shared settings.
        CryptographyRepository(settings).store(Credentials("ann@mail.com", "secret1"), Passcode("1234"))
        deviceEnrolled(true)
        assertEquals(VerificationMethod.PASSCODE, repository.getAuthenticationMethod())

        repository.setAppBiometricsEnabled(true)
        // Biometrics win only when the user has enabled them and the device can authenticate.
        assertEquals(VerificationMethod.BIOMETRICS, repository.getAuthenticationMethod())

        deviceEnrolled(false)
        // Once the device can no longer authenticate, the method falls back to the passcode even
        // though the choice stays on.
        assertEquals(VerificationMethod.PASSCODE, repository.getAuthenticationMethod())
    }
}
