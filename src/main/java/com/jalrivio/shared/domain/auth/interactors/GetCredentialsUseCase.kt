package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.session.SessionRepositoryContract

/**
 * Use case that forwards the request to the [SessionRepository] and returns the result
 */
class GetCredentialsUseCase(private val sessionRepository: SessionRepositoryContract) {

    /**
     * Invokes the use case
     *
     * @param email of the user
     * @param password of the user
     */
    suspend operator fun invoke(email: String, password: String) = Credentials(
            email = email,
            password = password,
            userId = sessionRepository.userId,
            fileToken = sessionRepository.fileToken,
            token = sessionRepository.csrf
    )
}
