package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class SocialLoginUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.socialLogin]
     *
     * @param token The social login token
     * @param socialType The alias of the social login provider
     * @param isFromWebView Whether the token came through the web view flow
     *
     * @return [Result] indicating whether the social login process was successful
     */
    suspend operator fun invoke(token: String, socialType: String, isFromWebView: Boolean) =
            repository.socialLogin(token, socialType, isFromWebView)
}
