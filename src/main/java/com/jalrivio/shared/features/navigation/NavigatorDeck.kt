/*
 * Routes navigation requests into a replaying flow of direction batches and exposes a flag for
 * delayed deep links. navigate gates batches on the session repository's authentication state,
 * then sendDirections emits the batch and sets the flag. Observers read directions() and
 * handlingDeepLink(), and reset() drops the replayed batch.
 */
package com.jalrivio.shared.features.navigation

import com.jalrivio.shared.domain.navigation.DirectionKind
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.viewmodel.Navigator

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

internal class NavigatorDeck(private val sessionRepository: SessionRepositoryContract) : Navigator {

   // --- STATE
   private val directions = MutableSharedFlow<List<NavigationDirection>>(replay = 1)
   /**
    * Set true when a batch holds a delayed deep link and back to false after that delay plus 150
    * ms; any other batch sets it false at once.
    */
   private val deepLinkDelays = MutableStateFlow(false)

   // --- COMMANDS
   override suspend fun navigate(vararg directions: NavigationDirection) {
      val list = directions.asList()
      // When authentication is requested but not underway, a batch passes only if one of its
      // commands is GoToPasscode or GoToSplash, and then the whole batch is sent.
      if (sessionRepository.authenticationRequested && !sessionRepository.underAuthentication) {
         if (list.any { it.command is GoToPasscode || it.command is GoToSplash }) {
            sendDirections(list)
         } else {
            // Log only when the logger's minimum severity allows info messages
            val logger = Logger.withTag("BTV-ROUTER")
            val tag = logger.tag
            val severity = Severity.Info
            // Checking first means the command names are only mapped when the message will be
            // logged.
            if (logger.config.minSeverity <= severity) {
               logger.processLog(
                  severity,
                  tag,
                  null,
                  "Ignored directions ${list.map { it.command::class.simpleName }}. Reason: Under authentication"
               )
            }
         }
      } else {
         sendDirections(list)
      }
   }

   private suspend fun sendDirections(list: List<NavigationDirection>) {
      // The batch is emitted before the flag is updated.
      this.directions.emit(list)
      // Only the first DEEP_LINK direction counts, and only with a positive delay; a delay of 300
      // ms keeps the flag true for 450 ms.
      val deepLinkDirection = list.firstOrNull { it.settings.kind == DirectionKind.DEEP_LINK }?.takeIf { it.settings.delay > 0 }
      if (deepLinkDirection == null) {
         this.deepLinkDelays.value = false
      } else {
         this.deepLinkDelays.value = true
         // Because launch gets NonCancellable as its job, the timer is not a child of
         // coroutineScope, so navigate returns without waiting and the reset still runs if the
         // caller is cancelled.
         coroutineScope {
            launch(NonCancellable) {
               // Extra margin on top of the deep link's own delay
               delay(deepLinkDirection.settings.delay.plus(150))
               this@NavigatorDeck.deepLinkDelays.value = false
            }
         }
      }
   }

   // --- QUERIES
   override fun directions(): SharedFlow<List<NavigationDirection>> {
      // With replay 1, a late collector first gets the latest batch.
      return this.directions
   }

   override fun handlingDeepLink(): StateFlow<Boolean> {
      return this.deepLinkDelays
   }

   override fun reset() {
      // Only the replayed batch is cleared; the deep-link flag keeps its value.
      this.directions.resetReplayCache()
   }
}
