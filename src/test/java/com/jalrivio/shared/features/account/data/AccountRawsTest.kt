/*
 * Decodes server JSON for account settings and verification into raw classes with a lenient Json.
 * It then maps them to domain objects and checks the fallbacks the mappers apply for null, missing
 * or zero fields. The shared info and notifications fragments are spliced into the settings
 * bodies, and each test asserts the mapped values one by one.
 */
package com.jalrivio.shared.features.account.data

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.account.AccountAffiliateUsersState
import com.jalrivio.shared.domain.account.AccountBlockedUser
import com.jalrivio.shared.domain.account.AccountNotificationProvider
import com.jalrivio.shared.domain.account.AccountPrivacy
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState
import com.jalrivio.shared.domain.verification.NameVisibilityOptions
import com.jalrivio.shared.domain.verification.UploadVerificationDocumentStatus
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType
import com.jalrivio.shared.features.account.data.settings.AccountSettingsRaw
import com.jalrivio.shared.features.account.data.verification.UploadDocumentRaw
import com.jalrivio.shared.features.account.data.verification.VerificationInfoRaw
import com.jalrivio.shared.features.account.data.verification.VerificationSessionRaw
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account and verification answers decoded as the client decodes them, then mapped. */
class AccountRawsTest {

    /**
     * Unknown keys are skipped and lenient parsing is on. Because explicitNulls is false, a
     * missing nullable field without a default decodes as null.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

    /**
     * A key and its object without outer braces, so the fragment can be spliced into several
     * bodies; vat 0 and elite_badge null exercise the fallbacks.
     */
    private val info = """"info":{"status_2fa":1,"username":"demo","whitelisted_country":"GR","email":"d@e.x",
        "timezone":null,"vat":0,"phone_ver":0,"id_ver":1,"elite_badge":null,"allowedToVerifyPhone":null}"""
    /**
     * The server turns on only email and push.
     */
    private val notifications = """"notifications":{"email":1,"push":1,"sms":0,"telegram":0}"""

    @Test
    fun settingsFillTheirFallbacks() {
        val raw = json.decodeFromString<AccountSettingsRaw>(
            """{"msg":"ok",$info,$notifications,"extraStepVerification":{"withdrawing":null,"trading":"2fa"},
            "affiliate":{"url":"u","users":[],"amount_text":"t","commission":15,"rewards":{"BTC":"0.75021"}},
            "blockedUser":[{"username":null},{"username":"x"}]}"""
        )
        // The id comes from the userId argument, not from the body, and the push permission is
        // refused here.
        val settings = raw.toSettings(userId = "42", isNotificationPermissionAccepted = false)

        assertEquals("42", settings.id)
        assertTrue(settings.twoFactorEnabled)
        assertTrue(settings.isKYCVerified)
        // A zero vat maps to null.
        assertNull(settings.vat)
        // A null elite badge and a null allowedToVerifyPhone both become false.
        assertFalse(settings.eliteBadge)
        assertFalse(settings.allowedToVerifyPhone)
        assertFalse(settings.showPhoneVerificationSection)
        // A body with no privacy block gives the default privacy.
        assertEquals(AccountPrivacy(), settings.accountPrivacy)
        // Without an affiliateNew block there is no new affiliate.
        assertNull(settings.newAffiliate)
        // A null blocked username becomes an empty one, and the entry is kept.
        assertEquals(listOf(AccountBlockedUser(""), AccountBlockedUser("x")), settings.accountBlockedUsers)
        // A null withdrawing method becomes empty.
        assertEquals("", settings.extraStepVerification.withdrawals)
        assertEquals("2fa", settings.extraStepVerification.trading)
        // Push needs the permission as well as its server flag.
        assertEquals(
            listOf(false, false, true, false),
            settings.notificationSettings.providers.map { it.isEnabled },
        )
        // Telegram comes first. With push refused, only email's flag stays on, which gives the
        // single true at index 2.
        assertTrue(settings.notificationSettings.providers[0] is AccountNotificationProvider.Telegram)

        val affiliate = settings.affiliate!!
        // An empty users list maps to the empty-users state.
        assertEquals(AccountAffiliateUsersState.AccountAffiliateEmptyUsers, affiliate.users)
        // The reward amount is parsed exactly from its string.
        assertEquals(BigDecimal.parseString("0.75021"), affiliate.rewards.single().amount)
        // The map key becomes the reward currency id.
        assertEquals("BTC", affiliate.rewards.single().currency.id)
    }

    @Test
    fun newAffiliateCountersDefaultWhenMissing() {
        val raw = json.decodeFromString<AccountSettingsRaw>(
            """{$info,$notifications,"extraStepVerification":{"withdrawing":"email","trading":null},
            "affiliateNew":{"url":"u","users":[{"username":"a","totalRewards":"1","actions":[{"name":"kyc","status":1,"rewards":"1"}]}],"amount_text":"t","commission":"15",
            "leaderboard":[],"rewards":{"ETH":"9.5"},"numKYCUsers":4}}"""
        )
        // Permission is granted here, but this test reads only the new affiliate.
        val affiliate = raw.toSettings("1", true).newAffiliate!!

        // A single user with actions gives the with-users state.
        assertTrue(affiliate.users is NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers)
        assertEquals(4, affiliate.numKYCUsers)
        // Missing counters fall back: numDepositedUsers to -1 and totalRewards to empty, while
        // numKYCUsers keeps the 4 that was sent.
        assertEquals(-1, affiliate.numDepositedUsers)
        assertEquals("", affiliate.totalRewards)
        // The reward key also serves as the currency symbol.
        assertEquals("ETH", affiliate.rewards.single().currency.symbol)
    }

    @Test
    fun verificationInfoKeepsKnownDocumentsAndOrdersNameOptions() {
        val raw = json.decodeFromString<VerificationInfoRaw>(
            """{"KYCLevels":[
              {"id":"2","name":"L2","externalLink":null,"maxVolume":100,"status":{"code":"Failed","message":"m"},
               "documentsNeeded":[{"type":"identity","needsName":1,"needsCountry":0,
                 "subTypes":[{"id":"3","name":"Passport","sides":1}]},{"type":"Fax","needsName":0,"needsCountry":0}]},
              {"id":"9","name":"L9","maxVolume":1,"status":{"code":"new","message":""},
               "documentsNeeded":[{"type":"Fax","needsName":0,"needsCountry":0}]}],
             "userKYCDetails":{"currentLevel":"2","volume":150,"unverifiedFullName":null,
               "nameVisibility":{"selected":"partial","options":[{"type":"full","name":"A B"},{"type":"partial","name":"A"}]}}}"""
        )
        val info = raw.toVerificationInfo()

        // A level none of whose documents is known is dropped, and so are unknown documents.
        val level = info.levels.single()
        // A null external link becomes empty.
        assertEquals("", level.externalLink)
        // "Failed" maps to FAILED, and a failed level can still be acted on.
        assertEquals(VerificationLevelStatusType.FAILED, level.status.type)
        assertTrue(level.isEnabledForAction())
        val document = level.documents.single()
        assertEquals(VerificationDocumentType.IDENTITY, document.type)
        // needsName 1 and needsCountry 0 read as true and false.
        assertTrue(document.needsName)
        assertFalse(document.needsCountry)
        // The subtypes come through on the level's document.
        assertEquals("Passport", level.documentWithSubtypes!!.subtypes.single().name)

        // A null unverified name becomes empty.
        assertEquals("", info.userLevel.unverifiedFullName)
        // Volume 150 against the current level's maximum of 100 would be 1.5, but the fraction is
        // expected to be 1.
        assertEquals(1f, info.volumeFraction)
        val visibility = info.userLevel.nameVisibility!!
        // The selected "partial" type maps to the partial option.
        assertEquals(NameVisibilityOptions.PartialName("partial"), visibility.selectedOption)
        assertEquals("A B", visibility.fullOption.name)
        assertEquals(NameVisibilityOptions.PartialName("partial"), visibility.partialOption.type)
        // The hidden option exists even though the server listed only full and partial.
        assertEquals(NameVisibilityOptions.HiddenName("hidden"), visibility.hiddenOption.type)
    }

    @Test
    fun sessionAndUploadStatusMapping() {
        // Only the level id and the document subtype id are read from the session.
        val session = json.decodeFromString<VerificationSessionRaw>(
            """{"sessionKYC":{"forLevel":"3","documentSubType":"5"},"KYCLevels":[]}"""
        ).toVerificationSession()
        assertEquals("3", session.selectedLevelId)
        assertEquals("5", session.selectedDocumentSubtypeId)

        // A null total size becomes 0, sent becomes the upload size and the document index is
        // kept.
        val progress = UploadDocumentRaw.InProgress(totalSize = null, sent = 10, documentIndex = 2)
            .toUploadDocumentStatus() as UploadVerificationDocumentStatus.InProgress
        assertEquals(0L, progress.totalSize)
        assertEquals(10L, progress.uploadSize)
        assertEquals(2, progress.documentIndex)
        // 100 sent out of 400 gives 0.25.
        assertEquals(
            0.25f,
            (UploadDocumentRaw.InProgress(400, 100).toUploadDocumentStatus()
                as UploadVerificationDocumentStatus.InProgress).progress,
        )
    }
}
