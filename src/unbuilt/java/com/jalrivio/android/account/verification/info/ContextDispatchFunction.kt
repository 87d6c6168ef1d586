/*
 * Dispatches one argument by the integer kind. Kind 0 casts it to VerificationDocument and passes
 * it with the context to documentLabel, and kind 1 casts it to Module and calls a. Any other kind
 * creates a navigation controller and restores saved state from an optional Bundle into the
 * controller's core. The restore sets the class loader first. It then fills navigator state, back
 * stack, the destination-to-id map, the saved back stack states and the deep-link flag, and
 * returns the controller.
 */
package com.jalrivio.android.account.verification.info

import android.content.Context
import android.os.Bundle
import com.jalrivio.shared.domain.verification.VerificationDocument
import org.koin.android.ext.koin.a
import org.koin.core.module.Module
import rd.BundleReader
import rd.MissingKeys
import sd.NavControllerFinder
import app.navigation.BackStackEntryState

/**
 * Context-bound callback whose behaviour is chosen by [kind]: a verification document row,
 * Koin's Android context registration, or a navigation controller restored from a saved bundle.
 */
class ContextDispatchFunction(
    @JvmField val context: Context,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        // A plain cast, so a null or wrongly typed value throws ClassCastException here and in the
        // kind 1 branch.
        0 -> documentLabel(context, value as VerificationDocument)
        1 -> a(context, value as Module)
        else -> {
            // Nullable cast: with a null bundle the controller is still created and returned, with
            // no saved state applied.
            val bundle = value as Bundle?
            val controller = NavControllerFinder.createNavController(context)
            if (bundle != null) {
                // Set before any nested bundle or list is read, so parcelled values inside are
                // loaded with the controller's class loader.
                bundle.classLoader = controller.context.classLoader
            }
            val core = controller.core
            val backStackStates = core.backStackStates
            if (bundle != null) {
                // A missing key sets null here and below instead of leaving an earlier value.
                core.navigatorStateToRestore =
                    if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                        BundleReader.requireBundle(bundle, "android-support-nav:controller:navigatorState")
                    else null
                core.backStackToRestore =
                    if (bundle.containsKey("android-support-nav:controller:backStack"))
                        BundleReader.requireBundleList(bundle, "android-support-nav:controller:backStack")
                            .toTypedArray()
                    else null
                // Cleared before filling, so only states from this bundle remain.
                backStackStates.clear()
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
                    // The id map is filled only when both the destination ids and the id list are
                    // present.
                    if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: MissingKeys.keyNotFound("android-support-nav:controller:backStackDestIds")
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: MissingKeys.keyNotFound("android-support-nav:controller:backStackIds")
                        var index = 0
                        // Pairs the arrays by position. For example, destIds [5, 7] with ids ["a",
                        // ""] maps 5 to "a" and 7 to null.
                        for (destId in destIds) {
                            // An empty id marks a destination without a saved back stack.
                            core.backStackMap[destId] = if (ids[index] != "") ids[index] else null
                            index++
                        }
                    }
                }
                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        ?: MissingKeys.keyNotFound("android-support-nav:controller:backStackStates")
                    // Ids without their own per-id list key are skipped, so backStackStates holds
                    // only ids that have saved entries.
                    for (id in stateIds) {
                        if (BundleReader.hasKey(bundle, "android-support-nav:controller:backStackStates:$id")) {
                            val entries = BundleReader.requireBundleList(
                                bundle,
                                "android-support-nav:controller:backStackStates:$id"
                            )
                            // Entries keep their saved order; the first bundle becomes the head of
                            // the deque.
                            val states = ArrayDeque<BackStackEntryState>(entries.size)
                            for (entryBundle in entries) {
                                states.addLast(BackStackEntryState(entryBundle))
                            }
                            backStackStates[id] = states
                        }
                    }
                }
            }
            if (bundle != null) {
                // Read with default false, so true here means the key exists and holds true.
                val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                // The key is missing only when both defaults are returned.
                val storedHandled: Boolean? =
                    if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                    else handled
                // A missing key, which shows up as null, also ends as false. The flag is therefore
                // true only when stored as true.
                controller.deepLinkHandled = storedHandled ?: false
            }
            // Returned in every case of this branch, whether or not a bundle was given.
            controller
        }
    }
}
