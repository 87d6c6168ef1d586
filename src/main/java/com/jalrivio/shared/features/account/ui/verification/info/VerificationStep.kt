/*
 * Models the stages of a verification flow as a sealed hierarchy, with the Form stage holding the
 * user's input for one level and document. Its fields are read-only, so an edited form is a new
 * instance, and both of its methods branch on whether the document type is IDENTITY.
 */
package com.jalrivio.shared.features.account.ui.verification.info

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationInfo
import com.jalrivio.shared.domain.verification.VerificationLevel

sealed class VerificationStep {
    object None : VerificationStep()
    data class Info(val info: VerificationInfo) : VerificationStep()
    data class Form(
        val forLevel: VerificationLevel,
        val forDocument: VerificationDocument,
        val withSubtype: VerificationDocumentSubtype,
        val typedName: String = "",
        val isPepAccepted: Boolean = false,
        val selectedCountry: Country? = null,
        val identityVerificationLevelForm: IdentityVerificationLevelForm = IdentityVerificationLevelForm(),
        val showCountryRestrictionWarning: Boolean = false,
    ) : VerificationStep() {
        data class IdentityVerificationLevelForm(
            val firstname: String = "",
            val lastname: String = "",
            val dateOfBirth: String = "",
            val documentNumber: String = "",
        )

        /**
         * Identity documents join first and last name with one space, so an empty part leaves a
         * leading, trailing or lone space; other document types return typedName unchanged.
         */
        fun getFullName(): String {
            return if (forDocument.type == VerificationDocumentType.IDENTITY) {
                "${identityVerificationLevelForm.firstname} ${identityVerificationLevelForm.lastname}"
            } else {
                typedName
            }
        }

        /**
         * Identity documents always need PEP acceptance, a birth date and a document number, and
         * need names or a country only when needsName or needsCountry is set; other types check
         * just those two flags. Example: a non-identity document with needsName false and
         * needsCountry true is enabled once selectedCountry is non-null.
         */
        fun isProceedButtonEnabled(): Boolean {
            return if (forDocument.type == VerificationDocumentType.IDENTITY) {
                isPepAccepted &&
                        (!forDocument.needsName || (forDocument.needsName && !identityVerificationLevelForm.firstname.isBlank() && !identityVerificationLevelForm.lastname.isBlank())) &&
                        !identityVerificationLevelForm.dateOfBirth.isBlank() &&
                        !identityVerificationLevelForm.documentNumber.isBlank() &&
                        (!forDocument.needsCountry || (forDocument.needsCountry && selectedCountry != null))
            } else {
                (!forDocument.needsName || (forDocument.needsName && typedName.isNotBlank())) &&
                        (!forDocument.needsCountry || (forDocument.needsCountry && selectedCountry != null))
            }
        }
    }

    /**
     * Pairs the chosen level with one document, the same pairing a Form step carries as forLevel
     * and forDocument.
     */
    data class DocumentSelector(val forLevel: VerificationLevel, val document: VerificationDocument) :
        VerificationStep()
}
