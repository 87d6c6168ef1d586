/*
 * Composes the passcode screen's children inside a ConstraintLayout scope. These are a title and
 * subtitle in the unlock state, pin dots with an optional error line, a pin keyboard, a
 * forgot-passcode button or a setup explanation, and dialogs that depend on the state. Each child
 * is placed with constrainAs using a remembered constraint object, which is rebuilt only when the
 * references or guidelines it captures change. The event callbacks all wrap the shared onEvent and
 * are remembered against it. The content tracker is written first, and the scope's helper hash is
 * compared before and after so onHelpersChanged runs as a side effect when the helpers differ.
 */
package com.jalrivio.android.connect.passcode

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalrivio.android.R
import com.jalrivio.android.connect.terms.TermsDialog
import com.jalrivio.android.connect.update.UpdateDialog
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.PinDots
import com.jalrivio.android.design.composables.PinKeyboard
import com.jalrivio.android.design.composables.PinKeyboardExtraButton
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Orange
import com.jalrivio.shared.domain.errors.DisplayableException
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract
import app.ui.compose.y
import app.core.s_2

/**
 * Compose invokes this as layout content. Every branch opens a replace group and closes it, even
 * when it renders nothing, so the slot table keeps the same shape whichever state is shown.
 */
class PasscodeContentConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val state: PasscodeContract.State,
    private val onEvent: (PasscodeContract.Event) -> Unit,
    private val snackbarHostState: SnackbarHostState,
) : Function2<Composer, Int, Unit> {

    /**
     * The group is skipped only when the low two bits of changed are 2 and the composer is
     * skipping; in that case neither the tracker nor the scope is touched.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Marks the content as changed for the measure policy
        this@PasscodeContentConstraintLayout5.contentTracker.value = Unit
        // The helper hash from before this pass; it is compared at the very end to find out
        // whether this composition built different guidelines.
        val scopeField2 = this@PasscodeContentConstraintLayout5.scope.helpersHashCode
        // reset clears the references and helpers left by the previous pass, so the refs and
        // guidelines below start fresh and the final hash reflects only this composition.
        this@PasscodeContentConstraintLayout5.scope.reset()
        // This outer group wraps all the content and is closed just before the helper hash check.
        composer.startReplaceGroup(546487912)
        // One reference per constrained child. Subtitle and error are only attached to a
        // composable when their branches run.
        val (
            title,
            subtitle,
            dots,
            error,
            keyboard,
            bottomComposable,
        ) = this@PasscodeContentConstraintLayout5.scope.createRefs()

        // Locked state
        if (this@PasscodeContentConstraintLayout5.state is PasscodeContract.State.Unlock) {
            // The title and subtitle appear only in the Unlock state; other states compose an
            // empty group in their place.
            composer.startReplaceGroup(546411961)
            // Title
            var titleConstraints = composer.rememberedValue()
            // The title constraints capture nothing, so one shared object is remembered on the
            // first pass and never replaced.
            if (titleConstraints === Composer.Empty) {
                titleConstraints = PasscodeContent4_1_1_1
                composer.updateRememberedValue(titleConstraints)
            }
            val titleModifier = with(this@PasscodeContentConstraintLayout5.scope) {
                Modifier.constrainAs(title, titleConstraints as PasscodeContent4_1_1_1)
            }
            M3Text(
                text = stringResource(R.string.enter_passcode_title),
                modifier = titleModifier,
                style = LocalTextStyle.current.copy(
                    color = Black_White,
                    fontSize = 22.sp,
                    fontWeight = s_2.C,
                )
            )
            // Subtitle
            if (!(this@PasscodeContentConstraintLayout5.state as PasscodeContract.State.Unlock).isUserBlocked) {
                // The subtitle is hidden while the user is blocked. Its constraints capture the
                // title reference, so they are rebuilt when that reference changes.
                composer.startReplaceGroup(547039463)
                val titleChanged = composer.changed(title)
                var subtitleConstraints = composer.rememberedValue()
                if (titleChanged || subtitleConstraints === Composer.Empty) {
                    subtitleConstraints = PasscodeContent4_1_2_1(title)
                    composer.updateRememberedValue(subtitleConstraints)
                }
                val subtitleModifier = with(this@PasscodeContentConstraintLayout5.scope) {
                    Modifier.constrainAs(subtitle, subtitleConstraints as PasscodeContent4_1_2_1)
                }
                M3Text(
                    text = stringResource(R.string.enter_passcode_subtitle),
                    modifier = subtitleModifier,
                    style = LocalTextStyle.current.copy(
                        color = Emperor,
                        fontSize = 16.sp
                    )
                )
                composer.endReplaceGroup()
            } else {
                // The empty group stands in for the absent subtitle so the group positions that
                // follow stay the same.
                composer.startReplaceGroup(547596440)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            // In states other than Unlock this empty group takes the place of the title block.
            composer.startReplaceGroup(547610328)
            composer.endReplaceGroup()
        }

        // Pin dots
        val dotsGuideline = this@PasscodeContentConstraintLayout5.scope.createGuidelineFromTop(
            if (this@PasscodeContentConstraintLayout5.state is PasscodeContract.State.Create) 0.18f else 0.14f
        )
        // The dots guideline is at 18% of the height in the Create state and 14% otherwise, so on
        // a 1000 px tall layout the dots sit at 180 px or 140 px. changed compares the guideline
        // with the previous pass to decide whether to rebuild the dots constraints.
        val dotsGuidelineChanged = composer.changed(dotsGuideline)
        var dotsConstraints = composer.rememberedValue()
        if (dotsGuidelineChanged || dotsConstraints === Composer.Empty) {
            dotsConstraints = PasscodeContent4_1_3_1(dotsGuideline)
            composer.updateRememberedValue(dotsConstraints)
        }
        val dotsModifier = with(this@PasscodeContentConstraintLayout5.scope) {
            Modifier.constrainAs(dots, dotsConstraints as PasscodeContent4_1_3_1)
        }
        // The dots switch to the error color when the state flags a wrong entry, and count takes
        // the number of filled dots from the state.
        PinDots(
            modifier = dotsModifier,
            hasError = this@PasscodeContentConstraintLayout5.state.isEmailOrPasswordWrong,
            count = this@PasscodeContentConstraintLayout5.state.dotsFilled,
            baseColor = ButtonCyprus,
            errorColor = Orange,
        )
        // The error line is anchored to the dots reference and is composed only when a wrong entry
        // is flagged.
        if (this@PasscodeContentConstraintLayout5.state.isEmailOrPasswordWrong) {
            composer.startReplaceGroup(548271682)
            val dotsChanged = composer.changed(dots)
            var errorConstraints = composer.rememberedValue()
            if (dotsChanged || errorConstraints === Composer.Empty) {
                errorConstraints = PasscodeContent4_1_4_1(dots)
                composer.updateRememberedValue(errorConstraints)
            }
            val errorModifier = with(this@PasscodeContentConstraintLayout5.scope) {
                Modifier.constrainAs(error, errorConstraints as PasscodeContent4_1_4_1)
            }
            val errorText: String
            // A blocked user sees the blocked message formatted with blockedUntil; otherwise the
            // generic wrong-passcode text is shown.
            if (this@PasscodeContentConstraintLayout5.state.isUserBlocked) {
                composer.startReplaceGroup(848982432)
                errorText = stringResource(
                    R.string.passcode_blocked_until,
                    this@PasscodeContentConstraintLayout5.state.blockedUntil
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(848986378)
                errorText = stringResource(R.string.enter_passcode_error)
                composer.endReplaceGroup()
            }
            M3Text(
                text = errorText,
                modifier = errorModifier,
                color = Orange,
                textAlign = TextAlign.Center,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(548983256)
            composer.endReplaceGroup()
        }

        // Pin keyboard
        val keyboardTop = this@PasscodeContentConstraintLayout5.scope.createGuidelineFromTop(0.3f)
        // The keyboard is bounded by guidelines at 30% and 82% of the height; on a 1000 px tall
        // layout that is from 300 px to 820 px.
        val keyboardBottom = this@PasscodeContentConstraintLayout5.scope.createGuidelineFromTop(0.82f)
        // The non-short-circuit or runs both changed calls on every pass, so both guidelines are
        // always checked in the same slot order.
        val keyboardGuidelinesChanged = composer.changed(keyboardTop) or composer.changed(keyboardBottom)
        var keyboardConstraints = composer.rememberedValue()
        if (keyboardGuidelinesChanged || keyboardConstraints === Composer.Empty) {
            keyboardConstraints = PasscodeContent4_1_5_1(keyboardTop, keyboardBottom)
            composer.updateRememberedValue(keyboardConstraints)
        }
        val keyboardModifier = with(this@PasscodeContentConstraintLayout5.scope) {
            Modifier.constrainAs(keyboard, keyboardConstraints as PasscodeContent4_1_5_1)
        }.aspectRatio(0.72f, true)
        // The keys are disabled while the user is blocked or while loading is shown.
        val keyboardEnabled = !this@PasscodeContentConstraintLayout5.state.isUserBlocked && !this@PasscodeContentConstraintLayout5.state.isLoadingVisible
        // Backspace takes priority over biometrics; when neither flag is set, the keyboard gets no
        // extra button.
        val extraButton = if (this@PasscodeContentConstraintLayout5.state.isBackSpaceVisible) {
            PinKeyboardExtraButton.BACKSPACE
        } else if (this@PasscodeContentConstraintLayout5.state.isBiometricsVisible) {
            PinKeyboardExtraButton.BIOMETRICS
        } else {
            PinKeyboardExtraButton.NONE
        }
        // Each of the three keyboard callbacks checks onEvent in its own slot and wraps it in a
        // remembered object. A new handler replaces all three wrappers, while an unchanged handler
        // keeps them stable across recompositions.
        val digitOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
        var onDigitPressed = composer.rememberedValue()
        if (digitOnEventChanged || onDigitPressed === Composer.Empty) {
            onDigitPressed = PasscodeContent4_1_6_1(this@PasscodeContentConstraintLayout5.onEvent)
            composer.updateRememberedValue(onDigitPressed)
        }
        val backOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
        var onBackPressed = composer.rememberedValue()
        if (backOnEventChanged || onBackPressed === Composer.Empty) {
            onBackPressed = PasscodeContent4_1_7_1(this@PasscodeContentConstraintLayout5.onEvent)
            composer.updateRememberedValue(onBackPressed)
        }
        val actionOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
        var onActionPress = composer.rememberedValue()
        if (actionOnEventChanged || onActionPress === Composer.Empty) {
            onActionPress = PasscodeContent4_1_8_1(this@PasscodeContentConstraintLayout5.onEvent)
            composer.updateRememberedValue(onActionPress)
        }
        PinKeyboard(
            modifier = keyboardModifier,
            isEnabled = keyboardEnabled,
            extraButton = extraButton,
            onDigitPressed = onDigitPressed as PasscodeContent4_1_6_1,
            onBackPressed = onBackPressed as PasscodeContent4_1_7_1,
            onActionPress = onActionPress as PasscodeContent4_1_8_1,
        )

        // Bottom composable
        var bottomConstraints = composer.rememberedValue()
        // The bottom constraints capture no references, so they are remembered once, and the same
        // modifier serves whichever bottom child is composed.
        if (bottomConstraints === Composer.Empty) {
            bottomConstraints = PasscodeContent4_1_bottomModifier_1_1
            composer.updateRememberedValue(bottomConstraints)
        }
        val modifier = with(this@PasscodeContentConstraintLayout5.scope) {
            Modifier.constrainAs(bottomComposable, bottomConstraints as PasscodeContent4_1_bottomModifier_1_1)
        }
        // The forgot-passcode button takes the bottom slot when it is visible; otherwise the setup
        // explanation is shown there.
        if (this@PasscodeContentConstraintLayout5.state.isForgotPasscodeVisible) {
            // Forgot passcode button
            composer.startReplaceGroup(550613267)
            // The same rule as the keyboard: the button is disabled while the user is blocked or
            // loading is shown.
            val forgotEnabled = !this@PasscodeContentConstraintLayout5.state.isUserBlocked && !this@PasscodeContentConstraintLayout5.state.isLoadingVisible
            val forgotOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
            var onForgotPasscode = composer.rememberedValue()
            if (forgotOnEventChanged || onForgotPasscode === Composer.Empty) {
                onForgotPasscode = PasscodeContent4_1_9_1(this@PasscodeContentConstraintLayout5.onEvent)
                composer.updateRememberedValue(onForgotPasscode)
            }
            y.q(
                onForgotPasscode as PasscodeContent4_1_9_1,
                modifier,
                forgotEnabled,
                null,
                null,
                null,
                `ComposableSingletons$PasscodeScreenKt`.`lambda$-625219078`,
                composer,
                805306368,
                504
            )
            composer.endReplaceGroup()
        } else {
            // Set passcode description
            composer.startReplaceGroup(551127154)
            // Shown in place of the forgot-passcode button, centered in the bottom slot.
            M3Text(
                text = stringResource(R.string.setup_passcode_explanation),
                modifier = modifier,
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    color = Emperor
                ),
            )
            composer.endReplaceGroup()
        }

        // Dialogs and error displays that depend on the state. States other than Unlock and Create
        // compose only an empty group.
        when (this@PasscodeContentConstraintLayout5.state) {
            is PasscodeContract.State.Unlock -> {
                composer.startReplaceGroup(551542709)
                // The context is captured by the biometrics effect block, so it is also one of the
                // keys that decide whether the block is rebuilt.
                val context: Context = LocalContext.current
                val biometricsState = (this@PasscodeContentConstraintLayout5.state as PasscodeContract.State.Unlock).biometricsState
                // All three checks run because or does not short-circuit. A change to the state
                // instance, the context or onEvent rebuilds the effect block, since the block
                // captures each of them.
                val effectKeysChanged = composer.changedInstance(this@PasscodeContentConstraintLayout5.state) or
                    composer.changedInstance(context) or
                    composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
                var biometricsEffect = composer.rememberedValue()
                if (effectKeysChanged || biometricsEffect === Composer.Empty) {
                    biometricsEffect = PasscodeContent4_1_10_1(
                        this@PasscodeContentConstraintLayout5.state,
                        context,
                        this@PasscodeContentConstraintLayout5.onEvent,
                        null
                    )
                    composer.updateRememberedValue(biometricsEffect)
                }
                // The effect restarts its coroutine whenever biometricsState changes or a rebuilt
                // block instance arrives.
                LaunchedEffect(biometricsState, biometricsEffect as PasscodeContent4_1_10_1)

                composer.startReplaceGroup(849095939)
                val loginProgress = (this@PasscodeContentConstraintLayout5.state as PasscodeContract.State.Unlock).loginProgress
                // A generic login error is handed to the snackbar host together with its original
                // throwable.
                if (loginProgress is PasscodeContract.LoginProgress.Error.Other) {
                    DisplayErrorM3(
                        throwable = loginProgress.throwable,
                        snackbarHostState = this@PasscodeContentConstraintLayout5.snackbarHostState,
                    )
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(849104190)
                // An expired session is shown as a displayable error whose message comes from a
                // string resource.
                if ((this@PasscodeContentConstraintLayout5.state as PasscodeContract.State.Unlock).loginProgress is PasscodeContract.LoginProgress.Error.SessionExpired) {
                    DisplayErrorM3(
                        throwable = DisplayableException(
                            stringResource(R.string.session_expired_error)
                        ),
                        snackbarHostState = this@PasscodeContentConstraintLayout5.snackbarHostState,
                    )
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(849112441)
                // When the terms are not accepted, the terms dialog opens, and its sign and
                // dismiss callbacks forward events through onEvent.
                if ((this@PasscodeContentConstraintLayout5.state as PasscodeContract.State.Unlock).loginProgress is PasscodeContract.LoginProgress.Error.NotAcceptedTerms) {
                    val signedOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
                    var onOfferSigned = composer.rememberedValue()
                    if (signedOnEventChanged || onOfferSigned === Composer.Empty) {
                        onOfferSigned = PasscodeContent4_1_13_1_1(this@PasscodeContentConstraintLayout5.onEvent)
                        composer.updateRememberedValue(onOfferSigned)
                    }
                    val dismissOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
                    var onDismissRequest = composer.rememberedValue()
                    if (dismissOnEventChanged || onDismissRequest === Composer.Empty) {
                        onDismissRequest = PasscodeContent4_1_13_2_1(this@PasscodeContentConstraintLayout5.onEvent)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    TermsDialog(
                        onOfferSigned = onOfferSigned as PasscodeContent4_1_13_1_1,
                        onDismissRequest = onDismissRequest as PasscodeContent4_1_13_2_1,
                    )
                }
                composer.endReplaceGroup()
                // This closes the Unlock branch group, after its three inner error groups have
                // each been closed.
                composer.endReplaceGroup()
            }
            is PasscodeContract.State.Create -> {
                composer.startReplaceGroup(553064220)
                // In the Create state, the biometrics enrollment dialog appears only while the
                // state is asking about future biometrics checks.
                if ((this@PasscodeContentConstraintLayout5.state as PasscodeContract.State.Create).isAskingForFutureBiometricsCheck) {
                    composer.startReplaceGroup(553123368)
                    val dismissOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
                    var onDismissRequest = composer.rememberedValue()
                    if (dismissOnEventChanged || onDismissRequest === Composer.Empty) {
                        onDismissRequest = PasscodeContent4_1_14_1(this@PasscodeContentConstraintLayout5.onEvent)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    val confirmOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
                    var onConfirmation = composer.rememberedValue()
                    if (confirmOnEventChanged || onConfirmation === Composer.Empty) {
                        onConfirmation = PasscodeContent4_1_15_1(this@PasscodeContentConstraintLayout5.onEvent)
                        composer.updateRememberedValue(onConfirmation)
                    }
                    BiometricsEnrollmentDialog(
                        onDismissRequest = onDismissRequest as PasscodeContent4_1_14_1,
                        onConfirmation = onConfirmation as PasscodeContent4_1_15_1,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(553354008)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            else -> {
                // Every other state opens and closes an empty group, so the branch still takes up
                // one group.
                composer.startReplaceGroup(553367896)
                composer.endReplaceGroup()
            }
        }
        // The update dialog is checked for every state and is composed after the dialogs that
        // depend on the state.
        if (this@PasscodeContentConstraintLayout5.state.isUpdateRequired) {
            composer.startReplaceGroup(553415760)
            val dismissOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
            var onDismissRequest = composer.rememberedValue()
            if (dismissOnEventChanged || onDismissRequest === Composer.Empty) {
                onDismissRequest = PasscodeContent4_1_16_1(this@PasscodeContentConstraintLayout5.onEvent)
                composer.updateRememberedValue(onDismissRequest)
            }
            val confirmOnEventChanged = composer.changed(this@PasscodeContentConstraintLayout5.onEvent)
            var onConfirmation = composer.rememberedValue()
            if (confirmOnEventChanged || onConfirmation === Composer.Empty) {
                onConfirmation = PasscodeContent4_1_17_1(this@PasscodeContentConstraintLayout5.onEvent)
                composer.updateRememberedValue(onConfirmation)
            }
            UpdateDialog(
                onDismissRequest = onDismissRequest as PasscodeContent4_1_16_1,
                onConfirmation = onConfirmation as PasscodeContent4_1_17_1
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(553607960)
            composer.endReplaceGroup()
        }
        // This closes the outer content group, so the helper check below runs outside it.
        composer.endReplaceGroup()
        // If this pass built different helpers, such as the dots guideline moving between 0.14 and
        // 0.18 when the state changes, onHelpersChanged is scheduled to run after the composition
        // is applied.
        if (this@PasscodeContentConstraintLayout5.scope.helpersHashCode != scopeField2) {
            SideEffect(this@PasscodeContentConstraintLayout5.onHelpersChanged)
        }
    }
}
