package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class SocialLoginUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.socialLogin]
     *
     * @param provider The alias of the social login provider
     * @param token The social login token
     * @param rememberMe Whether the login should be remembered or not
     *
     * @return [GeneralResult] indicating whether the social login process was successful
     */
    suspend operator fun invoke(provider: String, token: String, rememberMe: Boolean) =
            repository.socialLogin(provider, token, rememberMe)
}
